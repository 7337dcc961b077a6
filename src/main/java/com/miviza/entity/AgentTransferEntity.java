package com.miviza.entity;

/**
 * 代理商号码划拨列表: the numbers come in the same page shape as PhoneNumberListEntity.
 */
public class AgentTransferEntity {
    private PhoneNumberListEntity.PhoneNumberInfoBean phoneNumberInfo;

    public PhoneNumberListEntity.PhoneNumberInfoBean getPhoneNumberInfo() {
        return phoneNumberInfo;
    }

    public void setPhoneNumberInfo(PhoneNumberListEntity.PhoneNumberInfoBean phoneNumberInfo) {
        this.phoneNumberInfo = phoneNumberInfo;
    }
}
