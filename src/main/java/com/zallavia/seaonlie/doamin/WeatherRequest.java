/*
 * Fetches forecasts and tide data from WeatherRepository and publishes them through UnPeekLiveData
 * fields. getRandomWeather maps positional forecast rows into WeatherBean objects, then
 * aggregateWeatherData regroups them around local midnights, keeping only the 0, 6, 12 and 18
 * o'clock entries. getTide fills three fields from one response: sun and moon times as TideDto
 * objects, tide peaks as TidesBean objects, and the time zone string. Every request clears the
 * inherited isLoading flag when it completes.
 */
package com.zallavia.seaonlie.doamin;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.zallavia.seaonlie.data.WeatherRepository;
import com.zallavia.seaonlie.data.bean.TideBean;
import com.zallavia.seaonlie.data.bean.TideDto;
import com.zallavia.seaonlie.data.bean.TidesBean;
import com.zallavia.seaonlie.data.bean.WeatherBean;
import com.caldalor.architecture.data.response.http.BaseResp;
import com.caldalor.architecture.domain.request.BaseRequest;
import com.caldalor.maplayer.Layer.bean.KVEntry;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

public class WeatherRequest extends BaseRequest implements DefaultLifecycleObserver {
    /**
     * Each inner list is one group built by aggregateWeatherData, not the raw hourly rows.
     */
    private UnPeekLiveData<List<List<WeatherBean>>> randomWeather = new UnPeekLiveData();
    private UnPeekLiveData<List<TideDto>> tideDto = new UnPeekLiveData();
    private UnPeekLiveData<List<TidesBean>> tides = new UnPeekLiveData();
    /**
     * Set by getTide in the same callback as tideDto and tides, so the three fields change
     * together.
     */
    private UnPeekLiveData<String> timeZone = new UnPeekLiveData<>();


    WeatherRepository repository;

    public WeatherRequest() {
        repository = new WeatherRepository();
    }

    public ProtectedUnPeekLiveData<List<List<WeatherBean>>> gainRandomWeather() {
        return randomWeather;
    }

    public ProtectedUnPeekLiveData<List<TideDto>> getTideDto() {
        return tideDto;
    }

    public ProtectedUnPeekLiveData<List<TidesBean>> getTides() {
        return tides;
    }

    public ProtectedUnPeekLiveData<String> gainTimeZone() {
        return timeZone;
    }

    /**
     * Each row is read by position. Text fields default to "" and numeric fields to 0 when a cell
     * is null, and numbers are parsed from the cell's toString form.
     */
    public void getRandomWeather(String dayNum, String lat, String lon, String language) {
        repository.getRandomWeather(dayNum, lat, lon, language)
                .setOnResBody(result -> {
                    BaseResp<KVEntry> baseResp = result.toBean(new TypeToken<BaseResp<KVEntry>>() {
                    }.getType());
                    if (baseResp.getErrorcode() == 0) {
                        List<WeatherBean> weatherRawBeans = new ArrayList<>();
                        if (baseResp.getResult() != null) {
                            for (List<Object> vs : baseResp.getResult().getV()) {
                                WeatherBean weatherBean = new WeatherBean();
                                weatherBean.setForecastTime(vs.get(0) == null ? "" : vs.get(0).toString());
                                weatherBean.setWindLevel(vs.get(1) == null ? "" : vs.get(1).toString());
                                weatherBean.setWindZLevel(vs.get(2) == null ? "" : vs.get(2).toString());
                                weatherBean.setWindDirection(vs.get(3) == null ? "" : vs.get(3).toString());
                                weatherBean.setWave(vs.get(4) == null ? "" : vs.get(4).toString());
                                weatherBean.setTemperature(vs.get(5) == null ? 0.0 : Double.parseDouble(vs.get(5).toString()));
                                weatherBean.setVisibility(vs.get(6) == null ? 0.0 : Double.parseDouble(vs.get(6).toString()));
                                weatherBean.setPrecipitation(vs.get(7) == null ? 0.0 : Double.parseDouble(vs.get(7).toString()));
                                weatherBean.setSkycon(vs.get(8) == null ? "" : vs.get(8).toString());
                                weatherBean.setHumidity(vs.get(9) == null ? 0 : Double.parseDouble(vs.get(9).toString()));
                                weatherBean.setPressure(vs.get(10) == null ? 0 : Double.parseDouble(vs.get(10).toString()));
                                weatherBean.setAqi(vs.get(11) == null ? 0.0 : Double.parseDouble(vs.get(11).toString()));
                                weatherRawBeans.add(weatherBean);
                            }
                        }
                        // Runs on any errorcode 0, so a null result publishes the grouping of an
                        // empty list, which is itself an empty list.
                        randomWeather.setValue(aggregateWeatherData(weatherRawBeans));
                    }
                })
                .setOnComplete(state -> isLoading.setValue(false))
                .get();


    }

