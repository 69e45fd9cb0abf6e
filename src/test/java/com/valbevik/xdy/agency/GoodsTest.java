package com.valbevik.xdy.agency;

import static com.valbevik.xdy.agency.BrowseTest.clickItem;
import static com.valbevik.xdy.agency.BrowseTest.dialogShowing;
import static com.valbevik.xdy.agency.BrowseTest.findText;
import static com.valbevik.xdy.agency.BrowseTest.shows;
import static com.valbevik.xdy.agency.TestApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valbevik.xdy.agency.dialog.SharePhotoDialog;
import com.valbevik.xdy.agency.ui.goods.GoodsDetailsActivity;
import com.valbevik.xdy.agency.ui.goods.GoodsListActivity;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;
import stubserver.StubState;

/** Goods detail, shop, cart in a shop, favourites and followed shops. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    private StubServer server;

    @Before
    public void keepServer() {
        server = TestApp.server();
        BrowseTest.enableButterKnifeClicks();
    }

    StubState state() {
        return server.state();
    }

    boolean rows(String table, String field, String value, String field2, String value2, int count) {
        synchronized (state()) {
            int n = 0;
            for (JsonObject row : state().where(table, field, value))
                if (value2.equals(row.get(field2) == null ? null : row.get(field2).getAsString())) n++;
            return n == count;
        }
    }

    static Intent details(String goodsId, String shopId) {
        return new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("_ids", goodsId).putExtra("_shopId", shopId);
    }

    /** The detail shows the goods, its service notes (with their dialog) and content; collect toggles; share opens the poster. */
    @Test
    public void detailShowsGoodsCollectsAndShares() {
        TestApp.loginAs("13800000001");
        GoodsDetailsActivity d = Robolectric.buildActivity(GoodsDetailsActivity.class, details("g1", "s1")).setup().get();
        assertTrue(TestApp.idleUntil(() -> shows(d, "纸皮核桃 500g") && shows(d, "320份") && shows(d, "正品保障")
                && shows(d, "精选新疆纸皮核桃，壳薄易剥") && shows(d, "原味瓜子 250g")));
        assertFalse(shows(d, "压榨花生油 5L"));
        TextView collect = d.findViewById(R.id.tv_collect);
        assertEquals("收藏", collect.getText().toString());

        clickItem(findText(d.getWindow().getDecorView(), "正品保障"));
        assertTrue(TestApp.idleUntil(() -> dialogShowing("所售商品均为正品") != null));
        ShadowDialog.getLatestDialog().dismiss();

        collect.performClick();
        assertTrue(TestApp.idleUntil(() -> "已收藏".equals(collect.getText().toString())));
        assertTrue(rows("goodsCollects", "userId", "u1", "goodsId", "g1", 1));
        collect.performClick();
        assertTrue(TestApp.idleUntil(() -> "收藏".equals(collect.getText().toString())));
        assertTrue(rows("goodsCollects", "userId", "u1", "goodsId", "g1", 0));

        d.findViewById(R.id.tv_share).performClick();
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof SharePhotoDialog && share.isShowing());
        TestApp.idleFor(10); // ButterKnife takes one click per frame
        share.findViewById(R.id.tv_cancel).performClick();
        assertFalse(share.getClass().getName(), share.isShowing());
    }

    /** The share poster loads from the server's share page and goes out through the WeChat SDK, which (no WeChat installed) sends nothing; the dialog closes. */
    @Test
    public void sharePosterGoesToWeChat() {
        TestApp.loginAs("13800000001");
        // Not g1: Glide (one per JVM) would join the poster load an earlier test left unfinished.
        GoodsDetailsActivity d = Robolectric.buildActivity(GoodsDetailsActivity.class, details("g4", "s2")).setup().get();
        assertTrue(TestApp.idleUntil(() -> shows(d, "压榨花生油 5L")));
        d.findViewById(R.id.tv_share).performClick();
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        android.widget.ImageView cover = share.findViewById(R.id.img_cover);
        assertTrue(TestApp.idleUntil(() -> cover.getDrawable() != null));
        share.findViewById(R.id.tv_wx).performClick();
        assertFalse(share.isShowing());
    }

    /** A guest who taps collect is sent to login and nothing is saved. */
    @Test
    public void guestCollectAsksForLogin() {
        com.valbevik.xdy.agency.contants.UserInfo.getInstance().exitLogin();
        GoodsDetailsActivity d = Robolectric.buildActivity(GoodsDetailsActivity.class, details("g2", "s1")).setup().get();
        assertTrue(TestApp.idleUntil(() -> shows(d, "原味瓜子 250g")));
        d.findViewById(R.id.tv_collect).performClick();
        TestApp.next(LoginActivity.class);
        synchronized (state()) {
            assertEquals(2, state().table("goodsCollects").size());
        }
    }

    /** Add to cart from the detail (twice: the adds add up) and from a goods list; the main screen's badge and cart count them. */
    @Test
    public void addToCartFromDetailAndList() {
        TestApp.loginAs("13800000001");
        GoodsDetailsActivity d = Robolectric.buildActivity(GoodsDetailsActivity.class, details("g2", "s1")).setup().get();
        assertTrue(TestApp.idleUntil(() -> shows(d, "原味瓜子 250g")));
        d.findViewById(R.id.tv_addCar).performClick();
        assertTrue(TestApp.idleUntil(() -> rows("carts", "userId", "u1", "goodsId", "g2", 1)));
        TestApp.settle();
        d.findViewById(R.id.tv_addCar).performClick();
        TestApp.settle();

        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, new Intent().putExtra("_type", 3).putExtra("_name", "曲奇")).setup().get();
        assertTrue(TestApp.idleUntil(() -> shows(list, "黄油曲奇 400g")));
        View row = findText(list.getWindow().getDecorView(), "黄油曲奇 400g");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.tv_addToCar).performClick();
        assertTrue(TestApp.idleUntil(() -> rows("carts", "userId", "u1", "goodsId", "g3", 1)));

        MainClientActivity main = Robolectric.buildActivity(MainClientActivity.class).setup().get();
        assertTrue(TestApp.idleUntil(() -> shows(main, "6")));
        CartTest.tapText(main.findViewById(R.id.bottom_bar), "购物车");
        View root = main.getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> shows(main, "原味瓜子 250g")));
        assertEquals("2", ((TextView) CartTest.goodsRow(root, "原味瓜子 250g").findViewById(R.id.tv_num)).getText().toString());
    }

    static Intent shop(String shopId) {
        return new Intent(RuntimeEnvironment.getApplication(), com.valbevik.xdy.agency.ui.shop.ShopActivity.class).putExtra("_ids", shopId);
    }

    /** The shop page shows the shop, its goods and comments (each tab's list under the header, scrolled up whole in the window), page 2 of each on load-more; collect the shop; call it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void shopPageShowsGoodsCommentsAndCollects() {
        TestApp.loginAs("13800000001");
        synchronized (state()) { // 20 goods and 17 comments in s1: two pages of 15 each
            for (int i = 1; i <= 16; i++) {
                JsonObject g = state().find("goods", "id", "g3").deepCopy(), c = state().find("shopComments", "id", "cm1").deepCopy();
                g.addProperty("id", "gp" + i);
                g.addProperty("goodsName", "加售" + i);
                c.addProperty("id", "cmp" + i);
                c.addProperty("content", "加评" + i);
                state().table("goods").add(g);
                if (i <= 15) state().table("shopComments").add(c);
            }
        }
        GoodsDetailsActivity d = Robolectric.buildActivity(GoodsDetailsActivity.class, details("g1", "s1")).setup().get();
        assertTrue(TestApp.idleUntil(() -> shows(d, "纸皮核桃 500g")));
        d.findViewById(R.id.tv_shopHome).performClick();
        com.valbevik.xdy.agency.ui.shop.ShopActivity s = TestApp.next(com.valbevik.xdy.agency.ui.shop.ShopActivity.class);
        android.widget.ListView goods = s.findViewById(R.id.scList);
        assertTrue(TestApp.idleUntil(() -> shows(s, "示例自营商超") && shows(s, "纸皮核桃 500g") && shows(s, "收藏")
                && goods.getAdapter().getCount() == 15));
        assertFalse(shows(s, "压榨花生油 5L"));
        // a drag up the goods scrolls the header away: the list fills the window under the tabs, down to the cart bar
        View tabs = s.findViewById(R.id.zed_scrollTitleBar);
        dragUp(goods);
        View cartBar = s.findViewById(R.id.shopcartView);
        assertTrue(TestApp.idleUntil(() -> {
            TestApp.idleFor(100); // the list springs back
            return TestApp.wholeOnScreen(goods) && TestApp.wholeOnScreen(tabs) && BrowseTest.y(goods) == BrowseTest.y(tabs) + tabs.getHeight() && BrowseTest.y(goods) + goods.getHeight() == BrowseTest.y(cartBar);
        }));
        loadMore(s, com.valbevik.xdy.agency.ui.shop.fr.StoreGoodsFr.class);
        assertTrue(TestApp.idleUntil(() -> goods.getAdapter().getCount() == 20));
        assertEquals("加售16", ((com.valbevik.xdy.agency.ui.shop.bean.BeGoods) goods.getAdapter().getItem(19)).getGoodsName());
        // on 商家, under the header the goods collapsed, a drag down brings the header back: 收藏 whole in the window
        clickTab(s, "商家");
        View pager = s.findViewById(R.id.content_pager), info = s.findViewById(R.id.scollView), appBar = s.findViewById(R.id.top_layout), collect = s.findViewById(R.id.tv_share);
        assertTrue(TestApp.idleUntil(() -> {
            pager.computeScroll(); // a frame drawn: the page slides in
            return appBar.getTop() < 0 && TestApp.wholeOnScreen(info);
        }));
        drag(info, 20);
        assertTrue(TestApp.idleUntil(() -> appBar.getTop() == 0 && TestApp.wholeOnScreen(collect)));
        // and a drag up on it collapses the header again, down to the tabs
        dragUp(info);
        assertTrue(TestApp.idleUntil(() -> appBar.getTop() == tabs.getHeight() - appBar.getHeight()));
        // share the shop: the share board opens
        s.toolbar.getMenu().performIdentifierAction(R.id.search_share, 0);
        assertTrue(TestApp.idleUntil(() -> dialogShowing("朋友圈") != null));
        dialogShowing("朋友圈").dismiss();
        s.findViewById(R.id.tv_share).performClick();
        assertTrue(TestApp.idleUntil(() -> shows(s, "已收藏")));
        assertTrue(rows("shopCollects", "userId", "u1", "shopId", "s1", 1));

        clickTab(s, "评价");
        assertTrue(TestApp.idleUntil(() -> {
            TestApp.idleFor(100);
            pager.computeScroll(); // a frame drawn: the page slides in
            return shows(s, "核桃很新鲜") && shows(s, "送货很快") && !shows(s, "加评15") && pager.getScrollX() == pager.getWidth();
        }));
        assertTrue(BrowseTest.showsPart(s, "2024-05-02"));
        // the comments scroll up under the tabs, and page 2 is scrolled to
        View comments = s.findViewById(R.id.xlistview);
        dragUp(comments);
        assertTrue(TestApp.idleUntil(() -> {
            TestApp.idleFor(100);
                return TestApp.wholeOnScreen(row(comments, "核桃很新鲜"));
        }));
        // the scores and each comment show five stars, at their own size
        for (View bar : List.<View>of(s.findViewById(R.id.goods_Rating), row(comments, "核桃很新鲜").findViewById(R.id.server_Rating)))
            assertTrue(MapTest.starsAtOwnSize((android.widget.RatingBar) bar));
        loadMore(s, com.valbevik.xdy.agency.ui.shop.fr.CommentsFr.class);
        assertTrue(TestApp.idleUntil(() -> shows(s, "加评15")));
        View last = row(comments, "加评15");
        last.requestRectangleOnScreen(new android.graphics.Rect(0, 0, last.getWidth(), last.getHeight()), true);
        TestApp.idleFor(20);
        assertTrue(TestApp.wholeOnScreen(last));
        ((androidx.viewpager.widget.ViewPager) s.findViewById(R.id.content_pager)).setCurrentItem(2);
        TestApp.idleFor(10);
        s.findViewById(R.id.buy_btn).performClick();
        assertNotNull(dialogShowing("4000000001"));
    }

    /** A finger drags the view up by 400 px and lifts, once the view's lists take touches. */
    static void dragUp(View v) {
        drag(v, -20);
    }

    /** A finger drags the view by 20 moves of step px (up when negative) and lifts, once the view's lists take touches. */
    static void drag(View v, int step) {
        // a list closing its refresh header drops touches
        assertTrue(TestApp.idleUntil(() -> TeamTest.refreshed(v.getRootView())));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + 90;
        long t = android.os.SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++)
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        // held still before lifting: no fling
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 800, android.view.MotionEvent.ACTION_MOVE, x, y + 20 * step, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 800, android.view.MotionEvent.ACTION_UP, x, y + 20 * step, 0));
    }

    /** Pulls up the list of the shop page's tab of the given type for its next page. */
    static void loadMore(android.app.Activity a, Class<? extends com.valbevik.xdy.agency.base.FxFragment> tab) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) ((com.valbevik.xdy.agency.base.FxFragment) f).mRefresh.autoLoadMore();
        TestApp.idleFor(1000); // the pull's animation
    }

    static View row(View root, String text) {
        View v = findText(root, text);
        while (!(v.getParent() instanceof android.widget.AdapterView) && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView))
            v = (View) v.getParent();
        return v;
    }

    /** Search inside a shop and add a result to the cart; the cart id comes back to the screen. */
    @Test
    public void shopSearchAddsToCart() {
        TestApp.loginAs("13800000001");
        com.valbevik.xdy.agency.ui.shop.ShopActivity s = Robolectric.buildActivity(com.valbevik.xdy.agency.ui.shop.ShopActivity.class, shop("s1")).setup().get();
        assertTrue(TestApp.idleUntil(() -> s.shop != null && shows(s, "纸皮核桃 500g")));
        com.valbevik.xdy.agency.util.ZpJumpUtil.getInstance().startStoreSearchActivity(s, s.shop);
        com.valbevik.xdy.agency.ui.shop.ShopSearchActivity search = TestApp.next(com.valbevik.xdy.agency.ui.shop.ShopSearchActivity.class);
        ((TextView) search.findViewById(R.id.inputSearchText)).setText("瓜子");
        assertTrue(TestApp.idleUntil(() -> shows(search, "原味瓜子 250g") && !shows(search, "纸皮核桃 500g")));
        View r = row(search.getWindow().getDecorView(), "原味瓜子 250g");
        r.findViewById(R.id.tv_jia).performClick();
        assertTrue(TestApp.idleUntil(() -> {
            TestApp.idleFor(100);
            return rows("carts", "userId", "u1", "goodsId", "g2", 1);
        }));
        String cartId;
        synchronized (state()) {
            cartId = state().where("carts", "userId", "u1").stream()
                    .filter(c -> "g2".equals(c.get("goodsId").getAsString())).findFirst().get().get("id").getAsString();
        }
        android.widget.ListView list = search.findViewById(R.id.search_listview);
        assertTrue(TestApp.idleUntil(() -> cartId.equals(((com.valbevik.xdy.agency.ui.shop.bean.BeGoods) list.getAdapter().getItem(0)).getCartId())));

        // "+" on goods already in the cart (2) adds to what is there
        ((TextView) search.findViewById(R.id.inputSearchText)).setText("核桃");
        assertTrue(TestApp.idleUntil(() -> shows(search, "纸皮核桃 500g") && !shows(search, "原味瓜子 250g")));
        row(search.getWindow().getDecorView(), "纸皮核桃 500g").findViewById(R.id.tv_jia).performClick();
        assertTrue(TestApp.idleUntil(() -> {
            TestApp.idleFor(100);
            synchronized (state()) {
                return state().find("carts", "id", "cart1").get("number").getAsDouble() == 3;
            }
        }));
    }

    /** The cart bar in a shop lists the cart, removes a line, goes on to the cart tab, and its clear empties the cart. */
    @Test
    public void shopCartViewRemovesAndContinues() {
        TestApp.loginAs("13800000001");
        com.valbevik.xdy.agency.ui.shop.ShopActivity s = Robolectric.buildActivity(com.valbevik.xdy.agency.ui.shop.ShopActivity.class, shop("s1")).setup().get();
        assertTrue(TestApp.idleUntil(() -> s.shop != null && shows(s, "纸皮核桃 500g") && shows(s, "3")));
        View cart = s.findViewById(R.id.shopcartView);
        cart.findViewById(R.id.shopCartImg).performClick();
        assertTrue(TestApp.idleUntil(() -> cart.findViewById(R.id.shop_detaile).isShown() && shows(s, "压榨花生油 5L")));
        row(s.findViewById(R.id.shopCartList), "压榨花生油 5L").findViewById(R.id.detele_cart).performClick();
        assertTrue(TestApp.idleUntil(() -> rows("carts", "userId", "u1", "goodsId", "g4", 0)));
        assertTrue(TestApp.idleUntil(() -> shows(s, "2")));
        // The cart bar takes one click per 500 ms of the clock
        TestApp.idleFor(600);
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        cart.findViewById(R.id.shopCartContinue).performClick();
        MainClientActivity main = TestApp.next(MainClientActivity.class);
        assertEquals(3, main.getIntent().getIntExtra("_index", 0));

        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        cart.findViewById(R.id.clearAll).performClick();
        dialogShowing("清空购物车").findViewById(R.id.dialog_two).performClick();
        TestApp.settle();
        com.valbevik.xdy.agency.ui.shop.ShopActivity again = Robolectric.buildActivity(com.valbevik.xdy.agency.ui.shop.ShopActivity.class, shop("s1")).setup().get();
        assertTrue(TestApp.idleUntil(() -> again.shop != null && shows(again, "纸皮核桃 500g")));
        TestApp.settle();
        assertTrue(shows(again, "购物车是空的"));
    }

    /** My favourites list the collected shops and goods; goods uncollected on their page leave the list. */
    @Test
    public void favouritesListShopsAndGoods() {
        TestApp.loginAs("13800000001");
        com.valbevik.xdy.agency.ui.favorite.MyFavoriteActivity fav = TestApp.fromMine("我的关注", com.valbevik.xdy.agency.ui.favorite.MyFavoriteActivity.class);
        assertTrue(TestApp.idleUntil(() -> shows(fav, "示例生鲜店")));
        assertFalse(shows(fav, "示例自营商超"));
        // its main goods, contact, collectors and distance from my default address
        assertTrue(texts(fav).toString(), texts(fav).containsAll(java.util.Arrays.asList("粮油调味", "赵店长 4000000002", "1", "1122.7km")));
        clickTab(fav, "商品收藏");
        assertTrue(TestApp.idleUntil(() -> shows(fav, "黄油曲奇 400g") && shows(fav, "东北大米 10kg")));

        GoodsDetailsActivity d = Robolectric.buildActivity(GoodsDetailsActivity.class, details("g3", "s1")).setup().get();
        TextView collect = d.findViewById(R.id.tv_collect);
        assertTrue(TestApp.idleUntil(() -> "已收藏".equals(collect.getText().toString())));
        collect.performClick();
        assertTrue(TestApp.idleUntil(() -> "收藏".equals(collect.getText().toString())));

        com.valbevik.xdy.agency.ui.favorite.MyFavoriteActivity again = Robolectric.buildActivity(com.valbevik.xdy.agency.ui.favorite.MyFavoriteActivity.class,
                new Intent().putExtra("_index", 1)).setup().get();
        assertTrue(TestApp.idleUntil(() -> shows(again, "东北大米 10kg")));
        assertFalse(shows(again, "黄油曲奇 400g"));
    }

    /** A favourite is removed from my favourites through the one remove the screen offers, the materials tab's collect toggle. */
    @Test
    public void favouriteMaterialUncollected() {
        TestApp.loginAs("13800000001");
        com.valbevik.xdy.agency.ui.favorite.MyFavoriteActivity fav = Robolectric.buildActivity(com.valbevik.xdy.agency.ui.favorite.MyFavoriteActivity.class,
                new Intent().putExtra("_index", 2)).setup().get();
        assertTrue(TestApp.idleUntil(() -> shows(fav, "坚果食用小知识")));
        findText(fav.getWindow().getDecorView(), "收藏").performClick();
        assertTrue(TestApp.idleUntil(() -> rows("mediaCollects", "userId", "u1", "mediaId", "md2", 0)));

        com.valbevik.xdy.agency.ui.favorite.MyFavoriteActivity again = Robolectric.buildActivity(com.valbevik.xdy.agency.ui.favorite.MyFavoriteActivity.class,
                new Intent().putExtra("_index", 2)).setup().get();
        String none = again.getString(R.string.str_viewNull);
        assertTrue(TestApp.idleUntil(() -> shows(again, none)));
        assertFalse(shows(again, "坚果食用小知识"));
    }

    static void clickTab(android.app.Activity a, String title) {
        com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) BrowseTest.findView(a, com.google.android.material.tabs.TabLayout.class);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
    }

    /** Friend requests: agree to one, then delete it with a long press. */
    @Test
    public void friendRequestsAgreeAndDelete() {
        TestApp.loginAs("13800000001");
        com.valbevik.xdy.agency.ui.contact.NewFriendsActivity f = Robolectric.buildActivity(com.valbevik.xdy.agency.ui.contact.NewFriendsActivity.class).setup().get();
        assertTrue(TestApp.idleUntil(() -> shows(f, "李四添加您为好友") && shows(f, "接受")));
        findText(f.getWindow().getDecorView(), "接受").performClick();
        assertTrue(TestApp.idleUntil(() -> rows("friendApplies", "id", "fa1", "flag", "1", 1)));
        android.widget.ListView list = f.findViewById(R.id.listview);
        assertTrue(TestApp.idleUntil(() -> shows(f, "已添加")));
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        dialogShowing("").findViewById(R.id.dialog_two).performClick();
        assertTrue(TestApp.idleUntil(() -> rows("friendApplies", "id", "fa1", "flag", "1", 0)));
    }
}
