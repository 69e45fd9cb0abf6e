/*
 * Shows a summary of the user's latest self-inspection: a pie chart, symptom counts, blood sugar,
 * blood pressure and waist readings, and links to further pages. onCreate sets up the presenter, a
 * disclaimer link and a placeholder chart, then calls httpData. The presenter's result reaches
 * httpSucceed, which fills the views and keeps the record id in inspectionId. onClick needs that
 * id before it can open the details page, and onRestart fetches the data again.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.InspectionIndexBean;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.Constants;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.PieChartView;
import com.valbevik.xdy.agency.dialog.SharePhotoDialog;
import com.valbevik.xdy.agency.presenter.InspectionHomePresenter;
import com.valbevik.xdy.agency.util.ShareUtils;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自检首页
 */
public class InspectionHomeActivity extends FxActivity {
    @BindView(R.id.pie_chart_view)
    PieChartView pieChartView;
    @BindView(R.id.tv_alsoSymptomNum)
    TextView tv_alsoSymptomNum;
    @BindView(R.id.tv_lastSymptomNum)
    TextView tv_lastSymptomNum;
    @BindView(R.id.tv_symptomNum)
    TextView tv_symptomNum;
    @BindView(R.id.tv_addSymptomNum)
    TextView tv_addSymptomNum;
    @BindView(R.id.tv_lessSymptomNum)
    TextView tv_lessSymptomNum;
    @BindView(R.id.tv_bloodSugar)
    TextView tv_bloodSugar;
    @BindView(R.id.tv_bloodPressure)
    TextView tv_bloodPressure;
    @BindView(R.id.tv_waistline)
    TextView tv_waistline;

    private InspectionHomePresenter presenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_inspection_home);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before httpData runs at the end of onCreate, because httpData
        // calls it directly.
        presenter = new InspectionHomePresenter(context);

        TextView tv = mTitleBar.getRightText();
        tv.setText("免责声明");
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_query, 0, 0, 0);
        tv.setVisibility(View.VISIBLE);
        // The right title-bar text opens the disclaimer page in the app's web activity.
        tv.setOnClickListener(v -> ZpJumpUtil.getInstance().startWebActivity(context,
                Constants.URL_INSPECTION_DISCLAIMER, "免责声明"));

        pieChartView.setCell(3);
        pieChartView.setInnerRadius(0.7f);
        pieChartView.setBackGroundColor(Color.WHITE);
        // Until the first response replaces it, the chart holds a single placeholder item coloured
        // with the first entry of client_color, so it never starts with an empty list.
        List<PieChartView.ItemType> list = new ArrayList<>();
        String[] bg_color = context.getResources().getStringArray(R.array.client_color);
        list.add(new PieChartView.ItemType("暂无数据", "0", 1, Color.parseColor(bg_color[0])));
        pieChartView.setList(list);

        httpData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back after being stopped, for example after a
        // test started from tv_detection, so the summary and inspectionId are loaded again.
        httpData();
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.getInspectionIndexData();
    }

    @Override
    public void httpSucceed(int flag, Object obj) {
        super.httpSucceed(flag, obj);
        // The flag is not checked, so every success delivered here must carry an
        // InspectionIndexBean, or the cast throws ClassCastException.
        InspectionIndexBean b = (InspectionIndexBean) obj;
        // Each response overwrites this id, and the ll_check click reads it.
        inspectionId = b.getId();
        pieChartView.setList(b.getPieList(context));
        tv_alsoSymptomNum.setText(b.getAlsoSymptomNum());
        tv_lastSymptomNum.setText(b.getLastSymptomNum());
        tv_symptomNum.setText(b.getSymptomNum());
        tv_addSymptomNum.setText(b.getAddSymptomNum());
        tv_lessSymptomNum.setText(b.getLessSymptomNum());
        tv_bloodSugar.setText("血糖：" + b.getBloodSugarDef());
        tv_bloodPressure.setText("血压：" + b.getBloodPressureDef());
        tv_waistline.setText("腰围：" + b.getWaistDef());
    }

    /**
     * Null until httpSucceed runs; onClick treats null or empty as "no record yet".
     */
    String inspectionId;

    @OnClick({R.id.ll_check, R.id.tv_detection, R.id.tv_my_inspection, R.id.tv_friend_inspection, R.id.tv_invite, R.id.tv_share})
    public void onClick(View view) {
        Bundle b;
        String titleStr;
        switch (view.getId()) {
            case R.id.ll_check://源生详情
                // If no response has supplied an id, a toast is shown instead of opening the
                // details page.
                if (StringUtil.isEmpty(inspectionId)) {
                    showToast("暂无自检信息，先去检测吧");
                    return;
                }
                b = new Bundle();
                // This sends a single record id under "_ids". SelectSymptomsActivity uses the same
                // key for a comma-joined list of symptom ids sent to a different page.
                b.putString("_ids", inspectionId);
                goToPage(InspectionDetailsActivity.class, b);
                break;
            case R.id.tv_detection://立即检测
                goToPage(SelectSymptomsActivity.class);
                break;
            case R.id.tv_my_inspection://我的自检表
                goToPage(InspectionMyListActivity.class);
                break;
            case R.id.tv_friend_inspection://好友自检表
                goToPage(InspectionFriendListActivity.class);
                break;
            case R.id.tv_invite://邀请好友自检
                ShareUtils.shareWeChartMiniInviteFriendsCheck(context);
                break;
            case R.id.tv_share://分享给好友
                // SHARE_BASE_URL is used as a format string taking three arguments in order: user
                // id, "3" and an empty string. The result is the dialog's title text.
                titleStr = String.format(AppInfo.SHARE_BASE_URL, UserInfo.getInstance().getUserId(), "3", "");
                new SharePhotoDialog(context, titleStr).show();
                break;
        }
    }
}
