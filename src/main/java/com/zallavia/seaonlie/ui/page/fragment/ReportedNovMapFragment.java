/*
 * Displays a map of numbered areas. afterLoadMap creates a fill manager and a text symbol manager
 * on the loaded style, centres the camera on a fixed point at zoom 3 and then notifies the
 * optional listener. drawArea, called afterwards with a list of beans, parses each bean's WKT
 * polygon through convertWktToLatLng. It draws each polygon as a translucent fill and labels it
 * with its area number at the polygon's centre. drawArea does nothing until afterLoadMap has
 * created the managers.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import android.location.Location;
import android.os.Bundle;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.OptionalMapListBean;
import com.caldalor.basemap.MapCameraUtil;
import com.caldalor.basemap.ui.BaseMapFragment;
import com.caldalor.basemap.utils.MapUtil;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.plugins.annotation.FillManager;
import com.mapbox.mapboxsdk.plugins.annotation.FillOptions;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

import java.util.ArrayList;
import java.util.List;

public class ReportedNovMapFragment extends BaseMapFragment {

    private boolean isDraw = false;
    private FillManager areaManager;
    private SymbolManager areaTextManager;
    private MapFragmentListener mListener;

    public static ReportedNovMapFragment newInstance(MapFragmentListener mListener) {
        Bundle bundle = new Bundle();
        ReportedNovMapFragment fragment = new ReportedNovMapFragment();
        fragment.setArguments(bundle);
        fragment.mListener = mListener;
        return fragment;
    }

    /**
     * Reads only the first ring: the substring starts two characters after the first "(" and ends
     * at the first ")", so any later rings are dropped. WKT pairs are longitude then latitude and
     * are swapped into LatLng order. For example, "POLYGON((120 30, 121 30, 121 31, 120 30))"
     * gives (30,120), (30,121), (31,121), (30,120).
     */
    public static List<LatLng> convertWktToLatLng(String wkt) {
        List<LatLng> points = new ArrayList<>();
        // 去掉 "POLYGON((" 和 "))"
        wkt = wkt.substring(wkt.indexOf("(") + 2, wkt.indexOf(")"));
        // 按逗号分割点字符串
        String[] coordinatePairs = wkt.split(",");
        // 遍历每对坐标字符串，转换为LatLng对象
        for (String pair : coordinatePairs) {
            // 去除可能的空格
            pair = pair.trim();
            // 按空格分割经纬度
            String[] coordinates = pair.split(" ");
            // A pair that does not split into exactly two tokens is skipped; "120  30" with a
            // double space yields three tokens. A token that is not numeric makes parseDouble
            // throw NumberFormatException.
            if (coordinates.length == 2) {
                // 解析经纬度为double
                double longitude = Double.parseDouble(coordinates[0]);
                double latitude = Double.parseDouble(coordinates[1]);
                // 添加到点列表
                points.add(new LatLng(latitude, longitude));
            }
        }
        return points;
    }

    @Override
    protected int setContentView() {
        return R.layout.download_center_fragment_map;
    }

    @Override
    protected void beforeMapChange() {

    }

    @Override
    protected boolean useLocation() {
        return false;
    }

    @Override
    protected void afterLoadMap() {
        initManager();
        Location lastLocation = new Location("");
        lastLocation.setLatitude(30.04269908291859);
        lastLocation.setLongitude(115.36675840616226);
        MapCameraUtil.zoomNow(mMap, lastLocation, false, 3.0);

        if (mListener != null)
            mListener.afterLoadMap();
    }

    private void initManager() {
        areaManager = new FillManager(mMapView, mMap, mMap.getStyle());
        // The fill layer's id is passed to the symbol manager, so the label layer is placed
        // relative to the fill layer in the style.
        areaTextManager = new SymbolManager(mMapView, mMap, mMap.getStyle(), areaManager.getLayerId());
    }


    /**
     * Each call adds annotations without removing earlier ones, so drawing the same list twice
     * creates duplicates. Returns early for a null or empty list, or before afterLoadMap has
     * created the managers.
     */
    public void drawArea(List<OptionalMapListBean> areaData) {
        if (areaData == null || areaData.isEmpty()) return;
        if (areaManager == null) return;
        isDraw = true;

        for (OptionalMapListBean bean : areaData) {
            List<LatLng> latLngs = convertWktToLatLng(bean.getGeom());
            List<List<LatLng>> coord = new ArrayList<>();
            // FillOptions takes a list of rings, so the parsed ring is wrapped as the only one,
            // the outer boundary.
            coord.add(latLngs);

            FillOptions fillOptions = new FillOptions()
                    .withLatLngs(coord)
                    .withFillColor("#FF0000")
                    .withFillOpacity(0.4f);
            areaManager.create(fillOptions);

            // The label anchor is whatever point MapUtil.getCenter computes from the ring's
            // points.
            LatLng center = MapUtil.getCenter(latLngs);
            double centerLng = center.getLongitude();
            double centerLat = center.getLatitude();

            SymbolOptions symbolOptions = new SymbolOptions()
                    .withLatLng(new LatLng(centerLat, centerLng))
                    .withTextFont(new String[]{"Lantinghei Regular"})
                    .withTextField(bean.getAreaNo())
                    .withTextSize(10f);
            areaTextManager.create(symbolOptions);
        }


    }

    public interface MapFragmentListener {
        void afterLoadMap();
    }

}
