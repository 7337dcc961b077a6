/*
 * Holds three long ids for dept, user and account. Each is a primitive, so it reads 0 until set,
 * and 0 cannot be told apart from a missing value.
 */
package com.miviza.entity;

public class RegisterEntity {

    private long yytDeptId;
    private long yytUserId;
    private long yytAccountId;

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

    public long getYytAccountId() {
        return yytAccountId;
    }

    public void setYytAccountId(long yytAccountId) {
        this.yytAccountId = yytAccountId;
    }
}
