/*
 * Shows one product's detail page: it reads the shop and goods ids from the launching intent and
 * asks GoodsDetailsPresenter for details on every onResume. When the flag-1 response arrives in
 * httpSucceed, it fills the banner, prices, rebate, stock, recommended grid and rich-content area.
 * Service notes arrive separately through httpSucceedList and are laid out in a flow grid. beGoods
 * is set only by that flag-1 response, and the collect, cart and share actions read it, so they
 * rely on the details having loaded. Cart additions go through a separate ShoppingCartPresenter,
 * and both presenters are unsubscribed in onDestroy.
 */
package com.valbevik.xdy.agency.ui.goods;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.BeGoodsTextImg;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.textview.BeNotice;
import com.valbevik.xdy.agency.dialog.SharePhotoDialog;
import com.valbevik.xdy.agency.presenter.goods.ShoppingCartPresenter;
import com.valbevik.xdy.agency.ui.goods.adapter.ServiceAdapter;
import com.valbevik.xdy.agency.ui.goods.dialog.ServiceExplainDialog;
import com.valbevik.xdy.agency.ui.goods.bean.BeGoodsDetails;
import com.valbevik.xdy.agency.ui.goods.presenter.GoodsDetailsPresenter;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.ui.main.adapter.ApSalesGoods;
import com.valbevik.xdy.agency.ui.main.adapter.RollViewpagerAdapter;
import com.valbevik.xdy.agency.ui.main.bean.BeBanner;
import com.valbevik.xdy.agency.ui.shop.bean.BeGallery;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.util.ShareUtils;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.library.flowlayout.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailsActivity extends FxActivity {

    @BindView(R.id.rollViewpager)
    RollPagerView rollPagerView;
    //轮播图
    private RollViewpagerAdapter bannerAdapter;
    /**
     * Backing list handed to bannerAdapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same list object.
     */
    private List<BeBanner> bannerList = new ArrayList<>();
    /**
     * Replaced by each flag-1 details response and null before the first one; isCollGoods also
     * rewrites its collect flag locally.
     */
    private BeGoods beGoods;
    @BindView(R.id.goodsName)
    TextView goodsName;
    //价格
    @BindView(R.id.tv_goods_price)
    TextView goodsPrice;
    // vip价格
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.ll)
    LinearLayout llDetails;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_goodsDetails)
    LinearLayout llGoodsDetails;
    private ApSalesGoods adapter;
    //推荐商品
    @BindView(R.id.rcv_recommendList)
    RecyclerView rcvRecommendList;
    /**
     * Backing list of the recommended grid, refilled in place from relatedList and indexed by
     * position in the item click handler.
     */
    private List<BeGoods> goodsList = new ArrayList<>();
    //收藏
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    //返利
    @BindView(R.id.tv_rebate)
    TextView tv_rebate;
    //规格
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    //销量
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    //库存
    @BindView(R.id.tv_stock)
    TextView tv_stock;

    @BindView(R.id.recycler_service)
    RecyclerView recyclerService;
    @BindView(R.id.tv_share)
    TextView tv_share;
    /**
     * Holds the latest service notes from httpSucceedList; a new ServiceAdapter is built over it
     * each time they arrive.
     */
    private List<BeNotice> serviceList = new ArrayList<>();
    /**
     * Both ids come from the intent extras "_shopId" and "_ids" and are reused by the detail
     * request, the collect request, the shop link and the share links.
     */
    private String shopId;
    private String goodsId;
    private GoodsDetailsPresenter presenter;
    private ShoppingCartPresenter cartPresenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new GoodsDetailsPresenter(context);
        cartPresenter = new ShoppingCartPresenter(context);
        shopId = getIntent().getStringExtra("_shopId");
        goodsId = getIntent().getStringExtra("_ids");
        onBack();
        setTitle("商品详情");
        initUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        httpData();
    }

    //初始化UI
    private void initUI() {
        bannerAdapter = new RollViewpagerAdapter(bannerList);
        rollPagerView.setAdapter(bannerAdapter);
        rollPagerView.setHintView(new ColorPointHintView(context, Color.WHITE, Color.LTGRAY));
        rollPagerView.setOnItemClickListener(position -> {
        });
        adapter = new ApSalesGoods(context, goodsList);
        // Recommended goods are shown two per row.
        rcvRecommendList.setLayoutManager(new GridLayoutManager(context, 2));
        rcvRecommendList.setAdapter(adapter);
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                // One listener serves the whole item: a tap on its tv_addToCar child adds that
                // item to the cart, and a tap anywhere else opens the item's own details.
                if (view.getId() == R.id.tv_addToCar) {
                    //加入购物车
                    BeGoods goods = goodsList.get(position);
                    // Uses the item's own shop id for the cart.
                    cartPresenter.addCartGoods(goods.getShopId(), goods.getObjectId(), context);
                } else {
                BeGoods goods = goodsList.get(position);
                // Passes this page's shopId, not the tapped item's shop id.
                ZpJumpUtil.getInstance().startGoodsDetailsPage(context, goods.getObjectId(),shopId);
                }
            }
        });
    }

    //刷新界面，初始数据
    @Override
    public void httpData() {
        super.httpData();
        showFxDialog();
        // The answer comes back through httpSucceed with flag 1 and through httpSucceedList with
        // flag 1.
        presenter.httpGetGoodsDetails(goodsId, shopId);
    }

    /**
     * 网络请求成功数据回调
     */
    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        // Flag 1 carries the product details, flag 2 reports a successful collect request, and
        // flag 206 carries a message string to show.
        if (flag == 1) {
            BeGoodsDetails beGoodsDetails = (BeGoodsDetails) object;
            beGoods = beGoodsDetails.entity;
            bannerList.clear();
            // Each album photo becomes one banner page, and an empty album falls back to the main
            // photo so the pager never has zero pages: 3 album photos give 3 pages, none gives 1.
            for (BeGallery gallery : beGoods.getAlbum()) {
                bannerList.add(new BeBanner(gallery.getPhotoUrl()));
            }
            if (bannerList.size() == 0) {
                bannerList.add(new BeBanner(beGoods.getPhotoUrl()));
            }
            bannerAdapter.notifyDataSetChanged();
            goodsName.setText(beGoods.getGoodsName());
            // The price line is built from a string resource filled with the shop price and the
            // unit, then parsed as HTML.
            goodsPrice.setText(Html.fromHtml(context.getString(R.string.fx_goodsNameAddUnit,
                    beGoods.getShopPrice(), beGoods.getUnit())));
            //判断是否是分销商品
            if (beGoods.getDistributionFlag()){
                tv_rebate.setVisibility(View.VISIBLE);
                // Pads the name's right edge by 230 px while the rebate label is shown.
                goodsName.setPadding(0,0,230,0);
                tv_rebate.setText(beGoods.getRebete());
            }else {
                tv_rebate.setVisibility(View.GONE);
            }
            // The VIP price row is hidden when the VIP price is empty and otherwise shows the
            // price together with its unit.
            if (StringUtil.isEmpty(beGoods.getVipPrice())) {
                tvVipPrice.setVisibility(View.GONE);
            } else {
                tvVipPrice.setText(beGoods.getVipPriceAndUnit());
                tvVipPrice.setVisibility(View.VISIBLE);
            }
            //设置规格,销量,库存
            tv_spec.setText(beGoods.getSpec());
            tv_stock.setText(beGoods.getStock());
            // Sales are shown with the unit suffix 份 appended.
            tv_sales.setText(beGoods.getSales()+"份");
            // Passing false applies the server's collect flag to the label without a toast; this
            // also inverts beGoods' stored flag, as isCollGoods explains.
            isCollGoods(false);
            goodsList.clear();
            // Cleared first because this runs on every resume; without the clear, the
            // recommendations would pile up.
            goodsList.addAll(beGoodsDetails.relatedList);
            if (goodsList.size() > 0) {
                llRecommend.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else {
                llRecommend.setVisibility(View.GONE);
            }
            List<BeGoodsTextImg> goodsAppContentList = beGoodsDetails.goodsAppContentList;
            // Old rich-content views are removed before AddTextImg adds new ones to llDetails, for
            // the same repeated-load reason.
            llDetails.removeAllViews();
            if (goodsAppContentList.size() > 0) {
                llGoodsDetails.setVisibility(View.VISIBLE);
                AddTextImg.setTextImage(context, goodsAppContentList, llDetails);
            } else {
                llGoodsDetails.setVisibility(View.GONE);
            }
        } else if (flag == 2) {
            // A successful collect request flips the label and shows a toast.
            isCollGoods(true);
        } else if (flag == 206) {
            showToast((String) object);
        }
    }

    @Override
    public void httpSucceedList(int flag, List objList, int pageColum) {
        super.httpSucceedList(flag, objList, pageColum);
        if (flag == 1) {
            // A null list leaves the previously shown service notes untouched.
            if (objList == null) {
                return;
            }
            serviceList.clear();
            serviceList.addAll(objList);
            addServiceExplain();
        }
    }

    //添加服务说明
    public void addServiceExplain() {
        ServiceAdapter serviceAdapter = new ServiceAdapter(context, serviceList);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        recyclerService.setLayoutManager(flowLayoutManager);
        recyclerService.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                new ServiceExplainDialog(context, serviceList).show();
            }
        });
    }

    //切换收藏状态,1表示未收藏
    public void isCollGoods(boolean isShowToast) {
        // Each call flips the stored flag. A stored 1 shows the collected label and icon and
        // stores 0; any other value shows the uncollected ones and stores 1. So each flag-2
        // success toggles the label. Example: the server sends 1, so the label reads 已收藏 and the
        // field holds 0; the next collect success shows 收藏 and stores 1.
        if (1 == beGoods.getIsCollect()) {
            beGoods.setIsCollect(0);
            tvCollect.setText("已收藏");
            if (isShowToast) {
                showToast("收藏成功");
            }
            tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    R.drawable.ico_collcetion, 0, 0);
        } else {
            beGoods.setIsCollect(1);
            tvCollect.setText("收藏");
            if (isShowToast) {
                showToast("取消收藏");
            }
            tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    R.drawable.ico_collcetion_no, 0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Both presenters are unsubscribed before the base teardown.
        presenter.onUnsubscribe();
        cartPresenter.onUnsubscribe();
        super.onDestroy();
    }

    @OnClick({R.id.tv_shopHome, R.id.tv_collect, R.id.tv_addCar, R.id.tv_addCollaborate, R.id.tv_share,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_collect:
                // Without a user id the login page opens and no request is sent.
                if (StringUtil.isEmpty(UserInfo.getInstance().getUserId())) {
                    goToPage(LoginActivity.class);
                } else {
                    presenter.httpCollGoods(shopId, beGoods.getObjectId());
                }
                break;
            case R.id.tv_addCollaborate:
                break;
            case R.id.tv_addCar:
                if (StringUtil.isEmpty(UserInfo.getInstance().getUserId())) {
                    goToPage(LoginActivity.class);
                } else {
                    // Unlike the recommended-item path, this uses the product's own shop id from
                    // beGoods rather than the intent's shopId.
                    cartPresenter.addCartGoods(beGoods.getShopId(), beGoods.getObjectId(), context);
                }
                break;
            case R.id.tv_shopHome:
                // Opens the shop using the shopId from the intent.
                ZpJumpUtil.getInstance().startShopActivity(context,shopId);
                break;
            case R.id.tv_share:
                // SHARE_BASE_URL is formatted with the user id, the literal "1" and goodsId, in
                // that order, and the result is passed to SharePhotoDialog.
                String url = String.format(AppInfo.SHARE_BASE_URL, UserInfo.getInstance().getUserId(), "1", goodsId);
                SharePhotoDialog dialog = new SharePhotoDialog(context,url);
                dialog.show();
                break;
        }
    }

    /**
     * Builds a web link from goodsId and shopId and shares it with the product name as title, a
     * string resource as description and the launcher icon as thumbnail; scene is passed through
     * to ShareUtils.shareWeb unchanged.
     */
    public void shareGoodsUrlTypeToWeChart(int scene) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        String url = String.format("https://share.example/share.html?type=1001&goodsId=%s&shopId=%s", goodsId, shopId);
        ShareUtils.shareWeb(context, url, beGoods.getGoodsName(), getString(R.string.str_share_title), scene, bitmap);
    }

    public void shareGoodsToWeChartMini() {
        showFxDialog();
        // Downloads the product photo, draws it into a Bitmap and shares it; the loading dialog
        // stays up until the image either arrives or fails.
        Glide.with(context).load(beGoods.getPhotoUrl()).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // Opaque images use RGB_565, which needs 2 bytes per pixel instead of the 4 of
                // ARGB_8888, and anything with transparency keeps the alpha channel.
                Bitmap bitmap = Bitmap.createBitmap(resource.getIntrinsicWidth(),
                        resource.getIntrinsicHeight(),
                        resource.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                // Bounds must be set before draw, or the drawable would not be drawn across the
                // whole bitmap.
                resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                resource.draw(canvas);
                dismissFxDialog();
                ShareUtils.shareWeChartMini(context, beGoods.getGoodsName(), goodsId, shopId, bitmap);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                dismissFxDialog();
                // If the photo can't be loaded, the launcher icon is used as the thumbnail so the
                // share still goes ahead.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                ShareUtils.shareWeChartMini(context, beGoods.getGoodsName(), goodsId, shopId, bitmap);
            }
        });
    }
}
