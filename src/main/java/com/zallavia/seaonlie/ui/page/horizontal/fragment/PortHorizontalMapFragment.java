/*
 * Drives a landscape map that follows the device location and shows port points plus a circular
 * anchor-warning area around the map centre. Location fixes and sensor headings arrive over
 * LiveDataBus and are pushed into the map and into the application-scoped MapHorizontalViewModel.
 * That ViewModel sends commands back to centre on a location, search ports by country, toggle port
 * inquiry and clear ports. Port searches go through the fragment-scoped PoiRequest, and
 * MapLayerController draws the results. All listeners and observers are wired in afterLoadMap
 * after the layer controller exists, and layers are torn down before a style change and when the
 * view is destroyed.
 */
package com.zallavia.seaonlie.ui.page.horizontal.fragment;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zallavia.locationlibrary.LocationManager;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.doamin.PoiRequest;
import com.zallavia.seaonlie.ui.page.horizontal.viewModel.MapHorizontalViewModel;
import com.caldalor.architecture.domain.LiveDataBus;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.MapCameraUtil;
import com.caldalor.basemap.ui.BaseMapFragment;
import com.caldalor.basemap.utils.LatLonUtil;
import com.caldalor.basemap.utils.MyMapUtil;
import com.caldalor.maplayer.Layer.LayerDataProviderImpl;
import com.caldalor.maplayer.Layer.MapController;
import com.caldalor.maplayer.Layer.MapLayerController;
import com.caldalor.maplayer.Layer.base.GesonBean;
import com.caldalor.maplayer.Layer.base.PortPointBean;
import com.google.gson.Gson;
import com.kunminx.architecture.BaseApplication;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.HashMap;
import java.util.List;

/**
 * @Description:Main界面横屏地图
 */

public class PortHorizontalMapFragment extends BaseMapFragment {

    private PortHorizontalMapFragmentListener mListener;
    private MapHorizontalViewModel mMapEvent;
    private PortHorizontalMapFragmentStates mStates;
    private AppCompatActivity appCompatActivity;

    /**
     * Created in afterLoadMap and used only to draw the selection symbol on a tapped port.
     */
    private MapController mapController;

    /**
     * Owns the port, anchor-warning and scan layers; it stays null until the map loads, hence the
     * null checks in teardown.
     */
    private MapLayerController mapLayerController;

