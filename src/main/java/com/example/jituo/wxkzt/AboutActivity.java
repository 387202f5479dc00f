/*
 * Fills the shared page layout as the About page: a fixed title, the about text with a line of "V
 * " plus the manifest's version name beneath it, and a back button that finishes the screen.
 */
package com.example.jituo.wxkzt;

import android.widget.TextView;

import com.example.jituo.wxkzt.base.BaseActivity;
import com.example.jituo.wxkzt.util.PhoneInfoUtil;

public class AboutActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_page;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.page_title)).setText(R.string.about);
        ((TextView) findViewById(R.id.page_text)).setText(getString(R.string.about_text) + "\nV " + PhoneInfoUtil.getVersionName(this));
    }

    @Override
    protected void bindListener() {
        findViewById(R.id.page_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void loadData() {
    }
}
