package com.google.android.gms.ads;

/** Stand-in for the ad request builder. */
public final class f_2 {

    /** build */
    public d_2 a() {
        return new d_2();
    }
}
