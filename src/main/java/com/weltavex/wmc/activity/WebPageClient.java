/*
 * Page client for WebViewActivity that drives a two-step load. Page start shows a loading title
 * and the progress bar; page finish either sets the title or, the first time when a script is
 * pending, loads the request's JavaScript URL. Load errors swap in an inline HTML error page.
 */
package com.weltavex.wmc.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weltavex.wmc.R;
import com.weltavex.wmc.model.PackageStore;

class WebPageClient extends WebViewClient {
    final WebViewActivity activity;

    WebPageClient(WebViewActivity activity) {this.activity = activity;}

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // False means the script has not run yet: the first finish runs it once and sets the flag,
        // so the next finish only updates the title.
        if (activity.noJavaScript) {
            if (!TextUtils.isEmpty(view.getTitle())) {
                activity.activity.setTitle(view.getTitle());
            } else {
                activity.activity.setTitle(R.string.app_name);
            }
        } else {
            activity.webView.loadUrl(PackageStore.getTrackingRequest().getJavaScriptURL());
            activity.noJavaScript = true;
            // With blockBack set, Back leaves the activity instead of stepping the WebView history
            // back.
            activity.blockBack = true;
        }
        // Both branches undo what onPageStarted showed: progress hidden, toolbar shadow back.
        activity.progressBar.setVisibility(View.GONE);
        activity.toolbarShadow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.activity.setTitle(R.string.webview_title_loading);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.toolbarShadow.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        String summary = "<HTML><TITLE>"
                + activity.getResources().getString(R.string.webview_failed_title)
                + "</TITLE><BODY><H4>"
                + activity.getResources().getString(R.string.webview_failed_message)
                + "</H4></BODY></HTML>";
        activity.webView.loadDataWithBaseURL(
                null, summary, "text/html", "utf-8", null);
        // Back then leaves the activity instead of returning to the failed page.
        activity.blockBack = true;
    }
}
