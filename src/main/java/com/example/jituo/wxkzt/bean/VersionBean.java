/*
 * Holds Version.aspx's answer as Gson fills it by field name, so renaming a field breaks parsing;
 * every field is a String, versioncode included.
 */
package com.example.jituo.wxkzt.bean;

/** The latest version, as Version.aspx answers it. */
public class VersionBean {

    private String versioncode;
    private String versionshow;
    private String content;
    private String downloadurl;

    public String getVersioncode() {
        return versioncode;
    }

    public String getVersionshow() {
        return versionshow;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadurl() {
        return downloadurl;
    }
}
