/*
 * Shows the main map, draws its layers and turns shared map events into map actions. After the
 * base class loads the map, afterLoadMap builds a MapLayerController and a MapController and
 * registers camera and click listeners. It then subscribes to three sources: the
 * application-scoped MapShareViewModel, the request results held in MainMapFragmentStates, and the
 * location and heading broadcasts on LiveDataBus. Map clicks are routed by the clickType state,
 * which the event observers switch between default, measuring, route drawing, route editing and
 * disabled. A main-thread Handler polls every six seconds for ships and buoys in the visible
 * bounds and every second for new collect points; polling starts after the map loads, stops on
 * pause and on view destroy, and restarts on resume once the map is initialized.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.zallavia.android.databaselibrary.entity.HistoryRouteEntity;

import com.amap.api.location.AMapLocation;
import com.zallavia.locationlibrary.LocationManager;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.GreenPiontReq;
import com.zallavia.seaonlie.data.bean.MapScaleInfo;
import com.zallavia.seaonlie.doamin.CollectRequest;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.doamin.PoiRequest;
import com.zallavia.seaonlie.doamin.ShipRequest;
import com.zallavia.seaonlie.util.GlobleContent;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.zallavia.seaonlie.widget.HistoryRouteMapLayerController;
import com.caldalor.architecture.domain.LiveDataBus;
import com.caldalor.architecture.help.ViewModelScope;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.MapCameraUtil;
import com.caldalor.basemap.bean.SimpleShipEntry;
import com.caldalor.basemap.ui.BaseMapFragment;
import com.caldalor.basemap.utils.LatLonUtil;
import com.caldalor.basemap.utils.MapUtil;
import com.caldalor.basemap.utils.MyMapUtil;
import com.caldalor.basemap.widget.MapScaleView;
import com.caldalor.maplayer.Layer.LayerDataProviderImpl;
import com.caldalor.maplayer.Layer.MapController;
import com.caldalor.maplayer.Layer.MapLayerController;
import com.caldalor.maplayer.Layer.base.GesonBean;
import com.caldalor.maplayer.Layer.base.PortPointBean;
import com.caldalor.maplayer.Layer.base.TrackLocation;
import com.caldalor.maplayer.Layer.bean.AnchorListBean;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.caldalor.maplayer.Layer.bean.JFleetShip;
import com.caldalor.maplayer.Layer.bean.TrackPointBean;
import com.caldalor.maplayer.Layer.layers.TrackLayer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.BaseApplication;
import com.kunminx.architecture.ui.state.State;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * mMap, mMapView, context, isInit, isMove, mDirectMode and mRootView are not declared here, so
 * they are inherited from BaseMapFragment and shared with it.
 */
public class MainMapFragment extends BaseMapFragment {

    /**
     * Set in onAttach and used by initViewModel in onCreate to reach the Application, which works
     * because onAttach runs before onCreate.
     */
    private AppCompatActivity appCompatActivity;

    private MapLayerController mapLayerController;
    private MapController mapController;
    /**
     * Refreshed on every camera move and read by the polling Handler to build bounding-box
     * requests, so each poll uses the viewport as of the last move.
     */
    private VisibleRegion visibleRegion;

    private MapScaleView msvScale;

    private MainMapFragmentStates mStates;
    private MapShareViewModel mMapEvent;

    private MainMapFragmentListener mListener;
    private final ViewModelScope mViewModelScope = new ViewModelScope();
    /**
     * Last fix written to the history route; saveLocation compares each new fix against this one,
     * not against the previous fix.
     */
    private Location lastSaveLocation;
    /**
     * Mirrors the port inquiry switch; while true, each camera idle reloads nearby ports and
     * redraws the range ring.
     */
    private Boolean isFirstLocation = false;
    /**
     * Set by isPortInquiry; while true, port list results are drawn and map clicks that miss
     * collect and port points are consumed before ships are checked.
     */
    private Boolean isPortPointOpen = false;
    /**
     * Latest sensor heading received while slower than 0.77; slow GPS fixes take this value
     * because the code uses a fix's own bearing only at or above that speed.
     */
    private float sensoeBearing = 0f;

    /**
     * The listener is kept only in a field, not in the Bundle, so a fragment created any other way
     * has a null listener, which afterLoadMap checks before calling it.
     */
    public static MainMapFragment newInstance(MainMapFragmentListener listener) {
        Bundle bundle = new Bundle();
        MainMapFragment fragment = new MainMapFragment();
        fragment.mListener = listener;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_main_map;
    }

