/*
 * Creates the tracker on the first request and then always returns that same instance. The getter
 * is synchronized, so two threads cannot each create one.
 */
package com.weltavex.wmc.common;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

/**
 * The app's Application: holds the one analytics tracker that every screen reports to.
 */
public class AnalyticsApplication extends Application {

    private Tracker tracker;

    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }
}
