/*
 * Shows each BeHelp's title in the tv_title view of item_help_title; HelpActivity owns the list
 * and handles taps by opening the entry's content.
 */
package com.valbevik.xdy.agency.ui.setting;

import android.content.Context;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.BeHelp;

import java.util.List;

/**
 * 帮助的adapter
 */

public class HelpAdapter extends RecyclerAdapter<BeHelp> {
    private int selIndex;

    public HelpAdapter(Context context, List<BeHelp> list) {
        super(context, list, R.layout.item_help_title);
    }

    /**
     * Only the title is bound; HelpActivity reads the content on tap.
     */
    @Override
    public void onBindView(RecyclerHolder holder, BeHelp item, int position) {
        holder.getTextView(R.id.tv_title).setText(item.getTitle());
    }
}
