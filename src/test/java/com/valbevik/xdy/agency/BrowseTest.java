package com.valbevik.xdy.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valbevik.xdy.agency.custom.BottomBar;
import com.valbevik.xdy.agency.dialog.AdvertisingDialog;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;
import com.valbevik.xdy.agency.ui.MessageActivity;
import com.valbevik.xdy.agency.ui.NoticeActivity;
import com.valbevik.xdy.agency.ui.goods.CouponGoodsListActivity;
import com.valbevik.xdy.agency.ui.goods.GoodsListActivity;
import com.valbevik.xdy.agency.ui.goods.RecommendGoodsListActivity;
import com.valbevik.xdy.agency.ui.seek.SeekKeywordActivity;
import com.valbevik.xdy.agency.ui.web.ReadWebActivity;
import com.valbevik.xdy.agency.ui.web.RichTextWebActivity;
import com.valbevik.xdy.agency.ui.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Home and browsing. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /** The server's state, without the reset TestApp.server() does. */
    static stubserver.StubState state() {
        return server.state();
    }

    private static stubserver.StubServer server;

    @org.junit.Before
    public void keepServer() {
        server = TestApp.server();
        enableButterKnifeClicks();
    }

    /**
     * ButterKnife takes one click per frame: a click turns a static flag off until a message on
     * the main looper turns it on again. A test that ends right after a click leaves it off, and
     * the next test's looper never runs that message, so it is turned on here.
     */
    static void enableButterKnifeClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static boolean shows(android.app.Activity a, String text) {
        return TestApp.texts(a).contains(text);
    }

    static boolean showsPart(android.app.Activity a, String part) {
        for (String t : TestApp.texts(a)) if (t.contains(part)) return true;
        return false;
    }

    static View tab(MainClientActivity main, String title) {
        BottomBar bar = main.findViewById(R.id.bottom_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(title)) return v;
        }
        throw new AssertionError("no tab " + title);
    }

    /** Cart badge and ad popup on start, tabs switch, back asks before leaving. */
    @Test
    public void mainTabsShowCartBadgeAdAndExitDialog() {
        TestApp.loginAs("13800000001");
        MainClientActivity main = Robolectric.buildActivity(MainClientActivity.class).setup().get();
        assertTrue(TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AdvertisingDialog));
        assertTrue(TestApp.idleUntil(() -> shows(main, "3")));
        ShadowDialog.getLatestDialog().dismiss();

        tab(main, "分类").performClick();
        assertTrue(TestApp.idleUntil(() -> shows(main, "粮油调味")));

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(dialogShowing("确定要退出应用吗？") != null);
    }

    /** A guest tapping the cart tab is sent to login; "_index" picks the tab of a running main screen. */
    @Test
    public void guestCartTabAsksForLoginAndIndexSelectsTab() {
        com.valbevik.xdy.agency.contants.UserInfo.getInstance().exitLogin();
        org.robolectric.android.controller.ActivityController<MainClientActivity> c =
                Robolectric.buildActivity(MainClientActivity.class).setup();
        MainClientActivity main = c.get();
        tab(main, "素材馆").performClick();
        TestApp.next(LoginActivity.class);

        TestApp.loginAs("13800000001");
        android.content.Intent again = new android.content.Intent(main, MainClientActivity.class).putExtra("_index", 1);
        c.newIntent(again);
        assertTrue(TestApp.idleUntil(() -> shows(main, "粮油调味")));
    }

    /** Home shows banners' notices, marquee, courses and the goods feed; a category tab filters the feed. */
    @Test
    public void homeShowsNoticesCoursesGoodsAndFiltersByCategory() {
        TestApp.loginAs("13800000001");
        MainClientActivity main = Robolectric.buildActivity(MainClientActivity.class).setup().get();
        boolean ok = TestApp.idleUntil(() -> shows(main, "压榨花生油 5L") && shows(main, "坚果的挑选与储存")
                && shows(main, "购买") && ShadowDialog.getLatestDialog() instanceof AdvertisingDialog);
        assertTrue(TestApp.texts(main).toString(), ok);
        ShadowDialog.getLatestDialog().dismiss();
        clickItem(findText(main.getWindow().getDecorView(), "休闲零食"));
        assertTrue(TestApp.idleUntil(() -> !shows(main, "压榨花生油 5L") && shows(main, "原味瓜子 250g")));

        main.findViewById(R.id.seek_goods).performClick();
        TestApp.next(com.valbevik.xdy.agency.ui.seek.SeekKeywordActivity.class);
        main.findViewById(R.id.img_left).performClick();
        assertEquals(List.of("返回", "推荐"), TestApp.titleBar(TestApp.next(com.valbevik.xdy.agency.ui.goods.RecommendGoodsListActivity.class)));
    }

    /** The home feed pages on with load-more; back on the home tab it starts again at page 1, each goods once. */
    @Test
    public void homeFeedReloadsFromPageOneWhenShownAgain() {
        TestApp.loginAs("13800000001");
        synchronized (state()) {
            // 17 goods: a page of 15 and a page of 2
            for (int i = 0; i < 10; i++) {
                com.google.gson.JsonObject g = state().find("goods", "id", "g1").deepCopy();
                g.addProperty("id", "gp" + i);
                g.addProperty("goodsName", "示例坚果 " + i);
                state().table("goods").add(g);
            }
        }
        MainClientActivity main = Robolectric.buildActivity(MainClientActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView feed = main.findViewById(R.id.recycler2);
        assertTrue(TestApp.idleUntil(() -> feed.getAdapter().getItemCount() == 15));
        TestApp.settle();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue(TestApp.idleUntil(() -> feed.getAdapter().getItemCount() == 17));
        TestApp.settle();
        tab(main, "购物车").performClick();
        TestApp.settle();
        tab(main, "首页").performClick();
        assertTrue(TestApp.idleUntil(() -> feed.getAdapter().getItemCount() == 15));
        TestApp.settle();
    }

    /** An invitation code on the clipboard offers the temporary-agent upgrade; accepting upgrades the user. */
    @Test
    public void clipboardInvitationUpgradesToTemporaryAgent() {
        TestApp.loginAs("13800000002");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("code", "TMP8888"));
        MainClientActivity main = Robolectric.buildActivity(MainClientActivity.class).setup().get();
        TestApp.idleFor(1500);
        Dialog[] offer = new Dialog[1];
        boolean ok = TestApp.idleUntil(() -> (offer[0] = dialogShowing("临时代理")) != null);
        StringBuilder all = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) all.append(d.isShowing()).append(TestApp.visibleTexts(d.getWindow().getDecorView()));
        assertTrue(all.toString(), ok);
        offer[0].findViewById(R.id.dialog_two).performClick();
        boolean up = TestApp.idleUntil(() -> {
            synchronized (state()) {
                return state().user("13800000002").get("temporary").getAsBoolean();
            }
        });
        assertTrue(up);
        // the app's own sign of the reply: it logs the user out and asks for a new login (a test
        // ending before that would have the reply log out the next test's user)
        assertTrue(TestApp.idleUntil(() -> dialogShowing("请重新登录") != null));
    }

    /** Clipboard text that is not the user's invitation code offers no upgrade (the refusal shows nothing). */
    @Test
    public void clipboardTextThatIsNoInvitationCodeOffersNoUpgrade() {
        TestApp.loginAs("13800000002");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("code", "TMP0000"));
        Robolectric.buildActivity(MainClientActivity.class).setup();
        // the home reads the clipboard a second after it opens; then its check is answered
        TestApp.idleFor(1500);
        TestApp.settle();
        assertEquals(null, dialogShowing("临时代理"));
    }

    /** The category tab lists first-level categories and their children; a child opens its goods list. */
    @Test
    public void classifyChildOpensItsGoodsList() {
        MainClientActivity main = Robolectric.buildActivity(MainClientActivity.class).setup().get();
        tab(main, "分类").performClick();
        assertTrue(TestApp.idleUntil(() -> shows(main, "粮油调味") && shows(main, "坚果炒货") && shows(main, "核桃")));
        clickItem(findText(main.getWindow().getDecorView(), "粮油调味"));
        boolean ok = TestApp.idleUntil(() -> shows(main, "食用油") && shows(main, "花生油") && !shows(main, "核桃"));
        assertTrue(TestApp.texts(main).toString(), ok);
        clickItem(findText(main.getWindow().getDecorView(), "花生油"));
        com.valbevik.xdy.agency.ui.goods.GoodsListActivity list = TestApp.next(com.valbevik.xdy.agency.ui.goods.GoodsListActivity.class);
        assertTrue(TestApp.idleUntil(() -> shows(list, "压榨花生油 5L")));
        assertFalse(shows(list, "东北大米 10kg"));
    }

    /** Clicks the list row holding the view. */
    static void clickItem(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    static List<String> rowTexts(View recycler) {
        return TestApp.visibleTexts(recycler);
    }

    static android.content.Intent goodsListIntent(int type, String ids, String name) {
        return new android.content.Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("_type", type).putExtra("_ids", ids).putExtra("_name", name);
    }

    /** Sorting by price reorders the list; the grid/list choice is kept for the next visit. */
    @Test
    public void goodsListSortsAndKeepsStyle() {
        TestApp.loginAs("13800000001");
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, goodsListIntent(3, "", "")).setup().get();
        androidx.recyclerview.widget.RecyclerView recycler = list.findViewById(R.id.recycler);
        assertTrue(TestApp.idleUntil(() -> recycler.getAdapter().getItemCount() >= 5));
        assertTrue(recycler.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
        list.findViewById(R.id.tv3).performClick();
        assertTrue(TestApp.idleUntil(() -> firstGoods(recycler).equals("原味瓜子 250g")));

        list.findViewById(R.id.tool_right).performClick();
        assertFalse(recycler.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
        GoodsListActivity again = Robolectric.buildActivity(GoodsListActivity.class, goodsListIntent(2, "c111", null)).setup().get();
        androidx.recyclerview.widget.RecyclerView recycler2 = again.findViewById(R.id.recycler);
        assertFalse(recycler2.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
        assertTrue(TestApp.idleUntil(() -> rowTexts(recycler2).contains("纸皮核桃 500g")));
        assertFalse(rowTexts(recycler2).contains("原味瓜子 250g"));
    }

    static String firstGoods(androidx.recyclerview.widget.RecyclerView recycler) {
        List<String> names = java.util.Arrays.asList("纸皮核桃 500g", "原味瓜子 250g", "黄油曲奇 400g", "压榨花生油 5L", "东北大米 10kg");
        for (String t : rowTexts(recycler)) if (names.contains(t)) return t;
        return "";
    }

    /** Hot words and history show; a hot word searches and is kept in history; history can be cleared. */
    @Test
    public void keywordSearchKeepsAndClearsHistory() {
        TestApp.loginAs("13800000001");
        org.robolectric.android.controller.ActivityController<SeekKeywordActivity> c = Robolectric.buildActivity(SeekKeywordActivity.class).setup();
        SeekKeywordActivity seek = c.get();
        assertTrue(TestApp.idleUntil(() -> shows(seek, "核桃") && shows(seek, "饼干")));
        seek.findViewById(R.id.tv_change).performClick();
        boolean ok = TestApp.idleUntil(() -> shows(seek, "零食") && !shows(seek, "核桃"));
        assertTrue(TestApp.texts(seek).toString(), ok);
        clickItem(findText(seek.getWindow().getDecorView(), "零食"));
        GoodsListActivity list = TestApp.next(GoodsListActivity.class);
        assertTrue(TestApp.idleUntil(() -> {
            synchronized (state()) {
                return state().where("searchHistory", "remark", "零食").size() == 1;
            }
        }));
        assertTrue(TestApp.idleUntil(() -> list.findViewById(R.id.tv_null).isShown()));
        c.pause().resume();
        assertTrue(TestApp.idleUntil(() -> shows(seek, "零食") && shows(seek, "饼干")));
        seek.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two).performClick();
        assertTrue(TestApp.idleUntil(() -> seek.findViewById(R.id.rl_history).getVisibility() == View.GONE));
        synchronized (state()) {
            assertTrue(state().where("searchHistory", "userId", "u1").isEmpty());
        }
    }

    /** A keyword typed in home's search box and sent with the soft keyboard's search key finds goods by name. */
    @Test
    public void typedKeywordFindsGoods() {
        TestApp.loginAs("13800000001");
        MainClientActivity main = Robolectric.buildActivity(MainClientActivity.class).setup().get();
        main.findViewById(R.id.seek_goods).performClick();
        SeekKeywordActivity seek = TestApp.next(SeekKeywordActivity.class);
        android.widget.EditText box = seek.findViewById(R.id.inputSearchText);
        box.setText("曲奇");
        // the soft keyboard's search key: an editor action with no key event
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        GoodsListActivity list = TestApp.next(GoodsListActivity.class);
        assertTrue(TestApp.idleUntil(() -> shows(list, "黄油曲奇 400g")));
        assertFalse(shows(list, "纸皮核桃 500g"));
    }

    /** The search-as-you-type screen finds goods and adds one to the cart; an emptied box empties the list without asking. */
    @Test
    public void seekGoodsAsYouTypeAddsToCartAndEmptyBoxClears() {
        TestApp.loginAs("13800000001");
        com.valbevik.xdy.agency.ui.goods.SeekGoodsActivity seek = Robolectric.buildActivity(com.valbevik.xdy.agency.ui.goods.SeekGoodsActivity.class).setup().get();
        android.widget.EditText box = seek.findViewById(R.id.inputSearchText);
        box.setText("曲奇");
        assertTrue(TestApp.idleUntil(() -> shows(seek, "黄油曲奇 400g")));
        assertFalse(shows(seek, "纸皮核桃 500g"));
        View row = findText(seek.getWindow().getDecorView(), "黄油曲奇 400g");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.img_car).performClick();
        assertTrue(TestApp.idleUntil(() -> {
            synchronized (state()) {
                return state().find("carts", "goodsId", "g3") != null;
            }
        }));
        box.setText("");
        assertTrue(TestApp.idleUntil(() -> !shows(seek, "黄油曲奇 400g")));
    }

    /** A home top picture opens its recommended goods; a coupon opens the goods of its shop; a goods coupon in my coupons opens only its goods. */
    @Test
    public void recommendedAndCouponGoodsLists() {
        TestApp.loginAs("13800000001");
        RecommendGoodsListActivity rec = Robolectric.buildActivity(RecommendGoodsListActivity.class,
                new android.content.Intent().putExtra("_ids", "g1").putExtra("_shopId", "s1")).setup().get();
        androidx.recyclerview.widget.RecyclerView recycler = rec.findViewById(R.id.recycler);
        assertTrue(TestApp.idleUntil(() -> shows(rec, "纸皮核桃 500g") && recycler.getAdapter().getItemCount() == 3));
        assertFalse(shows(rec, "压榨花生油 5L"));
        // the count already in the cart shows, and the cart button adds to it
        assertTrue(TestApp.visibleTexts(row(recycler, "纸皮核桃 500g")).contains("2"));
        row(recycler, "原味瓜子 250g").findViewById(R.id.img_car).performClick();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(row(recycler, "原味瓜子 250g")).contains("1")));
        TestApp.settle();

        CouponGoodsListActivity coupon = Robolectric.buildActivity(CouponGoodsListActivity.class,
                new android.content.Intent().putExtra("_ids1", "cp1").putExtra("_ids2", "s2")).setup().get();
        assertTrue(TestApp.idleUntil(() -> shows(coupon, "压榨花生油 5L") && shows(coupon, "东北大米 10kg")));
        assertFalse(shows(coupon, "纸皮核桃 500g"));

        com.valbevik.xdy.agency.ui.coupon.MyCouponActivity mine = Robolectric.buildActivity(com.valbevik.xdy.agency.ui.coupon.MyCouponActivity.class).setup().get();
        assertTrue(TestApp.idleUntil(() -> shows(mine, "核桃满60减8")));
        View row = findText(mine.getWindow().getDecorView(), "核桃满60减8");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.tv_btn).performClick();
        CouponGoodsListActivity goods = TestApp.next(CouponGoodsListActivity.class);
        assertTrue(TestApp.idleUntil(() -> shows(goods, "纸皮核桃 500g")));
        TestApp.settle();
        assertFalse(shows(goods, "原味瓜子 250g"));
    }

    /** Web pages show their page, rich text, or the agreement that answers "read". */
    @Test
    public void webPagesLoadTheirContent() {
        MainClientActivity main = Robolectric.buildActivity(MainClientActivity.class).setup().get();
        com.valbevik.xdy.agency.util.ZpJumpUtil.getInstance().startWebActivity(main, "http://127.0.0.1/page.html", "页面");
        WebActivity web = TestApp.next(WebActivity.class);
        assertEquals("http://127.0.0.1/page.html", shadowOf((android.webkit.WebView) findView(web, android.webkit.WebView.class)).getLastLoadedUrl());
        assertTrue(shows(web, "页面"));

        com.valbevik.xdy.agency.util.ZpJumpUtil.getInstance().startTextWebActivity(main, "<p>帮助正文</p>", "帮助");
        RichTextWebActivity rich = TestApp.next(RichTextWebActivity.class);
        assertTrue(shadowOf((android.webkit.WebView) findView(rich, android.webkit.WebView.class)).getLastLoadDataWithBaseURL().data.contains("帮助正文"));

        com.valbevik.xdy.agency.util.ZpJumpUtil.getInstance().startReadWebActivity(main, "http://127.0.0.1/terms.html", "条款", 1002);
        ReadWebActivity read = TestApp.next(ReadWebActivity.class);
        read.findViewById(R.id.tv_agree).performClick();
        assertTrue(read.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(read).getResultCode());

        // the server's own page: "about" from the settings
        com.valbevik.xdy.agency.ui.setting.SettingActivity setting = Robolectric.buildActivity(com.valbevik.xdy.agency.ui.setting.SettingActivity.class).setup().get();
        setting.findViewById(R.id.set_about).performClick();
        assertTrue(page(TestApp.next(WebActivity.class)).contains("<title>关于我们</title>"));
    }

    /** The list row that shows the text. */
    static View row(View list, String text) {
        View v = findText(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /** The page a web screen loads, fetched from its address as the WebView would. */
    static String page(android.app.Activity web) {
        String url = shadowOf((android.webkit.WebView) findView(web, android.webkit.WebView.class)).getLastLoadedUrl();
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }

    static View findView(android.app.Activity a, Class<?> type) {
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>();
        q.add(a.getWindow().getDecorView());
        while (!q.isEmpty()) {
            View v = q.poll();
            if (type.isInstance(v)) return v;
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) q.add(((ViewGroup) v).getChildAt(i));
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view's top in its window. */
    static int y(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    /** Messages by type (one list under the tabs, refreshed, page 2), and notices by category (both tabs, refreshed); a row opens its page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void messagesAndNoticesOpenTheirPages() {
        TestApp.loginAs("13800000001");
        // the message icon on the 我的 tab
        MessageActivity msg = TestApp.fromMine(R.id.icon_message, MessageActivity.class);
        assertTrue(TestApp.idleUntil(() -> shows(msg, "系统消息") && shows(msg, "欢迎加入示例商城") && shows(msg, "积分规则更新")));
        assertFalse(shows(msg, "订单已发货"));
        assertEquals(List.of("返回", "消息"), TestApp.titleBar(msg));
        assertTrue(showsPart(msg, "2024-05-0"));
        assertFalse(showsPart(msg, "1970"));
        // one list, under the tabs and whole in the window, with no library words on screen
        androidx.recyclerview.widget.RecyclerView msgList = msg.findViewById(R.id.recycler);
        View msgTabs = msg.findViewById(R.id.tab);
        assertTrue(TestApp.wholeOnScreen(msgList) && TestApp.wholeOnScreen(msgTabs) && y(msgList) >= y(msgTabs) + msgTabs.getHeight());
        assertFalse(TestApp.texts(msg).toString(), showsPart(msg, "SmartRefreshLayout"));
        // a pull shows what the server has now (15 a page), pulling up the next page; the opening asks for page 1 twice, both replies land first
        TestApp.settle();
        synchronized (state()) {
            for (int i = 1; i <= 16; i++) {
                com.google.gson.JsonObject m = state().find("messages", "id", "m1").deepCopy();
                m.addProperty("id", "mp" + i);
                m.addProperty("title", "新消息" + i);
                state().table("messages").add(m);
            }
        }
        assertTrue(TestApp.idleUntil(() -> TeamTest.refreshed(msgList.getRootView())));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) msg.findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(TestApp.idleUntil(() -> TestApp.row(msgList, "新消息13") != null && TeamTest.refreshed(msgList.getRootView())));
        assertTrue(TestApp.wholeOnScreen(TestApp.row(msgList, "新消息13")));
        assertEquals(null, TestApp.row(msgList, "新消息14"));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) msg.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue(TestApp.idleUntil(() -> TestApp.row(msgList, "新消息16") != null));
        assertTrue(TestApp.wholeOnScreen(TestApp.row(msgList, "新消息16")));
        msgList.scrollToPosition(0);
        TestApp.idleFor(20);
        clickItem(findText(msg.getWindow().getDecorView(), "欢迎加入示例商城"));
        WebActivity message = TestApp.next(WebActivity.class);
        assertTrue(shows(message, "欢迎加入示例商城"));
        assertTrue(page(message).contains("<title>欢迎加入示例商城</title>"));

        MainClientActivity main = Robolectric.buildActivity(MainClientActivity.class).setup().get();
        assertTrue(TestApp.idleUntil(() -> shows(main, "压榨花生油 5L") && shows(main, "坚果的挑选与储存")));
        // the notice line on home reads in the app's text colour
        android.widget.TextSwitcher notices = main.findViewById(R.id.tv_notice);
        assertTrue(TestApp.idleUntil(() -> {
            TestApp.idleFor(500); // the line turns to its next notice every 3.3 s
            return ((android.widget.TextView) notices.getCurrentView()).getText().length() > 0;
        }));
        assertTrue(android.graphics.Color.alpha(((android.widget.TextView) notices.getCurrentView()).getCurrentTextColor()) > 0);
        // the notice rolling on the home page opens its page
        View roll = main.findViewById(R.id.tv_notice);
        roll.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        WebActivity rolled = TestApp.next(WebActivity.class);
        String rolledPage = page(rolled);
        assertTrue(rolledPage, TestApp.texts(rolled).stream().anyMatch(title -> rolledPage.contains("<title>" + title + "</title>")));
        main.findViewById(R.id.tv_more).performClick();
        android.content.Intent[] started = new android.content.Intent[1];
        assertTrue(TestApp.idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        org.robolectric.android.controller.ActivityController<NoticeActivity> c = Robolectric.buildActivity(NoticeActivity.class, started[0]).setup();
        NoticeActivity notice = c.get();
        assertTrue(TestApp.idleUntil(() -> shows(notice, "平台端午节配送安排") && shows(notice, "会员积分规则调整公告")));
        assertFalse(shows(notice, "新品坚果上架"));
        assertEquals(List.of("返回", "公告"), TestApp.titleBar(notice));
        assertTrue(showsPart(notice, "2024-06-01"));

        // the other tab lists the other category; a pull refreshes it with what the server has now
        ((View) findText(notice.getWindow().getDecorView(), "消息").getParent()).performClick();
        assertTrue(TestApp.idleUntil(() -> shows(notice, "新品坚果上架") && !shows(notice, "平台端午节配送安排")));
        com.google.gson.JsonObject added = new com.google.gson.JsonObject();
        added.addProperty("id", "na9");
        added.addProperty("category", "2");
        added.addProperty("title", "秋季新米上市");
        added.addProperty("content", "新米到货");
        added.addProperty("coverUrl", "");
        added.addProperty("addTime", "1718006400000");
        added.addProperty("readNum", "0");
        state().table("noticeArticles").add(0, added);
        for (int i = 1; i <= 15; i++) { // 18 in all, two pages
            com.google.gson.JsonObject old = added.deepCopy();
            old.addProperty("id", "nb" + i);
            old.addProperty("title", "往期通知" + i);
            state().table("noticeArticles").add(old);
        }
        assertTrue(TestApp.idleUntil(() -> TeamTest.refreshed(notice.getWindow().getDecorView())));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) notice.findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(TestApp.idleUntil(() -> {
            TestApp.idleFor(100); // the pull's header animates before it asks
            return shows(notice, "秋季新米上市");
        }));
        // after a load-more, an opened notice and back: page 1 again, each notice once
        androidx.recyclerview.widget.RecyclerView rows = notice.findViewById(R.id.recycler);
        assertTrue(TestApp.idleUntil(() -> TeamTest.refreshed(notice.getWindow().getDecorView())));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) notice.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue(TestApp.idleUntil(() -> {
            TestApp.idleFor(100);
            return rows.getAdapter().getItemCount() == 18;
        }));
        clickItem(findText(notice.getWindow().getDecorView(), "秋季新米上市"));
        TestApp.next(WebActivity.class);
        c.pause().stop().restart().start().resume();
        TestApp.settle();
        assertEquals(15, rows.getAdapter().getItemCount());

        ((View) findText(notice.findViewById(R.id.tab), "公告").getParent()).performClick();
        assertTrue(TestApp.idleUntil(() -> shows(notice, "平台端午节配送安排") && !shows(notice, "新品坚果上架")));
        clickItem(findText(notice.getWindow().getDecorView(), "平台端午节配送安排"));
        WebActivity article = TestApp.next(WebActivity.class);
        assertTrue(shows(article, "平台端午节配送安排"));
        assertTrue(page(article).contains("端午节期间正常配送"));
    }

    static Dialog dialogShowing(String part) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && TestApp.visibleTexts(d.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(part))) return d;
        return null;
    }

    static View findText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }
}
