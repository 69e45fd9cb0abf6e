package com.valbevik.xdy.agency;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valbevik.xdy.agency.ui.TradingOrderDetailActivity;
import com.valbevik.xdy.agency.ui.TradingRecordActivity;
import com.valbevik.xdy.agency.ui.team.TeamManageActivity;
import com.valbevik.xdy.agency.ui.team.TeamMemberActivity;
import com.valbevik.xdy.agency.ui.team.TeamMemberListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Issue 11: the agency user's team (seed: u1 has direct agents 王五, 赵六; 孙七 and 周八 below them). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TeamTest {

    private static List<String> texts(android.app.Activity a) {
        return TestApp.visibleTexts(a.getWindow().getDecorView());
    }

    /** The row of a list (a RecyclerView's child) that shows the text. */
    static View row(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++)
                if (TestApp.visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static TeamManageActivity openTeam() {
        TestApp.loginAs("13800000001");
        TeamManageActivity team = Robolectric.buildActivity(TeamManageActivity.class).setup().get();
        assertTrue(TestApp.idleUntil(() -> row(team.getWindow().getDecorView(), "王五") != null));
        return team;
    }

    @Test
    public void teamPerformanceListsMembersAndSearchFiltersThem() {
        TeamManageActivity team = openTeam();
        // today's team achievement: 王五's 300 + 孙七's 500, both ordered today
        assertTrue(TestApp.idleUntil(() -> texts(team).contains("800.00") && texts(team).contains("王五")));
        assertTrue(texts(team).contains("直属队员(2)"));
        assertTrue(texts(team).contains("赵六"));

        ((EditText) team.findViewById(R.id.input)).setText("赵");
        team.findViewById(R.id.tv_seek).performClick();
        assertTrue(TestApp.idleUntil(() -> !texts(team).contains("王五")));
        assertTrue(texts(team).contains("赵六"));

        team.findViewById(R.id.tv_help_right).performClick();
        assertTrue(TestApp.idleUntil(() -> texts(team).contains("分属队员(2)")));
    }

    @Test
    public void memberProfileShowsTheirFiguresAndTheirOwnTeam() {
        TeamManageActivity team = openTeam();
        row(team.getWindow().getDecorView(), "王五").performClick();
        TeamMemberActivity member = TestApp.next(TeamMemberActivity.class);
        // 王五: two orders (300 + 200), rebates 30 + 18, one agent (孙七) below
        assertTrue(TestApp.idleUntil(() -> texts(member).contains("团队成员(1)")));
        assertTrue(texts(member).contains("联系方式：13800000003"));
        assertTrue(texts(member).contains("代理资料"));

        member.findViewById(R.id.tv_member).performClick();
        TeamMemberListActivity list = TestApp.next(TeamMemberListActivity.class);
        assertTrue(TestApp.idleUntil(() -> row(list.getWindow().getDecorView(), "孙七") != null));
    }

    @Test
    public void tradingRecordsListTheMembersOrdersAndOpenOne() {
        TeamManageActivity team = openTeam();
        row(team.getWindow().getDecorView(), "王五").performClick();
        TeamMemberActivity member = TestApp.next(TeamMemberActivity.class);
        member.findViewById(R.id.tv_record).performClick();
        TradingRecordActivity records = TestApp.next(TradingRecordActivity.class);
        TestApp.idleFor(1000); // the list refreshes itself 400 ms after the screen opens
        // 王五's two orders: 300 paid in full, and 200 plus a 20 deposit
        assertTrue(TestApp.idleUntil(() -> row(records.getWindow().getDecorView(), "订单金额:¥220.0") != null));
        assertTrue(row(records.getWindow().getDecorView(), "已完成(已付款)") != null);

        row(records.getWindow().getDecorView(), "订单金额:¥220.0").performClick();
        TradingOrderDetailActivity detail = TestApp.next(TradingOrderDetailActivity.class);
        assertTrue(TestApp.idleUntil(() -> texts(detail).contains("A20261201002")));
    }
}
