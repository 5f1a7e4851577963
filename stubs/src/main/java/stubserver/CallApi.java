package stubserver;

import stubserver.State.Call;
import stubserver.State.U;
import stubserver.StubServer.Fail;
import stubserver.StubServer.H;

import java.util.*;

import static stubserver.State.*;
import static stubserver.StubServer.*;

/** Stand-in backend for the app's API (not the real server): one-to-one video calls, billed per started minute. */
final class CallApi {

    static void reg(Map<String, H> R) {
        R.put("camera/apply", r -> {
            U me = r.me(), o = u(r.s("to_user_id"));
            if (o == me) throw new Fail("400", "不能呼叫自己");
            if (o.blacks.contains(me.id)) throw new Fail("400", "对方已将你拉黑");
            if (busy(me.id) != null || busy(o.id) != null) throw new Fail("40007", "对方正忙");
            if ("N".equals(o.camStatus)) throw new Fail("400", "对方暂未开启视频接听");
            if (me.coin < o.anchorCoin) throw new Fail("40003", "金币不足，请充值");
            Call c = new Call(); c.id = next(); c.from = me.id; c.to = o.id; c.room = "9" + c.id;
            calls.put(c.id, c);
            Map<String, Object> d = m("camera_id", Long.parseLong(c.id), "room_id", c.room, "timeout", 30,
                    "from_account", acc(me), "to_account", acc(o));
            toUser(o.id, "apply_camera", "视频通话邀请", d);
            toUser(me.id, "apply_camera", "视频通话邀请", d);
            return d;
        });
        R.put("camera/receive", r -> {
            Call c = call(r.s("camera_id"), "apply");
            if (!c.to.equals(r.me().id)) throw new Fail("40000", "没有权限");
            c.status = "receive";
            RoomApi.leave(u(c.from)); RoomApi.leave(u(c.to));
            Map<String, Object> d = m("room_id", c.room, "camera_id", Long.parseLong(c.id), "heartbeat", 60,
                    "from_account", acc(u(c.from)), "to_account", acc(u(c.to)));
            toUser(c.from, "receive_camera", "对方已接听", d);
            toUser(c.to, "receive_camera", "已接听", d);
            return m("room_id", c.room, "camera_id", c.id);
        });
        R.put("camera/refuse", r -> { Call c = call(r.s("camera_id"), "apply"); end(c, "refuse"); toUser(c.from, "refuse_camera", "对方拒绝了通话", m("camera_id", c.id)); return null; });
        R.put("camera/cancel", r -> { Call c = call(r.s("camera_id"), "apply"); end(c, "cancel"); toUser(c.to, "cancel_camera", "对方取消了通话", m("camera_id", c.id)); return null; });
        R.put("camera/timeout", r -> {
            Call c = call(r.s("camera_id"), "apply"); end(c, "timeout");
            String other = c.from.equals(r.me().id) ? c.to : c.from;
            toUser(other, "cancel_camera", "通话超时", m("camera_id", c.id));
            return null;
        });
        R.put("camera/enter", r -> {
            U me = r.me(); Call c = byRoom(r.s("room_id"));
            if (!c.status.equals("receive") && !c.status.equals("enter")) throw new Fail("400", "通话已结束");
            c.status = "enter";
            if (c.start == 0) c.start = now();
            U payer = u(c.from), earner = u(c.to);
            Map<String, Object> uc = m("coin", String.valueOf(payer.coin)), ac = m("anchor_coin", String.valueOf(earner.anchorCoin), "is_show_coin", 1);
            toUser(me.id, "enter_camera", "", m("from_account", acc(payer), "to_account", acc(earner), "roomId", c.room,
                    "room_id", c.room, "camera_id", Long.parseLong(c.id), "user_config", uc, "author_config", ac));
            return m("room_id", c.room, "camera_id", c.id, "user_config", uc, "author_config", m("anchor_coin", String.valueOf(earner.anchorCoin), "is_show_coin", "1"));
        });
        R.put("camera/heartbeat", r -> {
            Call c = byRoom(r.s("room_id"));
            if (c.status.equals("enter") && !bill(c)) finish(c);
            else if (c.status.equals("enter") && u(c.from).coin < u(c.to).anchorCoin)
                toUser(c.from, "surplus_camera", "金币即将不足一分钟，请及时充值", m("camera_id", c.id));
            return null;
        });
        R.put("camera/finish", r -> {
            Call c = calls.get(r.s("camera_id", ""));
            if (c == null) c = byRoom(r.s("camera_id"));
            if (!c.status.equals("finish")) finish(c);
            return null;
        });
        R.put("camera/index", r -> {
            U me = r.me(); List<Object> l = new ArrayList<>();
            List<Call> all = new ArrayList<>(calls.values()); Collections.reverse(all);
            for (Call c : all) {
                if (c.hidden.contains(me.id) || !(c.from.equals(me.id) || c.to.equals(me.id))) continue;
                U o = users.get(c.from.equals(me.id) ? c.to : c.from);
                if (o == null) continue;
                l.add(m("id", Long.parseLong(c.id), "user_id", o.id, "to_user_id", o.id, "status", c.status,
                        "callsec", sec(c), "update_time", c.time, "create_time", c.time, "is_caller", c.from.equals(me.id) ? 1 : 0,
                        "userInfo", m("user_id", o.id, "user_nickname", o.nick, "user_avatar", o.avatar)));
            }
            return page(l, r);
        });
        R.put("camera/del_call", r -> {
            String id = r.s("id", "");
            for (Call c : calls.values()) if (id.isEmpty() || c.id.equals(id)) c.hidden.add(r.me().id);
            return null;
        });
        R.put("camera/config", r -> m("anchor_coin", r.me().anchorCoin, "anchor_min_coin", 10, "anchor_max_coin", 200,
                "enter_room_id", r.me().room, "status", r.me().camStatus));
        R.put("camera/save_config", r -> {
            U me = r.me();
            if (r.s("status") != null) me.camStatus = r.s("status");
            if (r.s("coin") != null) {
                int c = r.i("coin", me.anchorCoin);
                if (c < 10 || c > 200) throw new Fail("400", "价格超出范围");
                me.anchorCoin = c;
            }
            return null;
        });
        R.put("live_user/heartbeat", r -> m("user_enter_room_id", r.me().room, "combo", r.me().charged ? List.of() : firstCharge));
    }

