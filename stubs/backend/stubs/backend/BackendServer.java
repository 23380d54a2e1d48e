// Stand-in for the app's server (not the real one): see the class comment below.
package stubs.backend;

import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.AES;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (not the real one): a small HTTP server on 127.0.0.1 that answers
 * every endpoint of com.pv.control.http.HttpApi, the captcha and the update download from the seed
 * data in seed.json (read again on every start, so each start begins from the same data).
 * <p>
 * Envelope {code, msg, data}: code 200 on success; a failed login or reset answers code 500 with a
 * msg. /api/app/station/getDeviceStatistical answers a bare {data: [[...]]}; the captcha answers
 * {code, msg, img, uuid}.
 * <p>
 * Auth: /api/applogin (and /api/login) answer a token (data: the token string). Every endpoint
 * except the captcha, the logins, getAndroidVersion, resetPwd (reachable from the login screen)
 * and the download needs the header "Authorization: Bearer &lt;token&gt;" and answers HTTP 401
 * without a valid one.
 * <p>
 * Seed accounts (role, password): admin 市级管理员 Admin@123, district 区级管理员 (area 石岐区)
 * District@123, ops 运维人员 Ops@12345, ops2 运维人员 Ops2@12345, company 企业用户 (stations 101, 102)
 * Company@123, finance 财务人员 Finance@123.
 * <p>
 * Start: {@code java -cp <test classpath> stubs.backend.BackendServer [port]} (default 8080).
 */
public class BackendServer {

    /** Key and iv of LoginActivity's AES (CBC, ZeroPadding, gb2312 bytes): the login protocol. */
    static final String LOGIN_KEY = "YOUR_AES_KEY_16B";
    static final String LOGIN_IV = "YOUR_AES_IV_16BY";
    /** Key and iv of ResetPresenter's AES for /api/app/person/resetPwd. */
    static final String RESET_KEY = "AES_KEY_16_BYTES";
    static final String RESET_IV = "AES_IV_16_BYTES_";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Data data;
    /** token -> account name. */
    private final Map<String, String> tokens = new HashMap<>();
    /** captcha uuid -> answer; an answer is taken away at its first login attempt. */
    private final Map<String, String> captchas = new HashMap<>();
    private String lastAnswer;
    private final Random random = new Random();

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private BackendServer(int port) throws IOException {
        data = new Data(Data.loadSeed());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0 = a free one) with a fresh copy of the seed. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The answer of the captcha handed out last (tests type it in, as a user reads the picture). */
    public synchronized String lastCaptchaAnswer() {
        return lastAnswer;
    }

    /** The live data (seed plus changes): tests may change it, e.g. the "androidVersion". */
    public JsonObject seed() {
        return data.seed;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        int cut = 0;
        String type = "application/json;charset=UTF-8";
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                if (path.equals("/api/app/down/download")) {
                    out = download();
                    cut = data.seed.has("downloadBreaks") ? out.length / 2 : 0;
                    type = "application/vnd.android.package-archive";
                    ex.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"gf.apk\"");
                } else {
                    JsonElement result = open(path, body);
                    if (result == null) {
                        JsonObject account = account(ex.getRequestHeaders().getFirst("Authorization"));
                        if (account == null) {
                            status = 401;
                            result = envelope(401, "认证失败，无法访问系统资源", null);
                        } else {
                            result = data.answer(path, body.isBlank() ? new JsonObject()
                                    : JsonParser.parseString(body).getAsJsonObject(), account, query);
                            if (result == null) {
                                status = 404;
                                result = envelope(404, "接口不存在", null);
                            }
                        }
                    }
                    out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(envelope(500, "服务器错误：" + e, null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out, 0, out.length - cut);
        }
    }

    /** The endpoints that need no token; null for every other path. */
    private JsonElement open(String path, String body) throws IOException {
        switch (path) {
            case "/api/captchaImage":
                return captcha();
            case "/api/applogin":
                return login(decrypt(body, LOGIN_KEY, LOGIN_IV));
            case "/api/login":
                return login(JsonParser.parseString(body).getAsJsonObject());
            case "/api/app/person/getAndroidVersion":
                return envelope(200, "操作成功", data.seed.get("androidVersion"));
            case "/api/app/person/resetPwd":
                return reset(decrypt(body, RESET_KEY, RESET_IV));
            default:
                return null;
        }
    }

    private JsonObject account(String header) {
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        String name = tokens.get(header.substring("Bearer ".length()));
        return name == null ? null : data.account(name);
    }

    private JsonObject login(JsonObject req) {
        String uuid = Data.str(req, "uuid");
        String answer = uuid == null ? null : captchas.remove(uuid);
        if (answer == null) {
            return envelope(500, "验证码已失效", null);
        }
        if (!answer.equals(Data.str(req, "code"))) {
            return envelope(500, "验证码错误", null);
        }
        JsonObject account = data.account(Data.str(req, "username"));
        if (account == null || !Data.str(account, "password").equals(Data.str(req, "password"))) {
            return envelope(500, "用户不存在/密码错误", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, Data.str(account, "account"));
        return envelope(200, "登录成功", GSON.toJsonTree(token));
    }

    private JsonObject reset(JsonObject req) {
        JsonObject account = data.account(Data.str(req, "username"));
        String password = Data.str(req, "password");
        if (account == null) {
            return envelope(500, "账号不存在", null);
        }
        if (password == null || password.isEmpty()) {
            return envelope(500, "新密码不能为空", null);
        }
        account.addProperty("password", password);
        return envelope(200, "密码修改成功", null);
    }

    /** Reads the AES Base64 text (bare or as a JSON string) and answers the JSON it holds. */
    private static JsonObject decrypt(String body, String key, String iv) {
        String text = body.trim();
        if (text.startsWith("\"")) {
            text = JsonParser.parseString(text).getAsString();
        }
        Charset gb = Charset.forName("gb2312");
        AES aes = new AES(Mode.CBC, Padding.ZeroPadding, key.getBytes(gb), iv.getBytes(gb));
        String json = aes.decryptStr(text).replace("\u0000", "");
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private JsonObject captcha() throws IOException {
        int a = 1 + random.nextInt(9);
        int b = 1 + random.nextInt(9);
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(new Color(40, 70, 140));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        g.drawString(a + "+" + b + "=?", 14, 29);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        String uuid = UUID.randomUUID().toString().replace("-", "");
        lastAnswer = String.valueOf(a + b);
        captchas.put(uuid, lastAnswer);
        JsonObject o = envelope(200, "操作成功", null);
        o.remove("data");
        o.addProperty("img", Base64.getEncoder().encodeToString(png.toByteArray()));
        o.addProperty("uuid", uuid);
        return o;
    }

    /** The update package: a zip holding a note; seed "downloadFails" answers 500, "downloadBreaks" cuts it. */
    private byte[] download() throws IOException {
        if (data.seed.has("downloadFails")) {
            throw new IOException("download unavailable");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Update package of the backend stand-in, version code "
                    + Data.str(data.seed, "androidVersion") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }
}
