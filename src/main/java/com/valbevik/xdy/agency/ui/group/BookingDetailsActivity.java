/*
 * Shows one of the user's group-buy orders. onCreate reads the order id from the "_ids" intent
 * extra and asks BookingDetailsPresenter for it. When httpSucceed receives flag 1, the result is
 * stored in bookingGoods and initUI fills the screen. initUI sets the status text and picks a
 * bottom layout by purchase status, lays out participant avatars in rows of seven, and decides
 * whether the continue-payment button appears. That button builds a BePay from bookingGoods, opens
 * payment and closes this screen; the other button opens the group-buy list.
 */
package com.valbevik.xdy.agency.ui.group;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.presenter.BookingDetailsPresenter;
import com.valbevik.xdy.agency.ui.group.bean.BeMyGroupBooking;
import com.valbevik.xdy.agency.ui.pay.bean.BePay;
import com.valbevik.xdy.agency.util.PriceUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的拼团详情
 */
public class BookingDetailsActivity extends FxActivity {

    /**
     * Order id from the intent; it is sent to the presenter once, in onCreate.
     */
    private String id;
    private BookingDetailsPresenter presenter;
    /**
     * Null until the flag-1 response arrives; the pay branch of onClick dereferences it.
     */
    private BeMyGroupBooking bookingGoods;

    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;           // 拼团的商品名称
    @BindView(R.id.img_goods)
    ImageView img_goods;        // 拼团的商品图片
    @BindView(R.id.tv_state)
    TextView tv_state;              // 拼团状态
    @BindView(R.id.tv_time)
    TextView tv_time;                    // 拼团结束时间

    @BindView(R.id.tv_orderNum)
    TextView tv_orderNum;                    // 订单号
    @BindView(R.id.tv_GoodsData)
    TextView tv_GoodsData;                    // 商品规格
    @BindView(R.id.tv_bookingNum)
    TextView tv_bookingNum;            // 开团人数
    @BindView(R.id.ll)
    LinearLayout llUserList;                // 参团中和拼团成功的参团人员照片
    @BindView(R.id.tvPrice)
    TextView tvPrice;                        // 商品价格

    private List<String> list = new ArrayList<>();

    @BindView(R.id.ll1)
    LinearLayout ll1;                    // 拼团成功的下部布局

    @BindView(R.id.tv_name)
    TextView tv_name;                    // 收货人的名字
    @BindView(R.id.tv_tel)
    TextView tv_tel;                        // 收货人的电话
    @BindView(R.id.tv_address)
    TextView tv_address;                // 收货人的地址
    @BindView(R.id.ll2)
    LinearLayout ll2;                    // 拼团失败的下部布局
    @BindView(R.id.ll3)
    LinearLayout ll3;                    // 未开团的下部布局
    @BindView(R.id.tv_goPay)
    TextView tv_goPay;                    // 继续支付


    @Override
    protected void initView() {
        setContentView(R.layout.activity_booking_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        setTitle("我的拼团");
        // Throws if the activity was started without extras.
        id = getIntent().getExtras().getString("_ids");
        presenter = new BookingDetailsPresenter(this);
        presenter.getMyGroupBooking(id);
    }

    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        // Only flag 1, the order details, is handled here.
        if (flag == 1) {
            bookingGoods = (BeMyGroupBooking) object;
            initUI();
        }
    }

