package com.miviza.utils.photo;

import android.net.Uri;

import java.io.File;

/**
 * 回调接口
 */
public interface PhotoListener {

    /**
     * @param contentUir 用于在 ImageView 上显示图片
     * @param file       拍照/相册照片文件
     * @param imagePath  照片路径
     */
    void complete(Uri contentUir, File file, String imagePath);
}
