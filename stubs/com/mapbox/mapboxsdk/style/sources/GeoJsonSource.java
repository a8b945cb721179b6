// Stand-in for the map renderer's GeoJsonSource (not served here): keeps the GeoJSON it is given as
// a FeatureCollection; querySourceFeatures(null) reads it back.
package com.mapbox.mapboxsdk.style.sources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoJsonSource extends Source {

    private final GeoJsonOptions options;
    private FeatureCollection featureCollection = FeatureCollection.fromFeatures(new ArrayList<>());
    @Nullable
    private String uri;

    public GeoJsonSource(@NonNull String id) {
        this(id, (GeoJsonOptions) null);
    }

    public GeoJsonSource(@NonNull String id, @Nullable GeoJsonOptions options) {
        super(id);
        this.options = options != null ? options : new GeoJsonOptions();
    }

    public GeoJsonSource(@NonNull String id, @Nullable String geoJson) {
        this(id, geoJson, null);
    }

    public GeoJsonSource(@NonNull String id, @Nullable String geoJson, @Nullable GeoJsonOptions options) {
        this(id, options);
        if (geoJson != null) setGeoJson(geoJson);
    }

    public GeoJsonSource(@NonNull String id, @NonNull URI uri) {
        this(id, (GeoJsonOptions) null);
        setUri(uri);
    }

    public GeoJsonSource(@NonNull String id, @Nullable FeatureCollection features) {
        this(id, features, null);
    }

    public GeoJsonSource(@NonNull String id, @Nullable FeatureCollection features, @Nullable GeoJsonOptions options) {
        this(id, options);
        if (features != null) setGeoJson(features);
    }

    public GeoJsonSource(@NonNull String id, @Nullable Feature feature) {
        this(id, feature, null);
    }

    public GeoJsonSource(@NonNull String id, @Nullable Feature feature, @Nullable GeoJsonOptions options) {
        this(id, options);
        if (feature != null) setGeoJson(feature);
    }

    public GeoJsonSource(@NonNull String id, @Nullable Geometry geometry) {
        this(id, geometry, null);
    }

    public GeoJsonSource(@NonNull String id, @Nullable Geometry geometry, @Nullable GeoJsonOptions options) {
        this(id, options);
        if (geometry != null) setGeoJson(geometry);
    }

    public void setGeoJson(@Nullable FeatureCollection features) {
        List<Feature> list = features != null && features.features() != null ? features.features() : new ArrayList<>();
        featureCollection = FeatureCollection.fromFeatures(new ArrayList<>(list));
    }

    public void setGeoJson(@NonNull Feature feature) {
        featureCollection = FeatureCollection.fromFeature(feature);
    }

    public void setGeoJson(@NonNull Geometry geometry) {
        featureCollection = FeatureCollection.fromFeature(Feature.fromGeometry(geometry));
    }

    /** Accepts a FeatureCollection, a Feature or a bare geometry. */
    public void setGeoJson(@NonNull String json) {
        String type = com.google.gson.JsonParser.parseString(json).getAsJsonObject().get("type").getAsString();
        if ("FeatureCollection".equals(type)) {
            setGeoJson(FeatureCollection.fromJson(json));
        } else if ("Feature".equals(type)) {
            setGeoJson(Feature.fromJson(json));
        } else {
            setGeoJson(FeatureCollection.fromJson("{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\",\"geometry\":"
                    + json + ",\"properties\":{}}]}"));
        }
    }

    /**
     * Only records the address. Nothing is fetched, and the features already held are kept. The
     * real GeoJsonSource loads its GeoJSON from this URL, and that replaces the data it shows.
     */
    public void setUri(@NonNull URI uri) {
        this.uri = uri.toString();
    }

    public void setUrl(@NonNull String url) {
        this.uri = url;
    }

    @Nullable
    public String getUri() {
        return uri;
    }

    @NonNull
    public GeoJsonOptions getOptions() {
        return options;
    }

    /** All features when the filter is null; filters are not evaluated by this stand-in. */
    @NonNull
    public List<Feature> querySourceFeatures(@Nullable Expression filter) {
        if (filter != null) {
            throw new UnsupportedOperationException("filter expressions are not evaluated by the stand-in renderer");
        }
        List<Feature> features = featureCollection.features();
        return features == null ? new ArrayList<>() : Collections.unmodifiableList(features);
    }
}
