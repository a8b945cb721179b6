/*
 * Compass helper that registers for the orientation sensor and passes its first value, the azimuth
 * in degrees, to a listener, throttled to one call per 600 ms. registerSensor and unRegisterSensor
 * bracket the listening. updateOrientationAngles computes an azimuth from the stored accelerometer
 * and magnetometer arrays through a rotation matrix and reports it to the same listener without
 * throttling.
 */
package com.zallavia.locationlibrary;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.caldalor.architecture.utils.Log;

public class SensorUtils implements SensorEventListener {

    private SensorManager sensorManager;
    private float azimuth; // 方向角度
    private final float[] accelerometerReading = new float[3];
    private final float[] magnetometerReading = new float[3];
    private final float[] rotationMatrix = new float[9];
    /**
     * Offset in degrees added to the computed azimuth before it is wrapped into 0 to 360.
     */
    private float azimuthFix = 0f; // 矫正
    private static final int TIME_INTERVAL = 600;
    private long flagTime = 0;
    private OnMySensorChangedListener mListener;

    public SensorUtils(Context context, OnMySensorChangedListener listener) {
        mListener = listener;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void registerSensor() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void unRegisterSensor() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ORIENTATION)
            return;
        // Throttle example: with flagTime 0, an event at 1000 ms passes and sets flagTime to 1000.
        // One at 1500 ms (difference 500) is dropped, and one at 1700 ms (difference 700) passes.
        if (mListener != null && (System.currentTimeMillis() - flagTime) > TIME_INTERVAL) {
            flagTime = System.currentTimeMillis();
            mListener.sensorChanged(event.values[0]);
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Accuracy changes are only logged; they do not change the readings.
        if (accuracy >= SensorManager.SENSOR_STATUS_ACCURACY_HIGH) {
            Log.e("Compass", " 不需要校验");
        } else {
            Log.e("Compass", " 需要校准 ");
        }
    }

    public void updateOrientationAngles() {

        // Update rotation matrix, which is needed to update orientation angles.
        if (!SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerReading,
                magnetometerReading))
            return;
        // "rotationMatrix" now has up-to-date information.
        float[] orientationAngles = new float[3];
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        // "orientationAngles" now has up-to-date information.
        azimuth = ((float) Math.toDegrees(orientationAngles[0])
                + azimuthFix + 360f) % 360f;
        if (mListener != null) {
            mListener.sensorChanged(azimuth);
        }

    }

    public interface OnMySensorChangedListener {
        void sensorChanged(float degress);
    }

}
