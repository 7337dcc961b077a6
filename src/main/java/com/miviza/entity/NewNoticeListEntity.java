/*
 * Holds one notice item as twelve text fields, each with a getter and setter. Every getter returns
 * "" when its field is null or empty, so callers never receive null text from this class. The
 * setters store the given value unchanged, null included. Flags such as readFlag and isPublic are
 * kept as strings, so tests on them must compare text rather than booleans.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class NewNoticeListEntity {

    private String title;
    private String contentId;
    private String infoType;
    private String isPublic;
    private String toUrl;
    private String updateDate;
    /**
     * An unset flag and an empty one both read back as "" through the getter, so the two cases
     * cannot be told apart.
     */
    private String readFlag;
    private String powerId;
    private String info;
    private String rname;
    private String state;
    private String createDate;

    public String getTitle() {
        return TextUtils.isEmpty(title)?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentId() {
        return TextUtils.isEmpty(contentId)?"":contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getInfoType() {
        return TextUtils.isEmpty(infoType)?"":infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getPowerId() {
        return TextUtils.isEmpty(powerId)?"":powerId;
    }

    public void setPowerId(String powerId) {
        this.powerId = powerId;
    }

    public String getInfo() {
        return TextUtils.isEmpty(info)?"":info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIsPublic() {
        return TextUtils.isEmpty(isPublic)?"":isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getRname() {
        return TextUtils.isEmpty(rname)?"":rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getReadFlag() {
        return TextUtils.isEmpty(readFlag)?"":readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    /**
     * An absent or empty toUrl both read as "", so a single isEmpty check on the result covers
     * both cases.
     */
    public String getToUrl() {
        return TextUtils.isEmpty(toUrl)?"":toUrl;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public String getState() {
        return TextUtils.isEmpty(state)?"":state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreateDate() {
        return TextUtils.isEmpty(createDate)?"":createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return TextUtils.isEmpty(updateDate)?"":updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
