/*
 * Loads layer data from bundled assets for LayerDataProvider. readAsset returns a whole asset as
 * UTF-8 text, or null on IOException. getFishery parses that text once with Gson into a cached
 * list, while getCustomStr rereads its asset on every call. Parse failures are logged rather than
 * thrown.
 */
package com.caldalor.maplayer.Layer;

import android.content.Context;

import com.caldalor.architecture.utils.Log;
import com.caldalor.maplayer.Layer.bean.Fishery;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the layer data bundled in the app's assets:
 * "layer/fishery.json", a JSON array of fishery areas {id, lat, lon}, and
 * "layer/custom.geojson", one GeoJSON document for the custom layer.
 * A missing or unreadable file gives an empty list, so the layer draws nothing.
 */
public class LayerDataProviderImpl implements LayerDataProvider {
    private static final String TAG = "LayerDataProviderImpl";
    private static final String FISHERY_FILE = "layer/fishery.json";
    private static final String CUSTOM_FILE = "layer/custom.geojson";

    private final Context mContext;
    private List<Fishery> fisheryList;

    public LayerDataProviderImpl(Context context) {
        // Prefers the application context so the provider does not hold an Activity, and falls
        // back to the given context when that is null.
        this.mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /**
     * Parsed once and cached; later calls return the same list.
     */
    @Override
    public List<Fishery> getFishery() {
        if (fisheryList == null) {
            // The list is cached before reading, so a missing or bad file leaves an empty cached
            // list and is never read again.
            fisheryList = new ArrayList<>();
            String json = readAsset(FISHERY_FILE);
            if (json != null) {
                try {
                    // The TypeToken subclass keeps the generic type, so Gson builds Fishery
                    // objects rather than maps.
                    List<Fishery> list = new Gson().fromJson(json, new TypeToken<List<Fishery>>() {
                    }.getType());
                    // Gson returns null for empty text or a JSON null.
                    if (list != null) {
                        fisheryList.addAll(list);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "渔区数据解析失败:" + e.getMessage());
                }
            }
        }
        // Returns the cached list itself, so changes a caller makes show up in later calls.
        return fisheryList;
    }

    @Override
    public List<String> getCustomStr() {
        // A fresh list on each call; a blank or whitespace-only file gives an empty list.
        List<String> list = new ArrayList<>();
        String json = readAsset(CUSTOM_FILE);
        if (json != null && !json.trim().isEmpty()) {
            list.add(json);
        }
        return list;
    }

    private String readAsset(String path) {
        // try-with-resources closes the stream; a missing asset throws IOException and ends in the
        // null return.
        try (InputStream in = mContext.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding happens only after all bytes are collected, so a UTF-8 character split
            // across 4096-byte chunks still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.d(TAG, "图层数据文件不存在:" + path);
            return null;
        }
    }
}
