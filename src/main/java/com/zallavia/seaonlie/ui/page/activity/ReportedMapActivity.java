/*
 * A map screen where the user plots polygon points on a ReportedMapFragment and submits them. The
 * fragment reports every change in point count through plottingPolygonPointCount, which updates
 * the hint text and four coordinate rows from getPointList. Zoom buttons send requests through the
 * application-scoped MapShareViewModel, whose zoom-level LiveData updates the zoom label. Submit,
 * allowed only with exactly four points, opens a ReportedMapNovAdapter dialog whose onOK sets the
 * activity result and sends the polygon as WKT through MapRequest; when that request's LiveData
 * emits the success string, a MapSubmitDialog appears and closes the screen on cancel. Back, by
 * button or key, goes through initDialog.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.lifecycle.Lifecycle;

import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityReportedMapBinding;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.ui.page.fragment.ReportedMapFragment;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.zallavia.seaonlie.widget.MapSubmitDialog;
import com.zallavia.seaonlie.widget.ReportedMapDialog;
import com.zallavia.seaonlie.widget.ReportedMapNovAdapter;
import com.zallavia.seaonlie.widget.ReportedMapNovDialog;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.LatLonUtils;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class ReportedMapActivity extends BaseActivity {
    public static class ReportedMapActivityStates extends StateHolder {
        public LocalSource localSource = new LocalSource();

        /**
         * MapRequest exposes getSaveNeedMap() as LiveData observed in initState and
         * getSaveNeedMap(String, String) to send; both share the name.
         */
        public MapRequest response = new MapRequest();
    }

    private ReportedMapNovDialog reportedMapNovDialog;
    private ReportedMapDialog reportedMapDialog;
    private ReportedMapActivityStates mStates;
    private ActivityReportedMapBinding mBinding;
    private MapShareViewModel mMapEvent;
    private ReportedMapFragment reportedMapFragment;
    private MapSubmitDialog mapSubmitDialog;

    @Override
    protected void initViewModel() {
        mStates = new ReportedMapActivityStates();
        // Obtained at application scope; zoom requests go out and zoom levels come back through
        // this one instance.
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_reported_map, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initState();
        initView();
    }

    private void initState() {
        // Observers are registered before initView assigns mBinding; LiveData delivers only once
        // the activity is started, by which time init has finished.
        mMapEvent.getZoomLevel().observe(this, level -> {
            mBinding.tvZoom.setText("" + level.getZoom());
        });
        mStates.response.getSaveNeedMap().observe(this, response -> {
            // Any other emitted value is ignored, so the screen stays open.
            if (response.equals("成功")) {
                // The dialog is built once and reused; the listener is set again on each success.
                if (mapSubmitDialog == null) {
                    mapSubmitDialog = new MapSubmitDialog(ReportedMapActivity.this);
                }
                mapSubmitDialog.setOnClickListener(new MapSubmitDialog.MapSubmitDialogListener() {
                    @Override
                    public void cancel() {
                        finish();
                    }
                });
                mapSubmitDialog.show();
            }
        });
    }

    private void initView() {
        mBinding = (ActivityReportedMapBinding) getBinding();

        initMapView();
    }

    private void initMapView() {
        reportedMapFragment = ReportedMapFragment.newInstance(new ReportedMapFragment.MapFragmentListener() {
            @Override
            public void afterLoadMap() {

            }

            @Override
            public void plottingPolygonPointCount(int count) {
                // Example: count 4 shows the completion hint, 0 the starting hint, and 2 shows
                // reported_map_4 + "2" + reported_map_5.
                if (count == 4) {
                    mBinding.contentTv.setText(getString(com.zallavia.normalsrc.R.string.reported_map_3));

                } else if (count == 0) {
                    mBinding.contentTv.setText(getString(com.zallavia.normalsrc.R.string.reported_map_1));
                } else if (count != 0) {
                    mBinding.contentTv.setText(getString(com.zallavia.normalsrc.R.string.reported_map_4) + count
                            + getString(com.zallavia.normalsrc.R.string.reported_map_5));
                }

                // Rows are filled from the fragment's own list rather than from count; rows past
                // the list size are cleared.
                List<LatLng> pointList = reportedMapFragment.getPointList();
                if (pointList == null || pointList.isEmpty()) {
                    mBinding.tvWz1.setText("");
                    mBinding.tvWz2.setText("");
                    mBinding.tvWz3.setText("");
                    mBinding.tvWz4.setText("");
                    return;
                }
                if (pointList.size() == 4) {
                    mBinding.tvWz1.setText(getLatText(pointList.get(0)) + "\t" + getLonText(pointList.get(0)));
                    mBinding.tvWz2.setText(getLatText(pointList.get(1)) + "\t" + getLonText(pointList.get(1)));
                    mBinding.tvWz3.setText(getLatText(pointList.get(2)) + "\t" + getLonText(pointList.get(2)));
                    mBinding.tvWz4.setText(getLatText(pointList.get(3)) + "\t" + getLonText(pointList.get(3)));
                } else if (pointList.size() == 3) {
                    mBinding.tvWz1.setText(getLatText(pointList.get(0)) + "\t" + getLonText(pointList.get(0)));
                    mBinding.tvWz2.setText(getLatText(pointList.get(1)) + "\t" + getLonText(pointList.get(1)));
                    mBinding.tvWz3.setText(getLatText(pointList.get(2)) + "\t" + getLonText(pointList.get(2)));
                    mBinding.tvWz4.setText("");
                } else if (pointList.size() == 2) {
                    mBinding.tvWz1.setText(getLatText(pointList.get(0)) + "\t" + getLonText(pointList.get(0)));
                    mBinding.tvWz2.setText(getLatText(pointList.get(1)) + "\t" + getLonText(pointList.get(1)));
                    mBinding.tvWz3.setText("");
                    mBinding.tvWz4.setText("");
                } else if (pointList.size() == 1) {
                    mBinding.tvWz1.setText(getLatText(pointList.get(0)) + "\t" + getLonText(pointList.get(0)));
                    mBinding.tvWz2.setText("");
                    mBinding.tvWz3.setText("");
                    mBinding.tvWz4.setText("");
                }
            }
        });
        // Capping the fragment at RESUMED lets it follow the activity up to resumed.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.map, reportedMapFragment)
                .setMaxLifecycle(reportedMapFragment, Lifecycle.State.RESUMED)
                .commit();
    }


    public String getLatText(LatLng latLng) {
        int format = mStates.localSource.getLatLonFormat();
        return LatLonUtils.formatLat(latLng.getLatitude(), format);
    }

    public String getLonText(LatLng latLng) {
        int format = mStates.localSource.getLatLonFormat();
        return LatLonUtils.formatLon(latLng.getLongitude(), format);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected int statusBarColor() {
        return Color.TRANSPARENT;
    }

    public class ClickProxy {
        public void back() {
            initDialog();
        }

        public void revocation() {
            reportedMapFragment.withPlottingPolygonHelp();
        }

        public void add() {
            // true zooms in, false zooms out; the zoom label changes only when a new level is
            // emitted.
            mMapEvent.requestZoomIn(true);
        }

        public void subtract() {
            mMapEvent.requestZoomIn(false);
        }

        public void submit() {
            List<LatLng> selectedPoints = reportedMapFragment.getPointList();
            // With any other count the tap does nothing, so the result and request below always
            // carry four points.
            if (selectedPoints == null || selectedPoints.size() != 4) return;

            // A new dialog is made on each submit; selectedPoints is the list captured at tap
            // time.
            ReportedMapNovAdapter reportedMapNovAdapter = new ReportedMapNovAdapter(ReportedMapActivity.this);
            reportedMapNovAdapter.setOnClickListener(new ReportedMapNovAdapter.ReportedMapNovAdapterListener() {

                @Override
                public void onOK(String str) {
                    // Sends the closed WKT polygon together with the string returned by the
                    // dialog; a form that opened this screen for its points (ReportedActivity)
                    // gets them as its result.
                    setResult(RESULT_OK, new Intent().putExtra("selected_points", new Gson().toJson(selectedPoints)));
                    // The polygon string repeats the first point at the end, so four points give
                    // five coordinate pairs.
                    mStates.response.getSaveNeedMap(convertPointsToPolygon(selectedPoints), str);
                }
            });
            reportedMapNovAdapter.show();


        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held key is handled; super is skipped for it, so the default
        // back handling does not run here and closing happens through the dialog listeners.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            initDialog();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 初始化弹窗
     */
    private void initDialog() {
        // Exactly four points opens ReportedMapNovDialog, any other state ReportedMapDialog;
        // either finishes the screen from onLogin.
        List<LatLng> pointList = reportedMapFragment.getPointList();
        if (pointList == null || pointList.size() != 4) {
            if (reportedMapDialog == null) {
                reportedMapDialog = new ReportedMapDialog(this);
            }
            reportedMapDialog.setOnClickListener(new ReportedMapDialog.ReportedMapDialogListener() {

                @Override
                public void onLogin() {
                    finish();
                }
            });
            reportedMapDialog.show();
        } else {
            if (reportedMapNovDialog == null) {
                reportedMapNovDialog = new ReportedMapNovDialog(this);
            }
            reportedMapNovDialog.setOnClickListener(new ReportedMapNovDialog.ReportedMapDialogListener() {

                @Override
                public void onLogin() {
                    finish();
                }
            });
            reportedMapNovDialog.show();
        }
    }


    /**
     * 将 LatLng 点集转换为 POLYGON WKT 格式
     */
    private String convertPointsToPolygon(List<LatLng> points) {
        // Empty or null input yields an empty string instead of a polygon.
        if (points == null || points.isEmpty()) {
            return "";
        }
        // Example: points (lat 1, lon 2) and (lat 3, lon 4) give "POLYGON((2.0 1.0,4.0 3.0,2.0
        // 1.0))", longitude first as WKT x y.
        StringBuilder sb = new StringBuilder();
        sb.append("POLYGON((");
        for (int i = 0; i < points.size(); i++) {
            LatLng point = points.get(i);
            sb.append(point.getLongitude()).append(" ").append(point.getLatitude());
            if (i < points.size() - 1) {
                sb.append(",");
            }
        }
        // 闭合多边形，确保第一个点被重复到最后
        if (!points.isEmpty()) {
            LatLng first = points.get(0);
            sb.append(",").append(first.getLongitude()).append(" ").append(first.getLatitude());
        }
        sb.append("))");
        return sb.toString();
    }
}
