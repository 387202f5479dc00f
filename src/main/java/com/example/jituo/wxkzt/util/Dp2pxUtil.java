/*
 * Converts dp to pixels by density, rounded: 10 dp at density 1.5 gives 15.
 */
package com.example.jituo.wxkzt.util;

import android.content.Context;

public class Dp2pxUtil {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
