// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubState.str;

/**
 * 接口登记：Pay（优惠券、支付、支付密码、钱包、银行卡）。
 * 优惠券：coupons 是券，couponUsers 是用户领到的券（couponsUserId, couponsId, userId, useStatus 0 未用 1 已用）。
 */
final class PayRoutes {
    private PayRoutes() {
    }

    static void register(Routes routes, StubState state) {
        routes.on("v1/coupons/couponsList.json", true, r -> Routes.page(usableCoupons(state, r), r));
        routes.on("v1/coupons/myCouponsList.json", true, r -> Routes.page(myCoupons(state, r.userId()), r));
        routes.on("v1/coupons/shopCouponsList.json", true, r -> Routes.page(couponCentre(state, r.userId()), r));
        routes.on("v1/coupons/addCouponsUser.json", true, r -> claimCoupon(state, r));
    }

    /** 下单时某店可用的券：该用户未用的、属于该店的券（BeCoupon 带 couponsUserId） */
    private static List<JsonObject> usableCoupons(StubState state, StubServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : myCoupons(state, r.userId())) {
            if (r.p("shopId").equals(str(c, "shopId"))) list.add(c);
        }
        return list;
    }

    private static List<JsonObject> myCoupons(StubState state, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cu : state.where("couponUsers", "userId", userId)) {
            JsonObject coupon = state.find("coupons", "id", str(cu, "couponsId"));
            if (coupon == null || !"0".equals(str(cu, "useStatus"))) continue;
            JsonObject v = coupon.deepCopy();
            v.addProperty("couponsUserId", str(cu, "couponsUserId"));
            v.addProperty("isGet", "1");
            list.add(v);
        }
        return list;
    }

    /** 领券中心：所有券，isGet 表示该用户是否已领 */
    private static List<JsonObject> couponCentre(StubState state, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject coupon : state.table("coupons")) {
            JsonObject v = coupon.deepCopy();
            boolean got = false;
            for (JsonObject cu : state.where("couponUsers", "couponsId", str(coupon, "id"))) {
                got |= userId.equals(str(cu, "userId"));
            }
            v.addProperty("isGet", got ? "1" : "0");
            list.add(v);
        }
        return list;
    }

    private static JsonObject claimCoupon(StubState state, StubServer.Req r) {
        JsonObject coupon = state.find("coupons", "id", r.p("couponsId"));
        if (coupon == null) return Routes.fail(Codes.FAIL, "优惠券不存在");
        for (JsonObject cu : state.where("couponUsers", "couponsId", r.p("couponsId"))) {
            if (r.userId().equals(str(cu, "userId"))) return Routes.fail(Codes.FAIL, "您已领取过该优惠券");
        }
        int left = Integer.parseInt(str(coupon, "couponsNum"));
        if (left <= 0) return Routes.fail(Codes.FAIL, "优惠券已领完");
        coupon.addProperty("couponsNum", String.valueOf(left - 1));
        JsonObject cu = new JsonObject();
        cu.addProperty("couponsUserId", state.newId("cu"));
        cu.addProperty("couponsId", r.p("couponsId"));
        cu.addProperty("userId", r.userId());
        cu.addProperty("useStatus", "0");
        state.table("couponUsers").add(cu);
        return Routes.ok("领取成功");
    }
}
