/*
 * Turns the features returned by a chart query into a flat list of name/value pairs, using an
 * S57data dictionary loaded once from the path MapFileUtil gives. Each feature that has both lname
 * and cname adds a header entry for its layer, followed by one entry for each property the
 * dictionary knows. A key/value pair already seen on an earlier feature is skipped, and a header
 * with nothing under it is removed. The result is empty, not null, when nothing qualifies.
 */
package com.caldalor.basemap.mapattr;

import android.text.TextUtils;

import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.mapInit.MapFileUtil;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.marine.S57data;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CNMapAttrHelper {

    private static final S57data mS57Data;
    private static final String L_NAME = "lname";
    private static final String C_NAME = "cname";

    static {
        // runs once when the class loads, so the S57 path must be available before this class is
        // first used.
        mS57Data = new S57data(MapFileUtil.getInstance().getS57Path());
    }

    public static List<CNS57Attr> parseAttr(List<Feature> features) {
        List<CNS57Attr> sAttr = new ArrayList<>();
        if (features == null || features.isEmpty()) {
            Log.e("sAttr", "海图信息查询为空:海图返回feature为空");
            return sAttr;
        }

        CNS57Attr attr;
        String key;
        JsonElement element;
        Set<String> keys = new HashSet<>();
        for (Feature feature : features) {
            if (feature == null || !feature.hasProperty(L_NAME)) {
                Log.d("sAttr", "没有lname属性，跳过图层:" + (feature == null ? "NULL" : (feature.properties() == null ? "property为空" : feature.properties().toString())));
                continue;
            }
            // features without cname are skipped silently, unlike those without lname, which are
            // logged.
            if (!feature.hasProperty(C_NAME)) continue;

            boolean hasAttr = false;
            attr = new CNS57Attr();
            attr.setKey("图层说明");
            // the header value is the meaning of the layer acronym held in lname.
            attr.setValue(mS57Data.getObjectAcronymMeaning(feature.getProperty(L_NAME).getAsString()));
            sAttr.add(attr);

            if (feature.properties() != null) {
                for (Map.Entry<String, JsonElement> item : feature.properties().entrySet()) {
                    if (item == null) continue;
                    key = item.getKey();
                    element = item.getValue();
                    if (TextUtils.isEmpty(key) || C_NAME.equals(key) || L_NAME.equals(key))
                        continue;
                    if (!mS57Data.hasAttribute(key)) continue;
                    // the dedup key is the property name plus the value's JSON text and is shared
                    // across all features, so DRVAL1 with the same value on two features appears
                    // only once.
                    String kv_key = key + element;
                    if (!keys.isEmpty() && keys.contains(kv_key)) continue;

                    hasAttr = true;
                    attr = new CNS57Attr();
                    attr.setKey(mS57Data.getAttributeName(key));
                    attr.setValue(mS57Data.getAttributeMeaning(key, element.getAsString()));
                    sAttr.add(attr);
                    keys.add(kv_key);
                }
            }
            // drop the layer header when the feature contributed no attributes
            if (!hasAttr) {
                sAttr.remove(sAttr.size() - 1);
            }
        }

        if (!sAttr.isEmpty()) {
            for (CNS57Attr attrStr : sAttr) {
                Log.d("sAttr", "汉化后的属性:" + attrStr);
            }
        } else {
            Log.d("sAttr", "无汉化后的属性:" + features);
        }

        return sAttr;
    }

}
