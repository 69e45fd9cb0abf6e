package com.valbevik.xdy.agency.dialog;

import android.content.Context;

import com.valbevik.xdy.agency.base.dialog.HintDialog;

/**
 * 通用确认框：标题、内容、左右两个按钮（dialog_hint 布局）。
 * 调用方重写 onLeftBtn(int)/onRightBtn(int)，flag 用 setFlag 区分同一个框的不同操作。
 */
public class FxDialog extends HintDialog {

    public FxDialog(Context context) {
        super(context);
    }
}
