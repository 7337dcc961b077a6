// Stand-in for the unserved QQ open SDK (com.tencent.tauth): keeps whether the user has granted
// the privacy permission the SDK must wait for.
package com.tencent.tauth;

public class Tencent {

    private static boolean isPermissionGranted = false;

    public static void setIsPermissionGranted(boolean granted) {
        isPermissionGranted = granted;
    }
}
