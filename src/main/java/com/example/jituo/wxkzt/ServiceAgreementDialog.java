/*
 * Shows a non-cancelable consent dialog whose text links to the bundled user agreement and privacy
 * policy pages. The accepted state lives in SpUtils under "User_Agreement". When it is true, the
 * call hides yszc_bg and reports cansel at once. Otherwise the dialog is built, and its agree and
 * disagree buttons write the flag, toggle yszc_bg and report next or cansel. A static dialog field
 * keeps a second call from stacking another dialog while one is still showing.
 */
package com.example.jituo.wxkzt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

public class ServiceAgreementDialog {

    /**
     * This field is shared by every call, from any activity. It holds the last dialog shown so the
     * guard at the top can tell whether that dialog is still open.
     */
    private static AlertDialog dialog;

    public static void showServiceAgreementDialog(Activity context, View yszc_bg, final CallBack listener) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        boolean flag = SpUtils.getInstance().getBoolean("User_Agreement", false);

        // When the user has already accepted, callers get cansel rather than next, as the CallBack
        // comments state. So next fires only on a fresh acceptance in this dialog.
        if (flag) {
            yszc_bg.setVisibility(View.GONE);
            listener.cansel();
            return;
        }

        yszc_bg.setVisibility(View.VISIBLE);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        View view1 = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null);
        TextView content = view1.findViewById(R.id.sa_content);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("   亲爱的用户，欢迎使用本软件，出于对您的隐私和个人信息的保护，在您使用本" +
                "软件之前，请认真阅读《用户使用协议》以及《用户隐私政策》，只有您同意" +
                "并且接受所有条款后方可使用本软件。");
        // Opens the bundled privacy policy page in BrowserUsActivity; the link is drawn without an
        // underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, BrowserUsActivity.class);
                intent.putExtra("URL", "file:///android_asset/conceal2.html");
                intent.putExtra("name", "隐私政策");
                context.startActivity(intent);
            }
        };

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, BrowserUsActivity.class);
                intent.putExtra("URL", "file:///android_asset/useragreement2.html");
                intent.putExtra("name", "用户协议");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // The span offsets are fixed character positions in the text appended above, so rewording
        // that text moves which characters are clickable. The later range opens the privacy page
        // and the earlier range opens the agreement, in the order the two titles appear in the
        // text.
        ssb.setSpan(clickableSpan, 58, 66, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(clickableSpan1, 48, 56, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(ssb);

        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#00adfd")), 58, 66, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#00adfd")), 48, 56, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new RelativeSizeSpan(1.2f), 58, 66, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new RelativeSizeSpan(1.2f), 48, 56, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the ClickableSpans react to taps, and the transparent
        // highlight hides the tap flash. The second setText shows the builder with the colour and
        // size spans added after the first call.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setHighlightColor(Color.parseColor("#00000000"));
        content.setText(ssb);

        builder.setView(view1);
        // Because the dialog is not cancelable, it closes only through one of its two buttons.
        builder.setCancelable(false);
        dialog = builder.show();
        view1.findViewById(R.id.sa_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining writes false explicitly and leaves yszc_bg visible, so the next call
                // shows the dialog again.
                SpUtils.getInstance().putBoolean("User_Agreement", false);
                yszc_bg.setVisibility(View.VISIBLE);
                dialog.dismiss();
                listener.cansel();
            }
        });
        view1.findViewById(R.id.sa_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.getInstance().putBoolean("User_Agreement", true);
                yszc_bg.setVisibility(View.GONE);
                dialog.dismiss();
                listener.next();
            }
        });
    }

    public interface CallBack {
        //同意时
        void next();

        //拒绝或之前已同意时
        void cansel();
    }
}
