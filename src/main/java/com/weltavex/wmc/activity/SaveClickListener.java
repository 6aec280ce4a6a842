package com.weltavex.wmc.activity;

import android.content.DialogInterface;

import com.weltavex.wmc.model.PackageStore;

class SaveClickListener implements DialogInterface.OnClickListener {
    final EditActivity activity;
    final String companyId;
    final String email;
    final String trackingId;

    SaveClickListener(
            EditActivity activity, String companyId, String email, String trackingId) {
        // The values are captured when the dialog is built, so later edits to the fields are not
        // saved.
        this.activity = activity;
        this.companyId = companyId;
        this.email = email;
        this.trackingId = trackingId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // emailEnabled decides which update runs; the email is ignored otherwise. finish runs only
        // after the store update.
        if (activity.emailEnabled) {
            PackageStore.updatePackageWithEmail(companyId, email, trackingId);
        } else {
            PackageStore.updatePackage(companyId, trackingId);
        }

        activity.finish();
    }
}
