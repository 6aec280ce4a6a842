/*
 * Puts one centred white TextView per pager page into a SlidingTabStrip, each wired to a
 * TabClickListener. A TabPageChangeListener on the pager keeps the strip and the scroll in step.
 * setDistributeEvenly must be called before setViewPager, because layout weights are given only
 * while the titles are built. The pager must already have its adapter.
 */
package com.weltavex.wmc.common.slidingtabs;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrolling row of tab titles for a ViewPager: one title per page, a tap on a title opens its
 * page, and the strip's indicator follows the pager.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * The strip is the scroll view's only child and holds the title views, in page order.
     */
    final SlidingTabStrip tabStrip;
    ViewPager viewPager;
    ViewPager.OnPageChangeListener pageChangeListener;

    private boolean distributeEvenly;
    // How far a selected title stays from the left edge when scrolled to
    private final int titleOffset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Lets evenly spread titles fill the whole width
        setFillViewport(true);
        // 24 density-independent pixels in real pixels. At density 2.0 this is 48 px, which makes
        // each title's padding 24 px.
        titleOffset = (int) (24 * getResources().getDisplayMetrics().density);
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        tabStrip.setCustomTabColorizer(colorizer);
    }

    public void setViewPager(ViewPager viewPager) {
        // Old titles are cleared first, so a second call does not duplicate them.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));

        PagerAdapter adapter = viewPager.getAdapter();
        int padding = titleOffset / 2;
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.WHITE);
            title.setPadding(padding, padding, padding, padding);
            if (distributeEvenly) {
                // Zero width with weight 1 gives every title an equal share of the strip's width.
                title.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            title.setOnClickListener(new TabClickListener(this));
            // Only the title of the pager's current page starts out selected.
            title.setSelected(i == viewPager.getCurrentItem());
            tabStrip.addView(title);
        }
    }

    /**
     * Scrolls so that the title at tabIndex, moved on by positionOffset pixels, is in view.
     */
    void scrollToTab(int tabIndex, int positionOffset) {
        int targetScrollX = tabStrip.getChildAt(tabIndex).getLeft() + positionOffset;
        // The first tab at offset 0 scrolls exactly to its left edge. Any later point is inset by
        // titleOffset, so at density 2.0 a tab whose left edge is at 300 px scrolls to 252.
        if (tabIndex > 0 || positionOffset > 0) {
            targetScrollX -= titleOffset;
        }
        scrollTo(targetScrollX, 0);
    }
}
