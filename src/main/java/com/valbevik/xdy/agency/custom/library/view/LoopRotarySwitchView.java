package com.valbevik.xdy.agency.custom.library.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.valbevik.xdy.agency.custom.library.listener.OnItemSelectedListener;

/**
 * 旋转木马：子控件围成一圈（半径 R），左右拖动旋转，松手后停在最近的一项；可自动旋转
 */
public class LoopRotarySwitchView extends FrameLayout {

    private float r = 200;//半径
    private float angle = 0;//当前旋转角度
    private boolean autoRotation = false;
    private long autoRotationTime = 3000;
    private OnItemSelectedListener onItemSelectedListener;
    private float lastX;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable autoRunnable = new Runnable() {
        @Override
        public void run() {
            if (!autoRotation || getChildCount() == 0)
                return;
            setAngle(angle - 360f / getChildCount());
            notifySelected();
            handler.postDelayed(this, autoRotationTime);
        }
    };

    public LoopRotarySwitchView(Context context) {
        this(context, null);
    }

    public LoopRotarySwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 半径（px）
     */
    public LoopRotarySwitchView setR(float r) {
        this.r = r;
        requestLayout();
        return this;
    }

    public LoopRotarySwitchView setAutoRotation(boolean autoRotation) {
        this.autoRotation = autoRotation;
        handler.removeCallbacks(autoRunnable);
        if (autoRotation)
            handler.postDelayed(autoRunnable, autoRotationTime);
        return this;
    }

    public LoopRotarySwitchView setAutoRotationTime(long autoRotationTime) {
        this.autoRotationTime = autoRotationTime;
        return this;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * 当前正面的一项
     */
    public int getSelectItem() {
        int count = getChildCount();
        if (count == 0)
            return -1;
        float per = 360f / count;
        int index = Math.round(-angle / per) % count;
        return index < 0 ? index + count : index;
    }

    private void setAngle(float angle) {
        this.angle = angle;
        placeChildren();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeChildren();
    }

    /**
     * 按角度摆放子控件（水平居中后偏移 R*sin）：越靠后越小越透明，正面的在最上层
     */
    private void placeChildren() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            double rad = Math.toRadians(angle + 360f * i / count);
            float depth = (float) ((Math.cos(rad) + 1) / 2);//1 在正面，0 在背面
            float centerOffset = (getWidth() - child.getWidth()) / 2f - child.getLeft();
            child.setTranslationX(centerOffset + (float) (r * Math.sin(rad)));
            child.setScaleX(0.6f + 0.4f * depth);
            child.setScaleY(0.6f + 0.4f * depth);
            child.setAlpha(0.4f + 0.6f * depth);
            child.setZ(depth);
        }
    }

    private void notifySelected() {
        int index = getSelectItem();
        if (onItemSelectedListener != null && index >= 0)
            onItemSelectedListener.selected(index, getChildAt(index));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
            lastX = ev.getX();
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - lastX) > 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                handler.removeCallbacks(autoRunnable);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                lastX = event.getX();
                if (r > 0)
                    setAngle(angle + (float) Math.toDegrees(dx / r));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int count = getChildCount();
                if (count > 0) {
                    float per = 360f / count;
                    setAngle(Math.round(angle / per) * per);
                    notifySelected();
                }
                if (autoRotation)
                    handler.postDelayed(autoRunnable, autoRotationTime);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoRunnable);
        super.onDetachedFromWindow();
    }
}
