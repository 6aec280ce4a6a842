/*
 * Key listener for the tracking ID field: Enter on key-down calls submitTracking, which validates
 * the fields and opens the web view, and consumes the event; other keys and actions return false.
 */
package com.weltavex.wmc.activity;

import android.view.KeyEvent;
import android.view.View;

class TrackingEnterKeyListener implements View.OnKeyListener {
    final TrackingActivity activity;

    TrackingEnterKeyListener(TrackingActivity activity) {this.activity = activity;}

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    activity.submitTracking();
                    return true;
                default:
                    break;
            }
        }
        return false;
    }
}
