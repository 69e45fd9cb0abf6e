/*
 * Central navigation helper: each method packs its arguments into a Bundle under fixed string keys
 * and passes the target screen class to the inherited startBaseActivity, or to
 * startBaseActivityForResult when the caller needs a result back. Callers share one instance
 * obtained through getInstance. The key names ("_ids", "_object", "_type", "_title" and so on) are
 * the only link between these calls and the screens that read them, so a rename on one side leaves
 * the extra unread. isLogin works as a guard before actions that need a signed-in user.
 * openBrowser is static and does not depend on the shared instance.
 */
package com.valbevik.xdy.agency.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.address.AddressActivity;
import com.valbevik.xdy.agency.ui.address.EditAddsActivity;
import com.valbevik.xdy.agency.ui.address.bean.BeAdd;
import com.valbevik.xdy.agency.ui.combination.GoodsCombinationDetailsActivity;
import com.valbevik.xdy.agency.ui.confirm.ConfirmSpeechOrderActivity;
import com.valbevik.xdy.agency.ui.contact.NewFriendsActivity;
import com.valbevik.xdy.agency.ui.contact.SearchOffcalOrFriendActivity;
import com.valbevik.xdy.agency.ui.evaluation.EvaluationListActivity;
import com.valbevik.xdy.agency.ui.goods.BookingGoodsDetailsActivity;
import com.valbevik.xdy.agency.ui.goods.GoodsDetailsActivity;
import com.valbevik.xdy.agency.ui.goods.GoodsListActivity;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;
import com.valbevik.xdy.agency.ui.map.MapActivity;
import com.valbevik.xdy.agency.ui.order.OrderDetailActivity;
import com.valbevik.xdy.agency.ui.order.OrderListActivity;
import com.valbevik.xdy.agency.ui.pay.InputPayActivity;
import com.valbevik.xdy.agency.ui.pay.SettleActivity;
import com.valbevik.xdy.agency.ui.pay.bean.BePay;
import com.valbevik.xdy.agency.ui.setting.OpinionActivity;
import com.valbevik.xdy.agency.ui.shop.ShopActivity;
import com.valbevik.xdy.agency.ui.shop.ShopSearchActivity;
import com.valbevik.xdy.agency.ui.shop.bean.BeShop;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;
import com.valbevik.xdy.agency.ui.speech.AiShopingActivity;
import com.valbevik.xdy.agency.ui.speech.SpeechHistoryActivity;
import com.valbevik.xdy.agency.ui.speech.bean.BeSpeechInfo;
import com.valbevik.xdy.agency.ui.web.ReadWebActivity;
import com.valbevik.xdy.agency.ui.web.RichTextWebActivity;
import com.valbevik.xdy.agency.ui.web.WebActivity;
import com.valbevik.xdy.agency.util.browse.BrowsePhotoVideo;

import java.util.ArrayList;

/**
 * 应用里面的跳转
 */
public class ZpJumpUtil extends JumpUtil {
    /**
     * The single shared instance, created on the first getInstance call and reused for every later
     * call.
     */
    private static ZpJumpUtil jump;

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test stops two threads that both saw null from each building an instance.
     */
    public static ZpJumpUtil getInstance() {
        if (jump == null)
            synchronized (ZpJumpUtil.class) {
                if (jump == null) {
                    jump = new ZpJumpUtil();
                }
            }
        return jump;
    }

    /**
     * Returns true when UserInfo reports a user. Otherwise it opens the login screen and returns
     * false, so callers can write if (!isLogin(ctx)) return. Nothing here resumes the caller's
     * action after login.
     */
    public boolean isLogin(Context context) {
        if (UserInfo.getInstance().isUser()) {
            return true;
        }
        startBaseActivity(context, LoginActivity.class);
        return false;
    }

    /**
     * 跳到AI购物结算
     */
    public void startAiShopingActivity(Context context, String carId, String type, String title) {
        // The cart id goes under "_ids" and the type string under "_object". Elsewhere in this
        // class "_object" holds a Serializable, so the receiving screen must read this one as a
        // String.
        Bundle bundle = new Bundle();
        bundle.putString("_ids", carId);
        bundle.putString("_object", type);
        bundle.putString("_title", title);
        startBaseActivity(context, AiShopingActivity.class, bundle, 0);
    }

    /**
     * 所有店铺列表
     */
    public void startShopActivity(Context context, String cat) {
        Bundle bundle = new Bundle();
        bundle.putString("_ids", cat);
        startBaseActivity(context, ShopActivity.class, bundle, 0);
    }

