/*
 * Runs a full-screen landscape screen where the user submits a map area together with a phone
 * number, either by tapping an area in a list or by drawing four points on an embedded map
 * fragment. The radio group switches between these two modes, and each switch clears the phone
 * field and the map overlays. When the fragment reports that its map has loaded, the activity asks
 * MapRequest for the list of areas. The observer in initState then fills the adapter and draws
 * those areas on the map. Either confirm handler sends a geometry string and the phone number
 * through getSaveNeedMap, and the success reply opens a dialog that closes the activity.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.subutil.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.OptionalMapListBean;
import com.zallavia.seaonlie.databinding.ActivityChartSubmissionHorizontalBinding;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.ReportedNovAdapter;
import com.zallavia.seaonlie.ui.page.horizontal.fragment.ChartSubmissionHorizontalMapFragment;
import com.zallavia.seaonlie.ui.page.horizontal.view.MapSubmitDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.ReportedMapDialog;
import com.zallavia.seaonlie.ui.page.horizontal.viewModel.MapHorizontalViewModel;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.ui.page.BaseHorizontalActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.basemap.utils.StringUtil;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class ChartSubmissionHorizontalActivity extends BaseHorizontalActivity {

    /**
     * Activity-scoped holder whose response object both starts the requests and exposes the
     * LiveData results observed in initState.
     */
    private ChartSubmissionHorizontalActivityStates mStates;
    /**
     * Application-scoped, so the drawing-mode flag passed to requestChartPortInquiryOpen is shared
     * with anything else that uses this ViewModel.
     */
    private MapHorizontalViewModel mMapEvent;
    private ActivityChartSubmissionHorizontalBinding mBinding;
    /**
     * Created in initMapFragment; the click handlers and the list observer call it directly, which
     * works because init runs initView before initState.
     */
    private ChartSubmissionHorizontalMapFragment chartSubmissionHorizontalMapFragment;
    private ReportedMapDialog reportedMapDialog;
    /**
     * The list entry the user tapped last; it stays null until the first tap, and list-mode
     * submission refuses to send while it is null.
     */
    private OptionalMapListBean optionalMapListBean;
    private ReportedNovAdapter reportedNovAdapter;
    private MapSubmitDialog mapSubmitDialog;
    /**
     * The last non-null area list received, kept so that switching back to list mode can redraw
     * the areas without another request.
     */
    private List<OptionalMapListBean> bean;

    /**
     * Bound into the layout as BR.click, so its public methods act as the view click handlers.
     */
    public class ClickProxy {
        public void close() {
            // Only drawing mode with all four points placed asks for confirmation first; the
            // dialog's onLogin callback is what finally finishes the activity.
            if (mBinding.radioDrawingArea.isChecked()) {
                if (chartSubmissionHorizontalMapFragment.getPointList().size() == 4) {
                    if (reportedMapDialog == null) {
                        reportedMapDialog = new ReportedMapDialog(ChartSubmissionHorizontalActivity.this);
                    }
                    reportedMapDialog.setOnClickListener(new ReportedMapDialog.ReportedMapDialogListener() {
                        @Override
                        public void onLogin() {
                            finish();
                        }
                    });
                    reportedMapDialog.show();
                } else {
                    finish();
                }
            } else {
                finish();
            }

        }

        /**
         * List-mode submission: each failed check shows its own toast and returns before any
         * request is made.
         */
        public void mConfirmSubmission1() {
            if (StringUtil.isEmpty(mBinding.etPhoneNumber.getText().toString())) {
                ToastUtils.getInstance().showLongToast(getString(com.zallavia.normalsrc.R.string.chart_report_4));
                return;
            }
            if (optionalMapListBean == null) {
                ToastUtils.getInstance().showLongToast(getString(com.zallavia.normalsrc.R.string.chart_report_6));
                return;
            }
            // The selected entry's geom string is sent as is, with no conversion.
            mStates.response.getSaveNeedMap(optionalMapListBean.getGeom(), mBinding.etPhoneNumber.getText().toString());
        }

        /**
         * region: 自画区提交
         */
        public void mConfirmSubmission2() {
            if (StringUtil.isEmpty(mBinding.etPhoneNumber.getText().toString())) {
                ToastUtils.getInstance().showLongToast(getString(com.zallavia.normalsrc.R.string.chart_report_4));
                return;
            }
            // Exactly four points are required, so both an incomplete shape and a missing list
            // only show a toast.
            List<LatLng> pointList = chartSubmissionHorizontalMapFragment.getPointList();
            if (pointList == null || pointList.size() != 4) {
                ToastUtils.getInstance().showLongToast(getString(com.zallavia.normalsrc.R.string.chart_report_8));
            } else {
                // The drawn points are turned into a POLYGON text string before they are sent.
                mStates.response.getSaveNeedMap(convertPointsToPolygon(pointList), mBinding.etPhoneNumber.getText().toString());
            }
        }

        public void revoke() {
            chartSubmissionHorizontalMapFragment.withPlottingPolygonHelp();
        }
    }


    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_chart_submission_horizontal, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void initViewModel() {
        // Per-activity state versus application-wide event state; both are assigned here before
        // init reads mStates.
        mStates = getActivityScopeViewModel(ChartSubmissionHorizontalActivityStates.class);
        mMapEvent = getApplicationScopeViewModel(MapHorizontalViewModel.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both system bars are hidden to give the landscape map the whole screen.
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        init();
    }

    private void init() {
        // init reads getBinding(), so it runs after super.onCreate; initView must precede
        // initState because the observers use the adapter and the fragment created there.
        mBinding = (ActivityChartSubmissionHorizontalBinding) getBinding();
        initView();
        initState();
        initMapEvent();
    }

    private void initView() {
        initRecyclerView();
        initMapFragment();


        // Each branch clears the phone text and the drawn areas and destroys the drawing helper,
        // so points from the other mode do not carry over.
        mBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_list_selection) {
                    // 处理Option 1被选择的逻辑
                    mBinding.etPhoneNumber.setText("");
                    mBinding.llListSelection.setVisibility(View.VISIBLE);
                    mBinding.llDrawingArea.setVisibility(View.GONE);
                    mMapEvent.requestChartPortInquiryOpen(false);
                    chartSubmissionHorizontalMapFragment.clearAreas();
                    // Redraws the saved list; if the list has not arrived yet, bean is still null
                    // here.
                    chartSubmissionHorizontalMapFragment.drawArea(bean);
                    chartSubmissionHorizontalMapFragment.destroyPlottingPolygonHelp();
                    mBinding.rlChart.setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_drawing_area) {
                    // 处理Option 2被选择的逻辑
                    mBinding.etPhoneNumber.setText("");
                    mBinding.llListSelection.setVisibility(View.GONE);
                    mBinding.llDrawingArea.setVisibility(View.VISIBLE);
                    mMapEvent.requestChartPortInquiryOpen(true);
                    chartSubmissionHorizontalMapFragment.clearAreas();
                    chartSubmissionHorizontalMapFragment.destroyPlottingPolygonHelp();
                    // rlChart, which holds the point readouts, is shown only in drawing mode.
                    mBinding.rlChart.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initRecyclerView() {
        // The adapter starts empty and is filled later by the area-list observer.
        reportedNovAdapter = new ReportedNovAdapter(new ArrayList<>(), this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.mRecyclerView.setAdapter(reportedNovAdapter);

        reportedNovAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                optionalMapListBean = reportedNovAdapter.getData().get(position);
                // Rebinding every row lets the adapter clear the old highlight as well as mark the
                // new one.
                reportedNovAdapter.setSelected(position);
                reportedNovAdapter.notifyDataSetChanged();
            }
        });
    }
    //region 设置经纬度
    public String getLatText(LatLng latLng) {
        // The coordinate format is read from LocalSource on each call, so a changed preference
        // applies at the next point update.
        int latLonFormat = mStates.localSource.getLatLonFormat();
        return LatLonUtils.formatLat(latLng.getLatitude(), latLonFormat);
    }

    public String getLonText(LatLng latLng) {
        int latLonFormat = mStates.localSource.getLatLonFormat();
        return LatLonUtils.formatLon(latLng.getLongitude(), latLonFormat);
    }

    private void initMapFragment() {
        // The area list is requested only in afterLoadMap, so drawArea is never reached before the
        // map exists.
        chartSubmissionHorizontalMapFragment = ChartSubmissionHorizontalMapFragment.newInstance(new ChartSubmissionHorizontalMapFragment.ChartSubmissionHorizontalMapFragmentListener() {
            @Override
            public void afterLoadMap() {
                mStates.response.getOptionalMapList();
            }

            @Override
            public void plottingPolygonPointCount(int count) {
                // The status text and confirm background follow the point count: 4 gives the ready
                // message and the highlight colour, 0 gives the starting message, and for example
                // 2 shows reported_map_4 + "2" + reported_map_5 on the grey background.
                if (count == 4) {
                    mBinding.contentTv.setText(getString(com.zallavia.normalsrc.R.string.reported_map_3));
                    mBinding.llConfirm2.setBackgroundColor(Color.parseColor("#1DAEFF"));
                } else if (count == 0) {
                    mBinding.contentTv.setText(getString(com.zallavia.normalsrc.R.string.reported_map_1));
                    mBinding.llConfirm2.setBackgroundColor(Color.parseColor("#909090"));
                } else if (count != 0) {
                    mBinding.contentTv.setText(getString(com.zallavia.normalsrc.R.string.reported_map_4) + count + getString(com.zallavia.normalsrc.R.string.reported_map_5));
                    mBinding.llConfirm2.setBackgroundColor(Color.parseColor("#909090"));
                }
                // The four labels are filled in order, each as "lat<TAB>lon". For example, two
                // points fill tvWz1 and tvWz2 and clear the other two; a list larger than four
                // matches no branch and leaves the labels as they were.
                List<LatLng> pointList = chartSubmissionHorizontalMapFragment.getPointList();
                if (pointList == null || pointList.isEmpty()) {
                    mBinding.tvWz1.setText("");
                    mBinding.tvWz2.setText("");
                    mBinding.tvWz3.setText("");
                    mBinding.tvWz4.setText("");
                } else {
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
            }
        });
        // The fragment is added into map_container; commit is asynchronous, so the map loads later
        // and then signals through afterLoadMap.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.map_container, chartSubmissionHorizontalMapFragment)
                .commit();
    }

    private void initMapEvent() {
    }

    private void initState() {
        // A null list is ignored; otherwise the list is cached, shown in the adapter and drawn on
        // the map.
        mStates.response.gainOptionalMapList().observe(this, bean -> {
            if (bean != null) {
                this.bean = bean;
                reportedNovAdapter.setList(bean);
                chartSubmissionHorizontalMapFragment.drawArea(bean);
            }
        });
        mStates.response.getSaveNeedMap().observe(this, this::onChanged);
        mStates.response.getSaveNeedMap().observe(this, this::onChanged);
    }

    private void onChanged(String s) {
        // Only the exact success text returned by the save request opens the dialog; any other
        // reply is ignored, and the screen stays open.
        if (s.equals("成功")) {
            if (mapSubmitDialog == null) {
                mapSubmitDialog = new MapSubmitDialog(this);
            }
            mapSubmitDialog.setOnClickListener(new MapSubmitDialog.MapSubmitDialogListener() {
                @Override
                public void cancel() {
                    finish();
                }
            });
            mapSubmitDialog.show();
        }
    }


    // 将图上点转POLYGON
    private String convertPointsToPolygon(List<LatLng> points) {
        // Null or empty input yields an empty string rather than a polygon.
        if (points == null || points.isEmpty()) {
            return "";
        }

        StringBuilder polygonBuilder = new StringBuilder();
        polygonBuilder.append("POLYGON((");

        // 添加多边形坐标点
        for (int i = 0; i < points.size(); i++) {
            LatLng point = points.get(i);
            // Each point is written longitude first, then latitude, in the usual WKT x y order.
            polygonBuilder.append(point.getLongitude()).append(" ").append(point.getLatitude());
            if (i < points.size() - 1) {
                polygonBuilder.append(",");
            }
        }

        // 将第一个点添加到末尾以闭合多边形
        if (!points.isEmpty()) {
            // Repeating the first point closes the ring; for example (lat 1, lon 2) and (lat 3,
            // lon 4) give POLYGON((2.0 1.0,4.0 3.0,2.0 1.0)), and four drawn points give five
            // pairs.
            LatLng firstPoint = points.get(0);
            polygonBuilder.append(",").append(firstPoint.getLongitude()).append(" ").append(firstPoint.getLatitude());
        }

        polygonBuilder.append("))");

        return polygonBuilder.toString();
    }


    /**
     * Each holder instance creates its own LocalSource and MapRequest, which supply the coordinate
     * format and the network requests and results.
     */
    public static class ChartSubmissionHorizontalActivityStates extends StateHolder {
        public LocalSource localSource = new LocalSource();
        public MapRequest response = new MapRequest();
    }
}
