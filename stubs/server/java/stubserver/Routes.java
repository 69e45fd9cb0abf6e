// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static stubserver.StubState.str;

/**
 * 路径 → 处理方法。每个回复都由内存数据和请求参数算出；
 * 需要登录的接口在 token 缺失或未知时回 {@link Codes#TOKEN_INVALID}。
 */
class Routes {
    private final StubState state;
    private final Map<String, Function<StubServer.Req, JsonObject>> map = new HashMap<>();
    private final Set<String> needUser = new HashSet<>();

    Routes(StubState state) {
        this.state = state;
        on("v1/version/update.json", false, this::versionUpdate);
        on("wx/v1/shop/getIndexAdverList.json", false, r -> page(state.table("ads"), r));
        on("wx/v1/shop/xfshlmIndex.json", false, this::homeIndex);
        on("v1/noticeRoll/getRollList.json", false, r -> page(state.table("rollNotices"), r));
        on("v1/goods/user/cityShopGoods.json", false, this::cityShopGoods);
        on("v1/courseInfo/recommendList.json", false, this::recommendCourses);
        on("v2/goodsCategory/firstList.json", false, r -> page(state.where("categories", "parentId", "0"), r));
        on("v2/goodsCategory/list.json", false, this::categoryList);
        on("v1/mediaCategory/getCategory.json", false, this::mediaCategory);
        on("v1/mediaInfo/list.json", false, this::mediaList);
        on("v1/configApp/contactPhone.json", false, this::contactPhone);
        on("v1/configApp/getByConfigKey.json", false, this::configByKey);
        on("v1/cloudWarehouse/changeGoodsFlag.json", false, this::changeGoodsFlag);
        on("v2/user/doLogin.json", false, this::doLogin);
        on("v1/sms/sendSmsCode.json", false, this::sendSmsCode);
        on("v2/sms/sendSmsCodeNew.json", false, this::sendSmsCode);
        on("v2/user/codeLogin.json", false, this::codeLogin);
        on("v1/cart/getGoodsList.json", true, this::cartList);
        on("v2/cart/getGoodsList.json", true, this::cartList);
        on("v1/cart/saveCart.json", true, this::saveCart);
        on("v2/cart/saveCart.json", true, this::saveCart);
        on("v1/cart/removeAll.json", true, this::removeCart);
        on("v2/cart/removeAll.json", true, this::removeCart);
        on("v1/orderInfo/client/orderCount.json", true, this::orderCount);
        on("v2/orderInfo/client/orderCount.json", true, this::orderCount);
        on("v1/agencyInvitationCode/checkInvitationCode.json", true, this::checkInvitation);
        on("v1/agencyInvitationCode/upGradeToTemporary.json", true, this::upGradeToTemporary);
        // 各业务的接口在各自的类里登记
        AccountRoutes.register(this, state);
        BrowseRoutes.register(this, state);
        GoodsRoutes.register(this, state);
        CartRoutes.register(this, state);
        PayRoutes.register(this, state);
        OrderRoutes.register(this, state);
        GroupRoutes.register(this, state);
        AddressRoutes.register(this, state);
        TeamRoutes.register(this, state);
        EarningsRoutes.register(this, state);
        WarehouseRoutes.register(this, state);
        ContentRoutes.register(this, state);
        InspectionRoutes.register(this, state);
        ContactRoutes.register(this, state);
    }

    void on(String path, boolean user, Function<StubServer.Req, JsonObject> handler) {
        map.put(path, handler);
        if (user) needUser.add(path);
    }

    /** 未知路径返回 null */
    JsonObject dispatch(StubServer.Req r) {
        Function<StubServer.Req, JsonObject> h = map.get(r.path);
        if (h == null) return null;
        if (needUser.contains(r.path) && r.user == null) return fail(Codes.TOKEN_INVALID, "登录已过期，请重新登录");
        return h.apply(r);
    }

    // ---------------------------------------------------------------- 回复形状

    /** BaseModel {code,msg} */
    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject ok(String msg) {
        return fail(Codes.SUCCESS, msg);
    }

    /** BaseEntity {code,msg,entity} */
    static JsonObject entity(JsonElement e) {
        JsonObject o = ok("成功");
        o.add("entity", e);
        return o;
    }

