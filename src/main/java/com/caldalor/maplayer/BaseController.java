/*
 * Connects one Mapbox map to a set of chart, ship, channel, collection-point and fishery layers,
 * and turns map clicks into mark, ship-selection or distance-measuring actions. Each layer is held
 * in its own field, created lazily by its update method, and reset to null by its destroy method;
 * most of them are also tracked in layerList with their last visibility. A click is routed by
 * clickType: 0 moves a shared mark symbol, and 5 feeds the point to DoDistanceHelp. The mark
 * symbol and the selected-ship symbol share one SymbolManager, and destroy() tears down the layers
 * and symbols it covers.
 */
package com.caldalor.maplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.bean.AisShip;
import com.caldalor.basemap.bean.SimpleShipEntry;
import com.caldalor.basemap.mapattr.CNMapAttrHelper;
import com.caldalor.basemap.mapattr.CNS57Attr;
import com.caldalor.maplayer.Layer.LayerListener.PointSelectListener;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.base.IDConst;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.caldalor.maplayer.Layer.bean.Fishery;
import com.caldalor.maplayer.Layer.bean.WarnNavigationInfo;
import com.caldalor.maplayer.Layer.help.DoDistanceHelp;
import com.caldalor.maplayer.Layer.layers.CollectPointLayer;
import com.caldalor.maplayer.Layer.layers.DeviceShipLayer;
import com.caldalor.maplayer.Layer.layers.FisheryColorLayer;
import com.caldalor.maplayer.Layer.layers.FisherySimpleLayer;
import com.caldalor.maplayer.Layer.layers.GreenRasterLayer;
import com.caldalor.maplayer.Layer.layers.NewNavigationLayer;
import com.caldalor.maplayer.Layer.layers.SmartDeviceShipLayer;
import com.caldalor.maplayer.Layer.layers.StandardLayer;
import com.caldalor.maplayer.Layer.layers.TdtLayer;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.style.layers.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *      地图控制器
 *      地图的常规操作控制,例如测距、多点等等
 *      多个图层的更新控制
 */
public class BaseController implements MapboxMap.OnMapClickListener,  MapboxMap.OnMapLongClickListener, PointSelectListener {

    private static final String TAG="BaseController";
    protected Context mContext;
    // 点击模式：0 普通点击 5 测距
    protected int clickType=0;

    protected MapView mMapView;
    protected MapboxMap mapboxMap;


    /**
     * Maps each layer to the visibility last set through this controller. An entry is added when a
     * layer is created, overwritten when its visibility changes, and removed when it is destroyed;
     * the standard and Tianditu layers are never put here.
     */
    protected Map<AbstractLayer, Boolean> layerList=new HashMap<>();



    // 图层
    private StandardLayer standardLayer; //标准图层
    private GreenRasterLayer greenRasterLayer;// 标准图层-geoserver
    private TdtLayer tdtLayer; // 天地图图层
    /**
     * 部标准图层-符号化
     */
    private DeviceShipLayer deviceShipLayer; // 抽稀船舶图层
    private SmartDeviceShipLayer shipLayer;//详细船舶图层
    private NewNavigationLayer navigationLayer;
    private CollectPointLayer collectPointLayer;
    private FisherySimpleLayer fisherySimpleLayer; //渔政简化图层
    private FisheryColorLayer fisheryColorLayer; // 渔政上色图层


    /**
     * Owns both symbols below, so each is created, moved and deleted through this one manager.
     */
    private SymbolManager symbolManager;
    private Symbol pointSelectSymbol;//点选选择的船只
    private Symbol normalMarkSymbol;//所有的图层下方都可以显示的一个标记点

    /**
     * Built once in the constructor and kept for the controller's lifetime; the distance methods
     * below only forward to it.
     */
    private DoDistanceHelp doDistanceHelp;

