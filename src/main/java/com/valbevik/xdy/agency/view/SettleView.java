/*
 * Callbacks delivering a boolean via yueInfo, a BeWxInfo, and a message string via zfbInfo.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.ui.pay.bean.BeWxInfo;

public interface SettleView {
    void yueInfo(boolean yue);

    void wxInfo(BeWxInfo beWxInfo);

    void zfbInfo(String msg);
}
