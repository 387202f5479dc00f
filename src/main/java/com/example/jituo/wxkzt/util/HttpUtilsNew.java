/*
 * Sends form posts asynchronously through one shared OkHttpClient and turns each answer into the
 * callback's type with Gson. onRequestBefore runs at once on the caller's thread; exactly one of
 * onFailure, onError or onSuccess follows, posted to the main looper.
 */
package com.example.jituo.wxkzt.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Form posts through one okhttp client; the answer is parsed into the callback's type and every callback runs on the main thread. */
public class HttpUtilsNew {

    private static HttpUtilsNew instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized HttpUtilsNew getInstance() {
        if (instance == null) {
            instance = new HttpUtilsNew();
        }
        return instance;
    }

    /**
     * The map's entries become form fields in its iteration order; tag is set on the request.
     */
    public <T> void post(String url, Map<String, String> params, final BaseCallback<T> callback, String tag) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        final Request request = new Request.Builder().url(url).post(form.build()).tag(tag).build();
        // The result type is read from the callback's direct superclass, such as
        // BaseCallback<ResultBean>; if that superclass is not parameterized the cast throws here,
        // before onRequestBefore runs.
        final Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        callback.onRequestBefore();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx answer is closed unread and reported with its code and no exception.
                if (!response.isSuccessful()) {
                    response.close();
                    mainHandler.post(() -> callback.onError(response, response.code(), null));
                    return;
                }
                try {
                    // Reading and parsing the body both happen on okhttp's worker thread; a read
                    // or parse failure becomes onError with the answer's code, so a 200 whose JSON
                    // fails to parse reports 200.
                    T result = gson.fromJson(response.body().string(), type);
                    mainHandler.post(() -> callback.onSuccess(response, result));
                } catch (Exception e) {
                    mainHandler.post(() -> callback.onError(response, response.code(), e));
                }
            }
        });
    }
}
