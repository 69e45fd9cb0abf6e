/*
 * Shows one store's goods on an order confirmation screen, with shipping fee, deposit, goods count
 * and total, and picks a store coupon by itself. The constructor binds the layout and then, for
 * non-temporary users, asks ShopCouponPresenter for coupons. The list reply lands in
 * myBaseView.httpSucceedList, which fills shopCouponList and runs selCoupon(). getShopSendPrice
 * requests a shipping fee; its reply is stored on beStore and initData is rerun. Both requests
 * share the one myBaseView callback, and changes reach the host page through StoreInterface.
 */
package com.valbevik.xdy.agency.custom;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.CommonAdapter;
import com.valbevik.xdy.agency.base.MyBaseView;
import com.valbevik.xdy.agency.bean.BeCoupon;
import com.valbevik.xdy.agency.bean.ShopsDistributionBean;
import com.valbevik.xdy.agency.contants.BeUser;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.presenter.ShopCouponPresenter;
import com.valbevik.xdy.agency.ui.confirm.adapter.ApGoodsV2;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description: 自定义布局--店铺和商品列表视图(含优惠券)
 */

public class StoreAndGoodsV2View extends LinearLayout implements View.OnClickListener {
    private Context context;

    private ListView mGgoods_list;
    private CommonAdapter adapter;
    /**
     * Count of goods rows as text, fixed when the layout is built and shown in the total line.
     */
    private String goodsNum;
    private TextView mMessage, mTotal_price, mFee;// 钱
    private StoreInterface msgInterface;
    /**
     * Store model shared with the host page; the coupon choice and shipping fee are written back
     * into it, and the total is re-read from it.
     */
    private BeStore beStore;
    private double pledge;
    /**
     * Store goods amount captured in initView; it is the threshold base for whole-store coupons in
     * selCoupon().
     */
    private double shopAmount;

    private TextView tvCoupon; // 优惠卷
    private ShopCouponPresenter presenter;
    /**
     * Filled from the coupon reply. selCoupon() marks each entry usable or not, and the list is
     * sent on as JSON when the coupon row is tapped.
     */
    private List<BeCoupon> shopCouponList = new ArrayList<>(); // 店铺优惠卷
    private boolean isTemporary;
    private BeUser beUser;
    /**
     * Goods amount plus shipping plus pledge, sent as the order amount when coupons are requested.
     */
    private double amount;
    private RelativeLayout ll_fee;


    public StoreAndGoodsV2View(Context context, BeStore store, StoreInterface msgInterface) {
        super(context);
        this.context = context;
        this.adapter = new ApGoodsV2(context, store.getGoodsList());
        this.msgInterface = msgInterface;
        this.beStore = store;
        beUser = UserInfo.getInstance().getUser();
        isTemporary = beUser.isTemporary();// 是否临时会员
        double shippingFeeDou = store.getShippingFeeDou();
        // pledge still holds its default 0 here, so goods 100 and shipping 8 give an amount of
        // 108.
        amount = PriceUtil.amountAdd(store.getInitGoodsAmount(), shippingFeeDou + pledge).doubleValue();
        // myBaseView is an instance field, so its initializer has already run after super(context)
        // and the presenter gets a non-null callback.
        presenter = new ShopCouponPresenter(myBaseView);
        // The views are bound before the coupon request so the reply callbacks can write to
        // tvCoupon and ll_fee.
        initView();
        if (!isTemporary) {// 临时会员暂无可使用优惠券
            // Amounts are sent as strings built by concatenation, e.g. 108.0 becomes "108.0".
            presenter.getShopCouponList(store.getShopId(), "" + amount, "" + shippingFeeDou);
        }
    }

