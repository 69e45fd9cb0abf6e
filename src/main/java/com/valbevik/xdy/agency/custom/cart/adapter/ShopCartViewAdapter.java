/*
 * Binds a shopping cart to an expandable list. Each group row is a BeStore that shows its shop
 * name, and each child row is one of that store's BeGoods, with name, price, a delete button and a
 * ClickTextView count field. The two edit paths end in the same
 * GoodsOperateInterface.countEditCallback. Delete sends the count "0", and the count field sends
 * the count its dialog returns. Each row stores its BeGoods as a view tag, so the two shared
 * listeners can tell which item was touched.
 */
package com.valbevik.xdy.agency.custom.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.contants.ConstantMethad;
import com.valbevik.xdy.agency.custom.cart.GoodsOperateInterface;
import com.valbevik.xdy.agency.custom.textview.ClickTextView;
import com.valbevik.xdy.agency.custom.textview.TextChangedInterface;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.List;

public class ShopCartViewAdapter extends BaseExpandableListAdapter {

    /**
     * Held by reference from the constructor. Group and child positions index straight into it and
     * into each store's goods list.
     */
    private List<BeStore> mDatas;
    private Context context;
    /**
     * The listeners call this directly, so it must be set with setInterface before the user can
     * tap a delete button or confirm a count.
     */
    private GoodsOperateInterface mInterface;

    public ShopCartViewAdapter(Context context, List<BeStore> datas) {
        this.mDatas = datas;
        this.context = context;
    }

    public void setInterface(GoodsOperateInterface mInterface) {
        this.mInterface = mInterface;
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mDatas.get(groupPosition).getGoodsList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas.get(groupPosition).getGoodsList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new header is inflated from item_cart_shop_head on each call, and only the store name
        // is bound.
        ViewHolder holder = new ViewHolder(context, R.layout.item_cart_shop_head);
        BeStore mData = mDatas.get(groupPosition);
        TextView storeNameTv = (TextView) holder.getView(R.id.storeNameTv);
        storeNameTv.setText(mData.getShopName());
        return holder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call without a parent, so each call binds a new set of
        // views for the goods at this position.
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_shop_pop_item, null);
        BeStore beStore = mDatas.get(groupPosition);
        BeGoods beGoods = beStore.getGoodsList().get(childPosition);
        TextView shopCartGoodsName = (TextView) view.findViewById(R.id.shopCartGoodsName);
        TextView productPrice = (TextView) view.findViewById(R.id.shopCartGoodsSumMoney);
        Button btnDele = (Button) view.findViewById(R.id.detele_cart);
        ConstantMethad.isShowPrice(beGoods.getShowMoneyFlag(), productPrice);
        // When sameStr reports that the deposit amount differs from "0", the name is shown through
        // getImageSpanStr with ico_flag_pledge; otherwise the plain name is shown.
        if (!StringUtil.sameStr("0", beGoods.getDepositAmount())) {
            shopCartGoodsName.setText(StringUtil.getImageSpanStr(beGoods.getGoodsName(), R.drawable.ico_flag_pledge, context));
        } else {
            shopCartGoodsName.setText(beGoods.getGoodsName());
        }
        productPrice.setText("¥" + ParseUtil.format(beGoods.getShopPrice() + ""));

        // The shared onClick reads the item back from this tag, so every row sets it before its
        // button can be tapped.
        btnDele.setTag(beGoods);
        btnDele.setOnClickListener(onClick);
        ClickTextView goodCounts = (ClickTextView) view.findViewById(R.id.goodCounts);
        goodCounts.setText(ParseUtil.format_one(String.valueOf(beGoods.getGoodsNum())));
        // ClickTextView.dismiss passes getTag() to the change callback, so this BeGoods is what
        // onTextChanged receives.
        goodCounts.setTag(beGoods);
        // Set before any tap, so the dialog the count field creates on its first click starts with
        // this item's stock.
        goodCounts.setStock(beGoods.getStock());
        goodCounts.setTextChangedInterface(onTextChanged);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * One listener serves every delete button. It removes an item by asking for a count of "0".
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BeGoods beGoods = (BeGoods) v.getTag();
            mInterface.countEditCallback(beGoods.getShopId(), beGoods.getGoodsId(), beGoods.getObjectId(), "0");
        }
    };

    /**
     * Shared by all count fields. str is the count from the digit dialog and is forwarded
     * unchanged with the item's shop, goods and object ids.
     */
    private TextChangedInterface onTextChanged = new TextChangedInterface() {
        public void change(Object tag, String str) {
            BeGoods beGoods = (BeGoods) tag;
            mInterface.countEditCallback(beGoods.getShopId(), beGoods.getGoodsId(), beGoods.getObjectId(), str);
        }
    };


}