    /**
     * The map's style must already be loaded here, because updateStandardLayer and the
     * SymbolManager both read mapboxMap.getStyle() without a null check.
     */
    public BaseController(Context context, MapboxMap mapboxMap, MapView mapView) {
        this.mContext = context;
        this.mapboxMap=mapboxMap;
        this.mMapView=mapView;
        // Runs first so the standard chart layer exists before any other layer is added later.
        updateStandardLayer();
        //创建距离测量的帮助类
        doDistanceHelp=new DoDistanceHelp(mapboxMap,context);


        // Registered as method references; the return values of onMapClick and onMapLongClick
        // decide whether Mapbox passes the event on to other listeners.
        mapboxMap.addOnMapClickListener(this::onMapClick);
        mapboxMap.addOnMapLongClickListener(this::onMapLongClick);

        // The last argument is the layer id the symbols are placed below, so the mark and
        // selection icons draw under the layer with id "STANDARD_OWN".
        symbolManager = new SymbolManager(mapView, mapboxMap, mapboxMap.getStyle(), "STANDARD_OWN");
        symbolManager.setIconAllowOverlap(true);
        symbolManager.setTextAllowOverlap(true);
    }

    /**
     *      按点击模式响应地图点击
     */
    @Override
    public boolean onMapClick(LatLng latLng) {
        // In measuring mode (5), each click adds a point through DoDistanceHelp and returns true
        // so the click is consumed.
        if (clickType==5){
            //距离测量点击求距离
            updateDistanceSimpleLayer(latLng);
            return true;
        }else if (clickType==0){

            //航道图层存在时不处理点击
            NewNavigationLayer navigationMarkLayer=getNavigationLayer();
            // Any non-null navigation layer, visible or hidden, disables the mark, and returning
            // false leaves the click to other listeners.
            if (navigationMarkLayer!=null){
                return false;
            }
            //标记点的符合图层
            drawNormalMarkSymbol(latLng);
            return true;
        }
        // Any clickType other than 0 or 5 leaves the click unhandled.
        return false;
    }
    /**
     * A long press moves the mark only in normal mode, and it always returns false, so other
     * long-click listeners still see the event.
     */
    public boolean onMapLongClick(LatLng latLng) {
        if (clickType==0){
            //标记点的符合图层
            drawNormalMarkSymbol(latLng);
        }
        return false;
    }

    private MapControllerListener mapControllerListener;
    /**
     * A null entry means the selection was cleared: the highlight symbol is removed and the
     * listener is not called. A non-null entry moves the highlight first and then reports the
     * ship.
     */
    public void onShipChange(SimpleShipEntry shipEntry) {

        //船只图层点选事件监听
        if (shipEntry==null){
            //注意取消选择
            removePointSelectSymbol();
        }else {
            drawPointSelectShip(shipEntry);
            if (mapControllerListener!=null){
                mapControllerListener.shipInfoChange(shipEntry);
            }
        }

    }

    @Override
    public void onPointChange(LatLng latLng) {

    }

    /**
     * Holds a single listener, so a second call replaces the first and passing null stops the ship
     * callbacks.
     */
    public void setMapControllerListener(MapControllerListener listener){
        this.mapControllerListener=listener;
    }
   // 地图控件操作的回调接口
    public interface MapControllerListener{
        /**
         * Called only for a non-null selected ship, after its highlight symbol has been drawn.
         */
        void shipInfoChange(SimpleShipEntry entry);
    }


    public MapboxMap getMapBoxMap(){
        return mapboxMap;
    }
    //改变点击事件的分类
    public void changeMapClickType(int clickType) {
        this.clickType=clickType;
    }

    public int getMapClickType() {
        return this.clickType;
    }



    /**
     * 获取标准海图组件界面上的海图信息
     */
    public List<CNS57Attr> getMapAttr(LatLng latLng){
        // Returns null rather than an empty list when the point or the map is missing, so callers
        // must check for null.
        if (latLng == null || mapboxMap == null) {
            Log.e("sAttr", "查询海图信息错误:经纬度或者地图为空");
            return null;
        }
        Projection proj = mapboxMap.getProjection();
        // Converts the coordinate to a screen pixel and queries every rendered feature under it,
        // so the result depends on the current zoom and on which layers are visible.
        List<Feature> features = mapboxMap.queryRenderedFeatures(proj.toScreenLocation(latLng));
        List<CNS57Attr> list=CNMapAttrHelper.parseAttr(features);

        return list;
    }