    /**
     * 到加好友
     */
    public void startAddFriendActivity(FxActivity activity, int type, String title) {
        // The type and title travel as "_type" and "_message", the same key pair the opinion
        // screen uses below.
        Bundle bundle = new Bundle();
        bundle.putInt("_type", type);
        bundle.putString("_message", title);
        startBaseActivity(activity, SearchOffcalOrFriendActivity.class, bundle, 0);
    }

    /**
     * 到网页
     */
    public void startWebActivity(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("_title", title);
        bundle.putString("_url", url);
        startBaseActivity(context, WebActivity.class, bundle, 0);
    }

    /**
     * 到查看已留言状态网页
     */
    public void startReadWebActivity(Activity context, String url, String title, int requestCode) {
        // This uses the for-result variant so the caller's onActivityResult receives requestCode.
        // That is why the parameter is an Activity rather than a plain Context.
        Bundle bundle = new Bundle();
        bundle.putString("_title", title);
        bundle.putString("_url", url);
        startBaseActivityForResult(context, ReadWebActivity.class, bundle, requestCode);
    }

    /**
     * 到富文本
     */
    public void startTextWebActivity(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("_title", title);
        bundle.putString("_url", url);
        startBaseActivity(context, RichTextWebActivity.class, bundle, 0);
    }

    public void startForEditAdds(Activity context, BeAdd beAdd, int request) {
        Bundle bundle = new Bundle();
        // The address is passed whole as a Serializable; the result comes back under the given
        // request code.
        bundle.putSerializable("_object", beAdd);
        startBaseActivityForResult(context, EditAddsActivity.class, bundle, request);
    }

    /**
     * 到城市列表
     *
     * @param market 当前城市
     */
    public void startProvinceActivity(Activity context, Class tclass, BeAdd market, int requestCode) {
        // The caller chooses the target class, so any list screen that reads "_object" can be
        // opened this way. A null market is passed through unchanged.
        Bundle bundle = new Bundle();
        bundle.putSerializable("_object", market);
        startBaseActivityForResult(context, tclass, bundle, requestCode);
    }

    /**
     * 到地图
     */
    public void startMapActivity(Context context, double lat, double lng, String tit, String address) {
        Bundle bundle = new Bundle();
        // putSerializable boxes lat and lng into Double objects. The address key has no leading
        // underscore, unlike every other key here.
        bundle.putSerializable("_lat", lat);
        bundle.putSerializable("_lng", lng);
        bundle.putSerializable("_title", tit);
        bundle.putSerializable("address", address);
        startBaseActivity(context, MapActivity.class, bundle, 0);
    }


    /**
     * 到意见箱
     */
    public void startOpinionFroActivity(Activity context, String types, int requestCode) {
        // Convenience overload that fixes the "_type" value at 1.
        startOpinionFroActivity(context, types, 1, requestCode);
    }

    public void startOpinionFroActivity(Activity context, String types, int type, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("_type", type);
        bundle.putString("_message", types);
        startBaseActivityForResult(context, OpinionActivity.class, bundle, requestCode);
    }

    /**
     * 确认订单地址列表
     */
    public void startAddressActivity(Activity confirmOrderActivity, BeAdd beAdd, int requestCode) {
        Bundle bundle = new Bundle();
        // "_type" is always 1 on this path. A null address is replaced with an empty BeAdd, so the
        // "_object" extra is always present.
        bundle.putInt("_type", 1);
        bundle.putSerializable("_object", beAdd != null ? beAdd : new BeAdd());
        startBaseActivityForResult(confirmOrderActivity, AddressActivity.class, bundle, requestCode);
    }

    /**
     * 到订单界面
     */
    public void startOrderListActivity(Context context, String ids) {
        Bundle bundle = new Bundle();
        bundle.putString("_ids", ids);
        startBaseActivity(context, OrderListActivity.class, bundle, 0);
    }

    /**
     * 到订单评论
     */
    public void startEvaluationActivity(Context context, String ids, String ids_store) {
        Bundle bundle = new Bundle();
        bundle.putString("_ids", ids);
        bundle.putString("_ids_store", ids_store);
        startBaseActivity(context, EvaluationListActivity.class, bundle, 0);
    }

    /**
     * 到订单详情
     */
    public void startOrderDetailActivity(Context context, String ids) {
        Bundle bundle = new Bundle();
        bundle.putString("_ids", ids);
        startBaseActivity(context, OrderDetailActivity.class, bundle, 0);
    }