    /** BaseList {code,msg,totalNum,isLastPage,list}；无 pageNum/pageSize 时整表返回 */
    static JsonObject page(List<JsonObject> all, StubServer.Req r) {
        List<JsonObject> sub = all;
        int last = 1;
        if (!r.p("pageNum").isEmpty() || !r.p("pageSize").isEmpty()) {
            int size = Math.max(1, r.intP("pageSize", 15));
            int num = Math.max(1, r.intP("pageNum", 1));
            int from = Math.min((num - 1) * size, all.size());
            int to = Math.min(num * size, all.size());
            sub = all.subList(from, to);
            last = to >= all.size() ? 1 : 0;
        }
        JsonObject o = ok("成功");
        o.addProperty("totalNum", String.valueOf(all.size()));
        o.addProperty("isLastPage", last);
        o.add("list", StubState.array(sub));
        return o;
    }

    // ---------------------------------------------------------------- 启动、首页

    /** 所问 appKey 的版本 */
    private JsonObject versionUpdate(StubServer.Req r) {
        if (!r.p("appKey").equals(str(state.version, "appKey"))) return fail(Codes.FAIL, "没有该应用的版本信息");
        return entity(state.version.deepCopy());
    }

    private JsonObject homeIndex(StubServer.Req r) {
        JsonObject o = ok("成功");
        o.add("noticeList", StubState.array(state.table("notices")));
        o.add("bannerList", StubState.array(state.table("banners")));
        List<JsonObject> rcmd = new ArrayList<>();
        for (JsonObject g : state.table("goods")) {
            if (g.has("recommend") && g.get("recommend").getAsBoolean()) rcmd.add(goodsView(g, r));
        }
        o.add("list", StubState.array(rcmd));
        JsonObject position = new JsonObject();
        for (String slot : Arrays.asList("left", "right_top", "right_bottom", "area", "new")) {
            JsonArray items = new JsonArray();
            if (state.homePositions.has(slot)) {
                for (JsonElement id : state.homePositions.getAsJsonArray(slot)) {
                    JsonObject g = state.find("goods", "id", id.getAsString());
                    if (g == null) continue;
                    JsonObject img = new JsonObject();
                    img.addProperty("id", str(g, "id"));
                    img.addProperty("goodsId", str(g, "id"));
                    img.addProperty("shopId", str(g, "shopId"));
                    img.addProperty("fileUrl", str(g, "picUrl"));
                    img.addProperty("goodsName", str(g, "goodsName"));
                    items.add(img);
                }
            }
            position.add(slot, items);
        }
        o.add("position", position);
        // 补货提示：该用户还有未补的库存差额（云仓补差行）时为 "true"
        o.addProperty("hasStockDifference", String.valueOf(!state.where("stockDifferences", "userId", r.userId()).isEmpty()));
        return o;
    }

    /** 商品列表：按一级/三级分类、店铺、名称、券（couponsId 为券或用户领的券，券的 goodsIds 为空时不限商品）筛选；loadCatFlag=1 时带上一级分类 */
    private JsonObject cityShopGoods(StubServer.Req r) {
        JsonObject cu = state.find("couponUsers", "couponsUserId", r.p("couponsId"));
        JsonObject coupon = state.find("coupons", "id", cu == null ? r.p("couponsId") : str(cu, "couponsId"));
        List<String> couponGoods = CartRoutes.list(str(coupon, "goodsIds"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : state.table("goods")) {
            if (!matches(g, "cat1Id", r.p("cat1Id")) || !matches(g, "cat3Id", r.p("cat3Id"))
                    || !matches(g, "shopId", r.p("shopId"))) continue;
            if (!couponGoods.isEmpty() && !couponGoods.contains(str(g, "id"))) continue;
            if (!r.p("goodsName").isEmpty() && !str(g, "goodsName").contains(r.p("goodsName"))) continue;
            list.add(goodsView(g, r));
        }
        BrowseRoutes.sortAndRecord(state, list, r);
        JsonObject o = page(list, r);
        List<JsonObject> cats = "1".equals(r.p("loadCatFlag")) ? state.where("categories", "parentId", "0") : new ArrayList<>();
        o.add("categoryList", StubState.array(cats));
        return o;
    }

    private JsonObject recommendCourses(StubServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : state.table("courses")) {
            if ("1".equals(r.p("isIndex")) && !(c.has("recommend") && c.get("recommend").getAsBoolean())) continue;
            if (r.p("courseId").equals(str(c, "id"))) continue;
            list.add(c);
        }
        JsonObject o = page(list, r);
        o.add("courseCategoryList", StubState.array(state.table("courseCategories")));
        return o;
    }

