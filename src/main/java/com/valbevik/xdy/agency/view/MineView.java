/*
 * Extends OnBaseView with one callback that carries a BeOrderNum result.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.ui.main.bean.BeOrderNum;

public interface MineView extends OnBaseView{
    void succees(BeOrderNum beOrderNum);
}
