package com.weltavex.wmc.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.weltavex.wmc.R;
import com.weltavex.wmc.model.CourierPackage;
import com.weltavex.wmc.model.PackageStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class TrackingTest extends AppCase {

    /** Opens TrackingActivity for the company in the given row. */
    TrackingActivity track(int row) {
        startMain();
        ListView list = (ListView) main.pagerAdapter.companiesFragment.getView();
        list.performItemClick(list.getChildAt(row), row, row);
        return next(main, TrackingActivity.class);
    }

    WebViewActivity submit(TrackingActivity tracking, String email, String trackingNumber) {
        ((EditText) tracking.findViewById(R.id.email_address_field)).setText(email);
        ((EditText) tracking.findViewById(R.id.tracking_id_field)).setText(trackingNumber);
        pressEnter(tracking.findViewById(R.id.tracking_id_field));
        return next(tracking, WebViewActivity.class);
    }

    @Test
    public void trackingStoresThePackageOnTopAndOpensItsPage() {
        TrackingActivity tracking = track(2);
        assertEquals("Bravo Mail", tracking.getTitle().toString());
        assertEquals(View.VISIBLE, tracking.findViewById(R.id.email_address_field).getVisibility());
        assertEquals(View.VISIBLE, tracking.findViewById(R.id.email_address_field_label).getVisibility());
        assertNotNull(tracking.findViewById(R.id.ad_view));
        // Robolectric's screen is 470 dp high: the middle band
        assertEquals(tracking.getResources().getDimensionPixelSize(R.dimen.ad2_padding_50),
                ((LinearLayout.LayoutParams) tracking.findViewById(R.id.tracking_id_field).getLayoutParams()).bottomMargin);
        PackageStore.packages.add(pack("c0", "", "old"));

        WebViewActivity web = submit(tracking, " me@example.com ", " A$1\\ ");
        CourierPackage stored = PackageStore.packages.get(0);
        assertEquals("A$1\\", stored.getTrackingNumber());
        assertEquals("me@example.com", stored.getEmailAddress());
        assertEquals("https://c.example.com/t?n=A$1\\&e=me@example.com",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void formChecksEmailFirstThenTrackingNumber() {
        TrackingActivity tracking = track(3);
        pressEnter(tracking.findViewById(R.id.tracking_id_field));
        assertEquals("Please enter an e-mail address", ShadowToast.getTextOfLatestToast());
        ((EditText) tracking.findViewById(R.id.email_address_field)).setText("me@example.com");
        tapMenu(tracking, R.id.action_track);
        assertEquals("Please enter a tracking number", ShadowToast.getTextOfLatestToast());
        assertTrue(PackageStore.packages.isEmpty());
        assertNull(shadowOf(tracking).getNextStartedActivity());

        TrackingActivity noEmail = track(0);
        assertEquals(View.GONE, noEmail.findViewById(R.id.email_address_field).getVisibility());
        ((EditText) noEmail.findViewById(R.id.tracking_id_field)).setText("77");
        tapMenu(noEmail, R.id.action_track);
        assertEquals("", PackageStore.packages.get(0).getEmailAddress());
        assertNotNull(shadowOf(noEmail).getNextStartedActivity());
    }

    @Test
    public void trackingPageRunsItsScriptOnceAndReports() {
        WebViewActivity web = submit(track(3), "o'k@example.com", "T 1");
        WebView view = (WebView) web.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(view);
        assertEquals("https://d.example.com/form", shadow.getLastLoadedUrl());
        assertEquals("Delta Freight", lastEvent("Company"));

        shadow.getWebViewClient().onPageStarted(view, "https://d.example.com/form", null);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        assertEquals(View.GONE, web.toolbarShadow.getVisibility());
        shadow.getWebViewClient().onPageFinished(view, "https://d.example.com/form");
        assertEquals("javascript:go('T 1','o\\u0027k@example.com')", shadow.getLastLoadedUrl());
        assertEquals(View.GONE, web.progressBar.getVisibility());
        assertEquals(View.VISIBLE, web.toolbarShadow.getVisibility());

        shadow.getWebViewClient().onPageFinished(view, "https://d.example.com/result");
        assertEquals("javascript:go('T 1','o\\u0027k@example.com')", shadow.getLastLoadedUrl());
        assertEquals(view.getTitle(), web.getTitle().toString());
        shadow.getWebChromeClient().onReceivedTitle(view, "Parcel status");
        assertEquals("Parcel status", web.getTitle().toString());

        tapMenu(web, R.id.action_refresh);
        assertEquals("https://d.example.com/form", shadow.getLastLoadedUrl());
        assertFalse(web.noJavaScript);
    }

    @Test
    public void backWalksHistoryUntilBlockedByAnErrorPage() {
        WebViewActivity web = submit(track(0), "", "9");
        WebView view = (WebView) web.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(view);
        shadow.setCanGoBack(true);
        web.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());

        shadow.getWebViewClient().onReceivedError(view, -2, "offline", "https://a.example.com/t?n=9");
        assertTrue(shadow.getLastLoadDataWithBaseURL().data.contains("Page not available"));
        web.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(web.isFinishing());
    }

    @Test
    public void supportDialogShowsFromTheFourthVisitAndBackDismissesIt() {
        TrackingActivity tracking = track(0);
        ((EditText) tracking.findViewById(R.id.tracking_id_field)).setText("5");
        for (int visit = 1; visit <= 3; visit++) {
            pressEnter(tracking.findViewById(R.id.tracking_id_field));
            next(tracking, WebViewActivity.class);
            assertNull(dialog());
        }
        pressEnter(tracking.findViewById(R.id.tracking_id_field));
        WebViewActivity fourth = next(tracking, WebViewActivity.class);
        assertTrue(dialog().isShowing());
        fourth.onBackPressed();
        assertFalse(dialog().isShowing());
    }
}
