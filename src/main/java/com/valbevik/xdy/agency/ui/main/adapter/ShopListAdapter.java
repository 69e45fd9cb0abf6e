/*
 * Lists shops as single text rows, coloured to mark the shop whose id matches AppInfo.selShopId.
 */
package com.valbevik.xdy.agency.ui.main.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.ui.shop.bean.BeSubShop;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.List;

public class ShopListAdapter extends RecyclerAdapter<BeSubShop> {
    public ShopListAdapter(Context context, List<BeSubShop> mDatas) {
        super(context, mDatas, R.layout.item_textview);
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeSubShop bean, int position) {
        TextView tv = holder.getView(R.id.tv);
        tv.setText(bean.getShopName());
        // Both branches set a colour, so a reused row that showed the selected shop goes back to
        // col_3b. AppInfo.selShopId is read on each bind, so the list shows a new selection after
        // it is redrawn.
        if (StringUtil.sameStr(AppInfo.selShopId,bean.getId())){
            tv.setTextColor(context.getResources().getColor(R.color.fx_app_bg));
        }else {
            tv.setTextColor(context.getResources().getColor(R.color.col_3b));
        }
    }
}
