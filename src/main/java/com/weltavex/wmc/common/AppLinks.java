/*
 * Opens pages outside the app through implicit intents. Store pages use market: URIs, e-mail uses
 * a mailto: URI, and any other URL goes through ACTION_VIEW.
 */
package com.weltavex.wmc.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Links out of the app: market pages, web pages and e-mail to the developer.
 */
public class AppLinks {

    /**
     * The rating page is chosen by this app's own package name, so it follows whatever package the
     * app is installed under.
     */
    public static void rateApp(Activity activity) {
        openUrl(activity, "market://details?id=" + activity.getPackageName());
    }

    public static void showMoreApps(Activity activity) {
        openUrl(activity, "market://search?q=pub:Example+Developer");
    }

    public static void contactDeveloper(Activity activity) {
        // ACTION_SENDTO with a mailto: URI offers only apps that send e-mail, and the app's name
        // is filled in as the subject.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:developer@example.com"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(com.weltavex.wmc.R.string.app_name));
        activity.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
