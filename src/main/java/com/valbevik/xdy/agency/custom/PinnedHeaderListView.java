package com.valbevik.xdy.agency.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组头悬停的 ListView（适配器为 SectionedBaseAdapter 时生效）
 */
public class PinnedHeaderListView extends ListView {

    private View header;
    private int headerSection = -1;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof SectionedBaseAdapter) || getChildCount() == 0)
            return;
        SectionedBaseAdapter sectioned = (SectionedBaseAdapter) adapter;
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (first < 0 || first >= sectioned.getCount())
            return;
        int section = sectioned.getSectionForPosition(first);
        if (section != headerSection || header == null) {
            header = sectioned.getSectionHeaderView(section, header, this);
            headerSection = section;
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        header.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        // 下一组的组头顶上来时，把当前组头往上推
        int offset = 0;
        if (first + 1 < sectioned.getCount() && sectioned.isSectionHeader(first + 1) && getChildCount() > 1) {
            int nextTop = getChildAt(1).getTop();
            if (nextTop < header.getMeasuredHeight())
                offset = nextTop - header.getMeasuredHeight();
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        header.draw(canvas);
        canvas.restore();
    }
}
