/*
 * Lets the user pick a time window and shows the recorded track for that window on an embedded
 * map. The window starts as the last day; the radio group swaps it for the last day, week or
 * month, and the picker sets either end by hand. determine parses both texts back to timestamps
 * and asks MapRequest for the route. The observer then rewrites the texts from the result, zooms
 * the map to the points and draws the route. A flag in LocalSource is set true when the screen is
 * left through back and reset to false each time it resumes.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityTrajectoryQueryBinding;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.ui.page.fragment.MainMapFragment;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.architecture.utils.TimeUtil;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.Layer.base.TrackLocation;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 轨迹查询
 */
public class TrajectoryQueryActivity extends BaseActivity {
    private TrajectoryQueryActivityStates mStates;
    private DatimePicker picker;
    private MapShareViewModel mMapEvent;
    private ActivityTrajectoryQueryBinding mBinding;
    private MainMapFragment mapFragment;
    /**
     * Holds the last accepted result. zoomBound reverses the same list in place, so after drawing
     * this list is in reverse order.
     */
    private List<TrackLocation> track;

    /**
     * Bundles the route request with the LocalSource that stores the back-pressed flag.
     */
    public static class TrajectoryQueryActivityStates extends StateHolder {
        public MapRequest mapRequest = new MapRequest();
        public LocalSource localSource = new LocalSource();
    }

    @Override
    protected void initViewModel() {
        mStates = new TrajectoryQueryActivityStates();
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_trajectory_query, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected int statusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initView();
        initState();
    }

