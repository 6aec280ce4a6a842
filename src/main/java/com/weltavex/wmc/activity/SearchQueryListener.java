package com.weltavex.wmc.activity;

import android.support.v7.widget.SearchView;

import com.weltavex.wmc.R;
import com.weltavex.wmc.fragment.CompaniesFragment;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final MainActivity activity;

    SearchQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Logs the untrimmed query, appended to the label prefix, as a search-category event.
        activity.tracker.a(new com.google.android.gms.analytics.p()
                .a(activity.getString(R.string.analytics_category_search))
                .b(activity.getString(R.string.analytics_search_query) + query)
                .a());
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters with trimmed text so leading or trailing spaces don't affect matching.
        CompaniesFragment.adapter.getFilter().filter(newText.trim());
        return false;
    }
}
