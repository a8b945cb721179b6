/*
 * Builds depth-area records from features: only a feature carrying a DRVAL1 property becomes a
 * MapAttr, filled from five known properties and the feature id. parseAttrs walks the list and
 * returns null both for empty input and when no feature qualifies, so callers must check for null
 * rather than for an empty list.
 */
package com.caldalor.basemap.mapattr;

import android.text.TextUtils;

import com.caldalor.architecture.utils.Log;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapAttrUtils {

    private static final Map<String, String> attrDespMap = new HashMap<>();

    static {
        attrDespMap.put("cname", "图幅编号");
        attrDespMap.put("lname", "图幅名称");
        attrDespMap.put("NOBJNM", "名称");
        attrDespMap.put("DRVAL1", "水深(最小)");
        attrDespMap.put("DRVAL2", "水深(最大)");
    }

    public static List<MapAttr> parseAttrs(List<Feature> features) {
        if (features == null || features.isEmpty()) return null;

        List<MapAttr> sAttr = new ArrayList<>();
        MapAttr attr;
        for (Feature feature : features) {
            if (feature == null) continue;
            attr = parseAttr(feature);
            if (attr == null) continue;
            sAttr.add(attr);
        }
        return sAttr.isEmpty() ? null : sAttr;
    }

    private static MapAttr parseAttr(Feature feature) {
        if (feature == null || feature.properties() == null || feature.properties().keySet() == null)
            return null;

        // the DRVAL1 key only has to be present; its value is not checked.
        if (!feature.properties().keySet().contains("DRVAL1")) {
            return null;
        }

        Log.d("sMapBox", "@@@@@@解析属性@@@@@@");
        MapAttr attr = new MapAttr();
        attr.setId(feature.id());
        for (Map.Entry<String, JsonElement> entry : feature.properties().entrySet()) {
            if (entry == null || TextUtils.isEmpty(entry.getKey())) continue;
            switch (entry.getKey()) {
                case "DRVAL1":
                    // toString keeps the JSON form, so a string property arrives with its
                    // surrounding quotes.
                    attr.setMinDeep(entry.getValue().toString());
                    break;
                case "DRVAL2":
                    attr.setMaxDeep(entry.getValue().toString());
                    break;
                case "NOBJNM":
                    attr.setName(entry.getValue().toString());
                    break;
                case "cname":
                    attr.setCname(entry.getValue().toString());
                    break;
                case "lname":
                    attr.setLname(entry.getValue().toString());
                    break;
            }
            // other properties are not stored but are still logged.
            Log.d("sMapBox", "---->" + entry.getKey() + ":" + entry.getValue());
        }
        return attr;
    }

}
