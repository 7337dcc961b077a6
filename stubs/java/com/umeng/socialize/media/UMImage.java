// Stand-in for the unserved Umeng share SDK (com.umeng.socialize, share-core/wx/qq): an image to share, from a drawable resource or a bitmap, with an optional thumbnail.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Context context;
    private final int resId;
    private final Bitmap bitmap;
    private UMImage thumb;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.resId = 0;
        this.bitmap = bitmap;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

}
