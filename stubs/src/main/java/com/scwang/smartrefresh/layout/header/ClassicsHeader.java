/* Stand-in for SmartRefreshLayout 1.x's ClassicsHeader, which is not served: the served 2.x ClassicsHeader under the 1.x name, taking the 1.x SpinnerStyle. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 经典下拉头部，工作全部交给 2.x {@link com.scwang.smart.refresh.header.ClassicsHeader}。
 */
public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        super.setSpinnerStyle(style.style);
        return this;
    }
}
