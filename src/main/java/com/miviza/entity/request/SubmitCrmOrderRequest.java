/*
 * Models the order-submission request as nested plain objects: the outer class holds identifiers
 * and hash strings, CustomerInfoBean holds the customer with an IndividualInfoBean for personal
 * data, and ServInfoBean holds package, image, fee and contact strings. A ServInfoBean can be
 * attached in two places, directly on the outer object and inside CustomerInfoBean, and the two
 * references are independent. Every String getter maps null or zero-length text to "", while
 * getters for nested objects return whatever was set, null included. Beyond that mapping, no
 * method validates or calculates any value; callers fill each field through setters.
 */
package com.miviza.entity.request;

import android.text.TextUtils;

public class SubmitCrmOrderRequest {
    /**
     * Every field starts null; getCrmPrepareInfoId and the other String getters hide that by
     * returning "", so an unset id and an explicitly empty one look the same to callers.
     */
    private String crmPrepareInfoId;//	前置单业务ID    唯一标识
    private String employeeId;//	登录的员工ID
    /**
     * A free-form string read back through getSourceSite, with "" standing for both null and
     * empty.
     */
    private String sourceSite;

    /**
     * Stored as a raw string; the class does not restrict it to any set of values.
     */
    private String userWishType;//	用户意向

    /**
     * These five hash strings sit on the outer object, while the matching resource URLs described
     * in ServInfoBean's notes sit in that nested class; filling one side does not fill the other.
     */
    private String livingHashValue;//	活体检验时后台返回的hash值
    private String hashValue1;//	身份证人像页面
    private String hashValue2;//	身份证国徽页面
    private String hashValue3;//	人工面谈 拍照截图
    private String hashValue4;//	前置单签名截图

    /**
     * Stays null until setCustomerInfo is called; getCustomerInfo does not substitute an empty
     * object, so a chained call such as getCustomerInfo().getCustomerName() needs a null check
     * first.
     */
    private CustomerInfoBean customerInfo;//	客户信息

    /**
     * Same type as CustomerInfoBean.servInfo but a separate reference: setServInfo here leaves
     * customerInfo.getServInfo() untouched, so code reading one location sees nothing written to
     * the other unless the same instance is set on both.
     */
    private CustomerInfoBean.ServInfoBean servInfo;//	业务信息


    /**
     * Groups the customer name and type with two nested objects; customerName here and
     * IndividualInfoBean.customerName are separate fields, each with its own setter.
     */
    public static class CustomerInfoBean {
        private String customerName;//	用户名称
        private String customerType;//	客户类型
        private IndividualInfoBean individualInfo;//	个人信息
        /**
         * May be set independently of the outer servInfo; both start null.
         */
        private ServInfoBean servInfo;//服务信息

        /**
         * Returns the stored reference as is, null when unset, unlike the String getters.
         */
        public ServInfoBean getServInfo() {
            return servInfo;
        }

        public void setServInfo(ServInfoBean servInfo) {
            this.servInfo = servInfo;
        }

