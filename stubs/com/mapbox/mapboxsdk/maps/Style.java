// Stand-in for the map renderer's Style (not served here): the ordered layers, the sources and the
// images of a loaded map style, all readable back. Nothing is drawn.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.style.layers.CannotAddLayerException;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.CannotAddSourceException;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.mapboxsdk.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {

    private final String uri;
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private final Map<String, Boolean> sdfImages = new HashMap<>();
    private boolean fullyLoaded;

    Style(String uri) {
        this.uri = uri;
    }

    void onDidFinishLoadingStyle() {
        fullyLoaded = true;
    }

    /** Detaches the style when the map loads another one. */
    void clear() {
        fullyLoaded = false;
        layers.clear();
        sources.clear();
        images.clear();
        sdfImages.clear();
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    @NonNull
    public String getUri() {
        return uri == null ? "" : uri;
    }

    // ---- sources ----

    public void addSource(@NonNull Source source) {
        validateState("addSource");
        if (sources.containsKey(source.getId())) {
            throw new CannotAddSourceException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    @Nullable
    public Source getSource(String id) {
        validateState("getSource");
        return sources.get(id);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends Source> T getSourceAs(@NonNull String sourceId) {
        validateState("getSourceAs");
        return (T) sources.get(sourceId);
    }

    @NonNull
    public List<Source> getSources() {
        validateState("getSources");
        return new ArrayList<>(sources.values());
    }

    /** A source still used by a layer stays, as in the renderer. */
    public boolean removeSource(@NonNull String sourceId) {
        validateState("removeSource");
        if (!sources.containsKey(sourceId)) return false;
        for (Layer layer : layers) {
            if (sourceId.equals(layer.getSourceId())) return false;
        }
        sources.remove(sourceId);
        return true;
    }

    public boolean removeSource(@NonNull Source source) {
        return removeSource(source.getId());
    }

    // ---- layers ----

    @Nullable
    public Layer getLayer(@NonNull String id) {
        validateState("getLayer");
        return find(id);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends Layer> T getLayerAs(@NonNull String layerId) {
        validateState("getLayerAs");
        return (T) find(layerId);
    }

    /** Bottom-most first. */
    @NonNull
    public List<Layer> getLayers() {
        validateState("getLayers");
        return new ArrayList<>(layers);
    }

    public void addLayer(@NonNull Layer layer) {
        validateState("addLayer");
        insert(layer, layers.size());
    }

    /** A missing below id puts the layer on top, as the renderer does. */
    public void addLayerBelow(@NonNull Layer layer, @NonNull String below) {
        validateState("addLayerBelow");
        int index = indexOf(below);
        insert(layer, index < 0 ? layers.size() : index);
    }

    public void addLayerAbove(@NonNull Layer layer, @NonNull String above) {
        validateState("addLayerAbove");
        int index = indexOf(above);
        insert(layer, index < 0 ? layers.size() : index + 1);
    }

    public void addLayerAt(@NonNull Layer layer, int index) {
        validateState("addLayerAt");
        if (index < 0 || index > layers.size()) {
            throw new CannotAddLayerException("Cannot add layer at index " + index);
        }
        insert(layer, index);
    }

    private void insert(Layer layer, int index) {
        if (find(layer.getId()) != null) {
            throw new CannotAddLayerException("Layer " + layer.getId() + " already exists");
        }
        layers.add(index, layer);
    }

    public boolean removeLayer(@NonNull String layerId) {
        validateState("removeLayer");
        Layer layer = find(layerId);
        if (layer == null) return false;
        layers.remove(layer);
        return true;
    }

    public boolean removeLayer(@NonNull Layer layer) {
        return removeLayer(layer.getId());
    }

    private Layer find(String id) {
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) return layer;
        }
        return null;
    }

    private int indexOf(String id) {
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).getId().equals(id)) return i;
        }
        return -1;
    }

    // ---- images ----

    public void addImage(@NonNull String name, @NonNull Bitmap image) {
        addImage(name, image, false);
    }

    public void addImage(@NonNull String name, @NonNull Bitmap bitmap, boolean sdf) {
        validateState("addImage");
        images.put(name, bitmap);
        sdfImages.put(name, sdf);
    }

    public void addImage(@NonNull String name, @NonNull Drawable drawable) {
        Bitmap bitmap = BitmapUtils.getBitmapFromDrawable(drawable);
        if (bitmap == null) {
            throw new IllegalArgumentException("Provided drawable couldn't be converted to a Bitmap.");
        }
        addImage(name, bitmap, false);
    }

    /** The renderer decodes off the main thread; here the image is available at once. */
    public void addImageAsync(@NonNull String name, @NonNull Bitmap image) {
        addImage(name, image, false);
    }

    public void addImageAsync(@NonNull String name, @NonNull Bitmap bitmap, boolean sdf) {
        addImage(name, bitmap, sdf);
    }

    public void addImages(@NonNull HashMap<String, Bitmap> images) {
        for (Map.Entry<String, Bitmap> entry : images.entrySet()) {
            addImage(entry.getKey(), entry.getValue(), false);
        }
    }

    @Nullable
    public Bitmap getImage(@NonNull String id) {
        validateState("getImage");
        return images.get(id);
    }

    public boolean isImageSdf(@NonNull String id) {
        return Boolean.TRUE.equals(sdfImages.get(id));
    }

    public void removeImage(@NonNull String name) {
        validateState("removeImage");
        images.remove(name);
        sdfImages.remove(name);
    }

    private void validateState(String methodCall) {
        if (!fullyLoaded) {
            throw new IllegalStateException(String.format(
                    "Calling %s when a newer style is loading/has loaded.", methodCall));
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "Style{uri=" + uri + ", layers=" + layers.size() + ", sources=" + sources.size()
                + ", images=" + images.size() + "}";
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(@NonNull Style style);
    }
}
