// Stand-in for the marine chart renderer's MarineChartOptions (not served here): records display options.
package com.mapbox.mapboxsdk.marine;

public class MarineChartOptions {

    private float fontScale = 1f;

    public MarineChartOptions withFontScale(float fontScale) {
        this.fontScale = fontScale;
        return this;
    }

    public float getFontScale() {
        return fontScale;
    }
}
