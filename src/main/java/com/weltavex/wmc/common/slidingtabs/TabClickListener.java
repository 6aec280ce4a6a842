package com.weltavex.wmc.common.slidingtabs;

import android.view.View;

/**
 * This listener is set to all the title views representing each tab
 */
class TabClickListener implements View.OnClickListener {

    // Owning tab layout
    final SlidingTabLayout tabLayout;

    TabClickListener(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View v) {
        // When the title view is clicked find its position in the list
        for (int i = 0; i < tabLayout.tabStrip.getChildCount(); i++) {
            // If this is the clicked title view,
            // then move the pager to that position
            if (v == tabLayout.tabStrip.getChildAt(i)) {
                // Matched by identity, so only views that are direct children of the strip move
                // the pager; any other view is ignored.
                tabLayout.viewPager.setCurrentItem(i);
                return;
            }
        }
    }

}
