/*
 * Inflates its own layout into itself and fills its text fields and alarm row from one
 * PortWeatherInfo through changeData.
 */
package com.caldalor.maplayer.Layer.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldalor.maplayer.Layer.bean.PortWeatherInfo;
import com.caldalor.maplayer.R;

/**
 * Port weather marker: name, temperature, wind level and forecast time of one port, with an alarm
 * icon when the port has a weather warning. PortWeatherLayer renders it to a bitmap.
 */
public class MainPortView extends LinearLayout {
    private Context mContext;
    private TextView mTvName;
    private TextView mTvTemp;
    private TextView mTvWind;
    private TextView mTvTime;
    private LinearLayout mLlAlarm;
    private ImageView mIvWarn;

    public MainPortView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MainPortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * inflate with this as root attaches the layout to this view, so the children are found inside
     * it; both constructors call it, so every field is set before changeData runs.
     */
    private void init() {
        View view = inflate(mContext, R.layout.basemap_view_main_port, this);
        mTvName = view.findViewById(R.id.tv_name);
        mTvTemp = view.findViewById(R.id.tv_temp);
        mTvWind = view.findViewById(R.id.tv_wind);
        mTvTime = view.findViewById(R.id.tv_time);
        mLlAlarm = view.findViewById(R.id.ll_alarm);
        mIvWarn = view.findViewById(R.id.iv_warn);
    }

    /**
     * A null info leaves the previous content shown. An empty value sets an empty string instead
     * of keeping old text, so a reused view shows no stale data. A unit is added only to a
     * non-empty value: "25" becomes "25℃" and "6" becomes "6级".
     */
    public void changeData(PortWeatherInfo info) {
        if (info == null) {
            return;
        }
        mTvName.setText(TextUtils.isEmpty(info.getName()) ? "" : info.getName());
        mTvTemp.setText(TextUtils.isEmpty(info.getTemperature()) ? "" : info.getTemperature() + "℃");
        mTvWind.setText(TextUtils.isEmpty(info.getWindLevel()) ? "" : info.getWindLevel() + "级");
        mTvTime.setText(TextUtils.isEmpty(info.getForecastTime()) ? "" : info.getForecastTime());
        // Any non-empty warning shows the same fixed icon; the warning text itself is not
        // displayed.
        if (TextUtils.isEmpty(info.getWarning())) {
            mLlAlarm.setVisibility(GONE);
        } else {
            mIvWarn.setImageResource(R.drawable.weather_wind_warning_icon);
            mLlAlarm.setVisibility(VISIBLE);
        }
    }
}
