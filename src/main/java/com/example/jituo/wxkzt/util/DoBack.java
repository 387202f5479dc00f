package com.example.jituo.wxkzt.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Goes back from the screen on top, as the back key would. */
public class DoBack {

    private static WeakReference<Activity> top = new WeakReference<>(null);

    /** Called by each screen when it comes on top. */
    public static void setTop(Activity activity) {
        top = new WeakReference<>(activity);
    }

    public static void doBack() {
        Activity activity = top.get();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
