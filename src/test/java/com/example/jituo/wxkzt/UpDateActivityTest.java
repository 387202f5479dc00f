package com.example.jituo.wxkzt;

import static com.example.jituo.wxkzt.Until.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpDateActivityTest {

    private static String text(UpDateActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewerVersionShowsItsContentAndTheButtonOpensTheDownload() {
        UpDateActivity activity = Robolectric.setupActivity(UpDateActivity.class);
        assertEquals("当前版本：V 1.1", text(activity, R.id.tv1));
        View button = activity.findViewById(R.id.update_btn);
        until("the update button", () -> button.getVisibility() == View.VISIBLE);
        assertEquals("最新版本：1.2", text(activity, R.id.checkversion_tv));
        assertEquals("更新内容：新增样式，修复已知问题", text(activity, R.id.content_tv));
        // a device whose only browser is another package than com.android.browser
        String url = "http://app-server.example/multiopen/download/wxkzt-1.2.apk";
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        button.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void aVersionThatIsNotNewerShowsNoButton() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 3;
        UpDateActivity activity = Robolectric.setupActivity(UpDateActivity.class);
        until("the answer", () -> activity.findViewById(R.id.progress_bar).getVisibility() == View.INVISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.update_btn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.content_tv).getVisibility());
    }
}
