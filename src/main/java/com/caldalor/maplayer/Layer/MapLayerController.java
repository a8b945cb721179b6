/*
 * Keeps one lazily built instance of each map overlay for a MapboxMap and lets callers add,
 * refresh, show, hide or remove each one by name. init stores the context, map, data provider and
 * map view, builds the chart layer and creates the two distance helpers. Every other method reads
 * those fields, so init must run first. Most overlays follow the same cycle: the list-taking
 * update builds the layer on first use and pushes data, the boolean overload only toggles
 * visibility when the layer already exists, and destroy tears it down and nulls the field so the
 * next update rebuilds it. The controller also acts as the point-select listener for the ship,
 * device-ship and fleet layers, and moves a single highlight symbol to whatever point they report.
 */
package com.caldalor.maplayer.Layer;

import android.content.Context;
import android.location.Location;

import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.bean.AisShip;
import com.caldalor.basemap.bean.SimpleShipEntry;
import com.caldalor.maplayer.Layer.LayerListener.PointSelectListener;
import com.caldalor.maplayer.Layer.base.GesonBean;
import com.caldalor.maplayer.Layer.base.PortPointBean;
import com.caldalor.maplayer.Layer.base.RescueInformBean;
import com.caldalor.maplayer.Layer.base.TrackLocation;
import com.caldalor.maplayer.Layer.bean.AnchorListBean;
import com.caldalor.maplayer.Layer.bean.BuoyEntry;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.caldalor.maplayer.Layer.bean.JFleetShip;
import com.caldalor.maplayer.Layer.bean.JNavigationInformation;
import com.caldalor.maplayer.Layer.bean.TrackPointBean;
import com.caldalor.maplayer.Layer.bean.WarnLineEntry;
import com.caldalor.maplayer.Layer.bean.YtzBuoy;
import com.caldalor.maplayer.Layer.bean.scan.ScanInfo;
import com.caldalor.maplayer.Layer.help.DoDistanceHelp;
import com.caldalor.maplayer.Layer.help.RangeFindingHelp;
import com.caldalor.maplayer.Layer.layers.AnchorWarningLayer;
import com.caldalor.maplayer.Layer.layers.BuoyPointLayer;
import com.caldalor.maplayer.Layer.layers.CJBuoyLayer;
import com.caldalor.maplayer.Layer.layers.CollectPointLayer;
import com.caldalor.maplayer.Layer.layers.CustomLayer;
import com.caldalor.maplayer.Layer.layers.DeviceShipLayer;
import com.caldalor.maplayer.Layer.layers.FisheryColorLayer;
import com.caldalor.maplayer.Layer.layers.FisherySimpleLayer;
import com.caldalor.maplayer.Layer.layers.FleetShipLayer;
import com.caldalor.maplayer.Layer.layers.GaugingStationLayer;
import com.caldalor.maplayer.Layer.layers.GreenPointLayer;
import com.caldalor.maplayer.Layer.layers.GreenRasterLayer;
import com.caldalor.maplayer.Layer.layers.HistoryRouteLayer;
import com.caldalor.maplayer.Layer.layers.NavigationLayer;
import com.caldalor.maplayer.Layer.layers.PortPointLayer;
import com.caldalor.maplayer.Layer.layers.ScanLayer;
import com.caldalor.maplayer.Layer.layers.SeawayLayer;
import com.caldalor.maplayer.Layer.layers.SmartShipLayer;
import com.caldalor.maplayer.Layer.layers.SosPointLayer;
import com.caldalor.maplayer.Layer.layers.StandardLayer;
import com.caldalor.maplayer.Layer.layers.TailTrackLayer;
import com.caldalor.maplayer.Layer.layers.TdtLayer;
import com.caldalor.maplayer.Layer.layers.TrackLayer;
import com.caldalor.maplayer.Layer.layers.YPWarningLineLayer;
import com.caldalor.maplayer.Layer.layers.YtzLayer;
import com.caldalor.maplayer.R;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.reborn.grids.GridsOptions;
import com.reborn.grids.GridsPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * A null overlay field means that overlay is not on the map. Each update method checks this, so a
 * second update call reuses the instance instead of stacking a duplicate.
 */
