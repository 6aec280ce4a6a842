/*
 * Key listener for an edit screen that treats Enter as save: on key-down of Enter it calls
 * saveCourier and consumes the event.
 */
package com.weltavex.wmc.activity;

import android.view.KeyEvent;
import android.view.View;

class EditEnterKeyListener implements View.OnKeyListener {
    final EditActivity activity;

    EditEnterKeyListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so the matching key-up does not save a second time.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    activity.saveCourier();
                    return true;
                default:
                    break;
            }
        }
        // Other keys and actions return false, so the view handles them normally.
        return false;
    }
}
