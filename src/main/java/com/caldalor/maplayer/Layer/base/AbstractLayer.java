/*
 * Base for map layers over items of type T: update keeps the list and, once init has loaded
 * sources, sends it to a single background thread that downloads images and builds GeoJson
 * collections. Results go back through a Handler to the thread that built the layer: message 1
 * adds image files to the map style, and message 0 calls the subclass's updateLayer. Subclasses
 * supply loadSubSource, createGeoJson and updateLayer. They use addOrUpdateSource and
 * addLayerProperties to bind data and per-feature styling. Set mContext and mMap, then call init,
 * then update; until init succeeds, update only logs an error.
 */
package com.caldalor.maplayer.Layer.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.utils.MapConfigManager;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.log.Logger;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static com.mapbox.mapboxsdk.style.expressions.Expression.cos;
import static com.mapbox.mapboxsdk.style.expressions.Expression.division;
import static com.mapbox.mapboxsdk.style.expressions.Expression.exponential;
import static com.mapbox.mapboxsdk.style.expressions.Expression.get;
import static com.mapbox.mapboxsdk.style.expressions.Expression.interpolate;
import static com.mapbox.mapboxsdk.style.expressions.Expression.literal;
import static com.mapbox.mapboxsdk.style.expressions.Expression.pi;
import static com.mapbox.mapboxsdk.style.expressions.Expression.product;
import static com.mapbox.mapboxsdk.style.expressions.Expression.stop;
import static com.mapbox.mapboxsdk.style.expressions.Expression.zoom;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleRadius;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOutlineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconRotate;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAnchor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textRotate;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize;

/**
 * 图层基类：在后台线程生成 GeoJson 数据，再在主线程更新图层
 */
public abstract class AbstractLayer<T> implements ILayer<T> {
    private static final String TAG = "AbstractLayer";

    /**
     * Read by init to look up the font size position, so it must be set before init runs.
     */
    protected Context mContext;
    /**
     * Holds the result of loadSource from init or refresh; update starts background work only
     * while this is true.
     */
    protected boolean isLoadSource = false;
    protected boolean isDestroy = false;
    /**
     * Set by the two-argument update and returned by isLayerVisible; nothing in this class applies
     * it to the layers.
     */
    protected boolean layerVisible = true;

    /**
     * Filled by addOrUpdateSource, replaced by refresh and emptied by destroy.
     */
    protected List<GeoJsonSource> mSources;
    /**
     * Layers that destroy removes from the map style.
     */
    protected List<Layer> mLayers;
    /**
     * Written on the worker thread by createGeoJson and read on the Handler thread when message 0
     * arrives.
     */
    private List<FeatureCollection> mFeatureCollections;

    protected Style mStyle;
    protected MapboxMap mMap;
    protected List<T> dataList;

    /**
     * Single thread, so queued GeoJson jobs run one at a time in the order update was called.
     */
    private ExecutorService mExecutorService;
    /**
     * Maps a style image id to a local file path; written on the worker thread and read in
     * loadNetImageSource.
     */
    protected Map<String, String> mDownloadImages;

    protected static final String METER_CIRCLE_LATITUDE = "meter-circle-latitude";
    protected static final String METER_CIRCLE_RADIUS = "meter-circle-radius";

    /**
     * Each key matches a Mapbox layer property name; addLayerProperties binds that layer property
     * to the feature property with the same key.
     */
    protected static final String TEXT_FIELD = "text-field";
    protected static final String TEXT_COLOR = "text-color";
    protected static final String TEXT_ANCHOR = "text-anchor";
    protected static final String TEXT_ROTATE = "text-rotate";
    protected static final String TEXT_OPACITY = "text-opacity";

    protected static final String ICON_IMAGE = "icon-image";
    protected static final String ICON_ROTATE = "icon-rotate";
    protected static final String ICON_ANCHOR = "icon-anchor";
    protected static final String ICON_OPACITY = "icon-opacity";

