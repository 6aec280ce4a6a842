package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Replacement for the analytics event hit builder: a map of what it was given. */
public class p {

    private final Map<String, String> hit = new HashMap<String, String>();

    public p() {
        hit.put("type", "event");
    }

    /** setCategory */
    public p a(String category) {
        hit.put("category", category);
        return this;
    }

    /** setAction */
    public p b(String action) {
        hit.put("action", action);
        return this;
    }

    /** build */
    public Map<String, String> a() {
        return new HashMap<String, String>(hit);
    }
}
