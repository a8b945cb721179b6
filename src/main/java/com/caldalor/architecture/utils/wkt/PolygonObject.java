/*
 * Holds the rings that WKT reads from POLYGON or MULTIPOLYGON text, through the package-private
 * constructor; the list is stored as given.
 */
package com.caldalor.architecture.utils.wkt;

import java.util.List;

/**
 * A polygon in JSON geometry form: each ring is a list of {x, y} pairs, the outer ring first.
 */
public class PolygonObject {

    /**
     * For MULTIPOLYGON input the rings of all member polygons sit here in one flat list, so
     * nothing marks where one polygon ends and the next begins.
     */
    private final List<List<Double[]>> rings;
    /** Spatial reference id the coordinates are given in. */
    private final int wkid;

    PolygonObject(List<List<Double[]>> rings, int wkid) {
        this.rings = rings;
        this.wkid = wkid;
    }

    public List<List<Double[]>> getRings() {
        return rings;
    }
}
