/*
 * Draws a fixed 20-by-70 pixel ship shape: a line from the top center down to (10, 22), where the
 * hull's point sits, then shoulders at y 38 and a flat base at y 70. The hull is filled with the
 * given color and outlined in black. Points use absolute coordinates from the canvas origin, not
 * getBounds(), and the intrinsic size reports the same 20 by 70.
 */
package com.caldalor.maplayer.Layer.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class NormalShipDrawable extends Drawable {
    private int wigth = 20;
    private int height = 70;
    /**
     * The three scale values split the height, placing points at 7/22 and 12/22 of it.
     */
    private int scale1=7;
    private int scale2=5;
    private int scale3=10;
    private int scaleAll;
    private Paint paint, strokePaint;
    private String color;

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
     * construction fails for such a color.
     */
    public NormalShipDrawable(String color) {
        this.color=color;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));
        paint.setStrokeWidth(1);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(1);
    }

    @Override
    public void draw(Canvas canvas) {
        // With integer math, 70*7/22 is 22 and 70*12/22 is 38.
        scaleAll=(scale1+scale2+scale3);

        Path path = new Path();
        path.moveTo((wigth / 2), 0);

        path.lineTo(wigth / 2, height * scale1/scaleAll);
        path.lineTo(0, height * (scale1+scale2)/scaleAll);
        path.lineTo(0, height);
        path.lineTo(wigth, height);
        path.lineTo(wigth, height * (scale1+scale2)/scaleAll);
        path.lineTo(wigth / 2, height * scale1/scaleAll);

        path.moveTo((wigth / 2), 0);
        path.close();

        canvas.drawPath(path, paint);
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getIntrinsicWidth() {
        return wigth;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
