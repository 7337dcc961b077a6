/*
 * Callback that receives the JSON object from a successful captcha step.
 */
package com.miviza.listener;

import org.json.JSONObject;

public interface CaptchaResultListener {
    void onSucceed(JSONObject jsonObject);
}
