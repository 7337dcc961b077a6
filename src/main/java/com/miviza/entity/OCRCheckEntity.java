/*
 * Holds the result of an image check: a nested bean of pass flags and scores, a free-text content
 * string, and a nested bean with a list of image strings. Each of four checks has a boolean passed
 * flag and a double score, and a separate isSamePerson flag has no score. Only the content string
 * and the image list have fallbacks. The two nested beans may be null, so callers must test them
 * before reading their fields.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class OCRCheckEntity {

    /**
     * May be null when never set, because no fallback object is created.
     */
    private CheckImagePackageResultBean checkImagePackageResult;
    private String customerDefinedContent;
    private ImageInfoBean imageInfo;

    public CheckImagePackageResultBean getCheckImagePackageResult() {
        return checkImagePackageResult;
    }

    public void setCheckImagePackageResult(CheckImagePackageResultBean checkImagePackageResult) {
        this.checkImagePackageResult = checkImagePackageResult;
    }

    /**
     * Null or "" becomes "", so the content can be shown or compared without a null check.
     */
    public String getCustomerDefinedContent() {
        return TextUtils.isEmpty(customerDefinedContent)?"":customerDefinedContent;
    }

    public void setCustomerDefinedContent(String customerDefinedContent) {
        this.customerDefinedContent = customerDefinedContent;
    }

    public ImageInfoBean getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfoBean imageInfo) {
        this.imageInfo = imageInfo;
    }

    /**
     * Each check's passed flag and score are stored independently, so nothing here makes a score
     * agree with its flag.
     */
    public static class CheckImagePackageResultBean {

        /**
         * The fields keep their is-prefix. The boolean accessors read as isAntiHoleCheckPassed()
         * and setAntiHoleCheckPassed, while the double accessors keep the prefix, as in
         * getIsAntiHoleCheckScore.
         */
        private double isAntiHoleCheckScore;
        private boolean isAntiEyeBlockageCheckPassed;
        private boolean isAntiPictureCheckPassed;
        private double isAntiScreenCheckScore;
        /**
         * Unlike the four check flags, this flag has no score counterpart; it is false when unset.
         */
        private boolean isSamePerson;
        private double isAntiEyeBlockageCheckScore;
        private boolean isAntiScreenCheckPassed;
        private double isAntiPictureCheckScore;
        private boolean isAntiHoleCheckPassed;

        public boolean isAntiEyeBlockageCheckPassed() {
            return isAntiEyeBlockageCheckPassed;
        }

        public void setAntiEyeBlockageCheckPassed(boolean antiEyeBlockageCheckPassed) {
            isAntiEyeBlockageCheckPassed = antiEyeBlockageCheckPassed;
        }

        public double getIsAntiEyeBlockageCheckScore() {
            return isAntiEyeBlockageCheckScore;
        }

        public void setIsAntiEyeBlockageCheckScore(double isAntiEyeBlockageCheckScore) {
            this.isAntiEyeBlockageCheckScore = isAntiEyeBlockageCheckScore;
        }

        public boolean isAntiHoleCheckPassed() {
            return isAntiHoleCheckPassed;
        }

        public void setAntiHoleCheckPassed(boolean antiHoleCheckPassed) {
            isAntiHoleCheckPassed = antiHoleCheckPassed;
        }

        public double getIsAntiHoleCheckScore() {
            return isAntiHoleCheckScore;
        }

        public void setIsAntiHoleCheckScore(double isAntiHoleCheckScore) {
            this.isAntiHoleCheckScore = isAntiHoleCheckScore;
        }

        public boolean isAntiPictureCheckPassed() {
            return isAntiPictureCheckPassed;
        }

        public void setAntiPictureCheckPassed(boolean antiPictureCheckPassed) {
            isAntiPictureCheckPassed = antiPictureCheckPassed;
        }

        public double getIsAntiPictureCheckScore() {
            return isAntiPictureCheckScore;
        }

        public void setIsAntiPictureCheckScore(double isAntiPictureCheckScore) {
            this.isAntiPictureCheckScore = isAntiPictureCheckScore;
        }

        public boolean isAntiScreenCheckPassed() {
            return isAntiScreenCheckPassed;
        }

        public void setAntiScreenCheckPassed(boolean antiScreenCheckPassed) {
            isAntiScreenCheckPassed = antiScreenCheckPassed;
        }

        public double getIsAntiScreenCheckScore() {
            return isAntiScreenCheckScore;
        }

        public void setIsAntiScreenCheckScore(double isAntiScreenCheckScore) {
            this.isAntiScreenCheckScore = isAntiScreenCheckScore;
        }

        public boolean isSamePerson() {
            return isSamePerson;
        }

        public void setSamePerson(boolean samePerson) {
            isSamePerson = samePerson;
        }
    }

    public static class ImageInfoBean {
        private List<String> imageContentList;

        /**
         * Returns a new empty ArrayList when the field is null, so iteration is safe. Additions to
         * that list are lost, so use setImageContentList to store a list.
         */
        public List<String> getImageContentList() {
            return imageContentList == null ? new ArrayList<>():imageContentList;
        }

        public void setImageContentList(List<String> imageContentList) {
            this.imageContentList = imageContentList;
        }
    }
}
