// Stand-in for the app's backend (not available here): map packages (data/packages.json) and
// their orders. Orders can be created and sent to payment, but no payment provider exists here, so
// every order stays unpaid (status 0) until a test calls BackendServer.markPaid.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class Orders {

    private static final class Order {
        String orderNo;
        String hexOrderNo;
        String channelOrderSn;
        String userId;
        JsonObject pack;
        BigDecimal money;
        int payMethod;
        int status;
        long createDate;
        Long endTime;
    }

    private final Map<String, JsonObject> packages = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final AtomicLong seq = new AtomicLong(1000);
    private final Accounts accounts;

    Orders(BackendServer s, Accounts accounts) {
        this.accounts = accounts;
        for (JsonElement e : Data.array("packages.json")) {
            packages.put(Api.s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        accounts.onCancel(uid -> orders.values().removeIf(o -> o.userId.equals(uid)));
        s.api("/marketing/prod/package/v2/get_map_packages", this::packages);
        String p = "/pay/prod/order/";
        s.api(p + "v1/create_package_order", this::create);
        s.api(p + "pay_for_order", this::pay);
        s.api(p + "get_pay_result", r -> {
            Order o = order(r, r.need("orderNo"));
            return Api.obj("orderNo", o.orderNo, "status", o.status);
        });
        s.api(p + "get_latest_package_order", this::latest);
        s.api(p + "get_package_order_list", this::list);
        s.raw("/pay/page", (r, ex) -> {
            Order o;
            synchronized (s.lock) {
                o = find(r.query.get("orderNo"));
            }
            String html = o == null ? "<html><body>Order not found</body></html>"
                    : "<html><body><h3>" + o.pack.get("packageName").getAsString() + "</h3><p>Order " + o.orderNo
                    + "</p><p>Amount " + o.money.toPlainString() + "</p><p>"
                    + (o.status == 2 ? "Paid" : "Awaiting payment (no payment provider on this server)")
                    + "</p></body></html>";
            Api.send(ex, o == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Packages of the channel and label asked for; firstBuy while the user has no paid order of it. */
    private Object packages(Api.Req r) {
        Accounts.User u = accounts.userOrNull(r);
        String channel = r.str("packageChannel");
        String label = r.str("packageLabel");
        JsonArray out = new JsonArray();
        for (JsonObject pk : packages.values()) {
            if ((channel != null && !channel.equals(Api.s(pk, "packageChannel")))
                    || (label != null && !label.equals(Api.s(pk, "packageLabel")))) {
                continue;
            }
            boolean first = true;
            for (Order o : orders.values()) {
                if (u != null && o.userId.equals(u.id) && o.status == 2 && o.pack == pk) {
                    first = false;
                }
            }
            JsonObject b = Api.obj("id", Api.s(pk, "id"), "packageName", Api.s(pk, "packageName"),
                    "description", Api.s(pk, "description"), "firstBuy", first);
            b.add("packagePrice", pk.get("packagePrice"));
            b.add("discountPrice", pk.get("discountPrice"));
            out.add(b);
        }
        return out;
    }

    /** A new unpaid order of one package; the amounts must be the package's discount price times total. */
    private Object create(Api.Req r) {
        Accounts.User u = accounts.user(r);
        JsonObject pk = packages.get(r.need("businessId"));
        if (pk == null) {
            throw Api.badParams();
        }
        int total = r.integer("total", 1);
        int payMethod = r.integer("payMethod", 0);
        BigDecimal expected = pk.get("discountPrice").getAsBigDecimal().multiply(BigDecimal.valueOf(total));
        if (total < 1 || payMethod < 0 || money(r.need("totalPayMoney")).compareTo(expected) != 0
                || money(r.need("totalOrderMoney")).compareTo(expected) != 0) {
            throw Api.badParams();
        }
        Order o = new Order();
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + seq.incrementAndGet();
        o.hexOrderNo = Long.toHexString(Long.parseLong(o.orderNo.substring(2))).toUpperCase();
        o.userId = u.id;
        o.pack = pk;
        o.money = expected;
        o.payMethod = payMethod;
        o.createDate = System.currentTimeMillis();
        orders.put(o.orderNo, o);
        return Api.obj("orderNo", o.orderNo,
                "payInfo", Api.GSON.toJson(Api.obj("payMethod", payMethod, "totalPayMoney", expected)));
    }

    /** Starts payment of an unpaid order: answers the pay page on this server and the order's hex number. */
    private Object pay(Api.Req r) {
        Order o = order(r, r.need("orderNo"));
        if (o.status != 0) {
            throw Api.fail("不允许此操作");
        }
        if (money(r.need("orderMoney")).compareTo(o.money) != 0) {
            throw Api.badParams();
        }
        o.payMethod = r.integer("payType", o.payMethod);
        if (o.channelOrderSn == null) {
            o.channelOrderSn = "CH" + o.orderNo;
        }
        return Api.obj("code", r.baseUrl + "pay/page?orderNo=" + o.orderNo, "hexOrderNo", o.hexOrderNo,
                "channelOrderSn", o.channelOrderSn);
    }

    private Object latest(Api.Req r) {
        String uid = accounts.user(r).id;
        Order last = null;
        for (Order o : orders.values()) {
            if (o.userId.equals(uid) && o.status == 2) {
                last = o;
            }
        }
        return last == null ? null : record(last);
    }

    private Object list(Api.Req r) {
        String uid = accounts.user(r).id;
        List<JsonObject> rows = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId.equals(uid)) {
                rows.add(0, record(o));
            }
        }
        return Api.page(rows, r.integer("page", 1), r.integer("pageSize", 10));
    }

    private static JsonObject record(Order o) {
        return Api.obj("orderNo", o.orderNo, "businessName", Api.s(o.pack, "packageName"), "orderStatus", o.status,
                "createDate", o.createDate, "endTime", o.endTime, "payMethod", o.payMethod, "money", o.money);
    }

    /** The caller's order by its number or hex number. */
    private Order order(Api.Req r, String no) {
        String uid = accounts.user(r).id;
        Order o = find(no);
        if (o == null || !o.userId.equals(uid)) {
            throw Api.notFound();
        }
        return o;
    }

    private Order find(String no) {
        if (no == null) {
            return null;
        }
        for (Order o : orders.values()) {
            if (o.orderNo.equals(no.trim()) || o.hexOrderNo.equalsIgnoreCase(no.trim())) {
                return o;
            }
        }
        return null;
    }

    /** Marks an order paid and extends its user's chart membership by the package's days. */
    boolean markPaid(String orderNo) {
        Order o = find(orderNo);
        if (o == null || o.status == 2) {
            return false;
        }
        Accounts.User u = accounts.byId(o.userId);
        long now = System.currentTimeMillis();
        long from = u != null && u.hkEndDate != null && u.hkEndDate > now ? u.hkEndDate : now;
        o.status = 2;
        o.endTime = from + (long) (Api.d(o.pack, "days") * 86400000L);
        accounts.setVipEnd(o.userId, o.endTime);
        return true;
    }

    private static BigDecimal money(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            throw Api.badParams();
        }
    }
}
