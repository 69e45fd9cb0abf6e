package com.valbevik.xdy.agency.ui.main.fr;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxFragment;
import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.bean.BeBeingBooking;
import com.valbevik.xdy.agency.bean.BeClassify;
import com.valbevik.xdy.agency.bean.BeEventOrder;
import com.valbevik.xdy.agency.bean.BeEventReplenishOrder;
import com.valbevik.xdy.agency.bean.BeHomeGoods;
import com.valbevik.xdy.agency.bean.CourseBean;
import com.valbevik.xdy.agency.bean.ImageGoodsBean;
import com.valbevik.xdy.agency.bean.InvitationCodeBean;
import com.valbevik.xdy.agency.bean.RollListBean;
import com.valbevik.xdy.agency.contants.BeUser;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.textview.BeNotice;
import com.valbevik.xdy.agency.custom.textview.MarqueeTextView;
import com.valbevik.xdy.agency.custom.textview.TextViewAd;
import com.valbevik.xdy.agency.presenter.HomeClientPresenter;
import com.valbevik.xdy.agency.refresh.EmptyRecyclerView;
import com.valbevik.xdy.agency.ui.NoticeActivity;
import com.valbevik.xdy.agency.ui.ReplenishActivity;
import com.valbevik.xdy.agency.ui.combination.GoodsCombinationActivity;
import com.valbevik.xdy.agency.ui.course.CourseClassifyListActivity;
import com.valbevik.xdy.agency.ui.goods.RecommendGoodsListActivity;
import com.valbevik.xdy.agency.ui.inspection.InspectionHomeActivity;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.ui.main.adapter.ApGoodsClassify;
import com.valbevik.xdy.agency.ui.main.adapter.ApSalesGoods;
import com.valbevik.xdy.agency.ui.main.adapter.CourseVerticalAdapter;
import com.valbevik.xdy.agency.ui.main.adapter.RollViewpagerAdapter;
import com.valbevik.xdy.agency.ui.main.bean.BeBanner;
import com.valbevik.xdy.agency.ui.main.bean.BeBookingGoods;
import com.valbevik.xdy.agency.ui.main.bean.BeHomeList;
import com.valbevik.xdy.agency.ui.seek.SeekKeywordActivity;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.warehouse.MyWarehouseActivity;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrClientHome extends FxFragment {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right_top)
    ImageView imgRightTop;
    @BindView(R.id.img_right_bottom)
    ImageView imgRightBottom;
    @BindView(R.id.ll_topGoods)
    LinearLayout llTopGoods;

    @BindView(R.id.ll_course)
    LinearLayout ll_course;
    @BindView(R.id.ll_agency)
    LinearLayout ll_agency;
    @BindView(R.id.rollViewpager)
    RollPagerView rollPagerView;
    @BindView(R.id.tv_notice)
    TextViewAd tvNotice;
    @BindView(R.id.recycler2)
    EmptyRecyclerView recycler2;
    @BindView(R.id.recycler3)
    RecyclerView recycler3;

    @BindView(R.id.recycler_course)
    EmptyRecyclerView recycler_course;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.marqueeTv)
    MarqueeTextView marqueeTv;
    private HomeClientPresenter presenter;
    private RollViewpagerAdapter bannerAdapter;
    private ApGoodsClassify apGoodsClassify;
    private CourseVerticalAdapter courseAdapter;
    private ApSalesGoods apClientGoods;
    private BeUser user;

    private List<BeBeingBooking> beBeingBookingList = new ArrayList<>();
    private List<BeGoods> newGoodsList = new ArrayList<>();
    private List<BeGoods> goodsList = new ArrayList<>();
    private List<CourseBean> courseList = new ArrayList<>();
    private List<BeClassify> classifyList = new ArrayList<>();
    private List<BeBanner> bannerList = new ArrayList<>();
    private List<BeNotice> informList = new ArrayList<>();
    private List<BeBookingGoods> bookingGoods = new ArrayList<>();
    private List<RollListBean> textArrays = new ArrayList<>();
    private String cat1Id;
    boolean isAlready;


    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fr_client_home, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStatusBar();
        // Guarded because onViewCreated can run again for the same fragment instance after the
        // view is destroyed, and registering twice would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        user = UserInfo.getInstance().getUser();
        presenter = new HomeClientPresenter(this);
        initUI();
        // httpData also runs in onResume and when the fragment is shown again, so the first
        // display can send the requests twice.
        httpData();
        getAgencyCommand();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            httpData();
            initStatusBar();
        }
    }

    private void initUI() {
        initRefresh();

        bannerAdapter = new RollViewpagerAdapter(bannerList);
        rollPagerView.setAdapter(bannerAdapter);
        rollPagerView.setHintView(new ColorPointHintView(getContext(), Color.WHITE, Color.LTGRAY));
        rollPagerView.setOnItemClickListener(position -> {
            bannerList.get(position).pageJump(getContext());
        });

        // informList gets a placeholder notice only while it is empty. The list is not passed to
        // tvNotice here; it is passed in refreshBannerAndNotice.
        tvNotice.startNext();
        if (informList.size() <= 0)
            informList.add(new BeNotice("欢迎来到示例商城 ！"));
        tvNotice.setOnClickLitener(item -> {
            if (StringUtil.isEmpty(item.getId())) {
                ToastUtil.showToast(getContext(), item.getTitle());
            } else {
                ZpJumpUtil.getInstance().startWebActivity(getContext(), item.getUrl(), item.getTitle());
            }
        });

        // user comes from UserInfo in onViewCreated and must not be null at this point. After the
        // 402 logout, initUI runs again with the user value that was cached earlier.
        if (user.getAgencyFlag()) {
            ll_agency.setVisibility(View.VISIBLE);
        } else {
            ll_agency.setVisibility(View.GONE);
        }

        courseAdapter = new CourseVerticalAdapter(getContext(), courseList);
        recycler_course.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycler_course.setNestedScrollingEnabled(false);
        recycler_course.setAdapter(courseAdapter);

        apClientGoods = new ApSalesGoods(getContext(), goodsList);
        recycler2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycler2.setNestedScrollingEnabled(false);
        recycler2.setAdapter(apClientGoods);
        apClientGoods.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                BeGoods beGoods = goodsList.get(position);
                ZpJumpUtil.getInstance().startGoodsDetailsPage(getContext(), beGoods.getObjectId(), beGoods.getShopId());
            }
        });
        //智能刷新
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
    }


    @Override
    public void onResume() {
        super.onResume();
        httpData();
    }

    /**
     * 进入页面1秒后，读取剪贴板中的邀请码
     */
    public void getAgencyCommand() {
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.getBannerList();
        presenter.httpGetRecommendList();
        presenter.getRollList();
        pageNum = 1;
        getCityShowGoods(true);
    }

    /**
     * The flag is passed as "1" when the category list should come back along with the goods, and
     * as "0" otherwise. cat1Id is null at first and empty after a pull-to-refresh.
     */
    public void getCityShowGoods(boolean isLoadCatFlag) {
        presenter.httpGetCityShopGoods(cat1Id, pageNum, isLoadCatFlag ? "1" : "0");
    }

    @OnClick({R.id.img_left, R.id.img_right_bottom, R.id.img_right_top})
    public void onBookingClick(View view) {
        // Each image needs a list at least one longer than its index, so a short list shows a
        // toast and does not throw an IndexOutOfBoundsException.
        if (bookingGoods == null) {
            showToast("暂无推荐商品");
            return;
        }
        BeBookingGoods beBookingGoods = null;
        switch (view.getId()) {
            case R.id.img_left:
                if (bookingGoods.size() < 1) {
                    showToast("暂无推荐商品");
                    return;
                }
                beBookingGoods = bookingGoods.get(0);
                break;
            case R.id.img_right_top:
                if (bookingGoods.size() < 2) {
                    showToast("暂无推荐商品");
                    return;
                }
                beBookingGoods = bookingGoods.get(1);
                break;
            case R.id.img_right_bottom:
                if (bookingGoods.size() < 3) {
                    showToast("暂无推荐商品");
                    return;
                }
                beBookingGoods = bookingGoods.get(2);
                break;
            default:
                // Only the three ids bound in @OnClick can reach this method, so the default case
                // is never hit.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }

        if (beBookingGoods == null) return;

        ZpJumpUtil.getInstance().startBookingGoodsDetailsActivity(getContext(), beBookingGoods.getId());
    }

    @OnClick({R.id.seek_goods, R.id.tv_hint, R.id.tv_more, R.id.tv_warehouse,
            R.id.rl_course, R.id.tab3, R.id.tab4, R.id.tv_combination})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.seek_goods:
                goToPage(SeekKeywordActivity.class);
                break;
            case R.id.tv_hint:
                goToPage(ReplenishActivity.class);
                break;
            case R.id.tv_more:
                goToPage(NoticeActivity.class);
                break;
            case R.id.tv_warehouse:
                goToPage(MyWarehouseActivity.class);
                break;
            case R.id.rl_course:
            case R.id.tab3:
                goToPage(CourseClassifyListActivity.class);
                break;
            case R.id.tab4:
                //跳转到检测界面
                Class<?> clazz = InspectionHomeActivity.class;
                goToPage(clazz);
                break;
            case R.id.tv_combination://组合商品
                goToPage(GoodsCombinationActivity.class);
                break;
        }
    }


    /**
     * The flag picks the response type: 1 is banner, notice and top-goods data, 3 is a page of
     * goods, 401 asks to show the upgrade offer, and 402 means the upgrade went through. Any other
     * flag is ignored here.
     */
    @Override
    public void httpSucceed(int flag, Object obj) {
        super.httpSucceed(flag, obj);
        if (flag == 1) {
            refreshBannerAndNotice((BeHomeList) obj);
        } else if (flag == 3) {
            dismissFxDialog();
            BeHomeGoods beHomeGoods = (BeHomeGoods) obj;
            // refreshSmartView already finishes the refresh or load-more and sets the no-more-data
            // state for this page. The same steps below run those calls a second time for this
            // page.
            refreshSmartView(beHomeGoods.isLastPage);
            if (pageNum == 1) {
                refreshLayout.finishRefresh(500);
                refreshLayout.setNoMoreData(false);
                goodsList.clear();
            } else {
                refreshLayout.finishLoadMore(true);
            }

            // An empty category list keeps the current tabs and the current selection. Otherwise
            // the adapter is rebuilt, which creates a new ApGoodsClassify with its own selected
            // index.
            if (beHomeGoods.categoryList.size() > 0) {
                classifyList = beHomeGoods.categoryList;
                initClassifyAdapter();
            }

            // The list is cleared only when pageNum is 1, so each later page is appended to the
            // pages before it.
            if (beHomeGoods.list.size() > 0) {
                if (beHomeGoods.isLastPage == 1) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                goodsList.addAll(beHomeGoods.list);
            }
            apClientGoods.notifyDataSetChanged();
        } else if (flag == 401) {
            showTemporaryAgentUpgradeDialog((InvitationCodeBean) obj);
        } else if (flag == 402) {
            // The user is logged out before the dialog appears. The dialog cannot be dismissed and
            // has no left button, so the right button is the only way on. That button rebuilds the
            // UI, reloads the data and opens login.
            UserInfo.getInstance().exitLogin();
            new HintDialog(getContext()) {
                @Override
                public void onRightBtn(int type) {
                    super.onRightBtn(type);
                    FrClientHome.this.initUI();
                    FrClientHome.this.httpData();
                    FrClientHome.this.goToPage(LoginActivity.class);
                }
            }.setTitleAndMessage("温馨提示", "您的临时代理身份已成功升级，请重新登录！").setLeftGone().setCanceled(false).show();
        }
    }

    HintDialog upgradeDialog;

    public void showTemporaryAgentUpgradeDialog(InvitationCodeBean beUpcoming) {
        // Created once and reused, so the button handler always reads the code from getObj().
        // setObj has to run before show() on each call, or the handler sends the code from the
        // previous offer.
        if (upgradeDialog == null) {
            upgradeDialog = new HintDialog(getContext()) {
                @Override
                public void onRightBtn(int flag) {
                    super.onRightBtn(flag);
                    String code = (String) getObj();
                    FrClientHome.this.presenter.upGradeToTemporary(code);
                }
            };
        }
        upgradeDialog.setObj(beUpcoming.getCode());
        upgradeDialog.setTitleAndMessage(beUpcoming.getTitle(), beUpcoming.getContent()).show();
    }


    public void refreshSmartView(int isLastPage) {
        if (pageNum == 1) {
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore(true);
        }

        if (isLastPage == 1) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void refreshBannerAndNotice(BeHomeList beHomeList) {
        if (beHomeList.isShowReplenishment()) {
            tv_hint.setVisibility(View.VISIBLE);
            goToPageReplenishActivity();
        } else {
            tv_hint.setVisibility(View.GONE);
        }

        bannerList.clear();
        bannerList.addAll(beHomeList.getBannerList());
        bannerAdapter.notifyDataSetChanged();

        //公告栏
        informList.clear();
        informList.addAll(beHomeList.getNoticeList());
        tvNotice.setList(informList);

        BeHomeList.PositionBean positionBean = beHomeList.getPosition();
        // The top-goods strip is shown only when all three slots have at least one item, and only
        // the first item of each slot is used. onBookingClick reads bookingGoods by index 0, 1 and
        // 2 in the same layout.
        if (positionBean.left.size() > 0 && positionBean.right_top.size() > 0 && positionBean.right_bottom.size() > 0) {
            llTopGoods.setVisibility(View.VISIBLE);
            initHomeTopGoods(positionBean.left.get(0), imgLeft);
            initHomeTopGoods(positionBean.right_top.get(0), imgRightTop);
            initHomeTopGoods(positionBean.right_bottom.get(0), imgRightBottom);
        } else {
            llTopGoods.setVisibility(View.GONE);
        }
    }

    /**
     * isAlready is set once and never reset, so the replenish page opens automatically at most
     * once per fragment instance, even though the banner data reloads on every resume and refresh.
     */
    public void goToPageReplenishActivity() {
        if (isAlready) return;
        isAlready = true;
        goToPage(ReplenishActivity.class);
    }


    public void initHomeTopGoods(ImageGoodsBean imageGoodsBean, ImageView imageView) {
        PicassoUtil.showNoneImage(getContext(), imageGoodsBean.fileUrl, imageView, R.drawable.ico_default_image);
        imageView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("_ids", imageGoodsBean.id);
            bundle.putString("_shopId", imageGoodsBean.shopId);
            goToPage(RecommendGoodsListActivity.class, bundle);
        });
    }

    /**
     * A new adapter and layout manager are attached on every call. For that reason the click
     * handler reads classifyList from the field and not from a captured list.
     */
    public void initClassifyAdapter() {
        apGoodsClassify = new ApGoodsClassify(getContext(), classifyList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recycler3.setLayoutManager(linearLayoutManager);
        recycler3.setNestedScrollingEnabled(false);
        recycler3.setAdapter(apGoodsClassify);
        apGoodsClassify.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                apGoodsClassify.setSelIndex(position);
                // Picking a category resets paging to page 1, clears the goods, and requests goods
                // without the category flag ("0") so the tab list is not sent again.
                cat1Id = classifyList.get(position).getId();
                showFxDialog();
                pageNum = 1;
                goodsList.clear();
                apGoodsClassify.notifyDataSetChanged();
                getCityShowGoods(false);
            }
        });

    }

    @Override
    public void httpSucceedList(int flag, List list, int lastPage) {
        super.httpSucceedList(flag, list, lastPage);
        if (flag == 21) {
            courseList.clear();
            courseList.addAll(list);
            courseAdapter.notifyDataSetChanged();
        } else if (flag == 12) {
            marqueeTv.initMarqueeTextView(list);
        }
    }


    /**
     * An order event reloads page 1 of goods in the current category, without reloading the
     * categories.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DataEvent(BeEventOrder eventData) {
        pageNum = 1;
        getCityShowGoods(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DataEvent(BeEventReplenishOrder eventData) {
        tv_hint.setVisibility(View.GONE);
    }

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // A pull-to-refresh drops the category filter, sets cat1Id to "", and reloads the
            // categories with page 1.
            pageNum = 1;
            cat1Id = "";
            getCityShowGoods(true);
            presenter.httpGetRecommendList();
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // pageNum only goes up here. Every other path sets it back to 1 before loading.
            pageNum += 1;
            getCityShowGoods(false);
        }
    };


    /**
     * Created without a Looper, so it binds to the thread that constructs the fragment. The
     * delayed clipboard check from getAgencyCommand lands here. The only message sent is what 0
     * starts, and msg.what is never read.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns early when the clipboard is empty or nobody is logged in, so guests never
            // send a code to the server. The presenter call still goes through runOnUiThread,
            // which relies on activity being set by the time the one-second delay has passed.
            final String command = BaseUtil.getClipboardContent(getContext());
            if (StringUtil.isEmpty(command)) return;
            if (!UserInfo.getInstance().isUser()) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.checkInvitationCode(command);
                }
            });
        }
    };

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        // Pending requests are unsubscribed before EventBus is unregistered, so no callback can
        // touch views that have already been unbound.
        presenter.onUnsubscribe();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (marqueeTv != null) {
            marqueeTv.releaseResources();
        }
        super.onDestroyView();
    }

}
