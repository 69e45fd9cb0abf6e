/*
 * Binds each top-level course category to a row holding its name and a nested three-column grid of
 * its child categories; taps on child tiles are handled by the child adapter, not here.
 */
package com.valbevik.xdy.agency.ui.course;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.CourseClassifyBean;

import java.util.List;

public class CourseClassifyAdapter extends RecyclerAdapter<CourseClassifyBean> {

    public CourseClassifyAdapter(Context context, List<CourseClassifyBean> mData) {
        super(context, mData, R.layout.item_second_goods_classify);
    }

    @Override
    public void onBindView(final RecyclerHolder holder, CourseClassifyBean bean, final int position) {
        holder.getTextView(R.id.tv_classifyName).setText(bean.getName());
        RecyclerView recycler = (RecyclerView) holder.getView(R.id.recycler);
        // A new layout manager and child adapter are built on every bind, so a recycled row never
        // keeps the previous category's children.
        recycler.setLayoutManager(new GridLayoutManager(context, 3));
        recycler.setAdapter(new CourseClassifyChildAdapter(context, bean));
    }
}
