/*
 * Chrome client for WebViewActivity that mirrors page loading in its UI: progress values go to the
 * progress bar and each received page title becomes the screen title.
 */
package com.weltavex.wmc.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.weltavex.wmc.R;

class WebChromeHandler extends WebChromeClient {
    final WebViewActivity activity;

    WebChromeHandler(WebViewActivity activity) {this.activity = activity;}

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.progressBar.setProgress(newProgress);
    }
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A null or empty title falls back to the app name rather than leaving the bar blank.
        if (!TextUtils.isEmpty(title)) {
            activity.activity.setTitle(title);
        } else {
            activity.activity.setTitle(R.string.app_name);
        }
    }
}
