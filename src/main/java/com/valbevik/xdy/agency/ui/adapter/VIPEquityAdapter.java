/*
 * Binds each privilege of a VIPEquityBean into an item_vip_equity row with its icon, name and
 * detail text. The detail is parsed as HTML, so markup in the data is rendered rather than shown
 * as tags.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.VIPEquityBean;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

/**
 * vip权益adapter
 */
public class VIPEquityAdapter extends RecyclerAdapter<VIPEquityBean.PrivilegeBean> {


    public VIPEquityAdapter(Context context, List<VIPEquityBean.PrivilegeBean> mData) {
        super(context, mData, R.layout.item_vip_equity);
    }

    @Override
    public void onBindView(RecyclerHolder holder, final VIPEquityBean.PrivilegeBean data, int position) {
        ImageView iv = holder.getImageView(R.id.img);
        TextView title = holder.getTextView(R.id.tv_title);
        TextView content = holder.getTextView(R.id.tv_content);

        // The icon falls back to ico_default_image, which is passed to PicassoUtil.
        PicassoUtil.showNoneImage(context, data.privilegeIconUrl, iv, R.drawable.ico_default_image);
        title.setText(data.privilegeName);
        // Html.fromHtml turns the stored markup into styled text, so a detail of "<b>Free</b>
        // delivery" shows "Free" in bold without the tags.
        content.setText(Html.fromHtml(data.privilegeDetail));
    }
}
