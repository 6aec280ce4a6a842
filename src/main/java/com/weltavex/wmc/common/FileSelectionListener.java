/*
 * Implemented by BackupFileListener and RestoreFileListener to act on the chosen path.
 */
package com.weltavex.wmc.common;

/**
 * Told the absolute path of the file chosen in a BackupTask.
 */
public interface FileSelectionListener {

    void onFileSelected(String path);

}
