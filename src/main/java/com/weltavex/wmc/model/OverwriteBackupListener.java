/*
 * Writes a prepared backup string to a file once the user confirms overwriting it in a dialog. It
 * then reports the outcome with a toast and an analytics event. It repeats the write-and-report
 * path that PackageStore.exportBackup takes when the file does not yet exist.
 */
package com.weltavex.wmc.model;

import android.content.DialogInterface;
import android.widget.Toast;

import com.weltavex.wmc.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

final class OverwriteBackupListener implements DialogInterface.OnClickListener {

    final File backupFile;
    final String backupContent;

    OverwriteBackupListener(File file, String content) {
        backupFile = file;
        backupContent = content;
    }

    /**
     * Runs only for the positive button, since exportBackup registers no listener for cancel.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Create file to write, print the backup to the file
        try {
            final FileOutputStream fos = new FileOutputStream(backupFile);
            final PrintWriter pw = new PrintWriter(fos);
            pw.write(backupContent);
            pw.flush();
            pw.close();
            fos.close();
            // Report success to the user, send data to Analytics
            Toast.makeText(PackageStore.appContext, R.string.backup_complete, Toast.LENGTH_LONG).show();
            PackageStore.trackBackupEvent(
                    PackageStore.appContext.getString(R.string.analytics_backup_complete));
        } catch (Exception e) {
            // Report failure to the user, send data to analytics
            Toast.makeText(PackageStore.appContext, R.string.backup_failed, Toast.LENGTH_LONG).show();
            // The exception message is appended to the analytics label, so a null message adds the
            // text null.
            String label = PackageStore.appContext.getString(R.string.analytics_backup_failed) + e.getMessage();
            PackageStore.trackBackupEvent(label);
        }
    }

}
