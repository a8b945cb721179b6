/*
 * Holds one process-wide, mutable list of track points shared through a static field.
 */
package com.zallavia.seaonlie.widget;

import com.caldalor.maplayer.Layer.bean.TrackPointBean;

import java.util.ArrayList;
import java.util.List;

public class GlobalContent {
    public static List<TrackPointBean> trackPointBeanList = new ArrayList<>();
}
