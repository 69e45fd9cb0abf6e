// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.StubState.str;

/**
 * 接口登记：Contact（关注的店铺、搜索关注、好友搜索与申请、通讯录）。
 * 分组的回复（BeOffcalGroup / BeFriendGroup）为 {key: 首字母, list: [...]}，首字母取自 letters 表
 */
final class ContactRoutes {
    private ContactRoutes() {
    }

    static void register(Routes routes, StubState state) {
        // BeOffcalGroup：先按 pageNum 分页关注的店铺，再把本页按首字母分组
        routes.on("v2/attention/shopList.json", true, r -> {
            JsonObject reply = Routes.page(followed(state, r.userId(), r.p("shopName")), r);
            Map<String, List<JsonObject>> groups = new TreeMap<>();
            for (com.google.gson.JsonElement e : reply.getAsJsonArray("list")) {
                JsonObject shop = e.getAsJsonObject();
                groups.computeIfAbsent(letter(state, str(shop, "shopName")), k -> new ArrayList<>()).add(shop);
            }
            reply.add("list", StubState.array(grouped(groups)));
            return reply;
        });
        // BeOffical：关注的店铺，不分组（旧版收藏店铺页的 1、2 类）
        routes.on("v1/attention/shopList.json", true, r -> Routes.page(followed(state, r.userId(), r.p("shopName")), r));
        routes.on("v1/attention/deleteShop.json", true, r -> {
            JsonObject a = state.find("attentions", "id", r.p("attentionId"));
            if (a == null || !r.userId().equals(str(a, "userId"))) return Routes.fail(Codes.FAIL, "未关注该店铺");
            state.table("attentions").remove(a);
            return Routes.ok("已取消关注");
        });
        // BeOffical：按店名搜索店铺，id 为店铺 id，已关注的带 attentionId
        routes.on("v1/attentionApply/search.json", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : state.table("shops")) {
                if (!str(s, "shopName").contains(r.p("shopName"))) continue;
                JsonObject v = offical(state, str(s, "shopId"));
                v.addProperty("id", str(s, "shopId"));
                JsonObject a = attention(state, r.userId(), str(s, "shopId"));
                if (a != null) v.addProperty("attentionId", str(a, "id"));
                list.add(v);
            }
            return Routes.page(list, r);
        });
        routes.on("v1/attentionApply/applyShop.json", true, r -> {
            if (state.find("shops", "shopId", r.p("shopId")) == null) return Routes.fail(Codes.FAIL, "店铺不存在");
            if (attention(state, r.userId(), r.p("shopId")) != null) return Routes.ok("已关注");
            JsonObject a = new JsonObject();
            a.addProperty("id", state.newId("at"));
            a.addProperty("userId", r.userId());
            a.addProperty("shopId", r.p("shopId"));
            state.table("attentions").add(a);
            ContentRoutes.task(state, r.userId(), "USER_ATTENTION");
            return Routes.ok("关注成功");
        });
        // BeFriend：按昵称或手机号找用户，id 为用户 id；已是好友或已申请的 flag 为 1
        routes.on("v1/friendApply/search.json", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : state.table("users")) {
                String id = str(u, "userId");
                if (id.equals(r.userId())) continue;
                if (!String.valueOf(str(u, "nickName")).contains(r.p("nickName")) && !r.p("nickName").equals(str(u, "phone"))) continue;
                JsonObject v = friendView(u);
                v.addProperty("id", id);
                v.addProperty("flag", friend(state, r.userId(), id) != null || applied(state, r.userId(), id) ? "1" : "0");
                list.add(v);
            }
            return Routes.page(list, r);
        });
        routes.on("v1/friendApply/applyFriend.json", true, r -> {
            String to = r.p("friendUserId");
            if (state.find("users", "userId", to) == null || to.equals(r.userId())) return Routes.fail(Codes.FAIL, "用户不存在");
            if (friend(state, r.userId(), to) != null) return Routes.fail(Codes.FAIL, "已经是好友了");
            if (applied(state, r.userId(), to)) return Routes.ok("已发送好友申请");
            JsonObject a = new JsonObject();
            a.addProperty("id", state.newId("fa"));
            a.addProperty("fromUserId", r.userId());
            a.addProperty("toUserId", to);
            a.addProperty("flag", "2");
            state.table("friendApplies").add(a);
            return Routes.ok("已发送好友申请");
        });
        // BeFriendGroup：我的好友按首字母分组，searchKeyWord 筛昵称或手机号
        routes.on("v1/userFriend/friendList.json", true, r -> {
            Map<String, List<JsonObject>> groups = new TreeMap<>();
            for (JsonObject f : state.where("friends", "userId", r.userId())) {
                JsonObject u = state.find("users", "userId", str(f, "friendId"));
                if (u == null) continue;
                String key = r.p("searchKeyWord");
                if (!String.valueOf(str(u, "nickName")).contains(key) && !String.valueOf(str(u, "phone")).contains(key)) continue;
                JsonObject v = friendView(u);
                v.addProperty("id", str(f, "id"));
                v.addProperty("friendId", str(f, "friendId"));
                v.addProperty("firstLetter", letter(state, str(u, "nickName")));
                groups.computeIfAbsent(str(v, "firstLetter"), k -> new ArrayList<>()).add(v);
            }
            return Routes.page(grouped(groups), r);
        });
        routes.on("v1/userFriend/deleteFriend.json", true, r -> {
            JsonObject f = friend(state, r.userId(), r.p("friendId"));
            if (f == null) return Routes.fail(Codes.FAIL, "好友不存在");
            state.table("friends").remove(f);
            JsonObject back = friend(state, r.p("friendId"), r.userId());
            if (back != null) state.table("friends").remove(back);
            return Routes.ok("删除成功");
        });
    }

    /** 同意好友申请后两人互为好友 */
    static void befriend(StubState state, String a, String b) {
        for (String[] pair : new String[][]{{a, b}, {b, a}}) {
            if (friend(state, pair[0], pair[1]) != null) continue;
            JsonObject f = new JsonObject();
            f.addProperty("id", state.newId("uf"));
            f.addProperty("userId", pair[0]);
            f.addProperty("friendId", pair[1]);
            state.table("friends").add(f);
        }
    }

    /** 用户关注的店铺（BeOffical：id、attentionId 为关注行 id），按店名筛选 */
    private static List<JsonObject> followed(StubState state, String userId, String shopName) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : state.where("attentions", "userId", userId)) {
            JsonObject v = offical(state, str(a, "shopId"));
            if (v == null || !str(v, "shopName").contains(shopName)) continue;
            v.addProperty("id", str(a, "id"));
            v.addProperty("attentionId", str(a, "id"));
            list.add(v);
        }
        return list;
    }

    /** 店铺行加 shopPages 的展示字段；自营商超（shopType 1）的 attType 为 1 */
    private static JsonObject offical(StubState state, String shopId) {
        JsonObject shop = state.find("shops", "shopId", shopId);
        if (shop == null) return null;
        JsonObject v = new JsonObject();
        JsonObject page = state.find("shopPages", "shopId", shopId);
        if (page != null) for (String k : new String[]{"logoUrl", "contactPerson", "salesNum", "serviceScore", "businessFlag"}) v.addProperty(k, str(page, k));
        v.addProperty("shopId", shopId);
        v.addProperty("shopName", str(shop, "shopName"));
        v.addProperty("address", str(shop, "address"));
        v.addProperty("attType", "1".equals(str(shop, "shopType")) ? "1" : "0");
        return v;
    }

    private static JsonObject friendView(JsonObject u) {
        JsonObject v = new JsonObject();
        v.addProperty("nickName", str(u, "nickName"));
        v.addProperty("headPic", str(u, "avatore"));
        v.addProperty("phone", str(u, "phone"));
        return v;
    }

    private static List<JsonObject> grouped(Map<String, List<JsonObject>> groups) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : groups.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("key", e.getKey());
            g.add("list", StubState.array(e.getValue()));
            out.add(g);
        }
        return out;
    }

    private static JsonObject attention(StubState state, String userId, String shopId) {
        for (JsonObject a : state.where("attentions", "userId", userId)) {
            if (shopId.equals(str(a, "shopId"))) return a;
        }
        return null;
    }

    private static JsonObject friend(StubState state, String userId, String friendId) {
        for (JsonObject f : state.where("friends", "userId", userId)) {
            if (friendId.equals(str(f, "friendId"))) return f;
        }
        return null;
    }

    private static boolean applied(StubState state, String from, String to) {
        for (JsonObject a : state.where("friendApplies", "fromUserId", from)) {
            if (to.equals(str(a, "toUserId")) && "2".equals(str(a, "flag"))) return true;
        }
        return false;
    }

    /** 首字母：letters 表按首字查，英文字母取大写，其余为 # */
    private static String letter(StubState state, String name) {
        if (name == null || name.isEmpty()) return "#";
        String first = name.substring(0, 1);
        JsonObject row = state.find("letters", "char", first);
        if (row != null) return str(row, "letter");
        char c = Character.toUpperCase(first.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
