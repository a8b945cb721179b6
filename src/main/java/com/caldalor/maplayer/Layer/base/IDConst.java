/*
 * Holds the string identifiers that map code uses to name its layers, data sources and images,
 * plus a few zoom levels and two lookup tables that turn icon file names into image identifiers.
 * Every member is static, so callers read fields straight off the class and never build an
 * instance. Most layer identifiers have a source twin whose text differs only in the leading
 * "layer_" or "source_" word, and the image block follows its own "image_" naming. The two maps
 * are filled once, in the static block, when the class is first initialized; the string and int
 * fields are compile-time constants that need no setup.
 */
package com.caldalor.maplayer.Layer.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends the base map identifier class, so a caller can reach both the inherited constants and
 * the ones declared here through this class name. If a field here has the same name as a
 * superclass field, Java hides the inherited one for code that names this class. Every String and
 * int field below is a compile-time constant, so the Java compiler copies its value into the
 * classes that use it. After changing a value, recompile those users as well as this class, or
 * they keep the old text.
 */
public class IDConst extends com.caldalor.basemap.IDConst {

    /**
     * layer id
     */
    public static final String LAYER_SHIP_ID = "layer_ship_id";
    /**
     * Every value in this layer block starts with "layer_". Most have a twin in the source block
     * that ends the same way, for example "layer_ship_area_id" here and "source_ship_area_id"
     * there. When adding a layer that needs its own source, add both constants and keep the tail
     * after the prefix identical, so the pair can still be matched by eye or by search. Keep each
     * new value unique, because two constants with the same text name one and the same identifier.
     */
    public static final String LAYER_SHIP_AREA_ID = "layer_ship_area_id";
    public static final String LAYER_SHIP_LINE_ID = "layer_ship_line_id";
    public static final String LAYER_SHIP_DOT_ID = "layer_ship_dot_id";
    public static final String LAYER_TDT_CHINESE_ID = "layer_tdt_chinese_id";
    /**
     * Dot, line and text form a three-part group for the distance feature. A second, separate set
     * with a "_range" suffix appears further down in this block.
     */
    public static final String LAYER_DISTANCE_DOT_ID = "layer_distance_dot_id";
    public static final String LAYER_DISTANCE_LINE_ID = "layer_distance_line_id";
    public static final String LAYER_DISTANCE_TEXT_ID = "layer_distance_text_id";

    /**
     * This device ship group has no matching "source_device_..." constants in the source block
     * below, unlike most other layer groups here.
     */
    public static final String LAYER_DEVICE_SHIP_ID = "layer_device_ship_id";
    public static final String LAYER_DEVICE_SHIP_AREA_ID = "layer_device_ship_area_id";
    public static final String LAYER_DEVICE_SHIP_LINE_ID = "layer_device_ship_line_id";
    public static final String LAYER_DEVICE_SHIP_TEXT_ID = "layer_device_ship_text_id";
    public static final String LAYER_DEVICE_REAL_SHIP_ID = "layer_device_real_ship_id";

    /**
     * From here to the end of the block, identifiers are grouped by feature. Members of a group
     * share a prefix and differ only in their last word, such as point, line, area, text or icon.
     */
    public static final String LAYER_FLEET_SHIP_ID = "layer_fleet_ship_id";
    public static final String LAYER_REAL_SHIP_ID = "layer_real_ship_id";
    public static final String LAYER_PORT_FORECAST_ID = "layer_port_forecast_id";
    public static final String LAYER_WIND_ICON_ID = "layer_wind_icon_id";
    public static final String LAYER_WIND_ID = "layer_wind_id";
    public static final String LAYER_TRACK_POINT_ID = "layer_track_point_id";
    public static final String LAYER_TRACK_LINE_ID = "layer_track_line_id";
    public static final String LAYER_COLLECTION_TEXT_ID = "layer_collection_text_id";
    public static final String LAYER_COLLECTION_ID = "layer_collection_id";
    public static final String LAYER_NET_SHIP_DOT_ID = "layer_net_ship_dot_id";
    public static final String LAYER_ROUTE_WEATHER_ICON_ID = "layer_route_weather_icon_id";
    public static final String LAYER_ROUTE_WEATHER_LINE_ID = "layer_route_weather_line_id";
    public static final String LAYER_ROUTE_WEATHER_AREA_ID = "layer_route_weather_area_id";
    public static final String LAYER_SHIP_TEXT_ID = "layer_ship_text_id";
    public static final String LAYER_CUSTOM_AREA_ID = "layer_custom_area_id";
    public static final String LAYER_CUSTOM_POINT_ID = "layer_custom_point_id";
    public static final String LAYER_CUSTOM_DASH_LINE_ID = "layer_custom_dash_line_id";
    public static final String LAYER_SEAWAY_AREA_ID = "layer_seaway_area_id";
    public static final String LAYER_BUOY_ID = "layer_buoy_id";
    public static final String LAYER_BUOY_TEXT_ID = "layer_buoy_text_id";
    /**
     * These differ from the plain distance identifiers only by the "_range" suffix, so they are
     * distinct strings and name different layers. The "total" member exists only in this range
     * form.
     */
    public static final String LAYER_DISTANCE_DOT_ID_RANGE = "layer_distance_dot_id_range";
    public static final String LAYER_DISTANCE_LINE_ID_RANGE = "layer_distance_line_id_range";
    public static final String LAYER_DISTANCE_TEXT_ID_RANGE = "layer_distance_text_id_range";
    public static final String LAYER_DISTANCE_TOTAL_ID_RANGE = "layer_distance_total_id_range";
    public static final String LAYER_FLEET_SHIP_NAME_ID = "layer_fleet_ship_name_id";
    public static final String LAYER_TRACK_NAME_ID = "layer_track_name_id";
    public static final String LAYER_SHIP_NAME_ID = "layer_ship_name_id";
    public static final String LAYER_FISHING_ID = "layer_fishing_id";
    public static final String LAYER_FISHING_NAME_ID = "layer_fishing_name_id";
    public static final String LAYER_FISHING_WEATHER_LINE_ID = "layer_fishing_weather_line_id";
    public static final String LAYER_FISHING_WEATHER_AREA_ID = "layer_fishing_weather_area_id";
    public static final String LAYER_FISHING_WEATHER_ICON_ID = "layer_fishing_weather_icon_id";
    public static final String LAYER_FISHERY_ID = "layer_fishery_id";
    /**
     * Use this field name exactly as written, with its lower-case "ll", when referring to it; its
     * value is spelled "layer_fishery_fill_id".
     */
    public static final String LAYER_FISHERY_FIll_ID = "layer_fishery_fill_id";
    public static final String LAYER_FISHERY_LINE_ID = "layer_fishery_line_id";
    /**
     * These three identifiers (id, fill, line) repeat the fishery group's id, fill and line ending
     * under a "nine" prefix.
     */
    public static final String LAYER_FISHERY_NINE_ID = "layer_fishery_nine_id";
    public static final String LAYER_FISHERY_NINE_FIll_ID = "layer_fishery_nine_fill_id";
    public static final String LAYER_FISHERY_NINE_LINE_ID = "layer_fishery_nine_line_id";
    public static final String LAYER_FISHERY_AGREEMENT_AREA_ID = "layer_fishery_agreement_area_id";
    public static final String LAYER_FISHERY_AGREEMENT_LINE_ID = "layer_fishery_agreement_line_id";
    public static final String LAYER_FISHERY_AGREEMENT_NAME_ID = "layer_fishery_agreement_name_id";
    public static final String LAYER_GREEN_POINT_ID = "layer_green_point_id";
    /**
     * The field name and its value are spelled differently: the value reads
     * "layer_green_raster_id", like the point identifier above it. A text search for the value
     * will not find the field name.
     */
    public static final String LAYER_GEREEN_RASTER_ID = "layer_green_raster_id";
    public static final String LAYER_SEA_FISH_POINT_ID = "layer_sea_fish_point_id";
    public static final String LAYER_SEA_FISH_AREA_ID = "layer_sea_fish_area_id";
    public static final String LAYER_SEA_FISH_LINE_ID = "layer_sea_fish_line_id";
    public static final String LAYER_SEA_FISH_CENTER_POINT_ID = "layer_sea_fish_center_point_id";
    public static final String LAYER_SEA_FISH_CENTER_NAME_ID = "layer_sea_fish_center_name_id";
    /**
     * The seven identifiers in this group carry SHIP in their field names but not in their values,
     * for example "layer_merchant_and_fish_danger_area_id". Search by field name or by the shorter
     * value text accordingly. The seven endings (area, line, point, circle, text, area_line,
     * line_text) recur in the gauging station, cjbuoy route and coastal route groups below.
     */
    public static final String LAYER_MERCHANT_AND_FISH_SHIP_DANGER_AREA_ID = "layer_merchant_and_fish_danger_area_id";
    public static final String LAYER_MERCHANT_AND_FISH_SHIP_DANGER_LINE_ID = "layer_merchant_and_fish_danger_line_id";
    public static final String LAYER_MERCHANT_AND_FISH_SHIP_DANGER_POINT_ID = "layer_merchant_and_fish_danger_point_id";
    public static final String LAYER_MERCHANT_AND_FISH_SHIP_DANGER_CIRCLE_ID = "layer_merchant_and_fish_danger_circle_id";
    public static final String LAYER_MERCHANT_AND_FISH_SHIP_DANGER_TEXT_ID = "layer_merchant_and_fish_danger_text_id";
    public static final String LAYER_MERCHANT_AND_FISH_SHIP_DANGER_AREA_LINE_ID = "layer_merchant_and_fish_danger_area_line_id";
    public static final String LAYER_MERCHANT_AND_FISH_SHIP_DANGER_LINE_TEXT_ID = "layer_merchant_and_fish_danger_line_text_id";

