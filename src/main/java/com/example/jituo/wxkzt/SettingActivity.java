/*
 * Settings screen that links to the benefits, feedback, version and about screens, and shows a
 * banner of recommended items fetched from a server. initView builds the views, the httpUtil and a
 * Handler; loadData starts GetThread. GetThread posts a signed request off the UI thread and hands
 * the parsed list, or a failure, back to that Handler. Message what 0 carries the list and fills
 * the banner; what 1 shows a network error dialog.
 */
package com.example.jituo.wxkzt;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jituo.wxkzt.base.BaseActivity;
import com.example.jituo.wxkzt.bean.TuijianBean;
import com.example.jituo.wxkzt.util.DoBack;
import com.example.jituo.wxkzt.util.GlidImageLoader;
import com.example.jituo.wxkzt.util.HttpConnectToServer;
import com.example.jituo.wxkzt.util.HttpUtil;
import com.example.jituo.wxkzt.util.JsonUtil;
import com.example.jituo.wxkzt.util.PhoneInfoUtil;
import com.jtjsb.feedbacklib.SuggestListActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity implements View.OnClickListener {


    private Handler mHandler;
    private RelativeLayout fuliRl, yijianRl, banbenRl, aboutRl;
    private ImageView back;
    private Banner banner;
    private HttpUtil httpUtil;
    private TextView versionTv;
    private List<TuijianBean> mTuijianBeenList;
    private List<String> urls;

    @Override
    protected int getContentId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void loadData() {
        // The request runs on GetThread so the UI thread is not blocked. It reads PID and t from
        // the httpUtil set up in initView, and its result comes back through mHandler.
        new GetThread(httpUtil.PID, httpUtil.t).start();
    }

    @Override
    protected void initView() {
        fuliRl = findViewById(R.id.fuli_rl);
        yijianRl = findViewById(R.id.yijian_rl);
        banbenRl = findViewById(R.id.banben_rl);
        aboutRl = findViewById(R.id.about_rl);
        back = findViewById(R.id.setting_back);
        versionTv = findViewById(R.id.version_tv);
        banner = findViewById(R.id.banner);
        mTuijianBeenList = new ArrayList<>();
        httpUtil = HttpUtil.getHttpUtil(this);
        urls = new ArrayList<>();
        versionTv.setText("V " + PhoneInfoUtil.getVersionName(this));
        // Created without a Looper argument, this Handler binds to the looper of the thread that
        // runs initView. handleMessage therefore runs on that thread and can update views.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // Each item's big image URL is appended to urls in list order. A banner
                        // position therefore indexes the same item in mTuijianBeenList, which the
                        // click handler below relies on.
                        mTuijianBeenList = (List<TuijianBean>) msg.obj;
                        for (TuijianBean bean : mTuijianBeenList) {
                            urls.add(bean.getBig_image());
                        }
                        // Slides advance every 3000 ms. start() comes after the image loader,
                        // images and click listener are all set.
                        banner.setImageLoader(new GlidImageLoader())
                                .setImages(urls)
                                .setDelayTime(3000)
                                .setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        String url = mTuijianBeenList.get(position).getUrl();
                                        // Items with a null or empty url are still shown in the
                                        // banner but do nothing when tapped.
                                        if (url != null && !url.equals("")) {
                                            openWebView(url);
                                        }
                                    }
                                })
                                .start();
                        break;
                    case 1:
                        new AlertDialog.Builder(SettingActivity.this).setTitle("出问题了！")
                                .setMessage("网络连接异常！请检查网络设置！")
                                .setPositiveButton("确定", null)
                                .show();
                        break;
                }
            }
        };
    }

    @Override
    protected void bindListener() {
        fuliRl.setOnClickListener(this);
        yijianRl.setOnClickListener(this);
        banbenRl.setOnClickListener(this);
        aboutRl.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_back:
                DoBack.doBack();
                break;
            case R.id.fuli_rl:
                startActivity(new Intent(this, FuliActivity.class));
                break;
            case R.id.yijian_rl:
                startActivity(new Intent(this, SuggestListActivity.class));
                break;
            case R.id.banben_rl:
                startActivity(new Intent(this, UpDateActivity.class));
                break;
            case R.id.about_rl:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }

    /**
     * Makes no request and always shows a toast saying the app is already on the latest version.
     */
    public void UpdateApp() {
            Toast.makeText(this,"当前已是最新版本",Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a contact dialog. The negative button copies the QQ number to the clipboard and
     * confirms with a toast; the positive button's listener is empty, so it only closes the
     * dialog.
     */
    private void showDialog() {
        new AlertDialog.Builder(this).setTitle("联系我们")
                .setMessage("客服QQ：123456789")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setNegativeButton("复制QQ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        manager.setText("123456789");
                        Toast.makeText(SettingActivity.this, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();

    }

    /**
     * Worker thread that builds the signed POST body, calls the recommendation list endpoint and
     * reports back only through mHandler; it never touches views itself.
     */
    class GetThread extends Thread {
        String clientId;
        String timeStamp;


        public GetThread(String clientId, String timeStamp) {
            this.clientId = clientId;
            this.timeStamp = timeStamp;
        }

        @Override
        public void run() {
            // The sign is the MD5 of httpUtil.Sign followed by the timestamp string. For example,
            // a timestamp of "123" gives sign = MD5(Sign + "123"), so the same timestamp must
            // appear in both fields.
            String postRequest = "timestamp=" + timeStamp + "&sign=" + httpUtil.stringToMD5(httpUtil.Sign + timeStamp) + "&category_id=" + httpUtil.CATEGORY_ID;
            Log.d("test", "run: ------------" + postRequest);
            String strResult = HttpConnectToServer.sendPost("http://app-server.example/multiopen/api/TjList.aspx", postRequest, getApplicationContext());
            // A null or empty reply is the only failure signal and becomes message 1. Any
            // non-empty reply is parsed as a TuijianBean list and sent as message 0.
            if (strResult != null && !strResult.equals("")) {
                List<TuijianBean> bean_tuijian = JsonUtil.stringToList(strResult, TuijianBean.class);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = bean_tuijian;
                mHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        }


    }

    /**
     * Uses ACTION_VIEW with no component set, so the system picks whichever app handles the URL.
     */
    public void openWebView(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