    /** 校验邀请码：该用户有这个邀请码的待处理邀请时返回，否则失败 */
    private JsonObject checkInvitation(StubServer.Req r) {
        for (JsonObject i : state.where("invitations", "userId", r.userId())) {
            if (r.p("code").equals(str(i, "code"))) return entity(i);
        }
        return fail(Codes.FAIL, "邀请码无效");
    }

    /** 用邀请码升级为临时代理：用户变为临时代理，邀请用掉 */
    private JsonObject upGradeToTemporary(StubServer.Req r) {
        JsonObject inv = null;
        for (JsonObject i : state.where("invitations", "userId", r.userId())) {
            if (r.p("code").equals(str(i, "code"))) inv = i;
        }
        if (inv == null) return fail(Codes.FAIL, "邀请码无效");
        int days = Integer.parseInt(str(inv, "dayNumber"));
        r.user.addProperty("agencyFlag", true);
        r.user.addProperty("temporary", true);
        r.user.addProperty("levelName", str(inv, "levelName"));
        r.user.addProperty("agencyExpirationTime",
                new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L)));
        state.table("invitations").remove(inv);
        return entity(inv);
    }

    // ---------------------------------------------------------------- 分类

    /** parentId 的下级分类，每个带上它自己的下级 list */
    private JsonObject categoryList(StubServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : state.where("categories", "parentId", r.p("parentId"))) {
            JsonObject v = c.deepCopy();
            v.add("list", StubState.array(state.where("categories", "parentId", str(c, "id"))));
            list.add(v);
        }
        return page(list, r);
    }

    // ---------------------------------------------------------------- 购物车

    /** v2 带 userShopId 时只看该店 */
    private JsonObject cartList(StubServer.Req r) {
        return cartReply(r, "成功");
    }

    /** 加入/修改数量：cartId 定位行时设为该数量，否则按 (goodsId, 店铺) 找到的行加上该数量；数量 ≤ 0 时删除该行 */
    private JsonObject saveCart(StubServer.Req r) {
        String shopId = r.p("userShopId").isEmpty() ? r.p("shopId") : r.p("userShopId");
        double number;
        try {
            number = Double.parseDouble(r.p("number"));
        } catch (NumberFormatException e) {
            return fail(Codes.FAIL, "商品数量不正确");
        }
        JsonObject row = null;
        for (JsonObject c : state.cartOf(r.userId())) {
            boolean sameRow = !r.p("cartId").isEmpty() ? r.p("cartId").equals(str(c, "id"))
                    : r.p("goodsId").equals(str(c, "goodsId")) && (shopId.isEmpty() || shopId.equals(str(c, "shopId")));
            if (sameRow) row = c;
        }
        if (row != null && r.p("cartId").isEmpty()) number += row.get("number").getAsDouble();
        String cartId = "";
        if (number <= 0) {
            if (row != null) state.table("carts").remove(row);
        } else {
            JsonObject goods = state.find("goods", "id", row != null ? str(row, "goodsId") : r.p("goodsId"));
            if (goods == null) return fail(Codes.FAIL, "商品不存在");
            if (!"1".equals(str(goods, "saleFlag"))) return fail(Codes.FAIL, "该商品已下架");
            if (number > Double.parseDouble(str(goods, "stock"))) return fail(Codes.FAIL, "库存不足");
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", state.newId("cart"));
                row.addProperty("userId", r.userId());
                row.addProperty("goodsId", str(goods, "id"));
                row.addProperty("shopId", shopId.isEmpty() ? str(goods, "shopId") : shopId);
                row.addProperty("goodsFlag", r.p("goodsFlag").isEmpty() ? str(goods, "goodsFlag") : r.p("goodsFlag"));
                state.table("carts").add(row);
            }
            row.addProperty("number", number);
            cartId = str(row, "id");
        }
        JsonObject o = cartReply(r, "操作成功");
        o.addProperty("cartId", cartId);
        return o;
    }

    /** cartIds 以逗号分隔；为空时（店铺页的清空）删除该用户的整个购物车，v2 带 userShopId 时只删该店的 */
    private JsonObject removeCart(StubServer.Req r) {
        Set<String> ids = new HashSet<>(Arrays.asList(r.p("cartIds").split(",")));
        for (JsonObject c : state.cartOf(r.userId())) {
            boolean all = r.p("cartIds").isEmpty() && (r.p("userShopId").isEmpty() || r.p("userShopId").equals(str(c, "shopId")));
            if (all || ids.contains(str(c, "id"))) state.table("carts").remove(c);
        }
        return ok("删除成功");
    }

    /** 购物车按店铺分组：BeStore{shopId,shopName,...,goodsList[BeGoods，id 为购物车行 id]}，另带 cartNum 总件数 */
    private JsonObject cartReply(StubServer.Req r, String msg) {
        Map<String, JsonObject> stores = new LinkedHashMap<>();
        double total = 0;
        int rows = 0;
        for (JsonObject c : state.cartOf(r.userId())) {
            String shopId = str(c, "shopId");
            JsonObject goods = state.find("goods", "id", str(c, "goodsId"));
            if (goods == null || (!r.p("userShopId").isEmpty() && !r.p("userShopId").equals(shopId))) continue;
            JsonObject store = stores.get(shopId);
            if (store == null) {
                JsonObject shop = state.find("shops", "shopId", shopId);
                store = shop != null ? shop.deepCopy() : new JsonObject();
                store.addProperty("shopId", shopId);
                store.add("goodsList", new JsonArray());
                stores.put(shopId, store);
            }
            JsonObject g = goods.deepCopy();
            String n = num(c.get("number").getAsDouble());
            g.addProperty("id", str(c, "id"));
            g.addProperty("cartId", str(c, "id"));
            g.addProperty("goodsId", str(goods, "id"));
            g.addProperty("shopId", shopId);
            g.addProperty("goodsNum", n);
            g.addProperty("goodsNumber", n);
            g.addProperty("goodsStock", str(goods, "stock"));
            g.addProperty("goodsFlag", str(c, "goodsFlag"));
            store.getAsJsonArray("goodsList").add(g);
            total += c.get("number").getAsDouble();
            rows++;
        }
        JsonObject o = ok(msg);
        o.addProperty("totalNum", String.valueOf(rows));
        o.addProperty("isLastPage", 1);
        o.add("list", StubState.array(new ArrayList<>(stores.values())));
        o.addProperty("cartNum", num(total));
        return o;
    }

    /** 列表里的商品：加上当前用户购物车中的数量 */
    JsonObject goodsView(JsonObject goods, StubServer.Req r) {
        double inCart = 0;
        for (JsonObject c : state.cartOf(r.userId())) {
            if (str(goods, "id").equals(str(c, "goodsId"))) inCart += c.get("number").getAsDouble();
        }
        JsonObject g = goods.deepCopy();
        g.addProperty("goodsId", str(goods, "id"));
        g.addProperty("cartGoodsAmount", num(inCart));
        g.addProperty("cartNum", num(inCart));
        return g;
    }

    // ---------------------------------------------------------------- 我的

    /** BeOrderNum：按订单 status 计数（status 即 BeOrderNum 字段名），beAll 为总数 */
    private JsonObject orderCount(StubServer.Req r) {
        JsonObject counts = new JsonObject();
        List<JsonObject> orders = state.where("orders", "userId", r.userId());
        for (String f : Arrays.asList("beConfirm", "bePay", "beDistribution", "beConfirmAndDistribution", "beSend",
                "beOver", "beCancel", "beForThe", "beEvaluation")) {
            int n = 0;
            for (JsonObject o : orders) if (f.equals(str(o, "status"))) n++;
            counts.addProperty(f, String.valueOf(n));
        }
        counts.addProperty("beAll", String.valueOf(orders.size()));
        return entity(counts);
    }

    /** BaseDefault{contactPhone} */
    private JsonObject contactPhone(StubServer.Req r) {
        JsonObject o = ok("成功");
        o.addProperty("contactPhone", state.setting("contactPhone"));
        return o;
    }

    /** MineBean{name,value}，取 settings.configs[key] */
    private JsonObject configByKey(StubServer.Req r) {
        JsonObject configs = state.settings.getAsJsonObject("configs");
        String value = configs == null ? null : str(configs, r.p("key"));
        if (value == null) return fail(Codes.FAIL, "配置不存在");
        JsonObject e = new JsonObject();
        e.addProperty("name", r.p("key"));
        e.addProperty("value", value);
        return entity(e);
    }

    private JsonObject changeGoodsFlag(StubServer.Req r) {
        JsonObject e = new JsonObject();
        e.addProperty("changeGoodsFlag", state.setting("changeGoodsFlag"));
        return entity(e);
    }

    // ---------------------------------------------------------------- 素材

    private JsonObject mediaCategory(StubServer.Req r) {
        List<JsonObject> list = state.where("mediaCategories", "parentId", r.p("parentId"));
        list.sort(Comparator.comparingInt(c -> Integer.parseInt(str(c, "orderNum"))));
        return page(list, r);
    }

    /** 按分类、类型（逗号分隔）、关键字筛选；sortType 0 最新，1 热门，2 即将到期 */
    private JsonObject mediaList(StubServer.Req r) {
        List<String> types = Arrays.asList(r.p("mediaTypes").split(","));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : state.table("media")) {
            if (!matches(m, "categoryIdOne", r.p("categoryIdOne")) || !matches(m, "categoryIdTwo", r.p("categoryIdTwo"))
                    || !matches(m, "categoryIdThree", r.p("categoryIdThree"))) continue;
            if (!r.p("mediaTypes").isEmpty() && !types.contains(str(m, "mediaType"))) continue;
            String key = r.p("searchKeyWord");
            if (!key.isEmpty() && !(str(m, "title").contains(key) || str(m, "content").contains(key))) continue;
            JsonObject v = m.deepCopy();
            boolean collected = false;
            for (JsonObject c : state.where("mediaCollects", "mediaId", str(m, "id"))) {
                collected |= str(c, "userId").equals(r.userId());
            }
            v.addProperty("isCollect", collected ? "1" : "0");
            list.add(v);
        }
        switch (r.p("sortType")) {
            case "1":
                list.sort(Comparator.comparingInt((JsonObject m) -> Integer.parseInt(str(m, "shareNum"))
                        + Integer.parseInt(str(m, "collectNum"))).reversed());
                break;
            case "2":
                list.sort(Comparator.comparing((JsonObject m) -> str(m, "expireTime")));
                break;
            default:
                list.sort(Comparator.comparing((JsonObject m) -> str(m, "addTime")).reversed());
        }
        return page(list, r);
    }

    // ---------------------------------------------------------------- 登录

    /** 手机号或用户名 + 明文密码 */
    private JsonObject doLogin(StubServer.Req r) {
        JsonObject u = state.user(r.p("username"));
        if (u == null) return fail(Codes.FAIL, "账号不存在");
        if (!r.p("password").equals(str(u, "password"))) return fail(Codes.FAIL, "密码错误");
        return loginReply(u);
    }

    private JsonObject sendSmsCode(StubServer.Req r) {
        if (!r.p("phone").matches("1\\d{10}")) return fail(Codes.FAIL, "请输入正确的手机号");
        state.newSmsCode(r.p("phone"), r.p("type"));
        return ok("验证码已发送");
    }

    /** 验证码登录；手机号未注册时用它注册一个新用户（referralCode 记为推荐人） */
    private JsonObject codeLogin(StubServer.Req r) {
        String phone = r.p("phone");
        if (!state.useSmsCode(phone, null, r.p("code"))) return fail(Codes.FAIL, "验证码错误");
        JsonObject u = state.find("users", "phone", phone);
        if (u == null) {
            u = AccountRoutes.addUser(state, phone, r);
            u.addProperty("nickName", phone.substring(0, 3) + "****" + phone.substring(7));
        }
        return loginReply(u);
    }

    /** BeUser：用户字段（不含密码）加新 token；登录做了今日的登录任务 */
    private JsonObject loginReply(JsonObject u) {
        ContentRoutes.task(state, str(u, "userId"), "USER_LOGIN");
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.addProperty("token", state.issueToken(str(u, "userId")));
        return entity(v);
    }

    // ---------------------------------------------------------------- 小工具

    /** 参数为空时不筛选 */
    private static boolean matches(JsonObject row, String field, String want) {
        return want.isEmpty() || want.equals(str(row, field));
    }

    /** 整数不带 ".0"，如 2.0 → "2" */
    static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** 金额两位小数 */
    static String money(double d) {
        return String.format("%.2f", d);
    }
}