    protected static final String LINE_COLOR = "line-color";
    /**
     * The key string is "line-opacity" even though the constant's name is spelled differently.
     */
    protected static final String LINE_OPCACITY = "line-opacity";
    protected static final String LINE_WIDTH = "line-width";

    protected static final String FILL_COLOR = "fill-color";
    protected static final String FILL_OUTLINE_COLOR = "fill-outline-color";
    protected static final String FILL_OPACITY = "fill-opacity";

    /**
     * Indexed by the font size position from MapConfigManager; a position outside 0 to 3 makes
     * init throw ArrayIndexOutOfBoundsException.
     */
    protected static final float[] FONT_SIZE = {5, 10, 20, 30};
    protected int mFontPosition;
    protected float textSize = FONT_SIZE[1];

    /**
     * The lists are created before loadSource runs, so loadSubSource finds them non-null. Calling
     * update before init leaves isLoadSource false, and nothing is drawn.
     */
    public void init() {
        mExecutorService = Executors.newSingleThreadExecutor();
        mFeatureCollections = new ArrayList<>();
        mSources = new ArrayList<>();
        mLayers = new ArrayList<>();

        // 设置文字大小
        mFontPosition = MapConfigManager.getInstance().getMapFontSizePosition(mContext);
        Logger.d("sLayer", "当前图层字体位置为:" + mFontPosition);
        // For example, position 2 gives a text size of 20.
        textSize = FONT_SIZE[mFontPosition];

        isLoadSource = loadSource();
    }


