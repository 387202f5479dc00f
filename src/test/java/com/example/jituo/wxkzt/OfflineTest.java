package com.example.jituo.wxkzt;

import static com.example.jituo.wxkzt.Until.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Run with no server reachable (the offline execution in pom.xml). */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    @Test
    public void theSettingsBannerWithoutAnAnswerShowsTheNetworkDialog() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        until("the network dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("网络连接异常！请检查网络设置！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, ((Banner) activity.findViewById(R.id.banner)).getChildCount());
    }

    @Test
    public void theVersionCheckWithoutAnAnswerShowsTheNetworkDialogAndNoButton() {
        UpDateActivity activity = Robolectric.setupActivity(UpDateActivity.class);
        until("the network dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("网络连接异常！请检查网络设置！", message.getText().toString());
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.update_btn).getVisibility());
    }

    @Test
    public void aServerThatCannotBeReachedIsAFailure() {
        assertEquals("[before, failure]", HttpUtilsNewTest.post("https://api.register-service.example/client/user/register.do",
                new java.util.HashMap<>()).toString());
    }
}