        public String getCustomerName() {
            return TextUtils.isEmpty(customerName) ? "" : customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerType() {
            return TextUtils.isEmpty(customerType) ? "" : customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        /**
         * Null until setIndividualInfo runs; no default IndividualInfoBean is created.
         */
        public IndividualInfoBean getIndividualInfo() {
            return individualInfo;
        }

        /**
         * Stores the given object by reference, so later changes made through its own setters are
         * seen through getIndividualInfo.
         */
        public void setIndividualInfo(IndividualInfoBean individualInfo) {
            this.individualInfo = individualInfo;
        }

        /**
         * Holds every order value as a String, money included, so amounts stay in whatever text
         * form the caller set and are never parsed or checked here.
         */
        public static class ServInfoBean {
            private String prodOfferName;//	套餐名字 *
            private String prodOfferId;//	套餐ID *
            private String phoneNumber;//	号码 *
            private String iccid;//	ICCID *
            private String photo1;//身份证人像面照片  资源返回的url
            private String photo2;//	身份证国徽面照片 资源返回的url
            private String photo3;//	人工面谈照片  资源返回的url
            private String photo4;//	前置单签名截图 资源返回的url
            private String photo6;//	资源返回的url
            private String livingUrl;//	活体检测视频资源地址
            private String livingKeyList;//	活体检验成功时后台返回的 [keyList]
            private String signUrl;//	人工登记-手写签字图片
            private String prepare;//	产品档 *
            /**
             * minConsume, price, deliveryFee, totalPayFee and bundleFee are independent strings;
             * totalPayFee is not derived from the others, so a caller that changes a fee must set
             * totalPayFee again itself.
             */
            private String minConsume;//最低消费金额 *
            private String price;//	套餐费用 *
            private String minconsumetime;//最控期 *
            /**
             * Kept as a String flag rather than a boolean, so its accepted spellings are decided
             * by whoever sets and reads it.
             */
            private String isHandWrite;//是否活体签字 *
            private String deliveryFee;//	快递费用 *
            private String totalPayFee;//	总支付费用 *
            private String payType;//	支付费用类型 *
            /**
             * deliveryName and concatName are distinct fields with their own getters; setting one
             * does not fill the other.
             */
            private String deliveryName;//	联系人 *
            private String concatName;//	联系人名字 *
            private String concatPhone;//	联系电话 *
            private String concatAddr;//	联系人地址 *
            private String bundleFee;//	配件费用 *

            /**
             * Each getter in ServInfoBean follows one rule: TextUtils.isEmpty is true for null and
             * for "", so both come back as "" and any other text, for example "A1", is returned
             * unchanged.
             */
            public String getProdOfferName() {
                return TextUtils.isEmpty(prodOfferName) ? "" : prodOfferName;
            }

            public void setProdOfferName(String prodOfferName) {
                this.prodOfferName = prodOfferName;
            }

            public String getProdOfferId() {
                return TextUtils.isEmpty(prodOfferId) ? "" : prodOfferId;
            }

            public void setProdOfferId(String prodOfferId) {
                this.prodOfferId = prodOfferId;
            }

            public String getPhoneNumber() {
                return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getIccid() {
                return TextUtils.isEmpty(iccid) ? "" : iccid;
            }

            public void setIccid(String iccid) {
                this.iccid = iccid;
            }

            public String getPhoto1() {
                return TextUtils.isEmpty(photo1) ? "" : photo1;
            }

            public void setPhoto1(String photo1) {
                this.photo1 = photo1;
            }

            public String getPhoto2() {
                return TextUtils.isEmpty(photo2) ? "" : photo2;
            }

            public void setPhoto2(String photo2) {
                this.photo2 = photo2;
            }

            public String getPhoto3() {
                return TextUtils.isEmpty(photo3) ? "" : photo3;
            }

            public void setPhoto3(String photo3) {
                this.photo3 = photo3;
            }

            public String getPhoto4() {
                return TextUtils.isEmpty(photo4) ? "" : photo4;
            }

            public void setPhoto4(String photo4) {
                this.photo4 = photo4;
            }

            public String getPhoto6() {
                return TextUtils.isEmpty(photo6) ? "" : photo6;
            }

            public void setPhoto6(String photo6) {
                this.photo6 = photo6;
            }

            public String getLivingUrl() {
                return TextUtils.isEmpty(livingUrl) ? "" : livingUrl;
            }

            public void setLivingUrl(String livingUrl) {
                this.livingUrl = livingUrl;
            }

            public String getLivingKeyList() {
                return TextUtils.isEmpty(livingKeyList) ? "" : livingKeyList;
            }

            public void setLivingKeyList(String livingKeyList) {
                this.livingKeyList = livingKeyList;
            }

            public String getSignUrl() {
                return TextUtils.isEmpty(signUrl) ? "" : signUrl;
            }

            public void setSignUrl(String signUrl) {
                this.signUrl = signUrl;
            }

            public String getPrepare() {
                return TextUtils.isEmpty(prepare) ? "" : prepare;
            }

            public void setPrepare(String prepare) {
                this.prepare = prepare;
            }

            public String getMinConsume() {
                return TextUtils.isEmpty(minConsume) ? "" : minConsume;
            }

            public void setMinConsume(String minConsume) {
                this.minConsume = minConsume;
            }

            public String getPrice() {
                return TextUtils.isEmpty(price) ? "" : price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIsHandWrite() {
                return TextUtils.isEmpty(isHandWrite) ? "" : isHandWrite;
            }

            public void setIsHandWrite(String isHandWrite) {
                this.isHandWrite = isHandWrite;
            }

            public String getMinconsumetime() {
                return TextUtils.isEmpty(minconsumetime) ? "" : minconsumetime;
            }

            public void setMinconsumetime(String minconsumetime) {
                this.minconsumetime = minconsumetime;
            }

            public String getDeliveryFee() {
                return TextUtils.isEmpty(deliveryFee) ? "" : deliveryFee;
            }

            public void setDeliveryFee(String deliveryFee) {
                this.deliveryFee = deliveryFee;
            }

            public String getTotalPayFee() {
                return TextUtils.isEmpty(totalPayFee) ? "" : totalPayFee;
            }

            public void setTotalPayFee(String totalPayFee) {
                this.totalPayFee = totalPayFee;
            }

            public String getPayType() {
                return TextUtils.isEmpty(payType) ? "" : payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getDeliveryName() {
                return TextUtils.isEmpty(deliveryName) ? "" : deliveryName;
            }

            public void setDeliveryName(String deliveryName) {
                this.deliveryName = deliveryName;
            }

            public String getConcatName() {
                return TextUtils.isEmpty(concatName) ? "" : concatName;
            }

            public void setConcatName(String concatName) {
                this.concatName = concatName;
            }

            public String getConcatPhone() {
                return TextUtils.isEmpty(concatPhone) ? "" : concatPhone;
            }

            public void setConcatPhone(String concatPhone) {
                this.concatPhone = concatPhone;
            }

            public String getConcatAddr() {
                return TextUtils.isEmpty(concatAddr) ? "" : concatAddr;
            }

            public void setConcatAddr(String concatAddr) {
                this.concatAddr = concatAddr;
            }

            public String getBundleFee() {
                return TextUtils.isEmpty(bundleFee) ? "" : bundleFee;
            }

            public void setBundleFee(String bundleFee) {
                this.bundleFee = bundleFee;
            }
        }

        /**
         * Personal data for the customer; every getter returns "" for null or empty, so a missing
         * idNumber and an empty one cannot be told apart.
         */
        public static class IndividualInfoBean {
            private String customerName;//	名字
            private String sex;//性别
            private String addr;//	地址
            private String idNumber;//	身份证号码
            private String idType;//	身份证类型

            public String getCustomerName() {
                return TextUtils.isEmpty(customerName) ? "" : customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getSex() {
                return TextUtils.isEmpty(sex) ? "" : sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getAddr() {
                return TextUtils.isEmpty(addr) ? "" : addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public String getIdNumber() {
                return TextUtils.isEmpty(idNumber) ? "" : idNumber;
            }

            public void setIdNumber(String idNumber) {
                this.idNumber = idNumber;
            }

            public String getIdType() {
                return TextUtils.isEmpty(idType) ? "" : idType;
            }

            public void setIdType(String idType) {
                this.idType = idType;
            }
        }
    }

    /**
     * The outer String getters repeat the same null-to-"" mapping; the setters store their
     * argument unchanged, null included.
     */
    public String getLivingHashValue() {
        return TextUtils.isEmpty(livingHashValue) ? "" : livingHashValue;
    }

    public void setLivingHashValue(String livingHashValue) {
        this.livingHashValue = livingHashValue;
    }

    public String getHashValue1() {
        return TextUtils.isEmpty(hashValue1) ? "" : hashValue1;
    }

    public void setHashValue1(String hashValue1) {
        this.hashValue1 = hashValue1;
    }

    public String getHashValue2() {
        return TextUtils.isEmpty(hashValue2) ? "" : hashValue2;
    }

    public void setHashValue2(String hashValue2) {
        this.hashValue2 = hashValue2;
    }

    public String getHashValue3() {
        return TextUtils.isEmpty(hashValue3) ? "" : hashValue3;
    }

    public void setHashValue3(String hashValue3) {
        this.hashValue3 = hashValue3;
    }

    public String getHashValue4() {
        return TextUtils.isEmpty(hashValue4) ? "" : hashValue4;
    }

    public void setHashValue4(String hashValue4) {
        this.hashValue4 = hashValue4;
    }

    /**
     * Returns the outer servInfo reference only; it never falls back to
     * getCustomerInfo().getServInfo(), and returns null when nothing was set here.
     */
    public CustomerInfoBean.ServInfoBean getServInfo() {
        return servInfo;
    }

    /**
     * Replaces only the outer reference; passing the same ServInfoBean that CustomerInfoBean holds
     * makes both locations share one object, so later setter calls show through both.
     */
    public void setServInfo(CustomerInfoBean.ServInfoBean servInfo) {
        this.servInfo = servInfo;
    }

    public String getSourceSite() {
        return TextUtils.isEmpty(sourceSite) ? "" : sourceSite;
    }

    public void setSourceSite(String sourceSite) {
        this.sourceSite = sourceSite;
    }

    /**
     * Like the other ids, returns "" rather than null when unset.
     */
    public String getEmployeeId() {
        return TextUtils.isEmpty(employeeId) ? "" : employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getCrmPrepareInfoId() {
        return TextUtils.isEmpty(crmPrepareInfoId) ? "" : crmPrepareInfoId;
    }

    public void setCrmPrepareInfoId(String crmPrepareInfoId) {
        this.crmPrepareInfoId = crmPrepareInfoId;
    }

    public String getUserWishType() {
        return TextUtils.isEmpty(userWishType) ? "" : userWishType;
    }

    public void setUserWishType(String userWishType) {
        this.userWishType = userWishType;
    }

    /**
     * Returns null until setCustomerInfo has run.
     */
    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfoBean customerInfo) {
        this.customerInfo = customerInfo;
    }
}
