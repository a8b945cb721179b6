package com.blankj.utilcode.base;

/**
 * The plane point that CommonUtil parses, the same as the map's point (x longitude, y latitude).
 */
public class Point extends com.caldalor.basemap.bean.Point {
}
