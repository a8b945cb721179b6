/*
 * Stateless helper that turns dp into whole pixels using the display density of the given context.
 */
package com.zallavia.seaonlie.util;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels for the current screen.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 1.5, 15dp gives 22.5
        // + 0.5 = 23 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
