/*
 * Lists Baidu map search suggestions in item_sug rows, showing each suggestion's address and its
 * key text with the current search word highlighted in green.
 */
package com.valbevik.xdy.agency.ui.confirm.adapter;

import android.content.Context;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.List;

public class SugAdapter extends RecyclerAdapter<SuggestionResult.SuggestionInfo> {
    /**
     * Word to highlight in each key. setSeekKey only stores it, so rows already drawn keep the old
     * highlight until they are bound again.
     */
    public String seekKey;

    public void setSeekKey(String seekKey) {
        this.seekKey = seekKey;
    }

    public SugAdapter(Context mContext, List<SuggestionResult.SuggestionInfo> mData) {
        super(mContext, mData, R.layout.item_sug);
    }

    @Override
    public void onBindView(RecyclerHolder holder, SuggestionResult.SuggestionInfo item, int position) {
        TextView tvKey = holder.getTextView(R.id.tv_key);
        TextView tvAddress = holder.getTextView(R.id.tv_address);
        tvAddress.setText(item.address);
        tvKey.setText(StringUtil.highlight(item.key, seekKey, "#5fc77c", 0, 0));
    }
}
