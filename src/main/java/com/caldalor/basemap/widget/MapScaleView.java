/*
 * Draws a map scale bar. bindMap reads metres per pixel at the camera target's latitude, and
 * update picks the largest round length that fits the view's inner width, turning it back into a
 * pixel width and a label. onDraw then paints the bar with end ticks and the label above it. The
 * view holds no map listener, so bindMap must be called again after each camera change, and
 * nothing is drawn until one update succeeds.
 */
package com.caldalor.basemap.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * 地图比例尺：按地图中心纬度的每像素米数，画一段整数长度（1、2、5 × 10ⁿ 米）的标尺和文字
 */
public class MapScaleView extends View {

    /**
     * Fallback width in dp, used while the view has no laid-out width yet.
     */
    private static final float DEFAULT_MAX_WIDTH_DP = 100;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp; every fixed size below is scaled by it.
     */
    private final float density;

    private float scaleWidth;
    private String scaleText = "";

    public MapScaleView(Context context) {
        this(context, null);
    }

    public MapScaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(12 * density);
    }

    /**
     * Recomputes the bar for the map's current camera and redraws.
     */
    public void bindMap(MapboxMap map) {
        if (map == null) return;
        double metersPerPixel = map.getProjection()
                .getMetersPerPixelAtLatitude(map.getCameraPosition().target.getLatitude());
        update(metersPerPixel);
    }

    private void update(double metersPerPixel) {
        // Non-positive, NaN and infinite scales return early and keep the previous bar and label.
        if (metersPerPixel <= 0 || Double.isNaN(metersPerPixel) || Double.isInfinite(metersPerPixel)) return;
        float maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before layout getWidth() is 0, so the bar is sized against 100 dp instead.
        if (maxWidth <= 0) {
            maxWidth = DEFAULT_MAX_WIDTH_DP * density;
        }
        // At 300 px and 10 m/px, maxMeters is 3000; niceLength gives 2000, so scaleWidth is 200 px
        // and the label is "2 km".
        double maxMeters = maxWidth * metersPerPixel;
        double meters = niceLength(maxMeters);
        scaleWidth = (float) (meters / metersPerPixel);
        scaleText = meters >= 1000 ? format(meters / 1000) + " km" : format(meters) + " m";
        invalidate();
    }

    /** Largest 1, 2 or 5 × 10ⁿ not above the given length. */
    private static double niceLength(double max) {
        // For 3000: log10 is about 3.48, magnitude 1000, leading 3, step 2, result 2000; for 950:
        // magnitude 100, leading 9.5, result 500.
        double magnitude = Math.pow(10, Math.floor(Math.log10(max)));
        double leading = max / magnitude;
        double step = leading >= 5 ? 5 : leading >= 2 ? 2 : 1;
        return step * magnitude;
    }

    private static String format(double value) {
        // Whole values print without a decimal point ("2", not "2.0"); round lengths of 1000 m or
        // more are whole kilometres, so only sub-metre values such as 0.5 keep a fraction.
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    public String getScaleText() {
        return scaleText;
    }

    public float getScaleWidth() {
        return scaleWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scaleWidth <= 0) return;
        float left = getPaddingLeft();
        // The bar's baseline is lifted by the stroke width so the line is not clipped at the
        // bottom edge.
        float bottom = getHeight() - getPaddingBottom() - linePaint.getStrokeWidth();
        float tick = 4 * density;
        canvas.drawLine(left, bottom, left + scaleWidth, bottom, linePaint);
        canvas.drawLine(left, bottom - tick, left, bottom, linePaint);
        canvas.drawLine(left + scaleWidth, bottom - tick, left + scaleWidth, bottom, linePaint);
        // The text baseline sits 2 dp above the tick tops.
        canvas.drawText(scaleText, left, bottom - tick - 2 * density, textPaint);
    }
}
