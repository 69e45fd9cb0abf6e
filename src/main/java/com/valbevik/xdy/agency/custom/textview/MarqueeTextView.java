/*
 * Stacks a vertical flipper inside this LinearLayout and fills it with one row per list item, each
 * row an image plus a title, so the rows rotate with slide-in-from-bottom and slide-out-at-top
 * animations. Both constructors inflate the container and start flipping at once.
 * initMarqueeTextView can then be called any number of times to swap in new rows, and
 * releaseResources stops the flipper and drops both view references.
 */
package com.valbevik.xdy.agency.custom.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.bean.RollListBean;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

/*
    上下滚动组件
 */
public class MarqueeTextView extends LinearLayout {
    private ViewFlipper viewFlipper;
    private View marqueeTextView;
    private Context mContext;

    public MarqueeTextView(Context context) {
        super(context);
        mContext = context;

        initBasicView();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        initBasicView();
    }

    /**
     *  初始化滚动条
     */
    public void initBasicView() {

        // Inflated with a null parent, so the layout params come from the addView call below
        // rather than from the XML root.
        marqueeTextView = LayoutInflater.from(mContext).inflate(R.layout.marquee_textview_layout, null);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        addView(marqueeTextView, layoutParams);

        viewFlipper = (ViewFlipper) marqueeTextView.findViewById(R.id.viewFlipper);

        //向上向下垂直滚动动画效果
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext,
                R.anim.slide_in_bottom));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,
                R.anim.slide_out_top));

        // Flipping is started here, before any rows have been added.
        viewFlipper.startFlipping();
    }
    /**
     * @param textArrays
     * 初始化滚动显示数据
     */
    @SuppressWarnings("deprecation")
    public void initMarqueeTextView(List<RollListBean> textArrays) {
        // An empty list returns early and leaves the previous rows in place; a null list would
        // throw on this size call.
        if(textArrays.size() ==0){
            return ;
        }
        // Old rows are cleared first, so repeated calls replace the rows instead of appending to
        // them.
        viewFlipper.removeAllViews();
        for(int i=0; i<textArrays.size(); i++){
            RollListBean bean = textArrays.get(i);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_marquee_text, null);
            view.setLayoutParams(layoutParams);
            ImageView img = (ImageView) view.findViewById(R.id.img);
            // Passes the item's head picture and a default drawable to PicassoUtil.showNoneImage
            // for this row's image.
            PicassoUtil.showNoneImage(getContext(), bean.getHeadPic(), img, R.drawable.ico_default_image_roun);
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            textView.setText(bean.getTitle());
            viewFlipper.addView(view);
        }
    }


    /**
     * After this runs the flipper reference is null, so it must be the last call made on the view;
     * a second call does nothing because both references are already null.
     */
    public void releaseResources(){
        if (marqueeTextView != null) {
            if (viewFlipper != null) {
                viewFlipper.stopFlipping();
                viewFlipper.removeAllViews();
                viewFlipper = null;
            }
            marqueeTextView = null;
        }
    }
}
