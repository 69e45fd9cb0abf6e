/*
 * Lists the points tasks and routes a tap on a task's button to the place where it can be done.
 * The constructor builds one click handler and registers it with RecyclerAdapter. onBindView
 * styles the button by completion state and calls setOnClick with the row position, and the
 * handler later reads the bean back through getItem(pos). Completed tasks only show a toast, while
 * open tasks branch on integralCode to a toast, a main tab, the order list or a separate activity.
 */
package com.valbevik.xdy.agency.ui.integral.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.ui.group.GroupBookingListActivity;
import com.valbevik.xdy.agency.ui.integral.bean.TaskBean;
import com.valbevik.xdy.agency.ui.InvitationActivity;
import com.valbevik.xdy.agency.ui.wallet.TopUpActivity;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.List;

public class TaskAdapter extends RecyclerAdapter<TaskBean> {

    /**
     * Shared by every row; created once in the constructor rather than on each bind.
     */
    OnRecyclerOnItemClick itemClick;

    public TaskAdapter(Context context, List<TaskBean> data) {
        super(context, data, R.layout.item_integral_task);
        itemClick = new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int pos) {
                // The bean is looked up by position when the click happens, so it reflects the
                // list data at that moment, not at bind time.
                TaskBean taskBean = getItem(pos);
                // A finished task returns here with only a toast, so no navigation happens
                // whatever its code.
                if (taskBean.isAccomplish()) {
                    ToastUtil.showToast(context, "任务已完成");
                    return;
                }
                switch (taskBean.integralCode) {

                    case USER_SIGN:
                        ToastUtil.showToast(context, "签到后可获得积分");
                        break;
                    case USER_LOGIN:
                        ToastUtil.showToast(context, "登录后可获得积分");
                        break;
                    case USER_ATTENTION:
                        break;
                    case USER_SHARE:
                    // Share and collect fall through to the same jump, main tab index 1.
                    case USER_COLLECT:
                        ZpJumpUtil.getInstance().gotoMainIndex(context, 1);
                        break;
                    case USER_COMMENT:
                        ZpJumpUtil.getInstance().startOrderListActivity(context, "3");
                        break;
                    case USER_ORDER:
                        ZpJumpUtil.getInstance().gotoMainIndex(context, 3);
                        break;
                    case USER_GROUP:
                        goToPage(GroupBookingListActivity.class);
                        break;
                    case USER_STORED:
                        goToPage(TopUpActivity.class);
                        break;
                    case USER_INVITE:
                        goToPage(InvitationActivity.class);
                        break;
                    default:
                        ToastUtil.showToast(context, "完成任务后可获得积分");
                        break;
                }
            }
        };
        setOnItemClick(itemClick);
    }

    @Override
    public void onBindView(RecyclerHolder holder, TaskBean bean, int position) {
        TextView tvTitle = holder.getTextView(R.id.tv_title);
        TextView tvGrade = holder.getTextView(R.id.tv_grade);
        TextView tvGoIntegral = holder.getTextView(R.id.tv_goIntegral);
        tvTitle.setText(bean.typeName);
        tvGrade.setText(bean.getIntegralNum());
        // Each branch sets text, colour and background together so a reused holder cannot keep the
        // other state.
        if (bean.isAccomplish()) {
            tvGoIntegral.setTextColor(context.getResources().getColor(R.color.col_aa));
            tvGoIntegral.setText("今日已完成");
            tvGoIntegral.setBackground(context.getResources().getDrawable(R.drawable.bg_dd_r5));
        } else {
            tvGoIntegral.setText("去做任务GO");
            tvGoIntegral.setTextColor(context.getResources().getColor(R.color.fx_white));
            tvGoIntegral.setBackground(context.getResources().getDrawable(R.drawable.bg_app_r5));
        }
        // Only the button is wired, not the whole row; the position passed here is the one the
        // shared handler later hands to getItem.
        setOnClick(tvGoIntegral, position);
    }
}
