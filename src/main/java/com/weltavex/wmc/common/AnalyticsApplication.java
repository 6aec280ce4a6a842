package com.weltavex.wmc.common;

import android.app.Application;

import com.google.android.gms.analytics.v;

/**
 * The app's Application: holds the one analytics tracker that every screen reports to.
 */
public class AnalyticsApplication extends Application {

    private v tracker;

    public synchronized v getTracker() {
        if (tracker == null) {
            tracker = new v();
        }
        return tracker;
    }
}
