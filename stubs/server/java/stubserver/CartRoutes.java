// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.StubState.str;

/**
 * 接口登记：Cart（结算前的店铺配送信息、配送费、提交订单、自提点、套组、语音找货、语音词库）。
 * 购物车的列表/保存/删除在 Routes 里。
 */
final class CartRoutes {
    private CartRoutes() {
    }

    static void register(Routes routes, StubState state) {
        routes.on("v1/userShop/getShopsPrice.json", true, r -> shopsPrice(state, r));
        routes.on("v1/userShop/getShopsDistribution.json", true, r -> shopsDistribution(state, r));
        routes.on("v1/orderInfo/saveClientOrder.json", true, r -> saveClientOrder(state, r));
        routes.on("v1/selfDelivery/shopSelfDeliveryPage.json", false,
                r -> Routes.page(AddressRoutes.nearest(state, r, state.where("selfDeliveries", "shopId", r.p("shopId"))), r));
        routes.on("v1/goods/admin/getShopGoodsPageBySoundsGoods.json", true, r -> soundsGoods(state, r));
        routes.on("v1/goodsCombination/list.json", false, r -> combinationList(state, r));
        routes.on("v1/goodsCombination/detail.json", false, r -> combinationDetail(state, r));
        routes.on("v1/voiceLexicon/list.json", false, r -> Routes.page(state.table("voiceLexicon"), r));
    }

    /** 语音/输入找货（JSON）：该店在售、名称含 goodsName 的普通商品（goodsFlag 1），按页 */
    private static JsonObject soundsGoods(StubState state, StubServer.Req r) {
        JsonObject body = JsonParser.parseString(r.p("_body")).getAsJsonObject();
        String name = or(str(body, "goodsName"), "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : state.where("goods", "shopId", str(body, "shopId"))) {
            if (!"1".equals(str(g, "saleFlag")) || !"1".equals(str(g, "goodsFlag"))) continue;
            if (!name.isEmpty() && !str(g, "goodsName").contains(name)) continue;
            JsonObject v = g.deepCopy();
            v.addProperty("goodsId", str(g, "id"));
            list.add(v);
        }
        int size = 15;
        int num = Math.max(1, body.has("pageNum") ? body.get("pageNum").getAsInt() : 1);
        int from = Math.min((num - 1) * size, list.size());
        int to = Math.min(num * size, list.size());
        JsonObject o = Routes.ok("成功");
        o.addProperty("totalNum", String.valueOf(list.size()));
        o.addProperty("isLastPage", to >= list.size() ? 1 : 0);
        o.add("list", StubState.array(list.subList(from, to)));
        return o;
    }

