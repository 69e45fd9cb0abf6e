// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubState.str;

/**
 * 接口登记：Goods（商品详情、收藏、店铺首页与店内商品、评价、收藏店铺）
 */
final class GoodsRoutes {
    private GoodsRoutes() {
    }

    static void register(Routes routes, StubState state) {
        registerFriends(routes, state);
        // BeGoodsDetails：entity 为商品（album、isCollect），relatedList 为同分类的其它商品，goodsAppContentList 为图文
        routes.on("v1/goods/user/detail.json", false, r -> {
            JsonObject g = state.find("goods", "id", r.p("id"));
            if (g == null) return Routes.fail(Codes.FAIL, "商品不存在");
            JsonObject e = g.deepCopy();
            e.addProperty("goodsId", str(g, "id"));
            e.add("album", StubState.array(state.where("goodsAlbum", "goodsId", str(g, "id"))));
            e.addProperty("isCollect", goodsCollect(state, r.userId(), str(g, "id")) != null ? "1" : "0");
            List<JsonObject> related = new ArrayList<>();
            for (JsonObject o : state.where("goods", "cat1Id", str(g, "cat1Id"))) {
                if (!str(o, "id").equals(str(g, "id"))) related.add(o);
            }
            JsonObject reply = Routes.entity(e);
            reply.add("relatedList", StubState.array(related));
            reply.add("goodsAppContentList", StubState.array(state.where("goodsContent", "goodsId", str(g, "id"))));
            return reply;
        });
        routes.on("v1/shopServiceDescription/list.json", false, r -> Routes.page(state.where("shopServices", "shopId", r.p("shopId")), r));
        // 收藏/取消收藏商品（切换）
        routes.on("v1/goodsCollect/saveCollect.json", true, r -> {
            if (state.find("goods", "id", r.p("goodsId")) == null) return Routes.fail(Codes.FAIL, "商品不存在");
            JsonObject c = goodsCollect(state, r.userId(), r.p("goodsId"));
            if (c != null) {
                state.table("goodsCollects").remove(c);
                return Routes.ok("取消收藏成功");
            }
            c = new JsonObject();
            c.addProperty("id", state.newId("gc"));
            c.addProperty("userId", r.userId());
            c.addProperty("goodsId", r.p("goodsId"));
            c.addProperty("shopId", r.p("shopId"));
            state.table("goodsCollects").add(c);
            ContentRoutes.task(state, r.userId(), "USER_COLLECT");
            return Routes.ok("收藏成功");
        });
        routes.on("v1/goods/user/myGoodsCollect.json", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : state.where("goodsCollects", "userId", r.userId())) {
                JsonObject g = state.find("goods", "id", str(c, "goodsId"));
                if (g == null) continue;
                JsonObject v = g.deepCopy();
                v.addProperty("goodsId", str(g, "id"));
                v.addProperty("isCollect", "1");
                list.add(v);
            }
            return Routes.page(list, r);
        });
        // 我的收藏——素材：MatterItemBean，isCollect 为 1
        routes.on("v1/mediaInfo/myCollectList.json", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : state.where("mediaCollects", "userId", r.userId())) {
                JsonObject m = state.find("media", "id", str(c, "mediaId"));
                if (m == null) continue;
                JsonObject v = m.deepCopy();
                v.addProperty("isCollect", "1");
                list.add(v);
            }
            return Routes.page(list, r);
        });
        // BeShop：店铺行加上 shopPages 中的展示字段、分类、公告和当前用户的收藏状态
        routes.on("v1/userShop/shopIndex.json", false, r -> {
            JsonObject shop = shopView(state, r.p("shopId"), r.userId());
            return shop == null ? Routes.fail(Codes.FAIL, "店铺不存在") : Routes.entity(shop);
        });
        // 店内商品：按名称、分类（catIds 为一级或三级分类 id）筛选
        routes.on("v1/goods/user/search.json", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : state.where("goods", "shopId", r.p("shopId"))) {
                if (!r.p("goodsName").isEmpty() && !str(g, "goodsName").contains(r.p("goodsName"))) continue;
                if (!r.p("catIds").isEmpty() && !r.p("catIds").equals(str(g, "cat1Id")) && !r.p("catIds").equals(str(g, "cat3Id"))) continue;
                JsonObject v = g.deepCopy();
                v.addProperty("goodsId", str(g, "id"));
                double inCart = 0;
                String cartId = "";
                for (JsonObject c : state.cartOf(r.p("addUserId"))) {
                    if (str(g, "id").equals(str(c, "goodsId"))) {
                        inCart += c.get("number").getAsDouble();
                        cartId = str(c, "id");
                    }
                }
                v.addProperty("cartGoodsAmount", String.valueOf((long) inCart));
                v.addProperty("cartId", cartId);
                v.addProperty("isCollect", goodsCollect(state, r.p("addUserId"), str(g, "id")) != null ? "1" : "0");
                list.add(v);
            }
            return Routes.page(list, r);
        });
        // BeComentNum：评分加评价列表
        routes.on("v1/shopEvaluation/list.json", false, r -> {
            JsonObject o = Routes.page(state.where("shopComments", "shopId", r.p("shopId")), r);
            JsonObject page = state.find("shopPages", "shopId", r.p("shopId"));
            for (String f : new String[]{"serviceScore", "descScore", "logScore"}) o.addProperty(f, page == null ? "5" : str(page, f));
            return o;
        });
        // 收藏店铺：collectType 1 收藏，0 取消
        routes.on("wx/v1/shop/collect.json", true, r -> {
            setShopCollect(state, r.userId(), r.p("shopId"), "1".equals(r.p("collectType")));
            return Routes.ok("1".equals(r.p("collectType")) ? "收藏成功" : "取消收藏成功");
        });
        // 旧版收藏店铺：切换
        routes.on("v1/shopCollect/saveCollect.json", true, r -> {
            boolean on = shopCollect(state, r.userId(), r.p("shopId")) == null;
            setShopCollect(state, r.userId(), r.p("shopId"), on);
            return Routes.ok(on ? "收藏成功" : "取消收藏成功");
        });
        routes.on("v1/shopCollect/list.json", false, r -> Routes.page(collectedShops(state, r.p("userId")), r));
        // JSON {userId,pageNum,pageSize}：BeMarketsShop（主营、联系人及电话、收藏数、与默认收货地址的距离）
        routes.on("wx/v1/shop/shopCollect.json", true, r -> {
            JsonObject body = JsonParser.parseString(r.p("_body")).getAsJsonObject();
            StubServer.Req paged = new StubServer.Req(r.path, new java.util.HashMap<>(), r.user);
            paged.params.put("pageNum", str(body, "pageNum") == null ? "1" : str(body, "pageNum"));
            paged.params.put("pageSize", str(body, "pageSize") == null ? "15" : str(body, "pageSize"));
            List<JsonObject> shops = collectedShops(state, r.userId());
            for (JsonObject s : shops) {
                s.addProperty("theMain", str(s, "businessContent"));
                s.addProperty("nameAndTel", str(s, "contactPerson") + " " + str(s, "contactPhone"));
                s.addProperty("collectCount", str(s, "collectNum"));
                s.addProperty("distanceDesc", AddressRoutes.distanceDesc(state, paged, s));
            }
            return Routes.page(shops, paged);
        });
    }

    /** 好友申请：列表（申请人的昵称、头像，flag 2 待处理 1 已同意）、同意、删除 */
    static void registerFriends(Routes routes, StubState state) {
        routes.on("v1/friendApply/list.json", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : state.where("friendApplies", "toUserId", r.userId())) {
                JsonObject from = state.find("users", "userId", str(a, "fromUserId"));
                JsonObject v = a.deepCopy();
                v.addProperty("nickName", str(from, "nickName"));
                v.addProperty("headPic", str(from, "avatore"));
                v.addProperty("phone", str(from, "phone"));
                list.add(v);
            }
            return Routes.page(list, r);
        });
        routes.on("v1/friendApply/apply.json", true, r -> {
            JsonObject a = state.find("friendApplies", "id", r.p("applyId"));
            if (a == null || !r.userId().equals(str(a, "toUserId"))) return Routes.fail(Codes.FAIL, "申请不存在");
            a.addProperty("flag", r.p("flag"));
            if ("1".equals(r.p("flag"))) ContactRoutes.befriend(state, str(a, "fromUserId"), str(a, "toUserId"));
            return Routes.ok("已同意");
        });
        routes.on("v1/friendApply/delete.json", true, r -> {
            JsonObject a = state.find("friendApplies", "id", r.p("applyId"));
            if (a == null || !r.userId().equals(str(a, "toUserId"))) return Routes.fail(Codes.FAIL, "申请不存在");
            state.table("friendApplies").remove(a);
            return Routes.ok("删除成功");
        });
    }

    private static JsonObject goodsCollect(StubState state, String userId, String goodsId) {
        for (JsonObject c : state.where("goodsCollects", "userId", userId)) {
            if (goodsId.equals(str(c, "goodsId"))) return c;
        }
        return null;
    }

    private static JsonObject shopCollect(StubState state, String userId, String shopId) {
        for (JsonObject c : state.where("shopCollects", "userId", userId)) {
            if (shopId.equals(str(c, "shopId"))) return c;
        }
        return null;
    }

    private static void setShopCollect(StubState state, String userId, String shopId, boolean on) {
        JsonObject c = shopCollect(state, userId, shopId);
        if (on && c == null) {
            c = new JsonObject();
            c.addProperty("id", state.newId("sc"));
            c.addProperty("userId", userId);
            c.addProperty("shopId", shopId);
            state.table("shopCollects").add(c);
            ContentRoutes.task(state, userId, "USER_COLLECT");
        } else if (!on && c != null) {
            state.table("shopCollects").remove(c);
        }
    }

    /** 用户收藏的店铺（id 为收藏行 id，shopId 为店铺） */
    private static List<JsonObject> collectedShops(StubState state, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : state.where("shopCollects", "userId", userId)) {
            JsonObject shop = shopView(state, str(c, "shopId"), userId);
            if (shop == null) continue;
            shop.addProperty("id", str(c, "id"));
            list.add(shop);
        }
        return list;
    }

    static JsonObject shopView(StubState state, String shopId, String userId) {
        JsonObject shop = state.find("shops", "shopId", shopId);
        if (shop == null) return null;
        JsonObject v = shop.deepCopy();
        JsonObject page = state.find("shopPages", "shopId", shopId);
        if (page != null) for (String k : page.keySet()) v.add(k, page.get(k).deepCopy());
        v.add("noticeList", StubState.array(state.where("shopNotices", "shopId", shopId)));
        List<JsonObject> cats = new ArrayList<>();
        for (JsonObject g : state.where("goods", "shopId", shopId)) {
            JsonObject cat = state.find("categories", "id", str(g, "cat1Id"));
            if (cat != null && !cats.contains(cat)) cats.add(cat);
        }
        v.add("category", StubState.array(cats));
        v.addProperty("isCollect", userId != null && shopCollect(state, userId, shopId) != null ? 1 : 0);
        v.addProperty("collectNum", String.valueOf(state.where("shopCollects", "shopId", shopId).size()));
        int paid = 0;
        for (JsonObject o : state.where("orders", "shopId", shopId)) if ("2".equals(str(o, "payStatus"))) paid++;
        v.addProperty("orderInfoNum", String.valueOf(paid));
        // 分享店铺：链接指向本服务的分享页，文字为主营
        v.addProperty("shareUrl", state.base() + "h5/share.html?type=shop&id=" + shopId);
        v.addProperty("shareMsg", str(v, "businessContent"));
        return v;
    }
}
