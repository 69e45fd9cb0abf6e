// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubState.str;

/**
 * 接口登记：Group
 * groupCategories：一级分类带 secondList；groupGoods：拼团商品（BeBookingDetails 字段，cat2Id 为二级分类，goingList 为进行中的团）。
 */
final class GroupRoutes {
    private GroupRoutes() {
    }

    static void register(Routes routes, StubState state) {
        routes.on("v1/groupPurchase/categoryList.json", false, r -> categoryList(state, r));
        routes.on("v1/groupPurchase/info.json", false, r -> info(state, r));
        routes.on("v1/groupPurchase/getetOriginateGroupOrderInfoList.json", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : state.where("groupOrders", "userId", r.p("customerUserId"))) {
                if (r.p("customerUserType").equals(str(o, "customerUserType"))) list.add(o);
            }
            return Routes.page(list, r);
        });
        routes.on("v1/groupPurchase/buyerGetGroupOrderInfoDetail.json", true, r -> {
            JsonObject o = state.find("groupOrders", "makeGroupUserId", r.p("mguid"));
            return o == null || !r.userId().equals(str(o, "userId")) ? Routes.fail(Codes.FAIL, "拼团不存在") : Routes.entity(o);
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
