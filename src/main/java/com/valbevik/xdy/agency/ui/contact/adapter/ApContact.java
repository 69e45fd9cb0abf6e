/*
 * Feeds a sectioned list of friends. Each BeFriendGroup is one section, with its key as the header
 * and its list as the rows. A row shows the friend's picture or, when there is none, a tile in a
 * random colour holding the last character of the nickname.
 */
package com.valbevik.xdy.agency.ui.contact.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.custom.SectionedBaseAdapter;
import com.valbevik.xdy.agency.ui.contact.bean.BeFriend;
import com.valbevik.xdy.agency.ui.contact.bean.BeFriendGroup;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class ApContact extends SectionedBaseAdapter {
    private List<BeFriendGroup> datas;
    private Context context;

    public ApContact(Context context, List<BeFriendGroup> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public BeFriend getItem(int section, int position) {
        // The cast assumes every group's list holds only BeFriend.
        return (BeFriend) datas.get(section).getList().get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        // The id is the position within its section, so ids repeat across sections.
        return position;
    }

    @Override
    public int getSectionCount() {
        // A null group list means no sections at all.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public int getCountForSection(int section) {
        // A group with a null list counts as an empty section.
        return datas.get(section).getList() != null ? datas.get(section).getList()
                .size() : 0;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        BeFriend beFriend = (BeFriend) getItem(section, position);
        // Rows pass 1 and headers pass 0 to getHolder.
        ViewHolder holder = ViewHolder.getHolder(context, convertView, parent,
                R.layout.item_contact_child, 1);
        ImageView imgAvtor = (ImageView) holder.getView(R.id.img_avtor);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView imgText = (TextView) holder.getView(R.id.img_text);
        if (StringUtil.isEmpty(beFriend.getHeadPic())) {
            imgText.setVisibility(View.VISIBLE);
            imgAvtor.setVisibility(View.GONE);
            String[] res = context.getResources().getStringArray(R.array.contact_bg);
            // The colour is picked again on every bind; with five colours the index is 0 to 4, so
            // a friend's tile may change colour when scrolled back into view.
            imgText.setBackgroundColor(Color.parseColor(res[(int) (Math.random() * res.length)]));
            // 没有头像时显示昵称最后一个字
            String nickName = beFriend.getNickName();
            // substring(length - 1, length) gives the last character, so "Anna" shows "a"; an
            // empty or null nickname shows nothing.
            imgText.setText(StringUtil.isEmpty(nickName) ? "" : nickName.substring(nickName.length() - 1, nickName
                    .length()));
        } else {
            imgText.setVisibility(View.GONE);
            imgAvtor.setVisibility(View.VISIBLE);
            PicassoUtil.showNoneImage(context, beFriend.getHeadPic(), imgAvtor, R.drawable.ico_default_image);
        }
        tvName.setText(beFriend.getNickName());
        return holder.getConvertView();
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        BeFriendGroup itemBean = datas.get(section);
        ViewHolder holder = ViewHolder.getHolder(context, convertView, parent, R.layout.item_contact_parent, 0);
        // The header layout's root is itself the TextView.
        TextView tvParent = (TextView) holder.getConvertView();
        tvParent.setText(itemBean.getKey());
        return holder.getConvertView();
    }
}
