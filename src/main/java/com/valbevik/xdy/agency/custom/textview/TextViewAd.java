/*
 * Rotates through a list of notices one title at a time, showing each switch as a vertical 3D
 * flip, and reports the current notice on touch. init reads the text color, registers this view as
 * the factory for the two child TextViews and builds four flip animations; next() and previous()
 * choose which pair is used. A countdown timer drives rotation: its ticks advance index, wrap it
 * and set the text, and it is restarted when it finishes and when the view is reattached. The
 * timer only exists after startNext is called.
 */
package com.valbevik.xdy.agency.custom.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.valbevik.xdy.agency.R;

import java.util.ArrayList;
import java.util.List;

public class TextViewAd extends TextSwitcher implements ViewSwitcher.ViewFactory {
	private Context mContext;
	/**
	 * Replaced wholesale by setList; index is an offset into whichever list is current.
	 */
	private List<BeNotice> list = new ArrayList<>();
	private int textcolor;//滚动字体颜色
	private int index = 0;
	private Rotate3dAnimation mInUp, mOutUp, mInDown, mOutDown;
	private OnTextAdClick onClickLitener;
	private TimeCount timeCount;

	public TextViewAd(Context context) {
		this(context, null);
	}

	public TextViewAd(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init(attrs);
	}

	public interface OnTextAdClick{
		void onClick(BeNotice beNotice);
	}

	public void setOnClickLitener(OnTextAdClick onClickLitener) {
		this.onClickLitener = onClickLitener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Fires on the press itself, not on release, with whichever notice index points at.
		// Returning true for every action consumes all touches without calling super, so a regular
		// OnClickListener on this view never runs.
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				// The bound check covers an empty list and an index that has gone past the end
				// after setList.
				if(onClickLitener != null && index < list.size()){
					onClickLitener.onClick(list.get(index));
				}
				break;
		}
		return true;
	}


	/**
	 * 得到自定义的颜色属性
	 * 
	 * @param attrs
	 */
	private void init(AttributeSet attrs) {
		// Only index 5 of that styleable is read; with null attrs it yields 0, a fully transparent
		// text color.
		TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.CircleProgressBarStyle, 0, 0);
		textcolor = array.getColor(5, 0);
		array.recycle();
		// textcolor must already be set here, because setFactory immediately calls makeView for
		// both children.
		setFactory(this);
		// Up pair: the incoming view turns from -90 to 0 degrees and the outgoing one from 0 to
		// 90; the down pair mirrors the angles and reverses the slide direction.
		mInUp = createAnim(-90, 0, true, true);
		mOutUp = createAnim(0, 90, false, true);
		mInDown = createAnim(90, 0, true, false);
		mOutDown = createAnim(0, -90, false, false);
		setInAnimation(mInUp);
		setOutAnimation(mOutUp);
	}

	private Rotate3dAnimation createAnim(float start, float end, boolean turnIn, boolean turnUp) {
		final Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, turnIn, turnUp);
		rotation.setDuration(300);
		rotation.setFillAfter(false);
		rotation.setInterpolator(new AccelerateInterpolator());
		return rotation;
	}

	@Override
	public View makeView() {
		TextView t = new TextView(mContext);
		t.setGravity(Gravity.LEFT);
		t.setTextColor(textcolor);
		t.setTextSize(13);
		t.setMaxLines(1);
		return t;
	}

	public void previous() {
		// Reference comparison skips reinstalling an animation that is already set; the down pair
		// lasts only until the next onTick calls next() again.
		if (getInAnimation() != (mInDown)) {
			setInAnimation(mInDown);
		}
		if (getOutAnimation() != (mOutDown)) {
			setOutAnimation(mOutDown);
		}
	}

	public void next() {
		if (getInAnimation() != (mInUp)) {
			setInAnimation(mInUp);
		}
		if (getOutAnimation() != (mOutUp)) {
			setOutAnimation(mOutUp);
		}
	}

	class Rotate3dAnimation extends Animation {
		private final float mFromDegrees;
		private final float mToDegrees;
		private final boolean mTurnIn;
		private final boolean mTurnUp;
		private Camera mCamera;

		private float mCenterX, mCenterY;

		public Rotate3dAnimation(float fromDegrees, float toDegrees, boolean turnIn, boolean turnUp) {
			mFromDegrees = fromDegrees;
			mToDegrees = toDegrees;
			mTurnIn = turnIn;
			mTurnUp = turnUp;
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			mCamera = new Camera();

			// Animation has no getWidth or getHeight, so these resolve to the enclosing switcher's
			// size, not to the sizes passed in; integer division means a 41 px height gives a
			// center of 20.
			mCenterY = getHeight() / 2;
			mCenterX = getWidth() / 2;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			final float fromDegrees = mFromDegrees;
			// Linear in interpolated time: for mInUp at 0.5 this is -90 + 90 * 0.5 = -45 degrees.
			float degrees = fromDegrees + ((mToDegrees - fromDegrees) * interpolatedTime);

			final float centerX = mCenterX;
			final float centerY = mCenterY;
			final Camera camera = mCamera;

			final int derection = mTurnUp ? 1 : -1;

			final Matrix matrix = t.getMatrix();

			camera.save();
			// An incoming view starts offset by half the height and slides to zero; an outgoing
			// one starts at zero and moves half a height away. With centerY 20, turnIn, turnUp and
			// time 0.5, the offset is 1 * 20 * -0.5 = -10.
			if (mTurnIn) {
				camera.translate(0.0f, derection * (mCenterY) * (interpolatedTime - 1.0f), 0.0f);
			} else {
				camera.translate(0.0f, derection * mCenterY * (interpolatedTime), 0.0f);
			}
			camera.rotateX(degrees);
			camera.getMatrix(matrix);
			// restore undoes this frame's translate and rotate on the Camera, so the next frame
			// starts from the saved state.
			camera.restore();

			// Shifting to the origin before and back after makes the rotation pivot around the
			// view's center instead of its top-left corner.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}

	}

	/**
	 * 设置轮播数据
	 * 
	 * @param bananer
	 */
	public void setList(List<BeNotice> bananer) {
		// Does not change the displayed text or start the timer; the new list shows from the next
		// tick.
		index = 0;
		this.list = bananer;

	}

	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			startNext();
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Advances before wrapping: with 3 notices, index 2 becomes 3, is reset to 0, and the
			// first title is shown.
			index++;
			next();
			if (index == list.size())
				index = 0;
			// Guards the empty list, where the wrap above never matches and no text is set.
			if ( list.size() > 0)
				setText(list.get(index).getTitle());
		}
	}

	public void startNext() {
		// One cycle lasts 60 s with a tick every 3.3 s, and onFinish starts a new timer, so
		// rotation keeps going while the view is attached to a window.
		if (timeCount != null) {
			timeCount.cancel();
		}
		timeCount = new TimeCount(60000, 3300);
		timeCount.start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts only if startNext has run at least once; a fresh view stays idle until
		// startNext is called.
		if (timeCount != null) {
			startNext();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancels but keeps the timer reference, which lets onAttachedToWindow resume it.
		if (timeCount != null) {
			timeCount.cancel();
		}
		super.onDetachedFromWindow();
	}

}
