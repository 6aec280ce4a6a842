/*
 * Keeps MainActivity in step with the pager: on each page selection it rebuilds the options menu,
 * records the index in currentTab and calls trackScreen.
 */
package com.weltavex.wmc.activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.invalidateOptionsMenu();
        activity.currentTab = position;
        activity.trackScreen();
    }

    /**
     * Scroll progress and scroll state changes are ignored; only completed selections act.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}
