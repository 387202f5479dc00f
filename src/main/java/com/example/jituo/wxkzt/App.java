package com.example.jituo.wxkzt;

import android.app.Application;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // ToastUtils and SpUtils work on the app's context
        Utils.init(this);
    }
}
