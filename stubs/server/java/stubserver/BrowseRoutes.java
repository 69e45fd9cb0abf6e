// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubState.str;

/**
 * 接口登记：Browse（搜索热词与历史、推荐商品模板、消息、公告）
 */
final class BrowseRoutes {
    /** 每页热词数 */
    private static final int HOT_PAGE = 6;

    private BrowseRoutes() {
    }

    static void register(Routes routes, StubState state) {
        // BeSeekKey：keywordsList 为第 pageNum 页热词，list 为该用户的搜索历史（新的在前）
        routes.on("wx/v1/shop/search.json", false, r -> {
            List<JsonObject> hot = state.table("hotKeywords");
            int num = Math.max(1, r.intP("pageNum", 1));
            JsonArray words = new JsonArray();
            for (int i = (num - 1) * HOT_PAGE; i < Math.min(num * HOT_PAGE, hot.size()); i++) words.add(str(hot.get(i), "keyword"));
            List<JsonObject> history = new ArrayList<>(state.where("searchHistory", "userId", r.userId()));
            Collections.reverse(history);
            JsonObject o = Routes.ok("成功");
            o.add("keywordsList", words);
            o.add("list", StubState.array(history));
            o.addProperty("isLastPage", num * HOT_PAGE >= hot.size() ? 1 : 0);
            return o;
        });
        routes.on("wx/v1/shop/dropSearch.json", false, r -> {
            state.table("searchHistory").removeAll(state.where("searchHistory", "userId", r.userId()));
            JsonObject o = Routes.ok("删除成功");
            o.add("keywordsList", new JsonArray());
            o.add("list", new JsonArray());
            return o;
        });
        // 首页推荐位进入的商品模板：templateId 的商品，可按店铺筛选
        routes.on("v1/goods/user/templateGoodsList.json", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : state.where("goodsTemplates", "templateId", r.p("templateId"))) {
                JsonObject g = state.find("goods", "id", str(t, "goodsId"));
                if (g == null || (!r.p("shopId").isEmpty() && !r.p("shopId").equals(str(g, "shopId")))) continue;
                list.add(routes.goodsView(g, r));
            }
            return Routes.page(list, r);
        });
        routes.on("v1/message/getMessageType.json", false, r -> Routes.page(state.table("messageTypes"), r));
        routes.on("v1/message/getMessageList.json", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : state.where("messages", "typeId", r.p("typeId"))) {
                if (r.userId().equals(str(m, "userId"))) list.add(m);
            }
            return Routes.page(list, r);
        });
        routes.on("v1/notice/getNoticeList.json", false, r -> Routes.page(state.where("noticeArticles", "category", r.p("category")), r));
    }

    /**
     * 商品列表排序（sortType 1 销量高在前，2 价格低在前，3 新品在前，其它为默认顺序）；
     * recordFlag=1 且有关键字时记入该用户的搜索历史
     */
    static void sortAndRecord(StubState state, List<JsonObject> list, StubServer.Req r) {
        switch (r.p("sortType")) {
            case "1":
                list.sort(Comparator.comparingDouble((JsonObject g) -> Double.parseDouble(str(g, "sales"))).reversed());
                break;
            case "2":
                list.sort(Comparator.comparingDouble((JsonObject g) -> Double.parseDouble(str(g, "shopPrice"))));
                break;
            case "3":
                Collections.reverse(list);
                break;
            default:
        }
        String key = r.p("goodsName");
        if ("1".equals(r.p("recordFlag")) && !key.isEmpty() && r.userId() != null) {
            for (JsonObject h : state.where("searchHistory", "userId", r.userId())) {
                if (key.equals(str(h, "remark"))) state.table("searchHistory").remove(h);
            }
            JsonObject h = new JsonObject();
            h.addProperty("id", state.newId("sh"));
            h.addProperty("userId", r.userId());
            h.addProperty("remark", key);
            state.table("searchHistory").add(h);
        }
    }
}
