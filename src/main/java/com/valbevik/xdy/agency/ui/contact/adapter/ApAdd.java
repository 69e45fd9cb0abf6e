/*
 * Draws either friend rows or official-account rows from one list, depending on the type given to
 * setItemSelect (0 for friends, anything else for accounts). Both row layouts and the type are
 * passed on to CommonAdapter, and convert fills only the views of the chosen kind. Taps on the add
 * or follow buttons are not handled here; they are forwarded to the OnAddFriend and OnFoucusAble
 * listeners, each of which may be left unset.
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
import com.valbevik.xdy.agency.ui.contact.bean.BeFriend;
import com.valbevik.xdy.agency.ui.contact.bean.BeOffical;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

/**
 * 标记： 朋友和公众号适配器
 */

public class ApAdd extends CommonAdapter {
    /**
     * This mirrors the last value given to setItemSelect and starts at 0, so friend rows are the
     * default.
     */
    private int type;
    private OnAddFriend onAddFriend;
    private OnFoucusAble onFoucusAble;


    public void setOnAddFriend(OnAddFriend onAddFriend) {
        this.onAddFriend = onAddFriend;
    }

    public void setOnFoucusAble(OnFoucusAble onFoucusAble) {
        this.onFoucusAble = onFoucusAble;
    }

    public ApAdd(Context context, List mDatas) {
        // The two layouts are passed in this order: the friend row first, then the account row.
        super(context, mDatas, R.layout.item_contact_child, R.layout.layout_offical_item);
    }

    @Override
    public void setItemSelect(int itemSelect) {
        // The parent is told first, so the base class and convert see the same type.
        super.setItemSelect(itemSelect);
        this.type = itemSelect;
    }

    @Override
    public void convert(ViewHolder viewHolder, int position, final Object item) {
        // An item of the other class gets no binding at all, for example a BeOffical while type is
        // 0.
        if (type == 0) {
            if (item instanceof BeFriend) {
                ImageView imgAvtor = (ImageView) viewHolder.getView(R.id.img_avtor);
                TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);
                TextView addView = (TextView) viewHolder.getView(R.id.img_add);
                BeFriend beFriend = (BeFriend) item;
                tvName.setText(beFriend.getNickName());
                PicassoUtil.showNoneImage(mContext, beFriend.getHeadPic(), imgAvtor, R.drawable.ico_default_image);
                // Flag "1" hides the add button; any other flag shows it.
                if (StringUtil.sameStr("1", beFriend.getFlag())) {
                    addView.setVisibility(View.GONE);
                } else {
                    addView.setVisibility(View.VISIBLE);
                }
                // The listener is set again on each bind so that a reused view calls back with the
                // current item. Taps do nothing while no OnAddFriend is set.
                addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAddFriend != null) {
                            onAddFriend.onAddfriend((BeFriend) item);
                        }
                    }
                });
            }
        } else {
            if (item instanceof BeOffical) {
                ImageView imgAvtor = (ImageView) viewHolder.getView(R.id.img_avtor);
                TextView tvAdd = (TextView) viewHolder.getView(R.id.img_foucs);
                TextView tvName = (TextView) viewHolder.getView(R.id.tv_title);
                TextView tvRating = (TextView) viewHolder.getView(R.id.tv_rating);
                TextView tvDistance = (TextView) viewHolder.getView(R.id.tv_distance);
                TextView tvNum = (TextView) viewHolder.getView(R.id.tv_num);
                RatingBar rbRating = (RatingBar) viewHolder.getView(R.id.server_Rating);
                PicassoUtil.showNoneImage(mContext, ((BeOffical) item).getLogoUrl(), imgAvtor, R.drawable.ico_default_image);
                // An empty attentionId gets the follow style and label, and a non-empty one gets
                // the unfollow style. The click handler uses the same test, so the label and the
                // action agree.
                if (StringUtil.isEmpty(((BeOffical) item).getAttentionId())) {
                    tvAdd.setText("关注");
                    tvAdd.setTextColor(mContext.getResources().getColor(R.color.fx_white));
                    tvAdd.setBackgroundResource(R.drawable.sp_btn_app_back);
                } else {
                    tvAdd.setBackgroundResource(R.drawable.sp_btn_wieht);
                    tvAdd.setText("取消关注");
                    tvAdd.setTextColor(mContext.getResources().getColor(R.color.fx_text_gray));
                }
                tvName.setText(((BeOffical) item).getShopName());
                // The score is parsed as a double and "分" is appended, so "4.5" shows as "4.5分".
                tvRating.setText(ParseUtil.parseDouble(((BeOffical) item).getServiceScore()) + "分");
                tvDistance.setText(((BeOffical) item).getDistance());
                tvNum.setText(Html.fromHtml(mContext.getString(R.string.fx_order_num, ((BeOffical) item).getSalesNum())));
                rbRating.setRating(ParseUtil.parseFloat(((BeOffical) item).getServiceScore()));
                // Only attType "1" takes the first branch, and null falls to the else branch.
                // INVISIBLE hides the rating views but keeps their space, so rows keep the same
                // layout.
                if ("1".equals(((BeOffical) item).getAttType())) {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_tab_market, 0, 0, 0);
                    tvNum.setText(Html.fromHtml(mContext.getString(R.string.fx_store_num, ((BeOffical) item).getSalesNum())));
                    rbRating.setVisibility(View.INVISIBLE);
                    tvRating.setVisibility(View.INVISIBLE);
                } else {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_tab_store, 0, 0, 0);
                    tvNum.setText(Html.fromHtml(mContext.getString(R.string.fx_order_num, ((BeOffical) item).getSalesNum())));
                    rbRating.setVisibility(View.VISIBLE);
                    tvRating.setVisibility(View.VISIBLE);
                }
                // 关注，取消关注
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // attentionId is read again at tap time, so the callback follows the
                        // item's current state rather than its state at bind.
                        if (StringUtil.isEmpty(((BeOffical) item).getAttentionId())) {
                            if (onFoucusAble != null) {
                                onFoucusAble.onFouocus((BeOffical) item);
                            }
                        } else {
                            if (onFoucusAble != null) {
                                onFoucusAble.onUnFouocus((BeOffical) item);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Gets the friend whose add button was tapped.
     */
    public interface OnAddFriend {
        void onAddfriend(BeFriend beFriend);
    }

    /**
     * onFouocus is called for accounts not yet followed, and onUnFouocus for followed ones.
     */
    public interface OnFoucusAble {
        void onFouocus(BeOffical beOffical);

        void onUnFouocus(BeOffical beOffical);
    }
}
