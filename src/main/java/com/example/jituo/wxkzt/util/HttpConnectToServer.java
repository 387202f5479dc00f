/*
 * Sends one blocking form POST with 5-second connect and read timeouts and returns the whole body
 * as a UTF-8 string.
 */
package com.example.jituo.wxkzt.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Posts a form to the app server; to be called off the main thread. */
public class HttpConnectToServer {

    /** Returns the answer's body, or "" when there is none (no server, or not 200). */
    public static String sendPost(String url, String params, Context context) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The try closes the request stream once params is written; params goes out exactly as
            // given, so it must already be form-encoded.
            try (OutputStream os = conn.getOutputStream()) {
                os.write(params.getBytes(StandardCharsets.UTF_8));
            }
            // Any code but 200, even another 2xx, ends with an empty string, the same as an
            // IOException, so a caller cannot tell an empty answer from a failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream is = conn.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = is.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            // Decoded as UTF-8 whatever charset the answer declares.
            return body.toString("UTF-8");
        } catch (IOException e) {
            return "";
        } finally {
            // Runs on every path, the early returns included.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
