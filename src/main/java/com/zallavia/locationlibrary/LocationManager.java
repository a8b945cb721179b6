/*
 * Keeps one eagerly created instance that owns the platform location registrations, the
 * orientation sensor and the GNSS status callback. requestLocation registers all three and seeds
 * lastLocation from last known fixes. removeLocation undoes them and clears the requesting flag,
 * and destoryLocation also drops the listener. Fixes arrive on the main looper in
 * onLocationChanged, which prefers recent GPS fixes over network ones before storing and
 * forwarding them. Sensor and satellite callbacks pass through unchanged. Start and stop are
 * synchronized, while the callbacks and getLastLocation read the fields without locking.
 */
package com.zallavia.locationlibrary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;

import com.caldalor.architecture.utils.Log;

/**
 * Process-wide source of the own position, heading and satellite status. Fixes come from the
 * platform's GPS and network providers, the heading from SensorUtils; both go to the one listener
 * set with setOnLocationListener (LocationService, which republishes them on LiveDataBus).
 */
public class LocationManager implements LocationListener, SensorUtils.OnMySensorChangedListener {

    private static final String TAG = "LocationManager";

    /**
     * LiveDataBus keys and broadcast action for fixes (Location), heading (Float in degrees) and
     * satellite status (GnssStatus).
     */
    public static final String LOCATION_ACTION = "com.zallavia.locationlibrary.LOCATION_ACTION";
    public static final String SENSOE_ACTION = "com.zallavia.locationlibrary.SENSOR_ACTION";
    public static final String SatelliteStatusChanged_ACTION = "com.zallavia.locationlibrary.SATELLITE_STATUS_CHANGED_ACTION";

    /**
     * Message.what of the messages LocationReceive hands on.
     */
    public static final int LOCATION_CODE = 1001;

    /**
     * A fix at most every second and no distance threshold, so updates are driven by time only.
     */
    private static final long MIN_TIME_MS = 1000;
    private static final float MIN_DISTANCE_M = 0f;
    // A network fix is used only when no GPS fix came within this time
    private static final long GPS_PREFERRED_MS = 10 * 1000;

    /**
     * Created when the class loads; the private constructor leaves this as the only instance.
     */
    private static final LocationManager INSTANCE = new LocationManager();

    private android.location.LocationManager systemManager;
    private SensorUtils sensorUtils;
    /**
     * Held as Object and cast back to GnssStatus.Callback when unregistering; it is non-null only
     * while a registration succeeded.
     */
    private Object gnssCallback;
    private OnLocationListener onLocationListener;
    // Fixes are kept as AMapLocation (a Location), the type the map screens read
    private AMapLocation lastLocation;
    /**
     * True between requestLocation and removeLocation, also when only the heading runs for lack of
     * permission.
     */
    private boolean requesting;

    public interface OnLocationListener {
        void onSuccess(Location location);

        void onSensorChange(float degree);

        void onSatelliteStatusChanged(GnssStatus gnssStatus);
    }

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    private LocationManager() {
    }

    /**
     * Replaces any previous listener, so only one receives callbacks; a null listener silences
     * them all.
     */
    public void setOnLocationListener(OnLocationListener listener) {
        this.onLocationListener = listener;
    }

