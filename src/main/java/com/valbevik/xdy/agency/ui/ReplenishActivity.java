/*
 * Shows a paged list of goods to replenish and submits them as one replenishment order. onCreate
 * builds the presenter and adapter and loads the first page. Pages arrive in httpSucceedList,
 * which merges them into the list the adapter renders, and a totals summary arrives through
 * httpSucceed with flag 1. Pressing the confirm button asks the presenter to save the order after
 * a confirmation dialog. A flag 206 reply carries the payment record, which is handed to the pay
 * screen before this activity closes.
 */
package com.valbevik.xdy.agency.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.BaseListActivity;
import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.bean.BeEventReplenishOrder;
import com.valbevik.xdy.agency.bean.PayReturnBean;
import com.valbevik.xdy.agency.bean.ReplenishDetailsBean;
import com.valbevik.xdy.agency.bean.ReplenishGoodsBean;
import com.valbevik.xdy.agency.presenter.ReplenishPresenter;
import com.valbevik.xdy.agency.ui.adapter.ReplenishAdapter;
import com.valbevik.xdy.agency.ui.pay.bean.BePay;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReplenishActivity extends BaseListActivity {
    /**
     * Created in onCreate before the first request. Every page load and the order submission go
     * through it.
     */
    ReplenishPresenter presenter;
    @BindView(R.id.tv_goodsNum)
    TextView tv_goodsNum;
    public ReplenishAdapter adapter;
    /**
     * The adapter gets this list by reference, so it is edited in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    public List<ReplenishGoodsBean> list = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_replenish);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.initTitleBer(context);
        presenter = new ReplenishPresenter(this);
        adapter = new ReplenishAdapter(context, list);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        // Loads page mPageNum right after the adapter is attached, so replies have a list to
        // update.
        httpData();
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.getReplenishList(mPageNum);
    }


    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            // Blocks submission while no goods are loaded, so an empty order never reaches the
            // presenter.
            if (list.size() == 0) {
                showToast("补货商品为空！");
                return;
            }
            new HintDialog(context) {
                @Override
                public void onRightBtn(int flag) {
                    super.onRightBtn(flag);
                    // The save runs only on the dialog's right button. Its reply comes back
                    // through httpSucceed with flag 206.
                    presenter.saveDifferenceOrder();
                }
            }.setTitleAndMessage("温馨提示", "是否提交补货订单").show();
        }
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        if (flag == 1) {
            ReplenishDetailsBean bean = (ReplenishDetailsBean) object;
            // Builds HTML so the total shows in red and enlarged. For example, 3 goods totalling
            // 45.00 read as 共3件，合计 ¥45.00 with the amount highlighted.
            tv_goodsNum.setText(Html.fromHtml("共" + bean.getTotalGoodsNum() + "件，合计<font color='#ff0000'>¥<big>" + bean.getTotalGoodsPrice() + "</big></font>"));
        } else if (flag == 206) {
            PayReturnBean bean = (PayReturnBean) object;
            String orderPaySn = bean.orderPaySn;
            // Without a payment serial number there is nothing to pay against, so an error toast
            // is shown and the screen stays open.
            if (StringUtil.isEmpty(orderPaySn)) {
                ToastUtil.showToast(context, R.string.fx_data_error);
            } else {
                BePay pay = new BePay();
                pay.setSn(orderPaySn);
                pay.setSumMoney(bean.getOrderAmount());
                // The order amount fills both the sum and the total send price, and shipping is
                // set to 0.0.
                pay.setTotalSendPrice(bean.getOrderAmount());
                pay.setIsSysPay(false);
                pay.setShippingFee(0.0);
                pay.setSnType(bean.snType);
                pay.setOrderId(bean.orderId);
                pay.orderType = BePay.OrderType.云仓补货;
                ZpJumpUtil.getInstance().startPayActivity(this, pay);
                // Closes this screen once the pay screen is started, so going back from it skips
                // this list.
                finish();
            }
        }
    }

    @Override
    public void httpSucceedList(int flag, List list, int page) {
        super.httpSucceedList(flag, list, page);
        refreshSmartView(page);
        // Page 1 means a fresh load, so earlier rows are dropped. Later pages are appended.
        if (mPageNum == 1) {
            this.list.clear();
        }
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        // The empty view follows the accumulated list, not the page just received.
        tvNull.setVisibility(this.list.size() > 0 ? View.GONE : View.VISIBLE);
        // Whenever the received page is empty, this dialog appears with only its right button and
        // cannot be cancelled. Pressing that button posts BeEventReplenishOrder and closes the
        // activity.
        if (list.size() == 0) {
            new HintDialog(context) {
                @Override
                public void onRightBtn(int flag) {
                    super.onRightBtn(flag);
                    EventBus.getDefault().post(new BeEventReplenishOrder());
                    finishActivity();
                }
            }.setLeftGone().setCanceled(false).setTitleAndMessage("温馨提示", "补货列表为空不需要补货").show();
        }
    }
}
