/*
 * Runs a landscape Mapbox map screen that draws the vessel's position, routes, measurements and
 * several toggleable data layers, and relays map events to a shared view model. Once the base
 * class reports the map loaded, afterLoadMap builds the layer and drawing controllers, wires
 * camera, click, view-model and location observers, and starts three repeating polls. Location and
 * compass updates arrive through LiveDataBus and feed the camera, the shared view model, a history
 * store and an in-memory tail track. Commands flow the other way: the application-scoped view
 * model emits toggles and drawing requests, the fragment updates layers and saves each layer
 * toggle to LocalSource. The polls run on a main-looper Handler and read the last visible region
 * to fetch ships and buoys for the current view.
 */
package com.zallavia.seaonlie.ui.page.horizontal.fragment;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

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
import com.zallavia.seaonlie.data.bean.MapShipClockBean;
import com.zallavia.seaonlie.data.bean.ShipV1Bean;
import com.zallavia.seaonlie.doamin.CollectRequest;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.doamin.PoiRequest;
import com.zallavia.seaonlie.doamin.ShipRequest;
import com.zallavia.seaonlie.ui.page.horizontal.viewModel.MapHorizontalViewModel;
import com.zallavia.seaonlie.util.GlobleContent;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.domain.LiveDataBus;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.MapCameraUtil;
import com.caldalor.basemap.bean.SimpleShipEntry;
import com.caldalor.basemap.ui.BaseMapFragment;
import com.caldalor.basemap.utils.MapUtil;
import com.caldalor.basemap.utils.MyMapUtil;
import com.caldalor.maplayer.Layer.LayerDataProviderImpl;
import com.caldalor.maplayer.Layer.MapController;
import com.caldalor.maplayer.Layer.MapLayerController;
import com.caldalor.maplayer.Layer.base.TrackLocation;
import com.caldalor.maplayer.Layer.bean.JFleetShip;
import com.caldalor.maplayer.Layer.bean.TrackPointBean;
import com.caldalor.maplayer.Layer.layers.TrackLayer;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.BaseApplication;
import com.kunminx.architecture.ui.state.State;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;

import java.util.List;

/**
 * Map fragment whose click behaviour depends on the clickType state, and which must receive its
 * listener through newInstance because the listener is not kept in the arguments Bundle.
 */
public class MainHorizontalMapFragment extends BaseMapFragment {

    /**
     * Captured in onAttach; Android calls onAttach before onCreate, so it is set by the time
     * initViewModel reads it.
     */
    private AppCompatActivity appCompatActivity;
    private MainHorizontalMapFragmentStates mStates;
    /**
     * Shared across screens because it comes from the application's ViewModelStore, so events
     * posted elsewhere reach this map and vice versa.
     */
    private MapHorizontalViewModel mMapEvent;


    private MapLayerController mapLayerController;
    private MapController mapController;
    /**
     * Refreshed on every camera move and read by the polling Handler to build bounding-box
     * requests, so polls always use the most recent view.
     */
    private VisibleRegion visibleRegion;
    /**
     * Last compass bearing, kept so slow GPS fixes, whose own bearing is not used, can be drawn
     * with the sensor heading instead.
     */
    private float sensoeBearing = 0;
    /**
     * Anchor for the history-route distance filter in saveLocation; null until the first fix is
     * saved.
     */
    private Location lastSaveLocation;
    private MainHorizontalMapFragmentListener mListener;

    /**
     * Stores the listener directly on the instance, so a fragment recreated by the system from its
     * empty arguments has no listener and afterLoadMap simply skips the callback.
     */
    public static MainHorizontalMapFragment newInstance(MainHorizontalMapFragmentListener listener) {
        Bundle args = new Bundle();
        MainHorizontalMapFragment fragment = new MainHorizontalMapFragment();
        fragment.mListener = listener;
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View models are fetched here rather than in afterLoadMap so mMapEvent and mStates exist
        // before any observer or camera listener is registered.
        initViewModel();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_main_horizontal_map;
    }

