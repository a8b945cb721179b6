/*
 * String ids for ship-related map layers, the own ship, typhoon warnings, selected ships,
 * navigation modes and bearings. Each value equals its constant's name, so an id string found at
 * runtime maps straight back to its constant and must stay unique.
 */
package com.caldalor.maplayer.Layer.base;

public class SmartIDConst {

    public static final String OWN_SHIP  = "OWN_SHIP";   //本船数据

    public static final  String OWN_SHIP_LAYER = "OWN_SHIP_LAYER";//本船图层

    public static final  String OWN_TYPHOON_WARN_LAYER = "OWN_TYPHOON_WARN_LAYER";//台风告警


    public static final String SMART_SHIP_LAYER_TEXT = "SMART_SHIP_LAYER_TEXT";

    public static final String SMART_SHIP_LAYER_SHIP = "SMART_SHIP_LAYER_SHIP";

    public static final String SMART_SHIP_LAYER_REAL_SHAP = "SMART_SHIP_LAYER_REAL_SHAP";


    // 选中的船舶
    public static final String SHIP_SELECT  = "SHIP_SELECT";

    public static final String SMART_SHIP_LAYER_SELECT = "SMART_SHIP_LAYER_SELECT";

    public static final String SMART_SHIP_LAYER_REAL_SELECT = "SMART_SHIP_LAYER_REAL_SELECT";


    //导航模式

    public static final String SHIP_NAVIGATION_WDY = "SHIP_NAVIGATION_WDY";

    public static final String SHIP_NAVIGATION_MB = "SHIP_NAVIGATION_MB";

    public static final String SHIP_NAVIGATION_ZH = "SHIP_NAVIGATION_ZH";

    // 船方位
   public static final  String SMART_SHIP_LAYER_BEARING= "SMART_SHIP_LAYER_BEARING";
   public static final  String SMART_SHIP_LAYER_REAL_BEARING = "SMART_SHIP_LAYER_REAL_BEARING";


}
