/*
 * Builds a menu row from a fixed layout of left image, text, right image and divider, then styles
 * each part from the BaseItemView attributes given in XML. initView inflates the layout into this
 * view, looks up the four children and hands one TypedArray to four readers in turn before
 * recycling it. Each reader only touches its own child. The public setters and getters let code
 * change text, visibility and images after construction.
 */
package com.valbevik.xdy.agency.custom.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;

/**
 * 菜单项：左图、文本、右图和分割线
 * 
 */
public class MenuItemView extends RelativeLayout {

	private Context mContext;
	private ImageView imLeft, imRight;
	private TextView text;
	private View line;

	/**
	 * This constructor runs initView without attributes, so the layout's defaults apply.
	 */
	public MenuItemView(Context context) {
		super(context);
		initView(context, null);
	}

	public MenuItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public MenuItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		this.mContext = context;
		// Attaches the inflated children directly to this RelativeLayout, so the findViewById
		// calls below search this view's own children.
		LayoutInflater.from(context).inflate(R.layout.view_menu, this, true);
		imLeft = (ImageView) findViewById(R.id.base_leftImage);
		imRight = (ImageView) findViewById(R.id.base_rightImage);
		text = (TextView) findViewById(R.id.base_text);
		line = (View) findViewById(R.id.base_line);

		// The numeric indices used by the readers are positions in this styleable array, so they
		// must match its declared attribute order.
		TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.BaseItemView);

		initText(ta);
		initLeftImage(ta);
		initRightImage(ta);
		initLine(ta);

		// Recycled only after all four readers have run; the array must not be read after this.
		ta.recycle();
	}

	/**
	 * 初始化文本框属性
	 * 
	 * @param ta
	 */
	protected void initText(TypedArray ta) {
		// A zero resource id means the attribute is absent, so the hint is left as the layout set
		// it.
		int textId = ta.getResourceId(0, 0);
		if (textId != 0) {
			text.setHint(textId);
		}

		// Zero doubles as unset, so an explicitly fully transparent color (0x00000000) is ignored
		// and the layout's color stays.
		int textColor = ta.getColor(13, 0);
		if (textColor != 0) {
			text.setTextColor(textColor);
		}

		String text1 = ta.getString(12);
		// Applied unconditionally, so a missing attribute gives a null string and replaces any
		// text from the layout.
		text.setText(text1);

		// The size arrives already converted to whole pixels, which is why it is applied with the
		// pixel unit instead of sp; for example, 14sp at a scale of 2 arrives as 28 and is set as
		// 28px.
		float textSize = ta.getDimensionPixelSize(15, 0);
		if (textSize != 0) {
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}

	}

	public void setText(String text1) {
		text.setText(text1);
	}
	public void setText(Spanned text1) {
		text.setText(text1);
	}

	/**
	 * 只支持资源id属性设置
	 * 
	 * @param ta
	 */
	protected void initRightImage(TypedArray ta) {
		// The right image defaults to hidden, unlike the left image and the divider, which default
		// to shown.
		setRightVisibility(ta.getBoolean(7, false));

		// Image and background come from separate indices, so both can be set at once on the same
		// ImageView.
		int imgId = ta.getResourceId(8, 0);
		if (imgId != 0) {
			imRight.setImageResource(imgId);
		}

		imgId = ta.getResourceId(6, 0);
		if (imgId != 0) {
			imRight.setBackgroundResource(imgId);
		}

	}

	/**
	 * 只支持资源id属性设置
	 * 
	 * @param ta
	 */
	protected void initLine(TypedArray ta) {
		// The divider stays visible unless the attribute is false; only its background resource
		// can be changed.
		setLineVisibility(ta.getBoolean(5, true));

		int imgId = ta.getResourceId(4, 0);
		if (imgId != 0) {
			line.setBackgroundResource(imgId);
		}

	}

	/**
	 * 只支持资源id属性设置
	 * 
	 * @param ta
	 */
	protected void initLeftImage(TypedArray ta) {
		setLeftVisibility(ta.getBoolean(2, true));

		int imgId = ta.getResourceId(3, 0);
		if (imgId != 0) {
			imLeft.setImageResource(imgId);
		}

		imgId = ta.getResourceId(1, 0);
		if (imgId != 0) {
			imLeft.setBackgroundResource(imgId);
		}

	}

	/**
	 * 右侧图片是否可见
	 * 
	 * @param isShow
	 */
	public void setRightVisibility(boolean isShow) {
		// GONE rather than INVISIBLE, so a hidden image frees its space in the RelativeLayout.
		if (isShow) {
			imRight.setVisibility(View.VISIBLE);
		} else {
			imRight.setVisibility(View.GONE);
		}
	}

	/**
	 * 左侧图片是否可见
	 * 
	 * @param isShow
	 */
	public void setLeftVisibility(boolean isShow) {
		if (isShow) {
			imLeft.setVisibility(View.VISIBLE);
		} else {
			imLeft.setVisibility(View.GONE);
		}
	}

	/**
	 * 线条是否可见
	 * 
	 * @param isShow
	 */
	public void setLineVisibility(boolean isShow) {
		if (isShow) {
			line.setVisibility(View.VISIBLE);
		} else {
			line.setVisibility(View.GONE);
		}
	}

	/**
	 * 获取左图片View
	 * 
	 * @return
	 */
	public ImageView getImLeft() {
		return imLeft;
	}

	/**
	 * Only replaces the stored reference; the image already in the layout stays, and later calls
	 * such as setLeftVisibility act on the new view.
	 */
	public void setImLeft(ImageView imLeft) {
		this.imLeft = imLeft;
	}

	public ImageView getImRight() {
		return imRight;
	}

	public void setImRight(ImageView imRight) {
		this.imRight = imRight;
	}

	/**
	 * 获取文本内容
	 */
	public String getTextStr() {
		// Flattens any spans set through setText(Spanned) into plain characters.
		return text.getText().toString();
	}

}
