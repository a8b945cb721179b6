/*
 * Static helpers for views and screen measures. Layout direction and inflation use the app context
 * from Utils.getApp(), while the pixel conversions read display metrics from the context passed
 * in.
 */
package com.blankj.utilcode.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * The app's copy of the utilities' ViewUtils, with the size conversions its screens use. It
 * replaces the served class, so it keeps the members the served UtilsBridge calls.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static boolean isLayoutRtl() {
        return Utils.getApp().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static View layoutId2View(int layoutId) {
        // With a null parent, the layout params of the XML root are not applied.
        return LayoutInflater.from(Utils.getApp()).inflate(layoutId, null);
    }

    public static int dpToPx(double dp, Context context) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5, giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static float spToPx(float sp, float scaledDensity) {
        // No rounding here, and the caller supplies the scaled density.
        return sp * scaledDensity;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
