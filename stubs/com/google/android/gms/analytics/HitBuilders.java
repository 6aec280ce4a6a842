package com.google.android.gms.analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Replacement for the analytics hit builders: each hit is a map of what its builder was given. */
public class HitBuilders {

    /** Builds an event hit. */
    public static class EventBuilder {

        private final Map<String, String> hit = new HashMap<String, String>();

        public EventBuilder() {
            // The real builders key hits by Measurement Protocol names such as &t, &ec and &ea;
            // these use the plain words type, category and action, which the tests read back.
            hit.put("type", "event");
        }

        public EventBuilder setCategory(String category) {
            hit.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            hit.put("action", action);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(hit);
        }
    }

    /** Builds a screen-view hit. */
    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            // The real screen-view builder stores screenview under &t rather than type.
            return Collections.singletonMap("type", "screenview");
        }
    }
}
