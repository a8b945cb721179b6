/*
 * Serves as a shared event hub for the horizontal map screen, with one LiveData channel per map
 * action or state: zoom, location and bearing, measuring, centring, layer choice, port lookup,
 * ship selection and route drawing. Each private channel is written through a request method and
 * read through a getter typed as ProtectedUnPeekLiveData, so readers can observe it but not set
 * it. The UnPeekLiveData channels do not replay their last value to an observer registered after
 * it was set. The layer visibility flags are plain MutableLiveData and do replay it. upDateLayer
 * loads those flags and the map type from preferences through LocalSource.
 */
package com.zallavia.seaonlie.ui.page.horizontal.viewModel;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zallavia.seaonlie.data.bean.MapScaleInfo;
import com.zallavia.seaonlie.data.bean.MapShipClockBean;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.basemap.utils.StringUtil;
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class MapHorizontalViewModel extends ViewModel {

    /**
     * LocalSource holds no fields and reads the app's default preferences, so this instance sees
     * the same settings as any other LocalSource instance.
     */
    public final LocalSource localSource = new LocalSource();

    //底图缩放按钮是否显示
    private final UnPeekLiveData<Boolean> zoomIn = new UnPeekLiveData<>();
    //地图缩放级别
    private final UnPeekLiveData<MapScaleInfo> zoomLevel = new UnPeekLiveData<>();
    //定位回调
    private final UnPeekLiveData<Location> locationChanged = new UnPeekLiveData<>();
    //当前方向角度
    private final UnPeekLiveData<Double> locationBearingChanged = new UnPeekLiveData<>();
    //经纬度信息
    private final UnPeekLiveData<LatLng> latLng = new UnPeekLiveData<>();
    // 测距和测量航线
    private final UnPeekLiveData<Boolean> measure = new UnPeekLiveData<>();
    /**
     * Each measuring channel is an independent LiveData, and setting one does not clear or change
     * the others.
     */
    private final UnPeekLiveData<Boolean> measureRoute = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> measureWithdraw = new UnPeekLiveData<>();
    //以当前位置为中心
    private final UnPeekLiveData<Boolean> center = new UnPeekLiveData<>();
    //以定位位置为中心
    private final UnPeekLiveData<Location> centerLocation = new UnPeekLiveData<>();
    //图层选择
    private final UnPeekLiveData<Integer> selectMap = new UnPeekLiveData<>();
    //图层渲染绿名单
    public final MutableLiveData<Boolean> showGreen = new MutableLiveData<>();
    //图层渲染船舶位置
    public final MutableLiveData<Boolean> shipLocation = new MutableLiveData<>();
    //图层渲染船舶航迹
    public final MutableLiveData<Boolean> showShipTrail = new MutableLiveData<>();
    //图层渲染采集点
    public final MutableLiveData<Boolean> showCollectPoint = new MutableLiveData<>();
    //图层渲染长江航标
    public final MutableLiveData<Boolean> showCJBuoy = new MutableLiveData<>();
    //图层渲染船队
    public final MutableLiveData<Boolean> showFleet = new MutableLiveData<>();
    //图层渲染水位站
    public final MutableLiveData<Boolean> showWaterLevel = new MutableLiveData<>();
    //港口资料界面是否打开
    public final UnPeekLiveData<Boolean> isPortInquiryOpen = new UnPeekLiveData<>();
    //手绘模式下是否清除港口点
    public final UnPeekLiveData<Boolean> clearPort = new UnPeekLiveData<>();
    //港口资料国籍选择
    private final UnPeekLiveData<String> nationalityId = new UnPeekLiveData<>();
    //港口点id
    private final UnPeekLiveData<String> portPointId = new UnPeekLiveData<>();
    //海图界面是否打开港口资料
    public final UnPeekLiveData<Boolean> portInquiryOpen = new UnPeekLiveData<>();
    //地图方向模式切换
    private final UnPeekLiveData<Integer> mapDirectModeChange = new UnPeekLiveData<>();
    //长按当前经纬度
    private final UnPeekLiveData<Location> longClick = new UnPeekLiveData<>();
    //mmsi
    public final UnPeekLiveData<MapShipClockBean> shipMmsi = new UnPeekLiveData<>();
    //取消选中mmsi
    public final UnPeekLiveData<MapShipClockBean> shipMmsiNov = new UnPeekLiveData<>();
    //手绘模式下是否清除船点
    private final UnPeekLiveData<Boolean> clearShip = new UnPeekLiveData<>();
    //手绘模式下是否清除船点航迹
    private final UnPeekLiveData<Boolean> clearShipTrail = new UnPeekLiveData<>();
    // 航线历史
    private final UnPeekLiveData<Boolean> mapRoute = new UnPeekLiveData<>();
    // 航线撤回
    private final UnPeekLiveData<Boolean> routeUndo = new UnPeekLiveData<>();
    //航线开关
    private final UnPeekLiveData<Boolean> routeSwitch = new UnPeekLiveData<>();
    //绘制航线完成点
    private final UnPeekLiveData<List<LatLng>> drawRouteFinish = new UnPeekLiveData<>();
    //绘制航线完事点
    private final UnPeekLiveData<LatLng> drawRouteLatLng = new UnPeekLiveData<>();
    //航线线
    private final UnPeekLiveData<List<LatLng>> drawRoute = new UnPeekLiveData<>();
    //偏航指导线
    private final UnPeekLiveData<LatLng> drawOffGuideLine = new UnPeekLiveData.Builder<LatLng>()
            .setAllowNullValue(true).create();
    //航线通知
    private final UnPeekLiveData<List<List<Point>>> notifyRoute = new UnPeekLiveData<>();
    //海图界面mmsi回传
    private final UnPeekLiveData<String> mmsiMapSelete = new UnPeekLiveData<>();

    public MapHorizontalViewModel() {
    }

    /**
     * The getters widen the fields to ProtectedUnPeekLiveData, which exposes observing but not
     * setValue, so only the request methods write; each getter returns the same instance every
     * time, so all observers share one channel.
     */
    public ProtectedUnPeekLiveData<Boolean> isZoomIn() {
        return zoomIn;
    }

    /**
     * Like every request method here, this calls setValue, which LiveData only allows on the main
     * thread; a caller on a background thread must switch to the main thread first.
     */
    public void requestZoomIn(boolean zoomIn) {
        this.zoomIn.setValue(zoomIn);
    }

    public ProtectedUnPeekLiveData<MapScaleInfo> getZoomLevel() {
        return zoomLevel;
    }

    public void requestZoomLevel(MapScaleInfo zoomLevel) {
        this.zoomLevel.setValue(zoomLevel);
    }

    public ProtectedUnPeekLiveData<Location> isLocationChanged() {
        return locationChanged;
    }

    public void requestLocationChanged(Location locationChanged) {
        // A null location is dropped instead of published, so observers never receive null here
        // and keep the last fix; the other request methods pass their argument through without
        // checking it.
        if (locationChanged != null) {
            this.locationChanged.setValue(locationChanged);
        }

    }

    public ProtectedUnPeekLiveData<Double> isLocationBearingChanged() {
        return locationBearingChanged;
    }

    public void requestLocationBearingChanged(Double locationBearingChanged) {
        this.locationBearingChanged.setValue(locationBearingChanged);
    }

    public ProtectedUnPeekLiveData<LatLng> getLatLng() {
        return latLng;
    }

    public void requestLatLng(LatLng latLng) {
        this.latLng.setValue(latLng);
    }


    public ProtectedUnPeekLiveData<Boolean> isMeasure() {
        return measure;
    }

    public void requestMeasure(boolean measure) {
        this.measure.setValue(measure);
    }

    public ProtectedUnPeekLiveData<Boolean> isMeasureRoute() {
        return measureRoute;
    }

    public void requestMeasureRoute(boolean measureRoute) {
        this.measureRoute.setValue(measureRoute);
    }

    public ProtectedUnPeekLiveData<Boolean> isMeasureWithdraw() {
        return measureWithdraw;
    }

    public void requestMeasureWithdraw(boolean measureWithdraw) {
        this.measureWithdraw.setValue(measureWithdraw);
    }

    public ProtectedUnPeekLiveData<Boolean> isCenter() {
        return center;
    }

    public void requestCenter(boolean center) {
        this.center.setValue(center);
    }

    public ProtectedUnPeekLiveData<Location> isCenterLocation() {
        return centerLocation;
    }

    public void requestCenterLocation(Location location) {
        this.centerLocation.setValue(location);
    }

    public ProtectedUnPeekLiveData<Integer> getSelectMap() {
        return selectMap;
    }

    /**
     * The int is autoboxed to Integer; upDateLayer also calls this with the stored map type, which
     * defaults to 1.
     */
    public void requestSelectMap(int selectMap) {
        this.selectMap.setValue(selectMap);
    }

    public ProtectedUnPeekLiveData<String> getNationalityId() {
        return nationalityId;
    }

    public void requestNationalityId(String nationalityId) {
        this.nationalityId.setValue(nationalityId);
    }

    public ProtectedUnPeekLiveData<Boolean> isPortInquiryOpen() {
        return isPortInquiryOpen;
    }

    /**
     * Writes the field that is also public as isPortInquiryOpen, so code that sets that field
     * directly reaches the same observers.
     */
    public void requestPortInquiryOpen(boolean portInquiryOpen) {
        this.isPortInquiryOpen.setValue(portInquiryOpen);
    }

    public ProtectedUnPeekLiveData<Boolean> isClearPort() {
        return clearPort;
    }

    public void requestClearPort(boolean clearPort) {
        this.clearPort.setValue(clearPort);
    }

    public ProtectedUnPeekLiveData<String> getPortPointId() {
        return portPointId;
    }

    public void requestPortPointId(String portPointId) {
        this.portPointId.setValue(portPointId);
    }

    public ProtectedUnPeekLiveData<Boolean> getPortInquiryOpen() {
        return portInquiryOpen;
    }

    /**
     * The name differs from its getter getPortInquiryOpen, but both use the portInquiryOpen field,
     * which is a separate channel from isPortInquiryOpen.
     */
    public void requestChartPortInquiryOpen(boolean portInquiryOpen) {
        this.portInquiryOpen.setValue(portInquiryOpen);
    }

    public ProtectedUnPeekLiveData<Integer> getMapDirectModeChange() {
        return mapDirectModeChange;
    }

    public void requestMapDirectModeChange(int mapDirectModeChange) {
        this.mapDirectModeChange.setValue(mapDirectModeChange);
    }

    public ProtectedUnPeekLiveData<Location> getLongClick() {
        return longClick;
    }

    public void requestLongClick(Location longClick) {
        this.longClick.setValue(longClick);
    }

    public ProtectedUnPeekLiveData<MapShipClockBean> getShipMmsi() {
        return shipMmsi;
    }

    /**
     * Selecting and deselecting a ship go through two separate channels, shipMmsi and shipMmsiNov,
     * so an observer needs both to follow the current selection.
     */
    public void requestShipMmsi(MapShipClockBean shipMmsi) {
        this.shipMmsi.setValue(shipMmsi);
    }

    public ProtectedUnPeekLiveData<MapShipClockBean> getShipMmsiNov() {
        return shipMmsiNov;
    }

    public void requestShipMmsiNov(MapShipClockBean shipMmsiNov) {
        this.shipMmsiNov.setValue(shipMmsiNov);
    }

    public ProtectedUnPeekLiveData<Boolean> getClearShip() {
        return clearShip;
    }

    public void requestClearShip(boolean clearShip) {
        this.clearShip.setValue(clearShip);
    }

    public ProtectedUnPeekLiveData<Boolean> getClearShipTrail() {
        return clearShipTrail;
    }

    public void requestClearShipTrail(boolean clearShipTrail) {
        this.clearShipTrail.setValue(clearShipTrail);
    }

    public ProtectedUnPeekLiveData<Boolean> getMapRoute() {
        return mapRoute;
    }

    public void requestMapRoute(boolean mapRoute) {
        this.mapRoute.setValue(mapRoute);
    }

    public ProtectedUnPeekLiveData<Boolean> getRouteUndo() {
        return routeUndo;
    }

    public void requestRouteUndo(boolean routeUndo) {
        this.routeUndo.setValue(routeUndo);
    }

    public ProtectedUnPeekLiveData<Boolean> getRouteSwitch() {
        return routeSwitch;
    }

    public void requestRouteSwitch(boolean routeSwitch) {
        this.routeSwitch.setValue(routeSwitch);
    }

    public ProtectedUnPeekLiveData<List<LatLng>> isDrawRouteFinish() {
        return drawRouteFinish;
    }

    /**
     * The list is published as the same reference the caller passed, so later changes the caller
     * makes to that list are visible to observers holding it.
     */
    public void requestDrawRouteFinish(List<LatLng> drawRouteFinish) {
        this.drawRouteFinish.setValue(drawRouteFinish);
    }

    public ProtectedUnPeekLiveData<LatLng> isDrawRouteLatLng() {
        return drawRouteLatLng;
    }

    public void requestDrawRouteLatLng(LatLng drawRouteLatLng) {
        this.drawRouteLatLng.setValue(drawRouteLatLng);
    }

    public ProtectedUnPeekLiveData<List<LatLng>> isDrawRoute() {
        return drawRoute;
    }

    public void requestDrawRoute(List<LatLng> drawRoute) {
        this.drawRoute.setValue(drawRoute);
    }

    public ProtectedUnPeekLiveData<LatLng> isDrawOffGuideLine() {
        return drawOffGuideLine;
    }

    /**
     * This channel was built with null values allowed, so passing null here is accepted and
     * delivered to observers.
     */
    public void requestDrawOffGuideLine(LatLng drawOffGuideLine) {
        this.drawOffGuideLine.setValue(drawOffGuideLine);
    }

    public ProtectedUnPeekLiveData<List<List<Point>>> isNotifyRoute() {
        return notifyRoute;
    }

    public void requestNotifyRoute(List<List<Point>> notifyRoute) {
        this.notifyRoute.setValue(notifyRoute);
    }

    public ProtectedUnPeekLiveData<String> isMmsiMapSelete() {
        return mmsiMapSelete;
    }

    /**
     * Publishes the MMSI string chosen on the chart screen; as with the other UnPeek channels, an
     * observer attached after this call does not receive it.
     */
    public void requesMmsiMapSelete(String mmsiMapSelete) {
        this.mmsiMapSelete.setValue(mmsiMapSelete);
    }

    /**
     * 根据本地设置刷新各图层显示状态，未登录时关闭船队和采集点
     */
    public void upDateLayer() {
        // Values are read from preferences on each call, so this must run again after settings
        // change for observers to see the change. Green ship and AIS ship default to true when
        // never saved, while trail, water level and showCJBuoy default to false.
        requestSelectMap(localSource.getMapType());
        showGreen.setValue(localSource.getGreenShip());
        shipLocation.setValue(localSource.getAisShip());
        showShipTrail.setValue(localSource.getTailTrack());
        showWaterLevel.setValue(localSource.getGaugingStation());
        showCJBuoy.setValue(localSource.getCJBuoy());
        // A missing login is detected as an empty stored user string. In that case fleet and
        // collect point are saved as false before they are read, so they stay false in preferences
        // after a later login until something saves true.
        if (!isLogin()) {
            localSource.saveFleet(false);
            showFleet.setValue(localSource.getFleet());
            localSource.saveCollectPoint(false);
            showCollectPoint.setValue(localSource.getCollectPoint());
        } else {
            // When logged in, the stored choices are published unchanged and default to false if
            // never saved.
            showFleet.setValue(localSource.getFleet());
            showCollectPoint.setValue(localSource.getCollectPoint());
        }
    }

    /**
     * The result is true whenever StringUtil.isEmpty reports the stored user string as not empty;
     * the string is not parsed, so its content is not checked.
     */
    private Boolean isLogin() {
        return !StringUtil.isEmpty(localSource.getUser());
    }
}
