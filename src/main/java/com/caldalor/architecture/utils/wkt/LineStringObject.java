/*
 * Immutable holder that WKT fills through the package-private constructor; the path list is stored
 * exactly as passed and is not copied.
 */
package com.caldalor.architecture.utils.wkt;

import java.util.List;

/**
 * A line in JSON geometry form: each path is a list of {x, y} pairs.
 */
public class LineStringObject {

    /**
     * Each Double[] is {x, y}; LINESTRING text yields a single path.
     */
    private final List<List<Double[]>> paths;
    /** Spatial reference id the coordinates are given in. */
    private final int wkid;

    LineStringObject(List<List<Double[]>> paths, int wkid) {
        this.paths = paths;
        this.wkid = wkid;
    }

    public List<List<Double[]>> getPaths() {
        return paths;
    }
}
