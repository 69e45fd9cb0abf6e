/*
 * A RelativeLayout row built in code from item_left_title_right_content, showing a title, a
 * content text and an optional status badge. Each constructor fills its own fields, and initView
 * then inflates the layout and binds the views. The two String constructors go through setText,
 * one of them with a single color applied to both texts. The CharSequence constructor goes through
 * initData, which also controls the status badge's visibility, text and background.
 */
package com.valbevik.xdy.agency.custom.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;

public class AgencyItemView extends RelativeLayout {

    private Context mContext;
    private TextView text, rightText,tvStatus;
    /**
     * Used only by the String constructors, where text1 is the title and text2 the content.
     */
    private  String text1, text2,status  ;
    /**
     * Used only by the CharSequence constructor, so styled text can be shown as it is.
     */
    private CharSequence cContent,cTitle;
    private int color ;
    private boolean isSetTextColor, isHtmlStyle;
    private  boolean isShowStatus,isChecked;

    public AgencyItemView(Context context , String content , String title) {
        super(context);
        mContext = context;
        this.text1 = title;
        this.text2 = content;
        initView();
    }

    public AgencyItemView(Context context , String content , String title, int color) {
        super(context);
        mContext = context;
        this.text1 = title;
        this.text2 = content;
        this.color = color;
        // This flag makes initView apply color to both texts before any text is set.
        isSetTextColor = true;
        initView();
    }


    public AgencyItemView(Context context , CharSequence content , CharSequence title , boolean isShowStatus ,  String status , boolean isChecked  ) {
        super(context);
        mContext = context;
        this.cTitle = title;
        this.cContent = content;
        this.isShowStatus = isShowStatus;
        this.status = status;
        this.isChecked = isChecked;
        // This flag routes initView to initData instead of setText.
        isHtmlStyle = true;
        initView();
    }

    private void initView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_left_title_right_content, this);
        // rightText is bound to tv_left and text to tv_right. So setText and initData put the
        // title in tv_right and the content in tv_left.
        rightText = (TextView) view.findViewById(R.id.tv_left);
        text = (TextView) view.findViewById(R.id.tv_right);
        tvStatus = (TextView) view.findViewById(R.id.tv_status);
        if(isSetTextColor){
            text.setTextColor(color);
            rightText.setTextColor(color);
        }

        if(isHtmlStyle){
            initData();
        }else{
            setText(text1, text2);
        }

    }

    /**
     * Reads a hint resource at index 0, a color at 13, a string at 12 and a pixel size at 15. A
     * zero hint, color or size leaves the current value. The string is always applied, and when it
     * is absent the text becomes empty.
     */
    protected void initText(TypedArray ta) {
        int hintId = ta.getResourceId(0, 0);
        if (hintId != 0) {
            text.setHint(hintId);
        }
        int color = ta.getColor(13, 0);
        if (color != 0) {
            text.setTextColor(color);
        }
        text.setText(ta.getString(12));

        float size = ta.getDimensionPixelSize(15, 0);
        if (size != 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }


    public void setText(String text1,String text2) {
        text.setText(text1);
        rightText.setText(text2);
    }

    public void initData() {
        text.setText(cTitle);
        rightText.setText(cContent);
        // The badge is GONE unless isShowStatus is set, but its text and background are still
        // bound either way.
        tvStatus.setVisibility(isShowStatus?View.VISIBLE:View.GONE);
        tvStatus.setText(status);
        // isChecked selects the bg_app_r15 background; otherwise the badge gets bg_grey_r15.
        if (isChecked) {
            tvStatus.setBackgroundResource(R.drawable.bg_app_r15);
        } else {
            tvStatus.setBackgroundResource(R.drawable.bg_grey_r15);
        }
    }


}
