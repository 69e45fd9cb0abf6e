package com.valbevik.xdy.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valbevik.xdy.agency.ui.XDYApplication;
import com.valbevik.xdy.agency.ui.course.CourseClassifyListActivity;
import com.valbevik.xdy.agency.ui.course.CourseDetailsActivity;
import com.valbevik.xdy.agency.ui.course.CourseTabActivity;
import com.valbevik.xdy.agency.ui.integral.IntegralMainActivity;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;
import com.valbevik.xdy.agency.ui.matter.MatterListActivity;
import com.valbevik.xdy.agency.ui.setting.HelpActivity;
import com.valbevik.xdy.agency.ui.setting.OpinionActivity;
import com.valbevik.xdy.agency.ui.web.RichTextWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import stubserver.StubState;

/** Materials, courses, FAQ and feedback, points; against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ContentTest {
    private StubState state;

    // ------------------------------------------------------------------ materials

    @Test
    public void materialsTabBrowsesCollectsAndCountsAnArticleShare() {
        View root = openMaterials();
        // first-level "商品素材" → tab "零食" → third level "坚果": md1..md3
        assertTrue(TestApp.idleUntil(() -> rowWith(root, "每天一小把坚果。") != null));
        assertTrue(TestApp.visibleTexts(root).contains("零食"));
        assertTrue(TestApp.visibleTexts(rowWith(root, "新季纸皮核桃到货，个大饱满。")).stream().anyMatch(s -> s.startsWith("2024-05-02")));

        tap(rowWith(root, "新季纸皮核桃到货，个大饱满。").findViewById(R.id.tv_collect));
        assertTrue(TestApp.idleUntil(() -> !state.where("mediaCollects", "mediaId", "md1").isEmpty()));

        // an article share counts at once and then goes to WeChat, which is not installed here
        tap(rowWith(root, "每天一小把坚果。").findViewById(R.id.tv_share));
        assertTrue(TestApp.idleUntil(() -> "26次分享".equals(((TextView) rowWith(root, "每天一小把坚果。").findViewById(R.id.tv_share)).getText().toString())));
        assertEquals("26", state.find("media", "id", "md2").get("shareNum").getAsString());
        assertEquals("您还没有安装微信", TestApp.toast());
        assertEquals("今日已完成", task("收藏").getText().toString());
    }

    @Test
    public void materialPicturesDownloadIntoTheAppFolder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        View root = openMaterials();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(root).contains("粮油")));
        clickText(root, "粮油");
        assertTrue(TestApp.idleUntil(() -> rowWith(root, "压榨菜籽油，清香不腻。") != null));

        tap(rowWith(root, "压榨菜籽油，清香不腻。").findViewById(R.id.tv_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two));
        File big = new File(XDYApplication.dirPath, "md6_big.png");
        File big2 = new File(XDYApplication.dirPath, "md6b_big.png");
        assertTrue(TestApp.idleUntil(() -> big.length() > 0 && big2.length() > 0
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_share) != null));
        // the share dialog opens WeChat; the share is counted
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share));
        assertTrue(TestApp.idleUntil(() -> "2".equals(state.find("media", "id", "md6").get("shareNum").getAsString())));
    }

    @Test
    public void materialVideoDownloadsIntoTheAppFolder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        View root = openMaterials();
        assertTrue(TestApp.idleUntil(() -> rowWith(root, "开箱实拍。") != null));
        tap(rowWith(root, "开箱实拍。").findViewById(R.id.tv_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two));
        File video = new File(XDYApplication.dirPath, "md3.mp4");
        assertTrue(TestApp.idleUntil(() -> video.length() == 4096));
    }

    @Test
    public void materialSearchFindsByKeyword() {
        MatterListActivity search = searchWalnuts(openMaterials());
        View sroot = search.getWindow().getDecorView();
        // title or text holds the key: md1 and md3 from 坚果, not md2
        assertNotNull(rowWith(sroot, "新季纸皮核桃到货，个大饱满。"));
        assertEquals(2, search.list.size());
    }

    @Test
    public void leavingTheSearchStopsItsVideoDownload() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the video's host takes each download's connection and sends nothing, so the download runs on
        try (ServerSocket host = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            host.setSoTimeout(10_000);
            View root = openMaterials();
            state.find("media", "id", "md3").getAsJsonArray("attachList").get(0).getAsJsonObject()
                    .addProperty("fileUrl", "http://127.0.0.1:" + host.getLocalPort() + "/md3.mp4");
            MatterListActivity search = searchWalnuts(root);
            View sroot = search.getWindow().getDecorView();

            // Back on the progress dialog, then the download again: the first one stops
            tap(rowWith(sroot, "开箱实拍。").findViewById(R.id.tv_share));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two));
            Socket first = host.accept();
            ShadowDialog.getLatestDialog().onBackPressed();
            tap(rowWith(sroot, "开箱实拍。").findViewById(R.id.tv_share));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two));
            Socket second = host.accept();
            assertTrue(dropped(first));

            // Back on the dialog and on the screen: the search is gone, and its download with it
            ShadowDialog.getLatestDialog().onBackPressed();
            search.onBackPressed();
            org.robolectric.android.controller.ActivityController<?> c = org.robolectric.util.ReflectionHelpers.getField(shadowOf(search), "controller");
            c.pause().stop().destroy();
            assertTrue(dropped(second));
        }
    }

    /** The material search opened from the 素材馆 tab, 核桃 searched, its video row shown. */
    private static MatterListActivity searchWalnuts(View root) {
        clickText(root, "搜索素材");
        MatterListActivity search = TestApp.next(MatterListActivity.class);
        search.etSeek.setText("核桃");
        search.etSeek.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestApp.idleUntil(() -> rowWith(search.getWindow().getDecorView(), "开箱实拍。") != null));
        return search;
    }

    /** True when the app closes this connection within 3 s. */
    private static boolean dropped(Socket s) throws IOException {
        try (Socket in = s) {
            in.setSoTimeout(3000);
            while (in.getInputStream().read() != -1) ;
            return true;
        } catch (SocketTimeoutException e) {
            return false;
        } catch (SocketException e) {
            return true;
        }
    }

    // ------------------------------------------------------------------ courses

    @Test
    public void coursesByCategoryOpenOneWithItsRecommendations() {
        login();
        MainClientActivity main = Robolectric.buildActivity(MainClientActivity.class).setup().get();
        clickText(main.getWindow().getDecorView(), "贤人学院");
        CourseClassifyListActivity classify = TestApp.next(CourseClassifyListActivity.class);
        View croot = classify.getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> rowWith(croot, "进阶课程") != null));

        tap(rowWith(croot, "新人必修"));
        CourseTabActivity tabs = TestApp.next(CourseTabActivity.class);
        assertTrue(TestApp.idleUntil(() -> rowWith(tabs.getWindow().getDecorView(), "坚果的挑选与储存") != null));
        // the phone turned: the tabs come back with this first level's courses only
        View troot = TestApp.rotate(tabs).getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> TeamTest.refreshed(troot) && rowWith(troot, "坚果的挑选与储存") != null));
        assertTrue(TestApp.visibleTexts(troot).containsAll(Arrays.asList("产品知识", "销售技巧")));
        assertNull(rowWith(troot, "带好你的代理团队"));
        // the other first level has its own second level and course
        tap(rowWith(croot, "进阶课程"));
        View aroot = TestApp.next(CourseTabActivity.class).getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> rowWith(aroot, "带好你的代理团队") != null));
        assertTrue(TestApp.visibleTexts(aroot).contains("团队管理"));

        tap(rowWith(troot, "坚果的挑选与储存"));
        CourseDetailsActivity details = TestApp.next(CourseDetailsActivity.class);
        assertEquals(java.util.List.of("返回", "课程详情", "分享"), TestApp.titleBar(details));
        View droot = details.getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(droot).contains("王老师")));
        assertEquals("1025", state.find("courses", "id", "k1").get("clickNum").getAsString());
        // 课程详情 shows the course's content under its intro
        java.util.List<String> content = Arrays.asList("王老师", "挑选坚果：看色泽，掂分量，闻气味。", "储存：密封、避光，放在阴凉干燥处。", "推荐课程");
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(droot).containsAll(content)));
        // the phone turned: the details come back with the course and its content, and its recommendations
        View turned = TestApp.rotate(details).getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(turned).containsAll(content)));
        clickText(turned, "推荐课程");
        assertTrue(TestApp.idleUntil(() -> TeamTest.refreshed(turned) && rowWith(turned, "社群销售入门") != null));
        assertNull(rowWith(turned, "坚果的挑选与储存"));
    }

    // ------------------------------------------------------------------ FAQ and feedback

    @Test
    public void helpListsQuestionsByTabAndOpensOne() {
        login();
        HelpActivity help = TestApp.fromMine("常见问题", HelpActivity.class);
        View root = help.getWindow().getDecorView();
        assertEquals(java.util.List.of("返回", "常见问题"), TestApp.titleBar(help));
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(root).contains("如何成为代理？")));
        tap(root.findViewById(R.id.tv_help_right));
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(root).contains("订单多久发货？")));
        assertFalse(TestApp.visibleTexts(root).contains("如何成为代理？"));

        tap(rowWith(root, "订单多久发货？"));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RichTextWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("<p>付款后 48 小时内发货。</p>", web.getStringExtra("_url"));
    }

    @Test
    public void feedbackIsPostedFromHelpAndAnEmptyOneIsRefused() {
        login();
        // 我的 → 意见反馈: an empty one is refused
        OpinionActivity empty = TestApp.fromMine("意见反馈", OpinionActivity.class);
        assertEquals(java.util.List.of("返回", "意见反馈", "提交"), TestApp.titleBar(empty));
        tap(empty.findViewById(R.id.widget_right_text));
        assertEquals("请填写信息后再提交！", TestApp.toast());
        // and so is one of spaces only: nothing is sent
        ((EditText) empty.findViewById(R.id.et_opinion)).setText("   ");
        org.robolectric.shadows.ShadowToast.reset();
        tap(empty.findViewById(R.id.widget_right_text));
        TestApp.settle();
        assertEquals("请填写信息后再提交！", TestApp.toast());
        assertTrue(state.table("suggests").isEmpty());
        assertFalse(empty.isFinishing());

        HelpActivity help = TestApp.fromMine("常见问题", HelpActivity.class);
        tap(help.findViewById(R.id.btn));
        OpinionActivity opinion = TestApp.next(OpinionActivity.class);
        View submit = opinion.findViewById(R.id.widget_right_text);

        ((EditText) opinion.findViewById(R.id.et_opinion)).setText("希望增加夜间模式");
        ((EditText) opinion.findViewById(R.id.et_contact)).setText("13800000001");
        tap(submit);
        assertTrue(TestApp.idleUntil(() -> !state.table("suggests").isEmpty()));
        JsonObject s = state.table("suggests").get(0);
        assertEquals("希望增加夜间模式", s.get("content").getAsString());
        assertEquals("u1", s.get("userId").getAsString());
        assertTrue(TestApp.idleUntil(opinion::isFinishing));
    }

    /** 我的 → 联系客服: the service number from the server, and its call button dials it. */
    @Test
    public void customerServiceDialsTheServiceNumber() {
        login();
        TestApp.tapMine("联系客服");
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        assertTrue(TestApp.visibleTexts(call.getWindow().getDecorView()).contains("400-000-0000"));
        tap(call.findViewById(R.id.dialog_two));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    // ------------------------------------------------------------------ points

    @Test
    public void pointsSignInTasksHistoryAndExchangeForBalance() {
        stubserver.StubServer server = TestApp.server();
        login();
        synchronized (state) {
            // 13 older rows: with today's order task and sign-in 17, a page of 15 and 2 more
            for (int i = 0; i < 13; i++) {
                JsonObject h = state.where("integralHistory", "userId", "u1").get(0).deepCopy();
                h.addProperty("typeName", "积分记录 " + i);
                h.addProperty("addTime", "2024-04-" + (10 + i) + " 12:00:00");
                state.table("integralHistory").add(h);
            }
        }
        // an order paid from the balance (64) does today's order task: +20
        PayTest.unpaidOrders(server);
        PayTest.payWithBalance(PayTest.settle("PS0011", 64).get(), "112233");
        TestApp.next(com.valbevik.xdy.agency.ui.pay.PaySucceedActivity.class);
        View root = openPoints();
        assertEquals(java.util.List.of("返回", "我的积分", "积分规则"), TestApp.visibleTexts(root.findViewById(R.id.mTitleBar)));
        // today's first visit signs in: day 1 of the streak, +5 on 1270
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(root).contains("1275")));
        Dialog signed = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.visibleTexts(signed.getWindow().getDecorView()).contains("+5积分"));
        tap(signed.findViewById(R.id.tv_dismiss));
        // the week's sign-in row: each day wholly on screen
        RecyclerView week = root.findViewById(R.id.recycler_sigIn);
        assertEquals(7, week.getChildCount());
        android.graphics.Rect onScreen = new android.graphics.Rect();
        for (int i = 0; i < 7; i++)
            assertTrue(week.getChildAt(i).getGlobalVisibleRect(onScreen) && onScreen.width() == week.getChildAt(i).getWidth());
        assertTrue(TestApp.idleUntil(() -> rowWith(root, "分享素材") != null));
        assertNotNull(rowWith(root, "邀请好友"));
        assertEquals("今日已完成", ((TextView) rowWith(root, "下单购物").findViewById(R.id.tv_goIntegral)).getText().toString());
        clickText(root, "积分明细");
        assertTrue(TestApp.idleUntil(() -> rowWith(root, "签到") != null));
        assertEquals("+5", ((TextView) rowWith(root, "签到").findViewById(R.id.tv_grade)).getText().toString());
        RecyclerView history = root.findViewById(R.id.recycler_right);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) root.findViewById(R.id.refreshLayout_right)).autoLoadMore();
        assertTrue(TestApp.idleUntil(() -> history.getAdapter().getItemCount() == 17));

        tap(root.findViewById(R.id.tv_conversion));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(root).contains("75")));
        assertEquals("448.00", state.find("wallets", "userId", "u1").get("walletAmount").getAsString());
        assertTrue(TestApp.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("兑换成功！获得12元！"));
        // the history starts again at page 1, the exchange row at its head
        assertTrue(TestApp.idleUntil(() -> history.getAdapter().getItemCount() == 15 && find(history.getChildAt(0), "积分兑换余额") != null));

        // the wallet's records list the exchange first
        com.valbevik.xdy.agency.ui.wallet.WalletActivity w = Robolectric.buildActivity(com.valbevik.xdy.agency.ui.wallet.WalletActivity.class).setup().get();
        CartTest.tapText(w.findViewById(R.id.mTitleBar), "收支明细");
        RecyclerView records = TestApp.next(com.valbevik.xdy.agency.ui.wallet.PaymentDetailsListActivity.class).findViewById(R.id.recycler);
        assertTrue(TestApp.idleUntil(() -> records.getAdapter().getItemCount() == 4 && records.getChildCount() > 0));
        assertTrue(TestApp.visibleTexts(records.getChildAt(0)).contains("积分 - 积分兑换"));
    }

    @Test
    public void tooFewPointsAreNotExchanged() {
        state = TestApp.server().state();
        TestApp.loginAs("13800000002");
        View root = openPoints();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(root).contains("45")));
        ShadowDialog.getLatestDialog().dismiss();
        tap(root.findViewById(R.id.tv_conversion));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
        assertEquals("积分不足", TestApp.toast());
        TestApp.idleFor(500);
        assertEquals("45", state.find("integralAccounts", "userId", "u2").get("integralTotalNum").getAsString());
    }

    /** The logged-in user's 我的 tab, then its points entry. */
    static View openPoints() {
        return TestApp.fromMine("签到领积分", IntegralMainActivity.class).getWindow().getDecorView();
    }

    /** The points screen's task of this name: the row's button (去做任务GO, or 今日已完成 once the server saw it done). */
    static TextView task(String name) {
        View root = openPoints();
        assertTrue(TestApp.idleUntil(() -> rowWith(root, name) != null));
        return rowWith(root, name).findViewById(R.id.tv_goIntegral);
    }

    // ------------------------------------------------------------------ helpers

    /** The stand-in server's state, back at its seed, with the agency user logged in. */
    private StubState login() {
        state = TestApp.server().state();
        TestApp.loginAs("13800000001");
        return state;
    }

    /** Logged in as the agency user, the main screen's 素材馆 tab. */
    private View openMaterials() {
        login();
        MainClientActivity main = Robolectric.buildActivity(MainClientActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        clickText(root, "素材馆");
        return root;
    }

    /** The shown list row (a RecyclerView child) holding a text view with this text, scrolled to. */
    static View rowWith(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof RecyclerView) {
            // the list scrolled to the row, as a user would
            View row = TestApp.row(root, text);
            if (row != null) return row;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = rowWith(((ViewGroup) root).getChildAt(i), text);
                if (row != null) return row;
            }
        }
        return null;
    }

    /** The shown text view with this text. */
    static View find(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        // a tab of a TabLayout is the text's parent
        if (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife re-arms its clicks that way). */
    static void tap(View v) {
        v.performClick();
        TestApp.idleUntil(() -> true);
    }
}
