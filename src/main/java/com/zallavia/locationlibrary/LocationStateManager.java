/*
 * Process-wide singleton that binds LocationService through a stored Context. init must run before
 * connection or unBind, because both use that context. The ServiceConnection callbacks keep
 * locationService set while bound and null after a disconnect.
 */
package com.zallavia.locationlibrary;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class LocationStateManager {

    private static final LocationStateManager S_MANAGER = new LocationStateManager();
    private Context context;

    public static LocationStateManager getInstance() {
        return S_MANAGER;
    }

    public void init(Context con) {
        context = con;
    }

    private LocationService locationService;
    private ServiceConnection sc = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            locationService = ((LocationService.MyBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            locationService = null;
        }

    };


    public void connection() {
        Intent intent = new Intent(context, LocationService.class);
        context.bindService(intent, sc, Context.BIND_AUTO_CREATE);
        // bindService is asynchronous, so on the first call locationService is still null here and
        // requests start from the service's onBind. Only when an earlier binding has already
        // connected are requests restarted directly.
        if(locationService!=null){
            locationService.startRequestLocation();
        }
    }


    public void unBind() {
        // Unbinding happens only when a service reference is held; a bind that has not yet
        // connected is left as is.
        if(locationService!=null){
            context.unbindService(sc);
            locationService = null;
        }
    }


    private LocationStateManager() {
    }


}
