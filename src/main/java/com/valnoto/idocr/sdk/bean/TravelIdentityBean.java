package com.valnoto.idocr.sdk.bean;

/**
 * Holder data of a travel document as the service decodes it.
 */
public class TravelIdentityBean {
    private String classify;
    private String idType;
    private String idnum;
    private String enName;
    private String name;
    private String sex;
    private String countryCode;
    private String nationality;
    private String birthDate;
    private String beginTime;
    private String endTime;
    private String signingOrganization;
    private String personalNumber;
    private String address;
    private String signingTimes;
    private String otherIdNum;
    private String otherName;
    private String machineReadCode;
    private String picture1;
    private String picture2;
    private CheckMRTDBean checkMRTD;

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSigningOrganization(String signingOrganization) {
        this.signingOrganization = signingOrganization;
    }

    public void setPersonalNumber(String personalNumber) {
        this.personalNumber = personalNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSigningTimes(String signingTimes) {
        this.signingTimes = signingTimes;
    }

    public void setOtherIdNum(String otherIdNum) {
        this.otherIdNum = otherIdNum;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public void setMachineReadCode(String machineReadCode) {
        this.machineReadCode = machineReadCode;
    }

    public void setPicture1(String picture1) {
        this.picture1 = picture1;
    }

    public void setPicture2(String picture2) {
        this.picture2 = picture2;
    }

    public void setCheckMRTD(CheckMRTDBean checkMRTD) {
        this.checkMRTD = checkMRTD;
    }

    @Override
    public String toString() {
        // The photos are left out; they are long Base64 strings.
        return "TravelIdentityBean{" +
                "classify='" + classify + '\'' +
                ", idType='" + idType + '\'' +
                ", idnum='" + idnum + '\'' +
                ", enName='" + enName + '\'' +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", nationality='" + nationality + '\'' +
                ", birthDate='" + birthDate + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", signingOrganization='" + signingOrganization + '\'' +
                ", personalNumber='" + personalNumber + '\'' +
                ", address='" + address + '\'' +
                ", signingTimes='" + signingTimes + '\'' +
                ", otherIdNum='" + otherIdNum + '\'' +
                ", otherName='" + otherName + '\'' +
                ", machineReadCode='" + machineReadCode + '\'' +
                ", checkMRTD=" + checkMRTD +
                '}';
    }

    /**
     * The service's checks of the document: issuer, paper, data and chip.
     */
    public static class CheckMRTDBean {
        private String result_issuer;
        private String result_paper;
        private String result_data;
        private String result_chip;

        public void setResult_issuer(String result_issuer) {
            this.result_issuer = result_issuer;
        }

        public void setResult_paper(String result_paper) {
            this.result_paper = result_paper;
        }

        public void setResult_data(String result_data) {
            this.result_data = result_data;
        }

        public void setResult_chip(String result_chip) {
            this.result_chip = result_chip;
        }

        @Override
        public String toString() {
            return "CheckMRTDBean{" +
                    "result_issuer='" + result_issuer + '\'' +
                    ", result_paper='" + result_paper + '\'' +
                    ", result_data='" + result_data + '\'' +
                    ", result_chip='" + result_chip + '\'' +
                    '}';
        }
    }
}
