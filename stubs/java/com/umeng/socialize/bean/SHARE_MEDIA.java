// Stand-in for the unserved Umeng share SDK (com.umeng.socialize, share-core/wx/qq): the share targets the project uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq");

    private final String clientPackage;

    SHARE_MEDIA(String clientPackage) {
        this.clientPackage = clientPackage;
    }

    /** Package of the client app the platform shares through. */
    public String getClientPackage() {
        return clientPackage;
    }
}
