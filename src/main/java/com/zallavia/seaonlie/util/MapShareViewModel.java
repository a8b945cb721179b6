/*
 * Holds map-screen state that is shared between the parts of the app that obtain this ViewModel,
 * kept as a set of observable holders. The public MutableLiveData fields carry layer toggles, and
 * upDateLayer refreshes them from the LocalSource instance. Each private UnPeekLiveData holder
 * carries one kind of request or event. A caller writes it through the matching request method,
 * and observers read it through the getter, which hands it out typed as ProtectedUnPeekLiveData.
 * Apart from upDateLayer, which writes mapType and selectMap together, no method here touches more
 * than one holder.
 */
package com.zallavia.seaonlie.util;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zallavia.seaonlie.data.bean.MapScaleInfo;
import com.caldalor.basemap.bean.SimpleShipEntry;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;

import java.util.List;

public class MapShareViewModel extends ViewModel {

    /**
     * Starts at false. This field is separate from the private layer holder behind isLayer() and
     * requestLayer(), so writing one never updates the other.
     */
    public final MutableLiveData<Boolean> isLayer = new MutableLiveData<>(false);
    /**
     * Starts at true, and like isLayer it is a different object from the private fullScreen holder
     * that isFullScreen() returns.
     */
    public final MutableLiveData<Boolean> isFullScreen = new MutableLiveData<>(true);
    /**
     * mapType and the show flags down to showCJBuoy are created empty, so getValue returns null
     * until upDateLayer copies them from localSource.
     */
    public final MutableLiveData<Integer> mapType = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showGreen = new MutableLiveData<>();
    public final MutableLiveData<Boolean> shipLocation = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showShipTrail = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showFleet = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showCollectPoint = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showWaterLevel = new MutableLiveData<>();/*水情*/
    public final MutableLiveData<Boolean> showCJBuoy = new MutableLiveData<>();

    /**
     * Public and final, so outside code can set these directly as well as through
     * requestPortInquiryOpen and requestRoutePointListOpen, which write the same objects.
     */
    public final UnPeekLiveData<Boolean> isPortInquiryOpen = new UnPeekLiveData<>();
    public final UnPeekLiveData<Boolean> isRoutePointListOpen = new UnPeekLiveData<>();

    /**
     * Starts at true before any stored setting is read; upDateLayer overwrites it with
     * localSource.getLayerShow().
     */
    public final MutableLiveData<Boolean> isLayerShow = new MutableLiveData<>(true);//图层列表是否展示
    /**
     * Created together with the ViewModel and read only by upDateLayer in this class. It supplies
     * every stored layer setting.
     */
    public final LocalSource localSource = new LocalSource();


    /**
     * Pattern shared by each private holder below: the final field is set only through its request
     * method, and the getter returns it typed as ProtectedUnPeekLiveData for observing.
     */
    private final UnPeekLiveData<Boolean> zoomIn = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Boolean> isZoomIn() {
        return zoomIn;
    }
    public void requestZoomIn(boolean isZoomIn) {
        this.zoomIn.setValue(isZoomIn);
    }

    /**
     * Carries a whole MapScaleInfo object; the reference passed to requestZoomLevel is the one
     * observers receive.
     */
    private final UnPeekLiveData<MapScaleInfo> zoomLevel = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<MapScaleInfo> getZoomLevel() {
        return zoomLevel;
    }
    public void requestZoomLevel(MapScaleInfo level) {
        this.zoomLevel.setValue(level);
    }

    /**
     * The method isLayer() returns this holder, not the public isLayer field, so the same name
     * leads to two different objects depending on whether it is called or read.
     */
    private final UnPeekLiveData<Boolean> layer = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Boolean> isLayer() {
        return layer;
    }
    public void requestLayer(boolean layer) {
        this.layer.setValue(layer);
    }


    /**
     * As with layer, isFullScreen() returns this holder while the public isFullScreen field stays
     * separate.
     */
    private final UnPeekLiveData<Boolean> fullScreen = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Boolean> isFullScreen() {
        return fullScreen;
    }
    public void requestFullScreen(boolean fullScreen) {
        this.fullScreen.setValue(fullScreen);
    }

