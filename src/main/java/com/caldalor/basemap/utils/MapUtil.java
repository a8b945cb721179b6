/*
 * Spherical geometry helpers on a sphere of radius EARTH_RADIUS metres: haversine distance,
 * initial bearing, the destination point from a course and a distance, and the centre of points
 * found by averaging unit vectors. The LatLng overloads only unpack Mapbox LatLng values and
 * delegate to the double versions. Both getCenter forms feed the one private centerOf. Most
 * methods take latitude first, but getDesPointOfCrsAndDist takes longitude first.
 */
package com.caldalor.basemap.utils;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

/**
 * 球面距离、方位、中心点与推算点（距离单位：米，角度单位：度，正北起顺时针）
 */
public class MapUtil {

    /**
     * 地球半径，米
     */
    public static final double EARTH_RADIUS = 6378137;

    /**
     * Great-circle (haversine) distance in meters.
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // a and b are the latitude and longitude differences in radians, and s is the central
        // angle. Two equator points one degree apart give s = 0.017453 rad, which times the radius
        // is about 111319 m.
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }

    /**
     * Same result as getDistance, under another name.
     */
    public static double getDistBetweenTwoPoint(double lat1, double lon1, double lat2, double lon2) {
        return getDistance(lat1, lon1, lat2, lon2);
    }

    public static double getDistBetweenTwoPoint(LatLng start, LatLng end) {
        return getDistance(start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude());
    }

    /**
     * Initial bearing from the first point to the second, in [0, 360).
     */
    public static double getBearingBetweenTwoPoint(double lat1, double lon1, double lat2, double lon2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dLon = Math.toRadians(lon2 - lon1);
        double y = Math.sin(dLon) * Math.cos(phi2);
        double x = Math.cos(phi1) * Math.sin(phi2) - Math.sin(phi1) * Math.cos(phi2) * Math.cos(dLon);
        double bearing = Math.toDegrees(Math.atan2(y, x));
        // atan2 yields degrees in (-180, 180]; adding 360 and taking the remainder maps a westward
        // result of -90, as from (0,0) to (0,-1), to 270.
        return (bearing + 360) % 360;
    }

    public static double getBearingBetweenTwoPoint(LatLng start, LatLng end) {
        return getBearingBetweenTwoPoint(start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude());
    }

    /**
     * Point reached from (lon, lat) going dist meters on the given course.
     */
    public static LatLng getDesPointOfCrsAndDist(double lon, double lat, double crs, double dist) {
        // delta is the angular distance in radians; crs is in degrees clockwise from north.
        double delta = dist / EARTH_RADIUS;
        double theta = Math.toRadians(crs);
        double phi1 = Math.toRadians(lat);
        double lambda1 = Math.toRadians(lon);
        double phi2 = Math.asin(Math.sin(phi1) * Math.cos(delta) + Math.cos(phi1) * Math.sin(delta) * Math.cos(theta));
        double lambda2 = lambda1 + Math.atan2(Math.sin(theta) * Math.sin(delta) * Math.cos(phi1),
                Math.cos(delta) - Math.sin(phi1) * Math.sin(phi2));
        // Folds the longitude into [-180, 180): a raw 181 becomes (181 + 540) % 360 - 180 = -179.
        double lon2 = (Math.toDegrees(lambda2) + 540) % 360 - 180;
        // The LatLng constructor takes latitude first, the reverse of this method's arguments.
        return new LatLng(Math.toDegrees(phi2), lon2);
    }

    /**
     * Midpoint of two points on the sphere.
     */
    public static LatLng getCenter(double lat1, double lon1, double lat2, double lon2) {
        // With exactly two points the averaged vector gives their great-circle midpoint.
        return centerOf(new double[][]{{lat1, lon1}, {lat2, lon2}});
    }

    /**
     * Centre of the points, averaged on the sphere; null for an empty list.
     */
    public static LatLng getCenter(List<LatLng> latLngs) {
        // A null list also gives null, so centerOf never sees an empty array from here.
        if (latLngs == null || latLngs.isEmpty()) return null;
        double[][] points = new double[latLngs.size()][];
        for (int i = 0; i < latLngs.size(); i++) {
            points[i] = new double[]{latLngs.get(i).getLatitude(), latLngs.get(i).getLongitude()};
        }
        return centerOf(points);
    }

    /**
     * Needs at least one point: with an empty array the divisions are 0/0 and every coordinate
     * becomes NaN.
     */
    private static LatLng centerOf(double[][] points) {
        double x = 0, y = 0, z = 0;
        for (double[] point : points) {
            double lat = Math.toRadians(point[0]);
            double lon = Math.toRadians(point[1]);
            x += Math.cos(lat) * Math.cos(lon);
            y += Math.cos(lat) * Math.sin(lon);
            z += Math.sin(lat);
        }
        x /= points.length;
        y /= points.length;
        z /= points.length;
        // For (0,0) and (0,90): x = 0.5, y = 0.5, z = 0, so lon = 45 and lat = 0. Antipodal pairs
        // average to the zero vector, and atan2(0,0) then gives (0,0).
        double lon = Math.atan2(y, x);
        double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
        return new LatLng(Math.toDegrees(lat), Math.toDegrees(lon));
    }
}
