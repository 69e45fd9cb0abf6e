/*
 * RecyclerView counterpart of ApDeLivery, built on item_client_deliery. Each delivery-point row
 * shows the name, an optional phone, the address and a distance text. The row whose id matches the
 * constructor id gets the chosen icon, and each row has a map link that reports its row through
 * the adapter's shared click listener.
 */
package com.valbevik.xdy.agency.ui.confirm.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.ui.confirm.bean.BeDelivery;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.List;

public class ApRecyclerDeLivery extends RecyclerAdapter<BeDelivery> {
    private String id;

    public ApRecyclerDeLivery(Context mContext, List<BeDelivery> mData, String id) {
        super(mContext, mData, R.layout.item_client_deliery);
        this.id = id;
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeDelivery item, int position) {
        ImageView imgSel = holder.getView(R.id.img_sel);
        TextView tvDeliveryName = holder.getView(R.id.tv_deliveryName);
        TextView tvPhone = holder.getView(R.id.tv_phone);
        TextView tvDeliveryAddress = holder.getView(R.id.tv_deliveryAddress);
        TextView tvDistance = holder.getView(R.id.tv_distance);
        TextView tvLookMap = holder.getTextView(R.id.tv_lookMap);
        tvDeliveryName.setText(item.getDeliveryName());
        // An empty phone hides the view entirely rather than leaving a blank line; the text is
        // still set on the next line either way.
        tvPhone.setVisibility(StringUtil.isEmpty(item.getPhone()) ? View.GONE : View.VISIBLE);
        tvPhone.setText(item.getPhone());
        tvDeliveryAddress.setText(item.getDeliveryAddress());
        tvDistance.setText(item.getDistanceDesc());
        if (StringUtil.sameStr(id, item.getId()))
            imgSel.setImageResource(R.drawable.ico_choose_yes);
        else imgSel.setImageResource(R.drawable.ico_choose);
        // The position goes into the view's tag under recycler_item_tag because one listener
        // object, onItemClick, serves every row's map link, and a click listener receives only the
        // tapped view.
        tvLookMap.setTag(R.id.recycler_item_tag, position);
        tvLookMap.setOnClickListener(onItemClick);
    }
}
