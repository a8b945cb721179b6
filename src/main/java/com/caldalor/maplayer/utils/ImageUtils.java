/*
 * Holds one static helper that rotates a bitmap through a Matrix.
 */
package com.caldalor.maplayer.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers for map markers.
 */
public class ImageUtils {

    /**
     * Returns a copy of bitmap rotated clockwise by angle degrees. The source bitmap is kept (not
     * recycled), so it can be reused; a null source gives null.
     */
    public static Bitmap rotaingImageViewNoRecycl(int angle, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // createBitmap sizes the result to the rotated bounds, so a 40x20 bitmap turned 90 degrees
        // comes back 20x40; filter true smooths the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
