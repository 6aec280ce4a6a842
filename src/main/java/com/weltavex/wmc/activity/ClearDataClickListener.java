/*
 * Dialog button handler in MainActivity that clears stored packages through PackageStore, then
 * sets the pager adapter again, shows page 1 and rebuilds the options menu.
 */
package com.weltavex.wmc.activity;

import android.content.DialogInterface;

import com.weltavex.wmc.model.PackageStore;

class ClearDataClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ClearDataClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PackageStore.clearPackages();
        activity.pager.setAdapter(activity.pagerAdapter);
        activity.pager.setCurrentItem(1);
        activity.invalidateOptionsMenu();
    }
}
