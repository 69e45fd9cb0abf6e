/*
 * Shows one row per category, with its name and a nested 3-column grid of its child categories
 * built by ApClassifyGoods. Each bind creates a new grid layout manager and a new child adapter,
 * and hands it the one shared click listener. A click on any child opens the goods search list for
 * that child's id.
 */
package com.valbevik.xdy.agency.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.adapter.click.OnRecyclerOnItemClick;
import com.valbevik.xdy.agency.ui.main.bean.classify.BeFirstClassify;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.List;

public class SecondClassifyAdapter extends RecyclerAdapter<BeFirstClassify> {


    public SecondClassifyAdapter(Context mContext, List<BeFirstClassify> mDatas, int... layoutId) {
        super(mContext, mDatas, R.layout.item_second_goods_classify);
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeFirstClassify bean, int position) {
        TextView tvClassifyName = holder.getTextView(R.id.tv_classifyName);
        tvClassifyName.setText(bean.getName());
        RecyclerView mRecycler = holder.getView(R.id.recycler);
        // A new GridLayoutManager and ApClassifyGoods are created for every bind, so the nested
        // grid always reflects this row's bean.getList().
        mRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        ApClassifyGoods mAdapter = new ApClassifyGoods(context, bean.getList());
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClick(onItemClick);
    }

    /**
     * A single listener shared by all nested grids; it gets the clicked category from the view
     * tag, not from the position.
     */
    OnRecyclerOnItemClick onItemClick = new OnRecyclerOnItemClick() {
        @Override
        protected void onItemClick(View v, int position) {
            // Requires the clicked view to carry a BeFirstClassify tag under R.id.id_object; the
            // cast fails if the tag holds another type.
            BeFirstClassify firstClassify = (BeFirstClassify) v.getTag(R.id.id_object);
            ZpJumpUtil.getInstance().startSeekGoodsList(context, 2, firstClassify.getId());
        }
    };

}
