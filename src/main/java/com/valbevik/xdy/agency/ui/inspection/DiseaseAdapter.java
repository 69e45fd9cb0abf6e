/*
 * Renders symptom groups for the comparison screen. Each DiseaseStatusBean row gets a title and a
 * hint line, then either a flow of tappable chips (one per DiseaseBean) or an empty-state text
 * when the group has none. Each chip carries its bean as a tag and uses the adapter's shared
 * onItemClick listener, so the hosting screen receives chip taps and reads the bean back from the
 * view.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.DiseaseBean;
import com.valbevik.xdy.agency.bean.DiseaseStatusBean;
import com.valbevik.xdy.agency.custom.MyFlowLayout;

import java.util.List;

public class DiseaseAdapter extends RecyclerAdapter<DiseaseStatusBean> {

    public DiseaseAdapter(Context context, List<DiseaseStatusBean> mData) {
        super(context, mData, R.layout.item_disease_details);
    }

    @Override
    public void onBindView(RecyclerHolder holder, DiseaseStatusBean basicObject, int position) {
        TextView tv_title = holder.getTextView(R.id.tv_title);
        TextView tv_diseaseHint = holder.getTextView(R.id.tv_diseaseHint);
        TextView tv_null = holder.getTextView(R.id.tv_null);
        MyFlowLayout flow_layout = (MyFlowLayout) holder.getView(R.id.flow_layout);

        tv_title.setText(basicObject.getStatusTitle());
        tv_diseaseHint.setText(basicObject.getDiseaseStatusStr());

        // The list field must be non-null. An empty list shows tv_null instead of chips.
        if (basicObject.list.size() > 0) {
            flow_layout.setVisibility(View.VISIBLE);
            tv_null.setVisibility(View.GONE);
            // A recycled holder still holds the previous row's chips, so they are removed before
            // adding; otherwise chips from different groups would pile up.
            flow_layout.removeAllViews();
            for (DiseaseBean diseaseStatusBean : basicObject.list) {
                flow_layout.addView(getDiseaseView(diseaseStatusBean));
            }
        } else {
            flow_layout.setVisibility(View.GONE);
            tv_null.setVisibility(View.VISIBLE);
        }
    }

    public View getDiseaseView(DiseaseBean diseaseBean) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(context);
        textView.setText(diseaseBean.getContent());
        textView.setTextSize(14);
        textView.setPadding(40, 12, 40, 12);
        textView.setTextColor(context.getResources().getColor(R.color.app_bg));
        params.setMargins(10, 10, 10, 10);
        textView.setBackground(context.getDrawable(R.drawable.bg_sel_on_r15));
        textView.setLayoutParams(params);
        // The click handler tells chips apart from other clickable views by this id, then reads
        // the DiseaseBean stored under recycler_item_obj. Unlike InspectionAdapter, which stores a
        // position under recycler_item_tag, this key holds R.id.view.
        textView.setId(R.id.item1);
        textView.setTag(R.id.recycler_item_tag, R.id.view);
        textView.setTag(R.id.recycler_item_obj, diseaseBean);
        textView.setOnClickListener(onItemClick);
        return textView;
    }

}
