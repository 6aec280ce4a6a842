/*
 * Links the search box to the company list and analytics: each text change filters the shared
 * CompaniesFragment adapter, and each submit sends an event whose action is the query prefix
 * string followed by the raw query.
 */
package com.weltavex.wmc.activity;

import android.support.v7.widget.SearchView;

import com.google.android.gms.analytics.HitBuilders;
import com.weltavex.wmc.R;
import com.weltavex.wmc.fragment.CompaniesFragment;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final MainActivity activity;

    SearchQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.tracker.send(new HitBuilders.EventBuilder()
                .setCategory(activity.getString(R.string.analytics_category_search))
                .setAction(activity.getString(R.string.analytics_search_query) + query)
                .build());
        // False leaves SearchView's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Trimming makes " ab " and "ab" filter identically.
        CompaniesFragment.adapter.getFilter().filter(newText.trim());
        return false;
    }
}
