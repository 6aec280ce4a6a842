/*
 * Collapses the search action in the given menu when the search box loses focus while its query is
 * blank, so an unused search field folds back into the toolbar.
 */
package com.weltavex.wmc.activity;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.View;

import com.weltavex.wmc.R;

class SearchFocusListener implements View.OnFocusChangeListener {
    final MainActivity activity;
    final SearchView searchView;
    final Menu menu;

    SearchFocusListener(MainActivity activity, SearchView searchView, Menu menu) {
        this.activity = activity;
        this.searchView = searchView;
        this.menu = menu;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Trimming means a query of only spaces counts as blank: "  " collapses, while "ab" keeps
        // the field open.
        if (!hasFocus && searchView.getQuery().toString().trim().length() == 0) {
            MenuItemCompat.collapseActionView(menu.findItem(R.id.action_search));
        }
    }
}
