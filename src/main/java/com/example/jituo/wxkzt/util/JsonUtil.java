/*
 * Parses server JSON with one shared Gson instance.
 */
package com.example.jituo.wxkzt.util;

import com.example.jituo.wxkzt.bean.VersionBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUtil {

    private static final Gson GSON = new Gson();

    /** A JSON array of objects as a list of cls. */
    public static <T> List<T> stringToList(String json, Class<T> cls) {
        // The List type is built at run time from cls, since List.class alone would give Gson no
        // element type and yield maps instead of cls objects.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static VersionBean jsonToVersionBean(String json) {
        return GSON.fromJson(json, VersionBean.class);
    }
}
