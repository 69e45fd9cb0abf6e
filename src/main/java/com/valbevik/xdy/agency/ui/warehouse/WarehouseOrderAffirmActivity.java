/*
 * Confirms a warehouse order, either a pickup (cart type "1") or an exchange (cart type "2"), and
 * submits it. On create it sets the titles for the type and asks WarehouseOrderAffirmPresenter for
 * the cart. The list result (flag 13) builds one WarehouseShopAndGoodsView per shop and then
 * requests the default address, which returns as flag 1. The confirm button opens a prompt, and
 * submitOrder turns the cart into a WareOrderSubmitBean sent to the pickup or exchange call.
 * Results 207 and 208 lead to payment or the success page, post BeEventWarehouse(3) so warehouse
 * lists reload, and close the screen.
 */
package com.valbevik.xdy.agency.ui.warehouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.bean.BaseDefault;
import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.bean.BeEventWarehouse;
import com.valbevik.xdy.agency.bean.BePaySucceedDetails;
import com.valbevik.xdy.agency.bean.WareOrderGoodsSubmitBean;
import com.valbevik.xdy.agency.bean.WareOrderShopSubmitBean;
import com.valbevik.xdy.agency.bean.WareOrderSubmitBean;
import com.valbevik.xdy.agency.bean.WarehouseCartGoodsBean;
import com.valbevik.xdy.agency.bean.WarehouseCartShopBean;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.custom.WarehouseShopAndGoodsView;
import com.valbevik.xdy.agency.dialog.PasswordDialog;
import com.valbevik.xdy.agency.presenter.WarehouseOrderAffirmPresenter;
import com.valbevik.xdy.agency.ui.address.bean.BeAdd;
import com.valbevik.xdy.agency.ui.pay.PaySucceedActivity;
import com.valbevik.xdy.agency.ui.pay.bean.BePay;
import com.valbevik.xdy.agency.ui.user.AuthenticationActivity;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WarehouseOrderAffirmActivity extends FxActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_warehouse)
    TextView tv_warehouse;
    @BindView(R.id.ll_group)
    LinearLayout ll_group;

    //收货地址
    @BindView(R.id.person)
    TextView person;
    @BindView(R.id.contact_person)
    TextView contactPerson;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.ll_adds)
    LinearLayout llAdds;
    @BindView(R.id.ic_adds)
    View ic_adds;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    @BindView(R.id.tv_goodsNum)
    TextView tv_goodsNum;

    /**
     * Request codes for the address picker and the message editor, matched in onActivityResult.
     */
    private final int ADDRESS_REQUEST = 1001;
    private final int MESSAGE_REQUEST = 1002;
    WarehouseOrderAffirmPresenter presenter;
    List<WarehouseCartShopBean> cartShopList = new ArrayList<>();
    private List<WarehouseShopAndGoodsView> shopViews = new ArrayList<>();
    /**
     * Set by storeBack to the shop view whose message is being edited, so the returned text
     * reaches that view.
     */
    public WarehouseShopAndGoodsView currentObj;
    private WarehouseCartShopBean currentStore;
    private BeAdd add;
    /**
     * Sum of every shop's total, added with PriceUtil in addShopAndGoodsToGroup and shown as the
     * amount on the exchange success page.
     */
    private double allPrice;
    private BaseDefault baseDefault;

    WareOrderSubmitBean submitBean;

    private String cartType;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_warehouse_order_affirm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bundle comes from FxActivity; a value other than "1" or "2" skips both title branches
        // but still loads the cart.
        cartType = bundle.getString("_type");
        if (StringUtil.sameStr(cartType, "1")) {
            mTitleBar.initTitleBer(context, "确认订单");
            tv_warehouse.setText("");
            tv_sure.setText("确认提货");
        } else if (StringUtil.sameStr(cartType, "2")) {
            mTitleBar.initTitleBer(context, "换货订单");
            tv_warehouse.setText("我的余额");
            tv_warehouse.setTextColor(getResources().getColor(R.color.col_33));
            tv_sure.setText("确认换货");
        }

        presenter = new WarehouseOrderAffirmPresenter(this);
        presenter.warehouseCartList(cartType);
    }

    @OnClick({R.id.tv_sure, R.id.ic_adds, R.id.ll_adds})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_adds:
            case R.id.ll_adds:
                // Only pickup orders use an address, so in exchange mode taps on the address area
                // do nothing.
                if (StringUtil.sameStr(cartType, "1")) {
                    ZpJumpUtil.getInstance().startAddressActivity(context, add, ADDRESS_REQUEST);
                }
                break;
            case R.id.tv_sure:
                // The order is submitted only when the prompt's right button is pressed.
                new HintDialog(context) {
                    @Override
                    public void onRightBtn(int mode) {
                        super.onRightBtn(mode);
                        submitOrder();
                    }
                }.setTitleAndMessage("温馨提示", "是否提交订单").show();
                break;
        }
    }

    private void submitOrder() {
        if (null == submitBean) {
            submitBean = new WareOrderSubmitBean();
        }
        // The bean is reused across attempts, and clearing shopOrder keeps a second submit from
        // sending its shops twice.
        submitBean.shopOrder.clear();
        if (StringUtil.sameStr(cartType, "1")) {
            // A pickup needs an address with a non-empty id; without one the method stops after
            // the toast and nothing is sent.
            if (null == add || StringUtil.isEmpty(add.getId())) {
                showToast("请选择收货地址");
                return;
            }
            submitBean.addressId = add.getId();
        }
        for (WarehouseCartShopBean storeBean : cartShopList) {
            List<WareOrderGoodsSubmitBean> goods = new ArrayList<>();
            for (WarehouseCartGoodsBean goodsDetails : storeBean.getGoodsList()) {
                WareOrderGoodsSubmitBean beGoods = new WareOrderGoodsSubmitBean(
                        goodsDetails.goodsId, goodsDetails.id, goodsDetails.goodsNum, goodsDetails.goodsFlag, goodsDetails.packageMapId);
                goods.add(beGoods);
            }
            // Each shop entry carries the shop id, a fixed "0", its shipping fee and its message;
            // two shops give shopOrder size 2, which later makes snType "0".
            WareOrderShopSubmitBean submit = new WareOrderShopSubmitBean(
                    storeBean.getShopId(), "0", storeBean.getShippingFeeDou(), storeBean.getPostscript(), goods);
            submitBean.shopOrder.add(submit);
        }
        if (StringUtil.sameStr(cartType, "1")) {
            presenter.saveTakeGoodsOrder(submitBean);
        } else {
            presenter.saveChangeGoodsOrder(submitBean);
        }
    }

    public void saveTakeGoodsOrder() {
        presenter.saveTakeGoodsOrder(submitBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ADDRESS_REQUEST:
                    try {
                        // A null data intent or an extra that is not a BeAdd lands in the catch,
                        // which clears the address and asks the presenter for the default again.
                        addressSuccess((BeAdd) data.getSerializableExtra("_object"));
                    } catch (Exception e) {
                        addressSuccess(null);
                        presenter.getDefaultAdd(cartType);
                    }
                    break;
                case MESSAGE_REQUEST://获取留言
                    String content = data.getStringExtra("_message");
                    // currentStore and currentObj were set by storeBack before the editor was
                    // opened.
                    currentStore.setPostscript(content);
                    currentObj.setMessage(content, 1);
                    break;
            }
        }
    }

    /**
     * A non-null address hides llAdds and shows ic_adds with consignee, phone and address, then
     * asks every shop view for its delivery fee to that address id; null does the reverse.
     */
    public void addressSuccess(BeAdd add) {
        this.add = add;
        if (null != add) {
            llAdds.setVisibility(View.GONE);
            ic_adds.setVisibility(View.VISIBLE);
            person.setText(add.getConsignee());
            contactPerson.setText(add.getTel());
            location.setText(add.getAddress());
            for (WarehouseShopAndGoodsView item : shopViews) {
                item.getShopSendPrice(add.getId());
            }
        } else {
            llAdds.setVisibility(View.VISIBLE);
            ic_adds.setVisibility(View.GONE);
        }
    }

    @Override
    public void httpSucceed(int flag, Object obj) {
        super.httpSucceed(flag, obj);
        // Flag 1 carries the default address; a null result leaves the address state unchanged.
        if (flag == 1) {
            if (null == obj) {
                return;
            }
            addressSuccess((BeAdd) obj);
        } else if (flag == 207) {
            baseDefault = (BaseDefault) obj;
            String paySn = baseDefault.orderPaySn;
            double needPrice = submitBean.getOrderFeePrice();
            // When needPrice is above zero, the user pays it through the pay screen, which needs a
            // paySn; when it is zero, the success page opens with a 0 amount.
            if (needPrice > 0.00f) {
                if (StringUtil.isEmpty(paySn)) {
                    ToastUtil.showToast(context, R.string.fx_data_error);
                    return;
                }
                BePay pay = new BePay();
                pay.setSn(paySn);
                pay.setIsSysPay(false);
                pay.setSumMoney(needPrice);
                pay.setTotalSendPrice(0);
                pay.setShippingFee(needPrice);
                // An order covering more than one shop gets snType "0"; a single shop gets "1".
                pay.setSnType(submitBean.shopOrder.size() > 1 ? "0" : "1");
                pay.setOrderId(baseDefault.orderId);
                pay.orderType = BePay.OrderType.云仓提货;
                ZpJumpUtil.getInstance().startPayActivity(this, pay);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("_object", new BePaySucceedDetails(
                        BePaySucceedDetails.PayType.无需, 0.00f, paySn, BePay.OrderType.云仓提货, baseDefault.orderId));
                goToPage(PaySucceedActivity.class, bundle);
            }
            // Posted before finishing, so the goods list, which reloads on pageType 3, shows the
            // new state.
            EventBus.getDefault().post(new BeEventWarehouse(3));
            finishActivity();
        } else if (flag == 301) {//校检密码是否正确
            // Flag 301 is the pay password check result; it resubmits submitBean as a pickup
            // order.
            passwordDialog.dialogDismiss();
            saveTakeGoodsOrder();
        } else if (flag == 208) {
            // Exchange results skip payment, and the success page shows allPrice.
            baseDefault = (BaseDefault) obj;
            String paySn = baseDefault.orderPaySn;
            Bundle bundle = new Bundle();
            bundle.putSerializable("_object", new BePaySucceedDetails(
                    BePaySucceedDetails.PayType.无需, allPrice, paySn, BePay.OrderType.云仓换货, baseDefault.orderId));
            goToPage(PaySucceedActivity.class, bundle);
            EventBus.getDefault().post(new BeEventWarehouse(3));
            finishActivity();
        }
    }

    /**
     * Created on first use and reused; its input is cleared before each show.
     */
    public PasswordDialog passwordDialog;

    public void showPayPasswordDialog() {
        // Users without a pay password get a prompt leading to AuthenticationActivity instead of
        // the password dialog.
        if (UserInfo.getInstance().getUser().isSetPayPassword()) {
            if (null == passwordDialog) {
                passwordDialog = new PasswordDialog(context, "", "校验身份") {
                    @Override
                    public void passwordInput(String payPassword) {
                        // The check's result returns through httpSucceed as flag 301.
                        presenter.checkoutPayCode(payPassword);
                        dismiss();
                    }

                    @Override
                    public void dialogDismiss() {
                    }
                };
            }
            passwordDialog.passwordEditClear();
            passwordDialog.show();
        } else {
            new HintDialog(context) {
                @Override
                public void onRightBtn(int mode) {
                    super.onRightBtn(mode);
                    goToPage(AuthenticationActivity.class);
                }
            }.setTitleAndMessage("温馨提示", "首次使用余额支付,请先设置支付密码").show();
        }
    }

    @Override
    public void httpSucceedList(int flag, List list, int totalCount) {
        super.httpSucceedList(flag, list, totalCount);
        // Flag 13 is the cart list. The default address is requested only after the shop views
        // exist, so that addressSuccess can ask each of them for fees.
        if (flag == 13) {
            cartShopList.clear();
            cartShopList.addAll(list);
            addShopAndGoodsToGroup();
            tv_goodsNum.setText("共" + totalCount + "件商品");
            presenter.getDefaultAdd(cartType);
        }
    }

    //解析数据到界面上
    public void addShopAndGoodsToGroup() {
        // Clearing both the layout and shopViews keeps the two in step when the cart reloads.
        ll_group.removeAllViews();
        shopViews.clear();
        for (WarehouseCartShopBean shopBean : cartShopList) {
            // Each shop bean gets the cart type before its view is built from it.
            shopBean.setCartType(cartType);
            WarehouseShopAndGoodsView myView = new WarehouseShopAndGoodsView(context, shopBean,
                    new WarehouseShopAndGoodsView.ShopInterface() {
                        @Override
                        public void DistributionError(String msg) {
                            add = null;
                            addressSuccess(null);
                            showToast(msg);
                        }

                        @Override
                        public void storeBack(WarehouseShopAndGoodsView obj, Object data, int type) {
                            currentObj = obj;
                            currentStore = (WarehouseCartShopBean) data;
                            // Type 0 opens the message editor with the shop's current message; the
                            // result comes back as MESSAGE_REQUEST.
                            if (type == 0) {//留言
                                ZpJumpUtil.getInstance().startOpinionFroActivity(context, currentStore.getPostscript(), MESSAGE_REQUEST);
                            }
                        }
                    });
            shopViews.add(myView);
            ll_group.addView(myView);
            allPrice = PriceUtil.amountAdd(allPrice, shopBean.getShopAllPriceDou()).doubleValue();
        }
    }

    public HintDialog hintDialog;

    public void showErrorDialog(String message) {
        // Built once; later calls only replace the message. Its right button clears the chosen
        // address.
        if (null == hintDialog) {
            hintDialog = new HintDialog(context) {
                @Override
                public void onRightBtn(int mode) {
                    super.onRightBtn(mode);
                    add = null;
                    addressSuccess(null);
                }
            }.setLeftGone().setCanceled(false);
        }
        hintDialog.setTitleAndMessage("温馨提示", message);
        hintDialog.show();
    }
}
