/*
 * Paged payment history list. The presenter fetches the page for mPageNum and calls back either
 * payHisList with the rows and total page count, or requestError. Both callbacks end the refresh
 * or load-more state, and the rows go into one list shared with the adapter.
 */
package com.valbevik.xdy.agency.ui.pay;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.presenter.PayHisPresenter;
import com.valbevik.xdy.agency.ui.pay.adapter.ApPayHis;
import com.valbevik.xdy.agency.ui.pay.bean.BePayHis;
import com.valbevik.xdy.agency.view.PayHisView;

import java.util.ArrayList;
import java.util.List;

//支付记录
public class PayHisActivity extends FxActivity implements PayHisView {

    @BindView(R.id.xlist_view)
    ListView xlistView;
    PayHisPresenter payHisPresenter;
    private ApPayHis apPayHis;
    /**
     * The adapter holds this exact list, so it is only cleared and appended in place, never
     * replaced.
     */
    private List<BePayHis> payHisList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay_his);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        payHisPresenter = new PayHisPresenter(this, this);
        setTitle(R.string.fx_tit_pay_his);
        initRefresh();
        TextView null_view = (TextView) getView(R.id.tv_null);
        null_view.setText("暂无支付记录");
        xlistView.setEmptyView(null_view);
        apPayHis = new ApPayHis(context,payHisList);
        xlistView.setAdapter(apPayHis);
        // A progress dialog is shown before the first page request.
        showFxDialog();
        httpData();
    }


    @Override
    public void httpData() {
        payHisPresenter.findPayList(mPageNum);
    }

    @Override
    public void requestError(int flag, String msg) {
        super.requestError(flag, msg);
        // Passing 1 as the total page count ends the refresh and load-more state after a failure.
        finishRefreshAndLoadMoer(1);
    }

    @Override
    public void payHisList(List<BePayHis> holdingList, int totalPage) {
        finishRefreshAndLoadMoer(totalPage);
        // Page 1 is a refresh, so the old rows are cleared; later pages append to them.
        if (mPageNum == 1) {
            payHisList.clear();
        }
        // A null page leaves the rows unchanged but still refreshes the adapter.
        if (holdingList != null) {
            payHisList.addAll(holdingList);
        }
        apPayHis.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Pending presenter requests are released before the activity is torn down.
        payHisPresenter.onUnsubscribe();
        super.onDestroy();
    }
}