    private void initView() {
        View v = LayoutInflater.from(context).inflate(R.layout.item_store_v2, this);
        TextView store_name = (TextView) v.findViewById(R.id.store_name);
        mMessage = (TextView) v.findViewById(R.id.message);
        mMessage.setOnClickListener(this);
        mTotal_price = (TextView) v.findViewById(R.id.total_price);
        tvCoupon = (TextView) v.findViewById(R.id.tv_coupon);
        tvCoupon.setOnClickListener(this);

        mGgoods_list = (ListView) v.findViewById(R.id.goods_list);
        mGgoods_list.setFocusable(false);
        mFee = (TextView) v.findViewById(R.id.fee);
        ll_fee = v.findViewById(R.id.ll_fee);
        TextView pledgeView = (TextView) v.findViewById(R.id.pledge);
        RelativeLayout rl_pledge = (RelativeLayout) v.findViewById(R.id.rl_pledge);

        mGgoods_list.setAdapter(adapter);
        store_name.setText(beStore.getShopName());
        // Counts goods entries in the list, not their quantities.
        goodsNum = String.valueOf(beStore.getGoodsList().size());
        double initPledge = beStore.getInitPledge();
        shopAmount = beStore.getInitGoodsAmount();
        setTotalPrice();
        // A missing or non-positive fee shows the free-shipping text and hides the fee row; a
        // later shipping reply makes the row visible again.
        if (ParseUtil.parseDouble(beStore.getShippingFee()) <= 0) {
            mFee.setText(R.string.tv_baoyou);
            ll_fee.setVisibility(GONE);
        } else {
            ll_fee.setVisibility(VISIBLE);
            mFee.setText(context.getString(R.string.str_fee, ParseUtil.format(beStore.getShippingFee())));
        }

        // 判断商户的订单是否需要显示押金费， 如果存在押金费，则代表显示，否则则隐藏
        if (initPledge > 0) { // 无论何时，押金只展示，实际不计算！
            pledgeView.setText(context.getString(R.string.str_fee, ParseUtil.format(initPledge + "")));
            rl_pledge.setVisibility(VISIBLE);
        } else {
            pledgeView.setText("无押金");
            rl_pledge.setVisibility(GONE);
        }
        // Placeholder until a coupon reply replaces it; temporary members never request coupons,
        // so for them this text stays.
        tvCoupon.setText(Html.fromHtml("<font color=#ff4444>临时会员暂不可使用优惠券</font>"));
    }

    // 重新重新计算，配送费
    public void initData() {
        double shippingFeeDou = beStore.getShippingFeeDou();
        // Recomputed from the store's current shipping fee the same way as in the constructor.
        amount = PriceUtil.amountAdd(beStore.getInitGoodsAmount(), shippingFeeDou + pledge).doubleValue();
        // Unlike initView, the fee text is set here even for a zero fee, and row visibility is
        // left to the caller.
        mFee.setText(context.getString(R.string.str_fee, ParseUtil.format(beStore.getShippingFeeDou())));
        setTotalPrice();
    }

    private void setTotalPrice() {
        double shopPrice = beStore.getShopPrice();
        // The total comes from beStore.getShopPrice(), so this must be called again after a coupon
        // or shipping change to refresh the line.
        mTotal_price.setText(Html.fromHtml(context.getString(R.string.str_confirm_price, goodsNum, ParseUtil.format(shopPrice))));
    }

    public void setMessage(String msg, int type) {
        // Only type 1, a store message, is handled; other types change nothing.
        if (type == 1) {
            mMessage.setText(Html.fromHtml(context.getString(R.string.str_store_message, msg)));
            // 添加留言
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message: // 添加留言
                msgInterface.storeBack(this, beStore, 0);
                break;
            case R.id.tv_coupon:// 优惠券
                // Temporary members get a toast and the host is never asked to show coupons.
                if (isTemporary) {// 临时会员暂无可使用优惠券
                    ToastUtil.showToast(context, "临时会员状态暂无可使用优惠券");
                    return;
                }
                // The list goes out as JSON carrying the usable flags set by selCoupon(), with
                // type 3.
                String coupon = new Gson().toJson(shopCouponList);
                msgInterface.selCoupon(this, coupon, 3);
                break;
        }
    }

