/*
 * Answers the app's api.php calls from in-memory state. dispatch finds the caller's user from the
 * accesstoken, joins m and a into a lower-cased route key, and runs the handler that register
 * stored in routes; every handler returns a status/msg/data map. The constructor reads the JSON
 * catalogue, turns Gson's doubles into numeric strings, and indexes articles, courses, lessons and
 * questions into items. Posts, questions and themes added later join the same map under ids from
 * newId. Views recompute likes, praise and comment counts from marks and comments on each read, so
 * those counts follow every mark/add, mark/del and comment/add.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.BackendServer.GSON;
import static backend.BackendServer.map;

/**
 * The api.php endpoints of the backend stand-in (see BackendServer): users, content, marks, comments, Q&A,
 * bookings, coupons/orders, homework. The school-management (m=oa) endpoints are in Oa. State lives in memory;
 * the read-only catalogue is loaded from catalog.json at start. All calls run under the server's lock.
 */
class Api {
    static class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        byte[] file;
        String fileName, fileField;
        Map<String, Object> user;

        String g(String k) { String v = p.get(k); return v == null ? "" : v; }
        String uid() { return user == null ? "" : s(user, "uid"); }
    }

    interface H { Object h(Req r); }

    static final int PAGE_SIZE = 10;
    final Map<String, H> routes = new HashMap<>();
    final Map<String, Object> cat;
    final Path uploadDir;
    final SecureRandom rnd = new SecureRandom();
    int nextId = 10000;

    // state
    final List<Map<String, Object>> users = new ArrayList<>();
    final Map<String, Map<String, Object>> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(), sms = new HashMap<>(); // valid codes / every code sent
    /** articles (catalogue + posts), courses, lessons, questions, themes: one id space, so marks resolve by pid. */
    final Map<String, Map<String, Object>> items = new LinkedHashMap<>();
    final List<Map<String, Object>> marks = new ArrayList<>(), comments = new ArrayList<>(), answers = new ArrayList<>(),
            appointments = new ArrayList<>(), userCoupons = new ArrayList<>(), orders = new ArrayList<>(), tasks = new ArrayList<>(),
            trainResults = new ArrayList<>(), testResults = new ArrayList<>(), feedback = new ArrayList<>(), shares = new ArrayList<>();
    final Map<String, Path> files = new HashMap<>();
    final Oa oa;

    Api(Path catalog, Path uploadDir) throws IOException {
        this.uploadDir = uploadDir;
        cat = normalize(GSON.fromJson(new String(Files.readAllBytes(catalog), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() {}.getType()));
        for (Map<String, Object> a : L(cat, "articles")) put("article", a);
        for (Map<String, Object> c : L(cat, "courses")) {
            put("course", c);
            for (Map<String, Object> ch : L(c, "chapters"))
                for (Map<String, Object> l : L(ch, "lessons")) { l.put("cid", c.get("id")); l.put("chapter", ch.get("name")); put("lesson", l); }
        }
        for (Map<String, Object> q : L(cat, "questions")) put("question", q);
        answers.addAll(L(cat, "answers"));
        register();
        oa = new Oa(this);
    }

    private void put(String kind, Map<String, Object> it) { it.put("kind", kind); items.put(s(it, "id"), it); }

    /** Gson reads numbers as doubles: turn them into the numeric strings the app expects. */
    @SuppressWarnings("unchecked")
    static <T> T normalize(T o) {
        if (o instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) e.setValue(normalize(e.getValue()));
        } else if (o instanceof List) {
            List<Object> l = (List<Object>) o;
            for (int i = 0; i < l.size(); i++) l.set(i, normalize(l.get(i)));
        } else if (o instanceof Double) {
            double d = (Double) o;
            return (T) (d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d));
        }
        return o;
    }

    // ---------- helpers ----------
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> L(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> M(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v instanceof Map ? (Map<String, Object>) v : new LinkedHashMap<>();
    }

    static String s(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v == null ? "" : String.valueOf(v);
    }

    static String or(String v, String d) { return v == null || v.isEmpty() ? d : v; }

    static long num(String v) { try { return Long.parseLong(v.trim()); } catch (Exception e) { return 0; } }

    static double dbl(String v) { try { return Double.parseDouble(v.trim()); } catch (Exception e) { return 0; } }

    static String fmt(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

    static String now() { return String.valueOf(System.currentTimeMillis() / 1000); }

    String newId() { return String.valueOf(++nextId); }

    static Map<String, Object> ok(Object data) { return ok("成功", data); }

    static Map<String, Object> ok(String msg, Object data) { return map("status", 1, "msg", msg, "data", data); }

    static Map<String, Object> err(String msg) { return map("status", 0, "msg", msg, "data", new LinkedHashMap<>()); }

    static Map<String, Object> err(String msg, Object data) { return map("status", 0, "msg", msg, "data", data); }

    static final String LOGIN = "请先登录";

    /** {list, page} for the requested page (1-based; "0"/missing = 1). */
    static Map<String, Object> page(List<?> all, Req r) {
        int size = PAGE_SIZE, total = Math.max(1, (all.size() + size - 1) / size);
        int pg = (int) Math.max(1, num(r.g("page")));
        int from = Math.min(all.size(), (pg - 1) * size), to = Math.min(all.size(), from + size);
        return map("list", new ArrayList<>(all.subList(from, to)),
                "page", map("page", pg, "totalPage", total, "pageSize", size, "limit", from + "," + size));
    }

    static boolean has(String hay, String needle) { return needle.isEmpty() || hay.contains(needle); }

    static <T> List<T> filter(Collection<T> c, Predicate<T> p) { return c.stream().filter(p).collect(Collectors.toList()); }

    List<Map<String, Object>> kind(String k) { return filter(items.values(), i -> k.equals(s(i, "kind"))); }

    static Comparator<Map<String, Object>> newest() {
        return Comparator.<Map<String, Object>>comparingLong(m -> num(s(m, "time"))).thenComparingLong(m -> num(s(m, "id"))).reversed();
    }

    Map<String, Object> userById(String uid) {
        for (Map<String, Object> u : users) if (s(u, "uid").equals(uid)) return u;
        return null;
    }

    Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> u : users) if (s(u, "phone").equals(phone)) return u;
        return null;
    }

    String nick(String uid) {
        Map<String, Object> u = userById(uid);
        if (u != null) return or(s(u, "nickname"), s(u, "phone"));
        for (Map<String, Object> t : L(cat, "teachers")) if (s(t, "uid").equals(uid)) return s(t, "nickname");
        return "";
    }

    static String avatarPath(String uid) {
        StringBuilder b = new StringBuilder(uid);
        while (b.length() < 9) b.insert(0, '0');
        String p = b.toString();
        return p.substring(0, 3) + "/" + p.substring(3, 5) + "/" + p.substring(5, 7) + "/" + p.substring(7, 9) + ".jpg";
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // marks: (uid, module, type, pid)
    boolean marked(String uid, String type, String pid) {
        if (uid.isEmpty()) return false;
        for (Map<String, Object> m : marks)
            if (s(m, "uid").equals(uid) && s(m, "type").equals(type) && s(m, "pid").equals(pid)) return true;
        return false;
    }

    long markCount(String type, String pid) { return marks.stream().filter(m -> s(m, "type").equals(type) && s(m, "pid").equals(pid)).count(); }

    /** Width/height of an uploaded image ("1" for anything that isn't one). */
    static String ratio(byte[] b) {
        try {
            java.awt.image.BufferedImage i = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(b));
            return i == null ? "1" : fmt((double) i.getWidth() / i.getHeight());
        } catch (Exception e) { return "1"; }
    }

    String plus(Map<String, Object> it, String base, long add) { return String.valueOf(num(s(it, base)) + add); }

    long commentCount(String pid) { return comments.stream().filter(c -> s(c, "pid").equals(pid)).count(); }

    // ---------- dispatch ----------
    Object dispatch(Req r) {
        r.user = tokens.get(r.g("accesstoken"));
        String key = (r.g("m") + "/" + r.g("a")).toLowerCase();
        H h = routes.get(key);
        if (h == null) return err("unknown api " + key);
        return h.h(r);
    }

    void on(String ma, H h) { routes.put(ma.toLowerCase(), h); }

    String lastCode(String phone) { synchronized (this) { return sms.get(phone); } }

    boolean confirmPayment(String orderNumber) {
        synchronized (this) {
            for (Map<String, Object> o : orders)
                if (s(o, "order_number").equals(orderNumber)) { o.put("paid", "1"); o.put("pay_time", now()); return true; }
            return false;
        }
    }

    boolean paid(String uid, String buyId) {
        return !uid.isEmpty() && orders.stream().anyMatch(o -> s(o, "uid").equals(uid) && s(o, "buyId").equals(buyId) && "1".equals(s(o, "paid")));
    }

    /** Bytes of a stored upload for a request path like /gywl/data/upload/1.jpg (the first segment is the site prefix). */
    byte[] file(String path) throws IOException {
        String p = path.replaceFirst("^/+", "");
        Path f;
        synchronized (this) {
            f = files.get(p);
            if (f == null && p.indexOf('/') > 0) f = files.get(p.substring(p.indexOf('/') + 1));
        }
        return f == null ? null : Files.readAllBytes(f);
    }

    /** The HTML page an article names as its address (subtitle), made from the article's details; null when none does. */
    @SuppressWarnings("unchecked")
    String page(String path) {
        if (!path.matches(".*\\.html?$")) return null;
        for (Map<String, Object> a : kind("article")) {
            if (!s(a, "subtitle").endsWith(path)) continue;
            StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + s(a, "title") + "</title></head><body><h1>" + s(a, "title") + "</h1>");
            for (Map<String, Object> d : (List<Map<String, Object>>) detailsArray(a))
                b.append("2".equals(s(d, "type")) ? "<img src=\"/gywl/" + s(d, "content") + "\">" : "<div>" + s(d, "content") + "</div>");
            return b.append("</body></html>").toString();
        }
        return null;
    }

    /** The update's package at the version's download address: an archive naming the version and its notes. */
    byte[] apk() throws IOException {
        Map<String, Object> v = M(cat, "version");
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write((s(v, "name") + " " + s(v, "checkversion") + "\n" + s(v, "content")).getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /** Unix seconds as the date text a screen shows. */
    static String date(String unix, String pattern) {
        return new java.text.SimpleDateFormat(pattern, Locale.CHINA).format(new Date(num(unix) * 1000));
    }

    // ---------- views ----------
    String detailsString(Map<String, Object> a) {
        Object d = a.get("details");
        if (d instanceof String) return (String) d;
        return Base64.getEncoder().encodeToString(GSON.toJson(d == null ? new ArrayList<>() : d).getBytes(StandardCharsets.UTF_8));
    }

    Object detailsArray(Map<String, Object> a) {
        Object d = a.get("details");
        if (!(d instanceof String)) return d == null ? new ArrayList<>() : d;
        String str = (String) d;
        try {
            Object v = GSON.fromJson(new String(Base64.getDecoder().decode(str.trim()), StandardCharsets.UTF_8), List.class);
            if (v != null) return normalize(v);
        } catch (Exception ignored) { }
        return Collections.singletonList(map("type", str.endsWith("mp4") ? "4" : "1", "content", str));
    }

    Map<String, Object> articleView(Map<String, Object> a, String uid, boolean decoded) {
        String id = s(a, "id");
        return map("id", id, "title", s(a, "title"), "subtitle", s(a, "subtitle"),
                "like", plus(a, "like", markCount("1", id)), "collect", marked(uid, "1", id) ? "1" : "0",
                "img", s(a, "img"), "intro", s(a, "intro"), "module", s(a, "module"), "video", s(a, "video"),
                "comments", plus(a, "comments", commentCount(id)), "time", s(a, "time"),
                "praise", plus(a, "praise", markCount("2", id)), "details", decoded ? detailsArray(a) : detailsString(a),
                "sort", or(s(a, "sort"), "0"), "status", or(s(a, "status"), "1"), "readnum", or(s(a, "readnum"), "0"),
                "cateid", or(s(a, "cateid"), "0"), "type", or(s(a, "type"), "1"), "uid", or(s(a, "uid"), "0"),
                "share", or(s(a, "share"), "0"), "roar", marked(uid, "2", id) ? "1" : "0", "nickname", nick(s(a, "uid")));
    }

    Map<String, Object> courseView(Map<String, Object> c, String uid) {
        String id = s(c, "id");
        List<Object> live = new ArrayList<>();
        for (Map<String, Object> l : L(c, "live"))
            live.add(map("id", s(l, "id"), "title", s(l, "title"), "intro", s(l, "intro"), "start_time", s(l, "start_time"),
                    "duration", s(l, "duration"), "price", s(l, "price")));
        int lessons = 0;
        for (Map<String, Object> ch : L(c, "chapters")) lessons += L(ch, "lessons").size();
        String likes = plus(c, "like", markCount("1", id));
        return map("id", id, "title", s(c, "title"), "subtitle", s(c, "subtitle"), "intro", s(c, "intro"), "img", s(c, "img"),
                "attachment", s(c, "attachment"), "price", or(s(c, "price"), "0"), "ori_price", or(s(c, "ori_price"), "0"),
                "time", s(c, "time"), "readnum", or(s(c, "readnum"), "0"), "buynum", or(s(c, "buynum"), "0"),
                "like", likes, "collect", marked(uid, "1", id) ? "1" : "0", "comments", plus(c, "comments", commentCount(id)),
                "praise", plus(c, "praise", markCount("2", id)), "type", or(s(c, "type"), "1"), "count_num", String.valueOf(lessons),
                "status", "1", "order_confirm", paid(uid, id) ? "1" : "0", "roar", marked(uid, "2", id) ? "1" : "0",
                "video", s(c, "video"), "playback", s(c, "video"), "collectnum", likes, "huanid", "", "live", live);
    }

    Map<String, Object> lessonView(Map<String, Object> l, String uid, boolean bought) {
        String id = s(l, "id");
        return map("id", id, "title", s(l, "title"), "subtitle", s(l, "chapter"), "intro", s(l, "intro"),
                "attachment", s(l, "attachment"), "img", s(l, "attachment"), "playback", s(l, "playback"), "video", s(l, "playback"),
                "duration", or(s(l, "duration"), "0"), "collect", marked(uid, "1", id) ? "1" : "0",
                "order", bought ? "1" : !"1".equals(s(l, "share")) ? "0" : shared(uid, s(l, "cid"), id) ? "1" : "2", "count_num", String.valueOf(markCount("5", id)), "time", "0", "price", "0",
                "readnum", "0", "buynum", "0", "type", "1", "like", String.valueOf(markCount("1", id)), "comments", String.valueOf(commentCount(id)),
                "praise", String.valueOf(markCount("2", id)), "roar", marked(uid, "2", id) ? "1" : "0", "cid", s(l, "cid"));
    }

    /** A share-free lesson (catalogue "share") plays for whoever shared it or its course (course/share_add). */
    boolean shared(String uid, String cid, String lid) {
        return !uid.isEmpty() && shares.stream().anyMatch(x -> s(x, "uid").equals(uid) && (s(x, "cid").equals(cid) || s(x, "cid").equals(lid)));
    }

    Map<String, Object> questionView(Map<String, Object> q, String uid) {
        String id = s(q, "id");
        List<Map<String, Object>> as = filter(answers, a -> s(a, "pid").equals(id));
        as.sort(newest());
        Map<String, Object> last = as.isEmpty() ? null : as.get(0);
        return map("id", id, "category", s(q, "category"), "title", s(q, "title"), "intro", s(q, "intro"), "img", s(q, "img"),
                "answers", last == null ? s(q, "intro") : s(last, "answer"), "like", String.valueOf(markCount("1", id)), "collect", marked(uid, "1", id) ? "1" : "0",
                "status", or(s(q, "status"), "0"), "time", s(q, "time"), "y_time", last == null ? s(q, "time") : s(last, "time"),
                "y_quiz", last == null ? "" : s(last, "answer"), "z_quiz", last == null ? "" : s(last, "name"), "b_quiz", nick(s(q, "uid")),
                "comments", String.valueOf(commentCount(id)), "praise", String.valueOf(markCount("2", id)), "type", "1", "uid", or(s(q, "uid"), "0"));
    }

    Map<String, Object> itemView(Map<String, Object> it, String uid) {
        switch (s(it, "kind")) {
            case "course": return courseView(it, uid);
            case "lesson": return lessonView(it, uid, false);
            case "question": return questionView(it, uid);
            default: return articleView(it, uid, false);
        }
    }

    List<Object> views(List<Map<String, Object>> l, String uid) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> it : l) out.add(itemView(it, uid));
        return out;
    }

    // ---------- users ----------
    void linkOa(Map<String, Object> u) {
        List<String> types = new ArrayList<>(), ids = new ArrayList<>();
        Map<String, Object> o = M(cat, "oa");
        for (Map<String, Object> c : L(o, "customers"))
            if (s(c, "cus_tel").equals(s(u, "phone"))) { types.add("1"); ids.add(s(c, "cus_id")); }
        for (Map<String, Object> t : L(o, "teachers"))
            if (s(t, "teacher_tel").equals(s(u, "phone"))) { types.add("1".equals(s(t, "headmaster")) ? "6" : "3"); ids.add(s(t, "teacher_id")); }
        u.put("type", types.isEmpty() ? "0" : types.get(0));
        u.put("oa_id", ids.isEmpty() ? "" : ids.get(0));
        u.put("type_plus", String.join(",", types));
        u.put("oa_plus", String.join(",", ids));
    }

    String login(Map<String, Object> u) {
        tokens.values().removeIf(x -> x == u); // one device at a time: older tokens answer 101
        String t = md5(s(u, "uid") + ":" + rnd.nextLong());
        tokens.put(t, u);
        return t;
    }

    boolean codeOk(String phone, String code) {
        String c = codes.get(phone);
        return c != null && !code.isEmpty() && c.equals(code.trim());
    }

    Map<String, Object> profile(Map<String, Object> u) {
        return map("uid", s(u, "uid"), "nickname", s(u, "nickname"), "sex", s(u, "sex"), "intro", s(u, "intro"),
                "username", s(u, "phone"), "day", s(u, "day"), "month", s(u, "month"), "year", s(u, "year"),
                "telephone", s(u, "phone"), "cityid", s(u, "cityid"), "proid", s(u, "proid"), "type", s(u, "ptype"));
    }

    private void register() {
        on("users/getCode", r -> {
            String phone = r.g("phone").trim();
            if (!phone.matches("\\d{6,15}")) return err("手机号格式不正确");
            String code = String.format("%06d", rnd.nextInt(1000000));
            codes.put(phone, code);
            sms.put(phone, code);
            System.out.println("[backend stand-in SMS] " + phone + " code " + code);
            return ok("验证码已发送", new LinkedHashMap<>());
        });
        on("users/phoneIsRegister", r -> userByPhone(r.g("phone").trim()) != null
                ? map("status", 1, "msg", "该手机号已注册", "data", new LinkedHashMap<>())
                : map("status", 0, "msg", "该手机号未注册", "data", new LinkedHashMap<>()));
        on("users/register", r -> {
            String phone = r.g("phone").trim(), pwd = r.g("password");
            if (phone.isEmpty() || pwd.isEmpty()) return err("手机号和密码不能为空");
            if (userByPhone(phone) != null) return err("该手机号已注册");
            if (!codeOk(phone, r.g("code"))) return err("验证码错误");
            codes.remove(phone);
            Map<String, Object> u = map("uid", newId(), "phone", phone, "password", pwd, "nickname", "", "sex", "1", "intro", "",
                    "year", "", "month", "", "day", "", "proid", "", "cityid", "", "ptype", "1", "auth_type", "0", "group", "2",
                    "time", now());
            linkOa(u);
            users.add(u);
            return ok("注册成功", map("uid", s(u, "uid"), "expires", 2592000, "accesstoken", login(u)));
        });
        on("users/login", r -> {
            Map<String, Object> u = userByPhone(r.g("phone").trim());
            if (u == null || !s(u, "password").equals(r.g("password"))) return err("账号或密码错误");
            linkOa(u);
            String t = login(u);
            return ok("登录成功", map("uid", s(u, "uid"), "expires", 2592000, "accesstoken", t, "type", s(u, "type"),
                    "auth_type", s(u, "auth_type"), "group", (int) num(s(u, "group")), "nickname", s(u, "nickname"),
                    "intro", s(u, "intro"), "sex", s(u, "sex"), "username", s(u, "phone"), "telephone", s(u, "phone"),
                    "user_sig", md5("sig" + s(u, "uid")), "type_plus", s(u, "type_plus"), "oa_id", s(u, "oa_id"),
                    "oa_plus", s(u, "oa_plus")));
        });
        on("users/resetPassWord", r -> {
            String phone = r.g("phone").trim();
            Map<String, Object> u = userByPhone(phone);
            if (u == null) return err("该手机号未注册");
            if (!codeOk(phone, r.g("code"))) return err("验证码错误");
            if (r.g("password").isEmpty() || !r.g("password").equals(r.g("affirm_pwd"))) return err("两次密码不一致");
            codes.remove(phone);
            u.put("password", r.g("password"));
            return ok("密码重置成功", new LinkedHashMap<>());
        });
        on("users/checkPwd", r -> r.user == null ? err(LOGIN)
                : s(r.user, "password").equals(r.g("passWord")) ? ok("密码正确", new LinkedHashMap<>()) : err("密码错误"));
        on("users/editPassWord", r -> {
            if (r.user == null) return err(LOGIN);
            if (!s(r.user, "password").equals(r.g("oldpasswd"))) return err("原密码错误");
            if (r.g("password").isEmpty() || !r.g("password").equals(r.g("repasswd"))) return err("两次密码不一致");
            r.user.put("password", r.g("password"));
            return ok("修改成功", new LinkedHashMap<>());
        });
        on("users/editPhone", r -> {
            if (r.user == null) return err(LOGIN);
            String phone = r.g("newPhone").trim();
            if (!codeOk(phone, r.g("code"))) return err("验证码错误");
            Map<String, Object> other = userByPhone(phone);
            if (other != null && other != r.user && !s(r.user, "phone").isEmpty()) return err("该手机号已注册");
            codes.remove(phone);
            if (other != null && other != r.user) { // a WeChat account binding a registered phone merges with its account
                users.remove(other);
                tokens.values().removeIf(x -> x == other);
                other.forEach((k, v) -> { if (s(r.user, k).isEmpty()) r.user.put(k, v); });
            }
            r.user.put("phone", phone);
            if (!r.g("password").isEmpty()) r.user.put("password", r.g("password"));
            linkOa(r.user);
            return ok("手机号修改成功", new LinkedHashMap<>());
        });
        on("users/gitinfo", r -> r.user == null ? r.g("accesstoken").isEmpty() ? err(LOGIN, new ArrayList<>()) : map("status", 101, "msg", "您的账号已在其他设备登录", "data", new ArrayList<>())
                : ok(Collections.singletonList(profile(r.user))));
        on("users/edit", r -> {
            if (r.user == null) return err(LOGIN);
            for (String k : new String[]{"nickname", "sex", "year", "month", "day", "proid", "cityid", "intro"})
                if (r.p.containsKey(k)) r.user.put(k, r.g(k));
            if (r.p.containsKey("type")) r.user.put("ptype", r.g("type"));
            return ok("修改成功", new LinkedHashMap<>());
        });
        on("users/getDistrict", r -> ok(L(cat, "cities")));
        on("users/wechat", r -> { // WeChat's OAuth server is not here: the code stands for the WeChat user who authorised
            String code = r.g("code").trim();
            if (code.isEmpty()) return err("微信登录失败");
            Map<String, Object> u = filter(users, x -> code.equals(s(x, "wx"))).stream().findFirst().orElse(null);
            if (u == null) users.add(u = map("uid", newId(), "wx", code, "phone", "", "password", "", "nickname", "微信用户", "sex", "1",
                    "intro", "", "year", "", "month", "", "day", "", "proid", "", "cityid", "", "ptype", "1", "auth_type", "0", "group", "2", "time", now()));
            linkOa(u);
            return ok("登录成功", map("uid", s(u, "uid"), "accesstoken", login(u), "expires", 2592000, "username", s(u, "phone"),
                    "nickname", s(u, "nickname"), "intro", s(u, "intro"), "oa_id", s(u, "oa_id"), "type", s(u, "type"),
                    "isRegister", s(u, "phone").isEmpty() ? 0 : 1, "sex", s(u, "sex"), "user_sig", md5("sig" + s(u, "uid")),
                    "type_plus", s(u, "type_plus"), "oa_plus", s(u, "oa_plus")));
        });
        on("users/logout", r -> {
            tokens.remove(r.g("accesstoken"));
            return ok("已退出", new LinkedHashMap<>());
        });

        // uploads: avatar (type 1) at the path the app derives from the uid, everything else under data/upload/
        on("file/up", r -> {
            if (r.file == null || r.file.length == 0) return err("没有上传文件");
            String name = or(r.fileName, "file");
            String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : "";
            String key;
            if ("1".equals(r.g("type"))) {
                if (r.user == null) return err(LOGIN);
                key = "data/avatar/" + avatarPath(s(r.user, "uid"));
            } else key = "data/upload/" + newId() + "_" + ratio(r.file) + "_" + ext.replaceAll("[^.a-z0-9]", ""); // readers take the width/height ratio between the "_"
            try {
                Path f = uploadDir.resolve(key.replace('/', '_'));
                Files.write(f, r.file);
                files.put(key, f);
            } catch (IOException e) { return err("保存失败"); }
            return ok("上传成功", map("url", key, "back", key));
        });

        // ---------- article ----------
        on("article/showList", r -> {
            String module = r.g("module"), cateid = r.g("cateid"), uid = r.g("uid");
            List<Map<String, Object>> l = filter(kind("article"), a -> ("-8".equals(module)
                    ? "8".equals(s(a, "module")) && "1".equals(s(a, "recommend")) : module.isEmpty() || module.equals(s(a, "module")))
                    && (cateid.isEmpty() || cateid.equals(s(a, "cateid"))) && (uid.isEmpty() || uid.equals(s(a, "uid"))));
            l.sort(newest());
            Map<String, Object> d = page(views(l, r.uid()), r);
            d.put("nickname", r.user == null ? "" : s(r.user, "nickname"));
            return "-8".equals(module) && l.isEmpty() ? err("暂无推荐", d) : ok(d); // no recommended article: status 0
        });
        on("article/getinfo", r -> {
            Map<String, Object> a = items.get(r.g("id"));
            if (a == null || !"article".equals(s(a, "kind"))) return err("内容不存在", map("list", new ArrayList<>(), "liveVideo", new ArrayList<>()));
            a.put("readnum", String.valueOf(num(s(a, "readnum")) + 1));
            List<Object> related = new ArrayList<>();
            for (Map<String, Object> o : kind("article"))
                if (o != a && s(o, "module").equals(s(a, "module")) && related.size() < 3) related.add(articleView(o, r.uid(), false));
            return ok(map("list", Collections.singletonList(articleView(a, r.uid(), true)), "liveVideo", related));
        });
        on("article/sel", r -> {
            String kw = r.g("title").trim();
            List<Map<String, Object>> l = filter(kind("article"), a -> !kw.isEmpty() && (has(s(a, "title"), kw) || has(s(a, "intro"), kw) || has(s(a, "subtitle"), kw)));
            l.sort(newest());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : l) {
                Map<String, Object> v = articleView(a, r.uid(), false);
                v.put("img", s(a, "img").isEmpty() ? new ArrayList<>() : Collections.singletonList(s(a, "img")));
                out.add(v);
            }
            return out.isEmpty() ? err("没有搜索结果", page(out, r)) : ok(page(out, r));
        });
        on("article/sel_back", r -> {
            String kw = r.g("title").trim(), module = r.g("module"), cateid = r.g("cateid");
            List<Map<String, Object>> l = filter(kind("article"), a -> has(s(a, "title"), kw)
                    && (module.isEmpty() || module.equals(s(a, "module"))) && (cateid.isEmpty() || cateid.equals(s(a, "cateid"))));
            l.sort(newest());
            return l.isEmpty() ? err("暂无内容", page(l, r)) : ok(page(views(l, r.uid()), r));
        });
        H addPost = r -> {
            if (r.user == null) return err(LOGIN);
            if (r.g("title").trim().isEmpty() && r.g("details").isEmpty()) return err("内容不能为空");
            Map<String, Object> a = map("id", newId(), "module", or(r.g("module"), "6"), "cateid", r.g("cateid"), "uid", r.uid(),
                    "title", r.g("title"), "subtitle", nick(r.uid()), "img", r.g("img"), "intro", "", "time", now(), "details", r.g("details"),
                    "video", r.g("details").endsWith("mp4") ? r.g("details") : "");
            put("article", a);
            return ok("发布成功", map("id", s(a, "id")));
        };
        on("article/add", addPost);
        on("article/add_xc", addPost);
        on("article/release", r -> {
            String cateid = r.g("cateid"), uid = r.uid();
            if (cateid.isEmpty()) {
                List<Map<String, Object>> l = filter(tasks, t -> s(t, "uid").equals(uid) && !uid.isEmpty());
                l.sort(newest());
                return ok(page(l, r));
            }
            List<Map<String, Object>> l = filter(kind("article"), a -> !uid.isEmpty() && uid.equals(s(a, "uid")) && cateid.equals(s(a, "cateid")));
            l.sort(newest());
            return ok(page(views(l, uid), r));
        });
        on("article/r_delete", r -> {
            if (r.user == null) return err(LOGIN);
            String id = r.g("id");
            if (tasks.removeIf(t -> s(t, "id").equals(id) && s(t, "uid").equals(r.uid()))) return ok("删除成功", new LinkedHashMap<>());
            Map<String, Object> a = items.get(id);
            if (a == null || !r.uid().equals(s(a, "uid"))) return err("不能删除");
            items.remove(id);
            return ok("删除成功", new LinkedHashMap<>());
        });
        on("article/Androids_state", r -> ok(map("state", "0")));

        // ---------- mark ----------
        on("mark/add", r -> {
            if (r.user == null) return err(LOGIN);
            String type = r.g("type"), pid = r.g("pid");
            if (pid.isEmpty()) return err("参数错误");
            if (marks.stream().anyMatch(m -> s(m, "uid").equals(r.uid()) && s(m, "type").equals(type) && s(m, "pid").equals(pid)
                    && s(m, "module").equals(r.g("module")))) return err("已经操作过了");
            marks.add(map("uid", r.uid(), "module", r.g("module"), "type", type, "pid", pid, "time", now()));
            return ok("2".equals(type) ? "点赞成功" : "6".equals(type) ? "预约成功" : "收藏成功", new LinkedHashMap<>());
        });
        on("mark/del", r -> {
            if (r.user == null) return err(LOGIN);
            boolean rm = marks.removeIf(m -> s(m, "uid").equals(r.uid()) && s(m, "type").equals(r.g("type")) && s(m, "pid").equals(r.g("pid"))
                    && (r.g("module").isEmpty() || s(m, "module").equals(r.g("module"))));
            return rm ? ok("取消成功", new LinkedHashMap<>()) : err("没有该记录");
        });
        on("mark/showList", r -> {
            String uid = r.uid();
            List<Map<String, Object>> ms = filter(marks, m -> s(m, "uid").equals(uid) && s(m, "type").equals(r.g("type"))
                    && (r.g("module").isEmpty() || s(m, "module").equals(r.g("module"))));
            ms.sort(Comparator.<Map<String, Object>>comparingLong(m -> num(s(m, "time"))).reversed());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : ms) {
                Map<String, Object> it = items.get(s(m, "pid"));
                if (it != null) out.add(itemView(it, uid));
            }
            return ok(page(out, r));
        });
        on("mark/purchase", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : orders)
                if (s(o, "uid").equals(r.uid()) && "1".equals(s(o, "paid")) && items.containsKey(s(o, "buyId"))) {
                    Map<String, Object> v = courseView(items.get(s(o, "buyId")), r.uid());
                    v.put("end", String.valueOf(num(s(o, "pay_time")) + 365L * 86400));
                    v.put("order_number", s(o, "order_number"));
                    out.add(v);
                }
            return ok(page(out, r));
        });

        // ---------- comment ----------
        on("comment/add", r -> {
            if (r.user == null) return err(LOGIN);
            if (r.g("content").trim().isEmpty()) return err("评论内容不能为空");
            comments.add(map("id", newId(), "module", r.g("module"), "pid", r.g("pid"), "uid", r.uid(), "uname", nick(r.uid()),
                    "content", r.g("content"), "time", now(), "second", "0", "contenttype", "1"));
            return ok("评论成功", new LinkedHashMap<>());
        });
        on("comment/showList", r -> {
            List<Map<String, Object>> l = filter(comments, c -> s(c, "pid").equals(r.g("pid"))
                    && (r.g("module").isEmpty() || s(c, "module").equals(r.g("module"))));
            l.sort(newest());
            return ok(page(l, r));
        });

        // ---------- theme (threaded comments on a course) ----------
        on("theme/showList", r -> {
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> top = filter(kind("theme"), t -> s(t, "mediabase_id").equals(r.g("c_id")) && "0".equals(s(t, "t_id")));
            top.sort(newest());
            for (Map<String, Object> t : top) out.add(themeView(t));
            Map<String, Object> d = page(out, r);
            d.put("theme", d.remove("list"));
            return ok(d);
        });
        on("theme/add", r -> {
            if (r.user == null) return err(LOGIN);
            if (r.g("text").trim().isEmpty()) return err("内容不能为空");
            String tid = "1".equals(r.g("type")) ? r.g("t_id") : "0";
            if (!"0".equals(tid) && items.get(tid) == null) return err("话题不存在");
            Map<String, Object> t = map("id", newId(), "from_id", r.uid(), "to_id", r.g("to_id"), "text", r.g("text"),
                    "mediabase_id", "0".equals(tid) ? r.g("mediabase_id") : s(items.get(tid), "mediabase_id"), "t_id", tid, "time", now());
            put("theme", t);
            return ok("评论成功", map("id", s(t, "id")));
        });
        on("theme/delete", r -> {
            Map<String, Object> t = items.get(r.g("id"));
            if (r.user == null || t == null || !"theme".equals(s(t, "kind")) || !s(t, "from_id").equals(r.uid())) return err("不能删除");
            items.values().removeIf(x -> x == t || ("theme".equals(s(x, "kind")) && s(x, "t_id").equals(s(t, "id"))));
            return ok("删除成功", new LinkedHashMap<>());
        });
        on("theme/release", r -> {
            String uid = or(r.uid(), r.g("uid"));
            List<Map<String, Object>> l = filter(kind("theme"), t -> s(t, "from_id").equals(uid) && !uid.isEmpty());
            l.sort(newest());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : l) {
                Map<String, Object> c = items.get(s(t, "mediabase_id"));
                out.add(map("id", s(t, "id"), "text", s(t, "text"), "time", s(t, "time"), "from", map("uid", uid, "nickname", nick(uid)),
                        "course", c == null ? new ArrayList<>() : Collections.singletonList(map("title", s(c, "title"),
                                "subtitle", s(c, "subtitle"), "attachment", s(c, "attachment")))));
            }
            return ok(page(out, r));
        });
        on("theme/getinfo", r -> {
            Map<String, Object> t = items.get(r.g("t_id"));
            if (t == null || !"theme".equals(s(t, "kind"))) return err("话题不存在");
            return ok(map("list", themeView(t)));
        });

        // ---------- Q&A ----------
        on("problem/listarr", r -> {
            if ("1".equals(r.g("pid")))
                return ok(map("result", L(cat, "problem_categories"), "y_result_q", new ArrayList<>(), "y_result", new ArrayList<>(),
                        "z_result", new ArrayList<>(), "b_result", new ArrayList<>()));
            List<Map<String, Object>> qs = filter(kind("question"), q -> s(q, "category").equals(r.g("pid")));
            qs.sort(newest());
            List<Object> today = new ArrayList<>(), earlier = new ArrayList<>(), latest = new ArrayList<>();
            long day = System.currentTimeMillis() / 1000 - java.time.LocalTime.now().toSecondOfDay(); // today 0:00
            for (Map<String, Object> q : qs) {
                Map<String, Object> v = questionView(q, r.uid());
                if (num(s(v, "y_time")) >= day) today.add(v); else earlier.add(v); // 今日 / 昨日 lists: by last activity
                latest.add(v);
            }
            return ok(map("result", new ArrayList<>(), "y_result_q", today, "y_result", earlier, "z_result", latest, "b_result", latest));
        });
        on("problem/showList", r -> {
            String kw = r.g("title").trim();
            List<Map<String, Object>> l = filter(kind("question"), q -> has(s(q, "title"), kw) || has(s(q, "intro"), kw));
            l.sort(newest());
            return l.isEmpty() ? err("没有找到相关问题", page(l, r)) : ok(page(views(l, r.uid()), r));
        });
        on("problem/add", r -> {
            if (r.user == null) return err(LOGIN);
            if (r.g("title").trim().isEmpty()) return err("问题不能为空");
            String category = r.g("category");
            for (Map<String, Object> c : L(cat, "problem_categories")) if (s(c, "title").equals(category)) category = s(c, "id");
            put("question", map("id", newId(), "category", category, "title", r.g("title"), "intro", "", "img", "", "time", now(),
                    "status", "0", "uid", r.uid()));
            return ok("提问成功", new LinkedHashMap<>());
        });
        on("answer/showList", r -> {
            List<Map<String, Object>> l = filter(answers, a -> s(a, "pid").equals(r.g("id")));
            l.sort(Comparator.comparingLong(a -> num(s(a, "time"))));
            return ok(map("list", l));
        });
        on("answer/add", r -> {
            if (r.user == null) return err(LOGIN);
            if (!items.containsKey(r.g("pid"))) return err("问题不存在");
            if (r.g("answer").trim().isEmpty()) return err("回答不能为空");
            answers.add(map("id", newId(), "pid", r.g("pid"), "uid", r.uid(), "name", or(r.g("name"), nick(r.uid())),
                    "answer", r.g("answer"), "time", now()));
            items.get(r.g("pid")).put("status", "1");
            return ok("回答成功", new LinkedHashMap<>());
        });

        // ---------- categories, drills ----------
        on("category/showList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : L(cat, "categories"))
                if (s(c, "module").equals(r.g("module")) && (r.g("type").isEmpty() || r.g("type").equals(s(c, "type"))))
                    out.add(map("id", s(c, "id"), "pid", s(c, "pid"), "name", s(c, "name"), "attachment", s(c, "attachment")));
            return ok(out);
        });
        on("train/showList", r -> ok(map("list", filter(L(cat, "drills"), d -> s(d, "cid").equals(r.g("cid"))))));
        on("train/add_array", r -> {
            if (r.user != null)
                trainResults.add(map("uid", r.uid(), "tid", r.g("tid"), "score1", or(r.g("score1"), "0"), "score2", or(r.g("score2"), "0"), "time", now()));
            List<Map<String, Object>> l = filter(trainResults, t -> s(t, "uid").equals(r.uid()) && s(t, "tid").equals(r.g("tid")));
            l.sort(newest());
            return r.user == null ? err(LOGIN, map("list", l)) : ok(map("list", l));
        });

        // ---------- course ----------
        H courseList = r -> {
            String cateid = r.g("cateid");
            List<Map<String, Object>> l = filter(kind("course"), c -> cateid.isEmpty() || cateid.equals(s(c, "cateid")));
            String key = r.g("order").equals("1") ? "readnum" : r.g("order").equals("2") ? "time" : r.g("order").equals("3") ? "price" : "id";
            Comparator<Map<String, Object>> cmp = Comparator.comparingDouble(c -> dbl(s(c, key)));
            l.sort("1".equals(r.g("sortord")) || "id".equals(key) ? cmp : cmp.reversed());
            return ok(page(views(l, r.uid()), r));
        };
        on("course/showlist", courseList);
        on("course/showLis_plus", courseList);
        on("course/getinfo", r -> {
            Map<String, Object> c = items.get(r.g("id"));
            if (c == null || !"course".equals(s(c, "kind"))) return err("课程不存在", map("liveVideo", new LinkedHashMap<>()));
            String uid = r.uid();
            c.put("readnum", String.valueOf(num(s(c, "readnum")) + 1));
            if (!uid.isEmpty()) { // play history (mark/showList type 5)
                marks.removeIf(m -> s(m, "uid").equals(uid) && "5".equals(s(m, "type")) && s(m, "pid").equals(s(c, "id")));
                marks.add(map("uid", uid, "module", "1", "type", "5", "pid", s(c, "id"), "time", now()));
            }
            boolean bought = paid(uid, s(c, "id")) || dbl(s(c, "price")) == 0;
            Map<String, Object> lv = new LinkedHashMap<>();
            for (Map<String, Object> ch : L(c, "chapters")) {
                List<Object> ls = new ArrayList<>();
                for (Map<String, Object> l : L(ch, "lessons")) ls.add(lessonView(l, uid, bought));
                if ("1".equals(r.g("key"))) {
                    List<Object> groups = new ArrayList<>();
                    for (int i = 0; i < ls.size(); i += 10) groups.add(new ArrayList<>(ls.subList(i, Math.min(ls.size(), i + 10))));
                    lv.put(s(ch, "name"), groups);
                } else lv.put(s(ch, "name"), ls);
            }
            Map<String, Object> t = null;
            for (Map<String, Object> x : L(cat, "teachers")) if (s(x, "uid").equals(s(c, "uid"))) t = x;
            List<Map<String, Object>> ts = filter(tasks, x -> s(x, "cid").equals(s(c, "id")));
            ts.sort(newest());
            Map<String, Object> pg = page(ts, r);
            List<Object> zb = new ArrayList<>();
            long nowS = num(now());
            for (Map<String, Object> l : L(c, "live")) {
                long st = num(s(l, "start_time"));
                Map<String, Object> z = new LinkedHashMap<>(l);
                z.put("start", nowS >= st && nowS <= st + num(s(l, "duration")) ? 1 : 0);
                z.put("collect", marked(uid, "6", s(l, "id")) ? 1 : 0);
                z.put("playback", s(l, "playback"));
                zb.add(z);
            }
            List<Object> related = new ArrayList<>();
            for (Map<String, Object> o : kind("course")) if (o != c && s(o, "cateid").equals(s(c, "cateid"))) related.add(courseView(o, uid));
            Map<String, Object> cv = courseView(c, uid);
            cv.put("uid", s(c, "uid"));
            cv.put("details", s(c, "details"));
            return ok(map("course", cv, "teacher", t == null ? map("nickname", "", "student", "0", "course", "0", "intro", "", "uid", "0", "attachment", "")
                            : map("nickname", s(t, "nickname"), "student", s(t, "student"), "course", s(t, "course"), "intro", s(t, "intro"),
                            "uid", s(t, "uid"), "attachment", s(t, "attachment")),
                    "page", pg.get("page"), "task", pg.get("list"), "zb_live", zb, "related", related, "liveVideo", lv));
        });
        on("course/getinfo_plus", r -> {
            Map<String, Object> c = items.get(r.g("id"));
            if (c == null || !"course".equals(s(c, "kind"))) return err("课程不存在", map("liveVideo", new ArrayList<>()));
            boolean bought = paid(r.uid(), s(c, "id")) || dbl(s(c, "price")) == 0;
            List<Object> ls = new ArrayList<>();
            for (Map<String, Object> ch : L(c, "chapters")) for (Map<String, Object> l : L(ch, "lessons")) ls.add(lessonView(l, r.uid(), bought));
            return ok(map("liveVideo", ls));
        });
        on("course/bespoke_live", r -> {
            long nowS = num(now());
            for (Map<String, Object> c : kind("course"))
                for (Map<String, Object> l : L(c, "live")) {
                    long st = num(s(l, "start_time"));
                    if ("1".equals(s(l, "status")) || nowS >= st && nowS <= st + num(s(l, "duration"))) // pushing now, or in its time slot
                        return ok(map("list", map("id", s(l, "id"), "pid", s(c, "id"), "uid", s(c, "uid"), "title", s(l, "title"),
                                "intro", nick(s(c, "uid")), "explain", s(l, "explain"))));
                }
            return err("当前没有直播");
        });
        on("course/zb_live", r -> {
            List<Object> out = new ArrayList<>();
            String tid = r.user == null ? "" : s(r.user, "oa_id");
            for (Map<String, Object> c : kind("course"))
                if (!tid.isEmpty() && s(c, "uid").equals(tid))
                    for (Map<String, Object> l : L(c, "live"))
                        out.add(map("id", s(l, "id"), "title", s(l, "title"), "explain", s(l, "explain"), "start", s(l, "status"),
                                "start_time", s(l, "start_time")));
            return ok(map("list", out));
        });
        on("course/getPush", r -> {
            if (r.user == null) return err(LOGIN);
            for (Map<String, Object> c : kind("course"))
                for (Map<String, Object> l : L(c, "live"))
                    if (s(l, "id").equals(r.g("id")))
                        return ok(map("room", (int) num(s(l, "id")), "nickname", nick(s(c, "uid")), "account", s(r.user, "phone"),
                                "password", md5("push" + s(l, "id") + r.g("accesstoken")).substring(0, 12)));
            return err("直播不存在");
        });
        on("course/share_add", r -> {
            if (r.user == null) return err(LOGIN);
            shares.add(map("uid", r.uid(), "cid", r.g("cid"), "module", r.g("module"), "time", now()));
            return ok("分享成功", new LinkedHashMap<>());
        });

        // ---------- bespoke / experience (trial lessons) ----------
        on("bespoke/showList", r -> {
            List<Map<String, Object>> cs = kind("course");
            cs.sort(Comparator.comparingLong(c -> -num(s(c, "readnum"))));
            List<Object> next = new ArrayList<>();
            for (Map<String, Object> c : cs) {
                Map<String, Object> v = courseView(c, r.uid());
                List<Map<String, Object>> booked = filter(appointments, a -> s(a, "cid").equals(s(c, "id")) && "2".equals(s(a, "type")));
                v.put("collect", booked.stream().anyMatch(a -> !r.uid().isEmpty() && s(a, "uid").equals(r.uid())) ? 1 : 0); // seat reserved (experience/add)
                v.put("like", String.valueOf(booked.stream().filter(a -> !s(a, "uid").equals(r.uid())).count())); // others who reserved
                next.add(v);
            }
            List<Map<String, Object>> qs = kind("question");
            qs.sort(newest());
            return ok(map("list", bespokeViews(), "course", views(cs, r.uid()), "nextcourse", next, "b_result", views(qs, r.uid())));
        });
        on("bespoke/showList_mini", r -> {
            List<Map<String, Object>> news = filter(kind("article"), a -> "8".equals(s(a, "module")));
            news.sort(newest());
            List<Object> arts = new ArrayList<>();
            for (Map<String, Object> a : news) {
                Map<String, Object> v = articleView(a, r.uid(), false);
                String img = "http://203.0.113.10/gywl/" + s(a, "img");
                v.put("img", "3".equals(s(a, "share")) ? Arrays.asList(img, img, img) : Collections.singletonList(img));
                arts.add(v);
            }
            Map<String, Object> lc = map();
            for (Map<String, Object> c : kind("course"))
                if (lc.isEmpty() && !L(c, "live").isEmpty())
                    lc = map("id", s(c, "id"), "attachment", s(c, "attachment"), "intro", s(c, "intro"), "price", s(c, "price"),
                            "status", s(L(c, "live").get(0), "status"), "time", s(L(c, "live").get(0), "start_time"));
            return ok(map("live_course", lc, "article", arts));
        });
        on("bespoke/getinfo", r -> {
            Map<String, Object> b = bespoke(r.g("id"));
            if (b == null) return err("活动不存在", map("list", new ArrayList<>(), "bespoke_type", "0"));
            return ok(map("bespoke_type", booked(r.uid(), r.g("id")) ? "1" : "0", "list", Collections.singletonList(bespokeView(b))));
        });
        on("bespoke/getinfo_new", r -> {
            Map<String, Object> b = bespoke(r.g("id"));
            if (b == null) return err("活动不存在");
            List<Object> teachers = new ArrayList<>(), recommend = new ArrayList<>();
            for (Map<String, Object> t : L(cat, "teachers"))
                teachers.add(map("id", s(t, "uid"), "name", s(t, "nickname"), "img", s(t, "attachment"), "intro", s(t, "intro")));
            List<Map<String, Object>> all = L(cat, "bespoke"); // the page's six related-course slots take the courses in turn
            for (int i = 0; i < 6; i++) recommend.add(map("id", s(all.get(i % all.size()), "id"), "img1", s(all.get(i % all.size()), "img1")));
            return ok(map("bespoke_type", booked(r.uid(), r.g("id")) ? "1" : "0",
                    "list", map("title", s(b, "title"), "state", s(b, "state"), "classify", s(b, "classify"), "feature", s(b, "feature"),
                            "home_img", s(b, "home_img"), "info_img", s(b, "info_img"), "stage_img", s(b, "stage_img")),
                    "teacher", teachers, "price", Collections.singletonList(map("name", s(b, "shape"), "content", s(b, "intro"), "img", s(b, "info_img"))),
                    "live", Collections.singletonList(map("img", s(b, "img"), "mp4", s(b, "mp4"))), "recommend", recommend,
                    "ambient", Arrays.asList(map("img", s(b, "large_img")), map("img", s(b, "img")), map("img", s(b, "home_img")), map("img", s(b, "info_img")))));
        });
        on("experience/bespoke_add_one", r -> {
            if (r.user == null) return err(LOGIN);
            if (r.g("username").trim().isEmpty() || !r.g("phone").trim().matches("\\d{6,15}")) return err("请填写姓名和正确的手机号");
            if (booked(r.uid(), r.g("cid"))) return err("您已预约过该课程");
            Map<String, Object> b = bespoke(r.g("cid"));
            appointments.add(map("id", newId(), "uid", r.uid(), "cid", r.g("cid"), "type", "1",
                    "classname", or(r.g("classname"), s(b, "title")), "username", r.g("username"), "phone", r.g("phone"),
                    "age", r.g("age"), "sex", r.g("sex"), "address", r.g("campus"), "source", r.g("source"), "time", now(),
                    "img", s(b, "img"), "remark", "", "t_time", or(s(b, "s_time"), now()), "t_type", "1"));
            return ok("预约成功", new LinkedHashMap<>());
        });
        on("experience/add", r -> {
            if (r.user == null) return err(LOGIN);
            if (appointments.stream().anyMatch(a -> s(a, "uid").equals(r.uid()) && s(a, "cid").equals(r.g("cid")) && "2".equals(s(a, "type"))))
                return err("您已预约过该课程");
            Map<String, Object> b = bespoke(r.g("cid"));
            appointments.add(map("id", newId(), "uid", r.uid(), "cid", r.g("cid"), "type", "2", "classname", r.g("title"),
                    "username", nick(r.uid()), "phone", s(r.user, "phone"), "age", "", "sex", s(r.user, "sex"), "address", "",
                    "source", "APP", "time", now(), "img", s(b, "img"), "remark", "", "t_time", or(s(b, "s_time"), now()), "t_type", "2"));
            return ok("预约成功", new LinkedHashMap<>());
        });
        on("experience/showList", r -> {
            List<Map<String, Object>> l = filter(appointments, a -> s(a, "uid").equals(r.uid()) && !r.uid().isEmpty());
            l.sort(newest());
            return l.isEmpty() ? err("暂无预约", map("list", l)) : ok(map("list", l));
        });
        on("experience/del", r -> appointments.removeIf(a -> s(a, "id").equals(r.g("id")) && s(a, "uid").equals(r.uid()) && !r.uid().isEmpty())
                ? ok("删除成功", new LinkedHashMap<>()) : err("删除失败"));

        // ---------- banners, coupons, orders ----------
        on("advertise/showList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : L(cat, "banners"))
                if (r.g("pos").isEmpty() || s(b, "pos").equals(r.g("pos")))
                    out.add(map("id", s(b, "id"), "module", s(b, "module"), "pid", s(b, "pid"), "title", s(b, "title"),
                            "attachment", s(b, "attachment"), "order_confirm", paid(r.uid(), s(b, "pid")) ? "1" : "0", "price", s(b, "price"),
                            "deadline", s(b, "deadline"), "status", s(b, "status"), "link", s(b, "link")));
            return ok(page(out, r));
        });
        on("coupon/showList", r -> {
            List<Map<String, Object>> l = filter(userCoupons, c -> s(c, "uid").equals(r.uid()) && !r.uid().isEmpty());
            return ok(map("list", l));
        });
        on("coupon/add", r -> {
            if (r.user == null) return err(LOGIN);
            for (Map<String, Object> c : L(cat, "coupons"))
                if (s(c, "key").equalsIgnoreCase(r.g("key").trim())) {
                    if (userCoupons.stream().anyMatch(u -> s(u, "uid").equals(r.uid()) && s(u, "key").equals(s(c, "key")))) return err("该优惠券已领取");
                    if (num(s(c, "end")) < num(now())) return err("优惠券已过期");
                    userCoupons.add(map("id", newId(), "uid", r.uid(), "key", s(c, "key"), "money", s(c, "money"), "minimum", s(c, "minimum"),
                            "time", now(), "start", s(c, "start"), "end", s(c, "end"), "type", s(c, "type"), "status", "0"));
                    return ok("领取成功", new LinkedHashMap<>());
                }
            return err("优惠码无效");
        });
        on("order/add", r -> newOrder(r, items.get(r.g("buyId")) != null && "course".equals(s(items.get(r.g("buyId")), "kind"))));
        on("order/news_add", r -> newOrder(r, s(M(cat, "guanjia"), "id").equals(r.g("buyId"))));

        // ---------- information (admissions, evaluation) ----------
        on("information/showList", r -> {
            List<Map<String, Object>> l = L(cat, "schools");
            Map<String, Object> d = page(schoolViews(l), r);
            List<Object> hot = new ArrayList<>(), adv = new ArrayList<>();
            for (Map<String, Object> school : l) {
                if ("1".equals(s(school, "hot"))) hot.add(map("id", s(school, "id"), "title", s(school, "title")));
                adv.add(map("attachment", s(school, "img1"), "title", s(school, "title"), "link", "", "pid", s(school, "id")));
            }
            d.put("advertise", adv);
            d.put("hot", hot);
            d.put("type", L(cat, "school_types"));
            return ok(d);
        });
        on("information/sel", r -> {
            String dir = r.g("direction").trim(); // the app sends the id of a choice of data.type[].array
            for (Map<String, Object> t : L(cat, "school_types")) for (Map<String, Object> c : L(t, "array")) if (s(c, "id").equals(dir)) dir = s(c, "title");
            final String direction = dir;
            List<Map<String, Object>> l = filter(L(cat, "schools"), x -> has(s(x, "province"), r.g("province").trim())
                    && has(s(x, "direction") + s(x, "province"), direction) && has(s(x, "title"), r.g("title").trim()));
            Map<String, Object> d = page(schoolViews(l), r);
            d.put("advertise", new ArrayList<>());
            d.put("hot", new ArrayList<>());
            d.put("type", L(cat, "school_types"));
            return l.isEmpty() ? err("没有符合条件的院校", d) : ok(d);
        });
        on("information/getinfo", r -> {
            for (Map<String, Object> x : L(cat, "schools"))
                if (s(x, "id").equals(r.g("id")))
                    return ok(map("list", Collections.singletonList(map("img1", s(x, "img1"), "title", s(x, "title"), "province", s(x, "province"))),
                            "information", L(x, "information"), "fraction", L(x, "fractions"), "raiders", L(x, "raiders"), "volunteer", L(x, "volunteer")));
            return err("院校不存在");
        });
        on("information/sel_type_z", r -> ok(map("list", L(cat, "ceping_majors"))));
        on("information/sel_train", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            int n = 0;
            for (String k : new String[]{"yue", "ting", "chang"}) {
                List<Map<String, Object>> l = filter(L(cat, "ceping_questions"), q -> s(q, "cid").equals(r.g("cid")) && s(q, "kind").equals(k));
                d.put("question_" + k, l);
                n += l.size();
            }
            return n == 0 ? ok("暂无题目", d) : ok(d); // the app reads "暂无" in msg as: no questions
        });
        on("information/fraction", r -> {
            if (r.user == null) return err(LOGIN);
            double score = dbl(r.g("score"));
            testResults.add(map("uid", r.uid(), "cid", r.g("cid"), "district", r.g("district"), "deuce", r.g("deuce"), "score", r.g("score"),
                    "school", r.g("school"), "city", r.g("city"), "time", now()));
            List<Object> rec = new ArrayList<>();
            for (Map<String, Object> x : L(cat, "schools"))
                if (score * 6 >= dbl(s(x, "fraction")) || rec.isEmpty()) rec.add(map("id", s(x, "id"), "img", s(x, "img"), "title", s(x, "title")));
            long total = L(cat, "ceping_questions").stream().filter(q -> s(q, "cid").equals(r.g("cid"))).count();
            double pct = total == 0 ? 0 : score * 100 / total; // score = the number of right answers
            String level = pct >= 90 ? "优秀" : pct >= 75 ? "良好" : pct >= 60 ? "合格" : "待提高";
            return ok(map("title", map("score", fmt(score), "title", "测评等级：" + level, "title1", "共完成 "
                    + testResults.stream().filter(t -> s(t, "uid").equals(r.uid())).count() + " 次测评"), "list", rec));
        });
        on("information/serve", r -> ok(map("list", M(cat, "guanjia"))));
        on("information/course_info", r -> {
            Map<String, Object> g = new LinkedHashMap<>(M(cat, "guanjia"));
            g.put("order", paid(r.uid(), s(g, "id")) ? "1" : "0");
            return ok(map("list", g));
        });

        // ---------- misc ----------
        on("apps/getversion", r -> ok(M(cat, "version")));
        on("feedback/add", r -> {
            if (r.user == null) return err(LOGIN);
            if (r.g("content").trim().isEmpty()) return err("反馈内容不能为空");
            feedback.add(map("uid", r.uid(), "content", r.g("content"), "time", now()));
            return ok("感谢您的反馈", new LinkedHashMap<>());
        });
        on("message/showList", r -> {
            List<Map<String, Object>> l = new ArrayList<>(L(cat, "messages"));
            for (Map<String, Object> c : comments) { // replies to the user's posts
                Map<String, Object> it = items.get(s(c, "pid"));
                if (it != null && !r.uid().isEmpty() && r.uid().equals(s(it, "uid")) && !r.uid().equals(s(c, "uid")))
                    l.add(map("content", s(c, "uname") + " 评论了《" + s(it, "title") + "》：" + s(c, "content"), "time", s(c, "time")));
            }
            l.sort(Comparator.comparingLong(m -> -num(s(m, "time"))));
            return ok(map("list", l));
        });
        on("task/add", r -> {
            if (r.user == null) return err(LOGIN);
            if (r.g("playback").isEmpty() && r.g("attachment").isEmpty()) return err("请先上传作业");
            tasks.add(map("id", newId(), "cid", r.g("cid"), "uid", r.uid(), "time", now(), "title", r.g("title"), "name", nick(r.uid()),
                    "attachment", r.g("attachment"), "playback", r.g("playback"), "comment", ""));
            return ok("提交成功", new LinkedHashMap<>());
        });
    }

    Map<String, Object> themeView(Map<String, Object> t) {
        List<Object> replies = new ArrayList<>();
        List<Map<String, Object>> rs = filter(kind("theme"), x -> s(x, "t_id").equals(s(t, "id")));
        rs.sort(Comparator.comparingLong(x -> num(s(x, "time"))));
        for (Map<String, Object> x : rs)
            replies.add(map("id", s(x, "id"), "text", s(x, "text"), "time", s(x, "time"),
                    "from", map("uid", s(x, "from_id"), "nickname", nick(s(x, "from_id"))), "to", map("uid", s(x, "to_id"), "nickname", nick(s(x, "to_id")))));
        return map("id", s(t, "id"), "from_id", s(t, "from_id"), "text", s(t, "text"), "time", s(t, "time"),
                "praise", String.valueOf(markCount("2", s(t, "id"))), "from", map("uid", s(t, "from_id"), "nickname", nick(s(t, "from_id"))), "array", replies);
    }

    Map<String, Object> bespoke(String id) {
        for (Map<String, Object> b : L(cat, "bespoke")) if (s(b, "id").equals(id)) return b;
        return null;
    }

    boolean booked(String uid, String cid) {
        return !uid.isEmpty() && appointments.stream().anyMatch(a -> s(a, "uid").equals(uid) && s(a, "cid").equals(cid) && "1".equals(s(a, "type")));
    }

    Map<String, Object> bespokeView(Map<String, Object> b) {
        return map("id", s(b, "id"), "title", s(b, "title"), "intro", s(b, "intro"), "shape", s(b, "shape"), "s_time", date(s(b, "s_time"), "yyyy-MM-dd HH:mm"),
                "img", s(b, "img"), "img1", s(b, "img1"), "mp4", s(b, "mp4"), "number", s(b, "number"), "large_img", s(b, "large_img"),
                "attachment", s(b, "img"));
    }

    List<Object> bespokeViews() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : L(cat, "bespoke")) out.add(bespokeView(b));
        return out;
    }

    List<Object> schoolViews(List<Map<String, Object>> l) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : l)
            out.add(map("id", s(x, "id"), "title", s(x, "title"), "img", s(x, "img"), "province", s(x, "province"), "fraction", s(x, "fraction"),
                    "status1", s(x, "status1"), "status2", s(x, "status2"), "test_time", date(s(x, "test_time"), "yyyy-MM-dd")));
        return out;
    }

    /** An unpaid order with WeChat-pay request fields; only a payment confirmation (confirmPayment) marks it paid. */
    Object newOrder(Req r, boolean exists) {
        if (r.user == null) return err(LOGIN);
        if (!exists) return err("商品不存在");
        if (paid(r.uid(), r.g("buyId"))) return err("您已购买过");
        String no = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + newId();
        String nonce = md5(no + rnd.nextLong()).substring(0, 16), ts = now(), prepay = "wx" + md5(no).substring(0, 24);
        orders.add(map("order_number", no, "uid", r.uid(), "buyId", r.g("buyId"), "price", r.g("price"), "type", r.g("type"),
                "paid", "0", "time", ts));
        // WeChat Pay's APP payment request also carries a package field set to Sign=WXPay, which
        // this message does not include.
        Map<String, Object> msg = map("appid", "wxstandin", "partnerid", "1900000000", "prepayid", prepay, "noncestr", nonce,
                "order_attr", 1, "timestamp", ts);
        // WeChat Pay's v2 signature appends &key= and the merchant's API key to the sorted fields
        // before hashing. This sign hashes only the listed fields, so WeChat's own check would
        // reject it.
        msg.put("sign", md5("appid=wxstandin&noncestr=" + nonce + "&partnerid=1900000000&prepayid=" + prepay + "&timestamp=" + ts).toUpperCase());
        return ok("下单成功", map("order_number", no, "wxpay", map("message", msg)));
    }
}
