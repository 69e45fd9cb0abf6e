/*
 * Binds each team member (TeamMemberItemBean) into an item_time_performance row. The row shows the
 * avatar, agency icon, name, phone, this month's, last month's and today's achievement, and join
 * time. It uses the same bean as the member list but reads the achievement figures through getters
 * instead of the count fields. The phone view copies its text to the clipboard when tapped.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.TeamMemberItemBean;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class TeamPerformanceAdapter extends RecyclerAdapter<TeamMemberItemBean> {


    public TeamPerformanceAdapter(Context context, List<TeamMemberItemBean> mData) {
        super(context, mData, R.layout.item_time_performance);
    }

    @Override
    public void onBindView(RecyclerHolder holder, final TeamMemberItemBean data, int position) {
        ImageView head = holder.getImageView(R.id.img_pic);
        ImageView grade = holder.getImageView(R.id.img_grade);
        TextView name = holder.getTextView(R.id.tv_nickName);
        TextView phone = holder.getTextView(R.id.tv_phone);
        TextView gradeTv = holder.getTextView(R.id.tv_grade);
        TextView monthAchievement = holder.getTextView(R.id.tv_monthAchievement);
        TextView lastMonthAchievement = holder.getTextView(R.id.tv_lastMonthAchievement);
        TextView dayAchievement = holder.getTextView(R.id.dayAchievement);
        TextView addTime = holder.getTextView(R.id.addTime);


        // Both images pass ico_default_image to PicassoUtil as their fallback drawable.
        PicassoUtil.showNoneImage(context, data.headPic, head, R.drawable.ico_default_image);
        PicassoUtil.showNoneImage(context, data.agencyIcon, grade, R.drawable.ico_default_image);
        name.setText(data.nickName);
        phone.setText(data.phone);
        monthAchievement.setText(data.getMonthAchievement());
        lastMonthAchievement.setText(data.getLastMonthAchievement());
        dayAchievement.setText(data.getDayAchievement());
        // An empty join time shows "暂无"; otherwise it is formatted through TimeUtil.timeFormat.
        if (StringUtil.isEmpty(data.addTime)){
            addTime.setText("暂无");
        }else {
            addTime.setText(TimeUtil.timeFormat(data.addTime));
        }

        // Places the copy icon at the end of the phone text; the zeros leave start, top and bottom
        // empty.
        phone.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.icon_copy ,0);
        // Copies the text on screen at click time and confirms with a toast.
        phone.setOnClickListener(v -> {
            BaseUtil.clipboard(context, phone.getText().toString());
            ToastUtil.showToast(context,"复制成功");
        });


    }
}
