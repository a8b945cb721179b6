/*
 * Shows a week of tide data for a location that arrives as a JSON LatLng in the "latLon" extra.
 * The page has a horizontal day strip, a tide chart, a table of up to four rows, sun and moon
 * times, and moon phase buttons. onCreate binds the layout, fills the location label and asks
 * WeatherRequest for tide data with "7". initState then observes three LiveData streams. The
 * per-day records fill the strip, sun/moon times and moon phase. The full tide list is kept in
 * list and cut down to one date for the chart and table. A timezone string fills its label.
 * Tapping a day reruns the same updates for that day's timestamp, reading list, so the tides
 * stream must have delivered before a tap.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.MoonPhase;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.TideDto;
import com.zallavia.seaonlie.data.bean.TidesBean;
import com.zallavia.seaonlie.data.bean.TidesDto;
import com.zallavia.seaonlie.databinding.ActivityTideHorizontalBinding;
import com.zallavia.seaonlie.doamin.WeatherRequest;
import com.zallavia.seaonlie.ui.adapter.TideAdapter;
import com.caldalor.architecture.ui.page.BaseHorizontalActivity;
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

/**
 * Registered as a chart value listener type, with state kept in mStates and the last tide list
 * kept in list.
 */
public class TideHorizontalActivity extends BaseHorizontalActivity implements OnChartValueSelectedListener {
    private ActivityTideHorizontalBinding mBinding;
    private TideHorizontalActivityStates mStates;
    private TideAdapter tideAdapter;
    /**
     * Full tide list from the most recent getTides emission; null until that first emission
     * arrives.
     */
    private List<TidesBean> list;

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        // getDataBindingConfig hands mStates to the layout as vm, so it has to be created here
        // first.
        mStates = new TideHorizontalActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binds the layout with the state holder as vm and a ClickProxy as click, so the layout's
        // back action ends up in ClickProxy.back.
        return new DataBindingConfig(R.layout.activity_tide_horizontal, BR.vm, mStates)
                .addBindingParam(BR.click, new TideHorizontalActivity.ClickProxy());
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads getBinding, so it runs only after super.onCreate has returned.
        init();
    }

    private void init() {
        mBinding = (ActivityTideHorizontalBinding) getBinding();
        initView();
        initState();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            String latlngGson = intent.getStringExtra("latLon");
            // Parses the "latLon" extra back into a LatLng that is used both for the label and for
            // the request.
            LatLng latLng = new Gson().fromJson(latlngGson, LatLng.class);
            mBinding.tvLocation.setText(getLatLonText(latLng));
            // Coordinates go to the request as strings by concatenation, e.g. latitude 31.2
            // becomes "31.2". The results come back through the LiveData observed in initState.
            mStates.weatherRequest.getTide("7", latLng.getLatitude() + "", latLng.getLongitude() + "");
        }
        // The adapter has to exist before the observers touch it. LiveData delivers to this owner
        // only once the activity is started, which is after onCreate and init have finished.
        initRecyclerView();
    }


    private void initRecyclerView() {
        tideAdapter = new TideAdapter(new ArrayList<>(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Days are laid out side by side, one item per day record.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvTide.setLayoutManager(linearLayoutManager);
        mBinding.rvTide.setAdapter(tideAdapter);
        tideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // revise(i) updates the adapter's selection and notifyDataSetChanged redraws every
                // item so the change shows. The date text and timestamp read below come from that
                // updated selection.
                tideAdapter.revise(i);
                tideAdapter.notifyDataSetChanged();
                mBinding.tvDate.setText(tideAdapter.getSelectedDateAndLunar());
                // Sun/moon times come from the tapped record itself. The table, chart and moon
                // phase use the selected timestamp.
                initData(tideAdapter.getData().get(i));
                getTodayData(tideAdapter.getSelectedTimestamp());
                getMoonPhaseName(tideAdapter.getSelectedTimestamp());

            }
        });
    }

    private void initState() {
        // Per-day records replace the strip's list. The header and moon phase follow the adapter's
        // selection, and the sun/moon fields show the first record.
        mStates.weatherRequest.getTideDto().observe(this, dataBeans -> {
            tideAdapter.setList(dataBeans);
            mBinding.tvDate.setText(tideAdapter.getSelectedDateAndLunar());
            initData(dataBeans.get(0));
            getMoonPhaseName(tideAdapter.getSelectedTimestamp());
        });
        // Each emission stores the list and rebuilds the table and chart for the current time, not
        // for the selected day.
        mStates.weatherRequest.getTides().observe(this, tidesBeans -> {
            list = tidesBeans;
            getTodayData(System.currentTimeMillis());
        });
        mStates.weatherRequest.gainTimeZone().observe(this, s -> {
            mBinding.tvTimezone.setText(s);
        });
    }

    /**
     * Copies the four sun and moon strings straight into their labels, with no formatting.
     */
    private void initData(TideDto dataBean) {
        mBinding.tvSunRise.setText(dataBean.getSunRise());
        mBinding.tvMoonSet.setText(dataBean.getMoonSet());
        mBinding.tvSunSet.setText(dataBean.getSunSet());
        mBinding.tvMoonRise.setText(dataBean.getMoonRise());
    }



    /**
     * Builds the chart and table for the calendar day that contains time. It first keeps only
     * entries whose peak string is exactly "1.0", then keeps those whose forecast time falls on
     * the same date.
     */
    private void getTodayData(long time) {
        List<TidesBean> tideDtos =new ArrayList<>();
        for (int i=0;i<list.size();i++){
            // The comparison is an exact string match, so a peak of "1" or "1.00" would not be
            // kept.
            if(list.get(i).getPeak().equals("1.0")){
                tideDtos.add(list.get(i));
            }
        }
        List<TidesBean> tableDtos = new ArrayList<>();
        // SimpleDateFormat uses the device's default time zone here. Two timestamps a few hours
        // apart that fall on either side of local midnight give different strings and count as
        // different days.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String todayDateStr = sdf.format(new Date(time));  //当前日期字符串
        for (TidesBean tide : tideDtos) {
            // Entries with no forecast time are skipped. A non-numeric one would make
            // Long.parseLong throw NumberFormatException.
            if (tide.getForecastTime() == null) {
                continue;
            }
            // The string is read as epoch milliseconds, because Date(long) takes milliseconds.
            long tideTime = Long.parseLong(tide.getForecastTime());
            String tideDateStr = sdf.format(new Date(tideTime));
            if (tideDateStr.equals(todayDateStr)) {
                tableDtos.add(tide);
            }
        }
        // The chart and the rows are set before the empty check, so a day without peaks, or with
        // fewer, shows none of the previous day's.
        setChart(tableDtos);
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
        if (tableDtos.isEmpty()) {
            return;
        }
        // Both extremes start from the first entry. With strict comparisons, ties keep the
        // earliest entry. For heights 120, 80, 120 the max stays the first entry and the min
        // becomes the second.
        TidesBean minTide = tableDtos.get(0);
        TidesBean maxTide = tableDtos.get(0);
        for (TidesBean tideDto : tableDtos) {
            if (tideDto.getHeight() < minTide.getHeight()) {
                minTide = tideDto;
            }
            if (tideDto.getHeight() > maxTide.getHeight()) {
                maxTide = tideDto;
            }
        }
        // getHeight returns a Double, so a height of 120 shows as "120.0cm(06:30)", with the time
        // formatted as HH:mm.
        mBinding.tvMax.setText(maxTide.getHeight() + "cm("+LayerSimpleUtils.getDateToString(Long.parseLong(maxTide.getForecastTime()),"HH:mm"
        )+")");
        mBinding.tvMin.setText(minTide.getHeight() + "cm("+LayerSimpleUtils.getDateToString(Long.parseLong(minTide.getForecastTime()),"HH:mm"
        )+")");
        // Only four row slots exist: entries past index 3 are not shown.
        for (int i = 0; i < tableDtos.size(); i++) {
            switch (i) {
                case 0:
                    mBinding.tvTime1.setText(LayerSimpleUtils.getDateToString(Long.parseLong(tableDtos.get(i).getForecastTime()), "HH:mm"));
                    // Appending "" turns the Double height into text such as "120.0", with no
                    // unit.
                    mBinding.tvHeight1.setText(tableDtos.get(i).getHeight() + "");
                    break;
                case 1:
                    mBinding.tvTime2.setText(LayerSimpleUtils.getDateToString(Long.parseLong(tableDtos.get(i).getForecastTime()), "HH:mm"));
                    mBinding.tvHeight2.setText(tableDtos.get(i).getHeight() + "");
                    break;
                case 2:
                    mBinding.tvTime3.setText(LayerSimpleUtils.getDateToString(Long.parseLong(tableDtos.get(i).getForecastTime()), "HH:mm"));
                    mBinding.tvHeight3.setText(tableDtos.get(i).getHeight() + "");
                    break;
                case 3:
                    mBinding.tvTime4.setText(LayerSimpleUtils.getDateToString(Long.parseLong(tableDtos.get(i).getForecastTime()), "HH:mm"));
                    mBinding.tvHeight4.setText(tableDtos.get(i).getHeight() + "");
                    break;
            }
        }

    }

    /**
     * Turns each entry into a TidesDto for the chart. The height is narrowed from Double to float,
     * and the peak and forecast time are copied as strings. An empty input gives the chart an
     * empty list.
     */
    private void setChart(List<TidesBean> tableDtos) {

        ArrayList<TidesDto> dates = new ArrayList<>();
        for (TidesBean item : tableDtos) {
            TidesDto tideDto = new TidesDto();
            tideDto.setHeight(item.getHeight().floatValue());
            tideDto.setPeak(item.getPeak());
            tideDto.setForecastTime(item.getForecastTime());

            // 保存数据
            dates.add(tideDto);
        }
        mBinding.tideChart.setData(dates);
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Reads the coordinate format code from SharedPreferences key "LATLON_FORMAT", defaulting to
     * 1. It returns the formatted latitude and longitude joined by a single space.
     */
    public String getLatLonText(LatLng latLng) {
        int latLonFormat = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        String latStr = LatLonUtils.formatLat(latLng.getLatitude(), latLonFormat);
        String lngStr = LatLonUtils.formatLon(latLng.getLongitude(), latLonFormat);
        StringBuilder builder = new StringBuilder();
        builder.append(latStr).append(" ").append(lngStr);
        return builder.toString();
    }

    /**
     * Gets a phase name for the timestamp from MoonPhase. Each of the seven cases checks exactly
     * one of the seven radio buttons and clears the other six. A name that matches no case leaves
     * the buttons as they were.
     */
    private void getMoonPhaseName(long time) {
        String moonPhaseName = MoonPhase.getMoonPhaseName(time);
        switch (moonPhaseName) {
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
            case "亏凸月":
                mBinding.rbWaxingMoon.setChecked(false);
                mBinding.rbFirstQuarter.setChecked(false);
                mBinding.rbWaxingGibbous.setChecked(true);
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
        }
    }

    /**
     * Holds one WeatherRequest per activity instance. Its LiveData getters are what initState
     * observes.
     */
    public static class TideHorizontalActivityStates extends StateHolder {
        public final WeatherRequest weatherRequest = new WeatherRequest();

    }

    /**
     * Bound to the layout as click; back simply closes the activity.
     */
    public class ClickProxy {
        public void back() {
            finish();
        }
    }


}
