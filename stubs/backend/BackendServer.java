// Stand-in for the app's backend (not available here): a small HTTP server (JDK httpserver, bound
// to 127.0.0.1) answering every path the app calls through HttpManager, in the BaseResp envelope
// {errorcode, reason, result}. State lives in memory; the starting data is read from
// stubs/backend/data. Point the app at it with -Dbasepath.baseUrl=http://127.0.0.1:PORT/.
package backend;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Every handler runs under this lock, so the in-memory state needs no other guarding. */
    final Object lock = new Object();

    private final Map<String, Api.Handler> routes = new HashMap<>();
    private final Map<String, Api.Raw> raws = new LinkedHashMap<>();
    private final Accounts accounts;
    private final Charts charts;
    private final Orders orders;
    private final AppContent content;
    private FileHost files;
    private HttpServer server;
    private ExecutorService pool;

    public BackendServer() {
        Pois pois = new Pois(this);
        accounts = new Accounts(this, pois);
        new Ships(this, accounts);
        new Collections(this, accounts);
        charts = new Charts(this, accounts);
        orders = new Orders(this, accounts);
        content = new AppContent(this, accounts);
        new Weather(this);
    }

    void api(String path, Api.Handler handler) {
        routes.put(path, handler);
    }

    void raw(String prefix, Api.Raw handler) {
        raws.put(prefix, handler);
    }

    /** Serves downloadable files (bytes by request path, null for none) on the download host. */
    void files(java.util.function.Function<String, byte[]> source) {
        files = new FileHost(source);
    }

    /** The download host's address, ending in "/". */
    String filesUrl() {
        return files.baseUrl();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        files.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            try {
                files.stop();
            } catch (IOException ignore) {
                // already closed
            }
            server = null;
            pool = null;
        }
    }

    /**
     * Marks an order (by order number or hex order number) paid and extends its user's chart
     * membership; no HTTP path can do this. False when there is no such unpaid order.
     */
    public boolean markPaid(String orderNo) {
        synchronized (lock) {
            return orders.markPaid(orderNo);
        }
    }

    /** The verification code last issued for a phone number or mail address, or null. */
    public String lastCode(String phoneOrEmail) {
        synchronized (lock) {
            return accounts.lastCode(phoneOrEmail);
        }
    }

    /** The chart area last requested with this contact, as its WKT geom, or null. */
    public String areaRequest(String contact) {
        synchronized (lock) {
            return charts.areaRequest(contact);
        }
    }

    /** Answers a feedback entry, as customer service would. False when there is no such entry. */
    public boolean replyFeedback(String feedbackId, String reply) {
        synchronized (lock) {
            return content.reply(feedbackId, reply);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // "//a/b" arrives as authority "a" and path "/b": put the authority back
            java.net.URI uri = ex.getRequestURI();
            String path = (uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                    + (uri.getRawPath() == null ? "" : uri.getRawPath());
            path = path.replaceAll("/{2,}", "/");
            Api.Req req;
            try {
                req = Api.Req.read(ex, path);
            } catch (Api.Fail f) {
                Api.sendJson(ex, Api.envelope(f.code, f.getMessage(), null));
                return;
            }
            for (Map.Entry<String, Api.Raw> raw : raws.entrySet()) {
                if (path.startsWith(raw.getKey())) {
                    raw.getValue().handle(req, ex);
                    return;
                }
            }
            Api.Handler h = routes.get(path);
            if (h == null) {
                Api.send(ex, 404, "application/json; charset=utf-8",
                        Api.GSON.toJson(Api.envelope(404, "no such path", null)).getBytes(java.nio.charset.StandardCharsets.UTF_8));
                return;
            }
            JsonElement answer;
            synchronized (lock) {
                try {
                    answer = Api.envelope(0, Api.OK, h.handle(req));
                } catch (Api.Fail f) {
                    answer = Api.envelope(f.code, f.getMessage(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                    answer = Api.envelope(500, "服务处理失败", null);
                }
            }
            System.out.println("[backend] " + req.method + " " + path + " -> "
                    + answer.getAsJsonObject().get("errorcode").getAsInt());
            Api.sendJson(ex, answer);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            ex.close();
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer();
        int port = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] listening on http://127.0.0.1:" + port + "/");
    }
}
