/*
 * Shows a group-buy product page and hands the chosen purchase on to the order confirmation
 * screen. onCreate reads the goods id from the intent, binds the banner, group and recommendation
 * adapters to lists this activity owns, then asks the presenter for details. Results come back
 * through httpSucceed by flag: flag 1 refills those lists in place and fills the text views, and
 * flag 2 packs the purchase into a BeStore and opens BookingConfirmOrderActivity. Starting a group
 * and tapping an open group both go through showDialog, whose callback records the type and
 * quantity before calling httpJudgeCanOffered. getBeStore reads that quantity together with the
 * loaded details.
 */
package com.valbevik.xdy.agency.ui.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.BeBeingBooking;
import com.valbevik.xdy.agency.bean.BeBookingDetails;
import com.valbevik.xdy.agency.bean.BeGoodsTextImg;
import com.valbevik.xdy.agency.bean.BookingGoodsBean;
import com.valbevik.xdy.agency.custom.textview.BeNotice;
import com.valbevik.xdy.agency.ui.confirm.BookingConfirmOrderActivity;
import com.valbevik.xdy.agency.ui.goods.adapter.ServiceAdapter;
import com.valbevik.xdy.agency.ui.goods.bean.BeBookingGoodsDetails;
import com.valbevik.xdy.agency.ui.goods.dialog.AffirmBookingDialog;
import com.valbevik.xdy.agency.ui.goods.presenter.BookingGoodsDetailsPresenter;
import com.valbevik.xdy.agency.ui.main.adapter.ApBooking;
import com.valbevik.xdy.agency.ui.main.adapter.ApSalesGoods;
import com.valbevik.xdy.agency.ui.main.adapter.RollViewpagerAdapter;
import com.valbevik.xdy.agency.ui.main.bean.BeBanner;
import com.valbevik.xdy.agency.ui.shop.bean.BeGallery;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.library.flowlayout.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>ClassName : BookingGoodsDetailsActivity.java<p>
 */
public class BookingGoodsDetailsActivity extends FxActivity {

