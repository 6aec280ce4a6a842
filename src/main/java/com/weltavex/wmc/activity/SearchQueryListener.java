package com.weltavex.wmc.activity;

import android.support.v7.widget.ed;

import com.weltavex.wmc.R;
import com.weltavex.wmc.fragment.CompaniesFragment;

class SearchQueryListener implements ed {
    final MainActivity activity;

    SearchQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(String query) {
        // Logs the untrimmed query, appended to the label prefix, as a search-category event.
        activity.tracker.a(new com.google.android.gms.analytics.p()
                .a(activity.getString(R.string.analytics_category_search))
                .b(activity.getString(R.string.analytics_search_query) + query)
                .a());
        return false;
    }

    @Override
    public boolean b(String newText) {
        // Filters with trimmed text so leading or trailing spaces don't affect matching.
        CompaniesFragment.adapter.getFilter().filter(newText.trim());
        return false;
    }
}
