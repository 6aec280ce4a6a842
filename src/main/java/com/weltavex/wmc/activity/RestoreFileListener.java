/*
 * Hands the chosen path to PackageStore.importBackup, then rebuilds MainActivity's pages and
 * options menu so that they follow the list the import leaves in the store.
 */
package com.weltavex.wmc.activity;

import com.weltavex.wmc.common.FileSelectionListener;
import com.weltavex.wmc.model.PackageStore;

class RestoreFileListener implements FileSelectionListener {
    final MainActivity activity;

    RestoreFileListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileSelected(String path) {
        PackageStore.importBackup(path);
        // Setting the adapter again rebuilds the pages from the restored list. Then page 1, the
        // history, is shown.
        activity.pager.setAdapter(activity.pagerAdapter);
        activity.pager.setCurrentItem(1);
        // Rebuilds the options menu, whose items may depend on the restored list.
        activity.invalidateOptionsMenu();
    }
}