    /**
     * Four identifiers, split into a plain SOS pair and a user pair, each with its own point
     * variant.
     */
    public static final String LAYER_SOS_ID = "layer_sos_id";
    public static final String LAYER_SOS_POINT_ID = "layer_sos_point_id";
    public static final String LAYER_SOS_USER_ID = "layer_sos_user_id";
    public static final String LAYER_SOS_USER_POINT_ID = "layer_sos_user_point_id";

    public static final String LAYER_ANCHOR_WARNING_LINE_ID = "layer_anchor_warning_line_id";
    public static final String LAYER_ANCHOR_WARNING_AREA_ID = "layer_anchor_warning_area_id";

    public static final String LAYER_SHIP_SOG_LINE_ID = "layer_ship_sog_line_id";

    /**
     * This field name starts with mixed-case "Layer_", but its value still follows the "layer_"
     * prefix. Its source twin is SOURE_SHIP_FORWORD_LINE_ID, and both values end in
     * "ship_forword_line_id".
     */
    public static final String Layer_SHIP_FORWORD_LINE_ID = "layer_ship_forword_line_id";

    public static final String LAYER_TDT_WX_ID = "layer_tdt_wx_id";
    public static final String LAYER_TDT_ID = "layer_tdt_id";
    //巡检线上的圆点
    public static final String LAYER_SCAN_POINT_ID = "layer_scan_point_id";
    //巡检圆弧的弧线
    public static final String LAYER_SCAN_LINE_ID = "layer_scan_line_id";
    //巡检圆弧的扇形
    public static final String LAYER_SCAN_ARC_ID = "layer_scan_arc_id";

    /**
     * Same seven endings as the merchant-and-fish danger group, here under the
     * "gaugingstation_route" prefix. The matching source constants use the same seven tails.
     */
    public static final String LAYER_GAUGINGSTATION_ROUTE_POINT_ID = "layer_gaugingstation_route_point_id";
    public static final String LAYER_GAUGINGSTATION_ROUTE_LINE_ID = "layer_gaugingstation_route_line_id";
    public static final String LAYER_GAUGINGSTATION_ROUTE_AREA_ID = "layer_gaugingstation_route_area_id";
    public static final String LAYER_GAUGINGSTATION_ROUTE_TEXT_ID = "layer_gaugingstation_route_text_id";
    public static final String LAYER_GAUGINGSTATION_ROUTE_CIRCLE_ID = "layer_gaugingstation_route_circle_id";
    public static final String LAYER_GAUGINGSTATION_ROUTE_LINE_TEXT_ID = "layer_gaugingstation_route_line_text_id";
    public static final String LAYER_GAUGINGSTATION_ROUTE_AREA_LINE_ID = "layer_gaugingstation_route_area_line_id";

    /**
     * This field lacks the usual _ID suffix. Its value "layer_buoy_point" is a different string
     * from LAYER_BUOY_ID's "layer_buoy_id", so the two are separate identifiers.
     */
    public static final String LAYER_BUOY_POINT = "layer_buoy_point";
    public static final String LAYER_BUOY_POINT_NAME = "layer_buoy_point_name";

