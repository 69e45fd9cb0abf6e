package com.valbevik.xdy.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valbevik.xdy.agency.ui.ReplenishActivity;
import com.valbevik.xdy.agency.ui.order.OrderStatusBtnUtil;
import com.valbevik.xdy.agency.ui.pay.PaySucceedActivity;
import com.valbevik.xdy.agency.ui.pay.SettleActivity;
import com.valbevik.xdy.agency.ui.warehouse.MyWarehouseActivity;
import com.valbevik.xdy.agency.ui.warehouse.PutForwardRecodeFragment;
import com.valbevik.xdy.agency.ui.warehouse.WarehouseDetailsActivity;
import com.valbevik.xdy.agency.ui.warehouse.WarehouseRecodeActivity;
import com.valbevik.xdy.agency.ui.warehouse.YunCangRecordFragment;
import com.valbevik.xdy.agency.ui.warehouse.WarehouseMealFragment;
import com.valbevik.xdy.agency.ui.warehouse.WarehouseReturnsActivity;
import com.valbevik.xdy.agency.ui.warehouse.WarehouseGoodsListFragment;
import com.valbevik.xdy.agency.ui.warehouse.WarehouseOrderAffirmActivity;
import com.valbevik.xdy.agency.ui.warehouse.WarehouseOrderDetailActivity;
import com.valbevik.xdy.agency.ui.wallet.PaymentDetailsListActivity;
import com.valbevik.xdy.agency.ui.wallet.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubState;

