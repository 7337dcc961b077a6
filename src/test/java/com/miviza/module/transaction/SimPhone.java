package com.miviza.module.transaction;

import android.telephony.TelephonyManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

/** Test stand-in for a phone with a SIM inserted (Robolectric's TelephonyManager reports none). */
@Implements(TelephonyManager.class)
public class SimPhone extends ShadowTelephonyManager {

    @Implementation
    protected boolean hasIccCard() {
        return true;
    }
}
