/*
 * Builds the main screen around a preview whose state sits in MySurfaceView's static fields:
 * typing stores the text in str1, tapping a row stores its style type and resets img, and the save
 * button hands the current type and text to drawGif1. The style list is built from three resource
 * arrays read in step by position. The agreement dialog is asked for on every create and given the
 * cover view; its callbacks here do nothing.
 */
package com.example.jituo.wxkzt;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.example.jituo.wxkzt.adapter.LvAdapter;
import com.example.jituo.wxkzt.bean.FontBean;
import com.example.jituo.wxkzt.view.MySurfaceView;

import java.util.ArrayList;
import java.util.List;

/** The launcher: text in, a style from the list, the animated preview, and the save as GIF. */
public class MainActivity extends AppCompatActivity {

    private MySurfaceView surfaceView;
    private LvAdapter lvAdapter;
    /**
     * Kept from onCreate so selectStyle can map a tapped row's position to its name and type.
     */
    private String[] names;
    private int[] types;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        surfaceView = findViewById(R.id.surface_view);

        ((EditText) findViewById(R.id.input)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MySurfaceView.str1 = s.toString();
            }
        });

        TypedArray icons = getResources().obtainTypedArray(R.array.style_icons);
        names = getResources().getStringArray(R.array.style_names);
        types = getResources().getIntArray(R.array.style_types);
        List<FontBean> styles = new ArrayList<>();
        // The loop runs over style_types, so style_names and style_icons need at least as many
        // entries; a missing icon gives resource id 0, and every row is made free.
        for (int i = 0; i < types.length; i++) {
            styles.add(new FontBean(icons.getResourceId(i, 0), names[i], true));
        }
        // The TypedArray is recycled only after every id is read; it may not be read after this.
        icons.recycle();
        lvAdapter = new LvAdapter(this, styles);
        ListView styleList = findViewById(R.id.style_list);
        styleList.setAdapter(lvAdapter);
        styleList.setOnItemClickListener((parent, view, position, id) -> selectStyle(position));

        // The save passes the static type and text that typing and selectStyle set, and the toast
        // shows whatever path drawGif1 returns.
        findViewById(R.id.save).setOnClickListener(v -> {
            String path = surfaceView.drawGif1(this, MySurfaceView.type, MySurfaceView.str1);
            Toast.makeText(this, getString(R.string.saved_to, path), Toast.LENGTH_LONG).show();
        });
        findViewById(R.id.setting).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));

        ServiceAgreementDialog.showServiceAgreementDialog(this, findViewById(R.id.yszc_bg), new ServiceAgreementDialog.CallBack() {
            @Override
            public void next() {
            }

            @Override
            public void cansel() {
            }
        });
    }

    /**
     * Highlights the row, then sets the preview's type; a row of type 13, for example, sets type
     * to 13, img to 0 and calls resetMjPaint, while a type with no branch changes only type and
     * img.
     */
    private void selectStyle(int position) {
        lvAdapter.changeSelected(position);
        int type = types[position];
        MySurfaceView.type = type;
        // img holds the last image of the old style's pair, which the new style's doGet would not know
        MySurfaceView.img = 0;
        if (type == 1001) {
            MySurfaceView.starFontName = names[position];
        } else if (type == 3) {
            surfaceView.resetKpPaint();
        } else if (type == 13) {
            surfaceView.resetMjPaint();
        } else if (type == 17) {
            surfaceView.resetXjPaint();
        }
    }
}
