/*
 * Chooses a grid cell divider drawable from a cell's position, for grids of 3 or 4 columns.
 */
package com.valbevik.xdy.agency.util;

import com.valbevik.xdy.agency.R;

/**
 * 描    述：区域线
 */
public class GridDriverUtil {

    /**
     * Indexed 0 to 3 by the pos values the two getters compute.
     */
    private static int[] driver = {R.drawable.ico_grid1, R.drawable.ico_grid2,
            R.drawable.ico_grid3, R.drawable.ico_grid4};

    /**
     * 网格背景3
     */
    public static int getDriverBg3(int position) {
        // Example for 3 columns: 0 gives ico_grid1, 1 or 2 gives ico_grid2, 3 or 6 gives
        // ico_grid3, and 4 or 5 gives ico_grid4.
        int pos = 3;
        if (position == 0) {
            pos = 0;
        } else if (position == 1 || position == 2) {
            pos = 1;
        } else if (position % 3 == 0) {
            pos = 2;
        }
        return driver[pos];
    }

    /**
     * 网格背景4
     */
    public static int getDriverBg4(int position) {
        // Same scheme for 4 columns: 0, then 1 to 3, then multiples of 4, then all others (5 gives
        // ico_grid4).
        int pos = 3;
        if (position == 0) {
            pos = 0;
        } else if (position == 1 || position == 2 || position == 3) {
            pos = 1;
        } else if (position % 4 == 0) {
            pos = 2;
        }
        return driver[pos];
    }
}
