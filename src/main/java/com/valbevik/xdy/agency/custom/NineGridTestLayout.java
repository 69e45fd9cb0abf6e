package com.valbevik.xdy.agency.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：三列方格，点击打开大图浏览（detailsUrlList）
 */
public class NineGridTestLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    private boolean isShowAll = false;//是否显示全部图片，否则最多 9 张
    private float spacing = 3f;//间距（dp）
    private List<String> urlList = new ArrayList<>();
    private List<String> detailsUrlList = new ArrayList<>();

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    /**
     * 缩略图
     */
    public void setUrlList(List<String> urlList) {
        this.urlList = urlList == null ? new ArrayList<>() : urlList;
        removeAllViews();
        int count = isShowAll ? this.urlList.size() : Math.min(this.urlList.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            PicassoUtil.showNoneImage(getContext(), this.urlList.get(i), imageView, R.drawable.ico_default_image);
            imageView.setOnClickListener(v -> {
                List<String> list = detailsUrlList.isEmpty() ? this.urlList : detailsUrlList;
                ZpJumpUtil.getInstance().startBrowsePhoto(getContext(), new ArrayList<>(list), index, 2);
            });
            addView(imageView);
        }
    }

    /**
     * 大图（点击浏览用）
     */
    public void setDetailsUrlList(List<String> detailsUrlList) {
        this.detailsUrlList = detailsUrlList == null ? new ArrayList<>() : detailsUrlList;
    }

    private int spacingPx() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int space = spacingPx();
        int cell = (width - getPaddingLeft() - getPaddingRight() - space * (COLUMNS - 1)) / COLUMNS;
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).measure(cellSpec, cellSpec);
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * space;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int space = spacingPx();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (size + space);
            int top = getPaddingTop() + (i / COLUMNS) * (size + space);
            child.layout(left, top, left + size, top + size);
        }
    }
}
