/*
 * Binds notice items into rows with an optional cover image, a title and a formatted add time.
 * Rows whose notice has no cover URL hide the image view instead of showing a placeholder.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.NoticeItemBean;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class NoticeAdapter extends RecyclerAdapter<NoticeItemBean> {
    public NoticeAdapter(Context context, List<NoticeItemBean> mData) {
        super(context, mData, R.layout.item_notice);
    }

    @Override
    public void onBindView(RecyclerHolder holder, final NoticeItemBean bean, int position) {
        ImageView img = holder.getImageView(R.id.img);
        TextView tvTitle = holder.getTextView(R.id.tv_title);
        TextView tvDate = holder.getTextView(R.id.tv_date);
        // Visibility is set on both branches because recycled rows keep the state from their last
        // bind.
        if (StringUtil.isEmpty(bean.getCoverUrl())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            // Loads the cover through Picasso, with the default image shown while loading or on
            // failure.
            PicassoUtil.showNoneImage(context, bean.getCoverUrl(), img, R.drawable.ico_default_image);
        }
        tvTitle.setText(bean.getTitle());
        // Same date pattern as the message list.
        tvDate.setText(TimeUtil.timeFormat(bean.getAddTime(), TimeUtil.YYYYMMDDHHMM));
    }
}
