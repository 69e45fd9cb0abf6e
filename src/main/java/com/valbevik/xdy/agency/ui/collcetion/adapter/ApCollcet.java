/*
 * Adapter that draws each BeOffical row with a round logo, the shop name and one of two label
 * icons.
 */
package com.valbevik.xdy.agency.ui.collcetion.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.CommonAdapter;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.ui.contact.bean.BeOffical;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class ApCollcet extends CommonAdapter<BeOffical> {

    /**
     * The itemLayoutId arguments are not passed on; every row uses item_collcetion.
     */
    public ApCollcet(Context context, List mDatas, int... itemLayoutId) {
        super(context, mDatas, R.layout.item_collcetion);
    }

    @Override
    public void convert(ViewHolder viewHolder, int position, BeOffical beOffical) {
        ImageView store_img = viewHolder.getView(R.id.store_img);
        TextView store_name = viewHolder.getView(R.id.store_name);
        ImageView lable_view = viewHolder.getView(R.id.lable_view);
        // Only an attType of exactly "1" gets the market icon; any other value, including null,
        // gets the store icon.
        if ("1".equals(beOffical.getAttType())) {
            lable_view.setImageResource(R.drawable.ico_tab_market);
        } else {
            lable_view.setImageResource(R.drawable.ico_tab_store);
        }
        // The placeholder drawable shows while the logo loads, or in its place if it fails.
        PicassoUtil.showRoundImage(mContext, beOffical.getLogoUrl(), store_img, R.drawable.ico_default_image_roun);
        store_name.setText(beOffical.getShopName());
    }
}
