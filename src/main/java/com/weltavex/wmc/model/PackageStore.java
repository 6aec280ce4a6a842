package com.weltavex.wmc.model;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.Gson;
import com.weltavex.wmc.R;
import com.weltavex.wmc.common.AnalyticsApplication;
import com.weltavex.wmc.common.ResourceDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.UUID;

import org.apache.commons.io.IOUtils;

/**
 * Stores a list of packages presently being tracked
 */
@SuppressWarnings({"Convert2Diamond", "ResultOfMethodCallIgnored"})
public class PackageStore {

    // Lists of packages and companies
    public static ArrayList<CourierPackage> packages;
    // Both lists are null until init runs; packages is kept newest first.
    public static ArrayList<CourierCompany> companies;

    // Selected packages or companies during an operation
    private static int selectedCompanyIndex;
    private static int selectedPackageIndex;
    // 0 for a new lookup from TrackingActivity, any other value for a re-track from the history
    private static int requestMode;

    public static String fallbackTokenA = "YOUR_TOKEN_A";
    public static String fallbackTokenB = "YOUR_TOKEN_B";

    // Context for later operations (must be an Activity for analytics)
    public static Context appContext;


    static {
        // -1 means nothing selected; getSelectedCompany and getSelectedPackage throw while it
        // stays -1.
        selectedCompanyIndex = -1;
        selectedPackageIndex = -1;
    }


    /**
     * Sets the context for later operations. Also loads the saved data into memory.
     * @param context Context used for later operations.
     */
    public static void init(Context context) {
        // Loads only once; later calls keep the first appContext.
        if (companies == null || packages == null) {
            // Set first because both loaders read appContext.
            appContext = context;
            loadCompanies();
            loadHistory();
        }
    }

    /**
     * Adds a new package to the top of the list and saves to History file
     * @param companyID ID of the package's courier company
     * @param trackingNumber The package's tracking number
     */
    public static void addPackage(String companyID, String trackingNumber) {
        String packageID = UUID.randomUUID().toString();
        // companyID must exist in companies, otherwise getCompanyByID returns null and this
        // throws.
        String label = getCompanyByID(companyID).getCompanyName();
        CourierPackage cp = new CourierPackage(packageID, companyID, trackingNumber, label);

        // Inserting at 0 keeps newest first and shifts every existing package down by one.
        packages.add(0, cp);
        // Returns before the file is written; the save runs on its own thread.
        saveHistory();
    }

    /**
     * Adds a new package to the top of the list and saves to History file
     * @param companyID ID of the package's courier company
     * @param emailAddress The email address associated with the package
     * @param trackingNumber The package's tracking number
     */
    public static void addPackageWithEmail(String companyID, String emailAddress,
                                           String trackingNumber) {
        String packageID = UUID.randomUUID().toString();
        String label = getCompanyByID(companyID).getCompanyName();
        CourierPackage cp = new CourierPackage(
                packageID, companyID, emailAddress, trackingNumber, label);

        packages.add(0, cp);
        saveHistory();
    }

    /**
     * Checks whether the specified file exists in the app's storage space
     * @param filename Name of the file to check
     * @return TRUE if the file exists, FALSE otherwise
     */
    public static boolean fileExists(String filename) {
        // getFileStreamPath resolves the name inside the app's private files directory.
        File file = appContext.getFileStreamPath(filename);
        return file.exists();
    }

    /**
     * @return Selected company
     */
    public static CourierCompany getSelectedCompany() {
        return companies.get(selectedCompanyIndex);
    }

    /**
     * @param companyID Company ID to look for
     * @return CourierCompany with the specified ID
     */
    public static CourierCompany getCompanyByID(String companyID) {
        int index = indexOfCompany(companyID);
        return index == -1 ? null : companies.get(index);
    }

    /**
     * @param position Position of selected company
     */
    public static void setSelectedCompanyIndex(int position) {
        selectedCompanyIndex = position;
        // Picking a company directly clears any package selection.
        selectedPackageIndex = -1;
    }

    /**
     * @return Index of selected company
     */
    public static int getSelectedCompanyIndex() {
        return selectedCompanyIndex;
    }

    public static void setSelectedPackageIndex(int position) {
        selectedPackageIndex = position;
        // position must be valid; the company index becomes -1 if the package's company is not
        // loaded.
        selectedCompanyIndex = getSelectedPackage().getCompanyIndex();
    }

    public static void updatePackage(String label, String trackingNumber){
        getSelectedPackage().setLabel(label);
        getSelectedPackage().setTrackingNumber(trackingNumber);
        saveHistory();
    }

    public static void updatePackageWithEmail(String label, String emailAddress, String trackingNumber){
        getSelectedPackage().setLabel(label);
        getSelectedPackage().setEmailAddress(emailAddress);
        getSelectedPackage().setTrackingNumber(trackingNumber);
        saveHistory();
    }

    public static  int getSelectedPackageIndex(){
        return selectedPackageIndex;
    }

    public static int indexOfCompany(String companyID) {
        for (int i = 0; i < companies.size(); i++) {
            // companyID must not be null; the match is exact and case-sensitive.
            if (companyID.equals(companies.get(i).getCompanyID())) {
                return i;
            }
        }
        return -1;
    }

    public static void removePackage(int index){
        // index must be valid; later packages shift up by one.
        packages.remove(index);
        saveHistory();
    }

    public static CourierPackage getSelectedPackage(){
        return packages.get(selectedPackageIndex);
    }

