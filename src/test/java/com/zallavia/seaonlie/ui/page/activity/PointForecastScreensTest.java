/*
 * Compares what the weather and tide screens show for a point with what the forecast server
 * returns for that same point. Two far-apart points are used, so each test also shows the screens
 * differ per point. Each screen is opened with the intent forPoint builds, waited on until its
 * values are filled, and read. The expected strings are formatted from the server's raw JSON,
 * fetched again through server() from the basepath.baseUrl system property. Both sides use the
 * JVM's time zone and today's date.
 */
package com.zallavia.seaonlie.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/** Weather and tide for a point, as the map's point panel opens them (MainFragment / CollectionPointInformationFragment). */
@RunWith(RobolectricTestRunner.class)
public class PointForecastScreensTest {
    /**
     * Points in different hemispheres and time zones, so their temperatures, zones and sunrise
     * times are expected to differ.
     */
    private static final LatLng SHANGHAI = new LatLng(31.2, 122.5);
    private static final LatLng CAPE_TOWN = new LatLng(-33.9, 18.4);

    static {
        // Runs once when the class loads, before any screen opens.
        Backend.get();
    }

    @Test
    public void weatherShowsEachPointsForecastFromTheServer() throws IOException {
        String shanghai = morningTemperature(SHANGHAI);
        String capeTown = morningTemperature(CAPE_TOWN);

        assertEquals(serverMorningTemperature(SHANGHAI), shanghai);
        assertEquals(serverMorningTemperature(CAPE_TOWN), capeTown);
        // Without this check, both points giving equal values would leave it unproven that the
        // screen used the given point.
        assertNotEquals(shanghai, capeTown);
    }

    @Test
    public void tideShowsEachPointsZoneSunAndHighWaterFromTheServer() throws IOException {
        String[] shanghai = tide(SHANGHAI);
        String[] capeTown = tide(CAPE_TOWN);

        assertEquals(serverTide(SHANGHAI), String.join("|", shanghai));
        assertEquals(serverTide(CAPE_TOWN), String.join("|", capeTown));
        // Only the zone and the sunrise must differ between the points; the high-water text may
        // coincide.
        assertNotEquals(shanghai[0], capeTown[0]);
        assertNotEquals(shanghai[1], capeTown[1]);
    }

    /** The 06:00 temperature of the first day row of the weather screen. */
    private static String morningTemperature(LatLng point) {
        Screen screen = Screen.open(forPoint(WeatherActivity.class, point));
        RecyclerView days = screen.front().findViewById(R.id.rv_weather);
        // The list fills only after the forecast arrives, and reading child 0 before then would
        // fail.
        screen.await(() -> days.getChildCount() > 0);
        return ((TextView) days.getChildAt(0).findViewById(R.id.tv_temperature_1)).getText().toString();
    }

    /** Time zone, sunrise and today's high water as the tide screen shows them. */
    private static String[] tide(LatLng point) {
        Screen screen = Screen.open(forPoint(TideActivity.class, point));
        TextView zone = screen.front().findViewById(R.id.tv_timezone);
        TextView max = screen.front().findViewById(R.id.tv_max);
        // Zone and high water are awaited, and sunrise is read together with them.
        screen.await(() -> zone.length() > 0 && max.length() > 0);
        return new String[]{zone.getText().toString(), text(screen, R.id.tv_sunRise), max.getText().toString()};
    }

    /** The intent MainFragment.ClickProxy.weather / tide builds for the tapped point. */
    private static Intent forPoint(Class<?> screen, LatLng point) {
        // The point travels as Gson's JSON of the LatLng under latLon.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("latLon", new Gson().toJson(point));
    }

    private static String text(Screen screen, int id) {
        return ((TextView) screen.front().findViewById(id)).getText().toString();
    }

    private static String serverMorningTemperature(LatLng point) throws IOException {
        // Local midnight today plus six hours, in epoch milliseconds. The row whose first column
        // equals this value is the 06:00 forecast.
        long six = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).plusHours(6).toInstant().toEpochMilli();
        JsonObject kv = server("weather/prod/forecast/v1/get_random_point_weather?dayNum=10&language=1", point).getAsJsonObject();
        for (JsonElement row : kv.getAsJsonArray("v")) {
            if (row.getAsJsonArray().get(0).getAsString().equals(String.valueOf(six))) {
                // Column 5 of that row, printed as a Java double with ℃ appended, must equal the
                // screen's text. For example, 18 becomes 18.0℃.
                return row.getAsJsonArray().get(5).getAsDouble() + "℃";
            }
        }
        // When today has no 06:00 row, the test fails with the whole result in the message.
        throw new AssertionError("No 06:00 row: " + kv);
    }

    private static String serverTide(LatLng point) throws IOException {
        JsonObject tide = server("weather/prod/forecast/v1/get_random_point_tide?dayNum=7", point).getAsJsonObject();
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        String sunrise = tide.getAsJsonObject("suns").getAsJsonArray("v").get(0).getAsJsonArray().get(3).getAsString();
        // The first sun row must be dated today in yyyyMMdd form, or the sunrise taken from it
        // would not be today's.
        assertEquals(today, tide.getAsJsonObject("suns").getAsJsonArray("v").get(0).getAsJsonArray().get(0).getAsString());
        JsonArray high = null;
        for (JsonElement row : tide.getAsJsonObject("tides").getAsJsonArray("v")) {
            JsonArray r = row.getAsJsonArray();
            long time = r.get(0).getAsLong();
            boolean isToday = java.time.Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
            // Keeps today's row of type 1 with the largest height in column 2. On a tie the
            // earlier row stays, since only a strictly larger height replaces it.
            if (r.get(1).getAsInt() == 1 && isToday && (high == null || r.get(2).getAsDouble() > high.get(2).getAsDouble())) {
                high = r;
            }
        }
        // The high-water time as HH:mm, formatted from the epoch milliseconds in the JVM's default
        // zone.
        String at = String.format("%1$tH:%1$tM", high.get(0).getAsLong());
        // For example, a height of 412.0 at 05:30 gives zone|sunrise|412.0cm(05:30), matching how
        // tide() joins its three texts with |.
        return tide.get("timeZone").getAsString() + "|" + sunrise + "|" + high.get(2).getAsDouble() + "cm(" + at + ")";
    }

    private static JsonElement server(String pathAndQuery, LatLng point) throws IOException {
        // lat and lon are appended with &, so the path must already carry a query starting with ?.
        URL url = new URL(System.getProperty("basepath.baseUrl") + pathAndQuery
                + "&lat=" + point.getLatitude() + "&lon=" + point.getLongitude());
        try (InputStream in = url.openStream()) {
            // The response must be a JSON object, and only its result member is returned.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("result");
        }
    }
}
