/*
 * Returns the external storage root as an absolute path that ends with the separator, so callers
 * append names directly.
 */
package com.miviza.utils;

import android.os.Environment;

import java.io.File;

/**
 * SD卡工具
 */
public class SDCardUtils {

    /**
     * SD卡根目录，以分隔符结尾，调用处直接在后面拼接文件名或子目录
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
}
