/*
 * Parses a pipe-separated path of "longitude,latitude" pairs into map points, swapping each pair
 * into LatLng's latitude-first order.
 */
package com.caldalor.basemap;

import android.text.TextUtils;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 路径字符串与坐标点互转
 */
public class PointUtils {

    /**
     * "lon,lat|lon,lat|..." to points in the same order; empty parts are skipped, so a null or
     * empty path gives an empty list. Example: "120.5,30.2|121,31" gives (30.2,120.5), (31,121).
     */
    public static List<LatLng> pathToLatLngList(String path) {
        List<LatLng> list = new ArrayList<>();
        if (TextUtils.isEmpty(path)) {
            return list;
        }
        // split takes a regex, so '|' must be escaped. Blank pieces such as the one after a
        // trailing "|" are skipped, but a piece without a comma or with non-numeric text throws
        // instead of being skipped.
        for (String point : path.split("\\|")) {
            if (TextUtils.isEmpty(point.trim())) continue;
            String[] lonLat = point.split(",");
            double lon = Double.parseDouble(lonLat[0].trim());
            double lat = Double.parseDouble(lonLat[1].trim());
            list.add(new LatLng(lat, lon));
        }
        return list;
    }
}
