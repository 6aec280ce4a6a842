/*
 * Represents one tracked parcel and builds the address used to look it up. Both URL builders read
 * the company currently selected in PackageStore, not this package's companyID, so the selection
 * must point at this package's courier first. Type codes 0 and 2 fill placeholders in the base
 * URL. Codes 1 and 3 return the base URL and also produce a javascript: URL filled with escaped
 * values.
 */
package com.weltavex.wmc.model;

import java.util.Locale;

/**
 * Model class for a Package to Track
 */
public class CourierPackage {

    // Package details
    private String packageID;
    private String companyID;
    private String trackingNumber;
    private String emailAddress;
    private String label;

    /**
     * Copies each field's reference; PackageStore uses this copy to reinsert a package at the top
     * of the list.
     */
    public CourierPackage(CourierPackage cp) {
        packageID = cp.getPackageID();
        companyID = cp.getCompanyID();
        trackingNumber = cp.getTrackingNumber();
        emailAddress = cp.getEmailAddress();
        label = cp.getLabel();
    }

    public CourierPackage(String packageID, String companyID, String trackingNumber, String label) {
        this.packageID = packageID;
        this.companyID = companyID;
        this.trackingNumber = trackingNumber;
        // Set to empty rather than null, so the type 2 and type 3 substitutions always get a
        // string.
        this.emailAddress = "";
        this.label = label;
    }

    public CourierPackage(String packageID, String companyID, String emailAddress,
                          String trackingNumber, String label) {
        this.packageID = packageID;
        this.companyID = companyID;
        this.emailAddress = emailAddress;
        this.trackingNumber = trackingNumber;
        this.label = label;
    }

    /**
     * Searches PackageStore.companies on every call and returns -1 when no company has this ID.
     */
    public int getCompanyIndex() {
        return PackageStore.indexOfCompany(companyID);
    }

    public String getCompanyID() {
        return companyID;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getJavaScriptURL() {
        CourierCompany company = PackageStore.getSelectedCompany();
        if (company.getTypeOfURL() == 1) {
            String javaScript = company.getBaseJavaScript().replace(
                    "WMC_TRACKING_NUMBER", escapeForScript(trackingNumber));
            return "javascript:" + javaScript;
        } else if (company.getTypeOfURL() == 3) {
            String javaScript = company.getBaseJavaScript().replace(
                    "WMC_TRACKING_NUMBER", escapeForScript(trackingNumber)).replace(
                    "WMC_EMAIL_ADDR", escapeForScript(emailAddress));
            return "javascript:" + javaScript;
        }
        return null;
    }

    private static String escapeForScript(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if ((c < 128 && Character.isLetterOrDigit(c)) || " -_.@+".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    public String getLabel() {
        return label;
    }

    public String getPackageID() {
        return packageID;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    /**
     * Unlike the script path, values go in unescaped here; types 1, 3 and any unknown code return
     * the base URL unchanged.
     */
    public String getTrackingURL() {
        CourierCompany company = PackageStore.getSelectedCompany();
        if (company.getTypeOfURL() == 0) {
            return company.getBaseURL().replace("WMC_TRACKING_NUMBER", trackingNumber);
        } else if (company.getTypeOfURL() == 1) {
            return company.getBaseURL();
        } else if (company.getTypeOfURL() == 2) {
            return company.getBaseURL().replace(
                    "WMC_TRACKING_NUMBER", trackingNumber).replace(
                    "WMC_EMAIL_ADDR", emailAddress);
        } else if (company.getTypeOfURL() == 3) {
            return company.getBaseURL();
        }
        return company.getBaseURL();
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

}