public class MapLayerController implements PointSelectListener {
    private StandardLayer standardLayer;
    private YtzLayer ytzLayer;
    private YPWarningLineLayer warningLineLayer;
    private SmartShipLayer shipLayer;
    private DeviceShipLayer deviceShipLayer;
    private HistoryRouteLayer historyRouteLayer;
    private AnchorWarningLayer anchorWarningLayer;
    private FleetShipLayer fleetShipLayer;
    private SosPointLayer sosShipLayer;
    private NavigationLayer navigationLayer;
    private TrackLayer trackLayer;
    private CustomLayer customLayer;
    private TailTrackLayer tailTrackLayer;
    private GreenPointLayer greenPointLayer;
    private GreenRasterLayer greenRasterLayer;
    private GridsPlugin latLngLayer;
    private TdtLayer tdtLayer;
    private FisherySimpleLayer fisherySimpleLayer;
    private FisheryColorLayer fisheryColorLayer;
    private BuoyPointLayer hpBuoyLayer;
    private CJBuoyLayer cjBuoyLayer;
    private CollectPointLayer collectPointLayer;
    /**
     * Null until init runs, and reset to nothing afterwards. destoryAllLayer and the guarded
     * update methods test it to detect an uninitialised controller.
     */
    private MapboxMap mapboxMap;
    /**
     * Source of the fishery data for both fishery layers and of the custom-layer string. It is
     * read anew on each of those update calls, not cached here.
     */
    private LayerDataProvider layerDataProvider;
    /**
     * Layers reported by the chart layer right after its last rebuild in updateStandardLayer. It
     * is replaced each time that layer is recreated.
     */
    private List<Layer> mStandardLayers;
    private Context mContext;
    private MapView mMapView;
    private GaugingStationLayer gaugingStationLayer;
    private ScanLayer scanLayer;
    private SymbolManager symbolManager;//用于绘制静态图标
    /**
     * At most one highlight exists at a time. onPointChange and drawSelectSymbol move this symbol
     * instead of creating a second one while it is non-null.
     */
    private Symbol selectShipSymbol;//标识当前选中的船舶图标
    private DoDistanceHelp doDistanceHelp;
    private RangeFindingHelp rangeFindingHelp;

    /**
     * Colour resource ids are handed to GridsOptions only when the grid plugin is first built.
     * Changing them later has no effect until destroyLatlonLayer drops the plugin and
     * updateGridLayer builds a new one.
     */
    private int resTextColor = R.color.lat_lon_t_day;
    private int resLineColor = R.color.lat_lon_l_day;

    private static String TAG = "MapLayerController";

    /**
     * Set by init and cleared by destoryAllLayer. updateScanLayer checks it so scan updates stop
     * once the layers have been torn down.
     */
    private boolean isInit = false;
    private SeawayLayer seawayLayer;
    private PortPointLayer portPointLayer;

    /**
     * Fields are assigned before updateStandardLayer because that method reads mapboxMap and its
     * style. The distance helpers are created last, so they exist only once init has gone past the
     * chart layer.
     */
    public void init(Context context, MapboxMap mapboxMap, LayerDataProvider layerDataProvider,
                     MapView mapView) {
        this.mContext = context;
        this.mapboxMap = mapboxMap;
        this.layerDataProvider = layerDataProvider;
        this.mMapView = mapView;
        // Raised before any layer is built, so updateScanLayer may run as soon as init returns.
        isInit = true;
        updateStandardLayer();
        doDistanceHelp = new DoDistanceHelp(mapboxMap, context);
        rangeFindingHelp = new RangeFindingHelp(mapboxMap, context);

    }

    //删除地图上全部图层
    public void destoryAllLayer() {
        // Cleared before the null check, so scan updates stop even when init never ran.
        isInit = false;
        // When init never ran, mapboxMap is null and the distance helpers were never created.
        // Returning here keeps the helper destroy calls below from dereferencing null.
        if (mapboxMap == null)
            return;
        destoryStandardLayer();
        destroyTdtLayer();
        destoryFisheryLayer();
        destoryFisheryColorLayer();
        destoryYtzLayer();
        destroyLatlonLayer();
        destroyNavigationLayer();
        destroyGreenPointLayer();
        destroyGreenRsterLayer();
        destroyDetailPointLayer();
        destoryDeviceShipLayer();
        destroyTrackLayer();
        destroyFleetShipLayer();
        destroySosShipLayer();
        destroyDistanceSimpleLayer();
        destroyDistanceSimpleLayerNov();

        // Dropping the manager here makes the next point selection build a fresh manager against
        // the current style.
        destorySelectSymbolManager();

        destroyHpBuoyLayer();
        destroyWarnLineLayer();
        destroyCollectPointLayer();
        destroyScanLayer();
        destroyCustomLayer();
        destroyTailTrackLayer();
        destroyGaugingStationLayer();
        destroyCJBuoyLayer();
        destroyPortPointLayer();
        destroyAnchorWarningLayer();
        destroyHistoryRouteLayer();
    }

