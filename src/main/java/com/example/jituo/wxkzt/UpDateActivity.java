/*
 * Checks the server for a newer app version. If one exists, the screen shows its label and notes,
 * plus a button that opens its download URL in a browser. initView sets up the views and a Handler
 * bound to its thread, then starts GetThread. GetThread shows the progress bar, posts t and pid to
 * the version endpoint over HttpURLConnection and parses the reply into a VersionBean. That bean
 * arrives as message 0 and is kept in version for the update button; an empty reply arrives as
 * message 1.
 */
package com.example.jituo.wxkzt;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.jituo.wxkzt.base.BaseActivity;
import com.example.jituo.wxkzt.bean.VersionBean;
import com.example.jituo.wxkzt.util.DoBack;
import com.example.jituo.wxkzt.util.HttpUtil;
import com.example.jituo.wxkzt.util.JsonUtil;
import com.example.jituo.wxkzt.util.PhoneInfoUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpDateActivity extends BaseActivity implements View.OnClickListener {

    private Handler mHandler;
    private VersionBean version;
    private ImageView updateBack;
    private Button updateBtn;
    private HttpUtil httpUtil;
    private ProgressBar progressBar;
    private TextView checkVersionTv, currentVersion, contentTv;

    @Override
    protected int getContentId() {
        return R.layout.activity_up_date;
    }

    /**
     * Left empty: the version check is started at the end of initView instead, after mHandler
     * exists.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        httpUtil = HttpUtil.getHttpUtil(this);
        progressBar = findViewById(R.id.progress_bar);
        updateBtn = findViewById(R.id.update_btn);
        updateBack = findViewById(R.id.update_back);
        checkVersionTv = findViewById(R.id.checkversion_tv);
        contentTv = findViewById(R.id.content_tv);
        currentVersion = findViewById(R.id.tv1);
        currentVersion.setText("当前版本：V "+PhoneInfoUtil.getVersionName(this));

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        progressBar.setVisibility(View.INVISIBLE);
                        version = (VersionBean) msg.obj;
                        if (version != null) {
                            // versioncode must be a decimal string, because Integer.parseInt
                            // throws otherwise; it is compared with the installed version code.
                            // For example, server "12" against installed 11 reveals the button and
                            // notes. Server 11 against installed 11 changes nothing except hiding
                            // the progress bar.
                            if (Integer.parseInt(version.getVersioncode()) > PhoneInfoUtil.getVersionCode(getApplicationContext())) {
                                updateBtn.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.INVISIBLE);
                                contentTv.setVisibility(View.VISIBLE);
                                checkVersionTv.setText("最新版本：" + version.getVersionshow());
                                contentTv.setText("更新内容：" + version.getContent());
                            }
                        }

                        break;
                    case 1:
                        // The error dialog is built only while the activity is neither finishing
                        // nor destroyed, because the reply can arrive after the user has left the
                        // screen.
                        if (!isDestroyed() && !isFinishing()) {

                            Log.d("test", "handleMessage: -------------activity被销毁了，不弹了！");
                            new AlertDialog.Builder(UpDateActivity.this).setTitle("出问题了！")
                                    .setMessage("网络连接异常！请检查网络设置！")
                                    .setPositiveButton("确定", null)
                                    .show();
                        }
                        break;
                }
            }
        };
        new GetThread(httpUtil.PID, httpUtil.t).start();
    }

    @Override
    protected void bindListener() {
        updateBack.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_back:
                DoBack.doBack();
                break;
            case R.id.update_btn:
                doUpData();
                break;
        }
    }

    private void doUpData() {
        // version stays null until message 0 delivers a bean, so a tap before then does nothing.
        if (version != null) {
            openWebView(version.getDownloadurl());
        }
    }
    public void openWebView(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Tries the stock browser first through an explicit component. startActivity throws
        // ActivityNotFoundException when that package or class is absent on the device.
        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no such browser on this device: any that opens the url
            intent.setComponent(null);
            startActivity(intent);
        }
    }

    class GetThread extends Thread {
        String pid, t;
        /**
         * The streams are fields so the finally block can close whichever of them was actually
         * opened.
         */
        private InputStream is;
        private OutputStream os;


        public GetThread(String pid, String t) {
            this.pid = pid;
            this.t = t;
        }

        public void run() {
            // run executes off the UI thread, so the progress bar is shown through runOnUiThread.
            runOnUiThread(() -> progressBar.setVisibility(View.VISIBLE));
            String postRequest = "t=" + t + "&pid=" + pid;
            // The same t and pid pair is sent twice, once as the URL query and once as the POST
            // body.
            String request = "http://app-server.example/multiopen/api/Version.aspx?" + postRequest;
            String strResult = "";
            HttpURLConnection conn = null;

            try {
                URL url = new URL(request);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                // Only the connect phase is bounded, at 5000 ms.
                conn.setConnectTimeout(5000);
                conn.setRequestProperty("User-Agent",
                        "Mozilla/5.0 (compatible; MSIE 9.0; Windows NT 6.1; Trident/5.0)");
                conn.setDoOutput(true);
                os = conn.getOutputStream();
                os.write(postRequest.getBytes());
                // The body is read only on HTTP 200. Any other status, or an exception, leaves
                // strResult empty, and that becomes message 1. Lines are joined without
                // separators, so the reply must parse without its line breaks.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    is = conn.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        strResult += line;
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (os != null) {
                        os.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (strResult != null && !strResult.equals("")) {
                // Parsing happens on this worker thread; only the resulting bean crosses to the UI
                // thread, in msg.obj.
                VersionBean versionBean = JsonUtil.jsonToVersionBean(strResult);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = versionBean;
                mHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        }
    }
}
