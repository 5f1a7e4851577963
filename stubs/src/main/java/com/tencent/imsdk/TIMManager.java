// Replacement written for this project: Tencent IM (old TIM API) over the stand-in backend's im/* endpoints.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Login posts im/login; while logged in a daemon thread drains im/poll about every 200 ms and hands
 * each message to the message listeners on the main thread. Callbacks run on the main thread.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean inited;
    private volatile TIMUserConfig userConfig;
    private volatile String loginUser;
    private volatile TIMNetworkStatus status = TIMNetworkStatus.TIM_NETWORK_STATUS_DISCONNECTED;
    private volatile int generation;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context and config are ignored here, and the call always reports success, so no SDK app
     * id reaches any server.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        inited = true;
        return true;
    }

    public boolean isInited() {
        return inited;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public TIMNetworkStatus getNetworkStatus() {
        return status;
    }

    /**
     * Unlike the Tencent IM SDK, the userSig is not checked here. It is only form-posted to the
     * jk.api backend, whose reply alone decides whether the login succeeds.
     */
    public void login(String identifier, String userSig, TIMCallBack cb) {
        call("im/login", cb, data -> {
            loginUser = identifier;
            status = TIMNetworkStatus.TIM_NETWORK_STATUS_CONNECTED;
            int gen = ++generation;
            Thread t = new Thread(() -> poll(identifier, gen), "tim-poll");
            t.setDaemon(true);
            t.start();
            TIMUserConfig c = userConfig;
            if (c != null && c.connListener != null) main(c.connListener::onConnected);
        }, "identifier", identifier, "user_sig", userSig == null ? "" : userSig);
    }

    public void logout(TIMCallBack cb) {
        String id = loginUser;
        generation++;
        loginUser = null;
        status = TIMNetworkStatus.TIM_NETWORK_STATUS_DISCONNECTED;
        call("im/logout", cb, null, "identifier", id == null ? "" : id);
    }

    /**
     * The IM SDK pushes messages over its own connection. Here they arrive by polling im/poll
     * every 200 ms until the generation changes.
     */
    private void poll(String identifier, int gen) {
        HttpUrl url = base().resolve("im/poll").newBuilder().addQueryParameter("identifier", identifier).build();
        while (gen == generation) {
            try (Response r = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
                JsonObject env = r.body() == null ? null : GSON.fromJson(r.body().string(), JsonObject.class);
                if (gen != generation) break;
                if (env == null || !r.isSuccessful() || !"200".equals(str(env.get("code")))) {
                    generation++;
                    status = TIMNetworkStatus.TIM_NETWORK_STATUS_DISCONNECTED;
                    break;
                }
                JsonElement data = env.get("data");
                List<TIMMessage> msgs = new ArrayList<>();
                if (data != null && data.isJsonArray()) {
                    for (JsonElement e : (JsonArray) data) {
                        JsonObject m = e.getAsJsonObject();
                        // Every message becomes a single text element, so group tips and other
                        // element types never reach the listeners.
                        msgs.add(new TIMMessage(str(m.get("peer")), str(m.get("text"))));
                    }
                }
                if (!msgs.isEmpty()) main(() -> {
                    for (TIMMessageListener l : listeners) l.onNewMessages(msgs);
                });
            } catch (Exception e) {
                // backend not reachable for now: keep trying
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Form-posts path on a background thread; on code "200" runs ok (there) with data, then cb.onSuccess on the main thread. */
    static void call(String path, TIMCallBack cb, Consumer<JsonElement> ok, String... form) {
        Thread t = new Thread(() -> {
            int code = -1;
            String msg;
            try {
                FormBody.Builder b = new FormBody.Builder();
                for (int i = 0; i < form.length; i += 2) b.add(form[i], form[i + 1]);
                try (Response r = HTTP.newCall(new Request.Builder().url(base().resolve(path)).post(b.build()).build()).execute()) {
                    String body = r.body() == null ? "" : r.body().string();
                    JsonObject env = r.isSuccessful() ? GSON.fromJson(body, JsonObject.class) : null;
                    if (env != null && "200".equals(str(env.get("code")))) {
                        if (ok != null) ok.accept(env.get("data"));
                        if (cb != null) main(cb::onSuccess);
                        return;
                    }
                    msg = env == null ? "HTTP " + r.code() : str(env.get("msg"));
                    try {
                        code = env == null ? r.code() : Integer.parseInt(str(env.get("code")));
                    } catch (NumberFormatException e) {
                        // keep -1
                    }
                }
            } catch (Exception e) {
                msg = String.valueOf(e);
            }
            int c = code;
            String d = msg;
            if (cb != null) main(() -> cb.onError(c, d));
        }, "tim-call");
        t.setDaemon(true);
        t.start();
    }

    private static HttpUrl base() {
        return HttpUrl.get(System.getProperty("jk.api", "http://127.0.0.1:8765/api/"));
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
