/*
 * Hosts a MapView showing a marine chart with an own-position marker, while subclasses supply the
 * layout, the load hooks and whether location is used. onCreate initialises Mapbox and the chart
 * file paths, and onCreateView inflates the layout and waits for the map. When the map arrives,
 * initMapSetting applies zoom, color and font settings, then initMap loads the chart sources,
 * calls afterLoadMap and sets isInit. Position updates flow from forceLocationUpdate through
 * updateLocation to drawLocationPoint, which needs the SymbolManager built by
 * enableLocationComponent. refreshMap rebuilds the chart for a day or dusk scheme once isInit is
 * set, and the lifecycle callbacks are forwarded to the MapView.
 */
package com.caldalor.basemap.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.IDConst;
import com.caldalor.basemap.MapCameraUtil;
import com.caldalor.basemap.R;
import com.caldalor.basemap.mapInit.MapFileUtil;
import com.caldalor.basemap.mapInit.MapInitLoadUtil;
import com.caldalor.basemap.utils.MapConfigManager;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.marine.ColorSchema;
import com.mapbox.mapboxsdk.marine.MarineChartOptions;
import com.mapbox.mapboxsdk.marine.MarineChartSourceOptions;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

/**
 * **************************************************************************
 * Description : 基础地图显示
 * <p></p>
 */
public abstract class BaseMapFragment extends Fragment {
    protected final String TAG = "BaseMapFragment";
    protected View mRootView;
    protected Context context;
    //地图相关
    protected MapView mMapView;
    /**
     * Null until getMapAsync delivers the map; setCameraMode and setRenderMode use it without a
     * check.
     */
    protected MapboxMap mMap;
    protected SymbolManager ownSymbolMananger;
    /**
     * Read and written only through getMapOperatorTime and setMapOperatorTime; volatile makes a
     * write from one thread visible to readers on another.
     */
    protected volatile long operatorMapTime = 0;
    /**
     * Own-position marker, created on the first draw and then moved in place; destroyLocation
     * clears it together with its manager.
     */
    private Symbol ownSymbol;

    //地图屏摄相关
    public final static int MODE_NORTH = 0;
    public final static int MODE_FOLLOW = 1;
    /**
     * Any value other than MODE_NORTH, not only MODE_FOLLOW, makes drawLocationPoint keep the icon
     * unrotated and move the camera to each fix.
     */
    protected int mDirectMode = MODE_NORTH;

    //地图状态相关
    protected boolean isMove=true;
    /**
     * Set only after the first chart load finishes; until then refreshMap returns without changing
     * anything.
     */
    protected boolean isInit=false;
    protected boolean isEmulatorNavigation=false;

