// Stand-in for the geetolsdk library's ToastUtils: real toasts on the app's context.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.widget.Toast;

public class ToastUtils {

    public static void showShortToast(String text) {
        Toast.makeText(Utils.context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String text) {
        Toast.makeText(Utils.context, text, Toast.LENGTH_LONG).show();
    }
}