    // 判断是否有优惠卷可以使用。使用了哪个。如果存在没有可用的，显示还差多少金额可用
    public void selCoupon() {
        // type becomes 1 once the first usable coupon has been applied; later usable coupons are
        // still flagged but not applied.
        int type = 0;
        double baseAmount = shopAmount;
        // Every coupon is visited so all usable flags are current, even after one has been chosen.
        for (BeCoupon beCoupon : shopCouponList) {
            if (beCoupon.isShopCoupon()) {// 单个店铺优惠券
                baseAmount = shopAmount;
                if (shopAmount >= beCoupon.getOrderAmountDou()) {
                    beCoupon.setUsable(true);
                } else {
                    beCoupon.setUsable(false);
                }
            } else {// 指定商品优惠券
                // For a goods coupon the base is the summed member total price of the store's
                // goods whose ids are in getGoodsIds(); e.g. goods A 30 and B 20 with a coupon for
                // A at threshold 50 give base 30, so it is not usable.
                List<String> strings = Arrays.asList(beCoupon.getGoodsIds());
                double goodsAmount = 0;
                for (BeGoods goods : beStore.getGoodsList()) {
                    if (strings.contains(goods.getGoodsId())) {
                        goodsAmount += goods.getGoodsVipTotalPrice();
                    }
                }
                baseAmount = goodsAmount;
                if (goodsAmount >= beCoupon.getOrderAmountDou()) {
                    beCoupon.setUsable(true);
                } else {
                    beCoupon.setUsable(false);
                }
            }
            // Coupons are tried in list order, so the first usable one is applied, not the
            // largest.
            if (type == 0 && beCoupon.isUsable()) {
                selCoupon(beCoupon);
                type = 1;
            }
        }
        // When nothing is usable the hint names the last coupon in the list, and baseAmount still
        // holds that coupon's base from the final loop pass. The list must be non-empty here,
        // which httpSucceedList checks before calling.
        if (type == 0) {
            BeCoupon beCoupon = shopCouponList.get(shopCouponList.size() - 1);
            // Shortfall uses the amount that coupon is measured against, e.g. threshold
            // 50 minus 30 shows 20.
            String amount = ParseUtil.format(beCoupon.getOrderAmountDou() - baseAmount);
            tvCoupon.setTextColor(context.getResources().getColor(R.color.col_ff371e));
            tvCoupon.setText("还差" + amount + "元，可使用" + beCoupon.getTitle());
        }
    }

    // 选择优惠券
    public void selCoupon(BeCoupon beCoupon) {
        // Writes the coupon's user id and discount into beStore, then refreshes the total and
        // tells the host with Callback(1).
        double amount = beCoupon.getAmountDou();
        beStore.setCouponsData(beCoupon.getCouponsUserId(), amount);
        tvCoupon.setText(beCoupon.getTitle());
        setTotalPrice();
        msgInterface.Callback(1);
    }

    // 重新计算配送费
    public void getShopSendPrice(String addressId) {
        // Does nothing without a presenter or with an empty address id.
        if (null != presenter && !StringUtil.isEmpty(addressId)) {
            ShopsDistributionBean bean = initShopsDistributionBean();
            bean.setAddressId(addressId);
            presenter.getShopsDistribution(bean);
        }
    }

    public ShopsDistributionBean initShopsDistributionBean() {
        // Request body holds the shop id and one entry per goods line with its flag, id and
        // quantity.
        ShopsDistributionBean bean = new ShopsDistributionBean("", beStore.getShopId());
        List<ShopsDistributionBean.ShopsGoodsBean> goodBeanList = new ArrayList<>();
        for (BeGoods goods : beStore.getGoodsList()) {
            goodBeanList.add(new ShopsDistributionBean.ShopsGoodsBean(goods.getGoodsFlag(), goods.getGoodsId(), goods.getGoodsNum()));
        }
        bean.setGoodsList(goodBeanList);
        return bean;
    }

    /**
     * One callback serves both presenter requests: httpSucceed takes the shipping-fee reply and
     * httpSucceedList the coupon list, without inspecting flag.
     */
    MyBaseView myBaseView = new MyBaseView() {
        @Override
        public void httpSucceed(int flag, Object obj) {
            super.httpSucceed(flag, obj);
            // The reply object is cast to String, so the presenter must deliver the fee as text.
            String countFee = (String) obj;
            beStore.setShippingFee(countFee); // 设置计算邮费
            // The fee is stored on beStore first so initData reads the new value; only then is the
            // host told and the fee row shown.
            initData();
            msgInterface.Callback(1);
            ll_fee.setVisibility(VISIBLE);
        }

        @Override
        public void httpSucceedList(int flag, List data, int isLastPage) {
            // A null or empty reply leaves any earlier list untouched and only shows the no-coupon
            // text.
            if (data != null && data.size() > 0) {
                shopCouponList.clear();
                shopCouponList.addAll(data);
                selCoupon();
            } else {
                tvCoupon.setText("暂无可用优惠券");
            }
        }

        @Override
        public void httpRequestError(int flag, String message) {
            super.httpRequestError(flag, message);
            // Errors from either request are forwarded as DistributionError when a host is set.
            if (msgInterface == null) return;
            msgInterface.DistributionError(message);
        }
    };

    /**
     * storeBack is sent with type 0 for the message row, selCoupon with type 3 for the coupon row,
     * and Callback(1) after a coupon is applied or the shipping fee changes.
     */
    public interface StoreInterface {
        void storeBack(StoreAndGoodsV2View storeV2View, Object obj, int type);

        void selCoupon(StoreAndGoodsV2View storeV2View, String shopCouponList, int type);

        void Callback(int type);

        void DistributionError(String message);
    }
}
