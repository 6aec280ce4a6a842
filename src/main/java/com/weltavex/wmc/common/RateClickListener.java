/*
 * Handles the positive button of the support dialog. It opens this app's rating page through
 * AppLinks.rateApp, whatever button index it gets.
 */
package com.weltavex.wmc.common;

import android.app.Activity;
import android.content.DialogInterface;

class RateClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    RateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppLinks.rateApp(activity);
    }
}
