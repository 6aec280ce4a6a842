/*
 * Hands the path chosen in the backup file dialog to PackageStore.exportBackup and does nothing
 * else with it.
 */
package com.weltavex.wmc.activity;

import com.weltavex.wmc.common.FileSelectionListener;
import com.weltavex.wmc.model.PackageStore;

class BackupFileListener implements FileSelectionListener {
    final MainActivity activity;

    BackupFileListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileSelected(String path) {
        // Only updates PackageStore; the pager and menu are left as they are.
        PackageStore.exportBackup(path);
    }
}