    /**
     * 选择船只的符号
     */
    private void drawPointSelectShip(SimpleShipEntry shipEntry) {

        // Adds the highlight bitmap to the style only once; later calls reuse the image that is
        // already registered.
        if (mapboxMap.getStyle().getImage("image_select_ship_box") == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_green_normal_select);
            mapboxMap.getStyle().addImage("image_select_ship_box", bitmap);
        }

        LatLng latLng=new LatLng(shipEntry.getLat(),shipEntry.getLon());

        // Only one selection symbol exists at a time: the first call creates it, and later calls
        // move and rotate it instead of adding another.
        if (pointSelectSymbol ==null){
            SymbolOptions options=new SymbolOptions();
            options.withLatLng(new LatLng(latLng))//LatLng
                    .withIconImage("image_select_ship_box") //Icon
                    .withIconAnchor(Property.ICON_ANCHOR_CENTER)
                    .withIconRotate((float)shipEntry.getTrueHeadOverGround());
            pointSelectSymbol=symbolManager.create(options);
        }else {
            //已经点击的需要移动位置
            pointSelectSymbol.setLatLng(latLng);
            // The rotation comes from the ship's true heading cast to float, so the highlight box
            // turns with the ship icon.
            pointSelectSymbol.setIconRotate((float)shipEntry.getTrueHeadOverGround());
            symbolManager.update(pointSelectSymbol);
        }
    }

    public void removePointSelectSymbol(){
        if (pointSelectSymbol!=null){
            symbolManager.delete(pointSelectSymbol);
            pointSelectSymbol=null;
        }
    }

    /**
     * 所有的图层下方都可以显示的一个标记点
     * 这里主要是为了显示上一次点击的位置
     */
    public void drawNormalMarkSymbol(LatLng latLng) {

        // Same lazy image setup as the ship highlight, but keyed by IDConst.LONG_CLICK_SYMBOL and
        // using the bitmap from the basemap module's resources.
        if (mapboxMap.getStyle().getImage(IDConst.LONG_CLICK_SYMBOL) == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), com.caldalor.basemap.R.mipmap.icon_normal_click);
            mapboxMap.getStyle().addImage(IDConst.LONG_CLICK_SYMBOL, bitmap);
        }

        // The mark is a single reused symbol with fixed rotation 0; a new click only changes its
        // position.
        if (normalMarkSymbol ==null){
            SymbolOptions options=new SymbolOptions();
            options.withLatLng(latLng)//LatLng
                    .withIconImage(IDConst.LONG_CLICK_SYMBOL) //Icon
                    .withIconAnchor(Property.ICON_ANCHOR_CENTER)
                    .withIconRotate(0.0f);
            normalMarkSymbol=symbolManager.create(options);
        }else {
            //已经点击的需要移动位置
            normalMarkSymbol.setLatLng(latLng);
            symbolManager.update(normalMarkSymbol);
        }
    }
    /**
     * Safe to call repeatedly, because the null check and the reset to null make a second call do
     * nothing.
     */
    public void removeNormalMarkSymbolSymbol(){
        if (normalMarkSymbol !=null){
            symbolManager.delete(normalMarkSymbol);
            normalMarkSymbol =null;
        }
    }

    // --------------------------------------------------------------------------------------
    // region 计算测量相关的

    public void updateDistanceSimpleLayer(LatLng latLng) {
        // Each call passes one more measuring point to the helper, which holds the measuring
        // state.
        doDistanceHelp.updateDistanceSimpleLayer(latLng);
    }

    /**
     * Forwards to the helper's withDrawDistance; the measuring points themselves are kept inside
     * DoDistanceHelp.
     */
    public void withDrawDistance(){
        doDistanceHelp.withDrawDistance();
    }
    public void destroyDistanceSimpleLayer(){
        doDistanceHelp.destroyDistanceSimpleLayer();
    }
    //endregion

    // --------------------------------------------------------------------------------------

    /**
     * 销毁
     */
    public void destroy(){
        // Each destroy call below checks for null itself, so destroy() can run even if some layers
        // were never created. The Tianditu and collection-point layers are not torn down here and
        // have their own destroy methods.
        destoryStandardLayer();
        destroyGreenRsterLayer();
        destroyDeviceShipLayer();
        destroyDetailPointLayer();
        destroyNavigationLayer();
        destroyDistanceSimpleLayer();
        //渔政简化图
        destoryFisheryLayer();
        // 渔政按比例上色
        destoryFisheryColorLayer();
        //标记点
        removeNormalMarkSymbolSymbol();
        removePointSelectSymbol();
    }



    // --------------------------------------------------------------------------------------
    // region 海图和底图相关的图层操作的控制


    /**
     * 更新标准海图图层
     */
    public void updateStandardLayer() {
        // Rebuilds the layer if none exists or if the style no longer contains "STANDARD_SHIP";
        // for example, after the style is reloaded the layer id is gone, so a new StandardLayer is
        // created and drawn.
        if (standardLayer ==null||mapboxMap.getStyle().getLayerAs("STANDARD_SHIP")==null){
            standardLayer=new StandardLayer(mapboxMap);
            standardLayer.updateLayer();
        }
    }

    public void destoryStandardLayer(){
        if (standardLayer !=null){
            standardLayer.destory();
            standardLayer =null;
        }
    }

    /**
     * 更新geosever标准海图图层
     */
    public void updateGreenRasterLayer() {
        // Only creates and registers the layer as visible; it passes no data and does not change
        // visibility.
        if (greenRasterLayer ==null){
            greenRasterLayer =new GreenRasterLayer(mapboxMap,mContext);
            layerList.put(greenRasterLayer,true);
        }
    }

    /**
     * When the layer is missing it is created with an empty list and the requested visibility,
     * then setVisibility and the map entry are applied in both cases.
     */
    public void updateGreenRasterLayer(boolean show) {
        if (greenRasterLayer==null){
            greenRasterLayer =new GreenRasterLayer(mapboxMap,mContext);
            greenRasterLayer.update(new ArrayList<>(),show);
        }
        greenRasterLayer.setVisibility(show);
        layerList.put(greenRasterLayer,show);
    }


    /**
     * The map entry is removed before the field is cleared, because the field is the key used for
     * that lookup.
     */
    public void destroyGreenRsterLayer(){
        if (greenRasterLayer !=null){
            greenRasterLayer.destroy();
            layerList.remove(greenRasterLayer);
            greenRasterLayer =null;
        }
    }
    //endregion

    // --------------------------------------------------------------------------------------
    // region  自定义的船舶图层操作的控制

    /**
     * 更新船舶图层
     * @param list 船舶的列表数据
     */
    public void updateDeviceShipLayer(List<AisShip> list) {
        // The first call with data creates the layer and marks it visible; later calls only push
        // the new ship list.
        if (deviceShipLayer==null){
            deviceShipLayer=new DeviceShipLayer(mapboxMap,mContext,mMapView,null);
            layerList.put(deviceShipLayer,true);
        }
        deviceShipLayer.update(list);
    }
    // 显示隐藏控制  ，但是不会请求打开船舶图层的的数据
    public void updateDeviceShipLayer(boolean show) {
        // The layerList entry changes only when the layer exists, so the map never gains an entry
        // for an absent layer.
        if (deviceShipLayer!=null){
            deviceShipLayer.setVisibility(show);
            layerList.put(deviceShipLayer,show);
        }
    }

    public DeviceShipLayer getDeviceLayer() {
        return deviceShipLayer;
    }

    public void destroyDeviceShipLayer(){
        if (deviceShipLayer !=null){
            deviceShipLayer.destroy();
            layerList.remove(deviceShipLayer);
            deviceShipLayer =null;
        }
    }
    //endregion

    // --------------------------------------------------------------------------------------



    // region 自定义的--详细船舶信息图层操作的控制  船舶详细信息的点击事件管理

    /**
     * 更新详细船舶信息图层
     * @param list 船舶的列表数据
     */
    public void updateDetailPointLayer(List<SimpleShipEntry> list ) {
        // Creates the detail layer on first use, passing this controller as its
        // PointSelectListener so selections made on that layer come back here.
        if (shipLayer==null){
            shipLayer=new SmartDeviceShipLayer(mapboxMap,mContext,mMapView,this);
            layerList.put(shipLayer,true);
        }
        shipLayer.mUpdate(list);
    }
    /**
     * Unlike the device-ship toggle, this creates the layer (seeded with an empty list) when it is
     * missing, so showing it works before any data has arrived.
     */
    public void updateDetailPointLayer(boolean show) {
        if (shipLayer==null){
            shipLayer=new SmartDeviceShipLayer(mapboxMap,mContext,mMapView,this);
            shipLayer.mUpdate(new ArrayList<>());
        }
        shipLayer.setVisibility(show);
        layerList.put(shipLayer,show);
    }

    public SmartDeviceShipLayer getShipLayer() {
        return shipLayer;
    }

    public void destroyDetailPointLayer(){
        if (shipLayer !=null){
            shipLayer.destroy();
            layerList.remove(shipLayer);
            shipLayer =null;
        }
    }
    //endregion

    // --------------------------------------------------------------------------------------
    // region  航道图层操作
    public void updateNavigationLayer(List<WarnNavigationInfo> list) {
        // Same create-on-first-data pattern; once this layer exists, onMapClick in normal mode
        // stops placing the mark.
        if (navigationLayer==null){
            navigationLayer=new NewNavigationLayer(mapboxMap,mContext);
            layerList.put(navigationLayer,true);
        }
        navigationLayer.update(list);
    }

    /**
     * Creating the layer here, even to hide it, is enough to turn off mark placement in
     * onMapClick.
     */
    public void updateNavigationLayer(boolean show) {
        if (mapboxMap==null){
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        if (navigationLayer==null){
            navigationLayer=new NewNavigationLayer(mapboxMap,mContext);
            navigationLayer.update(new ArrayList<>());
        }
        navigationLayer.setVisibility(show);
        layerList.put(navigationLayer,show);
    }

    public void updateNavigationLayer(List<WarnNavigationInfo> list,boolean show) {
        if (mapboxMap==null){
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        // Hiding a layer that was never created is a no-op, so no empty navigation layer is made
        // just to be hidden.
        if (navigationLayer==null && !show){
            return;
        }
        if (navigationLayer==null){
            navigationLayer=new NewNavigationLayer(mapboxMap,mContext);
        }
        // The list and the visibility are applied together by the layer itself in one update call.
        navigationLayer.update(list,show);
        layerList.put(navigationLayer,show);
    }

    public NewNavigationLayer getNavigationLayer() {
        return navigationLayer;
    }

    public void destroyNavigationLayer(){
        if (navigationLayer !=null){
            navigationLayer.destroy();
            layerList.remove(navigationLayer);
            navigationLayer =null;
        }
    }


    //endregion

    // --------------------------------------------------------------------------------------
    //region 自定义的采集点图层操作的控制



    public void updateCollectPointLayer(List<CollectEntry> list) {
        // The first data call creates the layer, marks it visible and then passes the list.
        if (collectPointLayer==null){
            collectPointLayer=new CollectPointLayer(mapboxMap,mContext);
            layerList.put(collectPointLayer,true);
        }
        collectPointLayer.update(list);
    }
    /**
     * Creates the layer without any data when it is missing, then sets the requested visibility.
     */
    public void updateCollectPointLayer(boolean show) {
        if (collectPointLayer==null){
            collectPointLayer=new CollectPointLayer(mapboxMap,mContext);
        }
        collectPointLayer.setVisibility(show);
        layerList.put(collectPointLayer,show);
    }


    public void destroyCollectPointLayer(){
        if (collectPointLayer !=null){
            collectPointLayer.destroy();
            layerList.remove(collectPointLayer);
            collectPointLayer =null;
        }
    }

    public CollectPointLayer getCollectPointLayer() {
        return collectPointLayer;
    }



    public boolean isShowCollectPointLayer() {

        // A layer that was never created counts as hidden; otherwise the answer comes from the
        // layer's own visibility.
        if (collectPointLayer==null){
            return false;
        }else{
            return collectPointLayer.isLayerVisible();
        }
    }
    //endregion


    // --------------------------------------------------------------------------------------

    // region  天地图相关的图层操作控制
    public void updateTdtLayer(){
        // Defaults to isNight true and isLand false, which means the call creates the layer if it
        // does not exist yet.
        updateTdtLayer(true, false);
    }
    public void updateTdtLayer(boolean isNight,  boolean isLand) {

        if (mapboxMap==null){
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        if (tdtLayer==null){
            // With no layer yet, isNight false returns early, so the layer is never created by a
            // call that passes false.
            if (isNight==false){
                return;
            }
            tdtLayer=new TdtLayer(mapboxMap,mContext);
        }
        tdtLayer.updateLayer(isNight,isLand);
    }

    public void destroyTdtLayer(){
        if (tdtLayer !=null){
            tdtLayer.destroy();
            tdtLayer =null;
        }
    }
    //end region
    // --------------------------------------------------------------------------------------
    // region 渔政简化图层的更新操作控制


    public void updateFisheryLayer(List<Fishery> fisheryList) {
        if (mapboxMap==null){
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        // The map must be non-null; the first data call creates the layer and registers it as
        // visible.
        if (fisherySimpleLayer ==null){
            fisherySimpleLayer =new FisherySimpleLayer(mapboxMap,mContext);
            layerList.put(fisherySimpleLayer,true);
        }
        fisherySimpleLayer.update(fisheryList);
    }
    public void updateFisheryLayer(boolean show) {
        if (mapboxMap==null){
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        if (fisherySimpleLayer ==null){
            // Hiding a fishery layer that does not exist returns early and creates nothing.
            if (show==false){
                return;
            }
            fisherySimpleLayer =new FisherySimpleLayer(mapboxMap,mContext);
        }
        fisherySimpleLayer.setVisibility(show);
        layerList.put(fisherySimpleLayer,false);
    }

    public void destoryFisheryLayer() {
        if (fisherySimpleLayer !=null){
            fisherySimpleLayer.destroy();
            layerList.remove(fisherySimpleLayer);
            fisherySimpleLayer =null;
        }
    }

    /**
     * Both lists go to the color layer in one update, which is created and registered as visible
     * on first use.
     */
    public void updateFisheryColorLayer(List<Fishery> fisheryList, List<Fishery.SmallFishery> extList) {
        if (mapboxMap==null){
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        if (fisheryColorLayer ==null){
            fisheryColorLayer =new FisheryColorLayer(mapboxMap,mContext);
            layerList.put(fisheryColorLayer,true);
        }
        fisheryColorLayer.update(fisheryList,extList);
    }


    public void updateFisheryColorLayer(boolean show) {
        if (mapboxMap==null){
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        if (fisheryColorLayer ==null){
            // Follows the simplified fishery toggle: with show false and no layer present, nothing
            // is created.
            if (show==false){
                return;
            }
            fisheryColorLayer =new FisheryColorLayer(mapboxMap,mContext);
        }
        fisheryColorLayer.setVisibility(show);
        layerList.put(fisheryColorLayer,false);
    }

    /**
     * Destroys the layer, drops its layerList entry and clears the field, so the next update call
     * builds a new layer.
     */
    public void destoryFisheryColorLayer() {
        if (fisheryColorLayer !=null){
            fisheryColorLayer.destroy();
            layerList.remove(fisheryColorLayer);
            fisheryColorLayer =null;
        }
    }

    //endregion











}
