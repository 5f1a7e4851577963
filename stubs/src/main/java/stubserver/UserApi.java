package stubserver;

import stubserver.State.Msg;
import stubserver.State.U;
import stubserver.StubServer.Fail;
import stubserver.StubServer.H;
import stubserver.StubServer.Req;

import java.util.*;
import java.util.stream.Collectors;

import static stubserver.State.*;
import static stubserver.StubServer.*;

/** Stand-in backend for the app's API (not the real server): sign-in, users, relations, messages, wallet. */
final class UserApi {

    static void reg(Map<String, H> R) {
        // ---- sign-in ----
        R.put("live_login/send_msg", UserApi::sms);
        R.put("live_user/send_sms", UserApi::sms);
        R.put("live_login/login", r -> {
            String phone = r.s("phone", ""), code = r.s("value", "");
            if (!phone.matches("1\\d{10}")) throw new Fail("400", "手机号格式不正确");
            checkCode(phone, code);
            String id = byPhone.get(phone);
            U u = id != null ? users.get(id) : State.user(phone);
            if (id == null) invited(u, r.s("invite_code"));
            return loginData(u);
        });
        R.put("live_login/auto_login", r -> {
            String type = r.s("type", "phone"), value = r.s("value", "");
            if (value.isEmpty()) throw new Fail("400", "登录失败");
            // Any non-empty value signs in, or creates an account under the key type:value.
            // Nothing here checks it with WeChat, QQ or any other provider, whereas a backend that
            // really offers those sign-ins would have to check it with them.
            String key = type + ":" + value, id = byPhone.get(key);
            U u;
            if (id != null) u = users.get(id);
            else {
                u = State.user(key); u.phone = "";
                u.nick = r.s("user_nickname", u.nick); u.avatar = r.s("user_avatar", u.avatar);
                if (type.contains("wx")) u.wx = value; else if (type.contains("qq")) u.qq = value;
                invited(u, r.s("invite_code"));
            }
            return loginData(u);
        });
        R.put("live_user/logout", r -> { tokens.values().removeIf(r.me().id::equals); return null; });
        R.put("live_login/cancel_account", r -> {
            U u = r.me();
            tokens.values().removeIf(u.id::equals); users.remove(u.id); byPhone.values().removeIf(u.id::equals);
            return null;
        });
        R.put("live_login/bind_verify", r -> { checkCode(r.s("phone"), r.s("value")); bindPhone(r.me(), r.s("phone")); return null; });
        R.put("live_user/sms_verify", r -> {
            checkCode(r.s("phone"), r.s("value"));
            if (!r.s("phone", "").equals(r.me().phone)) bindPhone(r.me(), r.s("phone"));
            return null;
        });
        R.put("live_user/bind_account", r -> {
            U u = r.me(); String v = r.s("value", "");
            if ("phone".equals(r.s("type"))) { bindPhone(u, v); return null; }
            if ("qq".equals(r.s("type"))) u.qq = v; else u.wx = v;
            byPhone.put(r.s("type") + ":" + v, u.id); // where auto_login looks a sign-in up
            return null;
        });

        // ---- profile ----
        R.put("live_user/get_info", r -> info(r.me(), r));
        R.put("anchor/homepage", r -> personal(r.me(), u(r.s("user_id", r.me().id))));
        R.put("anchor/get_anchor_info", r -> {
            U u = r.me();
            return m("user_avatar", u.avatar, "user_nickname", u.nick, "user_gender", u.gender, "user_birth", u.birth,
                    "user_constellation", u.constellation, "user_city", u.city, "user_province", u.province,
                    "user_intro", u.intro, "user_phone", u.phone, "anchor_label", u.label, "user_height", u.height,
                    "user_weight", u.weight, "images", files(u, "2"), "video", files(u, "1"));
        });
        R.put("anchor/update_anchor_info", r -> {
            U u = r.me();
            u.nick = r.s("user_nickname", u.nick); u.avatar = r.s("user_avatar", u.avatar); u.gender = r.s("user_gender", u.gender);
            u.birth = r.s("user_birth", u.birth); u.constellation = r.s("user_constellation", u.constellation);
            u.city = r.s("user_city", u.city); u.intro = r.s("user_intro", u.intro); u.label = r.s("anchor_label", u.label);
            u.province = r.s("user_province", u.province); u.weight = r.s("user_weight", u.weight); u.height = r.s("user_height", u.height);
            return null;
        });
        R.put("anchor/get_anchor_label", r -> m("label", labels));
        R.put("live_user/add_certify", r -> {
            U u = r.me();
            u.certInfo = m("name", r.s("user_nickname"), "gender", r.s("user_gender"), "birthday", r.s("user_birth"),
                    "constellation", r.s("user_constellation"), "city", r.s("user_city"), "user_city", r.s("user_city"),
                    "user_province", r.s("user_province"), "sign", r.s("user_intro"), "anchor_label", r.s("anchor_label"),
                    "height", r.s("user_height"), "weight", r.s("user_weight"), "phone", r.s("phone"), "card", r.s("card"),
                    "images", r.s("images"), "video", r.s("video"));
            u.cert = "Y"; u.anchor = true;
            if (r.s("user_nickname") != null) u.nick = r.s("user_nickname");
            notice(u, "您的主播认证已通过");
            return null;
        });
        R.put("live_user/get_certify_info", r -> {
            U u = r.me(); // before the first application the form starts from the profile
            Map<String, Object> c = new LinkedHashMap<>(u.certInfo != null ? u.certInfo
                    : m("name", u.nick, "phone", u.phone, "gender", "male".equals(u.gender) ? "男" : "女"));
            c.put("status", r.me().cert);
            return c;
        });
        R.put("live_user/sub_identity", r -> { r.me().realName = r.s("realname"); notice(r.me(), "实名认证已提交"); return null; });
        R.put("live_user/get_identity", r -> m("realname", r.me().realName, "status", r.me().realName == null ? "N" : "Y"));
        R.put("anchor/upload_video_img", r -> {
            String id = next();
            r.me().files.add(m("id", id, "url", r.s("url"), "type", r.s("type", "2"), "status", "Y"));
            return m("id", id);
        });
        R.put("anchor/delete_video_img", r -> { r.me().files.removeIf(f -> f.get("id").equals(r.s("id"))); return null; });
        R.put("anchor/rank_video_img", r -> {
            List<String> order = new ArrayList<>();
            java.util.regex.Matcher mt = java.util.regex.Pattern.compile("\\d+").matcher(r.s("up", ""));
            while (mt.find()) order.add(mt.group());
            r.me().files.sort(Comparator.comparingInt(f -> { int i = order.indexOf(f.get("id")); return i < 0 ? 1 << 20 : i; }));
            return null;
        });

        // ---- relations ----
        R.put("live_user/attention", r -> {
            U me = r.me(), o = u(r.s("user_id"));
            if (!me.follows.add(o.id)) return null;
            Room room = rooms.get(me.room);
            if (room != null && room.owner.equals(o.id)) room.newFans++;
            notice(o, me.nick + " 关注了你");
            return null;
        });
        R.put("live_user/cancel_attention", r -> { r.me().follows.remove(r.s("user_id")); return null; });
        R.put("live_user/operate_user_black", r -> {
            U me = r.me(); String t = r.s("type", "add");
            if (t.matches(".*(white|del|remove|cancel).*") || "0".equals(t) || "2".equals(t)) me.blacks.remove(r.s("user_id"));
            else { U o = u(r.s("user_id")); me.blacks.add(o.id); me.follows.remove(o.id); }
            return null;
        });
        R.put("live_user/black_list", r -> page(r.me().blacks.stream().map(State::u)
                .map(o -> m("user_id", o.id, "user_avatar", o.avatar, "user_nickname", o.nick, "affinity", affinity(r.me(), o)))
                .collect(Collectors.toList()), r));
        R.put("live_user/address_list", r -> {
            U me = r.me(); String t = r.s("type", "friend"), nick = r.s("user_nickname", "");
            int want = t.contains("fans") ? 3 : t.contains("atten") || t.contains("follow") ? 2 : 1;
            List<Object> l = new ArrayList<>();
            for (U o : users.values()) {
                int rel = o == me ? 0 : relation(me, o);
                boolean ok = want == 1 ? rel == 3 : want == 2 ? me.follows.contains(o.id) : o.follows.contains(me.id);
                if (o != me && ok && o.nick.contains(nick))
                    l.add(m("user_id", o.id, "user_avatar", o.avatar, "user_nickname", o.nick, "affinity", affinity(me, o),
                            "user_status", status(o), "status", rel));
            }
            return page(l, r);
        });
        R.put("live_user/user_search", r -> {
            U me = r.me(); String v = r.s("value", "");
            List<Object> l = new ArrayList<>();
            for (U o : users.values())
                if (o != me && (v.isEmpty() || o.nick.contains(v) || o.number.equals(v) || o.id.equals(v))
                        && (r.i("follow", 0) != 1 || me.follows.contains(o.id))) l.add(searchUser(me, o));
            return page(l, r);
        });
        R.put("anchor/anchorList", r -> {
            List<U> l = users.values().stream().filter(o -> o.anchor && (r.s("value") == null || o.nick.contains(r.s("value"))))
                    .collect(Collectors.toList());
            if (r.s("type", "").contains("new")) Collections.reverse(l);
            else l.sort(Comparator.comparingLong((U o) -> -o.liveDot));
            return page(l.stream().map(o -> m("user_id", o.id, "user_avatar", o.avatar, "user_nickname", o.nick,
                    "user_status", status(o), "level", String.valueOf(o.level), "user_intro", o.intro, "user_gender", o.gender,
                    "anchor_label", o.label)).collect(Collectors.toList()), r);
        });
        R.put("anchor/affinity", r -> {
            U u = u(r.s("user_id", r.me().id));
            Map<String, Long> tot = new LinkedHashMap<>();
            for (Map<String, Object> g : u.giftLog) tot.merge((String) g.get("from"), (Long) g.get("coin"), Long::sum);
            return list(tot.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).map(e -> {
                U o = users.get(e.getKey());
                return m("user_id", e.getKey(), "user_nickname", o == null ? "" : o.nick, "user_avatar", o == null ? "" : o.avatar,
                        "level", String.valueOf(o == null ? 1 : o.level), "value", String.valueOf(e.getValue()), "state", "new");
            }).collect(Collectors.toList()));
        });
        R.put("live_user/report", r -> { reports.add(m("from", r.me().id, "user_id", r.s("user_id"), "room_id", r.s("room_id"),
                "type", r.s("type"), "content", r.s("content"))); return null; });
        R.put("live_user/feedback", r -> { reports.add(m("from", r.me().id, "content", r.s("content"), "user_link", r.s("user_link"),
                "images", r.s("images"))); return null; });

