/*
 * Holds three counts as text, for failures, the total and successes. Each getter returns "" when
 * its field is null or empty.
 */
package com.miviza.entity;

import android.text.TextUtils;

/**
 *转型办理结果
 */
public class TransferHandleResultEntity {

    /**
     * Counts are Strings, so numeric use needs parsing. An unset count reads "", which
     * Integer.parseInt rejects with NumberFormatException. Nothing checks that success plus
     * failure equals the total.
     */
    private String failCount;
    private String totalCount;
    private String successCount;

    public String getFailCount() {
        // null and "" both come back as "", and other text is returned unchanged.
        return TextUtils.isEmpty(failCount) ? "" : failCount;
    }

    public void setFailCount(String failCount) {
        this.failCount = failCount;
    }

    public String getTotalCount() {
        return TextUtils.isEmpty(totalCount) ? "" : totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getSuccessCount() {
        return TextUtils.isEmpty(successCount) ? "" : successCount;
    }

    public void setSuccessCount(String successCount) {
        this.successCount = successCount;
    }
}
