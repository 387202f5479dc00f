/*
 * Opens a web page in a screen of its own, with a back button that finishes it; the extras are
 * read twice, once for the title in initView and once for the address in loadData.
 */
package com.example.jituo.wxkzt;

import android.webkit.WebView;
import android.widget.TextView;

import com.example.jituo.wxkzt.base.BaseActivity;

/** Shows the page of the extra "URL", with the extra "name" as its title. */
public class BrowserUsActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getContentId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.web_view);
        ((TextView) findViewById(R.id.page_title)).setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void bindListener() {
        findViewById(R.id.page_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void loadData() {
        // webView is set by initView, which BaseActivity runs before this.
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
