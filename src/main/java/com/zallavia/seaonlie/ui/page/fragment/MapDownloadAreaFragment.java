/*
 * Shows downloadable map areas on a map. Once the base map has loaded, afterLoadMap creates a fill
 * manager and a label manager on the loaded style, moves the camera to a fixed start point and
 * notifies the listener passed to newInstance. drawArea then turns each area's WKT polygon text
 * into a coordinate ring through convertWktToLatLng. It draws that ring as a translucent red fill
 * and places the area name at the ring's center. drawArea depends on afterLoadMap having run
 * first, because the managers are only created there.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import android.location.Location;
import android.os.Bundle;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.NewMapInfo;
import com.caldalor.basemap.MapCameraUtil;
import com.caldalor.basemap.ui.BaseMapFragment;
import com.caldalor.basemap.utils.MapUtil;
import com.caldalor.basemap.utils.StringUtil;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.plugins.annotation.FillManager;
import com.mapbox.mapboxsdk.plugins.annotation.FillOptions;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

import java.util.ArrayList;
import java.util.List;

public class MapDownloadAreaFragment extends BaseMapFragment {

    private MapFragmentListener mListener;

    private SymbolManager areaTextManager;
    private FillManager areaManager;
    private boolean isDraw=false;
    
    public static MapDownloadAreaFragment newInstance(MapFragmentListener listener) {
        Bundle args = new Bundle();
        MapDownloadAreaFragment fragment = new MapDownloadAreaFragment();
        fragment.setArguments(args);
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.download_center_fragment_map;
    }

    @Override
    protected void afterLoadMap() {
        initManager();
        Location location = new Location("");
        location.setLatitude(30.04269908291859);
        location.setLongitude(115.36675840616226);

        // The camera moves before the listener is called, so a listener reacting to afterLoadMap
        // finds the managers created and the map already positioned.
        MapCameraUtil.zoomNow(mMap, location, false, 3);
        if (mListener != null) {
            mListener.afterLoadMap();
        }
    }

    private void initManager() {
        // Both managers need the loaded style. The fill manager is built first because its layer
        // id is passed to the symbol manager as the layer the label layer is placed against.
        areaManager = new FillManager(mMapView, mMap, mMap.getStyle());
        areaTextManager = new SymbolManager(mMapView, mMap, mMap.getStyle(), areaManager.getLayerId());
    }

    @Override
    protected boolean useLocation() {
        return false;
    }

    @Override
    protected void beforeMapChange() {

    }

    /**
     * Only the first coordinate ring is read. The substring starts two characters after the first
     * "(", which skips "((", and stops at the first ")". For "POLYGON ((10 20, 30 40, 10 20))"
     * this yields "10 20, 30 40, 10 20", which gives three points with LatLng(20, 10) first, since
     * WKT lists longitude before latitude.
     */
    public static List<LatLng> convertWktToLatLng(String wkt) {
        List<LatLng> polygonCoordinates = new ArrayList<>();

        // 删除 "POLYGON ((" 前缀
        String coordinatesString = wkt.substring(wkt.indexOf("(") + 2, wkt.indexOf(")"));

        // 使用逗号拆分经纬度对
        String[] coordinatePairs = coordinatesString.split(",");

        for (String pair : coordinatePairs) {
            String[] coordinates = pair.trim().split(" ");

            // A pair that doesn't split into exactly two tokens is skipped, for example one with a
            // third value or with two spaces between the numbers. A non-numeric token makes
            // parseDouble throw.
            if (coordinates.length == 2) {
                double longitude = Double.parseDouble(coordinates[0]);
                double latitude = Double.parseDouble(coordinates[1]);

                LatLng point = new LatLng(latitude, longitude);
                polygonCoordinates.add(point);
            }
        }

        return polygonCoordinates;
    }

    public void drawArea(List<NewMapInfo> list) {

        if (list==null) {
            return;
        }
        isDraw=true;
        // Each call adds fills and labels without removing earlier ones, so drawing the same list
        // twice doubles them.
        for (NewMapInfo info : list) {
            if (StringUtil.isEmpty(info.getAreaPoint())) {
                continue;
            }
            if (info.getName().equals("全球海区")) {
                continue;
            }
            List<LatLng> latLngList = convertWktToLatLng(info.getAreaPoint());
            List<List<LatLng>> latLngAllList = new ArrayList<>();
            latLngAllList.add(latLngList);
            FillOptions fillOptions = new FillOptions()
                    .withLatLngs(latLngAllList)
                    .withFillColor("#FF0000")
                    .withFillOpacity(0.4f);
            areaManager.create(fillOptions);

            LatLng latLng = MapUtil.getCenter(latLngList);

            double lon = latLng.getLongitude();
            double lat = latLng.getLatitude();

            SymbolOptions symbolOptions = new SymbolOptions()
                    .withLatLng(new LatLng(lat, lon))
                    .withTextFont(new String[]{"Lantinghei Regular"})
                    .withTextField(info.getName())
                    .withTextSize(10f);

            areaTextManager.create(symbolOptions);
        }

    }

    public interface MapFragmentListener {
        void afterLoadMap();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
