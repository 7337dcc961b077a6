package com.miviza.module.accountNumber;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's geocoder for the tests (robolectric.properties): utils/LocationManager builds a new Geocoder for each
 * fix (on a thread of its own), so Robolectric's per-instance ShadowGeocoder list cannot reach it.
 * This shadow answers every Geocoder with the one address the test placed the device in.
 */
@Implements(Geocoder.class)
public class ShadowCityGeocoder {

    private static volatile Address address;

    /** Places the device in the city (province as given); null leaves the geocoder without an answer. */
    public static void setCity(String province, String city) {
        if (city == null) {
            address = null;
            return;
        }
        Address a = new Address(Locale.CHINA);
        a.setAdminArea(province);
        a.setLocality(city);
        a.setAddressLine(0, province + city + "建国路1号");
        address = a;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> out = new ArrayList<>();
        if (address != null && maxResults > 0) {
            out.add(address);
        }
        return out;
    }
}