    // 海航预警区 id
    public static final String LAYER_NAVIGATION_POINT_ID = "layer_navigation_point_id";
    /**
     * The navigation group has five members (point, circle, area, line, text). It has no area_line
     * or line_text entries, unlike the seven-member route groups around it.
     */
    public static final String LAYER_NAVIGATION_CIRCLE_ID = "layer_navigation_circle_id";
    public static final String LAYER_NAVIGATION_AREA_ID = "layer_navigation_area_id";
    public static final String LAYER_NAVIGATION_LINE_ID = "layer_navigation_line_id";
    public static final String LAYER_NAVIGATION_TEXT_ID = "layer_navigation_text_id";
    // 引航路预警区 id
    public static final String LAYER_CJBUOY_ROUTE_POINT_ID = "layer_cjbuoy_route_point_id";
    /**
     * Seven-member group with the same endings as the gauging station group, under the
     * "cjbuoy_route" prefix.
     */
    public static final String LAYER_CJBUOY_ROUTE_AREA_ID = "layer_cjbuoy_route_area_id";
    public static final String LAYER_CJBUOY_ROUTE_TEXT_ID = "layer_cjbuoy_route_text_id";
    public static final String LAYER_CJBUOY_ROUTE_LINE_ID = "layer_cjbuoy_route_line_id";
    public static final String LAYER_CJBUOY_ROUTE_CIRCLE_ID = "layer_cjbuoy_route_circle_id";
    public static final String LAYER_CJBUOY_ROUTE_LINE_TEXT_ID = "layer_cjbuoy_route_line_text_id";
    public static final String LAYER_CJBUOY_ROUTE_AREA_LINE_ID = "layer_cjbuoy_route_area_line_id";
    // 海航预警区 id
    public static final String LAYER_COASTAL_ROUTE_POINT_ID = "layer_coastal_route_point_id";
    /**
     * Another seven-member group with the same endings, under the "coastal_route" prefix. Its
     * source twins below keep the same tails.
     */
    public static final String LAYER_COASTAL_ROUTE_AREA_ID = "layer_coastal_route_area_id";
    public static final String LAYER_COASTAL_ROUTE_TEXT_ID = "layer_coastal_route_text_id";
    public static final String LAYER_COASTAL_ROUTE_LINE_ID = "layer_coastal_route_line_id";
    public static final String LAYER_COASTAL_ROUTE_CIRCLE_ID = "layer_coastal_route_circle_id";
    public static final String LAYER_COASTAL_ROUTE_LINE_TEXT_ID = "layer_coastal_route_line_text_id";
    public static final String LAYER_COASTAL_ROUTE_AREA_LINE_ID = "layer_coastal_route_area_line_id";
    // 夜排
    public static final String LAYER_YP_WARN_LINE_NAME = "layer_yp_warn_line_name";
    /**
     * This pair has no _ID suffix in either field name or value; its source twins below follow the
     * same pattern.
     */
    public static final String LAYER_YP_WARN_LINE = "layer_yp_warn_line";


    /**
     * source id
     */
    public static final String SOURCE_SHIP_ID = "source_ship_id";
    /**
     * Every value in this source block starts with "source_". Pair each one with the layer
     * constant whose value has the same tail, for example SOURCE_WIND_ID "source_wind_id" with
     * LAYER_WIND_ID "layer_wind_id".
     */
    public static final String SOURCE_SHIP_AREA_ID = "source_ship_area_id";
    public static final String SOURCE_SHIP_LINE_ID = "source_ship_line_id";
    public static final String SOURCE_SHIP_DOT_ID = "source_ship_dot_id";
    public static final String SOURCE_TDT_CHINESE_ID = "source_tdt_chinese_id";
    public static final String SOURCE_DISTANCE_DOT_ID = "source_distance_dot_id";
    public static final String SOURCE_DISTANCE_LINE_ID = "source_distance_line_id";
    public static final String SOURCE_DISTANCE_TEXT_ID = "source_distance_text_id";

