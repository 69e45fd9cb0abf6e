/*
 * Fills one comment row per BeComment through CommonAdapter's convert callback, using the
 * item_comment_item layout. It shows the goods rating in half steps, the send time followed by the
 * hour unit, the formatted add time, the comment text, the nickname and a round avatar that falls
 * back to a default icon.
 */
package com.valbevik.xdy.agency.ui.shop.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.CommonAdapter;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.ui.shop.bean.BeComment;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class CommentAdapter extends CommonAdapter<BeComment> {

    RatingBar serverRating;
    ImageView contactIco;
    TextView contact;
    TextView commentContent;
    TextView commitTime;
    TextView time;

    public CommentAdapter(Context context, List<BeComment> mDatas, int... itemLayoutId) {
        super(context, mDatas, R.layout.item_comment_item);
    }

    @Override
    public void convert(ViewHolder helper, int position, BeComment item) {

        // The view fields are overwritten on every convert call, so after binding they point at
        // the most recently bound row only.
        serverRating = helper.getView(R.id.server_Rating);
        contactIco = helper.getView(R.id.contact_ico);
        contact = helper.getView(R.id.contact);
        commentContent = helper.getView(R.id.comment_Content);
        commitTime = helper.getView(R.id.commit_time);
        time = helper.getView(R.id.time);
        serverRating.setStepSize(0.5f);
        // The rating arrives as a string and is parsed to a float before display.
        serverRating.setRating(ParseUtil.parseFloat(item.getGoodsLv()));
        time.setText(item.getSendTime()+"小时");
        commitTime.setText(TimeUtil.timeFormat(item.getAddTime()));
        commentContent.setText(item.getContent());
        PicassoUtil.showRoundImage(mContext,item.getHeadPic(),contactIco,R.drawable.ico_wd_tx);
        contact.setText(item.getNickName());
    }


}