        // ---- messages ----
        R.put("live_send_msg/send_msg", r -> { chat(r.me(), u(r.s("user_id")), "word", r.s("content", ""), null); return null; });
        R.put("live_send_msg/anchor_send_msg", r -> { chat(r.me(), u(r.s("user_id")), "word", "你好呀，可以认识一下吗~", null); return null; });
        R.put("live_user/message_list", r -> {
            U me = r.me();
            Map<String, Msg> last = new LinkedHashMap<>();
            for (int i = msgs.size() - 1; i >= 0; i--) {
                Msg x = msgs.get(i);
                String peer = x.from.equals(me.id) ? x.to : x.to.equals(me.id) ? x.from : null;
                if (peer != null && !me.hiddenDialogs.contains(peer) && users.containsKey(peer)) last.putIfAbsent(peer, x);
            }
            List<Object> l = new ArrayList<>();
            for (Map.Entry<String, Msg> e : last.entrySet()) {
                U o = users.get(e.getKey());
                long unread = msgs.stream().filter(x -> x.to.equals(me.id) && x.from.equals(o.id) && !x.read).count();
                l.add(m("id", o.id, "user_id", o.id, "receive_user_id", o.id, "send_user_id", e.getValue().from,
                        "user_avatar", o.avatar, "user_nickname", o.nick, "content", preview(e.getValue()),
                        "last_send_time", e.getValue().time, "unread", unread, "user_status", status(o)));
            }
            Map<String, Object> p = page(l, r);
            Object lastSys = me.notices.isEmpty() ? "" : me.notices.get(0).get("message_content");
            p.put("notificationResponse", m("message_content", lastSys, "unread", me.unreadSys,
                    "create_time", me.notices.isEmpty() ? 0L : me.notices.get(0).get("create_time")));
            return p;
        });
        R.put("live_user/message_detail", r -> {
            U me = r.me(); String peer = r.s("user_id", "");
            List<Object> l = new ArrayList<>();
            for (int i = msgs.size() - 1; i >= 0; i--) {
                Msg x = msgs.get(i);
                if ((x.from.equals(me.id) && x.to.equals(peer)) || (x.to.equals(me.id) && x.from.equals(peer))) {
                    U s = users.get(x.from);
                    l.add(m("id", x.id, "send_user_id", x.from, "content", x.content, "type", x.type, "create_time", x.time,
                            "extra", x.extra, "user_avatar", s == null ? "" : s.avatar, "user_nickname", s == null ? "" : s.nick));
                }
            }
            return page(l, r);
        });
        R.put("live_user/clear_unread", r -> {
            for (Msg x : msgs) if (x.to.equals(r.me().id) && x.from.equals(r.s("user_id"))) x.read = true;
            return null;
        });
        R.put("live_user/clear_system_unread", r -> { r.me().unreadSys = 0; return null; });
        R.put("live_user/system_message_detail", r -> page(r.me().notices, r));
        R.put("live_send_msg/delete_dialog", r -> { r.me().hiddenDialogs.add(r.s("id", "")); return null; });
        R.put("live_user/gift_log", r -> page(r.me().giftLog, r));
        R.put("live_login/send_system_msg", r -> {
            if (r.user != null) notice(r.user, r.s("msg", ""));
            return null;
        });

