package com.weltavex.wmc.activity;

import android.support.v4.view.dh;

class PageChangeListener implements dh {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        // currentTab is updated before trackScreen runs, and the menu is rebuilt for the new tab.
        activity.invalidateOptionsMenu();
        activity.currentTab = position;
        activity.trackScreen();
    }

    @Override
    public void a(int p, float pf, int pp) {}

    @Override
    public void b(int state) {}
}
