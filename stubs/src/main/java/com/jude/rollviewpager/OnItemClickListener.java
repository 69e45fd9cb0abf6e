/* Stand-in for RollViewPager's OnItemClickListener, which is not served: the callback this app implements. */
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
