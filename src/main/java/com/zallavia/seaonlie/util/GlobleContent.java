/*
 * Holds process-wide mutable static state: a shared track-point list, starting empty, and a report
 * flag, starting false.
 */
package com.zallavia.seaonlie.util;

import com.caldalor.maplayer.Layer.bean.TrackPointBean;

import java.util.ArrayList;
import java.util.List;

public class GlobleContent {

    public static List<TrackPointBean> trackPointBeans=new ArrayList<>();

    public static boolean isReport=false;

}
