/*
 * Converts dp values to whole pixels using the screen's density.
 */
package com.ld.sport.ui.utils;

import android.content.Context;

public class SizeUtils {

    /**
     * Density-independent pixels to pixels, rounded.
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28 px.
        return (int) (dpValue * density + 0.5f);
    }
}
