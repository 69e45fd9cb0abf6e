package com.valbevik.xdy.agency;

import static com.valbevik.xdy.agency.ContentTest.clickText;
import static com.valbevik.xdy.agency.ContentTest.find;
import static com.valbevik.xdy.agency.ContentTest.rowWith;
import static com.valbevik.xdy.agency.ContentTest.tap;
import static com.valbevik.xdy.agency.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valbevik.xdy.agency.ui.inspection.InspectionContrastDetailsActivity;
import com.valbevik.xdy.agency.ui.inspection.InspectionDataFillActivity;
import com.valbevik.xdy.agency.ui.inspection.InspectionDetailsActivity;
import com.valbevik.xdy.agency.ui.inspection.InspectionFriendListActivity;
import com.valbevik.xdy.agency.ui.inspection.InspectionFriendStatementListActivity;
import com.valbevik.xdy.agency.ui.inspection.InspectionHomeActivity;
import com.valbevik.xdy.agency.ui.inspection.InspectionMyListActivity;
import com.valbevik.xdy.agency.ui.inspection.SelectSymptomsActivity;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;
import com.valbevik.xdy.agency.ui.setting.OpinionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubState;

/** The health self-check against the stand-in server, which derives reports from its seed rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class InspectionTest {
    private StubState state;

    @Before
    public void setUp() {
        state = TestApp.server().state();
        TestApp.loginAs("13800000001");
    }

    @Test
    public void aCheckPicksSymptomsFillsDataAndShowsTheDerivedReport() {
        View home = openHome();
        // the latest seed record zr2 {头痛, 乏力} after zr1 {头痛, 胃胀}
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(home).contains("血糖：5.4")));
        assertEquals("1", text(home, R.id.tv_addSymptomNum));
        assertEquals("1", text(home, R.id.tv_lessSymptomNum));

        tap(home.findViewById(R.id.tv_detection));
        View pick = TestApp.next(SelectSymptomsActivity.class).getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(pick).contains("腹部")));
        clickText(pick, "失眠");
        clickText(pick, "胃胀");
        clickText(pick, "提交选项");

        InspectionDataFillActivity fill = TestApp.next(InspectionDataFillActivity.class);
        // filled in from the latest record
        assertEquals(List.of("返回", "完善资料"), TestApp.titleBar(fill));
        assertTrue(TestApp.idleUntil(() -> "张三".equals(text(fill.getWindow().getDecorView(), R.id.et_name))));
        ((EditText) fill.findViewById(R.id.et_weight)).setText("95");
        tap(fill.findViewById(R.id.tv_submit));

        assertTrue(TestApp.idleUntil(() -> state.table("inspectionRecords").size() == 4));
        JsonObject rec = state.table("inspectionRecords").get(3);
        assertEquals("[\"s3\",\"s4\"]", rec.get("symptomIds").toString());
        assertEquals("95", rec.get("weight").getAsString());

        InspectionDetailsActivity details = TestApp.next(InspectionDetailsActivity.class);
        assertEquals(List.of("返回", "自检报告"), TestApp.titleBar(details));
        View report = details.getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(report).contains("2/7")));
        List<String> texts = TestApp.visibleTexts(report);
        assertTrue(texts.contains("失眠") && texts.contains("胃胀") && texts.contains("头痛") && texts.contains("乏力"));
        // 失眠 → 心脑调理, 胃胀 → 肠胃调理: their goods; nothing for 体能调理
        assertNotNull(rowWith(report, "纸皮核桃 500g"));
        assertNotNull(rowWith(report, "东北大米 10kg"));
        assertNull(rowWith(report, "原味瓜子 250g"));
        assertTrue(texts.contains("95kg"));
    }

    @Test
    public void aCheckNeedsSymptomsAndTheRequiredData() {
        View home = openHome();
        tap(home.findViewById(R.id.tv_detection));
        SelectSymptomsActivity select = TestApp.next(SelectSymptomsActivity.class);
        View pick = select.getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(pick).contains("腹部")));
        clickText(pick, "提交选项");
        assertEquals("至少选择一项", toast());

        clickText(pick, "头晕");
        clickText(pick, "提交选项");
        InspectionDataFillActivity fill = TestApp.next(InspectionDataFillActivity.class);
        assertTrue(TestApp.idleUntil(() -> "张三".equals(text(fill.getWindow().getDecorView(), R.id.et_name))));
        ((EditText) fill.findViewById(R.id.et_name)).setText("");
        tap(fill.findViewById(R.id.tv_submit));
        assertEquals("请输入姓名", toast());
        TestApp.idleFor(500);
        assertEquals(3, state.table("inspectionRecords").size());
    }

    @Test
    public void myReportsOpenAndTwoAreCompared() {
        View home = TestApp.fromMine("自检表", InspectionHomeActivity.class).getWindow().getDecorView();
        assertEquals(List.of("返回", "自检表", "免责声明"), TestApp.visibleTexts(home.findViewById(R.id.mTitleBar)));
        tap(home.findViewById(R.id.tv_my_inspection));
        InspectionMyListActivity mine = TestApp.next(InspectionMyListActivity.class);
        View list = mine.getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> mine.list.size() == 2));

        clickText(list, "自检表对比");
        RecyclerView rows = mine.recycler;
        tap(rows.getChildAt(0));
        tap(rows.getChildAt(1));
        clickText(list, "对比");
        InspectionContrastDetailsActivity contrast = TestApp.next(InspectionContrastDetailsActivity.class);
        assertEquals(List.of("返回", "自检表对比"), TestApp.titleBar(contrast));
        View both = contrast.getWindow().getDecorView();
        // newest zr2 {头痛, 乏力} against zr1 {头痛, 胃胀}: 乏力 new, 头痛 kept, 胃胀 relieved
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(both).contains("乏力")));
        assertTrue(TestApp.visibleTexts(both).containsAll(List.of("头痛", "胃胀", "心脑调理", "超重")));
        assertEquals("张三", text(both, R.id.tv_name_right));
        assertTrue(text(both, R.id.tv_message_right), text(both, R.id.tv_message_right).contains("身高：175cm\n"));
    }

    @Test
    public void friendsReportsAreListedAndOpened() {
        View home = openHome();
        tap(home.findViewById(R.id.tv_friend_inspection));
        InspectionFriendListActivity friends = TestApp.next(InspectionFriendListActivity.class);
        View fl = friends.getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> rowWith(fl, "李四") != null));

        tap(rowWith(fl, "李四"));
        InspectionFriendStatementListActivity records = TestApp.next(InspectionFriendStatementListActivity.class);
        assertTrue(TestApp.idleUntil(() -> records.list.size() == 1));
        tap(records.recycler.getChildAt(0).findViewById(R.id.tv_look));
        View report = TestApp.next(InspectionDetailsActivity.class).getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(report).contains("李四")));
        assertTrue(TestApp.visibleTexts(report).containsAll(List.of("3/7", "失眠", "便秘", "怕冷")));
    }

    @Test
    public void feedbackOnASymptomIsPostedAndTheReportShared() {
        View home = openHome();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(home).contains("血糖：5.4")));
        tap(home.findViewById(R.id.ll_check));
        InspectionDetailsActivity details = TestApp.next(InspectionDetailsActivity.class);
        View report = details.getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> find(report, "乏力") != null));

        tap(find(report, "乏力"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_replenish));
        ShadowActivity.IntentForResult asked = shadowOf(details).getNextStartedActivityForResult();
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class, asked.intent).setup().get();
        ((EditText) opinion.findViewById(R.id.et_opinion)).setText("最近睡眠不足导致乏力");
        tap(opinion.findViewById(R.id.widget_right_text));
        assertEquals(Activity.RESULT_OK, shadowOf(opinion).getResultCode());
        shadowOf(details).receiveResult(asked.intent, shadowOf(opinion).getResultCode(), shadowOf(opinion).getResultIntent());

        assertTrue(TestApp.idleUntil(() -> !state.table("symptomSuggests").isEmpty()));
        JsonObject s = state.table("symptomSuggests").get(0);
        assertEquals("s6", s.get("symptomId").getAsString());
        assertEquals("最近睡眠不足导致乏力", s.get("content").getAsString());
        assertTrue(TestApp.idleUntil(() -> "病症反馈已提交".equals(toast())));

        // the mini-program card goes to the WeChat SDK; with no WeChat app nothing is sent
        tap(details.findViewById(R.id.widget_right_image));
        assertFalse(details.isFinishing());
    }

    /** A plain member's 自检表, from the 我的 tab: their latest check (seed zr3 {失眠, 便秘, 怕冷}), all new. */
    @Test
    public void aMemberSeesTheirLatestCheck() {
        TestApp.loginAs("13800000002");
        View home = TestApp.fromMine("自检表", InspectionHomeActivity.class).getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> "3".equals(text(home, R.id.tv_addSymptomNum))));
        assertEquals("0", text(home, R.id.tv_lessSymptomNum));
    }

    /** The home tab's 自检表 entry. */
    private static View openHome() {
        MainClientActivity main = Robolectric.buildActivity(MainClientActivity.class).setup().get();
        clickText(main.getWindow().getDecorView(), "自检表");
        return TestApp.next(InspectionHomeActivity.class).getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
