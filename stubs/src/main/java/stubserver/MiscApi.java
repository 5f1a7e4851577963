/*
 * Serves fixed configuration, an agreement page and file uploads, and runs an in-memory IM
 * transport whose queues and groups live in shared static maps. A client first gets its user_sig
 * from live_user/get_im_config and then calls im/login with it; join_group, send and poll all fail
 * until then. Files saved by upload are served back by file, with a content type taken from the
 * key's extension.
 */
package stubserver;

import stubserver.State.U;
import stubserver.StubServer.Fail;
import stubserver.StubServer.H;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.*;

import static stubserver.State.*;
import static stubserver.StubServer.*;

/** Stand-in backend for the app's API (not the real server): configuration, agreements, uploads, IM, sign-in services. */
final class MiscApi {

    static void reg(Map<String, H> R) {
        R.put("live_user/get_im_config", r -> {
            U me = r.me();
            if (me.sig == null) me.sig = "sig-" + UUID.randomUUID();
            return m("user_sig", me.sig, "app_id", 1400000000);
        });
        R.put("ze_go/config", r -> m("app_id", 1000000000L, "AppSign", "stub", "room_id", r.me().room, "stream_id", "s" + r.me().id,
                "user_id", r.me().id, "user_nickname", r.me().nick));
        R.put("ze_go/access_token", r -> m("token", "zego-" + r.me().id));
        R.put("system/config", r -> m("dev", true, "isDev", true, "init_domain_name", "127.0.0.1"));
        R.put("live_user/get_cos_config", r -> m("region", "local", "bucket", "jk"));
        R.put("live_user/getTempCredentials", r -> m("tmpSecretId", "stub", "tmpSecretKey", "stub", "sessionToken", "stub",
                "startTime", now(), "expiredTime", now() + 1800));
        R.put("live_user/getBeforeUrl", r -> m("url", r.base + "files/" + key(r.s("file_name", ""))));
        R.put("live_login/agreement", r -> {
            String t = r.s("title", "用户协议");
            return m("title", t, "content", "<h3>" + t + "</h3><p>本协议为测试环境的示例文本。使用本应用即表示您同意遵守相关规定。</p>");
        });
        R.put("upload", r -> {
            String key = key(r.s("key", ""));
            if (key.isEmpty()) throw new Fail("400", "缺少key");
            State.files.put(key, body(r));
            return m("url", r.base + "files/" + key);
        });

        // ---- IM transport ----
        R.put("im/login", r -> {
            U u = users.get(r.s("identifier", ""));
            if (u == null || u.sig == null || !u.sig.equals(r.s("user_sig"))) throw new Fail("70001", "user_sig 无效");
            imQueues.computeIfAbsent(u.id, k -> new ArrayList<>());
            return null;
        });
        R.put("im/logout", r -> {
            String id = r.s("identifier", "");
            for (Set<String> g : groups.values()) g.remove(id);
            imQueues.remove(id);
            return null;
        });
        R.put("im/join_group", r -> {
            imUser(r);
            groups.computeIfAbsent(r.s("group_id", ""), k -> new LinkedHashSet<>()).add(r.s("identifier"));
            return null;
        });
        R.put("im/send", r -> {
            String me = imUser(r), peer = r.s("peer", ""), text = r.s("text", "");
            if ("Group".equals(r.s("conversation_type"))) {
                for (String id : members(peer)) if (!id.equals(me)) queue(id, "Group", peer, me, text);
            } else queue(peer, "C2C", me, me, text);
            return null;
        });
        R.put("im/poll", r -> {
            List<Map<String, Object>> q = imQueues.get(imUser(r));
            List<Map<String, Object>> out = new ArrayList<>(q);
            q.clear();
            return out;
        });
    }

    static String imUser(Req r) {
        String id = r.s("identifier", "");
        if (!imQueues.containsKey(id)) throw new Fail("70002", "IM 未登录");
        return id;
    }

    static String key(String k) { return k.replaceAll("^/+", ""); }

    /** The uploaded bytes: the first part of a multipart body, or the raw body. */
    static byte[] body(Req r) {
        byte[] b = r.body;
        String s = new String(b, StandardCharsets.ISO_8859_1);
        if (!s.startsWith("--")) return b;
        String boundary = s.substring(0, s.indexOf("\r\n"));
        int start = s.indexOf("\r\n\r\n") + 4, end = s.indexOf("\r\n" + boundary, start);
        return Arrays.copyOfRange(b, start, end < 0 ? b.length : end);
    }

    static Object file(Req r) {
        String key = key(r.path.substring("files/".length()));
        byte[] b = State.files.get(key);
        if (b == null) throw new Fail(404, "404", "no such file");
        String ext = key.substring(key.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.matches("jpe?g") ? "image/jpeg" : ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif"
                : ext.equals("mp4") ? "video/mp4" : "application/octet-stream";
        return new Raw(b, type);
    }

    /** WeChat (wx/...) and Weibo (weibo/...) sign-in answers, in those services' own shapes. */
    static Object signIn(Req r) {
        String p = r.path, json = "application/json; charset=utf-8";
        if (p.equals("wx/oauth2/access_token")) {
            // Any non-empty code is accepted, as many times as it is sent, and every token and id
            // is built from it; appid and secret are never read or checked, unlike WeChat, which
            // validates them and lets a code be used only once.
            String code = r.s("code", "");
            if (code.isEmpty()) return new Raw(m("errcode", 40029, "errmsg", "invalid code"), json);
            return new Raw(m("access_token", "wxat_" + code, "expires_in", 7200, "refresh_token", "wxrt_" + code,
                    "openid", "wxopenid_" + code, "scope", "snsapi_userinfo", "unionid", "wxunion_" + code), json);
        }
        if (p.equals("wx/userinfo")) {
            String id = r.s("openid", "");
            return new Raw(m("openid", id, "nickname", "微信用户" + id.substring(Math.max(0, id.length() - 4)), "sex", 1,
                    "headimgurl", "http://127.0.0.1/img/wx.png", "unionid", id.replace("openid", "union")), json);
        }
        if (p.equals("weibo/2/users/show.json")) {
            String uid = r.s("uid", "");
            return new Raw(m("id", uid, "idstr", uid, "screen_name", "微博用户" + uid, "name", "微博用户" + uid,
                    "nickName", "微博用户" + uid, "profile_image_url", "http://127.0.0.1/img/wb.png"), json);
        }
        throw new Fail(404, "404", "no such endpoint: " + p);
    }
}
