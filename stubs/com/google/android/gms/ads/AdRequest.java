/*
 * Unlike the real builder, this one takes no keywords or test devices; every request is empty.
 */
package com.google.android.gms.ads;

/** Stand-in for an ad request: carries nothing, as the ad service is not rebuilt. */
public final class AdRequest {

    /** Stand-in for the ad request builder. */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
