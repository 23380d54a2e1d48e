/*
 * Turns a Base64 image string, with or without a data URI prefix, into a Bitmap.
 */
package com.pv.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class BitmapUtils {

    /**
     * Decodes a Base64 image (the login captcha). A "data:image/...;base64," prefix is skipped.
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64.startsWith("data:")) {
            // "data:image/png;base64,QUJD" becomes "QUJD".
            base64 = base64.substring(base64.indexOf(',') + 1);
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
