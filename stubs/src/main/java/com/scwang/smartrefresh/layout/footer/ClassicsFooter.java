/* Stand-in for SmartRefreshLayout 1.x's ClassicsFooter, which is not served: the served 2.x ClassicsFooter under the 1.x name, taking the 1.x SpinnerStyle. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 经典上拉脚部，工作全部交给 2.x {@link com.scwang.smart.refresh.footer.ClassicsFooter}。
 */
public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        super.setSpinnerStyle(style.style);
        return this;
    }
}
