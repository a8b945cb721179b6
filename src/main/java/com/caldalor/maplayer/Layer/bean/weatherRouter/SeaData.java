/*
 * Pairs the sea-area list with a map of per-area weather. Nothing here links the two, so a caller
 * looks up each area's weather by its code and must allow for a missing entry or a null map.
 */
package com.caldalor.maplayer.Layer.bean.weatherRouter;

import java.util.Map;

/**
 * Route weather: the sea areas, and the weather of each area keyed by area code.
 */
public class SeaData {
    private SeaBaseData data;
    private Map<String, SeaWeatherData> weathers;

    public SeaBaseData getData() {
        return data;
    }

    public void setData(SeaBaseData data) {
        this.data = data;
    }

    public Map<String, SeaWeatherData> getWeathers() {
        return weathers;
    }

    public void setWeathers(Map<String, SeaWeatherData> weathers) {
        this.weathers = weathers;
    }
}
