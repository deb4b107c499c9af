// Stand-in for the app's backend service (sign-in, billing, config), which no registry serves:
// JDK HttpServer, in-memory state, seed config from backend-seed.json; for tests and the start command.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class BackendStandIn {
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private HttpServer server;
    private int failNext;
    private int lastUserId = 10000;
    private final Set<String> goodsIds = new HashSet<>(); // VIP goods gid, code goods id
    private final Set<String> devices = new HashSet<>();
    private final Map<String, String[]> sms = new HashMap<>(); // tel -> {code, key}
    private final Map<String, String> users = new HashMap<>(); // tel -> user id
    private final Map<String, String> vip = new HashMap<>(); // account -> expiry yyyy-MM-dd
    private final Map<String, Code> codes = new LinkedHashMap<>();
    private final Map<String, List<Feedback>> feedback = new HashMap<>();

    /** An activation code as cdkey/items lists it; the owner is not sent. */
    private static class Code {
        String code;
        int status = 1;
        String name = "会员激活码（30天）";
        String time = now();
        transient String owner;
    }

    private static class Feedback {
        String content;
        String reply = "";
        String time = now();
    }

    private BackendStandIn() {
        InputStream in = BackendStandIn.class.getResourceAsStream("/backend-seed.json");
        seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement g : seed.getAsJsonArray("gds")) {
            goodsIds.add(g.getAsJsonObject().get("gid").getAsString());
        }
        for (JsonElement g : seed.getAsJsonArray("cdkeyGoods")) {
            goodsIds.add(g.getAsJsonObject().get("id").getAsString());
        }
    }

    /** Starts on a free port of 127.0.0.1. */
    public static BackendStandIn start() {
        BackendStandIn b = new BackendStandIn();
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String lastSmsCode(String tel) {
        String[] sent = sms.get(tel);
        return sent == null ? null : sent[0];
    }

    /** A new unused activation code owned by account (a user id or "dev:" + device). */
    public synchronized String issueCode(String account) {
        Code c = new Code();
        c.code = token(12);
        c.owner = account;
        codes.put(c.code, c);
        return c.code;
    }

    /** The next request is answered with this HTTP status and an empty body. */
    public synchronized void failNext(int httpStatus) {
        failNext = httpStatus;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> f = form(ex.getRequestBody());
        Object answer = failNext != 0 ? null : answer(ex.getRequestURI().getPath().substring(1), f);
        byte[] body = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(failNext != 0 ? failNext : answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        failNext = 0;
        ex.getResponseBody().write(body);
        ex.close();
    }

    private Object answer(String path, Map<String, String> f) {
        String device = f.get("device");
        String account = f.get("user").isEmpty() ? "dev:" + device : f.get("user");
        String tel = f.get("tel");
        switch (path) {
            case "app/register":
                devices.add(device);
                return result(true, "注册成功", device);
            case "app/update":
                return update(account);
            case "sms/code":
                if (tel.isEmpty()) {
                    return result(false, "手机号不能为空", null);
                }
                if (!tel.matches("1\\d{10}")) {
                    return result(false, "请输入正确的手机号", null);
                }
                String[] sent = {String.format("%06d", random.nextInt(1000000)), token(16)};
                sms.put(tel, sent);
                System.out.println("[backend] SMS code for " + tel + ": " + sent[0]);
                return result(true, "验证码发送成功", sent[1]);
            case "user/login":
                if (!smsMatches(tel, f.get("code"), f.get("key"))) {
                    return result(false, "验证码错误", null);
                }
                if (!users.containsKey(tel)) {
                    users.put(tel, String.valueOf(++lastUserId));
                }
                return result(true, "登录成功", users.get(tel));
            case "user/logout":
                if (!smsMatches(tel, f.get("code"), f.get("sign"))) {
                    return result(false, "验证码错误", null);
                }
                String user = users.remove(tel);
                vip.remove(user);
                feedback.remove(user);
                codes.values().removeIf(c -> c.owner.equals(user));
                return result(true, "注销成功", null);
            case "pay/order":
                return goodsIds.contains(f.get("gid")) ? result(true, "下单成功", "O" + System.currentTimeMillis() + random.nextInt(10))
                        : result(false, "商品不存在", null);
            case "pay/query":
                return result(false, "支付未完成", null);
            case "cdkey/goods":
                return data(seed.get("cdkeyGoods"));
            case "cdkey/items":
                return data(codes.values().stream().filter(c -> c.owner.equals(account)
                        && f.get("status").equals(String.valueOf(c.status))).collect(Collectors.toList()));
            case "cdkey/act":
                Code code = codes.get(f.get("code"));
                if (code == null || code.status != 1) {
                    return result(false, "激活码无效或已使用", "1");
                }
                code.status = 2;
                vip.put(account, date("yyyy-MM-dd", new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)));
                return result(true, "激活成功", "0");
            case "cdkey/usecd":
                return result(true, "", codes.values().stream().anyMatch(c -> c.owner.equals(account)) ? "0" : "1");
            case "feedback/list":
                return data(feedback.getOrDefault(account, new ArrayList<>()));
            case "feedback/add":
                if (f.get("content").trim().isEmpty()) {
                    return result(false, "请输入反馈内容", null);
                }
                Feedback fb = new Feedback();
                fb.content = f.get("content");
                feedback.computeIfAbsent(account, k -> new ArrayList<>()).add(fb);
                return result(true, "提交成功", null);
            default:
                return null;
        }
    }

    private JsonObject update(String account) {
        JsonObject u = seed.deepCopy();
        u.remove("cdkeyGoods");
        u.addProperty("issucc", true);
        u.addProperty("msg", "");
        String expiry = vip.get(account);
        boolean running = expiry != null && expiry.compareTo(date("yyyy-MM-dd", new Date())) >= 0;
        JsonObject v = new JsonObject();
        v.addProperty("isout", !running);
        v.addProperty("time", running ? expiry : "");
        u.add("vip", v);
        return u;
    }

    private boolean smsMatches(String tel, String code, String key) {
        String[] sent = sms.get(tel);
        if (sent == null || !sent[0].equals(code) || !sent[1].equals(key)) {
            return false;
        }
        sms.remove(tel);
        return true;
    }

    private static Map<String, Object> result(boolean ok, String msg, String code) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("issucc", ok);
        r.put("msg", msg);
        if (code != null) {
            r.put("code", code);
        }
        return r;
    }

    private static Map<String, Object> data(Object data) {
        Map<String, Object> r = result(true, "", null);
        r.put("data", data);
        return r;
    }

    private static String now() {
        return date("yyyy-MM-dd HH:mm:ss", new Date());
    }

    private static String date(String pattern, Date d) {
        return new SimpleDateFormat(pattern).format(d);
    }

    private String token(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** The urlencoded form; absent fields read as "". */
    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        for (int c; (c = in.read()) >= 0; ) {
            buf.write(c);
        }
        Map<String, String> f = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                String v = super.get(key);
                return v == null ? "" : v;
            }
        };
        for (String pair : new String(buf.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                f.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return f;
    }
}
