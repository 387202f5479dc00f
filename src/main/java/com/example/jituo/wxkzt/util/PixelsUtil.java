/*
 * Reads width and height from the context's current display metrics, so both follow its present
 * configuration.
 */
package com.example.jituo.wxkzt.util;

import android.content.Context;

/** The screen's size in pixels. */
public class PixelsUtil {

    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
