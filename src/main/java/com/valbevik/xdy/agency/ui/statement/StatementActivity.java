/*
 * Hosts the two statement tabs and owns the date range they query. onCreate sets a default range
 * from three months ago to now, shows it in tv_time_select, and creates StatementFragment and
 * BenefitStatementFragment with that range. Picking a new range in the time dialog updates the
 * label and posts a BeEventEarnings event. Tabs registered with EventBus receive it and reload
 * themselves.
 */
package com.valbevik.xdy.agency.ui.statement;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.BaseTabActivity;
import com.valbevik.xdy.agency.bean.BeEventEarnings;
import com.valbevik.xdy.agency.dialog.TimeRangeSelectionDialog;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 账单管理
 */
public class StatementActivity extends BaseTabActivity {
    @BindView(R.id.tv_time_select)
    TextView tv_time_select;
    private TimeRangeSelectionDialog timeRangeSelectionDialog;
    String startTime, endTime;
    Date startDate, endDate;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_statement);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setTitle("数据报表");
        // The end of the range is now, and the start is that moment moved back three calendar
        // months; both are formatted with TimeUtil.YYYYMMDD for display and for the requests.
        endDate = new Date();
        endTime = TimeUtil.timeFormat(endDate.getTime(), TimeUtil.YYYYMMDD);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        calendar.add(Calendar.MONTH, -3);
        startDate = calendar.getTime();
        startTime = TimeUtil.timeFormat(startDate.getTime(), TimeUtil.YYYYMMDD);
        tv_time_select.setText(startTime + " 至 " + endTime);
        // Fixed mode shows both tabs at once without scrolling.
        tab.setTabMode(TabLayout.MODE_FIXED);
        // Titles and fragments are added in pairs, so index i of titleList labels fragment i of
        // list.
        List<Fragment> list = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        titleList.add("云仓报表");
        list.add(new StatementFragment(startTime, endTime));
        titleList.add("收益报表");
        list.add(new BenefitStatementFragment(startTime, endTime));
        initTabPage(list, titleList);
    }

    @OnClick({R.id.tv_time_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time_select:
                showTimeSelectDialog();
                break;
        }
    }

    public void showTimeSelectDialog() {
        // Built once and reused, seeded with startDate and endDate from onCreate.
        if (timeRangeSelectionDialog == null) {
            timeRangeSelectionDialog = new TimeRangeSelectionDialog(context, startDate, endDate) {
                @Override
                public void returnTimeRange(String sTime, String eTime) {
                    // Stores the chosen strings, updates the label and broadcasts them; the tabs
                    // do the reloading.
                    StatementActivity.this.startTime = sTime;
                    StatementActivity.this.endTime = eTime;
                    StatementActivity.this.tv_time_select.setText(StatementActivity.this.startTime + " 至 " + StatementActivity.this.endTime);
                    EventBus.getDefault().post(new BeEventEarnings(StatementActivity.this.startTime, StatementActivity.this.endTime));
                }
            };
        }
        timeRangeSelectionDialog.show();
    }
}
