// Stand-in for the app's backend (not available here): offline sync of collected points and
// routes. The app uploads its changed rows (type 2 add, 1 update, 0 delete), polls the sync status
// by reqId, then replaces its local rows with the server's copy.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Collections {

    private static final String[] POINT_FIELDS = {"name", "geom", "pointType", "remark", "modifyTime", "createDate"};
    private static final String[] ROUTE_FIELDS = {"name", "path", "remark", "modifyTime", "lineId"};

    /** userId → collectNo → stored row, for points (type 1) and routes (type 2). */
    private final Map<String, Map<String, JsonObject>> points = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> routes = new HashMap<>();
    /** "type:reqId" → sync status (2 = finished). */
    private final Map<String, Integer> syncs = new HashMap<>();
    private final Accounts accounts;

    Collections(BackendServer s, Accounts accounts) {
        this.accounts = accounts;
        accounts.onCancel(uid -> {
            points.remove(uid);
            routes.remove(uid);
        });
        String p = "/collect/prod/offline/v1/";
        s.api(p + "sync_point", r -> sync(r, 1, "pointList", points, POINT_FIELDS, "请勿重复提交同步收藏点数据请求"));
        s.api(p + "sync_route", r -> sync(r, 2, "routeList", routes, ROUTE_FIELDS, "请勿重复提交同步航线数据请求"));
        s.api(p + "get_sync_status", this::status);
        s.api(p + "get_point_all", r -> all(points, accounts.user(r).id));
        s.api(p + "get_route_all", r -> all(routes, accounts.user(r).id));
    }

    /**
     * Applies each uploaded row to the user's copy. A row is found by collectNo, else by clientId;
     * adds and updates of unknown rows create them with a new collectNo, deletes remove them. A row
     * older (updateDate) than the stored one does not overwrite it.
     */
    private Object sync(Api.Req r, int type, String listName, Map<String, Map<String, JsonObject>> store,
                        String[] fields, String repeated) {
        String uid = accounts.user(r).id;
        String reqId = r.need("reqId");
        if (syncs.containsKey(type + ":" + reqId)) {
            throw Api.fail(repeated);
        }
        JsonElement list = r.obj().get(listName);
        if (list == null || !list.isJsonArray()) {
            throw Api.fail("同步数据为空");
        }
        Map<String, JsonObject> rows = store.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        long now = System.currentTimeMillis();
        for (JsonElement e : list.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                throw Api.badParams();
            }
            JsonObject in = e.getAsJsonObject();
            if (type == 1 && !Api.blank(Api.s(in, "geom")) && Api.lonLat(Api.s(in, "geom")) == null) {
                throw Api.badParams();
            }
            String collectNo = Api.s(in, "collectNo");
            String clientId = Api.s(in, "clientId");
            JsonObject old = Api.blank(collectNo) ? null : rows.get(collectNo);
            if (old == null && !Api.blank(clientId)) {
                for (JsonObject x : rows.values()) {
                    if (clientId.equals(Api.s(x, "clientId"))) {
                        old = x;
                    }
                }
            }
            long updated = in.has("updateDate") && !in.get("updateDate").isJsonNull() ? in.get("updateDate").getAsLong() : now;
            if (old != null && old.has("updateDate") && old.get("updateDate").getAsLong() > updated) {
                continue;
            }
            int op = in.has("type") && !in.get("type").isJsonNull() ? in.get("type").getAsInt() : 1;
            if (op == 0) {
                if (old != null) {
                    rows.remove(Api.s(old, "collectNo"));
                }
                continue;
            }
            if (op != 1 && op != 2) {
                continue;
            }
            if (old == null) {
                old = new JsonObject();
                String no = UUID.randomUUID().toString().replace("-", "");
                old.addProperty("id", no);
                old.addProperty("collectNo", no);
                old.addProperty("clientId", Api.blank(clientId) ? no : clientId);
                old.addProperty("createDate", now);
                rows.put(no, old);
            }
            for (String f : fields) {
                if (in.has(f) && !in.get(f).isJsonNull()) {
                    old.add(f, in.get(f));
                }
            }
            old.addProperty("updateDate", updated);
        }
        syncs.put(type + ":" + reqId, 2);
        return null;
    }

    private Object status(Api.Req r) {
        accounts.user(r);
        Integer status = syncs.get(r.need("type") + ":" + r.need("reqId"));
        if (status == null) {
            throw Api.notFound();
        }
        return Api.obj("status", status);
    }

    private static List<JsonObject> all(Map<String, Map<String, JsonObject>> store, String uid) {
        List<JsonObject> list = new ArrayList<>(store.getOrDefault(uid, new HashMap<>()).values());
        list.sort(Comparator.comparingLong(o -> o.has("createDate") ? o.get("createDate").getAsLong() : 0));
        return list;
    }
}
