/*
 * Holds one courier's ID, display name, tracking URL template, optional JavaScript template and a
 * URL type code. CourierPackage reads the type code to choose how to fill these templates.
 */
package com.weltavex.wmc.model;

/**
 * Model class for a Courier Company
 */
public class CourierCompany {

    // Company details
    private String companyID;
    private String companyName;
    private String baseURL;
    private String baseJavaScript;
    /**
     * Type code: CourierPackage fills placeholders in baseURL for 0 and 2, and builds a
     * javascript: URL from baseJavaScript for 1 and 3.
     */
    private int typeOfURL;

    public CourierCompany(String companyID, String companyName, String baseURL, int typeOfURL) {
        this.companyID = companyID;
        this.companyName = companyName;
        this.baseURL = baseURL;
        this.typeOfURL = typeOfURL;
    }

    public CourierCompany(String companyID, String companyName, String baseURL, String baseJavaScript, int typeOfURL) {
        this.companyID = companyID;
        this.companyName = companyName;
        this.baseURL = baseURL;
        this.baseJavaScript = baseJavaScript;
        this.typeOfURL = typeOfURL;
    }

    public String getBaseJavaScript() {
        return baseJavaScript;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public String getCompanyID() {
        return companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getTypeOfURL() {
        return typeOfURL;
    }

}
