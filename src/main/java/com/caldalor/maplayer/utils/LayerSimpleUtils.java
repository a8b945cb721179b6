/*
 * Static helpers that turn map data into display text: the bearing between two LatLng points
 * becomes a zero-padded degree string, their distance becomes nautical miles with one decimal, and
 * a timestamp becomes a date string.
 */
package com.caldalor.maplayer.utils;

import android.content.Context;

import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.utils.MapUtil;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LayerSimpleUtils {

    /**
     * Returns true for null and for strings that are empty after trimming, such as "  ".
     */
    public static boolean isEmpty(String str){
        //判空
        if(str == null){
            return true;
        }
        //去左右空格
        str = str.trim();

        if(str.length() <= 0){
            return true;
        }
        return false;
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds non-negative values to the nearest pixel: 10 dp at
        // density 2.75 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getTextAngle(LatLng startLatLng, LatLng targetLatLng){

        double angle = MapUtil.getBearingBetweenTwoPoint(startLatLng.getLatitude(), startLatLng.getLongitude(), targetLatLng.getLatitude(), targetLatLng.getLongitude());

        // round result up to one decimal place
        angle = BigDecimal.valueOf(Float.isNaN((float) angle) || Float.isInfinite((float) angle) ? 0.00f : (float) angle)
                .setScale(1, BigDecimal.ROUND_CEILING)
                .doubleValue();
        Log.d("angle",""+angle);
        // normalize angle to interval 0° to 360°
        if (angle < 0) {
            angle += 360;
        }

        String ret = "";
        // The integer part is padded to three digits, so 7.3 prints "007.3°".
        int intAngle = (int)(angle);
        DecimalFormat df0 = new DecimalFormat("000");
        ret += df0.format(intAngle);

        DecimalFormat df = new DecimalFormat(".0");
        df.setRoundingMode(RoundingMode.HALF_UP);
        ret += df.format(angle - intAngle);

        ret += "°";
        return ret;
    }

    public static String getTextDis(LatLng startLatLng, LatLng targetLatLng){

        double lineDis = MapUtil.getDistBetweenTwoPoint(startLatLng.getLatitude(), startLatLng.getLongitude(), targetLatLng.getLatitude(), targetLatLng.getLongitude());
        // metres to nautical miles
        lineDis = lineDis / 1852.0;

        // round result to one decimal place
        lineDis = Double.isNaN(lineDis) ? 0.00 : BigDecimal.valueOf(lineDis)
                .setScale(1, BigDecimal.ROUND_HALF_UP)
                .doubleValue();

        String ret = "";
        int column = (int)lineDis;
        ret += column;

        DecimalFormat df = new DecimalFormat(".0");
        ret += df.format(lineDis - column);
        return ret;
    }

    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);//将时间戳转化为date类型
        // Formats with the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }
}
