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
import com.valbevik.xdy.agency.ui.confirm.adapter.ApGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;

/**
 * Description: 自定义布局--拼团订单的店铺和商品列表视图（自提点在页面上统一选择）
 */
public class BookingStoreAndGoodsView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private TextView mMessage;
    private StoreInterface msgInterface;
    private BeStore store;

    public BookingStoreAndGoodsView(Context context, BeStore store, StoreInterface msgInterface) {
        super(context);
        this.context = context;
        this.store = store;
        this.msgInterface = msgInterface;
        initView();
    }

    private void initView() {
        View v = LayoutInflater.from(context).inflate(R.layout.item_store, this);
        TextView store_name = v.findViewById(R.id.store_name);
        mMessage = v.findViewById(R.id.message);
        mMessage.setOnClickListener(this);
        TextView mTotal_price = v.findViewById(R.id.total_price);
        ListView mGoods_list = v.findViewById(R.id.goods_list);
        mGoods_list.setFocusable(false);
        TextView mFee = v.findViewById(R.id.fee);
        TextView pledgeView = v.findViewById(R.id.pledge);
        RelativeLayout rl_pledge = v.findViewById(R.id.rl_pledge);
        v.findViewById(R.id.rl_delivery).setVisibility(GONE);

        mGoods_list.setAdapter(new ApGoods(context, store.getGoodsList(), store.getShowMoneyFlag()));
        store_name.setText(store.getShopName());
        int goodsNum = store.getGoodsList().size();
        double pledge = store.getInitPledge();
        if (StringUtil.sameStr("1", store.getShowMoneyFlag())) {
            // 小计 = 商品金额 + 配送费 + 押金
            double total = PriceUtil.amountAdd(store.getInitGoodsAmount(),
                    ParseUtil.parseDouble(store.getShippingFee()) + pledge).doubleValue();
            mTotal_price.setText(Html.fromHtml(context.getString(R.string.str_confirm_price, goodsNum + "",
                    ParseUtil.format(String.valueOf(total)))));
        } else {
            mTotal_price.setText(Html.fromHtml(context.getString(R.string.fx_str_confirm_, goodsNum + "")));
        }
        if (ParseUtil.parseDouble(store.getShippingFee()) <= 0)
            mFee.setText(R.string.tv_baoyou);
        else
            mFee.setText(context.getString(R.string.str_fee, ParseUtil.format(store.getShippingFee())));

        if (pledge > 0 && StringUtil.sameStr(store.getShowMoneyFlag(), "1")) {
            pledgeView.setText(context.getString(R.string.str_fee, ParseUtil.format(pledge + "")));
            rl_pledge.setVisibility(VISIBLE);
        } else {
            pledgeView.setText("无押金");
            rl_pledge.setVisibility(GONE);
        }
    }

    /**
     * type 1 为留言
     */
    public void setMessage(String msg, int type) {
        if (type == 1) {
            mMessage.setText(Html.fromHtml(context.getString(R.string.str_store_message, msg)));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.message) {// 添加留言
            msgInterface.storeBack(this, store, 0);
        }
    }

    public interface StoreInterface {
        void storeBack(BookingStoreAndGoodsView obj, Object store, int type);
    }
}