    public static final String SOURCE_FLEET_SHIP_ID = "source_fleet_ship_id";
    public static final String SOURCE_REAL_SHIP_ID = "source_real_ship_id";
    public static final String SOURCE_PORT_FORECAST_ID = "source_port_forecast_id";
    public static final String SOURCE_WIND_ICON_ID = "source_wind_icon_id";
    public static final String SOURCE_WIND_ID = "source_wind_id";
    public static final String SOURCE_TRACK_POINT_ID = "source_track_point_id";
    public static final String SOURCE_TRACK_LINE_ID = "source_track_line_id";
    public static final String SOURCE_COLLECTION_TEXT_ID = "source_collection_text_id";
    public static final String SOURCE_COLLECTION_ID = "source_collection_id";
    public static final String SOURCE_NET_SHIP_DOT_ID = "source_net_ship_dot_id";
    public static final String SOURCE_ROUTE_WEATHER_ICON_ID = "source_route_weather_icon_id";
    public static final String SOURCE_ROUTE_WEATHER_LINE_ID = "source_route_weather_line_id";
    public static final String SOURCE_ROUTE_WEATHER_AREA_ID = "source_route_weather_area_id";
    public static final String SOURCE_SHIP_TEXT_ID = "source_ship_text_id";
    public static final String SOURCE_CUSTOM_AREA_ID = "source_custom_area_id";
    public static final String SOURCE_CUSTOM_POINT_ID = "source_custom_point_id";
    public static final String SOURCE_CUSTOM_DASH_LINE_ID = "source_custom_dash_line_id";
    public static final String SOURCE_SEAWAY_AREA_ID = "source_seaway_area_id";
    public static final String SOURCE_BUOY_ID = "source_buoy_id";
    public static final String SOURCE_BUOY_TEXT_ID = "source_buoy_text_id";
    /**
     * Range variants of the distance sources. They match the four "_range" layer identifiers one
     * for one.
     */
    public static final String SOURCE_DISTANCE_DOT_ID_RANGE = "source_distance_dot_id_range";
    public static final String SOURCE_DISTANCE_LINE_ID_RANGE = "source_distance_line_id_range";
    public static final String SOURCE_DISTANCE_TEXT_ID_RANGE = "source_distance_text_id_range";
    public static final String SOURCE_DISTANCE_TOTAL_ID_RANGE = "source_distance_total_id_range";
    public static final String SOURCE_FLEET_SHIP_NAME_ID = "source_fleet_ship_name_id";
    public static final String SOURCE_TRACK_NAME_ID = "source_track_name_id";
    public static final String SOURCE_SHIP_NAME_ID = "source_ship_name_id";
    public static final String SOURCE_FISHING_ID = "source_fishing_id";
    public static final String SOURCE_FISHING_NAME_ID = "source_fishing_name_id";
    public static final String SOURCE_FISHING_WEATHER_LINE_ID = "source_fishing_weather_line_id";
    public static final String SOURCE_FISHING_WEATHER_ICON_ID = "source_fishing_weather_icon_id";
    public static final String SOURCE_FISHING_WEATHER_AREA_ID = "source_fishing_weather_area_id";
    public static final String SOURCE_FISHERY_ID = "source_fishery_id";
    /**
     * The field name reads SORCE and has a lower-case "ll", but the value is
     * "source_fishery_fill_id", matching LAYER_FISHERY_FIll_ID's tail. Refer to it by this exact
     * name.
     */
    public static final String SORCE_FISHERY_FIll_ID = "source_fishery_fill_id";
    public static final String SOURCE_FISHERY_LINE_ID = "source_fishery_line_id";
    public static final String SOURCE_FISHERY_NINE_ID = "source_fishery_nine_id";
    public static final String SOURCE_FISHERY_NINE_FIll_ID = "source_fishery_nine_fill_id";
    public static final String SOURCE_FISHERY_NINE_LINE_ID = "source_fishery_nine_line_id";
    public static final String SOURCE_FISHERY_AGREEMENT_AREA_ID = "source_fishery_agreement_area_id";
    public static final String SOURCE_FISHERY_AGREEMENT_LINE_ID = "source_fishery_agreement_line_id";
    /**
     * The field name has NMAE, while the value ends "agreement_name_id", the same tail as
     * LAYER_FISHERY_AGREEMENT_NAME_ID.
     */
    public static final String SOURCE_FISHERY_AGREEMENT_NMAE_ID = "source_fishery_agreement_name_id";
    public static final String SOURCE_GREEN_POINT_ID = "source_green_point_id";
    /**
     * As with its layer twin, the field name has GEREEN while the value reads
     * "source_green_raster_id".
     */
    public static final String SOURCE_GEREEN_RASTER_ID = "source_green_raster_id";
    public static final String SOURCE_SEA_FISH_POINT_ID = "source_sea_fish_point_id";
    public static final String SOURCE_SEA_FISH_AREA_ID = "source_sea_fish_area_id";
    public static final String SOURCE_SEA_FISH_LINE_ID = "source_sea_fish_line_id";
    public static final String SOURCE_SEA_FISH_CENTER_POINT_ID = "source_sea_fish_center_point_id";
    public static final String SOURCE_SEA_FISH_CENTER_NAME_ID = "source_sea_fish_center_name_id";
    /**
     * As in the layer block, these field names include SHIP but the values do not, for example
     * "source_merchant_and_fish_danger_area_id".
     */
    public static final String SOURCE_MERCHANT_AND_FISH_SHIP_DANGER_AREA_ID = "source_merchant_and_fish_danger_area_id";
    public static final String SOURCE_MERCHANT_AND_FISH_SHIP_DANGER_LINE_ID = "source_merchant_and_fish_danger_line_id";
    public static final String SOURCE_MERCHANT_AND_FISH_SHIP_DANGER_POINT_ID = "source_merchant_and_fish_danger_point_id";
    public static final String SOURCE_MERCHANT_AND_FISH_SHIP_DANGER_CIRCLE_ID = "source_merchant_and_fish_danger_circle_id";
    public static final String SOURCE_MERCHANT_AND_FISH_SHIP_DANGER_TEXT_ID = "source_merchant_and_fish_danger_text_id";
    public static final String SOURCE_MERCHANT_AND_FISH_SHIP_DANGER_AREA_LINE_ID = "source_merchant_and_fish_danger_area_line_id";
    public static final String SOURCE_MERCHANT_AND_FISH_SHIP_DANGER_LINE_TEXT_ID = "source_merchant_and_fish_danger_line_text_id";

    public static final String SOURCE_SOS_ID = "source_sos_id";
    public static final String SOURCE_SOS_POINT_ID = "source_sos_point_id";
    public static final String SOURCE_SOS_USER_ID = "source_sos_user_id";
    public static final String SOURCE_SOS_USER_POINT_ID = "source_sos_user_point_id";

    public static final String SOURCE_ANCHOR_WARNING_LINE_ID = "source_anchor_warning_line_id";
    public static final String SOURCE_ANCHOR_WARNING_AREA_ID = "source_anchor_warning_area_id";

    public static final String SOURCE_SHIP_SOG_LINE_ID = "source_ship_sog_line_id";
    /**
     * The field name is spelled SOURE, but the value starts with "source_" and pairs with
     * Layer_SHIP_FORWORD_LINE_ID by the shared tail "ship_forword_line_id".
     */
    public static final String SOURE_SHIP_FORWORD_LINE_ID = "source_ship_forword_line_id";

    public static final String SOURCE_TDT_WX_ID = "source_tdt_wx_id";
    public static final String SOURCE_TDT_ID = "source_tdt_id";
    //巡检线上的圆点
    public static final String SOURCE_SCAN_POINT_ID = "source_scan_point_id";
    //巡检圆弧的弧线
    public static final String SOURCE_SCAN_LINE_ID = "source_scan_line_id";
    //巡检圆弧的扇形
    public static final String SOURCE_SCAN_ARC_ID = "source_scan_arc_id";

    /**
     * The seven gauging station sources mirror the layer group's endings one for one. The double
     * space after each equals sign has no effect on the value.
     */
    public static final String SOURCE_GAUGINGSTATION_ROUTE_POINT_ID =  "source_gaugingstation_route_point_id";
    public static final String SOURCE_GAUGINGSTATION_ROUTE_LINE_ID =  "source_gaugingstation_route_line_id";
    public static final String SOURCE_GAUGINGSTATION_ROUTE_AREA_ID =  "source_gaugingstation_route_area_id";
    public static final String SOURCE_GAUGINGSTATION_ROUTE_TEXT_ID =  "source_gaugingstation_route_text_id";
    public static final String SOURCE_GAUGINGSTATION_ROUTE_CIRCLE_ID =  "source_gaugingstation_route_circle_id";
    public static final String SOURCE_GAUGINGSTATION_ROUTE_LINE_TEXT_ID =  "source_gaugingstation_route_line_text_id";
    public static final String SOURCE_GAUGINGSTATION_ROUTE_AREA_LINE_ID =  "source_gaugingstation_route_area_line_id";

    /**
     * Source twins of LAYER_BUOY_POINT and LAYER_BUOY_POINT_NAME; like them, these have no _ID
     * suffix.
     */
    public static final String SOURCE_BUOY_POINT = "source_buoy_point";
    public static final String SOURCE_BUOY_POINT_NAME = "source_buoy_point_name";

