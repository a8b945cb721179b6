/*
 * Shows one ship's historical track in an embedded MainMapFragment and lets the user pick a new
 * time range for it. The first track comes from GlobalContent.trackPointBeanList and is drawn in
 * the fragment's afterload callback, while the intent extras fill the mmsi, start and end states.
 * Preset radio buttons or the date-time picker set the range, and determine sends it to
 * ShipRequest. The route list it returns is observed in initState, which zooms the map, redraws
 * the track and passes the JSON to the application-wide MapShareViewModel. A loading dialog shown
 * on the first resume and on each request is dismissed when a track layer finishes loading.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityHistoricalRouteBinding;
import com.zallavia.seaonlie.doamin.ShipRequest;
import com.zallavia.seaonlie.ui.page.fragment.MainMapFragment;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.zallavia.seaonlie.widget.GlobalContent;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.architecture.utils.TimeUtil;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.Layer.bean.TrackPointBean;
import com.caldalor.maplayer.Layer.layers.TrackLayer;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class HistoricalRouteActivity extends BaseActivity {
    private ActivityHistoricalRouteBinding mBinding;
    private HistoricalRouteActivityStates mStates;
    /**
     * Application-scoped, so route list and open-flag requests reach other screens that use the
     * same MapShareViewModel.
     */
    private MapShareViewModel mMapEvent;
    private MainMapFragment mapFragment;
    /**
     * Taken from the global list in initView and read by the map fragment's afterload callback.
     */
    private List<TrackPointBean> pointList;
    /**
     * Built on first use and reused for both start and end selection.
     */
    private DatimePicker picker;
    private boolean firstResume = true;

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected int statusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected void initViewModel() {
        mStates = new HistoricalRouteActivityStates();
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_historical_route, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initView();
        initState();
        initRadioGroup();
    }

    private void initView() {
        // initRadioGroup reads rgShipTrail through mBinding, so it is assigned here before that
        // runs.
        mBinding = (ActivityHistoricalRouteBinding) getBinding();
        initMapFragment();
        Intent intent = getIntent();
        if (intent != null) {
            // The extras only fill the displayed states; the track drawn first comes from the
            // global list, not from a request made with these values.
            pointList = GlobalContent.trackPointBeanList;
            String mmsi = intent.getStringExtra("mmsi");
            String startTime = intent.getStringExtra("startTime");
            String endTime = intent.getStringExtra("endTime");
            mStates.mmsi.setValue(mmsi);
            mStates.startTime.setValue(startTime);
            mStates.endTime.setValue(endTime);
        }
    }

    private void initState() {
        // Runs for every route list that ShipRequest posts, that is after each determine. Each
        // point's lat and lon become a LatLng so zoomBounds can fit the map to the whole track
        // before it is redrawn.
        mStates.shipRequest.getRoutePointList().observe(this, list -> {
            mMapEvent.requestRoutePointListOpen(true);
            ArrayList<LatLng> latLngs = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LatLng latLng = new LatLng();
                latLng.setLatitude(list.get(i).getLat());
                latLng.setLongitude(list.get(i).getLon());
                latLngs.add(latLng);
            }
            mapFragment.zoomBounds(latLngs);
            // The list is serialized with Gson for two users: the shared view model gets the JSON
            // string, and updateTrackLayer draws it and calls back when loading completes, which
            // closes the dialog opened by determine.
            if (!StringUtils.isEmpty(new Gson().toJson(list))) {
                mMapEvent.requestRoutePointList(new Gson().toJson(list));
            }
            if (!StringUtils.isEmpty(new Gson().toJson(list))) {
                mapFragment.updateTrackLayer(new Gson().toJson(list), new TrackLayer.TrackLayerListener() {
                    @Override
                    public void loadingCompleted() {
                        dismissDialog();
                    }
                });
            }
        });
    }

    private void initMapFragment() {
        // afterload runs once the fragment's map has loaded. It fits the view to pointList and
        // draws the track from the global list, then dismisses the first-resume dialog when the
        // layer is done.
        mapFragment = MainMapFragment.newInstance(new MainMapFragment.MainMapFragmentListener() {
            @Override
            public void afterload() {
                ArrayList<LatLng> latLngs = new ArrayList<>();
                for (int i = 0; i < pointList.size(); i++) {
                    LatLng latLng = new LatLng();
                    latLng.setLatitude(pointList.get(i).getLat());
                    latLng.setLongitude(pointList.get(i).getLon());
                    latLngs.add(latLng);
                }
                mapFragment.zoomBounds(latLngs);
                if (!StringUtils.isEmpty(new Gson().toJson(GlobalContent.trackPointBeanList))) {
                    mapFragment.updateTrackLayer(new Gson().toJson(GlobalContent.trackPointBeanList), new TrackLayer.TrackLayerListener() {
                        @Override
                        public void loadingCompleted() {
                            dismissDialog();
                        }
                    });
                }
            }
        });
        // Adds the map into mFrameLayout; commit is asynchronous, so the fragment is attached
        // after onCreate returns.
        getSupportFragmentManager().beginTransaction().add(R.id.mFrameLayout, mapFragment).commit();


    }

    private void initRadioGroup() {
        mBinding.rgShipTrail.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each preset sets the end to now and the start back by one day, seven days, one
                // month or three months, formatted as yyyy-MM-dd HH:mm. No request is sent until
                // determine is clicked.
                if (checkedId == R.id.rb_ship_trail_1) {
                    mStates.startTime.setValue(TimeUtil.getDateToString(DatimeEntity.dayOnFuture(-1).toTimeInMillis(), "yyyy-MM-dd HH:mm"));
                    mStates.endTime.setValue(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                } else if (checkedId == R.id.rb_ship_trail_2) {
                    mStates.startTime.setValue(TimeUtil.getDateToString(DatimeEntity.dayOnFuture(-7).toTimeInMillis(), "yyyy-MM-dd HH:mm"));
                    mStates.endTime.setValue(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                } else if (checkedId == R.id.rb_ship_trail_3) {
                    mStates.startTime.setValue(TimeUtil.getDateToString(DatimeEntity.monthOnFuture(-1).toTimeInMillis(), "yyyy-MM-dd HH:mm"));
                    mStates.endTime.setValue(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                } else if (checkedId == R.id.rb_ship_trail_4) {
                    mStates.startTime.setValue(TimeUtil.getDateToString(DatimeEntity.monthOnFuture(-3).toTimeInMillis(), "yyyy-MM-dd HH:mm"));
                    mStates.endTime.setValue(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                }
            }
        });
    }

    private void showTimePicker(boolean start) {
        if (picker == null) {
            picker = new DatimePicker(HistoricalRouteActivity.this);
            DatimeWheelLayout wheelLayout = picker.getWheelLayout();
            wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
            wheelLayout.setTimeMode(TimeMode.HOUR_24_NO_SECOND);

            // The wheels span one year back to ten years ahead of now, and the 24-hour no-second
            // mode hides seconds.
            wheelLayout.setRange(DatimeEntity.yearOnFuture(-1), DatimeEntity.yearOnFuture(10));
            wheelLayout.setDateLabel("年", "月", "日");
            wheelLayout.setTimeLabel("时", "分", "秒");
            wheelLayout.setDefaultValue(DatimeEntity.now());
        }
        // The listener is replaced on every call, so the captured start flag matches the button
        // that opened the reused picker.
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                // Builds yyyy-MM-dd HH:mm with zero padding: month 3, day 7, hour 9 and minute 5
                // give -03-07 09:05 after the year.
                String time = year + "-" + (month < 10 ? ("0" + month) + "" : month + "") + "-" + (day < 10 ? ("0" + day) + "" : day + "") + " " + (hour < 10 ? ("0" + hour) + "" : hour + "") + ":" + (minute < 10 ? ("0" + minute) + "" : minute + "");
                if (start) {
                    // The other bound is checked only when it is non-empty. If
                    // TimeUtil.compareTime returns true for the pair (start, end), the pick is
                    // rejected with a toast and the state keeps its old value.
                    if (!StringUtil.isEmpty(mStates.endTime.getValue())) {
                        if (TimeUtil.compareTime(time, mStates.endTime.getValue())) {
                            Toast.makeText(HistoricalRouteActivity.this, getString(com.zallavia.normalsrc.R.string.other_4), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    mStates.startTime.setValue(time);
                } else {
                    if (!StringUtil.isEmpty(mStates.startTime.getValue())) {
                        if (TimeUtil.compareTime(mStates.startTime.getValue(), time)) {
                            Toast.makeText(HistoricalRouteActivity.this, getString(com.zallavia.normalsrc.R.string.other_5), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    mStates.endTime.setValue(time);
                }
            }
        });
        picker.show();
    }


    public class ClickProxy {

        public void back() {

            // Same steps as the back key in onKeyDown: flag noClick in LocalSource, tell the
            // shared view model to reopen the route list, then close.
            mStates.localSource.saveNoClick(true);
            mMapEvent.requestRoutePointListOpen(true);
            finish();
        }

        public void determine() {
            showDialog();
            // Both times are parsed back to timestamps with the same pattern they were formatted
            // with, then sent as strings along with the mmsi. The result comes back through the
            // observer in initState.
            mStates.shipRequest.getShipTrail(mStates.mmsi.getValue(), TimeUtil.getTimeStamp(mStates.startTime.getValue(), "yyyy-MM-dd HH:mm") + "", TimeUtil.getTimeStamp(mStates.endTime.getValue(), "yyyy-MM-dd HH:mm") + "");
        }

        public void pickStartTime() {
            showTimePicker(true);
        }

        public void pickEndTime() {
            showTimePicker(false);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled here, and it returns false after
        // finishing; repeats and other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            mStates.localSource.saveNoClick(true);
            mMapEvent.requestRoutePointListOpen(true);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading dialog shows on the first resume and closes only when a track layer reports
        // loadingCompleted.
        if (firstResume) {
            firstResume = false;
            showDialog();
        }
        // Cleared on every resume; both exit paths set it to true before finishing.
        mStates.localSource.saveNoClick(false);
    }

    /**
     * All three strings start empty, so the picker skips its range check until a bound has been
     * set.
     */
    public static class HistoricalRouteActivityStates extends StateHolder {
        public ShipRequest shipRequest = new ShipRequest();
        public MutableLiveData<String> mmsi = new MutableLiveData<>("");
        public MutableLiveData<String> startTime = new MutableLiveData<>("");
        public MutableLiveData<String> endTime = new MutableLiveData<>("");
        public LocalSource localSource = new LocalSource();
    }
}
