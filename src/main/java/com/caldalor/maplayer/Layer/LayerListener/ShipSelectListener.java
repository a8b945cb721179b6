/*
 * Callback that receives the ship chosen when a ship selection changes.
 */
package com.caldalor.maplayer.Layer.LayerListener;

import com.caldalor.basemap.bean.AisShip;

public interface ShipSelectListener {
    void onShipChange(AisShip selectShip);
}
