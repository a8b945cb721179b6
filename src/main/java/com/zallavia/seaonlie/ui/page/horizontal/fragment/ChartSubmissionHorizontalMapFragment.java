/*
 * Shows a landscape map that draws areas from OptionalMapListBean records as translucent red
 * polygons, each labelled with its area number, and lets the user tap out a polygon of up to four
 * points. The host passes a listener to newInstance. afterLoadMap then builds the annotation
 * managers and the MapController, installs the tap handler, and calls the listener's afterLoadMap,
 * so drawArea, getPointList and the plotting methods only work after that point. The shared
 * MapHorizontalViewModel switches tap behaviour: its port-inquiry flag is copied into the
 * fragment-scoped clickType state, which the tap handler reads on every tap.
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

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.OptionalMapListBean;
import com.zallavia.seaonlie.ui.page.horizontal.viewModel.MapHorizontalViewModel;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.MapCameraUtil;
import com.caldalor.basemap.ui.BaseMapFragment;
import com.caldalor.basemap.utils.MapUtil;
import com.caldalor.maplayer.Layer.MapController;
import com.kunminx.architecture.BaseApplication;
import com.kunminx.architecture.ui.state.State;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.annotation.FillManager;
import com.mapbox.mapboxsdk.plugins.annotation.FillOptions;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 横屏地图
 */

public class ChartSubmissionHorizontalMapFragment extends BaseMapFragment {

    /**
     * Held as a plain field rather than in the arguments Bundle; every use is guarded by a null
     * check.
     */
    private  ChartSubmissionHorizontalMapFragmentListener mListener;
    private MapHorizontalViewModel mMapEvent;
    private ChartSubmissionHorizontalMapFragmentStates mStates;

    private AppCompatActivity appCompatActivity;
    private MapController mapController;

    /**
     * Fragment-scoped ViewModel state; clickType selects what a map tap does and starts at
     * CLICK_DEFAULT, where taps do nothing.
     */
    public static class ChartSubmissionHorizontalMapFragmentStates extends StateHolder {
        /*点击类型*/
        final public static int CLICK_DEFAULT=-1;
        final public static int CLICK_DISTANCE=0;

        public final State<Integer> clickType=new State<Integer>(CLICK_DEFAULT);
    }

    /**
     * The arguments Bundle stays empty; the listener is attached directly to the new instance.
     */
    public static ChartSubmissionHorizontalMapFragment newInstance(ChartSubmissionHorizontalMapFragmentListener listener) {
        Bundle args = new Bundle();
        ChartSubmissionHorizontalMapFragment fragment = new ChartSubmissionHorizontalMapFragment();
        fragment.setArguments(args);
        fragment.mListener=listener;
        return fragment;
    }

    /**
     * Parses the first ring of a WKT polygon into LatLng points, for example "POLYGON ((1 2, 3 4,
     * 1 2))" yields (lat 2, lon 1), (lat 4, lon 3), (lat 2, lon 1).
     */
    public static List<LatLng> convertWktToLatLng(String wktPolygon) {
        List<LatLng> latLngList = new ArrayList<>();
        // Starting two characters past the first '(' skips the double opening parenthesis, and
        // stopping at the first ')' reads only the outer ring; in the example the slice is "1 2, 3
        // 4, 1 2".
        String coordinatesString = wktPolygon.substring(wktPolygon.indexOf("(") + 2, wktPolygon.indexOf(")"));
        String[] coordinatePairs = coordinatesString.split(",");
        for (String coordinatePair : coordinatePairs) {
            String[] lonLatStrings = coordinatePair.trim().split(" ");
            // Pairs that do not split into exactly two tokens on a single space are skipped; a
            // non-numeric token makes parseDouble throw.
            if (lonLatStrings.length == 2) {
                double longitude = Double.parseDouble(lonLatStrings[0]);
                double latitude = Double.parseDouble(lonLatStrings[1]);
                LatLng latLng = new LatLng(latitude, longitude); // 注意 LatLng 通常使用 纬度、经度 的顺序
                latLngList.add(latLng);
            }
        }
        return latLngList;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_reported_map;
    }

    private FillManager areaManager;
    private SymbolManager areaTextManager;
    @Override
    protected void afterLoadMap() {
        // Managers are created first because drawArea and clearAreas use them, and drawArea
        // returns early while areaManager is null.
        initManager();
        mapController=new MapController(mMap,mMapView,context);
        mMap.addOnMapClickListener(new MapboxMap.OnMapClickListener() {
            @Override
            public boolean onMapClick(@NonNull LatLng point) {
               // clickType is read at tap time, so a flag change delivered through initMapEvent
               // takes effect on the next tap.
               int type= mStates.clickType.get();
                switch (type){
                    case ChartSubmissionHorizontalMapFragmentStates.CLICK_DEFAULT:
                        break;
                    case ChartSubmissionHorizontalMapFragmentStates.CLICK_DISTANCE:
                        // Points are accepted only while fewer than four are plotted; once four
                        // are in place, further taps add nothing and no count is reported.
                        if(mapController.getPoints()<4){
                            mapController.updatePlottingPolygonHelp(point);
                            if(mListener!=null){
                                mListener.plottingPolygonPointCount(mapController.getPoints());
                            }
                        }
                        break;
                }
                // Returning false leaves the tap unconsumed, so other map click listeners still
                // receive it.
                return false;
            }
        });

        initMapEvent();

        if(mListener!=null){
            mListener.afterLoadMap();
        }
    }

