// Stand-in for the geetolsdk library's Utils: holds the app's context for ToastUtils and SpUtils.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

public class Utils {

    static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