    private final UnPeekLiveData<Boolean> measure = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Boolean> isMeasure() {
        return measure;
    }
    public void requestMeasure(boolean measure) {
        this.measure.setValue(measure);
    }

    /**
     * Independent of the measure holder above; setting one sends nothing to observers of the
     * other.
     */
    private final UnPeekLiveData<Boolean> measureWithdraw = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Boolean> isMeasureWithdraw() {
        return measureWithdraw;
    }
    public void requestMeasureWithdraw(boolean measureWithdraw) {
        this.measureWithdraw.setValue(measureWithdraw);
    }

    private final UnPeekLiveData<LatLng> latLng = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<LatLng> getLatLng() {
        return latLng;
    }
    public void requestLatLng(LatLng latLng) {
        this.latLng.setValue(latLng);
    }

    private final UnPeekLiveData<Integer> selectMap = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Integer> getSelectMap() {
        return selectMap;
    }
    /**
     * Takes a primitive int, which is boxed to Integer when stored. upDateLayer also calls this
     * with the stored map type, so both a user choice and a refresh reach the same observers.
     */
    public void requestSelectMap(int mapType) {
        this.selectMap.setValue(mapType);
    }

    private final UnPeekLiveData<String> shipClick = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<String> isShipClick() {
        return shipClick;
    }
    /**
     * The string given as mmsi is passed on unchanged, with no check for null or empty.
     */
    public void requestShipClick(String mmsi) {
        this.shipClick.setValue(mmsi);
    }

    /**
     * Uses the same kind of string as shipClick but a separate holder, so the two event streams
     * never mix.
     */
    private final UnPeekLiveData<String> shipCdClick = new UnPeekLiveData<>();/*长按航标*/
    public ProtectedUnPeekLiveData<String> isShipCdClick() {
        return shipCdClick;
    }
    public void requestShipCdClick(String mmsi) {
        this.shipCdClick.setValue(mmsi);
    }

    private final UnPeekLiveData<Location> locationChanged = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Location> isLocationChanged() {
        return locationChanged;
    }
    /**
     * A null location is dropped here, so every value this method sets is non-null, and a null
     * call leaves the previous location in place.
     */
    public void requestLocationChanged(Location location) {
        if (location != null) {
            this.locationChanged.setValue(location);
        }
    }

    private final UnPeekLiveData<Double> locationBearingChanged = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Double> isLocationBearingChanged() {
        return locationBearingChanged;
    }
    /**
     * Takes a boxed Double with no null check, unlike requestLocationChanged, so a null bearing is
     * stored as given.
     */
    public void requestLocationBearingChanged(Double bearing) {
        this.locationBearingChanged.setValue(bearing);
    }

    private final UnPeekLiveData<Boolean> zoomLocation = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Boolean> isZoomLocation() {
        return zoomLocation;
    }
    public void requestZoomLocation(Boolean zoomLocation) {
        this.zoomLocation.setValue(zoomLocation);
    }

    private final UnPeekLiveData<Integer> mapDirectModeChange = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Integer> getMapDirectModeChange() {
        return mapDirectModeChange;
    }
    /**
     * The int mode is stored as-is; no range is checked here.
     */
    public void requestMapDirectModeChange(int mode) {
        this.mapDirectModeChange.setValue(mode);
    }

    private final UnPeekLiveData<Boolean> mapModeChange = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Boolean> getMapModeChange() {
        return mapModeChange;
    }
    /**
     * Takes a boxed Boolean, so null can be stored here, which the methods taking a primitive
     * boolean cannot do.
     */
    public void requestMapModeChange(Boolean mapModeChange) {
        this.mapModeChange.setValue(mapModeChange);
    }

    private final UnPeekLiveData<Boolean> portInquiry = new UnPeekLiveData<>();/*请求查询报告*/
    public ProtectedUnPeekLiveData<Boolean> isPortInquiry() {
        return portInquiry;
    }
    public void requestPortInquiry(boolean portInquiry) {
        this.portInquiry.setValue(portInquiry);
    }
    /**
     * Returns the public isPortInquiryOpen field, the same object outside code can also reach
     * directly.
     */
    public ProtectedUnPeekLiveData<Boolean> isPortInquiryOpen() {
        return isPortInquiryOpen;
    }
    public void requestPortInquiryOpen(boolean open) {
        this.isPortInquiryOpen.setValue(open);
    }