    /**
     * Message 1 is sent before message 0 from the same thread, so the Handler adds a job's images
     * to the style before updateLayer draws that job's features. A null image map is only logged,
     * and the GeoJson is still built. A null collection list sends no update. updateLayer reads
     * the shared field when it handles the message, so it uses whichever job wrote the field last.
     */
    private void geoJson(List<T> list) {
        mExecutorService.submit(() -> {
            // 下载网络图片资源
            mDownloadImages = downloadImageSource(list);
            if (mDownloadImages == null) {
                Logger.e("sLayer", "GEOJSON:网络图片资源异常");
            } else {
                mHandler.sendEmptyMessage(1);
            }

            // 生成gesonJson
            mFeatureCollections = createGeoJson(list);
            if (mFeatureCollections != null) {
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * The default empty map still posts message 1, but loadNetImageSource does nothing with it;
     * subclasses return id-to-path entries to register images.
     */
    protected  Map<String, String> downloadImageSource(List<T> list) {
        return new HashMap<>();
    }

    /**
     * 刷新数据源
     */
    public void refresh() {
        mSources = new ArrayList<>();
        mLayers = new ArrayList<>();
        isLoadSource = loadSource();
        update(dataList);
    }

    public boolean loadSource(){
        return loadSubSource();
    }

    public void update(List<T> tList, boolean visible) {
        layerVisible = visible;
        update(tList);
    }

    /**
     * 获取异步数据
     */
    public void update(List<T> tList) {
        // Kept so that refresh can replay the same data.
        dataList = tList;
        if (isLoadSource) {
            geoJson(tList);
        } else {
            Log.e("sLayer", "LAYER：资源文件加载失败");
        }
    }

    /**
     * Runs on the executor thread, not the main thread; returning null skips updateLayer for that
     * job.
     */
    protected abstract List<FeatureCollection> createGeoJson(List<T> tList);

    /**
     * Called from the Handler with the collections from the most recent job.
     */
    protected abstract void updateLayer(List<FeatureCollection> collections);

    // 0：更新图层，1：加载网络图片资源
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                updateLayer(mFeatureCollections);
            } else if (msg.what == 1) {
                loadNetImageSource();
            }
        }
    };

    /**
     * Skips entries whose file is missing, not a regular file or empty. Skips ids the style
     * already holds, so an image is decoded only once. Skips files BitmapFactory cannot decode,
     * logging their path and key.
     */
    private void loadNetImageSource() {
        if (mDownloadImages != null && !mDownloadImages.isEmpty()) {

            if (mMap != null) {
                mStyle = mMap.getStyle();
                if (mStyle != null) {
                    for (Map.Entry<String, String> entry : mDownloadImages.entrySet()) {
                        File file = new File(entry.getValue());
                        if (file.exists() && file.isFile() && file.length() > 0) {
                            if (mMap.getStyle().getImage(entry.getKey()) == null) {
                                Bitmap bitmap = BitmapFactory.decodeFile(entry.getValue());
                                if (bitmap == null) {
                                    Logger.d("sFlieLoad", entry.getValue() + "=Value" + entry.getKey() + "=Key");
                                    continue;
                                }
                                mMap.getStyle().addImage(entry.getKey(), bitmap);
                            }
                        } else {
                            Logger.e("sLayer", "加载网络图片资源失败:文件不存在");
                        }
                    }
                }
            }

        }
    }

    /**
     * shutdownNow interrupts a running job and drops queued ones; layers are removed from the
     * style, but sources are only cleared from the list.
     */
    public void destroy() {
        if (mExecutorService != null && !mExecutorService.isShutdown()) {
            mExecutorService.shutdownNow();
        }

        for (int i = 0; i < mLayers.size(); i++) {
            if (mLayers.get(i) != null && mMap != null && mMap.getStyle() != null) {
                mMap.getStyle().removeLayer(mLayers.get(i));
            }
        }

        mLayers.clear();
        mSources.clear();
    }

    /**
     * 添加数据源
     */
    protected void addOrUpdateSource(String sourceId, FeatureCollection featureCollection) {
        // Needs mMap with a loaded style. An existing source with the same id is reused by
        // replacing its data; otherwise a new source is added to the style.
        GeoJsonSource source = mMap.getStyle().getSourceAs(sourceId);
        if (source == null) {
            source = new GeoJsonSource(sourceId, featureCollection);
            mMap.getStyle().addSource(source);
        } else {
            source.setGeoJson(featureCollection);
        }
        // Appended on every call, including repeat calls for the same id.
        mSources.add(source);
    }

    /**
     * 填充属性
     */

    protected String prefixNetImageId() {
        return "";
    }

    /**
     * Applies the properties of every feature in turn. Each binding reads its value per feature at
     * render time, so the layer ends up bound to every key found in any feature.
     */
    protected void addLayerProperties(Layer layer, FeatureCollection featureCollection) {
        for (Feature feature : featureCollection.features()) {
            if (feature != null && feature.properties() != null) {
                addLayerProperties(layer, feature.properties());
            }
        }
    }

    /**
     * For each key present and not JSON null, the layer property is set to a get() expression, so
     * the value comes from each rendered feature rather than from this object. Any exception is
     * logged and skips the keys that follow it in the same call.
     */
    protected void addLayerProperties(Layer layer, JsonObject properties){

        try {
            if (properties.get(ICON_IMAGE) != null && !(properties.get(ICON_IMAGE) instanceof JsonNull)) {
                layer.setProperties(
                        iconImage(get(ICON_IMAGE))
                );
            }

            if (properties.get(ICON_ANCHOR) != null && !(properties.get(ICON_ANCHOR) instanceof JsonNull)) {
                layer.setProperties(
                        iconAnchor(get(ICON_ANCHOR))
                );
            }

            if (properties.get(ICON_ROTATE) != null && !(properties.get(ICON_ROTATE) instanceof JsonNull)) {
                layer.setProperties(
                        iconRotate(get(ICON_ROTATE))
                );
            }

            if (properties.get(ICON_OPACITY) != null && !(properties.get(ICON_OPACITY) instanceof JsonNull)) {
                layer.setProperties(
                        iconOpacity(get(ICON_OPACITY))
                );
            }

            if (properties.get(TEXT_FIELD) != null && !(properties.get(TEXT_FIELD) instanceof JsonNull)) {
                layer.setProperties(
                        textField(get(TEXT_FIELD))
                );
            }

            if (properties.get(TEXT_OPACITY) != null && !(properties.get(TEXT_OPACITY) instanceof JsonNull)) {

                layer.setProperties(
                        textOpacity(get(TEXT_OPACITY))
                );

                // Text size is set only when text-opacity is present, and it uses the configured
                // font size for all features rather than a per-feature value.
                layer.setProperties(
                        textSize(Float.valueOf(textSize))
                );
            }

            if (properties.get(TEXT_COLOR) != null && !(properties.get(TEXT_COLOR) instanceof JsonNull)) {
                layer.setProperties(
                        textColor(get(TEXT_COLOR))
                );
            }

            if (properties.get(TEXT_ANCHOR) != null && !(properties.get(TEXT_ANCHOR) instanceof JsonNull)) {
                layer.setProperties(
                        textAnchor(get(TEXT_ANCHOR))
                );
            }

            if (properties.get(TEXT_ROTATE) != null && !(properties.get(TEXT_ROTATE) instanceof JsonNull)) {
                layer.setProperties(
                        textRotate(get(TEXT_ROTATE))
                );
            }

            if (properties.get(LINE_COLOR) != null && !(properties.get(LINE_COLOR) instanceof JsonNull)) {
                layer.setProperties(
                        lineColor(get(LINE_COLOR))
                );
            }

            if (properties.get(LINE_OPCACITY) != null && !(properties.get(LINE_OPCACITY) instanceof JsonNull)) {
                layer.setProperties(
                        lineOpacity(get(LINE_OPCACITY))
                );
            }

            if (properties.get(LINE_WIDTH) != null && !(properties.get(LINE_WIDTH) instanceof JsonNull)) {
                layer.setProperties(
                        lineWidth(get(LINE_WIDTH))
                );
            }

            if (properties.get(FILL_COLOR) != null && !(properties.get(FILL_COLOR) instanceof JsonNull)) {
                layer.setProperties(
                        fillColor(get(FILL_COLOR))
                );
            }

            if (properties.get(FILL_OUTLINE_COLOR) != null && !(properties.get(FILL_OUTLINE_COLOR) instanceof JsonNull)) {
                layer.setProperties(
                        fillOutlineColor(get(FILL_OUTLINE_COLOR))
                );
            }

            if (properties.get(FILL_OPACITY) != null && !(properties.get(FILL_OPACITY) instanceof JsonNull)) {
                layer.setProperties(
                        fillOpacity(get(FILL_OPACITY))
                );
            }


            // 按米为单位的圆半径，随缩放级别和纬度换算为像素
            if (properties.get(METER_CIRCLE_RADIUS) != null && !(properties.get(METER_CIRCLE_RADIUS) instanceof JsonNull)) {
                // Exponential base-2 interpolation from 0 at zoom 0 to radius / 0.075 /
                // cos(latitude·π/180) at zoom 20. Only the radius key is checked, although the
                // latitude is also read. For a radius of 150 at latitude 0, zoom 20 gives 2000 and
                // zoom 19 gives about 1000; at latitude 60, cos is 0.5, so zoom 20 gives 4000.
                layer.setProperties(
                        circleRadius(
                                interpolate(
                                        exponential(2f),
                                        zoom(),
                                        stop(0, 0),
                                        stop(20, division(
                                                division(
                                                        get(METER_CIRCLE_RADIUS),
                                                        literal(0.075)
                                                ), cos(
                                                        division(
                                                                product(
                                                                        get(METER_CIRCLE_LATITUDE),
                                                                        pi()),
                                                                literal(180.0)))))))

                );
            }

        } catch (Exception e) {
            Log.e("sLayer", "动态设置信息错误:" + e.getMessage());
        }

    }

    /**
     * Called from init and refresh; returning true lets update start background jobs.
     */
    protected abstract boolean loadSubSource();

    public boolean isLayerVisible() {
        return layerVisible;
    }
}
