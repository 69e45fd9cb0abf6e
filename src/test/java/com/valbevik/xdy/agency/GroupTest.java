package com.valbevik.xdy.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valbevik.xdy.agency.ui.confirm.BookingConfirmOrderActivity;
import com.valbevik.xdy.agency.ui.confirm.CityDeliveryActivity;
import com.valbevik.xdy.agency.ui.goods.BookingGoodsDetailsActivity;
import com.valbevik.xdy.agency.ui.group.BookingDetailsActivity;
import com.valbevik.xdy.agency.ui.group.GroupBookingListActivity;
import com.valbevik.xdy.agency.ui.group.MyGroupBookingActivity;
import com.valbevik.xdy.agency.ui.pay.PaySucceedActivity;
import com.valbevik.xdy.agency.ui.pay.SettleActivity;
import com.valbevik.xdy.agency.ui.pay.bean.BePay;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.util.List;

import stubserver.StubServer;

/** Group buying — browse, start or join, confirm, my bookings, booking detail. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    private static StubServer server;

    /** ButterKnife takes one click per frame and re-enables clicks from the main looper: let it run. */
    @After
    public void letClicksThrough() {
        TestApp.idleFor(100);
    }

    /** Group-buy goods of the first category, the list reached as the app offers it: 我的 → 签到领积分 → the 参与拼团 task. */
    private static GroupBookingListActivity openGroupList() {
        server = TestApp.server();
        TestApp.loginAs("13800000001");
        ContentTest.tap(ContentTest.task("参与拼团"));
        GroupBookingListActivity list = TestApp.next(GroupBookingListActivity.class);
        RecyclerView goods = list.findViewById(R.id.recycler3);
        assertTrue(TestApp.idleUntil(() -> goods.getAdapter().getItemCount() == 2 && goods.getChildCount() > 0));
        return list;
    }

    @Test
    public void browseGroupGoodsByCategory() {
        GroupBookingListActivity list = openGroupList();
        assertTrue(TestApp.texts(list).contains("坚果炒货"));
        assertTrue(TestApp.texts(list).contains("纸皮核桃 500g 拼团"));

        RecyclerView second = list.findViewById(R.id.recycler2);
        second.getChildAt(1).performClick();
        RecyclerView goods = list.findViewById(R.id.recycler3);
        assertTrue(TestApp.idleUntil(() -> goods.getAdapter().getItemCount() == 1));
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(list).contains("原味瓜子 250g 拼团")));
    }

    /** A category without sub-categories, first or tapped, lists no goods. */
    @Test
    public void categoryWithoutSubCategoriesListsNoGoods() {
        TestApp.loginAs("13800000001");
        server = TestApp.server();
        synchronized (server.state()) {
            server.state().table("groupCategories").add(0, com.google.gson.JsonParser.parseString("{\"id\": \"gc0\", \"name\": \"新品上市\"}").getAsJsonObject());
        }
        ContentTest.tap(ContentTest.task("参与拼团"));
        GroupBookingListActivity list = TestApp.next(GroupBookingListActivity.class);
        RecyclerView tops = list.findViewById(R.id.recycler1);
        RecyclerView goods = list.findViewById(R.id.recycler3);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(list).contains("新品上市") && TestApp.texts(list).contains("坚果炒货")));
        assertEquals(0, goods.getAdapter().getItemCount());

        tops.getChildAt(1).performClick();
        assertTrue(TestApp.idleUntil(() -> goods.getAdapter().getItemCount() == 2));
        tops.getChildAt(0).performClick();
        assertTrue(TestApp.idleUntil(() -> goods.getAdapter().getItemCount() == 0 && !TestApp.texts(list).contains("纸皮核桃 500g 拼团")));
    }

    /** The goods detail, reached by a tap on the first group-buy goods in the list. */
    private static BookingGoodsDetailsActivity openFirstGoods() {
        GroupBookingListActivity list = openGroupList();
        ((RecyclerView) list.findViewById(R.id.recycler3)).getChildAt(0).performClick();
        BookingGoodsDetailsActivity details = TestApp.next(BookingGoodsDetailsActivity.class);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(details).contains("已售12份")));
        return details;
    }

    /** From the app's start, a group buy of the first goods started at the number offered: its confirm screen, loaded. */
    static BookingConfirmOrderActivity sponsorFirstGoods() {
        BookingGoodsDetailsActivity details = openFirstGoods();
        details.findViewById(R.id.ll_sponsor_booking).performClick();
        TestApp.idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        BookingConfirmOrderActivity confirm = TestApp.next(BookingConfirmOrderActivity.class);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(confirm).contains("示例自营商超")));
        TestApp.idleFor(100);
        return confirm;
    }

    @Test
    public void startAGroupBuyFromGoods() {
        BookingGoodsDetailsActivity details = openFirstGoods();
        assertTrue(TestApp.texts(details).contains("李四"));
        details.findViewById(R.id.ll_sponsor_booking).performClick();
        Dialog affirm = ShadowDialog.getLatestDialog();
        assertTrue(affirm.isShowing());
        assertEquals("3", ((EditText) affirm.findViewById(R.id.edit_num)).getText().toString());
        TestApp.idleFor(100); // ButterKnife takes one click per frame
        affirm.findViewById(R.id.tv_confirm).performClick();

        Intent[] started = new Intent[1];
        assertTrue(TestApp.idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(BookingConfirmOrderActivity.class.getName(), started[0].getComponent().getClassName());
        BeStore store = (BeStore) started[0].getSerializableExtra("_object");
        assertEquals("s1", store.getShopId());
        assertEquals("gp1", store.getGoodsList().get(0).getGoodsId());
        assertEquals("3", store.getGoodsList().get(0).getGoodsNum());
        assertEquals(0, started[0].getIntExtra("_type", -1));
    }

    @Test
    public void myBookingsAndContinueToPayAnUnopenedOne() {
        server = TestApp.server();
        TestApp.loginAs("13800000001");
        synchronized (server.state()) { // a booking of 3 × 29.90
            server.state().find("groupOrders", "id", "mgu1").addProperty("buyNumStr", "3");
            server.state().find("groupOrders", "id", "mgu1").addProperty("goodsPrice", "29.90");
            server.state().find("orders", "id", "o8").addProperty("orderAmount", "89.70");
        }
        MyGroupBookingActivity mine = Robolectric.buildActivity(MyGroupBookingActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.recycler);
        assertTrue(TestApp.idleUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1));
        assertTrue(TestApp.texts(mine).contains("薄皮核桃 1kg 拼团"));

        mine.findViewById(R.id.tv1).performClick();
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(mine).contains("纸皮核桃 500g 拼团")));
        // the group of three I joined
        assertTrue(TestApp.texts(mine).contains("2人和你拼单了"));

        mine.findViewById(R.id.tv0).performClick();
        TestApp.idleUntil(() -> TestApp.texts(mine).contains("薄皮核桃 1kg 拼团") && rows.getChildCount() == 1);
        TestApp.idleFor(100);
        rows.getChildAt(0).performClick();
        BookingDetailsActivity detail = TestApp.next(BookingDetailsActivity.class);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(detail).contains("拼团单号:PT20260001")));
        View goPay = detail.findViewById(R.id.tv_goPay);
        assertEquals(View.VISIBLE, goPay.getVisibility());
        TestApp.idleFor(100);
        goPay.performClick();
        Intent[] started = new Intent[1];
        assertTrue(TestApp.idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(SettleActivity.class.getName(), started[0].getComponent().getClassName());
        BePay pay = (BePay) started[0].getSerializableExtra("_object");
        assertEquals("PTPAY20260001", pay.getSn());
        assertTrue(detail.isFinishing());
        SettleActivity settle = Robolectric.buildActivity(SettleActivity.class, started[0]).setup().get();
        assertTrue(TestApp.texts(settle).toString(), TestApp.texts(settle).containsAll(List.of("商品金额：¥89.70", "需支付：¥89.70")));
        PayTest.payWithBalance(settle, "112233");
        PaySucceedActivity done = TestApp.next(PaySucceedActivity.class);
        assertEquals("89.7", ((TextView) done.findViewById(R.id.tv_payAmount)).getText().toString());
    }

    @Test
    public void aSucceededBookingOffersNoPayment() {
        server = TestApp.server();
        TestApp.loginAs("13800000001");
        BookingDetailsActivity detail = Robolectric.buildActivity(BookingDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookingDetailsActivity.class).putExtra("_ids", "mgu2")).setup().get();
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(detail).contains("拼团成功")));
        assertTrue(TestApp.texts(detail).contains("示例市示例路8号"));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_goPay).getVisibility());
    }

    @Test
    public void groupOrderAsksForAPickupPointBeforeSubmitting() {
        BookingConfirmOrderActivity confirm = sponsorFirstGoods();
        confirm.findViewById(R.id.shopCartContinue).performClick();
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals("请选择自提点后提交", toast.getText().toString());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ll2).getVisibility());
        synchronized (server.state()) {
            assertEquals(2, server.state().where("groupOrders", "userId", "u1").size());
        }
    }

    /**
     * The logged-in user joins 李四's group buy of the first goods, picks a pickup point and submits;
     * the nearest point shows the distance given (none when null).
     */
    private static void joinLisGroup(String distance) {
        BookingGoodsDetailsActivity details = Robolectric.buildActivity(BookingGoodsDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookingGoodsDetailsActivity.class).putExtra("_ids", "gp1")).setup().get();
        RecyclerView groups = details.findViewById(R.id.recycler_booking);
        assertTrue(TestApp.idleUntil(() -> groups.getChildCount() == 1 && TestApp.texts(details).contains("李四")));
        // it ends in days, not years
        TextView left = groups.getChildAt(0).findViewById(R.id.tv_endTime);
        assertTrue(left.getText().toString(), TestApp.idleUntil(() -> left.getText().toString().matches("还剩 \\d\\d:\\d\\d:\\d\\d")));
        groups.getChildAt(0).performClick();
        TestApp.idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        BookingConfirmOrderActivity confirm = TestApp.next(BookingConfirmOrderActivity.class);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(confirm).contains("示例自营商超")));
        assertTrue(TeamTest.captioned(confirm.getWindow().getDecorView(), R.id.fee, "运费"));
        TestApp.idleFor(100);
        confirm.findViewById(R.id.ll_TakeTheirAdds).performClick();
        CityDeliveryActivity pick = TestApp.next(CityDeliveryActivity.class);
        RecyclerView points = pick.findViewById(R.id.recycler);
        assertTrue(TestApp.idleUntil(() -> points.getChildCount() == 2));
        // the device has no position: distances from the user's default address, nearest first
        List<String> nearest = TestApp.visibleTexts(points.getChildAt(0));
        assertTrue(nearest.toString(), distance == null ? nearest.stream().noneMatch(t -> t.endsWith("km")) : nearest.contains(distance));
        points.getChildAt(0).performClick();
        shadowOf(confirm).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        TestApp.idleFor(100);
        confirm.findViewById(R.id.shopCartContinue).performClick();
    }

    /** 李四's group has one place left: the first to join fills it, and then the goods no longer offer it. */
    @Test
    public void aFullGroupIsNotOffered() {
        server = TestApp.server();
        TestApp.loginAs("13800000001");
        synchronized (server.state()) {
            JsonObject group = server.state().find("groupGoods", "id", "gp1").getAsJsonArray("goingList").get(0).getAsJsonObject();
            group.addProperty("joinNum", "2");
            group.addProperty("remainUserCount", "1");
        }
        joinLisGroup("2.9km");
        TestApp.next(SettleActivity.class);
        BookingGoodsDetailsActivity again = Robolectric.buildActivity(BookingGoodsDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookingGoodsDetailsActivity.class).putExtra("_ids", "gp1")).setup().get();
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(again).contains("已售12份")));
        TestApp.settle();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recycler_booking)).getAdapter().getItemCount());
        assertTrue(!TestApp.texts(again).contains("李四"));
    }

    /** 吴九 has no saved address: joining a group for pickup needs none, and the order goes on to payment. */
    @Test
    public void aUserWithNoAddressJoinsForPickup() {
        server = TestApp.server();
        TestApp.loginAs("13800000007");
        joinLisGroup(null);
        SettleActivity settle = TestApp.next(SettleActivity.class);
        BePay pay = (BePay) settle.getIntent().getSerializableExtra("_object");
        synchronized (server.state()) {
            assertTrue(server.state().where("addresses", "userId", "u7").isEmpty());
            assertEquals("u7", server.state().find("orders", "orderPaySn", pay.getSn()).get("userId").getAsString());
        }
    }

    /** Start a group buy: pick a pickup point, submit, pay from the balance (no pay app installed), see it in my bookings. */
    @Test
    public void groupOrderWithAPickupPointIsPaidAndListed() {
        BookingConfirmOrderActivity confirm = sponsorFirstGoods();

        AddressTest.deviceAt(30.40, 120.15);
        confirm.findViewById(R.id.ll_TakeTheirAdds).performClick();
        CityDeliveryActivity pick = TestApp.next(CityDeliveryActivity.class);
        RecyclerView points = pick.findViewById(R.id.recycler);
        assertTrue(TestApp.idleUntil(() -> points.getAdapter().getItemCount() == 2 && points.getChildCount() == 2));
        // nearest the device first, with its distance
        List<String> nearest = TestApp.visibleTexts(points.getChildAt(0));
        assertTrue(nearest.toString(), nearest.contains("示例自提点二") && nearest.contains("3.3km"));
        assertTrue(TestApp.visibleTexts(points.getChildAt(1)).contains("13.4km"));
        points.getChildAt(0).performClick();
        assertTrue(pick.isFinishing());
        shadowOf(confirm).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertTrue(TestApp.texts(confirm).contains("示例市示例路20号"));
        TestApp.idleFor(100);

        confirm.findViewById(R.id.shopCartContinue).performClick();
        SettleActivity settle = TestApp.next(SettleActivity.class);
        BePay pay = (BePay) settle.getIntent().getSerializableExtra("_object");
        assertEquals(89.70, pay.getSumMoney(), 0.001);
        assertTrue(TestApp.texts(settle).toString(), TestApp.texts(settle).containsAll(List.of("商品金额：¥89.70", "需支付：¥89.70")));
        JsonObject booking;
        synchronized (server.state()) {
            booking = server.state().find("groupOrders", "paySn", pay.getSn());
            assertEquals("gp1", booking.get("groupId").getAsString());
            assertEquals("89.70", server.state().find("orders", "orderPaySn", pay.getSn()).get("orderAmount").getAsString());
            assertEquals("d2", server.state().find("orders", "orderPaySn", pay.getSn()).get("addressId").getAsString());
        }

        CartTest.click(settle.findViewById(R.id.btn_order));
        assertEquals("未安装支付宝，请选择其他支付方式", CartTest.toastText());
        PayTest.payWithBalance(settle, "112233");
        PaySucceedActivity done = TestApp.next(PaySucceedActivity.class);
        synchronized (server.state()) {
            assertEquals("410.30", server.state().find("wallets", "userId", "u1").get("walletAmount").getAsString());
        }

        done.findViewById(R.id.tv_goOrder).performClick();
        MyGroupBookingActivity mine = TestApp.next(MyGroupBookingActivity.class);
        RecyclerView rows = mine.findViewById(R.id.recycler);
        assertTrue(TestApp.idleUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0));
        List<String> first = TestApp.visibleTexts(rows.getChildAt(0));
        assertTrue(first.contains("纸皮核桃 500g 拼团"));
        assertTrue(first.contains("进行中-已支付"));
        assertEquals("今日已完成", ContentTest.task("参与拼团").getText().toString());
    }
}