/** Cloud warehouse pickup, exchange, combos, orders, records and replenishment. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {
    private StubState state;

    @org.junit.After
    public void settle() {
        // runs what clicks left queued (ButterKnife re-enables clicks from a posted runnable)
        TestApp.idleFor(100);
    }

    @Before
    public void startServer() throws Exception {
        // ToastUtil keeps its Toast from the first screen of the run; each test starts without it
        for (String f : new String[]{"tvMsg", "toast"}) {
            java.lang.reflect.Field field = com.valbevik.xdy.agency.util.ToastUtil.class.getDeclaredField(f);
            field.setAccessible(true);
            field.set(null, null);
        }
        state = TestApp.server().state();
        TestApp.loginAs("13800000001");
    }

    private String field(String table, String id, String field) {
        synchronized (state) {
            JsonObject row = state.find(table, "id", id);
            return row == null ? null : row.get(field).getAsString();
        }
    }

    /** The row view the adapter builds for a position. */
    static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView loadedList(Fragment f, int count) {
        RecyclerView rv = f.getView().findViewById(R.id.recycler);
        assertTrue(TestApp.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count));
        return rv;
    }

    /**
     * The goods tab's list once the screen has shown its cleared cart (选择了0件商品, after the
     * clear it sends on opening) and every list has closed its refresh: the clear's reply reloads
     * the list, and a reload landing after a + would drop the count that + wrote into its goods.
     */
    private static RecyclerView goodsList(FragmentActivity a) {
        TextView count = a.findViewById(R.id.tv_goodsNum);
        assertTrue(TestApp.idleUntil(() -> "选择了0件商品".equals(count.getText().toString())
                && TeamTest.refreshed(a.getWindow().getDecorView())));
        return loadedList(fragment(a, WarehouseGoodsListFragment.class), 3);
    }

    private MyWarehouseActivity pickOne() {
        MyWarehouseActivity a = TestApp.fromMine("我的云仓", MyWarehouseActivity.class);
        RecyclerView goods = goodsList(a);
        row(goods, 0).findViewById(R.id.tv_jia).performClick();
        TextView count = a.findViewById(R.id.tv_goodsNum);
        assertTrue(TestApp.idleUntil(() -> "选择了1件商品".equals(count.getText().toString())));
        return a;
    }

    @Test
    public void pickGoods_intoThePickupCart() {
        pickOne();
        synchronized (state) {
            assertEquals(1, state.where("warehouseCarts", "userId", "u1").size());
            assertEquals("cw1", state.table("warehouseCarts").get(0).get("cloudWarehouseId").getAsString());
            assertEquals("1", state.table("warehouseCarts").get(0).get("cartType").getAsString());
        }
    }

    /** 我的云仓 with the phone turned: both tabs come back with their goods and combos, and + still fills the pickup cart. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void myWarehouse_turned_keepsItsGoodsAndCombos() {
        MyWarehouseActivity a = TestApp.rotate(pickOne());
        RecyclerView goods = goodsList(a);
        assertTrue(TestApp.idleUntil(() -> TeamTest.refreshed(a.getWindow().getDecorView()) && goods.getAdapter().getItemCount() == 3));
        for (String name : new String[]{"压榨花生油 5L", "原味瓜子 250g", "纸皮核桃 500g"})
            assertTrue(name, TestApp.row(goods, name) != null);
        TeamTest.click(TestApp.row(goods, "原味瓜子 250g").findViewById(R.id.tv_jia));
        TextView count = a.findViewById(R.id.tv_goodsNum);
        assertTrue(TestApp.idleUntil(() -> "选择了1件商品".equals(count.getText().toString())));
        synchronized (state) {
            assertEquals("1", state.where("warehouseCarts", "userId", "u1").get(0).get("cartType").getAsString());
        }

        ((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.tab)).getTabAt(1).select();
        TestApp.idleFor(100);
        RecyclerView combos = loadedList(fragment(a, WarehouseMealFragment.class), 2);
        assertTrue(TestApp.row(combos, "坚果礼盒套组") != null && TestApp.row(combos, "粮油套组") != null);
    }

    @Test
    public void submitWithEmptyCart_isRefused() {
        MyWarehouseActivity a = TestApp.fromMine("我的云仓", MyWarehouseActivity.class);
        goodsList(a);
        assertEquals(java.util.List.of("返回", "云仓管理", "记录"), TestApp.titleBar(a));
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请先选择提货商品", TestApp.toast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void confirmPickup_lowersStock_andShowsSuccess() {
        MyWarehouseActivity a = TestApp.fromMine("我的云仓", MyWarehouseActivity.class);
        RecyclerView goods = goodsList(a);
        TextView count = a.findViewById(R.id.tv_goodsNum);
        String[] picks = {"压榨花生油 5L", "原味瓜子 250g", "纸皮核桃 500g"};
        for (int n = 1; n <= picks.length; n++) {
            TeamTest.click(TestApp.row(goods, picks[n - 1]).findViewById(R.id.tv_jia));
            String picked = "选择了" + n + "件商品";
            assertTrue(TestApp.idleUntil(() -> picked.equals(count.getText().toString())));
        }
        a.findViewById(R.id.tv_submit).performClick();
        WarehouseOrderAffirmActivity affirm = TestApp.next(WarehouseOrderAffirmActivity.class);
        TextView person = affirm.findViewById(R.id.person);
        assertEquals(java.util.List.of("返回", "确认订单"), TestApp.titleBar(affirm));
        assertTrue(TestApp.idleUntil(() -> "张三".equals(person.getText().toString())));
        // both stores list every goods row in the page: the page scrolled to a row shows it whole
        View group = affirm.findViewById(R.id.ll_group), page = (View) group.getParent().getParent();
        for (String name : picks) {
            View line = TestApp.shownText(group, name);
            assertTrue(name, line != null);
            while (!(line.getParent() instanceof RecyclerView)) line = (View) line.getParent();
            page.scrollBy(0, BrowseTest.y(line) - BrowseTest.y(page));
            TestApp.idleFor(20);
            assertTrue(name, TestApp.wholeOnScreen(line));
        }
        // the store's remark says what it is for, and opens the message editor
        TextView remark = affirm.findViewById(R.id.tv_remark);
        assertEquals("给商家留言", String.valueOf(remark.getHint()));
        assertTrue(TestApp.inWindow(remark));
        TeamTest.click(remark);
        TestApp.next(com.valbevik.xdy.agency.ui.setting.OpinionActivity.class);

        affirm.findViewById(R.id.tv_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two).performClick();
        TestApp.next(PaySucceedActivity.class);
        assertEquals("19", field("warehouseGoods", "cw1", "goodsStock"));
        synchronized (state) {
            assertEquals(0, state.where("warehouseCarts", "userId", "u1").size());
            assertEquals("take", state.table("warehouseOrders").get(0).get("kind").getAsString());
        }
    }

    @Test
    public void exchangeGoods_submitsAnExchangeOrder() {
        WarehouseReturnsActivity a = TestApp.fromMine("云仓换货", WarehouseReturnsActivity.class);
        assertEquals("换货", ((TextView) a.findViewById(R.id.tv_submit)).getText().toString());
        RecyclerView goods = goodsList(a);
        TextView count = a.findViewById(R.id.tv_goodsNum);
        for (int n = 1; n <= 2; n++) {
            row(goods, 2).findViewById(R.id.tv_jia).performClick();
            String picked = "选择了" + n + "件商品";
            assertTrue(TestApp.idleUntil(() -> picked.equals(count.getText().toString())));
        }
        a.findViewById(R.id.tv_submit).performClick();

        WarehouseOrderAffirmActivity affirm = TestApp.next(WarehouseOrderAffirmActivity.class);
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(affirm.findViewById(R.id.ll_group)).contains("压榨花生油 5L")));
        affirm.findViewById(R.id.tv_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two).performClick();
        PaySucceedActivity done = TestApp.next(PaySucceedActivity.class);
        assertEquals("218.0", ((TextView) done.findViewById(R.id.tv_payAmount)).getText().toString());
        assertEquals("3", field("warehouseGoods", "cw3", "goodsStock"));
        synchronized (state) {
            assertEquals("change", state.table("warehouseOrders").get(0).get("kind").getAsString());
        }
        // its record (after the pickup wo-s3) shows the goods amount it settles
        done.findViewById(R.id.tv_goOrder).performClick();
        WarehouseRecodeActivity records = TestApp.next(WarehouseRecodeActivity.class);
        row(loadedList(fragment(records, PutForwardRecodeFragment.class), 3), 1).performClick();
        WarehouseOrderDetailActivity detail = TestApp.next(WarehouseOrderDetailActivity.class);
        assertTrue(TestApp.idleUntil(() -> detail.result != null));
        java.util.List<String> shown = TestApp.visibleTexts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("退款金额") && shown.contains("¥218.00"));
        // refunded to the balance, as the confirm said: the wallet holds it and its records list it first
        WalletActivity w = TestApp.fromMine("余额明细", WalletActivity.class);
        assertTrue(TestApp.idleUntil(() -> "718.00".contentEquals(((TextView) w.findViewById(R.id.tv_wallet)).getText())));
        CartTest.tapText(w.findViewById(R.id.mTitleBar), "收支明细");
        RecyclerView money = TestApp.next(PaymentDetailsListActivity.class).findViewById(R.id.recycler);
        assertTrue(TestApp.idleUntil(() -> money.getChildCount() > 0
                && TestApp.visibleTexts(money.getChildAt(0)).containsAll(java.util.List.of("云仓 - 换货退款", "+ 218.00"))));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void combo_choosePackageGoods_addsThemToTheCart() {
        MyWarehouseActivity a = TestApp.fromMine("我的云仓", MyWarehouseActivity.class);
        ((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.tab)).getTabAt(1).select();
        TestApp.idleFor(100);
        RecyclerView combos = loadedList(fragment(a, WarehouseMealFragment.class), 2);
        row(combos, 0).performClick();
        WarehouseDetailsActivity details = TestApp.next(WarehouseDetailsActivity.class);
        assertEquals(java.util.List.of("返回", "套组详情"), TestApp.titleBar(details));
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(details).contains("坚果礼盒套组")));
        RecyclerView packages = details.findViewById(R.id.recycler);
        assertEquals(2, packages.getAdapter().getItemCount());

        // the package as the screen shows it: the + of its second goods tapped
        View firstPackage = TestApp.row(packages, "坚果任选包");
        assertTrue(TestApp.rowInWindow(packages, "坚果任选包"));
        assertTrue(AddressTest.texts(firstPackage).contains("原味瓜子 250g"));
        assertTrue(AddressTest.texts(firstPackage).contains("|可选商品：2|未选商品：2|已选商品小计：0|"));
        View add = ((android.view.ViewGroup) firstPackage.findViewById(R.id.ll)).getChildAt(1).findViewById(R.id.tv_jia);
        assertTrue(TestApp.inWindow(add));
        add.performClick();
        assertTrue(TestApp.idleUntil(() -> {
            synchronized (state) {
                return state.where("warehouseCarts", "userId", "u1").size() == 1;
            }
        }));
        synchronized (state) {
            JsonObject line = state.table("warehouseCarts").get(0);
            assertEquals("cb1", line.get("cloudWarehouseId").getAsString());
            assertEquals("g2", line.get("goodsId").getAsString());
            assertEquals("pm2", line.get("packageMapId").getAsString());
        }
        assertTrue(TestApp.idleUntil(() -> AddressTest.texts(TestApp.row(packages, "坚果任选包")).contains("|未选商品：1|已选商品小计：1|")));

        // the package's other goods too, then the pickup: it takes one set of the three
        ((android.view.ViewGroup) TestApp.row(packages, "坚果任选包").findViewById(R.id.ll)).getChildAt(0).findViewById(R.id.tv_jia).performClick();
        assertTrue(TestApp.idleUntil(() -> AddressTest.texts(TestApp.row(packages, "坚果任选包")).contains("|未选商品：0|已选商品小计：2|")));
        TextView count = a.findViewById(R.id.tv_goodsNum);
        assertTrue(TestApp.idleUntil(() -> "选择了2件商品".equals(count.getText().toString())));
        a.findViewById(R.id.tv_submit).performClick();
        WarehouseOrderAffirmActivity affirm = TestApp.next(WarehouseOrderAffirmActivity.class);
        assertTrue(TestApp.idleUntil(() -> "张三".equals(((TextView) affirm.findViewById(R.id.person)).getText().toString())));
        affirm.findViewById(R.id.tv_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two).performClick();
        TestApp.next(PaySucceedActivity.class);
        row(combos, 0).performClick();
        // the combo's own count, the screen's last line (its package rows have a tv_num too)
        android.view.ViewGroup screen = (android.view.ViewGroup) TestApp.next(WarehouseDetailsActivity.class).findViewById(R.id.rollViewpager).getParent();
        TextView sets = (TextView) screen.getChildAt(screen.getChildCount() - 1);
        assertTrue(TestApp.idleUntil(() -> "2".equals(sets.getText().toString())));
    }

    /** The records screen, from the title-bar right of my cloud warehouse. */
    private static WarehouseRecodeActivity openRecords() {
        MyWarehouseActivity a = TestApp.fromMine("我的云仓", MyWarehouseActivity.class);
        a.mTitleBar.getRightText().performClick();
        return TestApp.next(WarehouseRecodeActivity.class);
    }

    private static RecyclerView pickupList(WarehouseRecodeActivity records) {
        records.tab.getTabAt(1).select();
        TestApp.idleFor(100);
        return loadedList(fragment(records, PutForwardRecodeFragment.class), 2);
    }

    /** Taps a record's action button (OrderStatusBtnUtil id) and answers yes in the dialog it opens. */
    private static void actAndConfirm(View row, int action) {
        row.findViewById(action).performClick();
        // the latest dialog may be a list reload's loading dialog: take the shown question
        android.app.Dialog ask = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.dialog_two) != null).reduce((a, b) -> b).orElse(null);
        assertTrue(ask != null);
        ask.findViewById(R.id.dialog_two).performClick();
    }

    @Test
    public void records_listCloudAndPickupOrders() {
        WarehouseRecodeActivity records = openRecords();
        assertEquals(java.util.List.of("返回", "库存变更记录"), TestApp.titleBar(records));
        RecyclerView cloud = loadedList(fragment(records, YunCangRecordFragment.class), 3);
        assertTrue(AddressTest.texts(row(cloud, 0)).contains("已完成"));

        RecyclerView pickups = pickupList(records);
        assertTrue(AddressTest.texts(row(pickups, 0)).contains("已完成"));

        // the unpaid record is paid again: the pay screen shows its amount
        row(cloud, 2).findViewById(OrderStatusBtnUtil.PAY_ORDER).performClick();
        SettleActivity settle = TestApp.next(SettleActivity.class);
        assertTrue(TestApp.texts(settle).toString(), TestApp.texts(settle).containsAll(java.util.List.of("商品金额：¥79.80", "需支付：¥79.80")));
        PayTest.payWithBalance(settle, "112233");
        TestApp.next(com.valbevik.xdy.agency.ui.pay.PaySucceedActivity.class);
        assertEquals("2", field("warehouseOrders", "wo-s4", "payStatus"));
    }

    @Test
    public void recordOrder_cancelAndConfirmReceipt() {
        RecyclerView cloud = loadedList(fragment(openRecords(), YunCangRecordFragment.class), 3);
        actAndConfirm(row(cloud, 2), OrderStatusBtnUtil.CANCEL_ORDER);
        long tapped = System.currentTimeMillis(); // after the tap: the button keeps its own clock
        assertTrue(TestApp.idleUntil(() -> AddressTest.texts(row(cloud, 2)).contains("已取消")));
        assertEquals("4", field("warehouseOrders", "wo-s4", "orderStatus"));

        // the record buttons ignore a tap within a second of the last one (NoDoubleClickListener);
        // let both the real clock and the looper's clock pass a second
        TestApp.idleUntil(() -> System.currentTimeMillis() - tapped > 1000);
        TestApp.idleFor(1100);
        actAndConfirm(row(cloud, 1), OrderStatusBtnUtil.CONFIRM_RECEICE);
        assertTrue(TestApp.idleUntil(() -> AddressTest.texts(row(cloud, 1)).contains("待评价")));
        assertEquals("3", field("warehouseOrders", "wo-s2", "orderStatus"));
    }

    @Test
    public void recordOrder_delete() {
        RecyclerView cloud = loadedList(fragment(openRecords(), YunCangRecordFragment.class), 3);
        actAndConfirm(row(cloud, 0), OrderStatusBtnUtil.DELETE_ORDER);
        assertTrue(TestApp.idleUntil(() -> cloud.getAdapter().getItemCount() == 2));
        assertTrue(AddressTest.texts(row(cloud, 0)).contains("待收货"));
        synchronized (state) {
            assertEquals(null, state.find("warehouseOrders", "id", "wo-s1"));
        }
    }

    @Test
    public void pickupRecord_opensItsDetail() {
        RecyclerView pickups = pickupList(openRecords());
        row(pickups, 0).performClick();
        WarehouseOrderDetailActivity detail = TestApp.next(WarehouseOrderDetailActivity.class);
        assertTrue(TestApp.idleUntil(() -> detail.result != null));
        java.util.List<String> shown = TestApp.visibleTexts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("纸皮核桃 500g"));
        assertTrue(shown.contains("×2"));
        assertTrue(shown.toString().contains("交易已成功"));
        assertTrue(shown.contains("实付款"));
        assertTrue(shown.contains("¥8.00"));
        assertTrue(shown.contains("示例省示例市示例区示例路8号"));
        assertTrue(shown.contains("WO1003"));
    }

    /** A shortfall in the cloud warehouse: the home shows the replenish hint and opens the list; paid, the hint is gone. */
    @Test
    public void replenish_showsShortfalls_andGoesToPayment() {
        synchronized (state) {
            state.table("stockDifferences").add(com.google.gson.JsonParser.parseString("{id:'sd9',userId:'u1',goodsName:'黄油曲奇 400g',"
                    + "unit:'盒',goodsNum:'2',goodsPrice:'25.00',goodsFlag:'1',expirationTime:'2026-06-30',remainDayNum:'5'}").getAsJsonObject());
        }
        com.valbevik.xdy.agency.ui.main.MainClientActivity main = Robolectric.buildActivity(com.valbevik.xdy.agency.ui.main.MainClientActivity.class).setup().get();
        ReplenishActivity a = TestApp.next(ReplenishActivity.class);
        assertEquals(java.util.List.of("返回", "补货"), TestApp.titleBar(a));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_hint).getVisibility());
        RecyclerView list = a.findViewById(R.id.recycler);
        TextView total = a.findViewById(R.id.tv_goodsNum);
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 1 && total.getText().length() > 0));
        assertEquals("共2件，合计¥50.00", total.getText().toString());

        a.findViewById(R.id.tv_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two).performClick();
        SettleActivity settle = TestApp.next(SettleActivity.class);
        assertTrue(TestApp.texts(settle).toString(), TestApp.texts(settle).containsAll(java.util.List.of("商品金额：¥50.00", "需支付：¥50.00")));
        PayTest.payWithBalance(settle, "112233");
        TestApp.next(PaySucceedActivity.class).findViewById(R.id.tv_goHome).performClick();
        com.valbevik.xdy.agency.ui.main.MainClientActivity home = TestApp.next(com.valbevik.xdy.agency.ui.main.MainClientActivity.class);
        TestApp.settle();
        assertEquals(View.GONE, home.findViewById(R.id.tv_hint).getVisibility());
        // the records list the replenish order, paid, with its goods; its detail shows them
        View paid = row(loadedList(fragment(openRecords(), YunCangRecordFragment.class), 4), 0);
        assertTrue(AddressTest.texts(paid).contains("待发货(已付款)"));
        ((android.view.ViewGroup) ((android.view.ViewGroup) paid.findViewById(R.id.store_goods)).getChildAt(0)).getChildAt(0).performClick();
        com.valbevik.xdy.agency.ui.order.OrderDetailActivity detail = TestApp.next(com.valbevik.xdy.agency.ui.order.OrderDetailActivity.class);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(detail).contains("黄油曲奇 400g")));
    }
}
