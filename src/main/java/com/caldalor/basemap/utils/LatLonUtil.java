/*
 * Builds WKT geometry text from coordinates, always writing longitude before latitude. pointToGem
 * formats one position directly. polygonToGem parses a Gson JSON array of latitude/longitude
 * objects, joins each vertex as "lon lat", and appends the first vertex again when the ring is not
 * already closed.
 */
package com.caldalor.basemap.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 坐标转 WKT 几何文本（经度在前）
 */
public class LatLonUtil {

    /**
     * (31.2, 121.5) gives "POINT(121.5 31.2)".
     */
    public static String pointToGem(double lat, double lon) {
        // Java's double formatting keeps a ".0" on whole degrees, so (30, 120) gives "POINT(120.0
        // 30.0)".
        return "POINT(" + lon + " " + lat + ")";
    }

    /**
     * A Gson JSON array of LatLng ({"latitude":..,"longitude":..}) to
     * "POLYGON((lon lat,lon lat,...))"; the ring is closed when its ends differ. An empty array
     * gives "POLYGON(())".
     */
    public static String polygonToGem(String latLngJson) {
        // Text that is not a JSON array throws here; an element lacking "longitude" or "latitude"
        // fails at getAsDouble, because JsonObject.get returns null.
        JsonArray array = JsonParser.parseString(latLngJson).getAsJsonArray();
        StringBuilder sb = new StringBuilder("POLYGON((");
        String first = null;
        String last = null;
        for (JsonElement element : array) {
            JsonObject point = element.getAsJsonObject();
            String pair = point.get("longitude").getAsDouble() + " " + point.get("latitude").getAsDouble();
            // A comma goes before every vertex except the first.
            if (first == null) {
                first = pair;
            } else {
                sb.append(',');
            }
            sb.append(pair);
            last = pair;
        }
        // The closing test compares formatted text, so [{latitude 1, longitude 2}, {latitude 3,
        // longitude 4}] ends as "2.0 1.0,4.0 3.0,2.0 1.0"; a single vertex equals itself and is
        // not repeated.
        if (first != null && !first.equals(last)) {
            sb.append(',').append(first);
        }
        return sb.append("))").toString();
    }
}
