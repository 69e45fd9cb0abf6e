/*
 * Lists one parent category's child categories as image-and-name tiles and opens CourseTabActivity
 * when a tile is tapped. The parent's id and name are copied at construction so the click handler
 * can send them with the tapped child's id and position.
 */
package com.valbevik.xdy.agency.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.bean.CourseClassifyBean;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

public class CourseClassifyChildAdapter extends RecyclerAdapter<CourseClassifyBean> {

    /**
     * Parent category id and name, captured once in the constructor; every tile click sends them
     * as "_ids" and "_title".
     */
    String categoryId;
    String categoryName;

    public CourseClassifyChildAdapter(Context context, CourseClassifyBean beFirstClassify) {
        super(context, beFirstClassify.getChildList(), R.layout.item_classify_goods);
        categoryId = beFirstClassify.getId();
        categoryName = beFirstClassify.getName();
        this.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                CourseClassifyBean bean = getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("_ids", categoryId);
                // The tapped child's id goes as "_ids2"; CourseTabActivity selects its starting
                // tab by matching this against the tab ids.
                bundle.putString("_ids2", bean.getId());
                bundle.putString("_title", categoryName);
                bundle.putInt("_index", position);
                goToPage(CourseTabActivity.class, bundle);
            }
        });
    }

    @Override
    public void onBindView(RecyclerHolder holder, CourseClassifyBean beFirstClassify, final int position) {
        // Tags the item view with its bean under R.id.id_object, so code holding only the view can
        // recover the category.
        holder.itemView.setTag(R.id.id_object, beFirstClassify);
        TextView textView = holder.getTextView(R.id.tv);
        ImageView img = (ImageView) holder.getView(R.id.img_goods);
        textView.setText(beFirstClassify.getName());
        PicassoUtil.showNoneImage(context, beFirstClassify.getPicUrl(), img, R.drawable.ico_default_image);
    }
}
