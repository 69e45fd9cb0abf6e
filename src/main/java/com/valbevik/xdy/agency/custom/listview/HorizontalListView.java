package com.valbevik.xdy.agency.custom.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向列表：按适配器横向排列条目，可左右滑动；点击任意位置回调 setHorClickListener（参数为本控件）
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout container;
    private ListAdapter adapter;
    private OnClickListener horClickListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        container.setOnClickListener(v -> performHorClick());
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null)
            this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null)
            adapter.registerDataSetObserver(observer);
        fillViews();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * 点击监听，回调参数为本控件（可通过 getTag 取数据）
     */
    public void setHorClickListener(OnClickListener horClickListener) {
        this.horClickListener = horClickListener;
    }

    private void performHorClick() {
        if (horClickListener != null)
            horClickListener.onClick(this);
    }

    private void fillViews() {
        container.removeAllViews();
        if (adapter == null)
            return;
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, container);
            child.setOnClickListener(v -> performHorClick());
            container.addView(child);
        }
    }
}
