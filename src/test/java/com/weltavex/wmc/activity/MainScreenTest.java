/*
 * Robolectric tests of the main screen's frame: the tab strip and pager, the company list with
 * letter headers, the search filter, deleting all history, the menu items that open other screens
 * or apps, and the analytics hits sent along the way. Tests read the activity's fields and static
 * state such as PackageStore and CompaniesFragment.adapter directly. They take hits from the stub
 * Tracker, which stamps each with the current screen name.
 */
package com.weltavex.wmc.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.weltavex.wmc.R;
import com.weltavex.wmc.fragment.CompaniesFragment;
import com.weltavex.wmc.model.PackageStore;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

public class MainScreenTest extends AppCase {

    @Test
    public void tabsSwitchPagesAndReportEachScreen() {
        startMain();
        assertEquals(R.anim.slide_in_left, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
        // The tab layout's first child is the strip holding one TextView per tab, in page order.
        ViewGroup strip = (ViewGroup) main.tabs.getChildAt(0);
        assertEquals("Couriers", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("History", ((TextView) strip.getChildAt(1)).getText().toString());
        assertEquals("Main - Companies", lastHit().get("screen"));

        strip.getChildAt(1).performClick();
        idle();
        assertEquals(1, main.pager.getCurrentItem());
        assertTrue(strip.getChildAt(1).isSelected());
        assertEquals("Main - History", lastHit().get("screen"));

        main.pager.setCurrentItem(0);
        assertTrue(strip.getChildAt(0).isSelected());
        assertFalse(strip.getChildAt(1).isSelected());

        // The strip is drawn onto a recording canvas; the first rectangle it draws is painted in
        // TabsScrollColor.
        Canvas canvas = new Canvas();
        strip.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        assertEquals(main.getResources().getColor(R.color.TabsScrollColor), shadow.getDrawnRect(0).paint.getColor());
    }

    @Test
    public void companyRowsSitUnderLetterHeadersAndOpenTracking() {
        startMain();
        ListView list = (ListView) main.pagerAdapter.companiesFragment.getView();
        String[] headers = new String[4];
        for (int i = 0; i < 4; i++) {
            TextView header = (TextView) list.getChildAt(i).findViewById(R.id.header_text);
            // A row's header shows only for the first company of each initial; row 2 shares B with
            // row 1, so its hidden header counts as an empty string.
            headers[i] = header.getVisibility() == View.VISIBLE ? header.getText().toString() : "";
        }
        assertArrayEquals(new String[] {"A", "B", "", "D"}, headers);

        // Row 2 is Bravo Mail; the selected index equals the list position, so rows map one to one
        // onto companies.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(2, PackageStore.getSelectedCompanyIndex());
        TrackingActivity tracking = next(main, TrackingActivity.class);
        assertEquals("Bravo Mail", tracking.getTitle().toString());
    }

    @Test
    public void searchFiltersByTrimmedNameInAnyCase() {
        startMain();
        tapMenu(main, R.id.action_search);
        MenuItem item = menu(main).findItem(R.id.action_search);
        assertTrue(item.isActionViewExpanded());
        assertEquals("Search clicked", lastEvent("Search"));
        SearchView search = (SearchView) item.getActionView();

        // Leading and trailing spaces are dropped and case is ignored, so "  bRa " matches only
        // Bravo Mail.
        search.setQuery("  bRa ", false);
        idle();
        assertEquals(1, CompaniesFragment.adapter.getCount());
        // The filter narrows PackageStore.companies itself, so index 0 is now the match.
        assertEquals("Bravo Mail", PackageStore.companies.get(0).getCompanyName());

        // Submitting reports the query as typed, spaces and all.
        search.setQuery("  bRa ", true);
        assertEquals("Query:   bRa ", lastEvent("Search"));
    }

    @Test
    public void closingSearchClearsTheFilterAndBlankFocusLossCollapses() {
        startMain();
        tapMenu(main, R.id.action_search);
        MenuItem item = menu(main).findItem(R.id.action_search);
        SearchView search = (SearchView) item.getActionView();
        search.setQuery("delta", false);
        idle();
        assertEquals(1, CompaniesFragment.adapter.getCount());

        // The query is emptied before the close button is pressed; then all four companies come
        // back.
        search.setQuery("", false);
        search.findViewById(android.support.v7.appcompat.R.id.search_close_btn).performClick();
        idle();
        assertEquals(4, CompaniesFragment.adapter.getCount());

        search.setQuery("  ", false);
        View text = search.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        // The focus listener is called directly; losing focus while the box holds only spaces
        // collapses the search action.
        text.getOnFocusChangeListener().onFocusChange(text, false);
        assertFalse(item.isActionViewExpanded());
    }

    @Test
    public void deleteAllEmptiesTheHistoryAfterConfirming() {
        startMain(pack("c0", "", "1"), pack("c1", "", "2"));
        main.pager.setCurrentItem(1);
        // Delete all shows on the History page while it has packages, and hides once the list is
        // empty.
        assertTrue(menu(main).findItem(R.id.action_delete).isVisible());
        tapMenu(main, R.id.action_delete);
        confirm();
        assertTrue(PackageStore.packages.isEmpty());
        assertEquals(1, main.pager.getCurrentItem());
        assertFalse(menu(main).findItem(R.id.action_delete).isVisible());
    }

    @Test
    public void aboutScreenOpensItsLinks() {
        startMain();
        tapMenu(main, R.id.action_about);
        AboutActivity about = next(main, AboutActivity.class);
        // Each link or menu item starts an intent whose data is the address checked here; for More
        // apps only the market search scheme is fixed.
        about.findViewById(R.id.icon_designer).performClick();
        assertEquals("http://thenounproject.com/iconauthor/", nextIntent(about).getDataString());
        about.findViewById(R.id.developed_by).performClick();
        assertEquals("https://twitter.com/example_author", nextIntent(about).getDataString());
        tapMenu(about, R.id.action_rate);
        assertEquals("market://details?id=com.weltavex.wmc", nextIntent(about).getDataString());
        tapMenu(about, R.id.action_twitter);
        assertEquals("https://twitter.com/example_dev", nextIntent(about).getDataString());
        tapMenu(about, R.id.action_moreapps);
        assertTrue(nextIntent(about).getDataString().startsWith("market://search"));
    }

    @Test
    public void contactDeveloperSendsAnEmail() {
        startMain();
        tapMenu(main, R.id.action_contact);
        Intent intent = nextIntent(main);
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto", intent.getData().getScheme());
    }

    @Test
    public void removeAdsOpensTheAdFreeApp() {
        startMain();
        tapMenu(main, R.id.action_removeads);
        assertEquals("market://details?id=com.example.wmcpro", nextIntent(main).getDataString());
    }

    @Test
    public void hitsReachTheAppsTracker() {
        startMain();
        // The first hit is the launch screen view; the stub Tracker adds the screen name set
        // before it was sent.
        assertEquals("screenview", tracker.hits.get(0).get("type"));
        assertEquals("Main - Companies", tracker.hits.get(0).get("screen"));
        // The application hands out this very tracker instance, so hits from every screen land in
        // one list.
        assertSame(tracker, ((com.weltavex.wmc.common.AnalyticsApplication) main.getApplication()).getTracker());
    }
}
