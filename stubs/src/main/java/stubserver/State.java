package stubserver;

import java.util.*;

import static stubserver.StubServer.m;
import static stubserver.StubServer.now;

/** Stand-in backend for the app's API (not the real server): in-memory state and seed data. */
final class State {
    static final class U {
        String id, number, phone, nick, avatar, gender = "unset", birth = "2000-01-01", constellation = "摩羯座",
                city = "", province = "", intro = "", label = "", height = "165", weight = "50", wx, qq, sig,
                cert = "N", camStatus = "Y", invite = "", realName;
        long coin, liveDot, inviteDot, consume;
        int level = 1, eggNum, eggConfig, anchorCoin = 20, unreadSys;
        boolean anchor, charged;
        String room = "0";
        Map<String, Integer> bag = new LinkedHashMap<>();
        Set<String> follows = new LinkedHashSet<>(), blacks = new LinkedHashSet<>(), hiddenDialogs = new HashSet<>();
        List<Map<String, Object>> files = new ArrayList<>(), wallet = new ArrayList<>(), exchanges = new ArrayList<>(),
                invites = new ArrayList<>(), eggLog = new ArrayList<>(), giftLog = new ArrayList<>(), notices = new ArrayList<>();
        Map<String, Object> certInfo;
    }

    static final class Room {
        String id, owner, name, cover, category, type, notice = "", welcome = "欢迎来到直播间", bg, pwd = "", host = "";
        boolean open = true;
        int sweet = 1, newFans;
        long giftCoin, start = now();
        String[] seats = new String[9];
        boolean[] lock = new boolean[9];
        int[] count = new int[9];
        Set<String> members = new LinkedHashSet<>(), admins = new LinkedHashSet<>(), blacks = new LinkedHashSet<>(),
                muted = new LinkedHashSet<>(), micOn = new LinkedHashSet<>(), everyone = new LinkedHashSet<>();
        List<String> mics = new ArrayList<>();
        Map<String, Long> contrib = new HashMap<>(), recv = new HashMap<>(), kicked = new HashMap<>();
    }

    static final class Call {
        String id, from, to, room, status = "apply";
        long time = now(), start, charged, coin, gift;
        Set<String> hidden = new HashSet<>();
    }

    static final class Msg {
        String id, from, to, type, content; long time = now(); boolean read; Map<String, Object> extra;
    }

    static Map<String, U> users; static Map<String, String> tokens, codes, byPhone;
    static Map<String, Room> rooms; static Map<String, Call> calls; static List<Msg> msgs;
    static Map<String, List<Map<String, Object>>> imQueues; static Map<String, Set<String>> groups;
    static Map<String, byte[]> files; static List<Map<String, Object>> reports;
    static List<Map<String, Object>> gifts, eggPool, combos, dotCombos, banners, interactions, firstCharge;
    static List<String> labels, backgrounds;
    static int seq;
    static final Random RND = new Random();

    static String next() { return String.valueOf(++seq); }

