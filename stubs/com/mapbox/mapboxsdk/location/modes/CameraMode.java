// Stand-in for the map renderer's location CameraMode constants (not served here).
package com.mapbox.mapboxsdk.location.modes;

public final class CameraMode {

    private CameraMode() {
    }

    public static final int NONE = 8;
    public static final int NONE_COMPASS = 16;
    public static final int NONE_GPS = 22;
    public static final int TRACKING = 24;
    public static final int TRACKING_COMPASS = 32;
    public static final int TRACKING_GPS = 34;
    public static final int TRACKING_GPS_NORTH = 36;
}