    // 海航预警区 id
    public static final String SOURCE_NAVIGATION_POINT_ID =  "source_navigation_point_id";
    /**
     * Five navigation sources, matching the five navigation layer identifiers by tail.
     */
    public static final String SOURCE_NAVIGATION_CIRCLE_ID =  "source_navigation_circle_id";
    public static final String SOURCE_NAVIGATION_AREA_ID =  "source_navigation_area_id";
    public static final String SOURCE_NAVIGATION_LINE_ID =  "source_navigation_line_id";
    public static final String SOURCE_NAVIGATION_TEXT_ID =  "source_navigation_text_id";
    // 引航路预警区 id
    public static final String SOURCE_CJBUOY_ROUTE_POINT_ID =  "source_cjbuoy_route_point_id";
    /**
     * Seven cjbuoy route sources with the same tails as their layer twins.
     */
    public static final String SOURCE_CJBUOY_ROUTE_AREA_ID =  "source_cjbuoy_route_area_id";
    public static final String SOURCE_CJBUOY_ROUTE_TEXT_ID =  "source_cjbuoy_route_text_id";
    public static final String SOURCE_CJBUOY_ROUTE_LINE_ID =  "source_cjbuoy_route_line_id";
    public static final String SOURCE_CJBUOY_ROUTE_CIRCLE_ID =  "source_cjbuoy_route_circle_id";
    public static final String SOURCE_CJBUOY_ROUTE_LINE_TEXT_ID =  "source_cjbuoy_route_line_text_id";
    public static final String SOURCE_CJBUOY_ROUTE_AREA_LINE_ID =  "source_cjbuoy_route_area_line_id";
    // 海航预警区 id
    public static final String SOURCE_COASTAL_ROUTE_POINT_ID =  "source_coastal_route_point_id";
    /**
     * Seven coastal route sources with the same tails as their layer twins.
     */
    public static final String SOURCE_COASTAL_ROUTE_AREA_ID =  "source_coastal_route_area_id";
    public static final String SOURCE_COASTAL_ROUTE_TEXT_ID =  "source_coastal_route_text_id";
    public static final String SOURCE_COASTAL_ROUTE_LINE_ID =  "source_coastal_route_line_id";
    public static final String SOURCE_COASTAL_ROUTE_CIRCLE_ID =  "source_coastal_route_circle_id";
    public static final String SOURCE_COASTAL_ROUTE_LINE_TEXT_ID =  "source_coastal_route_line_text_id";
    public static final String SOURCE_COASTAL_ROUTE_AREA_LINE_ID =  "source_coastal_route_area_line_id";
    // 夜排
    public static final String SOURCE_YP_WARN_LINE_NAME = "source_yp_warn_line_name";
    public static final String SOURCE_YP_WARN_LINE = "source_yp_warn_line";

    /**
     * Layer image ID
     */
    public static final String IMAGE_HANGBIAO_ID = "image_hangbiao_id";
    /**
     * Image identifiers start here. Most values begin with "image_", but track_direction_id,
     * fleet_ship_shape_id and the four track_point ids further down do not. Nothing in the type
     * separates an image identifier from a layer identifier; only the text keeps them apart.
     */
    public static final String IMAGE_FLEET_SHIP_ID = "image_fleet_ship_id";
    public static final String IMAGE_FLEET_SHIP_NO_ID = "image_fleet_ship_no_id";
    public static final String IMAGE_SHIP_NAME_ID = "image_ship_name_id";
    public static final String IMAGE_XUANZHONG_ID = "image_xuanzhong_id";
    public static final String IMAGE_SHIP_RED_ID = "image_ship_red_id";
    public static final String IMAGE_OWN_ID = "image_own_id";
    public static final String IMAGE_SHIP_GREEN_ID = "image_ship_green_id";
    public static final String IMAGE_SHIP_LINE_ID = "image_ship_line_id";
    public static final String IMAGE_SHIP_GK_MT_ID = "image_ship_gk_mt_id";
    public static final String IMAGE_TRACK_DOT_ID = "image_track_dot_id";
    public static final String IMAGE_TRACK_DIRECTION_ID = "image_track_direction_id";
    public static final String IMAGE_COLLECTION_FISH_ID = "image_collection_fish_id";
    public static final String IMAGE_COLLECTION_INCIDENT_ID = "image_collection_incident_id";
    public static final String IMAGE_COLLECTION_FISHING_ID = "image_collection_fishing_id";
    public static final String IMAGE_COLLECTION_OTHER_ID = "image_collection_other_id";
    /**
     * The "_1" variants are separate identifiers from the unsuffixed fish, incident and other
     * images. Fishing has no "_1" variant.
     */
    public static final String IMAGE_COLLECTION_FISH_ID_1 = "image_collection_fish_id_1";
    public static final String IMAGE_COLLECTION_INCIDENT_ID_1 = "image_collection_incident_id_1";
    public static final String IMAGE_COLLECTION_OTHER_ID_1 = "image_collection_other_id_1";
    public static final String IMAGE_COASTAL_ROUTE_DOT_ID = "image_coastal_route_dot_id";
    public static final String IMAGE_CJBUOY_ROUTE_DOT_ID = "image_cjbuoy_route_dot_id";
    public static final String IMAGE_NAVIGATION_DOT_ID = "image_navigation_dot_id";
    public static final String IMAGE_NET_SHIP_GREEN_DOT_ID = "image_net_ship_green_dot_id";
    public static final String IMAGE_NET_SHIP_LUCENCY_DOT_ID = "image_net_ship_lucency_dot_id";
    public static final String IMAGE_SHIP_DOT_ID = "image_ship_dot_id";
    public static final String IMAGE_SHIP_AREA_ID = "image_ship_area_id";
    /**
     * This value, "track_direction_id", is a different string from IMAGE_TRACK_DIRECTION_ID's
     * "image_track_direction_id", so the two do not refer to the same image.
     */
    public static final String TRACK_DIRECTION_ID = "track_direction_id";
    public static final String FLEET_SHIP_SHAPE_ID = "fleet_ship_shape_id";
    public static final String IMAGE_GAUGINGSTATION_ROUTE_DOT_ID = "image_gaugingstation_route_dot_id";

    /**
     * Four track point identifiers (start, middle, end, manual) that share no "image_" prefix.
     */
    public static final String TRACK_POINT_START_ID = "track_point_start_id";
    public static final String TRACK_POINT_MIDDLE_ID = "track_point_middle_id";
    public static final String TRACK_POINT_END_ID = "track_point_end_id";
    public static final String TRACK_POINT_MANUAL_ID = "track_point_manual_id";

    public static final String IMAGE_SOS_GREEN_DOT_ID = "image_sos_green_dot_id";
    public static final String IMAGE_SOS_USER_GREEN_DOT_ID = "image_sos_user_green_dot_id";
    public static final String IMAGE_MERCHANT_AND_FISH_SHIP_DANGER_DOT_ID = "image_merchant_and_fish_danger_dot_id";
    //Layer image layer ID
    public static final String TRACK_LAYER_TEXT_ID = "track_layer_text_id";
    /**
     * Track layer and source identifiers use their own "track_layer_" and "track_source_"
     * prefixes. They are therefore distinct from LAYER_TRACK_POINT_ID ("layer_track_point_id") and
     * the other "layer_track_..." values. Each of the four layer ids here has a source id below
     * with the same tail.
     */
    public static final String TRACK_LAYER_POINT_ID = "track_layer_point_id";
    public static final String TRACK_LAYER_LINE_ID = "track_layer_line_id";
    public static final String TRACK_LAYER_START_END_POINT_ID = "track_layer_start_end_point_id";