    static void reset() {
        users = new LinkedHashMap<>(); tokens = new HashMap<>(); codes = new HashMap<>(); byPhone = new HashMap<>();
        rooms = new LinkedHashMap<>(); calls = new LinkedHashMap<>(); msgs = new ArrayList<>();
        imQueues = new HashMap<>(); groups = new HashMap<>(); files = new HashMap<>(); reports = new ArrayList<>();
        seq = 100;
        // These image and link URLs use the default HTTP port with the path /img/. This stub
        // server answers only /api/ on the port passed to start, so nothing here serves these
        // pictures.
        String img = "http://127.0.0.1/img/";
        gifts = new ArrayList<>();
        Object[][] g = {{"1", "玫瑰", 1}, {"2", "棒棒糖", 10}, {"3", "爱心", 52}, {"4", "跑车", 520}, {"5", "城堡", 1314}};
        for (Object[] x : g) gifts.add(m("id", x[0], "name", x[1], "coin", String.valueOf(x[2]), "logo", img + "gift" + x[0] + ".png",
                "gift_num", "0", "svga", ""));
        eggPool = new ArrayList<>();
        Object[][] e = {{"1", 60}, {"2", 25}, {"3", 10}, {"4", 4}, {"5", 1}};
        for (Object[] x : e) eggPool.add(m("gift_id", x[0], "weight", x[1]));
        combos = new ArrayList<>();
        Object[][] c = {{"1", "60", "6"}, {"2", "300", "30"}, {"3", "980", "98"}, {"4", "2980", "298"}};
        for (Object[] x : c) combos.add(m("id", x[0], "coin", x[1], "fee", x[2]));
        firstCharge = new ArrayList<>();
        Object[][] fc = {{"6", 0, 10}, {"30", 3, 1}}; // fee, gift, number of it
        for (Object[] x : fc) {
            Map<String, Object> gg = new LinkedHashMap<>(gifts.get((int) x[1])); gg.put("gift_num", String.valueOf(x[2]));
            firstCharge.add(m("fee", x[0], "gifts", List.of(gg)));
        }
        dotCombos = new ArrayList<>();
        Object[][] d = {{"1", "10", "100"}, {"2", "50", "500"}, {"3", "100", "1000"}};
        for (Object[] x : d) dotCombos.add(m("id", x[0], "coin", x[1], "dot", x[2]));
        banners = new ArrayList<>(List.of(m("image", img + "banner1.png", "href", "http://127.0.0.1/", "title", "新人福利"),
                m("image", img + "banner2.png", "href", "http://127.0.0.1/", "title", "砸蛋活动")));
        interactions = new ArrayList<>();
        Object[][] it = {{1, "骰子", "rand_row", "Y"}, {2, "猜拳", "rand_row", "Y"}, {3, "鼓掌", "emoji", "N"}};
        for (Object[] x : it) interactions.add(m("id", x[0], "name", x[1], "image", img + "ia" + x[0] + ".png",
                "rule_type", x[2], "is_screen", x[3]));
        labels = new ArrayList<>(List.of("温柔", "活泼", "御姐", "萌妹", "声控", "游戏"));
        backgrounds = new ArrayList<>(List.of(img + "bg1.png", img + "bg2.png", img + "bg3.png"));
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAoAAAAQCAIAAACgHXkXAAAAE0lEQVR42mM4kTIND2IYlR5e0gCnIBlQXBbeXgAAAABJRU5ErkJggg==");
        files.put("share/bg1.png", png); files.put("share/bg2.png", png); // share poster backgrounds (10x16: the app crops them to 9:16)
        U a = user("13800000001"); a.nick = "小美"; a.gender = "female"; a.anchor = true; a.coin = 5000; a.level = 5; a.label = "温柔|声控"; a.cert = "Y";
        U b = user("13800000002"); b.nick = "阿杰"; b.gender = "male"; b.coin = 100000; b.level = 10;
        U c2 = user("13800000003"); c2.nick = "琪琪"; c2.gender = "female"; c2.anchor = true; c2.coin = 2000; c2.label = "活泼"; c2.cert = "Y";
        a.charged = b.charged = c2.charged = true;
        b.follows.add(a.id); a.follows.add(b.id); b.follows.add(c2.id);
        Room r = new Room(); r.id = next(); r.owner = a.id; r.name = "小美的语音房"; r.cover = a.avatar; r.category = "audio";
        r.type = "multi"; r.bg = backgrounds.get(0); r.notice = "文明聊天"; r.host = "";
        rooms.put(r.id, r);
        groups.put("999", new LinkedHashSet<>());
        U x = user("13800000004"); x.nick = "小新"; x.coin = 30; // low balance: one minute of a call
    }

    static U user(String phone) {
        U u = new U(); u.id = String.valueOf(10000 + ++seq); u.number = "8" + u.id; u.phone = phone;
        u.nick = "用户" + u.id; u.avatar = "http://127.0.0.1/img/avatar" + (seq % 5) + ".png";
        users.put(u.id, u); byPhone.put(phone, u.id);
        return u;
    }

