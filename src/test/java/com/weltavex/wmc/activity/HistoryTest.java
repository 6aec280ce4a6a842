/*
 * Robolectric tests for the History page. They cover package cards on pager page 1, tapping a card
 * to track it again, the card's Edit and Delete popup, the edit form, backup and restore through
 * files in external storage, and reloading saved history on the next start. Helpers drive the
 * popup through real touch events and poll the private history file, which is written off the main
 * thread. PackageStore is static, so assertions read its lists directly after each UI step.
 */
package com.weltavex.wmc.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.weltavex.wmc.R;
import com.weltavex.wmc.model.PackageStore;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class HistoryTest extends AppCase {

    RecyclerView cards() {
        main.pager.setCurrentItem(1, false);
        idle();
        return (RecyclerView) main.pagerAdapter.packagesFragment.getView();
    }

    static String text(View card, int id) {
        TextView view = (TextView) card.findViewById(id);
        // A field that is GONE or INVISIBLE yields null, so a card without an e-mail, such as
        // pack("c0", "", "111"), passes assertNull.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /** Taps the centre of the card's edit button, under its word, and picks Edit (1) or Delete (2). */
    void editMenu(int card, int item) {
        View button = cards().getChildAt(card).findViewById(R.id.recycler_item_edit);
        int[] at = new int[2];
        // Window coordinates match the decor view the events are sent to, so the tap is hit-tested
        // at that point like a finger instead of calling the button's handler.
        button.getLocationInWindow(at);
        // Centre of the button: one at window (300, 40) sized 96 by 48 gives x 348, y 64.
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        idle();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The 1-based item becomes a menu index: Edit (1) is 0 and Delete (2) is 1; the listener
        // is called directly.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(item - 1));
        idle();
    }

    static String read(File file) throws IOException {
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** Waits for the background save to write the history file with the given text. */
    String savedHistory(String expected) throws Exception {
        File file = main.getFileStreamPath("history");
        // Up to 200 checks 10 ms apart, about two seconds. A missing file reads as empty, and the
        // text is returned even if expected never shows, leaving the caller's assertion to fail.
        for (int i = 0; i < 200 && !read(file).contains(expected); i++) {
            Thread.sleep(10);
        }
        return read(file);
    }

    @Test
    public void cardsShowPackagesAndATapTracksOneAgain() {
        startMain(pack("c0", "", "111"), pack("c2", "me@example.com", "222"));
        RecyclerView cards = cards();
        assertEquals(2, cards.getChildCount());
        assertEquals("c0 parcel", text(cards.getChildAt(0), R.id.recycler_item_label));
        assertEquals("111", text(cards.getChildAt(0), R.id.recycler_item_trackingnumber));
        assertNull(text(cards.getChildAt(0), R.id.recycler_item_emailaddr));
        assertEquals("me@example.com", text(cards.getChildAt(1), R.id.recycler_item_emailaddr));

        cards.getChildAt(1).findViewById(R.id.recycler_item_card).performClick();
        assertEquals("222", PackageStore.packages.get(0).getTrackingNumber());
        assertEquals("c2", PackageStore.getSelectedCompany().getCompanyID());
        // The request mode is non-zero between the tap and the web page's start; once next() has
        // returned the WebViewActivity it reads 0 again.
        assertNotEquals(0, PackageStore.getRequestMode());
        WebViewActivity web = next(main, WebViewActivity.class);
        assertEquals("https://c.example.com/t?n=222&e=me@example.com",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(0, PackageStore.getRequestMode());
    }

    @Test
    public void editChecksTheFieldsAndSavesAfterConfirming() throws Exception {
        startMain(pack("c3", "me@example.com", "333"));
        editMenu(0, 1);
        EditActivity edit = next(main, EditActivity.class);
        EditText name = (EditText) edit.findViewById(R.id.name_field);
        EditText email = (EditText) edit.findViewById(R.id.email_address_field);
        assertEquals("c3 parcel", name.getText().toString());
        assertEquals("me@example.com", email.getText().toString());
        assertEquals("333", ((EditText) edit.findViewById(R.id.tracking_id_field)).getText().toString());

        name.setText(" ");
        tapMenu(edit, R.id.action_save);
        assertEquals("Please enter a label", ShadowToast.getTextOfLatestToast());
        name.setText("Gift");
        // Company c3 needs an e-mail, so clearing it is rejected; the label is checked first.
        email.setText("");
        tapMenu(edit, R.id.action_save);
        assertEquals("Please enter an e-mail address", ShadowToast.getTextOfLatestToast());
        email.setText("you@example.com");
        // Enter on the tracking field saves like the menu action; confirm() answers the question
        // that follows before the change shows.
        pressEnter(edit.findViewById(R.id.tracking_id_field));
        confirm();
        assertEquals("Gift", PackageStore.packages.get(0).getLabel());
        assertEquals("you@example.com", PackageStore.packages.get(0).getEmailAddress());
        assertTrue(edit.isFinishing());
        assertTrue(savedHistory("Gift").contains("you@example.com"));

        returnToMain();
        assertEquals("Gift", text(cards().getChildAt(0), R.id.recycler_item_label));
    }

    @Test
    public void leavingEditAsksBeforeDiscarding() {
        startMain(pack("c0", "", "444"));
        editMenu(0, 1);
        EditActivity edit = next(main, EditActivity.class);
        ((EditText) edit.findViewById(R.id.name_field)).setText("Changed");
        // Up with an unsaved change does not leave at once; confirming the prompt finishes the
        // screen and drops the change, so the label stays c0 parcel.
        shadowOf(edit).clickMenuItem(android.R.id.home);
        assertFalse(edit.isFinishing());
        confirm();
        assertTrue(edit.isFinishing());
        assertEquals("c0 parcel", PackageStore.packages.get(0).getLabel());
    }

    @Test
    public void deleteRemovesTheCardAndSaves() throws Exception {
        startMain(pack("c0", "", "555"), pack("c1", "", "666"));
        editMenu(0, 2);
        assertEquals(1, PackageStore.packages.size());
        assertEquals("666", text(cards().getChildAt(0), R.id.recycler_item_trackingnumber));
        assertEquals(1, cards().getChildCount());
        // Waits on the kept number, since the removed one's absence can't be polled for, then
        // checks the removed number is gone.
        assertFalse(savedHistory("666").contains("555"));
    }

    @Test
    public void backupWritesTheChosenFileAndAsksBeforeOverwriting() throws Exception {
        startMain(pack("c0", "", "777"));
        tapMenu(main, R.id.action_backup);
        File file = new File(Environment.getExternalStorageDirectory(), "WheresMyCourier.bak");
        // The first confirm() accepts the backup prompt; with no file there yet, nothing asks
        // about overwriting.
        confirm();
        assertTrue(read(file).contains("777"));
        assertEquals("Backup saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Backup complete", lastEvent("Backup and restore"));

        PackageStore.packages.get(0).setTrackingNumber("888");
        tapMenu(main, R.id.action_backup);
        confirm();
        // With the file already there, a second prompt titled File exists appears; the next
        // confirm() overwrites it.
        assertEquals("File exists", ((TextView) dialog().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        confirm();
        assertTrue(read(file).contains("888"));
    }

    /** Restores the named file in the external storage folder through the menu. */
    void restore(String fileName, String content) throws IOException {
        FileWriter writer = new FileWriter(new File(Environment.getExternalStorageDirectory(), fileName));
        writer.write(content);
        writer.close();
        tapMenu(main, R.id.action_restore);
        // The restore dialog lists file names; only the entry equal to fileName is clicked, and
        // none is if it is absent.
        ListView files = dialog().getListView();
        for (int i = 0; i < files.getCount(); i++) {
            if (fileName.equals(files.getItemAtPosition(i))) {
                files.performItemClick(null, i, i);
            }
        }
        idle();
    }

    @Test
    public void restoreReplacesTheListOrKeepsItOnABadFile() throws Exception {
        startMain(pack("c0", "", "999"));
        // Text that is not a JSON backup fails with a toast and leaves the list as it was.
        restore("bad.bak", "not a backup");
        assertEquals("Restore failed", ShadowToast.getTextOfLatestToast());
        assertEquals("999", PackageStore.packages.get(0).getTrackingNumber());

        // A backup is a JSON array of packages with companyID, trackingNumber, emailAddress and
        // label; their order is kept, so R2 is second.
        restore("good.bak", "[{\"companyID\":\"c1\",\"trackingNumber\":\"R1\",\"emailAddress\":\"\",\"label\":\"Back\"},"
                + "{\"companyID\":\"c0\",\"trackingNumber\":\"R2\",\"emailAddress\":\"\",\"label\":\"Again\"}]");
        assertEquals("History restored", ShadowToast.getTextOfLatestToast());
        assertEquals(2, PackageStore.packages.size());
        assertEquals(1, main.pager.getCurrentItem());
        assertEquals("R2", text(cards().getChildAt(1), R.id.recycler_item_trackingnumber));
    }

    @Test
    public void historyIsReadBackOnTheNextStart() throws Exception {
        startMain();
        PackageStore.addPackage("c1", "KEPT");
        savedHistory("KEPT");
        clearStore();
        startMain();
        assertEquals("KEPT", PackageStore.packages.get(0).getTrackingNumber());
        // addPackage was given no label, yet one reads back after the restart, so a default label
        // is saved with the number.
        assertEquals("Beta Ship", PackageStore.packages.get(0).getLabel());
    }
}
