/*
 * Shows two inspection records side by side. Two record ids arrive in the start bundle, the
 * presenter is asked for their comparison, and httpSucceed hands the result to pageDataSet, which
 * fills the left (record) and right (compare) columns, three symptom groups and the paired
 * category bars. Tapping a symptom chip opens a dialog; confirming it starts an opinion screen for
 * a result. onActivityResult then sends the returned message, with the tapped symptom's id kept in
 * a field, back through the presenter.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.CategoryAssembleBean;
import com.valbevik.xdy.agency.bean.CategoryBean;
import com.valbevik.xdy.agency.bean.DiseaseBean;
import com.valbevik.xdy.agency.bean.DiseaseStatusBean;
import com.valbevik.xdy.agency.bean.InspectionContrastBean;
import com.valbevik.xdy.agency.bean.InspectionIndexBean;
import com.valbevik.xdy.agency.dialog.SymptomsThatDialog;
import com.valbevik.xdy.agency.presenter.InspectionContrastDetailsPresenter;
import com.valbevik.xdy.agency.util.ShareUtils;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.ArrayList;
import java.util.List;

public class InspectionContrastDetailsActivity extends FxActivity {
    @BindView(R.id.recycler_disease)
    RecyclerView recycler_disease;
    @BindView(R.id.recycler_direction)
    RecyclerView recycler_direction;
    @BindView(R.id.tv_name_left)
    TextView tv_name_left;
    @BindView(R.id.tv_sex_left)
    TextView tv_sex_left;
    @BindView(R.id.tv_name_right)
    TextView tv_name_right;
    @BindView(R.id.tv_sex_right)
    TextView tv_sex_right;
    @BindView(R.id.tv_time_left)
    TextView tv_time_left;
    @BindView(R.id.tv_time_right)
    TextView tv_time_right;
    @BindView(R.id.tv_state_left)
    TextView tv_state_left;
    @BindView(R.id.tv_state_right)
    TextView tv_state_right;
    @BindView(R.id.tv_message_left)
    TextView tv_message_left;
    @BindView(R.id.tv_message_right)
    TextView tv_message_right;
    /**
     * Request code linking the opinion screen started from the symptom dialog to its branch in
     * onActivityResult.
     */
    private final int MESSAGE_REQUEST = 1001;

    private DiseaseAdapter diseaseAdapter;
    private DirectionContrastAdapter contrastAdapter;
    private InspectionContrastDetailsPresenter presenter;
    private String recordId, compareId;

    /**
     * These are the same list objects passed to the adapters, so pageDataSet clears and refills
     * them in place before notifying. Assigning new lists would leave the adapters showing the old
     * data.
     */
    private List<DiseaseStatusBean> diseaseList = new ArrayList<>();
    private List<CategoryAssembleBean> assembleBeans = new ArrayList<>();
    /**
     * Symptom last chosen in the dialog. onActivityResult reads its id, so it must be set before a
     * MESSAGE_REQUEST result arrives.
     */
    private DiseaseBean bean;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_inspection_contrast_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordId = bundle.getString("_ids1");
        compareId = bundle.getString("_ids2");
        mTitleBar.getRightImageView().setOnClickListener(view -> ShareUtils.shareWeChartMiniInspectionContrast(context, recordId, compareId));
        // Adapters are created before the request is sent, so they exist when httpSucceed fills
        // their lists.
        initDiseaseRecycler();
        initDirectionContrastAdapter();
        presenter = new InspectionContrastDetailsPresenter(this);
        showFxDialog();
        presenter.recordCompare(recordId, compareId);
    }

    private void initDiseaseRecycler() {
        diseaseAdapter = new DiseaseAdapter(context, diseaseList);
        recycler_disease.setLayoutManager(new LinearLayoutManager(context));
        recycler_disease.setAdapter(diseaseAdapter);
        diseaseAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                // Only chips built by DiseaseAdapter carry the item1 id; their DiseaseBean is read
                // back from the recycler_item_obj tag.
                int index = view.getId();
                if (index == R.id.item1) {
                    DiseaseBean tag = (DiseaseBean) view.getTag(R.id.recycler_item_obj);
                    showSymptomsThatDialog(tag);
                }
            }
        });
    }

    public void showSymptomsThatDialog(DiseaseBean bean) {
        this.bean = bean;
        SymptomsThatDialog symptomsDialog = new SymptomsThatDialog(context) {
            @Override
            public void sureClick() {
                super.sureClick();
                // The opinion screen's result comes back to onActivityResult under
                // MESSAGE_REQUEST.
                ZpJumpUtil.getInstance().startOpinionFroActivity(InspectionContrastDetailsActivity.this.context, "", 2, MESSAGE_REQUEST);
            }
        };
        symptomsDialog.setCancelText(bean.getSymptomName()).show();
    }

    private void initDirectionContrastAdapter() {
        contrastAdapter = new DirectionContrastAdapter(context, assembleBeans);
        recycler_direction.setLayoutManager(new LinearLayoutManager(context));
        recycler_direction.setAdapter(contrastAdapter);
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        // Flag 1 is the comparison from recordCompare. Any other flag is treated as the reply to
        // releaseSuggest and only shows a feedback-submitted toast.
        if (flag == 1) {
            InspectionContrastBean bean = (InspectionContrastBean) object;
            pageDataSet(bean);
        } else
            showToast("病症反馈已提交");
    }

    private void pageDataSet(InspectionContrastBean bean) {
        diseaseList.clear();
        // Statuses 1, 2 and 3 take, in that order, the add, also and less symptom counts and lists
        // from the comparison.
        diseaseList.add(new DiseaseStatusBean(1, bean.getAddSymptomNum(), bean.getAddSymptomList()));
        diseaseList.add(new DiseaseStatusBean(2, bean.getAlsoSymptomNum(), bean.getAlsoSymptomList()));
        diseaseList.add(new DiseaseStatusBean(3, bean.getLessSymptomNum(), bean.getLessSymptomList()));
        diseaseAdapter.notifyDataSetChanged();

        InspectionIndexBean record = bean.getRecord();
        InspectionIndexBean compare = bean.getCompare();
        tv_name_left.setText(record.getUserName());
        tv_sex_left.setText(record.getSex());
        tv_time_left.setText(TimeUtil.timeFormat(record.getAddTime()));
        tv_state_left.setText(record.getBodyMassName());
        tv_message_left.setText(getUserDataStr(record));

        tv_name_right.setText(compare.getUserName());
        tv_sex_right.setText(compare.getSex());
        tv_time_right.setText(TimeUtil.timeFormat(compare.getAddTime()));
        tv_state_right.setText(compare.getBodyMassName());
        tv_message_right.setText(getUserDataStr(compare));

        assembleBeans.clear();
        // Categories are paired by position, so the compare list needs at least as many entries as
        // the record list, in the same order. Each pair takes its id and name from the record
        // side. For example, record [A, B] and compare [A', B'] give pairs (A, A') and (B, B').
        for (int i = 0; i < record.getCategoryList().size(); i++) {
            CategoryBean recordBean = (CategoryBean) record.getCategoryList().get(i);
            CategoryBean compareBean = (CategoryBean) compare.getCategoryList().get(i);
            assembleBeans.add(new CategoryAssembleBean(recordBean.getCategoryId(), recordBean.getCategoryName(), recordBean, compareBean));
        }
        contrastAdapter.notifyDataSetChanged();
    }

    /**
     * Builds six labelled lines: age, weight with "kg", height with "cm", waist, blood pressure
     * and blood sugar, with no newline after the last. For age 30 and weight 60, the text begins
     * "年龄：30\n体重：60kg\n".
     */
    public String getUserDataStr(InspectionIndexBean bean) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("年龄：")
                .append(bean.getAge()).append("\n")
                .append("体重：")
                .append(bean.getWeight()).append("kg\n")
                .append("身高：")
                .append(bean.getHeight()).append("cm\n")
                .append("腰围：")
                .append(bean.getWaist()).append("\n")
                .append("血压：")
                .append(bean.getBloodPressure()).append("\n")
                .append("血糖：")
                .append(bean.getBloodSugar());
        return stringBuffer.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so no feedback is sent.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case MESSAGE_REQUEST:
                // The opinion screen returns its text under "_message". It is sent with the id of
                // the symptom that showSymptomsThatDialog stored in bean.
                String message = data.getStringExtra("_message");
                showFxDialog();
                presenter.releaseSuggest(message, bean.getId());
                break;
        }
    }
}
