/*
 * Holds the data for one card write as plain values: the outer object wraps a single
 * WritecardSimBean, which carries an int holdTime, many String fields and five lists. Each list
 * holds small beans that wrap one String apiece. Values come in only through setters and go out
 * through getters with no computation. String getters map null or empty to "", and list getters
 * map a null list to a fresh empty one. The item beans follow the same String rule, so readers
 * below the wrapper get no null values from these getters, though getWritecardSim itself can
 * return null.
 */
package com.miviza.module.openCar.write.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取写卡数据
 */
public class WhiteCradWriteDataEntity {

    private WritecardSimBean writecardSim;

    public WritecardSimBean getWritecardSim() {
        // Returns null until setWritecardSim stores a value; this accessor has no empty default,
        // unlike those on WritecardSimBean.
        return writecardSim;
    }

    public void setWritecardSim(WritecardSimBean writecardSim) {
        this.writecardSim = writecardSim;
    }

    /**
     * Static nested, so it holds no reference to the outer entity and can be built alone and then
     * passed to setWritecardSim.
     */
    public static class WritecardSimBean {

        /**
         * Each String field is written unchanged by its setter and read through the same
         * TextUtils.isEmpty check, so a stored null stays null in the field and only the getter
         * shows "".
         */
        private String employeeId;
        private String iccserial;
        /**
         * The only numeric field; as a primitive int it reads as 0 when never set, and nothing
         * here checks its sign or range, so a negative value passes through.
         */
        private int holdTime;
        private String uimid;
        private String opcG;
        private String generationType;
        private String segment;
        private String adm;
        private String state;
        private String iccid;
        private String puk;
        private String imsiLte;
        private String writeState;
        private String kiLte;
        private String cardNo;
        private String ki;
        private String puk2;
        private String phoneNumber;
        private String imsig;
        private String pin2;
        private String baseType;
        private String bizOrderId2;
        private String hrpdss;
        private String createDate;
        private String sid;
        private String areaNum;
        private String provinceNumber;
        private String accolc;
        private String smsp;
        private String akey;
        private String nid;
        private String cityNumber;
        private String updateDate;
        private String acc;
        private String accLte;
        private String hrpdupp;
        private String pin;
        private String imsi;
        private String bizOrderId;
        private String storeId;
        private String opcLte;
        /**
         * The five list fields have upper-case names that their accessors repeat unchanged, for
         * example getMNAAASS and setMNAAASS; each holds items of its own one-field bean class
         * declared below.
         */
        private List<MNAAASSBean> MNAAASS;
        private List<MIPUPPBean> MIPUPP;
        private List<MNHASSBean> MNHASS;
        private List<SIPUPPBean> SIPUPP;
        private List<SIPSSBean> SIPSS;

