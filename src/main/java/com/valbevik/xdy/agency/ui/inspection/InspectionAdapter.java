/*
 * Lists inspection records by name and switches each row between two modes with the isContrast
 * flag. In contrast mode a check icon reflects the bean's checked state; otherwise a "look" text
 * is shown. Both views carry the row position as a tag and share onItemClick, so the listener can
 * read which row was tapped and tell the two views apart by id.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.InspectionBean;

import java.util.List;

public class InspectionAdapter extends RecyclerAdapter<InspectionBean> {
    public boolean isContrast = false;

    public InspectionAdapter(Context context, List<InspectionBean> mData) {
        super(context, mData, R.layout.item_inspection);
    }

    /**
     * Only stores the flag; rows already on screen keep their old mode until they are bound again.
     */
    public void setContrast(boolean contrast) {
        isContrast = contrast;
    }

    @Override
    public void onBindView(RecyclerHolder holder, InspectionBean basicObject, int position) {
        ImageView imageView = holder.getImageView(R.id.img_checked);
        TextView textView_time = holder.getTextView(R.id.tv_time);
        TextView textView_look = holder.getTextView(R.id.tv_look);

        textView_time.setText(basicObject.getRecordName());

        imageView.setTag(R.id.recycler_item_tag, position);
        imageView.setOnClickListener(onItemClick);
        textView_look.setTag(R.id.recycler_item_tag, position);
        textView_look.setOnClickListener(onItemClick);
        if (isContrast) {
            imageView.setVisibility(View.VISIBLE);
            textView_look.setVisibility(View.GONE);
            imageView.setImageResource(basicObject.isChecked() ? R.drawable.ico_choose_yes : R.drawable.ico_choose);
        } else {
            imageView.setVisibility(View.GONE);
            textView_look.setVisibility(View.VISIBLE);
        }
    }
}
