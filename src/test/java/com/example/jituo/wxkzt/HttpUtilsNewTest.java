/*
 * Posts requests through HttpUtilsNew and checks which callbacks arrive and on which thread: each
 * post waits for the before call plus one outcome, and the recorded list is compared as text. A
 * refused request and a 200 answer that does not parse as ResultBean must both end in onError
 * carrying the HTTP code, with every note made on the main thread.
 */
package com.example.jituo.wxkzt;

import static com.example.jituo.wxkzt.Until.until;
import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.example.jituo.wxkzt.util.HttpUtil;
import com.example.jituo.wxkzt.util.HttpUtilsNew;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsNewTest {

    /** Notes each callback, with the HTTP code, and whether it ran on the main thread. */
    static class Recorder extends BaseCallback<ResultBean> {

        final List<String> calls = new ArrayList<>();

        private void note(String call) {
            calls.add(call + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off the main thread"));
        }

        @Override
        public void onRequestBefore() {
            note("before");
        }

        @Override
        public void onFailure(Request request, Exception e) {
            note("failure");
        }

        @Override
        public void onSuccess(Response response, ResultBean resultBean) {
            note("success " + resultBean.getCode());
        }

        @Override
        public void onError(Response response, int code, Exception e) {
            note("error " + code);
        }
    }

    static List<String> post(String url, Map<String, String> params) {
        Recorder recorder = new Recorder();
        HttpUtilsNew.getInstance().post(url, params, recorder, "");
        // until waits on the condition that two calls are noted: before and one outcome.
        until("the answer", () -> recorder.calls.size() == 2);
        return recorder.calls;
    }

    @Test
    public void aRefusalAndABodyOfAnotherShapeAreErrors() {
        Map<String, String> unknownPid = new HashMap<>();
        unknownPid.put("pid", "0");
        // An unknown pid draws a 404, so onError carries 404 and nothing is parsed; no suffix on
        // either note shows both ran on the main thread.
        assertEquals("[before, error 404]", post("http://app-server.example/multiopen/api/Version.aspx", unknownPid).toString());

        Map<String, String> list = new HashMap<>();
        list.put("timestamp", "1");
        // The sign is the md5 of Sign followed by the timestamp, here "1"; the list answer comes
        // back with 200 but does not parse as a ResultBean, so onError gets 200.
        list.put("sign", HttpUtil.stringToMD5(HttpUtil.Sign + "1"));
        list.put("category_id", HttpUtil.CATEGORY_ID);
        assertEquals("[before, error 200]", post("http://app-server.example/multiopen/api/TjList.aspx", list).toString());
    }
}
