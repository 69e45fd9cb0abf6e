// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubState.str;

/**
 * 接口登记：Order
 * 订单行：orderStatus 为 app 的状态号，status 为 orderCount 用的 BeOrderNum 字段名，两者一起改；
 * goods 为 BeOrderGoods 行。退货申请在 refundApplies 表，评价在 evaluations 表。
 */
final class OrderRoutes {
    /** BeOrderNum 字段名 → 状态号（只有 status 的种子订单由此得出 orderStatus） */
    private static final Map<String, String> NUMBER = new HashMap<>();
    /** 状态号 → BeOrderNum 字段名 */
    private static final Map<String, String> NAME = new HashMap<>();

    static {
        String[][] pairs = {{"beConfirm", "0"}, {"beDistribution", "1"}, {"beConfirmAndDistribution", "1"},
                {"beForThe", "2"}, {"beEvaluation", "3"}, {"beCancel", "4"}, {"beOver", "5"}, {"bePay", "6"}, {"beSend", "9"}};
        for (String[] p : pairs) {
            NUMBER.put(p[0], p[1]);
            NAME.putIfAbsent(p[1], p[0]);
        }
    }

    private OrderRoutes() {
    }

    static void register(Routes routes, StubState state) {
        routes.on("v1/orderInfo/client/orderList.json", true, r -> orderList(state, r));
        routes.on("v2/orderInfo/client/orderList.json", true, r -> orderList(state, r));
        routes.on("v1/orderInfo/client/details.json", true, r -> {
            JsonObject o = own(state, r, r.p("orderId"));
            return o == null ? Routes.fail(Codes.FAIL, "订单不存在") : Routes.entity(detail(o));
        });
        routes.on("v1/orderInfo/client/editStatus.json", true, r -> editStatus(state, r));
        routes.on("v1/orderInfo/client/deleteOrder.json", true, r -> {
            JsonObject o = own(state, r, r.p("orderId"));
            if (o == null) return Routes.fail(Codes.FAIL, "订单不存在");
            if (!Arrays.asList("3", "4", "5", "8").contains(statusOf(o))) return Routes.fail(Codes.FAIL, "该订单不能删除");
            if (!state.table("orders").remove(o)) state.table("warehouseOrders").remove(o);
            return Routes.ok("删除成功");
        });
        routes.on("v1/evaluate/goodsList.json", true, r -> evaGoods(state, r));
        routes.on("v1/evaluate/orderGoods.json", true, r -> saveEvaluation(state, r));
        routes.on("v1/orderRefundApply/client/getOrderRefundApply.json", true, r -> refundList(state, r));
        routes.on("v1/orderRefundApply/client/getOrderRefundApplyDetails.json", true, r -> refundDetail(state, r));
    }

    /** 该用户的订单，不是其订单时为 null；不在 orders 表时找云仓记录单（warehouseOrders，同为订单行） */
    private static JsonObject own(StubState state, StubServer.Req r, String orderId) {
        JsonObject o = state.find("orders", "id", orderId);
        if (o == null) o = state.find("warehouseOrders", "id", orderId);
        return o != null && r.userId().equals(str(o, "userId")) ? o : null;
    }

    static String statusOf(JsonObject o) {
        String s = str(o, "orderStatus");
        return s != null ? s : NUMBER.getOrDefault(str(o, "status"), "0");
    }