        // ---- wallet ----
        R.put("live_user/get_burse", r -> m("coin", String.valueOf(r.me().coin), "dot", String.valueOf(dot(r.me())),
                "live_dot", String.valueOf(r.me().liveDot)));
        R.put("live_user/get_coin_dot", r -> m("coin", String.valueOf(r.me().coin), "live_dot", String.valueOf(r.me().liveDot),
                "invite_dot", String.valueOf(r.me().inviteDot)));
        R.put("live_user/recharge_combo", r -> list(combos));
        R.put("live_user/ali_pay", r -> {
            Map<String, Object> c = combo(combos, r.s("id"));
            String order = "JK" + System.currentTimeMillis();
            System.out.println("[stub] alipay order " + order + " for user " + r.me().id + " (unpaid)");
            // The order string is built here with sign=unsigned, and the order is only printed,
            // never stored or marked paid, so no recharge ever reaches the user's coins. Alipay's
            // app payment accepts only an order string signed with the merchant's key, so the
            // Alipay SDK cannot complete a payment with this one.
            return m("order_id", order, "sign", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + java.net.URLEncoder.encode("{\"out_trade_no\":\"" + order + "\",\"total_amount\":\"" + c.get("fee")
                    + "\",\"subject\":\"" + c.get("coin") + "金币\"}", java.nio.charset.StandardCharsets.UTF_8) + "&sign=unsigned");
        });
        R.put("live_user/wx_pay", r -> {
            combo(combos, r.s("id"));
            String order = "JK" + System.currentTimeMillis();
            System.out.println("[stub] wechat order " + order + " for user " + r.me().id + " (unpaid)");
            // As with Alipay, these prepay fields are made up locally, with sign set to
            // "unsigned", instead of coming from WeChat Pay's unified order API. So the WeChat
            // client cannot pay with them, and no coins are ever credited for the order.
            return m("data", m("orderId", order, "appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + order,
                    "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(now()), "sign", "unsigned"));
        });
        R.put("live_user/detail", r -> {
            String t = r.s("type", ""), kind = t.contains("bag") ? "bag" : t.contains("dot") || t.contains("diamond") ? "dot" : "coin";
            return page(r.me().wallet.stream().filter(w -> w.get("kind").equals(kind)).collect(Collectors.toList()), r);
        });
        R.put("live_user/dot_to_coin_combo", r -> m("combo", dotCombos));
        R.put("live_user/dot_to_coin", r -> {
            U u = r.me(); Map<String, Object> c = combo(dotCombos, r.s("id"));
            long d = Long.parseLong((String) c.get("dot")), coin = Long.parseLong((String) c.get("coin"));
            if (dot(u) < d) throw new Fail("400", "钻石不足");
            long fromLive = Math.min(u.liveDot, d); u.liveDot -= fromLive; u.inviteDot -= d - fromLive; u.coin += coin;
            u.exchanges.add(0, m("coin", String.valueOf(coin), "dot", String.valueOf(d), "create_time", now()));
            record(u, "dot", "兑换金币", -d, null); record(u, "coin", "钻石兑换", coin, null);
            return m("coin", String.valueOf(u.coin), "dot", String.valueOf(dot(u)));
        });
        R.put("live_user/dot_to_coin_log", r -> page(r.me().exchanges, r));
        R.put("live_user/invite_dot", r -> m("dot", String.valueOf(dot(r.me())), "invite_dot", String.valueOf(r.me().inviteDot),
                "invite_code", r.me().number, "rule", new String[]{"好友通过你的邀请码注册，你获得10钻石", "好友充值，你获得充值额10%的钻石"}));
        R.put("live_user/invite_dot_detail", r -> page(r.me().invites, r));
        R.put("live_user/get_bag", r -> page(bag(r.me()), r));
    }

    static Object sms(Req r) {
        String phone = r.s("phone", "");
        if (!phone.matches("1\\d{10}")) throw new Fail("400", "手机号格式不正确");
        String code = String.format("%04d", RND.nextInt(10000));
        codes.put(phone, code);
        // The code is only printed to the console and kept in the in-memory codes map, and no text
        // message is sent, so a test reads it from the log or from State.codes; asking again for
        // the same phone replaces the earlier code, and checkCode removes it after one good use.
        System.out.println("[stub] SMS code for " + phone + ": " + code);
        return null;
    }

    static void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) throw new Fail("400", "验证码错误");
        codes.remove(phone);
    }

    static void bindPhone(U u, String phone) {
        if (phone == null || (byPhone.containsKey(phone) && !byPhone.get(phone).equals(u.id))) throw new Fail("400", "该手机号已绑定");
        byPhone.remove(u.phone); u.phone = phone; byPhone.put(phone, u.id);
    }

    static void invited(U u, String code) {
        if (code == null || code.isEmpty()) return;
        for (U o : users.values())
            if (o != u && (o.number.equals(code) || o.id.equals(code))) {
                u.invite = o.id; o.inviteDot += 10;
                o.invites.add(0, m("user_avatar", u.avatar, "user_nickname", u.nick, "create_time", now(),
                        "action_remark", "邀请好友注册", "value", "10"));
                record(o, "dot", "邀请好友注册", 10, u);
                return;
            }
    }

    static Object loginData(U u) {
        return m("token", State.login(u), "user", m("user_id", u.id, "user_number", u.number, "user_nickname", u.nick,
                "user_avatar", u.avatar, "user_phone", u.phone, "is_anchor", u.anchor ? 1 : 0));
    }

    static long dot(U u) { return u.liveDot + u.inviteDot; }

    static Map<String, Object> combo(List<Map<String, Object>> l, String id) {
        for (Map<String, Object> c : l) if (c.get("id").equals(id)) return c;
        throw new Fail("400", "套餐不存在");
    }

    static List<Object> files(U u, String type) {
        return u.files.stream().filter(f -> type.equals(f.get("type")))
                .map(f -> m("id", f.get("id"), "url", f.get("url"), "status", f.get("status"))).collect(Collectors.toList());
    }

    static List<Object> bag(U u) {
        List<Object> l = new ArrayList<>();
        u.bag.forEach((id, n) -> {
            if (n <= 0) return;
            Map<String, Object> g = new LinkedHashMap<>(gift(id));
            g.put("gift_num", String.valueOf(n)); g.put("bag_id", id);
            l.add(g);
        });
        return l;
    }

    static String affinity(U me, U o) {
        long v = 0;
        for (Map<String, Object> g : o.giftLog) if (me.id.equals(g.get("from"))) v += (Long) g.get("coin");
        for (Map<String, Object> g : me.giftLog) if (o.id.equals(g.get("from"))) v += (Long) g.get("coin");
        return String.valueOf(v);
    }

    static Map<String, Object> searchUser(U me, U o) {
        return m("user_id", o.id, "user_avatar", o.avatar, "user_nickname", o.nick, "user_gender", o.gender,
                "user_intro", o.intro, "level", String.valueOf(o.level), "status", relation(me, o), "user_number", o.number,
                "camera_enter_room_id", o.room);
    }

    static Object info(U u, Req r) {
        return m("user_id", u.id, "user_number", u.number, "user_nickname", u.nick, "user_avatar", u.avatar,
                "user_gender", u.gender, "user_birth", u.birth, "user_constellation", u.constellation, "user_city", u.city,
                "user_intro", u.intro, "anchor_label", u.label,
                "images", u.files.stream().filter(f -> "2".equals(f.get("type"))).map(f -> (String) f.get("url")).collect(Collectors.joining("|")),
                "video", u.files.stream().filter(f -> "1".equals(f.get("type"))).map(f -> (String) f.get("url")).collect(Collectors.joining("|")),
                "user_phone", u.phone, "coin", String.valueOf(u.coin), "live_dot", u.liveDot, "invite_dot", u.inviteDot,
                "level", String.valueOf(u.level), "friend", String.valueOf(friends(u)), "fans", String.valueOf(fans(u)),
                "attention", String.valueOf(u.follows.size()), "user_weight", u.weight, "user_height", u.height,
                "share_url", r.base + "files/share?invite=" + u.number, "user_province", u.province,
                "user_certification_flg", u.realName == null ? "N" : "Y", "anchor_certification_flg", u.cert,
                "user_wx_openid", u.wx, "user_qq_openid", u.qq, "share_img", backgrounds,
                "camera", m("anchor_coin", u.anchorCoin, "status", u.camStatus), "is_anchor", u.anchor ? 1 : 0,
                "user_enter_room_id", u.room);
    }

    static Object personal(U me, U u) {
        Room room = rooms.get(u.room);
        Map<String, Long> tot = new LinkedHashMap<>(); Map<String, Map<String, Object>> info = new HashMap<>();
        for (Map<String, Object> g : u.giftLog) {
            tot.merge((String) g.get("gift_id"), ((Number) g.get("gift_number")).longValue(), Long::sum);
            info.put((String) g.get("gift_id"), g);
        }
        List<Object> wall = new ArrayList<>();
        tot.forEach((id, n) -> wall.add(m("gift_name", gift(id).get("name"), "gift_logo", info.get(id).get("gift_logo"), "gift_number", n)));
        Map<String, Long> aff = new LinkedHashMap<>();
        for (Map<String, Object> g : u.giftLog) aff.merge((String) g.get("from"), (Long) g.get("coin"), Long::sum);
        List<Object> affl = new ArrayList<>();
        aff.forEach((id, v) -> { U o = users.get(id); if (o != null) affl.add(m("user_nickname", o.nick, "user_avatar", o.avatar, "value", String.valueOf(v))); });
        return m("camera", m("anchor_coin", u.anchorCoin),
                "detail", m("anchor_certification_flg", u.cert, "user_number", u.number, "user_nickname", u.nick,
                        "user_avatar", u.avatar, "consume", String.valueOf(u.consume), "user_status", status(u),
                        "user_intro", u.intro, "level", String.valueOf(u.level), "user_gender", u.gender,
                        "images", u.files.stream().filter(f -> "2".equals(f.get("type"))).map(f -> f.get("url")).toArray(),
                        "attention", String.valueOf(u.follows.size()), "status", me.follows.contains(u.id) ? 1 : 0,
                        "is_self", me == u ? 1 : 0, "anchor_label", u.label, "user_birth", u.birth,
                        "user_constellation", u.constellation, "user_city", u.city, "fans", String.valueOf(fans(u)),
                        "user_enter_room_id", u.room, "user_id", u.id),
                "below_detail", m("gift_wall", m("total_number", tot.values().stream().mapToLong(x -> x).sum(), "list", wall),
                        "enter_room", room == null ? null : m("room_name", room.name, "room_cover", room.cover, "id", room.id,
                                "room_notice_title", room.notice, "room_user_id", room.owner),
                        "affinity", affl, "anchor_label", u.label.isEmpty() ? List.of() : Arrays.asList(u.label.split("\\|"))));
    }

    /** A one-to-one message: stored for the session lists and pushed to both sides as send_chat. */
    static void chat(U from, U to, String type, String content, Map<String, Object> extra) {
        if (to.blacks.contains(from.id)) throw new Fail("400", "对方已将你拉黑");
        Msg x = new Msg(); x.id = next(); x.from = from.id; x.to = to.id; x.type = type; x.content = content; x.extra = extra;
        msgs.add(x);
        from.hiddenDialogs.remove(to.id); to.hiddenDialogs.remove(from.id);
        Map<String, Object> data = m("type", type, "from_account", acc(from), "to_account", acc(to),
                "extra", extra, "create_time", x.time, "id", x.id);
        toUser(to.id, "send_chat", content, data);
        toUser(from.id, "send_chat", content, data); // the sender's own copy: its chat screen shows what it sent
    }

    static String preview(Msg x) {
        return "word".equals(x.type) ? x.content : "gift".equals(x.type) ? "[礼物]" : "video".equals(x.type) ? "[视频通话]" : x.content;
    }
}
