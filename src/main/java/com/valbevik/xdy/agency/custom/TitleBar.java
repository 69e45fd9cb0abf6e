/*
 * Builds a title bar from XML attributes: a left button, a centred title, and a right text and a
 * right image that both raise the same right-click event. The constructor inflates the layout,
 * reads the styled attributes by index, applies a colour scheme through setTitleBarModel and wires
 * the clicks. A left click goes to the listener and then, once initTitleBer has supplied an
 * activity, closes that activity. Setters let code change the title, right text, spacer height,
 * background and title margins after creation.
 */
package com.valbevik.xdy.agency.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.util.ActivityUtil;
import com.valbevik.xdy.agency.util.ScreenUtils;

/**
 * 描述:标题栏
 */
public class TitleBar extends LinearLayout {
    private LinearLayout ll;
    private TextView tvTitle;
    private TextView leftButton;
    private ImageView rightImage;
    private TextView rightText;

    private Drawable leftBackground;
    private String leftText;
    private boolean leftButtonGone; // 隐藏按钮
    private String title; // 标题
    private String right;
    private int leftTextColor;
    /**
     * May stay null; each click handler checks it before calling.
     */
    private OnTitleBarClickListener mListener;

    // 高度可调的占位视图
    private final View mView;
    private float titleTextSize;
    /**
     * Set only by initTitleBer; it makes a left click finish the stored activity after the
     * listener runs.
     */
    private boolean isFinishActivity;
    private Activity activity;

    public interface OnTitleBarClickListener {
        void onLeftClick();

        void onRightClick();
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public TitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this);
        // Declared outside the try so the finally block can recycle it even if reading throws.
        TypedArray ta = null;
        try {
            // Attributes are read by position in the Title_bar styleable array, so these indices
            // must match that array's order.
            ta = context.obtainStyledAttributes(attrs, R.styleable.Title_bar);
            leftBackground = ta.getDrawable(2);
            leftText = ta.getString(4);
            // 0 is the default here and means the layout's own colour is kept, as checked below.
            leftTextColor = ta.getColor(5, 0);
            title = ta.getString(0);
            right = ta.getString(9);
            // A resource id of 0 means no right image, which hides it.
            int mImageId = ta.getResourceId(8, 0);
            titleTextSize = ta.getDimension(15, 0);
            leftButtonGone = ta.getBoolean(3, false);
            Boolean flag = ta.getBoolean(1, false);

            ll = findViewById(R.id.ll);
            leftButton = findViewById(R.id.widget_left_button);
            tvTitle = findViewById(R.id.widget_center_title);
            rightText = findViewById(R.id.widget_right_text);
            rightImage = findViewById(R.id.widget_right_image);
            mView = findViewById(R.id.mView);

            // Runs after the views are found because it styles ll, tvTitle, rightText, leftButton
            // and rightImage.
            setTitleBarModel(ta);

            if (leftButtonGone) {
                leftButton.setVisibility(GONE);
            } else {
                leftButton.setVisibility(VISIBLE);
            }

            // The right text is shown only when its attribute is non-empty.
            if (TextUtils.isEmpty(right)) {
                rightText.setVisibility(GONE);
            } else {
                rightText.setVisibility(VISIBLE);
                rightText.setText(right);
            }

            if (mImageId == 0) {
                rightImage.setVisibility(GONE);
            } else {
                rightImage.setVisibility(VISIBLE);
                rightImage.setImageResource(mImageId);
            }
            leftButton.setText(leftText);
            if (leftTextColor != 0)
                leftButton.setTextColor(leftTextColor);
            tvTitle.setText(title);
            // A size of 0 keeps the layout's text size.
            if (titleTextSize != 0)
                tvTitle.setTextSize(titleTextSize);
        } finally {
            if (null != ta) {
                ta.recycle();
            }
        }

