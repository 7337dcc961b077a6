/*
 * Holds two strings, hashValue and url. Each is read through a getter that returns "" when the
 * field is null or empty, and written through a setter that stores the value as given.
 */
package com.miviza.entity;

import android.text.TextUtils;

/**
 * 上传照片 (NetService.uploadPhoto)
 */
public class UploadPhotoEntity {
    private String hashValue;
    private String url;

    public String getHashValue() {
        return TextUtils.isEmpty(hashValue) ? "" : hashValue;
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
