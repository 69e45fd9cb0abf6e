/*
 * Result screen shown after a payment or warehouse operation. It reads a BePaySucceedDetails from
 * the intent and uses its orderType both to set the title and texts in onCreate and to decide
 * where the two buttons lead in onClick. The pay-type row shows the enum name of payType followed
 * by "支付".
 */
package com.valbevik.xdy.agency.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.bean.BeEventReplenishOrder;
import com.valbevik.xdy.agency.bean.BePaySucceedDetails;
import com.valbevik.xdy.agency.ui.group.MyGroupBookingActivity;
import com.valbevik.xdy.agency.ui.main.MainClientActivity;
import com.valbevik.xdy.agency.ui.warehouse.WarehouseRecodeActivity;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功页面
 */
public class PaySucceedActivity extends FxActivity {
    @BindView(R.id.rl_payType)
    RelativeLayout rl_payType;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.tv_payAmount)
    TextView tvPayAmount;
    @BindView(R.id.tv_payAmount_hint)
    TextView tv_payAmount_hint;

    @BindView(R.id.tv_goHome)
    TextView tv_goHome;
    @BindView(R.id.tv_goOrder)
    TextView tv_goOrder;
    @BindView(R.id.tv_pageType)
    TextView tv_pageType;

    private BePaySucceedDetails details;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay_succeed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        // The details must be passed under "_object", because the lines after it use them without
        // a null check.
        details = (BePaySucceedDetails) getIntent().getSerializableExtra("_object");
        tvPayType.setText(details.payType.name() + "支付");
        tvPayAmount.setText(details.payAmount + "");
        // A null orderType would throw here, because a switch on an enum dereferences it; the
        // default case leaves the button texts as the layout sets them.
        switch (details.orderType) {
            case 提货到云仓:
                setTitle("支付成功");
                tv_pageType.setText("支付成功");
                tv_goOrder.setText("查看订单");
                break;
            case 云仓提货:
                setTitle("提货成功");
                tv_pageType.setText("提货成功");
                tv_goHome.setText("返回云仓");
                tv_goOrder.setText("查看提货记录");
                break;
            case 云仓换货:
                setTitle("换货成功");
                tv_pageType.setText("换货成功");
                tv_goHome.setText("返回云仓换货");
                tv_goOrder.setText("查看换货记录");
                // An exchange hides the pay-type row altogether.
                rl_payType.setVisibility(View.GONE);
                break;
            case 云仓补货:
                setTitle("补货成功");
                tv_pageType.setText("补货成功");
                tv_goHome.setText("返回首页");
                tv_goOrder.setText("查看云仓记录");
                tv_payAmount_hint.setText("退款金额");
                // The replenish event is posted each time onCreate runs for this type, including
                // when the activity is recreated.
                EventBus.getDefault().post(new BeEventReplenishOrder());
                break;
            default:
                setTitle("支付成功");
                tv_pageType.setText("支付成功");
                break;
        }
    }

    @OnClick({R.id.tv_goHome,R.id.tv_goOrder})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_goHome:
                // For pick-up and exchange, the button only closes this screen; every other type
                // opens MainClientActivity with "_index" 0.
                switch (details.orderType) {
                    case 云仓提货:
                    case 云仓换货:
                        finishActivity();
                        break;
                    default:
                        Bundle bundle = new Bundle();
                        bundle.putInt("_index",0);
                        goToPage(MainClientActivity.class,bundle);
                        break;
                }
                break;
            case R.id.tv_goOrder:
                Bundle bundle = new Bundle();
                switch (details.orderType) {
                    case 商品支付:
                        // Without an orderId, the order list opens with an empty argument;
                        // otherwise that order's detail opens.
                        if (StringUtil.isEmpty(details.orderId)){
                            ZpJumpUtil.getInstance().startOrderListActivity(context,"");
                        } else {
                            ZpJumpUtil.getInstance().startOrderDetailActivity(context, details.orderId);
                        }
                        break;
                    case 提货到云仓:
                    case 云仓补货:
                        if (StringUtil.isEmpty(details.orderId)){
                            // Without an orderId, WarehouseRecodeActivity opens with "_index" 0,
                            // while pick-up and exchange below always use "_index" 1.
                            bundle.putInt("_index", 0);
                            goToPage(WarehouseRecodeActivity.class, bundle);
                        } else {
                            ZpJumpUtil.getInstance().startOrderDetailActivity(context, details.orderId);
                        }
                        break;
                    case 云仓提货:
                    case 云仓换货:
                        bundle.putInt("_index", 1);
                        goToPage(WarehouseRecodeActivity.class, bundle);
                        break;
                    case 拼团支付:
                        goToPage(MyGroupBookingActivity.class);
                        break;
                }
                // This screen closes after every order button press, including for types with no
                // case above, which just close it.
                finish();
                break;
        }
    }

}
