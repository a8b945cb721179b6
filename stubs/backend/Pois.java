// Stand-in for the app's backend (not available here): sea POIs (ports, gauging stations, buoys)
// and the nations list, answered from data/pois.json and data/nations.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class Pois {

    static final String PORT = "000749";

    private static final List<String> COLUMNS = Arrays.asList(
            "id", "typeCode", "name", "geom", "geomType", "extension", "centerPoint", "extension2", "distance", "enName");

    private final JsonArray pois = Data.array("pois.json");
    private final JsonArray nations = Data.array("nations.json");

    Pois(BackendServer s) {
        s.api("/ship/prod/nation_info/v1/get_all", r -> nations);
        s.api("/poi/prod/sea_poi/v1/get_infos", this::infos);
        s.api("/poi/prod/sea_poi/v1/get_infos_by_range", this::byRange);
        s.api("/poi/prod/sea_poi/v1/get_detail_by_id", this::detail);
    }

    JsonObject nation(String code) {
        for (JsonElement e : nations) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code == null ? "" : code.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * All POIs of typeCode; with lat and lon only those within distance NM (nearest first when
     * distanceSort is 1), with country only those of that nation code.
     */
    private Object infos(Api.Req r) {
        String type = r.need("typeCode");
        Double lat = r.numOrNull("lat");
        Double lon = r.numOrNull("lon");
        Double distance = r.numOrNull("distance");
        String country = r.str("country");
        List<Object[]> hits = new ArrayList<>();
        for (JsonElement e : pois) {
            JsonObject p = e.getAsJsonObject();
            if (!type.equals(Api.s(p, "typeCode"))) {
                continue;
            }
            if (!Api.blank(country) && !country.trim().equalsIgnoreCase(Api.s(p, "country"))) {
                continue;
            }
            Double nm = null;
            if (lat != null && lon != null) {
                nm = Api.nm(lat, lon, Api.d(p, "lat"), Api.d(p, "lon"));
                if (distance != null && nm > distance) {
                    continue;
                }
            }
            hits.add(new Object[]{p, nm});
        }
        if ("1".equals(r.str("distanceSort"))) {
            hits.sort(Comparator.comparingDouble(h -> h[1] == null ? 0 : (Double) h[1]));
        }
        List<List<Object>> rows = new ArrayList<>();
        for (Object[] h : hits) {
            rows.add(row((JsonObject) h[0], (Double) h[1]));
        }
        return Api.kv(COLUMNS, rows);
    }

    private Object byRange(Api.Req r) {
        String type = r.need("typeCode");
        double minLon = r.num("minLon");
        double minLat = r.num("minLat");
        double maxLon = r.num("maxLon");
        double maxLat = r.num("maxLat");
        List<List<Object>> rows = new ArrayList<>();
        for (JsonElement e : pois) {
            JsonObject p = e.getAsJsonObject();
            double lon = Api.d(p, "lon");
            double lat = Api.d(p, "lat");
            if (type.equals(Api.s(p, "typeCode")) && lon >= minLon && lon <= maxLon && lat >= minLat && lat <= maxLat) {
                rows.add(row(p, null));
            }
        }
        return Api.kv(COLUMNS, rows);
    }

    /** One row: name, geom, extension, radius, code, enName, country (the nation's Chinese name). */
    private Object detail(Api.Req r) {
        String id = r.need("id");
        for (JsonElement e : pois) {
            JsonObject p = e.getAsJsonObject();
            if (id.equals(Api.s(p, "id"))) {
                JsonObject n = nation(Api.s(p, "country"));
                List<List<Object>> rows = new ArrayList<>();
                rows.add(Arrays.asList(Api.s(p, "name"), Api.point(Api.d(p, "lon"), Api.d(p, "lat")),
                        Api.s(p, "extension"), Api.s(p, "radius"), Api.s(p, "code"), Api.s(p, "enName"),
                        n == null ? Api.s(p, "country") : Api.s(n, "cnShortName")));
                return Api.kv(Arrays.asList("name", "geom", "extension", "radius", "code", "enName", "country"), rows);
            }
        }
        throw Api.notFound();
    }

    private static List<Object> row(JsonObject p, Double nm) {
        String geom = Api.point(Api.d(p, "lon"), Api.d(p, "lat"));
        return Arrays.asList(Api.s(p, "id"), Api.s(p, "typeCode"), Api.s(p, "name"), geom, "POINT",
                Api.s(p, "extension"), geom, Api.s(p, "extension2"),
                nm == null ? null : String.valueOf(Api.round(nm, 1)), Api.s(p, "enName"));
    }
}
