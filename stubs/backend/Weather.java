// Stand-in for the app's backend (not available here): point weather and tides, computed as fixed
// functions of latitude, longitude and day from the climate bands and tide stations in
// data/weather.json (no forecast service exists here).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Weather {

    private static final String[] DIR_ZH = {"北", "北东北", "东北", "东东北", "东", "东东南", "东南", "南东南",
            "南", "南西南", "西南", "西西南", "西", "西西北", "西北", "北西北"};
    private static final String[] DIR_EN = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
            "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    /** Beaufort upper limits in m/s. */
    private static final double[] BEAUFORT = {0.3, 1.6, 3.4, 5.5, 8.0, 10.8, 13.9, 17.2, 20.8, 24.5, 28.5, 32.7};
    /** Tidal constituents' speeds in degrees per hour. */
    private static final Map<String, Double> SPEED = Map.of("M2", 28.9841042, "S2", 30.0, "K1", 15.0410686, "O1", 13.9430356);
    private static final long HOUR = 3600000L;
    private static final long J2000 = 946684800000L;

    private final JsonArray bands;
    private final JsonArray stations;

    Weather(BackendServer s) {
        JsonObject data = Data.object("weather.json");
        bands = Api.arr(data, "climate");
        stations = Api.arr(data, "tideStations");
        s.api("/weather/prod/forecast/v1/get_random_point_weather", this::weather);
        s.api("/weather/prod/forecast/v1/get_random_point_tide", this::tide);
    }

    // ---- weather ----

    /**
     * Hourly rows from 01:00 local today to the midnight that ends the dayNum-th day (the app groups
     * each day's 06, 12 and 18 h rows with the midnight after them, and a row at today's midnight
     * would stand alone as a first day of one forecast): forecastTime,
     * wind level, gust level, wind direction, wave (m), temperature (°C), visibility (km),
     * precipitation (mm), sky, humidity (%), pressure (hPa), AQI.
     */
    private Object weather(Api.Req r) {
        int days = Math.min(Math.max(r.integer("dayNum", 7), 1), 15);
        double lat = r.num("lat");
        double lon = r.num("lon");
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            throw Api.badParams();
        }
        boolean english = "1".equals(r.str("language"));
        JsonObject band = band(lat);
        long start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<List<Object>> rows = new ArrayList<>();
        for (int h = 1; h <= days * 24; h++) {
            long t = start + h * HOUR;
            double dayPos = (t - J2000) / 86400000.0;
            double localHour = ((t / (double) HOUR) + lon / 15.0) % 24;
            // daily values blend smoothly from one day's draw to the next
            double wind = field(lat, lon, dayPos, 1);
            double cloud = field(lat, lon, dayPos, 2);
            double rain = field(lat, lon, dayPos, 3);
            double dirNoise = field(lat, lon, dayPos, 4);
            int doy = Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).getDayOfYear();
            double season = (1 - Math.cos(2 * Math.PI * (doy - 15) / 365.0)) / 2;
            if (lat < 0) {
                season = 1 - season;
            }
            double temp = Api.d(band, "tempJan") + (Api.d(band, "tempJul") - Api.d(band, "tempJan")) * season
                    + Api.d(band, "diurnal") * Math.cos(2 * Math.PI * (localHour - 14) / 24)
                    + 1.5 * Math.sin(Math.toRadians(lon * 3)) + (cloud - 0.5) * 2;
            double windMs = Api.d(band, "windBase") * (0.4 + 1.2 * wind);
            int level = beaufort(windMs);
            int gust = beaufort(windMs * (1.3 + 0.3 * cloud));
            double dirDeg = (Api.d(band, "windDir") + 120 * (dirNoise - 0.5) + lon) % 360;
            int dir = (int) Math.round(((dirDeg + 360) % 360) / 22.5) % 16;
            double precip = rain > 0.65 ? Api.round((rain - 0.65) * 30 * cloud, 1) : 0;
            double vis = Api.round(Api.d(band, "visBase") * (1 - 0.5 * cloud) / (1 + precip / 3), 1);
            boolean day = localHour >= 6 && localHour < 18;
            String sky = precip >= 8 ? "HEAVY_RAIN" : precip >= 2.5 ? "MODERATE_RAIN" : precip > 0 ? "LIGHT_RAIN"
                    : cloud > 0.75 ? "CLOUDY" : cloud > 0.45 ? (day ? "PARTLY_CLOUDY_DAY" : "PARTLY_CLOUDY_NIGHT")
                    : (day ? "CLEAR_DAY" : "CLEAR_NIGHT");
            rows.add(Arrays.asList(String.valueOf(t), String.valueOf(level), String.valueOf(gust),
                    english ? DIR_EN[dir] : DIR_ZH[dir], String.valueOf(Api.round(0.2 + windMs * windMs * 0.018, 1)),
                    Api.round(temp, 1), vis, precip, sky,
                    Api.round(Math.min(100, Api.d(band, "humidity") + 25 * cloud + 3 * precip), 0),
                    Api.round(Api.d(band, "pressure") - 12 * (wind - 0.5) - 4 * cloud, 1),
                    Api.round(Api.d(band, "aqi") * (1.2 - wind * 0.6), 0)));
        }
        return Api.kv(Arrays.asList("forecastTime", "windLevel", "windZLevel", "windDirection", "wave",
                "temperature", "visibility", "precipitation", "skycon", "humidity", "pressure", "aqi"), rows);
    }

    private JsonObject band(double lat) {
        for (JsonElement e : bands) {
            JsonObject b = e.getAsJsonObject();
            if (Math.abs(lat) >= Api.d(b, "absLatMin") && Math.abs(lat) <= Api.d(b, "absLatMax")) {
                return b;
            }
        }
        return bands.get(bands.size() - 1).getAsJsonObject();
    }

    private static int beaufort(double ms) {
        int i = 0;
        while (i < BEAUFORT.length && ms >= BEAUFORT[i]) {
            i++;
        }
        return i;
    }

    /** A value in [0, 1) for a place and a (fractional) day, blended between whole days. */
    private static double field(double lat, double lon, double dayPos, int salt) {
        long d = (long) Math.floor(dayPos);
        double f = dayPos - d;
        double a = hash(lat, lon, d, salt);
        double b = hash(lat, lon, d + 1, salt);
        double w = (1 - Math.cos(Math.PI * f)) / 2;
        return a + (b - a) * w;
    }

    private static double hash(double lat, double lon, long day, int salt) {
        long x = Math.round(lat * 20) * 0x9E3779B97F4A7C15L ^ Math.round(lon * 20) * 0xC2B2AE3D27D4EB4FL
                ^ day * 0x165667B19E3779F9L ^ salt * 0x27D4EB2F165667C5L;
        x ^= x >>> 33;
        x *= 0xFF51AFD7ED558CCDL;
        x ^= x >>> 33;
        x *= 0xC4CEB9FE1A85EC53L;
        x ^= x >>> 33;
        return (x >>> 11) / (double) (1L << 53);
    }

    // ---- tide, sun and moon ----

    /**
     * tides: hourly heights (cm) from local midnight today for dayNum days, plus every high and low
     * water marked with peak 1; suns: one row per day (and one more) with sun and moon times in the
     * point's zone; timeZone: that zone.
     */
    private Object tide(Api.Req r) {
        int days = Math.min(Math.max(r.integer("dayNum", 7), 1), 15);
        double lat = r.num("lat");
        double lon = r.num("lon");
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            throw Api.badParams();
        }
        JsonObject st = nearestStation(lat, lon);
        double distance = Api.nm(lat, lon, Api.d(st, "lat"), Api.d(st, "lon"));
        // the tide comes later and smaller away from the station
        double lag = distance / 20.0;
        double scale = 1 / (1 + distance / 400.0);
        LocalDate today = LocalDate.now();
        long start = today.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long end = start + days * 24 * HOUR;
        TreeMap<Long, Object[]> points = new TreeMap<>();
        for (long t = start; t <= end; t += HOUR) {
            points.put(t, new Object[]{0, height(st, t, lag, scale)});
        }
        long step = 6 * 60000L;
        for (long t = start; t < end; t += step) {
            double a = height(st, t - step, lag, scale);
            double b = height(st, t, lag, scale);
            double c = height(st, t + step, lag, scale);
            if ((b > a && b >= c) || (b < a && b <= c)) {
                long best = t;
                for (long m = t - step; m <= t + step; m += 60000L) {
                    double hm = height(st, m, lag, scale);
                    if (b > a ? hm > height(st, best, lag, scale) : hm < height(st, best, lag, scale)) {
                        best = m;
                    }
                }
                if (best >= start && best < end) {
                    points.put(best, new Object[]{1, height(st, best, lag, scale)});
                }
            }
        }
        List<List<Object>> tides = new ArrayList<>();
        for (Map.Entry<Long, Object[]> e : points.entrySet()) {
            tides.add(Arrays.asList(String.valueOf(e.getKey()), e.getValue()[0], e.getValue()[1]));
        }
        int zone = (int) Math.round(lon / 15);
        List<List<Object>> suns = new ArrayList<>();
        for (int i = 0; i <= days; i++) {
            suns.add(sunRow(today.plusDays(i), lat, lon, zone));
        }
        JsonObject o = new JsonObject();
        o.add("tides", Api.kv(Arrays.asList("forecastTime", "peak", "height"), tides));
        o.add("suns", Api.kv(Arrays.asList("day", "lon", "lat", "sunRise", "sunSet", "moonRise", "moonSet",
                "dawnTime", "nightTime", "midTime", "eveningTime", "moonMiddleTime", "dayTime"), suns));
        o.addProperty("timeZone", "UTC" + (zone >= 0 ? "+" : "") + zone);
        o.addProperty("lon", lon);
        o.addProperty("lat", lat);
        o.addProperty("station", Api.s(st, "name"));
        return o;
    }

    private JsonObject nearestStation(double lat, double lon) {
        JsonObject best = null;
        double bestNm = Double.MAX_VALUE;
        for (JsonElement e : stations) {
            JsonObject st = e.getAsJsonObject();
            double nm = Api.nm(lat, lon, Api.d(st, "lat"), Api.d(st, "lon"));
            if (nm < bestNm) {
                bestNm = nm;
                best = st;
            }
        }
        return best;
    }

    /** Harmonic tide height in cm: mean + Σ amplitude · cos(speed · t − phase). */
    private static double height(JsonObject st, long t, double lagHours, double scale) {
        double hours = (t - J2000) / (double) HOUR - lagHours;
        double h = 0;
        JsonObject cons = st.getAsJsonObject("constituents");
        for (Map.Entry<String, JsonElement> c : cons.entrySet()) {
            JsonArray ap = c.getValue().getAsJsonArray();
            h += ap.get(0).getAsDouble() * Math.cos(Math.toRadians(SPEED.get(c.getKey()) * hours - ap.get(1).getAsDouble()));
        }
        return Api.round(Api.d(st, "mean") + h * scale, 1);
    }

    private static List<Object> sunRow(LocalDate date, double lat, double lon, int zone) {
        double rise = sunEvent(date, lat, lon, 90.833, true);
        double set = sunEvent(date, lat, lon, 90.833, false);
        double noon = 720 - 4 * lon - eqTime(date);
        double civilDawn = sunEvent(date, lat, lon, 96, true);
        double civilDusk = sunEvent(date, lat, lon, 96, false);
        double nauticalDusk = sunEvent(date, lat, lon, 102, false);
        // moon: transit about 48.8 min later each day of its age, rise and set about 6 h 12 min either side
        double jd = date.toEpochDay() + 2440587.5 + 0.5;
        double age = ((jd - 2451550.1) / 29.530588853) % 1;
        if (age < 0) {
            age += 1;
        }
        double transit = noon + age * 24 * 60;
        String dayLength = Double.isNaN(rise) || Double.isNaN(set) ? "--"
                : String.format("%02d:%02d", (int) ((set - rise) / 60), (int) ((set - rise) % 60));
        return Arrays.asList(date.format(DateTimeFormatter.BASIC_ISO_DATE), String.valueOf(lon), String.valueOf(lat),
                clock(rise, zone), clock(set, zone), clock(transit - 372, zone), clock(transit + 372, zone),
                clock(civilDawn, zone), clock(nauticalDusk, zone), clock(noon, zone), clock(civilDusk, zone),
                clock(transit, zone), dayLength);
    }

    /** UTC minutes of the day at which the sun's centre crosses the zenith angle; NaN when it never does. */
    private static double sunEvent(LocalDate date, double lat, double lon, double zenith, boolean rising) {
        double g = 2 * Math.PI / 365 * (date.getDayOfYear() - 1);
        double decl = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
                + 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);
        double phi = Math.toRadians(lat);
        double cosHa = Math.cos(Math.toRadians(zenith)) / (Math.cos(phi) * Math.cos(decl)) - Math.tan(phi) * Math.tan(decl);
        if (cosHa > 1 || cosHa < -1) {
            return Double.NaN;
        }
        double ha = Math.toDegrees(Math.acos(cosHa));
        return 720 - 4 * (lon + (rising ? ha : -ha)) - eqTime(date);
    }

    private static double eqTime(LocalDate date) {
        double g = 2 * Math.PI / 365 * (date.getDayOfYear() - 1);
        return 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g)
                - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
    }

    private static String clock(double utcMinutes, int zone) {
        if (Double.isNaN(utcMinutes)) {
            return "--";
        }
        int m = (int) Math.round(utcMinutes + zone * 60) % 1440;
        if (m < 0) {
            m += 1440;
        }
        return String.format("%02d:%02d", m / 60, m % 60);
    }
}