    private void initUI() {
        tv_orderNum.setText(bookingGoods.getOrderSnStr());
        PicassoUtil.showNoneImage(context, bookingGoods.getGoodsFileUrl(), img_goods, R.drawable.ico_default_image);
        tv_goodsName.setText(bookingGoods.getGoodsName()); // 拼团的商品名称
        tv_GoodsData.setText(bookingGoods.getGoodsData()); // 商品的规格
        tvPrice.setText(bookingGoods.getGoodsPriceStr()); // 拼团的商品价格
        tv_time.setText(bookingGoods.getFinishedTime()); // 拼团的结束时间
        // initUserList appends rows to llUserList without removing children that are already
        // there.
        initUserList(bookingGoods.getUserList()); //参团中和拼团成功的参团人员照片
        // Purchase type "0" shows the initiator's join count; any other value hides it.
        if (StringUtil.sameStr(bookingGoods.getPurchaseType(), "0")) { //发起拼团
            tv_bookingNum.setVisibility(View.VISIBLE);
            tv_bookingNum.setText(bookingGoods.getMakeGroupJoinNumStr());
        } else {
            tv_bookingNum.setVisibility(View.GONE);
        }
        // A null status throws NullPointerException. A value outside "0" to "3" leaves the text
        // and bottom layouts as the layout file sets them.
        switch (bookingGoods.getPurchaseStatus()) {
            case "0": //拼团中
                tv_state.setText("拼团中");
                break;
            case "1": //拼团成功
                tv_state.setText("拼团成功");
                tv_state.setTextColor(context.getResources().getColor(R.color.fx_yellow));
                tv_state.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_booking_sucess, 0, 0, 0);
                ll1.setVisibility(View.VISIBLE);
                tv_name.setText(bookingGoods.getCustomerName());
                tv_tel.setText(bookingGoods.getMobile());
                tv_address.setText(bookingGoods.getAddress());
                break;
            case "2": //拼团失败
                tv_state.setText("拼团失败");
                ll2.setVisibility(View.VISIBLE);
                break;
            case "3": //未开团
                tv_state.setText("发起拼团");
                tv_state.setVisibility(View.GONE);
                ll3.setVisibility(View.VISIBLE);
                break;
        }
        Date date = new Date();
        // d1 is the joined count plus this order's buy count, and d2 is the group's total size.
        // For example, 3 joined + 2 bought against a total of 5 gives compareTo 0, so payment
        // stays allowed; against a total of 4 it gives 1, which hides the button.
        Double d1 = new Double(bookingGoods.getMakeGroupJoinNumDou() + bookingGoods.getBuyNumDou());
        Double d2 = new Double(bookingGoods.getMakeGroupTotalNum());
        int result = d1.compareTo(d2);
        long now = date.getTime();
        // Besides status and time, the pay button needs join type "2", join status "0", and a
        // count that does not exceed the group size. The end time is compared in epoch
        // milliseconds.
        if (StringUtil.sameStr(bookingGoods.getJoinType(), "2") && (StringUtil.sameStr(bookingGoods.getPurchaseStatus(), "0")
                || StringUtil.sameStr(bookingGoods.getPurchaseStatus(), "3"))
                && StringUtil.sameStr(bookingGoods.getJoinStatus(), "0") &&
                now <= bookingGoods.getMakeGroupEndTime() && result != 1) { //拼团中或者未开团，拼团结束时间大于现在的时间
            tv_goPay.setVisibility(View.VISIBLE);
        } else {
            tv_goPay.setVisibility(View.GONE);
        }

    }

    /**
     * 设置参团中和拼团成功的参团人员照片
     *
     * @param data
     */
    public void initUserList(List<String> data) {
        // These sizes are in pixels, because they go straight into LayoutParams. A full row is 7 ×
        // (120 + 10 + 10) = 980 px wide.
        int linerLayoutCount = 7; // 拼团成功里面线性拼图个数
        int imgWidth = 120; // 拼团成功生成的图片宽度
        int imgPaddingLR = 10; // 拼团成功生成图片左右外边距
        int imgPaddingTB = 10; // 拼团成功生成图片上下外边距
        // For example, 16 avatar URLs give rows of 7, 7 and 2.
        List<List<String>> listArray = groupList(data, linerLayoutCount);
        for (List<String> LinearLayout_item : listArray) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            linearLayout.setLayoutParams(layoutParams);
            for (String text : LinearLayout_item) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.bg_red_r5);
                LinearLayout.LayoutParams lp_iv = new LinearLayout.LayoutParams(imgWidth, imgWidth);
                lp_iv.gravity = Gravity.CENTER;
                lp_iv.setMargins(imgPaddingLR, imgPaddingTB, imgPaddingLR, imgPaddingTB);
                imageView.setLayoutParams(lp_iv);
                // Each cell shows the default avatar until the round image loads.
                PicassoUtil.showRoundImage(context, text, imageView, R.drawable.ico_wd_tx);
                linearLayout.addView(imageView);
            }
            llUserList.addView(linearLayout);
        }
    }

    /**
     * 拼图生成
     *
     * @param list  数据
     * @param count 拼图的个数
     * @return
     */
    public static List<List<String>> groupList(List<String> list, int count) {
        // Splits the list into consecutive chunks of size count, shrinking the last chunk. For
        // size 16 and count 7: i=0 takes [0,7), i=7 takes [7,14), and i=14 finds 21 > 16, so count
        // becomes 2 and it takes [14,16). i then reaches 16 and the loop ends. Chunks are subList
        // views of the input. An empty list yields no rows. count must be positive: with 0, i
        // never advances on a non-empty list.
        List<List<String>> listArray = new ArrayList<>();
        int i, size = list.size();
        for (i = 0; i < list.size(); i = i + count) {
            // Shrinking count here also ends the loop, since the next i equals size.
            if (i + count > size) {
                count = size - i;
            }
            listArray.add(list.subList(i, i + count));
        }
        return listArray;
    }

    @OnClick({R.id.tv_goShop, R.id.tv_goPay})
    public void onClick(View view) {
        BePay bePay;
        switch (view.getId()) {
            case R.id.tv_goShop:
                goToPage(GroupBookingListActivity.class);
                break;
            case R.id.tv_goPay: //继续支付
                bePay = new BePay();
                bePay.setSn(bookingGoods.getPaySn());
                // The order's amount (unit price × count) is paid, with no shipping fee.
                bePay.setSumMoney(PriceUtil.amountMultiply(bookingGoods.getGoodsPrice(), bookingGoods.getBuyNumDou()).doubleValue());
                // Copies sumMoney, so it must follow setSumMoney. For example, a price of 19.9 and
                // a buy count of 2 give 39.8 for both.
                bePay.setTotalSendPrice(bePay.getSumMoney());
                bePay.setIsSysPay(false);
                bePay.setShippingFee(0.0);
                bePay.orderType = BePay.OrderType.拼团支付;
                ZpJumpUtil.getInstance().startPayActivity(this, bePay);
                // Closing the screen keeps this order page from staying behind the payment screen.
                finish();
                break;
        }
    }


}
