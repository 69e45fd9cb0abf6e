/*
 * Adapts a list of letter-grouped city sorts to a sectioned list. Each BeCitySort is one section:
 * its header shows the letter and its rows are the entries of its regionList. The section count
 * comes from the list size and each section's count from its regionList size, with a null list
 * counting as zero. Rows and headers get their views from ViewHolder.getHolder with different
 * layouts and type arguments, 1 for rows and 0 for headers.
 */
package com.valbevik.xdy.agency.ui.city;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.bean.BeCity;
import com.valbevik.xdy.agency.bean.BeCityList;
import com.valbevik.xdy.agency.custom.SectionedBaseAdapter;

import java.util.List;

/**
 * 城市选择
 */
public class ApCity extends SectionedBaseAdapter {
    private Context context;
    private List<BeCityList.BeCitySort> datas;

    public ApCity(Context context, List<BeCityList.BeCitySort> datas) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it appear after the adapter
        // is refreshed.
        this.datas = datas;
    }

    @Override
    public BeCity getItem(int section, int position) {
        // Looks up by section, then by position, with no bounds or null check, so callers must
        // stay within getCountForSection.
        return datas.get(section).regionList.get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        // The id is only the position inside its section, so rows in different sections share ids;
        // for example, the first city of section 0 and of section 2 both return 0.
        return position;
    }

    @Override
    public int getSectionCount() {
        // A null datas gives zero sections, but the other methods index datas directly and need it
        // to be non-null.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public int getCountForSection(int section) {
        // A null regionList counts as an empty section.
        return datas.get(section).regionList != null ? datas.get(section).regionList.size() : 0;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {

        BeCity msg = getItem(section, position);

        ViewHolder holder = ViewHolder.getHolder(context, convertView, parent, R.layout.item_contact_child, 1);

        ImageView img_avtor = (ImageView) holder.getView(R.id.img_avtor);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_company = (TextView) holder.getView(R.id.tv_company);
        TextView tv_phone = (TextView) holder.getView(R.id.tv_phone);
        TextView img_text = (TextView) holder.getView(R.id.img_text);

        return holder.getConvertView();
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        BeCityList.BeCitySort msg = datas.get(section);
        // The header layout's root view is itself cast to TextView, so item_contact_parent must
        // have a TextView as its root.
        ViewHolder holder = ViewHolder.getHolder(context, convertView, parent, R.layout.item_contact_parent, 0);
        ((TextView) holder.getConvertView()).setText(msg.letter);
        return holder.getConvertView();
    }
}