    /**
     * Exports packages list to the given file for backup
     */
    public static void exportBackup(String fileName) {
        // Serialized now, so a confirmed overwrite writes the list as it was when export was
        // requested.
        final String fileContent = new Gson().toJson(packages);
        final File exportFile = new File(fileName);
        if (exportFile.exists()) {
            // Show warning about file overwriting
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(appContext);
            alertDialog.setTitle(R.string.backup_overwrite_title);
            alertDialog.setMessage(R.string.backup_overwrite_message);
            alertDialog.setNegativeButton(R.string.backup_overwrite_cancel, null);
            // Only confirming writes the file; cancel has no listener.
            alertDialog.setPositiveButton(R.string.backup_overwrite_ok, new OverwriteBackupListener(exportFile, fileContent));
            alertDialog.show();
        } else {
            // Create file to write, print the backup to the file
            try {
                // The write and reporting steps match OverwriteBackupListener; keep both in step.
                final FileOutputStream fos = new FileOutputStream(exportFile);
                final PrintWriter pw = new PrintWriter(fos);
                pw.write(fileContent);
                pw.flush();
                pw.close();
                fos.close();
                // Report success to the user, send data to Analytics
                Toast.makeText(appContext, R.string.backup_complete, Toast.LENGTH_LONG).show();
                trackBackupEvent(appContext.getString(R.string.analytics_backup_complete));
            } catch (Exception e) {
                // Report failure to the user, send data to analytics
                Toast.makeText(appContext, R.string.backup_failed, Toast.LENGTH_LONG).show();
                // A null exception message is appended as the text "null".
                String label = appContext.getString(R.string.analytics_backup_failed) + e.getMessage();
                trackBackupEvent(label);
            }
        }
    }

    /**
     * Restores packages list from the given backup file
     */
    public static void importBackup(String fileName) {
        try {
            // Read file contents
            final File importFile = new File(fileName);
            final FileInputStream fis = new FileInputStream(importFile);
            // Platform default charset, as with the PrintWriter used for export.
            final BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            final StringBuilder statusString = new StringBuilder();
            String l;
            try {
                while ((l = reader.readLine()) != null) {
                    // Every line, the last included, ends with a newline, so CRLF input is
                    // normalized.
                    statusString.append(l).append("\n");
                }
            } finally {
                reader.close();
                fis.close();
            }

            // Save json into packages list
            String json = statusString.toString();
            // If parsing throws, the current list and history file stay unchanged; on success the
            // whole list is replaced and saved.
            packages = new Gson().fromJson(json, new PackageListRestoreType().getType());
            saveHistory();

            // Report success to the user, send data to analytics
            Toast.makeText(appContext, R.string.restore_complete, Toast.LENGTH_LONG).show();
            trackBackupEvent(appContext.getString(R.string.analytics_restore_complete));
        } catch (Exception e) {
            // Report failure to the user, send data to analytics
            Toast.makeText(appContext, R.string.restore_failed, Toast.LENGTH_LONG).show();
            String label = appContext.getString(R.string.analytics_restore_failed) + e.getMessage();
            trackBackupEvent(label);
        }
    }

    public static void loadCompanies() {
        try {
            companies = new ArrayList<CourierCompany>();
            InputStream is = appContext.getResources().openRawResource(R.raw.images);
            final byte[] buffer;
            try {
                buffer = IOUtils.toByteArray(is);
            } finally {
                is.close();
            }

            String json = new ResourceDecoder().decode(buffer);
            // If reading or parsing throws, companies stays the empty list assigned above.
            companies = new Gson().fromJson(json, new CompanyListType().getType());
        } catch (Exception e) {
            // Keep the empty list on failure
        }
    }

    public static void loadHistory() {
        if (fileExists("history")) {
            String json;
            try {
                FileInputStream fis = appContext.openFileInput("history");
                try {
                    // Buffer is sized by available() and filled with a single read.
                    byte[] buffer = new byte[fis.available()];
                    fis.read(buffer);
                    // Platform default charset, matching getBytes in SaveHistoryTask.
                    json = new String(buffer);
                } finally {
                    fis.close();
                }
            } catch (Exception e) {
                // An unreadable file yields an empty list instead of failing init.
                packages = new ArrayList<CourierPackage>();
                return;
            }
            // Outside the try: malformed history throws out of loadHistory and init.
            packages = new Gson().fromJson(
                    json, new PackageListType().getType());
        } else {
            packages = new ArrayList<CourierPackage>();
        }
    }

    public static void trackBackupEvent(String label) {
        // appContext must be an Activity; any other Context throws ClassCastException here.
        AnalyticsApplication application = (AnalyticsApplication) ((Activity) appContext).getApplication();
        application.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(appContext.getString(R.string.analytics_category_backup_restore))
                .setAction(label)
                .build());
    }

    public static void setRequestMode(int mode) {
        requestMode = mode;
    }

    public static int getRequestMode() {
        return requestMode;
    }

    /**
     * @return The package being tracked: a new lookup is added at the top and a re-track is moved
     * there.
     */
    public static CourierPackage getTrackingRequest() {
        return packages.get(0);
    }

    /**
     * Readies the store for the next request; the tracked package and company stay selected.
     */
    public static void reset() {
        requestMode = 0;
    }

    public static void moveSelectedPackageToTop() {
        CourierPackage cp = new CourierPackage(getSelectedPackage());
        // Removes by the old index before the selection moves to 0; setSelectedPackageIndex then
        // re-derives the company index.
        packages.remove(getSelectedPackageIndex());
        packages.add(0, cp);
        setSelectedPackageIndex(0);
        saveHistory();
    }

    public static void clearPackages() {
        packages.clear();
        // Clearing is persisted too, so an empty list replaces the history file.
        saveHistory();
    }

    public static void saveHistory() {
        // Each call starts a new thread and returns at once.
        Thread historySave = new Thread(new SaveHistoryTask());
        historySave.start();
    }

}
