/*
 * Callbacks delivering a BeOffical list or a bare success, each tagged with an int type.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.ui.contact.bean.BeOffical;

import java.util.List;

public interface CollectionView {
    void getDataSuccess(List<BeOffical> list, int type);
    void getSuccess(int type);
}