    /**
     * Keeps only the 0, 6, 12 and 18 o'clock entries in local time. Example with entries from day1
     * 00:00 to day3 23:00: the groups are [d1 00], [d1 06, 12, 18, d2 00] and [d2 06, 12, 18, d3
     * 00]. The d3 06, 12 and 18 entries are held back in dayData and never added. Each
     * forecastTime must be an epoch-millisecond string.
     */
    private static List<List<WeatherBean>> aggregateWeatherData(List<WeatherBean> hourlyData) {
        List<List<WeatherBean>> dayGroups = new ArrayList<>();
        List<WeatherBean> dailyData = new ArrayList<>();
        List<WeatherBean> dayData = new ArrayList<>();
        LocalDateTime dateTime = null;
        for (WeatherBean hourly : hourlyData) {
            // forecastTime 是毫秒时间戳，转换为本地时间
            LocalDateTime date = LocalDateTime.ofInstant(
                    Instant.ofEpochMilli(Long.parseLong(hourly.getForecastTime())),
                    ZoneId.systemDefault()
            );
            // A new group starts at the first entry, or at a midnight whose date differs from the
            // date that opened the current group. A second midnight entry on the same date stays
            // in the current group.
            if (dateTime == null || (date.getHour() == 0 && !dateTime.toLocalDate().equals(date.toLocalDate()))) {
                dateTime = date;
                // 新的一天开始，将dailyData列表加入结果列表，并清空列表准备新的一天
                if (!dailyData.isEmpty()) {
                    dayGroups.add(new ArrayList<>(dailyData));
                    dailyData.clear();
                }
                // Moves the previous day's 6, 12 and 18 o'clock entries into the new group ahead
                // of this midnight, which gives the shape shown in the example above.
                dailyData.addAll(dayData);
                dayData.clear();
            }
            // 只处理0、6、12、18点的数据
            if (date.getHour() == 0 || date.getHour() == 6 || date.getHour() == 12 || date.getHour() == 18) {
                if (date.getHour() == 0) {
                    dailyData.add(hourly);
                } else {
                    dayData.add(hourly);
                }
            }
        }
        // Only dailyData is flushed here. Any entries still in dayData after the last midnight are
        // dropped.
        if (!dailyData.isEmpty()) {
            dayGroups.add(dailyData);
        }
        return dayGroups;
    }

    /**
     * Fills tideDto, tides and timeZone from one response, and only when errorcode is 0 and the
     * result is not null.
     */
    public void getTide(String dayNum, String lat, String lon) {
        repository.getTide(dayNum, lat, lon)
                .setOnResBody(result -> {
                    BaseResp<TideBean> baseResp = result.toBean(new TypeToken<BaseResp<TideBean>>() {
                    }.getType());
                    if (baseResp.getErrorcode() == 0 && baseResp.getResult() != null) {
                        ArrayList<TideDto> tideDtos = new ArrayList<>();
                        ArrayList<TidesBean> tidesBeans = new ArrayList<>();
                        // Each sun row holds 13 positional cells, read with getSafeString so that
                        // null cells become "".
                        for (List<Object> vs : baseResp.getResult().getSuns().getV()) {
                            TideDto tideDto = new TideDto();
                            tideDto.setDay(getSafeString(vs.get(0)));
                            tideDto.setLon(getSafeString(vs.get(1)));
                            tideDto.setLat(getSafeString(vs.get(2)));
                            tideDto.setSunRise(getSafeString(vs.get(3)));
                            tideDto.setSunSet(getSafeString(vs.get(4)));
                            tideDto.setMoonRise(getSafeString(vs.get(5)));
                            tideDto.setMoonSet(getSafeString(vs.get(6)));
                            tideDto.setDawnTime(getSafeString(vs.get(7)));
                            tideDto.setNightTime(getSafeString(vs.get(8)));
                            tideDto.setMidTime(getSafeString(vs.get(9)));
                            tideDto.setEveningTime(getSafeString(vs.get(10)));
                            tideDto.setMoonMiddleTime(getSafeString(vs.get(11)));
                            tideDto.setDayTime(getSafeString(vs.get(12)));
                            tideDtos.add(tideDto);
                        }
                        // Drops the last sun row, so tideDto gets one fewer entry than the rows
                        // returned.
                        tideDtos.remove(tideDtos.size() - 1);

                        for (List<Object> vs : baseResp.getResult().getTides().getV()) {
                            TidesBean tidesBean = new TidesBean();
                            tidesBean.setForecastTime(getSafeString(vs.get(0)));
                            tidesBean.setPeak(getSafeString(vs.get(1)));
                            // The peak time and label stay as strings, while the height is parsed
                            // into a Double.
                            tidesBean.setHeight(Double.valueOf(getSafeString(vs.get(2))));
                            tidesBeans.add(tidesBean);
                        }

                        // Both lists are published only after both loops finish, so observers
                        // never see tideDto updated without tides.
                        tideDto.setValue(tideDtos);
                        tides.setValue(tidesBeans);
                        timeZone.setValue(baseResp.getResult().getTimeZone());
                    }
                })
                .setOnComplete(state -> isLoading.setValue(false))
                .get();
    }

    /**
     * Turns null into "" and anything else into its toString form.
     */
    private static String getSafeString(Object value) {
        return value == null ? "" : value.toString();
    }
}
