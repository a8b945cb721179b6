// Stand-in for the map renderer's RasterSource (not served here): a raster tile source.
package com.mapbox.mapboxsdk.style.sources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RasterSource extends Source {

    public static final int DEFAULT_TILE_SIZE = 512;

    @Nullable
    private final TileSet tileSet;
    @Nullable
    private final String url;
    private final int tileSize;

    public RasterSource(@NonNull String id, @NonNull String uri) {
        this(id, uri, DEFAULT_TILE_SIZE);
    }

    public RasterSource(@NonNull String id, @NonNull String uri, int tileSize) {
        super(id);
        this.url = uri;
        this.tileSet = null;
        this.tileSize = tileSize;
    }

    public RasterSource(@NonNull String id, @NonNull TileSet tileSet) {
        this(id, tileSet, DEFAULT_TILE_SIZE);
    }

    public RasterSource(@NonNull String id, @NonNull TileSet tileSet, int tileSize) {
        super(id);
        this.url = null;
        this.tileSet = tileSet;
        this.tileSize = tileSize;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @Nullable
    public TileSet getTileSet() {
        return tileSet;
    }

    public int getTileSize() {
        return tileSize;
    }
}
