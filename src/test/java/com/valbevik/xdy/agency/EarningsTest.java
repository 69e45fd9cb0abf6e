package com.valbevik.xdy.agency;

import static com.valbevik.xdy.agency.TeamTest.click;
import static com.valbevik.xdy.agency.TeamTest.row;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.valbevik.xdy.agency.ui.earnings.EarningsGuideActivity;
import com.valbevik.xdy.agency.ui.earnings.GoodsProfitActivity;
import com.valbevik.xdy.agency.ui.earnings.HistoricalPerformanceActivity;
import com.valbevik.xdy.agency.ui.earnings.OrderReturnActivity;
import com.valbevik.xdy.agency.ui.earnings.ReferralBonusActivity;
import com.valbevik.xdy.agency.ui.earnings.YearEndBonusActivity;
import com.valbevik.xdy.agency.ui.rebate.MyRebateActivity;
import com.valbevik.xdy.agency.ui.statement.StatementActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Issue 12: u1's earnings, computed by the stand-in server from its team's orders (seed
 * team.json): price-difference profit from direct agents' orders (王五 30 + 18, 赵六 12), rebates
 * from the whole team's (those plus 孙七 40, 周八 8); completed orders count as paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class EarningsTest {

    private static List<String> texts(Activity a) {
        return TestApp.visibleTexts(a.getWindow().getDecorView());
    }

    @After
    public void runPendingMessages() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EarningsGuideActivity openEarnings() {
        TestApp.loginAs("13800000001");
        EarningsGuideActivity earnings = Robolectric.buildActivity(EarningsGuideActivity.class).setup().get();
        // income: profit received 42 + rebates received 82
        assertTrue(TestApp.idleUntil(() -> texts(earnings).contains("总收入： ¥124.00")));
        return earnings;
    }

    @Test
    public void overviewShowsIncomeByKind() {
        EarningsGuideActivity earnings = openEarnings();
        List<String> shown = texts(earnings);
        assertTrue(shown.toString(), shown.contains("¥42.00") && shown.contains("¥18.00") && shown.contains("¥82.00"));
    }

    @Test
    public void salesProfitListsDirectAgentsOrders() {
        EarningsGuideActivity earnings = openEarnings();
        click(earnings.findViewById(R.id.tv_profit));
        GoodsProfitActivity profit = TestApp.next(GoodsProfitActivity.class);
        TestApp.idleFor(1000); // the list refreshes itself 400 ms after the screen opens
        assertTrue(TestApp.idleUntil(() -> texts(profit).contains("60.00")));
        assertTrue(TestApp.idleUntil(() -> row(profit.getWindow().getDecorView(), "赵六") != null));
        assertTrue(row(profit.getWindow().getDecorView(), "王五") != null);
    }

    @Test
    public void yearEndBonusShowsThisYearAndHistory() {
        EarningsGuideActivity earnings = openEarnings();
        click(earnings.findViewById(R.id.tv_year_end_bonus));
        YearEndBonusActivity bonus = TestApp.next(YearEndBonusActivity.class);
        assertTrue(TestApp.idleUntil(() -> texts(bonus).stream().anyMatch(t -> t.contains("1150"))));
        click(bonus.findViewById(R.id.tv_top_end));
        HistoricalPerformanceActivity history = TestApp.next(HistoricalPerformanceActivity.class);
        TestApp.idleFor(1000);
        assertTrue(TestApp.idleUntil(() -> texts(history).stream().anyMatch(t -> t.contains("80.00"))));
    }

    @Test
    public void orderRebatesShowTotalsAndDirectAgentsOrders() {
        EarningsGuideActivity earnings = openEarnings();
        click(earnings.findViewById(R.id.tv_return));
        OrderReturnActivity rebates = TestApp.next(OrderReturnActivity.class);
        // received: direct 30 + 18 + 12, indirect 40 + 8
        assertTrue(TestApp.idleUntil(() -> texts(rebates).contains("¥108.00")));
        assertTrue(texts(rebates).contains("¥60.00") && texts(rebates).contains("¥48.00"));
        // the list below is added and refreshes itself after a delay: the clock moves on while waiting
        assertTrue(TestApp.idleUntil(() -> {
            TestApp.idleFor(100);
            return texts(rebates).contains("赵六");
        }));
    }

    @Test
    public void referralBonusesShowTotalsAndDirectReferrals() {
        EarningsGuideActivity earnings = openEarnings();
        click(earnings.findViewById(R.id.tv_recommend));
        ReferralBonusActivity bonus = TestApp.next(ReferralBonusActivity.class);
        // 王五 and 赵六 referred directly (100 each), 孙七 and 周八 below them (50 each)
        assertTrue(TestApp.idleUntil(() -> texts(bonus).stream().anyMatch(t -> t.contains("300.00"))));
        assertTrue(TestApp.idleUntil(() -> {
            TestApp.idleFor(100);
            return texts(bonus).contains("赵六") && texts(bonus).contains("王五");
        }));
    }

    @Test
    public void reportsShowTeamStockInsAndEarningsByKind() {
        TestApp.loginAs("13800000001");
        StatementActivity reports = Robolectric.buildActivity(StatementActivity.class).setup().get();
        // cloud-warehouse tab, completed pickups by direct agent (王五 300, 赵六 150); earnings
        // tab in the last 3 months: profit 60, rebates 100, referral awards 300
        assertTrue(TestApp.idleUntil(() -> texts(reports).contains("450.00") && texts(reports).contains("王五")));
        assertTrue(TestApp.idleUntil(() -> texts(reports).contains("460.00") && texts(reports).contains("推荐奖励")));
        // switch to all stock-ins (王五's 200 not yet received counts too)
        click(reports.findViewById(R.id.ll_random));
        assertTrue(TestApp.idleUntil(() -> texts(reports).contains("650.00") && texts(reports).contains("总进货")));
    }

    @Test
    public void myCommissionShowsTotalsAndReferredFriends() {
        TestApp.loginAs("13800000001");
        MyRebateActivity rebate = Robolectric.buildActivity(MyRebateActivity.class).setup().get();
        // 5% of direct friends' orders (王五 500, 赵六 150, 吴九 none), 2% of the next (孙七 500, 周八 80)
        assertTrue(TestApp.idleUntil(() -> texts(rebate).contains("¥44.10")));
        assertTrue(texts(rebate).contains("直推好友(3)"));
        assertTrue(TestApp.idleUntil(() -> {
            TestApp.idleFor(100);
            return texts(rebate).contains("王五") && texts(rebate).contains("+25.00");
        }));
    }
}
