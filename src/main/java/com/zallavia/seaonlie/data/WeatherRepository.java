/*
 * Builds unsent forecast and tide requests for one coordinate on the shared HTTP client, bound to
 * the application object. The day count and coordinates travel as string URL parameters, so the
 * caller formats them. Only the forecast request also carries a language parameter.
 */
package com.zallavia.seaonlie.data;

import com.blankj.subutil.util.Utils;
import com.caldalor.architecture.data.response.http.HttpManager;
import com.ejlchina.okhttps.HTTP;
import com.ejlchina.okhttps.internal.AsyncHttpTask;

public class WeatherRepository {
    private final HTTP http = HttpManager.getInstance().getHttp();

    public AsyncHttpTask getRandomWeather(String dayNum, String lat, String lon, String language) {
        return http.async("weather/prod/forecast/v1/get_random_point_weather").bind(Utils.getApp()).addUrlPara("dayNum",
                dayNum).addUrlPara("lat", lat).addUrlPara("lon", lon).addUrlPara("language", language);
    }

    public AsyncHttpTask getTide(String dayNum, String lat, String lon) {
        return http.async("weather/prod/forecast/v1/get_random_point_tide").bind(Utils.getApp()).addUrlPara("dayNum",
                dayNum).addUrlPara("lat", lat).addUrlPara("lon", lon);
    }
}
