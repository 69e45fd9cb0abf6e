/*
 * Shows the signed-in user's personal centre: profile header, order-status counters with badges, a
 * banner, and two four-column grids of shortcuts that open other screens. onViewCreated builds the
 * presenter, the dialogs and both grids, and starts the one-time requests for the contact phone
 * and a display config. Each time the fragment becomes visible it asks the presenter again for
 * order counts and a goods-exchange flag. Results come back through succees and httpSucceed, which
 * update badges, the phone number, section visibility and the account grid. Lists, badges and the
 * dialog live in fields shared by these callbacks, so setup order matters.
 */
package com.valbevik.xdy.agency.ui.main.fr;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxFragment;
import com.valbevik.xdy.agency.base.bean.BaseDefault;
import com.valbevik.xdy.agency.bean.MineBean;
import com.valbevik.xdy.agency.contants.BeUser;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.BadgeView;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.dialog.ShareDialog;
import com.valbevik.xdy.agency.presenter.MinePresenter;
import com.valbevik.xdy.agency.ui.InvitationActivity;
import com.valbevik.xdy.agency.ui.MessageActivity;
import com.valbevik.xdy.agency.ui.MyVIPActivity;
import com.valbevik.xdy.agency.ui.address.AddressActivity;
import com.valbevik.xdy.agency.ui.agency.LocumActivity;
import com.valbevik.xdy.agency.ui.bankCard.BankCardActivity;
import com.valbevik.xdy.agency.ui.coupon.GetCouponActivity;
import com.valbevik.xdy.agency.ui.coupon.MyCouponActivity;
import com.valbevik.xdy.agency.ui.earnings.EarningsGuideActivity;
import com.valbevik.xdy.agency.ui.favorite.MyFavoriteActivity;
import com.valbevik.xdy.agency.ui.inspection.InspectionHomeActivity;
import com.valbevik.xdy.agency.ui.integral.IntegralMainActivity;
import com.valbevik.xdy.agency.ui.main.adapter.FunctionAdapter;
import com.valbevik.xdy.agency.ui.main.adapter.RollViewpagerAdapter;
import com.valbevik.xdy.agency.ui.main.bean.BeBanner;
import com.valbevik.xdy.agency.ui.main.bean.BeFunction;
import com.valbevik.xdy.agency.ui.main.bean.BeOrderNum;
import com.valbevik.xdy.agency.ui.mine.UserInfoActivity;
import com.valbevik.xdy.agency.ui.order.OrderListActivity;
import com.valbevik.xdy.agency.ui.rebate.MyRebateActivity;
import com.valbevik.xdy.agency.ui.setting.HelpActivity;
import com.valbevik.xdy.agency.ui.setting.OpinionActivity;
import com.valbevik.xdy.agency.ui.setting.SettingActivity;
import com.valbevik.xdy.agency.ui.statement.StatementActivity;
import com.valbevik.xdy.agency.ui.team.TeamManageActivity;
import com.valbevik.xdy.agency.ui.team.UserAgentInformationActivity;
import com.valbevik.xdy.agency.ui.wallet.WalletActivity;
import com.valbevik.xdy.agency.ui.warehouse.MyWarehouseActivity;
import com.valbevik.xdy.agency.ui.warehouse.WarehouseReturnsActivity;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.StatusBarUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;
import com.valbevik.xdy.agency.view.MineView;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 *
 */

