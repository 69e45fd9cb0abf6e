// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 服务端替身：在 127.0.0.1 上起一个 HttpServer，按 AppClient 的规则验签，
 * 按路径分发到 {@link Routes}，返回 BaseModel/BaseEntity/BaseList 形状的 JSON。
 * <pre>
 * StubServer server = StubServer.start(0);   // 0 = 任一空闲端口
 * server.url();                              // "http://127.0.0.1:PORT/"，即 Retrofit 的 baseUrl
 * server.state();                            // 内存数据，如 state().lastSmsCode(phone)
 * server.stop();
 * </pre>
 * 种子文件取系统属性 stubserver.seed，默认 stubs/server/seed.json（相对当前目录或其上级）。
 */
public class StubServer {
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final StubState state;
    private final Routes routes;

    private StubServer(HttpServer http, StubState state) {
        this.http = http;
        this.state = state;
        this.routes = new Routes(state);
        http.createContext("/", this::handle);
    }

    /** 载入种子并在 127.0.0.1:port 上启动，port 为 0 时取空闲端口 */
    public static StubServer start(int port) throws IOException {
        return start(port, seedFile());
    }

    public static StubServer start(int port, Path seed) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        StubServer server = new StubServer(http, new StubState(seed, base));
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public StubState state() {
        return state;
    }

    /** 参数：[端口，默认 8080] [种子文件] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println(server.url());
    }

    private static Path seedFile() {
        Path p = Paths.get(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
        if (p.isAbsolute()) return p;
        // Maven 可能在模块目录或其上级运行，向上找几层
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            if (Files.exists(dir.resolve(p))) return dir.resolve(p);
        }
        return p;
    }

    /** 一次请求：路径、解码后的参数、token 对应的用户（可能为 null） */
    static class Req {
        final String path;
        final Map<String, String> params;
        final JsonObject user;

        Req(String path, Map<String, String> params, JsonObject user) {
            this.path = path;
            this.params = params;
            this.user = user;
        }

        /** 参数值，缺失时为 "" */
        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        int intP(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String userId() {
            return StubState.str(user, "userId");
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply;
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            // 商品分享海报（AppInfo.SHARE_BASE_URL，h5/share.html）由 SharePhotoDialog 当图片加载：回一张占位图
            if (path.startsWith("img/") || path.equals("h5/share.html")) {
                writeImage(ex, path);
                return;
            }
            if (path.startsWith("video/")) {
                // 素材视频：一段占位字节
                byte[] video = new byte[4096];
                send(ex, 200, "video/mp4", video);
                return;
            }
            if (path.startsWith("app/")) {
                // 版本更新的安装包：一个占位文件
                byte[] apk = ("stand-in package " + path).getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "application/vnd.android.package-archive", apk);
                return;
            }
            // app 用 WebView 打开的网页：h5/<name>.html（h5Pages）、首页公告 notice/<id>.html、消息与公告详情，由那一行的标题和正文拼成
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            JsonObject web = path.startsWith("h5/") ? state.find("h5Pages", "name", path.substring(3).replace(".html", ""))
                    : path.startsWith("notice/") ? state.find("notices", "id", path.substring(7).replace(".html", ""))
                    : path.equals("v1/message/messageDetail") ? state.find("messages", "id", query.get("messageId"))
                    : path.equals("v1/notice/noticeDetail") ? state.find("noticeArticles", "id", query.get("noticeId")) : null;
            if (web != null) {
                String title = StubState.str(web, "title");
                byte[] html = ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                        + "</h1>" + StubState.str(web, "content") + "</body></html>").getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "text/html;charset=utf-8", html);
                return;
            }
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            boolean post = "POST".equalsIgnoreCase(ex.getRequestMethod());
            boolean json = post && "application/json".equals(ex.getRequestHeaders().getFirst("Accept"));
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            String token;
            String key = state.setting("signKey");
            if (json) {
                // JSON POST：签名只覆盖 "Fx-Timestamp=<ms>" + 密钥；body 里的 JSON 放在 "_body"
                String ts = ex.getRequestHeaders().getFirst("Fx-Timestamp");
                if (ts == null || !md5("Fx-Timestamp=" + ts + key).equals(ex.getRequestHeaders().getFirst("Fx-Sign"))) {
                    write(ex, 200, Routes.fail(Codes.SIGN_INVALID, "签名错误"));
                    return;
                }
                params.put("_body", body);
                token = ex.getRequestHeaders().getFirst("Fx-Token");
            } else if (post && String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/form-data")) {
                // 文件上传（AppClient.createFile）：不签名、不带 token；只记下收到的字节数
                params.put("_upload", String.valueOf(body.length()));
                token = null;
            } else if (post) {
                // 表单 POST：除 sign 外所有字段按名排序，拼成 a=1&b=2 再加密钥取 md5
                params.putAll(parseForm(body));
                String sign = params.remove("sign");
                StringBuilder s = new StringBuilder();
                for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
                    if (s.length() > 0) s.append('&');
                    s.append(e.getKey()).append('=').append(e.getValue());
                }
                if (sign == null || !md5(s + key).equals(sign)) {
                    write(ex, 200, Routes.fail(Codes.SIGN_INVALID, "签名错误"));
                    return;
                }
                token = params.get("Fx-Token");
            } else {
                token = ex.getRequestHeaders().getFirst("Fx-Token");
            }
            synchronized (state) {
                reply = routes.dispatch(new Req(path, params, state.userByToken(token)));
            }
            if (reply != null && reply.has("_image")) {
                // 回图片本身的接口（如邀请海报）：app 直接把接口地址当图片加载
                writeImage(ex, reply.get("_image").getAsString());
                return;
            }
            if (reply == null) {
                status = 404;
                reply = Routes.fail(Codes.FAIL, "接口不存在: " + path);
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = Routes.fail(Codes.FAIL, "服务器错误: " + e);
        }
        write(ex, status, reply);
    }

    private static void write(HttpExchange ex, int status, JsonObject reply) throws IOException {
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        send(ex, status, "application/json;charset=utf-8", out);
    }

    /** 种子里的图片地址 {base}img/x.png：一张按名字取色的纯色方块 */
    private static void writeImage(HttpExchange ex, String path) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** 解析 a=1&b=%E4%B8%AD 形式的字符串（名和值都 URL 解码） */
    static Map<String, String> parseForm(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new TreeMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String name = i < 0 ? pair : pair.substring(0, i);
            String value = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(name, "utf-8"), URLDecoder.decode(value, "utf-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** 与 app 的 MD5Util 相同：UTF-8 字节的小写十六进制 md5 */
    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
