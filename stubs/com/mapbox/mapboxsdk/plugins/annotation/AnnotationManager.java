// Stand-in for the annotation plugin's AnnotationManager (not served here): keeps the annotations,
// mirrors them into its own GeoJSON source and layer in the style, and dispatches clicks, long
// clicks and drags that land on them (found through MapboxMap.queryRenderedFeatures on its layer).
package com.mapbox.mapboxsdk.plugins.annotation;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.collection.LongSparseArray;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AnnotationManager<T extends Annotation<?>, S extends Options<T>> {

    private static final String IS_DRAGGABLE = "is-draggable";
    private static long managerCount = 0;

    protected final MapView mapView;
    protected final MapboxMap mapboxMap;
    protected Style style;
    protected final LongSparseArray<T> annotations = new LongSparseArray<>();
    private long currentId = 0;

    private final String layerId;
    private final GeoJsonSource geoJsonSource;
    protected final Layer layer;

    private final MapboxMap.OnMapClickListener mapClickListener = this::onMapClick;
    private final MapboxMap.OnMapLongClickListener mapLongClickListener = this::onMapLongClick;
    private final MapboxMap.AnnotationDragHandler dragHandler = new MapboxMap.AnnotationDragHandler() {
        @Override
        public boolean onDragBegin(@NonNull PointF screenPoint) {
            return startDrag(screenPoint);
        }

        @Override
        public void onDrag(@NonNull PointF screenPoint) {
            drag(screenPoint);
        }

        @Override
        public void onDragEnd() {
            endDrag();
        }
    };

    @Nullable
    private T dragged;
    private Geometry dragStartGeometry;
    private PointF dragStartPoint;

    @UiThread
    protected AnnotationManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style,
                                @NonNull String type, @Nullable String belowLayerId,
                                @Nullable GeoJsonOptions geoJsonOptions) {
        if (!style.isFullyLoaded()) {
            throw new RuntimeException("The style has to be non-null and fully loaded.");
        }
        this.mapView = mapView;
        this.mapboxMap = mapboxMap;
        this.style = style;
        long index = managerCount++;
        String sourceId = "mapbox-android-" + type + "-source-" + index;
        layerId = "mapbox-android-" + type + "-layer-" + index;
        geoJsonSource = new GeoJsonSource(sourceId, geoJsonOptions);
        layer = createLayer(layerId, sourceId);
        style.addSource(geoJsonSource);
        if (belowLayerId == null) {
            style.addLayer(layer);
        } else {
            style.addLayerBelow(layer, belowLayerId);
        }
        // This stub adds its source and layer to the given style only once, unlike the plugin,
        // which also listens for a new style to finish loading and then re-adds its source and
        // layer to that style.
        mapboxMap.addOnMapClickListener(mapClickListener);
        mapboxMap.addOnMapLongClickListener(mapLongClickListener);
        mapboxMap.addAnnotationDragHandler(dragHandler);
    }

    abstract Layer createLayer(String layerId, String sourceId);

    @NonNull
    public String getLayerId() {
        return layerId;
    }

    @NonNull
    public LongSparseArray<T> getAnnotations() {
        return annotations;
    }

    @UiThread
    public T create(@NonNull S options) {
        T annotation = options.build(currentId, this);
        annotations.put(annotation.getId(), annotation);
        currentId++;
        updateSource();
        return annotation;
    }

    @UiThread
    public List<T> create(@NonNull List<S> optionsList) {
        List<T> list = new ArrayList<>();
        for (S options : optionsList) {
            T annotation = options.build(currentId, this);
            list.add(annotation);
            annotations.put(annotation.getId(), annotation);
            currentId++;
        }
        updateSource();
        return list;
    }

    /**
     * One annotation per feature of the matching geometry type; style properties and
     * "is-draggable" are taken from the feature's properties, other features are skipped.
     */
    @UiThread
    public List<T> create(@NonNull FeatureCollection featureCollection) {
        List<T> list = new ArrayList<>();
        List<Feature> features = featureCollection.features();
        if (features == null) return list;
        for (Feature feature : features) {
            if (feature.geometry() == null) continue;
            JsonObject properties = new JsonObject();
            boolean draggable = false;
            if (feature.properties() != null) {
                for (Map.Entry<String, JsonElement> entry : feature.properties().entrySet()) {
                    if (IS_DRAGGABLE.equals(entry.getKey())) {
                        draggable = entry.getValue().getAsBoolean();
                    } else if (isStyleProperty(entry.getKey())) {
                        properties.add(entry.getKey(), entry.getValue().deepCopy());
                    }
                }
            }
            T annotation = fromFeature(currentId, properties, feature.geometry());
            if (annotation == null) continue;
            annotation.setDraggable(draggable);
            list.add(annotation);
            annotations.put(annotation.getId(), annotation);
            currentId++;
        }
        updateSource();
        return list;
    }

    @UiThread
    public List<T> create(@NonNull String json) {
        return create(FeatureCollection.fromJson(json));
    }

    abstract boolean isStyleProperty(String key);

    /** Null when the geometry is not of this manager's type. */
    @Nullable
    abstract T fromFeature(long id, JsonObject properties, Geometry geometry);

    @UiThread
    public void update(@NonNull T annotation) {
        // An annotation this manager does not hold is ignored here without a word, unlike the
        // plugin, which logs an error that the annotation is not active.
        if (annotations.containsValue(annotation)) {
            annotations.put(annotation.getId(), annotation);
            updateSource();
        }
    }

    @UiThread
    public void update(@NonNull List<T> annotationList) {
        for (T annotation : annotationList) {
            annotations.put(annotation.getId(), annotation);
        }
        updateSource();
    }

    @UiThread
    public void delete(@NonNull T annotation) {
        annotations.remove(annotation.getId());
        updateSource();
    }

    @UiThread
    public void delete(@NonNull List<T> annotationList) {
        for (T annotation : annotationList) {
            annotations.remove(annotation.getId());
        }
        updateSource();
    }

    @UiThread
    public void deleteAll() {
        annotations.clear();
        updateSource();
    }

    /** Puts every annotation into the source; properties any annotation sets are read from the features. */
    public void updateSource() {
        if (!style.isFullyLoaded()) return;
        List<Feature> features = new ArrayList<>();
        for (int i = 0; i < annotations.size(); i++) {
            T annotation = annotations.valueAt(i);
            features.add(annotation.toFeature());
            for (String key : annotation.jsonObject.keySet()) {
                if (Annotation.ID_KEY.equals(key) || Annotation.DATA_KEY.equals(key)) continue;
                if (layer.getProperty(key).isNull()) {
                    layer.setProperties(new PropertyValue<>(key, Expression.get(key)));
                }
            }
        }
        geoJsonSource.setGeoJson(FeatureCollection.fromFeatures(features));
    }

    @UiThread
    public void onDestroy() {
        mapboxMap.removeOnMapClickListener(mapClickListener);
        mapboxMap.removeOnMapLongClickListener(mapLongClickListener);
        mapboxMap.removeAnnotationDragHandler(dragHandler);
        if (style.isFullyLoaded()) {
            style.removeLayer(layerId);
            style.removeSource(geoJsonSource.getId());
        }
    }

    // ---- gestures ----

    @Nullable
    private T annotationAt(PointF screenPoint) {
        List<Feature> features = mapboxMap.queryRenderedFeatures(screenPoint, layerId);
        if (features.isEmpty()) return null;
        JsonElement id = features.get(0).getProperty(Annotation.ID_KEY);
        return id == null ? null : annotations.get(id.getAsLong());
    }

    private boolean onMapClick(@NonNull LatLng point) {
        if (!hasClickListeners()) return false;
        T annotation = annotationAt(mapboxMap.getProjection().toScreenLocation(point));
        return annotation != null && dispatchClick(annotation);
    }

    private boolean onMapLongClick(@NonNull LatLng point) {
        if (!hasLongClickListeners()) return false;
        T annotation = annotationAt(mapboxMap.getProjection().toScreenLocation(point));
        return annotation != null && dispatchLongClick(annotation);
    }

    private boolean startDrag(PointF screenPoint) {
        T annotation = annotationAt(screenPoint);
        if (annotation == null || !annotation.isDraggable()) return false;
        dragged = annotation;
        dragStartGeometry = annotation.getGeometry();
        dragStartPoint = screenPoint;
        dispatchDragStarted(annotation);
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void drag(PointF screenPoint) {
        if (dragged == null) return;
        Annotation raw = dragged;
        Geometry moved = raw.offsetGeometry(mapboxMap.getProjection(), dragStartGeometry,
                screenPoint.x - dragStartPoint.x, screenPoint.y - dragStartPoint.y);
        raw.setGeometry(moved);
        updateSource();
        dispatchDrag(dragged);
    }

    private void endDrag() {
        if (dragged == null) return;
        T annotation = dragged;
        dragged = null;
        dispatchDragFinished(annotation);
    }

    abstract boolean hasClickListeners();

    abstract boolean hasLongClickListeners();

    abstract boolean dispatchClick(T annotation);

    abstract boolean dispatchLongClick(T annotation);

    abstract void dispatchDragStarted(T annotation);

    abstract void dispatchDrag(T annotation);

    abstract void dispatchDragFinished(T annotation);
}
