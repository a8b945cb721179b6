/*
 * Builds, in a fixed order, the map that every MapLayerControllerTest test works on. It
 * initialises Mapbox, lays a MapView out at 1080 × 1920, takes the map from getMapAsync and loads
 * the chart style. Only then does it init the controller and move the camera. Each step that
 * finishes on the main looper is followed by idle(), and the helpers read features back from the
 * current style's GeoJSON sources.
 */
package com.caldalor.maplayer.Layer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.marine.MarineChartSourceOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A MapView's map with a loaded chart style and a MapLayerController set up on it the way
 * MainMapFragment.afterLoadMap does, the camera at (30, 122) zoom 13.
 */
final class MapHarness {
    final Context context = RuntimeEnvironment.getApplication();
    final MapView mapView;
    final MapboxMap map;
    final MapLayerController controller = new MapLayerController();

    MapHarness() {
        // Runs before the MapView is built, since the MapView needs Mapbox set up first.
        Mapbox.getInstance(context, null);
        mapView = new MapView(context);
        // An exact measure and layout give the map a viewport, so screen projections and visible
        // bounds have a real size.
        mapView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 1080, 1920);
        // The callback fills the one-element array only when the looper idles, so map is read
        // after idle().
        MapboxMap[] ready = new MapboxMap[1];
        mapView.getMapAsync(m -> ready[0] = m);
        idle();
        map = ready[0];
        map.setMarineChartSourceOptions(new MarineChartSourceOptions().withStylePath("style.json"));
        // Idling after the load lets the style exist before controller.init adds its sources and
        // layers to it.
        map.loadMarineChart(null);
        idle();
        controller.init(context, map, new LayerDataProviderImpl(context), mapView);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30, 122), 13));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<Feature> features(String sourceId) {
        Source source = map.getStyle().getSource(sourceId);
        // An absent id makes getSource return null, and instanceof on null is false, so the result
        // is an empty list. This lets waitFor poll before a source has been created.
        return source instanceof GeoJsonSource ? ((GeoJsonSource) source).querySourceFeatures(null) : new ArrayList<>();
    }

    String visibility(String layerId) {
        return map.getStyle().getLayer(layerId).getVisibility().getValue();
    }

    /** Features of every GeoJSON source (annotation managers' included) that show the icon. */
    List<Feature> withIcon(String icon) {
        List<Feature> found = new ArrayList<>();
        for (Source source : map.getStyle().getSources()) {
            if (!(source instanceof GeoJsonSource)) continue;
            for (Feature f : ((GeoJsonSource) source).querySourceFeatures(null)) {
                if (f.hasProperty("icon-image") && icon.equals(f.getStringProperty("icon-image"))) found.add(f);
            }
        }
        return found;
    }
}
