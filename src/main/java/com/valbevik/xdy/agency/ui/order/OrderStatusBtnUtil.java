/*
 * Fills an order's action bar with buttons chosen by the order status. setOrderStatus stores the
 * caller's click listener in a static field, clears the container and adds buttons built by
 * textFactory. Each button carries one of the action constants as its view id and the order as its
 * tag. This lets a single listener tell which action was pressed and on which order. Because the
 * listener is static, textFactory attaches whatever listener the latest setOrderStatus call
 * stored.
 */
package com.valbevik.xdy.agency.ui.order;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.custom.layout.CustomRightToLiftView;
import com.valbevik.xdy.agency.ui.order.bean.BaseOrder;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderDetail;

public class OrderStatusBtnUtil {
    /**
     * Every call shares this field. setOrderStatus sets it at its start and textFactory reads it,
     * so it must be set before textFactory runs.
     */
    private static View.OnClickListener click;

    /**
     * These values become the view ids of the generated buttons, so a listener can switch on
     * getId().
     */
    public static final int CANCEL_ORDER = 1001;
    public static final int PAY_ORDER = 1002;
    public static final int DELETE_ORDER = 1003;
    public static final int COMMENT_ORDER = 1004;
    public static final int NOTIFY_SEND = 1005;
    public static final int CONFIRM_RECEICE = 1007;

    public static void setOrderStatus(Context context, View.OnClickListener clickListener,
                                      CustomRightToLiftView mBtnStatus, BaseOrder item) {
        OrderStatusBtnUtil.click = clickListener;
        // The container is cleared first so a reused container does not keep buttons from a
        // previous order.
        mBtnStatus.removeAllViews();
        switch (item.getOrderStatus()) {
            case 6://待支付
                mBtnStatus.addView(textFactory(context, "取消订单", R.drawable.sp_btn, R.color.fx_text_gray,
                        CANCEL_ORDER, item));
                mBtnStatus.addView(textFactory(context, "付款", R.drawable.sp_btn, R.color.fx_app_bg,
                        PAY_ORDER, item));
                break;
            case 0:
                mBtnStatus.addView(textFactory(context, "取消订单", R.drawable.sp_edit, R.color.fx_text_gray,
                        CANCEL_ORDER, item));
                break;
            case 2:
                mBtnStatus.addView(textFactory(context, "确认收货", R.drawable.sp_btn, R.color.fx_app_bg, CONFIRM_RECEICE, item));
                break;
            case 3://待评价
                // Delete is offered only when the item is not a BeOrderDetail, so for status 3 the
                // detail screen shows only the comment button.
                if (!(item instanceof BeOrderDetail)) {
                    mBtnStatus.addView(textFactory(context, "删除订单", R.drawable.sp_btn, R.color.fx_text_gray,
                            DELETE_ORDER, item));
                }
                mBtnStatus.addView(textFactory(context, "评价", R.drawable.sp_btn, R.color.fx_app_bg,
                        COMMENT_ORDER, item));
                break;
            case 5://已完成
                if (!(item instanceof BeOrderDetail)) {
                    mBtnStatus.addView(textFactory(context, "删除订单", R.drawable.sp_btn, R.color.fx_text_gray,
                            DELETE_ORDER, item));
                }
                break;
            case 4://已取消
            // Statuses 4 and 8 add the delete button and then fall into default, which only
            // breaks. Other statuses, such as 1, get no buttons.
            case 8:
                if (!(item instanceof BeOrderDetail)) {
                    mBtnStatus.addView(textFactory(context, "删除订单", R.drawable.sp_btn, R.color.fx_text_gray,
                            DELETE_ORDER, item));
                }
            default:
                break;
        }

    }

    public static TextView textFactory(Context context, String text, int bgRes, int color,
                                       int id, BaseOrder item) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins and padding are raw pixel values, while setTextSize(16) is in scaled pixels. So
        // the button spacing does not scale with screen density.
        params.setMargins(10, 10, 10, 10);
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        textView.setPadding(20, 20, 20, 20);
        textView.setText(text);
        textView.setTextSize(16);
        textView.setBackgroundResource(bgRes);
        // The click listener reads this id and the tag below to find the action and the order.
        textView.setId(id);
        textView.setTextColor(context.getResources().getColor(color));
        textView.setTag(item);
        textView.setOnClickListener(click);
        return textView;
    }
}
