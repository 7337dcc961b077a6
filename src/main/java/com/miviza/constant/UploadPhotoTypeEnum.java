/*
 * Lists six upload photo categories; ordinal() follows declaration order, so FRONT is 0 and AUTH
 * is 5.
 */
package com.miviza.constant;

public enum UploadPhotoTypeEnum {
    /**
     * 车身结构照片-前
     */
    FRONT,

    /**
     * 车身结构照片-后
     */
    BACK,

    /**
     * 车身结构照片-左侧
     */
    GROUP,

    /**
     * 车身结构照片-驾驶证
     */
    GROUP_ID,

    /**
     * 车身结构照片-周围
     */
    AROUND,

    /**
     * 加盟商身份认证照片
     */
    AUTH,
}
