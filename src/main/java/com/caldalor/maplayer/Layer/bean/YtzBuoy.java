package com.caldalor.maplayer.Layer.bean;

/**
 * An emergency aid-to-navigation mark: name and position, as a buoy's.
 */
public class YtzBuoy extends BuoyEntry {
}
