/*
 * Binds each SigInBean to one day cell of the sign-in strip: the label from getDayNum, the points
 * amount, and a signed or unsigned look chosen by isSignIn.
 */
package com.valbevik.xdy.agency.ui.integral.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.ui.integral.bean.SigInBean;

import java.util.List;

public class SignInAdapter extends RecyclerAdapter<SigInBean> {
    public SignInAdapter(Context context, List<SigInBean> data) {
        super(context, data, R.layout.item_integral_sign_in);
    }

    @Override
    public void onBindView(RecyclerHolder holder, SigInBean bean, int position) {
        View ll_back = holder.getView(R.id.ll_back);
        TextView tvTay = holder.getTextView(R.id.tv_tay);
        ImageView imgTag = holder.getImageView(R.id.img_tag);
        TextView tv_integral = holder.getTextView(R.id.tv_integral);

        tvTay.setText(bean.getDayNum());
        tv_integral.setText(bean.integralNum);

        // Both branches set the background, the icon and the text colour together, so a reused
        // holder never keeps the previous day's look. Example: integralFlag "1" gives the yellow
        // background, the already icon and white text.
        if (bean.isSignIn()) {
            ll_back.setBackgroundResource(R.drawable.bg_yellow_r10);
            imgTag.setImageResource(R.mipmap.icon_integral_already);
            tv_integral.setTextColor(context.getResources().getColor(R.color.fx_white));
        } else {
            ll_back.setBackgroundResource(R.drawable.bg_grey_cf3_r10);
            imgTag.setImageResource(R.mipmap.icon_integral_no);
            tv_integral.setTextColor(context.getResources().getColor(R.color.col_6c));
        }
    }
}
