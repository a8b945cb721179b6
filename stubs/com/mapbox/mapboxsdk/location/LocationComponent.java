// Stand-in for the map renderer's LocationComponent (not served here): keeps camera and render modes.
package com.mapbox.mapboxsdk.location;

import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;

public final class LocationComponent {

    private int cameraMode = CameraMode.NONE;
    private int renderMode = RenderMode.NORMAL;

    /**
     * Unlike the Mapbox SDK, this never requires the component to be activated first.
     */
    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }
}
