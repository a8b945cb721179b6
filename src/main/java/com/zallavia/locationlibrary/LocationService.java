/*
 * Bound service that starts location requests when a client binds and relays each LocationManager
 * callback to a LiveDataBus channel. A location fix, a heading degree and a GNSS status each go to
 * the channel keyed by the matching LocationManager constant. Clients reach the instance through
 * MyBinder.getService. startRequestLocation restarts requests, stopService removes them, and
 * onDestroy calls destoryLocation.
 */
package com.zallavia.locationlibrary;

import android.app.Service;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;

import com.caldalor.architecture.domain.LiveDataBus;

public class LocationService extends Service implements LocationManager.OnLocationListener {

    private static final String TAG = LocationService.class.getSimpleName();
    /**
     * Returned by every onBind. The client casts it to MyBinder and calls getService, so binding
     * yields the service object only when client and service share a process.
     */
    public final MyBinder sBinder = new MyBinder();

    public class MyBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind starts location requests and registers this service as the listener, so the
        // callbacks below begin posting to the bus.
        LocationManager.getInstance().requestLocation(this);
        LocationManager.getInstance().setOnLocationListener(this);
        return sBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onSuccess(Location location) {
        LiveDataBus.get(LocationManager.LOCATION_ACTION).post(location);
    }

    @Override
    public void onSensorChange(float degree) {
        LiveDataBus.get(LocationManager.SENSOE_ACTION).post(degree);

    }

    @Override
    public void onSatelliteStatusChanged(GnssStatus gnssStatus) {
        LiveDataBus.get(LocationManager.SatelliteStatusChanged_ACTION).post(gnssStatus);
    }

    @Override
    public boolean stopService(Intent name) {
        LocationManager.getInstance().removeLocation();
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        LocationManager.getInstance().destoryLocation();
        super.onDestroy();

    }

    /**
     * 重新开启定位， 在定位关闭的时候在开启~
     */
    public void startRequestLocation() {
        LocationManager.getInstance().requestLocation(this);
    }

}
