package com.weltavex.wmc.common.slidingtabs;

/**
 * Queried on each draw for the selected tab and, mid-scroll, for the next tab.
 */
public interface TabColorizer {

    /**
     * @return return the color of the indicator used when {@code position} is selected.
     */
    int getIndicatorColor(int position);

}
