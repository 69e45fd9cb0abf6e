/*
 * Shows one inspection record. onCreate reads the record id from the extras, builds three recycler
 * lists (status groups, direction categories and recommended goods) over lists this activity owns,
 * then asks InspectionDetailsPresenter for the detail. The presenter answers through httpSucceed.
 * Flag 1 fills the header counts, the lists, the body-mass image and a column of user data rows.
 * Tapping a disease opens a dialog and then a text-input page, whose result returns in
 * onActivityResult and is submitted with the remembered disease id, and the title bar's share icon
 * shares the same record id.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.CategoryBean;
import com.valbevik.xdy.agency.bean.DiseaseBean;
import com.valbevik.xdy.agency.bean.DiseaseStatusBean;
import com.valbevik.xdy.agency.bean.InspectionGoodsBean;
import com.valbevik.xdy.agency.bean.InspectionIndexBean;
import com.valbevik.xdy.agency.dialog.SymptomsThatDialog;
import com.valbevik.xdy.agency.presenter.InspectionDetailsPresenter;
import com.valbevik.xdy.agency.util.ShareUtils;
import com.valbevik.xdy.agency.util.StatusBarUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

public class InspectionDetailsActivity extends FxActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.tv_ratio)
    TextView tv_ratio;
    @BindView(R.id.tv_alsoSymptomNum)
    TextView tv_alsoSymptomNum;//持续症状
    @BindView(R.id.tv_lastSymptomNum)
    TextView tv_lastSymptomNum;//历史症状
    @BindView(R.id.tv_symptomNum)
    TextView tv_symptomNum;//当前症状
    @BindView(R.id.tv_addSymptomNum)
    TextView tv_addSymptomNum;//新增症状
    @BindView(R.id.tv_lessSymptomNum)
    TextView tv_lessSymptomNum;//缓解症状

    @BindView(R.id.tv_goods_null)
    TextView tv_goods_null;

    @BindView(R.id.recycler_disease)
    RecyclerView recycler_disease;
    @BindView(R.id.recycler_direction)
    RecyclerView recycler_direction;
    @BindView(R.id.recycler_goods)
    RecyclerView recycler_goods;

    @BindView(R.id.ll_user_data)
    LinearLayout ll_user_data;
    @BindView(R.id.img_bodyMassUrl)
    ImageView img_bodyMassUrl;

    InspectionDetailsPresenter presenter;
    private String recordId;
    private DiseaseAdapter diseaseAdapter;
    private DirectionAdapter directionAdapter;
    private InspectionGoodsAdapter inspectionGoodsAdapter;
    /**
     * The adapters receive these exact lists once and pageDataSet refills them in place, so
     * reassigning a field would leave its adapter showing the old list.
     */
    private List<DiseaseStatusBean> diseaseList = new ArrayList<>();
    private List<CategoryBean> directionList = new ArrayList<>();
    private List<InspectionGoodsBean> goodsList = new ArrayList<>();
    /**
     * The disease whose dialog was opened last; onActivityResult reads its id, so it must be set
     * before the input page returns.
     */
    private DiseaseBean bean;
    /**
     * Request code for the input page started from the symptom dialog; only results with this code
     * and RESULT_OK are submitted.
     */
    private final int MESSAGE_REQUEST = 1001;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_inspection_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new InspectionDetailsPresenter(this);
        initStatusBar();
        // The listener reads recordId at tap time, not now, so assigning it on the next line is
        // still early enough.
        mTitleBar.getRightImageView().setOnClickListener(view -> ShareUtils.shareWeChartMiniInspection(context, recordId));
        // Callers put the record id under the "_ids" key.
        recordId = bundle.getString("_ids");
        // Adapters are attached before the request starts, so the reply always finds them ready to
        // refresh.
        initDiseaseRecycler();
        initDirectionRecycler();
        initGoodsRecycler();
        showFxDialog();
        httpData();
    }

    private void initDiseaseRecycler() {
        diseaseAdapter = new DiseaseAdapter(context, diseaseList);
        recycler_disease.setLayoutManager(new LinearLayoutManager(context));
        recycler_disease.setAdapter(diseaseAdapter);
        diseaseAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                // Only the view with id item1 opens the dialog. The disease travels in the view's
                // tag under recycler_item_obj because positions in this list index the three
                // status groups, not single diseases.
                if (view.getId() == R.id.item1) {
                    DiseaseBean obj = (DiseaseBean) view.getTag(R.id.recycler_item_obj);
                    showSymptomsThatDialog(obj);
                }
            }
        });
    }

    /**
     * Remembers the disease and shows the dialog with its symptom name as the cancel text.
     * Confirming starts the input page with an empty first argument and 2, expecting
     * MESSAGE_REQUEST back.
     */
    public void showSymptomsThatDialog(DiseaseBean bean) {
        this.bean = bean;
        new SymptomsThatDialog(context) {
            @Override
            public void sureClick() {
                super.sureClick();
                ZpJumpUtil.getInstance().startOpinionFroActivity(InspectionDetailsActivity.this.context, "", 2, MESSAGE_REQUEST);
            }
        }.setCancelText(bean.getSymptomName()).show();
    }

    private void initDirectionRecycler() {
        directionAdapter = new DirectionAdapter(context, directionList);
        recycler_direction.setLayoutManager(new LinearLayoutManager(context));
        recycler_direction.setAdapter(directionAdapter);
    }

    private void initGoodsRecycler() {
        inspectionGoodsAdapter = new InspectionGoodsAdapter(context, goodsList);
        recycler_goods.setLayoutManager(new LinearLayoutManager(context));
        recycler_goods.setAdapter(inspectionGoodsAdapter);
        inspectionGoodsAdapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                // Position indexes goodsList directly because the adapter was built over that same
                // list.
                InspectionGoodsBean bean = goodsList.get(position);
                ZpJumpUtil.getInstance().startGoodsDetailsPage(InspectionDetailsActivity.this.context, bean.getGoodsId(), bean.getShopId());
            }
        });
    }

    @Override
    public void httpData() {
        super.httpData();
        // Sends the record id read in onCreate; the reply arrives as flag 1 in httpSucceed.
        presenter.getInspectionRecordDetail(recordId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reapplies the status bar style each time the activity comes back from being stopped.
        initStatusBar();
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.initStatusBar(context, false, false,
                getResources().getColor(R.color.app_bg));
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        // flag 1 is the record detail, anything else is the feedback submission
        if (flag == 1) {
            // Cast without a check, so the presenter must deliver an InspectionIndexBean for flag
            // 1.
            InspectionIndexBean bean = (InspectionIndexBean) object;
            pageDataSet(bean);
        } else {
            showToast("病症反馈已提交");
        }
    }

    /**
     * Fills the whole page from one detail response: names, counts, symptom ratio, three status
     * groups, category and goods lists, body-mass image and user data rows.
     */
    private void pageDataSet(InspectionIndexBean bean) {
        tv_name.setText(bean.getUserName());
        tv_sex.setText(bean.getSex());
        progress_bar.setProgress(bean.getSymptomNumInt());
        progress_bar.setMax(bean.getAllSymptomNumInt());
        // Example: 3 current symptoms out of 12 gives the text "3/12" next to the bar.
        tv_ratio.setText(bean.getSymptomNumInt() + "/" + bean.getAllSymptomNumInt());
        tv_alsoSymptomNum.setText(bean.getAlsoSymptomNum());
        tv_lastSymptomNum.setText(bean.getLastSymptomNum());
        tv_symptomNum.setText(bean.getSymptomNum());
        tv_addSymptomNum.setText(bean.getAddSymptomNum());
        tv_lessSymptomNum.setText(bean.getLessSymptomNum());

        // All three lists are cleared before refilling, so each response replaces rather than
        // extends what is shown.
        diseaseList.clear();
        // The list always holds exactly three groups in this order: type 1 pairs the new-symptom
        // count with its list, type 2 the ongoing ones and type 3 the relieved ones.
        diseaseList.add(new DiseaseStatusBean(1, bean.getAddSymptomNum(), bean.getAddSymptomList()));
        diseaseList.add(new DiseaseStatusBean(2, bean.getAlsoSymptomNum(), bean.getAlsoSymptomList()));
        diseaseList.add(new DiseaseStatusBean(3, bean.getLessSymptomNum(), bean.getLessSymptomList()));
        diseaseAdapter.notifyDataSetChanged();
        directionList.clear();
        // addAll needs non-null lists from the bean; a null category or goods list throws
        // NullPointerException here.
        directionList.addAll(bean.getCategoryList());
        directionAdapter.notifyDataSetChanged();
        goodsList.clear();
        goodsList.addAll(bean.getGoodsList());
        inspectionGoodsAdapter.notifyDataSetChanged();
        // The empty-goods hint is visible only when the response carried no goods.
        tv_goods_null.setVisibility(goodsList.size() > 0 ? View.GONE : View.VISIBLE);

        PicassoUtil.showNoneImage(context, bean.getBodyMassUrl(), img_bodyMassUrl, R.mipmap.icon_doughnut_chart_error);

        // Rows are appended, with a one-pixel line between them, in this order: age, weight with
        // "kg", height with "cm", waist, blood pressure, blood sugar.
        ll_user_data.addView(getUserDataView("年龄", bean.getAge()));
        ll_user_data.addView(getLine());
        ll_user_data.addView(getUserDataView("体重", bean.getWeight() + "kg"));
        ll_user_data.addView(getLine());
        ll_user_data.addView(getUserDataView("身高", bean.getHeight() + "cm"));
        ll_user_data.addView(getLine());
        ll_user_data.addView(getUserDataView("腰围", bean.getWaist()));
        ll_user_data.addView(getLine());
        ll_user_data.addView(getUserDataView("血压", bean.getBloodPressure()));
        ll_user_data.addView(getLine());
        ll_user_data.addView(getUserDataView("血糖", bean.getBloodSugar()));

    }

    /**
     * Inflated with no parent, so the row gets its layout parameters from ll_user_data when it is
     * added.
     */
    public View getUserDataView(String key, String value) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_inspection_user_data, null);
        TextView tv_key = view.findViewById(R.id.tv_key);
        TextView tv_value = view.findViewById(R.id.tv_value);
        tv_key.setText(key);
        tv_value.setText(value);
        return view;
    }

    public View getLine() {
        View view = LayoutInflater.from(context).inflate(R.layout.line_1px_f3, null);
        // -1 is MATCH_PARENT, so each divider spans the full width and is 1 pixel high.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are dropped before the request code is even checked.
        if (Activity.RESULT_OK != resultCode) return;
        if (requestCode == MESSAGE_REQUEST) {
            // The input page returns its text under "_message". The text is sent with the
            // remembered disease's id, and the reply comes back to httpSucceed with a flag other
            // than 1, which shows the submitted toast.
            String content = data.getStringExtra("_message");
            showFxDialog();
            presenter.releaseSuggest(content, bean.getId());
        }
    }
}
