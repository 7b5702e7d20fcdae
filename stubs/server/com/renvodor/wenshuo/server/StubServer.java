/*
 * Backend replacement for the app's HTTPS API (service/ApiService.java, 41 POST endpoints with JSON bodies, answered
 * in the envelope {errorCode, msg, data}, 0 = OK, 409 = no valid session). Built on the JDK's HttpsServer and Gson,
 * listening on 127.0.0.1 only with the keystore localhost.p12 (the certificate the app trusts via res/raw/renvodor).
 * State lives in memory, seeded from data.json; the pages the web view opens, the images and the lesson files are
 * served by the same server. SMS codes are written to the log and kept for getSmsCode(phone, scene), in place of an
 * SMS gateway. It never marks an order paid: payment goes through the app's billing stand-in.
 * Not part of the app: a test source root, started by tests in-process or from main(), see README.md.
 */
package com.renvodor.wenshuo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    private static final Charset UTF8 = StandardCharsets.UTF_8;
    private static final int PAGE_SIZE = 6;
    private static final long SMS_VALID_MS = 10 * 60 * 1000L, ORDER_VALID_MS = 24 * 3600 * 1000L;
    private static final List<String> URL_KEYS = Arrays.asList("cover_img", "image", "url", "share_url", "teacher_face",
            "face", "resource_url", "jump_url");
    private static final String[] QUESTION_PAGES = {"module", "analog", "linian", "yatimijuan", "mistake", "favorite"};

    /** Thrown while answering a request: the reply carries this code and message. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final File dir;
    private final int wantedPort;
    private final JsonObject seed;
    private volatile HttpsServer http;
    private ExecutorService pool;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, JsonObject> smsCodes = new HashMap<>();
    private final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>(), messages = new ArrayList<>(), notices = new ArrayList<>(),
            playLogs = new ArrayList<>(), cacheLogs = new ArrayList<>();
    private final Map<String, byte[]> faces = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001, nextOrderId = 1, nextRecId = 1, nextFaceId = 1;

    /** Reads data.json from dir (the folder that also holds localhost.p12, page.html and the files); port 0 = any free port. */
    public StubServer(File dir, int port) throws IOException {
        this.dir = dir;
        this.wantedPort = port;
        try (Reader r = new InputStreamReader(new FileInputStream(new File(dir, "data.json")), UTF8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            orDefault(c, "cover_img", "/files/image.png");
            orDefault(c, "teacher_face", "/files/image.png");
            orDefault(c, "share_url", "/page/course/" + c.get("id").getAsInt() + ".html");
            courses.put(c.get("id").getAsInt(), c);
        }
        for (JsonElement e : seed.getAsJsonArray("news")) {
            orDefault(e.getAsJsonObject(), "cover_img", "/files/image.png");
            orDefault(e.getAsJsonObject(), "share_url", "/page/news/" + e.getAsJsonObject().get("id").getAsInt() + ".html");
        }
        for (JsonElement e : seed.getAsJsonArray("asks")) {
            orDefault(e.getAsJsonObject(), "share_url", "/page/ask/" + e.getAsJsonObject().get("id").getAsInt() + ".html");
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject u = newUser(str(s, "phone"), str(s, "nickname"), "");
            setPassword(u, str(s, "password"));
            for (String k : new String[]{"sex", "birthday", "province", "city", "district"}) {
                if (s.has(k)) u.add(k, s.get(k));
            }
            for (JsonElement c : array(s, "enrol")) enrol(u, course(c.getAsInt()));
            for (JsonElement c : array(s, "favorites")) u.getAsJsonArray("fav").add(c);
            if (s.has("stats")) u.add("stats", s.get("stats"));
            for (JsonElement m : array(s, "messages")) {
                JsonObject o = m.getAsJsonObject();
                addMessage(u, "feedback", n(o, "type", 4), str(u, "phone"), str(o, "title"), str(o, "content"), 0)
                        .addProperty("reply_content", str(o, "reply_content"));
            }
        }
    }

    /** Data folder from the system property wenshuo.server.dir, default stubs/server (relative to the working directory). */
    public StubServer(int port) throws IOException {
        this(new File(System.getProperty("wenshuo.server.dir", "stubs/server")), port);
    }

    /** Usage: StubServer [port] [dataDir]; port also from -Dwenshuo.server.port (default 8443). */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("wenshuo.server.port", "8443"));
        StubServer server = args.length > 1 ? new StubServer(new File(args[1]), port) : new StubServer(port);
        server.start();
    }

    public StubServer start() throws IOException {
        char[] pass = "wenshuo".toCharArray();
        try (InputStream in = new FileInputStream(new File(dir, "localhost.p12"))) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), wantedPort), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", this::handle);
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(pool);
            s.start();
            http = s;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        log("listening on " + getBaseUrl());
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** e.g. https://127.0.0.1:8443/ : the value for the app's base-URL setting. */
    public String getBaseUrl() {
        return "https://127.0.0.1:" + getPort() + "/";
    }

    /** The last code issued for this phone and scene (1 register, 2 bind phone, 3 find password), or null. */
    public synchronized String getSmsCode(String phone, int scene) {
        JsonObject c = smsCodes.get(phone + "#" + scene);
        return c == null ? null : str(c, "code");
    }

    /** Turns the online customer service on or off (/api/consult/kefu is_open). */
    public synchronized void setKefuOpen(boolean open) {
        seed.getAsJsonObject("kefu").addProperty("is_open", open ? 1 : 0);
    }

    /** Play logs (/api/play_video_log): {uid, course_id, video_id, type, created_at}. */
    public synchronized List<JsonObject> getPlayLogs() {
        return new ArrayList<>(playLogs);
    }

    /** Download logs (/api/cache_video_log), ids stored as sent: {uid, video_id, course_id, created_at}. */
    public synchronized List<JsonObject> getCacheLogs() {
        return new ArrayList<>(cacheLogs);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                JsonObject q;
                try (Reader r = new InputStreamReader(ex.getRequestBody(), UTF8)) {
                    q = new JsonParser().parse(r).getAsJsonObject();
                } catch (RuntimeException e) {
                    q = new JsonObject();
                }
                send(ex, 200, "application/json; charset=utf-8", answer(path, q).toString().getBytes(UTF8));
            } else {
                serve(ex, path, ex.getRequestURI().getRawQuery());
            }
        } catch (RuntimeException e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JsonObject answer(String path, JsonObject q) {
        JsonObject res;
        try {
            res = api(path, q);
        } catch (Fail f) {
            res = envelope(f.code, f.getMessage(), null);
        }
        log("POST " + path + " -> " + res.get("errorCode") + " " + str(res, "msg"));
        return res;
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject ok(String msg, JsonElement data) {
        return envelope(0, msg, data);
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(0, "请求成功", data);
    }

    // ---------------------------------------------------------------- API

    private JsonObject api(String path, JsonObject q) {
        JsonObject u, c, o;
        JsonArray a = new JsonArray();
        List<JsonObject> l = new ArrayList<>();
        switch (path) {
            case "/api/index": {
                user(q, false);
                o = new JsonObject();
                for (JsonElement e : seed.getAsJsonArray("top_ads")) a.add(pick(e.getAsJsonObject(), "id", "title", "image", "url", "course_id"));
                o.add("top_ads", a);
                JsonArray hot = new JsonArray(), fresh = new JsonArray(), news = new JsonArray();
                for (JsonObject x : courses.values()) {
                    if (flag(x, "hot")) hot.add(courseItem(x));
                    if (flag(x, "new")) fresh.add(courseItem(x));
                }
                for (JsonElement e : seed.getAsJsonArray("news")) {
                    if (flag(e.getAsJsonObject(), "hot")) news.add(newsItem(e.getAsJsonObject()));
                }
                o.add("hot_courses_list", hot);
                o.add("new_courses_list", fresh);
                o.add("hot_news_list", news);
                return ok(o);
            }
            case "/api/login/sign": {
                u = byPhone(str(q, "phone").trim());
                if (u == null || !checkPassword(u, str(q, "password"))) throw new Fail(1, "账号或密码错误");
                u.addProperty("device_code", str(q, "device_code"));
                return ok("登录成功", login(u));
            }
            case "/api/reg/register": {
                String phone = str(q, "phone").trim(), password = str(q, "password");
                checkPhone(phone);
                checkNewPassword(password);
                JsonObject code = checkCode(phone, 1, str(q, "sms_code"));
                if (byPhone(phone) != null) throw new Fail(1, "该手机号已注册");
                code.addProperty("used", true);
                String name = str(q, "name").trim();
                u = newUser(phone, name.isEmpty() ? phone : name, "");
                setPassword(u, password);
                u.addProperty("device_code", str(q, "device_code"));
                return ok("注册成功", login(u));
            }
            case "/api/login/out": {
                if (!str(q, "uid").isEmpty() && str(q, "sessKey").equals(sessions.get(str(q, "uid")))) sessions.remove(str(q, "uid"));
                return ok("已退出登录", null);
            }
            case "/api/notice/sms": {
                String phone = str(q, "phone").trim();
                int scene = n(q, "scene", 0);
                checkPhone(phone);
                if (scene < 1 || scene > 3) throw new Fail(1, "参数错误");
                if (scene == 1 && byPhone(phone) != null) throw new Fail(1, "该手机号已注册");
                if (scene == 2 && byPhone(phone) != null) throw new Fail(1, "该手机号已被绑定");
                if (scene == 3 && byPhone(phone) == null) throw new Fail(1, "该手机号未注册");
                o = new JsonObject();
                o.addProperty("code", String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
                o.addProperty("expires", System.currentTimeMillis() + SMS_VALID_MS);
                o.addProperty("used", false);
                smsCodes.put(phone + "#" + scene, o);
                log("SMS code for " + phone + " scene " + scene + ": " + str(o, "code"));
                return ok("验证码已发送", null);
            }
            case "/api/consult/consult_buy_do": {
                u = user(q, true);
                c = course(n(q, "course_id", 0));
                if (str(q, "content").trim().isEmpty()) throw new Fail(1, "请输入咨询内容");
                String title = str(q, "title").isEmpty() ? str(c, "title") : str(q, "title");
                addMessage(u, "consult", 0, str(q, "phone"), title, str(q, "content"), n(c, "id", 0));
                return ok("提交成功", null);
            }
            case "/api/question/index": {
                u = user(q, false);
                for (JsonObject x : courses.values()) if (x.has("questions")) l.add(x);
                if (l.isEmpty()) throw new Fail(1, "暂无题库");
                int id = n(q, "course_id", n(l.get(0), "id", 0));
                c = course(id);
                if (!c.has("questions")) throw new Fail(1, "该课程暂无题库");
                JsonObject stats = u == null ? null : u.getAsJsonObject("stats").getAsJsonObject(String.valueOf(id));
                JsonObject info = pick(c.getAsJsonObject("questions"), "module_exam_num", "analog_num", "linian_num", "yatimijuan_num");
                info.addProperty("course_id", id);
                for (String k : new String[]{"answer_total", "mistake", "correct_rate", "favorite"}) {
                    info.addProperty(k, stats == null ? 0 : n(stats, k, 0));
                }
                for (String k : QUESTION_PAGES) info.addProperty(k + "_url", url("/page/question/" + k + ".html?course_id=" + id));
                info.addProperty("history_url", url("/question/history.html"));
                for (JsonObject x : l) a.add(pick(x, "id", "title"));
                o = new JsonObject();
                o.add("course_info", info);
                o.add("course_list", a);
                return ok(o);
            }
            case "/api/course/index": {
                user(q, false);
                for (JsonObject x : courses.values()) if (n(x, "cate_id", 0) == n(q, "cateId", 0)) l.add(courseItem(x));
                return ok(page(l, q));
            }
            case "/api/category_list": {
                user(q, false);
                for (JsonElement e : seed.getAsJsonArray("categories")) {
                    o = pick(e.getAsJsonObject(), "title", "bgcolor");
                    JsonArray subs = new JsonArray();
                    for (JsonElement s : e.getAsJsonObject().getAsJsonArray("sub_category")) subs.add(pick(s.getAsJsonObject(), "id", "title", "image"));
                    o.add("sub_category", subs);
                    a.add(o);
                }
                return ok(a);
            }
            case "/api/recommend": {
                user(q, false);
                int type = n(q, "type", 0);
                if (type != 1 && type != 2) throw new Fail(1, "参数错误");
                for (JsonObject x : courses.values()) if (flag(x, type == 1 ? "hot" : "new")) l.add(courseItem(x));
                return ok(page(l, q));
            }
            case "/api/course/detail": {
                u = user(q, false);
                c = course(n(q, "id", 0));
                JsonObject d = courseItem(c);
                for (Map.Entry<String, JsonElement> e : pick(c, "describe", "share_url", "teacher_face", "teacher_name", "teacher_describe", "content").entrySet()) {
                    d.add(e.getKey(), e.getValue());
                }
                if (!d.has("content")) d.add("content", new JsonArray());
                d.addProperty("is_favorite", u != null && u.getAsJsonArray("fav").contains(new JsonPrimitive(n(c, "id", 0))) ? 1 : 0);
                d.addProperty("is_buy", owned(u, c) ? 1 : 0);
                for (JsonObject x : users.values()) {
                    if (owned(x, c) && a.size() < 10) a.add(pick(x, "id", "nickname", "face"));
                }
                o = new JsonObject();
                o.add("detail", d);
                o.add("student", a);
                o.addProperty("is_alert", c.has("is_alert") ? str(c, "is_alert") : "0");
                o.addProperty("alert_title", str(c, "alert_title"));
                o.addProperty("alert_con", str(c, "alert_con"));
                return ok(o);
            }
            case "/api/course/question_lib_list": {
                u = user(q, false);
                c = course(n(q, "id", 0));
                JsonArray sets = array(c, "exercises");
                for (int i = 0; i < sets.size(); i++) {
                    o = new JsonObject();
                    o.addProperty("title", sets.get(i).getAsString());
                    o.addProperty("is_free", i < n(c, "free_exercises", 0) || owned(u, c) ? 1 : 2);
                    o.addProperty("share_url", url("/page/exer/" + n(c, "id", 0) + "_" + (i + 1) + ".html"));
                    a.add(o);
                }
                return ok(a);
            }
            case "/api/search": {
                user(q, false);
                String key = str(q, "key").trim().toLowerCase(Locale.ROOT);
                for (JsonObject x : courses.values()) {
                    if (str(x, "title").toLowerCase(Locale.ROOT).contains(key)) l.add(courseItem(x));
                }
                return ok(page(l, q));
            }
            case "/api/study/my_course_list": {
                u = user(q, true);
                for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("enrol").entrySet()) {
                    o = pick(course(Integer.parseInt(e.getKey())), "id", "title", "cover_img");
                    o.add("status", e.getValue());
                    l.add(o);
                }
                Collections.reverse(l);
                return ok(page(l, q));
            }
            case "/api/user/bind_mobile": {
                u = user(q, true);
                String phone = str(q, "phone").trim();
                checkPhone(phone);
                JsonObject code = checkCode(phone, 2, str(q, "sms_code"));
                JsonObject other = byPhone(phone);
                if (other != null && other != u) throw new Fail(1, "该手机号已被绑定");
                code.addProperty("used", true);
                u.addProperty("phone", phone);
                u.addProperty("phone_valid", 1);
                return ok("绑定成功", null);
            }
            case "/api/login/find_password": {
                String phone = str(q, "phone").trim();
                u = byPhone(phone);
                if (u == null) throw new Fail(1, "该手机号未注册");
                JsonObject code = checkCode(phone, 3, str(q, "sms_code"));
                checkNewPassword(str(q, "password"));
                code.addProperty("used", true);
                setPassword(u, str(q, "password"));
                sessions.remove(str(u, "id"));
                return ok("密码已重置，请重新登录", null);
            }
            case "/api/feedback": {
                u = user(q, false);
                if (str(q, "content").trim().isEmpty()) throw new Fail(1, "请输入反馈内容");
                addMessage(u, "feedback", n(q, "type", 4), str(q, "phone"), str(q, "title"), str(q, "content"), 0);
                return ok("提交成功", null);
            }
            case "/api/user/obtain_user_info": {
                u = user(q, true);
                return ok(pick(u, "id", "nickname", "face", "phone", "phone_valid", "sex", "birthday", "province", "city", "district"));
            }
            case "/api/user/update_base_info": {
                u = user(q, true);
                boolean changed = false;
                if (q.has("nickname")) {
                    if (str(q, "nickname").trim().isEmpty()) throw new Fail(1, "请输入昵称");
                    u.addProperty("nickname", str(q, "nickname").trim());
                    changed = true;
                }
                if (q.has("sex")) {
                    int sex = n(q, "sex", -1);
                    if (sex < 0 || sex > 2) throw new Fail(1, "参数错误");
                    u.addProperty("sex", sex);
                    changed = true;
                }
                for (String k : new String[]{"birthday", "province", "city", "district"}) {
                    if (q.has(k)) {
                        u.addProperty(k, str(q, k));
                        changed = true;
                    }
                }
                if (!changed) throw new Fail(1, "参数错误");
                return ok("修改成功", null);
            }
            case "/api/user/update_password": {
                u = user(q, true);
                if (!checkPassword(u, str(q, "password"))) throw new Fail(1, "原密码错误");
                checkNewPassword(str(q, "new_password"));
                if (!str(q, "new_password").equals(str(q, "confirm_password"))) throw new Fail(1, "两次输入密码不一致");
                setPassword(u, str(q, "new_password"));
                return ok("密码修改成功", null);
            }
            case "/api/user/upload_face": {
                u = user(q, true);
                String b64 = str(q, "face_file");
                byte[] image;
                try {
                    image = Base64.getMimeDecoder().decode(b64.startsWith("data:") ? b64.substring(b64.indexOf(',') + 1) : b64);
                } catch (IllegalArgumentException e) {
                    image = new byte[0];
                }
                if (image.length == 0) throw new Fail(1, "图片格式错误");
                String name = str(u, "id") + "_" + nextFaceId++ + ".jpg";
                faces.put(name, image);
                u.addProperty("face", "/files/face/" + name);
                o = new JsonObject();
                o.addProperty("face", url(str(u, "face")));
                return ok("上传成功", o);
            }
            case "/api/user/order_list": {
                u = user(q, true);
                int status = n(q, "status", 0);
                for (int i = orders.size() - 1; i >= 0; i--) {
                    o = orders.get(i);
                    if (str(o, "uid").equals(str(u, "id")) && !flag(o, "deleted") && (status == 0 || tradeStatus(o) == status)) {
                        JsonObject x = pick(o, "order_id", "order_sn", "goods_id", "title", "cover_img", "money", "order_amount",
                                "created_at", "valid_time");
                        x.addProperty("trade_status", tradeStatus(o));
                        x.addProperty("pay_status_nanme", new String[]{"", "待支付", "交易成功", "交易关闭"}[tradeStatus(o)]);
                        a.add(x);
                    }
                }
                return ok(a);
            }
            case "/api/user/update_order": {
                u = user(q, true);
                if (n(q, "mode", 0) != 1) throw new Fail(1, "参数错误");
                order(u, str(q, "order_id")).addProperty("deleted", true);
                return ok("订单已删除", null);
            }
            case "/api/user/feedback_list": {
                u = user(q, true);
                for (JsonObject x : messages) if (str(x, "uid").equals(str(u, "id"))) l.add(0, pick(x, "title", "content", "updated_at", "reply_content"));
                return ok(page(l, q));
            }
            case "/api/user/notice": {
                u = user(q, true);
                for (JsonObject x : notices) {
                    if (str(x, "uid").equals(str(u, "id")) && !flag(x, "deleted")) {
                        l.add(0, pick(x, "rec_id", "status", "jump_url", "type_name", "cover_img", "message", "created_at"));
                    }
                }
                return ok(page(l, q));
            }
            case "/api/user/update_notice": {
                u = user(q, true);
                int mode = n(q, "mode", 0), rec = n(q, "rec_id", 0);
                if (mode == 1 && rec == 0) {
                    for (JsonObject x : notices) if (str(x, "uid").equals(str(u, "id"))) x.addProperty("status", 1);
                    return ok("已全部标为已读", null);
                }
                if (mode != 1 && mode != 2) throw new Fail(1, "参数错误");
                o = null;
                for (JsonObject x : notices) {
                    if (n(x, "rec_id", 0) == rec && str(x, "uid").equals(str(u, "id")) && !flag(x, "deleted")) o = x;
                }
                if (o == null) throw new Fail(1, "消息不存在");
                if (mode == 1) o.addProperty("status", 1);
                else o.addProperty("deleted", true);
                return ok(mode == 1 ? "已读" : "已删除", null);
            }
            case "/api/news/category":
            case "/api/consult/category": {
                user(q, false);
                for (JsonElement e : seed.getAsJsonArray(path.startsWith("/api/news") ? "news_categories" : "ask_categories")) {
                    a.add(pick(e.getAsJsonObject(), "id", "title"));
                }
                return ok(a);
            }
            case "/api/news/index":
            case "/api/consult/index": {
                user(q, false);
                boolean news = path.startsWith("/api/news");
                for (JsonElement e : seed.getAsJsonArray(news ? "news" : "asks")) {
                    o = e.getAsJsonObject();
                    if (!q.has("cateId") || n(o, "cate_id", -1) == n(q, "cateId", -1)) l.add(news ? newsItem(o) : pick(o, "id", "title", "share_url"));
                }
                return ok(page(l, q));
            }
            case "/api/course/course_list": {
                u = user(q, false);
                c = course(n(q, "id", 0));
                JsonArray titles = array(c, "lessons");
                for (int i = 0; i < titles.size(); i++) {
                    int id = n(c, "id", 0) * 100 + i + 1, free = owned(u, c) ? 3 : i < n(c, "trial", 0) ? 1 : 2;
                    o = lesson(c, i);
                    o.addProperty("is_free", free);
                    if (free == 2) o.addProperty("resource_url", "");
                    o.addProperty("course_type", n(c, "course_type", 1));
                    o.addProperty("premiere_time", str(c, "premiere_time"));
                    JsonObject p = u == null ? null : u.getAsJsonObject("progress").getAsJsonObject(String.valueOf(id));
                    o.addProperty("progress", p == null ? 0 : (int) p.get("progress").getAsDouble());
                    o.addProperty("total_points", p == null ? 0 : p.get("total_points").getAsLong());
                    a.add(o);
                }
                return ok(a);
            }
            case "/api/study/my_course_video_list": {
                u = user(q, true);
                c = course(n(q, "id", 0));
                if (!owned(u, c)) throw new Fail(1, "请您先购买该课程");
                for (int i = 0; i < array(c, "lessons").size(); i++) a.add(lesson(c, i));
                return ok(a);
            }
            case "/api/study/save_play_progress": {
                u = user(q, true);
                int video = n(q, "video_id", 0);
                lessonOf(video);
                o = new JsonObject();
                o.addProperty("progress", Math.max(0, Math.min(100, q.has("progress") ? q.get("progress").getAsDouble() : 0)));
                o.addProperty("total_points", q.has("total_points") ? q.get("total_points").getAsLong() : 0);
                u.getAsJsonObject("progress").add(String.valueOf(video), o);
                return ok("进度已保存", null);
            }
            case "/api/buy/index": {
                u = user(q, true);
                c = course(n(q, "course_id", 0));
                o = str(q, "order_id").isEmpty() ? null : order(u, str(q, "order_id"));
                JsonObject d = new JsonObject();
                d.addProperty("pay_money", o == null ? amount(c) : str(o, "order_amount"));
                d.addProperty("discount_amount", o == null ? money(c, "discount") : str(o, "discount_amount"));
                o = new JsonObject();
                o.add("order", d);
                return ok(o);
            }
            case "/api/play_video_log":
            case "/api/cache_video_log": {
                u = user(q, path.startsWith("/api/cache"));
                o = pick(q, "course_id", "video_id", "type");
                o.addProperty("uid", u == null ? "" : str(u, "id"));
                o.addProperty("created_at", now());
                (path.startsWith("/api/cache") ? cacheLogs : playLogs).add(o);
                return ok("已记录", null);
            }
            case "/api/buy/create_order": {
                u = user(q, true);
                c = course(n(q, "course_id", 0));
                if (owned(u, c)) throw new Fail(1, "您已加入该课程");
                int channel = n(q, "payment_channel", 0);
                if (channel < 1 || channel > 3) throw new Fail(1, "请选择支付方式");
                if (!str(q, "order_id").isEmpty()) {
                    o = order(u, str(q, "order_id"));
                    if (tradeStatus(o) != 1) throw new Fail(1, "订单已关闭");
                } else {
                    o = pick(c, "title", "cover_img", "valid_time");
                    o.addProperty("order_id", String.valueOf(nextOrderId));
                    o.addProperty("order_sn", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + (1000 + nextOrderId++));
                    o.addProperty("uid", str(u, "id"));
                    o.addProperty("goods_id", n(c, "id", 0));
                    o.addProperty("money", str(c, "money"));
                    o.addProperty("discount_amount", money(c, "discount"));
                    o.addProperty("order_amount", amount(c));
                    o.addProperty("trade_status", 1);
                    o.addProperty("created", System.currentTimeMillis());
                    o.addProperty("created_at", now());
                    orders.add(o);
                }
                o.addProperty("payment_channel", channel);
                JsonObject d = pick(o, "order_id", "order_sn");
                if (Double.parseDouble(str(o, "order_amount")) == 0) {
                    o.addProperty("trade_status", 2);
                    enrol(u, c);
                    return ok("加入学习成功", d);
                }
                String ts = String.valueOf(System.currentTimeMillis() / 1000), nonce = UUID.randomUUID().toString().replace("-", "");
                d.addProperty("result", "out_trade_no=" + str(o, "order_sn") + "&total_amount=" + str(o, "order_amount")
                        + "&subject=" + str(o, "title") + "&timestamp=" + ts + "&sign=" + md5(str(o, "order_sn") + str(o, "order_amount") + ts));
                // appid is empty and partnerid is fixed; WeChat Pay's app payment takes the app's
                // registered id and the merchant's id here.
                d.addProperty("appid", "");
                d.addProperty("partnerid", "stub");
                d.addProperty("prepayid", "wx" + str(o, "order_sn"));
                d.addProperty("noncestr", nonce);
                d.addProperty("timestamp", ts);
                d.addProperty("package", "Sign=WXPay");
                // WeChat Pay signs all six payment fields, sorted, with the merchant key appended;
                // this signs only prepayid, noncestr and timestamp, with no key.
                d.addProperty("sign", md5("prepayid=wx" + str(o, "order_sn") + "&noncestr=" + nonce + "&timestamp=" + ts).toUpperCase(Locale.ROOT));
                return ok("订单已创建，请完成支付", d);
            }
            case "/api/consult/kefu": {
                user(q, false);
                return ok(pick(seed.getAsJsonObject("kefu"), "is_open", "url", "alert_content", "title", "content"));
            }
            case "/api/user/update_favorite": {
                u = user(q, true);
                c = course(n(q, "con_id", 0));
                JsonArray fav = u.getAsJsonArray("fav");
                JsonPrimitive id = new JsonPrimitive(n(c, "id", 0));
                if (n(q, "type", 1) != 1) throw new Fail(1, "参数错误");
                if (n(q, "mode", 0) == 1) {
                    if (!fav.contains(id)) fav.add(id);
                    return ok("收藏成功", null);
                }
                if (n(q, "mode", 0) != 2) throw new Fail(1, "参数错误");
                fav.remove(id);
                return ok("已取消收藏", null);
            }
            case "/api/user/course_favorite_list": {
                u = user(q, true);
                for (JsonElement e : u.getAsJsonArray("fav")) {
                    o = courseItem(course(e.getAsInt()));
                    o.add("course_id", o.remove("id"));
                    a.add(o);
                }
                JsonArray r = new JsonArray();
                for (int i = a.size() - 1; i >= 0; i--) r.add(a.get(i));
                return ok(r);
            }
            case "/api/login/wechat": {
                String openid = str(q, "openid");
                if (openid.isEmpty()) throw new Fail(1, "微信授权失败");
                u = null;
                for (JsonObject x : users.values()) if (openid.equals(str(x, "openid"))) u = x;
                if (u == null) {
                    u = newUser("", str(q, "nickname"), str(q, "imageUrl"));
                    u.addProperty("openid", openid);
                    u.addProperty("sex", n(q, "sex", 0));
                }
                u.addProperty("device_code", str(q, "device_code"));
                return ok("登录成功", login(u));
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- users, sessions, codes

    /** The caller's user; anonymous (null) when allowed and no uid is sent; 409 for a missing or stale session. */
    private JsonObject user(JsonObject q, boolean required) {
        String uid = str(q, "uid"), key = str(q, "sessKey");
        if (uid.isEmpty() && !required) return null;
        if (uid.isEmpty() || key.isEmpty()) throw new Fail(409, "请先登录");
        if (!key.equals(sessions.get(uid))) throw new Fail(409, "您的账号已在其他设备登录，请重新登录");
        return users.get(uid);
    }

    private JsonObject newUser(String phone, String nickname, String face) {
        JsonObject u = new JsonObject();
        String id = String.valueOf(nextUserId++);
        u.addProperty("id", id);
        u.addProperty("phone", phone);
        u.addProperty("name", nickname);
        u.addProperty("nickname", nickname);
        u.addProperty("face", face);
        u.addProperty("sex", 0);
        for (String k : new String[]{"birthday", "province", "city", "district", "openid", "device_code", "salt", "password_hash"}) {
            u.addProperty(k, "");
        }
        u.addProperty("phone_valid", phone.isEmpty() ? 0 : 1);
        u.add("enrol", new JsonObject());
        u.add("fav", new JsonArray());
        u.add("progress", new JsonObject());
        u.add("stats", new JsonObject());
        users.put(id, u);
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            notice(u, str(n, "type_name"), str(n, "message"), str(n, "jump_url"), "/files/image.png");
        }
        return u;
    }

    /** A new session replaces the user's old one, which then answers 409. */
    private JsonObject login(JsonObject u) {
        sessions.put(str(u, "id"), UUID.randomUUID().toString().replace("-", ""));
        JsonObject o = pick(u, "id", "phone", "face");
        o.addProperty("sessKey", sessions.get(str(u, "id")));
        o.addProperty("name", str(u, "nickname"));
        return o;
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject u : users.values()) if (!phone.isEmpty() && phone.equals(str(u, "phone"))) return u;
        return null;
    }

    private void setPassword(JsonObject u, String password) {
        u.addProperty("salt", UUID.randomUUID().toString());
        u.addProperty("password_hash", sha256(str(u, "salt") + password));
    }

    private boolean checkPassword(JsonObject u, String password) {
        return !str(u, "password_hash").isEmpty() && str(u, "password_hash").equals(sha256(str(u, "salt") + password));
    }

    private static void checkPhone(String phone) {
        if (phone.isEmpty()) throw new Fail(1, "请输入手机号码");
        if (!phone.matches("1\\d{10}")) throw new Fail(1, "手机号码格式错误");
    }

    private static void checkNewPassword(String password) {
        if (password.length() < 6 || password.length() > 16) throw new Fail(1, "密码格式错误");
    }

    /** The unused, unexpired code issued for (phone, scene) if it matches; the caller marks it used. */
    private JsonObject checkCode(String phone, int scene, String code) {
        JsonObject c = smsCodes.get(phone + "#" + scene);
        if (code.trim().isEmpty()) throw new Fail(1, "请输入短信验证码");
        if (c == null || flag(c, "used") || c.get("expires").getAsLong() < System.currentTimeMillis() || !str(c, "code").equals(code.trim())) {
            throw new Fail(1, "验证码错误或已过期");
        }
        return c;
    }

    // ---------------------------------------------------------------- courses, orders, messages

    private JsonObject course(int id) {
        JsonObject c = courses.get(id);
        if (c == null) throw new Fail(1, "课程不存在");
        return c;
    }

    private static boolean owned(JsonObject u, JsonObject c) {
        return u != null && u.getAsJsonObject("enrol").has(str(c, "id"));
    }

    /** Enrols the user (study status 1 = 学习中) and leaves a notice. */
    private void enrol(JsonObject u, JsonObject c) {
        if (owned(u, c)) return;
        u.getAsJsonObject("enrol").addProperty(str(c, "id"), 1);
        notice(u, "课程通知", "您已成功加入课程《" + str(c, "title") + "》，开始学习吧", str(c, "share_url"), str(c, "cover_img"));
    }

    private JsonObject courseItem(JsonObject c) {
        JsonObject o = pick(c, "id", "title", "cover_img", "grade", "money", "original_money", "course_type");
        int learners = n(c, "amount_money", 0);
        for (JsonObject u : users.values()) if (owned(u, c)) learners++;
        o.addProperty("amount_money", String.valueOf(learners));
        o.addProperty("cate_id", str(c, "cate_id"));
        return o;
    }

    private JsonObject newsItem(JsonObject n) {
        JsonObject o = pick(n, "id", "title", "describe", "cover_img", "share_url");
        o.addProperty("cate_id", str(n, "cate_id"));
        return o;
    }

    /** Lesson i of a course: its id is course id * 100 + i + 1. */
    private JsonObject lesson(JsonObject c, int i) {
        JsonObject o = new JsonObject();
        int id = n(c, "id", 0) * 100 + i + 1;
        o.addProperty("id", id);
        o.addProperty("article_id", n(c, "id", 0));
        o.addProperty("title", array(c, "lessons").get(i).getAsString());
        o.addProperty("cover_img", url(str(c, "cover_img")));
        o.addProperty("resource_url", url("/files/lesson/" + id + ".mp4"));
        return o;
    }

    private JsonObject lessonOf(int id) {
        JsonObject c = courses.get(id / 100);
        if (c == null || id % 100 < 1 || id % 100 > array(c, "lessons").size()) throw new Fail(1, "视频不存在");
        return lesson(c, id % 100 - 1);
    }

    private static String money(JsonObject c, String key) {
        return String.format(Locale.ROOT, "%.2f", c.has(key) && !str(c, key).isEmpty() ? Double.parseDouble(str(c, key)) : 0);
    }

    private static String amount(JsonObject c) {
        return String.format(Locale.ROOT, "%.2f", Math.max(0, Double.parseDouble(money(c, "money")) - Double.parseDouble(money(c, "discount"))));
    }

    /** 1 pending, 2 paid, 3 closed (a pending order closes after ORDER_VALID_MS). */
    private static int tradeStatus(JsonObject o) {
        int s = n(o, "trade_status", 1);
        return s == 1 && System.currentTimeMillis() - o.get("created").getAsLong() > ORDER_VALID_MS ? 3 : s;
    }

    private JsonObject order(JsonObject u, String orderId) {
        for (JsonObject o : orders) {
            if (str(o, "order_id").equals(orderId) && str(o, "uid").equals(str(u, "id")) && !flag(o, "deleted")) return o;
        }
        throw new Fail(1, "订单不存在");
    }

    private JsonObject addMessage(JsonObject u, String kind, int type, String phone, String title, String content, int courseId) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u == null ? "" : str(u, "id"));
        o.addProperty("kind", kind);
        o.addProperty("type", type);
        o.addProperty("phone", phone);
        o.addProperty("title", title);
        o.addProperty("content", content);
        o.addProperty("course_id", courseId);
        o.addProperty("reply_content", "");
        o.addProperty("created_at", now());
        o.addProperty("updated_at", now());
        messages.add(o);
        return o;
    }

    private void notice(JsonObject u, String typeName, String message, String jumpUrl, String coverImg) {
        JsonObject o = new JsonObject();
        o.addProperty("rec_id", nextRecId++);
        o.addProperty("uid", str(u, "id"));
        o.addProperty("status", 0);
        o.addProperty("type_name", typeName);
        o.addProperty("message", message);
        o.addProperty("jump_url", jumpUrl);
        o.addProperty("cover_img", coverImg);
        o.addProperty("created_at", now());
        notices.add(o);
    }

    // ---------------------------------------------------------------- pages and files

    private void serve(HttpExchange ex, String path, String rawQuery) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String p : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = p.split("=", 2);
            q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        byte[] body = null;
        String type = "application/octet-stream";
        if (path.matches("/files/lesson/\\d+\\.mp4")) {
            try {
                synchronized (this) {
                    lessonOf(Integer.parseInt(path.substring("/files/lesson/".length(), path.length() - 4)));
                }
                body = Files.readAllBytes(new File(dir, "lesson.mp4").toPath());
                type = "video/mp4";
            } catch (Fail | NumberFormatException e) {
                body = null;
            }
        } else if (path.startsWith("/files/face/")) {
            synchronized (this) {
                body = faces.get(path.substring("/files/face/".length()));
            }
            if (body != null) type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(body));
        } else if (path.equals("/files/image.png")) {
            body = Files.readAllBytes(new File(dir, "image.png").toPath());
            type = "image/png";
        } else if (path.endsWith(".html")) {
            String[] page;
            synchronized (this) {
                page = webPage(path.substring(0, path.length() - 5), q);
            }
            if (page != null) {
                String html = new String(Files.readAllBytes(new File(dir, "page.html").toPath()), UTF8);
                body = html.replace("{title}", escape(page[0])).replace("{body}", escape(page[1])).getBytes(UTF8);
                type = "text/html; charset=utf-8";
            }
        }
        log("GET " + path + " -> " + (body == null ? 404 : 200));
        send(ex, body == null ? 404 : 200, body == null ? "text/plain" : type == null ? "application/octet-stream" : type,
                body == null ? "not found".getBytes(UTF8) : body);
    }

    /** {title, text} of a page, or null: course, news, ask and exercise pages, question-bank pages, fixed pages. */
    private String[] webPage(String name, Map<String, String> q) {
        String[] p = name.split("/");
        String last = p[p.length - 1];
        try {
            if (name.startsWith("/page/course/")) {
                JsonObject c = course(Integer.parseInt(last));
                return new String[]{str(c, "title"), str(c, "describe") + " 主讲：" + str(c, "teacher_name")};
            }
            if (name.startsWith("/page/news/") || name.startsWith("/page/ask/")) {
                for (JsonElement e : seed.getAsJsonArray(name.startsWith("/page/news/") ? "news" : "asks")) {
                    JsonObject o = e.getAsJsonObject();
                    if (str(o, "id").equals(last)) return new String[]{str(o, "title"), o.has("answer") ? str(o, "answer") : str(o, "describe")};
                }
                return null;
            }
            if (name.startsWith("/page/exer/")) {
                JsonObject c = course(Integer.parseInt(last.split("_")[0]));
                return new String[]{str(c, "title"), array(c, "exercises").get(Integer.parseInt(last.split("_")[1]) - 1).getAsString()};
            }
            if (name.startsWith("/page/question/") && Arrays.asList(QUESTION_PAGES).contains(last)) {
                JsonObject c = course(Integer.parseInt(q.get("course_id")));
                return new String[]{str(c, "title"), last + ": " + c.getAsJsonObject("questions")};
            }
        } catch (RuntimeException e) {
            return null;
        }
        if (name.equals("/question/history")) {
            JsonObject u = users.get(q.get("uid"));
            boolean in = u != null && String.valueOf(q.get("sessKey")).equals(sessions.get(str(u, "id")));
            return new String[]{"做题记录", in ? String.valueOf(u.get("stats")) : "请先登录"};
        }
        if (name.equals("/page/kefu")) return new String[]{str(seed.getAsJsonObject("kefu"), "title"), str(seed.getAsJsonObject("kefu"), "content")};
        JsonObject fixed = seed.getAsJsonObject("pages").getAsJsonObject(last);
        return fixed == null ? null : new String[]{str(fixed, "title"), str(fixed, "body")};
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- small helpers

    private String url(String v) {
        return v.startsWith("/") ? getBaseUrl() + v.substring(1) : v;
    }

    /** A copy of the given keys; values of the URL_KEYS get this server's address when they are paths. */
    private JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement v = src.get(k);
            if (v != null) o.add(k, URL_KEYS.contains(k) && v.isJsonPrimitive() ? new JsonPrimitive(url(v.getAsString())) : v);
        }
        return o;
    }

    private static JsonArray page(List<JsonObject> all, JsonObject q) {
        int p = Math.max(1, n(q, "page", 1));
        JsonArray a = new JsonArray();
        for (int i = (p - 1) * PAGE_SIZE; i < Math.min(all.size(), p * PAGE_SIZE); i++) a.add(all.get(i));
        return a;
    }

    private static String str(JsonObject o, String k) {
        JsonElement v = o.get(k);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static int n(JsonObject o, String k, int def) {
        try {
            return str(o, k).isEmpty() ? def : (int) Double.parseDouble(str(o, k).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static boolean flag(JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsBoolean();
    }

    private static JsonArray array(JsonObject o, String k) {
        return o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static void orDefault(JsonObject o, String k, String v) {
        if (!o.has(k)) o.addProperty(k, v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String sha256(String s) {
        return digest("SHA-256", s);
    }

    private static String md5(String s) {
        return digest("MD5", s);
    }

    private static String digest(String alg, String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance(alg).digest(s.getBytes(UTF8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void log(String line) {
        System.out.println("[wenshuo-stub-server] " + line);
    }
}
