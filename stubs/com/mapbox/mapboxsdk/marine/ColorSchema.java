// Stand-in for the marine chart renderer's ColorSchema (not served here): chart colour palettes.
package com.mapbox.mapboxsdk.marine;

public enum ColorSchema {
    DAY,
    DUSK,
    NIGHT
}
