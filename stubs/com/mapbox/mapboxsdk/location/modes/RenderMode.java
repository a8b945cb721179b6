// Stand-in for the map renderer's location RenderMode constants (not served here).
package com.mapbox.mapboxsdk.location.modes;

public final class RenderMode {

    private RenderMode() {
    }

    public static final int NORMAL = 18;
    public static final int COMPASS = 4;
    public static final int GPS = 8;
}
