/*
 * Binds each team member (TeamMemberItemBean) into the compact item_time_member_easy row. It shows
 * only the avatar, agency icon, name, phone and level name, with no click handling and no counts
 * or dates.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.TeamMemberItemBean;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class TeamMemberEasyAdapter extends RecyclerAdapter<TeamMemberItemBean> {


    public TeamMemberEasyAdapter(Context context, List<TeamMemberItemBean> mData) {
        super(context, mData, R.layout.item_time_member_easy);
    }

    @Override
    public void onBindView(RecyclerHolder holder, final TeamMemberItemBean data, int position) {
        ImageView head = holder.getImageView(R.id.img_pic);
        TextView name = holder.getTextView(R.id.tv_nickName);
        TextView phone = holder.getTextView(R.id.tv_phone);
        TextView grade = holder.getTextView(R.id.tv_grade);
        ImageView img_grade = holder.getImageView(R.id.img_grade);

        // The avatar passes ico_wd_tx as its fallback, while the agency icon passes
        // ico_default_image.
        PicassoUtil.showNoneImage(context, data.headPic, head, R.drawable.ico_wd_tx);
        PicassoUtil.showNoneImage(context, data.agencyIcon, img_grade, R.drawable.ico_default_image);
        name.setText(data.nickName);
        phone.setText(data.phone);
        // Unlike the full member list, this list sets the grade text, taking it from levelName.
        grade.setText(data.levelName);
        
    }
}
