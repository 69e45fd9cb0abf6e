/*
 * Shows one shop's page: onCreate puts three fragments into a tabbed ViewPager, then asks
 * ShopPresenter for the shop named by the "_ids" intent extra and refreshes the cart. The
 * presenter answers through shopInfo, which closes the page on a null shop, shows a dialog that
 * finishes the page when the business flag is not "1", and otherwise fills the fragments, the
 * header views, the notice ticker, the collect button and the collapsing title. Until that
 * succeeds, isSuccess stays false and blocks collecting and voice shopping. Collecting is a round
 * trip: onClick sends the opposite of isCollect, and httpSucceed flips the local value and redraws
 * the button.
 */
package com.valbevik.xdy.agency.ui.shop;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.LocationActivity;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.AppBarStateChangeListener;
import com.valbevik.xdy.agency.custom.cart.ShopCartView;
import com.valbevik.xdy.agency.custom.textview.BeNotice;
import com.valbevik.xdy.agency.custom.textview.TextViewAd;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.platforms.umeng.BeShareContent;
import com.valbevik.xdy.agency.platforms.umeng.UmengShare;
import com.valbevik.xdy.agency.presenter.ShopPresenter;
import com.valbevik.xdy.agency.ui.shop.adapter.FgPagerAdapter;
import com.valbevik.xdy.agency.ui.shop.bean.BeShop;
import com.valbevik.xdy.agency.ui.shop.fr.CommentsFr;
import com.valbevik.xdy.agency.ui.shop.fr.ShopsInfoFr;
import com.valbevik.xdy.agency.ui.shop.fr.StoreGoodsFr;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.StatusBarUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;
import com.valbevik.xdy.agency.view.ShopView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends LocationActivity implements ShopView {


    @BindView(R.id.store_img)
    ImageView storeImg;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.zy_tv)
    TextView zyTv;
    @BindView(R.id.tv_collectCount)
    TextView tv_collectCount;
    @BindView(R.id.tv_viewNum)
    TextView tv_viewNum;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.textAd)
    TextViewAd textAd;
    @BindView(R.id.zed_scrollTitleBar)
    TabLayout zedScrollTitleBar;
    @BindView(R.id.top_layout)
    AppBarLayout topLayout;
    @BindView(R.id.content_pager)
    ViewPager contentPager;
    @BindView(R.id.shopcartView)
    ShopCartView shopcartView;
    @BindView(R.id.buttom_layout)
    LinearLayout buttomLayout;


    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Null until shopInfo receives a non-null store; it is set even when the shop is not open, so
     * menu actions can use it while isSuccess is still false.
     */
    public BeShop shop;
    private ImageView close;
    private TextView tv_title, tv_content;
    private PopupWindow popupWindow;
    private FgPagerAdapter adapter;

    ShopPresenter presenter;
    private StoreGoodsFr goodsFr;
    private CommentsFr commentsFr;
    private ShopsInfoFr shopsInfoFr;
    private String companyId;

    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Becomes true only once a shop has passed the business-flag check in shopInfo, and never goes
     * back to false.
     */
    private boolean isSuccess = false;

    /**
     * 是否收藏
     */
    private int isCollect = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onToolbarBack();

        presenter = new ShopPresenter(this, this, getBaseContext());
        companyId = getIntent().getStringExtra("_ids");
        // The fragments must exist before getShopInfo runs, because shopInfo hands data to
        // shopsInfoFr, goodsFr and commentsFr, and those fields would still be null otherwise.
        initFragment();

        ((CollapsingToolbarLayout) findViewById(R.id.toolbar_layout)).setTitleEnabled(false);

        // With three pages, a limit of 3 keeps every fragment alive, so changing tabs does not
        // rebuild pages that shopInfo has already filled.
        contentPager.setOffscreenPageLimit(3);
        presenter.getShopInfo(companyId);

        presenter.refreshCart();

    }


    @Override
    protected void initView() {
        setContentView(R.layout.fr_shops_layout);
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        super.onReceiveLocation(location);
    }

    @Override
    public void shopInfo(BeShop store) {
        // A null store means the shop was not found: a toast is shown and the page closes without
        // touching any view.
        if (store == null) {
            ToastUtil.showToast(context, "商铺不存在");
            finishActivity();
            return;
        }

        shop = store;

        // Only the exact string "1" counts as open, so a null flag also takes this branch; the
        // return leaves the fragments empty and isSuccess false.
        if (!"1".equals(store.getBusinessFlag())) {
            FxDialog dialog = new FxDialog(context) {
                @Override
                public void onRightBtn(int flag) {
                    finishActivity();
                }
            };
            // Only the right button stays, and its callback closes the page, so the user cannot
            // stay on a closed shop.
            dialog.setLeftBtnHide(View.GONE);
            dialog.setTitle(getString(R.string.fx_shop_not_yy));
            dialog.show();
            return;
        } else {
            isSuccess = true;

            shopsInfoFr.setData(shop);
            // 加载商品分类
            goodsFr.init(shop.getCategory());
            // 加载评论第一页数据
            commentsFr.httpData();

            PicassoUtil.showRoundImage(context, shop.getLogoUrl(), storeImg, R.drawable.ico_default_image_roun);
            storeAddress.setText(shop.getShopName());
            zyTv.setText("主营：" + shop.getBusinessContent());
            tv_viewNum.setText(shop.getViewNum());
            tv_collectCount.setText(shop.getCollectNum());

            // An empty notice list is replaced by one greeting built from the shop name, so the
            // ticker always has at least one entry to rotate.
            if (shop.getNoticeList().size() < 1) {
                List<BeNotice> list = new ArrayList<>();
                list.add(new BeNotice("欢迎光临" + shop.getShopName() + " ！"));
                textAd.setList(list);
            } else {
                textAd.setList(shop.getNoticeList());
            }
            // Tapping a notice opens the full-screen popup with that notice's title and content.
            textAd.setOnClickLitener(new TextViewAd.OnTextAdClick() {
                @Override
                public void onClick(BeNotice mUrl) {
                    showPopupWin(mUrl.getTitle(), mUrl.getContent());
                }
            });
            textAd.startNext();
            // The collect state comes from the server here, and setCollect draws it before the
            // user can toggle it.
            isCollect = shop.getIsCollect();

            setCollect();
            setTitle(shop.getShopName());

            PicassoUtil.showRoundImage(context, shop.getLogoUrl(), storeImg, R.drawable.ico_default_image_roun);

            // The title shows the shop name only while the app bar is fully collapsed and is blank
            // otherwise; each new state is also written to the static field state.
            topLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state) {
                    ShopActivity.state = state;
                    if (state == State.COLLAPSED) {
                        toolbar.setTitle(shop.getShopName());
                    } else {
                        toolbar.setTitle("");
                    }
                }
            });
        }
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.initStatusBar(context, false, false, getResources().getColor(R.color.app_bg));
    }

    /**
     * Draws the collect button from isCollect alone; it makes no request.
     */
    private void setCollect() {
        if (isCollect == 0) {
            tvShare.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_store_no, 0, 0, 0);
            tvShare.setText("收藏");
        } else {
            tvShare.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_store_yes, 0, 0, 0);
            tvShare.setText("已收藏");
        }
    }

    /**
     * 拨打电话
     */
    private FxDialog dgPhone;

    /**
     * One handler serves the five views bound in ShopActivity_ViewBinding and dispatches on the
     * view id.
     */
    @OnClick({R.id.tv_share, R.id.tv_addCollaborate, R.id.add_cart, R.id.buy_btn, R.id.tv_ai_shoping})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                if (!isSuccess) {
                    showToast("店铺正在初始化");
                    return;
                }
                if (!UserInfo.getInstance().isUser()) {
                    showToast("请登录账号后操作");
                    return;
                }

                // Sends the wanted state (current 1 gives 0, anything else gives 1) without
                // changing isCollect; httpSucceed flips it only after the request succeeds.
                presenter.collectShop(shop.getId(), isCollect == 1 ? 0 : 1);
                break;
            case R.id.tv_addCollaborate:
                break;
            case R.id.tv_ai_shoping:// 语音购物
                // Before the shop has loaded, the tap is ignored with no message.
                if (isSuccess)
                    ZpJumpUtil.getInstance().startAiShopingActivity(context, shop.getId(), "1", shop.getShopName());
                break;
            case R.id.add_cart:
                showToast("功能正在努力开发中，敬请期待上线");
                break;
            case R.id.buy_btn:
                // The call button does nothing when there is no shop or the shop has no contact
                // phone.
                if (shop != null && !StringUtil.isEmpty(shop.getContactPhone())) {
                    if (dgPhone == null) {
                        dgPhone = new FxDialog(context) {
                            @Override
                            public void onRightBtn(int floag) {
                                // The dialog was given flag 1 below, and the phone call is placed
                                // only when the callback reports that flag.
                                if (floag == 1) {
                                    BaseUtil.callPhone(context, shop.getContactPhone());
                                }
                            }
                        };
                        dgPhone.setRightBtnText(R.string.fx_btn_call);
                        dgPhone.setMessageHide(View.GONE);
                        dgPhone.setFlag(1);
                    }
                    dgPhone.setTitle(shop.getContactPhone());
                    dgPhone.show();
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);

        // Example: isCollect 0, the request sends 1, success sets isCollect to 1 and the button
        // reads "已收藏". The collect count text is not changed here.
        isCollect = isCollect == 1 ? 0 : 1;
        setCollect();
    }

    /**
     * The popup and its views are built on the first call only; later calls just replace the title
     * and content and show it again.
     */
    private void showPopupWin(String title, String content) {
        if (popupWindow == null) {
            View view = View.inflate(this, R.layout.popup_notice_list, null);
            popupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.pop_anim_style);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Touches outside do not close the popup; it closes through its close button or
            // through finishActivity.
            popupWindow.setOutsideTouchable(false);

            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
            close = view.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }


        tv_title.setText(title);
        tv_content.setText(content);

        // The popup is full screen, centred over the coordinator layout.
        popupWindow.showAtLocation(coordinatorLayout,
                Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * The order of adds sets the tab positions (goods 0, comments 1, info 2); onPageSelected and
     * the title array depend on that order.
     */
    private void initFragment() {
        goodsFr = new StoreGoodsFr();
        commentsFr = new CommentsFr();
        shopsInfoFr = new ShopsInfoFr();

        fragmentList.add(goodsFr);
        fragmentList.add(commentsFr);
        fragmentList.add(shopsInfoFr);
        initViewPager();
    }


    private void initViewPager() {
        adapter = new FgPagerAdapter(getSupportFragmentManager(), fragmentList);
        // Tab titles are matched to the fragments by index, so the array must list them in the
        // same order as fragmentList.
        adapter.setTitles(getResources().getStringArray(R.array.shops_category));
        contentPager.setAdapter(adapter);
        zedScrollTitleBar.setupWithViewPager(contentPager);

        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the cart bar, page 1 shows neither bar, and page 2 shows the bottom
                // layout; this is not called for the first page at start, so the layout's own
                // visibility applies then.
                if (position == 0) {
                    shopcartView.setVisibility(View.VISIBLE);
                    buttomLayout.setVisibility(View.GONE);
                } else if (position == 1) {
                    shopcartView.setVisibility(View.GONE);
                    buttomLayout.setVisibility(View.GONE);
                } else {
                    shopcartView.setVisibility(View.GONE);
                    buttomLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    protected void setFxOnMenuItemClick(MenuItem item) {
        super.setFxOnMenuItemClick(item);
        switch (item.getItemId()) {
            case R.id.search_menu:
                // Search needs a loaded shop with a non-empty id; otherwise the tap does nothing.
                if (shop == null || StringUtil.isEmpty(shop.getId())) {
                    return;
                }
                ZpJumpUtil.getInstance().startStoreSearchActivity(ShopActivity.this, shop);
                break;
            case R.id.search_share:
                if (shop != null) {
                    UmengShare share = new UmengShare();
                    BeShareContent content = new BeShareContent();
                    content.setShareTitle(shop.getShopName());
                    content.setShareUrl(shop.getShareUrl());
                    content.setShareContent(shop.getShareMsg());
                    // Without a logo URL, the bundled default image is decoded and sent as a
                    // bitmap; otherwise only the logo URL is sent.
                    if (StringUtil.isEmpty(shop.getLogoUrl())) {
                        content.setShareBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ico_default_image));
                    } else {
                        content.setSharePictureUrl(shop.getLogoUrl());
                    }
                    share.shareImageShare(this, content);
                } else {
                    ToastUtil.showToast(context, "没有商铺信息");
                }
                break;
            default:
                break;
        }
    }

    /**
     * When the notice popup is open, a back or close first dismisses it and the page stays; the
     * next call finishes the page.
     */
    @Override
    protected void finishActivity() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.finishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes the presenter before the base teardown, so pending requests no longer call
        // back into this activity.
        presenter.onUnsubscribe();
        super.onDestroy();
    }

    public ShopCartView getShopCartView() {
        return shopcartView;
    }

    /**
     * Static, so its value is shared by every ShopActivity instance and outlives any one of them;
     * it starts as IDLE and only the app bar listener in shopInfo changes it.
     */
    public static AppBarStateChangeListener.State state = AppBarStateChangeListener.State.IDLE;

}
