/*
 * A RelativeLayout row with a left and a right text, inflated from view_both_sides. It can be
 * created from XML attributes or in code with two strings and an optional RightButtonType.
 * initView binds the views and applies the type's color. It then reads BaseItemView attributes
 * into both texts, and for views made in code it finally sets the given strings. getText1 and
 * getText2 hand out the two TextViews.
 */
package com.valbevik.xdy.agency.custom.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;

public class BothSidesItemView extends RelativeLayout {

	private Context mContext;
	private TextView text, rightText;
	private String text1, text2;
	private RightButtonType type;

	public BothSidesItemView(Context context, String string1, String string2) {
		super(context);
		text1 = string1;
		text2 = string2;
		initView(context, null);
	}

	public BothSidesItemView(Context context, String string1, String string2, RightButtonType type) {
		super(context);
		text1 = string1;
		text2 = string2;
		this.type = type;
		initView(context, null);
	}

	public BothSidesItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public BothSidesItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		mContext = context;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The padding values are raw pixels (0 left, 10 on the other sides), not dp.
		setPadding(0, 10, 10, 10);
		setLayoutParams(params);

		View view = LayoutInflater.from(mContext).inflate(R.layout.view_both_sides, this);
		rightText = (TextView) view.findViewById(R.id.right_text);
		text = (TextView) view.findViewById(R.id.left_text);
		// type is set only by the four-argument constructor; the XML constructors leave it null
		// and skip this step. 绿色 gives the right text the fx_app_bg color.
		if(type != null) {
			switch (type) {
				case 绿色:
					rightText.setTextColor(context.getResources().getColor(
							R.color.fx_app_bg));
					break;
			}
		}

		// With null attrs, as in the code constructors, the array holds only default values. The
		// readers below then set no hint, color or size and clear both texts.
		TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.BaseItemView);

		initText(array);
		// A color at index 10 is applied only when it is non-zero, so it can replace the type's
		// color. Without attributes the type's color stays.
		initRightText(array);
		// Called last, so constructor strings replace the text from the attributes; in the XML
		// case there are none, so the attribute text is kept.
		if (attrs == null) {
			setText(text1, text2);
		}
		array.recycle();
	}

	/**
	 * Reads a hint resource at index 0, a color at 13, a string at 12 and a pixel size at 15 for
	 * the left text. Zero values are skipped, but the string is always applied.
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

	/**
	 * Same pattern for the right text, with color at 10, string at 9 and size at 11. The hint is
	 * read from index 0, the same index the left text uses.
	 */
	protected void initRightText(TypedArray ta) {
		int hintId = ta.getResourceId(0, 0);
		if (hintId != 0) {
			rightText.setHint(hintId);
		}
		int color = ta.getColor(10, 0);
		if (color != 0) {
			rightText.setTextColor(color);
		}

		rightText.setText(ta.getString(9));

		float size = ta.getDimensionPixelSize(11, 0);
		if (size != 0) {
			rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	public void setText(String text1,String text2) {
		text.setText(text1);
		rightText.setText(text2);
	}

	public TextView getText1(){
		return text;
	}

	public TextView getText2(){
		return rightText;
	}

	public enum RightButtonType{
		绿色,
	}
}