    static Call call(String id, String status) {
        Call c = id == null ? null : calls.get(id.trim());
        if (c == null) throw new Fail("400", "通话不存在");
        if (!c.status.equals(status)) throw new Fail("400", "通话状态已改变");
        return c;
    }

    static Call byRoom(String room) {
        for (Call c : calls.values()) if (c.room.equals(room) || c.id.equals(room)) return c;
        throw new Fail("400", "通话不存在");
    }

    static long sec(Call c) { return c.start == 0 ? 0 : (c.status.equals("enter") ? now() : c.time) - c.start; }

    /** Charges each started minute: the caller's coins go to the callee as diamonds. False when the caller runs out. */
    static boolean bill(Call c) {
        U payer = u(c.from), earner = u(c.to);
        long minutes = (now() - c.start) / 60 + 1;
        while (c.charged < minutes) {
            if (payer.coin < earner.anchorCoin) return false;
            payer.coin -= earner.anchorCoin; payer.consume += earner.anchorCoin; earner.liveDot += earner.anchorCoin;
            c.coin += earner.anchorCoin; c.charged++;
            record(payer, "coin", "视频通话", -earner.anchorCoin, earner);
            record(earner, "dot", "视频通话收益", earner.anchorCoin, payer);
        }
        return true;
    }

    static void end(Call c, String status) {
        c.status = status; c.time = now();
        Map<String, Object> extra = m("status", status, "callsec", sec(c));
        log(c, extra);
    }

    private static void log(Call c, Map<String, Object> extra) {
        State.Msg x = new State.Msg(); x.id = next(); x.from = c.from; x.to = c.to; x.type = "video"; x.content = "[视频通话]"; x.extra = extra;
        msgs.add(x);
    }

    static void finish(Call c) {
        if (c.start > 0 && c.status.equals("enter")) bill(c);
        long s = sec(c);
        c.status = "finish"; c.time = now();
        if (c.start > 0) c.time = c.start + s;
        U payer = u(c.from), earner = u(c.to);
        Map<String, Object> d = m("camera_id", c.id, "callsec", String.valueOf(s),
                "anchorInfo", m("user_id", earner.id, "user_avatar", earner.avatar, "user_nickname", earner.nick,
                        "follower_status", payer.follows.contains(earner.id) ? 1 : 0, "gift_dot", c.gift, "total_live_dot", c.coin),
                "userInfo", m("user_id", payer.id, "user_avatar", payer.avatar, "user_nickname", payer.nick,
                        "follower_status", earner.follows.contains(payer.id) ? 1 : 0, "gift_coin", c.gift, "total_coin", c.coin));
        toUser(c.from, "finish_camera", "通话已结束", d);
        toUser(c.to, "finish_camera", "通话已结束", d);
        log(c, m("status", "finish", "callsec", s));
    }
}