    @Override
    protected void afterLoadMap() {
        mapLayerController = new MapLayerController();
        mapLayerController.init(context, mMap, new LayerDataProviderImpl(context), mMapView);
        // Seeds the region so a poll that fires before any camera move still has bounds.
        visibleRegion = mMap.getProjection().getVisibleRegion();
        mMap.addOnCameraMoveListener(new MapboxMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {

                // Metres per pixel at the camera's latitude, paired with the truncated zoom; for
                // zoom 12.7 the cast gives index 12.
                double value = mMap.getProjection().getMetersPerPixelAtLatitude(mMap.getCameraPosition().target.getLatitude());
                int index = (int) mMap.getCameraPosition().zoom;
                MapScaleInfo mapScaleInfo = new MapScaleInfo(index, value);
                mMapEvent.requestZoomLevel(mapScaleInfo);
                visibleRegion = mMap.getProjection().getVisibleRegion();
                // A camera move not flagged by the inherited isMove, while in north-up mode,
                // requests mode -1, which lands in the default branch of the direction observer
                // and re-applies north-up with scrolling enabled.
                if (!isMove) {
                    if (mDirectMode == 0) {
                        mMapEvent.requestMapDirectModeChange(-1);
                    }
                }
            }
        });

        // Handles ad-hoc drawing (routes, markers, dashed guide lines, single ship) separately
        // from mapLayerController's data layers; only a finished route is forwarded to the view
        // model.
        mapController = new MapController(mMap, mMapView, context);
        mapController.setOnControllerListener(new MapController.ControllerListener() {
            @Override
            public void drawRouteFinish(List<LatLng> temList) {
                mMapEvent.requestDrawRouteFinish(temList);
            }

            @Override
            public void drawRouteSymbolClick(Symbol symbol, int pos) {

            }

            @Override
            public void palceSelect(String name) {

            }
        });
        //添加点击监听器
        initMapClickListener();

        //初始化方法
        initMapEvent();

        initState();

        //观察者
        observeLiveDataBus();

        //地图加载完成后设置一次定位
        enableLocationComponent(mMap.getStyle());
        // Pushes the last known fix immediately so the location puck appears without waiting for
        // the next LiveDataBus update.
        forceLocationUpdate(LocationManager.getInstance().getLastLocation());

        if (null != mListener) {
            mListener.afterload();
        }

