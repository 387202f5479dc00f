package com.example.jituo.wxkzt.bean;

/** A recommended app of the settings banner, as TjList.aspx answers it. */
public class TuijianBean {

    private String big_image;
    private String url;

    public String getBig_image() {
        return big_image;
    }

    public String getUrl() {
        return url;
    }
}
