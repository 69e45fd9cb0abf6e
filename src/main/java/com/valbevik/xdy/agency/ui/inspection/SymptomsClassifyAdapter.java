/*
 * Shows each symptom category as a name followed by its symptoms laid out as tags in a
 * MyFlowLayout. Tag views are rebuilt from the beans on every bind. A tap on a tag changes its
 * SymptomsBean and restyles only that tag, without notifying the adapter. The beans therefore
 * carry the selection that SelectSymptomsActivity reads on submit.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.SymptomsBean;
import com.valbevik.xdy.agency.bean.SymptomsClassifyBean;
import com.valbevik.xdy.agency.custom.MyFlowLayout;

import java.util.List;

public class SymptomsClassifyAdapter extends RecyclerAdapter<SymptomsClassifyBean> {

    public SymptomsClassifyAdapter(Context context, List<SymptomsClassifyBean> mData) {
        super(context, mData, R.layout.item_symptoms_classify);
    }

    @Override
    public void onBindView(RecyclerHolder holder, SymptomsClassifyBean symptomsClassifyBean, int position) {
        TextView tv_classifyName = holder.getTextView(R.id.tv_classifyName);
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        MyFlowLayout flow_layout = holder.getView(R.id.flow_layout);

        tv_classifyName.setText(symptomsClassifyBean.getKey());
        // Rows are recycled, so the old tags must be cleared first; without this, a reused row
        // would also show the previous category's tags.
        flow_layout.removeAllViews();
        for (SymptomsBean b : symptomsClassifyBean.getList()) {
            flow_layout.addView(getDiseaseView(b));
        }
    }

    /**
     * Builds one wrap-content tag whose text, background and colour match the bean's checked
     * state: checked uses bg_sel_on_r15 with app_bg text, and unchecked uses bg_f3_r15 with col_33
     * text.
     */
    public View getDiseaseView(SymptomsBean b) {
        // 症状标签，点击切换选中状态
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_symptoms, null);
        view.setLayoutParams(params);
        TextView tv = view.findViewById(R.id.tv_symptomName);
        if (b.isChecked()) {
            tv.setBackgroundResource(R.drawable.bg_sel_on_r15);
        } else {
            tv.setBackgroundResource(R.drawable.bg_f3_r15);
        }
        tv.setText(b.getSymptomName());
        // The bean is stored on the view so the click listener can find the bean behind the tapped
        // tag.
        tv.setTag(b);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The initial colour follows the bean's checked state, matching the background, so a
        // checked tag redrawn on rebind keeps the selected text colour.
        tv.setTextColor(context.getResources().getColor(b.isChecked() ? R.color.app_bg : R.color.col_33));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView v = (TextView) view;
                SymptomsBean b = (SymptomsBean) view.getTag();
                // The state is read back after the change, and the colour and background are set
                // to the same pairs used when the tag was built, so a later rebind draws it the
                // same way.
                b.setChecked();
                if (b.isChecked()) {
                    v.setTextColor(context.getResources().getColor(R.color.app_bg));
                    view.setBackgroundResource(R.drawable.bg_sel_on_r15);
                } else {
                    v.setTextColor(context.getResources().getColor(R.color.col_33));
                    view.setBackgroundResource(R.drawable.bg_f3_r15);

                }
            }
        });
        return view;
    }
}
