// Stand-in for the map renderer's MapboxMap (not served here): keeps the camera and zoom limits,
// projects with Web Mercator, calls camera and click listeners, holds the loaded Style, records the
// marine chart options it is given, and answers queryRenderedFeatures by hit-testing the GeoJSON of
// visible layers on screen. Nothing is drawn.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiLineString;
import com.mapbox.geojson.MultiPoint;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.marine.ColorSchema;
import com.mapbox.mapboxsdk.marine.MarineChartOptions;
import com.mapbox.mapboxsdk.marine.MarineChartSourceOptions;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.turf.TurfJoins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapboxMap {

    public static final double MINIMUM_ZOOM = 0;
    public static final double MAXIMUM_ZOOM = 25.5;
    /** Radius, in density-independent pixels, within which a point query hits a feature. */
    private static final float HIT_RADIUS_DP = 10;

    private final MapView mapView;
    private final Projection projection;
    private final UiSettings uiSettings = new UiSettings();
    private final LocationComponent locationComponent = new LocationComponent();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private double minZoom = MINIMUM_ZOOM;
    private double maxZoom = MAXIMUM_ZOOM;

    @Nullable
    private Style style;
    private MarineChartSourceOptions marineChartSourceOptions;
    private MarineChartOptions marineChartOptions;
    private ColorSchema marineChartColorSchema = ColorSchema.DAY;

    private final List<OnCameraMoveStartedListener> cameraMoveStartedListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraMoveListener> cameraMoveListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapLongClickListener> mapLongClickListeners = new CopyOnWriteArrayList<>();
    private final List<AnnotationDragHandler> dragHandlers = new CopyOnWriteArrayList<>();
    @Nullable
    private AnnotationDragHandler activeDragHandler;

    MapboxMap(MapView mapView, @Nullable MapboxMapOptions options) {
        this.mapView = mapView;
        this.projection = new Projection(this, mapView);
        if (options != null) {
            minZoom = options.getMinZoomPreference();
            maxZoom = options.getMaxZoomPreference();
            if (options.getCamera() != null) {
                cameraPosition = clamp(options.getCamera());
            }
        }
    }

    // ---- style ----

    @Nullable
    public Style getStyle() {
        return style != null && style.isFullyLoaded() ? style : null;
    }

    /** Calls back at once when a style is loaded, otherwise when the next one finishes loading. */
    public void getStyle(@NonNull Style.OnStyleLoaded onStyleLoaded) {
        if (getStyle() != null) {
            onStyleLoaded.onStyleLoaded(style);
        } else {
            pendingStyleCallbacks.add(onStyleLoaded);
        }
    }

    private final List<Style.OnStyleLoaded> pendingStyleCallbacks = new ArrayList<>();

    // ---- marine chart ----

    public void setMarineChartSourceOptions(@NonNull MarineChartSourceOptions options) {
        this.marineChartSourceOptions = options;
    }

    @Nullable
    public MarineChartSourceOptions getMarineChartSourceOptions() {
        return marineChartSourceOptions;
    }

    public void setMarineChartOptions(@NonNull MarineChartOptions options) {
        this.marineChartOptions = options;
    }

    @Nullable
    public MarineChartOptions getMarineChartOptions() {
        return marineChartOptions;
    }

    public void setMarineChartColorSchema(@NonNull ColorSchema colorSchema) {
        this.marineChartColorSchema = colorSchema;
    }

    @NonNull
    public ColorSchema getMarineChartColorSchema() {
        return marineChartColorSchema;
    }

    /**
     * Replaces the style with a fresh, empty chart style built from the current source options and
     * calls back on the main thread once it is loaded (like the renderer, asynchronously).
     */
    public void loadMarineChart(@Nullable Style.OnStyleLoaded callback) {
        if (marineChartSourceOptions == null) {
            throw new IllegalStateException("setMarineChartSourceOptions must be called before loadMarineChart");
        }
        if (style != null) {
            style.clear();
        }
        final Style loading = new Style(marineChartSourceOptions.getStylePath());
        style = loading;
        mainHandler.post(() -> {
            if (style != loading || mapView.isDestroyed()) {
                return;
            }
            loading.onDidFinishLoadingStyle();
            if (callback != null) {
                callback.onStyleLoaded(loading);
            }
            List<Style.OnStyleLoaded> pending = new ArrayList<>(pendingStyleCallbacks);
            pendingStyleCallbacks.clear();
            for (Style.OnStyleLoaded item : pending) {
                item.onStyleLoaded(loading);
            }
        });
    }

    // ---- camera ----

    @NonNull
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(@NonNull CameraPosition cameraPosition) {
        moveCamera(map -> cameraPosition, null);
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        moveCamera(update, null);
    }

    public void moveCamera(@NonNull CameraUpdate update, @Nullable CancelableCallback callback) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION, callback);
    }

    public void easeCamera(@NonNull CameraUpdate update) {
        easeCamera(update, 300, null);
    }

    public void easeCamera(@NonNull CameraUpdate update, int durationMs) {
        easeCamera(update, durationMs, null);
    }

    public void easeCamera(@NonNull CameraUpdate update, int durationMs, @Nullable CancelableCallback callback) {
        // durationMs is ignored and never checked here. The Mapbox SDK rejects a duration of zero
        // or less for easeCamera, as animateCamera does.
        applyCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION, callback);
    }

    public void animateCamera(@NonNull CameraUpdate update) {
        animateCamera(update, 300, null);
    }

    public void animateCamera(@NonNull CameraUpdate update, @Nullable CancelableCallback callback) {
        animateCamera(update, 300, callback);
    }

    public void animateCamera(@NonNull CameraUpdate update, int durationMs) {
        animateCamera(update, durationMs, null);
    }

    /** Nothing animates here: the camera jumps to the end state and the listeners run in order. */
    public void animateCamera(@NonNull CameraUpdate update, int durationMs, @Nullable CancelableCallback callback) {
        if (durationMs <= 0) {
            throw new IllegalArgumentException("Null duration passed into animateCamera");
        }
        applyCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION, callback);
    }

    /**
     * The camera jumps at once, and onFinish runs synchronously before the call returns, so
     * onCancel is never called. The Mapbox SDK animates over the duration, reports the finish
     * afterwards and skips the listeners when the new position equals the current one.
     */
    private void applyCamera(CameraUpdate update, int reason, @Nullable CancelableCallback callback) {
        CameraPosition next = update.getCameraPosition(this);
        if (next != null) {
            notifyMoveStarted(reason);
            cameraPosition = clamp(next);
            notifyMove();
            notifyIdle();
        }
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** Pans the camera by a screen offset, as a scroll gesture does. */
    void scrollBy(float dx, float dy) {
        PointF center = new PointF(projection.getWidth() / 2 - dx, projection.getHeight() / 2 - dy);
        LatLng target = projection.fromScreenLocation(center);
        cameraPosition = clamp(new CameraPosition.Builder(cameraPosition).target(target).build());
        notifyMove();
    }

    void notifyMoveStarted(int reason) {
        for (OnCameraMoveStartedListener l : cameraMoveStartedListeners) l.onCameraMoveStarted(reason);
    }

    void notifyMove() {
        for (OnCameraMoveListener l : cameraMoveListeners) l.onCameraMove();
    }

    void notifyIdle() {
        for (OnCameraIdleListener l : cameraIdleListeners) l.onCameraIdle();
    }

    private CameraPosition clamp(CameraPosition position) {
        LatLng target = position.target != null ? position.target : cameraPosition.target;
        double lat = Math.max(-Projection.MAX_LATITUDE, Math.min(Projection.MAX_LATITUDE, target.getLatitude()));
        LatLng clampedTarget = new LatLng(lat, target.getLongitude()).wrap();
        double zoom = position.zoom < 0 ? cameraPosition.zoom : position.zoom;
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        double bearing = position.bearing < 0 ? cameraPosition.bearing : position.bearing;
        double tilt = position.tilt < 0 ? cameraPosition.tilt : position.tilt;
        return new CameraPosition(clampedTarget, zoom, tilt, bearing);
    }

    public void setMinZoomPreference(double minZoom) {
        // Out-of-range values are clamped into 0 to 25.5 here, where the Mapbox SDK logs an error
        // and leaves the limit unchanged. The camera is re-clamped to the new limit without
        // calling any camera listener.
        this.minZoom = Math.max(MINIMUM_ZOOM, Math.min(MAXIMUM_ZOOM, minZoom));
        cameraPosition = clamp(cameraPosition);
    }

    public double getMinZoomLevel() {
        return minZoom;
    }

    public void setMaxZoomPreference(double maxZoom) {
        // As with the minimum, an out-of-range value is clamped rather than ignored, and the
        // camera is re-clamped silently.
        this.maxZoom = Math.max(MINIMUM_ZOOM, Math.min(MAXIMUM_ZOOM, maxZoom));
        cameraPosition = clamp(cameraPosition);
    }

    public double getMaxZoomLevel() {
        return maxZoom;
    }

    @NonNull
    public Projection getProjection() {
        return projection;
    }

    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    @NonNull
    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    // ---- listeners ----

    public void addOnCameraMoveStartedListener(@NonNull OnCameraMoveStartedListener listener) {
        cameraMoveStartedListeners.add(listener);
    }

    public void removeOnCameraMoveStartedListener(@NonNull OnCameraMoveStartedListener listener) {
        cameraMoveStartedListeners.remove(listener);
    }

    public void addOnCameraMoveListener(@NonNull OnCameraMoveListener listener) {
        cameraMoveListeners.add(listener);
    }

    public void removeOnCameraMoveListener(@NonNull OnCameraMoveListener listener) {
        cameraMoveListeners.remove(listener);
    }

    public void addOnCameraIdleListener(@NonNull OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void removeOnCameraIdleListener(@NonNull OnCameraIdleListener listener) {
        cameraIdleListeners.remove(listener);
    }

    public void addOnMapClickListener(@NonNull OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void removeOnMapClickListener(@NonNull OnMapClickListener listener) {
        mapClickListeners.remove(listener);
    }

    public void addOnMapLongClickListener(@NonNull OnMapLongClickListener listener) {
        mapLongClickListeners.add(listener);
    }

    public void removeOnMapLongClickListener(@NonNull OnMapLongClickListener listener) {
        mapLongClickListeners.remove(listener);
    }

    /** Stand-in hook through which the annotation plugin takes over drag gestures. */
    public void addAnnotationDragHandler(@NonNull AnnotationDragHandler handler) {
        dragHandlers.add(handler);
    }

    public void removeAnnotationDragHandler(@NonNull AnnotationDragHandler handler) {
        dragHandlers.remove(handler);
        if (activeDragHandler == handler) {
            activeDragHandler = null;
        }
    }

    /** A tap at a screen point: listeners in order until one consumes it. */
    public boolean performMapClick(@NonNull PointF screenPoint) {
        LatLng point = projection.fromScreenLocation(screenPoint);
        for (OnMapClickListener l : mapClickListeners) {
            if (l.onMapClick(point)) return true;
        }
        return false;
    }

    public boolean performMapLongClick(@NonNull PointF screenPoint) {
        LatLng point = projection.fromScreenLocation(screenPoint);
        for (OnMapLongClickListener l : mapLongClickListeners) {
            if (l.onMapLongClick(point)) return true;
        }
        return false;
    }

    boolean startDrag(PointF screenPoint) {
        for (AnnotationDragHandler handler : dragHandlers) {
            if (handler.onDragBegin(screenPoint)) {
                activeDragHandler = handler;
                return true;
            }
        }
        return false;
    }

    void drag(PointF screenPoint) {
        if (activeDragHandler != null) activeDragHandler.onDrag(screenPoint);
    }

    void endDrag() {
        if (activeDragHandler != null) {
            activeDragHandler.onDragEnd();
            activeDragHandler = null;
        }
    }

    // ---- queries ----

    @NonNull
    public List<Feature> queryRenderedFeatures(@NonNull PointF coordinates, @Nullable String... layerIds) {
        // A point query is widened to a box reaching 10 dp each way. The Mapbox SDK hits only what
        // is drawn under the point, as sized by each layer's paint.
        float r = HIT_RADIUS_DP * projection.getPixelRatio();
        return query(new RectF(coordinates.x - r, coordinates.y - r, coordinates.x + r, coordinates.y + r), layerIds);
    }

    @NonNull
    public List<Feature> queryRenderedFeatures(@NonNull RectF coordinates, @Nullable String... layerIds) {
        return query(coordinates, layerIds);
    }

    /**
     * Features of visible layers (top-most first) whose geometry meets the box: a point inside it,
     * a line passing within it, or a polygon holding its centre or a vertex inside it.
     */
    private List<Feature> query(RectF box, String... layerIds) {
        List<Feature> result = new ArrayList<>();
        Style current = getStyle();
        if (current == null) {
            return result;
        }
        List<Layer> layers = current.getLayers();
        double zoom = cameraPosition.zoom;
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (layerIds != null && layerIds.length > 0 && !contains(layerIds, layer.getId())) continue;
            if (Property.NONE.equals(layer.getVisibility().getValue())) continue;
            if (zoom < layer.getMinZoom() || zoom >= layer.getMaxZoom()) continue;
            String sourceId = layer.getSourceId();
            if (sourceId == null) continue;
            Source source = current.getSource(sourceId);
            if (!(source instanceof GeoJsonSource)) continue;
            // Every feature of a GeoJSON source is tested, so layer filters are ignored and other
            // source types are skipped. The Mapbox SDK returns only features actually rendered,
            // from any source type.
            for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(null)) {
                if (feature.geometry() != null && hits(feature.geometry(), box)) {
                    result.add(feature);
                }
            }
        }
        return result;
    }

    private static boolean contains(String[] ids, String id) {
        for (String s : ids) if (s != null && s.equals(id)) return true;
        return false;
    }

    private boolean hits(Geometry geometry, RectF box) {
        if (geometry instanceof Point) {
            return inBox((Point) geometry, box);
        } else if (geometry instanceof MultiPoint) {
            for (Point p : ((MultiPoint) geometry).coordinates()) if (inBox(p, box)) return true;
        } else if (geometry instanceof LineString) {
            return lineHits(((LineString) geometry).coordinates(), box);
        } else if (geometry instanceof MultiLineString) {
            for (List<Point> line : ((MultiLineString) geometry).coordinates()) if (lineHits(line, box)) return true;
        } else if (geometry instanceof Polygon) {
            return polygonHits((Polygon) geometry, box);
        } else if (geometry instanceof MultiPolygon) {
            for (Polygon p : ((MultiPolygon) geometry).polygons()) if (polygonHits(p, box)) return true;
        }
        return false;
    }

    private PointF screen(Point p) {
        return projection.toScreenLocation(new LatLng(p.latitude(), p.longitude()));
    }

    private boolean inBox(Point p, RectF box) {
        PointF s = screen(p);
        return box.contains(s.x, s.y) || (s.x == box.right && s.y == box.bottom);
    }

    private boolean lineHits(List<Point> line, RectF box) {
        float cx = box.centerX(), cy = box.centerY();
        float radius = Math.max(box.width(), box.height()) / 2;
        PointF prev = null;
        for (Point p : line) {
            PointF s = screen(p);
            if (box.contains(s.x, s.y)) return true;
            if (prev != null && segmentDistance(cx, cy, prev, s) <= radius) return true;
            prev = s;
        }
        return false;
    }

    private static double segmentDistance(float px, float py, PointF a, PointF b) {
        double dx = b.x - a.x, dy = b.y - a.y;
        double len2 = dx * dx + dy * dy;
        double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((px - a.x) * dx + (py - a.y) * dy) / len2));
        double x = a.x + t * dx - px, y = a.y + t * dy - py;
        return Math.sqrt(x * x + y * y);
    }

    private boolean polygonHits(Polygon polygon, RectF box) {
        LatLng center = projection.fromScreenLocation(new PointF(box.centerX(), box.centerY()));
        if (TurfJoins.inside(Point.fromLngLat(center.getLongitude(), center.getLatitude()), polygon)) return true;
        for (List<Point> ring : polygon.coordinates()) {
            for (Point p : ring) if (inBox(p, box)) return true;
        }
        return false;
    }

    // ---- listener types ----

    public interface OnCameraMoveStartedListener {
        int REASON_API_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 2;
        int REASON_API_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        boolean onMapClick(@NonNull LatLng point);
    }

    public interface OnMapLongClickListener {
        boolean onMapLongClick(@NonNull LatLng point);
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }

    /** Stand-in interface: lets an annotation manager claim a drag that starts on one of its annotations. */
    public interface AnnotationDragHandler {
        boolean onDragBegin(@NonNull PointF screenPoint);

        void onDrag(@NonNull PointF screenPoint);

        void onDragEnd();
    }
}
