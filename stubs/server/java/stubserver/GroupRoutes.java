// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubState.str;

/**
 * 接口登记：Group
 * groupCategories：一级分类带 secondList；groupGoods：拼团商品（BeBookingDetails 字段，cat2Id 为二级分类，goingList 为进行中的团）。
 * groupOrders：我的拼团（BeMyGroupBooking 字段）；下单时另记一张 orders 行（orderPaySn = paySn），余额支付付的是它，
 * 付过后列表/详情里的 joinStatus 为 "1"，未开团（purchaseStatus "3"）变为拼团中（"0"）。
 */
final class GroupRoutes {
    private GroupRoutes() {
    }

    static void register(Routes routes, StubState state) {
        routes.on("v1/groupPurchase/categoryList.json", false, r -> categoryList(state, r));
        routes.on("v1/groupPurchase/info.json", false, r -> info(state, r));
        routes.on("v1/groupPurchase/getetOriginateGroupOrderInfoList.json", true, r -> {
            List<JsonObject> list = new ArrayList<>(); // 新的在前
            for (JsonObject o : state.where("groupOrders", "userId", r.p("customerUserId"))) {
                if (r.p("customerUserType").equals(str(o, "customerUserType"))) list.add(0, view(state, o));
            }
            return Routes.page(list, r);
        });
        routes.on("v1/groupPurchase/buyerGetGroupOrderInfoDetail.json", true, r -> {
            JsonObject o = state.find("groupOrders", "makeGroupUserId", r.p("mguid"));
            return o == null || !r.userId().equals(str(o, "userId")) ? Routes.fail(Codes.FAIL, "拼团不存在") : Routes.entity(view(state, o));
        });
        routes.on("v1/groupPurchase/userJiongoing.json", true, r -> {
            JsonObject g = state.find("groupGoods", "id", r.p("id"));
            if (g == null) return Routes.fail(Codes.FAIL, "拼团商品不存在");
            for (JsonObject o : state.where("groupOrders", "userId", r.userId())) {
                if (r.p("id").equals(str(o, "groupId")) && "0".equals(str(o, "status")))
                    return Routes.fail(Codes.FAIL, "您已有进行中的该商品拼团");
            }
            return Routes.ok("可以参团");
        });
        routes.on("v1/groupPurchase/saveClientOrder.json", true, r -> saveClientOrder(state, r));
        routes.on("v1/selfDelivery/cityShopSelfDeliveryPage.json", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : state.table("selfDeliveries")) {
                if (r.p("cityId").isEmpty() || r.p("cityId").equals(str(d, "cityId"))) list.add(d);
            }
            return Routes.page(AddressRoutes.nearest(state, r, list), r);
        });
    }

    /** 拼团行加上付款状态：该支付单的订单已付时 joinStatus "1"，未开团的团开始拼团 */
    private static JsonObject view(StubState state, JsonObject o) {
        JsonObject order = state.find("orders", "orderPaySn", str(o, "paySn"));
        JsonObject v = o.deepCopy();
        // 和我拼单的人数：团里除我以外的人（makeGroupJoinNum 为团的人数，含我）
        v.addProperty("joinedWithMeNum", String.valueOf(Math.max(0, Integer.parseInt(str(o, "makeGroupJoinNum")) - 1)));
        if (order == null || !"2".equals(str(order, "payStatus"))) return v;
        v.addProperty("joinStatus", "1");
        if ("3".equals(str(o, "purchaseStatus"))) v.addProperty("purchaseStatus", "0");
        return v;
    }

    /**
     * 提交拼团订单（JSON）：shopOrder 只有一家店一件拼团商品（groupPurchaseId 为拼团 id）；带 makeGroupId 为参团，
     * 否则发起新团（参团时该团人数加一，满员的团不能参加）。自提店铺的 addressId 为自提点 id。记一张待付款订单和一行我的拼团，回 BaseDefault{orderPaySn, orderId}
     */
    private static JsonObject saveClientOrder(StubState state, StubServer.Req r) {
        JsonObject body = JsonParser.parseString(r.p("_body")).getAsJsonObject();
        JsonArray shops = body.getAsJsonArray("shopOrder");
        if (shops == null || shops.size() != 1 || shops.get(0).getAsJsonObject().getAsJsonArray("goodsList").size() != 1)
            return Routes.fail(Codes.FAIL, "请选择商品");
        JsonObject s = shops.get(0).getAsJsonObject();
        JsonObject item = s.getAsJsonArray("goodsList").get(0).getAsJsonObject();
        JsonObject g = state.find("groupGoods", "id", str(item, "groupPurchaseId"));
        if (g == null) return Routes.fail(Codes.FAIL, "拼团商品不存在");
        JsonObject point = state.find("selfDeliveries", "id", str(s, "addressId"));
        if (s.get("dispatchType").getAsInt() == 0 && point == null) return Routes.fail(Codes.FAIL, "请选择自提点");
        JsonObject going = null;
        String makeGroupId = str(body, "makeGroupId");
        if (makeGroupId != null) {
            for (JsonElement e : g.getAsJsonArray("goingList")) {
                if (makeGroupId.equals(str(e.getAsJsonObject(), "id"))) going = e.getAsJsonObject();
            }
            if (going == null) return Routes.fail(Codes.FAIL, "该团已结束");
            int joined = Integer.parseInt(str(going, "joinNum"));
            if (joined >= Integer.parseInt(str(going, "totalNum"))) return Routes.fail(Codes.FAIL, "该团人数已满，请参加其他团或发起拼团");
            going.addProperty("joinNum", String.valueOf(joined + 1));
            going.addProperty("remainUserCount", String.valueOf(Integer.parseInt(str(going, "totalNum")) - joined - 1));
        }
        int num = Integer.parseInt(str(item, "goodsNumber"));
        double amount = num * Double.parseDouble(str(g, "goodsPrice"));
        String id = state.newId("o");
        String paySn = "PT" + id.replace("-", "");
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("userId", r.userId());
        order.addProperty("orderSn", "SN" + id.replace("-", ""));
        order.addProperty("orderPaySn", paySn);
        order.addProperty("status", "bePay");
        order.addProperty("payStatus", "0");
        order.addProperty("payType", str(body, "payType"));
        order.addProperty("shopId", str(s, "shopId"));
        order.addProperty("addressId", str(s, "addressId"));
        order.addProperty("orderAmount", Routes.money(amount));
        OrderRoutes.fill(state, order, s, r.user);
        state.table("orders").add(order);

        JsonObject user = r.user;
        JsonObject b = new JsonObject();
        String mguid = state.newId("mgu");
        b.addProperty("id", mguid);
        b.addProperty("makeGroupUserId", mguid);
        b.addProperty("makeGroupId", going == null ? state.newId("mg") : makeGroupId);
        b.addProperty("groupId", str(g, "id"));
        b.addProperty("userId", r.userId());
        b.addProperty("customerUserType", going == null ? "0" : "1");
        b.addProperty("status", "0");
        b.addProperty("purchaseStatus", going == null ? "3" : "0");
        b.addProperty("joinType", str(g, "joinType"));
        b.addProperty("joinStatus", "0");
        b.addProperty("purchaseType", str(g, "purchaseType"));
        b.addProperty("orderSn", str(order, "orderSn"));
        b.addProperty("paySn", paySn);
        b.addProperty("orderId", id);
        for (String f : new String[]{"shopId", "shopName", "goodsId", "goodsName", "goodsPrice", "unit", "perNum"}) {
            b.addProperty(f, str(g, f));
        }
        b.addProperty("goodsFileUrl", str(g, "coverUrl"));
        b.addProperty("joinNum", String.valueOf(num));
        b.addProperty("buyNumStr", String.valueOf(num));
        b.addProperty("makeGroupJoinNum", going == null ? "0" : str(going, "joinNum"));
        b.addProperty("makeGroupTotalNum", going == null ? str(g, "totalNum") : str(going, "totalNum"));
        b.addProperty("makeGroupEndTime", going == null ? str(g, "endTime") : str(going, "endTime"));
        b.addProperty("finishedTime", str(b, "makeGroupEndTime"));
        b.addProperty("customerName", str(user, "nickName"));
        b.addProperty("mobile", point == null ? "" : str(point, "phone"));
        b.addProperty("address", point == null ? "" : str(point, "deliveryName") + " " + str(point, "deliveryAddress"));
        JsonArray users = new JsonArray();
        if (going != null) users.add(str(going, "avator"));
        if (str(user, "avatore") != null) users.add(str(user, "avatore"));
        b.add("userList", users);
        state.table("groupOrders").add(b);
        ContentRoutes.task(state, r.userId(), "USER_GROUP");

        JsonObject o = Routes.ok("下单成功");
        o.addProperty("orderPaySn", paySn);
        o.addProperty("orderId", id);
        return o;
    }

    /** BeGroupGoods：cat2Id 下的拼团商品（分页）；loadCatFlag=1 时带 categoryList */
    private static JsonObject categoryList(StubState state, StubServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : state.table("groupGoods")) {
            if (!r.p("cat2Id").isEmpty() && !r.p("cat2Id").equals(str(g, "cat2Id"))) continue;
            JsonObject v = g.deepCopy();
            v.remove("goingList");
            list.add(v);
        }
        JsonObject o = Routes.page(list, r);
        if ("1".equals(r.p("loadCatFlag"))) o.add("categoryList", StubState.array(state.table("groupCategories")));
        return o;
    }

    /** BeBookingGoodsDetails：entity 为拼团信息（带 companyShop），goods 为商品，relatedList/goodsAppContentList */
    private static JsonObject info(StubState state, StubServer.Req r) {
        JsonObject g = state.find("groupGoods", "id", r.p("id"));
        if (g == null) return Routes.fail(Codes.FAIL, "拼团商品不存在");
        JsonObject e = g.deepCopy();
        JsonObject shop = state.find("shops", "shopId", str(g, "shopId"));
        JsonObject cs = new JsonObject();
        cs.addProperty("id", str(g, "shopId"));
        cs.addProperty("shopName", shop == null ? str(g, "shopName") : str(shop, "shopName"));
        cs.addProperty("logoUrl", shop == null ? null : str(shop, "avator"));
        e.add("companyShop", cs);
        // 可参加的团：还差人的
        for (java.util.Iterator<JsonElement> it = e.getAsJsonArray("goingList").iterator(); it.hasNext(); ) {
            JsonObject going = it.next().getAsJsonObject();
            if (Integer.parseInt(str(going, "joinNum")) >= Integer.parseInt(str(going, "totalNum"))) it.remove();
        }
        e.addProperty("goingNum", String.valueOf(e.getAsJsonArray("goingList").size()));
        JsonObject goods = state.find("goods", "id", str(g, "goodsId"));
        JsonObject gv = goods == null ? new JsonObject() : goods.deepCopy();
        gv.addProperty("goodsName", str(g, "goodsName"));
        gv.addProperty("sales", str(g, "buyCount"));
        JsonArray album = new JsonArray();
        JsonObject pic = new JsonObject();
        pic.addProperty("photoUrl", str(g, "coverUrl"));
        album.add(pic);
        gv.add("album", album);
        JsonObject o = Routes.entity(e);
        o.add("goods", gv);
        o.add("relatedList", new JsonArray());
        o.add("goodsAppContentList", new JsonArray());
        return o;
    }
}
