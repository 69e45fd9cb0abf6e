/*
 * Binds wholesale goods rows showing the photo, name, spec, price, optional VIP price, rebate and
 * cart count, and lets the user add an item to the cart from its button. A click stores the item
 * in selGoods, sends users without an id to login, checks stock and then calls
 * ShoppingCartPresenter.addCartGoods. The presenter answers through the anonymous MyBaseView. On
 * the add-cart flag it increments the cart count of selGoods, redraws the list and posts a
 * BeEventWarehouse event. selGoods holds the last clicked item, so the callback updates whichever
 * item it holds when the answer arrives.
 */
package com.valbevik.xdy.agency.ui.main.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.base.MyBaseView;
import com.valbevik.xdy.agency.bean.BeEventWarehouse;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.presenter.goods.ShoppingCartPresenter;
import com.valbevik.xdy.agency.ui.login.LoginActivity;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 批发商品
 */
public class ApSalesGoods extends RecyclerAdapter<BeGoods> {
    MyBaseView myBaseView;
    // 购物车
    private ShoppingCartPresenter cartPresenter;
    /**
     * Read once in the constructor, so a login that happens later is not seen by this adapter
     * until it is created again.
     */
    private String userId;
    /**
     * Shared between the click handler and the success callback; it is set before the request so
     * the callback knows which item's cart count to raise.
     */
    private BeGoods selGoods;

    public ApSalesGoods(Context context, List<BeGoods> mDatas) {
        super(context, mDatas, R.layout.item_home_sales_goods);
        myBaseView = new MyBaseView() {
            @Override
            public void httpSucceed(int flag, Object obj) {
                super.httpSucceed(flag, obj);
                // Only the add-cart flag is handled here; any other flag gets only the base
                // handling from the super call.
                if (flag == cartPresenter.FLAG.ADD_CART_GOODS_206) {// 成功
                    selGoods.setGoodsCartAddNum();
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new BeEventWarehouse(1));
                }
            }

            @Override
            public void httpRequestError(int flag, String msg) {
                super.httpRequestError(flag, msg);
            }
        };
        // 购物车 接口
        cartPresenter = new ShoppingCartPresenter(myBaseView);
        userId = UserInfo.getInstance().getUserId();
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeGoods bean, int position) {
        ImageView pic = holder.getView(R.id.img_pic);
        TextView tv_goods_name = holder.getTextView(R.id.tv_goods_name);
        TextView tv_spec = holder.getTextView(R.id.tv_spec);
        TextView tv_price = holder.getTextView(R.id.tv_price);
        ImageView vip_pic = holder.getView(R.id.tv_addToCar);
        TextView tv_cartNum = holder.getTextView(R.id.tv_cartNum);
        TextView vip_price = holder.getTextView(R.id.tv_vip_price);
        TextView tv_rebate = holder.getTextView(R.id.tv_rebate);
        // The VIP price is hidden when it is empty or the same as the shop price; for example,
        // shop "10" and VIP "10" hides it. INVISIBLE keeps its space in the row, so rows stay
        // aligned.
        if (StringUtil.isEmpty(bean.getVipPrice())
                || StringUtil.sameStr(bean.getShopPrice(),bean.getVipPrice())){
            vip_price.setVisibility(View.INVISIBLE);
        }else{
            vip_price.setVisibility(View.VISIBLE);
            vip_price.setText(bean.getVipPriceAndUnit());
        }
        PicassoUtil.showNoneImage(context,bean.getPhotoUrl(),pic, R.drawable.ico_default_image);
        tv_goods_name.setText(bean.getGoodsName());
        tv_spec.setText(bean.getSpec());
        // The resource format takes the price and the unit, and the result is parsed as HTML so
        // any markup in the string is applied.
        String cont = context.getString(R.string.fx_goodsNameAddUnit, bean.getShopPrice(),bean.getUnit());
        tv_price.setText(Html.fromHtml(cont));
        // The badge appears only for a positive cart amount. Both branches set visibility, so a
        // reused row does not keep an old badge.
        if (bean.getCartGoodsAmountInt() > 0) {
            tv_cartNum.setVisibility(View.VISIBLE);
            tv_cartNum.setText(bean.getCartGoodsAmountStr());
        } else {
            tv_cartNum.setVisibility(View.GONE);
        }
        // Rebate text appears only for goods that have the distribution flag set.
        if(bean.getDistributionFlag()){
            tv_rebate.setVisibility(View.VISIBLE);
            tv_rebate.setText(bean.getRebete());
        }else{
            tv_rebate.setVisibility(View.GONE);
        }
        //商品加入购物车
        vip_pic.setOnClickListener(view -> {
            // Recorded before the login check, so the callback's target is always the item that
            // was clicked last.
            selGoods = bean;
            if (StringUtil.isEmpty(userId)) {
                goToPage(LoginActivity.class);
                return;
            }
            // Stops when stock is at or below the amount already in the cart. Stock 5 with 5 in
            // the cart shows the toast; stock 5 with 4 in the cart allows one more add.
            if (bean.getStockInt() <= bean.getCartGoodsAmountDouble()) {
                // 库存不足
                ToastUtil.showToast(context, "商品库存不足");
                return;
            }
            cartPresenter.addCartGoods(bean.getShopId(), bean.getObjectId(), context);

        });
    }
}
