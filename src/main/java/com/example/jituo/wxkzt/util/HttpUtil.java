package com.example.jituo.wxkzt.util;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** What the app server's requests carry: its ids, the sign key and the request time. */
public class HttpUtil {

    /** The key that TjList.aspx's sign is made with: md5(Sign + timestamp). */
    public static final String Sign = "wxkzt2018";
    /** The category of recommended apps the settings banner shows. */
    public static final String CATEGORY_ID = "3";
    /** This app's id at Version.aspx. */
    public static final String PID = "56";

    private static HttpUtil httpUtil;

    /** The time of the request, in seconds. */
    public String t;

    public static synchronized HttpUtil getHttpUtil(Context context) {
        if (httpUtil == null) {
            httpUtil = new HttpUtil();
        }
        httpUtil.t = String.valueOf(System.currentTimeMillis() / 1000);
        return httpUtil;
    }

    /** The md5 of s's UTF-8 bytes, as 32 lower-case hex digits. */
    public static String stringToMD5(String s) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
