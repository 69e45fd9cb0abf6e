/*
 * Pages through the user's own self-inspection records and lets the user pick two of them for a
 * side-by-side comparison. httpData asks the presenter for page mPageNum. An item tap either opens
 * that record's details or, in comparison mode, adds or removes the record in idList. The bottom
 * bar built in addBottomContainer turns comparison mode on and off. With exactly two ids chosen,
 * it opens the contrast page.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.BaseListV2Activity;
import com.valbevik.xdy.agency.bean.InspectionBean;
import com.valbevik.xdy.agency.presenter.InspectionListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的自检表
 */
public class InspectionMyListActivity extends BaseListV2Activity<InspectionBean, InspectionAdapter> {
    InspectionListPresenter presenter;
    /**
     * Holds the chosen record ids in tap order, never more than two. Example: tap A, then B,
     * giving [A, B]; tapping C shows a toast and leaves the list as it is; tapping A gives [B];
     * tapping C gives [B, C], so B is sent as "_ids1" and C as "_ids2".
     */
    private List<String> idList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的自检表");
        presenter = new InspectionListPresenter(this);
        addBottomContainer();
        httpData();
    }

    @Override
    public void httpData() {
        super.httpData();
        presenter.userRecordList(mPageNum);
    }

    @Override
    protected InspectionAdapter newAdapter() {
        return new InspectionAdapter(context, list);
    }

    @Override
    public void onItemClickListener(InspectionBean b, View childView, int position) {
        super.onItemClickListener(b, childView, position);
        Bundle bundle;
        // The look button opens the details page whether or not comparison mode is on.
        if (childView.getId() == R.id.tv_look) {
            bundle = new Bundle();
            bundle.putString("_ids", b.getId());
            goToPage(InspectionDetailsActivity.class, bundle);
        } else if (adapter.isContrast) {//对比
            if (idList.contains(b.getId())) {
                b.setChecked(false);
                idList.remove(b.getId());
            } else {
                // Only new choices are capped; removing a record that is already chosen is always
                // allowed.
                if (idList.size() >= 2) {
                    showToast("对比项只能选择两条");
                    return;
                }
                b.setChecked(true);
                idList.add(b.getId());
            }
            // The bean's checked flag changes in place, so only this row is redrawn.
            adapter.notifyItemChanged(position);
        }
    }

    LinearLayout ll_option;
    TextView tv_contrast, tv_option_contrast, tv_option_cancel;

    /**
     * Inflates the comparison bar and attaches the shared listener to its three buttons. The
     * listener then switches between showing tv_contrast and showing ll_option.
     */
    public void addBottomContainer() {
        View view = getLayoutInflater().inflate(R.layout.layout_comparison, null);

        tv_contrast = view.findViewById(R.id.tv_contrast);
        tv_option_contrast = view.findViewById(R.id.tv_option_contrast);
        tv_option_cancel = view.findViewById(R.id.tv_option_cancel);
        ll_option = view.findViewById(R.id.ll_option);

        tv_contrast.setText("自检表对比");
        tv_contrast.setOnClickListener(onClickListener);
        tv_option_contrast.setOnClickListener(onClickListener);
        tv_option_cancel.setOnClickListener(onClickListener);
        addBottomContainer(view);
    }

    /**
     * This field is set when the object is created, before onCreate runs, so it is already
     * non-null when addBottomContainer attaches it, even though it is declared further down.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_contrast://自检表对比
                    tv_contrast.setVisibility(View.GONE);
                    ll_option.setVisibility(View.VISIBLE);
                    adapter.setContrast(true);
                    // The whole list is refreshed because every row's look depends on the
                    // adapter's comparison flag.
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.tv_option_cancel://取消
                    tv_contrast.setVisibility(View.VISIBLE);
                    ll_option.setVisibility(View.GONE);
                    adapter.setContrast(false);
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.tv_option_contrast://对比
                    // Confirming with zero or one record chosen only shows a toast.
                    if (idList.size() != 2) {
                        showToast("请选择两条对比项");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("_ids1", idList.get(0));
                    bundle.putString("_ids2", idList.get(1));
                    goToPage(InspectionContrastDetailsActivity.class, bundle);
                    break;
            }
        }
    };
}
