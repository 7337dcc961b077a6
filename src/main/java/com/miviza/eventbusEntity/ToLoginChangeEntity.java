/*
 * Holds one boolean, false by default; setLogin returns this for chaining.
 */
package com.miviza.eventbusEntity;

public class ToLoginChangeEntity {
    private boolean isLogin;

    public boolean isLogin() {
        return isLogin;
    }

    public ToLoginChangeEntity setLogin(boolean login) {
        isLogin = login;
        return this;
    }
}
