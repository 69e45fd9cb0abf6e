// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 服务端内存数据：由 seed.json 载入，请求改动的都记在这里。
 * 表（users、goods、carts、media ...）都是 JsonObject 的列表，字段名即 app 各 bean 的字段名。
 * 测试可通过 {@link StubServer#state()} 读取，读写时请在本对象上同步。
 */
public class StubState {
    /** 表名 → 行 */
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** settings 段：signKey、contactPhone、changeGoodsFlag、configs */
    public final JsonObject settings;
    /** 当前版本信息（BeUpdate 的字段） */
    public final JsonObject version;
    /** 首页左/右上/右下推荐位：位置名 → 商品 id 列表 */
    public final JsonObject homePositions;
    /** token → userId，登录时发放 */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** 手机号/类型 → 该类型最近一次下发的短信验证码（发送时不带类型的，类型为空） */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();

    private final SecureRandom random = new SecureRandom();
    /** 本服务启动的时刻：种子里的 {start+Nd} 为其后 N 天 */
    private final long started = System.currentTimeMillis();
    private int nextId = 1;

    /** 种子文件（seed.json 及其旁边 seed/ 目录里各业务的 *.json）和本服务地址，reset 时重新载入 */
    private final Path seedFile;
    private final String base;

    StubState(Path seedFile, String base) throws IOException {
        this.seedFile = seedFile;
        this.base = base;
        settings = new JsonObject();
        version = new JsonObject();
        homePositions = new JsonObject();
        reset();
    }

    /** 丢弃所有改动，回到种子数据 */
    public synchronized void reset() throws IOException {
        tables.clear();
        tokens.clear();
        smsCodes.clear();
        List<Path> files = new ArrayList<>();
        files.add(seedFile);
        Path dir = seedFile.resolveSibling("seed");
        if (Files.isDirectory(dir)) {
            try (var list = Files.list(dir)) {
                list.filter(f -> f.toString().endsWith(".json")).sorted().forEach(files::add);
            }
        }
        for (Path f : files) {
            // 种子中的 {base} 换成本服务的地址，{start+Nd} 换成启动后 N 天的时刻（毫秒）
            String text = Files.readString(f, StandardCharsets.UTF_8).replace("{base}", base);
            text = java.util.regex.Pattern.compile("\\{start\\+(\\d+)d}").matcher(text)
                    .replaceAll(m -> String.valueOf(started + Long.parseLong(m.group(1)) * 86400000L));
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) {
                    for (JsonElement row : e.getValue().getAsJsonArray()) table(e.getKey()).add(row.getAsJsonObject());
                } else if (e.getValue().isJsonObject() && has(e.getKey())) {
                    JsonObject target = e.getKey().equals("settings") ? settings : e.getKey().equals("version") ? version : homePositions;
                    for (Map.Entry<String, JsonElement> v : e.getValue().getAsJsonObject().entrySet()) target.add(v.getKey(), v.getValue());
                }
            }
        }
    }

    private static boolean has(String section) {
        return section.equals("settings") || section.equals("version") || section.equals("homePositions");
    }

    /** 本服务的地址，如 http://127.0.0.1:PORT/ */
    public String base() {
        return base;
    }

    /** 取一张表（不存在时新建空表） */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** 表中第一条 field 等于 value 的行，没有时为 null */
    public synchronized JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject row : table(table)) {
            if (value.equals(str(row, field))) return row;
        }
        return null;
    }

    /** 表中所有 field 等于 value 的行 */
    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(str(row, field))) out.add(row);
        }
        return out;
    }

    /** settings 中的字符串项 */
    public synchronized String setting(String key) {
        return str(settings, key);
    }

    /** 最近发给该手机号的短信验证码（不论类型），没有时为 null */
    public synchronized String lastSmsCode(String phone) {
        String last = null;
        for (Map.Entry<String, String> e : smsCodes.entrySet()) if (e.getKey().startsWith(phone + "/")) last = e.getValue();
        return last;
    }

    /** 验证码与发给该手机号的（type 为 null 时不论类型）一致时用掉它 */
    synchronized boolean useSmsCode(String phone, String type, String code) {
        for (Map.Entry<String, String> e : smsCodes.entrySet()) {
            if ((type == null ? e.getKey().startsWith(phone + "/") : e.getKey().equals(phone + "/" + type)) && e.getValue().equals(code)) {
                smsCodes.remove(e.getKey());
                return true;
            }
        }
        return false;
    }

    /** 用手机号或用户名找用户 */
    public synchronized JsonObject user(String phoneOrName) {
        JsonObject u = find("users", "phone", phoneOrName);
        return u != null ? u : find("users", "userName", phoneOrName);
    }

    /** 该用户最近一次登录拿到的 token，没有时为 null */
    public synchronized String tokenOf(String userId) {
        String last = null;
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(userId)) last = e.getKey();
        }
        return last;
    }

    /** token 对应的用户，token 未知时为 null */
    public synchronized JsonObject userByToken(String token) {
        String userId = token == null ? null : tokens.get(token);
        return userId == null ? null : find("users", "userId", userId);
    }

    /** 该用户的购物车行（id、goodsId、shopId、number ...） */
    public synchronized List<JsonObject> cartOf(String userId) {
        return where("carts", "userId", userId);
    }

    /** 登录：发一个新 token */
    public synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** 生成并记下 6 位短信验证码，每种类型留最新的一个 */
    synchronized String newSmsCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.remove(phone + "/" + type);
        smsCodes.put(phone + "/" + type, code);
        return code;
    }

    /** 新行 id，如 cart-3 */
    synchronized String newId(String prefix) {
        return prefix + "-" + (nextId++);
    }

    /** 字段的字符串值，缺失或 null 时为 null */
    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }
}
