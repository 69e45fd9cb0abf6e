/*
 * Recycler adapter for lists of BaseSelItemBean items; the constructor hands the context, the data
 * list and any layout ids straight to RecyclerAdapter, which holds the data and inflates the rows.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;

import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.BaseSelItemBean;

import java.util.List;

public class BankCitySelectAdapter extends RecyclerAdapter<BaseSelItemBean> {


    public BankCitySelectAdapter(Context context, List<BaseSelItemBean> mData, int... layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    public void onBindView(RecyclerHolder holder, BaseSelItemBean itemBean, int position) {

    }

}
