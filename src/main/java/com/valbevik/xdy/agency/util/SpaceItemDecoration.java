/*
 * Spaces grid items by giving every item a bottom gap and every item outside the first column a
 * left gap.
 */
package com.valbevik.xdy.agency.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间的间隔
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;//间隔
    private int lineNum;//列数

    public SpaceItemDecoration(int space, int lineNum) {
        this.space = space;
        this.lineNum = lineNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // lineNum must be nonzero; with lineNum 3, positions 0, 3 and 6 get no left gap and the
        // rest get space.
        if (parent.getChildLayoutPosition(view) % lineNum == 0) {
            outRect.left = 0;
        } else {
            outRect.left = space;
        }
        outRect.bottom = space;

    }

}
