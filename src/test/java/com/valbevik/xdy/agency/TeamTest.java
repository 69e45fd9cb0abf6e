package com.valbevik.xdy.agency;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.valbevik.xdy.agency.ui.team.TeamManageActivity;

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

    @Test
    public void teamPerformanceListsMembersAndSearchFiltersThem() {
        TestApp.loginAs("13800000001");
        TeamManageActivity team = Robolectric.buildActivity(TeamManageActivity.class).setup().get();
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
}
