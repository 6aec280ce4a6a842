/*
 * Shows a folder as an AlertDialog list, starting at external storage, and opens a new dialog for
 * each folder tapped. When a file is chosen it reports that file's absolute path to a
 * FileSelectionListener. start builds the entries array that onClick indexes, so start must run
 * before any tap arrives. In save mode only folders are listed and a name field with an OK button
 * is added. Open mode lists files too, and a tap on a file ends the walk.
 */
package com.weltavex.wmc.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.weltavex.wmc.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * File chooser dialog. "FileSave" walks folders and takes a file name, preset from fileName;
 * "FileOpen" walks folders and takes an existing file. Confirming hands the file's absolute path
 * to the listener; cancelling hands nothing.
 */
public class BackupTask implements DialogInterface.OnClickListener {

    /**
     * Carries the typed name from one folder to the next, because each start builds a new
     * EditText. Callers may preset it before start.
     */
    public String fileName = "";

    final Activity activity;
    final boolean saving;
    final FileSelectionListener listener;
    File folder = Environment.getExternalStorageDirectory();
    /**
     * The rows of the dialog last shown, in the same order as its labels, so a tapped index maps
     * straight back to a File.
     */
    private File[] entries;
    private EditText nameField;

    public BackupTask(Activity activity, String mode, FileSelectionListener listener) {
        this.activity = activity;
        // Any mode other than "FileSave" behaves as open.
        this.saving = "FileSave".equals(mode);
        this.listener = listener;
    }

    /**
     * Shows the current folder: its parent first, then its folders and, when opening, its files.
     */
    public void start() {
        ArrayList<File> list = new ArrayList<File>();
        // listFiles gives null when the folder cannot be listed, and then only the up row is
        // shown.
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory() || !saving) {
                    list.add(file);
                }
            }
        }
        if (folder.getParentFile() != null) {
            // The parent goes first so that row 0 is "up". At the filesystem root there is no
            // parent and no up row.
            list.add(0, folder.getParentFile());
        }
        entries = list.toArray(new File[list.size()]);
        String[] names = new String[entries.length];
        for (int i = 0; i < names.length; i++) {
            // For example, the entries [parent, Music, a.json] become the labels [backup_up text,
            // "Music/", "a.json"]. The slash marks folders apart from files.
            names[i] = entries[i].equals(folder.getParentFile()) ? activity.getString(R.string.backup_up)
                    : entries[i].getName() + (entries[i].isDirectory() ? "/" : "");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(folder.getAbsolutePath())
                .setItems(names, this)
                .setNegativeButton(android.R.string.cancel, null);
        if (saving) {
            nameField = new EditText(activity);
            nameField.setSingleLine();
            nameField.setText(fileName);
            builder.setView(nameField).setPositiveButton(android.R.string.ok, this);
        }
        builder.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // BUTTON_POSITIVE is a negative constant, so it cannot clash with a row index.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The typed name is trimmed and resolved against the folder that is currently shown.
            listener.onFileSelected(new File(folder, nameField.getText().toString().trim()).getAbsolutePath());
        } else if (entries[which].isDirectory()) {
            if (saving) {
                // Saves the typed text before start replaces the field, so the name survives the
                // folder change.
                fileName = nameField.getText().toString();
            }
            folder = entries[which];
            start();
        } else {
            // Reached only in open mode, since save mode lists nothing but folders.
            listener.onFileSelected(entries[which].getAbsolutePath());
        }
    }
}
