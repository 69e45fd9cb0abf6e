/*
 * Binds each statement entry (StatementDetailsItemBean) into an item_statement_details row holding
 * its order time and a list of child rows inflated from item_statement_goods. The type passed to
 * the constructor decides which child list the entry supplies. It also decides how each child row
 * is filled: goods with quantity and price, or members with avatar and total. The type is fixed
 * for the adapter's lifetime, so every row uses the same mode.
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
import com.valbevik.xdy.agency.bean.StatementDetailsItemBean;
import com.valbevik.xdy.agency.bean.StatementOrderItemBean;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class StatementDetailsAdapter extends RecyclerAdapter<StatementDetailsItemBean> {

    int type;//0成员  1商品
    public StatementDetailsAdapter(Context context, List<StatementDetailsItemBean> mData,int type) {
        super(context, mData, R.layout.item_statement_details);
        this.type=type;
    }

    @Override
    public void onBindView(RecyclerHolder holder, final StatementDetailsItemBean data, final int position) {
        TextView tvTime = holder.getTextView(R.id.tv_time);
        LinearLayout layout = holder.getView(R.id.ll);

        tvTime.setText(data.orderTime);
        // Removing earlier children first keeps a rebound row from accumulating child views.
        layout.removeAllViews();
        // getChildList must return a non-null list, since the loop iterates it directly.
        for (StatementOrderItemBean childItem : data.getChildList(type)) {
            layout.addView(layoutAddChild(childItem));
        }
    }


    // 添加订单子view
    public View layoutAddChild(StatementOrderItemBean item) {
        // Full width and wrapped height, set explicitly because inflating with a null root applies
        // no params from the layout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -2);
        View view = LayoutInflater.from(context).inflate(R.layout.item_statement_goods, null);
        view.setLayoutParams(lp);

        ImageView head = view.findViewById(R.id.img);
        TextView name = view.findViewById(R.id.tv_title);
        TextView tvPercent = view.findViewById(R.id.tv_percent);
        TextView amount = view.findViewById(R.id.tv_price);
        // Only type 1 takes the goods branch; 0 or any other value falls to the member branch.
        // Example with type 1: nowGoodsNumber 3 and nowGoodsPrice 25.00 show "x3" and "¥25.00".
        if (type==1) {
            PicassoUtil.showNoneImage(context, item.fileUrl, head, R.drawable.ico_wd_tx);
            name.setText(item.goodsName);
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("x"+item.nowGoodsNumber);
            amount.setText("¥"+item.nowGoodsPrice);
        }else {
            PicassoUtil.showNoneImage(context, item.headPic, head, R.drawable.ico_wd_tx);
            name.setText(item.nickName);
            // The quantity view is hidden in member mode. Both branches set its visibility, so the
            // result does not depend on the view's previous state.
            tvPercent.setVisibility(View.GONE);
            amount.setText("¥"+item.totalPrice);
        }
        return view;
    }

}
