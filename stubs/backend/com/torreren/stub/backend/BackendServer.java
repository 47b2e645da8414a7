// Stand-in for the app's backend REST service (the server behind common.Api), for tests and the
// start runner: one small HTTP server on 127.0.0.1. Sign-in is a plain stand-in: a phone with a
// password, or with the code GET_CODE issued for it (read back with codeFor, as if by SMS), gives
// the user and a JWT-like token. The user is never a VIP of any brand, the role list names every
// VIPConstant key, activation codes and the registration gift are always refused, and the
// supported-disk whitelist is this server's own list. What the app sends (albums, uploads, share
// links, tasks, feedback, reports, WeChat/QQ bindings, phone and password changes, deleted users)
// is kept in memory and answered from; a user's push tasks are refused once refuseTasks names them.
// Notices come only from addNotice. The newest app version is the app's own (its manifest's
// versionName) until setNewestVersion names another.
package com.torreren.stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    /** The function keys of global/VIPConstant: each one names a feature that needs VIP. */
    static final String[] ROLES = {"AIFunction", "SimilarPhotoFunction", "HomeAlbumFunction", "UDeviceFunction",
            "PCFunction", "MyAlbumFunction", "PhoneFunction", "FTPClient", "FTPSever", "PhotoColletionFunction",
            "AllPhotoFunction", "NliSearchFunction", "NliSceneFunction", "PersonFunction", "ClearJieTuFunction",
            "ShowMediaBottomAction"};

    static class User {
        long id;
        String phone, password, wechat, qq, createdAt;
        boolean refusesTasks;
        final Map<String, Map<String, Object>> cloudAlbums = new LinkedHashMap<>(), iotAlbums = new LinkedHashMap<>();
        final List<JsonObject> tasks = new ArrayList<>(), feedback = new ArrayList<>(), reports = new ArrayList<>();
        final List<Map<String, Object>> notices = new ArrayList<>();
    }

    static class Req {
        String method, path, token;
        byte[] body;
        JsonObject json = new JsonObject();
        final Map<String, String> fields = new HashMap<>();
        final Map<String, List<String[]>> files = new HashMap<>(); // name -> {filename, file id}
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final byte[] secret = new byte[32];
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String[]> pendingAuth = new HashMap<>(); // token -> {"wechat"|"qq", identity}
    private final Map<Integer, byte[]> files = new HashMap<>();
    private final Map<Integer, List<String>> shares = new HashMap<>();
    private long nextUser = 1;
    private int nextId = 1;
    private String newestVersion = "1.0";

    public BackendServer() throws IOException {
        this(0);
    }

    public BackendServer(int port) throws IOException {
        random.nextBytes(secret);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last code sent to this phone, as the phone would receive it. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** The app version this server names as the newest (with a download link of its own). */
    public synchronized void setNewestVersion(String version) {
        newestVersion = version;
    }

    public synchronized void addNotice(String phone, String title, String content) {
        byPhone(phone).notices.add(0, map("id", nextId++, "rc_type", 1, "title", title, "content", content, "read", false,
                "release_time", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX").format(new Date()),
                "release_timestamp", System.currentTimeMillis()));
    }

    /** From now on this user's push tasks (iot/task) are refused, as the server refuses one it cannot queue. */
    public synchronized void refuseTasks(String phone) {
        byPhone(phone).refusesTasks = true;
    }

    /** What this user sent: "feedback" or "report", as JSON. */
    public synchronized String sent(String phone, String kind) {
        User u = byPhone(phone);
        return gson.toJson(kind.equals("report") ? u.reports : u.feedback);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Object res;
        try {
            res = route(read(ex));
        } catch (Exception e) {
            res = err(400, String.valueOf(e.getMessage()));
        }
        boolean raw = res instanceof byte[];
        byte[] out = raw ? (byte[]) res : gson.toJson(res != null ? res : err(404, "not found")).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(res == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(Req r) throws IOException {
        String p = r.path;
        if (p.startsWith("files/")) return files.get(Integer.parseInt(p.substring(6)));
        if (p.startsWith("share/") && r.method.equals("GET")) {
            List<String> s = shares.get(Integer.parseInt(p.substring(6)));
            return s == null ? err(404, "分享不存在") : ok(Collections.singletonMap("files", s));
        }
        String phone = str(r, "phone"), code = str(r, "code");
        switch (p) {
            case "user/code":
                if (phone == null || phone.isEmpty()) return err(400, "请输入手机号");
                if (!phone.matches("1\\d{10}")) return err(400, "手机号格式错误"); // a mobile number: 11 digits from 1
                codes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return ok(null);
            case "user/code/check":
                return codeOk(phone, code) ? ok(null) : err(400, "验证码错误");
            case "user/login/code":
                if (!codeOk(phone, code)) return err(400, "验证码错误");
                codes.remove(phone);
                return ok(login(orCreate(phone), null));
            case "user/login/password": {
                User u = byPhone(phone);
                String pw = str(r, "password");
                if (u == null && phone != null && !phone.isEmpty() && pw != null && !pw.isEmpty()) {
                    (u = orCreate(phone)).password = pw;
                } else if (u == null || u.password == null || !u.password.equals(pw)) {
                    return err(400, "手机号或密码错误");
                }
                return ok(login(u, null));
            }
            case "user/login/bind": {
                if (!codeOk(phone, code)) return err(400, "验证码错误");
                String[] auth = pendingAuth.get(str(r, "token"));
                if (auth == null) return err(400, "授权已失效");
                User owner = byIdentity(auth[0], auth[1]), u = byPhone(phone);
                if (owner != null && owner != u) return err(400, "该账号已绑定其他手机号");
                u = orCreate(phone);
                pendingAuth.remove(str(r, "token"));
                codes.remove(phone);
                bind(u, auth[0], auth[1]);
                return ok(login(u, null));
            }
            case "user/login/qq":
                return thirdPartyLogin("qq", qqIdentity(r));
            case "user/password": {
                User u = byPhone(phone);
                String pw = str(r, "password");
                if (!codeOk(phone, code)) return err(400, "验证码错误");
                if (u == null) return err(404, "用户不存在");
                if (pw == null || pw.isEmpty()) return err(400, "请输入密码");
                codes.remove(phone);
                u.password = pw;
                return ok(null);
            }
            case "app/version":
                return ok(map("version_name", newestVersion, "download_url", baseUrl() + "app/tubo-" + newestVersion + ".apk"));
            case "vip/disks":
                return ok(map("torreren", List.of(map("name", "AOOKIN")), "aigo", List.of(map("name", "U3")), "beelink", List.of()));
        }
        if (p.startsWith("user/login/wechat/")) return thirdPartyLogin("wechat", p.substring(18));

        User u = userOf(r);
        if (u == null) return err(401, "登录已失效，请重新登录");
        switch (p) {
            case "user/token/check":
                return ok(null);
            case "user/info":
                return ok(login(u, r.token));
            case "user/bind/qq":
                return bindChecked(u, "qq", qqIdentity(r));
            case "user/phone": {
                String newPhone = str(r, "new_phone");
                if (!u.phone.equals(phone) || !codeOk(phone, code) || !codeOk(newPhone, str(r, "new_code")))
                    return err(400, "验证码错误");
                if (byPhone(newPhone) != null) return err(400, "该手机号已注册");
                codes.remove(phone);
                codes.remove(newPhone);
                u.phone = newPhone;
                return ok(userJson(u));
            }
            case "user/delete":
                users.remove(u.id);
                return ok(null);
            case "user/report":
                return ok(store(u.reports, r.json));
            case "feedback":
                return ok(store(u.feedback, r.json));
            case "iot/task":
                return u.refusesTasks ? err(400, "任务创建失败") : ok(store(u.tasks, r.json));
            case "media/upload": {
                List<String> urls = urls(r, "file");
                if (urls.isEmpty()) return err(400, "没有文件");
                return ok(map("id", Integer.parseInt(r.files.get("file").get(0)[1]), "url", urls.get(0), "type", r.fields.get("type")));
            }
            case "vip/roles":
                return ok(Arrays.asList(ROLES));
            case "vip/activate":
                return err(403, "激活码无效");
            case "vip/register":
                return err(403, "暂无可领取的会员");
            case "vip/banner": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int level = 1; level <= 3; level++) list.add(map("level", level, "content", "开通VIP " + level, "poster_url", baseUrl() + "files/banner-" + level));
                return ok(list);
            }
            case "notify/list":
                return ok(u.notices);
            case "notify/read": {
                Set<Integer> ids = new HashSet<>();
                if (r.json.has("ids")) r.json.getAsJsonArray("ids").forEach(e -> ids.add(e.getAsInt()));
                for (Map<String, Object> n : u.notices) {
                    if (ids.contains((Integer) n.get("id")) && !Boolean.TRUE.equals(n.get("read"))) {
                        n.put("read", true);
                        n.put("read_time", System.currentTimeMillis());
                    }
                }
                return ok(null);
            }
            case "album/upload": {
                Map<String, Object> a = album(r, str(r, "name"));
                if (a == null) return err(400, "没有文件");
                a.put("tags", str(r, "tags"));
                u.cloudAlbums.put((String) a.get("md5"), a);
                return ok(a);
            }
            case "album/list": {
                List<Map<String, Object>> all = new ArrayList<>(u.cloudAlbums.values());
                int limit = r.json.has("limit") ? r.json.get("limit").getAsInt() : 20;
                int page = r.json.has("page") ? Math.max(1, r.json.get("page").getAsInt()) : 1;
                int from = Math.min(all.size(), (page - 1) * limit);
                return ok(map("count", all.size(), "list", all.subList(from, Math.min(all.size(), from + limit))));
            }
            case "album/check": {
                List<String> upload = new ArrayList<>();
                if (r.json.has("md5s")) r.json.getAsJsonArray("md5s").forEach(e -> {
                    if (!u.iotAlbums.containsKey(e.getAsString())) upload.add(e.getAsString());
                });
                return ok(Collections.singletonMap("upload", upload));
            }
            case "iot/upload/album": {
                Map<String, Object> a = album(r, null);
                if (a == null) return err(400, "没有文件");
                u.iotAlbums.put((String) a.get("md5"), a);
                return ok(map("album", a.get("source"), "poster", a.get("poster")));
            }
            case "iot/photo/upload":
            case "iot/upload/photos": {
                List<String> urls = urls(r, "files");
                return urls.isEmpty() ? err(400, "没有文件") : ok(Collections.singletonMap("photos", urls));
            }
            case "share/album":
            case "share/photos": {
                List<String> urls = urls(r, p.equals("share/album") ? "file" : "files");
                if (urls.isEmpty()) return err(400, "没有文件");
                shares.put(nextId, urls);
                return ok(baseUrl() + "share/" + nextId++);
            }
        }
        if (p.startsWith("user/bind/wechat/")) return bindChecked(u, "wechat", p.substring(17));
        if (p.startsWith("user/unbind/")) {
            String t = p.substring(12);
            if (!t.equals("wechat") && !t.equals("qq")) return err(400, "不支持的类型");
            bind(u, t, null);
            return ok(null);
        }
        if (p.startsWith("album/detail/")) {
            String md5 = p.substring(13);
            Map<String, Object> a = u.iotAlbums.containsKey(md5) ? u.iotAlbums.get(md5) : u.cloudAlbums.get(md5);
            return a == null ? err(404, "相册不存在") : ok(a);
        }
        return null;
    }

    // ---- users, sign-in and tokens

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private User byIdentity(String type, String id) {
        for (User u : users.values()) if (id.equals(type.equals("qq") ? u.qq : u.wechat)) return u;
        return null;
    }

    private User orCreate(String phone) {
        User u = byPhone(phone);
        if (u != null) return u;
        u = new User();
        u.id = nextUser++;
        u.phone = phone;
        u.createdAt = now();
        users.put(u.id, u);
        return u;
    }

    private boolean codeOk(String phone, String code) {
        return phone != null && code != null && code.equals(codes.get(phone));
    }

    private static void bind(User u, String type, String id) {
        if (type.equals("qq")) u.qq = id;
        else u.wechat = id;
    }

    private Object bindChecked(User u, String type, String id) {
        if (id == null || id.isEmpty()) return err(400, "授权失败");
        User owner = byIdentity(type, id);
        if (owner != null && owner != u) return err(400, "该账号已绑定其他用户");
        bind(u, type, id);
        return ok(null);
    }

    private Object thirdPartyLogin(String type, String id) {
        if (id == null || id.isEmpty()) return err(400, "授权失败");
        User u = byIdentity(type, id);
        if (u != null) return ok(login(u, null));
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        pendingAuth.put(token, new String[]{type, id});
        return ok(Collections.singletonMap("token", token)); // no jwt: the app asks for a phone to bind
    }

    /** The app posts the QQ sign-in result as it is; its openid names the QQ account. */
    private static String qqIdentity(Req r) {
        return str(r, "openid");
    }

    private Map<String, Object> login(User u, String jwt) {
        return map("jwt", jwt != null ? jwt : jwt(u), "user", userJson(u));
    }

    private static Map<String, Object> userJson(User u) {
        return map("id", u.id, "phone", u.phone, "createdAt", u.createdAt, "wechat_bound", u.wechat != null,
                "qq_bound", u.qq != null, "vip", List.of(), "aigoVip", List.of(), "beeLinkVip", List.of()); // no VIP of any brand
    }

    private String jwt(User u) {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        String head = b.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b.encodeToString(("{\"sub\":" + u.id + ",\"iat\":" + System.currentTimeMillis() / 1000 + "}").getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + sign(head + "." + body);
    }

    private String sign(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private User userOf(Req r) {
        if (r.token == null) return null;
        String[] t = r.token.split("\\.");
        if (t.length != 3 || !MessageDigest.isEqual(sign(t[0] + "." + t[1]).getBytes(StandardCharsets.UTF_8), t[2].getBytes(StandardCharsets.UTF_8)))
            return null;
        String payload = new String(Base64.getUrlDecoder().decode(t[1]), StandardCharsets.UTF_8);
        return users.get(JsonParser.parseString(payload).getAsJsonObject().get("sub").getAsLong());
    }

    // ---- stored data

    private JsonObject store(List<JsonObject> list, JsonObject sent) {
        sent.addProperty("id", nextId++);
        sent.addProperty("createdAt", now());
        list.add(sent);
        return sent;
    }

    private List<String> urls(Req r, String name) {
        List<String> urls = new ArrayList<>();
        for (String[] f : r.files.getOrDefault(name, Collections.emptyList())) urls.add(baseUrl() + "files/" + f[1]);
        return urls;
    }

    /** An album from an uploaded zip: the zip's URL, its first image as poster, and its count of photos. */
    private Map<String, Object> album(Req r, String name) throws IOException {
        List<String[]> sent = r.files.get("file");
        String md5 = str(r, "md5");
        if (sent == null || md5 == null) return null;
        String poster = "";
        int count = 0;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(files.get(Integer.parseInt(sent.get(0)[1]))))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // an album folder holds its config.json and the photos (p_0, p_1 ... as the app names them)
                if (e.isDirectory() || e.getName().toLowerCase().endsWith(".json")) continue;
                count++;
                if (poster.isEmpty() && !e.getName().toLowerCase().matches(".*\\.(mp4|mov)")) {
                    files.put(nextId, zip.readAllBytes());
                    poster = baseUrl() + "files/" + nextId++;
                }
            }
        }
        return map("id", nextId++, "name", name != null ? name : sent.get(0)[0].replaceFirst("\\.zip$", ""), "md5", md5,
                "source", baseUrl() + "files/" + sent.get(0)[1], "poster", poster, "count", count, "createdAt", now());
    }

    // ---- HTTP plumbing

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        r.body = ex.getRequestBody().readAllBytes();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) r.token = auth.substring(7).trim();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        form(ex.getRequestURI().getRawQuery(), r);
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (ct.startsWith("multipart/") && b.find()) {
            multipart(r, b.group(1));
        } else if (ct.contains("x-www-form-urlencoded")) {
            form(new String(r.body, StandardCharsets.UTF_8), r);
        } else if (r.body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) r.json = e.getAsJsonObject();
        }
        return r;
    }

    private static void form(String s, Req r) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.fields.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(Req r, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // past CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (filename != null) {
                files.put(nextId, content);
                r.files.computeIfAbsent(name, k -> new ArrayList<>()).add(new String[]{filename, String.valueOf(nextId++)});
            } else if (name != null) {
                r.fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A value the app sent, from the JSON body or the form fields. */
    private static String str(Req r, String key) {
        JsonElement e = r.json.get(key);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        String f = r.fields.get(key);
        return f != null ? f.trim() : null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> ok(Object data) {
        return map("status", 0, "message", "ok", "data", data);
    }

    private static Map<String, Object> err(int status, String message) {
        return map("status", status, "message", message);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
