package com.weltavex.wmc.activity;

import android.support.v7.widget.ec;

import com.weltavex.wmc.fragment.CompaniesFragment;

class SearchCloseListener implements ec {
    final MainActivity activity;

    SearchCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a() {
        // Passes an empty filter string to the shared companies adapter and returns false.
        CompaniesFragment.adapter.getFilter().filter("");
        return false;
    }
}