    /** status 为逗号分隔的状态号（空为全部），searchKey 匹配订单号、店铺名或商品名；新单在前 */
    private static JsonObject orderList(StubState state, StubServer.Req r) {
        List<String> want = Arrays.asList(r.p("status").split(","));
        String key = r.p("searchKey");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : state.where("orders", "userId", r.userId())) {
            if (!r.p("status").isEmpty() && !want.contains(statusOf(o))) continue;
            if (!key.isEmpty() && !matches(o, key)) continue;
            list.add(listView(o));
        }
        list.sort((a, b) -> Long.compare(time(b), time(a)));
        return Routes.page(list, r);
    }

    private static boolean matches(JsonObject o, String key) {
        if (String.valueOf(str(o, "orderSn")).contains(key) || String.valueOf(str(o, "shopName")).contains(key)) return true;
        for (JsonObject g : goods(o)) if (String.valueOf(str(g, "goodsName")).contains(key)) return true;
        return false;
    }

    private static long time(JsonObject o) {
        try {
            return Long.parseLong(str(o, "addTime"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<JsonObject> goods(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has("goods")) for (JsonElement g : o.getAsJsonArray("goods")) out.add(g.getAsJsonObject());
        return out;
    }

    /**
     * 新下的订单（购物车、拼团，s 为请求里的一家店）写成种子订单的样子：下单时间、店铺、运费、配送方式，
     * 收货人（addressId 为收货地址；自提时为自提点，收货人为下单人）和 goods（BeOrderGoods，
     * 取自 s.goodsList 的 goodsId 或拼团 groupPurchaseId、goodsNumber、price）
     */
    static void fill(StubState state, JsonObject order, JsonObject s, JsonObject user) {
        JsonObject shop = state.find("shops", "shopId", str(order, "shopId"));
        order.addProperty("shopName", str(shop, "shopName"));
        order.addProperty("addTime", String.valueOf(System.currentTimeMillis()));
        order.addProperty("showMoneyFlag", "1");
        order.addProperty("shippingFee", Routes.money(TeamRoutes.num(str(s, "shippingFee"))));
        JsonObject point = "0".equals(str(s, "dispatchType")) ? state.find("selfDeliveries", "id", str(order, "addressId")) : null;
        // 没有自提点的订单按送货上门
        order.addProperty("dispatchType", point != null ? "0" : "1");
        JsonObject address = state.find("addresses", "id", str(order, "addressId"));
        order.addProperty("customerName", point == null && address != null ? str(address, "consignee") : str(user, "nickName"));
        order.addProperty("mobile", point == null && address != null ? str(address, "tel") : str(user, "phone"));
        if (point != null) {
            order.addProperty("address", str(point, "deliveryAddress"));
            order.addProperty("selfDeliveryName", str(point, "deliveryName"));
            order.addProperty("selfDeliveryPhone", str(point, "phone"));
        } else if (address != null) {
            order.addProperty("address", str(address, "provinceName") + str(address, "cityName") + str(address, "districtName") + str(address, "address"));
        }
        JsonArray lines = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("goodsList")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = state.find("groupGoods", "id", str(line, "groupPurchaseId"));
            if (g == null) g = state.find("goods", "id", str(line, "goodsId"));
            JsonObject v = new JsonObject();
            v.addProperty("id", state.newId("og"));
            v.addProperty("goodsId", g.has("goodsId") ? str(g, "goodsId") : str(g, "id"));
            v.addProperty("shopId", str(order, "shopId"));
            for (String f : new String[]{"goodsName", "spec", "unit"}) v.addProperty(f, str(g, f));
            v.addProperty("nowGoodsNumber", str(line, "goodsNumber"));
            v.addProperty("nowGoodsPrice", Routes.money(TeamRoutes.num(str(line, "price"))));
            v.addProperty("photoUrl", g.has("coverUrl") ? str(g, "coverUrl") : str(g, "picUrl"));
            v.addProperty("goodsFlag", "1");
            v.addProperty("status", "-1");
            lines.add(v);
        }
        order.add("goods", lines);
    }

    /** BeOrderList：goodsList 为商品图片，goodsCount 为商品种类数 */
    private static JsonObject listView(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("goods");
        v.addProperty("orderStatus", statusOf(o));
        if (!v.has("payStatus")) v.addProperty("payStatus", "6".equals(statusOf(o)) ? "0" : "2");
        JsonArray pics = new JsonArray();
        for (JsonObject g : goods(o)) pics.add(str(g, "photoUrl"));
        v.add("goodsList", pics);
        v.addProperty("goodsCount", String.valueOf(pics.size()));
        return v;
    }

    /** BeOrderDetail：goodsList 为 BeOrderGoods，action 为状态变化记录 */
    private static JsonObject detail(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("goods");
        v.addProperty("orderStatus", statusOf(o));
        v.add("goodsList", StubState.array(goods(o)));
        if (!v.has("action")) v.add("action", new JsonArray());
        return v;
    }

    /** 取消（4，待支付/待确认时）、确认收货（3，待收货时） */
    private static JsonObject editStatus(StubState state, StubServer.Req r) {
        JsonObject o = own(state, r, r.p("orderId"));
        if (o == null) return Routes.fail(Codes.FAIL, "订单不存在");
        String to = r.p("orderStatus");
        String from = statusOf(o);
        String action;
        if ("4".equals(to) && ("6".equals(from) || "0".equals(from))) action = "取消订单";
        else if ("3".equals(to) && "2".equals(from)) action = "确认收货";
        else return Routes.fail(Codes.FAIL, "订单状态不允许此操作");
        setStatus(o, to);
        JsonObject a = new JsonObject();
        a.addProperty("action", action);
        a.addProperty("actionStatus", to);
        a.addProperty("addTime", String.valueOf(System.currentTimeMillis()));
        if (!o.has("action")) o.add("action", new JsonArray());
        o.getAsJsonArray("action").add(a);
        return Routes.ok(action + "成功");
    }

    static void setStatus(JsonObject o, String number) {
        o.addProperty("orderStatus", number);
        o.addProperty("status", NAME.get(number));
    }

    /** OrderSalesReturnBean：该用户的退货申请，新的在前；orderGoodsRefundList 为退货商品 */
    private static JsonObject refundList(StubState state, StubServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : state.where("refundApplies", "addUserId", r.userId())) {
            JsonObject v = a.deepCopy();
            v.remove("goods");
            v.addProperty("refundTime", str(a, "addTime"));
            v.add("orderGoodsRefundList", StubState.array(goods(a)));
            v.addProperty("orderGoodsRefundsCount", String.valueOf(goods(a).size()));
            list.add(v);
        }
        list.sort((a, b) -> Long.compare(time(b), time(a)));
        return Routes.page(list, r);
    }

    /** ReturnOrderBean（字段在回复顶层）：退货商品带上原订货数量 */
    private static JsonObject refundDetail(StubState state, StubServer.Req r) {
        JsonObject a = state.find("refundApplies", "id", r.p("refundOrderId"));
        if (a == null || !r.userId().equals(str(a, "addUserId"))) return Routes.fail(Codes.FAIL, "退货申请不存在");
        JsonObject order = state.find("orders", "id", str(a, "orderId"));
        JsonObject v = a.deepCopy();
        v.remove("goods");
        v.remove("id");
        JsonArray rows = new JsonArray();
        for (JsonObject g : goods(a)) {
            JsonObject row = g.deepCopy();
            for (JsonObject og : order == null ? new ArrayList<JsonObject>() : goods(order)) {
                if (str(og, "id").equals(str(g, "orderGoodsId"))) row.addProperty("oldGoodsNum", str(og, "nowGoodsNumber"));
            }
            row.addProperty("nowGoodsAmont", str(g, "goodsPrice"));
            rows.add(row);
        }
        v.add("orderGoodsRefundApplyList", rows);
        JsonObject o = Routes.ok("成功");
        for (Map.Entry<String, JsonElement> e : v.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    /** BeEvaGoods：待评价订单的商品（id 为订单商品 id），simpleEva 为空的晒图列表 */
    private static JsonObject evaGoods(StubState state, StubServer.Req r) {
        JsonObject o = own(state, r, r.p("orderId"));
        if (o == null) return Routes.fail(Codes.FAIL, "订单不存在");
        if (!"3".equals(statusOf(o))) return Routes.fail(Codes.FAIL, "该订单不能评价");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods(o)) {
            JsonObject v = new JsonObject();
            v.addProperty("id", str(g, "id"));
            v.addProperty("goodsId", str(g, "goodsId"));
            v.addProperty("goodsName", str(g, "goodsName"));
            v.addProperty("photoUrl", str(g, "photoUrl"));
            v.addProperty("addTime", str(o, "addTime"));
            v.add("simpleEva", new JsonArray());
            list.add(v);
        }
        return Routes.page(list, r);
    }

    /** BeEvalSave（JSON）：记入 evaluations 表（每个商品一行），订单转为已完成 */
    private static JsonObject saveEvaluation(StubState state, StubServer.Req r) {
        JsonObject save = com.google.gson.JsonParser.parseString(r.p("_body")).getAsJsonObject();
        JsonObject o = own(state, r, str(save, "orderId"));
        if (o == null) return Routes.fail(Codes.FAIL, "订单不存在");
        if (!"3".equals(statusOf(o))) return Routes.fail(Codes.FAIL, "该订单不能评价");
        JsonArray goods = save.has("goodsList") && save.get("goodsList").isJsonArray() ? save.getAsJsonArray("goodsList") : new JsonArray();
        if (goods.size() == 0) return Routes.fail(Codes.FAIL, "没有要评价的商品");
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", state.newId("eva"));
            row.addProperty("userId", r.userId());
            row.addProperty("orderId", str(o, "id"));
            row.addProperty("shopId", str(save, "shopId"));
            row.addProperty("goodsId", str(g, "goodsId"));
            row.addProperty("goodsLv", str(g, "goodsLv"));
            row.addProperty("content", str(g, "content"));
            row.add("simpleEva", g.has("simpleEva") ? g.get("simpleEva") : new JsonArray());
            row.addProperty("serviceLv", str(save, "serviceLv"));
            row.addProperty("sendLv", str(save, "sendLv"));
            state.table("evaluations").add(row);
        }
        setStatus(o, "5");
        ContentRoutes.task(state, r.userId(), "USER_COMMENT");
        return Routes.ok("评价成功");
    }
}
