/*
 * Shows a label and a value side by side, optionally with a right-hand button that copies the
 * value to the clipboard. The code-only constructors store both strings and the button type in
 * fields before calling initView. initView inflates the layout, wires the button and runs the left
 * and right attribute readers; when there are no attributes, it writes the stored strings last.
 * XML-inflated views get their text from the BaseItemView attributes instead.
 */
package com.valbevik.xdy.agency.custom.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.ToastUtil;

/**
 * 左右两个TextView
 * 
 */
public class OrderItemView extends RelativeLayout {
	private Context mContext;
	private TextView rightText, text;
	private String text1, text2;
	private RightButtonType type ;

	public OrderItemView(Context context, String text1, String text2) {
		super(context);
		this.text1 = text1;
		this.text2 = text2;
		initView(context, null);
	}
	/**
	 * type must be assigned before initView, because initView only shows the button when type is
	 * non-null.
	 */
	public OrderItemView(Context context, String text1, String text2,RightButtonType buttonType) {
		super(context);
		this.text1 = text1;
		this.text2 = text2;
		this.type = buttonType;
		initView(context, null);
	}

	public OrderItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public OrderItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		this.mContext = context;
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Padding values are raw pixels, not dp.
		setPadding(0, 10, 10, 10);
		setLayoutParams(params);

		// Passing this as the root attaches the layout to this view and returns this view, so the
		// lookups below search its children.
		View view = LayoutInflater.from(mContext).inflate(R.layout.view_text, this);
		rightText = (TextView) view.findViewById(R.id.right_text);
		text = (TextView) view.findViewById(R.id.left_text);
		// The XML constructors never set type, so only the four-argument constructor can show the
		// button.
		if(type != null){
			TextView rightButton = (TextView) view.findViewById(R.id.tv_right_button);
			rightButton.setVisibility(VISIBLE);
			switch (type){
				case 复制:
					rightButton.setText("复制");
					rightButton.setOnClickListener(v -> {
						// Copies whatever the right text holds at click time, not necessarily the
						// text2 passed at construction.
						BaseUtil.clipboard(context, rightText.getText().toString());
						ToastUtil.showToast(context,"复制成功");
					});
					break;
			}
		}

		// Both readers use index 0 for the hint, so one hint attribute sets the hint on both text
		// views.
		TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.BaseItemView);
		initText(ta);
		initRightText(ta);
		// Runs after the attribute readers; only views built without attrs apply text1 and text2,
		// so text set from attributes is kept for XML-inflated views.
		if (attrs == null) {
			setText(text1, text2);
		}
		ta.recycle();
	}

	/**
	 * 左侧文本框属性
	 */
	protected void initText(TypedArray ta) {
		int textId = ta.getResourceId(0, 0);
		if (textId != 0) {
			text.setHint(textId);
		}

		int textColor = ta.getColor(13, 0);
		if (textColor != 0) {
			text.setTextColor(textColor);
		}

		String text1 = ta.getString(12);
		text.setText(text1);

		float textSize = ta.getDimensionPixelSize(15, 0);
		if (textSize != 0) {
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}

	}

	/**
	 * 右侧文本框属性
	 */
	protected void initRightText(TypedArray ta) {
		int textId = ta.getResourceId(0, 0);
		if (textId != 0) {
			rightText.setHint(textId);
		}

		// Color, text and size use different indices from the left side, so each side can be
		// styled on its own; a zero color or size counts as unset.
		int textColor = ta.getColor(10, 0);
		if (textColor != 0) {
			rightText.setTextColor(textColor);
		}

		// A missing attribute yields null here; for views built in code this is overwritten by
		// setText at the end of initView.
		String text2 = ta.getString(9);
		rightText.setText(text2);

		float textSize = ta.getDimensionPixelSize(11, 0);
		if (textSize != 0) {
			rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
	}
	
	public void setText(String text1, String text2) {
		this.text.setText(text1);
		this.rightText.setText(text2);
	}

	/**
	 * 获取第一个TextView View
	 * 
	 * @return
	 */
	public TextView getText1() {
		return text;
	}

	/**
	 * 获取第二个TextView View
	 * 
	 * @return
	 */
	public TextView getText2() {
		return rightText;
	}
	public enum RightButtonType{
		复制
	}

}
