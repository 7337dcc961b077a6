/*
 * Models a login result as a nested object: a few top-level string values plus a YytUserBean
 * carrying the user's account, location, organisation, credit, award and counter fields. Every
 * String getter in both classes maps null or empty to "", so callers can concatenate or compare
 * without null checks. Numeric getters return the Java default of 0 or 0.0 when a value was never
 * set. The nested bean is the only object reference, and getYytUser returns it as stored, possibly
 * null.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class LoginEntity {
    /**
     * Read only through getNoAdd; this class has no setter for it, so it holds whatever the object
     * was built with, or reads back as "".
     */
    private String noAdd;
    private String photoType;
    private String smsType;
    private YytUserBean yytUser;

    public String getNoAdd() {
        return TextUtils.isEmpty(noAdd) ? "" : noAdd;
    }

    public String getPhotoType() {
        return TextUtils.isEmpty(photoType) ? "" : photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public String getSmsType() {
        return TextUtils.isEmpty(smsType) ? "" : smsType;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    /**
     * Unlike the String getters, this returns the stored reference directly, so a result without
     * user data yields null and callers must check before reading fields.
     */
    public YytUserBean getYytUser() {
        return yytUser;
    }

    public void setYytUser(YytUserBean yytUser) {
        this.yytUser = yytUser;
    }

    /**
     * Static nested, so it can be created without an outer LoginEntity instance; it follows the
     * same null-to-empty rule for every String getter.
     */
    public static class YytUserBean {
        /**
         * Ids such as this, yytDeptId, yytUserId and parentId are long primitives, so an absent
         * value reads back as 0 rather than null.
         */
        private long accountId;
        private String cityName;
        private String cityNumber;

        /**
         * Reads yytCodeC, which is declared further down; Java fields are visible across the whole
         * class body, so the order here has no effect. It is a separate field from yytCode.
         */
        public String getYytCodeC() {
            return TextUtils.isEmpty(yytCodeC) ? "" : yytCodeC;
        }

        public void setYytCodeC(String yytCodeC) {
            this.yytCodeC = yytCodeC;
        }

        private String specialType;

        public String getSpecialType() {
            return TextUtils.isEmpty(specialType) ? "" : specialType;
        }

        public void setSpecialType(String specialType) {
            this.specialType = specialType;
        }

        private String createTime;
        private String employeeId;
        private String idNumber;
        private String isrealname;
        private String levels;
        /**
         * Counters and credits are int primitives and default to 0 when never set.
         */
        private int myOrderNum;
        private String payFlag;
        private String phoneNumber;
        private String provinceNumber;
        private String realname;
        private int sellingNum;
        private int sellingOrderNum;
        private String state;
        private String token;
        /**
         * unusedAward and usedAward are doubles, so amounts are kept as binary floating point and
         * an unset amount reads as 0.0.
         */
        private double unusedAward;
        private int unusedCredit;
        private String updateTime;
        private String upwd;
        private String userType;
        private String userUuid;
        private double usedAward;
        private int usedCredit;
        private int warningNum;
        private String yytCode;
        /**
         * Distinct from yytCode above; each has its own getter and setter.
         */
        private String yytCodeC;
        private long yytDeptId;
        private long yytUserId;
        private String parentDeptName;
        private String userName;
        private long parentId;
        private String parentPhoneNumber;

        /**
         * Same pattern as every String getter here: TextUtils.isEmpty treats both null and "" as
         * empty, so the result is never null.
         */
        public String getCityName() {
            return TextUtils.isEmpty(cityName) ? "" : cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityNumber() {
            return TextUtils.isEmpty(cityNumber) ? "" : cityNumber;
        }

        public void setCityNumber(String cityNumber) {
            this.cityNumber = cityNumber;
        }

        /**
         * usedCredit and unusedCredit are plain fields; this class does no arithmetic between them
         * or between the award amounts.
         */
        public int getUsedCredit() {
            return usedCredit;
        }

        public void setUsedCredit(int usedCredit) {
            this.usedCredit = usedCredit;
        }

        public String getIdNumber() {
            return TextUtils.isEmpty(idNumber) ? "" : idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public int getSellingOrderNum() {
            return sellingOrderNum;
        }

        public void setSellingOrderNum(int sellingOrderNum) {
            this.sellingOrderNum = sellingOrderNum;
        }

        public long getYytDeptId() {
            return yytDeptId;
        }

        public void setYytDeptId(long yytDeptId) {
            this.yytDeptId = yytDeptId;
        }

        public long getYytUserId() {
            return yytUserId;
        }

        public void setYytUserId(long yytUserId) {
            this.yytUserId = yytUserId;
        }

        public String getProvinceNumber() {
            return TextUtils.isEmpty(provinceNumber) ? "" : provinceNumber;
        }

        public void setProvinceNumber(String provinceNumber) {
            this.provinceNumber = provinceNumber;
        }

        public String getParentDeptName() {
            return TextUtils.isEmpty(parentDeptName) ? "" : parentDeptName;
        }

        public void setParentDeptName(String parentDeptName) {
            this.parentDeptName = parentDeptName;
        }

        /**
         * state is kept as text; an unset state reads back as "" rather than null.
         */
        public String getState() {
            return TextUtils.isEmpty(state) ? "" : state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getSellingNum() {
            return sellingNum;
        }

        public void setSellingNum(int sellingNum) {
            this.sellingNum = sellingNum;
        }

        public String getUpwd() {
            return TextUtils.isEmpty(upwd) ? "" : upwd;
        }

        public void setUpwd(String upwd) {
            this.upwd = upwd;
        }

        public double getUnusedAward() {
            return unusedAward;
        }

        public void setUnusedAward(double unusedAward) {
            this.unusedAward = unusedAward;
        }

        public double getUsedAward() {
            return usedAward;
        }

        public void setUsedAward(double usedAward) {
            this.usedAward = usedAward;
        }

        public String getEmployeeId() {
            return TextUtils.isEmpty(employeeId) ? "" : employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getUpdateTime() {
            return TextUtils.isEmpty(updateTime) ? "" : updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getParentPhoneNumber() {
            return TextUtils.isEmpty(parentPhoneNumber) ? "" : parentPhoneNumber;
        }

        public void setParentPhoneNumber(String parentPhoneNumber) {
            this.parentPhoneNumber = parentPhoneNumber;
        }

        public String getUserName() {
            return TextUtils.isEmpty(userName) ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getMyOrderNum() {
            return myOrderNum;
        }

        public void setMyOrderNum(int myOrderNum) {
            this.myOrderNum = myOrderNum;
        }

        public long getParentId() {
            return parentId;
        }

        public void setParentId(long parentId) {
            this.parentId = parentId;
        }

        public String getYytCode() {
            return TextUtils.isEmpty(yytCode) ? "" : yytCode;
        }

        public void setYytCode(String yytCode) {
            this.yytCode = yytCode;
        }

        public String getRealname() {
            return TextUtils.isEmpty(realname) ? "" : realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        /**
         * Returns "" rather than null when nothing is stored, so one emptiness check on the result
         * covers both the missing and the blank case.
         */
        public String getToken() {
            return TextUtils.isEmpty(token) ? "" : token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public long getAccountId() {
            return accountId;
        }

        public void setAccountId(long accountId) {
            this.accountId = accountId;
        }

        public String getPhoneNumber() {
            return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getCreateTime() {
            return TextUtils.isEmpty(createTime) ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * isrealname is stored as a String, not a boolean, so callers compare its text; unset
         * reads as "".
         */
        public String getIsrealname() {
            return TextUtils.isEmpty(isrealname) ? "" : isrealname;
        }

        public void setIsrealname(String isrealname) {
            this.isrealname = isrealname;
        }

        public String getUserUuid() {
            return TextUtils.isEmpty(userUuid) ? "" : userUuid;
        }

        public void setUserUuid(String userUuid) {
            this.userUuid = userUuid;
        }

        public int getWarningNum() {
            return warningNum;
        }

        public void setWarningNum(int warningNum) {
            this.warningNum = warningNum;
        }

        public int getUnusedCredit() {
            return unusedCredit;
        }

        public void setUnusedCredit(int unusedCredit) {
            this.unusedCredit = unusedCredit;
        }

        public String getUserType() {
            return TextUtils.isEmpty(userType) ? "" : userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getLevels() {
            return TextUtils.isEmpty(levels) ? "" : levels;
        }

        public void setLevels(String levels) {
            this.levels = levels;
        }

        public String getPayFlag() {
            return TextUtils.isEmpty(payFlag) ? "" : payFlag;
        }

        public void setPayFlag(String payFlag) {
            this.payFlag = payFlag;
        }
    }
}
