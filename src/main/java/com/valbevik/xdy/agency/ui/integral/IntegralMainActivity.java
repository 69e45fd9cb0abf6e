/*
 * Runs the "my points" screen. On creation it asks IntegralMainPresenter for the points info, and
 * each successful info result fills the header texts and sign-in strip, may open the sign-in
 * dialog, and then requests today's tasks and history page 1. Results come back through
 * httpSucceed (flags 1 and 5) and httpSucceedList (flags 3 and 4). These refill the three lists
 * given to the adapters in initRecycler and then notify those adapters. Two tabs switch between
 * the task pane, which only refreshes, and the history pane, which pages through the inherited
 * mPageNum. Exchanging points opens a confirm dialog, sends the exchange request, then reloads the
 * info and shows a success dialog.
 */
package com.valbevik.xdy.agency.ui.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.IntegralInfoBean;
import com.valbevik.xdy.agency.contants.Constants;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.custom.textview.BothSidesItemView;
import com.valbevik.xdy.agency.dialog.ExecuteDialog;
import com.valbevik.xdy.agency.dialog.IntegralDialog;
import com.valbevik.xdy.agency.listener.TabSelectedListener;
import com.valbevik.xdy.agency.presenter.IntegralMainPresenter;
import com.valbevik.xdy.agency.ui.integral.adapter.HistoryAdapter;
import com.valbevik.xdy.agency.ui.integral.adapter.SignInAdapter;
import com.valbevik.xdy.agency.ui.integral.adapter.TaskAdapter;
import com.valbevik.xdy.agency.ui.integral.bean.HistoryBean;
import com.valbevik.xdy.agency.ui.integral.bean.SigInBean;
import com.valbevik.xdy.agency.ui.integral.bean.TaskBean;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/*我的积分---主页*/
public class IntegralMainActivity extends FxActivity {
    /**
     * These fields must be bound by the time super.onCreate returns, because onCreate uses
     * titleBar right after that call; IntegralMainActivity_ViewBinding fills them and sets them
     * back to null on unbind.
     */
    @BindView(R.id.mTitleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_integral_sum)
    TextView tv_integral_sum;
    @BindView(R.id.tv_singIn_explain)
    TextView tv_singIn_explain;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.recycler_sigIn)
    RecyclerView recyclerSigIn;
    @BindView(R.id.rl_left)
    View rlLeft;
    @BindView(R.id.rl_right)
    View rlRight;
    @BindView(R.id.refreshLayout_left)
    SmartRefreshLayout refreshLayoutLeft;
    @BindView(R.id.refreshLayout_right)
    SmartRefreshLayout refreshLayoutRight;
    @BindView(R.id.recycler_left)
    RecyclerView recyclerLeft;
    @BindView(R.id.recycler_right)
    RecyclerView recyclerRight;
    @BindView(R.id.tv_null_left)
    TextView tvNullLeft;
    @BindView(R.id.tv_null_right)
    TextView tvNullRight;

    /**
     * The three lists are handed to their adapters once in initRecycler, and after that they are
     * only cleared and refilled, never reassigned.
     */
    private List<SigInBean> sigInList = new ArrayList<>();
    private List<TaskBean> taskList = new ArrayList<>();
    private List<HistoryBean> historyList = new ArrayList<>();
    private SignInAdapter signInAdapter;
    private TaskAdapter taskAdapter;
    private HistoryAdapter historyAdapter;
    private IntegralMainPresenter presenter;
    /**
     * This stays null until the first flag-1 result; onClick checks it, because
     * showConversionDialog and showAffirm read its fields directly.
     */
    private IntegralInfoBean integralInfoBean;//积分详情

    @Override
    protected void initView() {
        setContentView(R.layout.activity_integral_main);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before httpData runs at the end of onCreate, since httpData
        // calls it.
        presenter = new IntegralMainPresenter(this);
        titleBar.setTitleBarClick(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finishActivity();
            }

            @Override
            public void onRightClick() {
                ZpJumpUtil.getInstance().startWebActivity(context, Constants.URL_INTEGRAL_RULE, "积分规则");
            }
        });
        // The adapters must exist before any result reaches setUIData or httpSucceedList, which
        // call notifyDataSetChanged on them.
        initRecycler();
        tab.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onSelect(int position) {
                super.onSelect(position);
                // Any position other than 0 or 1 leaves the visibility as it is; the starting
                // visibility comes from the layout.
                if (position == 0) {
                    rlLeft.setVisibility(View.VISIBLE);
                    rlRight.setVisibility(View.GONE);
                } else if(position==1){
                    rlLeft.setVisibility(View.GONE);
                    rlRight.setVisibility(View.VISIBLE);
                }
            }
        });
        httpData();
    }

    protected void initRecycler() {
        signInAdapter = new SignInAdapter(context, sigInList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Sign-in days scroll sideways in a single row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerSigIn.setLayoutManager(manager);
        recyclerSigIn.setAdapter(signInAdapter);


        taskAdapter = new TaskAdapter(context, taskList);
        recyclerLeft.setLayoutManager(new LinearLayoutManager(context));
        recyclerLeft.setAdapter(taskAdapter);

        historyAdapter = new HistoryAdapter(context, historyList);
        recyclerRight.setLayoutManager(new LinearLayoutManager(context));
        recyclerRight.setAdapter(historyAdapter);

        refreshLayoutLeft.setOnRefreshLoadMoreListener(refreshLoadMoreListenerLeft);
        // The task pane only supports pull-to-refresh, so refreshLoadMoreListenerLeft.onLoadMore
        // is left empty.
        refreshLayoutLeft.setEnableLoadMore(false);//加载控件
        refreshLayoutRight.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
    }

    @OnClick({R.id.tv_conversion})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_conversion) {
            // This happens, for example, when the user taps before the first info response
            // arrives.
            if (integralInfoBean == null) {
                showToast("暂时不能兑换积分");
                return;
            }
            showConversionDialog();
        }
    }

    /**
     * The dialog shows three label/value rows taken from the current info bean, and the third row
     * uses the green right-button style.
     */
    void showConversionDialog() {
        ArrayList<View> list = new ArrayList<>();
        list.add(new BothSidesItemView(context, "现有积分", integralInfoBean.integralTotalNum));
        list.add(new BothSidesItemView(context, "约合余额（元）", integralInfoBean.aboutMoneyNum));
        list.add(new BothSidesItemView(context, "可兑换余额（元）", integralInfoBean.exchangeMoneyNum, BothSidesItemView.RightButtonType.绿色));
        new ExecuteDialog(context) {
            @Override
            public void dialogAffirm() {
                // A parsed value of 0, for example from "0", shows "not enough points" and sends
                // no request; any other value shows the loading dialog and starts the exchange,
                // whose success comes back as flag 5.
                if (ParseUtil.parseInt(integralInfoBean.exchangeMoneyNum) == 0) {
                    showToast("积分不足");
                } else {
                    showFxDialog();
                    presenter.httpCreditsExchange();
                }
            }
        }.addContentView(list).setAffirmText("确认兑换").show();
    }

    void showAffirm() {
        new ExecuteDialog(context) {
            @Override
            public void dialogAffirm() {
                // The "go shopping" button jumps to the main screen with index 1.
                ZpJumpUtil.getInstance().gotoMainIndex(context,1);
            }
        }.setTitleText("兑换成功！获得" + integralInfoBean.exchangeMoneyNum + "元！")
                .setAffirmText("去购物").show();
    }

    @Override
    public void httpData() {
        super.httpData();
        showFxDialog();
        // The info result comes back as flag 1 in httpSucceed.
        presenter.httpGetIntegralInfo();
    }
    public void httpTodayTask() {
        presenter.httpTodayTask();
    }

    public void httpGetIntegralHistoryList() {
        // Callers set mPageNum first: 1 for a refresh, or one more than before for a load-more.
        presenter.httpGetIntegralHistoryList(mPageNum);
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        // 1: points info, 5: credits exchange
        if (flag == 1) {
            integralInfoBean = (IntegralInfoBean) object;
            setUIData(integralInfoBean);
        } else if (flag == 5) {
            // After an exchange, the info is reloaded so the header shows the new totals, and then
            // the success dialog appears.
            httpData();
            showAffirm();
        }
    }

    public void setUIData(IntegralInfoBean rb) {
        tv_integral.setText(rb.integralTotalNum);
        tv_integral_sum.setText(rb.getExchangeMoneyNum());
        tv_singIn_explain.setText(rb.getSignInCase());
        sigInList.clear();
        sigInList.addAll(rb.integralHistoryList);
        signInAdapter.notifyDataSetChanged();
        // The bean decides whether the sign-in dialog opens, and the dialog receives the same
        // signInAdapter that feeds the strip.
        if (rb.isShowDialog()) {
            new IntegralDialog(context, signInAdapter, rb.todayAddIntegralNum,rb.continuousDayNum).show();
        }
        // The task and history requests start only after the info bean arrives, so each successful
        // info load also reloads both lists, the history from page 1.
        httpTodayTask();
        // Resetting the page to 1 makes the flag-4 branch replace the history instead of adding to
        // it.
        mPageNum = 1;
        httpGetIntegralHistoryList();
    }

    @Override
    public void httpSucceedList(int flag, List list, int isLastPage) {
        super.httpSucceedList(flag, list, isLastPage);
        // 3: today's tasks, 4: points history
        if (flag == 3) {
            // Tasks are one page: passing 0 means the left pane is never marked as having no more
            // data, and refreshSmartView always takes its refresh branch for it.
            refreshSmartView(0,refreshLayoutLeft);
            taskList.clear();
            taskList.addAll(list);
            tvNullLeft.setVisibility(taskList.size()>0?View.GONE:View.VISIBLE);
            taskAdapter.notifyDataSetChanged();
        } else if (flag == 4) {
            refreshSmartView(isLastPage,refreshLayoutRight);
            // Page 1 replaces the list and later pages add to it; for example, 10 items on page 1
            // plus 10 on page 2 give 20 rows.
            if (mPageNum == 1) {
                historyList.clear();
            }
            // A null list adds nothing, and the empty-state text shows only when the combined
            // history is empty.
            if (list != null) {
                historyList.addAll(list);
            }
            tvNullRight.setVisibility(historyList.size()>0?View.GONE:View.VISIBLE);
            historyAdapter.notifyDataSetChanged();
        }
    }
    /**
     * For the left layout or page 1, this ends the refresh after a 500 ms delay and clears any
     * earlier no-more-data state; otherwise it ends a load-more. When isLastPage is 1, the layout
     * is then marked as having no more data, so a last page 3 gets finishLoadMore followed by
     * finishLoadMoreWithNoMoreData.
     */
    public void refreshSmartView(int isLastPage,SmartRefreshLayout refreshLayout) {
        if (mPageNum == 1 || refreshLayout == refreshLayoutLeft) {
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        if (isLastPage == 1) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    OnRefreshLoadMoreListener refreshLoadMoreListenerLeft = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            httpTodayTask();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
        }
    };
    /**
     * This listener drives the history pane's paging through mPageNum.
     */
    OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            mPageNum = 1;
            httpGetIntegralHistoryList();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page number goes up before the request, so httpSucceedList sees a value above 1
            // and adds the results to the list.
            mPageNum++;
            httpGetIntegralHistoryList();
        }
    };



}
