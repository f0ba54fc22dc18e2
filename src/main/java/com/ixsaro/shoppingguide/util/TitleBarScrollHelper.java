/*
 * Sets the title bar's background alpha from the vertical scroll offset.
 */
package com.ixsaro.shoppingguide.util;

import android.content.Context;
import android.view.View;

/** Fades the title bar's background in over the first THRESHOLD_DP of scrolling. */
public class TitleBarScrollHelper {

    public static final int THRESHOLD_DP = 100;

    public static void updateTitleBar(Context context, int y, int oldY, View titleBar) {
        // For example, y 150 at density 3 gives 150 / 300 = 0.5 and an alpha of 127; a negative y
        // counts as 0, and anything past 300px stays at 1.
        float part = Math.min(1f, Math.max(0, y) / (context.getResources().getDisplayMetrics().density * THRESHOLD_DP));
        titleBar.getBackground().mutate().setAlpha((int) (255 * part));
    }
}
