/*
 * Binds each BeCity to a CheckedTextView that shows its name and checked state, and reports taps
 * to a ChildClick callback given by the owner.
 */
package com.valbevik.xdy.agency.ui.city;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.BeCity;

import java.util.List;

public class ApCityChild extends RecyclerAdapter<BeCity> {

    public ChildClick childClick;

    public ApCityChild(Context _context, List<BeCity> _list,ChildClick childClick) {
        super(_context, _list, R.layout.item_city_child);
        this.childClick=childClick;
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeCity beCity, int i) {
        CheckedTextView tv = (CheckedTextView) holder.getView(R.id.tv);
        tv.setChecked(beCity.isChecked);
        tv.setText(beCity.getKeyName());
        // Storing the city as the tag lets the click handler read whichever city the view holds
        // when it is tapped, even after the view is rebound.
        tv.setTag(beCity);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BeCity beCity=(BeCity)view.getTag();
                // childClick is not null-checked, so a null callback passed to the constructor
                // fails here on the first tap.
                childClick.itemClick(beCity);
            }
        });
    }

    public interface ChildClick{
        void itemClick(BeCity beCity);
    }
}
