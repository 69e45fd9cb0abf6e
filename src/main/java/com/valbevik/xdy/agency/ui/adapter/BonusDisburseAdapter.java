/*
 * Lists commission payouts. Each row shows the record's avatar, level icon, nickname, phone,
 * recommended level name, order total and add time, followed by one nested view per beneficiary in
 * profitUser. onBindView clears the nested block and calls layoutAddChild for each beneficiary.
 * That method inflates a separate child layout and fills it with the beneficiary's avatar, level
 * icon, name, phone and profit amount. The phone field is copied to the clipboard when tapped.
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
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

/**
 * 代理人佣金发放
 */
public class BonusDisburseAdapter extends RecyclerAdapter<BonusDisburseBean> {

    public BonusDisburseAdapter(Context context, List<BonusDisburseBean> mData) {
        super(context, mData, R.layout.item_bonus_disburse);
    }

    @Override
    public void onBindView(RecyclerHolder holder, BonusDisburseBean bonusDisburseBean, int position) {

        ImageView imagePic = (ImageView) holder.getImageView(R.id.img_pic);
        ImageView grade = (ImageView) holder.getImageView(R.id.img_grade);
        TextView tvNick = (TextView) holder.getTextView(R.id.tv_nickName);
        TextView tvMobile = (TextView) holder.getTextView(R.id.tv_phone);
        TextView tvAddTime = (TextView) holder.getTextView(R.id.tv_addTime);
        TextView tvAmount = (TextView) holder.getTextView(R.id.tv_amount);
        TextView tvGrade = (TextView) holder.getTextView(R.id.tv_grade);
        LinearLayout layout = (LinearLayout) holder.getView(R.id.ll);

        // The avatar fallback here is a color resource, while the nested beneficiary views fall
        // back to the ico_wd_tx drawable.
        PicassoUtil.showNoneImage(context, bonusDisburseBean.headPic, imagePic, R.color.fx_line_gray);
        PicassoUtil.showNoneImage(context, bonusDisburseBean.iconUrl, grade, R.drawable.ico_default_image);
        tvNick.setText(bonusDisburseBean.nickName);
        tvMobile.setText(bonusDisburseBean.phone);
        tvGrade.setText(bonusDisburseBean.recommendLevelName);
        //总金额
        tvAmount.setText(bonusDisburseBean.orderPrice);
        //添加时间
        tvAddTime.setText(bonusDisburseBean.getAddTime());

        tvMobile.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_copy, 0);
        tvMobile.setOnClickListener(v -> {
            BaseUtil.clipboard(context, tvMobile.getText().toString());
            ToastUtil.showToast(context, "复制成功");
        });

        // Clearing first keeps recycled rows from stacking beneficiaries left over from earlier
        // bindings; with two entries in profitUser, the block ends up with exactly two child
        // views. The loop expects profitUser to be non-null, and an empty list leaves the block
        // empty.
        layout.removeAllViews();
        for (BonusDisburseBean.ProfitUserBean profit : bonusDisburseBean.profitUser) {

            layout.addView(layoutAddChild(profit));
        }
    }


    //收益人 menu
    public View layoutAddChild(BonusDisburseBean.ProfitUserBean bean) {
        //初始化一个RelativeLayout.LayoutParams对象
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        //获取inflater 并且通过inflater添加任意的xml文件
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent drops the layout attributes on the XML root, which is why
        // explicit params are set just after: full width and content height.
        View addmin = inflater.inflate(R.layout.item_bonus_disburse_chald, null);

        //设置addmin的布局属性
        addmin.setLayoutParams(layoutParams);

        //查找该XML中的ImageView和TextView对象
        ImageView portrait = (ImageView) addmin.findViewById(R.id.img_pic);
        // Each call inflates a new view, so beneficiary views are rebuilt on every bind instead of
        // being recycled.
        TextView information = (TextView) addmin.findViewById(R.id.tv_nickName);
        TextView tvMobile = (TextView) addmin.findViewById(R.id.tv_phone);
        TextView tvAmount = (TextView) addmin.findViewById(R.id.tv_amount);
        ImageView grade = (ImageView) addmin.findViewById(R.id.img_grade);


        //加载数据
        PicassoUtil.showNoneImage(context, bean.headPic, portrait, R.drawable.ico_wd_tx);
        PicassoUtil.showNoneImage(context, bean.iconUrl, grade, R.drawable.ico_default_image);
        information.setText(bean.nickName);
        tvMobile.setText(bean.phone);
        tvAmount.setText(bean.getProfitPrice());

        //返回addmin
        return addmin;
    }

}
