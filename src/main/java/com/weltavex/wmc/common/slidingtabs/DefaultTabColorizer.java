/*
 * Supplies indicator colors by cycling through a set array, so position 4 with three colors gets
 * colors[1].
 */
package com.weltavex.wmc.common.slidingtabs;

/**
 * Simple TabColorizer
 */
class DefaultTabColorizer implements TabColorizer {

    private int[] indicatorColors;

    @Override
    public final int getIndicatorColor(int position) {
        return indicatorColors[position % indicatorColors.length];
    }

    void setIndicatorColors(int... colors) {
        indicatorColors = colors;
    }

}
