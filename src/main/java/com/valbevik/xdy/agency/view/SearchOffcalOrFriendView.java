/*
 * Callbacks delivering BeOffical or BeFriend search results, each list tagged with an int type.
 */
package com.valbevik.xdy.agency.view;

import com.valbevik.xdy.agency.ui.contact.bean.BeFriend;
import com.valbevik.xdy.agency.ui.contact.bean.BeOffical;

import java.util.List;

public interface SearchOffcalOrFriendView {
    void getOffcalList(List<BeOffical> list, int type);

    void getFriedList(List<BeFriend> list, int type);
}
