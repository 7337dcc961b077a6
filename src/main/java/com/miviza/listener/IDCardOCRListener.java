/*
 * Callback for ID card OCR that gets the image and parsed entity, or a failure code and message.
 */
package com.miviza.listener;

import android.graphics.Bitmap;

import com.miviza.entity.OCRIDCardEntity;

public interface IDCardOCRListener {
    void ocrSucceed(Bitmap bitmap, OCRIDCardEntity ocridCardEntity);
    void ocrFail(int reason,String msg);
}
