/*
 * Fills each row of a VIP privilege list from one privilege entry: an icon loaded by URL, the
 * privilege name and a detail text. The shared RecyclerAdapter base inflates the row layout and
 * calls onBindView for each position.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.VIPNextPrivilegeBean;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class VIPGradeAdapter extends RecyclerAdapter<VIPNextPrivilegeBean.PrivilegeBean> {

    public VIPGradeAdapter(Context context, List<VIPNextPrivilegeBean.PrivilegeBean> mData) {
        super(context, mData, R.layout.item_vip_upgrade);
    }

    @Override
    public void onBindView(RecyclerHolder holder, VIPNextPrivilegeBean.PrivilegeBean bean, int position) {
        ImageView img = holder.getImageView(R.id.img);
        TextView content = holder.getTextView(R.id.tv_content);
        TextView desc = holder.getTextView(R.id.tv_privilegeDetail);


        PicassoUtil.showNoneImage(context, bean.privilegeIconUrl, img, R.drawable.ico_default_image);
        content.setText(bean.privilegeName);
        // The detail is parsed as HTML, so tags in privilegeDetail are rendered as styled text
        // rather than shown literally.
        desc.setText(Html.fromHtml(bean.privilegeDetail));
    }
}
