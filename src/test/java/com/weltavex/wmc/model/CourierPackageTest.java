package com.weltavex.wmc.model;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class CourierPackageTest {

    @Test
    public void urlsTakeTrackingNumbersLiterallyAndEscapeThemInScripts() {
        PackageStore.companies = new ArrayList<CourierCompany>(Arrays.asList(
                new CourierCompany("c0", "Alpha", "https://a.example.com/?n=WMC_TRACKING_NUMBER", 0),
                new CourierCompany("c1", "Beta", "https://b.example.com/", "f('WMC_TRACKING_NUMBER')", 1)));
        CourierPackage parcel = new CourierPackage("p", "c0", "$1\\x", "label");

        PackageStore.setSelectedCompanyIndex(0);
        assertEquals("https://a.example.com/?n=$1\\x", parcel.getTrackingURL());
        assertNull(parcel.getJavaScriptURL());

        PackageStore.setSelectedCompanyIndex(1);
        assertEquals("https://b.example.com/", parcel.getTrackingURL());
        assertEquals("javascript:f('\\u00241\\u005cx')", parcel.getJavaScriptURL());
    }
}
