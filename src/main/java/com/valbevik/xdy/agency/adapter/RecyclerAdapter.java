package com.valbevik.xdy.agency.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemLongClick;

import java.util.List;

/**
 * RecyclerView 通用适配器
 * 多个布局时 getItemViewType 返回的值即布局在构造参数中的下标
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {

    protected Context context;
    protected List<T> mData;
    protected int[] layoutId;
    protected OnRecyclerOnItemClick onItemClick;
    protected OnRecyclerOnItemLongClick onItemLongClick;

    public RecyclerAdapter(Context context, List<T> mData, int... layoutId) {
        this.context = context;
        this.mData = mData;
        this.layoutId = layoutId;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType >= 0 && viewType < layoutId.length ? layoutId[viewType] : layoutId[0];
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        // 条目位置存在 tag 里，点击时由 OnRecyclerOnItemClick 取出
        holder.itemView.setTag(R.id.recycler_item_tag, position);
        if (onItemClick != null)
            holder.itemView.setOnClickListener(onItemClick);
        if (onItemLongClick != null)
            holder.itemView.setOnLongClickListener(onItemLongClick);
        onBindView(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /**
     * 绑定条目数据
     */
    public abstract void onBindView(RecyclerHolder holder, T bean, int position);

    /**
     * 条目点击
     */
    public void setOnItemClick(OnRecyclerOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
        notifyDataSetChanged();
    }

    /**
     * 条目长按
     */
    public void setOnItemLongClick(OnRecyclerOnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
        notifyDataSetChanged();
    }

    /**
     * 条目内控件点击，同样回调 onItemClick
     */
    public void setOnClick(View view, int position) {
        view.setTag(R.id.recycler_item_tag, position);
        view.setOnClickListener(onItemClick);
    }

    public void goToPage(Class<?> cls) {
        goToPage(cls, null);
    }

    public void goToPage(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
