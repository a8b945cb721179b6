// Stand-in for MPAndroidChart's Entry (not served here): one chart value at position x. The tide
// screens draw their chart with the app's own TideChartView and only name this type in the
// selection callback.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
