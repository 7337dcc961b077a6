package com.miviza.utils.photo;

import android.net.Uri;

import java.io.File;

/**
 * 回调接口
 */
public interface CutPhotoListener {
    /**
     * @param contentUir 用于在 ImageView 上显示图片
     * @param file       拍照，相册，剪切的照片文件
     */
    void complete(Uri contentUir, File file);
}
