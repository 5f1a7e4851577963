/*
 * Keeps rooms, seats, mics, gifts and egg draws in shared in-memory state and broadcasts each
 * change to the room's group with toGroup. Entering a different room first runs leave, and leave,
 * kick and close_room set the user's room back to "0". Seat 0 is never taken through up_seat or
 * lock_seat, since both need a number of 1 or more. Coins for gifts and hammers go through pay,
 * which throws before anything changes when the balance is too low.
 */
package stubserver;

import stubserver.State.Room;
import stubserver.State.U;
import stubserver.StubServer.Fail;
import stubserver.StubServer.H;
import stubserver.StubServer.Req;

import java.util.*;
import java.util.stream.Collectors;

import static stubserver.State.*;
import static stubserver.StubServer.*;

/** Stand-in backend for the app's API (not the real server): rooms, seats, gifts and the egg game. */
final class RoomApi {
    static final int EGG_COIN = 20;

    static void reg(Map<String, H> R) {
        R.put("index/slide_show", r -> list(banners));
        R.put("index/room_list", r -> page(rooms.values().stream().filter(x -> x.open).map(RoomApi::homeRoom).collect(Collectors.toList()), r));
        R.put("live_room/check_open_room", r -> {
            U me = r.me(); Room x = mine(me);
            return m("room_id", x == null ? "0" : x.id, "room_open_flg", x == null ? "N" : "Y",
                    "room_type", x == null ? "" : x.type, "room_category", x == null ? "" : x.category, "power", me.anchor ? "1|2|3" : "3");
        });
        R.put("live_room/create_room", r -> {
            U me = r.me(); Room x = mine(me);
            if (x == null) { x = new Room(); x.id = next(); x.owner = me.id; rooms.put(x.id, x); }
            x.name = r.s("room_name", me.nick + "的房间"); x.cover = r.s("room_cover", me.avatar);
            x.category = r.s("room_category", "audio"); x.type = r.s("room_type", "multi");
            x.notice = r.s("room_notice_word", ""); x.bg = r.s("room_background", backgrounds.get(0));
            x.pwd = r.s("room_auth_key", ""); x.open = true; x.host = me.id; x.start = now(); x.newFans = 0; x.giftCoin = 0;
            return m("room_id", x.id);
        });
        R.put("live_room/room_background", r -> m("background", backgrounds, "list", backgrounds));
        R.put("live_room/share_background", r -> m("avatar", r.me().avatar, "background",
                List.of(r.base + "files/share/bg1.png", r.base + "files/share/bg2.png")));
        R.put("live_room/enter_room", r -> {
            U me = r.me(); Room x = room(r.s("room_id"));
            boolean own = x.owner.equals(me.id);
            if (!x.open && !own) throw new Fail("400", "直播间已关闭");
            if (x.blacks.contains(me.id) || x.kicked.getOrDefault(me.id, 0L) > now()) throw new Fail("400", "你已被移出该房间");
            if (!x.pwd.isEmpty() && !own && !x.admins.contains(me.id) && !x.pwd.equals(r.s("room_auth_key")))
                throw new Fail("40001", r.s("room_auth_key") == null ? "该房间已加密，请输入密码" : "密码错误");
            if (!x.id.equals(me.room)) leave(me);
            if (own && !x.open) { x.open = true; x.start = now(); }
            x.members.add(me.id); x.everyone.add(me.id); me.room = x.id;
            toGroup(x.id, "join", "进入了房间", m("from_account", acc(me)));
            online(x);
            return enter(x, me);
        });
        R.put("live_room/leave_room", r -> { leave(r.me()); return null; });
        R.put("live_room/send_msg", r -> {
            U me = r.me(); Room x = room(r.s("room_id"));
            if (x.muted.contains(me.id)) throw new Fail("400", "你已被禁言");
            toGroup(x.id, "send_room_chat", r.s("msg", ""), m("from_account", acc(me)));
            return null;
        });
        R.put("live_room/on_line_user", r -> {
            Room x = room(r.s("room_id"));
            return page(x.members.stream().map(State::u).map(o -> m("user_status", status(o), "user_id", o.id,
                    "user_nickname", o.nick, "user_number", o.number, "level", o.level, "user_gender", o.gender,
                    "identity", identity(x, o.id), "microphone_status", x.micOn.contains(o.id) ? 1 : 0,
                    "seat_status", seat(x, o.id) > 0 || x.mics.contains(o.id) ? 1 : 0, "user_avatar", o.avatar)).collect(Collectors.toList()), r);
        });
        R.put("live_room/contribute", r -> {
            Room x = room(r.s("room_id"));
            return list(x.contrib.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).map(e -> {
                U o = users.get(e.getKey());
                return m("user_id", e.getKey(), "user_nickname", o == null ? "" : o.nick, "user_avatar", o == null ? "" : o.avatar,
                        "level", o == null ? 1 : o.level, "value", String.valueOf(e.getValue()));
            }).collect(Collectors.toList()));
        });
        R.put("live_room/user_card", r -> {
            U me = r.me(), o = u(r.s("user_id")); Room x = rooms.get(r.s("room_id", ""));
            return m("user", m("user_id", o.id, "user_avatar", o.avatar, "user_nickname", o.nick, "user_number", o.number,
                            "level", String.valueOf(o.level), "user_intro", o.intro, "attention", String.valueOf(o.follows.size()),
                            "fans", String.valueOf(fans(o)), "consume", String.valueOf(o.consume), "user_gender", o.gender,
                            "identity", x == null ? "user" : identity(x, o.id)),
                    "self_user", m("is_self", me == o ? 1 : 0, "identity", x == null ? "user" : identity(x, me.id)),
                    "status", m("forbidden", x != null && x.muted.contains(o.id) ? 1 : 0,
                            "microphone", x != null && x.micOn.contains(o.id) ? 1 : 0,
                            "admin", x != null && x.admins.contains(o.id) ? 1 : 0, "black", me.blacks.contains(o.id) ? 1 : 0,
                            "attention", me.follows.contains(o.id) ? 1 : 0));
        });
        R.put("live_room/room_detail", r -> m("room", detail(room(r.s("room_id")))));
        R.put("live_room/room_detail_list", r -> {
            Room x = room(r.s("room_id")); String v = r.s("value", "");
            Set<String> ids = new LinkedHashSet<>("black".equals(r.s("type")) ? both(x) : x.admins);
            ids.addAll(x.members); // those in the room can be added
            return page(ids.stream().map(State::u).filter(o -> o.nick.contains(v) || o.number.equals(v))
                    .map(o -> UserApi.searchUser(r.me(), o)).collect(Collectors.toList()), r);
        });
        R.put("live_room/room_admin_list", r -> page(room(r.s("room_id")).admins.stream().map(State::u)
                .map(o -> UserApi.searchUser(r.me(), o)).collect(Collectors.toList()), r));
        R.put("live_room/room_black_list", r -> page(both(room(r.s("room_id"))).stream().map(State::u)
                .map(o -> UserApi.searchUser(r.me(), o)).collect(Collectors.toList()), r));
        R.put("live_room/operate_room_admin", r -> {
            Room x = manage(r, true); U o = u(r.s("user_id")); boolean add = add(r.s("type"));
            if (add) x.admins.add(o.id); else x.admins.remove(o.id);
            toGroup(x.id, add ? "room_admin" : "cancel_room_admin", add ? "被设为管理员" : "被取消管理员", m("to_account", acc(o), "from_account", acc(r.me())));
            return null;
        });
        R.put("live_room/operate_room_banned_msg", r -> {
            Room x = manage(r, false); U o = u(r.s("user_id")); boolean add = add(r.s("type"));
            if (add) x.muted.add(o.id); else x.muted.remove(o.id);
            toGroup(x.id, add ? "prohibit_talk" : "cancel_prohibit_talk", add ? "已被禁言" : "已被解除禁言", m("to_account", acc(o), "from_account", acc(r.me())));
            return null;
        });
        R.put("live_room/operate_room_black", r -> {
            Room x = manage(r, false); U o = u(r.s("user_id"));
            if (add(r.s("type"))) { x.blacks.add(o.id); if (x.members.contains(o.id)) kick(x, r.me(), o, "被拉黑并移出房间"); }
            else x.blacks.remove(o.id);
            return null;
        });
        R.put("live_room/kick", r -> {
            Room x = manage(r, false); U o = u(r.s("user_id"));
            if (x.owner.equals(o.id)) throw new Fail("400", "不能踢出房主");
            x.kicked.put(o.id, now() + 300);
            kick(x, r.me(), o, "被踢出房间");
            return null;
        });
        R.put("live_room/set_room", r -> {
            U me = r.me(); Room x = r.s("room_id") != null ? room(r.s("room_id")) : rooms.get(me.room) != null ? rooms.get(me.room) : mine(me);
            if (x == null || !(x.owner.equals(me.id) || x.admins.contains(me.id))) throw new Fail("40000", "没有权限");
            x.name = r.s("room_name", x.name); x.bg = r.s("room_background", x.bg); x.welcome = r.s("room_welcome_word", x.welcome);
            x.notice = r.s("room_notice_word", x.notice);
            if (r.s("is_open_sweet") != null) x.sweet = r.s("is_open_sweet").matches("on|1|Y|true") ? 1 : 0;
            if ("N".equals(r.s("room_auth_flg"))) x.pwd = "";
            else if (r.s("room_auth_key") != null) x.pwd = r.s("room_auth_key");
            return null;
        });
        R.put("live_room/close_room", r -> {
            U me = r.me(); Room x = room(r.s("room_id"));
            if (!x.owner.equals(me.id)) throw new Fail("40000", "没有权限");
            long secs = now() - x.start; int count = x.everyone.size();
            toGroup(x.id, "close_room", "直播间已关闭", m("room_id", x.id));
            for (String id : new ArrayList<>(x.members)) { U o = users.get(id); if (o != null) o.room = "0"; }
            x.members.clear(); x.micOn.clear(); x.mics.clear(); Arrays.fill(x.seats, null); x.host = ""; x.open = false;
            Map<String, Object> res = m("user", m("user_avatar", me.avatar, "user_nickname", me.nick),
                    "live", m("time", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60),
                            "room_online_count", count, "new_fans", x.newFans, "gift_coin", x.giftCoin));
            x.everyone.clear();
            return res;
        });

        // ---- seats and mics ----
        R.put("live_room/room_microphone", r -> m("microphone", mics(room(r.s("room_id")))));
        R.put("live_room/up_seat", r -> {
            U me = r.me(); Room x = room(r.s("room_id")); int n = r.i("seat_num", -1);
            if (n < 1 || n >= x.seats.length) throw new Fail("400", "麦位不存在");
            if (x.lock[n]) throw new Fail("400", "该麦位已锁");
            if (x.seats[n] != null && !x.seats[n].equals(me.id)) throw new Fail("400", "该麦位已有人");
            int old = seat(x, me.id); if (old >= 0) x.seats[old] = null;
            x.seats[n] = me.id; x.micOn.add(me.id);
            Map<String, Object> a = acc(me); a.put("seat_sum", String.valueOf(n));
            toGroup(x.id, "up_seat", "上麦了", m("from_account", a, "seat_num", n));
            micChange(x);
            return null;
        });
        R.put("live_room/down_seat", r -> {
            Room x = room(r.s("room_id")); int n = r.i("seat_num", -1);
            String uid = n >= 0 && n < x.seats.length ? x.seats[n] : null;
            if (uid == null) { int s = seat(x, r.me().id); if (s >= 0) { n = s; uid = r.me().id; } }
            if (uid == null) throw new Fail("400", "麦位上没有人");
            x.seats[n] = null; x.micOn.remove(uid);
            Map<String, Object> a = acc(u(uid)); a.put("seat_sum", String.valueOf(n));
            toGroup(x.id, "down_seat", "下麦了", m("from_account", a, "seat_num", n));
            micChange(x);
            return null;
        });
        R.put("live_room/up_host_seat", r -> {
            U me = r.me(); Room x = room(r.s("room_id"));
            if (!x.host.isEmpty() && !x.host.equals(me.id)) throw new Fail("400", "主持位已有人");
            x.host = me.id; x.micOn.add(me.id);
            toGroup(x.id, "up_seat_host", "上了主持位", m("from_account", acc(me)));
            return null;
        });
        R.put("live_room/down_host_seat", r -> {
            Room x = room(r.s("room_id"));
            if (x.host.isEmpty()) return null;
            U h = u(x.host);
            if (!h.id.equals(r.me().id)) manage(r, false);
            x.host = ""; x.micOn.remove(h.id);
            toGroup(x.id, "down_seat_host", "下了主持位", m("from_account", acc(h)));
            return null;
        });
        R.put("live_room/lock_seat", r -> {
            Room x = manage(r, false); int n = r.i("seat", -1);
            if (n < 1 || n >= x.seats.length) throw new Fail("400", "麦位不存在");
            boolean lock = r.s("action", "add").matches("add|lock|1");
            x.lock[n] = lock;
            if (lock && x.seats[n] != null) { x.micOn.remove(x.seats[n]); x.seats[n] = null; micChange(x); }
            toGroup(x.id, "lock_seat", lock ? "锁麦" : "解锁", m("seat", n, "lock", lock));
            return null;
        });
        R.put("live_room/countDown", r -> {
            Room x = room(r.s("room_id")); int n = r.i("seat", 0);
            if (r.s("action", "add").startsWith("add")) {
                x.count[Math.max(1, Math.min(8, n))] = r.i("time", 60);
                toGroup(x.id, "countdown", "倒计时", m("seat", n, "time", r.s("time", "60")));
            } else {
                x.count[Math.max(1, Math.min(8, n))] = 0;
                toGroup(x.id, "cancel_countdown", "取消倒计时", m("seat", n));
            }
            return null;
        });
        R.put("live_room/clearSweet", r -> {
            Room x = manage(r, false); String uid = r.s("user_id");
            if (uid == null) x.recv.clear(); else x.recv.put(uid, 0L);
            toGroup(x.id, "clear_sweet", "心动值已清空", m("to_account", uid == null ? null : acc(u(uid))));
            return null;
        });
        R.put("live_room/apply_microphone", r -> {
            U me = r.me(); Room x = room(r.s("room_id"));
            toGroup(x.id, "apply_microphone", me.nick + " 申请连麦", m("from_account", acc(me)));
            return null;
        });
        R.put("live_room/admin_microphone", r -> {
            U me = r.me(); Room x = manage(r, false); U o = u(r.s("user_id")); String t = r.s("type", "open");
            boolean open = t.equals("open") || t.equals("mic");
            if (open) { if (!x.mics.contains(o.id)) x.mics.add(o.id); x.micOn.add(o.id); }
            else { x.mics.remove(o.id); x.micOn.remove(o.id); }
            toGroup(x.id, open ? "open_microphone" : "close_microphone", open ? "连麦成功" : "已下麦", m("from_account", acc(o), "to_account", acc(o), "operator", acc(me)));
            micChange(x);
            return null;
        });
        R.put("live_room/user_microphone", r -> {
            U me = r.me(); Room x = room(r.s("room_id")); boolean open = "open".equals(r.s("type"));
            if (open) x.micOn.add(me.id); else x.micOn.remove(me.id);
            if ("md_close".equals(r.s("type"))) { x.mics.remove(me.id); int s = seat(x, me.id); if (s >= 0) x.seats[s] = null; }
            toGroup(x.id, open ? "open_microphone" : "close_microphone", open ? "开麦" : "闭麦", m("from_account", acc(me)));
            micChange(x);
            return null;
        });
        R.put("live_room/interaction", r -> {
            if ("GET".equals(r.method)) return m("data", interactions);
            U me = r.me(); Room x = room(r.s("room_id")); String id = r.s("id", "").trim();
            Map<String, Object> it = interactions.stream().filter(i -> String.valueOf(i.get("id")).equals(id)).findFirst()
                    .orElseThrow(() -> new Fail("400", "互动不存在"));
            String value = "rand_row".equals(it.get("rule_type")) ? String.valueOf(1 + RND.nextInt(6)) : (String) it.get("image");
            Map<String, Object> d = m("user_id", me.id, "user_nickname", me.nick, "user_avatar", me.avatar, "id", it.get("id"),
                    "rule_type", it.get("rule_type"), "is_screen", it.get("is_screen"), "name", it.get("name"),
                    "image", it.get("image"), "value", value);
            toGroup(x.id, "start_interaction", "互动", d);
            return d;
        });

        // ---- gifts ----
        R.put("live_room/gift_list", r -> list(gifts));
        R.put("live_room/gift_bag_list", r -> list(UserApi.bag(r.me())));
        R.put("live_room/send_gift", r -> give(r, r.s("gift_id"), ids(r.s("user_id")), false));
        R.put("live_room/batch_send_gift", r -> give(r, r.s("gift_id"), ids(r.s("user_ids")), false));
        R.put("live_room/send_bag_gift", r -> give(r, r.s("bag_id"), ids(r.s("user_id")), true));
        R.put("live_room/batch_send_bag_gift", r -> give(r, r.s("bag_id"), ids(r.s("user_ids")), true));

        // ---- egg ----
        R.put("live_room/egg_detail", r -> m("user", m("egg_config", r.me().eggConfig, "egg_num", r.me().eggNum),
                "egg", egg(r.me())));
        R.put("live_room/set_egg_config", r -> { r.me().eggConfig = r.i("egg_config", 0); return null; });
        R.put("live_room/buy_egg_num", r -> {
            U me = r.me(); int n = r.i("num", 0);
            if (n <= 0) throw new Fail("400", "数量错误");
            pay(me, (long) n * EGG_COIN, "购买锤子", null);
            me.eggNum += n;
            return m("egg_num", me.eggNum);
        });
        R.put("live_room/break_up_egg", r -> {
            U me = r.me(); int n = r.i("num", 1);
            if (n <= 0) throw new Fail("400", "数量错误");
            int fromHammers = Math.min(me.eggNum, n);
            if (fromHammers < n) pay(me, (long) (n - fromHammers) * EGG_COIN, "砸蛋", null);
            me.eggNum -= fromHammers;
            int total = eggPool.stream().mapToInt(p -> (Integer) p.get("weight")).sum();
            Map<String, Integer> won = new LinkedHashMap<>();
            for (int i = 0; i < n; i++) {
                int pick = RND.nextInt(total);
                for (Map<String, Object> p : eggPool) if ((pick -= (Integer) p.get("weight")) < 0) { won.merge((String) p.get("gift_id"), 1, Integer::sum); break; }
            }
            List<Object> out = new ArrayList<>(), rec = new ArrayList<>();
            for (Map.Entry<String, Integer> e : won.entrySet()) {
                Map<String, Object> g = gift(e.getKey());
                me.bag.merge(e.getKey(), e.getValue(), Integer::sum);
                out.add(m("gift_id", g.get("id"), "gift_name", g.get("name"), "gift_coin", g.get("coin"), "gift_num", e.getValue(),
                        "gift_logo", g.get("logo"), "egg_award_type", "gift"));
                rec.add(m("gift_logo", g.get("logo"), "gift_name", g.get("name"), "gift_coin", g.get("coin"), "gift_num", e.getValue()));
                record(me, "bag", "砸蛋获得" + g.get("name"), e.getValue(), null);
                if (Long.parseLong((String) g.get("coin")) >= 520)
                    toGroup("999", "egg", "砸蛋", m("from_account", acc(me), "gift", m("id", g.get("id"), "name", g.get("name"),
                            "logo", g.get("logo"), "num", e.getValue(), "svga", "")));
            }
            me.eggLog.add(0, m("gift", rec, "egg_pond_type", n, "create_time", now()));
            return m("gift", out);
        });
        R.put("live_room/egg_winning_log", r -> page(r.me().eggLog, r));
    }

    static Map<String, Object> egg(U u) { return m("open", 1, "coin", String.valueOf(EGG_COIN), "user_level", 1); }

    static Room mine(U me) {
        for (Room x : rooms.values()) if (x.owner.equals(me.id) && x.open) return x;
        return null;
    }

    static boolean add(String t) { return t == null || t.matches("add|set|1|Y|on|black|open"); }

    static Set<String> both(Room x) { Set<String> s = new LinkedHashSet<>(x.blacks); s.addAll(x.muted); return s; }

    static int seat(Room x, String uid) {
        for (int i = 0; i < x.seats.length; i++) if (uid.equals(x.seats[i])) return i;
        return -1;
    }

    /** The room named in the request, when the caller is its owner (or an admin unless ownerOnly). */
    static Room manage(Req r, boolean ownerOnly) {
        Room x = room(r.s("room_id", r.me().room)); String id = r.me().id;
        if (!x.owner.equals(id) && (ownerOnly || !x.admins.contains(id))) throw new Fail("40000", "没有权限");
        return x;
    }

    static void leave(U me) {
        Room x = rooms.get(me.room);
        me.room = "0";
        if (x == null || !x.members.remove(me.id)) return;
        int s = seat(x, me.id);
        if (s >= 0) x.seats[s] = null;
        if (me.id.equals(x.host)) x.host = "";
        x.mics.remove(me.id); x.micOn.remove(me.id);
        toGroup(x.id, "leave", "离开房间", m("user_id", me.id, "user_nickname", me.nick, "user_avatar", me.avatar,
                "seat_num", Math.max(s, 0), "num", x.members.size(), "to_account", acc(me)));
        online(x);
        if (s >= 0) micChange(x);
    }

    static void kick(Room x, U by, U o, String msg) {
        Map<String, Object> to = acc(o);
        toGroup(x.id, "kick", msg, m("from_account", acc(by), "to_account", to));
        int s = seat(x, o.id);
        if (s >= 0) x.seats[s] = null;
        if (o.id.equals(x.host)) x.host = "";
        x.members.remove(o.id); x.mics.remove(o.id); x.micOn.remove(o.id); o.room = "0";
        online(x);
    }

    static void online(Room x) { toGroup(x.id, "on_line", "", m("num", x.members.size())); }

    static List<Object> mics(Room x) {
        List<Object> l = new ArrayList<>();
        for (String id : x.mics) { U o = users.get(id); if (o != null) l.add(m("user_id", o.id, "user_avatar", o.avatar,
                "user_nickname", o.nick, "user_rich_level", o.level, "microphone_status", x.micOn.contains(id) ? 1 : 0)); }
        return l;
    }

    static void micChange(Room x) { toGroup(x.id, "microphone_change", "", m("microphone", mics(x))); }

    static Map<String, Object> homeRoom(Room x) {
        U o = users.get(x.owner);
        List<String> anchors = new ArrayList<>();
        for (String s : x.seats) if (s != null && users.containsKey(s)) anchors.add(users.get(s).avatar);
        return m("room_auth_flg", x.pwd.isEmpty() ? 0 : 1, "room_id", x.id, "room_name", x.name, "room_cover", x.cover,
                "room_type", x.type, "room_category", x.category, "room_online_count", String.valueOf(x.members.size()),
                "room_robot_count", "0", "room_host_user_id", x.host, "anchor", anchors,
                "microphone", x.mics.stream().map(id -> users.get(id).avatar).collect(Collectors.toList()),
                "room_host_user_avatar", o.avatar, "room_host_user_nickname", o.nick, "room_background", x.bg);
    }

    static Map<String, Object> detail(Room x) {
        return m("room_id", x.id, "room_name", x.name, "room_auth_flg", x.pwd.isEmpty() ? "N" : "Y", "room_auth_key", x.pwd,
                "room_notice_word", x.notice, "room_welcome_word", x.welcome, "room_background", x.bg, "is_open_sweet", x.sweet,
                "user_id", x.owner, "room_cover", x.cover, "room_type", x.type, "room_category", x.category);
    }

    static Object enter(Room x, U me) {
        U owner = u(x.owner), host = x.host.isEmpty() ? null : u(x.host);
        Map<String, Object> d = detail(x);
        d.putAll(m("user_avatar", owner.avatar, "is_attention", me.follows.contains(owner.id) ? 1 : 0,
                "room_online_count", x.members.size(), "room_host_user_id", x.host, "rtmp_url", "",
                "gift_num", String.valueOf(x.recv.getOrDefault(x.host, 0L)), "stream_id", "s" + x.id));
        List<Object> anchor = new ArrayList<>(), list = new ArrayList<>();
        for (int i = 1; i < x.seats.length; i++) {
            list.add(m("seat", i, "countDown", x.count[i], "lock", x.lock[i]));
            U o = x.seats[i] == null ? null : users.get(x.seats[i]);
            if (o != null) anchor.add(m("user_nickname", o.nick, "user_avatar", o.avatar, "user_rich_level", o.level,
                    "gift_num", x.recv.getOrDefault(o.id, 0L), "user_id", Long.parseLong(o.id),
                    "microphone_status", x.micOn.contains(o.id) ? 1 : 0, "seat_num", i));
        }
        return m("identity", identity(x, me.id), "room_detail", d,
                "room_host_user", host == null ? m() : m("user_nickname", host.nick, "user_avatar", host.avatar), // empty seat: no name
                "anchor", anchor, "anchorList", list, "microphone", mics(x),
                "user", m("user_id", Long.parseLong(me.id), "user_nickname", me.nick, "user_avatar", me.avatar, "level", me.level,
                        "user_number", Long.parseLong(me.number), "identity", identity(x, me.id), "num", x.members.size(),
                        "stream_id", Long.parseLong(me.id)),
                "egg", egg(me));
    }

    static List<U> ids(String s) {
        List<U> l = new ArrayList<>();
        if (s != null) for (String id : s.split(",")) if (!id.trim().isEmpty()) l.add(u(id));
        if (l.isEmpty()) throw new Fail("400", "请选择收礼人");
        return l;
    }

    static void pay(U u, long coin, String remark, U other) {
        if (u.coin < coin) throw new Fail("40003", "金币不足，请充值");
        u.coin -= coin; u.consume += coin;
        record(u, "coin", remark, -coin, other);
    }

    /** Gift (or bag gift) to one or more users: coins leave the sender, diamonds reach each receiver. */
    static Object give(Req r, String giftId, List<U> to, boolean fromBag) {
        U me = r.me(); Map<String, Object> g = gift(giftId); int num = Math.max(1, r.i("num", 1));
        long each = Long.parseLong((String) g.get("coin")) * num, cost = each * to.size();
        if (fromBag) {
            int have = me.bag.getOrDefault(giftId, 0);
            if (have < num * to.size()) throw new Fail("400", "背包礼物不足");
            me.bag.put(giftId, have - num * to.size());
            record(me, "bag", "赠送" + g.get("name"), -num * to.size(), to.get(0));
        } else pay(me, cost, "赠送" + g.get("name"), to.get(0));
        Room x = rooms.get(r.s("room_id", ""));
        List<Object> toAcc = new ArrayList<>();
        State.Call call = x == null ? busy(me.id) : null;
        for (U o : to) {
            o.liveDot += each;
            record(o, "dot", "收到" + g.get("name"), each, me);
            o.giftLog.add(0, m("from", me.id, "coin", each, "gift_id", giftId, "create_time", now(), "gift_logo", g.get("logo"),
                    "gift_number", (long) num, "user_avatar", me.avatar, "user_nickname", me.nick));
            if (x != null) { x.recv.merge(o.id, each, Long::sum); }
            else if (call != null && call.from.equals(me.id) && call.to.equals(o.id)) call.gift += each; // the payer's gifts: his spending, her income
            toAcc.add(acc(o));
            if (x == null) UserApi.chat(me, o, "gift", "[礼物]" + g.get("name"), m("gift_id", giftId, "gift_logo", g.get("logo"),
                    "gift_name", g.get("name"), "gift_num", String.valueOf(num)));
        }
        Map<String, Object> gift = m("id", giftId, "name", g.get("name"), "logo", g.get("logo"), "num", num, "coin", g.get("coin"), "svga", g.get("svga"));
        if (x != null) {
            x.giftCoin += cost; x.contrib.merge(me.id, cost, Long::sum);
            toGroup(x.id, "send_gift", "送出了" + g.get("name"), m("from_account", acc(me), "to_account", toAcc, "gift", gift,
                    "room", m("gift_num", x.recv.getOrDefault(x.host, 0L))));
        }
        if (cost >= 1000) toGroup("999", "send_gift", "送出了" + g.get("name"), m("from_account", acc(me), "to_account", toAcc, "gift", gift));
        return m("value", String.valueOf(fromBag ? me.bag.get(giftId) : me.coin));
    }
}
