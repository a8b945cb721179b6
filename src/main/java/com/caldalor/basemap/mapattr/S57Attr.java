/*
 * Static lookup tables filled once in the static initializer when the class loads. KEYS turns an
 * attribute code into a display name, SPECIALS marks codes whose value is shown as a number with a
 * unit, and VALUES turns an enumerated code plus its number into a word. All three are public
 * HashMaps, and looking up a key that is absent gives null.
 */
package com.caldalor.basemap.mapattr;

import java.util.HashMap;
import java.util.Map;

/**
 * S57 海图属性中文对照：属性名、带单位的数值属性、枚举值（键为 "属性-编号"）
 */
public class S57Attr {

    /**
     * 属性缩写 -> 中文名称
     */
    public static final Map<String, String> KEYS = new HashMap<>();
    /**
     * 直接显示数值并加单位的属性
     */
    public static final Map<String, String> SPECIALS = new HashMap<>();
    /**
     * "属性-编号" -> 中文含义
     */
    public static final Map<String, String> VALUES = new HashMap<>();

    static {
        // Some codes share one label; e.g. OBJNAM and NOBJNM both map to the same name, so the
        // label alone does not tell which attribute it came from.
        KEYS.put("OBJNAM", "名称");
        KEYS.put("NOBJNM", "名称");
        KEYS.put("INFORM", "信息");
        KEYS.put("NINFOM", "信息");
        KEYS.put("VALSOU", "水深");
        KEYS.put("DRVAL1", "最小水深");
        KEYS.put("DRVAL2", "最大水深");
        KEYS.put("VALDCO", "等深线值");
        KEYS.put("HEIGHT", "高度");
        KEYS.put("ELEVAT", "高程");
        KEYS.put("VERCLR", "净空高度");
        KEYS.put("VERLEN", "垂直长度");
        KEYS.put("HORCLR", "水平净宽");
        KEYS.put("ORIENT", "方向");
        KEYS.put("SIGPER", "信号周期");
        KEYS.put("SIGGRP", "信号组");
        KEYS.put("VALNMR", "射程");
        KEYS.put("COLOUR", "颜色");
        KEYS.put("COLPAT", "颜色图案");
        KEYS.put("LITCHR", "灯质");
        KEYS.put("CATLIT", "灯类型");
        KEYS.put("BOYSHP", "浮标形状");
        KEYS.put("BCNSHP", "立标形状");
        KEYS.put("CATLAM", "侧面标类型");
        KEYS.put("CATCAM", "方位标类型");
        KEYS.put("WATLEV", "水位影响");
        KEYS.put("NATSUR", "底质");
        KEYS.put("STATUS", "状态");
        KEYS.put("TOPSHP", "顶标形状");

        // Every SPECIALS key also appears in KEYS, so each of these codes has both a name and a
        // unit.
        SPECIALS.put("VALSOU", "米");
        SPECIALS.put("DRVAL1", "米");
        SPECIALS.put("DRVAL2", "米");
        SPECIALS.put("VALDCO", "米");
        SPECIALS.put("HEIGHT", "米");
        SPECIALS.put("ELEVAT", "米");
        SPECIALS.put("VERCLR", "米");
        SPECIALS.put("VERLEN", "米");
        SPECIALS.put("HORCLR", "米");
        SPECIALS.put("ORIENT", "°");
        SPECIALS.put("SIGPER", "秒");
        SPECIALS.put("VALNMR", "海里");

        // Codes are 1-based: array index 0 becomes number 1, so "COLOUR-1" is the first colour and
        // "COLOUR-13" the last.
        String[] colours = {"白", "黑", "红", "绿", "蓝", "黄", "灰", "棕", "琥珀", "紫", "橙", "品红", "粉"};
        for (int i = 0; i < colours.length; i++) {
            VALUES.put("COLOUR-" + (i + 1), colours[i]);
        }
        String[] colourPatterns = {"水平条纹", "垂直条纹", "斜条纹", "方格", "条纹(方向未知)", "边框条纹"};
        for (int i = 0; i < colourPatterns.length; i++) {
            VALUES.put("COLPAT-" + (i + 1), colourPatterns[i]);
        }
        // These thirteen entries fill LITCHR-1 to LITCHR-13; the entry for 28 is added separately
        // below.
        String[] lightCharacters = {"定光", "闪光", "长闪光", "快闪光", "甚快闪光", "超快闪光", "等明暗光",
                "明暗光", "间断快闪光", "间断甚快闪光", "间断超快闪光", "莫尔斯码光", "定闪光"};
        for (int i = 0; i < lightCharacters.length; i++) {
            VALUES.put("LITCHR-" + (i + 1), lightCharacters[i]);
        }
        String[] buoyShapes = {"锥形", "罐形", "球形", "柱形", "杆形", "桶形", "超级浮标", "冰浮标"};
        for (int i = 0; i < buoyShapes.length; i++) {
            VALUES.put("BOYSHP-" + (i + 1), buoyShapes[i]);
        }
        String[] beaconShapes = {"杆", "枝", "塔", "格架", "桩", "石堆", "浮柱"};
        for (int i = 0; i < beaconShapes.length; i++) {
            VALUES.put("BCNSHP-" + (i + 1), beaconShapes[i]);
        }
        // Lateral and cardinal categories have only four codes each, so they are added one by one.
        VALUES.put("CATLAM-1", "左侧标");
        VALUES.put("CATLAM-2", "右侧标");
        VALUES.put("CATLAM-3", "推荐航道在右");
        VALUES.put("CATLAM-4", "推荐航道在左");
        VALUES.put("CATCAM-1", "北方位标");
        VALUES.put("CATCAM-2", "东方位标");
        VALUES.put("CATCAM-3", "南方位标");
        VALUES.put("CATCAM-4", "西方位标");
        String[] waterLevels = {"高潮时部分淹没", "常出", "常淹", "干出", "适淹", "易被淹没", "漂浮"};
        for (int i = 0; i < waterLevels.length; i++) {
            VALUES.put("WATLEV-" + (i + 1), waterLevels[i]);
        }
        // The loop fills NATSUR-1 to NATSUR-9. Together with the higher numbers added below, this
        // leaves 10, 12, 13, 15 and 16 without an entry, so those lookups return null.
        String[] seabed = {"泥", "黏土", "粉砂", "沙", "石", "砾", "卵石", "圆石", "岩"};
        for (int i = 0; i < seabed.length; i++) {
            VALUES.put("NATSUR-" + (i + 1), seabed[i]);
        }
        // Numbers outside the loops' ranges are added directly, with keys in the same
        // "CODE-number" form.
        VALUES.put("LITCHR-28", "交替光");
        VALUES.put("NATSUR-11", "熔岩");
        VALUES.put("NATSUR-14", "珊瑚");
        VALUES.put("NATSUR-17", "贝壳");
        VALUES.put("NATSUR-18", "巨砾");
        // STATUS-1 to STATUS-9 are listed directly; any other status number gives null from
        // VALUES.
        VALUES.put("STATUS-1", "常设");
        VALUES.put("STATUS-2", "偶尔");
        VALUES.put("STATUS-3", "推荐");
        VALUES.put("STATUS-4", "不使用");
        VALUES.put("STATUS-5", "间歇");
        VALUES.put("STATUS-6", "保留");
        VALUES.put("STATUS-7", "临时");
        VALUES.put("STATUS-8", "私有");
        VALUES.put("STATUS-9", "强制");
    }
}
