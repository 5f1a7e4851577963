package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;

/**
 * Stand-in backend for the app's API (not the real server): a plain HTTP server on this machine
 * answering /api/... with {code, msg, data}, in-memory state, and the IM and upload endpoints.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface H { Object h(Req r) throws Exception; }

    static final class Fail extends RuntimeException {
        final int http; final String code;
        Fail(String code, String msg) { this(200, code, msg); }
        Fail(int http, String code, String msg) { super(msg); this.http = http; this.code = code; }
    }

    /** Answer sent as is, outside the envelope (sign-in services, files). */
    static final class Raw { final Object body; final String type; Raw(Object b, String t) { body = b; type = t; } }

    static final class Req {
        String method, path, base; Map<String, String> f = new HashMap<>(); byte[] body; State.U user;
        String s(String k) { return f.get(k); }
        String s(String k, String d) { String v = f.get(k); return v == null || v.isEmpty() ? d : v; }
        int i(String k, int d) { try { return Integer.parseInt(f.get(k).trim()); } catch (Exception e) { return d; } }
        State.U me() { if (user == null) throw new Fail(401, "401", "请先登录"); return user; }
    }

    static final Map<String, H> ROUTES = new HashMap<>();
    /** Paths answered without a login. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("live_login/send_msg", "live_login/login",
            "live_login/auto_login", "live_login/agreement", "system/config", "index/slide_show", "index/room_list",
            "im/login", "im/logout", "im/join_group", "im/send", "im/poll", "upload", "live_login/send_system_msg"));

    static {
        UserApi.reg(ROUTES);
        RoomApi.reg(ROUTES);
        CallApi.reg(ROUTES);
        MiscApi.reg(ROUTES);
    }

    private final HttpServer server;

    private StubServer(HttpServer s) { server = s; }

    public static StubServer start(int port) throws Exception {
        State.reset();
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        s.createContext("/api/", StubServer::handle);
        s.start();
        System.out.println("[stub] backend on http://127.0.0.1:" + s.getAddress().getPort() + "/api/");
        return new StubServer(s);
    }

    public int port() { return server.getAddress().getPort(); }

    /** Back to the seed data (each test starts from it). */
    public static void reset() { State.reset(); }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(System.getProperty("jk.port", "8765")));
    }

    private static void handle(HttpExchange ex) {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath().substring("/api/".length());
            Object host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/api/";
            form(r.f, ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) { r.body = in.readAllBytes(); }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded"))
                form(r.f, new String(r.body, StandardCharsets.UTF_8));
            Object res;
            int http = 200;
            synchronized (State.class) {
                String token = ex.getRequestHeaders().getFirst("jk-token");
                r.user = token == null ? null : State.users.get(State.tokens.get(token));
                H h = ROUTES.get(r.path);
                if (h == null && r.path.startsWith("files/")) h = MiscApi::file;
                if (h == null && (r.path.startsWith("wx/") || r.path.startsWith("weibo/"))) h = MiscApi::signIn;
                try {
                    if (h == null) throw new Fail(404, "404", "no such endpoint: " + r.path);
                    if (!OPEN.contains(r.path) && !r.path.matches("(files|wx|weibo)/.*")) r.me();
                    Object data = h.h(r);
                    res = data instanceof Raw ? data : env("200", "success", data);
                } catch (Fail f) {
                    http = f.http;
                    res = env(f.code, f.getMessage(), null);
                }
            }
            byte[] out; String type = "application/json; charset=utf-8";
            if (res instanceof Raw) {
                Raw raw = (Raw) res; type = raw.type;
                out = raw.body instanceof byte[] ? (byte[]) raw.body : GSON.toJson(raw.body).getBytes(StandardCharsets.UTF_8);
            } else out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(http, out.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(out); }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                byte[] out = GSON.toJson(env("-1", String.valueOf(t), null)).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, out.length);
                ex.getResponseBody().write(out);
            } catch (Exception ignored) { }
        } finally { ex.close(); }
    }

    private static void form(Map<String, String> f, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int e = kv.indexOf('=');
            String k = e < 0 ? kv : kv.substring(0, e), v = e < 0 ? "" : kv.substring(e + 1);
            try { f.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8")); }
            catch (Exception ex) { f.put(k, v); }
        }
    }

    // ---- helpers shared by the handlers ----

    static Map<String, Object> env(String code, String msg, Object data) {
        Map<String, Object> m = m("code", code, "msg", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** BaseListResponse: {"list": [...]}. */
    static Map<String, Object> list(List<?> l) { return m("list", l); }

    /** BaseEntityListResponse page: {data, total, current_page, last_page}; pages of 10, 1-based. */
    static Map<String, Object> page(List<?> all, Req r) {
        int p = Math.max(1, r.i("page", 1)), last = Math.max(1, (all.size() + 9) / 10);
        List<?> d = all.subList(Math.min(all.size(), (p - 1) * 10), Math.min(all.size(), p * 10));
        return m("data", new ArrayList<>(d), "total", all.size(), "current_page", p, "last_page", last);
    }

    static long now() { return System.currentTimeMillis() / 1000; }
}
