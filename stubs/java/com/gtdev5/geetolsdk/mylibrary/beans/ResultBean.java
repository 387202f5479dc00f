// Stand-in for the geetolsdk library's ResultBean: the answer of the register service, parsed with Gson.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ResultBean {

    /** "0" is success. */
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
