/*
 * Confirm handler for the edit screen's dialog: it holds the label, email and tracking ID captured
 * when built, writes them to PackageStore, then finishes the activity.
 */
package com.weltavex.wmc.activity;

import android.content.DialogInterface;

import com.weltavex.wmc.model.PackageStore;

class SaveClickListener implements DialogInterface.OnClickListener {
    final EditActivity activity;
    final String label;
    final String email;
    final String trackingId;

    SaveClickListener(
            EditActivity activity, String label, String email, String trackingId) {
        this.activity = activity;
        this.label = label;
        this.email = email;
        this.trackingId = trackingId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // emailEnabled is read at click time and decides whether the email is written; otherwise
        // only label and tracking ID are updated.
        if (activity.emailEnabled) {
            PackageStore.updatePackageWithEmail(label, email, trackingId);
        } else {
            PackageStore.updatePackage(label, trackingId);
        }

        activity.finish();
    }
}
