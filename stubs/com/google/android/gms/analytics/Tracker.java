package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for the analytics tracker, whose service can't be had: it keeps the current screen
 * name and each hit it is sent, with that screen name, and logs it.
 */
public class Tracker {

    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * The real tracker dispatches each hit to the analytics service and sends the screen name as
     * its &cd field. Here nothing leaves the app, and a hit sent before setScreenName carries a
     * null screen.
     */
    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<String, String>(hit);
        sent.put("screen", screenName);
        hits.add(sent);
        Log.i("Analytics", sent.toString());
    }
}
