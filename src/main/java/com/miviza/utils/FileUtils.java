package com.miviza.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.miviza.app.MyApp;
import com.miviza.constant.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件和图片处理
 */
public class FileUtils {
    /**
     * FileProvider的authority，与清单文件中的provider一致
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.miviza.fileprovider";

    /**
     * 7.0以后给其他应用（相机、裁剪、安装器）使用的文件Uri
     */
    public static Uri getFileForUri(Context context, File file) {
        return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
    }

    /**
     * 图片保存的根目录（应用外部存储的Pictures目录），不存在时创建
     */
    public static String getImageRootPath() {
        File dir = MyApp.CONTEXT.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(MyApp.CONTEXT.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 文件内容转base64（不换行），读取失败时返回空字符串
     */
    public static String toBase64File(File file) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * base64图片数据转字节，为空时返回空数组
     */
    public static byte[] getImageDataWithBase64(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return new byte[0];
        }
        // 去掉 "data:image/jpeg;base64," 之类的前缀
        int index = base64.indexOf("base64,");
        if (index >= 0) {
            base64 = base64.substring(index + "base64,".length());
        }
        return Base64.decode(base64, Base64.DEFAULT);
    }

    /**
     * 按上传类型压缩图片：Constant.UPLOAD_PHOTO_COMPRESS_1000/1500/2500/4000 把宽、高缩小到1000/1500/2500/4000px以内，
     * 重新编码为JPEG（质量90）；UPLOAD_PHOTO_NOT_COMPRESS及其他类型，或图片不能解码时，原样返回
     */
    public static byte[] compressImage(byte[] imageBytes, int type) {
        int maxSize;
        switch (type) {
            case Constant.UPLOAD_PHOTO_COMPRESS_1000:
                maxSize = 1000;
                break;
            case Constant.UPLOAD_PHOTO_COMPRESS_1500:
                maxSize = 1500;
                break;
            case Constant.UPLOAD_PHOTO_COMPRESS_2500:
                maxSize = 2500;
                break;
            case Constant.UPLOAD_PHOTO_COMPRESS_4000:
                maxSize = 4000;
                break;
            default:
                return imageBytes;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return imageBytes;
        }
        // 先按2的倍数采样，再精确缩放到限制以内
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= maxSize || options.outHeight / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
        if (bitmap == null) {
            return imageBytes;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide >= maxSize) {
            float scale = (maxSize - 1f) / longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        bitmap.recycle();
        return outputStream.toByteArray();
    }

    /**
     * 保存图片到手机相册，并提示结果
     */
    public static void saveImage(Activity activity, Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtils.showShortToast(activity, "保存失败");
            return;
        }
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                "FengXin_" + System.currentTimeMillis(), null);
        if (TextUtils.isEmpty(uri)) {
            ToastUtils.showShortToast(activity, "保存失败");
        } else {
            ToastUtils.showShortToast(activity, "图片已保存到相册");
        }
    }
}
