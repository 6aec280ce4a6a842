/*
 * When the search view closes, filters the shared companies adapter with an empty string so the
 * full list returns.
 */
package com.weltavex.wmc.activity;

import android.support.v7.widget.SearchView;

import com.weltavex.wmc.fragment.CompaniesFragment;

class SearchCloseListener implements SearchView.OnCloseListener {
    final MainActivity activity;

    SearchCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        CompaniesFragment.adapter.getFilter().filter("");
        // Returning false lets SearchView carry out its default close behaviour.
        return false;
    }
}
