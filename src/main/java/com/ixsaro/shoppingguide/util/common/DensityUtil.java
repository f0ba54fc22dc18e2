/*
 * Converts dp to whole pixels by the app context's display density, rounding to nearest: 3 dp at
 * density 1.5 is 4.5 + 0.5 = 5.0, giving 5.
 */
package com.ixsaro.shoppingguide.util.common;

import com.ixsaro.shoppingguide.GuideApplication;

public class DensityUtil {

    public static int dpToPx(double dp) {
        return (int) (dp * GuideApplication.getContext().getResources().getDisplayMetrics().density + 0.5);
    }
}