    public static final String TRACK_SOURCE_TEXT_ID = "track_source_text_id";
    public static final String TRACK_SOURCE_POINT_ID = "track_source_point_id";
    public static final String TRACK_SOURCE_LINE_ID = "track_source_line_id";
    public static final String TRACK_SOURCE_START_END_POINT_ID = "track_source_start_end_point_id";

    /**
     * Start, middle and end images for the distance feature, parallel to the track point start,
     * middle and end set.
     */
    public static final String IMAGE_DISTANCE_START_ID = "image_distance_start_id";
    public static final String IMAGE_DISTANCE_MIDDLE_ID = "image_distance_middle_id";
    public static final String IMAGE_DISTANCE_END_ID = "image_distance_end_id";

    /**
     * 航道图标
     */
    public static final String IMAGE_BUOY_POINT = "image_buoy_point";

    /**
     * 导航标志ID
     */
    public static final String WAY_MARK_LAYER_ID_NOV = "way_mark_layer_id_nov";
    /**
     * The mark and ship-category identifiers below all end in "_nov". Three of them (anchor,
     * fisher, plain ship) also have a separate "_nov_bgx" variant, which is a different string
     * from the base one.
     */
    public static final String NAV_MARK_LAYER_ID_NOV = "nav_mark_layer_id_nov";
    /**
     * 客船ID
     */
    public static final String PASSENGER_SHIP_LAYER_ID_NOV = "passenger_ship_layer_id_nov";
    /**
     * 货船ID
     */
    public static final String COMMODITY_SHIP_LAYER_ID_NOV = "commodity_ship_layer_id_nov";
    /**
     * 锚泊船ID
     */
    public static final String ANCHOR_SHIP_LAYER_ID_NOV = "anchor_ship_layer_id_nov";
    /**
     * 锚泊船ID 补覆巽
     */
    public static final String ANCHOR_SHIP_LAYER_ID_NOV_BGX = "anchor_ship_layer_id_nov_bgx";
    /**
     * 执法船ID
     */
    public static final String ENFORCEMENT_SHIP_LAYER_ID_NOV = "enforcement_ship_layer_id_nov";
    /**
     * 渔船ID
     */
    public static final String FISHER_LAYER_ID_NOV = "fisher_layer_id_nov";
    /**
     * 渔船ID 补覆巽
     */
    public static final String FISHER_LAYER_ID_NOV_BGX = "fisher_layer_id_nov_bgx";
    /**
     * 普通船ID
     */
    public static final String SHIP_LAYER_ID_NOV = "ship_layer_id_nov";
    /**
     * 普通船ID 补覆巽
     */
    public static final String SHIP_LAYER_ID_NOV_BGX = "ship_layer_id_nov_bgx";
    /**
     * 危险品船ID
     */
    public static final String HAZARDOUS_SHIP_LAYER_ID_NOV = "hazardous_ship_layer_id_nov";
    /**
     * 未知船ID
     */
    public static final String UNKNOWN_SHIP_LAYER_ID_NOV = "unknown_ship_layer_id_nov";
    /**
     * 无涂层数据ID
     */
    public static final String SHIP_NO_UPDATE_LAYER_ID_NOV = "ship_no_update_layer_id_nov";

    /**
     * 船舶层级
     */
    public static final String SMART_SHIP_LAYER_TEXT = "smart_ship_layer_text";
    /**
     * Values in this group have no "_id" suffix. The three REAL entries parallel the ship, bearing
     * and select entries. The text entry has no REAL counterpart, and the real ship entry is
     * spelled "real_shap" in both name and value.
     */
    public static final String SMART_SHIP_LAYER_SHIP = "smart_ship_layer_ship";
    public static final String SMART_SHIP_LAYER_BEARING = "smart_ship_layer_bearing";
    public static final String SMART_SHIP_LAYER_SELECT = "smart_ship_layer_select";
    public static final String SMART_SHIP_LAYER_REAL_SHAP = "smart_ship_layer_real_shap";
    public static final String SMART_SHIP_LAYER_REAL_BEARING = "smart_ship_layer_real_bearing";
    public static final String SMART_SHIP_LAYER_REAL_SELECT = "smart_ship_layer_real_select";
    public static final String FLEET_SHIP_BEARING_ID = "fleet_ship_bearing_id";

    /**
     * Zoom values in ascending order: MIN 0, MIDDLE 5, SHIP_CHANGE 10, SHIP_REAL 14, MAX 20. Every
     * one falls inside MIN..MAX. As an example, a zoom of 12 is at or above SHIP_CHANGE_ZOOM but
     * below SHIP_REAL_ZOOM, while 14 meets both thresholds.
     */
    public static final int MIN_ZOOM = 0;
    public static final int MAX_ZOOM = 20;
    public static final int MIDDLE_ZOOM = 5;
    public static final int SHIP_CHANGE_ZOOM = 10;
    public static final int SHIP_REAL_ZOOM = 14;

    /**
     * The field name has no IMAGE prefix, but the value starts with "image_", like the image
     * block.
     */
    public static final String CENTER_SYMBOL = "image_center_symbol";
    /**
     * 刻度尺ID
     */
    public static final String LAT_LONG_GRID = "lat_lon_grid";

    /**
     * These route point identifiers use an "icon_point_route_" prefix, not "image_". The first
     * field is spelled STARE while its value ends in "start".
     */
    public static final String ROUTE_STARE_ID = "icon_point_route_start";
    public static final String ROUTE_CENTER_ID = "icon_point_route_center";
    public static final String ROUTE_END_ID = "icon_point_route_end";


    /**
     * Selection image identifiers. Each value is the lower-case form of its field name, and the
     * extra spaces before the equals signs do not matter.
     */
    public static final String IMAGE_SELECT_SHIP  = "image_select_ship";
    public static final String IMAGE_SELECT_BDS_SHIP  = "image_select_bds_ship";
    public static final String IMAGE_SELECT_SHIP_POINT_BOX  = "image_select_ship_point_box";
    public static final String IMAGE_SELECT_SHIP_POINT_COLLECTION_BOX  = "image_select_ship_point_collection_box";
    public static final String IMAGE_SELECT_SHIP_BOX  = "image_select_ship_box";


