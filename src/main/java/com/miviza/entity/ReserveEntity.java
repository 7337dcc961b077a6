/*
 * Wraps deptAccountInfo, whose deptAccountList gives a remaining amount as a double for each
 * account type. Neither the wrapper getter nor the list getter replaces null, so a reader must
 * check deptAccountInfo and deptAccountList before walking the entries. Within an entry,
 * getAccountType returns "" for a null or empty type.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * The three getReserveData variants send the same empty parameter set and differ only in the (NetService.getReserveData)
 */
public class ReserveEntity {
    private DeptAccountInfoBean deptAccountInfo;

    public DeptAccountInfoBean getDeptAccountInfo() {
        return deptAccountInfo;
    }

    public void setDeptAccountInfo(DeptAccountInfoBean deptAccountInfo) {
        this.deptAccountInfo = deptAccountInfo;
    }

    public static class DeptAccountInfoBean {
        private List<DeptAccountListBean> deptAccountList;

        public List<DeptAccountListBean> getDeptAccountList() {
            return deptAccountList;
        }

        public void setDeptAccountList(List<DeptAccountListBean> deptAccountList) {
            this.deptAccountList = deptAccountList;
        }

        public static class DeptAccountListBean {
            private String accountType;
            /**
             * Stored as a double, so adding 0.1 and 0.2 gives 0.30000000000000004, not 0.3. It
             * reads 0.0 when never set, which looks the same as a real zero balance.
             */
            private double residueAmount;

            public String getAccountType() {
                return TextUtils.isEmpty(accountType) ? "" : accountType;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public double getResidueAmount() {
                return residueAmount;
            }

            public void setResidueAmount(double residueAmount) {
                this.residueAmount = residueAmount;
            }
        }
    }
}
