package com.weltavex.wmc.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.android.gms.analytics.HitBuilders;
import com.weltavex.wmc.R;
import com.weltavex.wmc.common.AppDialogs;
import com.weltavex.wmc.model.PackageStore;

/**
 * Shows the tracking page. If a JavaScript URL exists, it is loaded once after the first page
 * finishes (see WebPageClient).
 */
public class WebViewActivity extends BaseActivity {

    Activity activity;
    WebView webView;
    ProgressBar progressBar;
    View toolbarShadow;

    /** Boolean to block Back button, until redirection is completed
     * <br>True if the current page is not the redirected page, else false */
    boolean blockBack = false;

    /** Boolean to track status of the JavaScript load
     * <br>True if there is no redirection or if the redirection has taken place, else false */
    boolean noJavaScript = false;


    //region Utility Methods

    /**
     * void bindViews()
     * <br>Initializes the views in the layout
     */
    private void bindViews() {
        // Kept so the WebView callbacks can set this activity's title.
        activity = this;
        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        toolbarShadow = findViewById(R.id.toolbar_shadow);
    }

    /**
     * void configureWebView()
     * <br>Sets basic parameters for the WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        // Set basic configuration
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);

        // Register event listeners
        webView.setWebChromeClient(new WebChromeHandler(this));
        // Both clients are registered before loadTrackingUrl, so the first page's events reach
        // them.
        webView.setWebViewClient(new WebPageClient(this));

        // Get Package Store ready for next use
        if (PackageStore.getRequestMode() != 0) {
            // Only request mode 0, set by TrackingActivity, keeps the stored details.
            PackageStore.reset();
        }
    }

    /**
     * void loadTrackingUrl()
     * <br>Loads the tracking URL in the WebView
     */
    private void loadTrackingUrl() {
        // loadUrl returns before the page loads, so the flag below is set before onPageFinished
        // runs. false arms the one-time JavaScript step, and refresh re-arms it.
        webView.loadUrl(PackageStore.getTrackingRequest().getTrackingURL());
        if (PackageStore.getTrackingRequest().getJavaScriptURL() == null) {
            noJavaScript = true;
        } else {
            noJavaScript = false;
        }
    }

    /**
     * void countVisit()
     * <br>Number of times the user has attempted to track a package.
     * <br>Used to determine when to prompt user to support the developer.
     */
    private void countVisit() {
        // The counter lives in this activity's own private preferences.
        SharedPreferences appStorage = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor appStorageEditor = appStorage.edit();
        // Starts at 1 when unset, so visits store 2, 3 and 4. From the fourth visit on, the dialog
        // shows every time and counting stops.
        int trackCount = appStorage.getInt("TrackCount", 1);
        if (trackCount < 4) {
            trackCount++;
            appStorageEditor.putInt("TrackCount", trackCount);
            appStorageEditor.apply();
        } else {
            // Ask for support
            AppDialogs.showSupportDialog(this);
        }
    }

    /**
     * void sendCompanyEvent()
     * <br>Sends a company event to Google Analytics
     */
    private void sendCompanyEvent() {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(getString(R.string.analytics_category_company))
                .setAction(PackageStore.getSelectedCompany().getCompanyName())
                .build());
    }

    //endregion


    //region Activity Methods

    @Override
    public void onBackPressed() {
        // After a redirect or error page, back leaves the activity instead of walking WebView
        // history.
        if (webView.canGoBack() && !blockBack) {
            webView.goBack();
        }
        else {
            // Closes any support dialog opened by countVisit before the activity goes away.
            AppDialogs.dismissSupportDialog();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Set layout
        bindViews();
        configureWebView();
        loadTrackingUrl();

        // Logic for request to rate
        countVisit();

        // Send Google Analytics event
        sendCompanyEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }
        else if (id == R.id.action_refresh) {
            loadTrackingUrl();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set screen name for analytics
        tracker.setScreenName(getResources().getString(R.string.analytics_screen_webview));
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    //endregion
}
