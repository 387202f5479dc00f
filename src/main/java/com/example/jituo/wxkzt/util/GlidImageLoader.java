/*
 * Lets the banner load each image through Glide, which fetches it and sets it on the view
 * asynchronously; path goes to Glide unchanged.
 */
package com.example.jituo.wxkzt.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/** Loads each image of the banner with Glide. */
public class GlidImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
