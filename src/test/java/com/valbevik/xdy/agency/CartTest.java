package com.valbevik.xdy.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.BeUser;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.combination.GoodsCombinationActivity;
import com.valbevik.xdy.agency.ui.combination.GoodsCombinationDetailsActivity;
import com.valbevik.xdy.agency.ui.confirm.AgencyConfirmOrderActivity;
import com.valbevik.xdy.agency.ui.confirm.ClientConfirmOrderActivity;
import com.valbevik.xdy.agency.ui.confirm.ConfirmSpeechOrderActivity;
import com.valbevik.xdy.agency.ui.speech.AiShopingActivity;
import com.valbevik.xdy.agency.ui.speech.bean.BeVoiceLexicon;
import com.iflytek.cloud.SpeechRecognizer;
import com.valbevik.xdy.agency.ui.confirm.DeliveryActivity;
import com.valbevik.xdy.agency.ui.coupon.ShopCouponActivity;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;
import com.valbevik.xdy.agency.ui.pay.SettleActivity;
import com.valbevik.xdy.agency.ui.pay.bean.BePay;

import java.util.List;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The cart tab and the checkouts it leads to. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /** Logs in, opens the main screen and taps its cart tab; returns the cart's root view. */
    static View openCart(String phone, MainClientActivity[] main) {
        TestApp.loginAs(phone);
        main[0] = Robolectric.buildActivity(MainClientActivity.class).setup().get();
        tapText(main[0].findViewById(R.id.bottom_bar), "购物车");
        View root = main[0].getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(root).contains("纸皮核桃 500g")));
        TestApp.settle();
        return root;
    }

    /** A click, then the main looper runs (ButterKnife's debounce re-arms on it). */
    static void click(View v) {
        v.performClick();
        TestApp.idleFor(100);
    }

    static void tapText(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
        TestApp.idleFor(100);
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View f = findText(((ViewGroup) view).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The cart row (child view) that shows the goods name. */
    static View goodsRow(View root, String name) {
        ExpandableListView list = root.findViewById(R.id.expandableListView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView tv = row.findViewById(R.id.tv_name);
            if (tv != null && name.contentEquals(tv.getText()) && row.findViewById(R.id.im_jia) != null) return row;
        }
        throw new AssertionError("no cart row " + name);
    }

    /** The text of the last toast (ToastUtil shows its own text view). */
    static String toastText() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView()).getText().toString();
    }

    static double cartNumber(StubServer server, String cartId) {
        synchronized (server.state()) {
            JsonObject row = server.state().find("carts", "id", cartId);
            return row == null ? -1 : row.get("number").getAsDouble();
        }
    }

    @Test
    public void cartChangesQuantitySelectsAndRemoves() {
        StubServer server = TestApp.server();
        MainClientActivity[] main = new MainClientActivity[1];
        View root = openCart("13800000001", main);
        assertTrue(TestApp.visibleTexts(root).contains("压榨花生油 5L"));
        assertEquals(List.of("购物车", "编辑"), TestApp.visibleTexts(root.findViewById(R.id.mTitleBar)));

        // select one goods: the settle button counts it, and still does after "+" on it
        click(goodsRow(root, "纸皮核桃 500g").findViewById(R.id.im_radio));
        TextView ok = root.findViewById(R.id.tv_btn_ok);
        assertTrue(ok.getText().toString(), ok.getText().toString().contains("1"));
        click(goodsRow(root, "纸皮核桃 500g").findViewById(R.id.im_jia));
        assertTrue(TestApp.idleUntil(() -> cartNumber(server, "cart1") == 3));
        assertTrue(TestApp.idleUntil(() -> "3".contentEquals(((TextView) goodsRow(root, "纸皮核桃 500g").findViewById(R.id.tv_num)).getText())));
        assertEquals("结算(1)", ok.getText().toString());

        // 全选 ticks the goods of both stores; tapped again it clears every row and store
        click(root.findViewById(R.id.tv_radio));
        assertEquals("结算(2)", ok.getText().toString());
        click(root.findViewById(R.id.tv_radio));
        assertEquals("结算(0)", ok.getText().toString());
        assertFalse(root.findViewById(R.id.tv_allprice).isShown());
        for (View box : List.of(goodsRow(root, "纸皮核桃 500g"), goodsRow(root, "压榨花生油 5L"), storeRow(root, "示例自营商超"), storeRow(root, "示例生鲜店")))
            assertEquals(R.drawable.ico_choose, shadowOf(((ImageView) box.findViewById(R.id.im_radio)).getDrawable()).getCreatedFromResId());

        // edit mode: select the oil and delete it
        tapText(root.findViewById(R.id.mTitleBar), "编辑");
        click(goodsRow(root, "压榨花生油 5L").findViewById(R.id.im_radio));
        click(ok);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.dialog_two));
        assertTrue(TestApp.idleUntil(() -> cartNumber(server, "cart2") == -1));
        assertTrue(TestApp.idleUntil(() -> !TestApp.visibleTexts(root).contains("压榨花生油 5L")));
    }

    /** A member's cart goes through the shop prices to the customer checkout, the order is saved, and payment opens. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void customerChecksOutAndGoesOnToPay() {
        StubServer server = TestApp.server();
        MainClientActivity[] main = new MainClientActivity[1];
        TestApp.loginAs("13800000002");
        synchronized (server.state()) { // two goods of 示例自营商超
            server.state().table("carts").add(com.google.gson.JsonParser.parseString(
                    "{id:'cart23',userId:'u2',goodsId:'g1',shopId:'s1',number:1,goodsFlag:'1'}").getAsJsonObject());
        }
        main[0] = Robolectric.buildActivity(MainClientActivity.class).setup().get();
        tapText(main[0].findViewById(R.id.bottom_bar), "购物车");
        View root = main[0].getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(root).contains("原味瓜子 250g")));
        // every reply first: the cart loads more than once as the main screen opens
        TestApp.settle();
        click(root.findViewById(R.id.tv_radio));
        TextView ok = root.findViewById(R.id.tv_btn_ok);
        assertTrue(TestApp.idleUntil(() -> "结算(3)".contentEquals(ok.getText())));
        assertTrue(((TextView) root.findViewById(R.id.tv_allprice)).getText().toString().startsWith("合计：¥"));
        click(ok);
        ClientConfirmOrderActivity confirm = TestApp.next(ClientConfirmOrderActivity.class);
        assertTrue(AppInfo.isPay);
        View croot = confirm.getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(croot).contains("东北大米 10kg")));
        TextView sum = confirm.findViewById(R.id.shopCartSumMoney);
        assertTrue(TestApp.idleUntil(() -> sum.getText().toString().startsWith("共3件")));
        TestApp.settle();
        for (String goods : List.of("纸皮核桃 500g", "原味瓜子 250g", "东北大米 10kg"))
            assertTrue(goods, TestApp.rowInWindow(croot, goods));
        assertTrue(TeamTest.captioned(croot, R.id.fee, "运费"));
        click(confirm.findViewById(R.id.shopCartContinue));

        SettleActivity settle = TestApp.next(SettleActivity.class);
        BePay pay = (BePay) settle.getIntent().getSerializableExtra("_object");
        synchronized (server.state()) {
            List<JsonObject> orders = server.state().where("orders", "orderPaySn", pay.getSn());
            assertEquals(2, orders.size());
            assertEquals("bePay", orders.get(0).get("status").getAsString());
            assertTrue(server.state().cartOf("u2").isEmpty());
        }
    }

    /** An agency may not order self-run and merchant goods together. */
    @Test
    public void agencyMixedCartIsRefused() {
        MainClientActivity[] main = new MainClientActivity[1];
        View root = openCart("13800000001", main);
        click(root.findViewById(R.id.tv_radio));
        click(root.findViewById(R.id.tv_btn_ok));
        assertEquals("自营店和商家店需要分开下单", toastText());
    }

    /** The store row (group view) that shows the shop name. */
    static View storeRow(View root, String shopName) {
        ExpandableListView list = root.findViewById(R.id.expandableListView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView tv = row.findViewById(R.id.tv_name);
            if (tv != null && shopName.contentEquals(tv.getText()) && row.findViewById(R.id.im_jia) == null) return row;
        }
        throw new AssertionError("no store row " + shopName);
    }

    /** An agency orders from the self-run shop: its coupon applies, can be picked again, and goes with the order. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void agencyChecksOutSelfRunShopWithCoupon() {
        StubServer server = TestApp.server();
        TestApp.loginAs("13800000001");
        synchronized (server.state()) {
            server.state().find("shops", "shopId", "s2").addProperty("shippingFee", "5.00");
        }
        MainClientActivity main = Robolectric.buildActivity(MainClientActivity.class).setup().get();
        tapText(main.findViewById(R.id.bottom_bar), "购物车");
        View root = main.getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(root).contains("纸皮核桃 500g")));
        TestApp.settle();
        click(storeRow(root, "示例生鲜店").findViewById(R.id.im_radio));
        click(root.findViewById(R.id.tv_btn_ok));

        AgencyConfirmOrderActivity confirm = TestApp.next(AgencyConfirmOrderActivity.class);
        View croot = confirm.getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(croot).contains("满90减10")));
        // the store's goods count, not money
        assertTrue(TestApp.visibleTexts(croot).toString(), TestApp.visibleTexts(croot).stream().anyMatch(t -> t.startsWith("共1件商品，")));
        // its fee under its goods, captioned
        assertTrue(TeamTest.captioned(croot, R.id.fee, "运费"));

        click(confirm.findViewById(R.id.tv_coupon));
        ShopCouponActivity pick = TestApp.next(ShopCouponActivity.class);
        RecyclerView list = pick.findViewById(R.id.recycler);
        assertTrue(TestApp.idleUntil(() -> list.getChildCount() == 1));
        click(list.getChildAt(0));
        assertTrue(pick.isFinishing());
        shadowOf(confirm).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());

        click(confirm.findViewById(R.id.shopCartContinue));
        SettleActivity settle = TestApp.next(SettleActivity.class);
        // the store's fee, however often the totals were counted
        assertTrue(TestApp.texts(settle).toString(), TestApp.texts(settle).contains("配送费：¥5.00"));
        BePay pay = (BePay) settle.getIntent().getSerializableExtra("_object");
        synchronized (server.state()) {
            List<JsonObject> orders = server.state().where("orders", "orderPaySn", pay.getSn());
            assertEquals(1, orders.size());
            assertEquals("cu1", orders.get(0).get("couponsUserId").getAsString());
            assertEquals("93.00", orders.get(0).get("orderAmount").getAsString());
            assertNull(server.state().find("carts", "id", "cart2"));
        }

        // my orders: a search by goods name finds it, newest first; its detail shows goods, shop, recipient, coupon and today's date
        com.valbevik.xdy.agency.ui.order.OrderListActivity mine = Robolectric.buildActivity(com.valbevik.xdy.agency.ui.order.OrderListActivity.class).setup().get();
        android.widget.ListView rows = mine.findViewById(R.id.store_group);
        assertTrue(TestApp.idleUntil(() -> rows.getCount() > 0));
        ((android.widget.EditText) mine.findViewById(R.id.inputOrder)).setText("花生油");
        assertTrue(TestApp.idleUntil(() -> rows.getCount() == 2 && rows.getChildCount() == 2));
        ((ViewGroup) ((ViewGroup) rows.getChildAt(0).findViewById(R.id.store_goods)).getChildAt(0)).getChildAt(0).performClick();
        com.valbevik.xdy.agency.ui.order.OrderDetailActivity detail = TestApp.next(com.valbevik.xdy.agency.ui.order.OrderDetailActivity.class);
        assertTrue(TestApp.idleUntil(() -> TestApp.texts(detail).contains("压榨花生油 5L")));
        List<String> shown = TestApp.texts(detail);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("示例生鲜店", "张三", "满90减10", "-¥10.00")));
        assertFalse(shown.toString(), shown.toString().contains("null"));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(shown.stream().anyMatch(s -> s.startsWith(today)));
    }

    /**
     * Self-pickup point: on a voice order's confirm screen the store's pickup row asks for a point;
     * a tap opens the store's points from the server, and the one chosen shows in the row.
     */
    @Test
    public void pickupPointIsChosenForAStore() {
        StubServer server = TestApp.server();
        TestApp.loginAs("13800000002");
        synchronized (server.state()) {
            // 示例生鲜店 hands its orders out at its pickup points
            server.state().find("shops", "shopId", "s2").addProperty("dispatchType", "0");
        }
        AiShopingActivity a = openAiShoping("s2", "示例生鲜店");
        click(a.findViewById(R.id.img_jianpan));
        ((TextView) a.findViewById(R.id.edt_ai_input)).setText("大米1袋");
        click(a.findViewById(R.id.but_seel));
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(a.getWindow().getDecorView()).contains("东北大米 10kg(10kg)")));
        click(a.findViewById(R.id.tool_right));
        ConfirmSpeechOrderActivity confirm = TestApp.next(ConfirmSpeechOrderActivity.class);
        TextView point = confirm.findViewById(R.id.tv_delivery);
        TestApp.settle();
        assertTrue(point.isShown() && point.getHeight() > 0);
        assertEquals("请选择自提点（必选）", point.getHint().toString());
        click((View) point.getParent());

        DeliveryActivity d = TestApp.next(DeliveryActivity.class);
        android.widget.ListView list = d.findViewById(R.id.listview);
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getCount() == 2));
        assertTrue(TestApp.visibleTexts(list).contains("示例自提点二"));
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(d.isFinishing());
        shadowOf(confirm).receiveResult(d.getIntent(), Activity.RESULT_OK, shadowOf(d).getResultIntent());
        assertEquals("示例自提点二", point.getText().toString());
    }

    /** Goods sets: the list by set category, a set's details, and the chosen number of sets added to the cart as goodsFlag "2"; zero sets is refused. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void goodsSetIsAddedToCart() {
        StubServer server = TestApp.server();
        TestApp.loginAs("13800000002");
        // a plain member reaches the sets from home
        MainClientActivity main = TestApp.startApp();
        View entry = findText(main.getWindow().getDecorView(), "套组商品");
        assertTrue(entry.isShown());
        click(entry);
        GoodsCombinationActivity shown = TestApp.next(GoodsCombinationActivity.class);
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(shown.getWindow().getDecorView()).contains("坚果礼盒套组")));
        // the phone turned: the first category's page comes back with its own set only
        GoodsCombinationActivity sets = TestApp.rotate(shown);
        View root = sets.getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> TeamTest.refreshed(root) && TestApp.row(root, "坚果礼盒套组") != null
                && TestApp.wholeOnScreen(TestApp.row(root, "坚果礼盒套组"))));
        assertEquals(1, ((RecyclerView) TestApp.row(root, "坚果礼盒套组").getParent()).getAdapter().getItemCount());
        assertTrue(TestApp.visibleTexts(root).contains("粮油套装"));
        View item = findText(root, "坚果礼盒套组");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        click(item);

        GoodsCombinationDetailsActivity d = TestApp.next(GoodsCombinationDetailsActivity.class);
        View less = d.findViewById(R.id.tv_jian), more = d.findViewById(R.id.tv_jia), add = d.findViewById(R.id.tv_sure);
        // the set's count, between - and + (its package rows have a tv_num too)
        TextView num = ((View) less.getParent()).findViewById(R.id.tv_num);
        assertTrue(TestApp.idleUntil(() -> "1".contentEquals(num.getText())));
        assertEquals(List.of("返回", "套组详情"), TestApp.titleBar(d));
        // the packages have room; - count + (one row) and 加入购物车 are on screen and take taps
        assertTrue(d.findViewById(R.id.recycler).getHeight() > 0);
        assertTrue(TestApp.inWindow(less) && TestApp.inWindow(num) && TestApp.inWindow(more) && TestApp.inWindow(add));
        assertTrue(BrowseTest.y(less) == BrowseTest.y(num) && BrowseTest.y(num) == BrowseTest.y(more));
        // each goods line of the packages shows that goods' stock, price per unit and picture
        View packages = d.findViewById(R.id.recycler);
        String[][] lines = {{"纸皮核桃 500g", "库存：120", "¥39.90/袋"}, {"原味瓜子 250g", "库存：300", "¥12.80/袋"}, {"黄油曲奇 400g", "库存：80", "¥29.00/盒"}};
        for (String[] line : lines) {
            View goods = TestApp.shownText(TestApp.row(packages, line[0]), line[0]);
            while (goods.findViewById(R.id.img_pic) == null) goods = (View) goods.getParent();
            assertEquals(List.of(line), TestApp.visibleTexts(goods));
            ImageView picture = goods.findViewById(R.id.img_pic);
            assertTrue(TestApp.idleUntil(() -> TeamTest.shown(picture) != null));
        }
        TestApp.tap(less);
        assertEquals("0", num.getText().toString());
        TestApp.tap(add);
        assertEquals("请选择套组数量", toastText());
        TestApp.tap(more);
        TestApp.tap(more);
        assertEquals("2", num.getText().toString());
        TestApp.tap(add);
        assertTrue(TestApp.idleUntil(d::isFinishing));
        synchronized (server.state()) {
            JsonObject row = null;
            for (JsonObject c : server.state().cartOf("u2")) if ("gs1".equals(c.get("goodsId").getAsString())) row = c;
            assertEquals(2, row.get("number").getAsDouble(), 0);
            assertEquals("2", row.get("goodsFlag").getAsString());
        }
    }

    /** A temporary agency member gets no shop coupons at checkout. */
    @Test
    public void temporaryMemberHasNoCoupons() {
        // u2 as a temporary agency member, the way the upgrade by invitation leaves the user
        com.google.gson.Gson gson = new com.google.gson.Gson();
        JsonObject u2 = gson.toJsonTree(TestApp.loginAs("13800000002")).getAsJsonObject();
        u2.addProperty("agencyFlag", true);
        u2.addProperty("temporary", true);
        UserInfo.getInstance().loginUser(gson.fromJson(u2, BeUser.class), false);
        MainClientActivity[] main = new MainClientActivity[1];
        main[0] = Robolectric.buildActivity(MainClientActivity.class).setup().get();
        tapText(main[0].findViewById(R.id.bottom_bar), "购物车");
        View root = main[0].getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(root).contains("东北大米 10kg")));
        // every reply first: the cart loads more than once as the main screen opens
        TestApp.settle();
        click(storeRow(root, "示例生鲜店").findViewById(R.id.im_radio));
        click(root.findViewById(R.id.tv_btn_ok));
        AgencyConfirmOrderActivity confirm = TestApp.next(AgencyConfirmOrderActivity.class);
        click(confirm.findViewById(R.id.tv_coupon));
        assertEquals("临时会员状态暂无可使用优惠券", toastText());
    }

    /** The voice-shopping screen at 示例自营商超. */
    static AiShopingActivity openAiShoping() {
        return openAiShoping("s1", "示例自营商超");
    }

    /** The voice-shopping screen, reached by its control on the shop's page. */
    static AiShopingActivity openAiShoping(String shopId, String shopName) {
        com.valbevik.xdy.agency.ui.shop.ShopActivity s = Robolectric.buildActivity(com.valbevik.xdy.agency.ui.shop.ShopActivity.class, GoodsTest.shop(shopId)).setup().get();
        assertTrue(TestApp.idleUntil(() -> s.shop != null));
        tapText(s.getWindow().getDecorView(), "语音购物");
        AiShopingActivity a = TestApp.next(AiShopingActivity.class);
        assertEquals(shopName, ((TextView) a.findViewById(R.id.shop_name)).getText().toString());
        return a;
    }

    /** Voice shopping by typing: the words find the shop's goods, the list is kept, and the order goes out as offline pay. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void shoppingListByTypedWordsGoesToConfirm() {
        StubServer server = TestApp.server();
        TestApp.loginAs("13800000002");
        AiShopingActivity a = openAiShoping();
        click(a.findViewById(R.id.img_jianpan));
        click(a.findViewById(R.id.but_seel));
        assertEquals("请输入搜索条件", toastText());
        ((TextView) a.findViewById(R.id.edt_ai_input)).setText("曲奇2盒");
        click(a.findViewById(R.id.but_seel));
        View root = a.getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(root).contains("黄油曲奇 400g(400g)")));
        assertTrue(TestApp.visibleTexts(root).contains("(共1种)"));
        ((TextView) a.findViewById(R.id.edt_ai_input)).setText("瓜子1袋");
        click(a.findViewById(R.id.but_seel));
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(root).contains("(共2种)")));
        click(a.findViewById(R.id.tool_right));
        ConfirmSpeechOrderActivity confirm = TestApp.next(ConfirmSpeechOrderActivity.class);
        List<String> shown = TestApp.texts(confirm);
        assertTrue(TestApp.rowInWindow(confirm.getWindow().getDecorView(), "黄油曲奇 400g")
                && TestApp.rowInWindow(confirm.getWindow().getDecorView(), "原味瓜子 250g"));
        click(confirm.findViewById(R.id.shopCartContinue));
        // the speech order goes out as offline pay: no payment screen, the order waits for the shop
        JsonObject[] order = new JsonObject[1];
        assertTrue(TestApp.idleUntil(() -> {
            synchronized (server.state()) {
                for (JsonObject o : server.state().where("orders", "userId", "u2"))
                    if ("0".equals(o.get("payType").getAsString()) && "beConfirm".equals(o.get("status").getAsString())) order[0] = o;
                return order[0] != null;
            }
        }));
        // the store's subtotal and the total showed the amount stored
        String amount = order[0].get("orderAmount").getAsString();
        assertTrue(shown.toString(), shown.contains("共2件商品，小计：¥" + amount) && shown.contains("共2件，合计：¥" + amount));
    }

    /**
     * Voice shopping: the main screen fetches the word list; words naming no goods open the picker
     * offering to speak again; then the recognizer hears a word from the list, the app's listener
     * turns it into the list's word, and the shop's goods go on the list with the spoken quantity.
     */
    @Test
    public void spokenWordInTheLexiconFindsItsGoods() {
        TestApp.server();
        TestApp.loginAs("13800000002");
        Robolectric.buildActivity(MainClientActivity.class).setup();
        assertTrue(TestApp.idleUntil(() -> DataSupport.findAll(BeVoiceLexicon.class).size() == 2));
        AiShopingActivity a = openAiShoping();
        // words naming no goods: the picker says so and offers to speak again
        Dialog picker = speak(a, "苹果两斤", R.id.speech_right);
        assertEquals("苹果", ((TextView) picker.findViewById(R.id.speech_right).findViewById(R.id.tv_text)).getText().toString());
        SpeechRecognizer.hear("小饼干三盒");
        click(picker.findViewById(R.id.dg_edit));
        assertFalse(picker.isShowing());
        View root = a.getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(root).contains("黄油曲奇 400g(400g)")));
        assertEquals("曲奇三盒", ((TextView) a.findViewById(R.id.selectVoice)).getText().toString());
        assertEquals("3", ((TextView) a.findViewById(R.id.edit_num)).getText().toString());
    }

    /** Says the words to the voice screen's microphone; the picker dialog it opens, showing the view with the id. */
    private static Dialog speak(AiShopingActivity a, String words, int shows) {
        SpeechRecognizer.hear(words);
        click(a.findViewById(R.id.speechView).findViewById(R.id.im_yuyin));
        assertTrue(TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(shows) != null));
        return ShadowDialog.getLatestDialog();
    }

    /** The goods picker pages on with load-more; the next spoken goods' picker starts again at page 1. */
    @Test
    public void newSpokenGoodsPickerStartsAtPageOne() {
        StubServer server = TestApp.server();
        TestApp.loginAs("13800000002");
        synchronized (server.state()) {
            // 17 biscuits at the shop (a page of 15 and 2 more), 2 of them 夹心
            for (int i = 0; i < 17; i++) {
                JsonObject g = server.state().find("goods", "id", "g3").deepCopy();
                g.addProperty("id", "gb" + i);
                g.addProperty("goodsName", (i < 2 ? "夹心饼干 " : "苏打饼干 ") + i);
                server.state().table("goods").add(g);
            }
        }
        AiShopingActivity a = openAiShoping();
        Dialog picker = speak(a, "饼干两包", R.id.goodsList);
        TextView count = picker.findViewById(R.id.dg_edit);
        assertTrue(TestApp.idleUntil(() -> "已识别15件商品".contentEquals(count.getText())));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) picker.findViewById(R.id.refresh)).autoLoadMore();
        assertTrue(TestApp.idleUntil(() -> "已识别17件商品".contentEquals(count.getText())));
        TestApp.settle();
        click(picker.findViewById(R.id.im_del));

        SpeechRecognizer.hear("夹心饼干一包");
        click(a.findViewById(R.id.speechView).findViewById(R.id.im_yuyin));
        assertTrue(TestApp.idleUntil(() -> picker.isShowing()));
        TestApp.settle();
        assertEquals("已识别2件商品", count.getText().toString());
    }

    /** Exact search from the picker: a search without a number after one with a number picks the goods with quantity 1. */
    @Test
    public void exactSearchWithoutNumberGivesQuantityOne() {
        TestApp.server();
        TestApp.loginAs("13800000002");
        AiShopingActivity a = openAiShoping();
        click(speak(a, "苹果两斤", R.id.speech_left).findViewById(R.id.speech_left).findViewById(R.id.tv_text));
        com.valbevik.xdy.agency.ui.speech.GoodsSeachActivity search = TestApp.next(com.valbevik.xdy.agency.ui.speech.GoodsSeachActivity.class);
        android.widget.ListView found = search.findViewById(R.id.listview);
        TextView input = search.findViewById(R.id.inputOrder);
        input.setText("曲奇2");
        assertTrue(TestApp.idleUntil(() -> found.getCount() == 1 && "2.0".contentEquals(((TextView) found.getChildAt(0).findViewById(R.id.edit_num)).getText())));
        input.setText("曲奇");
        assertTrue(TestApp.idleUntil(() -> "1.0".contentEquals(((TextView) found.getChildAt(0).findViewById(R.id.edit_num)).getText())));
        found.performItemClick(found.getChildAt(0), 0, 0);
        shadowOf(a).receiveResult(search.getIntent(), Activity.RESULT_OK, shadowOf(search).getResultIntent());
        View root = a.getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> TestApp.visibleTexts(root).contains("黄油曲奇 400g(400g)")));
        assertEquals("1", ((TextView) a.findViewById(R.id.edit_num)).getText().toString());
    }
}