    //添加海图图层
    public void updateStandardLayer() {
        // The layer is rebuilt when there is no instance yet, or when the current style no longer
        // holds a layer with the id "STANDARD_SHIP". In the second case a stale instance is
        // replaced instead of being reused. The style must be non-null for this check.
        if (standardLayer == null || mapboxMap.getStyle().getLayerAs("STANDARD_SHIP") == null) {
            standardLayer = new StandardLayer(mapboxMap);
            standardLayer.updateLayer();
            // The layer list is captured only when a rebuild happens. A call that finds the layer
            // present leaves the previous list in place.
            mStandardLayers = standardLayer.getmLayers();
        }
    }

    //删除海图图层
    public void destoryStandardLayer() {
        if (standardLayer != null) {
            // Destroys first and then nulls the field, so updateStandardLayer's null test sees the
            // layer as gone and builds a new one.
            standardLayer.destory();
            standardLayer = null;
        }
    }

    //初始化点击符号管理者
    public void initSelectSymbolManager() {
        if (symbolManager == null) {
            // The last argument is the Mapbox annotation plugin's below-layer id. The highlight
            // symbols are drawn under the "STANDARD_SHIP" layer, which must already be in the
            // style.
            symbolManager = new SymbolManager(mMapView, mapboxMap, mapboxMap.getStyle(), "STANDARD_SHIP");
            // Both overlap flags let the highlight icon and text show even where they collide with
            // other symbols, instead of being hidden by collision detection.
            symbolManager.setIconAllowOverlap(true);
            symbolManager.setTextAllowOverlap(true);
        }
    }

    //清除选中的船舶图标
    public void clearSelectSymbolManager() {
        if (symbolManager != null) {
            // Only the highlight symbol is deleted. The manager itself stays, so the next
            // selection reuses it.
            if (selectShipSymbol != null) {
                symbolManager.delete(selectShipSymbol);
                selectShipSymbol = null;
            }
        }

        // Afterwards the ship and fleet layers, whichever exist, are refreshed with a null
        // argument.
        if (shipLayer != null)
            shipLayer.refresh(null);

        if (fleetShipLayer != null)
            fleetShipLayer.refresh(null);

    }

    //销毁选中符号管理者
    public void destorySelectSymbolManager() {
        if (symbolManager != null) {
            // deleteAll removes every symbol in the manager. selectShipSymbol is not cleared here,
            // but onPointChange resets it whenever it finds the manager null.
            symbolManager.deleteAll();
            symbolManager = null;
        }
    }

    //添加天地图图层
    public void updateTdtLayer() {
        // Defaults to add true and isSate false, so the first call creates the layer.
        updateTdtLayer(true, false);
    }

