/*
 * Dialog button handler that closes the edit screen by calling finish, whichever button index was
 * pressed.
 */
package com.weltavex.wmc.activity;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final EditActivity activity;

    FinishClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