    /**
     * Carries a single String rather than a list of points; requestRoutePointList stores the
     * argument unchanged.
     */
    private final UnPeekLiveData<String> routePointList = new UnPeekLiveData<>();/*查看航路点列表*/
    public ProtectedUnPeekLiveData<String> getRoutePointList() {
        return routePointList;
    }

    public void requestRoutePointList(String routePointList) {
        this.routePointList.setValue(routePointList);
    }

    public ProtectedUnPeekLiveData<Boolean> isRoutePointListOpen() {
        return isRoutePointListOpen;
    }
    public void requestRoutePointListOpen(boolean open) {
        this.isRoutePointListOpen.setValue(open);
    }
    /**
     * 查询报告的id
     */
    private final UnPeekLiveData<String> portPointId = new UnPeekLiveData<>();
    /**
     * The id string is stored as given; there is no check for null or empty.
     */
    public ProtectedUnPeekLiveData<String> getPortPointId() {
        return portPointId;
    }
    public void requestPortPointId(String portPointId) {
        this.portPointId.setValue(portPointId);
    }

    /**
     * 船舶国籍
     */
    private final UnPeekLiveData<String> nationalityId = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<String> getNationalityId() {
        return nationalityId;
    }
    public void requestNationalityId(String nationalityId) {
        this.nationalityId.setValue(nationalityId);
    }


    /**
     * Copies each stored layer setting from localSource into the public fields in one pass.
     * isLayer and isFullScreen are left untouched.
     */
    public void upDateLayer() {
        // localSource.getMapType() is read twice: once for the mapType field and once for the
        // selectMap holder. This way, observers of getSelectMap() also learn about a refresh.
        mapType.setValue(localSource.getMapType());
        requestSelectMap(localSource.getMapType());
        // MutableLiveData.setValue must be called on the main thread, so upDateLayer may only be
        // called from it.
        showGreen.setValue(localSource.getGreenShip());
        shipLocation.setValue(localSource.getAisShip());
        showShipTrail.setValue(localSource.getTailTrack());
        showFleet.setValue(localSource.getFleet());
        showCollectPoint.setValue(localSource.getCollectPoint());
        showWaterLevel.setValue(localSource.getGaugingStation());
        showCJBuoy.setValue(localSource.getCJBuoy());
        isLayerShow.setValue(localSource.getLayerShow());
    }

    /**
     * 航路详情中点击显示在地图中的经纬度点
     */
    private final UnPeekLiveData<LatLng> routeLineLatLng = new UnPeekLiveData<>();
    /**
     * Independent of the latLng holder; a point from route details reaches only observers of this
     * one.
     */
    public ProtectedUnPeekLiveData<LatLng> isRouteLineLatLng() {
        return routeLineLatLng;
    }
    public void requestRouteLineLatLng(LatLng latLng) {
        this.routeLineLatLng.setValue(latLng);
    }

    private final UnPeekLiveData<Boolean> revocation = new UnPeekLiveData<>();/*撤回*/
    public ProtectedUnPeekLiveData<Boolean> isRevocation() {
        return revocation;
    }
    public void requestRevocation(boolean revocation) {
        this.revocation.setValue(revocation);
    }

    private final UnPeekLiveData<Boolean> correctionCourse = new UnPeekLiveData<>();/*校正航向*/
    public ProtectedUnPeekLiveData<Boolean> isCorrectionCourse() {
        return correctionCourse;
    }
    public void requestCorrectionCourse(boolean correctionCourse) {
        this.correctionCourse.setValue(correctionCourse);
    }

    private final UnPeekLiveData<Boolean> correctionCoursePoint = new UnPeekLiveData<>();/*校正航点*/
    public ProtectedUnPeekLiveData<Boolean> isCorrectionCoursePoint() {
        return correctionCoursePoint;
    }
    public void requestCorrectionCoursePoint(boolean correctionCoursePoint) {
        this.correctionCoursePoint.setValue(correctionCoursePoint);
    }

