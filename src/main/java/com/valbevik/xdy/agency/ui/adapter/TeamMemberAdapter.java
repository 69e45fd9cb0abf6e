/*
 * Binds each team member (TeamMemberItemBean) into an item_time_member row. The row shows the
 * avatar and agency icon, name, phone, team, direct and subordinate counts, and join time. The
 * phone view carries a copy icon and copies its text to the clipboard when tapped.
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

public class TeamMemberAdapter extends RecyclerAdapter<TeamMemberItemBean> {


    public TeamMemberAdapter(Context context, List<TeamMemberItemBean> mData) {
        super(context, mData, R.layout.item_time_member);
    }

    @Override
    public void onBindView(RecyclerHolder holder, final TeamMemberItemBean data, int position) {
        ImageView head = holder.getImageView(R.id.img_pic);
        ImageView grade = holder.getImageView(R.id.img_grade);
        TextView name = holder.getTextView(R.id.tv_nickName);
        TextView phone = holder.getTextView(R.id.tv_phone);
        TextView gradeTv = holder.getTextView(R.id.tv_grade);
        TextView teamCount = holder.getTextView(R.id.tv_teamCount);
        TextView directCount = holder.getTextView(R.id.tv_directCount);
        TextView subordinateCount = holder.getTextView(R.id.tv_subordinateCount);
        TextView addTime = holder.getTextView(R.id.addTime);


        // Both images load through PicassoUtil, with ico_default_image passed as the fallback
        // drawable.
        PicassoUtil.showNoneImage(context, data.headPic, head, R.drawable.ico_default_image);
        PicassoUtil.showNoneImage(context, data.agencyIcon, grade, R.drawable.ico_default_image);
        name.setText(data.nickName);
        phone.setText(data.phone);
        teamCount.setText(data.teamCount);
        directCount.setText(data.directCount);
        subordinateCount.setText(data.subordinateCount);

        // An empty join time shows the placeholder "暂无" instead of being formatted; otherwise
        // TimeUtil.timeFormat converts the raw value.
        if (StringUtil.isEmpty(data.addTime)){
            addTime.setText("暂无");
        }else {
            addTime.setText(TimeUtil.timeFormat(data.addTime));
        }

        // Relative order is start, top, end, bottom, so the copy icon sits after the number and 0
        // leaves the other sides empty.
        phone.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.icon_copy ,0);
        // Reads the phone text at click time, so the copied value is whatever the view shows then,
        // followed by a confirmation toast.
        phone.setOnClickListener(v -> {
            BaseUtil.clipboard(context, phone.getText().toString());
            ToastUtil.showToast(context,"复制成功");
        });


    }
}
