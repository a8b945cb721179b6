/*
 * Converts a ShareInfo to and from clipboard text. encodeData builds JSON from the fields, writes
 * each point as WKT, Base64-encodes the JSON with the URL-safe alphabet and wraps it in the app's
 * wording. decodeData finds the first code between '#' signs, reverses those steps and rebuilds
 * the ShareInfo. Both sides share the same Base64 flags, so the code only uses characters the
 * matching pattern accepts.
 */
package com.caldalor.architecture.utils;

import android.util.Base64;

import com.caldalor.architecture.utils.wkt.PointObject;
import com.caldalor.architecture.utils.wkt.WKT;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a ShareInfo into the text copied to the clipboard and back.
 * <p>
 * The text is the app name, the message, the share code between two '#' and the hint to open it
 * in the app, e.g.
 * <pre>
 * 【海e行】Tom,邀请你去这里
 * #eyJtc2ciOiJUb20s...#
 * 请复制链接后在【海e行】app中查看
 * </pre>
 * The share code is URL-safe Base64 of the JSON {"msg", "shareName", "sharePhone", "points"}, with
 * each point as WKT ("POINT (lon lat)").
 */
public class ShareInfoDisposeUtil {

    private static final String NAME_CN = "【海e行】";
    private static final String HINT_CN = "请复制链接后在【海e行】app中查看";
    private static final String NAME_EN = "【Hai e Xing】";
    private static final String HINT_EN = "Please copy the link and view it in the 【Hai e Xing】 app";

    /**
     * URL-safe uses '-' and '_' for the two non-alphanumeric digits, NO_PADDING drops '=' and
     * NO_WRAP drops line breaks. Together these keep the code within the character class of CODE
     * and on a single line.
     */
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
    /**
     * Captures the first run of Base64 characters between two '#'. The wording around it is
     * ignored, so text in either language decodes.
     */
    private static final Pattern CODE = Pattern.compile("#([A-Za-z0-9_-]+)#");

    /**
     * @param chinese true for the Chinese wording, false for the English one
     */
    public static String encodeData(ShareInfo shareInfo, boolean chinese) {
        JsonObject json = new JsonObject();
        // addProperty with a null value stores JSON null, and string() reads that back as null.
        json.addProperty("msg", shareInfo.getMsg());
        json.addProperty("shareName", shareInfo.getShareName());
        json.addProperty("sharePhone", shareInfo.getSharePhone());
        JsonArray points = new JsonArray();
        if (shareInfo.getPointList() != null) {
            for (PointObject point : shareInfo.getPointList()) {
                // Points are written in list order, so decoding returns them in the same order.
                points.add(WKT.toPointWkt(point));
            }
        }
        json.add("points", points);
        // The JSON is turned into UTF-8 bytes, and decoding reads the bytes as UTF-8, so non-ASCII
        // messages come back unchanged.
        String code = Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), FLAGS);
        // A null message shows as nothing in the visible text, while the code still carries it as
        // JSON null. Such a code decodes to null.
        String msg = shareInfo.getMsg() == null ? "" : shareInfo.getMsg();
        if (chinese) {
            return NAME_CN + msg + "\n#" + code + "#\n" + HINT_CN;
        }
        return NAME_EN + msg + "\n#" + code + "#\n" + HINT_EN;
    }

    /**
     * Reads the share code out of a text made by encodeData. Returns null when the text holds no
     * readable code, or the code lacks the message or a point.
     */
    public static ShareInfo decodeData(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = CODE.matcher(text);
        // find takes only the first match; later #...# runs are never tried.
        if (!matcher.find()) {
            return null;
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, and this is a
            // RuntimeException caught below.
            String json = new String(Base64.decode(matcher.group(1), FLAGS), StandardCharsets.UTF_8);
            // getAsJsonObject throws IllegalStateException when the text is valid JSON but not an
            // object; this is also caught below.
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setMsg(string(object, "msg"));
            shareInfo.setShareName(string(object, "shareName"));
            shareInfo.setSharePhone(string(object, "sharePhone"));
            List<PointObject> points = new ArrayList<>();
            WKT wkt = new WKT();
            JsonElement array = object.get("points");
            if (array != null && array.isJsonArray()) {
                for (JsonElement point : array.getAsJsonArray()) {
                    // getAsString throws for an element that is not a primitive, which also lands
                    // in the catch below.
                    points.add(wkt.getPOINTWktToJson(point.getAsString(), 0));
                }
            }
            // A share needs its message and at least one point. For example, a code whose points
            // array is empty decodes to null.
            if (shareInfo.getMsg() == null || points.isEmpty()) {
                return null;
            }
            shareInfo.setPointList(points);
            return shareInfo;
        } catch (RuntimeException e) {
            // Bad Base64, JSON or WKT: the text is not one of ours
            return null;
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        // A missing field and a JSON null both give null, and a number or boolean comes back as
        // its text.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