    public void updateTdtLayer(boolean add, boolean isSate) {
        if (mapboxMap == null) {
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        // With add false and no existing layer, nothing is created. A remove or hide request on an
        // absent layer is therefore a no-op, while an existing layer still receives the flag.
        if (tdtLayer == null) {
            if (!add)
                return;
            tdtLayer = new TdtLayer(mapboxMap, mContext);
        }
        tdtLayer.updateLayer(add, isSate);
    }

    //删除天地图图层
    public void destroyTdtLayer() {
        if (tdtLayer != null) {
            tdtLayer.destroy();
            tdtLayer = null;
        }
    }

    //添加底色图层
    public void updateFisheryLayer() {
        // Defaults to add true, so the layer is created if missing.
        updateFisheryLayer(true);
    }

    //添加底色图层
    public void updateFisheryLayer(boolean add) {
        if (mapboxMap == null) {
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        if (fisherySimpleLayer == null) {
            if (!add)
                return;
            fisherySimpleLayer = new FisherySimpleLayer(mapboxMap, mContext);
        }
        // The fishery data is fetched from the provider on every call. An existing layer receives
        // the add flag as given.
        fisherySimpleLayer.update(layerDataProvider.getFishery(), add);
    }

    //删除底色图层
    public void destoryFisheryLayer() {
        if (fisherySimpleLayer != null) {
            fisherySimpleLayer.destroy();
            fisherySimpleLayer = null;
        }
    }

    //添加颜色渐变图层
    public void updateFisheryColorLayer() {
        // Defaults to add true, so the colour layer is created if missing.
        updateFisheryColorLayer(true);
    }

    //添加颜色渐变图层
    public void updateFisheryColorLayer(boolean add) {
        if (mapboxMap == null) {
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        if (fisheryColorLayer == null) {
            if (!add)
                return;
            fisheryColorLayer = new FisheryColorLayer(mapboxMap, mContext);
        }
        // The same fishery data feeds the simple and the colour layer. Each keeps its own
        // instance, so both can be on the map at once.
        fisheryColorLayer.update(layerDataProvider.getFishery(), add);
    }

    //删除颜色渐变图层
    public void destoryFisheryColorLayer() {
        if (fisheryColorLayer != null) {
            fisheryColorLayer.destroy();
            fisheryColorLayer = null;
        }
    }

    //应急助标图层创建与更新
    public void updateYtzLayer(List<YtzBuoy> ytzBuoys) {
        // Defaults to addLayer true, so a missing layer is built before the buoys are pushed.
        updateYtzLayer(ytzBuoys, true);
    }

    //应急助标图层创建与更新
    public void updateYtzLayer(List<YtzBuoy> ytzBuoys, boolean addLayer) {
        if (mapboxMap == null) {
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        // As with the other guarded layers, addLayer false on an absent layer returns without
        // building anything.
        if (ytzLayer == null) {
            if (!addLayer)
                return;
            ytzLayer = new YtzLayer(mapboxMap, mContext);
        }
        Log.d("BaseMapFragment", "updateYtzLayer" + (mapboxMap.getStyle().toString() == null ? "null" : mapboxMap.getStyle().toString()));
        // The list and the flag are forwarded unchanged. An existing layer receives addLayer false
        // as well.
        ytzLayer.update(ytzBuoys, addLayer);
    }

    //应急助标图层显示与隐藏
    public void updateYtzLayer(boolean isShow) {
        if (mapboxMap == null) {
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        if (ytzLayer != null) {
            ytzLayer.setVisibility(isShow);
        }
    }

    //应急助标图层删除
    public void destoryYtzLayer() {
        if (ytzLayer != null) {
            ytzLayer.destroy();
            ytzLayer = null;
        }
    }

    //经纬度图层更新
    public void updateGridLayer(MapView mapView, boolean show) {
        if (latLngLayer == null) {
            latLngLayer = new GridsPlugin(mapView, mapboxMap);
            // Options apply only at creation: text size 20, line width 0.6, and the day colour
            // resources held in the fields above.
            latLngLayer.create(new GridsOptions(mContext)
                    .setRefreshInterval(15)
                    .setTextSize(20)
                    .setTextColor(resTextColor)
                    .setLineColor(resLineColor)
                    .setLineWidth(0.6f)
                    .setLngTextTop(false));
        }
        // Runs on every call, including the first, so a grid built with show false is created but
        // stays disabled.
        latLngLayer.setEnabled(show);
    }

    //删除经纬度图层
    public void destroyLatlonLayer() {
        if (latLngLayer != null) {
            // The plugin is disabled before its reference is dropped, so the grid stops drawing
            // even though no destroy call is made on it.
            latLngLayer.setEnabled(false);
            latLngLayer = null;
        }
    }

    //导航信息图层创建与更新
    public void updateNavigationLayer(List<JNavigationInformation> navigationInformationList) {
        // Defaults to addLayer true.
        updateNavigationLayer(navigationInformationList, true);
    }

    //导航信息图层显示与隐藏
    public void updateNavigationLayer(boolean show) {
        if (mapboxMap == null) {
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        if (navigationLayer != null) {
            navigationLayer.setVisibility(show);
        }
    }

    //导航信息图层创建与更新
    public void updateNavigationLayer(List<JNavigationInformation> navigationInformationList, boolean addLayer) {
        if (mapboxMap == null) {
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        // Absent layer plus addLayer false means no work, matching the other guarded layers.
        if (navigationLayer == null && !addLayer)
            return;
        if (navigationLayer == null)
            navigationLayer = new NavigationLayer(mapboxMap, mContext);
        navigationLayer.update(navigationInformationList, addLayer);
    }

    /**
     * May return null when the layer was never built or was destroyed.
     */
    public NavigationLayer getNavigationLayer() {
        return navigationLayer;
    }

    public void destroyNavigationLayer() {
        if (navigationLayer != null) {
            navigationLayer.destroy();
            navigationLayer = null;
        }
    }

    //自定义图层
    public void updateCustomLayer(boolean show) {
        // The custom string is loaded only when the layer is first built. Later calls just toggle
        // visibility, so a changed string shows only after destroyCustomLayer followed by another
        // update.
        if (customLayer == null) {
            customLayer = new CustomLayer(mapboxMap, mContext);
            customLayer.update(layerDataProvider.getCustomStr(), show);
        } else {
            customLayer.setVisibility(show);
        }
    }

    //自定义图层
    public void destroyCustomLayer() {
        if (customLayer != null) {
            customLayer.destroy();
            customLayer = null;
        }
    }

    //船舶航迹图层创建与更新
    public void updateTailTrackLayer(List<TrackPointBean> trackPlayBackBeans) {
        // Built without a null check on mapboxMap. Calling this before init passes a null map to
        // the layer.
        if (tailTrackLayer == null) {
            tailTrackLayer = new TailTrackLayer(mapboxMap, mContext);
        }
        tailTrackLayer.update(trackPlayBackBeans);
    }

    //船舶航迹图层显示与隐藏
    public void updateTailTrackLayer(boolean isShow) {
        // Hides or shows the trail without changing its points. It does nothing if no trail has
        // been drawn.
        if (tailTrackLayer != null) {
            tailTrackLayer.setVisibility(isShow);
        }
    }

    //删除船舶航迹图层
    public void destroyTailTrackLayer() {
        if (tailTrackLayer != null) {
            tailTrackLayer.destroy();
            tailTrackLayer = null;
        }
    }

    //绿点图层创建与更新
    public void updateGreenPointLayer(List<List<Double>> doubleList) {
        // Each inner list holds the numbers for one point and is passed to the layer unchanged.
        if (greenPointLayer == null) {
            greenPointLayer = new GreenPointLayer(mapboxMap, mContext);
        }
        greenPointLayer.update(doubleList);
    }

    public void updateGreenPointLayer(boolean isShow) {
        if (greenPointLayer != null) {
            greenPointLayer.setVisibility(isShow);
        }
    }

    public void destroyGreenPointLayer() {
        if (greenPointLayer != null) {
            greenPointLayer.destroy();
            greenPointLayer = null;
        }
    }

    //绿色栅格图层创建与更新
    public void updateGreenRasterLayer() {
        // Only builds the raster layer and pushes no data. A later call on an existing layer does
        // nothing.
        if (greenRasterLayer == null) {
            greenRasterLayer = new GreenRasterLayer(mapboxMap, mContext);
        }
    }

    /**
     * On first creation the layer is loaded with an empty list and the show flag. setVisibility
     * then applies show again on every call, including later ones.
     */
    public void updateGreenRasterLayer(boolean show) {
        if (greenRasterLayer == null) {
            greenRasterLayer = new GreenRasterLayer(mapboxMap, mContext);
            greenRasterLayer.update(new ArrayList<>(), show);
        }
        greenRasterLayer.setVisibility(show);
    }

    public void destroyGreenRsterLayer() {
        if (greenRasterLayer != null) {
            greenRasterLayer.destroy();
            greenRasterLayer = null;
        }
    }

    //图标集合图层创建与更新
    public void updateDetailPointLayer(List<SimpleShipEntry> simpleShips) {
        if (shipLayer == null) {
            // The controller passes itself as the listener, so a point selected on this layer
            // reaches onPointChange below.
            shipLayer = new SmartShipLayer(mapboxMap, mContext, mMapView, this);
        }

        // Each call pushes the whole ship list to the layer.
        shipLayer.update(simpleShips);
    }

    public void updateDetailPointLayer(boolean isShow) {
        if (shipLayer != null) {
            shipLayer.setVisibility(isShow);
        }
    }

    public SmartShipLayer getShipLayer() {
        return shipLayer;
    }

    public void destroyDetailPointLayer() {
        if (shipLayer != null) {
            shipLayer.destroy();
            shipLayer = null;
        }
    }

    //设备船舶图层创建与更新
    public void updateDeviceShipLayer(List<AisShip> aisShips) {
        if (deviceShipLayer == null) {
            // The device layer reports selections to this controller in the same way as the ship
            // layer.
            deviceShipLayer = new DeviceShipLayer(mapboxMap, mContext, mMapView, this);
        }

        deviceShipLayer.update(aisShips);
    }

    public void updateDeviceShipLayer(boolean isShow) {
        if (deviceShipLayer != null) {
            deviceShipLayer.setVisibility(isShow);
        }
    }

    public DeviceShipLayer getDeviceLayer() {
        return deviceShipLayer;
    }

    public void destoryDeviceShipLayer() {
        if (deviceShipLayer != null) {
            deviceShipLayer.destroy();
            deviceShipLayer = null;
        }
    }

    //锚泊预警图层创建与更新
    public void updateAnchorWarningLayer(GesonBean gesonBean) {
        if (anchorWarningLayer == null) {
            anchorWarningLayer = new AnchorWarningLayer(mapboxMap, mContext);
        }
        // The layer takes a list, so the single bean is wrapped. Each call therefore passes
        // exactly one element.
        ArrayList<GesonBean> iAnchorWarningComParents = new ArrayList<>();
        iAnchorWarningComParents.add(gesonBean);
        anchorWarningLayer.update(iAnchorWarningComParents);
    }

    public void destroyAnchorWarningLayer() {
        if (anchorWarningLayer != null) {
            anchorWarningLayer.destroy();
            anchorWarningLayer = null;
        }
    }

    //编队图层创建与更新
    public void updateFleetShipLayer(List<JFleetShip> fleetShips) {
        if (fleetShipLayer == null) {
            // The fleet layer also reports selections here. clearSelectSymbolManager refreshes it
            // with null.
            fleetShipLayer = new FleetShipLayer(mapboxMap, mContext, this);
        }
        fleetShipLayer.update(fleetShips);
    }

    //编队图层显示与隐藏
    public void updateFleetShipLayer(boolean isShow) {
        if (fleetShipLayer != null) {
            fleetShipLayer.setVisibility(isShow);
        }
    }

    public void destroyFleetShipLayer() {
        if (fleetShipLayer != null) {
            fleetShipLayer.destroy();
            fleetShipLayer = null;
        }
    }

    public FleetShipLayer getFleetShipLayer() {
        return fleetShipLayer;
    }

    //遇险点图层创建与更新
    public void updateSosPointLayer(List<RescueInformBean> rescueInformBeans) {
        // The field is named sosShipLayer, but it holds the distress-point layer fed from rescue
        // beans.
        if (sosShipLayer == null) {
            sosShipLayer = new SosPointLayer(mapboxMap, mContext);
        }
        sosShipLayer.update(rescueInformBeans);
    }

    public void updateSosShipLayer(boolean isShow) {
        if (sosShipLayer != null) {
            sosShipLayer.setVisibility(isShow);
        }
    }

    public void destroySosShipLayer() {
        if (sosShipLayer != null) {
            sosShipLayer.destroy();
            sosShipLayer = null;
        }
    }

    public SosPointLayer getSosShipLayer() {
        return sosShipLayer;
    }

    //轨迹图层创建与更新
    public void updateTrackLayer(List<TrackPointBean> trackPlayBackBeans, TrackLayer.TrackLayerListener listener) {
        // The listener is used only when the layer is first built. Later calls ignore it until
        // destroyTrackLayer clears the instance.
        if (trackLayer == null) {
            trackLayer = new TrackLayer(mapboxMap, mMapView, mContext, listener);
        }
        trackLayer.update(trackPlayBackBeans);
    }

    public void updateTrackLayer(boolean isShow) {
        if (trackLayer != null) {
            trackLayer.setVisibility(isShow);
        }
    }

    public TrackLayer getTrackLayer() {
        return trackLayer;
    }

    public void destroyTrackLayer() {
        if (trackLayer != null) {
            trackLayer.destroy();
            trackLayer = null;
        }
    }

    /**
     * Same lazy cycle as the other overlays, fed with TrackLocation items.
     */
    public void updateHistoryRouteLayer(List<TrackLocation> trackPlayBackBeans) {
        if (historyRouteLayer == null) {
            historyRouteLayer = new HistoryRouteLayer(mapboxMap, mContext);
        }
        historyRouteLayer.update(trackPlayBackBeans);
    }

    public void updateHistoryRouteLayer(boolean isShow) {
        if (historyRouteLayer != null) {
            historyRouteLayer.setVisibility(isShow);
        }
    }

    public HistoryRouteLayer getHistoryRouteLayer() {
        return historyRouteLayer;
    }

    public void destroyHistoryRouteLayer() {
        if (historyRouteLayer != null) {
            historyRouteLayer.destroy();
            historyRouteLayer = null;
        }
    }

    /**
     * The distance helpers exist only after init. Calling these six methods earlier throws
     * NullPointerException.
     */
    public void updateDistanceSimpleLayer(LatLng latLng) {
        doDistanceHelp.updateDistanceSimpleLayer(latLng);
    }

    /**
     * Delegates undo of the last distance step to the helper created in init.
     */
    public void withDrawDistance() {
        doDistanceHelp.withDrawDistance();
    }


    public void destroyDistanceSimpleLayer() {
        doDistanceHelp.destroyDistanceSimpleLayer();
    }

    /**
     * Same calls as above, routed to the second helper, RangeFindingHelp, instead of
     * DoDistanceHelp.
     */
    public void updateDistanceSimpleLayerNov(LatLng latLng) {
        rangeFindingHelp.updateDistanceSimpleLayer(latLng);
    }

    public void withDrawDistanceNov() {
        rangeFindingHelp.withDrawDistance();
    }


    public void destroyDistanceSimpleLayerNov() {
        rangeFindingHelp.destroyDistanceSimpleLayer();
    }

    /**
     * Ship selection changes are accepted but ignored. Only point changes move the highlight.
     */
    @Override
    public void onShipChange(SimpleShipEntry simpleShipEntry) {
    }

    @Override
    public void onPointChange(LatLng latLng) {
        // A null point leaves any current highlight where it is.
        if (latLng == null)
            return;

        // When the manager is absent, for example after destorySelectSymbolManager, any old symbol
        // belonged to the discarded manager. It is cleared so a new one is created instead of
        // being updated through the wrong manager.
        if (symbolManager == null) {
            initSelectSymbolManager();
            selectShipSymbol = null;
        }

        // The first selection creates the highlight: the "image_select_ship_box" icon, centred, at
        // twice its size. Later selections only move it and push the change with update.
        if (selectShipSymbol == null) {
            SymbolOptions symbolOptions =
                    new SymbolOptions()
                            .withIconImage("image_select_ship_box")
                            .withIconAnchor("center")
                            .withIconSize(2f)
                            .withLatLng(latLng);
            selectShipSymbol = symbolManager.create(symbolOptions);
        } else {
            selectShipSymbol.setLatLng(latLng);
            symbolManager.update(selectShipSymbol);
        }
    }

    /**
     * Runs the same create-or-move steps as onPointChange, for callers that place the highlight
     * directly instead of through a layer's selection callback.
     */
    public void drawSelectSymbol(LatLng latLng) {
        if (latLng == null)
            return;

        // The manager is rebuilt after destruction, with the stale symbol reference cleared for
        // the same reason as in onPointChange.
        if (symbolManager == null) {
            initSelectSymbolManager();
            selectShipSymbol = null;
        }

        if (selectShipSymbol == null) {
            SymbolOptions symbolOptions =
                    new SymbolOptions()
                            .withIconImage("image_select_ship_box")
                            .withIconAnchor("center")
                            .withIconSize(2f)
                            .withLatLng(latLng);
            selectShipSymbol = symbolManager.create(symbolOptions);
        } else {
            selectShipSymbol.setLatLng(latLng);
            symbolManager.update(selectShipSymbol);
        }
    }

    //航标图层创建与更新
    public void updateHpBuoyLayer(BuoyEntry selectLayerEntry) {
        // Only one buoy is shown per call. The entry is wrapped in a single-element list and
        // pushed with the add flag fixed to true.
        if (hpBuoyLayer == null) {
            hpBuoyLayer = new BuoyPointLayer(mapboxMap, mContext);
        }
        List<BuoyEntry> list = new ArrayList<>();
        list.add(selectLayerEntry);
        hpBuoyLayer.update(list, true);
    }

    public void updateHpBuoyLayer(boolean isShow) {
        if (hpBuoyLayer != null) {
            hpBuoyLayer.setVisibility(isShow);
        }
    }

    public void destroyHpBuoyLayer() {
        if (hpBuoyLayer != null) {
            hpBuoyLayer.destroy();
            hpBuoyLayer = null;
        }
    }

    //预警线图层创建与更新
    public void updateWarnLineLayer(List<WarnLineEntry> warnLineEntryList) {
        // The add flag is always true here, so every call both builds, if needed, and shows the
        // warning lines.
        if (warningLineLayer == null) {
            warningLineLayer = new YPWarningLineLayer(mapboxMap, mContext);
        }
        warningLineLayer.update(warnLineEntryList, true);
    }

    public void updateWarnLineLayer(boolean isShow) {
        if (warningLineLayer != null) {
            warningLineLayer.setVisibility(isShow);
        }
    }

    public void destroyWarnLineLayer() {
        if (warningLineLayer != null) {
            warningLineLayer.destroy();
            warningLineLayer = null;
        }
    }

    //收藏点图层创建与更新
    public void updateCollectPointLayer(List<CollectEntry> collectEntryList) {
        // The whole collection list is pushed on each call.
        if (collectPointLayer == null) {
            collectPointLayer = new CollectPointLayer(mapboxMap, mContext);
        }
        collectPointLayer.update(collectEntryList);
    }

    public void updateCollectPointLayer(boolean isShow) {
        if (collectPointLayer != null) {
            collectPointLayer.setVisibility(isShow);
        }
    }

    public void destroyCollectPointLayer() {
        if (collectPointLayer != null) {
            collectPointLayer.destroy();
            collectPointLayer = null;
        }
    }

    public CollectPointLayer getCollectPointLayer() {
        return collectPointLayer;
    }

    /**
     * Reports false when the layer was never built, otherwise asks the layer whether it is
     * visible.
     */
    public boolean isShowCollectPointLayer() {
        if (collectPointLayer == null)
            return false;
        return collectPointLayer.isLayerVisible();
    }

    //测站图层创建与更新
    public void updateGaugingStationLayer(boolean isVisible) {
        if (mapboxMap == null) {
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        if (gaugingStationLayer != null) {
            gaugingStationLayer.setVisibility(isVisible);
        }
    }

    public void updateGaugingStationLayer(List<AnchorListBean> anchorListBeans, boolean addLayer) {
        if (mapboxMap == null) {
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        // Absent layer plus addLayer false returns early. Otherwise the layer is built if needed
        // and receives the list with the flag.
        if (gaugingStationLayer == null && !addLayer)
            return;

        if (gaugingStationLayer == null)
            gaugingStationLayer = new GaugingStationLayer(mapboxMap, mContext);
        gaugingStationLayer.update(anchorListBeans, addLayer);
    }

    public GaugingStationLayer getGaugingStationLayer() {
        return gaugingStationLayer;
    }

    public void destroyGaugingStationLayer() {
        if (gaugingStationLayer != null) {
            gaugingStationLayer.destroy();
            gaugingStationLayer = null;
        }
    }

    //CJ航标图层
    public void updateCJBuoyLayer(boolean isVisible) {
        if (mapboxMap == null) {
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        if (cjBuoyLayer != null) {
            cjBuoyLayer.setVisibility(isVisible);
        }
    }

    /**
     * Takes the same bean type as the gauging-station layer but keeps a separate instance and
     * field.
     */
    public void updateCJBuoyLayer(List<AnchorListBean> anchorListBeans, boolean addLayer) {
        if (mapboxMap == null) {
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        if (cjBuoyLayer == null && !addLayer)
            return;

        if (cjBuoyLayer == null)
            cjBuoyLayer = new CJBuoyLayer(mapboxMap, mContext);
        cjBuoyLayer.update(anchorListBeans, addLayer);
    }

    public CJBuoyLayer getCJBuoyLayer() {
        return cjBuoyLayer;
    }

    public void destroyCJBuoyLayer() {
        if (cjBuoyLayer != null) {
            cjBuoyLayer.destroy();
            cjBuoyLayer = null;
        }
    }

    public void updatePortPointLayer(boolean isShow) {
        if (mapboxMap == null) {
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        if (portPointLayer != null) {
            portPointLayer.setVisibility(isShow);
        }
    }

    /**
     * Same guarded build-and-update steps as the station and buoy layers, fed with port points.
     */
    public void updatePortPointLayer(List<PortPointBean> portPointBeans, boolean addLayer) {
        if (mapboxMap == null) {
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        if (portPointLayer == null && !addLayer)
            return;
        if (portPointLayer == null)
            portPointLayer = new PortPointLayer(mapboxMap, mContext);
        portPointLayer.update(portPointBeans, addLayer);
    }

    public PortPointLayer getPortPointLayer() {
        return portPointLayer;
    }

    public void destroyPortPointLayer() {
        if (portPointLayer != null) {
            portPointLayer.destroy();
            portPointLayer = null;
        }
    }

    //扫掠图创建与更新
    public void updateScanLayer(Location location, boolean isNorth) {
        // Any exception inside, including a null location or style-related failures, is caught and
        // printed. The scan layer is then left as it was.
        try {
            // Skipped before init and after destoryAllLayer, because isInit is false in both
            // cases.
            if (mContext == null || !isInit)
                return;
            if (scanLayer == null) {
                scanLayer = new ScanLayer(mapboxMap, mContext, mMapView);
            }
            // One ScanInfo is built per call from the location's latitude, longitude and bearing,
            // the camera zoom, and the metres per pixel at that latitude. It is then wrapped in a
            // single-element list for the layer.
            ScanInfo scanInfo = new ScanInfo();
            scanInfo.setLat(location.getLatitude());
            scanInfo.setLon(location.getLongitude());
            scanInfo.setBearing(location.getBearing());
            scanInfo.setZoom(mapboxMap.getCameraPosition().zoom);
            // The metres-per-pixel value depends on both the latitude and the current zoom, so it
            // is recomputed on each location update.
            scanInfo.setPixel(mapboxMap.getProjection().getMetersPerPixelAtLatitude(location.getLatitude()));
            scanInfo.setNorth(isNorth);
            List<ScanInfo> scanInfos = new ArrayList<>();
            scanInfos.add(scanInfo);
            scanLayer.update(scanInfos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destroyScanLayer() {
        if (scanLayer != null) {
            scanLayer.destroy();
            scanLayer = null;
        }
    }

    /**
     * The points are passed straight to the layer, which is built on first use and kept until
     * destroySeawayLayer.
     */
    public void updateSeawayLayer(List<Point> mapPoints) {
        if (seawayLayer == null) {
            seawayLayer = new SeawayLayer(mapboxMap, mContext);
        }
        seawayLayer.update(mapPoints);
    }

    /**
     * Tears down the seaway layer and nulls the field, so the next updateSeawayLayer builds a new
     * one.
     */
    public void destroySeawayLayer() {
        if (seawayLayer != null) {
            seawayLayer.destroy();
            seawayLayer = null;
        }
    }

}
