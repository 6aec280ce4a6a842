/*
 * Hosts the two-tab main screen. onCreate initializes PackageStore and then builds a ViewPager
 * backed by MainPagerAdapter and a SlidingTabLayout. The options menu connects a SearchView to the
 * system SearchManager and dispatches the delete-all, backup, restore, contact, ad-free, about and
 * search actions. onPrepareOptionsMenu shows search or delete depending on the current page and on
 * whether any packages exist. currentTab chooses which analytics screen trackScreen reports, and
 * trackScreen runs on each resume. PackageStore.init is called before initTabs, so the store is
 * set up before the pager and its fragments are created.
 */
package com.weltavex.wmc.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.analytics.HitBuilders;
import com.weltavex.wmc.R;
import com.weltavex.wmc.adapter.MainPagerAdapter;
import com.weltavex.wmc.common.AppLinks;
import com.weltavex.wmc.common.BackupTask;
import com.weltavex.wmc.common.slidingtabs.SlidingTabLayout;
import com.weltavex.wmc.model.PackageStore;

public class MainActivity extends BaseActivity {

    MainPagerAdapter pagerAdapter;
    /**
     * Sized 2 to match tabCount. MainPagerAdapter returns count from getCount and indexes these
     * titles by position, so raising tabCount without growing this array would index past its end.
     */
    CharSequence[] tabTitles = new CharSequence[2];
    int tabCount = 2;
    ViewPager pager;
    SlidingTabLayout tabs;
    /**
     * Read by trackScreen: 0 reports the company screen, and any other value reports the history
     * screen.
     */
    int currentTab = 0;

    private void initTabs() {
        tabTitles[0] = getResources().getString(R.string.main_tab1_title);
        tabTitles[1] = getResources().getString(R.string.main_tab2_title);

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), tabTitles, tabCount);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new PageChangeListener(this));

        tabs = (SlidingTabLayout) findViewById(R.id.tabs);
        tabs.setDistributeEvenly(true);
        tabs.setCustomTabColorizer(new TabColorListener(this));
        tabs.setViewPager(pager);
    }

    /**
     * Chooses the screen name from currentTab: 0 sends the company-list screen and any other value
     * sends the history screen. The name is set before send so the hit carries it.
     */
    final void trackScreen() {
        if (currentTab == 0) {
            tracker.setScreenName(getResources().getString(R.string.analytics_screen_main_company));
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        } else {
            tracker.setScreenName(getResources().getString(R.string.analytics_screen_main_history));
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets layout
        setContentView(R.layout.activity_main);

        // Initialize data store
        PackageStore.init(this);

        // Tabs
        initTabs();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Retrieve the SearchView and plug it into SearchManager
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Takes the SearchView declared as the search item's action view. setSearchableInfo
        // attaches the search configuration registered for this activity's component.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this, searchView, menu));
        searchView.setOnCloseListener(new SearchCloseListener(this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {

            // Delete-all always goes through a confirmation dialog; only its positive button
            // reaches ClearDataClickListener.
            case R.id.action_delete:

                // Show alert before deleting all data
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.main_deleteall_title);
                builder.setMessage(R.string.main_deleteall_message);
                builder.setNegativeButton(R.string.main_deleteall_cancel, null);
                builder.setPositiveButton(R.string.main_deleteall_ok, new ClearDataClickListener(this));
                builder.show();

                break;

            case R.id.action_backup:

                // Backup User Courier data
                BackupTask backupTask = new BackupTask(this, "FileSave", new BackupFileListener(this));
                backupTask.fileName = "WheresMyCourier.bak";
                backupTask.start();

                break;

            case R.id.action_restore:

                BackupTask restoreTask = new BackupTask(this, "FileOpen", new RestoreFileListener(this));
                restoreTask.fileName = "WheresMyCourier.bak";
                restoreTask.start();

                break;

            case R.id.action_contact:

                // Email Developer
                AppLinks.contactDeveloper(this);

                break;

            case R.id.action_removeads:

                Intent adFreeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.wmcpro"));
                startActivity(adFreeIntent);

                break;

            case R.id.action_about:

                // Take user to About screen
                Intent intent = new Intent(MainActivity.this, AboutActivity.class);
                startActivity(intent);

                break;

            case R.id.action_search:

                // Google Analytics Event Tracking
                onSearchRequested();
                tracker.send(new HitBuilders.EventBuilder().setCategory(getString(R.string.analytics_category_search))
                        .setAction(getString(R.string.analytics_search_clicked)).build());

                break;

            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Menu items follow the pager's current page. Page 0 shows search and hides delete. Page 1
        // shows delete only when PackageStore.packages is non-empty; for example, page 1 with zero
        // packages hides both items. Whenever search is hidden, its action view is collapsed so an
        // open search box does not stay expanded. Remove-ads is made visible in every case.
        int position = pager.getCurrentItem();
        if (position == 0) {
            menu.findItem(R.id.action_search).setVisible(true);
            menu.findItem(R.id.action_delete).setVisible(false);
        } else if (position == 1 && PackageStore.packages.size() > 0) {
            menu.findItem(R.id.action_search).setVisible(false);
            menu.findItem(R.id.action_delete).setVisible(true);
            MenuItemCompat.collapseActionView(menu.findItem(R.id.action_search));
        } else {
            menu.findItem(R.id.action_search).setVisible(false);
            menu.findItem(R.id.action_delete).setVisible(false);
            MenuItemCompat.collapseActionView(menu.findItem(R.id.action_search));
        }
        menu.findItem(R.id.action_removeads).setVisible(true);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Analytics
        trackScreen();
    }

}
