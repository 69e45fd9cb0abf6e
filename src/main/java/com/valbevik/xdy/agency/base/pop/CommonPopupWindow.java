package com.valbevik.xdy.agency.base.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

/**
 * 通用弹窗，用 Builder 设置布局、宽高、动画和外部点击后 create()。
 */
public class CommonPopupWindow extends PopupWindow {

    private CommonPopupWindow(Context context, Builder builder) {
        super(LayoutInflater.from(context).inflate(builder.layoutId, null), builder.width, builder.height);
        setAnimationStyle(builder.animationStyle);
        setOutsideTouchable(builder.outsideTouchable);
        setFocusable(builder.outsideTouchable);
        // 需要背景，外部点击才能关闭
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private int width;
        private int height;
        private int animationStyle = -1;
        private boolean outsideTouchable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(context, this);
        }
    }
}
