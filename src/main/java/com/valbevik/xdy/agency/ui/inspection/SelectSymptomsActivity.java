/*
 * Lets the user pick symptoms from every category the presenter returns, then submit them. Symptom
 * beans are marked checked when their tags are tapped in SymptomsClassifyAdapter. The submit
 * button collects the ids of all checked beans and passes them to InspectionDataFillActivity.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.BaseListV2Activity;
import com.valbevik.xdy.agency.bean.SymptomsBean;
import com.valbevik.xdy.agency.bean.SymptomsClassifyBean;
import com.valbevik.xdy.agency.presenter.SelectSymptomsPresenter;

/**
 * 选择症状
 */
public class SelectSymptomsActivity extends BaseListV2Activity<SymptomsClassifyBean, SymptomsClassifyAdapter> {
    SelectSymptomsPresenter presenter;

    @Override
    protected SymptomsClassifyAdapter newAdapter() {
        return new SymptomsClassifyAdapter(context, list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SelectSymptomsPresenter(this);
        recycler.setBackgroundColor(context.getResources().getColor(R.color.col_ff));
        ll_bottom_container.setBackgroundColor(context.getResources().getColor(R.color.col_ff));
        setTitle("健康检测");
        SettingNoRefresh(false);
        addBottomContainer();
        httpData();
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.allSymptomList();
    }

    public void addBottomContainer() {
        // Reuses the comparison bar layout, using only its tv_contrast view as the submit button.
        View view = getLayoutInflater().inflate(R.layout.layout_comparison, null);
        TextView tv = view.findViewById(R.id.tv_contrast);
        tv.setText("提交选项");

        // Walks the categories and their symptoms in list order and joins checked ids with commas,
        // adding a comma only once the builder holds text. Example: checked ids 4 and 7 in the
        // first category and 9 in the second give "4,7,9". If nothing is checked, the builder
        // stays empty and a toast is shown instead.
        tv.setOnClickListener(v -> {
            StringBuilder builder = new StringBuilder();
            for (SymptomsClassifyBean b : list) {
                for (SymptomsBean b1 : b.getList()) {
                    if (b1.isChecked()) {
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(b1.getId());
                    }
                }
            }
            if (builder.length() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("_ids", builder.toString());
                goToPage(InspectionDataFillActivity.class, bundle);
            } else {
                showToast("至少选择一项");
            }
        });
        addBottomContainer(view);
    }
}