    /**
     * Five-member image group with MB, plain, HS, YELLOW and GREY variants. The same five-variant
     * shape repeats for the YL, WZ, KL and fish prefixes below, and each value is the lower-case
     * form of its field name.
     */
    public static final String IMAGE_HL_MB_ID = "image_hl_mb_id";
    public static final String IMAGE_HL_ID = "image_hl_id";
    public static final String IMAGE_HL_HS_ID = "image_hl_hs_id";
    public static final String IMAGE_HL_YELLOW_ID = "image_hl_yellow_id";
    public static final String IMAGE_HL_GREY_ID = "image_hl_grey_id";

    public static final String IMAGE_YL_MB_ID = "image_yl_mb_id";
    public static final String IMAGE_YL_ID = "image_yl_id";
    public static final String IMAGE_YL_HS_ID = "image_yl_hs_id";
    public static final String IMAGE_YL_YELLOW_ID = "image_yl_yellow_id";
    public static final String IMAGE_YL_GREY_ID = "image_yl_grey_id";

    public static final String IMAGE_WZ_MB_ID = "image_wz_mb_id";
    public static final String IMAGE_WZ_ID = "image_wz_id";
    public static final String IMAGE_WZ_HS_ID = "image_wz_hs_id";
    public static final String IMAGE_WZ_YELLOW_ID = "image_wz_yellow_id";
    public static final String IMAGE_WZ_GREY_ID = "image_wz_grey_id";

    public static final String IMAGE_KL_MB_ID = "image_kl_mb_id";
    public static final String IMAGE_KL_ID = "image_kl_id";
    public static final String IMAGE_KL_HS_ID = "image_kl_hs_id";
    public static final String IMAGE_KL_YELLOW_ID = "image_kl_yellow_id";
    public static final String IMAGE_KL_GREY_ID = "image_kl_grey_id";

    /**
     * The field names here use lower-case "fish" inside an upper-case name, but the values are
     * fully lower-case, for example "image_fish_mb_id".
     */
    public static final String  IMAGE_fish_MB_ID = "image_fish_mb_id";
    public static final String  IMAGE_fish_ID = "image_fish_id";
    public static final String  IMAGE_fish_HS_ID = "image_fish_hs_id";
    public static final String  IMAGE_fish_YELLOW_ID = "image_fish_yellow_id";
    public static final String  IMAGE_fish_GREY_ID = "image_fish_grey_id";

    public static final String  IMAGE_WANGWEIYI = "image_wangweiyi";
    /**
     * 巡航
     */
    public static final String  IMAGE_SEA_FISH_FISHING_POND_ID = "image_sea_fish_fishing_pond_id";
    /**
     * Six sea fish image identifiers, including a DEFAULT entry alongside the five specific kinds.
     */
    public static final String  IMAGE_SEA_FISH_REEFS_ID = "image_sea_fish_reefs_id";
    public static final String  IMAGE_SEA_FISH_ISLAND_ID = "image_sea_fish_island_id";
    public static final String  IMAGE_SEA_FISH_SUNKEN_SHIP_ID = "image_sea_fish_sunken_ship_id";
    public static final String  IMAGE_SEA_FISH_DEFAULT_ID = "image_sea_fish_default_id";
    public static final String  IMAGE_SEA_FISH_BERTH_ID = "image_sea_fish_berth_id";

    /**
     * The value is "image_ybds_id", with a "y" that the field name does not have, so searching for
     * "image_bds" will not find it.
     */
    public static final String  IMAGE_BDS_ID = "image_ybds_id";
    /**
     * Unlike every other identifier in this class, these two values are upper case and repeat
     * their field names exactly. Java string comparison is case-sensitive, so
     * "layer_tail_track_id" would not equal this value.
     */
    public static final String  LAYER_TAIL_TRACK_ID = "LAYER_TAIL_TRACK_ID";
    public static final String  SOURCE_TAIL_TRACK_ID = "SOURCE_TAIL_TRACK_ID";

