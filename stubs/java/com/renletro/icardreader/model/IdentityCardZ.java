// Stand-in for the ID-card bean of the bluetooth ID-card reader's vendor SDK (not served): the
// card data SRBluetoothCardReader hands back (in the Message of a successful read).
package com.renletro.icardreader.model;

import java.io.Serializable;

public class IdentityCardZ implements Serializable {
    /** 姓名 */
    public String name;
    /** 性别 */
    public String sex;
    /** 民族 */
    public String ethnicity;
    /** 出生日期, as printed on the card */
    public String birthPrim;
    /** 住址 */
    public String address;
    /** 身份证号码 */
    public String cardNo;
    /** 有效期限, as printed on the card */
    public String periodPrim;

    @Override
    public String toString() {
        return "IdentityCardZ{" +
                "name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", ethnicity='" + ethnicity + '\'' +
                ", birthPrim='" + birthPrim + '\'' +
                ", address='" + address + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", periodPrim='" + periodPrim + '\'' +
                '}';
    }
}
