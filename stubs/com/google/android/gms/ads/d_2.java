package com.google.android.gms.ads;

/** Stand-in for an ad request: carries nothing, as the ad service is not rebuilt. */
public final class d_2 {
}
