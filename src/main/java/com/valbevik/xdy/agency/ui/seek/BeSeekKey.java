/*
 * Holds hot keywords in keywordsList and search-history entries, whose text is remark, in the
 * inherited list.
 */
package com.valbevik.xdy.agency.ui.seek;

import com.valbevik.xdy.agency.base.bean.BaseList;

import java.util.List;

public class BeSeekKey extends BaseList<BeSeekKey.BeKeyItem> {

    public class BeKeyItem {

        public String remark;
    }

    public List<String> keywordsList;
}