    private final UnPeekLiveData<Boolean> switchingStart = new UnPeekLiveData<>();/*切换起点*/
    public ProtectedUnPeekLiveData<Boolean> isSwitchingStart() {
        return switchingStart;
    }
    public void requestSwitchingStart(boolean switchingStart) {
        this.switchingStart.setValue(switchingStart);
    }

    /**
     * The list object itself is stored, not a copy, so later changes the caller makes to it are
     * seen by observers that hold it.
     */
    private final UnPeekLiveData<List<LatLng>> drawRouteFinish = new UnPeekLiveData<>();/*使用列表绘制航路完毕*/
    public ProtectedUnPeekLiveData<List<LatLng>> isDrawRouteFinish() {
        return drawRouteFinish;
    }
    /**
     * Both this and requestRouteLineList take a list of LatLng, but they feed separate holders and
     * never reach each other's observers.
     */
    public void requestDrawRouteFinish(List<LatLng> points) {
        this.drawRouteFinish.setValue(points);
    }

    private final UnPeekLiveData<LatLng> drawRouteLatLng = new UnPeekLiveData<>();/*使用经纬度绘制航路*/
    public ProtectedUnPeekLiveData<LatLng> isDrawRouteLatLng() {
        return drawRouteLatLng;
    }
    public void requestDrawRouteLatLng(LatLng latLng) {
        this.drawRouteLatLng.setValue(latLng);
    }

    private final UnPeekLiveData<Boolean> drawRoute = new UnPeekLiveData<>();/*准备绘制航路*/
    public ProtectedUnPeekLiveData<Boolean> isDrawRoute() {
        return drawRoute;
    }
    public void requestDrawRoute(boolean drawRoute) {
        this.drawRoute.setValue(drawRoute);
    }

    private final UnPeekLiveData<Boolean> showNavigation = new UnPeekLiveData<>();/*开始航线推荐*/
    public ProtectedUnPeekLiveData<Boolean> isShowNavigation() {
        return showNavigation;
    }
    public void requestShowNavigation(boolean showNavigation) {
        this.showNavigation.setValue(showNavigation);
    }

    private final UnPeekLiveData<List<LatLng>> routeLineList = new UnPeekLiveData<>();/*在地图中显示航路*/
    public ProtectedUnPeekLiveData<List<LatLng>> isRouteLineList() {
        return routeLineList;
    }
    public void requestRouteLineList(List<LatLng> points) {
        this.routeLineList.setValue(points);
    }



    /**
     * 航警
     */
    private final UnPeekLiveData<List<List<Point>>> notifyRoute = new UnPeekLiveData<>();/*在地图中显示航警*/
    /**
     * Each inner list is one sequence of GeoJSON Points, so several lines travel together in one
     * event.
     */
    public ProtectedUnPeekLiveData<List<List<Point>>> isNotifyRoute() {
        return notifyRoute;
    }
    public void requestNotifyRoute(List<List<Point>> routes) {
        this.notifyRoute.setValue(routes);
    }


    /**
     * 清除地图下面的导航线
     */
    private final UnPeekLiveData<LatLng> drawOffGuideLine = new UnPeekLiveData.Builder<LatLng>().setAllowNullValue(true).create();
    /**
     * This holder is the only one here built through the Builder with setAllowNullValue(true).
     * Every other holder uses the plain constructor, so this is the one set up to take a null
     * LatLng from requestDrawOffGuideLine.
     */
    public ProtectedUnPeekLiveData<LatLng> isDrawOffGuideLine() {
        return drawOffGuideLine;
    }
    public void requestDrawOffGuideLine(LatLng latLng) {
        this.drawOffGuideLine.setValue(latLng);
    }


    /**
     * 清除刚画的东西
     */
    private final UnPeekLiveData<Boolean> clearAnyPoint = new UnPeekLiveData<>();
    /**
     * These DrawGuideLine-named methods read and write the clearAnyPoint holder, so the method
     * names and the field name do not match.
     */
    public ProtectedUnPeekLiveData<Boolean> isDrawGuideLine() {
        return clearAnyPoint;
    }
    public void requestDrawGuideLine(Boolean clearAnyPoint) {
        this.clearAnyPoint.setValue(clearAnyPoint);
    }

