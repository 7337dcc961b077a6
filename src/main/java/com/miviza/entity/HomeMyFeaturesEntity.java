/*
 * Describes one feature entry: an icon resource int, a display name, and optionally a target
 * Activity class, a message badge count, a web sign or a recommend-code flag. Each constructor
 * builds one of these shapes by setting the fields it needs and leaving the rest at their
 * defaults. Setters can change any field afterwards. String getters return "" for null or empty,
 * so an entry built without webSign or recommendCode reads those back as "".
 */
package com.miviza.entity;

import android.text.TextUtils;

public class HomeMyFeaturesEntity {

    private int icon;
    private Class activity;
    private boolean isMsg;
    private int msgCount;
    private String name;
    private boolean isWebisWeb;//是否是网页，网页默认不做跳转
    private String webSign;//网页跳转类型
    private boolean isRecommendCode;//是否是发送我的推荐码功能,单独处理
    private String recommendCode;//推荐码

    public String getRecommendCode() {
        return TextUtils.isEmpty(recommendCode) ? "" : recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    /**
     * Plain entry with no target class, no badge, no web sign and no recommend-code flag.
     */
    public HomeMyFeaturesEntity(int icon, String name) {
        this.icon = icon;
        this.name = name;
        this.activity = null;
        this.isMsg = false;
        this.isWebisWeb = false;
        this.isRecommendCode = false;
    }

    /**
     * Entry for the recommend-code feature. The activity line copies the field onto itself, so
     * activity stays at its default null in this constructor.
     */
    public HomeMyFeaturesEntity(int icon, String name, boolean isRecommendCode) {
        this.icon = icon;
        this.name = name;
        this.activity = activity;
        this.isMsg = false;
        this.isWebisWeb = false;
        this.isRecommendCode = isRecommendCode;
    }

    /**
     * Sets webSign only. isWebisWeb stays false, isRecommendCode keeps its default false, and
     * activity stays null because the field is assigned from itself.
     */
    public HomeMyFeaturesEntity(int icon, String name, String webSign) {
        this.icon = icon;
        this.name = name;
        this.activity = activity;
        this.isMsg = false;
        this.isWebisWeb = false;
        this.webSign = webSign;
    }

    /**
     * Entry that opens a class, with no badge: isMsg false and msgCount 0.
     */
    public HomeMyFeaturesEntity(int icon, String name, Class activity) {
        this.icon = icon;
        this.name = name;
        this.activity = activity;
        this.isMsg = false;
        this.isWebisWeb = false;
    }

    /**
     * Passing a count always turns the badge on. For example, (icon, name, cls, 3) gives isMsg
     * true with count 3, and a count of 0 still gives isMsg true.
     */
    public HomeMyFeaturesEntity(int icon, String name, Class activity, int msgCount) {
        this.icon = icon;
        this.name = name;
        this.activity = activity;
        this.isMsg = true;
        this.msgCount = msgCount;
        this.isWebisWeb = false;
    }

    /**
     * Lets the caller keep a count but hide the badge by passing isMsg false.
     */
    public HomeMyFeaturesEntity(int icon, String name, Class activity, boolean isMsg, int msgCount) {
        this.icon = icon;
        this.name = name;
        this.activity = activity;
        this.isMsg = isMsg;
        this.msgCount = msgCount;
        this.isWebisWeb = false;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Class getActivity() {
        return activity;
    }

    public void setActivity(Class activity) {
        this.activity = activity;
    }

    public boolean isMsg() {
        return isMsg;
    }

    public void setMsg(boolean msg) {
        isMsg = msg;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * All six constructors set this to false, so only setWebisWeb can make it true.
     */
    public boolean isWebisWeb() {
        return isWebisWeb;
    }

    public void setWebisWeb(boolean webisWeb) {
        isWebisWeb = webisWeb;
    }

    public String getWebSign() {
        return TextUtils.isEmpty(webSign) ? "" : webSign;
    }

    public void setWebSign(String webSign) {
        this.webSign = webSign;
    }

    public boolean isRecommendCode() {
        return isRecommendCode;
    }

    /**
     * Overloads the String setRecommendCode by parameter type: a boolean sets the flag, while a
     * String sets the code itself.
     */
    public void setRecommendCode(boolean recommendCode) {
        isRecommendCode = recommendCode;
    }
}
