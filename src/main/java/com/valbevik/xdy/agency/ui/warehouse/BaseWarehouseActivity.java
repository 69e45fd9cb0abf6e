/*
 * Shared base screen for a warehouse goods cart: two tabs of goods lists, a count bar, a cart
 * dialog and a submit button, with subclasses giving the title and the empty-cart message. On
 * creation it clears the server cart for cartType and then builds the tabs. Cart contents come
 * back through httpSucceedList flag 13, which updates goodsNum, the count label and the dialog.
 * BeEventWarehouse events reload the cart, and pageType 3 also refreshes both fragments. submit
 * only opens order confirmation while goodsNum is above zero.
 */
package com.valbevik.xdy.agency.ui.warehouse;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.BaseTabActivity;
import com.valbevik.xdy.agency.bean.BeEventWarehouse;
import com.valbevik.xdy.agency.bean.WarehouseCartGoodsBean;
import com.valbevik.xdy.agency.bean.WarehouseCartShopBean;
import com.valbevik.xdy.agency.presenter.MyWarehousePresenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseWarehouseActivity extends BaseTabActivity {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.tv_goodsNum)
    TextView tv_goodsNum;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    MyWarehousePresenter presenter;
    WarehouseGoodsListFragment warehouseGoodsListFragment;
    WarehouseMealFragment warehouseMealFragment;
    WarehouseCartDialog dialog;

    /**
     * Last count reported by the cart query. submit refuses to go on while it is 0.
     */
    int goodsNum = 0;
    /**
     * Passed to the presenter, the fragments and the order page. Anything built in this onCreate
     * uses the value present at that time.
     */
    String cartType = "1";

    List<WarehouseCartGoodsBean> goodsList = new ArrayList<>();

    //获取子类标题
    abstract String getPageTitle();

    //获取子类提示
    abstract String getToast();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_warehouse_my);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps a second registration from happening. The registration is removed again
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        presenter = new MyWarehousePresenter(this);
        // Each visit starts with an empty cart for this cartType, before the tabs load.
        warehouseRemoveCart();
        initUI();
    }

    //清空购物车
    public void warehouseRemoveCart() {
        presenter.warehouseRemoveCart(cartType);
    }

    //查询购物车
    public void warehouseCartList() {
        presenter.warehouseCartList(cartType);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        goToPage(WarehouseRecodeActivity.class);
    }

    //界面赋值
    private void initUI() {
        mTitleBar.setTitle(getPageTitle());
        warehouseMealFragment = new WarehouseMealFragment(cartType);
        warehouseGoodsListFragment = new WarehouseGoodsListFragment(cartType);
        List<Fragment> fragList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        titleList.add("单品");
        fragList.add(warehouseGoodsListFragment);
        titleList.add("套组");
        fragList.add(warehouseMealFragment);
        // Titles and fragments are added in pairs, so tab i shows fragList.get(i).
        initTabPage(fragList, titleList);
    }

    @OnClick({R.id.rl_cart, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cart:
                showCartDialog();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    //显示购物车dialog
    public void showCartDialog() {
        // Created once and reused. Its hooks send clear and submit back into this activity.
        if (dialog == null) {
            dialog = new WarehouseCartDialog(context) {
                @Override
                public void removeCart() {
                    super.removeCart();
                    warehouseRemoveCart();
                }

                @Override
                public void submitOrder() {
                    super.submitOrder();
                    submit();
                }
            };
        }
        // The result arrives in httpSucceedList flag 13, which fills the dialog because it is
        // non-null by then.
        warehouseCartList();
        dialog.show();
    }

    public void submit() {
        // goodsNum <= 0 covers both an empty cart and a cart query that has not answered yet.
        if (goodsNum <= 0) {
            showToast(getToast());
            return;
        }

        Bundle b = new Bundle();
        b.putString("_type", cartType);
        goToPage(WarehouseOrderAffirmActivity.class, b);
    }

    @Override
    public void httpSucceedList(int falg, List list, int pageTotal) {
        super.httpSucceedList(falg, list, pageTotal);
        switch (falg) {
            case 13:
                goodsList.clear();
                // Merges the goods of all shop groups into one list. Groups of 3 and 2 goods give
                // 5 rows.
                for (WarehouseCartShopBean b : ((List<WarehouseCartShopBean>) list)) {
                    goodsList.addAll(b.getGoodsList());
                }

                // The count shown here and checked in submit is pageTotal as reported, not
                // goodsList.size().
                goodsNum = pageTotal;
                tv_goodsNum.setText("选择了" + pageTotal + "件商品");

                if (dialog != null)
                    dialog.setData(goodsList, pageTotal);
                break;
        }
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        switch (flag) {
            case 2:
                // This activity is subscribed too, so the event comes back to DataEvent and
                // reloads the cart. pageType 2 leaves the fragments alone.
                EventBus.getDefault().post(new BeEventWarehouse(2));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DataEvent(BeEventWarehouse event) {
        warehouseCartList();//刷新购物车
        if (event.pageType == 3) {  //刷新套组和商品
            if (warehouseMealFragment != null)
                warehouseMealFragment.refreshData();
            if (warehouseGoodsListFragment != null)
                warehouseGoodsListFragment.refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter's subscriptions and the EventBus registration before the base
        // teardown.
        presenter.onUnsubscribe();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