        public String getEmployeeId() {
            return TextUtils.isEmpty(employeeId)?"":employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getIccserial() {
            // For example, iccserial null or "" gives "", while "0012" gives "0012"; a value of
            // spaces is returned unchanged because only null and length zero count as empty.
            return TextUtils.isEmpty(iccserial)?"":iccserial;
        }

        public void setIccserial(String iccserial) {
            this.iccserial = iccserial;
        }

        public int getHoldTime() {
            // Returned directly with no default step, since an int field can never be null.
            return holdTime;
        }

        public void setHoldTime(int holdTime) {
            this.holdTime = holdTime;
        }

        public String getUimid() {
            return TextUtils.isEmpty(uimid)?"":uimid;
        }

        public void setUimid(String uimid) {
            this.uimid = uimid;
        }

        public String getOpcG() {
            return TextUtils.isEmpty(opcG)?"":opcG;
        }

        public void setOpcG(String opcG) {
            this.opcG = opcG;
        }

        public String getGenerationType() {
            return TextUtils.isEmpty(generationType)?"":generationType;
        }

        public void setGenerationType(String generationType) {
            this.generationType = generationType;
        }

        public String getSegment() {
            return TextUtils.isEmpty(segment)?"":segment;
        }

        public void setSegment(String segment) {
            this.segment = segment;
        }

        public String getAdm() {
            return TextUtils.isEmpty(adm)?"":adm;
        }

        public void setAdm(String adm) {
            this.adm = adm;
        }

        public String getState() {
            return TextUtils.isEmpty(state)?"":state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getIccid() {
            return TextUtils.isEmpty(iccid)?"":iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public String getPuk() {
            return TextUtils.isEmpty(puk)?"":puk;
        }

        public void setPuk(String puk) {
            this.puk = puk;
        }

        public String getImsiLte() {
            return TextUtils.isEmpty(imsiLte)?"":imsiLte;
        }

        public void setImsiLte(String imsiLte) {
            this.imsiLte = imsiLte;
        }

        public String getWriteState() {
            // Held as a String; no state values are checked or mapped here, and an absent value
            // reads as "" rather than null.
            return TextUtils.isEmpty(writeState)?"":writeState;
        }

        public void setWriteState(String writeState) {
            this.writeState = writeState;
        }

        public String getKiLte() {
            return TextUtils.isEmpty(kiLte)?"":kiLte;
        }

        public void setKiLte(String kiLte) {
            this.kiLte = kiLte;
        }

        public String getCardNo() {
            return TextUtils.isEmpty(cardNo)?"":cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getKi() {
            return TextUtils.isEmpty(ki)?"":ki;
        }

        public void setKi(String ki) {
            this.ki = ki;
        }

        public String getPuk2() {
            return TextUtils.isEmpty(puk2)?"":puk2;
        }

        public void setPuk2(String puk2) {
            this.puk2 = puk2;
        }

        public String getPhoneNumber() {
            return TextUtils.isEmpty(phoneNumber)?"":phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getImsig() {
            return TextUtils.isEmpty(imsig)?"":imsig;
        }

        public void setImsig(String imsig) {
            this.imsig = imsig;
        }

        public String getPin2() {
            return TextUtils.isEmpty(pin2)?"":pin2;
        }

        public void setPin2(String pin2) {
            this.pin2 = pin2;
        }

        public String getBaseType() {
            return TextUtils.isEmpty(baseType)?"":baseType;
        }

        public void setBaseType(String baseType) {
            this.baseType = baseType;
        }

        public String getBizOrderId2() {
            // A separate field from bizOrderId with its own accessors; neither value is derived
            // from or checked against the other.
            return TextUtils.isEmpty(bizOrderId2)?"":bizOrderId2;
        }

        public void setBizOrderId2(String bizOrderId2) {
            this.bizOrderId2 = bizOrderId2;
        }

        public String getHrpdss() {
            return TextUtils.isEmpty(hrpdss)?"":hrpdss;
        }

        public void setHrpdss(String hrpdss) {
            this.hrpdss = hrpdss;
        }

        public String getCreateDate() {
            // The date is stored as raw text; no parsing or format check is done, so any string
            // that was set is returned as it is.
            return TextUtils.isEmpty(createDate)?"":createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getSid() {
            return TextUtils.isEmpty(sid)?"":sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getAreaNum() {
            return TextUtils.isEmpty(areaNum)?"":areaNum;
        }

        public void setAreaNum(String areaNum) {
            this.areaNum = areaNum;
        }

        public String getProvinceNumber() {
            return TextUtils.isEmpty(provinceNumber)?"":provinceNumber;
        }

        public void setProvinceNumber(String provinceNumber) {
            this.provinceNumber = provinceNumber;
        }

        public String getAccolc() {
            return TextUtils.isEmpty(accolc)?"":accolc;
        }

        public void setAccolc(String accolc) {
            this.accolc = accolc;
        }

        public String getSmsp() {
            return TextUtils.isEmpty(smsp)?"":smsp;
        }

        public void setSmsp(String smsp) {
            this.smsp = smsp;
        }

        public String getAkey() {
            return TextUtils.isEmpty(akey)?"":akey;
        }

        public void setAkey(String akey) {
            this.akey = akey;
        }

        public String getNid() {
            return TextUtils.isEmpty(nid)?"":nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getCityNumber() {
            return TextUtils.isEmpty(cityNumber)?"":cityNumber;
        }

        public void setCityNumber(String cityNumber) {
            this.cityNumber = cityNumber;
        }

        public String getUpdateDate() {
            // Same rule as getCreateDate: raw text, returned as set, or "" when null or empty.
            return TextUtils.isEmpty(updateDate)?"":updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getAcc() {
            return TextUtils.isEmpty(acc)?"":acc;
        }

        public void setAcc(String acc) {
            this.acc = acc;
        }

        public String getAccLte() {
            return TextUtils.isEmpty(accLte)?"":accLte;
        }

        public void setAccLte(String accLte) {
            this.accLte = accLte;
        }

        public String getHrpdupp() {
            return TextUtils.isEmpty(hrpdupp)?"":hrpdupp;
        }

        public void setHrpdupp(String hrpdupp) {
            this.hrpdupp = hrpdupp;
        }

        public String getPin() {
            return TextUtils.isEmpty(pin)?"":pin;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        public String getImsi() {
            return TextUtils.isEmpty(imsi)?"":imsi;
        }

        public void setImsi(String imsi) {
            this.imsi = imsi;
        }

        public String getBizOrderId() {
            return TextUtils.isEmpty(bizOrderId)?"":bizOrderId;
        }

        public void setBizOrderId(String bizOrderId) {
            this.bizOrderId = bizOrderId;
        }

        public String getStoreId() {
            return TextUtils.isEmpty(storeId)?"":storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getOpcLte() {
            return TextUtils.isEmpty(opcLte)?"":opcLte;
        }

        public void setOpcLte(String opcLte) {
            this.opcLte = opcLte;
        }

        public List<MNAAASSBean> getMNAAASS() {
            // If MNAAASS was never set, two calls return two distinct empty lists, so an item
            // added to the first is absent from the second; once a list is set, the same instance
            // comes back on every call and edits through it stay in this bean.
            return MNAAASS==null?new ArrayList<>():MNAAASS;
        }

        /**
         * Stores the given list itself, null included; a later null is masked again by the
         * getter's empty-list default.
         */
        public void setMNAAASS(List<MNAAASSBean> MNAAASS) {
            this.MNAAASS = MNAAASS;
        }

        public List<MIPUPPBean> getMIPUPP() {
            // Same rule as getMNAAASS: a null field gives a new, unstored empty list, and a set
            // list is returned as the same instance.
            return MIPUPP==null?new ArrayList<>():MIPUPP;
        }

        public void setMIPUPP(List<MIPUPPBean> MIPUPP) {
            this.MIPUPP = MIPUPP;
        }

        public List<MNHASSBean> getMNHASS() {
            // Same null-to-empty-list rule as getMNAAASS, with a new list on each call while the
            // field is null.
            return MNHASS==null?new ArrayList<>():MNHASS;
        }

        public void setMNHASS(List<MNHASSBean> MNHASS) {
            this.MNHASS = MNHASS;
        }

        public List<SIPUPPBean> getSIPUPP() {
            // Same null-to-empty-list rule as getMNAAASS; items added to the default list are not
            // kept.
            return SIPUPP==null?new ArrayList<>():SIPUPP;
        }

        public void setSIPUPP(List<SIPUPPBean> SIPUPP) {
            this.SIPUPP = SIPUPP;
        }

        public List<SIPSSBean> getSIPSS() {
            // Same null-to-empty-list rule as the other list getters; only setSIPSS changes what
            // this returns.
            return SIPSS==null?new ArrayList<>():SIPSS;
        }

        public void setSIPSS(List<SIPSSBean> SIPSS) {
            this.SIPSS = SIPSS;
        }

        /**
         * Wraps exactly one String; static nested, so it can be built without a WritecardSimBean
         * and then placed in a list passed to setMNAAASS.
         */
        public static class MNAAASSBean {

            private String MNAAASSData;

            public String getMNAAASSData() {
                // Returns "" for a null or empty value; null elements inside the list are not
                // filtered, so this guards only the field, not the list entry.
                return TextUtils.isEmpty(MNAAASSData)?"":MNAAASSData;
            }

            public void setMNAAASSData(String MNAAASSData) {
                this.MNAAASSData = MNAAASSData;
            }
        }

        /**
         * Same shape as MNAAASSBean: one String field whose getter returns "" when it is null or
         * empty.
         */
        public static class MIPUPPBean {

            private String MIPUPPData;

            public String getMIPUPPData() {
                return TextUtils.isEmpty(MIPUPPData)?"":MIPUPPData;
            }

            public void setMIPUPPData(String MIPUPPData) {
                this.MIPUPPData = MIPUPPData;
            }
        }

        /**
         * Same shape as MNAAASSBean: one String field with the same read-time "" default.
         */
        public static class MNHASSBean {

            private String MNHASSData;

            public String getMNHASSData() {
                return TextUtils.isEmpty(MNHASSData)?"":MNHASSData;
            }

            public void setMNHASSData(String MNHASSData) {
                this.MNHASSData = MNHASSData;
            }
        }

        /**
         * Same shape as MNAAASSBean, holding the single value for one SIPUPP list entry.
         */
        public static class SIPUPPBean {

            private String SIPUPPData;

            public String getSIPUPPData() {
                return TextUtils.isEmpty(SIPUPPData)?"":SIPUPPData;
            }

            public void setSIPUPPData(String SIPUPPData) {
                this.SIPUPPData = SIPUPPData;
            }
        }

        /**
         * Same shape as MNAAASSBean, holding the single value for one SIPSS list entry.
         */
        public static class SIPSSBean {

            private String SIPSSData;

            public String getSIPSSData() {
                // null or "" gives ""; any other text, such as "AB", is returned unchanged.
                return TextUtils.isEmpty(SIPSSData)?"":SIPSSData;
            }

            public void setSIPSSData(String SIPSSData) {
                this.SIPSSData = SIPSSData;
            }
        }
    }
}
