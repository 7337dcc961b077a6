package com.valnoto.idocr.sdk.listener;

import com.valnoto.idocr.sdk.bean.TravelIdentityBean;

/**
 * travelInfo is null when the service accepted the data but sent no holder data back.
 */
public interface OnHttpTravelListener {

    void onReadTravelSuccess(TravelIdentityBean travelInfo);

    void onTravelFailed(String errorInfo);
}
