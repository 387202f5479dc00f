// Stand-in for the feedback library's screen, whose service can't be had here: a plain screen
// with a back.
package com.jtjsb.feedbacklib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuggestListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        TextView text = new TextView(this);
        text.setText("意见反馈");
        layout.addView(back);
        layout.addView(text);
        setContentView(layout);
    }
}
