/*
 * StubServers: a stand-in, for runs and hand tests of the app, for the five servers it talks to and
 * that can't be had here. One JDK-only program on 127.0.0.1, state in memory, every answer computed
 * from that state and the request:
 *   www.vendor.example      account API (Config.URL_DOMAIN): phone/register1..3, repassword1/3, login, exit
 *   gateway.partner.example device gateway (Config.DEVICE_URL_DOMAIN): Home/Index/router, Home/Index/device
 *   web.vendor.example      the router on the local network (Config.FIND_DEVICE_URL_DOMAIN): protocol.csp, its page
 *   www.updates.example     update service (MainActivity): app_upgrade/get_new_version, the apk download
 *   service.example         profile service (PersonInfoActivity): profile.html, the user's PNG
 * Hosts are told apart by the Host header (the app's requests come through the JVM's http proxy
 * properties); any other Host (a direct request) is routed by its path, the paths being distinct.
 *
 * java stubs/server/StubServers.java [--port N] [--router-id ID] [--version V] [--force-upgrade] [--apk FILE]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServers {
    static int port = 8765;
    static String routerId = "A0B1C2D3E4F5", version = "1.0";
    static boolean forceUpgrade;
    static Path apk;

    static final Map<String, String> HOSTS = Map.of("www.vendor.example", "account",
            "gateway.partner.example", "gateway", "web.vendor.example", "router",
            "www.updates.example", "update", "service.example", "profile");
    static final SecureRandom random = new SecureRandom();

    // Account API: registered numbers and their passwords; sessions by the "sid" cookie.
    static final Map<String, String> passwords = new HashMap<>();
    static final Map<String, Session> sessions = new HashMap<>();

    static class Session {
        String phone;   // the number step 1 accepted (register1 / repassword1)
        String code;    // the SMS code register1_2 made for it
        String checked; // the number whose code register2 accepted
        String user;    // who logged in
    }

    // Device gateway: account (username + "antbang") -> bound device ids; device id -> name.
    static final Map<String, Set<String>> bindings = new HashMap<>();
    static final Map<String, String> names = new HashMap<>();

    public static void main(String[] args) throws IOException {
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[++i]); break;
                case "--router-id": routerId = args[++i]; break;
                case "--version": version = args[++i]; break;
                case "--force-upgrade": forceUpgrade = true; break;
                case "--apk": apk = Path.of(args[++i]); break;
                default:
                    System.err.println("usage: java stubs/server/StubServers.java [--port N] [--router-id ID]"
                            + " [--version V] [--force-upgrade] [--apk FILE]");
                    System.exit(2);
            }
        }
        if (apk != null && !Files.isRegularFile(apk)) {
            System.err.println("no such file: " + apk);
            System.exit(2);
        }
        // No executor: one thread handles every exchange, so the plain maps need no locking.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServers::handle);
        server.start();
        System.out.println("stub servers on http://127.0.0.1:" + port + "/ (router id " + routerId
                + ", version " + version + (forceUpgrade ? ", forced" : "") + ", apk " + apk + ")");
    }

    static void handle(HttpExchange x) throws IOException {
        try {
            String host = String.valueOf(x.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            String path = x.getRequestURI().getPath();
            Map<String, String> q = params(x.getRequestURI().getRawQuery());
            if ("POST".equals(x.getRequestMethod())) q.putAll(params(new String(x.getRequestBody().readAllBytes(), UTF_8)));
            switch (HOSTS.getOrDefault(host, partOf(path))) {
                case "account": account(x, path, q); break;
                case "gateway": gateway(x, path, q); break;
                case "router": router(x, path, q); break;
                case "update": update(x, path, q); break;
                default: profile(x, path, q);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            x.close();
        }
    }

    static String partOf(String path) {
        if (path.startsWith("/phone/")) return "account";
        if (path.startsWith("/Home/Index/")) return "gateway";
        if (path.startsWith("/app_upgrade/")) return "update";
        if (path.equals("/profile.html") || path.startsWith("/erweima/")) return "profile";
        return "router";
    }

    // ---- account API: LoginDaily {"retu","emg"}, RegisterDaily {"phone","yzm1"} ----
    static void account(HttpExchange x, String path, Map<String, String> q) throws IOException {
        String sid = null;
        for (String c : x.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String part : c.split(";"))
                if (sid == null && part.trim().startsWith("sid=") && sessions.containsKey(part.trim().substring(4)))
                    sid = part.trim().substring(4);
        if (sid == null) {
            sid = hex(16);
            sessions.put(sid, new Session());
            x.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/");
        }
        Session s = sessions.get(sid);
        String phone = q.getOrDefault("phone", ""), why = null;
        switch (path) {
            case "/phone/register1":
            case "/phone/repassword1":
                boolean reg = path.endsWith("register1");
                if (phone.isEmpty()) why = "请输入手机号";
                else if (reg == passwords.containsKey(phone)) why = reg ? "该手机号已注册" : "该手机号未注册";
                else { s.phone = phone; s.code = s.checked = null; }
                break;
            case "/phone/register1_2":
                if (phone.isEmpty() || !phone.equals(s.phone)) {
                    json(x, 400, map("retu", "fail", "emg", "请先提交手机号"));
                    return;
                }
                s.code = String.valueOf(100000 + random.nextInt(900000));
                System.out.println("SMS to " + phone + ": 您的验证码是 " + s.code);
                json(x, 200, map("phone", phone, "yzm1", s.code));
                return;
            case "/phone/register2":
                String yzm = q.getOrDefault("yzm", "");
                if (s.code == null) why = "请先获取验证码";
                else if (!yzm.matches("\\d{1,9}") || Integer.parseInt(yzm) != Integer.parseInt(s.code)) why = "验证码错误";
                else { s.checked = s.phone; s.code = null; }
                break;
            case "/phone/register3":
            case "/phone/repassword3":
                boolean add = path.endsWith("register3");
                String pass = q.getOrDefault("pass1", "");
                if (phone.isEmpty() || !phone.equals(s.checked)) why = "手机号未通过验证";
                else if (pass.isEmpty()) why = "请输入密码";
                else if (add == passwords.containsKey(phone)) why = add ? "该手机号已注册" : "该手机号未注册";
                else { passwords.put(phone, pass); s.phone = s.checked = null; }
                break;
            case "/phone/login":
                String user = q.getOrDefault("username", "");
                if (!passwords.containsKey(user)) why = "用户不存在";
                else if (!passwords.get(user).equals(q.getOrDefault("password", ""))) why = "密码错误";
                else s.user = user;
                break;
            case "/phone/exit":
                sessions.remove(sid);
                break;
            default:
                json(x, 404, map("retu", "fail", "emg", "no such call: " + path));
                return;
        }
        json(x, 200, why == null ? map("retu", "success", "emg", "") : map("retu", "fail", "emg", why));
    }

    // ---- device gateway: DeviceDaily {"num","devices":[{"id","name","status"}]} and a device page ----
    static void gateway(HttpExchange x, String path, Map<String, String> q) throws IOException {
        String account = q.getOrDefault("account", ""), id = q.getOrDefault("deviceid", "");
        if (path.equals("/Home/Index/router")) {
            String action = q.getOrDefault("action", "");
            if (!"POST".equals(x.getRequestMethod())) {
                json(x, 405, map("retu", "fail", "emg", "POST only"));
            } else if (action.equals("getDeviceList")) {
                List<Object> devices = new ArrayList<>();
                for (String d : bindings.getOrDefault(account, Set.of()))
                    devices.add(map("id", d, "name", names.get(d), "status", d.equals(routerId) ? "1" : "2"));
                json(x, 200, map("num", devices.size(), "devices", devices));
            } else if (action.equals("bind") && !account.isEmpty() && !id.isEmpty()) {
                bind(account, id, q.get("name"));
                json(x, 200, map("retu", "success", "emg", ""));
            } else {
                json(x, 400, map("retu", "fail", "emg", "unknown action or missing account/deviceid"));
            }
        } else if (path.equals("/Home/Index/device")) {
            List<String> owners = new ArrayList<>();
            bindings.forEach((a, ids) -> { if (ids.contains(id)) owners.add(a.replaceFirst("antbang$", "")); });
            if (owners.isEmpty()) {
                html(x, 404, "Unknown device", "<p>No account has bound a device with id " + esc(id) + ".</p>");
            } else {
                html(x, 200, esc(names.get(id)), "<p>Device id: " + esc(id) + "</p><p>Status: "
                        + (id.equals(routerId) ? "online" : "offline") + "</p><p>Bound to: " + esc(String.join(", ", owners)) + "</p>");
            }
        } else {
            send(x, 404, "text/plain", ("no such gateway path: " + path).getBytes(UTF_8));
        }
    }

    static void bind(String account, String id, String name) {
        bindings.computeIfAbsent(account, a -> new LinkedHashSet<>()).add(id);
        names.put(id, name == null || name.isBlank() ? id : name.trim());
        System.out.println("bound " + id + " to " + account);
    }

    // ---- the router: NewDeviceDaily {"deviceid"}, its page with the bind form ----
    static void router(HttpExchange x, String path, Map<String, String> q) throws IOException {
        String username = q.getOrDefault("username", "").trim();
        if (path.equals("/protocol.csp")) {
            if ("system".equals(q.get("fname")) && "deviceid".equals(q.get("opt")) && "get".equals(q.get("function")))
                json(x, 200, map("deviceid", routerId));
            else
                json(x, 400, map("error", "unsupported fname/opt/function"));
        } else if (path.equals("/bind") && "POST".equals(x.getRequestMethod()) && !username.isEmpty()) {
            bind(username + "antbang", routerId, q.get("name"));
            html(x, 200, "Router bound", "<p>Router " + esc(routerId) + " is now bound to " + esc(username) + ".</p>");
        } else if (path.equals("/") || path.equals("/bind")) {
            List<String> owners = new ArrayList<>();
            bindings.forEach((a, ids) -> { if (ids.contains(routerId)) owners.add(a.replaceFirst("antbang$", "")); });
            html(x, path.equals("/") ? 200 : 400, "Router " + esc(routerId), (path.equals("/") ? "" : "<p>Enter the account.</p>")
                    + "<p>Device id: " + esc(routerId) + "</p><p>Bound to: " + (owners.isEmpty() ? "nobody" : esc(String.join(", ", owners)))
                    + "</p><form method=\"post\" action=\"/bind\"><p>Account (phone): <input name=\"username\"></p>"
                    + "<p>Name: <input name=\"name\" value=\"" + esc(names.getOrDefault(routerId, "Router " + routerId)) + "\"></p>"
                    + "<p><input type=\"submit\" value=\"Bind\"></p></form>");
        } else {
            send(x, 404, "text/plain", ("no such router path: " + path).getBytes(UTF_8));
        }
    }

    // ---- update service: {"version","url","force_upgrade"} and the apk ----
    static void update(HttpExchange x, String path, Map<String, String> q) throws IOException {
        String name = apk == null ? null : apk.getFileName().toString();
        if (path.equals("/app_upgrade/get_new_version")) {
            if (!"addriod".equals(q.get("app_type"))) {
                json(x, 404, map("error", "no release for app_type " + q.get("app_type")));
                return;
            }
            String url = name == null ? "" : "http://" + x.getRequestHeaders().getFirst("Host")
                    + "/app_upgrade/download/" + URLEncoder.encode(name, UTF_8).replace("+", "%20");
            json(x, 200, map("version", version, "url", url, "force_upgrade", forceUpgrade));
        } else if (name != null && path.equals("/app_upgrade/download/" + name)) {
            send(x, 200, "application/vnd.android.package-archive", Files.readAllBytes(apk));
        } else {
            send(x, 404, "text/plain", ("no such update path: " + path).getBytes(UTF_8));
        }
    }

    // ---- profile service: {"retu","erweima"} and the user's PNG ----
    static void profile(HttpExchange x, String path, Map<String, String> q) throws Exception {
        String user = q.getOrDefault("user", "");
        if (path.equals("/profile.html")) {
            if (user.isEmpty()) json(x, 200, map("retu", "fail", "emg", "没有指定用户"));
            else json(x, 200, map("retu", "success", "erweima", "http://" + x.getRequestHeaders().getFirst("Host")
                    + "/erweima/" + URLEncoder.encode(user, UTF_8).replace("+", "%20") + ".png"));
        } else if (path.startsWith("/erweima/") && path.endsWith(".png") && path.length() > 13) {
            send(x, 200, "image/png", png(path.substring(9, path.length() - 4)));
        } else {
            send(x, 404, "text/plain", ("no such path: " + path).getBytes(UTF_8));
        }
    }

    /** A 168 px square for the user: a mirrored 5x5 pattern in a colour, both from the SHA-256 of the name. */
    static byte[] png(String user) throws Exception {
        byte[] h = MessageDigest.getInstance("SHA-256").digest(user.getBytes(UTF_8));
        int cell = 24, size = 7 * cell;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                int cx = x / cell - 1, cy = y / cell - 1, col = Math.min(cx, 4 - cx);
                boolean on = cx >= 0 && cx < 5 && cy >= 0 && cy < 5 && (h[3 + cy * 3 + col] & 1) == 1;
                for (int c = 0; c < 3; c++) raw.write(on ? (h[c] & 0xff) >> 1 : 255); // dark colour on white
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) { raw.writeTo(z); }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(out);
        o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        new DataOutputStream(ihdr).writeInt(size);
        new DataOutputStream(ihdr).writeInt(size);
        ihdr.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, deflate, no filter choice, no interlace
        chunk(o, "IHDR", ihdr.toByteArray());
        chunk(o, "IDAT", idat.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(UTF_8));
        crc.update(data);
        o.writeInt(data.length);
        o.write(type.getBytes(UTF_8));
        o.write(data);
        o.writeInt((int) crc.getValue());
    }

    // ---- small helpers ----
    static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty())
            for (String kv : s.split("&")) {
                String[] p = kv.split("=", 2);
                m.put(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
            }
        return m;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String toJson(Object o) {
        if (o instanceof Map) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            ((Map<?, ?>) o).forEach((k, v) -> j.add(toJson(k) + ":" + toJson(v)));
            return j.toString();
        }
        if (o instanceof List) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            for (Object v : (List<?>) o) j.add(toJson(v));
            return j.toString();
        }
        if (o == null || o instanceof Number || o instanceof Boolean) return String.valueOf(o);
        StringBuilder b = new StringBuilder("\"");
        for (char c : o.toString().toCharArray())
            b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return b.append('"').toString();
    }

    static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String hex(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static void json(HttpExchange x, int code, Object body) throws IOException {
        send(x, code, "application/json; charset=utf-8", toJson(body).getBytes(UTF_8));
    }

    static void html(HttpExchange x, int code, String title, String body) throws IOException {
        send(x, code, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>").getBytes(UTF_8));
    }

    static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        System.out.println(x.getRequestMethod() + " " + x.getRequestHeaders().getFirst("Host") + x.getRequestURI().getPath() + " -> " + code);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        x.getResponseBody().write(body);
    }
}
