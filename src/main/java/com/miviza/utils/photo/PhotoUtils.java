/*
 * Launches the camera, the image picker or a chooser offering both, then turns the result into a
 * Uri, a File and a path passed to a listener, optionally after a crop step. One shared instance
 * keeps state between the launch and the handling of its result. assemblyTakePhotoParam() records
 * the file the camera will write, handleGallery() overwrites that with the picked image, and
 * assemblyCutPhotoParam() records where the crop output goes. A launch method must therefore run
 * on this instance before the matching handleActivityResult(), and each newer launch replaces the
 * remembered file. The Activity and Fragment overloads differ only in who starts the activity and
 * receives its result.
 */
package com.miviza.utils.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.miviza.utils.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * 使用方法
 * <p>
 * Fragment 对应
 * {@link PhotoUtils#takePhotoAndGallery(Fragment)}
 * Activity 对应
 * {@link PhotoUtils#takePhotoAndGallery(Activity)}
 * <p>
 * 在 OnActivityResult 中常链接 handleActivityResult() 处理结果
 * <p>
 * 剪切照片使用方法
 * 在 OnActivityResult 中调用传入 CutPhotoListener 的 handleActivityResult()
 * <p>
 * 再次处理剪切好的图片
 * <p>
 * 【重点】，剪切完成后的处理，返回数据录入表单都在 CutPhotoListener complete() 处理
 *
 */
public class PhotoUtils {
    /**
     * volatile for the double-checked locking in getInstance(). Every screen shares this one
     * instance, so its fields hold only the most recent launch.
     */
    private volatile static PhotoUtils instance;

    /**
     * Request codes given to startActivityForResult and matched in handleActivityResult(). Any
     * other code falls through to default and is ignored, so the four values must stay distinct.
     */
    private final int TAKE_PHOTO = 111;
    private final int GALLERY = 222;
    // 既要拍照，又要选取图片
    private final int AT_THE_SAME_TIME = 333;
    private final int CUT_PHOTO = 444;

    /**
     * Uri of the last captured or picked image. handleTakePhoto() returns it unchanged, because
     * the camera writes to this location instead of sending the image back.
     */
    private Uri imageUri;
    /**
     * File-system path handed to PhotoListener. For a picked image whose real path can't be
     * resolved, it is only the Uri's path segment.
     */
    private String imagePath;

    /**
     * Crop output location, set each time a crop is launched and read back in the CUT_PHOTO case.
     */
    private Uri cutPhotoFileUri;
    private File imageFile;

    // 1 拍照，2 相册
    private int selectType = 0;

    private PhotoUtils() {
    }

    public static PhotoUtils getInstance() {
        if (instance == null) {
            synchronized (PhotoUtils.class) {
                if (instance == null) {
                    instance = new PhotoUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 0 until the first result is handled; afterwards 1 (camera) or 2 (picker) for the branch
     * taken last, set even when the user cancelled.
     */
    public int getSelectType() {
        return selectType;
    }

    public void takePhoto(Activity activity) {
        activity.startActivityForResult(assemblyTakePhotoParam(activity), TAKE_PHOTO);
    }

    public void takePhoto(Fragment fragment) {
        fragment.startActivityForResult(assemblyTakePhotoParam(fragment.getContext()), TAKE_PHOTO);
    }

    public void gallery(Activity activity) {
        activity.startActivityForResult(assemblyGalleryParam(), GALLERY);
    }

    public void gallery(Fragment fragment) {
        fragment.startActivityForResult(assemblyGalleryParam(), GALLERY);
    }

    /**
     * The picker is the chooser's main target and the camera is added as an extra choice. Building
     * the camera intent already creates the output path, which the gallery branch overwrites if a
     * picture is picked instead.
     */
    public void takePhotoAndGallery(Activity activity) {

        //生成Intent链条
        Intent chooserIntent = Intent.createChooser(assemblyGalleryParam(), "选择需要上传的照片");

        //放置其它Intent，这里只有一个
        chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                new Intent[]{assemblyTakePhotoParam(activity)}
        );
        // Both choices return under AT_THE_SAME_TIME, and handleActivityResult() tells them apart
        // by whether the result carries a data Uri.
        activity.startActivityForResult(chooserIntent, AT_THE_SAME_TIME);
    }

    public void takePhotoAndGallery(Fragment fragment) {

        //生成Intent链条
        Intent chooserIntent = Intent.createChooser(assemblyGalleryParam(), "选择需要上传的照片");

        //放置其它Intent，这里只有一个
        chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                new Intent[]{assemblyTakePhotoParam(fragment.getContext())}
        );
        fragment.startActivityForResult(chooserIntent, AT_THE_SAME_TIME);
    }

    /**
     * 组装拍照需要的Param参数
     */
    private Intent assemblyTakePhotoParam(Context context) {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定图片保存地址
        imageFile = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg"
        );

        // The file name is the current time in milliseconds plus .jpg, under the public Pictures
        // directory. The path is remembered so the result handler can build the File after the
        // camera has written it.
        imagePath = imageFile.getPath();

        // 指定图片保存文件夹
        if (!imageFile.getParentFile().exists())
            //noinspection ResultOfMethodCallIgnored
            imageFile.getParentFile().mkdirs();

        // Older versions accept a plain file Uri. On 7.0 and later the intent carries the provider
        // Uri and grants the camera read permission on it.
        if (isVersionsN()) {
            // 7.0 后必须使用此 Uri，否则会报 FileUriExposedException
            imageUri = FileUtils.getFileForUri(context, imageFile);
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePhotoIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            imageUri = Uri.fromFile(imageFile);
        }

        // EXTRA_OUTPUT makes the camera save the full image at imageUri, which is why the camera
        // result branches ignore the returned Intent.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        return takePhotoIntent;
    }

    /**
     * 组装相册需要的Param参数
     */
    private Intent assemblyGalleryParam() {
        // ACTION_PICK on the external image collection limits the picker to images, and the result
        // Intent's data is the chosen item's Uri.
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"
        );
        return pickIntent;
    }

    /**
     * 组装剪切需要的Param参数
     */
    private Intent assemblyCutPhotoParam(Uri originUri) {
        // The crop action is named by string. The extras below ask for a JPEG written to
        // EXTRA_OUTPUT and, since return-data is false, no bitmap in the result.
        Intent intent = new Intent("com.android.camera.action.CROP");

        // On 7.0 and later the crop result goes to a new empty file under
        // FileUtils.getImageRootPath(). Before 7.0, cutPhotoFileUri equals originUri, so the crop
        // overwrites the source image. A failing createNewFile() is only printed, and the Uri is
        // still used.
        if (isVersionsN()) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 新建一个文件用于保存剪切结果
            File outFile = new File(FileUtils.getImageRootPath(), System.currentTimeMillis() + ".jpg");
            try {
                if (outFile.exists())
                    //noinspection ResultOfMethodCallIgnored
                    outFile.delete();

                //noinspection ResultOfMethodCallIgnored
                outFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            cutPhotoFileUri = Uri.fromFile(outFile);
        } else {
            cutPhotoFileUri = originUri;
        }

        // The input is the Uri from the camera or picker step, readable through the granted
        // permission on 7.0 and later.
        intent.setDataAndType(originUri, "image/*");

        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        // 根据拍照时的存储路径或者 相册里的照片路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cutPhotoFileUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        return intent;
    }

    /**
     * 剪切照片
     *
     * @param intent {@link PhotoUtils#assemblyCutPhotoParam(Uri)}
     */
    private void cutPhoto(Activity activity, Intent intent) {
        // CUT_PHOTO brings the crop result back to this same Activity, so its onActivityResult
        // must again call the CutPhotoListener overload to finish the second round trip.
        activity.startActivityForResult(intent, CUT_PHOTO);
    }


    /**
     * 剪切照片
     *
     * @param intent {@link PhotoUtils#assemblyCutPhotoParam(Uri)}
     */
    private void cutPhoto(Fragment fragment, Intent intent) {
        // Started from the Fragment, so the crop result reaches the Fragment's onActivityResult()
        // rather than its host Activity's.
        fragment.startActivityForResult(intent, CUT_PHOTO);
    }

    /**
     * 使用 Activity ，在 Activity onActivityResult() 处理
     *
     * @param requestCode 状态码
     * @param resultCode  结果码
     * @param data        数据 （图片路径，或者是bitmap）
     * @param listener    回调接口
     */
    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data, PhotoListener listener) {
        // Each branch records selectType before checking resultCode. It calls back only when the
        // result is RESULT_OK, a listener is given and a Uri was obtained; otherwise nothing is
        // reported.
        switch (requestCode) {
            case TAKE_PHOTO: { //拍照
                // 已经选择图片的数据
                selectType = 1;
                Uri uri = handleTakePhoto(resultCode);

                if (resultCode == Activity.RESULT_OK && listener != null && uri != null) {
                    listener.complete(uri, new File(imagePath), imagePath);
                }
                break;
            }
            case GALLERY: { //相册
                selectType = 2;
                // 已经选择图片的数据
                Uri uri = handleGallery(activity, resultCode, data);

                if (resultCode == Activity.RESULT_OK && listener != null && uri != null) {
                    listener.complete(uri, new File(imagePath), imagePath);
                }
                break;

            }
            case AT_THE_SAME_TIME: { //未指定
                // A data Uri means the picker answered. No data is treated as the camera branch,
                // which also covers a cancelled chooser: with a non-OK result, handleTakePhoto()
                // returns null and the listener is skipped.
                if (data != null && data.getData() != null) {
                    selectType = 2;
                    // 已经选择图片的数据
                    Uri uri = handleGallery(activity, resultCode, data);

                    if (resultCode == Activity.RESULT_OK && listener != null && uri != null) {
                        listener.complete(uri, new File(imagePath), imagePath);
                    }
                    break;
                } else {
                    selectType = 1;
                    // 已经选择图片的数据
                    Uri uri = handleTakePhoto(resultCode);

                    if (resultCode == Activity.RESULT_OK && listener != null && uri != null) {
                        listener.complete(uri, new File(imagePath), imagePath);
                    }
                    break;
                }
            }

            default:
                break;
        }
    }

    /**
     * 使用 Fragment,在 Fragment onActivityResult() 处理
     *
     * @param requestCode 状态码
     * @param resultCode  结果码
     * @param data        数据 （图片路径，或者是bitmap）
     * @param listener    回调接口
     */
    public void handleActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data, PhotoListener listener) {
        // Same routing as the Activity overload; only the gallery lookup goes through the
        // Fragment's host Activity and Context.
        switch (requestCode) {
            case TAKE_PHOTO: { //拍照
                selectType = 1;
                // 已经选择图片的数据
                Uri uri = handleTakePhoto(resultCode);

                if (resultCode == Activity.RESULT_OK && listener != null && uri != null) {
                    listener.complete(uri, new File(imagePath), imagePath);
                }
                break;
            }

            case GALLERY: { //相册
                selectType = 2;
                // 已经选择图片的数据
                Uri uri = handleGallery(fragment, resultCode, data);

                if (resultCode == Activity.RESULT_OK && listener != null && uri != null) {
                    listener.complete(uri, new File(imagePath), imagePath);
                }
                break;
            }

            case AT_THE_SAME_TIME: { //未指定
                if (data != null && data.getData() != null) {
                    selectType = 2;
                    // 已经选择图片的数据
                    Uri uri = handleGallery(fragment, resultCode, data);

                    if (resultCode == Activity.RESULT_OK && listener != null && uri != null) {
                        listener.complete(uri, new File(imagePath), imagePath);
                    }
                    break;
                } else {
                    selectType = 1;
                    // 已经选择图片的数据
                    Uri uri = handleTakePhoto(resultCode);

                    if (resultCode == Activity.RESULT_OK && listener != null && uri != null) {
                        listener.complete(uri, new File(imagePath), imagePath);
                    }
                    break;
                }
            }

            default:
                break;
        }
    }


    /**
     * 使用 Activity 处理剪切的照片，在 Activity onActivityResult() 处理
     *
     * @param requestCode 状态码
     * @param resultCode  结果码
     * @param data        数据 （图片路径，或者是bitmap）
     * @param listener    回调接口
     */
    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data, CutPhotoListener listener) {
        // Two-pass flow: a camera or picker result with a Uri starts the crop activity instead of
        // calling back, and only the later CUT_PHOTO result reaches the listener. A cancelled
        // first step yields a null Uri, so no crop starts.
        switch (requestCode) {
            case TAKE_PHOTO: { //拍照
                selectType = 1;
                // 已经选择图片的数据
                Uri uri = handleTakePhoto(resultCode);
                if (uri != null) {
                    cutPhoto(activity, assemblyCutPhotoParam(uri));
                }
                break;
            }

            case GALLERY: { //相册
                selectType = 2;
                // 已经选择图片的数据
                Uri uri = handleGallery(activity, resultCode, data);
                if (uri != null) {
                    cutPhoto(activity, assemblyCutPhotoParam(uri));
                }
                break;
            }

            case AT_THE_SAME_TIME: { //未指定
                if (data != null && data.getData() != null) {
                    selectType = 2;
                    // 已经选择图片的数据
                    Uri uri = handleGallery(activity, resultCode, data);
                    if (uri != null) {
                        cutPhoto(activity, assemblyCutPhotoParam(uri));
                    }
                    break;
                } else {
                    selectType = 1;
                    // 已经选择图片的数据
                    Uri uri = handleTakePhoto(resultCode);
                    if (uri != null) {
                        cutPhoto(activity, assemblyCutPhotoParam(uri));
                    }
                    break;
                }
            }

            case CUT_PHOTO: {
                if (resultCode == Activity.RESULT_OK && listener != null && cutPhotoFileUri != null) {
                    listener.complete(cutPhotoFileUri, new File(cutPhotoFileUri.getPath()));
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * 使用 Fragment 处理剪切的照片，在 Fragment onActivityResult() 处理
     *
     * @param requestCode 状态码
     * @param resultCode  结果码
     * @param data        数据 （图片路径，或者是bitmap）
     * @param listener    回调接口
     */
    public void handleActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data, CutPhotoListener listener) {
        // Mirror of the Activity crop overload. The crop is started from the Fragment, so its
        // CUT_PHOTO result comes back to the Fragment.
        switch (requestCode) {
            case TAKE_PHOTO: { //拍照
                // 已经选择图片的数据
                selectType = 1;
                Uri uri = handleTakePhoto(resultCode);
                if (uri != null) {
                    cutPhoto(fragment, assemblyCutPhotoParam(uri));
                }
                break;
            }

            case GALLERY: { //相册
                selectType = 2;
                // 已经选择图片的数据
                Uri uri = handleGallery(fragment, resultCode, data);
                if (uri != null) {
                    cutPhoto(fragment, assemblyCutPhotoParam(uri));
                }
                break;
            }

            case AT_THE_SAME_TIME: { //未指定
                if (data != null && data.getData() != null) {
                    selectType = 2;
                    // 已经选择图片的数据
                    Uri uri = handleGallery(fragment, resultCode, data);
                    if (uri != null) {
                        cutPhoto(fragment, assemblyCutPhotoParam(uri));
                    }
                    break;
                } else {
                    selectType = 1;
                    // 已经选择图片的数据
                    Uri uri = handleTakePhoto(resultCode);
                    if (uri != null) {
                        cutPhoto(fragment, assemblyCutPhotoParam(uri));
                    }
                    break;
                }
            }

            case CUT_PHOTO: {
                if (resultCode == Activity.RESULT_OK && listener != null && cutPhotoFileUri != null) {
                    listener.complete(cutPhotoFileUri, new File(cutPhotoFileUri.getPath()));
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * 使用 Activity 如何处理相册返回的图片
     */
    private Uri handleGallery(Activity activity, int resultCode, Intent data) {

        // A cancelled pick goes straight to the null return, so callers get null both for
        // cancellation and for failure.
        if (resultCode == Activity.RESULT_OK) { //是否选择，没选择就不会继续
            // Any exception during the lookup, including a null data Intent, is caught, shown as a
            // toast and ends in a null return.
            try {
                Uri uri = data.getData(); //得到uri，后面就是将uri转化成file的过程。
                String[] proj = {MediaStore.Images.Media.DATA};
                // Asks the content provider for the DATA column to get a real file path. A null
                // cursor, or one without columns, goes to the else branch.
                Cursor actualImageCursor = activity.getContentResolver().query(uri, proj, null, null, null);

                if (actualImageCursor != null &&
                        actualImageCursor.getColumnCount() > 0) {

                    // The path is read from the first row, and the cursor is closed in finally
                    // even if reading throws.
                    actualImageCursor.moveToFirst();
                    String actual_image_path;
                    try {
                        actual_image_path = actualImageCursor.getString(actualImageCursor
                                .getColumnIndex(proj[0]));//actual_image_path
                    } finally {
                        actualImageCursor.close();
                    }

                    imagePath = actual_image_path;
                    if (isVersionsN()) {
                        // 7.0 后必须使用此 Uri，否则会报 FileUriExposedException
                        imageFile = new File(imagePath);
                        imageUri = FileUtils.getFileForUri(activity, imageFile);
                    } else {
                        imageUri = Uri.parse("file://" + imagePath);
                    }
                } else {
                    // 查询不到真实路径时，直接使用返回的 uri
                    if (actualImageCursor != null) actualImageCursor.close();
                    // Without a resolvable path, the picker's own Uri is kept and imagePath
                    // becomes that Uri's path segment, which need not name a file on disk.
                    imageUri = data.getData();
                    imagePath = imageUri.getPath();
                }

                return imageUri;
            } catch (Exception e) {
                // 相册返回异常
                Toast.makeText(activity, "图片获取失败!请重试", Toast.LENGTH_SHORT).show();
            }
        }

        return null;
    }

    /**
     * 使用 Fragment 如何处理相册返回的图片
     */
    private Uri handleGallery(Fragment fragment, int resultCode, Intent data) {

        // Same lookup as the Activity version, through the Fragment's host Activity; the failure
        // toast uses the Fragment's Context.
        if (resultCode == Activity.RESULT_OK) { //是否选择，没选择就不会继续
            try {
                Uri uri = data.getData(); //得到uri，后面就是将uri转化成file的过程。
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor actualImageCursor = fragment.getActivity().getContentResolver().query(uri, proj, null, null, null);

                if (actualImageCursor != null &&
                        actualImageCursor.getColumnCount() > 0) {

                    actualImageCursor.moveToFirst();
                    String actual_image_path;
                    try {
                        actual_image_path = actualImageCursor.getString(actualImageCursor
                                .getColumnIndex(proj[0]));//actual_image_path
                    } finally {
                        actualImageCursor.close();
                    }

                    imagePath = actual_image_path;
                    if (isVersionsN()) {
                        // 7.0 后必须使用此 Uri，否则会报 FileUriExposedException
                        imageFile = new File(imagePath);
                        imageUri = FileUtils.getFileForUri(fragment.getContext(), imageFile);
                    } else {
                        imageUri = Uri.parse("file://" + imagePath);
                    }
                } else {
                    // 查询不到真实路径时，直接使用返回的 uri
                    if (actualImageCursor != null) actualImageCursor.close();
                    imageUri = data.getData();
                    imagePath = imageUri.getPath();
                }

                return imageUri;
            } catch (Exception e) {
                // 相册返回异常
                Toast.makeText(fragment.getContext(), "图片获取失败!请重试", Toast.LENGTH_SHORT).show();
            }
        }

        return null;
    }

    /**
     * 处理拍照返回的结果（ACTION_IMAGE_CAPTURE: 拍照）
     */
    private Uri handleTakePhoto(int resultCode) {
        // 已经选择图片的数据
        if (resultCode == Activity.RESULT_OK) {
            // The camera returns no image itself, so the Uri prepared in assemblyTakePhotoParam()
            // is returned. It points at the right file only if that launch ran on this instance
            // before the result arrived.
            return imageUri;
        }

        return null;
    }

    //判断版本,系统版本7.0及以上
    public boolean isVersionsN() {
        // Build.VERSION_CODES.N is API level 24, Android 7.0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
