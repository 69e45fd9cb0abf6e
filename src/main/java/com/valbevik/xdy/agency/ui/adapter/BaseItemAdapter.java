/*
 * Single-choice list adapter. Each row shows a BaseSelItemBean name, and the one row whose
 * position equals checkedIndex is drawn highlighted with a check icon. A row click records that
 * position, empty() clears it, and getSelItem() turns it back into the item.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.bean.BaseSelItemBean;

import java.util.List;

/**
 * 单选适配器
 */
public class BaseItemAdapter extends RecyclerAdapter<BaseSelItemBean> {
    /**
     * Position of the selected row, or -1 when nothing is selected; it stores a position, not a
     * reference to the item.
     */
    private int checkedIndex = -1;

    public BaseItemAdapter(Context context, List<BaseSelItemBean> mData) {
        super(context, mData, R.layout.item_base_select);
        setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                checkedIndex = position;
                // Rebinds every row, not only the clicked one, so the previously checked row loses
                // its highlight.
                notifyDataSetChanged();
            }
        });
    }

    public void empty() {
        checkedIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(RecyclerHolder holder, BaseSelItemBean baseSelItemBean, int position) {
        TextView tv_title = holder.getTextView(R.id.title);

        tv_title.setText(baseSelItemBean.name);

        if (position == checkedIndex) {
            tv_title.setTextColor(context.getResources().getColor(R.color.app_bg));
            // Start-side check icon; the else branch clears it because a recycled holder may still
            // carry it from an earlier binding.
            tv_title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_tag_checked, 0, 0, 0);
        } else {
            tv_title.setTextColor(context.getResources().getColor(R.color.col_3b));
            tv_title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }


    public BaseSelItemBean getSelItem() {
        if (checkedIndex < 0)
            return null;
        return getItem(checkedIndex);
    }
}
