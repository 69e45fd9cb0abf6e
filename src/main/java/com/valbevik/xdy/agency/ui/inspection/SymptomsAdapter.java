/*
 * Adapter for a flat list of symptom tags: tapping a row changes its bean's checked state and
 * rebinds only that row. onBindView picks the background from isChecked() alone. Because the state
 * lives on the bean and not on the view, it is kept when rows are recycled.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.bean.SymptomsBean;

import java.util.List;

public class SymptomsAdapter extends RecyclerAdapter<SymptomsBean> {
    public SymptomsAdapter(Context context, List<SymptomsBean> mData) {
        super(context, mData, R.layout.item_symptoms);
        setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View childView, int position) {
                getItem(position).setChecked();
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onBindView(RecyclerHolder holder, SymptomsBean symptomsBean, int position) {
        TextView tv = holder.getTextView(R.id.tv_symptomName);
        if (symptomsBean.isChecked()) {
            tv.setBackgroundResource(R.drawable.bg_sel_on_r15);
        } else {
            tv.setBackgroundResource(R.drawable.bg_white_r15);
        }
        tv.setText(symptomsBean.getSymptomName());
    }
}
