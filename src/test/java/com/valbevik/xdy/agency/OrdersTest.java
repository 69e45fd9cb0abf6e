package com.valbevik.xdy.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valbevik.xdy.agency.ui.evaluation.EvaluationListActivity;

import java.io.File;
import java.io.FileOutputStream;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.valbevik.xdy.agency.ui.order.OrderDetailActivity;
import com.valbevik.xdy.agency.ui.order.OrderListActivity;
import com.valbevik.xdy.agency.ui.order.OrderSalesReturnActivity;
import com.valbevik.xdy.agency.ui.order.OrderSalesReturnDetailsActivity;
import com.valbevik.xdy.agency.ui.order.OrderStatusBtnUtil;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderList;
import com.valbevik.xdy.agency.ui.web.WebActivity;
import com.valbevik.xdy.agency.ui.pay.SettleActivity;
import com.valbevik.xdy.agency.ui.pay.bean.BePay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.StubState;

import java.util.List;

/** My orders, detail, cancel, confirm receipt, delete, pay again, returns, review. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private static StubServer server;

    /** ButterKnife takes one click per frame and re-enables clicks from the main looper: let it run. */
    @After
    public void letClicksThrough() {
        TestApp.idleFor(100);
    }

    /** Logs u1 in, opens the 我的 tab and taps the order counter or link with the given id. */
    private static OrderListActivity openOrders(int viewId) {
        server = TestApp.server();
        TestApp.loginAs("13800000001");
        OrderListActivity list = TestApp.fromMine(viewId, OrderListActivity.class);
        TestApp.idleUntil(() -> ((ListView) list.findViewById(R.id.store_group)).getCount() > 0);
        return list;
    }

    /** The row of the order with this id, scrolled into view. */
    private static View row(OrderListActivity list, String orderId) {
        ListView rows = list.findViewById(R.id.store_group);
        for (int i = 0; i < rows.getCount(); i++) {
            if (((BeOrderList) rows.getItemAtPosition(i)).getId().equals(orderId)) {
                rows.setSelection(i);
                int at = i;
                TestApp.idleUntil(() -> rows.getFirstVisiblePosition() <= at && at < rows.getFirstVisiblePosition() + rows.getChildCount());
                return rows.getChildAt(at - rows.getFirstVisiblePosition());
            }
        }
        throw new AssertionError("no row for " + orderId);
    }

    /** Opens the order's detail the way the user does: a tap on its goods strip in the list. */
    private static OrderDetailActivity openDetail(String orderId) {
        OrderListActivity list = openOrders(R.id.tv_order);
        ViewGroup strip = row(list, orderId).findViewById(R.id.store_goods);
        ((ViewGroup) strip.getChildAt(0)).getChildAt(0).performClick();
        OrderDetailActivity detail = TestApp.next(OrderDetailActivity.class);
        TestApp.idleUntil(() -> detail.result != null);
        return detail;
    }

    /** Taps the order action button (OrderStatusBtnUtil id) and answers yes in the dialog it opens. */
    private static void actAndConfirm(View bar, int action) {
        bar.findViewById(action).performClick();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.dialog_two).performClick();
    }

    private static String statusOf(String orderId) {
        StubState state = server.state();
        synchronized (state) {
            return state.find("orders", "id", orderId).get("orderStatus").getAsString();
        }
    }

    @Test
    public void ordersByStatusAndSearch() {
        OrderListActivity all = openOrders(R.id.tv_order);
        ListView rows = all.findViewById(R.id.store_group);
        assertEquals(8, rows.getCount());
        List<String> o1 = TestApp.visibleTexts(row(all, "o1"));
        assertTrue(o1.toString(), o1.stream().anyMatch(s -> s.startsWith("下单时间：2025-12-14")) && o1.contains("共1件商品 合计：¥29.00"));
        List<String> o4 = TestApp.visibleTexts(row(all, "o4"));
        assertTrue(o4.toString(), o4.contains("共1件商品 合计：¥79.80（含运费¥5.00）"));

        ((android.widget.EditText) all.findViewById(R.id.inputOrder)).setText("瓜子");
        assertTrue(TestApp.idleUntil(() -> rows.getCount() == 3));
        assertTrue(TestApp.texts(all).contains("示例生鲜店"));
    }

    /** After a load-more a search starts at page 1 and keeps it on its own load-more; a reload (back on the list, or after a delete) shows each order once. */
    @Test
    public void searchAndReloadsAfterScrolling() {
        server = TestApp.server();
        TestApp.loginAs("13800000001");
        synchronized (server.state()) { // 8 + 19 = 27 orders, two pages; 瓜子 in 3 + 19
            for (int i = 1; i <= 19; i++) {
                JsonObject o = server.state().find("orders", "id", "o7").deepCopy();
                o.addProperty("id", "ox" + i);
                o.addProperty("orderSn", "XD2026X" + i);
                server.state().table("orders").add(o);
            }
        }
        org.robolectric.android.controller.ActivityController<OrderListActivity> c = Robolectric.buildActivity(OrderListActivity.class).setup();
        OrderListActivity list = c.get();
        ListView rows = list.findViewById(R.id.store_group);
        assertTrue(TestApp.idleUntil(() -> rows.getCount() == 15));
        loadMore(list, rows, 27);
        ((EditText) list.findViewById(R.id.inputOrder)).setText("瓜子");
        assertTrue(TestApp.idleUntil(() -> rows.getCount() == 15));
        loadMore(list, rows, 22);
        ((EditText) list.findViewById(R.id.inputOrder)).setText("");
        assertTrue(TestApp.idleUntil(() -> rows.getCount() == 15));
        loadMore(list, rows, 27);

        c.pause().stop().restart().start().resume();
        assertTrue(TestApp.idleUntil(() -> rows.getCount() == 15));
        loadMore(list, rows, 27);
        actAndConfirm(row(list, "o7"), OrderStatusBtnUtil.DELETE_ORDER);
        assertTrue(TestApp.idleUntil(() -> rows.getCount() == 15));
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (int i = 0; i < rows.getCount(); i++) ids.add(((BeOrderList) rows.getItemAtPosition(i)).getId());
        assertEquals(15, ids.size());
        assertFalse(ids.contains("o7"));
    }

    /** Pulls the list up for its next page (once the last pull's footer has gone) and waits for the rows. */
    private static void loadMore(OrderListActivity list, ListView rows, int count) {
        assertTrue(TestApp.idleUntil(() -> {
            TestApp.idleFor(100);
            return list.mRefresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
        }));
        list.mRefresh.autoLoadMore();
        TestApp.idleFor(1000); // the pull's animation
        assertTrue(TestApp.idleUntil(() -> rows.getCount() == count));
    }

    @Test
    public void toPayCounterListsOnlyUnpaidOrders() {
        OrderListActivity toPay = openOrders(R.id.stay_pay);
        assertTrue(TestApp.texts(toPay).contains("待支付订单"));
        ListView rows = toPay.findViewById(R.id.store_group);
        assertEquals(3, rows.getCount());
        assertTrue(TestApp.texts(toPay).contains("待支付(未付款)"));

        // 待收货: the shipped order o5 alone
        OrderListActivity toReceive = TestApp.fromMine("待收货", OrderListActivity.class);
        assertEquals(List.of("返回", "待收货订单"), TestApp.titleBar(toReceive));
        ListView shipped = toReceive.findViewById(R.id.store_group);
        assertTrue(TestApp.idleUntil(() -> shipped.getCount() == 1));
        assertEquals("o5", ((BeOrderList) shipped.getItemAtPosition(0)).getId());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void detailShowsOrderAndOpensLogistics() {
        OrderDetailActivity detail = openDetail("o5");
        List<String> shown = TestApp.texts(detail);
        assertTrue(shown.toString(), shown.contains("原味瓜子 250g"));
        assertTrue(shown.contains("示例市示例路8号"));
        assertTrue(shown.contains("快件已到达示例市集散中心"));
        assertTrue(shown.contains("XD20260002"));

        detail.findViewById(R.id.ll_logistics).performClick();
        WebActivity web = TestApp.next(WebActivity.class);
        assertTrue(web.getIntent().getExtras().getString("_url").endsWith("logistics.html?orderId=o5"));

        // a tap on the goods line opens the goods
        View line = CartTest.findText(detail.getWindow().getDecorView(), "原味瓜子 250g");
        assertTrue(TestApp.inWindow(line));
        TestApp.tap(line);
        assertEquals("g2", TestApp.next(com.valbevik.xdy.agency.ui.goods.GoodsDetailsActivity.class).getIntent().getStringExtra("_ids"));
    }

    /** On a phone whose language writes decimals with a comma, the detail still shows the amount paid. */
    @Test
    public void detailShowsTheAmountPaidUnderACommaDecimalLanguage() {
        java.util.Locale was = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            OrderDetailActivity detail = openDetail("o5");
            assertEquals("¥25.60", ((TextView) detail.findViewById(R.id.pay_money)).getText().toString());
        } finally {
            java.util.Locale.setDefault(was);
        }
    }

    /** An order that comes without a show-money flag shows its amounts in the list, as an empty flag means show. */
    @Test
    public void orderWithoutShowMoneyFlagShowsItsAmounts() {
        TestApp.loginAs("13800000001");
        server = TestApp.server();
        synchronized (server.state()) {
            server.state().find("orders", "id", "o1").remove("showMoneyFlag");
        }
        OrderListActivity all = TestApp.fromMine(R.id.tv_order, OrderListActivity.class);
        assertTrue(TestApp.idleUntil(() -> ((ListView) all.findViewById(R.id.store_group)).getCount() == 8));
        assertTrue(TestApp.visibleTexts(row(all, "o1")).contains("共1件商品 合计：¥29.00"));
    }

    @Test
    public void cancelFromListAndConfirmReceiptFromDetail() {
        OrderListActivity toPay = openOrders(R.id.stay_pay);
        actAndConfirm(row(toPay, "o4"), OrderStatusBtnUtil.CANCEL_ORDER);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(toPay).contains("已取消(未付款)")));
        assertEquals("4", statusOf("o4"));

        OrderDetailActivity detail = openDetail("o5");
        actAndConfirm(detail.findViewById(R.id.btn_status), OrderStatusBtnUtil.CONFIRM_RECEICE);
        assertTrue(TestApp.idleUntil(() -> detail.result.getOrderStatus() == 3));
        assertEquals("3", statusOf("o5"));
        assertTrue(TestApp.texts(detail).contains("评价"));
    }

    @Test
    public void deleteCancelledOrder() {
        OrderListActivity all = openOrders(R.id.tv_order);
        actAndConfirm(row(all, "o7"), OrderStatusBtnUtil.DELETE_ORDER);
        ListView rows = all.findViewById(R.id.store_group);
        assertTrue(TestApp.idleUntil(() -> rows.getCount() == 7));
        synchronized (server.state()) {
            assertEquals(null, server.state().find("orders", "id", "o7"));
        }
    }

    @Test
    public void payUnpaidOrderAgainOpensSettle() {
        OrderListActivity toPay = openOrders(R.id.stay_pay);
        row(toPay, "o4").findViewById(OrderStatusBtnUtil.PAY_ORDER).performClick();
        SettleActivity settle = TestApp.next(SettleActivity.class);
        BePay pay = (BePay) settle.getIntent().getSerializableExtra("_object");
        assertEquals("XD20260001", pay.getSn());
        assertEquals(79.80, pay.getSumMoney(), 0.001);
        assertEquals("s1", pay.getShopId());
        assertTrue(TestApp.texts(settle).toString(), TestApp.texts(settle).containsAll(List.of("商品金额：¥79.80", "配送费：¥5.00", "需支付：¥79.80")));
        PayTest.payWithBalance(settle, "112233");
        TestApp.next(com.valbevik.xdy.agency.ui.pay.PaySucceedActivity.class);
        synchronized (server.state()) {
            assertEquals("2", server.state().find("orders", "id", "o4").get("payStatus").getAsString());
        }
        // paid, it waits to be sent: under 待发货, with nothing left to pay
        OrderListActivity toSend = TestApp.fromMine(R.id.stay_distribution, OrderListActivity.class);
        assertTrue(TestApp.idleUntil(() -> ((ListView) toSend.findViewById(R.id.store_group)).getCount() == 2));
        View paid = row(toSend, "o4");
        assertTrue(TestApp.visibleTexts(paid).contains("待发货(已付款)"));
        assertEquals(null, paid.findViewById(OrderStatusBtnUtil.PAY_ORDER));
        ((ViewGroup) ((ViewGroup) paid.findViewById(R.id.store_goods)).getChildAt(0)).getChildAt(0).performClick();
        OrderDetailActivity detail = TestApp.next(OrderDetailActivity.class);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(detail).stream().anyMatch(s -> s.contains("余额支付"))));
    }

    @Test
    public void payAgainFromDetailShowsGoodsAmountAndFee() {
        OrderDetailActivity detail = openDetail("o4");
        assertTrue(TestApp.texts(detail).toString(), TestApp.texts(detail).contains("¥5.00"));
        detail.findViewById(R.id.btn_status).findViewById(OrderStatusBtnUtil.PAY_ORDER).performClick();
        SettleActivity settle = TestApp.next(SettleActivity.class);
        assertTrue(TestApp.texts(settle).toString(), TestApp.texts(settle).containsAll(List.of("商品金额：¥79.80", "配送费：¥5.00", "需支付：¥79.80")));
    }

    @Test
    public void returnRequestsAndOneReturnsDetail() {
        server = TestApp.server();
        TestApp.loginAs("13800000001");
        OrderSalesReturnActivity returns = Robolectric.buildActivity(OrderSalesReturnActivity.class).setup().get();
        RecyclerView rows = returns.findViewById(R.id.recycler);
        assertTrue(TestApp.idleUntil(() -> rows.getAdapter().getItemCount() == 2));
        TestApp.idleUntil(() -> rows.getChildCount() == 2);
        assertTrue(TestApp.texts(returns).contains("申请中"));
        assertTrue(TestApp.texts(returns).contains("示例生鲜店"));

        rows.getChildAt(0).performClick();
        OrderSalesReturnDetailsActivity detail = TestApp.next(OrderSalesReturnDetailsActivity.class);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(detail).contains("包装破损")));
        assertTrue(TestApp.texts(detail).contains("订货  x2"));
        assertTrue(TestApp.texts(detail).contains("¥12.80"));

        detail.findViewById(R.id.tv_lookOrder).performClick();
        OrderDetailActivity order = TestApp.next(OrderDetailActivity.class);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(order).contains("XD20260002")));
    }

    /** 我的 → 待评价, the review button of o6: its review screen with both goods shown. */
    private static EvaluationListActivity openReview() {
        OrderListActivity toReview = openOrders(R.id.stay_comment);
        row(toReview, "o6").findViewById(OrderStatusBtnUtil.COMMENT_ORDER).performClick();
        EvaluationListActivity eva = TestApp.next(EvaluationListActivity.class);
        assertTrue(TestApp.idleUntil(() -> ((ViewGroup) eva.findViewById(R.id.evaluation_Group)).getChildCount() == 2));
        return eva;
    }

    @Test
    public void reviewOrderWithStarsTextAndPhoto() throws Exception {
        EvaluationListActivity eva = openReview();
        ViewGroup goods = eva.findViewById(R.id.evaluation_Group);
        View first = goods.getChildAt(0);
        ((RatingBar) first.findViewById(R.id.goods_Rating)).setRating(4f);
        // the review is capped at 225 characters
        EditText review = first.findViewById(R.id.eva_Edit);
        review.setText("很".repeat(230));
        assertEquals(225, review.getText().length());
        assertEquals(eva.getString(R.string.fx_toast_max_lenght), TestApp.toast());
        review.setText("核桃很香");

        // two photos from the gallery: the add button (last) asks for the source, the album answers with a picture
        ViewGroup photos = first.findViewById(R.id.img_Group);
        for (int n = 1; n <= 2; n++) {
            pickPhoto(eva, photos, "picked" + n);
            int shown = n + 1;
            assertTrue(TestApp.idleUntil(() -> photos.getChildCount() == shown
                    && photos.getChildAt(0).findViewById(R.id.detele_img).getVisibility() == View.VISIBLE));
        }
        // the newest is deleted again: it is not sent
        photos.getChildAt(0).findViewById(R.id.detele_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two).performClick();
        assertEquals(2, photos.getChildCount());

        eva.findViewById(R.id.commit).performClick();
        assertTrue(TestApp.idleUntil(eva::isFinishing));
        synchronized (server.state()) {
            List<JsonObject> saved = server.state().where("evaluations", "orderId", "o6");
            assertEquals(2, saved.size());
            assertEquals("核桃很香", saved.get(0).get("content").getAsString());
            assertEquals("4.0", saved.get(0).get("goodsLv").getAsString());
            assertEquals(1, saved.get(0).getAsJsonArray("simpleEva").size());
        }
        assertEquals("5", statusOf("o6"));
        OrderListActivity again = TestApp.fromMine("待评价", OrderListActivity.class);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(again).contains(again.getString(R.string.fx_null_order))));
        assertEquals("今日已完成", ContentTest.task("评价订单").getText().toString());
    }

    /** A photo from the album for one goods item: its add button (last) asks for the source, the album answers. */
    private static void pickPhoto(EvaluationListActivity eva, ViewGroup photos, String name) throws Exception {
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two).performClick();
        Intent pick = shadowOf(eva).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(eva.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(eva).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Photos for both goods picked before either upload returns: each upload lands on its own thumbnail and goods. */
    @Test
    public void reviewPhotosPickedBeforeTheirUploadsReturnStayWithTheirGoods() throws Exception {
        EvaluationListActivity eva = openReview();
        ViewGroup goods = eva.findViewById(R.id.evaluation_Group);
        ViewGroup first = goods.getChildAt(0).findViewById(R.id.img_Group), second = goods.getChildAt(1).findViewById(R.id.img_Group);
        pickPhoto(eva, first, "first");
        pickPhoto(eva, second, "second");
        assertTrue(TestApp.idleUntil(() -> first.getChildCount() == 2 && second.getChildCount() == 2
                && first.getChildAt(0).findViewById(R.id.detele_img).getVisibility() == View.VISIBLE
                && second.getChildAt(0).findViewById(R.id.detele_img).getVisibility() == View.VISIBLE));

        eva.findViewById(R.id.commit).performClick();
        assertTrue(TestApp.idleUntil(eva::isFinishing));
        synchronized (server.state()) {
            List<JsonObject> saved = server.state().where("evaluations", "orderId", "o6");
            assertEquals(2, saved.size());
            for (JsonObject one : saved) assertEquals(1, one.getAsJsonArray("simpleEva").size());
        }
    }

    @Test
    public void callingAShopWithoutPhoneOnlyTellsSo() {
        OrderDetailActivity detail = openDetail("o7");
        detail.findViewById(R.id.callPerson).performClick();
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(detail.getString(R.string.toast_un_shop_mobile), toast.getText().toString());
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        assertFalse(latest != null && latest.isShowing() && latest.findViewById(R.id.dialog_two) != null);
    }
}
