/*
 * Adapts the TabLayout selection listener so callers override a single method. Only selection is
 * forwarded, as the tab's position, to onSelect; unselect and reselect events are ignored.
 */
package com.valbevik.xdy.agency.listener;

import com.google.android.material.tabs.TabLayout;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
       onSelect( tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Empty by default; subclasses override it to react to the newly selected tab's index, which
     * starts at 0 for the first tab.
     */
    public void onSelect(int position){


    }
}
