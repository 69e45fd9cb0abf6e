/*
 * Lists warehouse orders. Each row shows a shop label built from the order type, the status plus
 * any payment status, goods counts and a horizontal strip of goods. A tap on the row or on the
 * goods strip goes through gotoOrder, which opens WarehouseOrderDetailActivity with the order id.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.custom.listview.HorizontalListView;
import com.valbevik.xdy.agency.ui.order.adapter.ApHorizontalGoods;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderList;
import com.valbevik.xdy.agency.ui.warehouse.WarehouseOrderDetailActivity;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.List;

public class PutForwardRecodeAdapter extends RecyclerAdapter<BeOrderList> {

    public PutForwardRecodeAdapter(Context context, List<BeOrderList> mData) {
        super(context, mData, R.layout.item_put_rot_recode);

        // The handler indexes the list object given to this constructor, so a click position must
        // match that list's contents.
        setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                BeOrderList bean = mData.get(position);
                gotoOrder(bean.getId());
            }
        });
    }

    @Override
    public void onBindView(RecyclerHolder viewHolder, BeOrderList bean, int position) {
        HorizontalListView mHlistview = (HorizontalListView) viewHolder.getView(R.id.store_goods);
        TextView shopName = viewHolder.getTextView(R.id.tv_shopName);
        TextView orderStatus = viewHolder.getTextView(R.id.order_status);
        TextView tvTotalPrice = (TextView) viewHolder.getView(R.id.total_price);

        // 商品种数
        int goodsCount = ParseUtil.parseInt(bean.getGoodsCount());
        // 商品总数
        int goodsNumber = ParseUtil.parseInt(bean.getGoodsNumber());

        // With 2 kinds and 5 units in total, the text reads "共2种商品，共5个商品".
        tvTotalPrice.setText("共" + goodsCount + "种商品，" + "共" + goodsNumber + "个商品");

        // 订单状态名称
        orderStatus.setText(bean.getStatusName());

        // 支付状态
        String payStatusStr = bean.getPayStatusStr();
        if (!StringUtil.isEmpty(payStatusStr)) {
            // This must come after setText, which replaces the text. Status "A" and payment status
            // "B" show "A(B)", and an empty payment status adds nothing.
            orderStatus.append("(" + payStatusStr + ")");
        }

        // A new goods adapter is made on every bind and gets the whole order as well as its goods
        // list.
        ApHorizontalGoods goodsAdapter = new ApHorizontalGoods(context, bean.getGoodsList(), bean);

        shopName.setText(getShopNameAndType(bean));
        mHlistview.setAdapter(goodsAdapter);
        // The click lambda reads the order from the view tag, not from the bind arguments, so a
        // recycled strip opens the order it currently shows.
        mHlistview.setTag(bean);
        mHlistview.setHorClickListener((view) -> gotoOrder(((BeOrderList) view.getTag()).getId()));
    }

    /**
     * 跳转订单详情
     */
    public void gotoOrder(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("_ids", orderId);
        // The order id goes under the key "_ids", with 0 as the last argument.
        ZpJumpUtil.getInstance().startBaseActivity(context, WarehouseOrderDetailActivity.class, bundle, 0);
    }

    /**
     * 下订类型
     */
    public String getOrderTypeStr(BeOrderList bean) {
        // Maps order type "3", "2" and "5" to the self-pickup, agent-deduction and exchange
        // labels; any other value gives an empty string.
        if (StringUtil.sameStr(bean.orderType, "3")) {
            // 自提
            return "自提";
        } else if (StringUtil.sameStr(bean.orderType, "2")) {
            // 代理扣
            return "代理扣";
        } else if (StringUtil.sameStr(bean.orderType, "5")) {
            // 换货
            return "换货";
        }
        return "";
    }

    /**
     * 云仓(下订类型)，无类型时只显示云仓
     *
     * @param bean bean
     * @return 云仓
     */
    public String getShopNameAndType(BeOrderList bean) {
        String orderTypeStr = getOrderTypeStr(bean);
        // Type "5" gives "云仓(换货)", and an unmapped type gives plain "云仓".
        return StringUtil.isEmpty(orderTypeStr) ? "云仓" : "云仓(" + orderTypeStr + ")";
    }

}
