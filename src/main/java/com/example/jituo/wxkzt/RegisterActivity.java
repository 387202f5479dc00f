/*
 * Collects an account and a password typed twice, validates them inside the register button's
 * listener, and posts them to a register endpoint through HttpUtilsNew. onCreate tints the status
 * bar, inflates the layout and wires the views in initView. If the server answers with code "0",
 * the account goes back to the caller through setResult(1) with an "account" extra and the screen
 * closes. Any other code shows the server's message.
 */
package com.example.jituo.wxkzt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.example.jituo.wxkzt.util.HttpUtilsNew;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class RegisterActivity extends AppCompatActivity {

    private EditText etAccount;
    private EditText etPassword;
    private EditText etPasswordAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar colour is set before setContentView; the third argument, 0, is the alpha
        // StatusBarUtil applies to that colour.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);

        setContentView(R.layout.activity_register);

        initView();
    }

    /**
     * 初始化界面
     */
    protected void initView() {

        etAccount = findViewById(R.id.etAccount);
        etPassword = findViewById(R.id.etPassword);
        etPasswordAgain = findViewById(R.id.etPasswordAgain);

        //返回
        findViewById(R.id.backIcon).setOnClickListener(v -> finish());

        //注册
        findViewById(R.id.tvRegister).setOnClickListener(v -> {
            String account = etAccount.getText().toString();
            String password = etPassword.getText().toString();
            String passwordAgain = etPasswordAgain.getText().toString();

            // Checks run in field order and stop at the first failure, so each click shows at most
            // one toast. The two passwords are compared only after all three fields are non-empty.
            if (Utils.isEmpty(account)) {
                ToastUtils.showShortToast("请输入邮箱号");
                return;
            }

            if (Utils.isEmpty(password)) {
                ToastUtils.showShortToast("请输入密码");
                return;
            }

            if (Utils.isEmpty(passwordAgain)) {
                ToastUtils.showShortToast("请输入确认密码");
                return;
            }

            if (!password.equals(passwordAgain)) {
                ToastUtils.showShortToast("两次密码输入不一致");
                return;
            }

            // Only the account and the first password are sent; the repeat field exists just for
            // the equality check above.
            Map<String, String> map = new HashMap<>();
            map.put("username", account);
            map.put("password", password);

            HttpUtilsNew.getInstance().post("https://api.register-service.example/client/user/register.do", map, new BaseCallback<ResultBean>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onFailure(Request request, Exception e) {
                    ToastUtils.showShortToast("网络连接异常！请检查网络设置！");
                }

                @Override
                public void onSuccess(Response response, ResultBean resultBean) {

                    // The result code is compared as the string "0". A null bean produces neither
                    // a toast nor finish, so the screen stays open silently.
                    if (resultBean != null && "0".equals(resultBean.getCode())) {
                        ToastUtils.showShortToast("注册成功");

                        Intent intent = new Intent();
                        intent.putExtra("account", account);
                        // A screen that started this one for a result receives code 1 and the
                        // typed account under the "account" key.
                        setResult(1, intent);
                        finish();
                    } else if (resultBean != null) {
                        ToastUtils.showShortToast(resultBean.getMsg());
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    ToastUtils.showShortToast("注册失败，请稍后再试");
                }
            }, "");
        });
    }
}
