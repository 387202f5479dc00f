package com.example.jituo.wxkzt;

import static com.example.jituo.wxkzt.Until.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private RegisterActivity activity;

    private void register(String account, String password, String again) {
        activity = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.etAccount)).setText(account);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        ((EditText) activity.findViewById(R.id.etPasswordAgain)).setText(again);
        ShadowToast.reset();
        activity.findViewById(R.id.tvRegister).performClick();
    }

    @Test
    public void aNewAccountIsRegisteredAndHandedBack() {
        String account = "new" + System.nanoTime() + "@example.com";
        register(account, "secret", "secret");
        until("the answer", () -> activity.isFinishing());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals(account, shadowOf(activity).getResultIntent().getStringExtra("account"));
    }

    @Test
    public void eachMissingOrMismatchedInputIsToldAndTheScreenStays() {
        String[][] cases = {{"", "secret", "secret", "请输入邮箱号"}, {"a@example.com", "", "secret", "请输入密码"},
                {"a@example.com", "secret", "", "请输入确认密码"}, {"a@example.com", "secret", "other", "两次密码输入不一致"}};
        for (String[] input : cases) {
            register(input[0], input[1], input[2]);
            assertEquals(input[3], ShadowToast.getTextOfLatestToast());
            assertEquals(1, ShadowToast.shownToastCount());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void aTakenNameGetsTheServersMessageAndTheScreenStays() {
        register("taken@example.com", "secret", "secret");
        until("the answer", () -> ShadowToast.shownToastCount() > 0);
        assertEquals("该邮箱已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
