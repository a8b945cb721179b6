package com.caldalor.architecture.domain;

/**
 * Channel names on {@link LiveDataBus}.
 */
public class LiveDataBusConstants {
    /** A shared location the user chose to open; the value is a ShareInfo. */
    public static final String LOCATION_SHARE = "location_share";
}
