package com.valbevik.xdy.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valbevik.xdy.agency.ui.bankCard.BankCardActivity;
import com.valbevik.xdy.agency.ui.bankCard.BankCitySelectActivity;
import com.valbevik.xdy.agency.ui.bankCard.BankSubmitSucceedActivity;
import com.valbevik.xdy.agency.ui.coupon.GetCouponActivity;
import com.valbevik.xdy.agency.ui.coupon.MyCouponActivity;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.pay.InputPayActivity;
import com.valbevik.xdy.agency.ui.pay.PayHisActivity;
import com.valbevik.xdy.agency.ui.pay.PaySucceedActivity;
import com.valbevik.xdy.agency.ui.pay.password.PayPasswordNewActivity;
import com.valbevik.xdy.agency.ui.pay.password.PayPasswordOldActivity;
import com.valbevik.xdy.agency.ui.pay.SettleActivity;
import com.valbevik.xdy.agency.ui.pay.bean.BePay;
import com.valbevik.xdy.agency.ui.user.AuthenticationActivity;
import com.valbevik.xdy.agency.ui.wallet.PaymentDetailsActivity;
import com.valbevik.xdy.agency.ui.wallet.PaymentDetailsListActivity;
import com.valbevik.xdy.agency.ui.wallet.TopUpActivity;
import com.valbevik.xdy.agency.ui.wallet.WalletActivity;
import com.valbevik.xdy.agency.ui.wallet.WalletHelpActivity;
import com.valbevik.xdy.agency.ui.wallet.WithdrawActivity;
import com.valbevik.xdy.agency.ui.web.RichTextWebActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Paying orders, pay password, wallet and coupons. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /** SettleActivity as the order list and checkout start it: "_object" = BePay of an unpaid order. */
    static ActivityController<SettleActivity> settle(String paySn, double amount) {
        BePay pay = new BePay();
        pay.setSn(paySn);
        pay.setSumMoney(amount);
        pay.setTotalSendPrice(amount);
        pay.setSnType("1");
        pay.orderType = BePay.OrderType.商品支付;
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SettleActivity.class);
        intent.putExtra("_object", pay);
        return Robolectric.buildActivity(SettleActivity.class, intent).setup();
    }

    /**
     * Two unpaid orders of u1 as a checkout leaves them (one pay number each; the second beyond the
     * balance). Put in by the test, not the seed, so other areas' order counts stay as seeded.
     */
    static void unpaidOrders(StubServer server) {
        synchronized (server.state()) {
            server.state().table("orders").add(com.google.gson.JsonParser.parseString(
                    "{id:'o11',userId:'u1',orderSn:'SN0011',orderPaySn:'PS0011',status:'bePay',payStatus:'0',payType:'9',shopId:'s1',orderAmount:'64.00'}").getAsJsonObject());
            server.state().table("orders").add(com.google.gson.JsonParser.parseString(
                    "{id:'o12',userId:'u1',orderSn:'SN0012',orderPaySn:'PS0012',status:'bePay',payStatus:'0',payType:'9',shopId:'s2',orderAmount:'980.00'}").getAsJsonObject());
        }
    }

    static String orderField(StubServer server, String id, String field) {
        synchronized (server.state()) {
            return server.state().find("orders", "id", id).get(field).getAsString();
        }
    }

    /** Balance pay: confirm, then the pay password typed into the dialog. */
    static void payWithBalance(SettleActivity a, String password) {
        CartTest.click(a.findViewById(R.id.item_ye));
        CartTest.click(a.findViewById(R.id.btn_order));
        CartTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two));
        Dialog pwd = ShadowDialog.getLatestDialog();
        EditText edit = ((com.valbevik.xdy.agency.custom.SecurityCodeView) pwd.findViewById(R.id.edit_security_code)).getEditText();
        edit.setText(password);
    }

    @Test
    public void onlinePayWithoutWalletAppsLeavesOrderUnpaidUntilServerSaysPaid() {
        StubServer server = TestApp.server();
        TestApp.loginAs("13800000001");
        unpaidOrders(server);
        ActivityController<SettleActivity> c = settle("PS0011", 64);
        SettleActivity a = c.get();
        CartTest.click(a.findViewById(R.id.btn_order));
        assertEquals("未安装支付宝，请选择其他支付方式", CartTest.toastText());
        CartTest.click(a.findViewById(R.id.item_wx));
        CartTest.click(a.findViewById(R.id.btn_order));
        assertEquals("未安装微信，请选择其他支付方式", CartTest.toastText());
        assertEquals("0", orderField(server, "o11", "payStatus"));

        // back in the app the status poll reads the server: unpaid stays, paid opens the result
        c.pause().stop().restart().start().resume();
        TestApp.settle();
        assertFalse(a.isFinishing());
        synchronized (server.state()) {
            server.state().find("orders", "id", "o11").addProperty("payStatus", "2");
        }
        c.pause().stop().restart().start().resume();
        TestApp.next(PaySucceedActivity.class);
    }

    @Test
    public void balancePayChecksPasswordAndTakesTheAmount() {
        StubServer server = TestApp.server();
        TestApp.loginAs("13800000001");
        unpaidOrders(server);
        SettleActivity a = settle("PS0011", 64).get();
        payWithBalance(a, "112233");
        PaySucceedActivity done = TestApp.next(PaySucceedActivity.class);
        assertTrue(TestApp.visibleTexts(done.getWindow().getDecorView()).toString().contains("64"));
        assertEquals("2", orderField(server, "o11", "payStatus"));
        synchronized (server.state()) {
            assertEquals("436.00", server.state().find("wallets", "userId", "u1").get("walletAmount").getAsString());
        }
    }

    @Test
    public void balancePayRefusesWrongPasswordAndTooLittleBalance() {
        StubServer server = TestApp.server();
        TestApp.loginAs("13800000001");
        unpaidOrders(server);
        SettleActivity a = settle("PS0011", 64).get();
        payWithBalance(a, "000000");
        assertTrue(TestApp.idleUntil(() -> "支付密码错误".equals(CartTest.toastText())));
        assertTrue(TestApp.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("0", orderField(server, "o11", "payStatus"));

        SettleActivity big = settle("PS0012", 980).get();
        payWithBalance(big, "112233");
        assertTrue(TestApp.idleUntil(() -> "余额不足".equals(CartTest.toastText())));
        assertEquals("0", orderField(server, "o12", "payStatus"));
        synchronized (server.state()) {
            assertEquals("500.00", server.state().find("wallets", "userId", "u1").get("walletAmount").getAsString());
        }
    }

    @Test
    public void balancePayWithoutPayPasswordLeadsToSettingOne() {
        StubServer server = TestApp.server();
        TestApp.loginAs("13800000002");
        unpaidOrders(server);
        SettleActivity a = settle("PS0011", 64).get();
        // the wallet reply first: its progress dialog would be the latest dialog
        TestApp.settle();
        CartTest.click(a.findViewById(R.id.item_ye));
        CartTest.click(a.findViewById(R.id.btn_order));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.visibleTexts(confirm.getWindow().getDecorView()).contains("您将使用余额支付64.00元，确认支付？"));
        CartTest.click(confirm.findViewById(R.id.dialog_two));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.visibleTexts(hint.getWindow().getDecorView()).contains("首次使用余额支付,请先设置支付密码"));
        CartTest.click(hint.findViewById(R.id.dialog_two));
        TestApp.next(AuthenticationActivity.class);
    }

    /** Wallet balance from the server; income/expense records and one record's detail. */
    @Test
    public void walletShowsBalanceRecordsAndOneRecord() {
        TestApp.server();
        TestApp.loginAs("13800000001");
        WalletActivity w = TestApp.fromMine("余额明细", WalletActivity.class);
        TextView balance = w.findViewById(R.id.tv_wallet);
        assertTrue(TestApp.idleUntil(() -> "500.00".contentEquals(balance.getText())));
        assertEquals(List.of("返回", "余额明细", "收支明细"), TestApp.titleBar(w));

        CartTest.tapText(w.findViewById(R.id.mTitleBar), "收支明细");
        PaymentDetailsListActivity records = TestApp.next(PaymentDetailsListActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler);
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2));
        // newest first: the top-up of 2024-05-01 above the rebate of 2024-04-20
        assertTrue(TestApp.visibleTexts(list.getChildAt(0)).contains("2024-05-01 10:00"));
        CartTest.click(TestApp.row(list, "2024-04-20 09:30"));
        PaymentDetailsActivity detail = TestApp.next(PaymentDetailsActivity.class);
        TextView status = detail.findViewById(R.id.tv_status);
        assertTrue(TestApp.idleUntil(() -> "好友返利".contentEquals(status.getText())));
        // not a spending: the account row names where the money came through
        assertEquals("返利", ((TextView) detail.findViewById(R.id.tv_account)).getText().toString());
    }

    /** Withdraw does what its code does: fills in the whole balance and answers with a toast; an empty amount is refused, and one typed with a leading dot keeps two decimals. */
    @Test
    public void withdrawFillsBalanceAndRefusesEmptyAmount() {
        TestApp.server();
        TestApp.loginAs("13800000001");
        WalletActivity w = TestApp.fromMine("余额明细", WalletActivity.class);
        CartTest.click(w.findViewById(R.id.tv_Withdraw));
        WithdrawActivity wd = TestApp.next(WithdrawActivity.class);
        assertEquals(List.of("返回", "提现"), TestApp.titleBar(wd));
        TextView current = wd.findViewById(R.id.tv_wallet);
        assertTrue(TestApp.idleUntil(() -> current.getText().toString().contains("500")));
        CartTest.click(wd.findViewById(R.id.tv_submit));
        assertEquals("请输入操作金额", CartTest.toastText());
        TextView amount = wd.findViewById(R.id.tv_edit);
        amount.setText(".123");
        assertEquals(".12", amount.getText().toString());
        CartTest.click(wd.findViewById(R.id.tv_withdraw));
        assertTrue(amount.getText().toString().startsWith("500"));
        CartTest.click(wd.findViewById(R.id.tv_submit));
        assertEquals("提现", CartTest.toastText());
    }

    /** Top up with WeChat chosen: no WeChat app here, so the WeChat SDK's install check fails and the screen says so; no top-up is ordered. */
    @Test
    public void weChatTopUpWithoutWeChatSaysNotInstalled() {
        StubServer server = TestApp.server();
        TestApp.loginAs("13800000001");
        WalletActivity w = TestApp.fromMine("余额明细", WalletActivity.class);
        CartTest.click(w.findViewById(R.id.tv_TopUp));
        TopUpActivity t = TestApp.next(TopUpActivity.class);
        CartTest.click(t.findViewById(R.id.tv_pay_model));
        Dialog models = ShadowDialog.getLatestDialog();
        tapRow(models.getWindow().getDecorView(), "微信");
        CartTest.click(models.findViewById(R.id.tv_TopUp));
        assertEquals("微信", ((TextView) t.findViewById(R.id.tv_pay_model)).getText().toString());
        ((TextView) t.findViewById(R.id.tv_edit)).setText("50");
        CartTest.click(t.findViewById(R.id.tv_submit));
        assertEquals("您还未安装微信。", CartTest.toastText());
        synchronized (server.state()) {
            assertEquals(0, server.state().table("topUps").size());
        }
    }

    /** Top up with Alipay: the server makes a pay order for the SDK; the balance stays until paid. */
    @Test
    public void topUpWithoutWalletAppsLeavesBalance() {
        StubServer server = TestApp.server();
        TestApp.loginAs("13800000001");
        WalletActivity w = TestApp.fromMine("余额明细", WalletActivity.class);
        CartTest.click(w.findViewById(R.id.tv_TopUp));
        TopUpActivity t = TestApp.next(TopUpActivity.class);
        ((TextView) t.findViewById(R.id.tv_edit)).setText("50");
        CartTest.click(t.findViewById(R.id.tv_submit));
        assertTrue(TestApp.idleUntil(() -> {
            synchronized (server.state()) {
                return server.state().table("topUps").size() == 1;
            }
        }));
        synchronized (server.state()) {
            assertEquals("50.00", server.state().table("topUps").get(0).get("amount").getAsString());
            assertEquals("500.00", server.state().find("wallets", "userId", "u1").get("walletAmount").getAsString());
        }
    }

    /** A plain member's wallet: its balance; the wallet help list and one answer in the rich-text page. */
    @Test
    public void walletHelpOpensAnAnswer() {
        TestApp.server();
        TestApp.loginAs("13800000002");
        WalletActivity w = TestApp.fromMine("余额明细", WalletActivity.class);
        TextView balance = w.findViewById(R.id.tv_wallet);
        assertTrue(TestApp.idleUntil(() -> "20.00".contentEquals(balance.getText())));
        CartTest.click(w.findViewById(R.id.FAQ));
        WalletHelpActivity help = TestApp.next(WalletHelpActivity.class);
        RecyclerView list = help.findViewById(R.id.recycler);
        assertTrue(TestApp.idleUntil(() -> list.getChildCount() == 2));
        assertTrue(TestApp.visibleTexts(list).contains("如何充值余额？"));
        CartTest.click(list.getChildAt(0));
        TestApp.next(RichTextWebActivity.class);
    }

    /** Coupon centre: claiming a coupon puts it in my coupons; a claimed one is not claimed twice. */
    @Test
    public void claimedCouponShowsInMyCoupons() {
        StubServer server = TestApp.server();
        TestApp.loginAs("13800000001");
        GetCouponActivity centre = TestApp.fromMine("领券中心", GetCouponActivity.class);
        RecyclerView list = centre.findViewById(R.id.recycler);
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        CartTest.click(CartTest.findText(list, "领取"));
        assertTrue(TestApp.idleUntil(() -> "领取成功".equals(CartTest.toastText())));
        synchronized (server.state()) {
            assertEquals(3, server.state().where("couponUsers", "userId", "u1").size());
        }
        assertTrue(TestApp.idleUntil(() -> CartTest.findText(list, "领取") == null));
        CartTest.click(CartTest.findText(list, "已领取"));
        assertEquals("优惠券已领取", CartTest.toastText());

        MyCouponActivity mine = TestApp.fromMine("我的优惠券", MyCouponActivity.class);
        RecyclerView my = mine.findViewById(R.id.recycler);
        assertTrue(TestApp.idleUntil(() -> my.getAdapter().getItemCount() == 3));
        my.scrollToPosition(2);
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(my).contains("满50减5")));
        // the days left run from today to the end date shown
        List<String> shown = TestApp.visibleTexts(TestApp.row(my, "满50减5"));
        String end = shown.stream().filter(t -> t.contains(" 至 ")).findFirst().get().split(" 至 ")[1];
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(end));
        assertTrue(shown.toString(), shown.contains("仅剩" + days + "天"));
    }

    static void typeCode(android.app.Activity a, String code) {
        ((com.valbevik.xdy.agency.custom.SecurityCodeView) a.findViewById(R.id.edit_security_code)).getEditText().setText(code);
        CartTest.click(a.findViewById(R.id.tv_confirm));
    }

    static String md5(String s) {
        return com.valbevik.xdy.agency.util.MD5Util.getMD5(s);
    }

    static String payCode(StubServer server, String userId) {
        synchronized (server.state()) {
            JsonObject w = server.state().find("wallets", "userId", userId);
            return w.has("payMentCode") ? w.get("payMentCode").getAsString() : null;
        }
    }

    /** First pay password: SMS check, then the new password twice; a second entry that differs is refused, and so is the SMS code used again. */
    @Test
    public void setPayPasswordAfterSmsCheck() {
        StubServer server = TestApp.server();
        TestApp.loginAs("13800000002");
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        CartTest.click(auth.findViewById(R.id.tv_code));
        assertTrue(TestApp.idleUntil(() -> server.state().lastSmsCode("13800000002") != null));
        String code = server.state().lastSmsCode("13800000002");
        ((EditText) auth.findViewById(R.id.ed_checkCode)).setText(code);
        CartTest.click(auth.findViewById(R.id.tv_confirm));

        PayPasswordNewActivity pwd = TestApp.next(PayPasswordNewActivity.class);
        assertEquals(List.of("返回", "支付密码"), TestApp.titleBar(pwd));
        typeCode(pwd, "135790");
        typeCode(pwd, "135791");
        assertEquals("两次设置密码不一致，请重新输入新密码", CartTest.toastText());
        typeCode(pwd, "135790");
        typeCode(pwd, "135790");
        assertTrue(TestApp.idleUntil(() -> md5("135790").equals(payCode(server, "u2"))));
        assertTrue(TestApp.idleUntil(() -> UserInfo.getInstance().getUser().isSetPayPassword()));

        AuthenticationActivity again = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.ed_checkCode)).setText(code);
        CartTest.click(again.findViewById(R.id.tv_confirm));
        PayPasswordNewActivity pwd2 = TestApp.next(PayPasswordNewActivity.class);
        typeCode(pwd2, "246802");
        typeCode(pwd2, "246802");
        assertTrue(TestApp.idleUntil(() -> "验证码错误".equals(CartTest.toastText())));
        assertEquals(md5("135790"), payCode(server, "u2"));
    }

    /** Change the pay password: the old one is checked, then the new one goes to the server. */
    @Test
    public void changePayPassword() {
        StubServer server = TestApp.server();
        TestApp.loginAs("13800000001");
        PayPasswordOldActivity old = Robolectric.buildActivity(PayPasswordOldActivity.class).setup().get();
        assertEquals(List.of("返回", "支付密码", "忘记密码"), TestApp.titleBar(old));
        typeCode(old, "112233");
        PayPasswordNewActivity pwd = TestApp.next(PayPasswordNewActivity.class);
        typeCode(pwd, "445566");
        typeCode(pwd, "445566");
        assertTrue(TestApp.idleUntil(() -> md5("445566").equals(payCode(server, "u1"))));
    }

    /** Payment history: the payments this user made, from the server. */
    @Test
    public void paymentHistoryListsMyPayments() {
        TestApp.server();
        TestApp.loginAs("13800000001");
        PayHisActivity his = Robolectric.buildActivity(PayHisActivity.class).setup().get();
        android.widget.ListView list = his.findViewById(R.id.xlist_view);
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getCount() == 2));
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(list).contains("示例生鲜店")));
    }

    /**
     * Pay a shop a typed amount: empty and zero are refused; the shop pay screen gets its pay number
     * from the server (a pending payment to the shop), Alipay is not installed here, and the balance
     * pays it.
     */
    @Test
    public void payAShopTypedAmount() {
        StubServer server = TestApp.server();
        TestApp.loginAs("13800000001");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), InputPayActivity.class);
        intent.putExtra("_object", new BePay("{base}img/s1.png", "示例自营商超", "s1"));
        InputPayActivity in = Robolectric.buildActivity(InputPayActivity.class, intent).setup().get();
        assertTrue(TestApp.visibleTexts(in.getWindow().getDecorView()).contains("示例自营商超"));
        CartTest.click(in.findViewById(R.id.btn_pay));
        assertEquals("请输入金额", CartTest.toastText());
        ((EditText) in.findViewById(R.id.input_money)).setText("0");
        CartTest.click(in.findViewById(R.id.btn_pay));
        assertEquals("输入的金额不能小于等于零", CartTest.toastText());
        ((EditText) in.findViewById(R.id.input_money)).setText("25.5");
        CartTest.click(in.findViewById(R.id.btn_pay));

        SettleActivity settle = TestApp.next(SettleActivity.class);
        BePay pay = (BePay) settle.getIntent().getSerializableExtra("_object");
        assertTrue(pay.isSysPay());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.idleUntil(() -> !loading.isShowing()));
        JsonObject shopPay;
        synchronized (server.state()) {
            List<JsonObject> pays = server.state().where("payActions", "addUserId", "u1");
            shopPay = pays.get(pays.size() - 1);
            assertEquals("25.50", shopPay.get("amount").getAsString());
            assertEquals("0", shopPay.get("payStatus").getAsString());
        }
        CartTest.click(settle.findViewById(R.id.btn_order));
        assertEquals("未安装支付宝，请选择其他支付方式", CartTest.toastText());
        // not paid yet: the payment history lists only what was paid
        android.widget.ListView before = Robolectric.buildActivity(PayHisActivity.class).setup().get().findViewById(R.id.xlist_view);
        assertTrue(TestApp.idleUntil(() -> before.getAdapter().getCount() == 2));

        payWithBalance(settle, "112233");
        TestApp.next(PaySucceedActivity.class);
        synchronized (server.state()) {
            assertEquals("2", shopPay.get("payStatus").getAsString());
            assertEquals("474.50", server.state().find("wallets", "userId", "u1").get("walletAmount").getAsString());
        }
        // the payment history lists it first, made today
        PayHisActivity his = Robolectric.buildActivity(PayHisActivity.class).setup().get();
        android.widget.ListView list = his.findViewById(R.id.xlist_view);
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getCount() == 3 && list.getChildCount() > 0));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(TestApp.visibleTexts(list.getChildAt(0)).stream().anyMatch(s -> s.startsWith(today)));
    }

    /** Taps the list row (RecyclerView item) that shows the text. */
    static void tapRow(android.view.View root, String text) {
        assertTrue(TestApp.idleUntil(() -> CartTest.findText(root, text) != null));
        android.view.View item = CartTest.findText(root, text);
        while (!(item.getParent() instanceof RecyclerView)) item = (android.view.View) item.getParent();
        CartTest.click(item);
    }

    /** Bank card: bank picked in its dialog, region through the region screen, the account saved, then shown read-only. */
    @Test
    public void bindBankCardThenSeeItReadOnly() {
        StubServer server = TestApp.server();
        TestApp.loginAs("13800000001");
        BankCardActivity card = TestApp.fromMine("电子银行", BankCardActivity.class);
        assertTrue(TestApp.idleUntil(() -> "暂未绑定银行卡".equals(CartTest.toastText())));
        assertEquals(List.of("返回", "电子银行"), TestApp.titleBar(card));
        ((EditText) card.findViewById(R.id.et_name)).setText("张三");
        ((EditText) card.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        ((EditText) card.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) card.findViewById(R.id.et_bank_card)).setText("6222020200112233445");

        CartTest.click(card.findViewById(R.id.tv_bank));
        Dialog banks = ShadowDialog.getLatestDialog();
        tapRow(banks.getWindow().getDecorView(), "中国建设银行");
        CartTest.click(banks.findViewById(R.id.tv_sure));
        assertEquals("中国建设银行", ((TextView) card.findViewById(R.id.tv_bank)).getText().toString());

        CartTest.click(card.findViewById(R.id.tv_sel_area));
        BankCitySelectActivity region = TestApp.next(BankCitySelectActivity.class);
        tapRow(region.getWindow().getDecorView(), "北京市");
        tapRow(region.getWindow().getDecorView(), "海淀区");
        assertTrue(region.isFinishing());
        assertEquals("北京市海淀区", ((TextView) card.findViewById(R.id.tv_sel_area)).getText().toString());

        CartTest.click(card.findViewById(R.id.tv_save));
        assertEquals("请输入正确的银行卡号", CartTest.toastText());
        ((EditText) card.findViewById(R.id.et_bank_card)).setText("6222020200112233446");
        CartTest.click(card.findViewById(R.id.tv_save));
        assertEquals(List.of("返回", "提交成功"), TestApp.titleBar(TestApp.next(BankSubmitSucceedActivity.class)));
        synchronized (server.state()) {
            JsonObject a = server.state().find("bankAccounts", "userId", "u1");
            assertEquals("0105", a.get("bankCode").getAsString());
            assertEquals("1108", a.get("areaCode").getAsString());
        }

        BankCardActivity again = TestApp.fromMine("电子银行", BankCardActivity.class);
        TextView name = again.findViewById(R.id.et_name);
        assertTrue(TestApp.idleUntil(() -> "张三".contentEquals(name.getText())));
        assertFalse(name.isEnabled());
        assertFalse(again.findViewById(R.id.tv_save).isShown());
    }
}
