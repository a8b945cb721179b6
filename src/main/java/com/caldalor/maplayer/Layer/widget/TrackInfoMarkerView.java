/*
 * Marker view that inflates a track-point layout and fills its latitude, longitude and time labels
 * through update. Latitude and longitude are formatted by LatLonUtils in the display mode stored
 * in the "hex_sp_utils" shared preferences under "showlatmode_int", which defaults to 1.
 */
package com.caldalor.maplayer.Layer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.maplayer.R;

public class TrackInfoMarkerView extends LinearLayout {

    private TextView mTvLat;
    private TextView mTvLon;
    private TextView mTvTime;
    private View mView;
    private Context mContext;

    public TrackInfoMarkerView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public TrackInfoMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public TrackInfoMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }


    private void init() {
        mView = inflate(mContext, R.layout.basemap_track_marker_icon, this);
        mTvLat = mView.findViewById(R.id.tv_loc_lat);
        mTvLon = mView.findViewById(R.id.tv_loc_lon);
        mTvTime = mView.findViewById(R.id.tv_time);
    }

    /**
     * The mode is read on every call, so a changed preference applies at the next update; the time
     * string is shown unchanged.
     */
    public void update(String time, double lat, double lon) {
        int showlatmode = mContext.getSharedPreferences("hex_sp_utils", Context.MODE_PRIVATE)
                .getInt("showlatmode_int", 1);
        mTvLat.setText(LatLonUtils.formatLat(lat, showlatmode));
        mTvLon.setText(LatLonUtils.formatLon(lon, showlatmode));
        mTvTime.setText(time);
    }
}
