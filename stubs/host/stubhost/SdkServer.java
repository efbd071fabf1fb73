// Stand-in for the SDK server at ML_URL (a sign-in, billing and report service): HTTPS on this
// machine with the key store the build makes (-Dserver.keystore). It checks X-App-Sign and answers
// the SDK's requests from what they send and from its own state; the settings below can be set by
// tests. Its defaults (port, app key, channel key) come from the game's developer config.
package stubhost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public class SdkServer {
    public static final String CONFIG = "src/main/assets/melredor_developer_config.properties";

    // Settings
    public int port;
    public String appKey;
    public String channelKey;
    /** init's flag bits: 0x100 notice, 0x200 float ball, 0x800 flag3. */
    public int initFlag = 0x200;
    /** init's answer code: 200, 301 (new package at newPackageUrl) or an error code. */
    public int initCode = 200;
    /** When set, init answers this text as it is: a test's answer of another server build. */
    public String initAnswer;
    public String newPackageUrl = "https://localhost/game-new.apk";
    public long nextPing = 180000;
    /** ping's answer: 200, 302 (the ping dialog) or 301 (a page). */
    public int pingCode = 200;
    public boolean pingCloseFlag;
    public boolean payByWeb;
    /** Whether a user who has not given a real name is asked for it at login and at pay. */
    public boolean requireRealName;
    /** Whether a user who has no bound account is asked to bind one at login. */
    public boolean requireBind;
    public String noticeTitle = "公告";
    public String noticeContent;

    // State
    public final Map<String, String> tokens = new HashMap<String, String>();
    public final List<String> realNamed = new ArrayList<String>();
    public final Map<String, String> codes = new HashMap<String, String>();
    public final Map<String, String> boundUsers = new HashMap<String, String>();
    public final List<Map<String, String>> orders = new ArrayList<Map<String, String>>();
    public final List<Map<String, String>> reports = new ArrayList<Map<String, String>>();
    public final AtomicInteger pings = new AtomicInteger();
    private final KeyPair rsa;
    private final Random random = new Random();
    private HttpsServer server;

    public SdkServer() throws Exception {
        Properties config = new Properties();
        try (InputStream in = new FileInputStream(CONFIG)) {
            config.load(in);
        }
        port = URI.create(config.getProperty("ML_URL")).getPort();
        appKey = config.getProperty("ML_APPKEY");
        channelKey = config.getProperty("LD_APPKEY");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        rsa = generator.generateKeyPair();
    }

    public SdkServer start() throws Exception {
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("server.keystore"))) {
            store.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
        log("listening on https://localhost:" + port);
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) {
        String answer;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (!sign(params, exchange).equals(exchange.getRequestHeaders().getFirst("X-App-Sign"))) {
                answer = msg(403, "sign error");
            } else {
                answer = answer(path, params);
            }
            log(path + " " + params + " -> " + answer);
        } catch (Exception e) {
            answer = msg(500, String.valueOf(e));
        }
        try {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } catch (Exception e) {
            log("answer failed: " + e);
        } finally {
            exchange.close();
        }
    }

    private synchronized String answer(String path, Map<String, String> params) throws Exception {
        String user = tokens.get(params.get("accessToken"));
        switch (path) {
            case "/sdk/init":
                if (initAnswer != null) {
                    return initAnswer;
                }
                if (initCode == 301) {
                    return ok(301, new JSONObject().put("url", newPackageUrl));
                }
                if (initCode != 200) {
                    return msg(initCode, "init refused");
                }
                return ok(200, new JSONObject().put("time", System.currentTimeMillis())
                        .put("publicKey", Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded()))
                        .put("extInfo", "ext-" + params.get("channelId")).put("flag", initFlag));
            case "/user/verify":
                if (!md5(params.get("useruid") + params.get("timestamp") + channelKey).equals(params.get("user_token"))) {
                    return msg(401, "login verification failed");
                }
                String userId = params.get("useruid");
                String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                tokens.put(token, userId);
                return ok(200, new JSONObject().put("userId", userId).put("sdkUserId", "sdk-" + userId)
                        .put("token", token).put("refreshToken", "r" + token).put("guestFlag", 0)
                        .put("realNameFlag", requireRealName && !realNamed.contains(userId) ? 1 : 0)
                        .put("bindUserFlag", requireBind && !boundUsers.containsValue(userId))
                        .put("extData", new JSONObject()));
            case "/pay/order":
                if (user == null) {
                    return msg(401, "invalid access token");
                }
                if (Integer.parseInt(params.get("amount")) <= 0) {
                    return msg(400, "invalid amount");
                }
                if (requireRealName && !realNamed.contains(user)) {
                    return new JSONObject().put("result", 200).put("realNameFlag", 1).put("msg", "real name needed").toString();
                }
                String orderId = "O" + (orders.size() + 1) + "-" + System.currentTimeMillis();
                Map<String, String> order = new TreeMap<String, String>(params);
                order.put("orderId", orderId);
                order.put("userId", user);
                orders.add(order);
                if (payByWeb) {
                    return ok(301, new JSONObject().put("orderId", orderId).put("payUrl", "/pay/web?orderId=" + orderId));
                }
                return ok(200, new JSONObject().put("orderId", orderId).put("extData", params.get("orderExt")));
            case "/user/extra":
                reports.add(params);
                return ok(200, new JSONObject());
            case "/user/ping":
                pings.incrementAndGet();
                if (pingCode == 302) {
                    return new JSONObject().put("result", 302).put("msg", "请注意休息")
                            .put("data", new JSONObject().put("title", "防沉迷提示").put("closeFlag", pingCloseFlag)).toString();
                }
                if (pingCode == 301) {
                    return ok(301, new JSONObject().put("url", "https://localhost:" + port + "/v3/message").put("title", "消息"));
                }
                return ok(200, new JSONObject().put("nextPing", nextPing));
            case "/sdk/notice":
                if (noticeContent == null) {
                    return msg(404, "no notice");
                }
                return ok(200, new JSONObject().put("title", noticeTitle).put("content", noticeContent));
            case "/user/realname":
                if (user == null) {
                    return msg(401, "invalid access token");
                }
                if (params.get("realName") == null || params.get("idCard") == null || !params.get("idCard").matches("\\d{17}[\\dXx]")) {
                    return msg(400, "身份证号码格式错误");
                }
                realNamed.add(user);
                return msg(200, "实名认证成功");
            case "/user/SendVerifyCode":
                String sendTo = params.get("sendTo");
                if (sendTo == null || !sendTo.matches("1\\d{10}")) {
                    return msg(400, "手机号码格式错误");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(sendTo, code);
                log("verify code for " + sendTo + ": " + code);
                return msg(200, "验证码已发送");
            case "/user/BindUser":
                String name = params.get("userName");
                if (name == null || !params.getOrDefault("vcode", "").equals(codes.get(name))) {
                    return msg(400, "验证码错误");
                }
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
                String password = new String(cipher.doFinal(Base64.getDecoder().decode(params.get("password"))), StandardCharsets.UTF_8);
                if (password.length() < 6) {
                    return msg(400, "密码至少6位");
                }
                codes.remove(name);
                boundUsers.put(name, password);
                return msg(200, "绑定成功");
            default:
                return msg(404, "no such path " + path);
        }
    }

    /** The signature the SDK sends: sorted non-empty params and X-App-* headers (lowercased), then the app key. */
    private String sign(Map<String, String> params, HttpExchange exchange) throws Exception {
        TreeMap<String, String> all = new TreeMap<String, String>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getValue().isEmpty()) {
                all.put(e.getKey(), e.getValue());
            }
        }
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            String key = e.getKey().toLowerCase();
            String value = e.getValue().get(0).trim();
            if (key.startsWith("x-app-") && !key.equals("x-app-sign") && !value.isEmpty()) {
                all.put(key, value);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return md5(sb.append(appKey).toString());
    }

    private static Map<String, String> parseForm(String body) throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    public static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String ok(int code, JSONObject data) throws Exception {
        return new JSONObject().put("result", code).put("msg", "ok").put("data", data).toString();
    }

    private static String msg(int code, String msg) {
        try {
            return new JSONObject().put("result", code).put("msg", msg).toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void log(String line) {
        System.out.println("[sdk-server] " + line);
    }
}
