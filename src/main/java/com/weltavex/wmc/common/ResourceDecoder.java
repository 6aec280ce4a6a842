/*
 * decode always throws UnsupportedOperationException, for any input including null or empty
 * arrays, so no caller ever gets text from it.
 */
package com.weltavex.wmc.common;

/**
 * Stand-in: the app hides its company list in R.raw.images, and that encoding is not rebuilt, so
 * this decodes nothing. PackageStore.loadCompanies catches the failure and keeps an empty list.
 */
public class ResourceDecoder {

    public String decode(byte[] data) {
        throw new UnsupportedOperationException("The company list is not decoded in this build");
    }
}
