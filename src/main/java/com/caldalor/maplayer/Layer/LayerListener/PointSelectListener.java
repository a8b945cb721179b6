/*
 * Callback for a map selection that delivers either a ship entry or a geographic point.
 */
package com.caldalor.maplayer.Layer.LayerListener;

import com.caldalor.basemap.bean.SimpleShipEntry;
import com.mapbox.mapboxsdk.geometry.LatLng;

public interface PointSelectListener {

    void onShipChange(SimpleShipEntry simpleShip);
    void onPointChange(LatLng position);

}
