// Stand-in for the map renderer's TileSet (not served here): a tilejson version and tile URL templates.
package com.mapbox.mapboxsdk.style.sources;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class TileSet {

    private final String tilejson;
    private final String[] tiles;
    private String scheme;
    private Float minZoom;
    private Float maxZoom;

    public TileSet(@NonNull String tilejson, @NonNull String... tiles) {
        this.tilejson = tilejson;
        this.tiles = tiles;
    }

    public String getTilejson() {
        return tilejson;
    }

    public String[] getTiles() {
        return tiles;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getScheme() {
        return scheme;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    public String toString() {
        return "TileSet{tilejson=" + tilejson + ", tiles=" + Arrays.toString(tiles) + "}";
    }
}
