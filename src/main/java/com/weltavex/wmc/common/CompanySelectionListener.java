package com.weltavex.wmc.common;

/**
 * Told the absolute path of the file chosen in a BackupTask.
 */
public interface CompanySelectionListener {

    void onCompanySelected(String path);

}
