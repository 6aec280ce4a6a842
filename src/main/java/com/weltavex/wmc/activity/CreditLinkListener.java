/*
 * Click handler on the About screen that opens a fixed credits URL through AppLinks.openUrl, using
 * the activity's context field.
 */
package com.weltavex.wmc.activity;

import android.view.View;

import com.weltavex.wmc.common.AppLinks;

class CreditLinkListener implements View.OnClickListener {
    final AboutActivity activity;

    CreditLinkListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppLinks.openUrl(activity.context, "http://thenounproject.com/iconauthor/");
    }
}