    public static PortHorizontalMapFragment newInstance(PortHorizontalMapFragmentListener listener) {
        PortHorizontalMapFragment fragment = new PortHorizontalMapFragment();
        Bundle args = new Bundle();
        fragment.mListener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    /**
     * Last sensor heading, substituted into slow fixes; it stays 0 until a sensor reading arrives
     * while the last fix is slow.
     */
    private float sensoeBearing = 0;
    /**
     * Holds the latest port-inquiry flag set in initMapEvent; the camera-idle listener only
     * searches while it is true.
     */
    private Boolean isFirstLocation=false;

    @Override
    protected int setContentView() {
        return R.layout.fragment_main_horizontal_map;
    }

    @Override
    protected void afterLoadMap() {
        // The layer controller is built before any listener or observer is registered, because
        // every one of them calls into it.
        mapLayerController = new MapLayerController();
        mapLayerController.init(context, mMap, new LayerDataProviderImpl(context), mMapView);
        mapController=new MapController(mMap,mMapView,context);
        mMap.addOnCameraIdleListener(new MapboxMap.OnCameraIdleListener() {
            //监听区域变化
            @Override
            public void onCameraIdle() {
                if(isFirstLocation){
                    // Searches run only at zoom 5 or closer; further out, and whenever inquiry is
                    // off, the anchor-warning layer is removed.
                    if (mMap.getCameraPosition().zoom >= 5.0) {
                        LatLng center = mMap.getProjection().getVisibleRegion().latLngBounds.getCenter();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("lat", center.getLatitude() + "");
                        params.put("lon", center.getLongitude() + "");
                        // The same "100" string is handed to calculatePoint as nautical miles, so
                        // the drawn circle matches the search radius value.
                        params.put("distance", 100 + "");
                        params.put("distanceSort", 1 + "");
                        //这里可以请求港口数据
                        mStates.poiRequest.getPortList(params);
                        //刷新显示锚地图
                        String calPointsJson=calculatePoint(center,params.get("distance"));
                        GesonBean gesonBean=new GesonBean();
                        gesonBean.setGson(calPointsJson);
                        mapLayerController.updateAnchorWarningLayer(gesonBean);
                    }else{
                        //销毁锚地
                        mapLayerController.destroyAnchorWarningLayer();
                    }
                }else{
                    //销毁锚地
                    mapLayerController.destroyAnchorWarningLayer();
                }
            }
        });
        initMapClickListener();
        initMapEvent();
        initState();
        observeLiveDataBus();
        // The location component is enabled and given the last known fix before the host is told
        // the map is ready.
        enableLocationComponent(mMap.getStyle());
        forceLocationUpdate(LocationManager.getInstance().getLastLocation());
        if (mListener != null) {
            mListener.afterload();
        }
    }

    @Override
    protected void beforeMapChange() {
        // Location display and every layer are torn down ahead of the style change.
        destroyLocation();
        if (mapLayerController != null) {
            mapLayerController.destoryAllLayer();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        appCompatActivity = (AppCompatActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before the map finished loading.
        if (mapLayerController != null) {
            mapLayerController.destoryAllLayer();
        }
    }

    private void observeLiveDataBus() {
        LiveDataBus.get(LocationManager.LOCATION_ACTION, Location.class).observe(getViewLifecycleOwner(), location -> {
            // Location speed is in metres per second; at 0.77 or faster the fix keeps its GPS
            // bearing and publishes it, and below that its bearing is replaced by the last sensor
            // heading and not published here.
            if (location.getSpeed() >= 0.77) {
                //速度足够时由gps方向覆盖传感器
                getLocation(location, true);
            } else {
                //gps信号不可靠直接方向跟传感器
                location.setBearing(sensoeBearing);
                getLocation(location, false);
            }
        });
        LiveDataBus.get(LocationManager.SENSOE_ACTION, Float.class).observe(getViewLifecycleOwner(), o -> {
            // The heading is written onto LocationManager's last fix in every case, but it is
            // stored and pushed only while that fix is slower than 0.77; otherwise the GPS bearing
            // stays in charge.
            Location location = LocationManager.getInstance().getLastLocation();
            location.setBearing(o);
            if (location.getSpeed() < 0.77) {
                sensoeBearing = o;
                getLocation(location, true);
            }
        });
    }

    private void initMapEvent() {
        // Every ViewModel command is observed with the view lifecycle, so observers stop when the
        // view is destroyed.
        mMapEvent.isCenterLocation().observe(getViewLifecycleOwner(), location -> {
            MapCameraUtil.zoom(mMap, location);
        });
        mMapEvent.getNationalityId().observe(getViewLifecycleOwner(), s -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("country", s);
            //这里可以请求港口数据
            mStates.poiRequest.getPortListGj(params);
        });
        mMapEvent.isPortInquiryOpen().observe(getViewLifecycleOwner(), aBoolean -> {
            // Repeats the camera-idle logic so that toggling inquiry acts at once instead of
            // waiting for the next camera move.
            isFirstLocation=aBoolean;
            if(aBoolean){
                if (mMap.getCameraPosition().zoom >= 5.0) {
                    LatLng center = mMap.getProjection().getVisibleRegion().latLngBounds.getCenter();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("lat", center.getLatitude() + "");
                    params.put("lon", center.getLongitude() + "");
                    params.put("distance", 100 + "");
                    params.put("distanceSort", 1 + "");
                    //这里可以请求港口数据
                    mStates.poiRequest.getPortList(params);

                    String calPointsJson=calculatePoint(center,params.get("distance"));
                    GesonBean gesonBean=new GesonBean();
                    gesonBean.setGson(calPointsJson);
                    mapLayerController.updateAnchorWarningLayer(gesonBean);
                }else{
                    //销毁锚地
                    mapLayerController.destroyAnchorWarningLayer();
                }
            }else{
                //销毁锚地
                mapLayerController.destroyAnchorWarningLayer();
            }
        });
        mMapEvent.isClearPort().observe(getViewLifecycleOwner(), aBoolean -> {
            // Any emitted value removes the port layer, whether true or false.
            mapLayerController.destroyPortPointLayer();
        });
    }

    private void initState() {
        //监听港口数据
        mStates.poiRequest.getportGj().observe(getViewLifecycleOwner(), gesonBeans -> {
            mapLayerController.updatePortPointLayer(gesonBeans,true);
        });
        mStates.poiRequest.getport().observe(getViewLifecycleOwner(), gesonBeans -> {
            mapLayerController.updatePortPointLayer(gesonBeans,true);
        });
    }

    /**
     * 计算多边形
     */
    private String calculatePoint(LatLng center,String maxDistanceNM) {
        // Converts the radius to kilometres ("100" gives 185.2) and asks MyMapUtil for points
        // around the centre from 0 to 360 degrees; the list is serialised with Gson and turned by
        // LatLonUtil.polygonToGem into the string stored in GesonBean.
        List<LatLng> latLngList = MyMapUtil.calculatePoints(center.getLatitude(), center.getLongitude(), nauticalMilesToKilometers(Double.parseDouble(maxDistanceNM)), 65, 0.0, 360.0);
        return LatLonUtil.polygonToGem(new Gson().toJson(latLngList));
    }


    /**
     * Pushes one fix into the map, the ViewModel and the scan layer; a null location is ignored.
     */
    private void getLocation(Location location, boolean isBearing) {
        if (location != null) {
            //更新定位必须刷新
            forceLocationUpdate(location);
            mMapEvent.requestLocationChanged(location);
            if (isBearing) {
                //发送方向
                mMapEvent.requestLocationBearingChanged(Double.parseDouble(location.getBearing() + ""));
            }
            // The scan layer is redrawn on every fix, passing whether the base fragment's
            // mDirectMode is 0.
            mapLayerController.updateScanLayer(location, mDirectMode == 0);
        }
    }

    private void initMapClickListener() {
        mMap.addOnMapClickListener(new MapboxMap.OnMapClickListener() {
            @Override
            public boolean onMapClick(@NonNull LatLng point) {
                // Only the port point layer is hit-tested; a hit returns true and consumes the
                // tap, while a miss returns false so other listeners still see it.
                if (mapLayerController.getPortPointLayer() != null) {
                    //获取点击图标的属性信息
                    PortPointBean shipInfo= mapLayerController.getPortPointLayer().getSoSRequest(point);
                    if(shipInfo!=null){
                        //绑定选中图标
                        LatLng showPoint=getPOINTWktToJson(shipInfo.getGeom());
                        mapController.XzSymbol(showPoint);
                        mMapEvent.requestPortPointId(shipInfo.getId());
                        Log.d("BaseMapFragment", new Gson().toJson(shipInfo));
                        return true;
                    }else{
                        Log.d("BaseMapFragment", "为空");
                    }
                }
                return false;
            }
        });

    }

    /**
     * Parses a WKT point whose text after the first '(' ends with ')' and holds "lon lat"
     * separated by one space, for example "POINT (120 30)" yields latitude 30, longitude 120.
     */
    public LatLng getPOINTWktToJson(String wkt) {
        String coordinatesPart = wkt.split("\\(")[1];
        coordinatesPart = coordinatesPart.substring(0, coordinatesPart.length() - 1);
        String[] latLon = coordinatesPart.split(" ");
        LatLng latLng = new LatLng();
        latLng.setLatitude(Double.parseDouble(latLon[1]));
        latLng.setLongitude(Double.parseDouble(latLon[0]));
        return latLng;
    }

    public double nauticalMilesToKilometers(double nauticalMiles) {
        // 1海里大约等于1.852公里
        final double nauticalMileToKm = 1.852;

        // For example, 100 nautical miles gives 185.2 km.
        return nauticalMiles * nauticalMileToKm;
    }

    /**
     * Runs from onCreate, after onAttach has stored the activity that getApplicationScopeViewModel
     * needs.
     */
    private void initViewModel() {
        mMapEvent = getApplicationScopeViewModel(MapHorizontalViewModel.class);
        mStates = getFragmentScopeViewModel(PortHorizontalMapFragmentStates.class);
    }

    /**
     * The application object is the ViewModelStoreOwner, so any fragment requesting
     * MapHorizontalViewModel this way gets the same instance.
     */
    protected <T extends ViewModel> T getApplicationScopeViewModel(Class<T> modelClass) {
        return new ViewModelProvider((BaseApplication) appCompatActivity.getApplicationContext()).get(modelClass);
    }

    protected <T extends ViewModel> T getFragmentScopeViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    /**
     * 是否启动定位
     */
    @Override
    protected boolean useLocation() {
        return true;
    }

    /**
     * afterload is called once layers, listeners and the location component have been set up.
     */
    public interface PortHorizontalMapFragmentListener {
        void afterload();
    }

    /**
     * PoiRequest lives in a fragment-scoped ViewModel, so it and its LiveData outlive
     * configuration changes of this fragment.
     */
    public static class PortHorizontalMapFragmentStates extends StateHolder {
        public PoiRequest poiRequest = new PoiRequest();
    }
}
