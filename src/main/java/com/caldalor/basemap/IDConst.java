/*
 * Holds string identifiers in three groups: STANDARD_ values, IMAGE_ values and _SYMBOL values.
 */
package com.caldalor.basemap;

public class IDConst {

    /**
     * Each STANDARD_ value equals its own constant name, so a logged value maps straight back to
     * the constant.
     */
    public static final String STANDARD_POI = "STANDARD_POI";
    public static final String STANDARD_MAP = "STANDARD_MAP";
    public static final String STANDARD_WEATHER = "STANDARD_WEATHER";
    public static final String STANDARD_TOP = "STANDARD_TOP";
    public static final String STANDARD_SHIP = "STANDARD_SHIP";
    public static final String STANDARD_OWN = "STANDARD_OWN";

    /**
     * IMAGE_ values are the lowercase form of their names, except IMAGE_PLOT_POINT, which keeps
     * the uppercase name; any string matching against them must respect that case.
     */
    public static final String IMAGE_SELECT_SHIP = "image_select_ship";
    public static final String IMAGE_ROUTE_START_ID = "image_route_start_id";
    public static final String IMAGE_ROUTE_MIDDLE_ID = "image_route_middle_id";
    public static final String IMAGE_ROUTE_END_ID = "image_route_end_id";
    public static final String IMAGE_DISTANCE_START_ID = "image_distance_start_id";
    public static final String IMAGE_DISTANCE_MIDDLE_ID = "image_distance_middle_id";
    public static final String IMAGE_DISTANCE_END_ID = "image_distance_end_id";
    public static final String IMAGE_SELECT_SHIP_GRAY = "image_select_ship_gray";
    public static final String IMAGE_SELECT_SHIP_BOX = "image_select_ship_box";
    public static final String IMAGE_TYPHOON_TD_POINT_ID = "image_typhoon_td_point_id";
    public static final String IMAGE_TYPHOON_TS_POINT_ID = "image_typhoon_ts_point_id";
    public static final String IMAGE_TYPHOON_TY_POINT_ID = "image_typhoon_ty_point_id";
    public static final String IMAGE_TYPHOON_STS_POINT_ID = "image_typhoon_sts_point_id";
    public static final String IMAGE_TYPHOON_STY_POINT_ID = "image_typhoon_sty_point_id";
    public static final String IMAGE_TYPHOON_SUPER_TY_POINT_ID = "image_typhoon_super_ty_point_id";
    public static final String IMAGE_TYPHOON_TD_OWN_POINT_ID = "image_typhoon_td_own_point_id";
    public static final String IMAGE_PLOT_POINT = "IMAGE_PLOT_POINT";

    /**
     * These four fields are not final, so any code can reassign them at run time, and every reader
     * sees the value assigned last.
     */
    public static String OWN_SYMBOL = "OWN_SYMBOL";
    public static String MAODI_SYMBOL = "MAODI_SYMBOL";
    public static String LONG_CLICK_SYMBOL = "LONG_CLICK_SYMBOL";
    public static String GANGKOU_SYMBOL = "GANGKOU_SYMBOL";
}
