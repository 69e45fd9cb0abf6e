/*
 * Shared logic for a statement tab that shows a pie chart, a total and a list of StatementBean
 * rows loaded through StatementPresenter for the range beginTime to endTime. Once the view exists,
 * it registers with EventBus, sets up the chart, adapter and palette, then calls httpData, which
 * each subclass overrides to choose the request. httpSucceed colours each row, turns it into a
 * slice through addPicItemType, and refreshes the list and total. Tapping ll_random lets
 * dataSwitchover flip the subclass's mode and reloads, and a BeEventEarnings event swaps in a new
 * range and reloads.
 */
package com.valbevik.xdy.agency.ui.statement;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.base.FxFragment;
import com.valbevik.xdy.agency.bean.BeEventEarnings;
import com.valbevik.xdy.agency.bean.StatementBean;
import com.valbevik.xdy.agency.bean.StatementListBean;
import com.valbevik.xdy.agency.custom.PieChartView;
import com.valbevik.xdy.agency.presenter.StatementPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述  账单管理
 */
public abstract class BaseStatementFragment extends FxFragment {
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.pie_chart_view)
    PieChartView pieChartView;
    @BindView(R.id.tv_total)
    TextView tv_total;
    /**
     * Built over this same list instance, so rows are updated by clearing and refilling list and
     * then notifying; assigning a new list to the field would leave the adapter showing the old
     * one.
     */
    StatementAdapter adapter;
    public StatementPresenter presenter;

    /**
     * Filled by initStatementColor; httpSucceed indexes it modulo its size, so it must be
     * non-empty before the first response is handled.
     */
    public List<Integer> colorList = new ArrayList<>();
    public List<StatementBean> list = new ArrayList<>();
    /**
     * Range strings sent with every request: set from the arguments, then replaced by DataEvent.
     */
    public String beginTime = "";
    public String endTime = "";

    BaseStatementFragment() {
    }

    /**
     * Writes the range into the arguments as well as the fields, so onCreate can restore it when
     * the system recreates the fragment through the no-argument constructor.
     */
    BaseStatementFragment(String beginTime, String endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        Bundle args = new Bundle();
        args.putString("beginTime", beginTime);
        args.putString("endTime", endTime);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the fields with the argument values; bundle comes from the base class and is
        // expected to hold what the two-argument constructor stored.
        beginTime = bundle.getString("beginTime");
        endTime = bundle.getString("endTime");
    }

    @Override
    protected View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_statement, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded because EventBus throws when a subscriber that is already registered registers
        // again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Responses come back through httpSucceed and requestError, keyed by
        // StatementPresenter.FLAG.
        presenter = new StatementPresenter(this);
        pieChartView.setCell(3);
        pieChartView.setInnerRadius(0.7f);
        pieChartView.setBackGroundColor(Color.WHITE);
        adapter = new StatementAdapter(getContext(), list);
        adapter.setOnItemClick(new OnRecyclerOnItemClick() {
            @Override
            protected void onItemClick(View v, int position) {
                // Indexes the same list the adapter renders, so the position matches the tapped
                // row.
                itemClick(list.get(position));
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        // Must run before httpData, because handling the response reads colorList.
        initStatementColor();
        httpData();
    }

    private void initStatementColor() {
        colorList.add(0xFF5A8DF6);
        colorList.add(0xFFEADC45);
        colorList.add(0xFFF8A023);
        colorList.add(0xFF39A94A);
        colorList.add(0xFFFF6060);
        colorList.add(0xFF87D5E2);
        colorList.add(0xFFD2C9A2);
        colorList.add(0xFFFA7672);
        colorList.add(0xFF4CC2E8);
        colorList.add(0xFF83CC56);
        colorList.add(0xFF9A50F4);
        colorList.add(0xFF7AA0EB);
        colorList.add(0xFF7572CD);
        colorList.add(0xFF58C4AA);
        colorList.add(0xFFF86F9D);
        colorList.add(0xFFFB786E);
        colorList.add(0xFFFFBC54);
        colorList.add(0xFFFD9540);
    }


    @Override
    public void httpSucceed(int flag, Object object) {
        super.httpSucceed(flag, object);
        switch (flag) {
            case StatementPresenter.FLAG:
                StatementListBean bean = (StatementListBean) object;
                // Clears and refills the shared list in place so the adapter sees the new rows.
                list.clear();
                list.addAll(bean.list);
                List<PieChartView.ItemType> listType = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // Example with the 18 palette entries: item 18 gets index 18 % 18 = 0,
                        // which is the first colour again.
                        StatementBean b = list.get(i);
                        // colors repeat when there are more items than colors
                        b.setColor(colorList.get(i % colorList.size()));
                        listType.add(addPicItemType(b));
                    }
                } else {
                    // With no rows, a blank bean in the first palette colour becomes a single
                    // placeholder slice, so the chart still has something to draw.
                    StatementBean statementBean = new StatementBean();
                    statementBean.setColor(colorList.get(0));
                    listType.add(addPicItemType(statementBean));
                }
                pieChartView.setList(listType);
                adapter.notifyDataSetChanged();
                tv_total.setText(bean.totalPrice);
                break;
        }
    }

    public abstract PieChartView.ItemType addPicItemType(StatementBean bean);

    @Override
    public void requestError(int flag, String msg) {
        super.requestError(flag, msg);
        // On failure the list is emptied so rows from an earlier range or mode do not stay on
        // screen.
        list.clear();
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_random})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_random:
                // The order matters: the subclass first flips its mode and label, then the old
                // slices are cleared, then httpData requests data for the new mode.
                dataSwitchover();
                pieChartView.clearItemType();
                httpData();
                break;
        }
    }

    public abstract void dataSwitchover();

    public abstract void itemClick(StatementBean bean);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DataEvent(BeEventEarnings eventData) {
        // ThreadMode.MAIN delivers this on the main thread, so it can touch views; it takes the
        // range posted by the activity, resets paging to page 1 and reloads.
        this.beginTime = eventData.getBeginTime();
        this.endTime = eventData.getEndTime();
        pageNum = 1;
        pieChartView.clearItemType();
        httpData();
    }

    @Override
    public void onDestroyView() {
        // Stops presenter work and unregisters before super, so no response or event reaches this
        // fragment once its views are gone.
        presenter.onUnsubscribe();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
