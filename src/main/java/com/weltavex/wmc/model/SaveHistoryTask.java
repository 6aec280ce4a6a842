/*
 * Serializes the current package list to JSON and overwrites the private history file that
 * PackageStore.loadHistory reads, logging any failure instead of throwing.
 */
package com.weltavex.wmc.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.FileOutputStream;

final class SaveHistoryTask implements Runnable {
    @Override
    public void run() {
        // Runs on its own thread started by saveHistory, so it reads the shared list when it runs,
        // not when it was scheduled.
        String json = new Gson().toJson(PackageStore.packages);
        try {
            FileOutputStream fos = PackageStore.appContext.openFileOutput("history", Context.MODE_PRIVATE);
            try {
                fos.write(json.getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            Log.e("FileSaveError", Log.getStackTraceString(e));
        }
    }
}
