/*
 * Routes the banner library's image loading to HttpUtils.displayImage. Each path is cast to
 * String, so banner images must be supplied as strings.
 */
package com.miviza.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.miviza.request.HttpUtils;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        HttpUtils.displayImage(context,(String)path,imageView);
    }
}