    /**
     * 撤回上一个marker    船舶
     */
    private final UnPeekLiveData<Boolean> revocationShip = new UnPeekLiveData<>();
    /**
     * Separate from revocation and revocationCd; each undo event goes only to its own observers.
     */
    public ProtectedUnPeekLiveData<Boolean> isRevocationShip() {
        return revocationShip;
    }
    public void requestRevocationShip(Boolean revocationShip) {
        this.revocationShip.setValue(revocationShip);
    }


    /**
     * 设置页点击推送航线/航警到地图中显示航路
     */
    private final UnPeekLiveData<List<LatLng>> notifyRoutePointList = new UnPeekLiveData<>();
    /**
     * Carries a flat list of LatLng, unlike notifyRoute, which carries nested lists of Point.
     */
    public ProtectedUnPeekLiveData<List<LatLng>> isNotifyRoutePointList() {
        return notifyRoutePointList;
    }
    public void requestNotifyRoutePointList(List<LatLng> points) {
        this.notifyRoutePointList.setValue(points);
    }

    /**
     * 设置页点击推送航线/航警到地图中显示航路 打开航路消息
     */
    private final UnPeekLiveData<Boolean> notifyRouteOpen = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Boolean> isNotifyRouteOpen() {
        return notifyRouteOpen;
    }
    public void requestNotifyRouteOpen(Boolean open) {
        this.notifyRouteOpen.setValue(open);
    }


    /**
     * 撤回上一个marker    航标
     */
    private final UnPeekLiveData<Boolean> revocationCd = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Boolean> isRevocationCd() {
        return revocationCd;
    }
    public void requestRevocationCd(Boolean revocationCd) {
        this.revocationCd.setValue(revocationCd);
    }


    /**
     * 展示航标
     */
    private final UnPeekLiveData<LatLng> notifyMapOpen = new UnPeekLiveData<>();
    /**
     * The NotifyRouteCd-named methods read and write the notifyMapOpen holder.
     */
    public ProtectedUnPeekLiveData<LatLng> isNotifyRouteCd() {
        return notifyMapOpen;
    }
    public void requestNotifyRouteCd(LatLng latLng) {
        this.notifyMapOpen.setValue(latLng);
    }

    /**
     * 展示航标gk
     */
    private final UnPeekLiveData<LatLng> notifyMapOpenGk = new UnPeekLiveData<>();
    /**
     * A second, independent holder of the same type; a point sent through requestNotifyRouteCdGk
     * never reaches isNotifyRouteCd observers.
     */
    public ProtectedUnPeekLiveData<LatLng> isNotifyRouteCdGk() {
        return notifyMapOpenGk;
    }
    public void requestNotifyRouteCdGk(LatLng latLng) {
        this.notifyMapOpenGk.setValue(latLng);
    }


    /**
     * 绘制点
     */
    private final UnPeekLiveData<LatLng> drawRoutePoint = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<LatLng> isDrawRoutePoint() {
        return drawRoutePoint;
    }
    public void requestDrawRoutePoint(LatLng latLng) {
        this.drawRoutePoint.setValue(latLng);
    }

    /**
     * 绘制点
     */
    private final UnPeekLiveData<LatLng> yddrawRoutePoint = new UnPeekLiveData<>();
    /**
     * Separate from drawRoutePoint even though both carry a LatLng, so observers must pick the
     * matching getter.
     */
    public ProtectedUnPeekLiveData<LatLng> isDrawRoutePointYD() {
        return yddrawRoutePoint;
    }
    public void requestDrawRoutePointYD(LatLng latLng) {
        this.yddrawRoutePoint.setValue(latLng);
    }

    /**
     * 绘制单个船舶
     */
    private final UnPeekLiveData<SimpleShipEntry> drawSingleShip = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<SimpleShipEntry> isDrawSingleShip() {
        return drawSingleShip;
    }
    public void requestDrawSingleShip(SimpleShipEntry entry) {
        this.drawSingleShip.setValue(entry);
    }

