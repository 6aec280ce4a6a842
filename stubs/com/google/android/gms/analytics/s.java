package com.google.android.gms.analytics;

import java.util.Collections;
import java.util.Map;

/** Replacement for the analytics screen-view hit builder. */
public class s {

    /** build */
    public Map<String, String> a() {
        return Collections.singletonMap("type", "screenview");
    }
}
