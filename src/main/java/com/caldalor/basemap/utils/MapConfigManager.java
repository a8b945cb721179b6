/*
 * Holds map configuration constants and stores the user's font size, safe radius and sector degree
 * choices as integer indexes in the private "HEX_MAP_SP" preferences file. Getters turn stored
 * indexes back into values from the constant arrays, and fall back to fixed defaults when nothing
 * has been saved.
 */
package com.caldalor.basemap.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MapConfigManager {

    /**
     * Milliseconds in a day: 86,400 × 1000 = 86,400,000.
     */
    public final static long ONE_DAY = 86400 * 1000;

    /**
     * Each entry is a comma-separated triple of radii; string concatenation gives values such as
     * "50,100,200" and "0.25,0.5,1.0".
     */
    public final static String[] SAFE_RADIUS = {
            50 + "," + 100 + "," + 200,
            100 + "," + 200 + "," + 400,
            0.25 + "," + 0.5 + "," + 1.0,
            0.5 + "," + 1.0 + "," + 2.0,
            0.75 + "," + 1.5 + "," + 3.0,
            1.0 + "," + 2.0 + "," + 4.0,
            1.5 + "," + 3.0 + "," + 6.0,
            2.0 + "," + 4.0 + "," + 8.0,
            3.0 + "," + 6.0 + "," + 12.0,
            4.0 + "," + 8.0 + "," + 16.0,
            5.0 + "," + 10.0 + "," + 20.0};
    public final static Integer[] SAFE_SECTOR_DEGREES = {0, 10, 20, 30, 40, 50, 60, 90, 120};

    protected static final float FONT_SIZE[] = {5f, 10f, 20f, 30f};
    //保存地图配置参数
    private final static String HEX_MAP_SP = "HEX_MAP_SP";
    private final static String MAP_FONT_SIZE = "MAP_FONT_SIZE";
    public final static String SAFE_RADIUS_CURRENT_INDEX = "safe_radius_current_index";
    public final static String SAFE_SECTOR_DEGREE_CURRENT_INDEX = "safe_sector_degree_current_index";

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialisation makes that thread-safe.
     */
    private static class Holder {
        private static final MapConfigManager INSTANCE = new MapConfigManager();
    }

    private MapConfigManager() {
    }

    public static MapConfigManager getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * The first two entries get a metre suffix and the rest get nautical miles: index 0 becomes
     * "50,100,200（m）" and index 2 becomes "0.25,0.5,1.0（nmi）".
     */
    public static String[] getSafeRadiusStr() {
        String[] strs = new String[SAFE_RADIUS.length];
        for (int i = 0; i < SAFE_RADIUS.length; i++) {
            String unit;
            if (i < 2) {
                unit = "（m）";
            } else {
                unit = "（nmi）";
            }
            strs[i] = SAFE_RADIUS[i] + unit;
        }
        return strs;
    }

    public void setMapFontSize(Context context, int position) {
        SharedPreferences sp = context.getSharedPreferences(HEX_MAP_SP, Context.MODE_PRIVATE);
        // commit writes synchronously on the calling thread; getMapFontSize can read back only
        // positions 0 to 3.
        sp.edit().putInt(MAP_FONT_SIZE, position).commit();
    }


    public int getMapFontSizePosition(Context context) {
        SharedPreferences sp = context.getSharedPreferences(HEX_MAP_SP, Context.MODE_PRIVATE);
        // Defaults to position 1, so with nothing saved getMapFontSize returns 10f.
        return sp.getInt(MAP_FONT_SIZE, 1);
    }

    public float getMapFontSize(Context context) {
        int mapFontSizePosition = getMapFontSizePosition(context);
        // There is no range check, so a stored position outside 0–3 throws
        // ArrayIndexOutOfBoundsException.
        return FONT_SIZE[mapFontSizePosition];
    }


    public void saveSafeRadiusCurrentIndex(Context context, int index) {
        SharedPreferences sp = context.getSharedPreferences(HEX_MAP_SP, Context.MODE_PRIVATE);
        sp.edit().putInt(SAFE_RADIUS_CURRENT_INDEX, index).commit();
    }


    public int getSafeRadiusCurrentIndex(Context context) {
        SharedPreferences sp = context.getSharedPreferences(HEX_MAP_SP, Context.MODE_PRIVATE);
        // Defaults to index 3, the "0.5,1.0,2.0" nautical-mile triple.
        return sp.getInt(SAFE_RADIUS_CURRENT_INDEX, 3);
    }

    public void saveSafeDrgreesCurrentIndex(Context context, int index) {
        SharedPreferences sp = context.getSharedPreferences(HEX_MAP_SP, Context.MODE_PRIVATE);
        sp.edit().putInt(SAFE_SECTOR_DEGREE_CURRENT_INDEX, index).commit();
    }


    public int getSafeDrgreesCurrentIndex(Context context) {
        SharedPreferences sp = context.getSharedPreferences(HEX_MAP_SP, Context.MODE_PRIVATE);
        // Defaults to index 7, which is 90 in SAFE_SECTOR_DEGREES.
        return sp.getInt(SAFE_SECTOR_DEGREE_CURRENT_INDEX, 7);
    }


    public float getWarnCircleRadiusNMI() {
        // Always reads entry 3 ("0.5,1.0,2.0"), not the saved index, and returns its middle value,
        // 1.0.
        String s = MapConfigManager.SAFE_RADIUS[3];
        String[] split = s.split(",");
        Float.parseFloat(split[2]);
        return Float.parseFloat(split[1]);

    }


}
