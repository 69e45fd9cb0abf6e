/*
 * Bottom dialog that lists the warehouse cart's goods, with a count label, an empty-cart label,
 * and buttons to dismiss, clear or submit. Data only comes in through setData. Clear and submit
 * are hooks for the owner to override, and clearing asks for confirmation first.
 */
package com.valbevik.xdy.agency.ui.warehouse;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.dialog.BaseDialog;
import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.bean.WarehouseCartGoodsBean;
import com.valbevik.xdy.agency.ui.adapter.WarehouseCartAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:云仓购物车Dialog
 */
public class WarehouseCartDialog extends BaseDialog {
    @BindView(R.id.tv_goodsNum)
    TextView tv_goodsNum;//商品数
    @BindView(R.id.tv_null)
    TextView tv_null;//购物车无商品
    @BindView(R.id.recycler)
    RecyclerView recycler;

    WarehouseCartAdapter adapter;
    List<WarehouseCartGoodsBean> list = new ArrayList<>();

    public WarehouseCartDialog(Context context) {
        super(context, R.layout.dialog_warehouse_cart);
        tv_null.setText("购物车还未添加商品");
        adapter = new WarehouseCartAdapter(context, list);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
    }

    /**
     * Refills list in place and shows the empty label only when the list is empty: 0 items shows
     * it, 2 items hide it. pageTotal goes to the count label unchanged.
     */
    public void setData(List<WarehouseCartGoodsBean> shopBeans, int pageTotal) {
        list.clear();
        list.addAll(shopBeans);

        tv_null.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();

        tv_goodsNum.setText("选择了" + pageTotal + "件商品");
    }

    @Override
    public void initWindow() {
        // Anchors the dialog to the bottom of the screen.
        initWindow(Gravity.BOTTOM, 110);
    }


    @OnClick({R.id.view, R.id.tv_removeCart, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view:
                dismiss();
                break;
            case R.id.tv_removeCart:
                // removeCart runs only when the hint dialog's right button is pressed. Any other
                // choice leaves the cart as it is.
                HintDialog dialog = new HintDialog(getContext()) {
                    @Override
                    public void onRightBtn(int flag) {
                        super.onRightBtn(flag);
                        removeCart();
                    }
                };
                dialog.setTitleAndMessage("温馨提示", "是否清空云仓购物车？");
                dialog.show();
                break;
            case R.id.tv_submit:
                submitOrder();
                break;
        }
    }

    /**
     * Empty here. BaseWarehouseActivity overrides it to send the clear request.
     */
    public void removeCart() {

    }

    /**
     * Empty here. BaseWarehouseActivity overrides it to run its own submit check.
     */
    public void submitOrder() {

    }
}
