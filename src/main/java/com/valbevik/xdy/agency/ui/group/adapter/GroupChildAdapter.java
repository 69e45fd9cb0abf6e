/*
 * Binds child category entries into item_group_child rows, each showing a picture loaded through
 * PicassoUtil and a name, and highlights the row whose position equals selItem with a distinct
 * background.
 */
package com.valbevik.xdy.agency.ui.group.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.BeClassify;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class GroupChildAdapter extends RecyclerAdapter<BeClassify.BeChildClassify> {

    /**
     * Position of the highlighted row. It defaults to 0, so the first row is highlighted until a
     * caller changes it, and a new value only shows on rows bound after the change.
     */
    public int selItem;

    public GroupChildAdapter(Context context, List<BeClassify.BeChildClassify> data) {
        super(context, data, R.layout.item_group_child);
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeClassify.BeChildClassify item, int position) {
        LinearLayout ll = holder.getView(R.id.ll);
        ImageView img = holder.getView(R.id.img);
        TextView name = holder.getView(R.id.tv);
        if (selItem == position) {
            ll.setBackgroundResource(R.drawable.bg_group_sel);
        } else {
            ll.setBackgroundResource(R.drawable.bg_white_r5);
        }
        PicassoUtil.showNoneImage(context, item.getPicUrl(), img, R.drawable.ico_default_image);
        name.setText(item.getName());
    }
}
