// Stand-in for the latitude/longitude grid plugin's GridsOptions (not served here): records the grid's look.
package com.reborn.grids;

import android.content.Context;
import android.graphics.Color;

public class GridsOptions {

    private final Context context;
    private int refreshInterval;
    private float textSize = 12;
    private int textColor = Color.BLACK;
    private int lineColor = Color.GRAY;
    private float lineWidth = 1f;
    private boolean lngTextTop = true;

    public GridsOptions(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public GridsOptions setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
        return this;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public GridsOptions setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public float getTextSize() {
        return textSize;
    }

    public GridsOptions setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public GridsOptions setLineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public int getLineColor() {
        return lineColor;
    }

    public GridsOptions setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Whether longitude labels sit at the top (else the bottom) of the map. */
    public GridsOptions setLngTextTop(boolean lngTextTop) {
        this.lngTextTop = lngTextTop;
        return this;
    }

    public boolean isLngTextTop() {
        return lngTextTop;
    }
}
