// Stand-in for the app's backend (not available here): the chart list with downloadable chart
// files generated on this server (served by its download host, FileHost), chart-area reports,
// chart intentions and exchange codes (data/charts.json, data/exchange_codes.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Charts {

    private final Map<String, JsonObject> charts = new LinkedHashMap<>();
    private final JsonArray optional;
    private final Map<String, JsonObject> codes = new LinkedHashMap<>();
    /** exchange code → time it was redeemed. */
    private final Map<String, Long> redeemed = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> intentions = new ArrayList<>();
    private final Accounts accounts;
    private final BackendServer server;

    Charts(BackendServer s, Accounts accounts) {
        this.server = s;
        this.accounts = accounts;
        JsonObject data = Data.object("charts.json");
        for (JsonElement e : Api.arr(data, "charts")) {
            charts.put(Api.s(e.getAsJsonObject(), "areaNo"), e.getAsJsonObject());
        }
        optional = Api.arr(data, "optional");
        for (JsonElement e : Data.array("exchange_codes.json")) {
            codes.put(Api.s(e.getAsJsonObject(), "code").toUpperCase(), e.getAsJsonObject());
        }
        s.api("/map/prod/seamap/v1/get_list_all", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : charts.values()) {
                out.add(info(c));
            }
            return out;
        });
        s.api("/map/prod/seamap_intention/v1/save", this::intention);
        s.api("/map/prod/custom_map_report/v1/get_optional_map_list", r -> optional);
        s.api("/map/prod/custom_map_report/v1/add", this::report);
        s.api("/map/prod/custom_map_report/v1/exchange", this::exchange);
        s.files(path -> {
            String name = path.startsWith("/files/chart/") ? path.substring("/files/chart/".length()) : "";
            synchronized (s.lock) {
                JsonObject c = charts.get(name.endsWith(".yhh") ? name.substring(0, name.length() - 4) : name);
                return c == null ? null : file(c);
            }
        });
    }

    /** NewMapInfo of a chart; the file's size and MD5 are those of the file the download host serves. */
    private JsonObject info(JsonObject c) {
        byte[] f = file(c);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"areaNo", "name", "appNum", "geom", "versionNum", "versionTitle", "vip"}) {
            if (c.has(k)) {
                o.add(k, c.get(k));
            }
        }
        o.addProperty("fileUrl", server.filesUrl() + "files/chart/" + Api.s(c, "areaNo") + ".yhh");
        o.addProperty("totalSize", String.valueOf(f.length));
        o.addProperty("fileMd5", Api.md5(f));
        return o;
    }

    /**
     * The chart file: a text header (area, version, outline) and sizeKb KiB of bytes drawn from a
     * generator seeded by area and version, so each version's file is fixed.
     */
    private byte[] file(JsonObject c) {
        String key = Api.s(c, "areaNo") + "@" + Api.s(c, "versionNum");
        return files.computeIfAbsent(key, k -> {
            byte[] header = ("YHH chart " + Api.s(c, "areaNo") + " version " + Api.s(c, "versionNum") + "\n"
                    + Api.s(c, "geom") + "\n").getBytes(StandardCharsets.UTF_8);
            int size = (int) Math.max(1, Api.d(c, "sizeKb")) * 1024;
            byte[] out = new byte[Math.max(size, header.length)];
            new Random(k.hashCode()).nextBytes(out);
            System.arraycopy(header, 0, out, 0, header.length);
            return out;
        });
    }

    private Object intention(Api.Req r) {
        Accounts.User u = accounts.userOrNull(r);
        String type = r.need("intentionType");
        intentions.add(Api.obj("userId", u == null ? null : u.id, "intentionType", type,
                "otherIntention", r.str("otherIntention"), "createDate", System.currentTimeMillis()));
        return null;
    }

    /** A requested chart area: geom must be a closed WKT polygon of at least 4 corners, contact given. */
    private Object report(Api.Req r) {
        Accounts.User u = accounts.userOrNull(r);
        String geom = r.need("geom");
        String contact = r.need("contact");
        String g = geom.trim().toUpperCase();
        if (!g.startsWith("POLYGON")) {
            throw Api.badParams();
        }
        String inner = g.substring(g.indexOf('(')).replace("(", "").replace(")", "").trim();
        String[] pts = inner.split(",");
        if (pts.length < 4) {
            throw Api.badParams();
        }
        for (String p : pts) {
            String[] xy = p.trim().split("\\s+");
            try {
                double lon = Double.parseDouble(xy[0]);
                double lat = Double.parseDouble(xy[1]);
                if (Math.abs(lon) > 180 || Math.abs(lat) > 90) {
                    throw Api.badParams();
                }
            } catch (RuntimeException e) {
                throw Api.badParams();
            }
        }
        reports.add(Api.obj("id", reports.size() + 1, "userId", u == null ? null : u.id, "geom", geom,
                "contact", contact, "createDate", System.currentTimeMillis()));
        return null;
    }

    /**
     * Redeems a code once, inside its validity dates and within 24 h of issue when an issue time is
     * given; answers the chart with its download and the end of the granted use.
     */
    private Object exchange(Api.Req r) {
        String code = r.need("exchangeCode").toUpperCase();
        JsonObject c = codes.get(code);
        if (c == null) {
            throw Api.fail("兑换码不存在");
        }
        if (redeemed.containsKey(code)) {
            throw Api.fail("兑换码已被兑换");
        }
        long now = System.currentTimeMillis();
        if (c.has("issuedAt") && time(Api.s(c, "issuedAt")) + 24 * 3600 * 1000L < now) {
            throw Api.fail("超过24小时未兑换，兑换码已过期");
        }
        if ((c.has("validFrom") && now < day(Api.s(c, "validFrom"), false))
                || (c.has("validTo") && now > day(Api.s(c, "validTo"), true))) {
            throw Api.fail("不在兑换期限内");
        }
        JsonObject chart = charts.get(Api.s(c, "areaNo"));
        if (chart == null) {
            throw Api.fail("海图不存在");
        }
        redeemed.put(code, now);
        JsonObject o = info(chart);
        o.addProperty("endDate", now + (long) (Api.d(c, "days") * 86400000L));
        return o;
    }

    /** The area last requested with this contact, as its WKT geom, or null. */
    String areaRequest(String contact) {
        String geom = null;
        for (JsonObject report : reports) {
            geom = contact.equals(Api.s(report, "contact")) ? Api.s(report, "geom") : geom;
        }
        return geom;
    }

    private static long day(String date, boolean end) {
        LocalDate d = LocalDate.parse(date);
        return (end ? d.plusDays(1) : d).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - (end ? 1 : 0);
    }

    private static long time(String text) {
        if (text.matches("\\d+")) {
            return Long.parseLong(text);
        }
        return LocalDateTime.parse(text, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
