/*
 * Robolectric tests of saving a reading through its toggle and name dialog, listing it in
 * SavedSpreadsActivity, reopening it, and removing it by unchecking the toggle, including after
 * the reading is re-created. Premium is owned by default here because saving and the saved list
 * are locked otherwise; the last test turns it off to check the lock.
 */
package com.lorratix.mytarotapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorratix.mytarotapp.dialog.PremiumDialog;
import com.lorratix.mytarotapp.helper.DBHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import billing.BillingService;

@RunWith(RobolectricTestRunner.class)
public class SavedReadingsTest {

    Activity menu;

    @Before
    public void paid() {
        BillingService.setPremiumOwned(true);
        menu = MenuTest.openMenu();
        // the helper is a singleton that outlives each test's application
        DBHelper.getInstance(menu).getWritableDatabase().delete("spreads", null, null);
    }

    @After
    public void unpaid() {
        BillingService.setPremiumOwned(false);
    }

    /** Taps the toggle, types the name in the dialog and taps OK. */
    static Dialog save(SpreadActivity reading, String name) {
        // tb_fav is the save toggle; a tap opens the name dialog that this helper fills in.
        reading.tb_fav.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        dialog.findViewById(R.id.btn_ok).performClick();
        MenuTest.idle();
        return dialog;
    }

    static int savedCount(Activity activity) {
        // Try-with-resources closes the cursor after counting.
        try (Cursor cursor = DBHelper.getInstance(activity).getSavedSpreads()) {
            return cursor.getCount();
        }
    }

    @Test
    public void savedListOpensAReadingAgainAndRemovingDropsIt() {
        SpreadActivity first = ReadingTest.read(menu, R.id.iv_past_present_future);
        // A non-empty name closes the dialog and leaves the toggle checked.
        assertFalse(save(first, "First").isShowing());
        assertTrue(first.tb_fav.isChecked());
        save(ReadingTest.read(menu, R.id.iv_weekly_spread), "Second");

        ActivityController<SavedSpreadsActivity> saved =
                Robolectric.buildActivity(SavedSpreadsActivity.class, MenuTest.click(menu, R.id.iv_saved)).setup();
        ListView list = (ListView) ReadingTest.content(saved.get());
        shadowOf(list).populateItems();
        TextView name = list.getChildAt(0).findViewById(android.R.id.text1);
        TextView title = list.getChildAt(0).findViewById(android.R.id.text2);
        // Row 0 is the older reading, since the list is ordered by id. Name, title and the total
        // of two rows are checked in one assertion.
        assertEquals("First / Past, Present, Future / 2", name.getText() + " / " + title.getText() + " / " + list.getCount());

        shadowOf(list).performItemClick(0);
        SpreadActivity again = ReadingTest.start(SpreadActivity.class, shadowOf(saved.get()).getNextStartedActivity());
        // The same title and the same position rows show that the stored card order came back
        // intact.
        assertEquals(first.getTitle() + "" + ReadingTest.positions(first), again.getTitle() + "" + ReadingTest.positions(again));
        // The reading opened from the list shows as saved.
        assertTrue(again.tb_fav.isChecked());

        // Unchecking removes the row. The list only reflects this after its cursor is swapped on
        // resume, which is why the lifecycle steps follow.
        again.tb_fav.performClick();
        assertFalse(again.tb_fav.isChecked());
        saved.pause().stop().restart().resume();
        assertEquals(1, list.getCount());
        // Column 1 is name, from the table order _id, name, spread, title, cards.
        assertEquals("Second", ((Cursor) list.getItemAtPosition(0)).getString(1));
    }

    @Test
    public void rotatedReadingRemovesWhatItSaved() {
        ShuffleActivity shuffle = ReadingTest.start(ShuffleActivity.class, MenuTest.click(menu, R.id.iv_one_q));
        ActivityController<SpreadActivity> reading = Robolectric.buildActivity(SpreadActivity.class,
                MenuTest.click(shuffle, R.id.btn_shuffle)).setup();
        save(reading.get(), "Kept");
        // After re-creation the new instance must still know the saved row's id to delete it, so
        // the count drops to zero.
        reading.recreate().get().tb_fav.performClick();
        assertEquals(0, savedCount(menu));
    }

    @Test
    public void emptyNameKeepsTheDialogAndCancelSavesNothing() {
        SpreadActivity reading = ReadingTest.read(menu, R.id.iv_one_q);
        // An empty name shows a toast and keeps the dialog open.
        Dialog dialog = save(reading, "");
        assertEquals("The name can't be empty", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_cancel).performClick();
        MenuTest.idle();
        assertFalse(dialog.isShowing());
        // Cancel leaves the toggle unchecked and writes nothing.
        assertFalse(reading.tb_fav.isChecked());
        assertEquals(0, savedCount(reading));
    }

    @Test
    public void unpaidToggleStaysUncheckedAndOpensPremiumDialog() {
        BillingService.setPremiumOwned(false);
        // A fresh menu is opened after clearing the flag, because the one from @Before was built
        // with premium.
        SpreadActivity reading = ReadingTest.read(MenuTest.openMenu(), R.id.iv_one_q);
        reading.tb_fav.performClick();
        assertFalse(reading.tb_fav.isChecked());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PremiumDialog);
        assertEquals(0, savedCount(reading));
    }
}
