/* Stand-in for SmartRefreshLayout 1.x's SpinnerStyle enum, which is not served: the 1.x names, each pointing at the served 2.x style. */
package com.scwang.smartrefresh.layout.constant;

/**
 * 1.x 的头/脚变换方式，对应 2.x {@link com.scwang.smart.refresh.layout.constant.SpinnerStyle} 的同名常量。
 */
public enum SpinnerStyle {
    Translate(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate),
    Scale(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale),
    FixedBehind(com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedBehind),
    FixedFront(com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedFront),
    MatchLayout(com.scwang.smart.refresh.layout.constant.SpinnerStyle.MatchLayout);

    /** The 2.x style the served library works with. */
    public final com.scwang.smart.refresh.layout.constant.SpinnerStyle style;

    SpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle style) {
        this.style = style;
    }
}
