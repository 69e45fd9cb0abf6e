/*
 * Collects the personal data needed to create a self-check record from symptoms chosen earlier.
 * The symptom ids come in the start bundle as "_ids", and the form is prefilled from the
 * presenter's index data. Submitting validates the required fields, builds an
 * InspectionDataFillBean and sends it. httpSucceed separates the two replies by flag: flag 1 fills
 * the form, and flag 0 carries the new record's id. On success, the symptom selection screen and
 * this screen close and the record's details page opens.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.InspectionDataFillBean;
import com.valbevik.xdy.agency.bean.InspectionIndexBean;
import com.valbevik.xdy.agency.presenter.InspectionDataFillPresenter;
import com.valbevik.xdy.agency.util.ActivityUtil;
import com.valbevik.xdy.agency.util.CheckUtil;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 完善体检资料
 */
public class InspectionDataFillActivity extends FxActivity {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.et_height)
    EditText et_height;
    @BindView(R.id.et_waist)
    EditText et_waist;
    @BindView(R.id.et_bloodSugar)
    EditText et_bloodSugar;
    @BindView(R.id.et_bloodPressure)
    EditText et_bloodPressure;

    InspectionDataFillPresenter presenter;
    OptionsPickerView sexPickerView;
    /**
     * Picker options, filled in initSexOptionPicker; calling that method again would duplicate the
     * entries.
     */
    List<String> sexList = new ArrayList<>();

    /**
     * Symptom ids from the start bundle. Submit is blocked while this is empty.
     */
    String symptomListStr;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_inspection_data_fall);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new InspectionDataFillPresenter(this);
        // The prefill request starts before the symptom ids are read; its result arrives through
        // httpSucceed with flag 1.
        presenter.getInspectionIndexData();

        symptomListStr = bundle.getString("_ids");
        if (StringUtil.isEmpty(symptomListStr))
            showToast("请选择症状后，再完善资料");
        initSexOptionPicker();
    }

    @OnClick({R.id.tv_submit, R.id.tv_sex})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                if (StringUtil.isEmpty(symptomListStr)) {
                    showToast("请选择症状后，再完善资料");
                    return;
                }
                // Name, sex, age, height and weight are required. Waist, blood sugar and blood
                // pressure may stay empty and are set separately below.
                if (!CheckUtil.checkEditText(context, et_name, tv_sex, et_age, et_height, et_weight))
                    return;

                // The constructor order is symptoms, name, weight, height, sex, age, which differs
                // from the on-screen field order.
                InspectionDataFillBean bean = new InspectionDataFillBean(
                        symptomListStr,
                        "" + CheckUtil.getTextString(et_name),
                        "" + CheckUtil.getTextString(et_weight),
                        "" + CheckUtil.getTextString(et_height),
                        "" + CheckUtil.getTextString(tv_sex),
                        "" + CheckUtil.getTextString(et_age));

                bean.setBloodSugar(CheckUtil.getTextString(et_bloodSugar));
                bean.setBloodPressure(CheckUtil.getTextString(et_bloodPressure));
                bean.setWaist(CheckUtil.getTextString(et_waist));

                showFxDialog();
                presenter.createRecordFrom(bean);
                break;
            case R.id.tv_sex:
                sexPickerView.show();
                break;
        }
    }

    private void initSexOptionPicker() {
        sexList.add("男");
        sexList.add("女");
        sexPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes sexList, so 0 selects the first entry and 1 the second.
                String s = sexList.get(options1);
                tv_sex.setText(s);
            }
        })
                .setTitleText("选择性别")
                .setTitleSize(20)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.8f)
                .setSelectOptions(0)
                .build();
        sexPickerView.setPicker(sexList);
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        // Flag 0 is the createRecordFrom reply, whose object is the new record's id and is passed
        // on as "_ids". Flag 1 is the InspectionIndexBean used to prefill the form.
        if (flag == 0) {
            showToast("自检表已生成");
            // Both the symptom selection screen and this screen are closed before the details page
            // opens, so going back from it does not return to the finished form.
            ActivityUtil.getInstance().finishActivity(SelectSymptomsActivity.class);
            finishActivity();
            Bundle bundle = new Bundle();
            bundle.putString("_ids", (String)object);
            goToPage(InspectionDetailsActivity.class, bundle);
        } else if (flag == 1){
            InspectionIndexBean bean = (InspectionIndexBean) object;
            et_name.setText(bean.getUserName());
            tv_sex.setText(bean.getSex());
            et_age.setText(bean.getAge());
            et_weight.setText(bean.getWeight());
            et_height.setText(bean.getHeight());
            et_waist.setText(bean.getWaist());
            et_bloodSugar.setText(bean.getBloodSugar());
            et_bloodPressure.setText(bean.getBloodPressure());
        }
    }


}
