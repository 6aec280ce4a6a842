/*
 * Builds and shows the support dialog. Its positive button opens the rating page through
 * RateClickListener, and its negative button only closes it.
 */
package com.weltavex.wmc.common;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.weltavex.wmc.R;

/**
 * The dialog that asks the user to support the developer; the last one shown is kept so that it
 * can be dismissed when its screen goes away.
 */
public class AppDialogs {

    private static AlertDialog supportDialog;

    public static void showSupportDialog(Activity activity) {
        // Only the newest dialog is remembered, so dismissSupportDialog reaches that one alone.
        supportDialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.support_title)
                .setMessage(R.string.support_message)
                .setPositiveButton(R.string.support_rate, new RateClickListener(activity))
                .setNegativeButton(R.string.support_later, null)
                .show();
    }

    public static void dismissSupportDialog() {
        if (supportDialog != null && supportDialog.isShowing()) {
            supportDialog.dismiss();
        }
        // The reference is cleared even when the dialog was no longer showing, so it does not keep
        // the dialog and its activity.
        supportDialog = null;
    }
}
