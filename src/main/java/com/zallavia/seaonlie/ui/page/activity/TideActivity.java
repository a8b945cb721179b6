/*
 * Shows the tide forecast for one coordinate: sun and moon times, the high and low tides of a
 * chosen day, a tide chart and the moon phase. The coordinate arrives as a JSON extra, and one
 * WeatherRequest call then fills three observed streams: per-day records for the horizontal day
 * list, the full list of tide points, and a time-zone label. The day list feeds the date, sun and
 * moon texts and the moon phase. The stored tide-point list feeds the chart and the high/low rows.
 * Tapping a day recomputes all of these from data already loaded, so nothing is fetched again.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.MoonPhase;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.TideDto;
import com.zallavia.seaonlie.data.bean.TidesBean;
import com.zallavia.seaonlie.data.bean.TidesDto;
import com.zallavia.seaonlie.databinding.ActivityTideBinding;
import com.zallavia.seaonlie.doamin.WeatherRequest;
import com.zallavia.seaonlie.ui.adapter.TideAdapter;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TideActivity extends BaseActivity implements OnChartValueSelectedListener {
    private TideActivityStates mStates;

    private ActivityTideBinding mBinding;
    private TideAdapter tideAdapter;
    //时潮数据
    private List<TidesBean> list;

    /**
     * Holds the single WeatherRequest that sends the tide request and exposes the observable
     * results read in initState.
     */
    public static class TideActivityStates extends StateHolder {
        public final WeatherRequest weatherRequest = new WeatherRequest();
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        mStates = new TideActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binds the states to the layout's vm variable and a ClickProxy to its click variable, so
        // the layout's back action reaches finish().
        return new DataBindingConfig(R.layout.activity_tide, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The binding must be cast first because initView and initState both write through mBinding,
     * and initView must run before initState because the observers there fill the adapter that
     * initRecyclerView creates.
     */
    private void init() {
        mBinding = (ActivityTideBinding) getBinding();
        initView();
        initState();
    }

    public class ClickProxy {
        public void back() {finish();}
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // The coordinate travels as Gson JSON of a LatLng. It is sent to getTide as plain
            // strings built by concatenation, so a latitude of 22.5 becomes "22.5", together with
            // the fixed "7".
            String latLonStr = intent.getStringExtra("latLon");
            LatLng latLon = new Gson().fromJson(latLonStr, LatLng.class);
            mBinding.tvLocation.setText(getLatLonText(latLon));
            mStates.weatherRequest.getTide("7", latLon.getLatitude() + "", latLon.getLongitude() + "");
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        tideAdapter = new TideAdapter(new ArrayList<>(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The days are laid out as one horizontal row, and the item click below is the only way to
        // change the selected day.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvTide.setLayoutManager(linearLayoutManager);
        mBinding.rvTide.setAdapter(tideAdapter);
        tideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                tideAdapter.revise(position);
                tideAdapter.notifyDataSetChanged();
                mBinding.tvDate.setText(tideAdapter.getSelectedDateAndLunar());
                initData(tideAdapter.getData().get(position));
                getTodayData(tideAdapter.getSelectedTimestamp());
                getMoonPhaseName(tideAdapter.getSelectedTimestamp());
            }
        });
    }

    private void initState() {
        // Each new day list replaces the adapter's data. The sun and moon texts are taken from the
        // first entry, and the date and moon phase from whatever day the adapter reports as
        // selected.
        mStates.weatherRequest.getTideDto().observe(this, newList -> {
            tideAdapter.setList(newList);
            mBinding.tvDate.setText(tideAdapter.getSelectedDateAndLunar());
            initData(newList.get(0));
            //更新月相数据
            getMoonPhaseName(tideAdapter.getSelectedTimestamp());
        });
        // Keeps the whole tide-point list so that later day clicks can filter it locally; on
        // arrival it shows the current day, found from the clock, not from the adapter's
        // selection.
        mStates.weatherRequest.getTides().observe(this, newList -> {
            list = newList;
            getTodayData(System.currentTimeMillis());
        });
        mStates.weatherRequest.gainTimeZone().observe(this, timeZone -> {
            mBinding.tvTimezone.setText(timeZone);
        });
    }

    //显示指定日期的日出日落、月出月落时间
    private void initData(TideDto tideDto) {
        mBinding.tvSunRise.setText(tideDto.getSunRise());
        mBinding.tvMoonSet.setText(tideDto.getMoonSet());
        mBinding.tvSunSet.setText(tideDto.getSunSet());
        mBinding.tvMoonRise.setText(tideDto.getMoonRise());
    }

    //时潮数据，获取指定日期的高低潮数据
    private void getTodayData(long timestamp) {
        List<TidesBean> peakList = new ArrayList<>();
        // Keeps only the points whose peak text equals "1.0" exactly, so a value such as "1" or
        // "1.00" would be dropped.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPeak().equals("1.0")) {
                peakList.add(list.get(i));
            }
        }
        List<TidesBean> todayList = new ArrayList<>();
        // Days are compared as yyyy-MM-dd strings in the device's default time zone. A forecast
        // time just after local midnight therefore counts toward the new local day, even if it
        // falls on the previous day in another zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String selectedDay = sdf.format(new Date(timestamp));
        for (TidesBean item : peakList) {
            if (item.getForecastTime() != null) {
                // The forecast time is read as epoch milliseconds; points with no time are skipped
                // rather than grouped.
                long tide = Long.parseLong(item.getForecastTime());
                String itemDay = sdf.format(new Date(tide));
                if (itemDay.equals(selectedDay)) {
                    todayList.add(item);
                }
            }
        }
        setChart(todayList);
        // The day's rows start empty, so a day with fewer peaks shows none of the previous day's,
        // and a day without peaks shows only the empty chart.
        mBinding.tvMax.setText("");
        mBinding.tvMin.setText("");
        mBinding.tvTime1.setText("");
        mBinding.tvHeight1.setText("");
        mBinding.tvTime2.setText("");
        mBinding.tvHeight2.setText("");
        mBinding.tvTime3.setText("");
        mBinding.tvHeight3.setText("");
        mBinding.tvTime4.setText("");
        mBinding.tvHeight4.setText("");
        if (todayList.isEmpty()) {
            return;
        }
        // Uses strict comparisons, so ties keep the earliest point. With heights 120, 80, 120 the
        // maximum is the first 120 and the minimum is 80.
        TidesBean min = todayList.get(0);
        TidesBean max = todayList.get(0);
        for (TidesBean item : todayList) {
            if (item.getHeight() < min.getHeight()) min = item;
            if (item.getHeight() > max.getHeight()) max = item;
        }
        // Each text is the height followed by cm and the HH:mm time in brackets; a height printed
        // as 135 at 06:42 gives 135cm(06:42).
        mBinding.tvMax.setText(max.getHeight() + "cm(" + LayerSimpleUtils.getDateToString(Long.parseLong(max.getForecastTime()), "HH:mm") + ")");
        mBinding.tvMin.setText(min.getHeight() + "cm(" + LayerSimpleUtils.getDateToString(Long.parseLong(min.getForecastTime()), "HH:mm") + ")");
        // There are only four slots. Entries after the fourth are not shown.
        for (int j = 0; j < todayList.size(); j++) {
            // Position j in the filtered day list goes to slot j+1, so the slots keep the list's
            // order, not an order by height or time.
            switch (j) {
                case 0:
                    mBinding.tvTime1.setText(LayerSimpleUtils.getDateToString(Long.parseLong(todayList.get(j).getForecastTime()), "HH:mm"));
                    mBinding.tvHeight1.setText(todayList.get(j).getHeight() + "");
                    break;
                case 1:
                    mBinding.tvTime2.setText(LayerSimpleUtils.getDateToString(Long.parseLong(todayList.get(j).getForecastTime()), "HH:mm"));
                    mBinding.tvHeight2.setText(todayList.get(j).getHeight() + "");
                    break;
                case 2:
                    mBinding.tvTime3.setText(LayerSimpleUtils.getDateToString(Long.parseLong(todayList.get(j).getForecastTime()), "HH:mm"));
                    mBinding.tvHeight3.setText(todayList.get(j).getHeight() + "");
                    break;
                case 3:
                    mBinding.tvTime4.setText(LayerSimpleUtils.getDateToString(Long.parseLong(todayList.get(j).getForecastTime()), "HH:mm"));
                    mBinding.tvHeight4.setText(todayList.get(j).getHeight() + "");
                    break;
            }
        }
    }

    private void setChart(List<TidesBean> todayList) {
        // Rebuilds the day's points as TidesDto values with a float height plus the peak and time
        // strings, so the chart only ever receives the points already filtered to the chosen day.
        ArrayList<TidesDto> chartList = new ArrayList<>();
        for (TidesBean tide : todayList) {
            TidesDto tidesDto = new TidesDto();
            tidesDto.setHeight(tide.getHeight().floatValue());
            tidesDto.setPeak(tide.getPeak());
            tidesDto.setForecastTime(tide.getForecastTime());
            chartList.add(tidesDto);
        }
        mBinding.tideChart.setData(chartList);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    public String getLatLonText(LatLng latLng) {
        // The display format is stored under LATLON_FORMAT and defaults to 1 when it was never
        // saved; the same format value is used for both the latitude and the longitude.
        int latLon_format = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        return LatLonUtils.formatLat(latLng.getLatitude(), latLon_format) + " " + LatLonUtils.formatLon(latLng.getLongitude(), latLon_format);
    }

    //获取月相
    private void getMoonPhaseName(long timestamp) {
        // The phase name comes from MoonPhase for the selected day's timestamp and picks one of
        // the seven radio buttons below.
        String moonString = MoonPhase.getMoonPhaseName(timestamp);
        // Every case writes all seven buttons, so exactly one stays checked after a match. A name
        // that matches no case leaves the buttons as they were.
        switch (moonString) {
            case "上弦月":
                mBinding.rbWaxingMoon.setChecked(false);
                mBinding.rbFirstQuarter.setChecked(false);
                mBinding.rbWaxingGibbous.setChecked(false);
                mBinding.rbFullMoon.setChecked(false);
                mBinding.rbWaningGibbous.setChecked(false);
                mBinding.rbLastQuarter.setChecked(true);
                mBinding.rbWaningMoon.setChecked(false);
                break;
            case "下弦月":
                mBinding.rbWaxingMoon.setChecked(false);
                mBinding.rbFirstQuarter.setChecked(true);
                mBinding.rbWaxingGibbous.setChecked(false);
                mBinding.rbFullMoon.setChecked(false);
                mBinding.rbWaningGibbous.setChecked(false);
                mBinding.rbLastQuarter.setChecked(false);
                mBinding.rbWaningMoon.setChecked(false);
                break;
            case "残月":
                mBinding.rbWaxingMoon.setChecked(true);
                mBinding.rbFirstQuarter.setChecked(false);
                mBinding.rbWaxingGibbous.setChecked(false);
                mBinding.rbFullMoon.setChecked(false);
                mBinding.rbWaningGibbous.setChecked(false);
                mBinding.rbLastQuarter.setChecked(false);
                mBinding.rbWaningMoon.setChecked(false);
                break;
            case "娥眉月":
                mBinding.rbWaxingMoon.setChecked(false);
                mBinding.rbFirstQuarter.setChecked(false);
                mBinding.rbWaxingGibbous.setChecked(false);
                mBinding.rbFullMoon.setChecked(false);
                mBinding.rbWaningGibbous.setChecked(false);
                mBinding.rbLastQuarter.setChecked(false);
                mBinding.rbWaningMoon.setChecked(true);
                break;
            case "亏凸月":
                mBinding.rbWaxingMoon.setChecked(false);
                mBinding.rbFirstQuarter.setChecked(false);
                mBinding.rbWaxingGibbous.setChecked(true);
                mBinding.rbFullMoon.setChecked(false);
                mBinding.rbWaningGibbous.setChecked(false);
                mBinding.rbLastQuarter.setChecked(false);
                mBinding.rbWaningMoon.setChecked(false);
                break;
            case "满月":
                mBinding.rbWaxingMoon.setChecked(false);
                mBinding.rbFirstQuarter.setChecked(false);
                mBinding.rbWaxingGibbous.setChecked(false);
                mBinding.rbFullMoon.setChecked(true);
                mBinding.rbWaningGibbous.setChecked(false);
                mBinding.rbLastQuarter.setChecked(false);
                mBinding.rbWaningMoon.setChecked(false);
                break;
            case "盈凸月":
                mBinding.rbWaxingMoon.setChecked(false);
                mBinding.rbFirstQuarter.setChecked(false);
                mBinding.rbWaxingGibbous.setChecked(false);
                mBinding.rbFullMoon.setChecked(false);
                mBinding.rbWaningGibbous.setChecked(true);
                mBinding.rbLastQuarter.setChecked(false);
                mBinding.rbWaningMoon.setChecked(false);
                break;
        }
    }

}
