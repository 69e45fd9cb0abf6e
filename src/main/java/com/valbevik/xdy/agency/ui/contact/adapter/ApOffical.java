/*
 * Shows a list of BeOffical entries with the layout_offical_item row layout. convert fills the
 * logo, name, score, distance and sales count for each row. attType "1" switches the row to the
 * market icon and the store-count text, and hides the rating; any other value shows the store
 * icon, the order-count text and the rating. Every img_foucs view shares one click listener. It
 * reads the row position from the view's tag and passes it to the OnUnFoucs callback, if one is
 * set.
 */
package com.valbevik.xdy.agency.ui.contact.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.CommonAdapter;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.ui.contact.bean.BeOffical;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class ApOffical extends CommonAdapter<BeOffical> {

    private OnUnFoucs onUnFoucs;

    public void setOnUnFoucs(OnUnFoucs onUnFoucs) {
        this.onUnFoucs = onUnFoucs;
    }

    /**
     * The cast assumes the tag is the Integer position written in convert; when no callback has
     * been registered the click is dropped.
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onUnFoucs != null)
                onUnFoucs.onUnFoucs((Integer) v.getTag());
        }
    };

    public ApOffical(Context context, List mDatas) {
        super(context, mDatas, R.layout.layout_offical_item);
    }

    @Override
    public void convert(ViewHolder holder, int pos, BeOffical item) {
        ImageView imgAvtor = (ImageView) holder.getView(R.id.img_avtor);
        TextView imgFoucs = (TextView) holder.getView(R.id.img_foucs);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvRating = (TextView) holder.getView(R.id.tv_rating);
        TextView tvDistance = (TextView) holder.getView(R.id.tv_distance);
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        RatingBar serverRating = (RatingBar) holder.getView(R.id.server_Rating);

        serverRating.setRating(ParseUtil.parseFloat(item.getServiceScore()));
        PicassoUtil.showNoneImage(mContext,item.getLogoUrl(),imgAvtor, R.drawable.ico_default_image);
        tvTitle.setText(item.getShopName());
        // getAttType returns "0" when the field is empty, so rows with no type take the else
        // branch.
        if("1".equals(item.getAttType())){
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_tab_market,0,0,0);
            tvNum.setText(Html.fromHtml(mContext.getString(R.string.fx_store_num, item.getSalesNum())));
            // INVISIBLE rather than GONE keeps the rating's space, so the other views do not shift
            // between the two row kinds.
            serverRating.setVisibility(View.INVISIBLE);
            tvRating.setVisibility(View.INVISIBLE);
        }else {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_tab_store,0,0,0);
            tvNum.setText(Html.fromHtml(mContext.getString(R.string.fx_order_num, item.getSalesNum())));
            // Visibility is set back explicitly because a recycled row may have been hidden by a
            // previous type-1 item.
            serverRating.setVisibility(View.VISIBLE);
            tvRating.setVisibility(View.VISIBLE);
        }
        // The parsed score is printed as a double followed by a suffix character, so "4" shows as
        // 4.0.
        tvRating.setText(ParseUtil.parseDouble(item.getServiceScore()) + "分");
        tvDistance.setText(item.getDistance());
        imgFoucs.setOnClickListener(onClick);
        // The tag is rewritten on every bind so a recycled view reports its current position.
        imgFoucs.setTag(pos);

    }

    public interface OnUnFoucs {
        void onUnFoucs(int pos);
    }
}