    /**
     * 套组：goods 表里 goodsFlag 为 "2" 的行（购物车按商品 id 加入），分类在 combinationCategories。
     * CombinationEntity{list, categoryList}
     */
    private static JsonObject combinationList(StubState state, StubServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : state.where("goods", "goodsFlag", "2")) {
            if (!r.p("cat1Id").isEmpty() && !r.p("cat1Id").equals(str(g, "cat1Id"))) continue;
            if (!r.p("keyWord").isEmpty() && !str(g, "goodsName").contains(r.p("keyWord"))) continue;
            list.add(g);
        }
        JsonObject o = Routes.page(list, r);
        o.add("categoryList", StubState.array(state.table("combinationCategories")));
        return o;
    }

    /** CombinationGoodsDetailsBean：entity 为套组（groupNum 为购物车里已有的套数，cartId 为那一行），packageList/giftPackageList */
    private static JsonObject combinationDetail(StubState state, StubServer.Req r) {
        JsonObject set = state.find("goods", "id", r.p("id"));
        if (set == null || !"2".equals(str(set, "goodsFlag"))) return Routes.fail(Codes.FAIL, "套组不存在");
        JsonObject e = set.deepCopy();
        e.addProperty("groupNum", "1");
        e.addProperty("cartId", "");
        if (!or(r.userId(), "").isEmpty()) {
            for (JsonObject c : state.cartOf(r.userId())) {
                if (r.p("id").equals(str(c, "goodsId"))) {
                    e.addProperty("groupNum", String.valueOf((long) c.get("number").getAsDouble()));
                    e.addProperty("cartId", str(c, "id"));
                }
            }
        }
        if (!e.has("album")) e.add("album", new JsonArray());
        JsonArray packages = new JsonArray();
        JsonArray gifts = new JsonArray();
        for (JsonObject p : state.where("combinationPackages", "combinationId", r.p("id"))) {
            ("1".equals(str(p, "giftFlag")) ? gifts : packages).add(p);
        }
        JsonObject o = Routes.entity(e);
        o.add("packageList", packages);
        o.add("giftPackageList", gifts);
        o.add("relatedList", new JsonArray());
        o.add("goodsAppContentList", new JsonArray());
        return o;
    }

    /** BeCartShop：各店的配送费和配送方式；isOnlinePay 取所有店的 payFlag（都为 1 时可在线支付） */
    private static JsonObject shopsPrice(StubState state, StubServer.Req r) {
        JsonArray list = new JsonArray();
        boolean online = true;
        for (String shopId : r.p("shopIds").split(",")) {
            JsonObject shop = state.find("shops", "shopId", shopId);
            if (shop == null) return Routes.fail(Codes.FAIL, "店铺不存在");
            JsonObject p = new JsonObject();
            p.addProperty("id", shopId);
            p.addProperty("sendPrice", or(str(shop, "sendPrice"), "0"));
            p.addProperty("deliveryName", "");
            p.addProperty("deliveryAddress", "");
            p.addProperty("dispatchType", Integer.parseInt(or(str(shop, "dispatchType"), "1")));
            p.addProperty("addressId", "");
            p.addProperty("payFlag", or(str(shop, "payFlag"), "1"));
            online &= "1".equals(str(p, "payFlag"));
            list.add(p);
        }
        JsonObject o = Routes.ok("成功");
        o.addProperty("isOnlinePay", online ? "1" : "0");
        o.addProperty("needInputAddress", 0);
        o.add("list", list);
        return o;
    }

    /** 按收货地址算某店的配送费：地址属于该用户时取店铺的 sendPrice */
    private static JsonObject shopsDistribution(StubState state, StubServer.Req r) {
        JsonObject body = JsonParser.parseString(r.p("_body")).getAsJsonObject();
        JsonObject shop = state.find("shops", "shopId", str(body, "shopId"));
        if (shop == null) return Routes.fail(Codes.FAIL, "店铺不存在");
        JsonObject o = Routes.ok("成功");
        o.addProperty("sendPrice", or(str(shop, "sendPrice"), or(str(shop, "deliveryFee"), "0")));
        return o;
    }

    /**
     * 提交订单（JSON）：每个店铺一张订单，共用一个支付单号 orderPaySn；payType "9" 在线支付待付款，
     * "0" 线下支付待确认；用掉所选优惠券，下单的购物车行删除。回 BaseDefault{orderPaySn, orderId}
     */
    private static JsonObject saveClientOrder(StubState state, StubServer.Req r) {
        JsonObject body = JsonParser.parseString(r.p("_body")).getAsJsonObject();
        JsonArray shops = body.getAsJsonArray("shopOrder");
        if (shops == null || shops.size() == 0) return Routes.fail(Codes.FAIL, "请选择商品");
        String paySn = "PS" + state.newId(r.userId()).replace("-", "");
        List<String> cartIds = new ArrayList<>();
        String orderId = null;
        for (JsonElement e : shops) {
            JsonObject s = e.getAsJsonObject();
            JsonObject order = new JsonObject();
            orderId = state.newId("o");
            order.addProperty("id", orderId);
            order.addProperty("userId", r.userId());
            order.addProperty("orderSn", "SN" + orderId.replace("-", ""));
            order.addProperty("orderPaySn", paySn);
            order.addProperty("status", "0".equals(str(body, "payType")) ? "beConfirm" : "bePay");
            order.addProperty("payStatus", "0");
            order.addProperty("payType", str(body, "payType"));
            order.addProperty("shopId", str(s, "shopId"));
            order.addProperty("addressId", or(str(s, "addressId"), or(str(body, "addressId"), "")));
            order.addProperty("postscript", or(str(s, "postscript"), ""));
            double amount = Double.parseDouble(or(str(s, "orderAmount"), "0"));
            String couponUser = str(s, "couponsUserId");
            if (couponUser != null && !couponUser.isEmpty()) {
                JsonObject cu = state.find("couponUsers", "couponsUserId", couponUser);
                JsonObject coupon = cu == null ? null : state.find("coupons", "id", str(cu, "couponsId"));
                if (coupon == null || !"0".equals(str(cu, "useStatus"))) return Routes.fail(Codes.FAIL, "优惠券不可用");
                cu.addProperty("useStatus", "1");
                amount = Math.max(0, amount - Double.parseDouble(str(coupon, "amount")));
                order.addProperty("couponsUserId", couponUser);
                order.addProperty("couponsTitle", str(coupon, "title"));
                order.addProperty("couponsAmount", Routes.money(Double.parseDouble(str(coupon, "amount"))));
            }
            order.addProperty("orderAmount", String.format("%.2f", amount));
            OrderRoutes.fill(state, order, s, r.user);
            for (JsonElement g : s.getAsJsonArray("goodsList")) {
                String cartId = str(g.getAsJsonObject(), "cartId");
                if (cartId != null) cartIds.add(cartId);
            }
            state.table("orders").add(order);
        }
        for (JsonObject c : state.cartOf(r.userId())) {
            if (cartIds.contains(str(c, "id"))) state.table("carts").remove(c);
        }
        JsonObject o = Routes.ok("下单成功");
        o.addProperty("orderPaySn", paySn);
        o.addProperty("orderId", shops.size() == 1 ? orderId : "");
        o.addProperty("type", 0);
        return o;
    }

    static String or(String v, String def) {
        return v == null ? def : v;
    }

    static List<String> list(String csv) {
        return csv == null || csv.isEmpty() ? new ArrayList<>() : Arrays.asList(csv.split(","));
    }
}
