package com.miviza.entity;

/**
 * 推荐号码: the numbers come in the same page shape as PhoneNumberListEntity, so they fill the same
 * adapters.
 */
public class HomeRecommendEntity {
    private PhoneNumberListEntity.PhoneNumberInfoBean phoneNumberInfo;

    public PhoneNumberListEntity.PhoneNumberInfoBean getPhoneNumberInfo() {
        return phoneNumberInfo;
    }

    public void setPhoneNumberInfo(PhoneNumberListEntity.PhoneNumberInfoBean phoneNumberInfo) {
        this.phoneNumberInfo = phoneNumberInfo;
    }
}
