// Stand-in for the unserved Tencent Cloud OCR SDK (com.tencent.cloud.huiyansdkocr): the result of an ID-card scan: the card fields, the paths of the card photos and the order
// data the app checks with its server.
package com.tencent.cloud.huiyansdkocr.net.resultmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class EXIDCardResult implements Parcelable {

    public String orderNo;
    public String sign;
    public String name;
    public String sex;
    public String address;
    public String cardNum;
    public String validDate;
    public String frontFullImageSrc;
    public String backFullImageSrc;

    public EXIDCardResult() {
    }

    protected EXIDCardResult(Parcel in) {
        orderNo = in.readString();
        sign = in.readString();
        name = in.readString();
        sex = in.readString();
        address = in.readString();
        cardNum = in.readString();
        validDate = in.readString();
        frontFullImageSrc = in.readString();
        backFullImageSrc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(sign);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(address);
        dest.writeString(cardNum);
        dest.writeString(validDate);
        dest.writeString(frontFullImageSrc);
        dest.writeString(backFullImageSrc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EXIDCardResult> CREATOR = new Creator<EXIDCardResult>() {
        @Override
        public EXIDCardResult createFromParcel(Parcel in) {
            return new EXIDCardResult(in);
        }

        @Override
        public EXIDCardResult[] newArray(int size) {
            return new EXIDCardResult[size];
        }
    };
}