    /**
     * Runs once the map is ready; the controllers are created and initialized before the listeners
     * and observers that call into them are registered, and polling starts last.
     */
    @Override
    protected void afterLoadMap() {
        mapLayerController = new MapLayerController();
        visibleRegion = mMap.getProjection().getVisibleRegion();

        mMap.addOnCameraMoveListener(() -> {
            // The scale info uses the zoom truncated to an int and the metres per pixel at the
            // camera's latitude, so a zoom of 12.7 is sent as 12.
            double meterPrePixel = mMap.getProjection().getMetersPerPixelAtLatitude(mMap.getCameraPosition().target.getLatitude());
            int zoom = (int) mMap.getCameraPosition().zoom;
            MapScaleInfo info = new MapScaleInfo(zoom, meterPrePixel);
            mMapEvent.requestZoomLevel(info);
            msvScale.bindMap(mMap);

            visibleRegion = mMap.getProjection().getVisibleRegion();

            // A camera move not flagged by isMove while in direction mode 0 requests mode -1,
            // which the direction observer handles in its default branch: mode 0,
            // MapCameraUtil.zoom with 0.0 and panning enabled.
            if (!isMove) {
                if (mDirectMode == 0) {
                    mMapEvent.requestMapDirectModeChange(-1);
                }
            }
        });

        mMap.addOnCameraIdleListener(new MapboxMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // The same zoom-5 check and port request appear in the isPortInquiryOpen observer,
                // so a change to one should be mirrored in the other.
                if (isFirstLocation) {
                    if (mMap.getCameraPosition().zoom >= 5) {
                        LatLng latLng = mMap.getProjection().getVisibleRegion().latLngBounds.getCenter();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("lat", "" + latLng.getLatitude());
                        map.put("lon", "" + latLng.getLongitude());
                        // The port request receives "100" as its distance, and calculatePoint
                        // reads the same string as nautical miles, giving a ring of 100 × 1.852 =
                        // 185.2 km.
                        map.put("distance", "100");
                        map.put("distanceSort", "1");
                        mStates.poiRequest.getPortList(map);
                        String data = calculatePoint(latLng, map.get("distance"));
                        GesonBean gesonBean = new GesonBean();
                        gesonBean.setGson(data);
                        mapLayerController.updateAnchorWarningLayer(gesonBean);
                    } else {
                        mapLayerController.destroyAnchorWarningLayer();
                    }
                } else {
                    mapLayerController.destroyAnchorWarningLayer();
                }

                // Tests the view centre against the four vertices in mStates.mPoints and publishes
                // the result after every idle, whether or not port inquiry is on.
                mMapEvent.requestShowChinaBook(PtInPolygon(mMap.getProjection().getVisibleRegion().latLngBounds.getCenter()));
            }
        });

        // HistoryRouteMapLayerController is a shared singleton; it is initialized with this map
        // here and its layers are torn down in onDestroyView.
        mapLayerController.init(context, mMap, new LayerDataProviderImpl(context), mMapView);
        HistoryRouteMapLayerController.getInstance().init(context, mMap, mMapView);

        mapController = new MapController(mMap, mMapView, context);
        // Route-drawing callbacks are forwarded to MapShareViewModel; palceSelect is left empty.
        mapController.setOnControllerListener(new MapController.ControllerListener() {

            @Override
            public void palceSelect(String address) {

            }

            @Override
            public void drawRouteFinish(List<LatLng> mps) {
                mMapEvent.requestDrawRouteFinish(mps);
            }

            @Override
            public void drawRouteSymbolClick(Symbol symbol, int index) {
                // A tapped route symbol is reported both as the symbol itself and as its index in
                // the route.
                mMapEvent.requestDrawRouteSymbolClick(symbol);
                mMapEvent.requestAddRouteSymbolClick(index);
            }
        });

        initMapClickListener();

        initMapEvent();
        initState();
        observeLiveDataBus();
        enableLocationComponent(mMap.getStyle());
        // Draws the last known fix right away instead of waiting for the next location broadcast.
        forceLocationUpdate(LocationManager.getInstance().getLastLocation());

        if (mListener != null) {
            mListener.afterload();
        }

        // The three polling runnables first run after 100 ms and then reschedule themselves.
        mHandler.postDelayed(runnable, 100);
        mHandler.postDelayed(poiRunnable, 100);
        mHandler.postDelayed(collecrPointRunnable, 100);
    }

    /**
     * Shared by the location and sensor observers: draws the fix, publishes it, and publishes its
     * bearing only when isTurn is true; a null location does nothing.
     */
    private void getLocation(Location location, boolean isTurn) {
        if (location == null) {
            return;
        }

        forceLocationUpdate(location);
        mMapEvent.requestLocationChanged(location);

        if (isTurn) {
            // The float bearing reaches a double by way of its String form, so 87.5f is sent as
            // 87.5.
            mMapEvent.requestLocationBearingChanged(Double.parseDouble(location.getBearing() + ""));
        }
        // The scan layer receives true only in direction mode 0.
        mapLayerController.updateScanLayer(location, mDirectMode == 0 ? true : false);
    }

    /**
     * 地图点击事件
     */
    private void initMapClickListener() {
        // Checks run in a fixed order, and the first match consumes the click by returning true.
        // The order is: the LocalSource gate, the disabled and route modes, measuring, then hits
        // on collect points, port points, ships, fleet ships, gauging stations and buoys, and
        // finally a plain coordinate pick in default mode. false is returned only when nothing
        // matched and clickType is not CLICK_DEFAULT.
        mMap.addOnMapClickListener(latLng -> {
            // When getNoClick() returns false, every click is consumed with no action.
            if (!mStates.localSource.getNoClick()) {
                return true;
            }

            // clickType holds an Integer; comparing it with the int constants unboxes it, so
            // values rather than references are compared.
            if (mStates.clickType.get() == MainMapFragmentStates.CLICK_DISABLE) {
                return true;
            }

            // In CLICK_DRAW_ROUTE_POINT each tap adds a route point; in CLICK_DRAW_ROUTE taps on
            // the open map do nothing.
            if (mStates.clickType.get() == MainMapFragmentStates.CLICK_DRAW_ROUTE_POINT) {
                mapController.drawRoute(latLng);
                return true;
            }

            if (mStates.clickType.get() == MainMapFragmentStates.CLICK_DRAW_ROUTE) {
                return true;
            }

            if (mStates.clickType.get() == MainMapFragmentStates.CLICK_UPDATE_ROUTE_POINT) {
                mMapEvent.requestRouteLineLatLng(latLng);
                return true;
            }

            if (mStates.clickType.get() == MainMapFragmentStates.CLICK_DISTANCE) {
                mapLayerController.updateDistanceSimpleLayer(latLng);
                return true;
            }

            if (mapLayerController.getCollectPointLayer() != null) {
                CollectEntry collectEntry = mapLayerController.getCollectPointLayer().getCollectEntry(latLng);
                // A hit turns map clicks off through requestIsMapClick(false), whose observer sets
                // CLICK_DISABLE, then highlights the point from its WKT geometry and shows its
                // info.
                if (collectEntry != null) {
                    mMapEvent.requestIsMapClick(false);
                    LatLng data = getPOINTWktToJson(collectEntry.getGeom());
                    mapController.XzPointSymbol(data);
                    mMapEvent.requestShowPointInfo(true);
                    mMapEvent.requestShowCollectPointInfo(collectEntry);
                    return true;
                } else {
                    Log.d("BaseMapFragment", "为空");
                }
            }

            if (mapLayerController.getPortPointLayer() != null) {
                PortPointBean mPortPointBean = mapLayerController.getPortPointLayer().getSoSRequest(latLng);
                if (mPortPointBean != null) {
                    // Port hits are highlighted from the WKT geometry, and only the port id is
                    // published.
                    LatLng data = getPOINTWktToJson(mPortPointBean.getGeom());
                    mapController.XzSymbol(data);
                    mMapEvent.requestPortPointId(mPortPointBean.getId());
                    Log.d("BaseMapFragment", new Gson().toJson(mPortPointBean));
                    return true;
                } else {
                    Log.d("BaseMapFragment", "为空");
                }
            }

            // With port inquiry on, a click that missed collect and port points stops here, so
            // ships, fleet ships, stations, buoys and the default coordinate pick are skipped.
            if (isPortPointOpen) {
                return true;
            }

            if (mapLayerController.getShipLayer() != null) {
                SimpleShipEntry mJShip = mapLayerController.getShipLayer().getShipFeature(latLng);
                if (mJShip != null) {
                    // The tapped ship is redrawn as selected before its MMSI is published.
                    mapLayerController.getShipLayer().refresh(mJShip);
                    mMapEvent.requestShipClick(mJShip.getMmsi());
                    return true;
                } else {
                    Log.d("BaseMapFragment", "为空");
                }
            }

            if (mapLayerController.getFleetShipLayer() != null) {
                JFleetShip mJFleetShip = mapLayerController.getFleetShipLayer().getShipFeature(latLng);
                if (mJFleetShip != null) {
                    Log.d("BaseMapFragment", new Gson().toJson(mJFleetShip));
                    mapLayerController.getFleetShipLayer().refresh(mJFleetShip);
                    mMapEvent.requestShipCdClick(mJFleetShip.getMmsi());
                    return true;
                } else {
                    Log.d("BaseMapFragment", "为空");
                }
            }

            // Gauging station and buoy hits are only logged, but they still consume the click.
            if (mapLayerController.getGaugingStationLayer() != null) {
                AnchorListBean mAnchorListBean = mapLayerController.getGaugingStationLayer().getNavigationInfo(latLng);
                if (mAnchorListBean != null) {
                    Log.d("BaseMapFragment", new Gson().toJson(mAnchorListBean));
                    return true;
                } else {
                    Log.d("BaseMapFragment", "为空");
                }
            }

            if (mapLayerController.getCJBuoyLayer() != null) {
                AnchorListBean mAnchorListBean = mapLayerController.getCJBuoyLayer().getNavigationInfo(latLng);
                if (mAnchorListBean != null) {
                    Log.d("BaseMapFragment", new Gson().toJson(mAnchorListBean));
                    return true;
                } else {
                    Log.d("BaseMapFragment", "为空");
                }
            }

            // A click that hit nothing publishes its coordinate, but only in default mode.
            if (mStates.clickType.get() == MainMapFragmentStates.CLICK_DEFAULT) {
                mMapEvent.requestLatLng(latLng);
                return true;
            }

            return false;
        });
    }

    /**
     * Stops the location display and removes every layer; the null check covers a change that
     * arrives before afterLoadMap has created the controller.
     */
    @Override
    protected void beforeMapChange() {
        destroyLocation();
        if (mapLayerController != null) {
            mapLayerController.destoryAllLayer();
        }
    }

    private void initMapEvent() {
        // A true value zooms in and false zooms out.
        mMapEvent.isZoomIn().observe(getViewLifecycleOwner(), zoomOut -> {
            if (zoomOut) {
                MapCameraUtil.zoomIn(mMap);
            } else {
                MapCameraUtil.zoomOut(mMap);
            }
        });

        // Measuring switches clicks to CLICK_DISTANCE; leaving it clears the measured line and
        // returns clicks to CLICK_DEFAULT.
        mMapEvent.isMeasure().observe(getViewLifecycleOwner(), it -> {
            if (it) {
                mStates.clickType.set(MainMapFragmentStates.CLICK_DISTANCE);
            } else {
                mapLayerController.destroyDistanceSimpleLayer();
                mStates.clickType.set(MainMapFragmentStates.CLICK_DEFAULT);
            }
        });

        mMapEvent.isMeasureWithdraw().observe(getViewLifecycleOwner(), it -> {
            mapLayerController.withDrawDistance();
        });

        // 改变底图
        mMapEvent.getSelectMap().observe(getViewLifecycleOwner(), it -> {
            // Only 0, 1 and 2 change the tile layer flags, but any value is still saved as the map
            // type.
            if (it == 0) {
                mapLayerController.updateTdtLayer(true, true);
            } else if (it == 1) {
                mapLayerController.updateTdtLayer(false, false);
            } else if (it == 2) {
                mapLayerController.updateTdtLayer(true, false);
            }

            mStates.localSource.saveMapType(it);
        });

        mMapEvent.showGreen.observe(getViewLifecycleOwner(), it -> {
            mapLayerController.updateGreenRasterLayer(it);
            mStates.localSource.saveGreenShip(it);
        });

        // 显示实时AIS，实时位置按钮
        mMapEvent.shipLocation.observe(getViewLifecycleOwner(), it -> {
            mStates.localSource.saveAisShip(it);
            mapLayerController.updateDetailPointLayer(it);
        });

        // 回到定位点
        mMapEvent.isZoomLocation().observe(getViewLifecycleOwner(), it -> {
            // Moves to the last location reported by LocationManager, copied into a plain Location
            // that carries only latitude and longitude.
            AMapLocation location = LocationManager.getInstance().getLastLocation();
            Location position = new Location("");
            position.setLatitude(location.getLatitude());
            position.setLongitude(location.getLongitude());
            MapCameraUtil.zoom(mMap, position);
        });

        // 改变地图方向
        mMapEvent.getMapDirectModeChange().observe(getViewLifecycleOwner(), it -> {
            // Mode 0 calls MapCameraUtil.zoom with 0.0, centres on the last fix and sets isMove so
            // the camera listener does not request -1 while it stays set. Mode 1 centres on the
            // fix and disables panning. Any other value, such as the -1 sent on a manual move,
            // falls back to mode 0 with panning enabled.
            switch (it) {
                case 0:
                    mDirectMode = 0;
                    isMove = true;
                    MapCameraUtil.zoom(mMap, 0.0);
                    AMapLocation location = LocationManager.getInstance().getLastLocation();

                    MapCameraUtil.zoomOwn(mMap, location);

                    mMap.getUiSettings().setScrollGesturesEnabled(true);
                    break;

                case 1:
                    mDirectMode = 1;
                    AMapLocation lastLocation = LocationManager.getInstance().getLastLocation();
                    MapCameraUtil.zoom(mMap, lastLocation);
                    mMap.getUiSettings().setScrollGesturesEnabled(false);
                    break;

                default:
                    mDirectMode = 0;
                    MapCameraUtil.zoom(mMap, 0.0);
                    mMap.getUiSettings().setScrollGesturesEnabled(true);
                    break;
            }
        });

        // 地图模式切换
        mMapEvent.getMapModeChange().observe(getViewLifecycleOwner(), it -> {
            // Ignored until the base class reports the map as initialized.
            if (isInit) {
                refreshMap(it);
            }
        });

        //航迹线
        mMapEvent.showShipTrail.observe(getViewLifecycleOwner(), it -> {
            mapLayerController.updateTailTrackLayer(it);
            mStates.localSource.saveTailTrack(it);
        });

        //船队
        mMapEvent.showFleet.observe(getViewLifecycleOwner(), it -> {
            // Turning a layer on first requests its data, then the layer is toggled and the choice
            // is saved in LocalSource, where the polling Handler reads it back.
            if (it) {
                mStates.shipRequest.getShipList();
            }
            mapLayerController.updateFleetShipLayer(it);
            mStates.localSource.saveFleet(it);
        });

        //采集点
        mMapEvent.showCollectPoint.observe(getViewLifecycleOwner(), it -> {
            if (it) {
                mStates.collectRequest.getCollectPointByLocalList();
            }
            mapLayerController.updateCollectPointLayer(it);
            mStates.localSource.saveCollectPoint(it);
        });

        //水位站
        mMapEvent.showWaterLevel.observe(getViewLifecycleOwner(), it -> {
            if (it) {
                mStates.poiRequest.getGaugingStationList();
            }
            mapLayerController.updateGaugingStationLayer(it);
            mStates.localSource.saveGaugingStation(it);
        });

        //航标
        mMapEvent.showCJBuoy.observe(getViewLifecycleOwner(), it -> {
            mapLayerController.updateCJBuoyLayer(it);
            mStates.localSource.saveCJBuoy(it);
        });

        // Stores the switch in isFirstLocation so camera idle repeats this work, and runs it now
        // for the current view. At zoom 5 or more it requests ports near the centre and draws the
        // 185.2 km ring; below zoom 5, or when the switch is off, the ring is removed.
        mMapEvent.isPortInquiryOpen().observe(getViewLifecycleOwner(), it -> { // 港口查询开关
            isFirstLocation = it;
            if (it) {
                if (mMap.getCameraPosition().zoom >= 5) {
                    LatLng latLng = mMap.getProjection().getVisibleRegion().latLngBounds.getCenter();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("lat", "" + latLng.getLatitude());
                    map.put("lon", "" + latLng.getLongitude());
                    map.put("distance", "100");
                    map.put("distanceSort", "1");
                    mStates.poiRequest.getPortList(map);
                    String data = calculatePoint(latLng, map.get("distance"));
                    GesonBean gesonBean = new GesonBean();
                    gesonBean.setGson(data);
                    mapLayerController.updateAnchorWarningLayer(gesonBean);
                } else {
                    mapLayerController.destroyAnchorWarningLayer();
                }
            } else {
                mapLayerController.destroyAnchorWarningLayer();
            }
        });

        mMapEvent.isRoutePointListOpen().observe(getViewLifecycleOwner(), it -> {
            mapLayerController.destroyTrackLayer();
        });

        // Requests the port list filtered by the given country value; results arrive through
        // getportGj in initState.
        mMapEvent.getNationalityId().observe(getViewLifecycleOwner(), it -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("country", it);
            mStates.poiRequest.getPortListGj(map);
        });

        // Turning port inquiry off removes the port layer and clears isPortPointOpen, so later
        // port results are not drawn.
        mMapEvent.isPortInquiry().observe(getViewLifecycleOwner(), it -> {
            if (!it) {
                mapLayerController.destroyPortPointLayer();
            }

            isPortPointOpen = it;
        });

        mMapEvent.isRevocation().observe(getViewLifecycleOwner(), it -> { // 撤销
            if (it) {
                mapController.withDrawRoute();
            }
        });

        // Correction on stops new points by using CLICK_DRAW_ROUTE and makes route points
        // clickable; correction off goes back to adding points.
        mMapEvent.isCorrectionCourse().observe(getViewLifecycleOwner(), it -> {
            if (it) {
                mStates.clickType.set(MainMapFragmentStates.CLICK_DRAW_ROUTE);
            } else {
                mStates.clickType.set(MainMapFragmentStates.CLICK_DRAW_ROUTE_POINT);
            }
            mapController.isRoutePointCanClick(it);
        });

        // Editing a route point routes taps to requestRouteLineLatLng; leaving it returns to
        // CLICK_DRAW_ROUTE.
        mMapEvent.isCorrectionCoursePoint().observe(getViewLifecycleOwner(), it -> {
            if (it) {
                mStates.clickType.set(MainMapFragmentStates.CLICK_UPDATE_ROUTE_POINT);
            } else {
                mStates.clickType.set(MainMapFragmentStates.CLICK_DRAW_ROUTE);
            }
        });

        mMapEvent.isSwitchingStart().observe(getViewLifecycleOwner(), it -> { // 切换起终点
            if (it) {
                mapController.reverseRoute();
            }
        });

        mMapEvent.isDrawRouteLatLng().observe(getViewLifecycleOwner(), it -> {
            mapController.drawRoute(it);
        });

        // Drawing a route on enables point taps; off removes the route and restores default
        // clicks.
        mMapEvent.isDrawRoute().observe(getViewLifecycleOwner(), it -> {
            if (it) {
                mStates.clickType.set(MainMapFragmentStates.CLICK_DRAW_ROUTE_POINT);
            } else {
                mapController.removeRoute();
                mStates.clickType.set(MainMapFragmentStates.CLICK_DEFAULT);
            }
        });

        mMapEvent.isShowNavigation().observe(getViewLifecycleOwner(), it -> {
            if (it) {
                mStates.clickType.set(MainMapFragmentStates.CLICK_DEFAULT);
            } else {
                mStates.clickType.set(MainMapFragmentStates.CLICK_DRAW_ROUTE_POINT);
            }
        });

        // An empty list clears the seaway and restores default clicks. Otherwise the element at
        // index 2 is drawn and clicks are disabled, so a non-empty list needs at least three
        // elements.
        mMapEvent.isNotifyRoute().observe(getViewLifecycleOwner(), it -> {
            if (it.isEmpty()) {
                mapLayerController.destroySeawayLayer();
                mStates.clickType.set(MainMapFragmentStates.CLICK_DEFAULT);
            } else {
                mapLayerController.updateSeawayLayer(it.get(2));
                mStates.clickType.set(MainMapFragmentStates.CLICK_DISABLE);
            }
        });

        // A non-null target draws a dashed line from the last location to it; null clears the
        // line.
        mMapEvent.isDrawOffGuideLine().observe(getViewLifecycleOwner(), it -> { // 脱离航路
            Log.e("TAG1", new Gson().toJson(it));
            if (it != null) {
                Location locations = LocationManager.getInstance().getLastLocation();
                LatLng latLng = new LatLng(locations.getLatitude(), locations.getLongitude());
                mapController.drawDasharryLine(latLng, it);
            } else {
                mapController.clearDashaddyLine();
            }
        });

        mMapEvent.getLatLng().observe(getViewLifecycleOwner(), it -> {
            mapController.drawNormalMarkSymbol(it.getLatitude(), it.getLongitude());
            Location location = new Location("");
            location.setLatitude(it.getLatitude());
            location.setLongitude(it.getLongitude());

            MapCameraUtil.zoom(mMap, location);
        });

        mMapEvent.isDrawGuideLine().observe(getViewLifecycleOwner(), it -> { // 标绘
            mapController.removeLongClickSymbol();
        });

        mMapEvent.isRevocationShip().observe(getViewLifecycleOwner(), it -> {
            mapLayerController.clearSelectSymbolManager();
        });

        mMapEvent.isNotifyRoutePointList().observe(getViewLifecycleOwner(), it -> {
            mapController.drawRoute(it);
        });

        mMapEvent.isRevocationCd().observe(getViewLifecycleOwner(), it -> {
            if (it) {
                mStates.shipRequest.getShipList();
            }
            mapLayerController.updateFleetShipLayer(it);
            mStates.localSource.saveFleet(it);
        });

        mMapEvent.isNotifyRouteCd().observe(getViewLifecycleOwner(), it -> {
            Location location = new Location("");
            location.setLatitude(it.getLatitude());
            location.setLongitude(it.getLongitude());
            // Centres on the given point at zoom 12.
            MapCameraUtil.zoom(mMap, location, 12);
        });

        mMapEvent.isNotifyRouteCdGk().observe(getViewLifecycleOwner(), it -> {
            Location location = new Location("");
            location.setLatitude(it.getLatitude());
            location.setLongitude(it.getLongitude());
            // Same camera move as isNotifyRouteCd, but at zoom 5.
            MapCameraUtil.zoom(mMap, location, 5);
        });

        // A selected start point is added to the route, and the camera centres on it at zoom 10.
        mMapEvent.isDrawRoutePoint().observe(getViewLifecycleOwner(), it -> { // 航路绘制起点选中
            mapController.drawRoute(it);
            Location location = new Location("");
            location.setLatitude(it.getLatitude());
            location.setLongitude(it.getLongitude());
            MapCameraUtil.zoom(mMap, location, 10);
        });

        mMapEvent.isDrawRoutePointYD().observe(getViewLifecycleOwner(), it -> {
            mapController.routeSymbolChange(it);
            Location location = new Location("");
            location.setLatitude(it.getLatitude());
            location.setLongitude(it.getLongitude());
            MapCameraUtil.zoom(mMap, location);
        });

        // A null entry, or one with a null or empty MMSI, clears the single ship and its
        // selection; otherwise the ship is drawn.
        mMapEvent.isDrawSingleShip().observe(getViewLifecycleOwner(), it -> {
            if (it == null || isEmptyShipEntry(it)) {
                mapController.removeSingleShip();
                mapController.removeSelectSymbol();
            } else {
                mapController.drawSingleShip(it);
            }
        });

        mMapEvent.isDeleteRoute().observe(getViewLifecycleOwner(), it -> {
            mapController.deleteRoute(it);
        });

        mMapEvent.isClearRoute().observe(getViewLifecycleOwner(), it -> {
            mapLayerController.destroyAnchorWarningLayer();
        });

        // Clears all three selection highlights: port, point and collect point.
        mMapEvent.isClosePortPoint().observe(getViewLifecycleOwner(), it -> {
            mapController.removexzSelectSymbol();
            mapController.removexzPointSelectSymbol();
            mapController.removexzCollectPointSelectSymbol();
        });

        // Maps the map-click switch onto clickType: true gives CLICK_DEFAULT and false gives
        // CLICK_DISABLE.
        mMapEvent.isIsMapClick().observe(getViewLifecycleOwner(), it -> {
            if (it) {
                mStates.clickType.set(MainMapFragmentStates.CLICK_DEFAULT);
            } else {
                mStates.clickType.set(MainMapFragmentStates.CLICK_DISABLE);
            }
        });

        // Centres on the point's WKT geometry and highlights it; when collect points are hidden, a
        // second highlight that carries the point type is also drawn.
        mMapEvent.isMoveMap().observe(getViewLifecycleOwner(), it -> {
            LatLng location = getPOINTWktToJson(it.getGeom());
            Location position = new Location("");
            position.setLatitude(location.getLatitude());
            position.setLongitude(location.getLongitude());
            MapCameraUtil.zoom(mMap, position);
            mapController.XzPointSymbol(location);
            if (!(mStates.localSource.getCollectPoint())) {
                mapController.XzPointSymbol(location, it.getPointType());
            }
        });
    }

    /**
     * Treats a null entry, or one whose MMSI is missing or empty, as no ship.
     */
    private boolean isEmptyShipEntry(SimpleShipEntry entry) {
        if (entry == null) {
            return true;
        }

        return entry.getMmsi() == null || entry.getMmsi().isEmpty();
    }

    /**
     * Request results only redraw layers; the gauging station and buoy layers are also passed the
     * switch saved in LocalSource along with the data.
     */
    private void initState() {
        mStates.shipRequest.getDetailShipList().observe(getViewLifecycleOwner(), it -> {
            mapLayerController.updateDetailPointLayer(it);
        });

        mStates.shipRequest.getAllFleetShip().observe(getViewLifecycleOwner(), it -> {
            mapLayerController.updateFleetShipLayer(it);
        });

        mStates.poiRequest.getGaugingStation().observe(getViewLifecycleOwner(), it -> {
            mapLayerController.updateGaugingStationLayer(it, mStates.localSource.getGaugingStation());
        });

        mStates.poiRequest.getCJBuoy().observe(getViewLifecycleOwner(), it -> {
            mapLayerController.updateCJBuoyLayer(it, mStates.localSource.getCJBuoy());
        });

        // Port results are drawn only while port inquiry is on; otherwise the range ring is
        // removed instead.
        mStates.poiRequest.getport().observe(getViewLifecycleOwner(), it -> {
            if (isPortPointOpen) {
                mapLayerController.updatePortPointLayer(it, true);
            } else {
                mapLayerController.destroyAnchorWarningLayer();
            }
        });

        mStates.poiRequest.getportGj().observe(getViewLifecycleOwner(), it -> {
            if (isPortPointOpen) {
                mapLayerController.updatePortPointLayer(it, true);
            } else {
                mapLayerController.destroyAnchorWarningLayer();
            }
        });

        // Null collect point results are skipped.
        mStates.collectRequest.getShowPointList().observe(getViewLifecycleOwner(), it -> {
            if (it != null) {
                mapLayerController.updateCollectPointLayer(it);
            }
        });
    }

    /**
     * Fixes slower than 0.77 m/s take the last sensor heading instead of their own bearing. Each
     * fix is also saved to history when GlobleContent.isReport is set, and it is always passed to
     * the tail track.
     */
    private void observeLiveDataBus() {
        LiveDataBus.get(LocationManager.LOCATION_ACTION, Location.class).observe(getViewLifecycleOwner(), it -> {
            if (it.getSpeed() >= 0.77) {
                getLocation(it, true);
            } else {
                it.setBearing(sensoeBearing);
                getLocation(it, false);
            }
            if (GlobleContent.isReport) {
                saveLocation(it);
            }
            updateGlobleTailTrack(it);
        });

        // A sensor heading is applied to the last fix and redrawn only while the speed is below
        // 0.77. The heading is stored in sensoeBearing only in that case, so slow fixes that
        // arrive later reuse it.
        LiveDataBus.get(LocationManager.SENSOE_ACTION, Float.class).observe(getViewLifecycleOwner(), it -> {
            Location lastLocation = LocationManager.getInstance().getLastLocation();
            lastLocation.setBearing(it);
            if (lastLocation.getSpeed() < 0.77) {
                sensoeBearing = it;
                getLocation(lastLocation, true);
            }
        });
    }

    /**
     * A null location is ignored, and the first fix is always saved. Later fixes are saved only
     * when MyMapUtil.getSafeDistance from the last saved point is 200 or more. A fix 150 away is
     * dropped and lastSaveLocation stays put, so a run of small moves still triggers a save once
     * it adds up to 200.
     */
    private void saveLocation(Location location) {
        if (location != null) {
            if (lastSaveLocation == null) {
                lastSaveLocation = location;
            } else {
                double distance = MyMapUtil.getSafeDistance(lastSaveLocation.getLatitude(), lastSaveLocation.getLongitude(), location.getLatitude(), location.getLongitude());
                if (distance < 200) {
                    return;
                }
                lastSaveLocation = location;
            }
            HistoryRouteEntity entity = new HistoryRouteEntity();
            entity.setLatitude(location.getLatitude());
            entity.setLongitude(location.getLongitude());
            entity.setSaveTime(System.currentTimeMillis());
            mStates.mapRequest.saveHistoryRoute(entity);
        }
    }

    /**
     * With two or more points already in the shared list, a fix less than 10 from the last point
     * is skipped; with zero or one point every fix is appended. The layer receives the full list
     * first and then the saved on/off switch.
     */
    private void updateGlobleTailTrack(Location current) {
        if (GlobleContent.trackPointBeans.size() > 1) {
            double distance = MapUtil.getDistance(current.getLatitude(), current.getLongitude(),
                    GlobleContent.trackPointBeans.get(GlobleContent.trackPointBeans.size() - 1).getLat(),
                    GlobleContent.trackPointBeans.get(GlobleContent.trackPointBeans.size() - 1).getLon());
            if (distance < 10) {
                return;
            }
        }

        TrackPointBean bean = new TrackPointBean();
        bean.setLat(current.getLatitude());
        bean.setLon(current.getLongitude());
        GlobleContent.trackPointBeans.add(bean);
        mapLayerController.updateTailTrackLayer(GlobleContent.trackPointBeans);
        mapLayerController.updateTailTrackLayer(mStates.localSource.getTailTrack());
    }

    /**
     * Builds the same ring as calculatePoint but reads the distance as metres, so "100" becomes
     * 0.1 km; a non-numeric string makes Double.parseDouble throw.
     */
    private String calculate(LatLng latLng, String distance) {
        List<LatLng> data = MyMapUtil.calculatePoints(latLng.getLatitude(), latLng.getLongitude(), metersToKilometers(Double.parseDouble(distance)), 65, 0, 360);
        return LatLonUtil.polygonToGem(new Gson().toJson(data));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // ViewModels are fetched here, after onAttach has set appCompatActivity.
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates mRootView; the scale view is looked up from it and bound to the
        // map on each camera move.
        super.onCreateView(inflater, container, savedInstanceState);
        msvScale = mRootView.findViewById(R.id.msv_scale);
        return mRootView;
    }

    /**
     * mMapEvent is shared at application scope with other screens, while mStates belongs to this
     * fragment.
     */
    private void initViewModel() {
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);
        mStates = getFragmentScopeViewModel(MainMapFragmentStates.class);
    }

    /**
     * Uses the Application, cast to BaseApplication, as the ViewModelStoreOwner, so every caller
     * that asks for the same class gets the same instance for the life of the process.
     */
    protected <T extends ViewModel> T getApplicationScopeViewModel(Class<T> modelClass) {
        return new ViewModelProvider(
            (BaseApplication) appCompatActivity.getApplicationContext()
        ).get(modelClass);
    }

    protected <T extends ViewModel> T getFragmentScopeViewModel(Class<T> modelClass) {
        // Scoped to this fragment, so the state holder outlives a view rebuild but not the
        // fragment.
        return new ViewModelProvider(this).get(modelClass);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        appCompatActivity = (AppCompatActivity) context;
    }

    @Override
    public void onDestroyView() {
        // Removes the layers, clears the history singleton and stops all three polling chains,
        // since the runnables would otherwise keep reposting themselves.
        super.onDestroyView();

        if (mapLayerController != null) {
            mapLayerController.destoryAllLayer();
        }
        HistoryRouteMapLayerController.getInstance().destoryAllLayer();

        mHandler.removeCallbacks(runnable);
        mHandler.removeCallbacks(poiRunnable);
        mHandler.removeCallbacks(collecrPointRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Polling stops while the fragment is paused.
        mHandler.removeCallbacks(runnable);
        mHandler.removeCallbacks(poiRunnable);
        mHandler.removeCallbacks(collecrPointRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts polling only if the map has already loaded; the first start happens in
        // afterLoadMap.
        if (isInit) {
            mHandler.postDelayed(runnable, 100);
            mHandler.postDelayed(poiRunnable, 100);
            mHandler.postDelayed(collecrPointRunnable, 100);
        }
    }

    public void zoomBounds(List<LatLng> list) {
        // Fits the camera to the given points with a padding of 300.
        MapCameraUtil.zoomBounds(mMap, list, 300);
    }

    /**
     * Runs on the main thread: msg.what 0 polls AIS ships and the fleet, 1 polls buoys, and 2
     * reloads collect points. Returning false lets Handler.handleMessage run as well, which does
     * nothing because it is not overridden.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages that arrive before the map exists are dropped, while the runnables keep
            // rescheduling.
            if (mMap == null) {
                return false;
            }

            if (msg.what == 0) {
                // The AIS query runs only at zoom 10 or closer with the AIS switch on; the fleet
                // list is refreshed at any zoom while the fleet switch is on.
                if (mMap.getCameraPosition().zoom >= 10) {
                    if (mStates.localSource.getAisShip()) {
                        LatLngBounds mLatLngBounds = visibleRegion.latLngBounds;
                        GreenPiontReq mGreenPiontReq = new GreenPiontReq();
                        double minlat = 0;
                        double maxlat = 0;
                        double minlon = 0;
                        double maxlon = 0;

                        // Orders the corners so that min ≤ max whichever way the bounds report
                        // them; equal values take the else branch and give min = max.
                        if (mLatLngBounds.getLatNorth() > mLatLngBounds.getLatSouth()) {
                            minlat = mLatLngBounds.getLatSouth();
                            maxlat = mLatLngBounds.getLatNorth();
                        } else {
                            minlat = mLatLngBounds.getLatNorth();
                            maxlat = mLatLngBounds.getLatSouth();
                        }
                        if (mLatLngBounds.getLonEast() > mLatLngBounds.getLonWest()) {
                            minlon = mLatLngBounds.getLonWest();
                            maxlon = mLatLngBounds.getLonEast();
                        } else {
                            minlon = mLatLngBounds.getLonEast();
                            maxlon = mLatLngBounds.getLonWest();
                        }

                        mGreenPiontReq.setMaxLat(maxlat);
                        mGreenPiontReq.setMaxLon(maxlon);
                        mGreenPiontReq.setMinLat(minlat);
                        mGreenPiontReq.setMinLon(minlon);
                        mStates.shipRequest.getFuzzyQueryAis(mGreenPiontReq);
                    }
                }

                if (mStates.localSource.getFleet()) {
                    mStates.shipRequest.getShipList();
                }
            } else if (msg.what == 1) {
                // The same bounds are built for buoys, but without a zoom check.
                if (mStates.localSource.getCJBuoy()) {
                    LatLngBounds mLatLngBounds = visibleRegion.latLngBounds;
                    GreenPiontReq mGreenPiontReq = new GreenPiontReq();
                    double minlat = 0;
                    double maxlat = 0;
                    double minlon = 0;
                    double maxlon = 0;

                    if (mLatLngBounds.getLatNorth() > mLatLngBounds.getLatSouth()) {
                        minlat = mLatLngBounds.getLatSouth();
                        maxlat = mLatLngBounds.getLatNorth();
                    } else {
                        minlat = mLatLngBounds.getLatNorth();
                        maxlat = mLatLngBounds.getLatSouth();
                    }
                    if (mLatLngBounds.getLonEast() > mLatLngBounds.getLonWest()) {
                        minlon = mLatLngBounds.getLonWest();
                        maxlon = mLatLngBounds.getLonEast();
                    } else {
                        minlon = mLatLngBounds.getLonEast();
                        maxlon = mLatLngBounds.getLonWest();
                    }

                    mGreenPiontReq.setMaxLat(maxlat);
                    mGreenPiontReq.setMaxLon(maxlon);
                    mGreenPiontReq.setMinLat(minlat);
                    mGreenPiontReq.setMinLon(minlon);
                    mStates.poiRequest.getCJBuoyList(mGreenPiontReq);
                }
            } else if (msg.what == 2) {
                if (mStates.localSource.getCollectPoint()) {
                    long uploadCollectPointTime = mStates.localSource.getUploadCollectPointTime();
                    // Collect points are reloaded only when the stored upload time has passed the
                    // highest time already seen, so the one-second poll makes one request per new
                    // upload. Because the field starts at 0, the first positive time triggers a
                    // load.
                    if (uploadCollectPointTime > maxUploadCollectPointTime) {
                        maxUploadCollectPointTime = uploadCollectPointTime;
                        mStates.collectRequest.getCollectPointByLocalList();
                    }
                }
            }
            return false;
        }
    });

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Sends the poll message at once and reposts itself every 6 s until removeCallbacks
            // breaks the chain.
            Message message = Message.obtain();
            message.what = 0;
            mHandler.sendMessage(message);
            mHandler.postDelayed(this, 1000 * 6);
        }
    };

    private final Runnable poiRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = 1;
            mHandler.sendMessage(message);
            mHandler.postDelayed(this, 1000 * 6);
        }
    };

    /**
     * Highest upload time already acted on by the what == 2 poll.
     */
    private long maxUploadCollectPointTime = 0;

    private final Runnable collecrPointRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = 2;
            mHandler.sendMessage(message);
            // Repeats every second.
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Per-fragment state: the current click mode plus the request and storage objects whose
     * results initState observes.
     */
    public static class MainMapFragmentStates extends StateHolder {
        /**
         * The values are only ever compared for equality, and their order carries no meaning; for
         * example, CLICK_DISABLE is 3 and CLICK_UPDATE_ROUTE_POINT is 4.
         */
        public static final int CLICK_DEFAULT = -1; // 默认
        public static final int CLICK_DISTANCE = 0; // 测量距离
        public static final int CLICK_DRAW_ROUTE = 1; // 航线绘制过程中只能点中心点
        public static final int CLICK_DRAW_ROUTE_POINT = 2; // 航线绘制获取点时使用
        public static final int CLICK_UPDATE_ROUTE_POINT = 4;// 航线修改过程中
        public static final int CLICK_DISABLE = 3; // 无法点击

        public final State<Integer> clickType = new State<>(CLICK_DEFAULT);

        public LocalSource localSource = new LocalSource();
        public ShipRequest shipRequest = new ShipRequest();
        public PoiRequest poiRequest = new PoiRequest();
        public MapRequest mapRequest = new MapRequest();
        public CollectRequest collectRequest = new CollectRequest();

        /**
         * Four vertices, in order, of the region tested by PtInPolygon, which joins the last
         * vertex back to the first through its modulo.
         */
        public ArrayList<LatLng> mPoints = new ArrayList<LatLng>() {
            {
                add(new LatLng(50.120583, 99.14063333333333));
                add(new LatLng(50.120583, 147.83203333333333));
                add(new LatLng(-12.85465, 148.0957));
                add(new LatLng(-12.683217, 98.96485));
            }
        };
    }

    /**
     * Ray casting: for each edge whose longitude range holds the point (min inclusive, max
     * exclusive), it interpolates the edge's latitude at that longitude and counts crossings above
     * the point; an odd count means inside. Edges of constant longitude are skipped, which also
     * avoids dividing by zero. For the point (20, 120), the first edge gives 50.12, which is
     * above, and the third gives about -12.76, which is below. The other two edges are out of
     * range, so there is one crossing and the result is true.
     */
    public boolean PtInPolygon(LatLng point) {
        int nCross = 0;
        for (int i = 0; i < mStates.mPoints.size(); i++) {
            LatLng p1 = mStates.mPoints.get(i);
            LatLng p2 = mStates.mPoints.get((i + 1) % mStates.mPoints.size());
            if (p1.getLongitude() == p2.getLongitude()) {
                continue;
            }
            if (point.getLongitude() < Math.min(p1.getLongitude(), p2.getLongitude())) {
                continue;
            }
            if (point.getLongitude() >= Math.max(p1.getLongitude(), p2.getLongitude())) {
                continue;
            }
            double x = (point.getLongitude() - p1.getLongitude()) * (p2.getLatitude() - p1.getLatitude()) / (p2.getLongitude() - p1.getLongitude()) + p1.getLatitude();
            if (x > point.getLatitude()) {
                nCross++;
            }
        }
        return (nCross % 2 == 1);
    }

    public static double metersToKilometers(double meters) {
        // 100 m gives 0.1 km.
        return meters * 0.001;
    }

    public double nauticalMilesToKilometers(double nauticalMiles) {
        // One nautical mile is 1.852 km, so 100 gives 185.2.
        return nauticalMiles * 1.852;
    }

    @Override
    protected boolean useLocation() {
        // Returns true to the base class's location hook.
        return true;
    }

    /**
     * Builds the ring drawn by the anchor warning layer. calculatePoints receives the centre, the
     * distance read as nautical miles, and 65, 0 and 360; its points are serialized by Gson and
     * converted by LatLonUtil.polygonToGem.
     */
    private String calculatePoint(LatLng latLng, String distance) {
        List<LatLng> data = MyMapUtil.calculatePoints(latLng.getLatitude(), latLng.getLongitude(), nauticalMilesToKilometers(Double.parseDouble(distance)), 65, 0, 360);
        return LatLonUtil.polygonToGem(new Gson().toJson(data));
    }

    /**
     * Called once, at the end of afterLoadMap.
     */
    public interface MainMapFragmentListener {
        void afterload();
    }

    public void drawHistoryRouteLayer(List<TrackLocation> list) {
        // Draws a history route on the shared HistoryRouteMapLayerController, passing true with
        // the list.
        HistoryRouteMapLayerController.getInstance().updateHistoryRouteLayer(list,true);
    }

    public void clearHistoryRouteLayer(){
        HistoryRouteMapLayerController.getInstance().destoryHistoryRouteLayer();
    }

    /**
     * Expects "POINT(lon lat)" with a single space. It splits after the first "(", drops the final
     * character and reads longitude then latitude, so "POINT(121.5 31.2)" gives latitude 31.2 and
     * longitude 121.5. Text without "(", or with extra spaces before or between the numbers,
     * throws.
     */
    public LatLng getPOINTWktToJson(String wkt) {// 将WKT点数据转换为LatLng
        String afterParen = wkt.split("\\(")[1];//字符串以左括号切割
        String coordinates = afterParen.substring(0, afterParen.length() - 1);//去掉末尾的右括号
        String[] lonLat = coordinates.split(" ");//经度纬度转为字符数组
        LatLng latLng = new LatLng();

        latLng.setLatitude(Double.parseDouble(lonLat[1]));
        latLng.setLongitude(Double.parseDouble(lonLat[0]));
        return latLng;
    }

    /**
     * Parses a JSON array of TrackPointBean with Gson, switches the track layer on, then passes it
     * the points and the listener.
     */
    public void updateTrackLayer(String json, TrackLayer.TrackLayerListener listener) {
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<List<TrackPointBean>>() {
        }.getType();
        List<TrackPointBean> data = gson.fromJson(json, type);

        mapLayerController.updateTrackLayer(true);
        mapLayerController.updateTrackLayer(data, listener);
    }
}