    /**
     * 绘制route item 点击
     */
    private final UnPeekLiveData<Symbol> drawRouteSymbolClick = new UnPeekLiveData<>();
    /**
     * Carries the Symbol object clicked on the map, passed through by reference.
     */
    public ProtectedUnPeekLiveData<Symbol> isDrawRouteSymbolClick() {
        return drawRouteSymbolClick;
    }
    public void requestDrawRouteSymbolClick(Symbol symbol) {
        this.drawRouteSymbolClick.setValue(symbol);
    }

    /**
     * 绘制route item 点击  添加航路点
     */
    private final UnPeekLiveData<Integer> addRouteSymbolClick = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Integer> isAddRouteSymbolClick() {
        return addRouteSymbolClick;
    }
    /**
     * The int index is boxed and stored without range checks, so observers must validate it
     * against their own point list.
     */
    public void requestAddRouteSymbolClick(int index) {
        this.addRouteSymbolClick.setValue(index);
    }

    /**
     * 清空航路点
     */
    private final UnPeekLiveData<Boolean> clearRoute = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Boolean> isClearRoute() {
        return clearRoute;
    }
    public void requestClearRoute(Boolean clearRoute) {
        this.clearRoute.setValue(clearRoute);
    }

    private final UnPeekLiveData<Symbol> deleteSymbol = new UnPeekLiveData<>();/*删除航路点*/
    /**
     * The DeleteRoute-named methods read and write the deleteSymbol holder and carry the Symbol to
     * remove.
     */
    public ProtectedUnPeekLiveData<Symbol> isDeleteRoute() {
        return deleteSymbol;
    }
    public void requestDeleteRoute(Symbol symbol) {
        this.deleteSymbol.setValue(symbol);
    }

    /**
     * 关闭查询报告
     */
    private final UnPeekLiveData<Boolean> closePortPoint = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Boolean> isClosePortPoint() {
        return closePortPoint;
    }
    public void requestClosePortPoint(Boolean closePortPoint) {
        this.closePortPoint.setValue(closePortPoint);
    }



    /**
     * Both this and moveMap carry a CollectEntry, but they are separate holders, so showing info
     * and moving the map are separate events.
     */
    private final UnPeekLiveData<CollectEntry> showCollectPointInfo = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<CollectEntry> isShowCollectPointInfo() {
        return showCollectPointInfo;
    }

    public void requestShowCollectPointInfo(CollectEntry collectEntry) {
        this.showCollectPointInfo.setValue(collectEntry);
    }


    private final UnPeekLiveData<Boolean> showPointInfo = new UnPeekLiveData<>();/*点击第一个详情之后,跳转详情页*/
    public ProtectedUnPeekLiveData<Boolean> isShowPointInfo() {
        return showPointInfo;
    }

    public void requestShowPointInfo(Boolean showPointInfo) {
        this.showPointInfo.setValue(showPointInfo);
    }

    /**
     * 点击事件
     */
    private final UnPeekLiveData<Boolean> isMapClick = new UnPeekLiveData<>();
    /**
     * The getter is named isIsMapClick because the holder field itself is called isMapClick.
     */
    public ProtectedUnPeekLiveData<Boolean> isIsMapClick() {
        return isMapClick;
    }
    public void requestIsMapClick(Boolean flag) {
        this.isMapClick.setValue(flag);
    }



    private final UnPeekLiveData<CollectEntry> moveMap = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<CollectEntry> isMoveMap() {
        return moveMap;
    }

    public void requestMoveMap(CollectEntry collectEntry) {
        this.moveMap.setValue(collectEntry);
    }


    /**
     * 显示航海图书馆
     */
    private final UnPeekLiveData<Boolean> showChinaBook = new UnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Boolean> isShowChinaBook() {
        return showChinaBook;
    }
    /**
     * Takes a boxed Boolean, so null can be stored as well as true or false.
     */
    public void requestShowChinaBook(Boolean flag) {
        this.showChinaBook.setValue(flag);
    }

}
