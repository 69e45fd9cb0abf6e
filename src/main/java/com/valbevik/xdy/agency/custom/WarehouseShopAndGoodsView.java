/*
 * Renders one shop group inside the warehouse cart. It shows a header with the shop name, a
 * RecyclerView of that shop's goods, a fee or total line chosen by cart type, and a remark field
 * whose taps go to the ShopInterface owner. Shipping fees are requested through a
 * ShopCouponPresenter built with the myBaseView callbacks. On success those callbacks store the
 * fee on the WarehouseCartShopBean and refresh the fee text; on failure they forward the error to
 * the owner. The presenter subscription is dropped when the view is detached from the window.
 */
package com.valbevik.xdy.agency.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.MyBaseView;
import com.valbevik.xdy.agency.bean.ShopsDistributionBean;
import com.valbevik.xdy.agency.bean.WarehouseCartGoodsBean;
import com.valbevik.xdy.agency.bean.WarehouseCartShopBean;
import com.valbevik.xdy.agency.presenter.ShopCouponPresenter;
import com.valbevik.xdy.agency.ui.adapter.WarehouseShopGoodsAdapter;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 仓库购物车商品店铺item
 */
public class WarehouseShopAndGoodsView extends LinearLayout {
    // 配送费
    private TextView tvFee;
    // 备注
    private TextView tvRemark;
    // 商家接口
    private ShopInterface shopInterface;
    // 控制器
    private ShopCouponPresenter presenter;
    private WarehouseShopGoodsAdapter adapter;
    private Context context;
    private WarehouseCartShopBean shopBean;

    /**
     * Callbacks to the hosting screen: storeBack is fired by remark taps with this view, the shop
     * bean and 0, and DistributionError relays fee-request failures.
     */
    public interface ShopInterface {
        void storeBack(WarehouseShopAndGoodsView view, Object obj, int pos);
        void DistributionError(String error_str);
    }

    public WarehouseShopAndGoodsView(Context context, WarehouseCartShopBean shopBean, ShopInterface shopInterface) {
        super(context);
        this.context = context;
        this.shopBean = shopBean;
        this.shopInterface = shopInterface;
        // The adapter has to exist before initView, which attaches it to the RecyclerView; it is
        // handed the shop bean's goods list itself.
        adapter = new WarehouseShopGoodsAdapter(context, shopBean.getGoodsList(), shopBean.getCartType());
        initView();
        // myBaseView is set by a field initializer, which runs right after super(context), so it
        // is already non-null when the presenter is built here.
        presenter = new ShopCouponPresenter(myBaseView);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_warehouse_store, this);
        // 商品列表
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        // 按购物车类型显示配送费或总金额
        TextView tvLeft = view.findViewById(R.id.tv_left_fee);
        String cart_type = shopBean.getCartType();
        tvFee = view.findViewById(R.id.fee);
        // Cart type "1" shows a shipping-fee label with a ¥0 placeholder until a fee arrives; type
        // "2" shows the shop total; any other type keeps the layout's default texts.
        if (StringUtil.sameStr(cart_type, "1")){
            tvLeft.setText("配送费");
            tvFee.setText("¥0");
        }else if (StringUtil.sameStr(cart_type, "2")){
            tvLeft.setText("总金额");
            tvFee.setText("¥" + shopBean.getShopAllPrice());
        }

        TextView tvName = view.findViewById(R.id.store_name);
        tvRemark = view.findViewById(R.id.tv_remark);
        tvRemark.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shopInterface.storeBack(WarehouseShopAndGoodsView.this, shopBean,0);
            }
        });
        tvName.setText(shopBean.getShopName());

    }

    /**
     * 获取商家配送费（该方式已经过期）
     * @param lat 纬度
     * @param lng 经度
     */
    @Deprecated
    public void getShopSendPrice(String lat, String lng) {
        if (presenter == null)
            return;
        presenter.httpGetSendPrice(shopBean.getShopId(), lat, lng, "0");
    }

    /**
     * 获取商家配送费
     * @param userAddressId 用户地址id
     */
    public void getShopSendPrice(String userAddressId) {
        // Nothing is requested for an empty address id or a missing presenter; any result arrives
        // later in myBaseView.httpSucceed or httpRequestError.
        if (presenter == null || StringUtil.isEmpty(userAddressId))
            return;
        ShopsDistributionBean bean = initShopsDistributionBean();
        bean.setAddressId(userAddressId);
        presenter.getShopsDistribution(bean);
    }

    /**
     * Builds the distribution request from type "3" and the shop id, adding one ShopsGoodsBean
     * (flag, id, count) per cart item in list order; an empty goods list yields an empty request
     * list.
     */
    public ShopsDistributionBean initShopsDistributionBean() {
        ShopsDistributionBean bean = new ShopsDistributionBean("3", shopBean.getShopId());
        List<ShopsDistributionBean.ShopsGoodsBean> list = new ArrayList<>();
        List<WarehouseCartGoodsBean> goodsList = shopBean.getGoodsList();
        for (WarehouseCartGoodsBean beGoods : goodsList) {
            list.add(new ShopsDistributionBean.ShopsGoodsBean(beGoods.goodsFlag, beGoods.goodsId, beGoods.goodsNum));
        }
        bean.setGoodsList(list);
        return bean;
    }

    MyBaseView myBaseView = new MyBaseView() {
        @Override
        public void httpSucceed(int method, Object object) {
            super.httpSucceed(method, object);
            // 获取商家配送费
            String fee = (String) object;

            shopBean.setShippingFee(fee);

            tvFee.setText(WarehouseShopAndGoodsView.this.context.getString(R.string.str_fee, ParseUtil.format(shopBean.getShippingFeeDou())));

        }

        @Override
        public void httpRequestError(int method, String error_str) {
            super.httpRequestError(method, error_str);
            // Errors are dropped when no owner interface was supplied.
            if (shopInterface == null)
                return;
            shopInterface.DistributionError(error_str);
        }
    };

    /**
     * 外边设置备注
     */
    public void setMessage(String remark, int position) {
        // Only position 1 updates the remark text; every other position is ignored.
        if (position == 1)
            tvRemark.setText(remark);
    }

    @Override
    protected void onFinishInflate() {
        if (presenter != null)
            presenter.onUnsubscribe();
        super.onFinishInflate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // 移除时取消订阅，避免持有视图和上下文
        if (presenter != null)
            presenter.onUnsubscribe();
        super.onDetachedFromWindow();
    }
}