    /**
     * Layout resource inflated in onCreateView; it must contain a MapView with the id mMapView.
     */
    protected abstract int setContentView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 资源初始化
        context = getContext();
        // Mapbox is initialised here so that it is ready before onCreateView inflates the MapView.
        Mapbox.getInstance(context, null);
        MapFileUtil.getInstance().init(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = inflater.inflate(setContentView(), container, false);
        mMapView = mRootView.findViewById(R.id.mMapView);
        // The MapView gets onCreate with the saved state before getMapAsync, as its lifecycle
        // requires.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap mapboxMap) {
                Log.d("tag","getMapAsync");
                mMap = mapboxMap;
                // Settings go on before initMap, so the chart loads with the chosen zoom range,
                // color scheme and font scale.
                initMapSetting(mMap);
                initMap(mMap);
            }
        });
        return mRootView;
    }

    /**
     * Loads the chart only when MapInitLoadUtil.initLoad returns true; otherwise nothing is loaded
     * and isInit stays false.
     */
    private void initMap(MapboxMap mapboxMap){
        try {
            if(MapInitLoadUtil.initLoad(context)){
                MapInitLoadUtil.saveLoadState(context);
                //加载地图数据
                if(isShowDay()){
                    // The day and dusk source options differ only in the sprite path.
                    mapboxMap.setMarineChartSourceOptions(
                            new MarineChartSourceOptions()
                                    .withFontPath(MapFileUtil.getInstance().getMapFontPath())
                                    .withSpritePath(MapFileUtil.getInstance().getMapSpritePath())
                                    .withStylePath(MapFileUtil.getInstance().getStylePath())
                                    .withWorldMapPath(MapFileUtil.getInstance().getWorldMapPath())
                                    .withDatabasePaths(MapFileUtil.getInstance().getMapPaths())
                    );
                }else {
                    mapboxMap.setMarineChartSourceOptions(
                            new MarineChartSourceOptions()
                                    .withFontPath(MapFileUtil.getInstance().getMapFontPath())
                                    .withSpritePath(MapFileUtil.getInstance().getDuskMapSpritePath())
                                    .withStylePath(MapFileUtil.getInstance().getStylePath())
                                    .withWorldMapPath(MapFileUtil.getInstance().getWorldMapPath())
                                    .withDatabasePaths(MapFileUtil.getInstance().getMapPaths())
                    );
                }
                mapboxMap.loadMarineChart(style -> {
                    Log.d("test", "----执行了");
                    Log.d("tag","loadMarineChart");
                    // afterLoadMap runs before isInit is set, so a refreshMap call made from
                    // inside it returns early.
                    afterLoadMap();
                    isInit = true;
                });

            }
        }catch (Exception e){
            // Any failure during setup is printed and swallowed, which leaves isInit false.
            e.printStackTrace();
        }
    }

    private void initMapSetting(MapboxMap mapboxMap){
        // Zoom is limited to the range 1.5 to 17, and rotation gestures are turned off below.
        mapboxMap.setMaxZoomPreference(17);
        mapboxMap.setMinZoomPreference(1.5);
        mapboxMap.getUiSettings().setAttributionEnabled(false);
        mapboxMap.getUiSettings().setLogoEnabled(false);
        if(isShowDay()){
            mapboxMap.setMarineChartColorSchema(ColorSchema.DAY);
        }else {
            mapboxMap.setMarineChartColorSchema(ColorSchema.DUSK);
        }
        mapboxMap.getUiSettings().setRotateGesturesEnabled(false);
        mapboxMap.setMarineChartOptions(new MarineChartOptions().withFontScale(getConfigFontSize()));
    }


    /**
     * Maps the stored font size position to a chart font scale: 0 gives 0.5, 2 gives 2, 3 gives 3,
     * and 1 or any other value gives 1.
     */
    private float getConfigFontSize(){
        int position = MapConfigManager.getInstance().getMapFontSizePosition(context);
        float value = 1;
        switch (position) {
            case 0:
                value = 0.5F;
                break;
            case 2:
                value = 2;
                break;
            case 3:
                value = 3;
                break;
        }
        return value;
    }

    /**
     * Creates the symbol manager used for the own-position marker.
     *
     * @param loadedMapStyle loaded map style the symbol manager works on
     */
    protected void enableLocationComponent(@NonNull Style loadedMapStyle) {
        //当前位置标记
        ownSymbolMananger = new SymbolManager(mMapView, mMap, loadedMapStyle, "STANDARD_TOP");
        // drawLocationPoint logs an error and draws nothing until this manager exists.
        ownSymbolMananger.setIconIgnorePlacement(true); //图标和文字可以重叠
        ownSymbolMananger.setIconAllowOverlap(true); //图标覆盖相互覆盖
    }

    protected abstract void afterLoadMap();

    protected abstract void beforeMapChange();

    /**
     * Drops the fix when the subclass disables location, when the fix is null, or when the map is
     * not ready yet.
     */
    public void forceLocationUpdate(Location location) {
        if (!useLocation()) {
            return;
        }
        if (location != null && mMap != null) {
            updateLocation(location);
        }
    }

    //改变title为true可以在开始的时候让地图居中显示到当前位置,同时缩放
    private boolean isFirstLocation = true;

    /**
     * Adds the icon image to the style only once, creates the symbol on the first call and updates
     * it on later calls. Both paths need a loaded style and a prior enableLocationComponent.
     */
    private void drawLocationPoint(Location location) {
        if (mMap != null && mMap.getStyle() != null) {
            if (ownSymbolMananger == null) {
                Log.e("BaseMapFragment", "SymbolManager is not initialized yet.");
                return;
            }
            if (mMap.getStyle().getImage(IDConst.OWN_SYMBOL) == null) {
                Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_own_location);
                mMap.getStyle().addImage(IDConst.OWN_SYMBOL, icon);
            }
            if (ownSymbol == null) {
                SymbolOptions option = new SymbolOptions()
                        .withLatLng(new LatLng(location.getLatitude(), location.getLongitude()))
                        .withIconImage(IDConst.OWN_SYMBOL)
                        .withIconAnchor("center");
                // In a non-north mode the icon stays unrotated while the camera follows the fix;
                // in north mode the icon turns to the fix's bearing.
                if (mDirectMode != MODE_NORTH) {
                    option.withIconRotate(0f);
                    MapCameraUtil.zoom(mMap, location);
                } else {
                    option.withIconRotate(location.getBearing());
                }
                ownSymbol = ownSymbolMananger.create(option);
            } else {
                ownSymbol.setLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                // In non-north modes this bearing is overwritten just below.
                ownSymbol.setIconRotate(location.getBearing());
                if (mDirectMode != MODE_NORTH) {
                    ownSymbol.setIconRotate(0f);
                    MapCameraUtil.zoom(mMap, location);
                } else {
                    ownSymbol.setIconRotate(location.getBearing());
                }
                ownSymbolMananger.update(ownSymbol);
            }
        }
    }


    public void updateLocation(Location location) {
        // Only the first fix calls zoomOwn with 13; later fixes just move the marker.
        if (isFirstLocation) {
            MapCameraUtil.zoomOwn(mMap, location, true, 13);
            isFirstLocation = false;
        }
        drawLocationPoint(location);
    }

    /**
     * After this, drawLocationPoint does nothing until enableLocationComponent builds a new
     * manager, and the next draw then creates a fresh symbol.
     */
    public void destroyLocation() {
        if (ownSymbolMananger != null) {
            ownSymbolMananger.deleteAll();
            ownSymbolMananger = null;
            ownSymbol = null;
        }
    }

    protected abstract boolean useLocation();

    /**
     * Passes the mode to the map's LocationComponent, so the map must already be ready.
     */
    public void setCameraMode(int mode) {
        mMap.getLocationComponent().setCameraMode(mode);
    }

    public void setRenderMode(int mode) {
        mMap.getLocationComponent().setRenderMode(mode);
    }

    /**
     * 是否展示白天的切图格式
     */
    protected boolean isShowDay(){
         return true;
    }



    public long getMapOperatorTime(){
        return operatorMapTime;
    }

    public void setMapOperatorTime(long updateTime){
        operatorMapTime = updateTime;
    }


    /**
     * 刷新地图
     */
    public void refreshMap(boolean isShowDay){
        // Returns early while the activity is finishing or before the first load. Otherwise it
        // sets the color scheme and font scale, runs the beforeMapChange hook, sets new source
        // options and reloads the chart, after which afterLoadMap runs again.
        if(getActivity().isFinishing()) return;
        if(!isInit) return;
        try {
            if(isShowDay){
                mMap.setMarineChartColorSchema(ColorSchema.DAY);
            }else {
                mMap.setMarineChartColorSchema(ColorSchema.DUSK);
            }
            //更换字体
            mMap.setMarineChartOptions(new MarineChartOptions().withFontScale(getConfigFontSize()));
            beforeMapChange();
            // Unlike initMap, this path loads the chart without checking MapInitLoadUtil.
            if(isShowDay){
                mMap.setMarineChartSourceOptions(
                        new MarineChartSourceOptions()
                                .withFontPath(MapFileUtil.getInstance().getMapFontPath())
                                .withSpritePath(MapFileUtil.getInstance().getMapSpritePath())
                                .withStylePath(MapFileUtil.getInstance().getStylePath())
                                .withWorldMapPath(MapFileUtil.getInstance().getWorldMapPath())
                                .withDatabasePaths(MapFileUtil.getInstance().getMapPaths())
                );
            }else {
                mMap.setMarineChartSourceOptions(
                        new MarineChartSourceOptions()
                                .withFontPath(MapFileUtil.getInstance().getMapFontPath())
                                .withSpritePath(MapFileUtil.getInstance().getDuskMapSpritePath())
                                .withStylePath(MapFileUtil.getInstance().getStylePath())
                                .withWorldMapPath(MapFileUtil.getInstance().getWorldMapPath())
                                .withDatabasePaths(MapFileUtil.getInstance().getMapPaths())
                );
            }
            mMap.loadMarineChart(style -> {
                afterLoadMap();
            });
        }catch (Exception e){
            // Failures are printed and swallowed, and isInit stays true.
            e.printStackTrace();
        }
    }

    /**
     * Frame-rate display state; the callback is kept so that onDestroyView can remove it.
     */
    private Choreographer choreographer;
    private long lastFrameTimeNanos;
    private Choreographer.FrameCallback fpsFrameCallback;
    // 布局文件中的TextView控件
    public void showScreenRefreshRate(TextView fpsTextView) {
        // 获取Choreographer实例
        choreographer = Choreographer.getInstance();

        // 记录最后一帧的时间戳
        lastFrameTimeNanos = System.nanoTime();

        // 开始循环调用以获取刷新帧率
        choreographer.postFrameCallback(fpsFrameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                // 计算帧率
                final double fps = 1000000000.0 / (frameTimeNanos - lastFrameTimeNanos);
                // The callback reposts itself after each frame, so it keeps running until
                // onDestroyView removes it.
                lastFrameTimeNanos = frameTimeNanos;

                // 更新UI
                fpsTextView.setText(String.format("FPS: %.0f", fps));

                // 下一次循环调用
                choreographer.postFrameCallback(this);
            }
        });
    }



    //具体的生命周期
    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle callback is forwarded to the MapView after the fragment's own super call.
        mMapView.onStart();
    }

    // Add the mapView lifecycle to the fragment's lifecycle methods
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
        mMapView.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView is destroyed along with the fragment's view, and the frame callback is
        // removed so it stops posting and stops writing to the TextView.
        mMapView.onDestroy();
        if (choreographer != null && fpsFrameCallback != null) {
            choreographer.removeFrameCallback(fpsFrameCallback);
            fpsFrameCallback = null;
        }
    }
}
