/*
 * Base for the activity screens: it keeps the application's analytics Tracker for subclasses and
 * picks slide transitions, using launchState to tell a fresh launch from a recreated one.
 */
package com.weltavex.wmc.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.analytics.Tracker;
import com.weltavex.wmc.R;
import com.weltavex.wmc.common.AnalyticsApplication;

public class BaseActivity extends AppCompatActivity {
    AnalyticsApplication app;
    Tracker tracker;

    /**
     * 0 before onCreate, 1 after a fresh create, and 2 after a recreated create or once the first
     * onStart has run.
     */
    int launchState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchState = 1;
        if (savedInstanceState == null) {
            // Launched for the first time
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        } else {
            launchState = 2;
        }
        app = (AnalyticsApplication) getApplication();
        tracker = app.getTracker();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh launch at 1 skips the right-slide animation once and moves to 2, so each later
        // onStart plays the right slide.
        if (launchState > 1) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        } else if (launchState == 1) {
            launchState++;
        }
    }
}
