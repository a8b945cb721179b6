/*
 * Holds wind level colours in a public static list that all callers share and can modify.
 */
package com.caldalor.maplayer.Layer.base;

import com.caldalor.maplayer.Layer.bean.wind.WindLevelColor;

import java.util.ArrayList;
import java.util.List;

public class MapProvider {

    /**
     * 风图层数据
     */
    public static List<WindLevelColor> windLevelColors = new ArrayList<>();

}
