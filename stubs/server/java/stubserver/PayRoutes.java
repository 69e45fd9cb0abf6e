// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Routes.money;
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
        routes.on("v1/orderInfo/getOrderPayStatus.json", false, r -> payStatus(state, r));
        routes.on("v1/user/authPayMentCode.json", true, r -> checkPayCode(state, r.userId(), r.p("paymentCode")));
        routes.on("v1/orderInfo/balancePay.json", true, r -> balancePay(state, r));
        routes.on("v1/alipay/aliAuth.json", true, r -> shopPayOrder(state, r));
        routes.on("v1/user/updatePayMentCode.json", true, r -> setPayCode(state, r));
        routes.on("v1/user/resetPayMentCode.json", true, r -> resetPayCode(state, r));
        routes.on("v1/userWallet/myWallet.json", true, r -> Routes.entity(walletView(state, r.userId())));
        // 新的在前（同一分钟的，后记下的在前）
        routes.on("v1/userWallet/draw/balanceRecord.json", true, r -> {
            List<JsonObject> list = reversed(state.where("balanceRecords", "userId", r.userId()));
            list.sort((a, b) -> str(b, "addTimeFmt").compareTo(str(a, "addTimeFmt")));
            return Routes.page(list, r);
        });
        routes.on("v1/userWallet/draw/balanceRecordInfo.json", true, r -> balanceRecordInfo(state, r));
        routes.on("v1/aliPay/userWallet/aliAuth.json", true, r -> topUpOrder(state, r));
        routes.on("v1/wxPay/userWallet/wxAppAuth.json", true, r -> wxTopUpOrder(state, r));
        routes.on("v1/help/helpList.json", false, r -> helpList(state, r));
        routes.on("v1/adapayUserAccount/getAdapayUserAccount.json", true, r -> {
            JsonObject a = state.find("bankAccounts", "userId", r.userId());
            return a == null ? Routes.fail(Codes.FAIL, "暂未绑定银行卡") : Routes.entity(a);
        });
        routes.on("v1/adapayUserAccount/bankListAll.json", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : state.table("banks")) if (str(b, "name").contains(r.p("bankName"))) list.add(b);
            return Routes.page(list, r);
        });
        routes.on("v1/adapayUserAccount/regionFirstList.json", false,
                r -> Routes.page(state.where("bankRegions", "parentCode", r.p("parentCode")), r));
        routes.on("v1/adapayUserAccount/createAdapayUserAccount.json", true, r -> createBankAccount(state, r));
        // 付了的款，新的在前
        routes.on("v1/pay/action/list.json", true, r -> {
            List<JsonObject> paid = new ArrayList<>();
            for (JsonObject a : state.where("payActions", "addUserId", r.p("addUserId"))) if ("2".equals(str(a, "payStatus"))) paid.add(0, a);
            return Routes.page(paid, r);
        });
    }

    /**
     * 充值下单：记一笔待支付的充值，回支付宝 SDK 的 orderInfo。本服务没有支付宝回调，充值一直待支付，余额不变
     */
    private static JsonObject topUpOrder(StubState state, StubServer.Req r) {
        double amount;
        try {
            amount = Double.parseDouble(r.p("amount"));
        } catch (NumberFormatException e) {
            return Routes.fail(Codes.FAIL, "充值金额不正确");
        }
        if (amount <= 0) return Routes.fail(Codes.FAIL, "充值金额不正确");
        JsonObject t = new JsonObject();
        t.addProperty("id", state.newId("tu"));
        t.addProperty("userId", r.userId());
        t.addProperty("amount", money(amount));
        t.addProperty("payStatus", "0");
        state.table("topUps").add(t);
        JsonObject o = Routes.ok("成功");
        o.addProperty("orderInfo", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + str(t, "id")
                + "&total_amount=" + money(amount) + "&sign=stub");
        return o;
    }

    /**
     * 微信充值下单：同支付宝充值记一笔待支付的充值，回 PayReq 的参数 payInfo（BeWxInfo）。
     * 本服务没有微信回调，充值一直待支付，余额不变
     */
    private static JsonObject wxTopUpOrder(StubState state, StubServer.Req r) {
        JsonObject o = topUpOrder(state, r);
        if (o.remove("orderInfo") == null) return o;
        List<JsonObject> topUps = state.table("topUps");
        JsonObject t = topUps.get(topUps.size() - 1);
        t.addProperty("payType", "wx");
        JsonObject p = new JsonObject();
        p.addProperty("appId", "wx00000000000000");
        p.addProperty("partnerId", "stub");
        p.addProperty("prepayId", "wx" + str(t, "id"));
        p.addProperty("packageValue", "Sign=WXPay");
        p.addProperty("nonceStr", str(t, "id"));
        p.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.addProperty("sign", "stub");
        o.add("payInfo", p);
        return o;
    }

    /** BeHelp 列表：catIds 逗号分隔，title 为空时不筛选 */
    private static JsonObject helpList(StubState state, StubServer.Req r) {
        List<String> cats = CartRoutes.list(r.p("catIds"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : state.table("helps")) {
            if (!cats.isEmpty() && !cats.contains(str(h, "catId"))) continue;
            if (!r.p("title").isEmpty() && !str(h, "title").contains(r.p("title"))) continue;
            list.add(h);
        }
        return Routes.page(list, r);
    }

    // ---------------------------------------------------------------- 支付

    /** 支付单号（订单的 orderPaySn、再次支付时一个订单的 orderSn，或付款给店铺的 orderSn）下都已付时 payStatus "2"，否则 "0"（WeChat/Alipay 在本服务没有回调，只有余额能付） */
    private static JsonObject payStatus(StubState state, StubServer.Req r) {
        List<JsonObject> orders = state.where("orders", "orderPaySn", r.p("paySn"));
        if (orders.isEmpty()) orders = state.where("orders", "orderSn", r.p("paySn"));
        if (orders.isEmpty()) orders = state.where("warehouseOrders", "orderSn", r.p("paySn"));
        if (orders.isEmpty()) orders = state.where("payActions", "orderSn", r.p("paySn"));
        if (orders.isEmpty()) return Routes.fail(Codes.FAIL, "支付单不存在");
        boolean paid = true;
        for (JsonObject o : orders) paid &= "2".equals(str(o, "payStatus"));
        JsonObject reply = new JsonObject();
        reply.addProperty("payStatus", paid ? "2" : "0");
        reply.addProperty("payType", paid ? str(orders.get(0), "payType") : "");
        reply.addProperty("payName", paid ? str(orders.get(0), "payName") : "");
        return reply;
    }

    /** 支付密码（MD5）校验 */
    private static JsonObject checkPayCode(StubState state, String userId, String md5) {
        JsonObject w = wallet(state, userId);
        if (str(w, "payMentCode") == null) return Routes.fail(Codes.FAIL, "请先设置支付密码");
        if (!md5.equalsIgnoreCase(str(w, "payMentCode"))) return Routes.fail(Codes.FAIL, "支付密码错误");
        return Routes.ok("验证成功");
    }

    /** 余额支付：扣除该支付单（或再次支付的那个订单）下未付订单（含云仓的补差单）的总额，订单变为已付待发货，记一笔支出；付了补差单，该用户的库存差额就补齐了 */
    private static JsonObject balancePay(StubState state, StubServer.Req r) {
        List<JsonObject> unpaid = new ArrayList<>();
        double sum = 0;
        List<JsonObject> orders = state.where("orders", "orderPaySn", r.p("paySn"));
        orders.addAll(state.where("warehouseOrders", "orderPaySn", r.p("paySn")));
        if (orders.isEmpty()) orders = state.where("orders", "orderSn", r.p("paySn")); // paying one order again
        if (orders.isEmpty()) orders = state.where("warehouseOrders", "orderSn", r.p("paySn")); // or one record
        for (JsonObject o : orders) {
            if (!r.userId().equals(str(o, "userId")) || "2".equals(str(o, "payStatus"))) continue;
            unpaid.add(o);
            sum += Double.parseDouble(str(o, "orderAmount"));
        }
        JsonObject shopPay = state.find("payActions", "orderSn", r.p("paySn"));
        if (unpaid.isEmpty() && shopPay != null && r.userId().equals(str(shopPay, "addUserId"))
                && !"2".equals(str(shopPay, "payStatus"))) {
            return balancePayShop(state, r, shopPay);
        }
        if (unpaid.isEmpty()) return Routes.fail(Codes.FAIL, "订单不存在或已支付");
        JsonObject rec = spendBalance(state, r, sum, "订单支付", "支付单 " + r.p("paySn"));
        if (rec == null) return Routes.fail(Codes.FAIL, "余额不足");
        for (JsonObject o : unpaid) {
            o.addProperty("payStatus", "2");
            o.addProperty("payType", "8");
            o.addProperty("payName", "余额");
            OrderRoutes.setStatus(o, "9");
            if ("6".equals(str(o, "orderType"))) state.table("stockDifferences").removeAll(state.where("stockDifferences", "userId", r.userId()));
        }
        rec.addProperty("orderId", str(unpaid.get(0), "id"));
        rec.addProperty("orderSn", str(unpaid.get(0), "orderSn"));
        ContentRoutes.task(state, r.userId(), "USER_ORDER");
        return Routes.ok("支付成功");
    }

    /**
     * 付款给店铺下单（InputPayActivity 输入的金额）：记一笔待支付的付款（payActions，付款记录列表读它），
     * 回它的支付单号 orderPaySn 和支付宝 SDK 的 orderInfo
     */
    private static JsonObject shopPayOrder(StubState state, StubServer.Req r) {
        JsonObject shop = state.find("shops", "id", r.p("shopId"));
        if (shop == null) return Routes.fail(Codes.FAIL, "店铺不存在");
        double amount;
        try {
            amount = Double.parseDouble(r.p("totalAmount"));
        } catch (NumberFormatException e) {
            return Routes.fail(Codes.FAIL, "付款金额不正确");
        }
        if (amount <= 0) return Routes.fail(Codes.FAIL, "付款金额不正确");
        JsonObject a = new JsonObject();
        a.addProperty("id", state.newId("pa"));
        a.addProperty("userId", r.p("userId"));
        a.addProperty("addUserId", r.userId());
        a.addProperty("shopId", str(shop, "id"));
        a.addProperty("shopName", str(shop, "shopName"));
        a.addProperty("photoUrl", str(shop, "avator"));
        a.addProperty("amount", money(amount));
        a.addProperty("orderSn", "PAY" + str(a, "id"));
        a.addProperty("orderType", "1");
        a.addProperty("payStatus", "0");
        a.addProperty("payType", "1");
        a.addProperty("sourceType", "1");
        a.addProperty("transferStatus", "0");
        a.addProperty("addTime", String.valueOf(System.currentTimeMillis()));
        state.table("payActions").add(a);
        JsonObject o = Routes.ok("成功");
        o.addProperty("orderPaySn", str(a, "orderSn"));
        o.addProperty("orderInfo", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + str(a, "orderSn")
                + "&total_amount=" + money(amount) + "&sign=stub");
        return o;
    }

    /** 余额付款给店铺：扣除该笔付款的金额，付款变为已付，记一笔支出 */
    private static JsonObject balancePayShop(StubState state, StubServer.Req r, JsonObject pay) {
        if (spendBalance(state, r, Double.parseDouble(str(pay, "amount")), "付款给店铺",
                str(pay, "shopName") + " 支付单 " + str(pay, "orderSn")) == null)
            return Routes.fail(Codes.FAIL, "余额不足");
        pay.addProperty("payStatus", "2");
        pay.addProperty("payType", "3");
        pay.addProperty("transferStatus", "1");
        return Routes.ok("支付成功");
    }

    /** 从钱包扣 sum 并记一条余额支出，回这条记录；余额不足时不扣，回 null */
    private static JsonObject spendBalance(StubState state, StubServer.Req r, double sum, String typeName, String content) {
        if (Double.parseDouble(str(wallet(state, r.userId()), "walletAmount")) < sum) return null;
        JsonObject rec = moveBalance(state, r.userId(), -sum, "3", typeName, content);
        rec.addProperty("payTypeName", "余额");
        return rec;
    }

    /** 钱包加上 delta（负数为支出）并记一条 balanceType 类型的余额记录，回这条记录 */
    static JsonObject moveBalance(StubState state, String userId, double delta, String balanceType, String typeName, String content) {
        JsonObject w = wallet(state, userId);
        double balance = Double.parseDouble(str(w, "walletAmount"));
        w.addProperty("walletAmount", money(balance + delta));
        JsonObject rec = new JsonObject();
        rec.addProperty("id", state.newId("br"));
        rec.addProperty("userId", userId);
        rec.addProperty("balanceFlag", delta > 0 ? "1" : "0");
        rec.addProperty("balanceType", balanceType);
        rec.addProperty("balanceTypeName", typeName);
        rec.addProperty("payAmount", money(Math.abs(delta)));
        rec.addProperty("payAmountFmt", (delta > 0 ? "+" : "-") + money(Math.abs(delta)));
        rec.addProperty("payBefore", money(balance));
        rec.addProperty("payAfter", money(balance + delta));
        rec.addProperty("addTimeFmt", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        rec.addProperty("balanceContent", content);
        state.table("balanceRecords").add(rec);
        return rec;
    }

    // ---------------------------------------------------------------- 支付密码

    /** 首次设置（或忘记后重设）：校验并用掉发到该手机号的短信验证码 */
    private static JsonObject setPayCode(StubState state, StubServer.Req r) {
        if (!state.useSmsCode(r.p("phone"), null, r.p("smsCode"))) return Routes.fail(Codes.FAIL, "验证码错误");
        wallet(state, r.userId()).addProperty("payMentCode", r.p("payMentCode"));
        r.user.addProperty("setPayPassword", true);
        return Routes.ok("设置成功");
    }

    private static JsonObject resetPayCode(StubState state, StubServer.Req r) {
        JsonObject check = checkPayCode(state, r.userId(), r.p("oldPayMentCode"));
        if (check.get("code").getAsInt() != Codes.SUCCESS) return Routes.fail(Codes.FAIL, "原支付密码错误");
        wallet(state, r.userId()).addProperty("payMentCode", r.p("newPayMentCode"));
        return Routes.ok("修改成功");
    }

    // ---------------------------------------------------------------- 银行卡

    /** 绑定提现账户（BankDataBean），每个用户一个 */
    private static JsonObject createBankAccount(StubState state, StubServer.Req r) {
        if (state.find("bankAccounts", "userId", r.userId()) != null) return Routes.fail(Codes.FAIL, "已绑定银行卡");
        JsonObject prov = state.find("bankRegions", "code", r.p("provCode"));
        JsonObject area = state.find("bankRegions", "code", r.p("areaCode"));
        if (prov == null || area == null) return Routes.fail(Codes.FAIL, "请选择开户地区");
        JsonObject a = new JsonObject();
        a.addProperty("id", state.newId("ba"));
        a.addProperty("userId", r.userId());
        for (String f : new String[]{"gender", "cardId", "cardName", "certId", "telNo", "bankCode", "bankName",
                "bankAcctType", "provCode", "areaCode"}) {
            a.addProperty(f, r.p(f));
        }
        a.addProperty("provName", str(prov, "name"));
        a.addProperty("areaName", str(area, "name"));
        a.addProperty("certType", "00");
        state.table("bankAccounts").add(a);
        return Routes.ok("提交成功");
    }

    // ---------------------------------------------------------------- 钱包

    /** 用户的钱包行（walletAmount, drawAmount, payMentCode），没有时新建一个空钱包 */
    static JsonObject wallet(StubState state, String userId) {
        JsonObject w = state.find("wallets", "userId", userId);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("id", state.newId("w"));
            w.addProperty("userId", userId);
            w.addProperty("walletAmount", "0.00");
            w.addProperty("drawAmount", "0.00");
            state.table("wallets").add(w);
        }
        return w;
    }

    /** BeWallet */
    private static JsonObject walletView(StubState state, String userId) {
        JsonObject w = wallet(state, userId);
        JsonObject v = new JsonObject();
        v.addProperty("id", str(w, "id"));
        v.addProperty("walletAmountFmt", str(w, "walletAmount"));
        v.addProperty("drawAmountFmt", str(w, "drawAmount"));
        return v;
    }

    private static JsonObject balanceRecordInfo(StubState state, StubServer.Req r) {
        JsonObject rec = state.find("balanceRecords", "id", r.p("id"));
        if (rec == null || !r.userId().equals(str(rec, "userId"))) return Routes.fail(Codes.FAIL, "记录不存在");
        JsonObject v = rec.deepCopy();
        // 非消费的记录，详情显示收款账户：即记录的支付方式
        v.addProperty("receiptAccountTypeName", str(rec, "payTypeName"));
        return Routes.entity(v);
    }

    private static List<JsonObject> reversed(List<JsonObject> list) {
        java.util.Collections.reverse(list);
        return list;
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
            JsonObject v = withDays(coupon);
            v.addProperty("couponsUserId", str(cu, "couponsUserId"));
            v.addProperty("isGet", "0");
            list.add(v);
        }
        return list;
    }

    /** 领券中心：所有券，isGet "0" 表示该用户已领（BeCoupon.isGet() 以 "0" 为已领），"1" 未领 */
    private static List<JsonObject> couponCentre(StubState state, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject coupon : state.table("coupons")) {
            JsonObject v = withDays(coupon);
            boolean got = false;
            for (JsonObject cu : state.where("couponUsers", "couponsId", str(coupon, "id"))) {
                got |= userId.equals(str(cu, "userId"));
            }
            v.addProperty("isGet", got ? "0" : "1");
            list.add(v);
        }
        return list;
    }

    /** 券加上剩余天数 dayNum：今天到结束日（useEndTime 那天）的天数 */
    private static JsonObject withDays(JsonObject coupon) {
        JsonObject v = coupon.deepCopy();
        v.addProperty("dayNum", String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.Instant
                .ofEpochMilli(Long.parseLong(str(coupon, "useEndTime"))).atZone(java.time.ZoneId.systemDefault()).toLocalDate())));
        return v;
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
