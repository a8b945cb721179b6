// Stand-in for the map renderer's layer Property constants (not served here).
package com.mapbox.mapboxsdk.style.layers;

public final class Property {

    private Property() {
    }

    public static final String VISIBLE = "visible";
    public static final String NONE = "none";
    public static final String VISIBILITY_VISIBLE = VISIBLE;
    public static final String VISIBILITY_NONE = NONE;

    public static final String ANCHOR_BOTTOM = "bottom";

    public static final String ICON_ANCHOR_CENTER = "center";
    public static final String TEXT_ANCHOR_CENTER = "center";

    public static final String LINE_CAP_ROUND = "round";
    public static final String LINE_JOIN_ROUND = "round";
}
