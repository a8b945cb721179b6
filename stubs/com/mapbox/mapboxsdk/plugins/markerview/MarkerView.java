// Stand-in for the marker-view plugin's MarkerView (not served here): an Android view pinned to a LatLng.
package com.mapbox.mapboxsdk.plugins.markerview;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.Projection;

public class MarkerView {

    private final View view;
    private LatLng latLng;
    @Nullable
    private Projection projection;

    public MarkerView(@NonNull LatLng latLng, @NonNull View view) {
        this.latLng = latLng;
        this.view = view;
    }

    public void setLatLng(@NonNull LatLng latLng) {
        this.latLng = latLng;
        update();
    }

    @NonNull
    public LatLng getLatLng() {
        return latLng;
    }

    @NonNull
    public View getView() {
        return view;
    }

    void setProjection(@Nullable Projection projection) {
        this.projection = projection;
    }

    /** Centres the view on the projected position. */
    void update() {
        // The plugin's MarkerView puts the view's top-left corner at the projected point; this
        // stub centres the view there instead.
        if (projection == null) return;
        PointF point = projection.toScreenLocation(latLng);
        view.setX(point.x - view.getMeasuredWidth() / 2f);
        view.setY(point.y - view.getMeasuredHeight() / 2f);
    }
}
