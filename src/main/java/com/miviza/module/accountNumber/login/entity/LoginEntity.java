/*
 * Holds the user data returned by a login, as received by the SMS login dialog. String getters
 * turn null or empty values into "" so callers need no null checks; YytUserBean.getUserId is the
 * one exception and returns the raw value. getYytUser either returns a nested YytUserBean supplied
 * through setYytUser or, when none was supplied, builds one lazily from the flat top-level fields.
 * The transient yytUserBuilt flag records which of the two it is, so that isCrm can be set to
 * match. The flat fields and the nested bean share data only through that one-time copy.
 */
package com.miviza.module.accountNumber.login.entity;

import android.text.TextUtils;

public class LoginEntity {

        /**
         * Only idNo, name, photoType, smsType, photoAStr and noAdd have getters on this class. The
         * remaining string fields have no accessors here and are read only by getYytUser, which
         * copies them into the nested bean.
         */
        private String idNo;
        private String name;
        private String photoType;
        private String smsType;
        private String photoAStr;
        private String noAdd;
        private String userCityCheck;
        private String departmentName;
        private String userId;
        private String departmentId;
        private String idNumber;
        private String userName;
        private String loginName;
        private String dzFlag;
        private String channelType;
        private String realNameFlag;
        private String employeeId;
        private String userOcrCheck;
        private YytUserBean yytUser;
        /**
         * transient keeps this flag out of Java serialization and out of serializers that skip
         * transient fields, so a deserialized entity starts with false. It is true only while
         * yytUser is the bean built inside getYytUser.
         */
        private transient boolean yytUserBuilt;

        public String getPhotoAStr() {
            return TextUtils.isEmpty(this.photoAStr) ? "" : this.photoAStr;
        }

        public void setPhotoAStr(String photoAStr) {
            this.photoAStr = photoAStr;
        }

        public String getName() {
            return TextUtils.isEmpty(this.name) ? "" : this.name;
        }

        /**
         * Setters store the value as given, including null, which the paired getter reports as "".
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getIdNo() {
            return TextUtils.isEmpty(this.idNo) ? "" : this.idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        /**
         * noAdd has a getter but no setter, so this returns "" unless the field is filled other
         * than through this class's methods.
         */
        public String getNoAdd() {
            return TextUtils.isEmpty(this.noAdd) ? "" : this.noAdd;
        }


        public String getPhotoType() {
            return TextUtils.isEmpty(this.photoType) ? "" : this.photoType;
        }

        public void setPhotoType(String photoType) {
            this.photoType = photoType;
        }

        public String getSmsType() {
            return TextUtils.isEmpty(this.smsType) ? "" : this.smsType;
        }

        public void setSmsType(String smsType) {
            this.smsType = smsType;
        }

        public YytUserBean getYytUser() {
            // Builds the bean only when none exists and departmentName and userName are both
            // non-empty; otherwise, with no bean, it returns null. Example: departmentName "D",
            // userName "U" and yytUser null give a new bean with the 13 copied fields and isCrm
            // true. A later call finds yytUser set and yytUserBuilt true, so neither branch runs.
            // The same bean comes back, without any later changes to the flat fields.
            if (
                    yytUser == null &&
                    !TextUtils.isEmpty(departmentName) &&
                    !TextUtils.isEmpty(userName) &&
                    !TextUtils.isEmpty(userName)
            ) {
                yytUser = new YytUserBean();
                // The copy passes raw field values, so a null here stays null in the bean, where
                // most getters turn it into "" but getUserId returns it unchanged. idNo, name,
                // photoType, smsType and noAdd are not copied.
                yytUser.setDepartmentName(departmentName);
                yytUser.setUserCityCheck(userCityCheck);
                yytUser.setRealNameFlag(realNameFlag);
                yytUser.setLoginName(loginName);
                yytUser.setEmployeeId(employeeId);
                yytUser.setChannelType(channelType);
                yytUser.setUserName(userName);
                yytUser.setIdNumber(idNumber);
                yytUser.setUserId(userId);
                yytUser.setDzFlag(dzFlag);
                yytUser.setPhotoAStr(photoAStr);
                yytUser.setDepartmentId(departmentId);
                yytUser.setUserOcrCheck(userOcrCheck);
                // Marks the bean as built from the flat login fields, and the flag lets later
                // calls tell it apart from one set through setYytUser.
                yytUser.setCrm(true);
                yytUserBuilt = true;
            } else if (yytUser != null && !yytUserBuilt) {
                // A bean set through setYytUser gets isCrm false. A bean built by an earlier call
                // keeps its flag.
                yytUser.setCrm(false);
            }
            // May be null when no bean was set and the build conditions failed. The stored bean
            // itself is returned, so callers' changes to it persist in this entity.
            return yytUser;
        }