        // Each poll first fires after 100 ms and then reschedules itself; see the three Runnables
        // at the end of the class.
        mHandler.postDelayed(runnable, 100);
        mHandler.postDelayed(poiRunnable, 100);
        mHandler.postDelayed(collecrPointRunnable, 100);

    }

    private void initViewModel() {
        mMapEvent = getApplicationScopeViewModel(MapHorizontalViewModel.class);
        mStates = getFragmentScopeViewModel(MainHorizontalMapFragmentStates.class);
    }

    /**
     * Uses the application object as the ViewModelStoreOwner, so the application context must be a
     * BaseApplication or this cast throws; every caller asking for the same class gets one shared
     * instance.
     */
    protected <T extends ViewModel> T getApplicationScopeViewModel(@NonNull Class<T> modelClass) {
        return new ViewModelProvider(
                ((BaseApplication) appCompatActivity.getApplicationContext()))
                .get(modelClass);
    }

    /**
     * Scoped to this fragment, so the states and their request objects live as long as the
     * fragment and survive configuration changes.
     */
    protected <T extends ViewModel> T getFragmentScopeViewModel(@NonNull Class<T> modelClass) {
        return new ViewModelProvider(this)
                .get(modelClass);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        appCompatActivity = (AppCompatActivity) context;
    }

    /**
     * Layers are torn down and all three polls cancelled here, so no message runs against a map
     * whose view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapLayerController != null) {
            mapLayerController.destoryAllLayer();
        }

        //移除所有callbacks
        mHandler.removeCallbacks(runnable);
        mHandler.removeCallbacks(poiRunnable);
        mHandler.removeCallbacks(collecrPointRunnable);

    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(runnable);
        mHandler.removeCallbacks(poiRunnable);
        mHandler.removeCallbacks(collecrPointRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only after the base class flags initialisation, because afterLoadMap posts the
        // first runs itself when the map finishes loading.
        if (isInit) {
            mHandler.postDelayed(runnable, 100);
            mHandler.postDelayed(poiRunnable, 100);
            mHandler.postDelayed(collecrPointRunnable, 100);
        }
    }

    @Override
    protected void beforeMapChange() {
        destroyLocation();

        if (mapLayerController != null) {
            mapLayerController.destoryAllLayer();
        }

    }

    //观察者，监听数据
    private void observeLiveDataBus() {
        //获取位置信息
        LiveDataBus.get(LocationManager.LOCATION_ACTION, Location.class).observe(getViewLifecycleOwner(), location -> {
            // At or above 0.77 the fix's own bearing is used and also published; below it the GPS
            // bearing is replaced by the compass value and not published, since the sensor
            // observer below publishes it.
            if (location.getSpeed() >= 0.77) {
                getLocation(location, true);
            } else {
                location.setBearing(sensoeBearing);
                getLocation(location, false);
            }

            // History points are stored only while the global reporting flag is on, but the tail
            // track is extended for every fix.
            if (GlobleContent.isReport) {
                saveLocation(location);
            }
            updateGlobleTailTrack(location);
        });
        //获取方向角度信息
        LiveDataBus.get(LocationManager.SENSOE_ACTION, Float.class).observe(getViewLifecycleOwner(), bearing -> {
            // Compass readings are applied to the last known fix and only take effect when that
            // fix is slower than 0.77, matching the split above so exactly one source drives the
            // bearing at a time.
            Location location = LocationManager.getInstance().getLastLocation();
            location.setBearing(bearing);
            if (location.getSpeed() < 0.77) {
                sensoeBearing = bearing;
                getLocation(location, true);
            }
        });
    }

    private void initMapEvent() {
        // A selection made elsewhere is mirrored by refreshing the fleet layer with a ship that
        // carries only the MMSI.
        mMapEvent.isMmsiMapSelete().observe(getViewLifecycleOwner(), mmsi -> {
            if (mapLayerController.getFleetShipLayer() != null) {
                JFleetShip jFleetShip = new JFleetShip();
                jFleetShip.setMmsi(mmsi);
                mapLayerController.getFleetShipLayer().refresh(jFleetShip);
            }

        });

        mMapEvent.isNotifyRoute().observe(getViewLifecycleOwner(), seawayWsDataBeans -> {
            // An empty list removes the seaway layer; otherwise the element at index 2 is drawn.
            if (seawayWsDataBeans.isEmpty()) {
                mapLayerController.destroySeawayLayer();
            } else {
                mapLayerController.updateSeawayLayer(seawayWsDataBeans.get(2));
            }

        });

        mMapEvent.isDrawOffGuideLine().observe(getViewLifecycleOwner(), latLng -> {
            // A target draws a dashed line from the current position to it; null clears that line.
            if (latLng != null) {
                Location location = LocationManager.getInstance().getLastLocation();
                LatLng myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                mapController.drawDasharryLine(myLatLng, latLng);
            } else {
                mapController.clearDashaddyLine();
            }

        });
        mMapEvent.isZoomIn().observe(getViewLifecycleOwner(), isZoom -> {
            if (isZoom) {
                MapCameraUtil.zoomIn(mMap);
            } else {
                MapCameraUtil.zoomOut(mMap);
            }
        });

        mMapEvent.isMeasure().observe(getViewLifecycleOwner(), aBoolean -> {
            // Measuring sets distance mode; turning it off removes the measurement layer and
            // returns to plain clicks.
            if (aBoolean) {
                mStates.clickType.set(MainHorizontalMapFragmentStates.CLICK_DISTANCE);
            } else {
                mapLayerController.destroyDistanceSimpleLayerNov();
                mStates.clickType.set(MainHorizontalMapFragmentStates.CLICK_DEFAULT);
            }
        });

        mMapEvent.isMeasureRoute().observe(getViewLifecycleOwner(), aBoolean -> {
            // Unlike isMeasure, ending this measurement returns to route-point mode, so measuring
            // during route drawing resumes drawing afterwards.
            if (aBoolean) {
                mStates.clickType.set(MainHorizontalMapFragmentStates.CLICK_DISTANCE);
            } else {
                mapLayerController.destroyDistanceSimpleLayerNov();
                mStates.clickType.set(MainHorizontalMapFragmentStates.CLICK_DRAW_ROUTE_POINT);
            }
        });

        mMapEvent.getMapRoute().observe(getViewLifecycleOwner(), isMapRoute -> {
            if (isMapRoute) {
                mStates.clickType.set(MainHorizontalMapFragmentStates.CLICK_DRAW_ROUTE_POINT);
            } else {
                mStates.clickType.set(MainHorizontalMapFragmentStates.CLICK_DEFAULT);
            }
        });
        mMapEvent.getRouteUndo().observe(getViewLifecycleOwner(), aBoolean -> mapController.withDrawRoute());
        mMapEvent.getRouteSwitch().observe(getViewLifecycleOwner(), aBoolean -> mapController.reverseRoute());
        mMapEvent.isDrawRouteLatLng().observe(getViewLifecycleOwner(), latLng -> {
            // Wraps the point in a blank-provider Location only because MapCameraUtil.zoom takes a
            // Location; the camera centres there before the point is added to the route.
            Location location = new Location("");
            location.setLatitude(latLng.getLatitude());
            location.setLongitude(latLng.getLongitude());
            MapCameraUtil.zoom(mMap, location);
            mapController.drawRoute(latLng);
        });

        mMapEvent.isMeasureWithdraw().observe(getViewLifecycleOwner(), aBoolean -> mapLayerController.withDrawDistanceNov());
        mMapEvent.isCenter().observe(getViewLifecycleOwner(), s -> MapCameraUtil.zoom(mMap, LocationManager.getInstance().getLastLocation()));
        mMapEvent.isCenterLocation().observe(getViewLifecycleOwner(), location -> MapCameraUtil.zoom(mMap, location));

        // Values 0, 1 and 2 select the two flag combinations passed to updateTdtLayer; any other
        // value changes no layer but is still saved.
        mMapEvent.getSelectMap().observe(getViewLifecycleOwner(), mapType -> {
            if (mapType == 0) {
                mapLayerController.updateTdtLayer(true, true);
            } else if (mapType == 1) {
                mapLayerController.updateTdtLayer(false, false);
            } else if (mapType == 2) {
                mapLayerController.updateTdtLayer(true, false);
            }
            mStates.localSource.saveMapType(mapType);
        });

        // Each layer toggle below updates the layer and persists the choice to LocalSource, which
        // the polling Handler reads to decide what to refresh.
        mMapEvent.showGreen.observe(getViewLifecycleOwner(), ret -> {
            mapLayerController.updateGreenRasterLayer(ret);
            mStates.localSource.saveGreenShip(ret);

        });
        mMapEvent.shipLocation.observe(getViewLifecycleOwner(), ret -> {
            mStates.localSource.saveAisShip(ret);
            mapLayerController.updateDetailPointLayer(ret);

        });

        mMapEvent.showShipTrail.observe(getViewLifecycleOwner(), ret -> {
            mapLayerController.updateTailTrackLayer(ret);
            mStates.localSource.saveTailTrack(ret);

        });


        mMapEvent.showFleet.observe(getViewLifecycleOwner(), ret -> {
            // Data is fetched only when the layer is being turned on; turning it off just hides
            // the layer and saves the choice.
            if (ret) {
                mStates.shipRequest.getShipList();
            }
            mapLayerController.updateFleetShipLayer(ret);
            mStates.localSource.saveFleet(ret);
        });
        mMapEvent.showWaterLevel.observe(getViewLifecycleOwner(), ret -> {
            if (ret) {
                mStates.poiRequest.getGaugingStationList();
            }
            mapLayerController.updateGaugingStationLayer(ret);

            mStates.localSource.saveGaugingStation(ret);
        });

        mMapEvent.showCJBuoy.observe(getViewLifecycleOwner(), ret -> {
            mapLayerController.updateCJBuoyLayer(ret);
            mStates.localSource.saveCJBuoy(ret);
        });

        mMapEvent.showCollectPoint.observe(getViewLifecycleOwner(), ret -> {
            if (ret) {
                mStates.collectRequest.getCollectPointByLocalList();
            }
            mapLayerController.updateCollectPointLayer(ret);
            mStates.localSource.saveCollectPoint(ret);
        });



        mMapEvent.getMapDirectModeChange().observe(getViewLifecycleOwner(), direction -> {
            switch (direction) {
                // North-up: isMove is set before the camera call so the resulting moves do not
                // trigger the reset request in the camera listener, then the camera goes to the
                // own position with panning allowed.
                case 0: //北
                    mDirectMode = 0;
                    isMove = true;
                    MapCameraUtil.zoom(mMap, 0.0);
                    AMapLocation aMapLocation = LocationManager.getInstance().getLastLocation();
                    MapCameraUtil.zoomOwn(mMap, aMapLocation);
                    mMap.getUiSettings().setScrollGesturesEnabled(true);
                    break;
                case 1://船首
                    // Head-up: the camera follows the last fix and scroll gestures are disabled so
                    // the user cannot pan away from the vessel.
                    mDirectMode = 1;
                    AMapLocation location = LocationManager.getInstance().getLastLocation();
                    MapCameraUtil.zoom(mMap, location);
                    mMap.getUiSettings().setScrollGesturesEnabled(false);
                    break;
                default:
                    mDirectMode = 0;
                    MapCameraUtil.zoom(mMap, 0.0);
                    mMap.getUiSettings().setScrollGesturesEnabled(true);
                    break;
            }
        });

        mMapEvent.getLongClick().observe(getViewLifecycleOwner(), latLng -> mapController.drawNormalMarkSymbol(latLng.getLatitude(), latLng.getLongitude()));
        mMapEvent.getClearShip().observe(getViewLifecycleOwner(), aBoolean -> mapLayerController.clearSelectSymbolManager());

        mMapEvent.getClearShipTrail().observe(getViewLifecycleOwner(), aBoolean -> mapLayerController.destroyTrackLayer());
        mMapEvent.isDrawRoute().observe(getViewLifecycleOwner(), latLngs -> {
            // Any previous route is removed first so routes never stack; isMove is set before
            // fitting the camera to the points with 300 padding, so that fit does not trigger the
            // north-up reset.
            mapController.removeRoute();
            mapController.drawRoute(latLngs);
            isMove = true;
            MapCameraUtil.zoomBounds(mMap, latLngs, 300);
        });
    }

    private void initState() {
        // Connects request results to layers; the request calls made by toggles and polls land
        // here, so a fetch shows up on the map only after initState has run.
        mStates.shipRequest.getDetailShipList().observe(getViewLifecycleOwner(), shipV1Beans -> mapLayerController.updateDetailPointLayer(shipV1Beans));
        mStates.shipRequest.getAllFleetShip().observe(getViewLifecycleOwner(), list -> mapLayerController.updateFleetShipLayer(list));
        // Gauging-station and buoy updates also pass the saved toggle, so fresh data is drawn
        // according to whether the user enabled that layer.
        mStates.poiRequest.getGaugingStation().observe(getViewLifecycleOwner(), list -> mapLayerController.updateGaugingStationLayer(list, mStates.localSource.getGaugingStation()));
        mStates.collectRequest.getShowPointList().observe(getViewLifecycleOwner(), list -> {
            if (null != list) {
                mapLayerController.updateCollectPointLayer(list);
            }
        });

        mStates.poiRequest.getCJBuoy().observe(getViewLifecycleOwner(), list -> mapLayerController.updateCJBuoyLayer(list, mStates.localSource.getCJBuoy()));


    }

    private void getLocation(Location location, boolean bearing) {
        if (location != null) {

            // Updates the puck, the shared view model and the scan layer; the last argument tells
            // the scan layer whether north-up mode is on.
            forceLocationUpdate(location);
            mMapEvent.requestLocationChanged(location);
            if (bearing) {
                // Going through the float's string keeps its short decimal form: 12.3f becomes
                // 12.3 instead of 12.300000190734863.
                mMapEvent.requestLocationBearingChanged(Double.parseDouble("" + location.getBearing()));
            }
            mapLayerController.updateScanLayer(location, mDirectMode == 0);
        }
    }

    private void saveLocation(Location location) {
        if (location != null) {
            // The first fix becomes the anchor and is also stored; later fixes are stored only
            // when at least 200 from the last stored one, e.g. fixes at 150 and then 260 from the
            // anchor store only the second, which becomes the new anchor.
            if (lastSaveLocation == null) {
                lastSaveLocation = location;
            } else {
                double distance = MyMapUtil.getSafeDistance(lastSaveLocation.getLatitude(), lastSaveLocation.getLongitude(),
                        location.getLatitude(), location.getLongitude());
                if (distance < 200.0) {//距上次保存点小于200米不保存
                    return;
                }
                lastSaveLocation = location;
            }
            HistoryRouteEntity routeEntity = new HistoryRouteEntity();
            routeEntity.setLatitude(location.getLatitude());
            routeEntity.setLongitude(location.getLongitude());
            routeEntity.setSaveTime(System.currentTimeMillis());
            mStates.mapRequest.saveHistoryRoute(routeEntity);
        }
    }

    private void updateGlobleTailTrack(Location location) {
        // The distance check only starts once the list holds two points, so the first two fixes
        // are always appended; after that, a fix under 10 from the newest point is dropped.
        if (GlobleContent.trackPointBeans.size() > 1) {

            double distance = MapUtil.getDistance(location.getLatitude(), location.getLongitude(),
                    GlobleContent.trackPointBeans.get(GlobleContent.trackPointBeans.size() - 1).getLat(), GlobleContent.trackPointBeans.get(GlobleContent.trackPointBeans.size() - 1).getLon());
            if (distance < 10) {
                return;
            }
        }
        TrackPointBean trackPointBean = new TrackPointBean();
        trackPointBean.setLat(location.getLatitude());
        trackPointBean.setLon(location.getLongitude());

        GlobleContent.trackPointBeans.add(trackPointBean);

        // The first call hands over the shared point list, the second passes the saved tail-track
        // toggle from LocalSource.
        mapLayerController.updateTailTrackLayer(GlobleContent.trackPointBeans);
        mapLayerController.updateTailTrackLayer(mStates.localSource.getTailTrack());

    }

    //地图点击事件处理,目前只能选择单个船信息
    private void initMapClickListener() {
        // Clicks are resolved in priority order: measuring, route drawing, a ship in the ship
        // layer, a ship in the fleet layer, then a plain marker; returning true stops the map from
        // passing the click on.
        mMap.addOnMapClickListener(point -> {
            if (mStates.clickType.get() == MainHorizontalMapFragmentStates.CLICK_DISTANCE) {
                mapLayerController.updateDistanceSimpleLayerNov(point);
                return true;
            } else if (mStates.clickType.get() == MainHorizontalMapFragmentStates.CLICK_DRAW_ROUTE_POINT) {
                mapController.drawRoute(point);
                return true;
            }
            //检测GreenPiont是否触发了点击事件
            if (mapLayerController.getShipLayer() != null) {
                SimpleShipEntry ship = mapLayerController.getShipLayer().getShipFeature(point);
                if (ship != null) {
                    // Clearing first removes any previously highlighted ship or device before the
                    // tapped ship is highlighted; the false flag marks it as not a fleet ship.
                    drawSingleShip(null);
                    mapLayerController.getShipLayer().refresh(ship);
                    mMapEvent.requestShipMmsi(new MapShipClockBean(ship.getMmsi(), false));
                    return true;
                } else {
                    com.caldalor.architecture.utils.Log.d("BaseMapFragment", "为空");
                }
            }
            //检测船队是否点击了点击事件
            if (mapLayerController.getFleetShipLayer() != null) {
                JFleetShip ship = mapLayerController.getFleetShipLayer().getShipFeature(point);
                if (ship != null) {
                    drawSingleShip(null);
                    com.caldalor.architecture.utils.Log.d("BaseMapFragment", new Gson().toJson(ship));
                    mapLayerController.getFleetShipLayer().refresh(ship);
                    mMapEvent.requestShipMmsi(new MapShipClockBean(ship.getMmsi(), true));
                    return true;
                } else {
                    com.caldalor.architecture.utils.Log.d("BaseMapFragment", "为空");
                }
            }
            // With no ship hit in default mode, the point is reported to the view model and marked
            // on the map.
            if (mStates.clickType.get() == MainHorizontalMapFragmentStates.CLICK_DEFAULT) {
                mMapEvent.requestLatLng(point);
                mapController.drawNormalMarkSymbol(point.getLatitude(), point.getLongitude());
                return true;
            }
            return false;
        });
    }


    /**
     * Fits the camera to the points using the same 300 padding as route drawing.
     */
    public void zoomBounds(List<LatLng> latLngBounds) {
        MapCameraUtil.zoomBounds(mMap, latLngBounds, 300);
    }

    public void updateTrackLayer(String data, TrackLayer.TrackLayerListener listener) {
        // Expects a JSON array of track points, which Gson maps into TrackPointBean objects.
        List<TrackPointBean> list = new Gson().fromJson(data, new TypeToken<List<TrackPointBean>>() {
        }.getType());
        // The layer is switched on before its points are supplied; the listener goes to TrackLayer
        // with the data.
        mapLayerController.updateTrackLayer(true);
        mapLayerController.updateTrackLayer(list, listener);
    }

    public void drawHistoryRouteLayer(List<TrackLocation> lines) {
        mapLayerController.updateHistoryRouteLayer(lines);
        mapLayerController.updateHistoryRouteLayer(true);
    }

    public void clearHistoryRouteLayer() {
        mapLayerController.destroyHistoryRouteLayer();
    }

    /**
     * A non-null ship replaces any single-ship marker with a new one and centres on it; null
     * clears the marker, selection symbols and highlights on the ship and device layers.
     */
    public void drawSingleShip(ShipV1Bean ship) {
        if (ship != null) {
            mapController.releaseMap();
            String name;
            // Label falls back from getCnname to getEnname and then to the MMSI when both are
            // empty.
            if (LayerSimpleUtils.isEmpty(ship.getCnname())) {
                name = ship.getEnname();
            } else {
                name = ship.getCnname();
            }
            // Above 0.5 speed over ground the icon is rotated by course over ground with flag 1;
            // otherwise by heading with flag 0.
            if (ship.getSog() > 0.5) {
                mapController.drawSingleShip(ship.getLonByLocation(), ship.getLatByLocation(), ship.getCog(), LayerSimpleUtils.isEmpty(name) ? ship.getMmsi() : name, 1);
            } else {
                mapController.drawSingleShip(ship.getLonByLocation(), ship.getLatByLocation(), ship.getHdg(), LayerSimpleUtils.isEmpty(name) ? ship.getMmsi() : name, 0);
            }

            Location location = new Location("");
            location.setLatitude(ship.getLatByLocation());
            location.setLongitude(ship.getLonByLocation());
            MapCameraUtil.zoom(mMap, location);
        } else {
            mapController.releaseMap();
            mapLayerController.clearSelectSymbolManager();
            if (mapLayerController.getShipLayer() != null) {
                mapLayerController.getShipLayer().refresh(null);
            }
            if (mapLayerController.getDeviceLayer() != null) {
                mapLayerController.getDeviceLayer().refresh(null);
            }
        }
    }

    @Override
    protected boolean useLocation() {
        return true;
    }

    /**
     * Newest upload time already acted on; starting at 0 means the first positive stored time
     * triggers a fetch.
     */
    private long maxUploadCollectPointTime = 0;
    /**
     * Main-looper handler that does the polling work: message 0 refreshes AIS ships and fleet, 1
     * refreshes buoys, 2 refreshes collect points; returning false just lets default handling run.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message message) {
            // Guards against a poll arriving before the map exists.
            if (mMap == null) {
                return false;
            }
            if (message.what == 0) {
                // Visible-area AIS queries run only at zoom 10 or more and with the AIS toggle
                // saved; fleet refresh below ignores zoom.
                if (mMap.getCameraPosition().zoom >= 10) {
                    if (mStates.localSource.getAisShip()) {
                        LatLngBounds latLngBounds = visibleRegion.latLngBounds;
                        GreenPiontReq pointReq = new GreenPiontReq();
                        double maxlat = 0;
                        double minlat = 0;
                        // Bounds are normalised so min is never above max, e.g. north 31.5 and
                        // south 30.9 give min 30.9 and max 31.5; the longitude check does the same
                        // for east and west.
                        if (latLngBounds.getLatNorth() > latLngBounds.getLatSouth()) {
                            minlat = latLngBounds.getLatSouth();
                            maxlat = latLngBounds.getLatNorth();
                        } else {
                            minlat = latLngBounds.getLatNorth();
                            maxlat = latLngBounds.getLatSouth();
                        }

                        double maxlon = 0;
                        double minlon = 0;
                        if (latLngBounds.getLonEast() > latLngBounds.getLonWest()) {
                            minlon = latLngBounds.getLonWest();
                            maxlon = latLngBounds.getLonEast();
                        } else {
                            minlon = latLngBounds.getLonEast();
                            maxlon = latLngBounds.getLonWest();
                        }

                        pointReq.setMaxLat(maxlat);
                        pointReq.setMaxLon(maxlon);
                        pointReq.setMinLat(minlat);
                        pointReq.setMinLon(minlon);
                        mStates.shipRequest.getFuzzyQueryAis(pointReq);
                    }
                }

                if (mStates.localSource.getFleet()) {
                    mStates.shipRequest.getShipList();
                }

            } else if (message.what == 1) {
                //开启了浮标显示时按可视范围刷新
                if (mStates.localSource.getCJBuoy()) {
                    LatLngBounds latLngBounds = visibleRegion.latLngBounds;
                    GreenPiontReq pointReq = new GreenPiontReq();
                    double maxlat = 0.0;
                    double minlat = 0.0;
                    // Same min/max normalisation as for AIS, but buoys are fetched at any zoom
                    // when their toggle is on.
                    if (latLngBounds.getLatNorth() > latLngBounds.getLatSouth()) {
                        minlat = latLngBounds.getLatSouth();
                        maxlat = latLngBounds.getLatNorth();
                    } else {
                        minlat = latLngBounds.getLatNorth();
                        maxlat = latLngBounds.getLatSouth();
                    }

                    double maxlon = 0.0;
                    double minlon = 0.0;
                    if (latLngBounds.getLonEast() > latLngBounds.getLonWest()) {
                        minlon = latLngBounds.getLonWest();
                        maxlon = latLngBounds.getLonEast();
                    } else {
                        minlon = latLngBounds.getLonEast();
                        maxlon = latLngBounds.getLonWest();
                    }

                    pointReq.setMaxLat(maxlat);
                    pointReq.setMaxLon(maxlon);
                    pointReq.setMinLat(minlat);
                    pointReq.setMinLon(minlon);
                    mStates.poiRequest.getCJBuoyList(pointReq);
                }


            } else if (message.what == 2) {
                //开启了采集点显示时，有新的上传才刷新
                if (mStates.localSource.getCollectPoint()) {
                    // Refetches only when a newer upload time has been saved: stored times 0,
                    // 1500, 1500, 2000 cause fetches at 1500 and 2000 only.
                    long currentUploadCollectPointTime = mStates.localSource.getUploadCollectPointTime();
                    if (currentUploadCollectPointTime > maxUploadCollectPointTime) {
                        maxUploadCollectPointTime = currentUploadCollectPointTime;
                        mStates.collectRequest.getCollectPointByLocalList();
                    }

                }
            }

            return false;
        }
    });

    /**
     * Reschedules itself every 6000 ms until removed in onPause or onDestroyView.
     */
    private final Runnable runnable = new Runnable() {
        public void run() {
            Message msg = Message.obtain();
            msg.what = 0;
            mHandler.sendMessage(msg);
            mHandler.postDelayed(this, 1000 * 6);
        }
    };

    private final Runnable poiRunnable = new Runnable() {
        public void run() {

            Message msg = Message.obtain();
            msg.what = 1;
            mHandler.sendMessage(msg);
            // Same 6000 ms cycle as the ship poll, separately cancellable.
            mHandler.postDelayed(this, 1000 * 6 );
        }
    };

    private final Runnable collecrPointRunnable = new Runnable() {
        public void run() {

            Message msg = Message.obtain();
            msg.what = 2;
            mHandler.sendMessage(msg);
            // Polls every 1000 ms, but the time check above keeps most runs from making a request.
            mHandler.postDelayed(this, 1000);
        }
    };


    /**
     * Fragment-scoped state: the click mode plus the storage and request objects that the
     * observers and polls share.
     */
    public static class MainHorizontalMapFragmentStates extends StateHolder {
        /**
         * Click modes read by the map click listener; only these three values are assigned
         * anywhere in this class.
         */
        public static final int CLICK_DISTANCE = 0, CLICK_DRAW_ROUTE_POINT = 2, CLICK_DEFAULT = -1;
        public final State<Integer> clickType = new State<>(CLICK_DEFAULT);

        public LocalSource localSource = new LocalSource();
        public MapRequest mapRequest = new MapRequest();
        public ShipRequest shipRequest = new ShipRequest();
        public PoiRequest poiRequest = new PoiRequest();
        public CollectRequest collectRequest = new CollectRequest();
    }

    /**
     * Lets the host know the map and every listener are ready, called once per afterLoadMap.
     */
    public interface MainHorizontalMapFragmentListener {
        void afterload();
    }

}
