/*
 * Binds each bonus payout record (BonusDisburseBean) into an item_bonus_disburse row. The row
 * shows the buyer's avatar and grade icon, name, phone, order price and time. Below that it adds
 * one inflated child row per profit user, showing that user's payout amount. The phone field also
 * works as a copy button that puts its text on the clipboard.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.BonusDisburseBean;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class SpendingRebateAdapter extends RecyclerAdapter<BonusDisburseBean> {


    public SpendingRebateAdapter(Context context, List<BonusDisburseBean> mData) {
        super(context, mData, R.layout.item_bonus_disburse);
    }

    @Override
    public void onBindView(RecyclerHolder holder, final BonusDisburseBean data, final int position) {
        ImageView head = holder.getImageView(R.id.img_pic);
        ImageView grade = holder.getImageView(R.id.img_grade);
        TextView name = holder.getTextView(R.id.tv_nickName);
        TextView phone = holder.getTextView(R.id.tv_phone);
        TextView addTime = holder.getTextView(R.id.tv_addTime);
        TextView amount = holder.getTextView(R.id.tv_amount);
        TextView gradeTv = holder.getTextView(R.id.tv_grade);
        RelativeLayout rlGrade = holder.getView(R.id.rl_grade);
        LinearLayout layout = holder.getView(R.id.ll);

        PicassoUtil.showNoneImage(context, data.headPic, head, R.color.fx_line_gray);
        PicassoUtil.showNoneImage(context, data.iconUrl, grade, R.drawable.ico_default_image);
        name.setText(data.nickName);
        phone.setText(data.phone);
        // Both grade views are hidden for every row in this list, whatever the record holds.
        gradeTv.setVisibility(View.GONE);
        rlGrade.setVisibility(View.GONE);
        amount.setText("¥" + data.orderPrice);
        addTime.setText(TimeUtil.timeFormat(data.addTime));
        // Relative compound drawables are ordered start, top, end, bottom, so this places only the
        // copy icon after the phone text; 0 means no drawable.
        phone.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.icon_copy ,0);
        // Copies the text the phone view shows at click time, not a captured value, then confirms
        // with a toast.
        phone.setOnClickListener(v -> {
            BaseUtil.clipboard(context, phone.getText().toString());
            ToastUtil.showToast(context,"复制成功");
        });

        // Clearing first keeps a rebound row from stacking children from an earlier bind on top of
        // the new ones.
        layout.removeAllViews();
        // profitUser must not be null, because the enhanced for loop dereferences it; an empty
        // list leaves the container empty.
        for (BonusDisburseBean.ProfitUserBean childItem : data.profitUser) {
            layout.addView(layoutAddChild(childItem));
        }

    }


    // 添加返佣用户子view
    public View layoutAddChild(BonusDisburseBean.ProfitUserBean item) {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. They are set by hand because
        // inflating with a null root leaves the child without layout params from its XML.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -2);
        View view = LayoutInflater.from(context).inflate(R.layout.item_bonus_disburse_chald, null);
        view.setLayoutParams(lp);

        ImageView head = view.findViewById(R.id.img_pic);
        TextView name = view.findViewById(R.id.tv_nickName);
        TextView phone = view.findViewById(R.id.tv_phone);
        TextView amount = view.findViewById(R.id.tv_amount);
        ImageView grade = view.findViewById(R.id.img_grade);

        PicassoUtil.showNoneImage(context, item.headPic, head, R.drawable.ico_wd_tx);
        PicassoUtil.showNoneImage(context, item.iconUrl, grade, R.drawable.ico_default_image);
        name.setText(item.nickName);
        phone.setText(item.phone);
        // The child's amount comes from getExpendPrice rather than from a field.
        amount.setText(item.getExpendPrice());
        return view;
    }
}
