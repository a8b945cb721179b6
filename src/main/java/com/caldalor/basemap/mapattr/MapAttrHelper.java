/*
 * Converts feature properties into display pairs by looking them up in S57Attr tables. KEYS gives
 * the shown name, SPECIALS gives a suffix appended to the raw value, and VALUES gives the meaning
 * of a coded value. Each property name is kept only once across all features, with the first
 * occurrence winning, and names missing from KEYS are dropped. Returns an empty list when there is
 * nothing to show.
 */
package com.caldalor.basemap.mapattr;

import android.text.TextUtils;

import com.caldalor.architecture.utils.Log;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 转换地图为中文
 */
public class MapAttrHelper {

    public static List<AttrKV> getMapAttrs(List<Feature> features) {
        List<AttrKV> mapKV = new ArrayList<>();
        Set<String> keys = new HashSet<>();
        if (features != null && !features.isEmpty()) {
            AttrKV kv;
            String k, v;
            for (Feature feature : features) {
                if (feature == null || feature.properties() == null || feature.properties().size() <= 0)
                    continue;
                for (Map.Entry<String, JsonElement> entry : feature.properties().entrySet()) {
                    k = "";
                    v = "";
                    try {
                        k = entry.getKey();
                        // a value that is not a primitive makes getAsString throw; v then stays
                        // empty and the entry is skipped below.
                        v = entry.getValue().getAsString();
                    } catch (Exception e) {
                        Log.e("sMap", "异常:" + e.getMessage());
                    }
                    if (TextUtils.isEmpty(k) || TextUtils.isEmpty(v) || keys.contains(k)) continue;
                    Log.d("sMapBox", "原始数据:" + k + "," + v);
                    if (S57Attr.SPECIALS.containsKey(k) && S57Attr.KEYS.containsKey(k)) {
                        kv = new AttrKV();
                        kv.setKey(S57Attr.KEYS.get(k));
                        kv.setValue(v + S57Attr.SPECIALS.get(k));
                    } else if (S57Attr.KEYS.containsKey(k)) {
                        kv = new AttrKV();
                        kv.setKey(S57Attr.KEYS.get(k));
                        kv.setValue(getValue(k, v));
                    } else {
                        kv = null;
                    }
                    // the key is recorded even when no pair is made, so the same key on a later
                    // feature is skipped too.
                    keys.add(k);
                    if (kv != null) mapKV.add(kv);
                }
            }
        }
        return mapKV;
    }

    private static String getValue(String k, String v) {
        if (TextUtils.isEmpty(v)) return "";
        // each comma-separated part is looked up as key-part, and unmapped parts are dropped: with
        // only "K-1" mapped, key K with "1,9" gives just that one meaning, and if no part maps the
        // result is empty.
        if (v.contains(",")) {
            String[] splits = v.split(",");
            StringBuilder result = new StringBuilder();
            for (String split : splits) {
                String str = S57Attr.VALUES.get(k + "-" + split);
                if (!TextUtils.isEmpty(str)) result.append(str).append(",");
            }
            if (result.length() > 0) result.deleteCharAt(result.length() - 1);
            return result.toString();
        } else {
            // a single value falls back to the raw text when it is not mapped, unlike the list
            // case.
            if (S57Attr.VALUES.containsKey(k + "-" + v)) return S57Attr.VALUES.get(k + "-" + v);
            return v;
        }
    }

}
