/*
 * Lists the user's return requests page by page and opens the detail screen for a tapped entry.
 * httpData asks the presenter for page mPageNum. httpSucceedList then replaces or extends the
 * shared list the adapter shows, and switches the empty-text view to match.
 */
package com.valbevik.xdy.agency.ui.order;

import android.os.Bundle;
import android.view.View;

import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.BaseListActivity;
import com.valbevik.xdy.agency.bean.OrderSalesReturnBean;
import com.valbevik.xdy.agency.presenter.OrderSalesReturnPresenter;
import com.valbevik.xdy.agency.ui.adapter.OrderSalesReturnAdapter;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 退货
 * */
public class OrderSalesReturnActivity extends BaseListActivity {

    private OrderSalesReturnPresenter presenter;
    private OrderSalesReturnAdapter adapter;

    private List<OrderSalesReturnBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        setTitle("退货");
        presenter = new OrderSalesReturnPresenter(this);
        adapter = new OrderSalesReturnAdapter(context, list);
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View view, int position) {
                // The clicked position indexes the same list the adapter renders. The entry's id
                // is passed under "_orderId", the key the details screen reads.
                OrderSalesReturnBean bean = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("_orderId", bean.getId());
                ZpJumpUtil.getInstance().startBaseActivity(context, OrderSalesReturnDetailsActivity.class, bundle, 0);
            }
        });
        initRecycler(adapter);
        httpData();
    }


    @Override
    public void httpData() {
        // The base class runs its part first, then the presenter is asked for page mPageNum.
        super.httpData();
        presenter.httpDetOrderRefundApply(mPageNum);
    }

    @Override
    public void httpSucceedList(int type, List result, int maxPage) {
        dismissFxDialog();
        refreshSmartView(maxPage);
        // Page 1 replaces the list and later pages are appended. A null result adds nothing, so an
        // empty first page leaves the list empty and shows tvNull.
        if (mPageNum == 1) list.clear();
        if (result != null) list.addAll(result);
        tvNull.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

}
