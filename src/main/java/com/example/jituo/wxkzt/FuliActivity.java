/*
 * Fills the shared page layout with the fuli title and text, both from string resources, and
 * finishes on back; nothing is loaded, so loadData stays empty.
 */
package com.example.jituo.wxkzt;

import android.widget.TextView;

import com.example.jituo.wxkzt.base.BaseActivity;

public class FuliActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_page;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.page_title)).setText(R.string.fuli);
        ((TextView) findViewById(R.id.page_text)).setText(R.string.fuli_text);
    }

    @Override
    protected void bindListener() {
        findViewById(R.id.page_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void loadData() {
    }
}
