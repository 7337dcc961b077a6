package com.valnoto.idocr.travel;

/**
 * Reply of the reading service. onFailure gets an error code as text, for example "-20004".
 */
public interface ResponseCallback {

    void onSuccess(String statusCode, String response);

    void onFailure(String errorInfo);
}
