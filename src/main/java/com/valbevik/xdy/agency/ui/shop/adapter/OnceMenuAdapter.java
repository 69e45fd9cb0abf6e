/*
 * Renders a list of BeCate names as menu rows and marks the row at oneSelectImte with a white
 * background, a visible line and the app colour, while the others stay grey with the line hidden.
 * A null entry is drawn as a grey row with no text. Each getView inflates a new ViewHolder, so the
 * selection is reapplied from oneSelectImte on every redraw. setOneSelectImte does not refresh the
 * list itself, so the caller must redraw it for a change to show.
 */
package com.valbevik.xdy.agency.ui.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.ui.shop.bean.BeCate;

import java.util.List;

public class OnceMenuAdapter extends BaseAdapter {
    private List<BeCate> mDatas;
    private Context mContext;
    public int tempTowSelectItem;

    /**
     * Choosing a new row also resets tempTowSelectItem to 0.
     */
    public void setOneSelectImte(int oneSelectImte) {
        this.oneSelectImte = oneSelectImte;
        tempTowSelectItem = 0;
    }

    /**
     * -1 matches no position, so no row starts highlighted.
     */
    public int oneSelectImte = -1;

    public OnceMenuAdapter(Context context, List<BeCate> mDatas) {
        this.mDatas = mDatas;
        mContext = context;

    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return null != mDatas ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder helper = new ViewHolder(mContext, R.layout.item_second_menu_item);
        BeCate bean = mDatas.get(position);
        TextView name = helper.getView(R.id.second_menu_text);

        if (null == bean) {
            helper.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.fx_integal_gray));
            helper.setVisibility(R.id.line, View.GONE);
            name.setTextColor(mContext.getResources().getColor(R.color.fx_gray_light));
            return helper.getConvertView();
        }
        name.setText(bean.getName());
        if (oneSelectImte == position) {
            helper.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.fx_white));
            helper.setVisibility(R.id.line, View.VISIBLE);
            name.setTextColor(mContext.getResources().getColor(R.color.fx_app_bg));
        } else {
            helper.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.fx_integal_gray));
            helper.setVisibility(R.id.line, View.GONE);
            name.setTextColor(mContext.getResources().getColor(R.color.fx_gray_light));
        }

        return helper.getConvertView();
    }

}
