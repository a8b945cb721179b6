/*
 * A reporting form screen whose area is picked on a separate map screen. selectMap starts
 * ReportedMapActivity for a result under request code 10010; onActivityResult parses the returned
 * JSON list of LatLng and writes four latitude/longitude rows into the binding. Coordinates are
 * formatted by LatLonUtils using the format read from the LocalSource in the state holder. mStates
 * must be created in initViewModel before getDataBindingConfig and the formatters use it, and
 * submitImmediately checks that four points arrived and a phone number was typed, toasting and
 * returning otherwise.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.subutil.util.ToastUtils;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityReportedBinding;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.basemap.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReportedActivity extends BaseActivity {

    private ReportedActivityStates mStates;
    private ActivityReportedBinding mBinding;

    /**
     * Points returned by the map screen; null until a result arrives, which submitImmediately
     * treats like fewer than four points.
     */
    private ArrayList<LatLng> list;

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected void initViewModel() {
        mStates = new ReportedActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_reported, BR.vm, mStates)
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

    private void initView() {
        mBinding = (ActivityReportedBinding) getBinding();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10010: {
                if (resultCode == RESULT_OK) {
                    // The map screen writes this extra with Gson.toJson on its point list, so the
                    // same Gson mapping reads it back.
                    String selectedPoints = data.getStringExtra("selected_points");
                    //将JSON字符串转换为数组
                    Gson gson = new Gson();
                    // A TypeToken is needed because List<LatLng> cannot be given as a plain Class
                    // after type erasure.
                    Type type = new TypeToken<List<LatLng>>() {
                    }.getType();
                    list = gson.fromJson(selectedPoints, type);

                    // Indexes 0 to 3 are read directly; the map screen only sets a result from its
                    // submit path, which requires exactly four points.
                    mBinding.tvWz1.setText(getLatText(list.get(0)) + "\t" + getLonText(list.get(0)));
                    mBinding.tvWz2.setText(getLatText(list.get(1)) + "\t" + getLonText(list.get(1)));
                    mBinding.tvWz3.setText(getLatText(list.get(2)) + "\t" + getLonText(list.get(2)));
                    mBinding.tvWz4.setText(getLatText(list.get(3)) + "\t" + getLonText(list.get(3)));
                    break;
                }
            }
        }
    }

    public String getLatText(LatLng latLng) {
        // The format is read on every call, so a changed setting applies to the next text
        // produced.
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

    private void initState() {

    }

    public static class ReportedActivityStates extends StateHolder {
        public LocalSource localSource = new LocalSource();
    }

    public class ClickProxy {
        public void back() {
            finish();
        }

        public void selectMap() {
            Intent intent = new Intent(ReportedActivity.this, ReportedMapActivity.class);
            // The request code must match the case in onActivityResult, or the returned points are
            // never read.
            startActivityForResult(intent, 10010);
        }

        public void submitImmediately() {
            // Covers both no result yet (null) and a short list.
            if (list == null || list.size() < 4) {
                ToastUtils.getInstance().showLongToast(getString(com.zallavia.normalsrc.R.string.reported_1));
                return;
            }
            if (StringUtil.isEmpty(mBinding.etPhone.getText().toString())) {
                ToastUtils.getInstance().showLongToast(getString(com.zallavia.normalsrc.R.string.reported_2));
                return;
            }

        }
    }
}