    /**
     * 到结算界面
     */
    public void startPayActivity(Context context, BePay bePay) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("_object", bePay);
        startBaseActivity(context, SettleActivity.class, bundle, 0);
    }

    /**
     * 到输入金额界面
     */
    public void startInputPayActivity(Context context, BePay bePay) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("_object", bePay);
        // The fourth argument is 131072 here, where the other plain launches pass 0.
        startBaseActivity(context, InputPayActivity.class, bundle, 131072);
    }

    /**
     * 商铺界面搜索
     */
    public void startStoreSearchActivity(Context context, BeShop data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("_object", data);
        startBaseActivity(context, ShopSearchActivity.class, bundle, 0);
    }

    /**
     * 好友申请求列表
     */
    public void startApplyActivity(Context context, int request) {
        // No bundle is sent; the request value is passed as the fourth argument.
        startBaseActivity(context, NewFriendsActivity.class, null, request);
    }

    /**
     * 语音记录
     */
    public void startSpeechHistory(FxActivity context, ArrayList<BeSpeechInfo> beSpeechInfos) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("_object", beSpeechInfos);
        startBaseActivity(context, SpeechHistoryActivity.class, bundle, 0);
    }

    /**
     * 跳到AI车列表
     */
    public void startComfirmSpeechOrder(Context context, BeStore beStore) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("_object", beStore);
        startBaseActivity(context, ConfirmSpeechOrderActivity.class, bundle, 0);
    }

    /**
     * 跳到商品详情
     */
    public void startGoodsDetailsPage(Context context, String id, String shopId) {
        Bundle bundle = new Bundle();
        bundle.putString("_ids", id);
        bundle.putString("_shopId", shopId);
        // getInstance() returns the shared object, so when this method is called through the
        // singleton it acts the same as calling startBaseActivity directly.
        getInstance().startBaseActivity(context, GoodsDetailsActivity.class, bundle, 0);
    }

    /**
     * 跳到商品组合详情
     */
    public void startGoodsCombinationDetailsPage(Context context, String id, String shopId) {
        Bundle bundle = new Bundle();
        bundle.putString("_ids", id);
        bundle.putString("_shopId", shopId);
        getInstance().startBaseActivity(context, GoodsCombinationDetailsActivity.class, bundle, 0);
    }

    /**
     * 跳到预热商品详情界面
     */
    public void startBookingGoodsDetailsActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("_ids", id);
        getInstance().startBaseActivity(context, BookingGoodsDetailsActivity.class, bundle, 0);
    }

    /**
     * 找寻商品
     */
    public void startSeekGoodsList(Context context, int type, String id) {
        Bundle bundle = new Bundle();
        // This three-argument variant sends no "_name". The four-argument overload below adds the
        // search keyword under that key.
        bundle.putString("_ids", id);
        bundle.putInt("_type", type);
        getInstance().startBaseActivity(context, GoodsListActivity.class, bundle, 0);
    }

    /**
     * 找寻商品
     */
    public void startSeekGoodsList(Context context, int type, String id, String keyName) {
        Bundle bundle = new Bundle();
        bundle.putString("_ids", id);
        bundle.putInt("_type", type);
        bundle.putString("_name", keyName);
        getInstance().startBaseActivity(context, GoodsListActivity.class, bundle, 0);
    }

    public void gotoMainIndex(Context context, int startIndex) {
        Bundle bundle = new Bundle();
        // The starting index is sent as "_index" for the main screen to select.
        bundle.putInt("_index", startIndex);
        startBaseActivity(context, MainClientActivity.class, bundle, 0);
    }

    public void startBrowsePhoto(Context context, ArrayList<String> arrayList, int position, int type) {
        Bundle bundle = new Bundle();
        // The list is stored with putStringArrayList, and BrowsePhotoVideo reads it back with
        // getSerializableExtra. "_ids" carries the zero-based start position. A "_type" of 1 tells
        // the viewer that the strings are drawable ids rather than URLs.
        bundle.putStringArrayList("_object", arrayList);
        bundle.putInt("_ids", position);
        bundle.putInt("_type", type);
        startBaseActivity(context, BrowsePhotoVideo.class, bundle, 0);
    }

    /**
     * 调起系统浏览器
     */
    public static void openBrowser(Context mActivity, String url) {
        // This builds an implicit ACTION_VIEW intent for the URL, which any app that handles that
        // URI can answer.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // resolveActivity returns null when no installed app handles the URI. Checking first
        // avoids the exception startActivity would throw.
        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
            intent.resolveActivity(mActivity.getPackageManager());
            // Wrapping the intent in a chooser makes the user pick a handler each time instead of
            // going straight to a default app.
            mActivity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            // When no handler exists, a short toast asks the user to download a browser instead.
            Toast.makeText(mActivity.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }

}
