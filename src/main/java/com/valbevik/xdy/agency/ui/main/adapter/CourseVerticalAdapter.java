/*
 * Shows courses in item_course_vertical rows, in the same way as the horizontal variant: cover,
 * title, click count, hours and at most two tag chips. The constructor's item click opens
 * CourseDetailsActivity with the course id. Each bind clears flow_layout and builds fresh chip
 * TextViews from the course tags.
 */
package com.valbevik.xdy.agency.ui.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.bean.CourseBean;
import com.valbevik.xdy.agency.ui.course.CourseDetailsActivity;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.Arrays;
import java.util.List;

public class CourseVerticalAdapter extends RecyclerAdapter<CourseBean> {

    public CourseVerticalAdapter(Context mContext, List<CourseBean> mDatas) {
        super(mContext, mDatas, R.layout.item_course_vertical);
        setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                CourseBean bean = getItem(position);
                Bundle bundle = new Bundle();
                // The details screen gets the course id under the "_ids" key.
                bundle.putString("_ids", bean.id);
                goToPage(CourseDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onBindView(RecyclerHolder holder, CourseBean bean, int position) {
        ImageView img = holder.getImageView(R.id.img);
        TextView tvTitle = holder.getTextView(R.id.tv_title);
        LinearLayout mFlowLayout = holder.getView(R.id.flow_layout);
        TextView tvClickNum = holder.getTextView(R.id.tv_clickNum);
        TextView tvCourseHours = holder.getTextView(R.id.tv_courseHours);

        tvClickNum.setText(bean.clickNum);
        tvCourseHours.setText(bean.courseHours);
        PicassoUtil.showNoneImage(context,bean.getPicUrl(),img, R.drawable.ico_default_image);
        tvTitle.setText(bean.name);

        //流式布局
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Clears the chips left over from the course this reused row showed before.
        mFlowLayout.removeAllViews();
        if (bean.tag != null
                && bean.tag.length > 0) {
            if (bean.tag.length > 2) {
                // Replaces bean.tag with its first two entries, so the shortened array stays on
                // the bean; for example, tags {a,b,c} become {a,b}.
                bean.tag = Arrays.copyOfRange(bean.tag, 0, 2);
            }
            TextView textView;
            for (String s : bean.tag) {
                textView = new TextView(context);
                textView.setText(s);
                textView.setTextSize(10);
                textView.setPadding(20, 6, 20, 6);
                textView.setTextColor(context.getResources().getColor(R.color.col_white));

                // The single LayoutParams is reused for all chips; its right margin of 20 pixels
                // spaces the chips apart.
                layout.setMargins(0, 0, 20, 0);
                textView.setBackground(context.getDrawable(R.drawable.bg_app_r18));
                textView.setLayoutParams(layout);
                mFlowLayout.addView(textView);
            }
        }
    }

}