        // The listener runs first, then the activity is finished if initTitleBer was called.
        leftButton.setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onLeftClick();
            }
            if (isFinishActivity) {
                ActivityUtil.getInstance().finishThisActivity(activity);
            }
        });
        // Right text and right image both call onRightClick, so the listener cannot tell them
        // apart.
        rightText.setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onRightClick();
            }
        });
        rightImage.setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onRightClick();
            }
        });
    }

    //设置标题栏配色样式
    private void setTitleBarModel(TypedArray ta) {
        Drawable ld;
        int textColor;
        int backgroundColor;
        // Style value 0 or 1 gives the white scheme, 2 the black one, and 3 the app background
        // with a white-tinted right image; any other value takes the drawable and colours from
        // attributes 2, 13 and 11.
        switch (ta.getInt(12, 0)) {

            case 0://白背景--黑字
            case 1:
                textColor = getResources().getColor(R.color.fx_black);
                backgroundColor = getResources().getColor(R.color.fx_white);
                ld = getContext().getResources().getDrawable(R.mipmap.back_btn_black);
                break;
            case 2://黑背景--白字
                textColor = getResources().getColor(R.color.fx_white);
                backgroundColor = getResources().getColor(R.color.fx_black);
                ld = getContext().getResources().getDrawable(R.mipmap.back_btn_white);
                break;
            case 3:
                textColor = getResources().getColor(R.color.fx_white);
                backgroundColor = getResources().getColor(R.color.fx_app_bg);
                ld = getContext().getResources().getDrawable(R.mipmap.back_btn_white);
                rightImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.fx_white)));
                break;
            default:
                ld = ta.getDrawable(2);
                // Falls back to black text and the app background colour when those attributes are
                // absent.
                textColor = ta.getColor(13,
                        getResources().getColor(R.color.fx_black));
                backgroundColor = ta.getColor(11,
                        getResources().getColor(R.color.fx_app_bg));
                break;
        }
        // Every branch ends here: the background goes on ll, the text colour on title and right
        // text, and the back icon at the start of the left button.
        ll.setBackgroundColor(backgroundColor);
        tvTitle.setTextColor(textColor);
        rightText.setTextColor(textColor);
        leftButton.setCompoundDrawablesRelativeWithIntrinsicBounds(ld, null, null, null);
    }

    //将这个Activity这里做删除处理
    public void initTitleBer(Activity activity) {
        // From now on, tapping the left button closes the given activity.
        isFinishActivity = true;
        this.activity = activity;
    }

    public void initTitleBer(Activity activity, String title) {
        initTitleBer(activity);
        tvTitle.setText(title);
    }

    public void initTitleBer(Activity activity, int resId) {
        initTitleBer(activity);
        tvTitle.setText(resId);
    }

    public void setTitleBarClick(OnTitleBarClickListener mListener) {
        this.mListener = mListener;
    }
    /* *
     *获取文字控件 左边
     */

    public TextView getLeftButton() {
        return leftButton;
    }

    /**
     * 获取文字控件 右边
     */
    public TextView getRightText() {
        return rightText;
    }

    /**
     *
     * @return ImageView 右边
     */
    public ImageView getRightImageView() {
        return rightImage;
    }

    //设置标题
    public void setTitle(CharSequence titleId) {
        tvTitle.setText(titleId);
    }

    public void setTitle(int resid) {
        tvTitle.setText(resid);
    }

    //设置右边的文字
    public void setRight(String right) {
        // Also makes the right text visible, since it starts hidden when no right attribute is
        // set.
        rightText.setText(right);
        rightText.setVisibility(View.VISIBLE);
    }

    public void setViewheight(int height) {
        // -1 is MATCH_PARENT, so the spacer fills the width; height is in pixels.
        LayoutParams lp = new LinearLayout.LayoutParams(-1, height);
        mView.setLayoutParams(lp);
    }

    public void setTitleBackground(Drawable res) {
        ll.setBackground(res);//这个方法需要API大于等于16：4.1才可以
    }

    /**
     * Hides both right views and gives the title 96dp margins on each side, converted to pixels.
     */
    public void setIsAppBar(boolean isApp) {
        rightText.setVisibility(GONE);

        rightImage.setVisibility(GONE);
        rightText.setVisibility(View.GONE);
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        layoutParams.leftMargin = ScreenUtils.dp2px(getContext(), 96);
        layoutParams.rightMargin = ScreenUtils.dp2px(getContext(), 96);
        tvTitle.setLayoutParams(layoutParams);
    }
}
