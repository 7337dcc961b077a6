/*
 * Holds small byte helpers plus getVehicleSn, which calls both open methods before returning
 * get_vehicle_SN's value.
 */
package com.valnoto.idocr.sdk.util;

public class UnionpayUtil {

    public static String getVehicleSn(){
        openMH1902();
        openRFID();
        return get_vehicle_SN();
    }

    public static String get_vehicle_SN() {

        return "";
    }

    public static void openRFID() {

    }

    public static void openMH1902() {

    }

    /**
     * Copies characters up to the first 0x00, keeping each one's low byte; for example,
     * {'A','B',0,'C'} gives two bytes. Without a zero, the whole array is copied.
     */
    public static byte[] clearblankByte(char[] guid) {
        byte[]  hex = new byte[guid.length];
        int indext =0;
        for (int i=0;i<guid.length;i++){
            if (guid[i]==0x00){
                break;
            }else {
                hex[i] = (byte) guid[i];//遇到0x00即截断，之后的内容都去掉
                indext++;
            }
        }
        byte[] bs = new byte[indext];
        System.arraycopy(hex,0,bs,0,indext);
        return bs;
    }


    /**
     * True only when every byte is 0-9, A-Z or a-z; an empty array returns true.
     */
    public static boolean isAsciiByte(byte[] guid) {
        for (int i=0;i<guid.length;i++){
            if (!( (guid[i]>=48 && guid[i]<=57) || (guid[i]>=65 && guid[i]<=90) || (guid[i]>=97 && guid[i]<=122) )){
                return false;
            }
        }
        return true;
    }
}