public class FrClientMine extends FxFragment implements MineView {
    /**
     * Shared by the five order-status views. Each view's tag is set in onViewCreated and passed
     * unchanged to the order list screen, so tapping the "stay distribution" view sends the string
     * "0,1,9".
     */
    View.OnClickListener listener = view -> {
        String tag = (String) view.getTag();
        ZpJumpUtil.getInstance().startOrderListActivity(getContext(), tag);
    };
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.tl_account)
    TableLayout tl_account;
    @BindView(R.id.imageView)
    ImageView mIcon;
    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.out_money)
    TextView outMoney;
    @BindView(R.id.stay_pay)
    TextView stayPay;
    @BindView(R.id.stay_distribution)
    TextView stayDistribution;
    @BindView(R.id.stay_receive)
    TextView stayReceive;
    @BindView(R.id.stay_comment)
    TextView stayComment;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler_account)
    RecyclerView recyclerAccount;
    @BindView(R.id.tv_agencyExpirationTime)
    TextView tv_agencyExpirationTime;
    /**
     * Badges are created lazily in succees and reset to null in onViewCreated, so each new view
     * hierarchy gets fresh badges attached to its own views.
     */
    private BadgeView mStayPayView;
    private BadgeView mStayDistribution;
    private BadgeView mStayReceiveView;
    private BadgeView mStayCommentView;
    private BadgeView mOutMoney;
    private MinePresenter presenter;
    /**
     * Filled only by httpSucceed with flag 1. Until then the customer-service item shows a failure
     * toast instead of the call dialog.
     */
    private String tel;
    /**
     * Captured once per view creation from UserInfo and read later by inflateMine, fxOnclick and
     * initFunctionModule.
     */
    private BeUser user;
    private ZpJumpUtil jumpAct;
    private FxDialog fxdialog;
    /**
     * Field-initialised and reused across view recreations, which is why onViewCreated clears all
     * three lists before repopulating them.
     */
    private List<BeFunction> accountList = new ArrayList<>();
    private List<BeFunction> functionList = new ArrayList<>();
    private List<BeBanner> bannerList = new ArrayList<>();
    private FunctionAdapter adapter;
    private FunctionAdapter AccountAdapter;
    /**
     * Kept as a field so httpSucceed can remove and re-add this exact entry in accountList.
     */
    BeFunction WarehouseReturnBean;
    @BindView(R.id.rollViewpager)
    RollPagerView rollPagerView;
    private RollViewpagerAdapter bannerAdapter;

    @Override
    protected View initLayout(LayoutInflater inflater) {
        // Passing a null root means the layout's root layout parameters are not applied against a
        // parent here.
        return inflater.inflate(R.layout.fr_client_mine, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStatusBar();
        user = UserInfo.getInstance().getUser();
        jumpAct = ZpJumpUtil.getInstance();
        // Reuses an existing presenter. onDestroy sets it back to null, so a destroyed fragment
        // gets a new one.
        if (presenter == null) {
            presenter = new MinePresenter(this, this);
        }
        // Tags must be set before the shared listener can be clicked, because it casts the tag
        // straight to String.
        stayPay.setTag("6");
        stayPay.setOnClickListener(listener);
        stayDistribution.setTag("0,1,9");
        stayDistribution.setOnClickListener(listener);
        stayReceive.setTag("2");
        stayReceive.setOnClickListener(listener);
        stayComment.setTag("3");
        stayComment.setOnClickListener(listener);
        outMoney.setTag("3,5");
        outMoney.setOnClickListener(listener);
        // Requested only here, not on every resume, so the phone number and section visibility are
        // loaded once per view creation.
        presenter.getByConfigKey();
        presenter.getPhone();
        // onRightBtn dials only when the dialog's flag is 1, which the customer-service item sets
        // before showing it. Both buttons always dismiss the dialog.
        fxdialog = new FxDialog(getContext()) {
            @Override
            public void onRightBtn(int flag) {
                if (flag == 1) {
                    BaseUtil.callPhone(getContext(), tel);
                }
                fxdialog.dismiss();
            }

            @Override
            public void onLeftBtn(int flag) {
                fxdialog.dismiss();
            }
        };
        // Without these clears, a second onViewCreated on the same instance would append a second
        // copy of every banner, account and function entry.
        bannerList.clear();
        accountList.clear();
        functionList.clear();
        // Drops badges bound to the previous view's TextViews, so succees builds new ones against
        // the current views.
        mStayPayView = mStayDistribution = mStayReceiveView = mStayCommentView = mOutMoney = null;
        initBanner();
        initFunctionModule();

    }

    private void initBanner() {
        // Three identical local banners. ColorPointHintView shows one white dot for the current
        // page and light gray dots for the others.
        bannerList.add(new BeBanner(1, R.mipmap.fl_banner));
        bannerList.add(new BeBanner(1, R.mipmap.fl_banner));
        bannerList.add(new BeBanner(1, R.mipmap.fl_banner));
        bannerAdapter = new RollViewpagerAdapter(bannerList);
        rollPagerView.setAdapter(bannerAdapter);
        rollPagerView.setHintView(new ColorPointHintView(getContext(), Color.WHITE, Color.LTGRAY));
        rollPagerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    private void initFunctionModule() {
        // Created before the account list but not added to it. httpSucceed with flag 3 decides
        // whether it appears.
        WarehouseReturnBean= new BeFunction(R.mipmap.icon_mine_account3, "云仓换货", WarehouseReturnsActivity.class);
        // Agency users get ten account shortcuts, others get three. In a four-column grid that is
        // three rows (4, 4, 2) versus one row, and adding the warehouse-return entry makes eleven,
        // still three rows.
        if (user.getAgencyFlag()) {
            accountList.add(new BeFunction(R.mipmap.icon_mine_account1, "我的收益", EarningsGuideActivity.class));
            accountList.add(new BeFunction(R.mipmap.icon_mine_rebate, "我的返佣", MyRebateActivity.class));
            accountList.add(new BeFunction(R.mipmap.icon_mine_account2, "余额明细", WalletActivity.class));
            accountList.add(new BeFunction(R.mipmap.icon_mine_account3, "我的云仓", MyWarehouseActivity.class));
            accountList.add(new BeFunction(R.mipmap.icon_mine_inspection, "自检表", InspectionHomeActivity.class));
            accountList.add(new BeFunction(R.mipmap.icon_mine_account4, "团队管理", TeamManageActivity.class));
            accountList.add(new BeFunction(R.mipmap.icon_mine_account5, "我的报表", StatementActivity.class));
            accountList.add(new BeFunction(R.mipmap.icon_mine_agency, "临时代理", LocumActivity.class));
            accountList.add(new BeFunction(R.mipmap.icon_mine_bank, "电子银行", BankCardActivity.class));
            accountList.add(new BeFunction(R.mipmap.icon_mine_certificate, "我的证书", UserAgentInformationActivity.class));

        } else {
            accountList.add(new BeFunction(R.mipmap.icon_mine_rebate, "我的返佣", MyRebateActivity.class));
            accountList.add(new BeFunction(R.mipmap.icon_mine_account2, "余额明细", WalletActivity.class));
            accountList.add(new BeFunction(R.mipmap.icon_mine_inspection, "自检表", InspectionHomeActivity.class));

        }
        // Nested scrolling is turned off so the grid scrolls with its parent instead of on its
        // own.
        recyclerAccount.setNestedScrollingEnabled(false);
        recyclerAccount.setLayoutManager(new GridLayoutManager(getContext(), 4));
        AccountAdapter = new FunctionAdapter(getContext(), accountList);
        recyclerAccount.setAdapter(AccountAdapter);
        AccountAdapter.setOnItemClick(new OnRecyclerOnItemClick() {

            @Override
            protected void onItemClick(View v, int position) {
                accountList.get(position).getTitle();
                // Entries without a target class show the str_viewNull toast instead of
                // navigating.
                Class className = accountList.get(position).getClassName();
                if (className == null) {
                    showToast(R.string.str_viewNull);
                } else {
                    goToPage(className);
                }
            }
        });
        functionList.add(new BeFunction(R.mipmap.icon_mine_service1, R.string.mien_myCoupon, MyCouponActivity.class));
        functionList.add(
                new BeFunction(R.mipmap.icon_mine_service2, R.string.fx_myFavorite, MyFavoriteActivity.class));
        functionList.add(new BeFunction(R.mipmap.icon_mine_service3, R.string.mien_getCoupon, GetCouponActivity.class));
        functionList.add(
                new BeFunction(R.mipmap.icon_mine_service4, R.string.fx_tit_setting_opinion, OpinionActivity.class));
        // This entry and the share entry have a null class on purpose. The click handler catches
        // them by title resource before the class-based default branch.
        functionList.add(new BeFunction(R.mipmap.icon_mine_service5, R.string.fx_setting_service, null));
        functionList.add(new BeFunction(R.mipmap.icon_mine_service6, "常见问题", HelpActivity.class));
        functionList.add(new BeFunction(R.mipmap.icon_mine_service7, R.string.fx_setting_share, null));
        functionList.add(new BeFunction(R.mipmap.icon_mine_service9, "邀请好友", InvitationActivity.class));
        functionList.add(new BeFunction(R.mipmap.service_icon10, R.string.str_address, AddressActivity.class));
        functionList.add(new BeFunction(R.mipmap.icon_mine_service10, R.string.setting, SettingActivity.class));
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));

        adapter = new FunctionAdapter(getContext(), functionList);
        recycler.setAdapter(adapter);
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {

            @Override
            protected void onItemClick(View v, int position) {
                // The switch goes by the item's title resource id, so the two null-class items
                // never reach the default branch. A null class in any other item gives the
                // str_viewNull toast.
                switch (functionList.get(position).getTitle()) {
                    case R.string.fx_setting_service:
                        // With no phone number loaded yet, the dialog is not shown and a failure
                        // toast appears instead.
                        if (!StringUtil.isEmpty(tel)) {
                            fxdialog.setTitle(tel);
                            fxdialog.setRightBtnText(R.string.fx_btn_call);
                            fxdialog.setMessageHide(View.GONE);
                            // Flag 1 is what makes onRightBtn place the call.
                            fxdialog.setFlag(1);
                            fxdialog.show();
                        } else {
                            ToastUtil.showToast(getContext(), "接通客服失败，稍后再试!");
                        }
                        break;
                    case R.string.fx_setting_share:
                        new ShareDialog(getContext()).show();
                        break;
                    default:
                        Class className = functionList.get(position).getClassName();
                        if (className == null) {
                            showToast(R.string.str_viewNull);
                        } else {
                            goToPage(className);
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, counts and flags are refreshed but the profile header
        // is not. inflateMine runs only from onResume.
        if (!hidden) {
            httpData();
            initStatusBar();
        }
    }

    @Override
    public void initStatusBar() {
        // Sets the status bar to the app background colour. It is applied again on each resume and
        // each time the fragment is unhidden, not only at creation.
        StatusBarUtil.initStatusBar(getActivity(), false, false, getResources().getColor(R.color.app_bg));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips loading while the fragment is hidden. onHiddenChanged covers the moment it becomes
        // visible.
        if (!isHidden) {
            inflateMine();
            httpData();
            initStatusBar();
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void httpData() {
        // Both requests finish asynchronously. Order counts come back through succees, and the
        // exchange flag through httpSucceed with flag 3.
        presenter.getClientOrderCount();
        presenter.changeGoodsFlag();

    }

    private void inflateMine() {
        // The drawable is used as the placeholder or fallback when the avatar can't be shown.
        PicassoUtil.showRoundImage(getContext(), user.getAvatore(), mIcon, R.drawable.ico_wd_tx);
        name.setVisibility(View.VISIBLE);
        // Falls back to the user name when the nickname is empty.
        if (StringUtil.isEmpty(user.getNickName())) {
            name.setText(user.getUserName());
        } else {
            name.setText(user.getNickName());
        }
        tv_level.setText(user.getLevelName());
        // The whole line, including the label and the "copy" hint, is clickable. fxOnclick copies
        // only the raw referral code.
        tv_signature.setText("邀请码：" + user.getReferralCode() + "  复制");
        // The expiration time is shown only for temporary users. Otherwise the view is hidden
        // entirely, not just emptied.
        if (user.isTemporary()) {
            tv_agencyExpirationTime.setText(user.getAgencyExpirationTime());
            tv_agencyExpirationTime.setVisibility(View.VISIBLE);
        } else {
            tv_agencyExpirationTime.setVisibility(View.GONE);
        }
    }


    /**
     * Attaches a new badge to the given view. Calling it again for the same view creates another
     * badge, which is why succees caches each one.
     */
    public BadgeView getBadgeView(View item) {
        // 创建一个BadgeView对象，view为你需要显示提示的控件
        BadgeView mInam = new BadgeView(getContext());
        mInam.setTargetView(item);
        // Margins are left 15 and top 5, so the badge sits inside the target view's corner area.
        mInam.setBadgeGravity(49);
        // 设置背景颜色
        mInam.setBackground(12, Color.parseColor("#ff0000"));
        // 设置边距
        mInam.setBadgeMargin(15, 5, 0, 0);
        return mInam;
    }

    @OnClick({R.id.icon_setting, R.id.icon_message, R.id.tv_order, R.id.person, R.id.ll_vip, R.id.tv_sign, R.id.tv_signature})
    public void fxOnclick(View v) {
        switch (v.getId()) {
            case R.id.icon_setting:
                goToPage(SettingActivity.class);
                break;
            case R.id.icon_message:
                goToPage(MessageActivity.class);
                break;
            case R.id.tv_order:
                // 订单栏
                if (jumpAct.isLogin(activity)) {
                    goToPage(OrderListActivity.class);
                }
                break;
            case R.id.tv_sign:
                // 积分
                goToPage(IntegralMainActivity.class);
                break;
            case R.id.ll_vip:
                // 进入
                goToPage(MyVIPActivity.class);
                break;
            case R.id.person:
                // 进入
                goToPage(UserInfoActivity.class);
                break;
            case R.id.tv_signature:
                //复制邀请码
                BaseUtil.clipboard(getContext(), user.getReferralCode());
                ToastUtil.showToast(getContext(), "复制成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void succees(BeOrderNum bean) {
        // Each badge is created on the first result after a view creation and reused for later
        // results.
        if (mStayPayView == null) {
            mStayPayView = getBadgeView(stayPay);
        }
        if (mStayDistribution == null) {
            mStayDistribution = getBadgeView(stayDistribution);
        }
        if (mStayReceiveView == null) {
            mStayReceiveView = getBadgeView(stayReceive);
        }
        if (mStayCommentView == null) {
            mStayCommentView = getBadgeView(stayComment);
        }
        if (mOutMoney == null) {
            mOutMoney = getBadgeView(outMoney);

        }
        // A null result still creates the badges but leaves their text unchanged.
        if (bean != null) {
            mStayPayView.setText(bean.bePay);
            mStayDistribution.setText(bean.beConfirmAndDistribution);
            mStayReceiveView.setText(bean.beForThe);
            mStayCommentView.setText(bean.beEvaluation);
            mOutMoney.setText(bean.beOver);
        }

    }

    @Override
    public void httpSucceed(int flag, Object bean) {
        super.httpSucceed(flag, bean);
        // The flag says which request the bean answers: 1 is the phone number as a String, 2 is a
        // MineBean, and 3 is a BaseDefault carrying the exchange flag. The casts depend on that
        // pairing.
        if (flag == 1) {
            tel = (String) bean;
        } else if (flag == 2) {
            MineBean mineBean = (MineBean) bean;
            mineBean.isShow();
            // One value controls both the account table and the VIP row, so they always show or
            // hide together.
            tl_account.setVisibility(mineBean.isShow() ? View.VISIBLE : View.GONE);
            ll_vip.setVisibility(mineBean.isShow() ? View.VISIBLE : View.GONE);
        } else if (flag == 3) {
            BaseDefault beChangeGoodsFlag=(BaseDefault) bean;
            // Removing before the conditional add keeps repeated refreshes from stacking copies.
            // When the flag is "1" the entry sits at the end of the list, for example eleventh for
            // an agency user.
            accountList.remove(WarehouseReturnBean);
            if(StringUtil.sameStr("1" , beChangeGoodsFlag .changeGoodsFlag)){
                accountList.add(WarehouseReturnBean);
            }
            // A full refresh is needed because the list may have shrunk or grown by one at the
            // end.
            AccountAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Unsubscribes pending requests before the presenter is dropped, so callbacks don't
            // arrive for a destroyed fragment.
            presenter.onUnsubscribe();
        }
        presenter = null;
        super.onDestroy();
    }

}
