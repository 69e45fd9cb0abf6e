/*
 * A RelativeLayout row inflated from view_item, with a left image, a main text and a right text.
 * It reads its look from BaseItemView attributes when created. initView binds the three views and
 * then calls initText, initLeftImage and initRightText on one TypedArray, which it recycles
 * afterwards. The getters and setters read or change these views, and the visibility helpers
 * toggle the image and right text between VISIBLE and GONE.
 */
package com.valbevik.xdy.agency.custom.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;

public class ItemView extends RelativeLayout {

    private Context mContext;
    private ImageView imLeft;
    private TextView text, rightText;

    public ImageView getImLeft() {
        return imLeft;
    }

    public void setImLeft(ImageView imLeft) {
        this.imLeft = imLeft;
    }

    public TextView getText() {
        return text;
    }

    /**
     * Replaces only the field. Later calls such as getString use the given view, while the
     * inflated one stays in the layout.
     */
    public void setText(TextView text) {
        this.text = text;
    }

    public TextView getRightText() {
        return rightText;
    }

    public void setRightText(TextView rightText) {
        this.rightText = rightText;
    }

    /**
     * Changes the content of the current right TextView, unlike setRightText(TextView), which
     * swaps the reference.
     */
    public void setRightText(String edString) {
        this.rightText.setText(edString);
    }

    public void setRightText(Spanned spanned) {
        rightText.setText(spanned);
    }

    /**
     * This constructor inflates the views with default attribute values.
     */
    public ItemView(Context context) {
        super(context);
        initView(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_item, this);
        imLeft = (ImageView) view.findViewById(R.id.base_leftImage);
        rightText = (TextView) view.findViewById(R.id.base_rightText);
        text = (TextView) view.findViewById(R.id.base_text);

        // With null attrs, from the one-argument constructor, every read below returns its
        // default. The image then stays visible and both texts are cleared.
        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.BaseItemView);

        initText(array);
        initLeftImage(array);
        initRightText(array);
        array.recycle();
    }

    /**
     * Reads a hint resource at index 0, a color at 13, a string at 12 and a pixel size at 15. Zero
     * hint, color or size is skipped, but the string is always applied, and an absent one empties
     * the text.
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

    protected void initRightText(TypedArray ta) {
        int hintId = ta.getResourceId(0, 0);
        if (hintId != 0) {
            rightText.setHint(hintId);
        }
        int color = ta.getColor(10, 0);
        // A non-zero resource at index 8 is drawn at the end side of the right text with its
        // intrinsic size.
        int resID = ta.getResourceId(8, 0);
        if (resID != 0) {
            rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resID, 0);
        }
        if (color != 0) {
            rightText.setTextColor(color);
        }

        // Applied unconditionally, so an XML item without a string at index 9 shows no right text
        // until setRightText is called.
        rightText.setText(ta.getString(9));

        float size = ta.getDimensionPixelSize(11, 0);
        if (size != 0) {
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    protected void initLeftImage(TypedArray ta) {
        // Visibility defaults to true when index 2 is absent. The image at 3 and the background at
        // 1 are applied only when non-zero.
        boolean isView = ta.getBoolean(2, true);
        setLeftVisibility(isView);
        int resId = ta.getResourceId(3, 0);
        if (resId != 0) {
            imLeft.setImageResource(resId);
        }
        resId = ta.getResourceId(1, 0);
        if (resId != 0) {
            imLeft.setBackgroundResource(resId);
        }
    }

    public void setRightVisibility(boolean isView) {
        if (isView) {
            rightText.setVisibility(View.VISIBLE);
        } else {
            rightText.setVisibility(View.GONE);
        }
    }

    public void setLeftVisibility(boolean isView) {
        if (isView) {
            imLeft.setVisibility(View.VISIBLE);
        } else {
            imLeft.setVisibility(View.GONE);
        }
    }

    public String getString() {
        // The text is converted to a String, so a styled span comes back as its plain characters.
        return String.valueOf(text.getText().toString());
    }

    public String getRightString() {
        return String.valueOf(rightText.getText().toString());
    }

}