        public void setYytUser(YytUserBean yytUser) {
            // Clearing the flag makes the next getYytUser call set isCrm false on this bean,
            // overriding any value the caller set. Passing null lets the next get try building
            // from the flat fields again.
            this.yytUser = yytUser;
            this.yytUserBuilt = false;
        }

        /**
         * Static nested bean, so it can be created without a LoginEntity. It carries the fields
         * copied by getYytUser and many others that only its own setters fill.
         */
        public static class YytUserBean {

            private String departmentName;
            private String userName;
            private String realname;
            private long accountId;
            private String phoneNumber;
            private String createTime;
            private String isrealname;
            private String userUuid;
            private int warningNum;
            private int unusedCredit;
            private String userType;
            private String levels;
            private String payFlag;
            private String userCityCheck;
            private String realNameFlag;
            private String loginName;
            private String employeeId;
            private String channelType;
            private String idNumber;
            private String userId;
            private String dzFlag;
            private String photoAStr;
            private String departmentId;
            private String userOcrCheck;
            private boolean isCrm;

            private long yytDeptId;
            private double usedAward;
            private long parentId;
            private String cityName;
            private String cityNumber;
            private int usedCredit;
            private double unusedAward;
            private String provinceNumber;
            private int myOrderNum;
            private String state;
            private long yytUserId;
            private String updateTime;
            private String token;
            private String prodOfferTab;
            private String parentDeptName;
            private String awardType;
            private int sellingNum;
            private String upwd;
            private String parentPhoneNumber;
            private int sellingOrderNum;
            private String specialType;
            private String yytCodeC;
            private String packageType;

            private String yytCode;

            public String getPackageType() {
                return TextUtils.isEmpty(this.packageType) ? "" : this.packageType;
            }

            public void setPackageType(String packageType) {
                this.packageType = packageType;
            }

            /**
             * On a bean supplied through LoginEntity.setYytUser this reads false after any
             * getYytUser call, whatever was set before. On a bean built there it reads true unless
             * changed later.
             */
            public boolean isCrm() {
                return isCrm;
            }

            public void setCrm(boolean crm) {
                isCrm = crm;
            }

            public String getChannelType() {
                return TextUtils.isEmpty(this.channelType) ? "" : this.channelType;
            }

            public void setChannelType(String channelType) {
                this.channelType = channelType;
            }

            /**
             * Unlike the other string getters this one returns the field unchanged, so it can be
             * null, for example when a built bean copied a null userId.
             */
            public String getUserId() {
                return this.userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }


            public String getLoginName() {
                return TextUtils.isEmpty(this.loginName) ? "" : this.loginName;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public String getDepartmentName() {
                return TextUtils.isEmpty(this.departmentName) ? "" : this.departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }


            public String getPhotoAStr() {
                return TextUtils.isEmpty(this.photoAStr) ? "" : this.photoAStr;
            }

            public void setPhotoAStr(String photoAStr) {
                this.photoAStr = photoAStr;
            }


            public String getDzFlag() {
                return TextUtils.isEmpty(this.dzFlag) ? "" : this.dzFlag;
            }

            public void setDzFlag(String dzFlag) {
                this.dzFlag = dzFlag;
            }

            public String getUserOcrCheck() {
                return TextUtils.isEmpty(this.userOcrCheck) ? "" : this.userOcrCheck;
            }

            public void setUserOcrCheck(String userOcrCheck) {
                this.userOcrCheck = userOcrCheck;
            }

            public String getUserCityCheck() {
                return TextUtils.isEmpty(this.userCityCheck) ? "" : this.userCityCheck;
            }

            public void setUserCityCheck(String userCityCheck) {
                this.userCityCheck = userCityCheck;
            }

            public String getRealNameFlag() {
                return TextUtils.isEmpty(this.realNameFlag) ? "" : this.realNameFlag;
            }

            public void setRealNameFlag(String realNameFlag) {
                this.realNameFlag = realNameFlag;
            }


            public String getDepartmentId() {
                return TextUtils.isEmpty(this.departmentId) ? "" : this.departmentId;
            }

            public void setDepartmentId(String departmentId) {
                this.departmentId = departmentId;
            }

            /**
             * Like the string getters before it, this maps both null and "" to "", so callers
             * cannot tell a missing value from an empty one.
             */
            public String getAwardType() {
                return TextUtils.isEmpty(this.awardType) ? "" : this.awardType;
            }

            public void setAwardType(String awardType) {
                this.awardType = awardType;
            }

            public String getProdOfferTab() {
                return TextUtils.isEmpty(this.prodOfferTab) ? "" : this.prodOfferTab;
            }

            public void setProdOfferTab(String prodOfferTab) {
                this.prodOfferTab = prodOfferTab;
            }

            public String getYytCodeC() {
                return TextUtils.isEmpty(this.yytCodeC) ? "" : this.yytCodeC;
            }

            public void setYytCodeC(String yytCodeC) {
                this.yytCodeC = yytCodeC;
            }

            public String getSpecialType() {
                return TextUtils.isEmpty(this.specialType) ? "" : this.specialType;
            }

            public void setSpecialType(String specialType) {
                this.specialType = specialType;
            }

            public String getCityName() {
                return TextUtils.isEmpty(this.cityName) ? "" : this.cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCityNumber() {
                return TextUtils.isEmpty(this.cityNumber) ? "" : this.cityNumber;
            }

            public void setCityNumber(String cityNumber) {
                this.cityNumber = cityNumber;
            }

            /**
             * Numeric fields have no empty mapping: never set, an int or long reads 0 and a double
             * 0.0, which cannot be told apart from a real zero.
             */
            public int getUsedCredit() {
                return usedCredit;
            }

            public void setUsedCredit(int usedCredit) {
                this.usedCredit = usedCredit;
            }

            public String getIdNumber() {
                return TextUtils.isEmpty(this.idNumber) ? "" : this.idNumber;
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

            /**
             * yytDeptId and yytUserId are longs separate from the string departmentId and userId;
             * nothing in this class links the pairs.
             */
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
                return TextUtils.isEmpty(this.provinceNumber) ? "" : this.provinceNumber;
            }

            public void setProvinceNumber(String provinceNumber) {
                this.provinceNumber = provinceNumber;
            }

            public String getParentDeptName() {
                return TextUtils.isEmpty(this.parentDeptName) ? "" : this.parentDeptName;
            }

            public void setParentDeptName(String parentDeptName) {
                this.parentDeptName = parentDeptName;
            }

            public String getState() {
                return TextUtils.isEmpty(this.state) ? "" : this.state;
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
                return TextUtils.isEmpty(this.upwd) ? "" : this.upwd;
            }

            public void setUpwd(String upwd) {
                this.upwd = upwd;
            }

            /**
             * Award amounts are doubles, so values such as 0.1 are held in binary floating point
             * and sums of them may not be exact.
             */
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
                return TextUtils.isEmpty(this.employeeId) ? "" : this.employeeId;
            }

            public void setEmployeeId(String employeeId) {
                this.employeeId = employeeId;
            }

            public String getUpdateTime() {
                return TextUtils.isEmpty(this.updateTime) ? "" : this.updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getParentPhoneNumber() {
                return TextUtils.isEmpty(this.parentPhoneNumber) ? "" : this.parentPhoneNumber;
            }

            public void setParentPhoneNumber(String parentPhoneNumber) {
                this.parentPhoneNumber = parentPhoneNumber;
            }

            /**
             * userName is one of the two values getYytUser required to be non-empty before
             * building, so on a built bean this is never "" unless reset later.
             */
            public String getUserName() {
                return TextUtils.isEmpty(this.userName) ? "" : this.userName;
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

            /**
             * yytCode and yytCodeC are independent fields with separate getters; neither is copied
             * from the flat login fields.
             */
            public String getYytCode() {
                return TextUtils.isEmpty(this.yytCode) ? "" : this.yytCode;
            }

            public void setYytCode(String yytCode) {
                this.yytCode = yytCode;
            }

            public String getRealname() {
                return TextUtils.isEmpty(this.realname) ? "" : this.realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getToken() {
                return TextUtils.isEmpty(this.token) ? "" : this.token;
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
                return TextUtils.isEmpty(this.phoneNumber) ? "" : this.phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            /**
             * createTime and updateTime are kept as strings and returned unparsed; an absent time
             * reads "".
             */
            public String getCreateTime() {
                return TextUtils.isEmpty(this.createTime) ? "" : this.createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * isrealname is a separate string from realNameFlag; only realNameFlag is filled from
             * the flat login fields by getYytUser.
             */
            public String getIsrealname() {
                return TextUtils.isEmpty(this.isrealname) ? "" : this.isrealname;
            }

            public void setIsrealname(String isrealname) {
                this.isrealname = isrealname;
            }

            public String getUserUuid() {
                return TextUtils.isEmpty(this.userUuid) ? "" : this.userUuid;
            }

            public void setUserUuid(String userUuid) {
                this.userUuid = userUuid;
            }

            /**
             * warningNum and unusedCredit are plain ints set only through their setters; nothing
             * here keeps counts non-negative or consistent with usedCredit.
             */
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

            /**
             * userType, levels and payFlag, like every field from yytDeptId onward, are never
             * copied by getYytUser and are filled only through their setters or outside this
             * class's methods.
             */
            public String getUserType() {
                return TextUtils.isEmpty(this.userType) ? "" : this.userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public String getLevels() {
                return TextUtils.isEmpty(this.levels) ? "" : this.levels;
            }

            public void setLevels(String levels) {
                this.levels = levels;
            }

            public String getPayFlag() {
                return TextUtils.isEmpty(this.payFlag) ? "" : this.payFlag;
            }

            public void setPayFlag(String payFlag) {
                this.payFlag = payFlag;
            }
        }
}
