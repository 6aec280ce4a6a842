package com.weltavex.wmc.common.slidingtabs;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Keeps the tab strip in sync with the pager and forwards the pager's
 * events to the layout's own listener.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    // Owning tab layout
    final SlidingTabLayout tabLayout;

    /**
     * Last state passed to onPageScrollStateChanged; onPageSelected treats idle as no scrolling in
     * progress.
     */
    private int scrollState;

    TabPageChangeListener(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    // Called while the pager scrolls
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // How many tabs are there in the list
        int tabStripChildCount = tabLayout.tabStrip.getChildCount();

        // If the list is empty or the position is out of range, return
        if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
            // Out-of-range positions are also not forwarded to the layout's listener.
            return;
        }

        // Move the indicator in the tab strip
        tabLayout.tabStrip.onViewPagerPageChanged(position, positionOffset);

        // Get the view responsible for the position
        View selectedTitle = tabLayout.tabStrip.getChildAt(position);

        // Offset within the current tab
        int extraOffset = (selectedTitle != null)
                ? (int) (positionOffset * selectedTitle.getWidth())
                : 0;

        // Update the sliding tab indicator position
        tabLayout.scrollToTab(position, extraOffset);

        // Notify the subscribed listener about the scroll
        if (tabLayout.pageChangeListener != null) {
            // Forwarded only after the strip and scroll position are updated, with the pager's
            // original arguments.
            tabLayout.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    // Called when the scroll state changes
    @Override
    public void onPageScrollStateChanged(int state) {
        // Stored before forwarding so onPageSelected knows whether scroll callbacks already moved
        // the indicator.
        this.scrollState = state;

        if (tabLayout.pageChangeListener != null) {
            tabLayout.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    // Called when a page becomes selected
    @Override
    public void onPageSelected(int position) {
        // If there was no scrolling, then manually set the position
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            // No scroll callbacks moved the indicator, so snap it to the new tab with zero offset.
            tabLayout.tabStrip.onViewPagerPageChanged(position, 0f);
            tabLayout.scrollToTab(position, 0);
        }

        // Mark only the selected title view as selected
        for (int i = 0; i < tabLayout.tabStrip.getChildCount(); i++) {
            // Every child must be non-null; at most one title ends up selected.
            tabLayout.tabStrip.getChildAt(i).setSelected(position == i);
        }

        // Notify the subscribed listener about the change
        if (tabLayout.pageChangeListener != null) {
            tabLayout.pageChangeListener.onPageSelected(position);
        }
    }

}