    private void initView() {
        mBinding = (ActivityTrajectoryQueryBinding) getBinding();
        // Both texts use yyyy-MM-dd HH:mm, the same pattern determine parses later. A different
        // pattern here would break that parse.
        mBinding.startTimeText.setText(TimeUtil.getDateToString(DatimeEntity.dayOnFuture(-1).toTimeInMillis(), "yyyy-MM-dd HH:mm"));
        mBinding.endTimeText.setText(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        initMapFragment();
        initRadioGroup();
    }

    private void initState() {
        mStates.mapRequest.getTrackLocationList().observe(this, trackLocations -> {
            // A result with fewer than two points is shown only as a toast and leaves the earlier
            // track and time texts untouched.
            if (trackLocations == null || trackLocations.size() < 2) {
                Toast.makeText(this, getString(com.zallavia.normalsrc.R.string.other_8), Toast.LENGTH_SHORT).show();
            } else {
                track = trackLocations;
                // Replaces the user's window with the times of the first and last returned points,
                // so the texts show the span actually covered by the track.
                setTimeText(TimeUtil.getDateToString(trackLocations.get(0).getSaveTime(), "yyyy-MM-dd HH:mm"), TimeUtil.getDateToString(trackLocations.get(trackLocations.size() - 1).getSaveTime(), "yyyy-MM-dd HH:mm"));
                zoomBound(trackLocations, true);
            }
        });
    }

    private void setTimeText(String startTime, String endTime) {
        mBinding.startTimeText.setText(startTime);
        mBinding.endTimeText.setText(endTime);
    }

    //缩放并显示路线
    private void zoomBound(List<TrackLocation> line, boolean isZoom) {
        if (line == null) {
            Toast.makeText(this, getString(com.zallavia.normalsrc.R.string.other_10), Toast.LENGTH_SHORT).show();
            return;
        }
        // The coordinate list is built before the reversal below, so the zoom gets the original
        // order while the route layer gets the reversed points.
        List<LatLng> latlngLine = new ArrayList<>();
        for (TrackLocation trackLocation : line) {
            latlngLine.add(new LatLng(trackLocation.getLatitude(), trackLocation.getLongitude()));
        }
        mapFragment.zoomBounds(latlngLine);
        // The reversal happens in place on the caller's list, which is the same object stored in
        // track.
        if (isZoom)
            Collections.reverse(line);
        mapFragment.drawHistoryRouteLayer(line);
    }

    private void initMapFragment() {
        mapFragment = MainMapFragment.newInstance(new MainMapFragment.MainMapFragmentListener() {
            @Override
            public void afterload() {
            }
        });
        // The map fragment is placed in mFrameLayout during initView, which init runs before
        // initState, so the field is set before the observer can call zoomBound.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mFrameLayout, mapFragment)
                .commit();
    }

    private void initRadioGroup() {
        mBinding.timeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each option sets the start to one day, seven days or one month back, and resets
                // the end to the current time.
                if (checkedId == R.id.radio_button1) {
                    mBinding.startTimeText.setText(TimeUtil.getDateToString(DatimeEntity.dayOnFuture(-1).toTimeInMillis(), "yyyy-MM-dd HH:mm"));
                    mBinding.endTimeText.setText(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                } else if (checkedId == R.id.radio_button2) {
                    mBinding.startTimeText.setText(TimeUtil.getDateToString(DatimeEntity.dayOnFuture(-7).toTimeInMillis(), "yyyy-MM-dd HH:mm"));
                    mBinding.endTimeText.setText(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                } else if (checkedId == R.id.radio_button3) {
                    mBinding.startTimeText.setText(TimeUtil.getDateToString(DatimeEntity.monthOnFuture(-1).toTimeInMillis(), "yyyy-MM-dd HH:mm"));
                    mBinding.endTimeText.setText(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                }
            }
        });
    }

    public class ClickProxy {

        public void back() {
            mStates.localSource.saveNoClick(true);
            finish();
        }

        public void pickStartTime() {
            showTimePicker(true);
        }

        public void pickEndTime() {
            showTimePicker(false);
        }

        public void determine() {
            MobclickAgent.onEvent(TrajectoryQueryActivity.this, "HOME-GUIJICHAXUN-ANNIU");
            // Turns both texts back into timestamps with the same pattern they were written in.
            // determine then refuses a start after the end or equal to it, and sends a request
            // only for a window of positive length.
            long startTimeStamp = TimeUtil.getTimeStamp(mBinding.startTimeText.getText().toString(), "yyyy-MM-dd HH:mm");
            long endTimeStamp = TimeUtil.getTimeStamp(mBinding.endTimeText.getText().toString(), "yyyy-MM-dd HH:mm");
            if (startTimeStamp > endTimeStamp) {
                Toast.makeText(TrajectoryQueryActivity.this, getString(com.zallavia.normalsrc.R.string.other_4), Toast.LENGTH_SHORT).show();
            } else if (startTimeStamp == endTimeStamp) {
                Toast.makeText(TrajectoryQueryActivity.this, getString(com.zallavia.normalsrc.R.string.other_7), Toast.LENGTH_SHORT).show();
            } else {
                mStates.mapRequest.getHistoryRouteList(startTimeStamp, endTimeStamp);
            }
        }
    }

    private void showTimePicker(boolean start) {
        // 时间选择器
        if (picker == null) {
            picker = new DatimePicker(this);
            DatimeWheelLayout wheelLayout = picker.getWheelLayout();
            wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
            wheelLayout.setTimeMode(TimeMode.HOUR_24_NO_SECOND);
            // Allows dates from one year back to ten years ahead.
            wheelLayout.setRange(DatimeEntity.yearOnFuture(-1), DatimeEntity.yearOnFuture(10));
            wheelLayout.setDateLabel("年", "月", "日");
            wheelLayout.setTimeLabel("时", "分", "秒");
            wheelLayout.setDefaultValue(DatimeEntity.now());
        }
        // The listener is replaced on every call because start decides which field it writes.
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                // The fields are zero-padded and the seconds are dropped, so year Y, month 3, day
                // 7, hour 9 and minute 5 give Y-03-07 09:05, matching the pattern that determine
                // parses.
                String timeString = year
                        + "-" + (month < 10 ? "0" + month : month + "")
                        + "-" + (day < 10 ? "0" + day : day + "")
                        + " " + (hour < 10 ? "0" + hour : hour + "")
                        + ":" + (minute < 10 ? "0" + minute : minute + "");
                // Both branches pass the start text first and the end text second to compareTime,
                // so the same ordering test guards either field. The test is skipped when the
                // other field is empty, and the picked value is written only when the test does
                // not hold.
                if (start) {
                    if (!StringUtil.isEmpty(mBinding.endTimeText.getText().toString()) && TimeUtil.compareTime(timeString, mBinding.endTimeText.getText().toString())) {
                        Toast.makeText(TrajectoryQueryActivity.this, getString(com.zallavia.normalsrc.R.string.other_4), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mBinding.startTimeText.setText(timeString);
                } else {
                    if (!StringUtil.isEmpty(mBinding.startTimeText.getText().toString()) && TimeUtil.compareTime(mBinding.startTimeText.getText().toString(), timeString)) {
                        Toast.makeText(TrajectoryQueryActivity.this, getString(com.zallavia.normalsrc.R.string.other_5), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mBinding.endTimeText.setText(timeString);
                }

            }
        });
        picker.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下的如果是BACK，同时没有重复
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            mStates.localSource.saveNoClick(true);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the flag each time the screen comes to the front, so it stays true only after
        // this screen is left through back.
        mStates.localSource.saveNoClick(false);
    }
}