    static String login(U u) { String t = UUID.randomUUID().toString().replace("-", ""); tokens.put(t, u.id); return t; }

    static U u(String id) {
        U u = id == null ? null : users.get(id.trim());
        if (u == null) throw new StubServer.Fail("400", "用户不存在");
        return u;
    }

    static Room room(String id) {
        Room r = id == null ? null : rooms.get(id.trim());
        if (r == null) throw new StubServer.Fail("400", "房间不存在");
        return r;
    }

    static Map<String, Object> gift(String id) {
        for (Map<String, Object> g : gifts) if (g.get("id").equals(id)) return g;
        throw new StubServer.Fail("400", "礼物不存在");
    }

    // ---- views ----

    static Map<String, Object> acc(U u) {
        Room r = rooms.get(u.room);
        return m("user_id", u.id, "user_nickname", u.nick, "user_avatar", u.avatar, "level", String.valueOf(u.level),
                "user_rich_level", String.valueOf(u.level), "identity", r == null ? "user" : identity(r, u.id),
                "gift_num", r == null ? 0L : r.recv.getOrDefault(u.id, 0L), "seat_sum", "0",
                "user_enter_room_id", Long.parseLong(u.room), "user_gender", u.gender);
    }

    static String identity(Room r, String uid) {
        return r.owner.equals(uid) ? "house_admin" : r.admins.contains(uid) ? "admin" : "user";
    }

    /** user_status: 1 online, 0 offline, 2 busy in a call, 3 in a room. */
    static int status(U u) {
        if (busy(u.id) != null) return 2;
        if (!"0".equals(u.room)) return 3;
        return tokens.containsValue(u.id) ? 1 : 0;
    }

    static Call busy(String uid) {
        for (Call c : calls.values())
            if ((c.from.equals(uid) || c.to.equals(uid)) && (c.status.equals("apply") || c.status.equals("receive") || c.status.equals("enter")))
                return c;
        return null;
    }

    /** manager.user.EContactType key: 3 friends, 1 I follow, 2 follows me, 0 none. */
    static int relation(U me, U o) {
        boolean a = me.follows.contains(o.id), b = o.follows.contains(me.id);
        return a && b ? 3 : a ? 1 : b ? 2 : 0;
    }

    static long fans(U u) { return users.values().stream().filter(x -> x.follows.contains(u.id)).count(); }

    static long friends(U u) { return users.values().stream().filter(x -> x.follows.contains(u.id) && u.follows.contains(x.id)).count(); }

    // ---- IM ----

    static void toUser(String uid, String type, String msg, Object data) {
        Map<String, Object> text = m("type", type, "msg", msg, "data", data);
        queue(uid, "C2C", "admin", "admin", StubServer.GSON.toJson(text));
    }

    static void toGroup(String group, String type, String msg, Object data) {
        String text = StubServer.GSON.toJson(m("type", type, "msg", msg, "data", data));
        for (String uid : members(group)) queue(uid, "Group", group, "admin", text);
    }

    static Set<String> members(String group) {
        Set<String> s = new LinkedHashSet<>(groups.getOrDefault(group, Collections.emptySet()));
        Room r = rooms.get(group);
        if (r != null) s.addAll(r.members);
        return s;
    }

    static void queue(String uid, String type, String peer, String sender, String text) {
        imQueues.computeIfAbsent(uid, k -> new ArrayList<>()).add(m("conversation_type", type, "peer", peer,
                "sender", sender, "text", text, "time", now()));
    }

    static void notice(U u, String text) {
        u.notices.add(0, m("message_content", text, "create_time", now()));
        u.unreadSys++;
        toUser(u.id, "system_msg", text, m("message_content", text, "create_time", now()));
    }

    static void record(U u, String kind, String remark, Object value, U other) {
        u.wallet.add(0, m("kind", kind, "user_avatar", other == null ? u.avatar : other.avatar,
                "user_nickname", other == null ? u.nick : other.nick, "create_time", now(), "action_remark", remark,
                "value", String.valueOf(value)));
    }
}
