package com.valbevik.xdy.agency;

import static com.valbevik.xdy.agency.TeamTest.captioned;
import static com.valbevik.xdy.agency.TeamTest.click;
import static com.valbevik.xdy.agency.TeamTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.valbevik.xdy.agency.ui.earnings.EarningsGuideActivity;
import com.valbevik.xdy.agency.ui.earnings.GoodsProfitActivity;
import com.valbevik.xdy.agency.ui.earnings.HistoricalPerformanceActivity;
import com.valbevik.xdy.agency.ui.earnings.OrderReturnActivity;
import com.valbevik.xdy.agency.ui.earnings.ReferralBonusActivity;
import com.valbevik.xdy.agency.ui.earnings.YearEndBonusActivity;
import com.valbevik.xdy.agency.ui.rebate.MyRebateActivity;
import com.valbevik.xdy.agency.ui.rebate.RebateFriendActivity;
import com.valbevik.xdy.agency.ui.rebate.RebateOrderActivity;
import com.valbevik.xdy.agency.ui.rebate.RebateOrderDetailActivity;
import com.valbevik.xdy.agency.ui.statement.BenefitStatementFragment;
import com.valbevik.xdy.agency.ui.statement.StatementActivity;
import com.valbevik.xdy.agency.ui.statement.StatementDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * u1's earnings, computed by the stand-in server from its team's orders (seed
 * team.json): price-difference profit from direct agents' orders (王五 30 + 18, 赵六 12), rebates
 * from the whole team's (those plus 孙七 40, 周八 8); completed orders count as paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class EarningsTest {

    @After
    public void runPendingMessages() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EarningsGuideActivity openEarnings() {
        TestApp.loginAs("13800000001");
        EarningsGuideActivity earnings = TestApp.fromMine("我的收益", EarningsGuideActivity.class);
        // income: profit received 42 + rebates received 82 + referral bonuses 300 (王五, 赵六 100 each, 孙七, 周八 50 each)
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(earnings).contains("总收入： ¥424.00")));
        return earnings;
    }

    @Test
    public void overviewShowsIncomeByKind() {
        stubserver.StubServer server = TestApp.server();
        EarningsGuideActivity earnings = openEarnings();
        List<String> shown = TestApp.texts(earnings);
        assertTrue(shown.toString(), shown.contains("¥42.00") && shown.contains("¥18.00") && shown.contains("¥82.00") && shown.contains("¥300.00"));
        assertTrue(shown.containsAll(List.of("今日已到账", "已到账", "销售利润", "订单返利", "推荐奖金", "年终奖")));
        assertEquals(List.of("返回", "我的收益"), TestApp.titleBar(earnings));

        // 王五 (u3) orders once more (rebate 12): he pays his orders' rebates 30 + 18 + 12 and his joining bonus 100 to 张三
        TestApp.loginAs("13800000003");
        synchronized (server.state()) {
            server.state().table("agencyOrders").add(com.google.gson.JsonParser.parseString("{id:'ao9',orderType:'1',orderSn:'A20261201009',userId:'u3',"
                    + "shopId:'s1',orderAmount:'120.00',returnPrice:'12.00',differencePrice:'12.00',orderStatus:'9',payStatus:'2',goodsNumber:'1',daysAgo:0}").getAsJsonObject());
        }
        EarningsGuideActivity his = TestApp.fromMine("我的收益", EarningsGuideActivity.class);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(his).contains("总支出： ¥160.00")));
        assertTrue(TestApp.texts(his).contains("¥60.00") && TestApp.texts(his).contains("¥100.00"));
    }

    @Test
    public void salesProfitListsDirectAgentsOrders() {
        EarningsGuideActivity earnings = openEarnings();
        click(earnings.findViewById(R.id.tv_profit));
        GoodsProfitActivity profit = TestApp.next(GoodsProfitActivity.class);
        assertEquals(List.of("返回", "销售利润"), TestApp.titleBar(profit));
        TestApp.idleFor(1000); // the list refreshes itself 400 ms after the screen opens
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(profit).contains("60.00")));
        View figures = profit.getWindow().getDecorView();
        assertTrue(captioned(figures, R.id.tv_center_price, "总利润") && captioned(figures, R.id.tv_left, "上月利润")
                && captioned(figures, R.id.tv_center, "今日利润") && captioned(figures, R.id.tv_right, "本月利润"));
        assertTrue(TestApp.idleUntil(() -> row(profit.getWindow().getDecorView(), "赵六") != null));
        assertTrue(row(profit.getWindow().getDecorView(), "王五") != null);
    }

    @Test
    public void yearEndBonusShowsThisYearAndHistory() {
        EarningsGuideActivity earnings = openEarnings();
        click(earnings.findViewById(R.id.tv_year_end_bonus));
        YearEndBonusActivity bonus = TestApp.next(YearEndBonusActivity.class);
        assertEquals(List.of("返回", "年终奖"), TestApp.titleBar(bonus));
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(bonus).stream().anyMatch(t -> t.contains("1150"))));
        assertTrue(captioned(bonus.getWindow().getDecorView(), R.id.tv_center_price, "年度业绩"));
        click(bonus.findViewById(R.id.tv_top_end));
        HistoricalPerformanceActivity history = TestApp.next(HistoricalPerformanceActivity.class);
        assertEquals(List.of("返回", "历史业绩"), TestApp.titleBar(history));
        TestApp.idleFor(1000);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(history).stream().anyMatch(t -> t.contains("80.00"))));
    }

    /** The shown list of the type, a page of the screen or a tab inside one (the screen's lists share their views' ids). */
    private static View list(Activity a, Class<?> type) {
        for (androidx.fragment.app.Fragment page : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments())
            for (androidx.fragment.app.Fragment f : java.util.stream.Stream.concat(java.util.stream.Stream.of(page), page.getChildFragmentManager().getFragments().stream()).toList())
                if (type.isInstance(f) && f.isVisible()) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Picks a level in the level popup a list's button opens. */
    private static void pickLevel(View list, int button, String level) {
        TestApp.settle();
        // a list still closing its refresh header takes no new refresh
        assertTrue(TestApp.idleUntil(() -> TeamTest.refreshed(list)));
        click(list.findViewById(button));
        assertTrue(TestApp.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(TestApp.idleUntil(() -> row(popup, level) != null));
        click(row(popup, level));
    }

    /** Chooses the screen's date range: from days ago to today. */
    private static void chooseRange(Activity a, int daysAgo) {
        click(a.findViewById(R.id.tv_calendar));
        Dialog range = ShadowDialog.getLatestDialog();
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -daysAgo);
        pickDay(range, R.id.ll_start, from);
        pickDay(range, R.id.ll_end, Calendar.getInstance());
        click(range.findViewById(R.id.tv_sure));
    }

    /** A level narrows the direct list; the range chosen before narrows the indirect list shown after. */
    @Test
    public void orderRebatesShowTotalsAndDirectAgentsOrders() {
        EarningsGuideActivity earnings = openEarnings();
        click(earnings.findViewById(R.id.tv_return));
        OrderReturnActivity rebates = TestApp.next(OrderReturnActivity.class);
        assertEquals(List.of("返回", "订单返利"), TestApp.titleBar(rebates));
        // received: direct 30 + 18 + 12, indirect 40 + 8
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(rebates).contains("¥108.00")));
        assertTrue(TestApp.texts(rebates).contains("¥60.00") && TestApp.texts(rebates).contains("¥48.00"));
        View figures = rebates.getWindow().getDecorView();
        assertTrue(captioned(figures, R.id.tv_center_price, "总返利") && captioned(figures, R.id.tv_left, "直属返利")
                && captioned(figures, R.id.tv_center, "分属返利") && captioned(figures, R.id.tv_right, "支出返利"));
        // the list below is added and refreshes itself after a delay: the clock moves on while waiting
        assertTrue(shows(rebates, "赵六"));
        // a row fits the list under the screen's figures, each of its figures captioned beside it: it shows
        // whole once the list has closed its refresh header
        assertTrue(TestApp.idleUntil(() -> TeamTest.refreshed(figures)) && TestApp.rowInWindow(figures, "赵六"));
        View zhao = TestApp.row(figures, "赵六");
        for (String shown : List.of("订单金额", "¥150.00", "手续费", "返利金额", "应到账金额", "已到账", "下单时间"))
            assertTrue(shown, TestApp.wholeOnScreen(TestApp.shownText(zhao, shown)));
        // 王五 is 市级代理, 赵六 县级代理
        pickLevel(list(rebates, com.valbevik.xdy.agency.ui.earnings.fragment.ReturnListFragment.class), R.id.tv_leve, "县级代理");
        assertTrue(shows(rebates, "赵六") && TestApp.idleUntil(() -> !TestApp.texts(rebates).contains("王五")));
        // indirect: 孙七's order today, 周八's 400 days ago
        chooseRange(rebates, 0);
        click(rebates.findViewById(R.id.tv_check1));
        assertTrue(shows(rebates, "孙七"));
        assertFalse(TestApp.texts(rebates).contains("周八"));
        // 被超越返利: the stand-in has none; its list says so in the app's words
        click(rebates.findViewById(R.id.tv_check2));
        String none = rebates.getString(R.string.str_viewNull);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(rebates).containsAll(List.of("时间排序", none))));
        assertFalse(TestApp.texts(rebates).toString(), TestApp.texts(rebates).toString().contains("SmartRefreshLayout"));
    }

    /** The phone turned on the rebates received: the direct rebates list comes back with its direct agents' orders only. */
    @Test
    public void orderRebatesDirectListComesBackWhenThePhoneTurns() {
        EarningsGuideActivity earnings = openEarnings();
        click(earnings.findViewById(R.id.tv_return));
        OrderReturnActivity rebates = TestApp.next(OrderReturnActivity.class);
        assertTrue(shows(rebates, "王五", "赵六"));
        OrderReturnActivity turned = TestApp.rotate(rebates);
        View direct = list(turned, com.valbevik.xdy.agency.ui.earnings.fragment.ReturnListFragment.class);
        assertTrue(listShows(direct, "王五", "赵六"));
        assertTrue(row(direct, "孙七") == null);
    }

    @Test
    public void referralBonusesShowTotalsAndDirectReferrals() {
        EarningsGuideActivity earnings = openEarnings();
        click(earnings.findViewById(R.id.tv_recommend));
        ReferralBonusActivity bonus = TestApp.next(ReferralBonusActivity.class);
        assertEquals(List.of("返回", "推荐奖金"), TestApp.titleBar(bonus));
        // 王五 and 赵六 referred directly (100 each), 孙七 and 周八 below them (50 each)
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(bonus).stream().anyMatch(t -> t.contains("300.00"))));
        assertTrue(shows(bonus, "赵六", "王五"));
        View figures = bonus.getWindow().getDecorView();
        assertTrue(captioned(figures, R.id.tv_center_price, "总奖金") && captioned(figures, R.id.tv_left, "推荐总人数")
                && captioned(figures, R.id.tv_center, "直推人数") && captioned(figures, R.id.tv_right, "间推人数"));
        pickLevel(list(bonus, com.valbevik.xdy.agency.ui.earnings.fragment.BonusGetListFragment.class), R.id.tv_leve, "市级代理");
        assertTrue(shows(bonus, "王五") && TestApp.idleUntil(() -> !TestApp.texts(bonus).contains("赵六")));
        // indirect: 周八 joined 5 days ago, 孙七 20
        chooseRange(bonus, 10);
        click(list(bonus, com.valbevik.xdy.agency.ui.earnings.fragment.BonusGetFragment.class).findViewById(R.id.tv_check1));
        assertTrue(shows(bonus, "周八"));
        assertFalse(TestApp.texts(bonus).contains("孙七"));
    }

    /** The phone turned on the bonuses received: the direct referrals list comes back with its direct referrals only. */
    @Test
    public void referralBonusDirectListComesBackWhenThePhoneTurns() {
        EarningsGuideActivity earnings = openEarnings();
        click(earnings.findViewById(R.id.tv_recommend));
        ReferralBonusActivity bonus = TestApp.next(ReferralBonusActivity.class);
        assertTrue(shows(bonus, "赵六", "王五"));
        ReferralBonusActivity turned = TestApp.rotate(bonus);
        View direct = list(turned, com.valbevik.xdy.agency.ui.earnings.fragment.BonusGetListFragment.class);
        assertTrue(listShows(direct, "赵六", "王五"));
        assertTrue(row(direct, "孙七") == null && row(direct, "周八") == null);
    }

    @Test
    public void reportsShowTeamStockInsAndEarningsByKind() {
        TestApp.loginAs("13800000001");
        StatementActivity reports = TestApp.fromMine("我的报表", StatementActivity.class);
        // cloud-warehouse tab, completed pickups by direct agent (王五 300, 赵六 150); earnings
        // tab in the last 3 months: profit 60, rebates 100, referral awards 300
        assertTrue(shows(reports, "450.00", "王五"));
        assertTrue(shows(reports, "460.00", "推荐奖励"));
        // the phone turned: both tabs come back with the same 3 months
        StatementActivity turned = TestApp.rotate(reports);
        assertTrue(shows(turned, "450.00", "王五") && shows(turned, "460.00", "推荐奖励"));
        // switch to all stock-ins (王五's 200 not yet received counts too)
        click(turned.findViewById(R.id.ll_random));
        assertTrue(shows(turned, "650.00", "总进货"));
    }

    @Test
    public void myCommissionShowsTotalsAndReferredFriends() {
        TestApp.loginAs("13800000001");
        MyRebateActivity rebate = TestApp.fromMine("我的返佣", MyRebateActivity.class);
        // 5% of direct friends' orders (王五 500, 赵六 150, 吴九 none), 2% of the next (孙七 500, 周八 80)
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(rebate).contains("¥44.10")));
        assertTrue(TestApp.texts(rebate).contains("直推好友(3)"));
        assertEquals(List.of("返回", "我的返佣"), TestApp.titleBar(rebate));
        assertTrue(shows(rebate, "王五", "+25.00"));
    }

    /**
     * Waits for a list that refreshes itself after a delay: the clock moves on while waiting; a
     * text not on screen is looked for in the lists, scrolled.
     */
    private static boolean shows(Activity a, String... wanted) {
        return TestApp.idleUntil(() -> {
            TestApp.idleFor(100);
            List<String> shown = TestApp.texts(a);
            for (String w : wanted) if (!shown.contains(w) && row(a.getWindow().getDecorView(), w) == null) return false;
            return true;
        });
    }

    /** Waits, the clock moving on, until the list shows a row with each text. */
    private static boolean listShows(View list, String... wanted) {
        return TestApp.idleUntil(() -> {
            TestApp.idleFor(100);
            for (String w : wanted) if (row(list, w) == null) return false;
            return true;
        });
    }

    /** 王五 (u3) has two orders of his own: 300 today (completed) and 200 two days ago. */
    private static OrderReturnActivity openRebatesPaidOut(String phone) {
        TestApp.loginAs(phone);
        EarningsGuideActivity earnings = TestApp.fromMine("我的收益", EarningsGuideActivity.class);
        click(earnings.findViewById(R.id.tv_return));
        OrderReturnActivity rebates = TestApp.next(OrderReturnActivity.class);
        ((TabLayout) rebates.findViewById(R.id.tab)).getTabAt(1).select();
        return rebates;
    }

    @Test
    public void rebatesPaidOutListMyOrdersAndWhoGotTheRebate() {
        OrderReturnActivity rebates = openRebatesPaidOut("13800000003");
        // his referrer 张三 got each order's rebate (30 and 18)
        assertTrue(TestApp.texts(rebates).toString(), shows(rebates, "¥300.00", "¥200.00", "支出奖金： ¥30.00", "支出奖金： ¥18.00"));
        assertTrue(TestApp.texts(rebates).contains("张三"));
        // the orders are his own, and he is 市级代理
        pickLevel(list(rebates, com.valbevik.xdy.agency.ui.earnings.fragment.SpendingRebateFragment.class), R.id.tv_screen_1, "县级代理");
        assertTrue(TestApp.idleUntil(() -> {
            TestApp.idleFor(100);
            return !TestApp.texts(rebates).contains("¥300.00");
        }));
    }

    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) return (DatePicker) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Picks a day in the range dialog's start or end picker. */
    private static void pickDay(Dialog range, int which, Calendar day) {
        click(range.findViewById(which));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker wheel = datePicker(picker.getWindow().getDecorView());
        wheel.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void chosenDateRangeNarrowsThePaidOutList() {
        OrderReturnActivity rebates = openRebatesPaidOut("13800000003");
        assertTrue(shows(rebates, "¥300.00", "¥200.00"));
        click(rebates.findViewById(R.id.tv_calendar));
        Dialog range = ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // an end before the start is refused and the dialog stays open
        pickDay(range, R.id.ll_start, today);
        pickDay(range, R.id.ll_end, yesterday);
        click(range.findViewById(R.id.tv_sure));
        assertEquals("结束时间不能小于开始时间", TestApp.toast());
        assertTrue(range.isShowing());
        // today only: the order of two days ago goes
        pickDay(range, R.id.ll_end, today);
        click(range.findViewById(R.id.tv_sure));
        String day = new SimpleDateFormat("yyyy-MM-dd").format(today.getTime());
        assertEquals(day + " 至 " + day, ((TextView) rebates.findViewById(R.id.tv_calendar)).getText().toString());
        assertTrue(TestApp.idleUntil(() -> shows(rebates, "¥300.00") && row(rebates.getWindow().getDecorView(), "¥200.00") == null));
    }

    @Test
    public void referralBonusesPaidOutListWhoGotMyJoiningBonus() {
        // 孙七 (县级代理) joined under 王五 (100) who is under 张三 (50)
        TestApp.loginAs("13800000005");
        EarningsGuideActivity earnings = TestApp.fromMine("我的收益", EarningsGuideActivity.class);
        click(earnings.findViewById(R.id.tv_recommend));
        ReferralBonusActivity bonus = TestApp.next(ReferralBonusActivity.class);
        ((TabLayout) bonus.findViewById(R.id.tab)).getTabAt(1).select();
        assertTrue(TestApp.texts(bonus).toString(), shows(bonus, "150.00", "推荐奖金： ¥100.00", "推荐奖金： ¥50.00", "王五", "张三", "县级代理"));
        // he joined as 县级代理
        pickLevel(list(bonus, com.valbevik.xdy.agency.ui.earnings.fragment.BonusDisburseFragment.class), R.id.tv_leve, "市级代理");
        assertTrue(TestApp.idleUntil(() -> {
            TestApp.idleFor(100);
            return !TestApp.texts(bonus).contains("推荐奖金： ¥100.00");
        }));
    }

    @Test
    public void referredFriendShowsHisFriendsOrdersAndAnOrdersDetail() {
        TestApp.loginAs("13800000001");
        MyRebateActivity rebate = TestApp.fromMine("我的返佣", MyRebateActivity.class);
        assertTrue(shows(rebate, "王五"));
        click(row(rebate.getWindow().getDecorView(), "王五"));
        RebateFriendActivity friend = TestApp.next(RebateFriendActivity.class);
        assertEquals(List.of("返回", "好友详情"), TestApp.titleBar(friend));
        // 王五: orders 300 + 200 (one not completed), 5% of them for me, 孙七 referred by him
        assertTrue(TestApp.texts(friend).toString(), shows(friend, "王五", "2笔", "+¥500.00", "1笔", "+¥25.00", "累计直推好友1人", "孙七"));
        click(friend.findViewById(R.id.ll_finished));
        RebateOrderActivity orders = TestApp.next(RebateOrderActivity.class);
        assertEquals(List.of("返回", "好友订单"), TestApp.titleBar(orders));
        ListView list = orders.findViewById(R.id.store_group);
        assertTrue(TestApp.idleUntil(() -> list.getChildCount() == 1));
        assertTrue(TestApp.texts(orders).toString(), TestApp.texts(orders).stream().anyMatch(t -> t.contains("15.00")));
        click(((ViewGroup) list.getChildAt(0).findViewById(R.id.store_goods)).getChildAt(0));
        RebateOrderDetailActivity detail = TestApp.next(RebateOrderDetailActivity.class);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(detail).contains("A20261201001")));
        assertTrue(TestApp.texts(detail).toString(), TestApp.texts(detail).contains("¥300.00") && TestApp.texts(detail).contains("¥15.00"));

        // a tap on the shop's name offers to call the shop
        click(detail.findViewById(R.id.store_name));
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue("no call dialog shows", call instanceof com.valbevik.xdy.agency.dialog.FxDialog && call.isShowing());
        assertEquals("4000000001", ((TextView) call.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void sharingTheAppLinkWithoutWeChatSaysSo() {
        // a plain member's commission page: no friends referred yet
        TestApp.loginAs("13800000002");
        MyRebateActivity rebate = TestApp.fromMine("我的返佣", MyRebateActivity.class);
        assertTrue(shows(rebate, "直推好友(0)", "¥0.00"));
        click(rebate.findViewById(R.id.tv_share));
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.tv_wx));
        assertFalse(share.isShowing());
        assertEquals("您还没有安装微信", TestApp.toast());

        // the 我的 tab's 分享好友 entry opens the same share
        TestApp.tapMine("分享好友");
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != share && again.isShowing());
        org.robolectric.shadows.ShadowToast.reset();
        click(again.findViewById(R.id.tv_pyq));
        assertFalse(again.isShowing());
        assertEquals("您还没有安装微信", TestApp.toast());
    }

    @Test
    public void reportItemsOpenTheirOrdersByDay() {
        TestApp.loginAs("13800000001");
        StatementActivity reports = TestApp.fromMine("我的报表", StatementActivity.class);
        assertTrue(TestApp.idleUntil(() -> row(reports.getWindow().getDecorView(), "王五") != null));
        assertEquals(List.of("返回", "数据报表"), TestApp.titleBar(reports));
        // 王五's completed pickup: order A20261201001, 2 pieces for 300
        click(row(reports.getWindow().getDecorView(), "王五"));
        StatementDetailsActivity stock = TestApp.next(StatementDetailsActivity.class);
        assertEquals(List.of("返回", "王五"), TestApp.titleBar(stock));
        assertTrue(TestApp.texts(stock).toString(), shows(stock, "订单 A20261201001", "x2", "¥150.00"));
        // referral awards: 王五 and 赵六 100 each, 孙七 and 周八 50 each
        assertTrue(TestApp.idleUntil(() -> row(reports.getWindow().getDecorView(), "推荐奖励") != null));
        click(row(reports.getWindow().getDecorView(), "推荐奖励"));
        StatementDetailsActivity awards = TestApp.next(StatementDetailsActivity.class);
        assertTrue(TestApp.texts(awards).toString(), shows(awards, "王五", "赵六", "孙七", "周八", "¥50.00"));
    }

    @Test
    public void reportExpenditureOpensTheRebatesMyOrdersPaid() {
        // 王五's own orders paid 30 today and 18 two days ago
        TestApp.loginAs("13800000003");
        StatementActivity reports = TestApp.fromMine("我的报表", StatementActivity.class);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(reports).contains("总收益")));
        View earnings = reports.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BenefitStatementFragment).findFirst().get().getView();
        // the earnings reply first, or it lands after the switch and shows earnings again
        assertTrue(TestApp.idleUntil(() -> row(earnings, "推荐奖励") != null));
        click(earnings.findViewById(R.id.ll_random));
        assertTrue(TestApp.idleUntil(() -> row(earnings, "支出返利") != null && TestApp.texts(reports).contains("48.00")));
        click(row(earnings, "支出返利"));
        StatementDetailsActivity paid = TestApp.next(StatementDetailsActivity.class);
        assertTrue(TestApp.texts(paid).toString(), shows(paid, "王五", "¥30.00", "¥18.00"));
    }
}
