/*
 * Shows a paged list of wallet income and expense records and opens the detail screen for a tapped
 * record. onCreate wires the adapter to the shared list and requests the first page. Each result
 * from the presenter lands in httpSucceedList, which replaces or extends that list depending on
 * the current page number.
 */
package com.valbevik.xdy.agency.ui.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.BaseListActivity;
import com.valbevik.xdy.agency.bean.BePayment;
import com.valbevik.xdy.agency.presenter.wallet.WalletPresenter;
import com.valbevik.xdy.agency.ui.wallet.adapter.PaymentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支明细
 */
public class PaymentDetailsListActivity extends BaseListActivity {

    /**
     * The adapter was given this same instance, so it is changed in place and never reassigned.
     */
    private List<BePayment> list = new ArrayList<>();
    private PaymentAdapter adapter;
    private WalletPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new WalletPresenter(this);
        mTitleBar.initTitleBer(context, "收支明细");
        tvNull.setText("暂无收支明细");
        adapter = new PaymentAdapter(context, list);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                BePayment object = list.get(position);
                Bundle bundle = new Bundle();
                // Only the record id goes to PaymentDetailsActivity, under the "_ids" key.
                bundle.putString("_ids", object.getId());
                goToPage(PaymentDetailsActivity.class, bundle);
            }
        });
        showFxDialog();
        httpData();
    }

    @Override
    public void httpData() {
        super.httpData();
        // mPageNum comes from the base list activity and picks which page of records to request.
        presenter.balanceRecord(mPageNum);
    }

    @Override
    public void httpSucceedList(int flag, List list, int pages) {
        super.httpSucceedList(flag, list, pages);
        dismissFxDialog();
        refreshSmartView(pages);
        // Page 1 is a fresh load, so old rows are dropped; later pages are appended, e.g. 20 rows
        // plus a 20-row page gives 40.
        if (mPageNum == 1)
            this.list.clear();
        if (list != null)
            this.list.addAll(list);
        // The empty hint shows only when the merged list has no rows, which includes a null result
        // on page 1.
        tvNull.setVisibility(this.list.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }
}
