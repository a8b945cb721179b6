/*
 * Shows a weather list for one position passed in the intent as JSON under "latLon". initView
 * parses it with Gson, shows the formatted coordinates, starts the request through WeatherRequest
 * and builds the list adapter. initState then observes the reply and hands each non-null list to
 * that adapter.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityWeatherBinding;
import com.zallavia.seaonlie.doamin.WeatherRequest;
import com.zallavia.seaonlie.ui.adapter.WeatherActivityAdapter;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.LatLonUtils;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;

public class WeatherActivity extends BaseActivity {

    private WeatherActivityStates mStates;
    private ActivityWeatherBinding mBinding;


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
        mStates = new WeatherActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_weather, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    /**
     * @des 点击事件与实体
     */
    public class ClickProxy {

        public void back() {
            finish();
        }

    }

    /**
     * @des 页面内所需数据
     */
    public static class WeatherActivityStates extends StateHolder {

        public final WeatherRequest weatherRequest = new WeatherRequest();
        public LocalSource localSource = new LocalSource();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // initView runs before initState, so weatherActivityAdapter already exists by the time the
        // observer can deliver results.
        mBinding = (ActivityWeatherBinding) getBinding();
        initView();
        initState();
    }

    /**
     * Created in initRecyclerView and filled by the observer in initState.
     */
    private WeatherActivityAdapter weatherActivityAdapter;

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            String latlon = intent.getStringExtra("latLon");

            // The extra is expected to be Gson JSON of a LatLng, using the field names Gson
            // derives for that class.
            LatLng latLng = new Gson().fromJson(latlon, LatLng.class);

            mBinding.tvLocation.setText(getLatLonText(latLng));

            // The last argument is "0" only when the stored language is exactly "zh-rCN" and "1"
            // otherwise. "10" and the coordinates, as decimal strings, are the same in both cases.
            if (mStates.localSource.getLanguage().equals("zh-rCN")){
                mStates.weatherRequest.getRandomWeather("10",latLng.getLatitude() + "",latLng.getLongitude() + "","0");
            }else {
                mStates.weatherRequest.getRandomWeather("10",latLng.getLatitude() + "",latLng.getLongitude() + "","1");
            }

        }

        // The list is set up even without an intent, in which case no request is made and the list
        // stays empty.
        initRecyclerView();
    }


    private void initState() {

        mStates.weatherRequest.gainRandomWeather().observe(this, randomWeatherBeans -> {
            if (randomWeatherBeans != null) {
                // Null replies are skipped, and each non-null reply goes to setList.
                weatherActivityAdapter.setList(randomWeatherBeans);
            }
        });


    }

    private void initRecyclerView() {

        weatherActivityAdapter = new WeatherActivityAdapter(new ArrayList<>(), this);


        mBinding.rvWeather.setLayoutManager(new LinearLayoutManager(this));

        mBinding.rvWeather.setAdapter(weatherActivityAdapter);

    }

    public String getLatLonText(LatLng latLng) {
        // The format is read from the SPUtils key LATLON_FORMAT, with 1 as the default when unset.
        // The same format is applied to latitude and longitude, which are joined by one space.
        int format = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        return LatLonUtils.formatLat(latLng.getLatitude(), format) + " " + LatLonUtils.formatLon(latLng.getLongitude(), format);
    }


}
