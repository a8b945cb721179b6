/*
 * Shows a map marker with a place name, a wind-force label and a wind-direction arrow, all
 * inflated from one layout in init, which every constructor calls before any update. updateDate
 * picks the first forecast entry whose time lies after now, or keeps the first entry when none
 * does. It writes that entry's wind level as text. It then takes the arrow image either from an
 * asset named by the entry's direction number or by rotating a bundled arrow through the angle
 * getWindDirection derives from a compass string.
 */
package com.caldalor.maplayer.Layer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldalor.architecture.utils.Log;
import com.caldalor.maplayer.Layer.bean.weatherRouter.WeatherDataItem;
import com.caldalor.maplayer.R;
import com.caldalor.maplayer.utils.ImageUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.List;

public class WeatherMarkerView extends LinearLayout {
    private View mView;
    private TextView mTvWind;
    private ImageView mIvWind;
    private TextView mTvName;
    private Context mContext;

    public WeatherMarkerView(Context context) {
        super(context);
        mContext=context;
        init();

    }

    public WeatherMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();
    }

    public WeatherMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        init();
    }

    public WeatherMarkerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext=context;
        init();
    }

    private void init() {
        // Passing this as root attaches the layout's views to this LinearLayout, so the
        // findViewById lookups below search inside it.
        mView=inflate(mContext, R.layout.basemap_wweather_marker_icon,this);
        mTvWind =mView.findViewById(R.id.tv_wind);
        mIvWind =mView.findViewById(R.id.iv_wind);

        mTvName =mView.findViewById(R.id.tv_name);

    }
    /**
     * The name is written before the null check, so a call with a null list still updates the
     * label while the wind views keep what they showed.
     */
    public void updateDate(List<WeatherDataItem.PlotData> datalist , String name){
        if (TextUtils.isEmpty(name)){
           name="";
        }
        mTvName.setText(name);
        if (datalist==null){
            return;
        }
        // This is the fallback entry: it stays the first item if every entry is null, undated,
        // unparsable or not later than now.
        WeatherDataItem.PlotData data = datalist.get(0);
        //匹配当前时间
        long currentTime = System.currentTimeMillis();
        // Forecast dates must parse under this pattern; a string that fails throws inside the
        // loop, is logged, and that entry is skipped.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (int i = 0; i < datalist.size(); i++) {
            WeatherDataItem.PlotData data1 = datalist.get(i);//当前的PlotData
            if (data1 == null||TextUtils.isEmpty(data1.getForecast_date()))
                continue;
            long forecast_time=0;
            try {

                forecast_time = sdf.parse(data1.getForecast_date()).getTime();
                // The test is strictly later than now, so an entry stamped with the current
                // minute, whose start has already passed, is not chosen; the break keeps the
                // earliest-listed future entry, not necessarily the nearest one.
                if (forecast_time>currentTime){
                    data=data1;
                    break;
                }
            } catch (Exception e) {
                Log.e("sMap","异常:"+e.getMessage());
            }

        }
        Bitmap bitmap=null;
        String direction_num = data.getWindLevelStr();
        if (!TextUtils.isEmpty(direction_num)){
            // When the level is empty the label is left as it was, not cleared.
            mTvWind.setText(direction_num+"级");
        }

        // A direction number takes priority: the arrow comes from a ready-made asset image, e.g.
        // "wind_direction/3.png" for "3", with no rotation applied.
        direction_num = data.getWindDirectionNum();
        if (direction_num!=null){
            InputStream inputStream = null;
            try {
                inputStream = mContext.getAssets().open("wind_direction/" + direction_num + ".png");
            } catch (IOException e) {
                Log.e("sMap","异常:"+e.getMessage());

            }

            Bitmap mBitmap = BitmapFactory.decodeStream(inputStream);
            bitmap=mBitmap;
        }else {
            // Without a number the bundled arrow is rotated instead; a null direction gives -1
            // degrees and any unlisted string gives 0.
            String direction = data.getWindDirection();
            int degree = getWindDirection(direction);
            bitmap = ImageUtils.rotaingImageViewNoRecycl(degree, BitmapFactory.decodeResource(mContext.getResources(),R.drawable.weather_wind_arrow));

        }
        mIvWind.setImageBitmap(bitmap);

    }

    /**
     * @param direction 风向
     * @return 风向箭头的旋转角度，风向为空时返回-1
     */
    private int getWindDirection(String direction) {
        // Strings no case matches, such as lower-case "n" or "NNE", keep this 0, the same angle as
        // "S".
        int degree = 0;
        if (direction==null){
            return -1;
        }
        // Each angle is the compass bearing of the named direction plus 180, taken mod 360: N
        // gives 180, E 270, S 0, SW 45. Reversed pairs such as EN map to the same angle as NE.
        switch (direction){
            case "N":degree=180;break;
            case "NE":degree=225;break;
            case "NW":degree=135;break;
            case "S":degree=0;break;
            case "SE":degree=315;break;
            case "SW":degree=45;break;
            case "E":degree=270;break;
            case "W":degree=90;break;

            case "EN":degree=225;break;
            case "ES":degree=315;break;
            case "WN":degree=135;break;
            case "WS":degree=45;break;

        }
        return degree;
    }
}
