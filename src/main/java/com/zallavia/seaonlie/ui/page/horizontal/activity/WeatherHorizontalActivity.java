/*
 * Shows a vertical list of weather entries for a location passed as a JSON LatLng in the "latLon"
 * extra. onCreate binds the layout, fills the location label and calls getRandomWeather on
 * WeatherRequest with "10", the coordinates as strings and a language flag. It then builds the
 * list and observes gainRandomWeather to fill it. The states holder supplies both the request and
 * the LocalSource that picks the flag.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityWeatherHorizontalBinding;
import com.zallavia.seaonlie.doamin.WeatherRequest;
import com.zallavia.seaonlie.ui.adapter.WeatherActivityAdapter;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.ui.page.BaseHorizontalActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.LatLonUtils;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;

public class WeatherHorizontalActivity extends BaseHorizontalActivity {
    private ActivityWeatherHorizontalBinding mBinding;
    private WeatherHorizontalActivityStates mStates;
    private WeatherActivityAdapter weatherActivityAdapter;

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        mStates = new WeatherHorizontalActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_weather_horizontal, BR.vm, mStates)
                .addBindingParam(BR.click, new WeatherHorizontalActivity.ClickProxy());
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mBinding = (ActivityWeatherHorizontalBinding) getBinding();
        initView();
        initState();
    }


    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            String latlngGson = intent.getStringExtra("latLon");
            LatLng latLng = new Gson().fromJson(latlngGson, LatLng.class);
            mBinding.tvLocation.setText(getLatLonText(latLng));
            // Only a language of exactly "zh-rCN" sends "0"; any other value sends "1". The match
            // is case-sensitive, so "zh-CN" also sends "1".
            if (mStates.localSource.getLanguage().equals("zh-rCN")) {
                mStates.weatherRequest.getRandomWeather("10", latLng.getLatitude() + "", latLng.getLongitude() + "", "0");
            } else {
                mStates.weatherRequest.getRandomWeather("10", latLng.getLatitude() + "", latLng.getLongitude() + "", "1");
            }
        }
        // The adapter is created here so it exists before the observer registered in initState
        // receives any data.
        initRecyclerView();
    }


    private void initState() {
        mStates.weatherRequest.gainRandomWeather().observe(this,
                weatherResponse -> {
                    // A null response is ignored, so the list keeps whatever it last showed.
                    if (weatherResponse != null) {
                        weatherActivityAdapter.setList(weatherResponse);
                    }
                });
    }

    private void initRecyclerView() {
        weatherActivityAdapter = new WeatherActivityAdapter(new ArrayList<>(), this);
        // LinearLayoutManager is vertical by default, so entries stack top to bottom.
        mBinding.rvWeather.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvWeather.setAdapter(weatherActivityAdapter);
    }

    /**
     * Same formatting as on the tide page: the "LATLON_FORMAT" preference, default 1, selects the
     * style, and latitude and longitude are joined by one space.
     */
    public String getLatLonText(LatLng latLng) {
        int latLonFormat = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        String latStr = LatLonUtils.formatLat(latLng.getLatitude(), latLonFormat);
        String lngStr = LatLonUtils.formatLon(latLng.getLongitude(), latLonFormat);
        StringBuilder builder = new StringBuilder();
        builder.append(latStr).append(" ").append(lngStr);
        return builder.toString();
    }

    public static class WeatherHorizontalActivityStates extends StateHolder {
        public final WeatherRequest weatherRequest = new WeatherRequest();
        /**
         * Read once in initView to choose the language flag for the request.
         */
        public LocalSource localSource = new LocalSource();
    }

    public class ClickProxy {
        public void back() {
            // Bound to the layout as click; back closes the activity.
            finish();
        }
    }

}
