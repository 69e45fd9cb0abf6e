/*
 * Lets the user pick a date range at day precision and confirm it. The constructors seed startDate
 * and endDate and show them through initDate, by default from one month ago to now. The start and
 * end rows each open a picker that is built on first use; its listener writes the chosen Date back
 * into the matching date field, string and label. Confirm rejects an end before the start with a
 * toast; otherwise it passes the two formatted strings to returnTimeRange and dismisses.
 */
package com.valbevik.xdy.agency.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.dialog.BaseDialog;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;

public class TimeRangeSelectionDialog extends BaseDialog {
    String startTime;
    String endTime;
    @BindView(R.id.tv_start)    TextView tv_start;
    @BindView(R.id.tv_end)    TextView tv_end;
    @BindView(R.id.rl)    RelativeLayout rl;

    private TimePickerView startTimeView;
    private TimePickerView endTimeView;
    Date startDate;
    Date endDate;
    private Context context;

    public TimeRangeSelectionDialog(Context mContext) {
        super(mContext, R.layout.dialog_time_range_select);
        this.context = mContext;
        initWindow(Gravity.CENTER,110);

        endDate = new Date();
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(endDate);
        // Calendar.add keeps the clock time and clamps the day, so from the 31st, one month back
        // lands on the last day of a 30-day month.
        calendar.add(Calendar.MONTH, -1);
        startDate = calendar.getTime();
        initDate(startDate,endDate);
    }

    public TimeRangeSelectionDialog(Context mContext, Date startDate,Date endDate) {
        super(mContext, R.layout.dialog_time_range_select);
        this.context = mContext;
        initWindow(Gravity.CENTER,110);
        initDate(startDate,endDate);
    }

    /**
     * Both dates must be non-null and tv_start and tv_end must already be bound, since both are
     * used here; each constructor calls this right after super.
     */
    public void initDate(Date startDate,Date endDate) {
        this.startDate=startDate;
        this.endDate=endDate;
        endTime=TimeUtil.timeFormat(endDate.getTime(),TimeUtil.YYYYMMDD);
        tv_end.setText(endTime);
        startTime=TimeUtil.timeFormat(startDate.getTime(),TimeUtil.YYYYMMDD);
        tv_start.setText(startTime);
    }

    @OnClick({R.id.ll_start, R.id.ll_end, R.id.tv_sure})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_start) {//开始时间
            showStartCalendar();
        } else if (view.getId() == R.id.ll_end) {//结束时间
            showEndCalendar();
        } else if (view.getId() == R.id.tv_sure) {
            // Compares full millisecond values, so a start equal to the end is accepted.
            if (endDate.getTime() < startDate.getTime()) {
                ToastUtil.showToast(context, "结束时间不能小于开始时间");
            } else {
                returnTimeRange(startTime, endTime);
                dismiss();
            }
        }
    }
    /**
     * Does nothing here; a subclass that overrides it receives the confirmed strings just before
     * the dialog closes.
     */
    public void returnTimeRange(String startTime,String endTime) {

    }

    public void showStartCalendar() {
        if (startTimeView == null) {
            Calendar startCalendar = Calendar.getInstance();
            // Calendar months are zero-based, so month 0 is January, and the clock time stays at
            // the current time.
            startCalendar.set(2015,0, 1);
            // Built once and reused, so the upper bound of its range is fixed at the moment of the
            // first opening; setDecorView(rl) places the picker inside this dialog's layout.
            startTimeView = new TimePickerBuilder(context, listener).isCyclic(false)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText("开始时间").setRangDate(startCalendar, Calendar.getInstance()).setDecorView(rl).build();
        }
        // Each opening preselects the current startDate.
        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        startTimeView.setDate(c);
        startTimeView.show();
    }

    OnTimeSelectListener listener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            startDate=date;
            startTime=TimeUtil.timeFormat(startDate.getTime(),TimeUtil.YYYYMMDD);
            tv_start.setText(startTime);
            startTimeView.dismiss();
        }
    };

    public void showEndCalendar() {
        // The end picker is built once like the start picker, with a later year as its lower
        // bound; both branches then preselect the current endDate.
        if (endTimeView == null) {
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.set(2020,0, 1);
            endTimeView = new TimePickerBuilder(context, endListener).isCyclic(false)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText("结束时间").setRangDate(endCalendar, Calendar.getInstance()).setDecorView(rl).build();
            Calendar c = Calendar.getInstance();
            c.setTime(endDate);
            endTimeView.setDate(c);
        } else {
            Calendar c = Calendar.getInstance();
            c.setTime(endDate);
            endTimeView.setDate(c);
        }
        endTimeView.show();
    }

    /**
     * Like the start listener, this does not compare against the other date; ordering is checked
     * only on confirm.
     */
    OnTimeSelectListener endListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            endDate=date;
            endTime=TimeUtil.timeFormat(endDate.getTime(),TimeUtil.YYYYMMDD);
            tv_end.setText(endTime);
            endTimeView.dismiss();
        }
    };
}
