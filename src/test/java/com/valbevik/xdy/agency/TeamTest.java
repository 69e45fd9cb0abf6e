package com.valbevik.xdy.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import android.view.ViewGroup;
import android.widget.TextView;


import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.valbevik.xdy.agency.ui.XDYApplication;
import com.valbevik.xdy.agency.ui.InvitationActivity;
import com.valbevik.xdy.agency.ui.MyVIPActivity;
import com.valbevik.xdy.agency.ui.TradingOrderDetailActivity;
import com.valbevik.xdy.agency.ui.VIPGradeActivity;
import com.valbevik.xdy.agency.ui.agency.LocumActivity;
import com.valbevik.xdy.agency.ui.TradingRecordActivity;
import com.valbevik.xdy.agency.ui.team.TeamManageActivity;
import com.valbevik.xdy.agency.ui.team.TeamMemberActivity;
import com.valbevik.xdy.agency.ui.team.TeamMemberListActivity;
import com.valbevik.xdy.agency.ui.team.UserAgentInformationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import stubserver.StubServer;

/** The agency user's team (seed: u1 has direct agents 王五, 赵六; 孙七 and 周八 below them). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class TeamTest {

    /**
     * A tap on a view shown with a size (once drawn), then the main looper run: ButterKnife's click
     * listeners ignore further taps until a message they post has run.
     */
    static void click(View view) {
        assertTrue("tapped view has no size on screen",
                TestApp.idleUntil(() -> view.isShown() && view.getWidth() > 0 && view.getHeight() > 0));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void runPendingMessages() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list that shows the text (TestApp.row). */
    static View row(View root, String text) {
        return TestApp.row(root, text);
    }

    /**
     * True once every list on screen has closed its refresh header, which a list does after
     * showing a reply (500 ms on the screen's clock, which is let run here); a list still
     * refreshing also takes no new search.
     */
    static boolean refreshed(View root) {
        TestApp.idleFor(100);
        if (root instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout && root.isShown()
                && ((com.scwang.smart.refresh.layout.SmartRefreshLayout) root).getState() != RefreshState.None)
            return false;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (!refreshed(((ViewGroup) root).getChildAt(i))) return false;
        return true;
    }

    /**
     * True when the figure with the id under root shows a value, and each caption shows over its
     * column (at most three rows up), or before it in its row (as the earnings overview captions its figures).
     */
    static boolean captioned(View root, int figure, String... captions) {
        TextView f = root.findViewById(figure);
        if (!f.isShown() || f.getText().length() == 0) return false;
        int[] at = new int[2], c = new int[2];
        f.getLocationInWindow(at);
        for (String caption : captions) {
            boolean found = false;
            for (View v : shownTexts(root.getRootView(), caption)) {
                v.getLocationInWindow(c);
                boolean column = c[0] < at[0] + f.getWidth() && at[0] < c[0] + v.getWidth() && c[1] + v.getHeight() <= at[1] && at[1] - c[1] <= 3 * f.getHeight();
                boolean row = c[1] < at[1] + f.getHeight() && at[1] < c[1] + v.getHeight() && c[0] + v.getWidth() <= at[0];
                found |= column || row;
            }
            if (!found) return false;
        }
        return true;
    }

    private static List<View> shownTexts(View view, String text) {
        List<View> found = new java.util.ArrayList<>();
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(shownTexts(((ViewGroup) view).getChildAt(i), text));
        return found;
    }

    /** The view of the team page's shown tab of the type. */
    private static View page(TeamManageActivity team, Class<?> type) {
        for (androidx.fragment.app.Fragment f : team.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.isVisible()) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** 我的 → 团队管理, with its first replies shown: the figures and both pages of members. */
    private static TeamManageActivity openTeam() {
        TestApp.loginAs("13800000001");
        TeamManageActivity team = TestApp.fromMine("团队管理", TeamManageActivity.class);
        View root = team.getWindow().getDecorView();
        // today's team achievement: 王五's 300 + 孙七's 500, both ordered today
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(team).contains("800.00") && row(root, "王五") != null
                && row(root, "孙七") != null && refreshed(root)));
        return team;
    }

    @Test
    public void teamPerformanceListsMembersAndSearchFiltersThem() {
        TeamManageActivity team = openTeam();
        View root = team.getWindow().getDecorView();
        assertEquals(java.util.List.of("返回", "团队管理"), TestApp.titleBar(team));
        assertTrue(TestApp.texts(team).contains("直属队员(2)"));
        assertTrue(TestApp.rowInWindow(root, "王五") && TestApp.rowInWindow(root, "赵六"));
        View figures = page(team, com.valbevik.xdy.agency.ui.team.fragment.TimePerformanceFragment.class);
        assertTrue(captioned(figures, R.id.tv_top_left, "今日业绩") && captioned(figures, R.id.tv_center, "本月业绩") && captioned(figures, R.id.tv_top_right, "年度业绩"));

        // both pages answer the search: 赵六 is the only direct member it finds, no one below
        ((EditText) team.findViewById(R.id.input)).setText("赵");
        click(team.findViewById(R.id.tv_seek));
        assertTrue(TestApp.idleUntil(() -> row(root, "王五") == null && row(root, "孙七") == null && refreshed(root)));
        assertTrue(TestApp.texts(team).contains("赵六"));

        // the members page: its counts and both its lists
        click(team.findViewById(R.id.tv_help_right));
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(team).contains("分属队员(2)") && row(root, "王五") != null
                && row(root, "周八") != null && refreshed(root)));
        View counts = page(team, com.valbevik.xdy.agency.ui.team.fragment.TimeFragment.class);
        assertTrue(captioned(counts, R.id.tv_center, "团队总人数") && captioned(counts, R.id.tv_top_left, "直属队员") && captioned(counts, R.id.tv_top_right, "分属队员")
                && captioned(counts, R.id.tv_thisAddDirectCount, "本月新增", "直属队员") && captioned(counts, R.id.tv_thisAddSubordinateCount, "本月新增", "分属队员")
                && captioned(counts, R.id.tv_lastAddDirectCount, "上月新增", "直属队员") && captioned(counts, R.id.tv_lastAddSubordinateCount, "上月新增", "分属队员"));
        assertTrue(TestApp.rowInWindow(root, "王五") && TestApp.rowInWindow(root, "赵六"));
        click((View) TestApp.shownText(root, "分属队员(2)").getParent());
        assertTrue(TestApp.idleUntil(() -> TestApp.rowInWindow(root, "孙七") && TestApp.rowInWindow(root, "周八")));
    }

    /** The phone turned on each team page: each page's lists come back, its direct members on the first tab and those below them on the second. */
    @Test
    public void teamPagesKeepEachListsMembersWhenThePhoneTurns() {
        TeamManageActivity team = TestApp.rotate(openTeam());
        View root = team.getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> refreshed(root) && TestApp.rowInWindow(root, "王五") && TestApp.rowInWindow(root, "赵六")));
        assertFalse(TestApp.rowInWindow(root, "孙七"));
        click((View) TestApp.shownText(root, "分属队员(2)").getParent());
        assertTrue(TestApp.idleUntil(() -> TestApp.rowInWindow(root, "孙七") && TestApp.rowInWindow(root, "周八")));

        // the members page, turned in its turn: the performance page comes back on the tab it was left on
        click(team.findViewById(R.id.tv_help_right));
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(team).contains("分属队员(2)") && row(root, "王五") != null
                && row(root, "周八") != null && refreshed(root)));
        TeamManageActivity turned = TestApp.rotate(team);
        View again = turned.getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> refreshed(again) && TestApp.rowInWindow(again, "王五") && TestApp.rowInWindow(again, "赵六")));
        assertFalse(TestApp.rowInWindow(again, "孙七"));
        click((View) TestApp.shownText(again, "分属队员(2)").getParent());
        assertTrue(TestApp.idleUntil(() -> TestApp.rowInWindow(again, "孙七") && TestApp.rowInWindow(again, "周八")));
        click(turned.findViewById(R.id.tv_help_left));
        assertTrue(TestApp.idleUntil(() -> TestApp.rowInWindow(again, "孙七") && TestApp.rowInWindow(again, "周八")));
    }

    @Test
    public void levelFilterKeepsMembersOfThePickedLevel() {
        TeamManageActivity team = openTeam();
        // the direct list's level button (the first of the two pages)
        click(team.findViewById(R.id.tv_leve));
        assertTrue(TestApp.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(TestApp.idleUntil(() -> row(popup, "县级代理") != null));
        click(row(popup, "县级代理"));
        // 王五 is 市级代理, 赵六 县级代理
        assertTrue(TestApp.idleUntil(() -> {
            TestApp.idleFor(100);
            return row(team.getWindow().getDecorView(), "王五") == null;
        }));
        assertTrue(row(team.getWindow().getDecorView(), "赵六") != null);
    }

    @Test
    public void memberProfileShowsTheirFiguresAndTheirOwnTeam() {
        TeamManageActivity team = openTeam();
        click(row(team.getWindow().getDecorView(), "王五"));
        TeamMemberActivity member = TestApp.next(TeamMemberActivity.class);
        // 王五: two orders (300 + 200), rebates 30 + 18, one agent (孙七) below
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(member).contains("团队成员(1)")));
        assertTrue(TestApp.texts(member).contains("联系方式：13800000003"));
        assertTrue(TestApp.texts(member).contains("代理资料"));
        assertEquals(List.of("返回", "代理资料"), TestApp.titleBar(member));

        click(member.findViewById(R.id.tv_member));
        TeamMemberListActivity list = TestApp.next(TeamMemberListActivity.class);
        assertEquals(List.of("返回", "团队成员"), TestApp.titleBar(list));
        // both of 王五's lists answer: 孙七 directly below him, no one further down
        assertTrue(TestApp.idleUntil(() -> row(list.getWindow().getDecorView(), "孙七") != null
                && refreshed(list.getWindow().getDecorView())));
        // the phone turned: 孙七 is back on the direct page
        TeamMemberListActivity turned = TestApp.rotate(list);
        assertTrue(TestApp.idleUntil(() -> refreshed(turned.getWindow().getDecorView())
                && TestApp.rowInWindow(turned.getWindow().getDecorView(), "孙七")));
    }

    @Test
    public void tradingRecordsListTheMembersOrdersAndOpenOne() {
        TeamManageActivity team = openTeam();
        click(row(team.getWindow().getDecorView(), "王五"));
        TeamMemberActivity member = TestApp.next(TeamMemberActivity.class);
        click(member.findViewById(R.id.tv_record));
        TradingRecordActivity records = TestApp.next(TradingRecordActivity.class);
        TestApp.idleFor(1000); // the list refreshes itself 400 ms after the screen opens
        // 王五's two orders: 300 paid in full, and 200 plus a 20 deposit
        assertTrue(TestApp.idleUntil(() -> row(records.getWindow().getDecorView(), "订单金额:¥220.0") != null));
        assertTrue(row(records.getWindow().getDecorView(), "已完成(已付款)") != null);

        // a tap on the order's goods opens it, once the list has closed its refresh header (it takes no tap before)
        assertTrue(TestApp.idleUntil(() -> refreshed(records.getWindow().getDecorView())));
        View goods = row(records.getWindow().getDecorView(), "订单金额:¥220.0").findViewById(R.id.store_goods);
        assertTrue(TestApp.inWindow(goods));
        TestApp.tap(goods);
        TradingOrderDetailActivity detail = TestApp.next(TradingOrderDetailActivity.class);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(detail).contains("A20261201002")));

        // a tap on the shop's name offers to call the shop
        click(detail.findViewById(R.id.store_name));
        android.app.Dialog call = ShadowDialog.getLatestDialog();
        assertTrue("no call dialog shows", call instanceof com.valbevik.xdy.agency.dialog.FxDialog && call.isShowing());
        assertEquals("4000000001", ((TextView) call.findViewById(R.id.title)).getText().toString());
    }

    /**
     * The text of the last toast. ToastUtil keeps one Toast for the whole run (made with the first
     * test's application context, so Robolectric files later shows under that one), so its view is read.
     */
    static String toast() {
        try {
            java.lang.reflect.Field f = com.valbevik.xdy.agency.util.ToastUtil.class.getDeclaredField("toast");
            f.setAccessible(true);
            android.widget.Toast t = (android.widget.Toast) f.get(null);
            return t == null ? null : ((TextView) t.getView()).getText().toString();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void myCertificatesShowEachAndSharingNeedsWeChat() {
        TestApp.loginAs("13800000001");
        UserAgentInformationActivity certs = TestApp.fromMine("我的证书", UserAgentInformationActivity.class);
        assertEquals(List.of("返回", "我的证书"), TestApp.titleBar(certs));
        assertTrue(TestApp.idleUntil(() -> certs.viewPager.getAdapter().getCount() == 2));
        assertTrue(certs.ll_share.isShown());

        click(certs.findViewById(R.id.tv_wx));
        assertEquals("微信未安装", toast());

        // saving draws the certificate image the page shows into a jpg in the app's folder and the gallery
        ByteArrayOutputStream gallery = galleryEntry(certs);
        click(certs.findViewById(R.id.tv_xz));
        assertTrue(TestApp.idleUntil(() -> "图片已保存到相册".equals(toast())));
        assertTrue(gallery.size() > 0);
        assertEquals(1, new File(XDYApplication.dirPath).listFiles((d, n) -> n.endsWith(".jpg")).length);
    }

    /**
     * The gallery entry a save inserts, with a stream of the test's: Robolectric closes the
     * resolver's own stream through FileDescriptor fields JDK 17 keeps closed to it (no
     * --add-opens java.base/java.io in the test JVM), which would make the save report failure.
     */
    private static ByteArrayOutputStream galleryEntry(android.app.Activity screen) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ContentResolver resolver = screen.getContentResolver();
        shadowOf(resolver).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(resolver).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), out);
        return out;
    }

    @Test
    public void memberBecomesTemporaryAgentOfThePickedLevel() {
        StubServer server = TestApp.server();
        TestApp.loginAs("13800000001");
        LocumActivity locum = TestApp.fromMine("临时代理", LocumActivity.class);
        assertTrue(TestApp.idleUntil(() -> LocumActivity.tabList.size() == 2));
        assertEquals(java.util.List.of("返回", "临时代理"), TestApp.titleBar(locum));
        // no level picked yet: the code asks for one first
        click(locum.findViewById(R.id.tv_sure));
        assertEquals("请选择临时代理类型", toast());

        click(locum.findViewById(R.id.tv_leve));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestApp.idleUntil(() -> row(popup, "市级代理") != null);
        click(row(popup, "市级代理"));

        ((EditText) locum.findViewById(R.id.et_phone)).setText("13800000007");
        click(locum.findViewById(R.id.tv_query));
        assertTrue(TestApp.idleUntil(() -> row(locum.getWindow().getDecorView(), "吴九") != null));
        click(locum.findViewById(R.id.tv_sure));
        assertTrue(TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && TestApp.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("临时代理升级成功,快去通知他吧！")));
        JsonObject member = server.state().user("13800000007");
        assertTrue(member.get("temporary").getAsBoolean());
        assertEquals("市级代理", member.get("levelName").getAsString());
    }

    @Test
    public void myVipShowsLevelPrivilegesAndTheNextGrade() {
        TestApp.loginAs("13800000001");
        MyVIPActivity vip = TestApp.fromMine("我的VIP", MyVIPActivity.class);
        // 市级代理 now, 省级代理 next; points are the team's order amounts (500 + 150 + 500 + 80)
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(vip).contains("进货 7 折")));
        assertTrue(TestApp.texts(vip).contains("省级代理"));
        assertEquals(java.util.List.of("返回", "我的VIP"), TestApp.titleBar(vip));
        assertTrue(TestApp.texts(vip).toString(), TestApp.texts(vip).stream().anyMatch(t -> t.contains("1230")));

        click(vip.findViewById(R.id.ll_upgrade));
        VIPGradeActivity grade = TestApp.next(VIPGradeActivity.class);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(grade).contains("进货 6 折")));
        assertEquals(java.util.List.of("返回", "升级权益"), TestApp.titleBar(grade));
    }

    @Test
    public void invitationShowsAndCopiesMyReferralCode() {
        TestApp.loginAs("13800000001");
        InvitationActivity invite = TestApp.fromMine("邀请好友", InvitationActivity.class);
        assertTrue(TestApp.texts(invite).contains("ZS0001"));
        assertEquals(java.util.List.of("返回", "邀请好友"), TestApp.titleBar(invite));
        // the poster: the stand-in server's image for u1, loaded from the poster address itself
        ImageView poster = invite.findViewById(R.id.img);
        assertTrue(TestApp.idleUntil(() -> shown(poster) != null));

        click(invite.findViewById(R.id.tv_copy));
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("邀请码：ZS0001"));

        click(invite.findViewById(R.id.tv_wx));
        assertEquals("微信未安装", toast());

        ByteArrayOutputStream gallery = galleryEntry(invite);
        click(invite.findViewById(R.id.tv_xz));
        assertTrue(TestApp.idleUntil(() -> "图片已保存到相册".equals(toast())));
        assertTrue(gallery.size() > 0);
    }

    /** The image Glide put in the view (under its cross-fade from the placeholder), or null. */
    static GlideBitmapDrawable shown(ImageView view) {
        Drawable d = view.getDrawable();
        if (d instanceof TransitionDrawable) d = ((TransitionDrawable) d).getDrawable(1);
        // Glide wraps a square picture shown in a square view
        if (d instanceof com.bumptech.glide.request.target.SquaringDrawable) d = d.getCurrent();
        return d instanceof GlideBitmapDrawable ? (GlideBitmapDrawable) d : null;
    }
}
