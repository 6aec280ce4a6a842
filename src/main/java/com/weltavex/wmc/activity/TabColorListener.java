/*
 * Tab colorizer that returns one resource color for every tab, so the indicator looks the same
 * whatever position is passed.
 */
package com.weltavex.wmc.activity;

import com.weltavex.wmc.R;
import com.weltavex.wmc.common.slidingtabs.TabColorizer;

class TabColorListener implements TabColorizer {
    final MainActivity activity;

    TabColorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getIndicatorColor(int position) {
        return activity.getResources().getColor(R.color.TabsScrollColor);
    }
}
