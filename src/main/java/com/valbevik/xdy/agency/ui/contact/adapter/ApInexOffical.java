/*
 * Feeds a sectioned list of official accounts. Each BeOffcalGroup gives a header key and the
 * accounts under it. A row shows a round logo, the shop name and an icon chosen by account type,
 * and every row and header bind writes a log line.
 */
package com.valbevik.xdy.agency.ui.contact.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.custom.SectionedBaseAdapter;
import com.valbevik.xdy.agency.ui.contact.bean.BeOffcalGroup;
import com.valbevik.xdy.agency.ui.contact.bean.BeOffical;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class ApInexOffical extends SectionedBaseAdapter {
    private Context context;
    /**
     * getCountForSection reads this without a null check, unlike getSectionCount.
     */
    List<BeOffcalGroup> datas;

    public ApInexOffical(FxActivity context, List<BeOffcalGroup> data) {
        this.context = context;
        datas=data;
    }

    @Override
    public Object getItem(int section, int position) {

        // Returns Object, and getItemView casts it to BeOffical.
        return datas.get(section).getList().get(position);
    }

    @Override
    public long getItemId(int section, int position) {

        // The id is the position within its section, so ids repeat across sections.
        return position;
    }

    @Override
    public int getSectionCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public int getCountForSection(int section) {
        return datas.get(section).getList() != null ? datas.get(section).getList()
                .size() : 0;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call instead of reusing convertView. With a null parent,
        // the layout parameters on the XML root are not applied.
        convertView= LayoutInflater.from(context).inflate(R.layout.item_collcetion,null);
        ImageView storeImg= ViewHolder.get(convertView, R.id.store_img);
        TextView storeName=ViewHolder.get(convertView, R.id.store_name);
        ImageView lableView=ViewHolder.get(convertView, R.id.lable_view);
        BeOffical beOffical=(BeOffical)getItem(section ,position);
        // Only attType "1" gets the market icon; any other value, including null, gets the store
        // icon.
        if ("1".equals(beOffical.getAttType())){
            lableView.setImageResource(R.drawable.ico_tab_market);
        }else{
            lableView.setImageResource(R.drawable.ico_tab_store);
        }
        PicassoUtil.showRoundImage(context,beOffical.getLogoUrl(),storeImg,R.drawable.ico_default_image_roun);
        storeName.setText(beOffical.getShopName());
        Log.i("snn子条目",beOffical.getShopName());
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        BeOffcalGroup itemBean = datas.get(section);
        // Headers pass 0 as the last argument to getHolder.
        ViewHolder holder = ViewHolder.getHolder(context, convertView, parent, R.layout.item_contact_parent, 0);
        TextView tvParent = (TextView) holder.getConvertView();
        tvParent.setText(itemBean.getKey());
        Log.i("snn父级条目",itemBean.getKey());
        return holder.getConvertView();
    }
}
