// Stand-in for the app's backend (not available here): request reading, the BaseResp envelope
// and the JSON helpers shared by every area of the stand-in server.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Api {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Reason sent with every success; the app compares it with "成功". */
    static final String OK = "成功";

    private Api() {
    }

    /** An API path: returns the payload for the envelope's result, or throws Fail. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-API path (files, pages) that writes its own response. */
    interface Raw {
        void handle(Req r, HttpExchange ex) throws IOException;
    }

    /** A refused request: errorcode and reason go into the envelope. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    static Fail fail(String reason) {
        return new Fail(1, reason);
    }

    static Fail badParams() {
        return new Fail(1, "参数信息错误");
    }

    static Fail notFound() {
        return new Fail(1, "记录不存在");
    }

    /** An uploaded multipart file. */
    static final class Upload {
        final String fileName;
        final String contentType;
        final byte[] data;

        Upload(String fileName, String contentType, byte[] data) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** One request: query, JSON / form / multipart body, token header and the host it came to. */
    static final class Req {
        String method;
        String path;
        String token;
        String baseUrl;
        String range;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        JsonElement body;

        static Req read(HttpExchange ex, String path) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = path;
            r.token = ex.getRequestHeaders().getFirst("token");
            r.range = ex.getRequestHeaders().getFirst("Range");
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
            }
            r.baseUrl = "http://" + host + "/";
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            byte[] raw = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (raw.length > 0) {
                if (type.startsWith("multipart/")) {
                    parseMultipart(raw, ex.getRequestHeaders().getFirst("Content-Type"), r);
                } else if (type.contains("x-www-form-urlencoded")) {
                    parseForm(new String(raw, StandardCharsets.UTF_8), r.form);
                } else {
                    String text = new String(raw, StandardCharsets.UTF_8).trim();
                    if (!text.isEmpty()) {
                        try {
                            r.body = JsonParser.parseString(text);
                        } catch (RuntimeException e) {
                            throw badParams();
                        }
                    }
                }
            }
            return r;
        }

        /** A named value from the JSON body, then the form fields, then the query. */
        String str(String name) {
            if (body != null && body.isJsonObject()) {
                JsonElement e = body.getAsJsonObject().get(name);
                if (e != null && !e.isJsonNull()) {
                    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
            }
            if (form.containsKey(name)) {
                return form.get(name);
            }
            return query.get(name);
        }

        String need(String name) {
            String v = str(name);
            if (v == null || v.trim().isEmpty()) {
                throw badParams();
            }
            return v.trim();
        }

        int integer(String name, int def) {
            String v = str(name);
            if (v == null || v.trim().isEmpty()) {
                return def;
            }
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw badParams();
            }
        }

        double num(String name) {
            try {
                return Double.parseDouble(need(name));
            } catch (NumberFormatException e) {
                throw badParams();
            }
        }

        Double numOrNull(String name) {
            String v = str(name);
            if (v == null || v.trim().isEmpty()) {
                return null;
            }
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw badParams();
            }
        }

        JsonObject obj() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** Every named value of the request as text (query, then form, then JSON body). */
        Map<String, String> all() {
            Map<String, String> m = new LinkedHashMap<>(query);
            m.putAll(form);
            for (Map.Entry<String, JsonElement> e : obj().entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    m.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
            return m;
        }
    }

    // ---- envelope and responses ----

    static JsonObject envelope(int code, String reason, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("errorcode", code);
        o.addProperty("reason", reason);
        o.add("result", result == null ? null : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        return o;
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    static void sendJson(HttpExchange ex, JsonElement json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /** Sends a file, honouring a single "bytes=a-b" Range so interrupted downloads can resume. */
    static void sendFile(Req r, HttpExchange ex, String contentType, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        long[] range = range(r.range, data.length);
        if (range == null) {
            send(ex, 200, contentType, data);
        } else if (range.length == 0) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            send(ex, 416, contentType, new byte[0]);
        } else {
            ex.getResponseHeaders().set("Content-Range", "bytes " + range[0] + "-" + range[1] + "/" + data.length);
            send(ex, 206, contentType, Arrays.copyOfRange(data, (int) range[0], (int) range[1] + 1));
        }
    }

    /**
     * The first and last byte that a single "bytes=a-b" Range header asks of a file of the given
     * length; null for the whole file (no range, or one that can't be read), empty when unsatisfiable.
     */
    static long[] range(String header, int length) {
        if (header == null || !header.startsWith("bytes=") || header.contains(",")) {
            return null;
        }
        String[] se = header.substring(6).split("-", -1);
        try {
            long start = se[0].isEmpty() ? length - Long.parseLong(se[1]) : Long.parseLong(se[0]);
            long end = se[0].isEmpty() || se[1].isEmpty() ? length - 1 : Math.min(Long.parseLong(se[1]), length - 1);
            return start < 0 || start > end ? new long[0] : new long[]{start, end};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] == null ? null : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** KVEntry: k the column names, v the positional rows. */
    static JsonObject kv(List<String> columns, List<List<Object>> rows) {
        JsonObject o = new JsonObject();
        o.add("k", GSON.toJsonTree(columns));
        o.add("v", GSON.toJsonTree(rows));
        return o;
    }

    /** BasePage: one page of rows in data and the count of all rows in total (pages start at 1). */
    static JsonObject page(List<?> all, int page, int pageSize) {
        if (page < 1) {
            page = 1;
        }
        if (pageSize < 1) {
            pageSize = 10;
        }
        int from = (int) Math.min((long) (page - 1) * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        JsonObject o = new JsonObject();
        o.add("data", GSON.toJsonTree(new ArrayList<>(all.subList(from, to))));
        o.addProperty("total", all.size());
        return o;
    }

    static String s(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static JsonArray arr(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String point(double lon, double lat) {
        return "POINT(" + lon + " " + lat + ")";
    }

    /** Reads "POINT(lon lat)"; null when it is not one. */
    static double[] lonLat(String wkt) {
        if (wkt == null) {
            return null;
        }
        String t = wkt.trim();
        if (!t.toUpperCase().startsWith("POINT")) {
            return null;
        }
        try {
            String[] xy = t.substring(t.indexOf('(') + 1, t.lastIndexOf(')')).trim().split("\\s+");
            return new double[]{Double.parseDouble(xy[0]), Double.parseDouble(xy[1])};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Great-circle distance in nautical miles. */
    static double nm(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 3440.065;
    }

    /** Initial bearing in degrees from the first point to the second. */
    static double bearing(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dl = Math.toRadians(lon2 - lon1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- body parsing ----

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] raw, String contentType, Req r) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) {
                boundary = part.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw badParams();
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, delim, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(raw, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            Map<String, String> disp = new HashMap<>();
            String partType = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    for (String item : line.substring(line.indexOf(':') + 1).split(";")) {
                        int eq = item.indexOf('=');
                        if (eq > 0) {
                            disp.put(item.substring(0, eq).trim().toLowerCase(), item.substring(eq + 1).trim().replace("\"", ""));
                        }
                    }
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            String name = disp.get("name");
            if (name != null) {
                if (disp.containsKey("filename")) {
                    r.files.put(name, new Upload(disp.get("filename"), partType, content));
                } else {
                    r.form.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
