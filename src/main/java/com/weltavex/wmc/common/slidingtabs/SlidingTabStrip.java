/*
 * Draws a row of tab views with a colored indicator under the selected tab and a bottom border
 * line. The pager listener pushes the page and its scroll fraction in through
 * onViewPagerPageChanged. onDraw then slides the indicator between the current tab and the next
 * one and blends their colors. Colors come from a custom colorizer when one is set, otherwise from
 * the default one, which setSelectedIndicatorColors reconfigures.
 */
package com.weltavex.wmc.common.slidingtabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class SlidingTabStrip extends LinearLayout {

    // Indicator under the selected tab
    private final int selectedIndicatorThickness;
    private final Paint selectedIndicatorPaint;

    // Border at the bottom of the tabs
    private final int defaultBottomBorderColor;
    private final Paint bottomBorderPaint;
    private final int bottomBorderThickness;

    // Colors for the selected tab indicator
    private final DefaultTabColorizer defaultTabColorizer;
    private TabColorizer customTabColorizer;

    // Position of the selected tab
    private int selectedPosition;
    private float selectionOffset;

    /**
     * Keeps the red, green and blue channels of color and replaces its alpha with the given byte.
     */
    private static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Mixes each channel linearly with weight ratio on color1 and drops alpha; ratio 0.25 gives a
     * quarter of color1 plus three quarters of color2, each channel truncated to int.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = Color.red(color1) * ratio + Color.red(color2) * inverseRatio;
        float g = Color.green(color1) * ratio + Color.green(color2) * inverseRatio;
        float b = Color.blue(color1) * ratio + Color.blue(color2) * inverseRatio;
        return Color.rgb((int) r, (int) g, (int) b);
    }

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default when it has no background; clearing this flag lets
        // the indicator and border be painted.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        // Resolves the theme's foreground color; passing true follows references, so outValue.data
        // holds the final color value.
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        final int colorForeground = outValue.data;

        // Border color is the foreground color at alpha 0x26 out of 0xFF, about 15 percent
        // opacity.
        defaultBottomBorderColor = withAlpha(colorForeground, (byte) 0x26);

        defaultTabColorizer = new DefaultTabColorizer();
        // A single default color, so every position gets the same indicator color until
        // setSelectedIndicatorColors replaces the array.
        defaultTabColorizer.setIndicatorColors(0xFF33B5E5);

        // Zero dp times any density is 0, so the bottom border rectangle drawn in onDraw has zero
        // height.
        bottomBorderThickness = (int) (0 * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(defaultBottomBorderColor);

        // 3 dp converted to pixels, so at density 2.0 the indicator is 6 px tall.
        selectedIndicatorThickness = (int) (3 * density);
        selectedIndicatorPaint = new Paint();
    }

    /**
     * Takes the pager's current page and its fraction toward the next page; invalidate schedules
     * onDraw to move the indicator.
     */
    void onViewPagerPageChanged(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    /**
     * A non-null colorizer takes precedence over the default one in onDraw.
     */
    void setCustomTabColorizer(TabColorizer colorizer) {
        customTabColorizer = colorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        // Drop the custom tab colorizer, if any
        customTabColorizer = null;
        // Set the colors in the generic tab colorizer
        defaultTabColorizer.setIndicatorColors(colors);
        // Redraw the view
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();

        // The colorizer is picked once per frame, so the current and next colors come from the
        // same source.
        final TabColorizer tabColorizer = (customTabColorizer != null)
                ? customTabColorizer
                : defaultTabColorizer;

        // Thick colored underline below the current selection
        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // Interpolates only while the pager is part-way toward a next tab that exists, so the
            // last tab never blends.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // Weights the next color by selectionOffset, so an offset of 0.3 gives 30
                    // percent next color and 70 percent current color.
                    color = blendColors(nextColor, color, selectionOffset);
                }

                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);
                // Moves the edges linearly; with current left 0, next left 200 and offset 0.5,
                // left becomes 100.
                left = (int) (selectionOffset * nextTitle.getLeft() +
                        (1.0f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() +
                        (1.0f - selectionOffset) * right);
            }

            // Color the current tab cursor
            selectedIndicatorPaint.setColor(color);

            // Update the selected tab cursor
            canvas.drawRect(left, height - selectedIndicatorThickness,
                    right, height, selectedIndicatorPaint);
        }

        // Thin underline along the entire bottom edge
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
    }

}
