// Stand-in for the app's backend (not available here): AIS ships and their tracks (from
// data/ships.json) and each user's ship groups (fleets) with their collected ships.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class Ships {

    /** One AIS fix: time (epoch ms), position, and course / speed over ground into it. */
    private static final class Fix {
        long time;
        double lon;
        double lat;
        double cog;
        double sog;
    }

    private static final class Group {
        String id;
        String userId;
        String name;
        String color;
        String remark;
        long createDate;
    }

    private static final class Collected {
        long id;
        String userId;
        String groupId;
        String mmsi;
        String cnname;
        String enname;
        long createDate;
    }

    private final Map<String, JsonObject> ships = new LinkedHashMap<>();
    private final Map<String, List<Fix>> tracks = new LinkedHashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final List<Collected> collected = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(100);
    private final Accounts accounts;

    /**
     * Track points in the data are given in minutes before the server started, so the newest fix
     * of every ship is recent whenever the server runs.
     */
    Ships(BackendServer s, Accounts accounts) {
        this.accounts = accounts;
        long epoch = System.currentTimeMillis() / 60000 * 60000;
        for (JsonElement e : Data.array("ships.json")) {
            JsonObject ship = e.getAsJsonObject();
            List<Fix> fixes = new ArrayList<>();
            for (JsonElement p : Api.arr(ship, "track")) {
                JsonArray a = p.getAsJsonArray();
                Fix f = new Fix();
                f.time = epoch - a.get(0).getAsLong() * 60000;
                f.lon = a.get(1).getAsDouble();
                f.lat = a.get(2).getAsDouble();
                fixes.add(f);
            }
            fixes.sort(Comparator.comparingLong(f -> f.time));
            for (int i = 0; i < fixes.size(); i++) {
                Fix a = fixes.get(i == 0 ? 0 : i - 1);
                Fix b = fixes.get(i == 0 ? Math.min(1, fixes.size() - 1) : i);
                double hours = (b.time - a.time) / 3600000.0;
                fixes.get(i).cog = a == b ? 0 : Api.round(Api.bearing(a.lat, a.lon, b.lat, b.lon), 1);
                fixes.get(i).sog = hours <= 0 ? 0 : Api.round(Api.nm(a.lat, a.lon, b.lat, b.lon) / hours, 1);
            }
            String mmsi = Api.s(ship, "mmsi");
            ships.put(mmsi, ship);
            tracks.put(mmsi, fixes);
        }
        accounts.onCancel(this::dropUser);

        String ais = "/ship/prod/ais/v1/";
        s.api(ais + "query_ais_by_range", this::byRange);
        s.api(ais + "query_ais_by_mmsi", this::byMmsi);
        s.api(ais + "query_ship_tracks", this::shipTracks);
        s.api(ais + "fuzzy_query_ais", this::fuzzy);
        String fleet = "/collect/prod/ship_manage/v1/";
        s.api(fleet + "get_group_by_page", this::groupPage);
        s.api(fleet + "save_or_edit_group", this::saveGroup);
        s.api(fleet + "batch_delete_group", this::deleteGroups);
        s.api(fleet + "save_ship_to_group", this::saveShip);
        s.api(fleet + "get_all_collected_ship", this::allCollected);
        s.api(fleet + "get_group_ship_by_page", this::groupShips);
        s.api(fleet + "cancel_collect_ship", this::cancelShip);
        s.api(fleet + "getFleetShipTree", this::tree);
    }

    // ---- AIS ----

    private Fix last(String mmsi) {
        List<Fix> t = tracks.get(mmsi);
        return t == null || t.isEmpty() ? null : t.get(t.size() - 1);
    }

    private JsonObject ship(String mmsi) {
        JsonObject ship = mmsi == null ? null : ships.get(mmsi.trim());
        if (ship == null) {
            throw Api.fail("mmsi对应船舶不存在");
        }
        return ship;
    }

    /** Positional rows of the ships inside the box (28 cells, as ShipRequest reads them). */
    private Object byRange(Api.Req r) {
        double minLon = r.num("minLon");
        double minLat = r.num("minLat");
        double maxLon = r.num("maxLon");
        double maxLat = r.num("maxLat");
        long now = System.currentTimeMillis();
        List<List<Object>> rows = new ArrayList<>();
        for (JsonObject ship : ships.values()) {
            String mmsi = Api.s(ship, "mmsi");
            Fix f = last(mmsi);
            if (f == null || f.lon < minLon || f.lon > maxLon || f.lat < minLat || f.lat > maxLat) {
                continue;
            }
            long offMinutes = Math.max(0, (now - f.time) / 60000);
            int delay = offMinutes < 10 ? 0 : offMinutes < 30 ? 1 : offMinutes < 60 ? 2 : 3;
            rows.add(Arrays.asList(mmsi, heading(ship, f), f.cog, Api.s(ship, "imo"), String.valueOf(f.time), f.sog,
                    Api.point(f.lon, f.lat), Api.s(ship, "enname"), Api.s(ship, "cnname"), Api.d(ship, "typeId"),
                    Api.d(ship, "length"), Api.d(ship, "width"), delay, Api.s(ship, "callsign"), Api.d(ship, "draft"),
                    Api.s(ship, "dest"), Api.s(ship, "eta"), Api.d(ship, "toBow"), Api.d(ship, "toStern"),
                    Api.d(ship, "toStarboard"), Api.d(ship, "toPort"), Api.s(ship, "status"), Api.s(ship, "type"),
                    Api.s(ship, "country"), Api.d(ship, "cstatus"), Api.d(ship, "netMark"), null, offMinutes));
        }
        return Api.kv(Arrays.asList("mmsi", "hdg", "cog", "imo", "updateTime", "sog", "location", "enname", "cnname",
                "typeId", "length", "width", "delayState", "callsign", "draft", "dest", "eta", "toBow", "toStern",
                "toStarboard", "toPort", "status", "type", "country", "cstatus", "netMark", "reserved", "offLineTime"), rows);
    }

    private static double heading(JsonObject ship, Fix f) {
        return ship.has("hdg") ? Api.d(ship, "hdg") : Math.round(f.cog);
    }

    /** ShipV1Bean of one ship, at its newest fix. */
    private Object byMmsi(Api.Req r) {
        JsonObject ship = ship(r.need("mmsi"));
        String mmsi = Api.s(ship, "mmsi");
        Fix f = last(mmsi);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"mmsi", "cnname", "enname", "callsign", "type", "status", "eta", "dest"}) {
            o.addProperty(k, Api.s(ship, k));
        }
        for (String k : new String[]{"draft", "length", "width"}) {
            o.addProperty(k, ship.has(k) ? ship.get(k).getAsNumber() : 0);
        }
        if (f != null) {
            o.addProperty("sog", f.sog);
            o.addProperty("cog", f.cog);
            o.addProperty("hdg", heading(ship, f));
            o.addProperty("updateTime", String.valueOf(f.time));
            o.addProperty("location", Api.point(f.lon, f.lat));
        }
        return o;
    }

    /** Fixes of one ship between startTime and endTime (epoch ms; seconds are accepted too). */
    private Object shipTracks(Api.Req r) {
        String mmsi = Api.s(ship(r.need("mmsi")), "mmsi");
        long start = millis(r.need("startTime"));
        long end = millis(r.need("endTime"));
        List<List<Object>> rows = new ArrayList<>();
        int index = 0;
        for (Fix f : tracks.get(mmsi)) {
            if (f.time >= start && f.time <= end) {
                rows.add(Arrays.asList(String.valueOf(index++), f.cog, f.sog, f.lon, f.lat, String.valueOf(f.time)));
            }
        }
        return Api.kv(Arrays.asList("traceIndex", "cog", "sog", "lon", "lat", "time"), rows);
    }

    private static long millis(String v) {
        try {
            long t = (long) Double.parseDouble(v.trim());
            return t < 100000000000L ? t * 1000 : t;
        } catch (NumberFormatException e) {
            throw Api.badParams();
        }
    }

    /** Ships whose MMSI, IMO, call sign or either name contains the keyword (case-insensitive). */
    private Object fuzzy(Api.Req r) {
        String key = r.need("keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject ship : ships.values()) {
            for (String k : new String[]{"mmsi", "imo", "callsign", "cnname", "enname"}) {
                String v = Api.s(ship, k);
                if (v != null && v.toLowerCase(Locale.ROOT).contains(key)) {
                    Fix f = last(Api.s(ship, "mmsi"));
                    hits.add(Api.obj("mmsi", Api.s(ship, "mmsi"), "cnname", Api.s(ship, "cnname"),
                            "enname", Api.s(ship, "enname"), "type", Api.s(ship, "type"),
                            "updateTime", f == null ? null : String.valueOf(f.time)));
                    break;
                }
            }
        }
        return Api.page(hits, r.integer("page", 1), r.integer("pageSize", 10));
    }

    // ---- fleets ----

    private List<Group> groupsOf(String userId) {
        List<Group> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.userId.equals(userId)) {
                list.add(g);
            }
        }
        return list;
    }

    private Group group(String userId, String id) {
        Group g = id == null ? null : groups.get(id.trim());
        if (g == null || !g.userId.equals(userId)) {
            throw Api.fail("船队不存在");
        }
        return g;
    }

    private List<Collected> shipsOf(String userId, String groupId) {
        List<Collected> list = new ArrayList<>();
        for (Collected c : collected) {
            if (c.userId.equals(userId) && (groupId == null || c.groupId.equals(groupId))) {
                list.add(c);
            }
        }
        return list;
    }

    private Object groupPage(Api.Req r) {
        String uid = accounts.user(r).id;
        List<JsonObject> rows = new ArrayList<>();
        for (Group g : groupsOf(uid)) {
            rows.add(Api.obj("id", g.id, "name", g.name, "color", g.color, "remark", g.remark,
                    "shipNum", shipsOf(uid, g.id).size(), "createDate", g.createDate));
        }
        return Api.page(rows, r.integer("page", 1), r.integer("pageSize", 10));
    }

    /** Adds a group, or edits the one named by id; names are unique per user. */
    private Object saveGroup(Api.Req r) {
        String uid = accounts.user(r).id;
        String name = r.need("name");
        String id = r.str("id");
        Group g = Api.blank(id) ? null : group(uid, id);
        for (Group other : groupsOf(uid)) {
            if (other != g && other.name.equals(name)) {
                throw Api.fail("名称重复");
            }
        }
        if (g == null) {
            g = new Group();
            g.id = String.valueOf(ids.incrementAndGet());
            g.userId = uid;
            g.createDate = System.currentTimeMillis();
            groups.put(g.id, g);
        }
        g.name = name;
        g.color = r.str("color");
        g.remark = r.str("remark");
        return null;
    }

    /** ids: comma-separated group ids; the groups go with their ships. */
    private Object deleteGroups(Api.Req r) {
        String uid = accounts.user(r).id;
        List<Group> doomed = new ArrayList<>();
        for (String id : r.need("ids").replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            if (!id.trim().isEmpty()) {
                doomed.add(group(uid, id));
            }
        }
        for (Group g : doomed) {
            groups.remove(g.id);
            collected.removeIf(c -> c.groupId.equals(g.id));
        }
        return null;
    }

    /** Puts a ship in a group; a ship the user already collected moves to that group. */
    private Object saveShip(Api.Req r) {
        String uid = accounts.user(r).id;
        Group g = group(uid, r.need("groupId"));
        String mmsi = Api.s(ship(r.need("mmsi")), "mmsi");
        Collected c = null;
        for (Collected x : shipsOf(uid, null)) {
            if (x.mmsi.equals(mmsi)) {
                c = x;
            }
        }
        if (c == null) {
            c = new Collected();
            c.id = ids.incrementAndGet();
            c.userId = uid;
            c.mmsi = mmsi;
            c.createDate = System.currentTimeMillis();
            collected.add(c);
        }
        c.groupId = g.id;
        c.cnname = Api.blank(r.str("cnname")) ? Api.s(ships.get(mmsi), "cnname") : r.str("cnname");
        c.enname = Api.blank(r.str("enname")) ? Api.s(ships.get(mmsi), "enname") : r.str("enname");
        return null;
    }

    /** Rows: id, mmsi, name, groupId, groupName, lon, lat, cog, group colour. */
    private Object allCollected(Api.Req r) {
        String uid = accounts.user(r).id;
        List<List<Object>> rows = new ArrayList<>();
        for (Collected c : shipsOf(uid, null)) {
            Group g = groups.get(c.groupId);
            Fix f = last(c.mmsi);
            rows.add(Arrays.asList(String.valueOf(c.id), c.mmsi, name(c), g.id, g.name,
                    f == null ? null : f.lon, f == null ? null : f.lat, f == null ? null : f.cog, g.color));
        }
        return Api.kv(Arrays.asList("id", "mmsi", "name", "groupId", "groupName", "lon", "lat", "cog", "color"), rows);
    }

    private static String name(Collected c) {
        return Api.blank(c.cnname) ? c.enname : c.cnname;
    }

    private Object groupShips(Api.Req r) {
        String uid = accounts.user(r).id;
        Group g = group(uid, r.need("groupId"));
        List<JsonObject> rows = new ArrayList<>();
        for (Collected c : shipsOf(uid, g.id)) {
            rows.add(Api.obj("id", String.valueOf(c.id), "groupId", g.id, "mmsi", c.mmsi, "cnname", c.cnname,
                    "enname", c.enname, "createDate", c.createDate));
        }
        return Api.page(rows, r.integer("page", 1), r.integer("pageSize", 10));
    }

    private Object cancelShip(Api.Req r) {
        String uid = accounts.user(r).id;
        String mmsi = r.need("mmsi");
        if (!collected.removeIf(c -> c.userId.equals(uid) && c.mmsi.equals(mmsi))) {
            throw Api.notFound();
        }
        return null;
    }

    private Object tree(Api.Req r) {
        String uid = accounts.user(r).id;
        JsonArray out = new JsonArray();
        for (Group g : groupsOf(uid)) {
            JsonArray children = new JsonArray();
            for (Collected c : shipsOf(uid, g.id)) {
                children.add(Api.obj("id", String.valueOf(c.id), "groupId", g.id, "mmsi", c.mmsi,
                        "name", name(c), "cnName", c.cnname));
            }
            JsonObject node = Api.obj("groupId", g.id, "groupName", g.name, "color", g.color);
            node.add("children", children);
            out.add(node);
        }
        return out;
    }

    private void dropUser(String userId) {
        groups.values().removeIf(g -> g.userId.equals(userId));
        collected.removeIf(c -> c.userId.equals(userId));
    }
}
