/*
 * Holds the sea-area list of a route weather reply; the getter returns the stored list itself,
 * which is null until set.
 */
package com.caldalor.maplayer.Layer.bean.weatherRouter;

import java.util.List;

/**
 * The sea areas of a route weather reply.
 */
public class SeaBaseData {
    private List<SeaAreaDataItem> seaAreas;

    public List<SeaAreaDataItem> getSeaAreas() {
        return seaAreas;
    }

    public void setSeaAreas(List<SeaAreaDataItem> seaAreas) {
        this.seaAreas = seaAreas;
    }
}