    /**
     * Starts location, heading and satellite updates; a second call while running does nothing.
     * Without a location permission only the heading is started.
     */
    @SuppressLint("MissingPermission")
    public synchronized void requestLocation(Context context) {
        // The stored services and SensorUtils are tied to the application context when there is
        // one.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (requesting) {
            return;
        }
        // The services of the context that starts the updates; removeLocation stops the same ones
        systemManager = (android.location.LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        sensorUtils = new SensorUtils(appContext, this);
        // Set before the permission check, so a call without permission still counts as running,
        // and a later call returns early until removeLocation clears the flag.
        requesting = true;
        if (hasOrientationSensor(appContext)) {
            sensorUtils.registerSensor();
        }
        if (systemManager == null || !hasLocationPermission(appContext)) {
            Log.e(TAG, "no location permission, position updates not started");
            return;
        }
        // Every GPS and network provider is registered, and other providers such as passive are
        // ignored.
        for (String provider : systemManager.getAllProviders()) {
            if (android.location.LocationManager.GPS_PROVIDER.equals(provider)
                    || android.location.LocationManager.NETWORK_PROVIDER.equals(provider)) {
                systemManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
                Location known = systemManager.getLastKnownLocation(provider);
                // The newest last known fix wins: a GPS fix at time 100 and a network one at 200
                // keep the network one. lastLocation survives removeLocation, so a stored fix
                // newer than both is kept.
                if (known != null && (lastLocation == null || known.getTime() > lastLocation.getTime())) {
                    lastLocation = new AMapLocation(known);
                }
            }
        }
        // Reached only with location permission.
        registerGnssStatus();
    }

    /**
     * Stops the updates; the listener stays set, so requestLocation can start them again.
     */
    public synchronized void removeLocation() {
        // These guards cover a call made before any requestLocation.
        if (systemManager != null) {
            systemManager.removeUpdates(this);
            unregisterGnssStatus();
        }
        if (sensorUtils != null) {
            sensorUtils.unRegisterSensor();
        }
        requesting = false;
    }

    /**
     * Stops the updates and drops the listener.
     */
    public synchronized void destoryLocation() {
        removeLocation();
        onLocationListener = null;
    }

    /**
     * The latest fix, or the platform's last known one before any arrived; null when there is none.
     */
    public AMapLocation getLastLocation() {
        // Not cleared by removeLocation, so after stopping this still returns the last fix.
        return lastLocation;
    }

    /**
     * Checks only that GPS hardware exists, not whether the provider is enabled or permitted.
     */
    public boolean hasGps(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

    /**
     * True when the orientation sensor SensorUtils reads is present.
     */
    public boolean hasOrientationSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) != null;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location == null) {
            return;
        }
        // A network fix is dropped when the stored fix came from GPS and the network fix is less
        // than 10 s newer. With GPS at 1000 ms, a network fix at 9000 ms is dropped and one at
        // 12000 ms replaces it. A network fix older than the stored GPS one gives a negative
        // difference and is dropped too.
        if (android.location.LocationManager.NETWORK_PROVIDER.equals(location.getProvider())
                && lastLocation != null
                && android.location.LocationManager.GPS_PROVIDER.equals(lastLocation.getProvider())
                && location.getTime() - lastLocation.getTime() < GPS_PREFERRED_MS) {
            return;
        }
        // Each kept fix is wrapped in a new AMapLocation, and the listener gets the same object
        // that getLastLocation returns.
        lastLocation = new AMapLocation(location);
        if (onLocationListener != null) {
            onLocationListener.onSuccess(lastLocation);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void sensorChanged(float degress) {
        if (onLocationListener != null) {
            onLocationListener.onSensorChange(degress);
        }
    }

    private static boolean hasLocationPermission(Context context) {
        // Either fine or coarse permission is enough to start position updates.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    private void registerGnssStatus() {
        // GnssStatus.Callback needs API 24 (N), so older devices send no satellite status. A
        // non-null gnssCallback means one is already registered, so repeated starts do not stack
        // callbacks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || gnssCallback != null) {
            return;
        }
        GnssStatus.Callback callback = new GnssStatus.Callback() {
            @Override
            public void onSatelliteStatusChanged(GnssStatus status) {
                if (onLocationListener != null) {
                    onLocationListener.onSatelliteStatusChanged(status);
                }
            }
        };
        // The callback is kept only when registration succeeded, so unregisterGnssStatus never
        // removes one that was not added.
        if (systemManager.registerGnssStatusCallback(callback)) {
            gnssCallback = callback;
        }
    }

    private void unregisterGnssStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && gnssCallback != null) {
            systemManager.unregisterGnssStatusCallback((GnssStatus.Callback) gnssCallback);
            gnssCallback = null;
        }
    }
}
