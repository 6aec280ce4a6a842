/*
 * Base of the Robolectric tests. It clears PackageStore before each test, starts MainActivity with
 * four fixed companies plus any given packages, and offers helpers to pick menu items, follow
 * started activities, press dialog buttons and read tracker hits. Most helpers idle the main
 * looper first, so posted work has finished before anything is checked.
 */
package com.weltavex.wmc.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import com.google.android.gms.analytics.Tracker;
import com.weltavex.wmc.common.AnalyticsApplication;
import com.weltavex.wmc.model.CourierCompany;
import com.weltavex.wmc.model.CourierPackage;
import com.weltavex.wmc.model.PackageStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as a user does, with the test's own companies, and drives it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    /**
     * Names starting A, B, B and D give sections A, B and D when listed in this order, since the
     * two B names sit next to each other. Their URL or script text contains the
     * WMC_TRACKING_NUMBER and WMC_EMAIL_ADDR markers.
     */
    static final CourierCompany[] COMPANIES = {
            new CourierCompany("c0", "Alpha Post", "https://a.example.com/t?n=WMC_TRACKING_NUMBER", 0),
            new CourierCompany("c1", "Beta Ship", "https://b.example.com/form", "go('WMC_TRACKING_NUMBER')", 1),
            new CourierCompany("c2", "Bravo Mail", "https://c.example.com/t?n=WMC_TRACKING_NUMBER&e=WMC_EMAIL_ADDR", 2),
            new CourierCompany("c3", "Delta Freight", "https://d.example.com/form", "go('WMC_TRACKING_NUMBER','WMC_EMAIL_ADDR')", 3)};

    org.robolectric.android.controller.ActivityController<MainActivity> controller;
    MainActivity main;
    Tracker tracker;

    @Before
    public void clearStore() {
        // Clears the shared static store so one test's packages and companies do not carry into
        // the next.
        PackageStore.packages = null;
        PackageStore.companies = null;
        PackageStore.setRequestMode(0);
    }

    /** Starts MainActivity with the test's companies, the packages given added to its history. */
    MainActivity startMain(CourierPackage... packages) {
        // Only onCreate runs here, and it must fill PackageStore.packages or the addAll below
        // throws. The companies are swapped in after it, replacing whatever onCreate loaded.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        PackageStore.companies = new ArrayList<CourierCompany>(Arrays.asList(COMPANIES));
        PackageStore.packages.addAll(Arrays.asList(packages));
        // The rest of the lifecycle runs with the test data in place.
        main = controller.start().postCreate(null).resume().visible().get();
        idle();
        // The application's getter always returns the same tracker, so this sees every hit the
        // screens send.
        tracker = ((AnalyticsApplication) main.getApplication()).getTracker();
        return main;
    }

    /** The user comes back to the main screen from another one. */
    void returnToMain() {
        // Runs the lifecycle of leaving for another screen and coming back, so code that runs on
        // resume runs again.
        controller.pause().stop().restart().start().resume();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a menu item from the activity's action bar. */
    static void tapMenu(Activity activity, int id) {
        // Runs the item as a tap would, through the activity's options handling.
        menu(activity).performIdentifierAction(id, 0);
        idle();
    }

    static Menu menu(Activity activity) {
        idle();
        return ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }

    /** Starts the activity that the given one asked for, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The shadow records started intents instead of starting them, and each call takes the
        // next one. With nothing started it returns null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static Intent nextIntent(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static AlertDialog dialog() {
        idle();
        // This is the latest dialog shown anywhere in the test, not one tied to a given activity.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void confirm() {
        // The latest dialog must have a positive button; performClick runs that button's listener.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void pressEnter(View view) {
        // Only a key-down event is sent.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    Map<String, String> lastHit() {
        // Each hit is a map of fields, and the list must not be empty.
        return tracker.hits.get(tracker.hits.size() - 1);
    }

    /** The action of the last event of the given category. */
    String lastEvent(String category) {
        String action = null;
        for (Map<String, String> hit : tracker.hits) {
            // Every hit is visited, so the last match wins. Hits (X, a), (Y, b), (X, c) give
            // lastEvent("X") = "c", and with no match the result is null.
            action = category.equals(hit.get("category")) ? hit.get("action") : action;
        }
        return action;
    }

    static CourierPackage pack(String companyId, String email, String trackingNumber) {
        // pack("c0", e, "123") gives first argument "c0123" and last argument "c0 parcel".
        return new CourierPackage(companyId + trackingNumber, companyId, email, trackingNumber, companyId + " parcel");
    }
}