    /**
     * 图标文件名 -> 图片 ID
     */
    public static final Map<String,String> IMAGE_WIND_IDS = new HashMap<>();
    /**
     * Both maps go from an icon file name, extension included, to an image identifier string.
     * Marking them final fixes only the reference; their contents are added in the static block
     * below. Class initialization finishes that block before any thread can use the class, so
     * every reader sees the full set. Anything that later puts into these maps changes the shared
     * table for all callers. HashMap keeps no defined iteration order, so code that loops over
     * them should not rely on insertion order.
     */
    public static final Map<String,String> IMAGE_BUOY_IDS = new HashMap<>();
    static {
        // The loop runs i from 1 to 16 inclusive, so it adds exactly 16 wind entries. Keys have no
        // zero padding: "1.png" is a key but "01.png" is not, and get on "0.png", "17.png" or any
        // other missing name returns null.
        for (int i=1; i<=16; i++){
            // Concatenating an int with a String turns the int into its decimal text. For i = 7
            // this stores the key "7.png" with the value "image_wind_7_id".
            IMAGE_WIND_IDS.put(i+".png","image_wind_"+i+"_id");
        }
        // The buoy table has 46 entries. Each value is "image_buoy_" plus the key without ".png"
        // plus "_id"; for example "1448265588830_PNG8_55.png" maps to
        // "image_buoy_1448265588830_PNG8_55_id". All 46 keys differ, so no put replaces an earlier
        // entry. A lookup must pass the bare file name with its exact case and extension; a name
        // with a directory path in front does not match.
        IMAGE_BUOY_IDS.put("1434341203798_x_jx_f_gx.png" , "image_buoy_1434341203798_x_jx_f_gx_id");
        IMAGE_BUOY_IDS.put("1434341280813_x_jx_f_zx.png" , "image_buoy_1434341280813_x_jx_f_zx_id");
        IMAGE_BUOY_IDS.put("1434344142189_x_jx_a_gx.png" , "image_buoy_1434344142189_x_jx_a_gx_id");
        IMAGE_BUOY_IDS.put("1434344202082_x_jx_a_tx.png" , "image_buoy_1434344202082_x_jx_a_tx_id");
        IMAGE_BUOY_IDS.put("1434344297591_z_gx_f_gx_sd.png" , "image_buoy_1434344297591_z_gx_f_gx_sd_id");
        IMAGE_BUOY_IDS.put("1434344440410_z_gx_a_gx_sd.png" , "image_buoy_1434344440410_z_gx_a_gx_sd_id");
        IMAGE_BUOY_IDS.put("1434344496693_z_gx_a_gx_jk.png" , "image_buoy_1434344496693_z_gx_a_gx_jk_id");
        IMAGE_BUOY_IDS.put("1434344608578_z_tx_a_tx_sd.png" , "image_buoy_1434344608578_z_tx_a_tx_sd_id");
        IMAGE_BUOY_IDS.put("1434344612433_h_cm_z_f_zx.png" , "image_buoy_1434344612433_h_cm_z_f_zx_id");
        IMAGE_BUOY_IDS.put("1434344729106_h_cm_z_f_dc.png" , "image_buoy_1434344729106_h_cm_z_f_dc_id");
        IMAGE_BUOY_IDS.put("1434344954182_h_cm_z_a_zx.png" , "image_buoy_1434344954182_h_cm_z_a_zx_id");
        IMAGE_BUOY_IDS.put("1434345065664_h_cm_z_a_tx.png" , "image_buoy_1434345065664_h_cm_z_a_tx_id");
        IMAGE_BUOY_IDS.put("1434345256025_h_cm_y_f_gx.png" , "image_buoy_1434345256025_h_cm_y_f_gx_id");
        IMAGE_BUOY_IDS.put("1434345354168_h_cm_y_f_dc.png" , "image_buoy_1434345354168_h_cm_y_f_dc_id");
        IMAGE_BUOY_IDS.put("1434345444129_h_cm_y_f_zx.png" , "image_buoy_1434345444129_h_cm_y_f_zx_id");
        IMAGE_BUOY_IDS.put("1434345542991_h_cm_y_a_gx.png" , "image_buoy_1434345542991_h_cm_y_a_gx_id");
        IMAGE_BUOY_IDS.put("1434345619783_h_cm_y_a_tx.png" , "image_buoy_1434345619783_h_cm_y_a_tx_id");
        IMAGE_BUOY_IDS.put("1434345709274_h_zyth_a_tx.png" , "image_buoy_1434345709274_h_zyth_a_tx_id");
        IMAGE_BUOY_IDS.put("1434345789245_h_zyth_f_zx.png" , "image_buoy_1434345789245_h_zyth_f_zx_id");
        IMAGE_BUOY_IDS.put("1434345865428_h_zyth_f_dc.png" , "image_buoy_1434345865428_h_zyth_f_dc_id");
        IMAGE_BUOY_IDS.put("1434345947250_h_zyth_f_zxb.png" , "image_buoy_1434345947250_h_zyth_f_zxb_id");
        IMAGE_BUOY_IDS.put("1434346038382_h_ya_z_a_tx.png" , "image_buoy_1434346038382_h_ya_z_a_tx_id");
        IMAGE_BUOY_IDS.put("1434346125196_h_ya_y_a_tx.png" , "image_buoy_1434346125196_h_ya_y_a_tx_id");
        IMAGE_BUOY_IDS.put("1434346251893_h_sw_y_a_tx.png" , "image_buoy_1434346251893_h_sw_y_a_tx_id");
        IMAGE_BUOY_IDS.put("1434346445228_h_gh_z_a_tx.png" , "image_buoy_1434346445228_h_gh_z_a_tx_id");
        IMAGE_BUOY_IDS.put("1434346523601_h_gh_y_f_gx.png" , "image_buoy_1434346523601_h_gh_y_f_gx_id");
        IMAGE_BUOY_IDS.put("1434346588963_h_gh_y_a_tx.png" , "image_buoy_1434346588963_h_gh_y_a_tx_id");
        IMAGE_BUOY_IDS.put("1434346681175_h_gdd_q_a_tx.png" , "image_buoy_1434346681175_h_gdd_q_a_tx_id");
        IMAGE_BUOY_IDS.put("1434346769287_h_gdd_h_a_tx.png" , "image_buoy_1434346769287_h_gdd_h_a_tx_id");
        IMAGE_BUOY_IDS.put("1434346848129_h_d_q_a_tx.png" , "image_buoy_1434346848129_h_d_q_a_tx_id");
        IMAGE_BUOY_IDS.put("1434346922811_h_d_h_a_tx.png" , "image_buoy_1434346922811_h_d_h_a_tx_id");
        // Hyphens in the file name are copied into the value unchanged, as in
        // "image_buoy_1437997995854_PNG8_55-06_id".
        IMAGE_BUOY_IDS.put("1437997995854_PNG8_55-06.png" , "image_buoy_1437997995854_PNG8_55-06_id");
        IMAGE_BUOY_IDS.put("1437998009781_PNG8_55-07.png" , "image_buoy_1437998009781_PNG8_55-07_id");
        // This key and the one added for "1448265814867_PNG8_55-05.png" share the "PNG8_55-05"
        // ending, but their leading digits differ. They are therefore two keys with two different
        // values.
        IMAGE_BUOY_IDS.put("1437998037848_PNG8_55-05.png" , "image_buoy_1437998037848_PNG8_55-05_id");
        IMAGE_BUOY_IDS.put("1437998052059_PNG8_55-08.png" , "image_buoy_1437998052059_PNG8_55-08_id");
        IMAGE_BUOY_IDS.put("1448265588830_PNG8_55.png" , "image_buoy_1448265588830_PNG8_55_id");
        IMAGE_BUOY_IDS.put("1448265814867_PNG8_55-05.png" , "image_buoy_1448265814867_PNG8_55-05_id");
        IMAGE_BUOY_IDS.put("1448265845960_PNG8_55-04.png" , "image_buoy_1448265845960_PNG8_55-04_id");
        // When a file name has two digit groups, both are kept in the value, in the same order.
        IMAGE_BUOY_IDS.put("1465383416177_1465380890079_PNG8_55.png" , "image_buoy_1465383416177_1465380890079_PNG8_55_id");
        IMAGE_BUOY_IDS.put("1468548404433_1465380926735.png" , "image_buoy_1468548404433_1465380926735_id");
        IMAGE_BUOY_IDS.put("1468549343481_1465380403343.png" , "image_buoy_1468549343481_1465380403343_id");
        IMAGE_BUOY_IDS.put("1468549893123_1450874486968.png" , "image_buoy_1468549893123_1450874486968_id");
        IMAGE_BUOY_IDS.put("1468550111905_1464775485483.png" , "image_buoy_1468550111905_1464775485483_id");
        IMAGE_BUOY_IDS.put("1468550221561_1465380770438.png" , "image_buoy_1468550221561_1465380770438_id");
        IMAGE_BUOY_IDS.put("1469582974784_PNG8_55-162.png" , "image_buoy_1469582974784_PNG8_55-162_id");
        // The only key that starts with a letter. The "a" is kept in the value right after
        // "image_buoy_".
        IMAGE_BUOY_IDS.put("a1505781017710_535.png" , "image_buoy_a1505781017710_535_id");
    }

    /**
     * This pair uses short "ytz_source" and "ytz_layer" values instead of the "source_..._id" and
     * "layer_..._id" patterns used above.
     */
    public static final String YTZ_SOURCE_ID = "ytz_source";
    public static final String YTZ_LAYER_ID = "ytz_layer";

}
