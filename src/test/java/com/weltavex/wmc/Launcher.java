/*
 * Starts the app's launcher activity under Robolectric, found through the package manager as a
 * launcher would find it. It then prints the title, the visible tab titles, the visible menu
 * titles and the visible texts on each page the pager has built. The print helper walks view
 * trees, skipping hidden views and empty texts.
 */
package com.weltavex.wmc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command, not a test (run it with mvn -q test -Dtest=Launcher): does the host's part,
 * starting the manifest's launcher activity as the launcher does, and prints the screen it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        // The intent is limited to the app's own package, so only its launcher activities come
        // back. get(0) takes the first and throws when there is none.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0).activityInfo;
        intent.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setup runs the whole create, start, resume and show sequence.
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent)
                .setup().get();
        // Runs work posted to the main looper, so the pages and the menu exist before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Title: " + activity.getTitle());
        System.out.print("Tabs:");
        // Two titles "X" and "Y" print as "Tabs: | X | Y".
        print((ViewGroup) activity.findViewById(R.id.tabs), " | ");
        System.out.print("\nMenu:");
        Menu menu = ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                System.out.print(" | " + menu.getItem(i).getTitle());
            }
        }
        ViewGroup pager = (ViewGroup) activity.findViewById(R.id.pager);
        // These are the pages the ViewPager has built so far, which need not be all of its pages.
        for (int i = 0; i < pager.getChildCount(); i++) {
            System.out.print("\nPage " + (i + 1) + " rows:");
            print((ViewGroup) pager.getChildAt(i), "\n  ");
        }
        System.out.println();
    }

    private static void print(ViewGroup group, String separator) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            // A view that is not visible skips its whole subtree, so hidden section headers and
            // their rows do not print.
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (view instanceof ViewGroup) {
                print((ViewGroup) view, separator);
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.print(separator + ((TextView) view).getText());
            }
        }
    }
}
