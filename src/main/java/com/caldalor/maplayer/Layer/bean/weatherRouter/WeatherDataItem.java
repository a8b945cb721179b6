/*
 * Holds one named forecast series as a list of PlotData steps, each a forecast time with wind
 * force text and two forms of wind direction. Every value is a string stored as given: nothing
 * here parses the date, range-checks the force or checks that a direction number has a matching
 * image.
 */
package com.caldalor.maplayer.Layer.bean.weatherRouter;

import java.util.List;

/**
 * A forecast series of one element.
 */
public class WeatherDataItem {
    private String name;
    private List<PlotData> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PlotData> getData() {
        return data;
    }

    public void setData(List<PlotData> data) {
        this.data = data;
    }

    /**
     * One forecast step. forecast_date is "yyyy-MM-dd HH:mm"; windDirectionNum names an image under
     * wind_direction, windDirection is a compass code (N, NE, ...).
     */
    public static class PlotData {
        /**
         * Kept as text; a reader turning it into a time must parse the "yyyy-MM-dd HH:mm" form
         * itself and handle null.
         */
        private String forecast_date;
        /**
         * Stored as text, so no numeric range is enforced here.
         */
        private String windLevelStr;
        /**
         * Text, not a number; it is used as part of an image name, so it must match a file under
         * wind_direction exactly.
         */
        private String windDirectionNum;
        private String windDirection;

        public String getForecast_date() {
            return forecast_date;
        }

        public void setForecast_date(String forecast_date) {
            this.forecast_date = forecast_date;
        }

        public String getWindLevelStr() {
            return windLevelStr;
        }

        public void setWindLevelStr(String windLevelStr) {
            this.windLevelStr = windLevelStr;
        }

        public String getWindDirectionNum() {
            return windDirectionNum;
        }

        public void setWindDirectionNum(String windDirectionNum) {
            this.windDirectionNum = windDirectionNum;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }
    }

}
