/*
 * Loads the image at a URL into an ImageView with Glide. Glide ties the request to the lifecycle
 * of the given context.
 */
package com.pv.control;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    public static void loadImg(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
