/*
 * Click handler on the About screen that opens a fixed Twitter profile URL through
 * AppLinks.openUrl with the activity's context.
 */
package com.weltavex.wmc.activity;

import android.view.View;

import com.weltavex.wmc.common.AppLinks;

class TwitterLinkListener implements View.OnClickListener {
    final AboutActivity activity;

    TwitterLinkListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppLinks.openUrl(activity.context, "https://twitter.com/example_author");
    }
}
