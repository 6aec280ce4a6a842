package android.support.v4.view;

import android.view.MenuItem;

/** Shrunk name of MenuItemCompat: hands on to the real support library one. */
public final class as {

    /** getActionView */
    public static android.view.View a(MenuItem item) {
        return MenuItemCompat.getActionView(item);
    }

    /** collapseActionView */
    public static boolean c(MenuItem item) {
        return MenuItemCompat.collapseActionView(item);
    }
}
