package com.miviza.entity;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 畅由套餐期限 (5年卡, 3年卡, 1年卡, 月卡), built on the package screen from the package's term fields.
 * count is the term in months (1 for the month card); money is the package's monthly fee, discount
 * what the term costs and subsidy the discount granted for it.
 */
public class OpenCardPackageChangYouEntity {
    private String name;
    private int count;
    private double money;
    private double discount;
    private double subsidy;
    private boolean select;

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setSubsidy(double subsidy) {
        this.subsidy = subsidy;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * The explanation rows of a contract term, made from its fields. The month card (count 1) has
     * none.
     */
    public List<OpenCardPackageChangYouExplainEntity> getExplains() {
        List<OpenCardPackageChangYouExplainEntity> explains = new ArrayList<>();
        if (count <= 1) {
            return explains;
        }
        explains.add(new OpenCardPackageChangYouExplainEntity("套餐月费", toMoney(money) + "元/月"));
        explains.add(new OpenCardPackageChangYouExplainEntity("合约期限", count + "个月"));
        explains.add(new OpenCardPackageChangYouExplainEntity("合约费用", toMoney(discount) + "元"));
        explains.add(new OpenCardPackageChangYouExplainEntity("优惠金额", toMoney(subsidy) + "元"));
        return explains;
    }

    private static String toMoney(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }
}