    /**
     * These view fields are assigned by BookingGoodsDetailsActivity_ViewBinding, which sets them
     * all back to null in unbind.
     */
    @BindView(R.id.rollViewpager)
    RollPagerView rollPagerView;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;//vip显示
    @BindView(R.id.tv_bookingPrice)
    TextView tv_bookingPrice;//拼团显示
    /**
     * llDetails is the container that receives the rich-text rows, while llGoodsDetails is the
     * section around it whose visibility is toggled.
     */
    @BindView(R.id.ll)
    LinearLayout llDetails;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_goodsDetails)
    LinearLayout llGoodsDetails;
    @BindView(R.id.rcv_recommendList)
    RecyclerView rcvRecommendList;
    @BindView(R.id.recycler_service)
    RecyclerView recyclerService;
    @BindView(R.id.recycler_booking)
    RecyclerView recycler_booking;

    /**
     * goodsId comes from the "_ids" extra and is sent with both presenter requests; goodsNum stays
     * null until the dialog callback sets it.
     */
    private String goodsId, goodsNum;
    /**
     * Null until the first flag-1 result arrives, which is why onClick checks it before opening
     * the dialog.
     */
    private BeBookingDetails bookingDetails;
    private RollViewpagerAdapter bannerAdapter;
    private ApSalesGoods adapter;
    private ApBooking apBooking;
    private BookingGoodsDetailsPresenter presenter;
    private String makeGroupId;//参团的拼团id
    private int participationType;//参团类型 0发起拼团 1参团
    /**
     * Created on the first showDialog call and reused afterwards; it receives the bookingDetails
     * value current at that moment.
     */
    private AffirmBookingDialog affirmBookingDialog;
    /**
     * These lists are handed to adapters once and then cleared and refilled in place, so the
     * adapters keep the same references and only need a notify.
     */
    private List<BeBanner> bannerList = new ArrayList<>();
    private List<BeGoods> goodsList = new ArrayList<>();
    private List<BeBeingBooking> beBeingBookingList = new ArrayList<>();
    private List<BeNotice> serviceList = new ArrayList<>();
    private BeBookingGoodsDetails details;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_booking_goods_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before httpData uses it and released in onDestroy.
        presenter = new BookingGoodsDetailsPresenter(context);
        goodsId = getIntent().getStringExtra("_ids");
        onBack();
        setTitle("商品详情");
        initUI();
        // Called last so that every adapter and view exists before any result can arrive.
        httpData();
    }

    private void initUI() {
        bannerAdapter = new RollViewpagerAdapter(bannerList);
        rollPagerView.setAdapter(bannerAdapter);
        // The banner gets page dots in white and light gray.
        rollPagerView.setHintView(new ColorPointHintView(context, Color.WHITE, Color.LTGRAY));
        rollPagerView.setOnItemClickListener(position -> {
        });
        //拼团信息列表
        apBooking = new ApBooking(context, beBeingBookingList);
        recycler_booking.setLayoutManager(new LinearLayoutManager(context));
        recycler_booking.setAdapter(apBooking);
        // Nested scrolling is turned off so this list scrolls with the enclosing page instead of
        // on its own.
        recycler_booking.setNestedScrollingEnabled(false);
        apBooking.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                BeBeingBooking beBeingBooking = beBeingBookingList.get(position);
                // The group's remaining count becomes the dialog's quantity limit when the user
                // joins this group.
                int remain = ParseUtil.parseInt(beBeingBooking.getRemainWeightCount());
                makeGroupId = beBeingBooking.getId();
                showDialog(1, remain); //参加拼团
            }
        });

        adapter = new ApSalesGoods(context, goodsList);
        // Recommended goods are laid out in a two-column grid.
        rcvRecommendList.setLayoutManager(new GridLayoutManager(context, 2));
        rcvRecommendList.setAdapter(adapter);
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                v.getId();
            }
        });

    }

    @Override
    public void httpData() {
        super.httpData();
        showFxDialog();
        presenter.httpGetGoodsDetails(goodsId);
    }

    @Override
    public void httpSucceed(int flag, Object obj) {
        super.httpSucceed(flag, obj);
        // Flag 1 carries the full details: the banner, names and prices, open groups,
        // recommendations and rich content.
        if (flag == 1) {
            details = (BeBookingGoodsDetails) obj;
            BookingGoodsBean goodsBean = details.goods;
            initGoodsDetails(goodsBean);


            bookingDetails = details.entity;
            // The price and unit are put into a format string resource, and the result is parsed
            // as HTML.
            tvVipPrice.setText(Html.fromHtml(context.getString(R.string.fx_goodsNameAddUnit, bookingDetails.getGoodsPrice(), bookingDetails.getUnit())));
            tv_bookingPrice.setText(bookingDetails.getGoodsPriceStr());

            beBeingBookingList.clear();
            beBeingBookingList.addAll(bookingDetails.getGoingList());//拼团信息
            apBooking.notifyDataSetChanged();

            goodsList.clear();
            goodsList.addAll(details.relatedList);//推荐的商品
            // The recommendation section is shown only when the list is non-empty; an empty list
            // hides it.
            if (goodsList.size() > 0) {
                llRecommend.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else
                llRecommend.setVisibility(View.GONE);

            //富文本
            List<BeGoodsTextImg> goodsContent = details.goodsAppContentList;
            // Old rows are removed before new ones are added, so a second load does not duplicate
            // the content.
            llDetails.removeAllViews();
            if (goodsContent.size() > 0) {
                llGoodsDetails.setVisibility(View.VISIBLE);
                AddTextImg.setTextImage(context, goodsContent, llDetails);
            } else llGoodsDetails.setVisibility(View.GONE);
        } else if (flag == 206) {
            // For flag 206 the result object is the message string itself.
            showToast((String) obj);
        } else if (flag == 2) {
            // For flag 2 the loaded details and the quantity chosen in the dialog are passed on to
            // the order confirmation page.
            BeStore beStore = getBeStore();
            Bundle bundle = new Bundle();
            bundle.putSerializable("_object", beStore);
            bundle.putInt("_type", participationType); //0发起拼团 1参团
            bundle.putString("_ids", makeGroupId); //参团列表id
            goToPage(BookingConfirmOrderActivity.class, bundle);
        }
    }

    /**
     * Wraps the booking as a single-goods BeStore. The goods id comes from bookingDetails rather
     * than from goodsId, and details, bookingDetails and goodsNum all need to be set before this
     * runs.
     */
    public BeStore getBeStore() {
        BookingGoodsBean goods = details.goods;
        BeGoods beGoods = new BeGoods();
        beGoods.setGoodsId(bookingDetails.getId());
        beGoods.setGoodsName(goods.getGoodsName());
        beGoods.setShopPrice(bookingDetails.getGoodsPrice());
        // The confirm page totals by vipPrice (BeStore.getInitGoodsAmount), so the group price goes there too.
        beGoods.setVipPrice(bookingDetails.getGoodsPrice());
        beGoods.setGoodsNum(goodsNum);
        beGoods.setPhotoUrl(bookingDetails.getCoverUrl());

        BeBookingDetails.CompanyShopBean companyShop = bookingDetails.getCompanyShop();
        // The shop id and name come from the booking's company shop, and the store holds just this
        // one goods item.
        BeStore beStore = new BeStore(companyShop.id, companyShop.shopName, beGoods);
        return beStore;
    }

    @Override
    public void httpRequestError(int flag, String errorMsg) {
        super.httpRequestError(flag, errorMsg);
        // Only flag-3 errors show a toast here; other flags are left to the superclass.
        if (flag == 3)
            showToast(errorMsg);
    }


    //轮播图
    public void initGoodsDetails(BookingGoodsBean beGoods) {
        // The banner list is rebuilt from the album photos; a null album leaves it empty.
        bannerList.clear();
        if (beGoods.getAlbum() != null) {
            for (BeGallery gallery : beGoods.getAlbum()) {
                bannerList.add(new BeBanner(gallery.getPhotoUrl()));
            }
        }
        bannerAdapter.notifyDataSetChanged();
        goodsName.setText(beGoods.getGoodsName());
        // For example, a sales count of 12 displays as "已售12份".
        tv_sales.setText("已售" + beGoods.getSales() + "份");
    }

    @Override
    public void httpSucceedList(int flag, List mData, int pageTotal) {
        super.httpSucceedList(flag, mData, pageTotal);
        if (flag == 1) {
            // A null list is ignored, so the services already shown stay on screen.
            if (mData == null) return;
            serviceList.clear();
            serviceList.addAll(mData);
            addServiceExplain();
        }
    }

    @OnClick({R.id.ll_sponsor_booking})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sponsor_booking: //发起拼单
                // Guards against tapping before the details have loaded.
                if (bookingDetails == null) {
                    showToast("拼团商品异常");
                    return;
                }
                // When starting a group, the quantity limit is the product's maximum buy number.
                showDialog(0, bookingDetails.getMaxBuyNum());
                break;
        }
    }

    public void addServiceExplain() {
        // Each call builds a new adapter and layout manager, replacing the previous ones.
        ServiceAdapter serviceAdapter = new ServiceAdapter(context, serviceList);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        recyclerService.setLayoutManager(flowLayoutManager);
        recyclerService.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is unsubscribed before the superclass teardown runs.
        presenter.onUnsubscribe();
        super.onDestroy();
    }

    //显示弹出框
    public void showDialog(int type, int maxNum) {
        if (affirmBookingDialog == null) {
            affirmBookingDialog = new AffirmBookingDialog(context, bookingDetails) {
                @Override
                public void goTuxedo(int type, String buyNum) {
                    participationType = type; //0 是发起拼团 1是参与拼团
                    goodsNum = buyNum;
                    presenter.httpJudgeCanOffered(goodsId);
                }
            };
        }
        // Called on every show, so a reused dialog picks up the new type and limit.
        affirmBookingDialog.setMaxNum(type, maxNum);
        affirmBookingDialog.show();
    }
}
