/*
 * Lists cities by name and highlights the one whose id matches the id given to setSelect, showing
 * the stored child name beside it and empty text on every other row.
 */
package com.valbevik.xdy.agency.ui.address.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.CommonAdapter;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.bean.BeCity;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.List;

public class ApCity extends CommonAdapter<BeCity> {

    private int selectColor;
    private int defaultColor;
    private String selectId;
    private String childName;

    public ApCity(Context context, List<BeCity> mDatas) {
        super(context, mDatas, R.layout.item_city_item_select);
        selectColor = context.getResources().getColor(R.color.fx_app_bg);
        defaultColor = context.getResources().getColor(R.color.fx_text_deepgray);
    }

    /**
     * Only stores the values; rows show them the next time they are bound. A null child name
     * becomes empty text.
     */
    public void setSelect(String selectId, String childName) {
        this.selectId = selectId;
        this.childName = childName == null ? "" : childName;
    }

    @Override
    public void convert(ViewHolder holder, int position, BeCity item) {
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_content = holder.getView(R.id.tv_content);
        tv_title.setText(item.getKeyName());
        // Rows are reused, so both branches set the title colour and the content text.
        if (StringUtil.sameStr(item.getId(), selectId)) {
            tv_title.setTextColor(selectColor);
            tv_content.setText(childName);
        } else {
            tv_title.setTextColor(defaultColor);
            tv_content.setText("");
        }
    }

}
