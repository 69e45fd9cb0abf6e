// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Routes.entity;
import static stubserver.Routes.fail;
import static stubserver.Routes.num;
import static stubserver.Routes.ok;
import static stubserver.Routes.page;
import static stubserver.StubState.str;

/**
 * 接口登记：Warehouse（云仓：库存、套组、提货/换货购物车、提货/换货单、记录、补差）
 * 表 warehouseGoods：一行是某用户云仓里的一种商品（BeGoods 字段，goodsStock 为云仓库存）；
 * warehouseCombos：云仓套组（BeGoods 字段 + packageList/giftPackageList，groupNum 为剩余套数）；
 * warehouseCarts：{id,userId,cartType,cloudWarehouseId,goodsId,number,packageMapId}；
 * warehouseOrders：提货/换货单与云仓订单（BeOrderList 字段，kind 为 take/change/cloud；goods 为 BeOrderGoods 行，
 * 取消、确认收货、删除与详情走 OrderRoutes 的 editStatus/deleteOrder/details，它在 orders 表找不到时查此表）；
 * stockDifferences：补差商品（ReplenishGoodsBean 字段）。
 */
final class WarehouseRoutes {
    private WarehouseRoutes() {
    }

    static void register(Routes routes, StubState state) {
        routes.on("v1/cloudWarehouse/getGoodsList.json", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : state.where("warehouseGoods", "userId", r.userId())) {
                JsonObject v = g.deepCopy();
                v.addProperty("cartNum", num(inCart(state, r.userId(), r.p("cartType"), str(g, "id"), "")));
                list.add(v);
            }
            return page(list, r);
        });
        routes.on("v1/cloudWarehouse/getGoodsCombinationList.json", true,
                r -> page(state.where("warehouseCombos", "userId", r.userId()), r));
        routes.on("v1/cloudWarehouse/getGoodsCombinationDetail.json", true, r -> comboDetail(state, r));
        routes.on("v1/cloudWarehouseCart/saveCart.json", true, r -> saveCart(state, r));
        routes.on("v1/cloudWarehouseCart/removeAll.json", true, r -> {
            state.table("warehouseCarts").removeAll(cartOf(state, r.userId(), r.p("cartType")));
            return ok("已清空");
        });
        routes.on("v1/cloudWarehouseCart/cartList.json", true, r -> cartList(state, r));
        routes.on("v1/orderInfo/saveTakeGoodsOrder.json", true, r -> saveOrder(state, r, "1"));
        routes.on("v1/orderInfo/saveChangeGoodsOrder.json", true, r -> saveOrder(state, r, "2"));
        routes.on("v1/cloudWarehouse/getCloudOrderList.json", true, r -> page(ordersOf(state, r.userId(), "cloud"), r));
        routes.on("v1/cloudWarehouse/getCloudTakeGoodsOrderList.json", true, r -> {
            List<JsonObject> list = ordersOf(state, r.userId(), "take");
            list.addAll(ordersOf(state, r.userId(), "change"));
            return page(list, r);
        });
        routes.on("v1/cloudWarehouseStockDifference/totalInfo.json", true, r -> {
            double n = 0, price = 0;
            for (JsonObject d : state.where("stockDifferences", "userId", r.userId())) {
                n += Double.parseDouble(str(d, "goodsNum"));
                price += Double.parseDouble(str(d, "goodsNum")) * Double.parseDouble(str(d, "goodsPrice"));
            }
            JsonObject info = new JsonObject();
            info.addProperty("totalGoodsNum", num(n));
            info.addProperty("totalGoodsPrice", String.format("%.2f", price));
            JsonObject o = ok("成功");
            o.add("totalInfo", info);
            return o;
        });
        routes.on("v1/cloudWarehouseStockDifference/list.json", true, r -> {
            JsonObject p = page(state.where("stockDifferences", "userId", r.userId()), r);
            JsonObject inner = new JsonObject();
            inner.addProperty("lastPage", p.get("isLastPage").getAsInt() == 1);
            inner.add("items", p.get("list"));
            JsonObject o = ok("成功");
            o.add("page", inner);
            return o;
        });
        routes.on("v1/cloudWarehouseStockDifference/saveDifferenceOrder.json", true, r -> {
            List<JsonObject> diffs = state.where("stockDifferences", "userId", r.userId());
            if (diffs.isEmpty()) return fail(Codes.FAIL, "暂无需要补差的商品");
            double price = 0, pieces = 0;
            JsonObject order = newOrder(state, r.userId(), "cloud", "bePay");
            // 补差的商品即订单商品（BeOrderGoods 行）和列表的商品图片
            JsonArray pics = new JsonArray(), lines = new JsonArray();
            for (JsonObject d : diffs) {
                price += Double.parseDouble(str(d, "goodsNum")) * Double.parseDouble(str(d, "goodsPrice"));
                pieces += Double.parseDouble(str(d, "goodsNum"));
                pics.add(str(d, "fileUrl"));
                JsonObject g = new JsonObject();
                g.addProperty("id", state.newId("wog"));
                for (String f : new String[]{"goodsName", "unit", "goodsFlag"}) g.addProperty(f, str(d, f));
                g.addProperty("nowGoodsNumber", str(d, "goodsNum"));
                g.addProperty("nowGoodsPrice", str(d, "goodsPrice"));
                g.addProperty("photoUrl", str(d, "fileUrl"));
                g.addProperty("status", "-1");
                lines.add(g);
            }
            order.addProperty("orderAmount", String.format("%.2f", price));
            order.addProperty("orderType", "6");
            order.addProperty("goodsNumber", num(pieces));
            order.addProperty("goodsCount", String.valueOf(diffs.size()));
            order.add("goodsList", pics);
            order.add("goods", lines);
            JsonObject o = ok("下单成功");
            o.addProperty("orderAmount", str(order, "orderAmount"));
            o.addProperty("orderPaySn", str(order, "orderPaySn"));
            o.addProperty("orderId", str(order, "id"));
            o.addProperty("snType", "1");
            return o;
        });
    }

    private static List<JsonObject> cartOf(StubState state, String userId, String cartType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : state.where("warehouseCarts", "userId", userId)) {
            if (cartType.equals(str(c, "cartType"))) list.add(c);
        }
        return list;
    }

    private static double inCart(StubState state, String userId, String cartType, String cloudId, String packageMapId) {
        double n = 0;
        for (JsonObject c : cartOf(state, userId, cartType)) {
            if (cloudId.equals(str(c, "cloudWarehouseId")) && (packageMapId == null || packageMapId.equals(str(c, "packageMapId"))))
                n += Double.parseDouble(str(c, "number"));
        }
        return n;
    }

    /** 单品：cloudWarehouseId 是 warehouseGoods 行，数量不得超过云仓库存；套组：cloudWarehouseId 是套组，packageMapId 为包内商品 */
    private static JsonObject saveCart(StubState state, StubServer.Req r) {
        double number;
        try {
            number = Double.parseDouble(r.p("number"));
        } catch (NumberFormatException e) {
            return fail(Codes.FAIL, "商品数量不正确");
        }
        String cloudId = r.p("cloudWarehouseId");
        JsonObject goods = state.find("warehouseGoods", "id", cloudId);
        JsonObject combo = state.find("warehouseCombos", "id", cloudId);
        JsonObject owner = goods != null ? goods : combo;
        if (owner == null || !r.userId().equals(str(owner, "userId"))) return fail(Codes.FAIL, "云仓中没有该商品");
        if (goods != null && number > Double.parseDouble(str(goods, "goodsStock"))) return fail(Codes.FAIL, "云仓库存不足");
        JsonObject row = null;
        for (JsonObject c : cartOf(state, r.userId(), r.p("cartType"))) {
            if (cloudId.equals(str(c, "cloudWarehouseId")) && r.p("goodsId").equals(str(c, "goodsId"))
                    && r.p("packageMapId").equals(str(c, "packageMapId"))) row = c;
        }
        if (number <= 0) {
            if (row != null) state.table("warehouseCarts").remove(row);
            return ok("操作成功");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", state.newId("wcart"));
            row.addProperty("userId", r.userId());
            row.addProperty("cartType", r.p("cartType"));
            row.addProperty("cloudWarehouseId", cloudId);
            row.addProperty("goodsId", r.p("goodsId"));
            row.addProperty("packageMapId", r.p("packageMapId"));
            state.table("warehouseCarts").add(row);
        }
        row.addProperty("number", num(number));
        return ok("操作成功");
    }

    /** 按店铺分组的 WarehouseCartShopBean；totalNum 为件数合计 */
    private static JsonObject cartList(StubState state, StubServer.Req r) {
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject c : cartOf(state, r.userId(), r.p("cartType"))) {
            JsonObject src = state.find("warehouseGoods", "id", str(c, "cloudWarehouseId"));
            if (src == null) src = state.find("warehouseCombos", "id", str(c, "cloudWarehouseId"));
            if (src == null) continue;
            JsonObject goods = state.find("goods", "id", str(c, "goodsId"));
            String shopId = str(src, "shopId");
            JsonObject shop = shops.get(shopId);
            if (shop == null) {
                JsonObject s = state.find("shops", "shopId", shopId);
                shop = new JsonObject();
                shop.addProperty("shopId", shopId);
                shop.addProperty("shopName", s == null ? "云仓" : str(s, "shopName"));
                shop.add("goodsList", new JsonArray());
                shops.put(shopId, shop);
            }
            JsonObject g = new JsonObject();
            g.addProperty("id", str(c, "id"));
            g.addProperty("cloudWarehouseId", str(c, "cloudWarehouseId"));
            g.addProperty("goodsId", str(c, "goodsId"));
            g.addProperty("packageMapId", str(c, "packageMapId"));
            g.addProperty("goodsNum", str(c, "number"));
            JsonObject named = goods != null ? goods : src;
            g.addProperty("goodsName", str(named, "goodsName"));
            g.addProperty("picUrl", str(named, "picUrl"));
            g.addProperty("unit", str(named, "unit"));
            g.addProperty("shopPrice", str(named, "shopPrice"));
            g.addProperty("goodsFlag", str(named, "goodsFlag") == null ? "1" : str(named, "goodsFlag"));
            shop.getAsJsonArray("goodsList").add(g);
            total += Double.parseDouble(str(c, "number"));
        }
        JsonObject o = ok("成功");
        o.addProperty("totalNum", num(total));
        o.addProperty("isLastPage", 1);
        o.add("list", StubState.array(new ArrayList<>(shops.values())));
        return o;
    }

    private static JsonObject comboDetail(StubState state, StubServer.Req r) {
        JsonObject combo = state.find("warehouseCombos", "id", r.p("cloudId"));
        if (combo == null || !r.userId().equals(str(combo, "userId"))) return fail(Codes.FAIL, "套组不存在");
        JsonObject o = ok("成功");
        JsonObject e = combo.deepCopy();
        JsonElement packages = e.remove("packageList");
        JsonElement gifts = e.remove("giftPackageList");
        for (JsonElement list : new JsonElement[]{packages, gifts}) {
            for (JsonElement p : list.getAsJsonArray()) {
                for (JsonElement g : p.getAsJsonObject().getAsJsonArray("goodsList")) {
                    JsonObject item = g.getAsJsonObject();
                    item.addProperty("selectGoodsNum", num(inCart(state, r.userId(), r.p("cartType"), str(combo, "id"), str(item, "id"))));
                }
            }
        }
        o.add("entity", e);
        o.add("packageList", packages);
        o.add("giftPackageList", gifts);
        o.add("relatedList", new JsonArray());
        o.add("goodsAppContentList", new JsonArray());
        return o;
    }

    /** 提货（1）或换货（2）：购物车里的商品出云仓，库存减少，购物车清空，生成一张记录单 */
    private static JsonObject saveOrder(StubState state, StubServer.Req r, String cartType) {
        JsonObject in = JsonParser.parseString(r.p("_body")).getAsJsonObject();
        List<JsonObject> cart = cartOf(state, r.userId(), cartType);
        if (cart.isEmpty()) return fail(Codes.FAIL, "请先选择商品");
        JsonObject address = null;
        if ("1".equals(cartType)) {
            address = state.find("addresses", "id", str(in, "addressId"));
            if (address == null || !r.userId().equals(str(address, "userId"))) return fail(Codes.FAIL, "请选择收货地址");
        }
        for (JsonObject c : cart) {
            JsonObject g = state.find("warehouseGoods", "id", str(c, "cloudWarehouseId"));
            if (g != null && Double.parseDouble(str(c, "number")) > Double.parseDouble(str(g, "goodsStock")))
                return fail(Codes.FAIL, str(g, "goodsName") + " 云仓库存不足");
        }
        double fee = 0;
        for (JsonElement s : in.getAsJsonArray("shopOrder")) fee += s.getAsJsonObject().get("shippingFee").getAsDouble();
        JsonObject order = newOrder(state, r.userId(), "1".equals(cartType) ? "take" : "change", fee > 0 ? "bePay" : "beSend");
        order.addProperty("orderType", "1".equals(cartType) ? "4" : "5");
        if (address != null) {
            order.addProperty("consignee", str(address, "consignee"));
            order.addProperty("tel", str(address, "tel"));
            order.addProperty("customerName", str(address, "consignee"));
            order.addProperty("mobile", str(address, "tel"));
            order.addProperty("address", str(address, "provinceName") + str(address, "cityName") + str(address, "districtName") + str(address, "address"));
        }
        JsonArray goodsList = new JsonArray();
        JsonArray lines = new JsonArray();
        double pieces = 0, amount = 0;
        Map<String, Double> picked = new LinkedHashMap<>(); // 套组 id → 所提件数
        for (JsonObject c : cart) {
            JsonObject g = state.find("warehouseGoods", "id", str(c, "cloudWarehouseId"));
            if (g != null) {
                g.addProperty("goodsStock", num(Double.parseDouble(str(g, "goodsStock")) - Double.parseDouble(str(c, "number"))));
            } else {
                JsonObject combo = state.find("warehouseCombos", "id", str(c, "cloudWarehouseId"));
                if (combo != null && str(combo, "groupNum") != null)
                    picked.merge(str(combo, "id"), Double.parseDouble(str(c, "number")), Double::sum);
            }
            JsonObject goods = state.find("goods", "id", str(c, "goodsId"));
            goodsList.add(goods == null ? "" : str(goods, "picUrl"));
            if (goods != null) lines.add(orderGoods(state, c, goods));
            pieces += Double.parseDouble(str(c, "number"));
            if (goods != null) amount += Double.parseDouble(str(c, "number")) * Double.parseDouble(str(goods, "shopPrice"));
        }
        // 一套含各包的可选件数：一次提货用去所提件数要的套数
        for (Map.Entry<String, Double> e : picked.entrySet()) {
            JsonObject combo = state.find("warehouseCombos", "id", e.getKey());
            double perSet = 0;
            for (String list : new String[]{"packageList", "giftPackageList"})
                for (JsonElement p : combo.getAsJsonArray(list)) perSet += Double.parseDouble(str(p.getAsJsonObject(), "optionalNum"));
            combo.addProperty("groupNum", num(Math.max(0, Double.parseDouble(str(combo, "groupNum")) - Math.ceil(e.getValue() / perSet))));
        }
        // 提货单的金额是运费，换货单的是换出商品的金额
        order.addProperty("orderAmount", String.format("%.2f", "1".equals(cartType) ? fee : amount));
        order.addProperty("goodsNumber", num(pieces));
        order.addProperty("goodsCount", String.valueOf(cart.size()));
        order.add("goodsList", goodsList);
        order.add("goods", lines);
        // 换货单记为已付款（payStatus 2，app 读作已退款）时，换出商品的金额退到余额
        if ("2".equals(cartType) && "2".equals(str(order, "payStatus"))) {
            JsonObject rec = PayRoutes.moveBalance(state, r.userId(), amount, "4", "换货退款", "换货单 " + str(order, "orderSn"));
            rec.addProperty("payTypeName", "云仓");
            rec.addProperty("receiptAccountTypeName", "余额");
            rec.addProperty("orderId", str(order, "id"));
            rec.addProperty("orderSn", str(order, "orderSn"));
        }
        state.table("warehouseCarts").removeAll(cart);
        JsonObject o = ok("提交成功");
        o.addProperty("orderId", str(order, "id"));
        o.addProperty("orderPaySn", str(order, "orderPaySn"));
        return o;
    }

    private static JsonObject newOrder(StubState state, String userId, String kind, String status) {
        JsonObject order = new JsonObject();
        String id = state.newId("wo");
        order.addProperty("id", id);
        order.addProperty("userId", userId);
        order.addProperty("kind", kind);
        // orderStatus/payStatus 用 BeOrderList 的代码：6 待支付，9 待发货；payStatus 0 未付款，2 已付款
        order.addProperty("orderStatus", "bePay".equals(status) ? "6" : "9");
        order.addProperty("payStatus", "bePay".equals(status) ? "0" : "2");
        order.addProperty("orderSn", "WO" + id.replaceAll("\\D", "") + System.currentTimeMillis() % 100000);
        order.addProperty("orderPaySn", "P" + str(order, "orderSn"));
        order.addProperty("shopName", "云仓");
        order.addProperty("addTime", String.valueOf(System.currentTimeMillis()));
        order.addProperty("showMoneyFlag", "1");
        state.table("warehouseOrders").add(0, order);
        return order;
    }

    /** 订单详情用的 BeOrderGoods 行（OrderRoutes 的 details.json 读 goods） */
    private static JsonObject orderGoods(StubState state, JsonObject cartLine, JsonObject goods) {
        JsonObject g = new JsonObject();
        g.addProperty("id", state.newId("wog"));
        g.addProperty("goodsId", str(goods, "id"));
        g.addProperty("shopId", str(goods, "shopId"));
        g.addProperty("goodsName", str(goods, "goodsName"));
        g.addProperty("unit", str(goods, "unit"));
        g.addProperty("nowGoodsNumber", str(cartLine, "number"));
        g.addProperty("nowGoodsPrice", str(goods, "shopPrice"));
        g.addProperty("photoUrl", str(goods, "picUrl"));
        g.addProperty("goodsFlag", "1");
        g.addProperty("status", "-1");
        return g;
    }

    private static List<JsonObject> ordersOf(StubState state, String userId, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : state.where("warehouseOrders", "userId", userId)) {
            if (kind.equals(str(o, "kind"))) list.add(o);
        }
        return list;
    }
}
