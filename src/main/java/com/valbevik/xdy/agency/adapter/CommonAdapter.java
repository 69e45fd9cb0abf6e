package com.valbevik.xdy.agency.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valbevik.xdy.agency.base.ViewHolder;

import java.util.List;

/**
 * ListView 通用适配器
 * 可传多个布局，setItemSelect 选择使用第几个
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected int[] itemLayoutId;
    private int itemSelect = 0;

    public CommonAdapter(Context context, List<T> mDatas, int... itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.itemLayoutId = itemLayoutId;
    }

    /**
     * 选择使用的布局下标
     */
    public void setItemSelect(int itemSelect) {
        this.itemSelect = itemSelect;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 超出数据范围时返回 null（子类可让 getCount 大于数据量）
     */
    @Override
    public T getItem(int position) {
        return mDatas != null && position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getHolder(mContext, convertView, parent, itemLayoutId[itemSelect], position);
        convert(holder, position, getItem(position));
        return holder.getConvertView();
    }

    /**
     * 填充条目数据
     */
    public abstract void convert(ViewHolder viewHolder, int position, T item);
}
