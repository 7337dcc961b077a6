/*
 * Holds one number type with a name, rule, remark, selected flag and its list of SecondBean
 * subtypes, which share the same fields except the list; the string getters map null or empty to
 * an empty string.
 */
package com.miviza.module.search.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取号码类型所有信息 (NetService.getPhoneNumberTypeSelect)
 */
public class PhoneNumberTypeSelectEntity {
    private String name;
    private String rule;
    /**
     * Starts as an empty list, but setSecond can store null, and getSecond returns whatever is
     * stored without copying, so callers edit this entity's list directly.
     */
    private List<SecondBean> second = new ArrayList<>();
    /**
     * A plain boolean, so an entity whose data never set it reads as not selected.
     */
    private boolean select;
    private String remark;

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRule() {
        return TextUtils.isEmpty(rule) ? "" : rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public List<SecondBean> getSecond() {
        return second;
    }

    public void setSecond(List<SecondBean> second) {
        this.second = second;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getRemark() {
        return TextUtils.isEmpty(remark) ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Static nested, so subtypes can be created without an outer instance; there is no further
     * nesting below this level.
     */
    public static class SecondBean {
        private String name;
        private String rule;
        private boolean select;
        private String remark;

        public String getName() {
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRule() {
            return TextUtils.isEmpty(rule) ? "" : rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getRemark() {
            return TextUtils.isEmpty(remark) ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
