package com.example.jituo.wxkzt;

import static com.example.jituo.wxkzt.Until.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.jtjsb.feedbacklib.SuggestListActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void theBannerFillsWithTheRecommendedAppsAndATapOpensOne() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("V 1.1", ((TextView) activity.findViewById(R.id.version_tv)).getText().toString());
        Banner banner = activity.findViewById(R.id.banner);
        until("the banner's images", () -> banner.getChildCount() == 2
                && ((ImageView) banner.getChildAt(0)).getDrawable() != null
                && ((ImageView) banner.getChildAt(1)).getDrawable() != null);
        banner.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://app-server.example/apps/notes", intent.getDataString());
    }

    @Test
    public void eachRowOpensItsScreenAndBackLeaves() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        Object[][] rows = {{R.id.fuli_rl, FuliActivity.class}, {R.id.yijian_rl, SuggestListActivity.class},
                {R.id.banben_rl, UpDateActivity.class}, {R.id.about_rl, AboutActivity.class}};
        for (Object[] row : rows) {
            activity.findViewById((Integer) row[0]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
        }
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.page_text)).getText().toString().endsWith("V 1.1"));

        Activity top = Robolectric.buildActivity(SettingActivity.class).setup().get();
        top.findViewById(R.id.setting_back).performClick();
        assertTrue(top.isFinishing());
    }
}
