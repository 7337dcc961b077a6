/*
 * Carries an image's hash and path as strings, plus Base64 text that getTempUrl turns into a
 * Bitmap. The two String getters return "" in place of null or empty.
 */
package com.miviza.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

public class GetImageUrlEntity {
    private String hashValue;
    private String realPath;

    private String imgByteArrayStr;

    public String getHashValue() {
        return TextUtils.isEmpty(hashValue) ? "" : hashValue;
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    /**
     * Decodes imgByteArrayStr with the default Base64 flags and hands the whole byte array to
     * BitmapFactory; the result is null when the bytes are not a decodable image, and malformed
     * Base64 makes Base64.decode throw IllegalArgumentException.
     */
    public Bitmap getTempUrl() {
        byte[] decode = Base64.decode(imgByteArrayStr, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    public String getRealPath() {
        return TextUtils.isEmpty(realPath) ? "" : realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }
}
