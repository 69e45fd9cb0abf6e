/*
 * Renders one row per letter group: a TextView with the group's letter and a nested three-column
 * grid of that group's cities. The grid uses ApCityChild and passes taps on to the shared
 * ChildClick.
 */
package com.valbevik.xdy.agency.ui.city;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.BeCityList;

import java.util.List;

public class ApCityParent extends RecyclerAdapter<BeCityList.BeCitySort> {


    private  ApCityChild.ChildClick childClick;

    public ApCityParent(Context _context, List<BeCityList.BeCitySort> _list, ApCityChild.ChildClick childClick) {
        super(_context, _list, R.layout.item_city_parent);
        this.childClick=childClick;
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeCityList.BeCitySort beCitySort, int i) {

        TextView tv = holder.getTextView(R.id.tv);
        RecyclerView recycler = (RecyclerView) holder.getView(R.id.recycler);
        tv.setText(beCitySort.letter);

        // A new child adapter and layout manager are built on every bind, so a recycled row
        // rebuilds its grid from the current group's regionList and its own tap callback.
        ApCityChild apCityChild=new ApCityChild(context,beCitySort.regionList,childClick);

        recycler.setLayoutManager(new GridLayoutManager(context, 3));
        recycler.setAdapter(apCityChild);
    }
}
