/*
 * Binds forecast rows in which each list item is itself a list of WeatherBean entries. convert
 * takes the date from the first entry and fills four columns from entries 0 to 3. Each column
 * shows wind direction, wind level, gust level, wave height, temperature, visibility and
 * precipitation, with unit suffixes appended to the numeric fields.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.WeatherBean;
import com.caldalor.maplayer.utils.LayerSimpleUtils;

import java.util.List;

public class WeatherActivityAdapter extends BaseQuickAdapter<List<WeatherBean>, BaseViewHolder> {

    private final Context context;

    /**
     * The outer list is the adapter's backing data with one entry per row, and every row uses the
     * layout_weather_item layout.
     */
    public WeatherActivityAdapter(List<List<WeatherBean>> data, Context context) {
        super(R.layout.layout_weather_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, List<WeatherBean> element) {
        // The forecast time is a numeric string parsed to a long for the date formatter, so
        // non-numeric text throws NumberFormatException. The pattern puts the year and the
        // month-day on two lines.
        holder.setText(R.id.tv_weather_date, LayerSimpleUtils.getDateToString(Long.parseLong(element.get(0).getForecastTime()), "yyyy\nMM-dd"));
        // Entries 0 to 3 map to columns 1 to 4, so each row must hold at least four beans; a
        // shorter list throws IndexOutOfBoundsException here or on a later line.
        holder.setText(R.id.tv_direction_1, element.get(0).getWindDirection());
        holder.setText(R.id.tv_direction_2, element.get(1).getWindDirection());
        holder.setText(R.id.tv_direction_3, element.get(2).getWindDirection());
        holder.setText(R.id.tv_direction_4, element.get(3).getWindDirection());
        holder.setText(R.id.tv_wind_power_1, element.get(0).getWindLevel());
        holder.setText(R.id.tv_wind_power_2, element.get(1).getWindLevel());
        holder.setText(R.id.tv_wind_power_3, element.get(2).getWindLevel());
        holder.setText(R.id.tv_wind_power_4, element.get(3).getWindLevel());
        holder.setText(R.id.tv_gust_1, element.get(0).getWindZLevel());
        holder.setText(R.id.tv_gust_2, element.get(1).getWindZLevel());
        holder.setText(R.id.tv_gust_3, element.get(2).getWindZLevel());
        holder.setText(R.id.tv_gust_4, element.get(3).getWindZLevel());
        // The unit is appended by string concatenation, so a null wave value shows as "nullm"; the
        // temperature, visibility and rainfall lines below behave the same way.
        holder.setText(R.id.tv_storm_1, element.get(0).getWave() + "m");
        holder.setText(R.id.tv_storm_2, element.get(1).getWave() + "m");
        holder.setText(R.id.tv_storm_3, element.get(2).getWave() + "m");
        holder.setText(R.id.tv_storm_4, element.get(3).getWave() + "m");
        holder.setText(R.id.tv_temperature_1, element.get(0).getTemperature() + "℃");
        holder.setText(R.id.tv_temperature_2, element.get(1).getTemperature() + "℃");
        holder.setText(R.id.tv_temperature_3, element.get(2).getTemperature() + "℃");
        holder.setText(R.id.tv_temperature_4, element.get(3).getTemperature() + "℃");
        holder.setText(R.id.tv_visibility_1,element.get(0).getVisibility() + "km");
        holder.setText(R.id.tv_visibility_2,element.get(1).getVisibility() + "km");
        holder.setText(R.id.tv_visibility_3,element.get(2).getVisibility() + "km");
        holder.setText(R.id.tv_visibility_4,element.get(3).getVisibility() + "km");
        holder.setText(R.id.tv_rainfall_1,element.get(0).getPrecipitation() + "mm");
        holder.setText(R.id.tv_rainfall_2,element.get(1).getPrecipitation() + "mm");
        holder.setText(R.id.tv_rainfall_3,element.get(2).getPrecipitation() + "mm");
        holder.setText(R.id.tv_rainfall_4,element.get(3).getPrecipitation() + "mm");
    }
}
