/*
 * Hosts the client's main screen: a bottom bar of tab fragments whose set depends on the user,
 * plus a cart badge that is kept current. onCreate registers with EventBus, builds the tabs,
 * starts presenter requests and registers a broadcast receiver. Presenter results come back
 * through httpSucceed and httpSucceedList, which open payment, post an event, refresh the stored
 * cart or show an advertising dialog. The cart badge is redrawn by setCatNum, called from the
 * receiver and from a cart result. A static isActive flag tracks the app's return from background
 * between onStop and onResume, and onDestroy undoes the registrations.
 */
package com.valbevik.xdy.agency.ui.main;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.FxFragment;
import com.valbevik.xdy.agency.base.bean.BeEventDefault;
import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.bean.BeEventOrder;
import com.valbevik.xdy.agency.contants.StoreCartInfo;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.BadgeView;
import com.valbevik.xdy.agency.custom.BottomBar;
import com.valbevik.xdy.agency.dialog.AdvertisingDialog;
import com.valbevik.xdy.agency.presenter.MainPresenter;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.ui.main.fr.FrClientCart;
import com.valbevik.xdy.agency.ui.main.fr.FrClientClassify;
import com.valbevik.xdy.agency.ui.main.fr.FrClientHome;
import com.valbevik.xdy.agency.ui.main.fr.FrClientMine;
import com.valbevik.xdy.agency.ui.main.fr.FrMatter;
import com.valbevik.xdy.agency.ui.pay.bean.BePay;
import com.valbevik.xdy.agency.ui.shop.bean.BeShop;
import com.valbevik.xdy.agency.util.ActivityUtil;
import com.valbevik.xdy.agency.util.StatusBarUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainClientActivity extends FxActivity {

    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;

    @BindView(R.id.view_car_tag)
    View view_car_tag;

    /**
     * Created lazily by the first setCatNum call and reused after that.
     */
    private BadgeView badgeView;

    @BindView(R.id.view_matter)
    View view_matter;

    /**
     * frMatter stays null when initUI does not add the matter tab.
     */
    private FxFragment frMine, frMatter, frCart;
    private FrClientHome frHome;
    private FrClientClassify frClassify;

    private MainPresenter presenter;
    /**
     * Static, so it is shared by every instance; false means the app was last seen going to the
     * background, or that no instance has resumed yet.
     */
    public static boolean isActive = false;
    private String companyShopId;

    private BroadcastReceiver shopCartBroadcast;
    /**
     * When true, the next onResume selects index 3 and then clears the flag.
     */
    private boolean isCart = false;

    {
        // Built in an instance initializer so it exists before onCreate; it reacts only to the
        // cart-refresh action, by redrawing the badge.
        shopCartBroadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (StringUtil.sameStr(intent.getAction(), "cn.tianbao.yg.client.shopcart.refresh"))
                    setCatNum();
            }
        };
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard avoids a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        StatusBarUtil.initStatusBar(context, false, true);
        initUI();
    }

    private void initUI() {
        // Created first because the rest of the class, onDestroy included, calls it without a null
        // check.
        presenter = new MainPresenter(context);
        presenter.refreshCartV1();
        presenter.getIndexAdvertisingList();//获取广告
        presenter.getVoiceLexicon();
        frHome = new FrClientHome();
        frClassify = new FrClientClassify();
        frCart = new FrClientCart();
        frMine = new FrClientMine();
        bottomBar.setContainer(R.id.tab_fragment);
        // Items are added in tab order, and that order gives the indexes used by the click
        // handler, fragmentIntent and onResume.
        bottomBar.addItem(frHome, "首页", R.drawable.icon_shouye, R.drawable.icon_shouye_on);//1
        bottomBar.addItem(frClassify, "分类", R.drawable.icon_classify, R.drawable.icon_classify_on);//2

        // The matter tab appears for agency users or when isUser is false; for everyone else it is
        // skipped, so the cart and mine tabs each sit one index lower.
        if (UserInfo.getInstance().getUser().getAgencyFlag() || !UserInfo.getInstance().isUser()) {
            view_matter.setVisibility(View.VISIBLE);
            frMatter = new FrMatter();
            bottomBar.addItem(frMatter, "素材馆", R.drawable.icon_home_bazaar, R.drawable.icon_home_bazaar_on);//3
        } else
            view_matter.setVisibility(View.GONE);
        bottomBar.addItem(frCart, "购物车", R.drawable.icon_gouwuche, R.drawable.icon_gouwuche_on);//4
        bottomBar.addItem(frMine, "我的", R.drawable.icon_geren, R.drawable.icon_geren_on);//5
        // Indexes 2 to 4 need a non-empty user id; without one the login page opens and the
        // selected tab does not change.
        bottomBar.setBottomOnClick((index) -> {
            if ((index == 2 || index == 3 || index == 4) && StringUtil.isEmpty(UserInfo.getInstance().getUserId())) {
                goToPage(LoginActivity.class);
            } else
                bottomBar.setBarIndex(index);
        }).build();
        initReceiver();
        httpData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DataEvent(BeEventDefault eventData) {
        // Any BeEventDefault, including the one this class posts for result flag 2, finishes this
        // screen and opens a fresh instance, which rebuilds the tabs for the current user.
        finish();
        goToPage(MainClientActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DataEvent(BeEventOrder eventData) {
        // An order event only re-requests the cart from the presenter; the badge is not touched
        // here.
        presenter.refreshCartV1();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing _index extra defaults to 0, and the value goes through the same matter-tab
        // shift as any other caller's.
        fragmentIntent(intent.getIntExtra("_index", 0));
    }

    @Override
    public void httpData() {
        super.httpData();
    }

    /**
     * Index is given as if the matter tab is present; for logged-in non-agency users indexes
     * above 1 move down one, e.g. 3 (cart) becomes 2.
     */
    public void fragmentIntent(int index) {
        int pageSel = index;
        // Shifts only when the matter tab is absent, matching the condition in initUI.
        if (!UserInfo.getInstance().getUser().getAgencyFlag() && UserInfo.getInstance().isUser() && index > 1) {
            pageSel = index - 1;
        }
        bottomBar.setSelItem(pageSel);
    }

    public void fragmentIntent(int index, String typeCode) {
        // Unlike the one-argument overload, this one applies no matter-tab shift, so callers must
        // pass the actual bar position.
        bottomBar.setSelItem(index);
        frClassify.setSelectClassify(typeCode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; the app is left only through the dialog's right button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按下回退键时确认退出
            new HintDialog(context) {
                @Override
                public void onRightBtn(int flag) {
                    // Asks ActivityUtil to finish all activities, then sends the task to the back;
                    // moveTaskToBack(false) takes effect only when this activity is the root of
                    // its task.
                    ActivityUtil.getInstance().finishAllActivity();
                    dismiss();
                    moveTaskToBack(false);
                }

                public void onLeftBtn(int flag) {
                    dismiss();
                }
            }.setTitleAndMessage("温馨提示", "确定要退出应用吗？").show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // The home fragment refetches its agency command once per return from background, and also
        // on the first resume.
        if (!isActive) {
            isActive = true;
            Log.i("ACTIVITY", "程序从后台唤醒");
            if (frHome != null) frHome.getAgencyCommand();
        }
        super.onResume();
        // When set, index 3 passes through the shift and lands on the cart tab in either layout:
        // position 3 with the matter tab, position 2 without it.
        if (isCart) {
            fragmentIntent(3);
            isCart = false;
        }
    }

    @Override
    protected void onStop() {
        // Opening another activity of this app stops this one while the app stays in the
        // foreground, so isActive is cleared only when the process is no longer foreground.
        if (!isAppOnForeground()) {
            isActive = false;
            Log.i("ACTIVITY", "程序进入后台");
        }
        super.onStop();
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        // Flag 1 opens payment for the returned shop, flag 2 broadcasts an event with code 3, flag 3
        // replaces the stored cart and refreshes the badge.
        if (flag == 1) {
            BeShop beShop = (BeShop) object;
            // A null shop shows a data-error toast instead of opening payment.
            if (beShop != null) {
                BePay bean = new BePay(beShop.getLogoUrl(), beShop.getShopName(), beShop.getId());
                ZpJumpUtil.getInstance().startInputPayActivity(context, bean);
            } else
                ToastUtil.showToast(context, R.string.fx_data_error);
        } else if (flag == 2) {
            // This activity is itself subscribed to BeEventDefault, so the post also finishes and
            // relaunches it.
            EventBus.getDefault().post(new BeEventDefault(3, ""));
        } else if (flag == 3) {
            // The result list replaces the stored cart before the update notification and the
            // badge redraw, so both of them read the new contents.
            StoreCartInfo.getInstance(context).refreshCart((List) object);
            StoreCartInfo.getInstance(context).onUpdataShopCart();
            setCatNum();
        }
    }

    @Override
    public void httpSucceedList(int flag, List list, int isLastPage) {
        super.httpSucceedList(flag, list, isLastPage);
        // The advertising dialog is shown only for flag 205 with a non-empty list; a null or empty
        // result shows nothing.
        if (flag == 205) {
            if (list != null && list.size() != 0)
                new AdvertisingDialog(context, list).show();
        }
    }

    /**
     * 初始化监听
     */
    private void initReceiver() {
        IntentFilter orderFilter = new IntentFilter();
        orderFilter.addAction("cn.tianbao.yg.client.shopcart.refresh");
        // Registered on the application context, which outlives this activity, so onDestroy must
        // unregister on that same context.
        getApplicationContext().registerReceiver(shopCartBroadcast, orderFilter);
    }

    public void setCatNum() {
        if (badgeView == null) {
            badgeView = new BadgeView(context);
            badgeView.setBadgeGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeView.setTextColor(this.getResources().getColor(R.color.fx_white));
            badgeView.setBadgeMargin(15, 0, 0, 0);
            badgeView.setBackground(12, Color.parseColor("#ff0000"));
        }
        // The target view is set on every call, not only when the badge is created.
        badgeView.setTargetView(view_car_tag);
        int num = StoreCartInfo.getInstance(context).getSumCount();
        // A count of zero hides the badge, and counts above 99 are capped: 150 displays as 99+,
        // while 7 displays as 7.
        if (num == 0)
            badgeView.setVisibility(View.GONE);
        else if (num > 99) {
            badgeView.setText("99+");
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setText(num + "");
            badgeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断app是否在前台
     *
     * @return 是返回true，不是返回false
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Returns a list of application processes that are running on the
        // device
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list counts as not in the foreground.
        if (appProcesses == null)
            return false;
        // Returns true only when a process named exactly as the package has foreground importance;
        // any other importance, such as visible, gives false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy; presenter was set in initUI during onCreate, so it is
        // non-null here.
        presenter.onUnsubscribe();
        getApplicationContext().unregisterReceiver(shopCartBroadcast);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