    /**
     * Maps the shared port-inquiry flag onto clickType: true enables point plotting, false returns
     * taps to no action.
     */
    private void initMapEvent(){
        mMapEvent.getPortInquiryOpen().observe(getViewLifecycleOwner(), aBoolean -> {
            int type;
            if(aBoolean){
                type= ChartSubmissionHorizontalMapFragmentStates.CLICK_DISTANCE;
            }else{
                type= ChartSubmissionHorizontalMapFragmentStates.CLICK_DEFAULT;
            }
            mStates.clickType.set(type);
        });
    }

    @Override
    protected void beforeMapChange() {

    }

    private void initManager(){
        areaManager = new FillManager(mMapView, mMap, mMap.getStyle());
        // The last argument is the annotation plugin's below-layer id, so the label layer is
        // placed beneath the fill layer.
        areaTextManager = new SymbolManager(mMapView, mMap, mMap.getStyle(), areaManager.getLayerId());
    }

    /**
     * Reports zero points to the listener before MapController clears the plotted polygon;
     * mapController only exists once afterLoadMap has run.
     */
    public void destroyPlottingPolygonHelp(){
        if(mListener!=null){
            mListener.plottingPolygonPointCount(0);
        }
        mapController.destroyPlottingPolygonHelp();
    }

    /**
     * After MapController handles the plotted polygon, the listener receives its current point
     * count.
     */
    public void withPlottingPolygonHelp(){
        mapController.withPlottingPolygonHelp();
        if(mListener!=null){
            mListener.plottingPolygonPointCount(mapController.getPoints());
        }
    }

    /**
     * Adds one fill and one label per area without removing earlier ones, so clearAreas must run
     * first to replace the set.
     */
    public void drawArea(List<OptionalMapListBean> mData){

        // The camera moves to this fixed point at zoom 3.0 on every call, including when the list
        // is null or empty.
        Location center=new Location("");
        center.setLatitude(30.04269908291859);
        center.setLongitude(115.36675840616226);
        MapCameraUtil.zoomNow(mMap,center,false,3.0);

        // 检查区域数据是否为空或为 null
        if (mData == null || mData.isEmpty()) {
            return; // 如果数据为空，直接返回，不执行任何操作
        }

        if (areaManager == null) {
            return; // 防止空指针异常
        }

        // 遍历区域数据
        for (OptionalMapListBean area : mData) {
            // 将 WKT 数据转换为 List<LatLng>
            List<LatLng> polygonPoints = convertWktToLatLng(area.getGeom());
            // 创建将要输入到多边形的点的列表
            List<List<LatLng>> polygonList = new ArrayList<>();
            polygonList.add(polygonPoints); // 将转换后的多边形点添加到列表中

            // 创建多边形的填充选项
            FillOptions fillOptions = new FillOptions()
                    .withLatLngs(polygonList)
                    .withFillColor("#FF0000")
                    .withFillOpacity(0.4f);

            // 在地图上创建多边形
            areaManager.create(fillOptions);

            // The label is anchored at MapUtil.getCenter of the same points used for the fill.
            LatLng centLatLng=MapUtil.getCenter(polygonPoints);
            double lng=centLatLng.getLongitude();
            double lat=centLatLng.getLatitude();
            SymbolOptions symbolOptions = new SymbolOptions()
                    .withLatLng(new LatLng(lat,lng))
                    .withTextFont(new String[]{"Lantinghei Regular"})
                    .withTextField(area.getAreaNo()) // 设置要显示的文本内容
                    .withTextSize(10f); // 设置文本大小（可根据需求调整）

            // 在指定的纬经度上创建文本标注
            areaTextManager.create(symbolOptions);

        }
    }

    /**
     * Returns MapController's plotted points; valid only after afterLoadMap.
     */
    public List<LatLng> getPointList(){
        return mapController.getPointList();
    }

    /**
     * The null checks let this run before the map has loaded; it removes both the fills and their
     * labels.
     */
    public void clearAreas(){
        if(areaManager!=null){
            areaManager.deleteAll();
        }
        if(areaTextManager!=null){
            areaTextManager.deleteAll();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    /**
     * Runs from onCreate, after onAttach has stored the activity that getApplicationScopeViewModel
     * needs.
     */
    private void initViewModel(){
        mMapEvent = getApplicationScopeViewModel(MapHorizontalViewModel.class);
        mStates = getFragmentScopeViewModel(ChartSubmissionHorizontalMapFragmentStates.class);
    }

    /**
     * Uses the application object as the ViewModelStoreOwner, so every caller asking for the same
     * class gets one shared instance; the application context must be a BaseApplication and
     * appCompatActivity must already be set.
     */
    protected  <T extends ViewModel> T getApplicationScopeViewModel(Class<T> modelClass) {
        return new ViewModelProvider((BaseApplication) appCompatActivity.getApplicationContext()).get(modelClass);
    }

    protected <T extends ViewModel> T getFragmentScopeViewModel(Class<T> modelClass){
        return new ViewModelProvider(this).get(modelClass);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AppCompatActivity.
        appCompatActivity = (AppCompatActivity) context;
    }

    /**
     * 是否启动定位
     */
    @Override
    protected boolean useLocation() {
        return false;
    }


    /**
     * afterLoadMap signals that the map and its managers are ready; plottingPolygonPointCount
     * receives the plotted point count after each accepted tap or withPlottingPolygonHelp, and
     * zero on destroy.
     */
    public interface ChartSubmissionHorizontalMapFragmentListener{
        void afterLoadMap();

        void plottingPolygonPointCount(int points);
    }
}
