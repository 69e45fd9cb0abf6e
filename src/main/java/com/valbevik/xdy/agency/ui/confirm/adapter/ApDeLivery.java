/*
 * Binds a list of delivery points into item_deliery rows, filling name, phone and address, and
 * marks the row whose id equals the id given at construction with the chosen icon; every other row
 * gets the plain icon.
 */
package com.valbevik.xdy.agency.ui.confirm.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.CommonAdapter;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.ui.confirm.bean.BeDelivery;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.List;

public class ApDeLivery extends CommonAdapter<BeDelivery> {
    /**
     * Id of the selected delivery point; only the constructor sets it and there is no setter here,
     * so moving the mark needs a new adapter.
     */
    private String id;

    public ApDeLivery(Context mContext, List<BeDelivery> mDatas, String id) {
        super(mContext, mDatas, R.layout.item_deliery);
        this.id = id;
    }

    @Override
    public void convert(ViewHolder holder, int position, BeDelivery item) {
        ImageView imgSel = holder.getView(R.id.img_sel);
        TextView tvDeliveryName = holder.getView(R.id.tv_deliveryName);
        TextView tvPhone = holder.getView(R.id.tv_phone);
        TextView tvDeliveryAddress = holder.getView(R.id.tv_deliveryAddress);
        tvDeliveryName.setText(item.getDeliveryName());
        tvPhone.setText(item.getPhone());
        tvDeliveryAddress.setText(item.getDeliveryAddress());
        if (StringUtil.sameStr(id, item.getId()))
            imgSel.setImageResource(R.drawable.ico_choose_yes);
        else imgSel.setImageResource(R.drawable.ico_choose);
    }
}
