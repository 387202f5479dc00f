/*
 * Runs every screen's setup in a fixed order on create: layout, then views, then listeners, then
 * data, so each step may use what the earlier ones set; on resume it registers the screen with
 * DoBack as the one on top.
 */
package com.example.jituo.wxkzt.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.jituo.wxkzt.util.DoBack;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        initView();
        bindListener();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DoBack.setTop(this);
    }

    protected abstract int getContentId();

    protected abstract void initView();

    protected abstract void bindListener();

    protected abstract void loadData();
}
