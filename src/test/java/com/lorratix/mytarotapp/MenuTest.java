/*
 * Robolectric tests of the launcher menu: they open MainActivity, click its entries and follow the
 * started intents through ShuffleActivity into SpreadActivity. They check which entries are free,
 * which are locked behind PremiumDialog, and how owning premium changes the menu. BillingService's
 * flag is static and shared across tests, so every test that sets it relies on the @After reset.
 */
package com.lorratix.mytarotapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorratix.mytarotapp.dialog.PremiumDialog;
import com.lorratix.mytarotapp.view.ForumTextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import billing.BillingService;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Entries that need premium. When unpaid, each shows an end drawable and gray text and opens
     * PremiumDialog. The first ten are spreads; the last two open the saved list and the card
     * list.
     */
    static final int[] LOCKED = {R.id.iv_pro_contra, R.id.iv_blind_spot, R.id.iv_decision_help,
            R.id.iv_love_relationships, R.id.iv_year_spread, R.id.iv_the_chance, R.id.iv_the_way,
            R.id.iv_money_spread, R.id.iv_monthly_spread, R.id.iv_problem_guidance, R.id.iv_saved,
            R.id.iv_browse_all};

    @After
    public void unpaid() {
        BillingService.setPremiumOwned(false);
    }

    /**
     * setup runs create, start and resume, so the menu is fully built when it is returned.
     */
    static Activity openMenu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view, lets posted main-looper work run, and returns the next intent the activity
     * started, or null if none was started.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Checks the spread key that each entry hands on, and its reading. */
    static void assertReadings(Activity menu, int[] ids, String... keys) {
        for (int i = 0; i < ids.length; i++) {
            Intent intent = click(menu, ids[i]);
            assertEquals(ShuffleActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(keys[i], intent.getStringExtra("spread"));
            // Chains the menu's intent into ShuffleActivity, taps its button, and starts
            // SpreadActivity with the resulting intent.
            Activity reading = ReadingTest.start(SpreadActivity.class, click(ReadingTest.start(ShuffleActivity.class, intent), R.id.btn_shuffle));
            assertEquals(((TextView) menu.findViewById(ids[i])).getText().toString(), reading.getTitle().toString());
            // the position arrays are named by the spread key
            String[] names = reading.getResources().getStringArray(reading.getResources().getIdentifier(keys[i], "array", reading.getPackageName()));
            List<String> shown = ReadingTest.positions(reading);
            // The row count must equal the array length. The first row must start with the first
            // position name followed by the line break that SpreadFragment inserts.
            assertEquals(names.length, shown.size());
            assertTrue(shown.get(0).startsWith(names[0] + "\n"));
        }
    }

    static void assertShown(Activity menu, int id, boolean shown) {
        assertEquals(shown ? View.VISIBLE : View.GONE, menu.findViewById(id).getVisibility());
    }

    @Test
    public void menuShowsLabelledEntriesInTheForumFont() {
        Activity menu = openMenu();
        TextView daily = menu.findViewById(R.id.iv_daily_tarot);
        Typeface bold = ((TextView) menu.findViewById(R.id.iv_get_psychic_reading_free)).getTypeface();
        assertTrue(daily instanceof ForumTextView);
        assertEquals("Daily Tarot", daily.getText().toString());
        assertEquals("fonts/forum_regular.ttf", shadowOf(daily.getTypeface()).getFontDescription().getFamilyName());
        assertEquals("fonts/forum_regular.ttf", shadowOf(bold).getFontDescription().getFamilyName());
        // Compares both styles in one string: NORMAL is 0 and BOLD is 1, so the expected value is
        // "01".
        assertEquals(Typeface.NORMAL + "" + Typeface.BOLD, daily.getTypeface().getStyle() + "" + bold.getStyle());
        for (int id : new int[]{R.id.iv_weekly_spread, R.id.iv_monthly_spread, R.id.iv_money_spread,
                R.id.iv_year_spread, R.id.iv_problem_guidance})
            assertShown(menu, id, true);
    }

    @Test
    public void unpaidMenuStartsFreeEntriesAndLocksTheOthers() {
        Activity menu = openMenu();
        // Daily Tarot passes the one_q_one_ans key, the same as the one-question entry.
        assertReadings(menu, new int[]{R.id.iv_one_q, R.id.iv_past_present_future, R.id.iv_daily_tarot, R.id.iv_weekly_spread},
                "one_q_one_ans", "past_present_future", "one_q_one_ans", "weekly");
        assertEquals(R.anim.push_left_in, shadowOf(menu).getPendingTransitionEnterAnimationResourceId());
        // Index 2 of getCompoundDrawables is the end drawable, which serves as the lock mark.
        assertNull(((TextView) menu.findViewById(R.id.iv_one_q)).getCompoundDrawables()[2]);
        for (int id : LOCKED) {
            assertNotNull(((TextView) menu.findViewById(id)).getCompoundDrawables()[2]);
            assertEquals(menu.getColor(android.R.color.darker_gray), ((TextView) menu.findViewById(id)).getCurrentTextColor());
            // A locked entry starts nothing and shows PremiumDialog instead. The dialog is
            // dismissed before the next entry so that getLatestDialog refers to the right one.
            assertNull(click(menu, id));
            Dialog premium = ShadowDialog.getLatestDialog();
            assertTrue(premium instanceof PremiumDialog && premium.isShowing());
            premium.dismiss();
        }
        assertShown(menu, R.id.ad_banner, true);
        assertShown(menu, R.id.iv_get_psychic_reading, false);
        assertEquals("market://details?id=com.example.psychicreading",
                click(menu, R.id.iv_get_psychic_reading_free).getDataString());

        // The latest dialog is the last PremiumDialog. Tapping buy while premium is unowned makes
        // purchasePremium answer false, so the failure toast shows.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("The purchase did not go through", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumUnlocksEntriesAndHidesBanner() {
        // Set before openMenu so the menu starts in the premium state.
        BillingService.setPremiumOwned(true);
        Activity menu = openMenu();
        int normal = ((TextView) menu.findViewById(R.id.iv_one_q)).getCurrentTextColor();
        for (int id : LOCKED) {
            assertNull(((TextView) menu.findViewById(id)).getCompoundDrawables()[2]);
            assertEquals(normal, ((TextView) menu.findViewById(id)).getCurrentTextColor());
        }
        assertShown(menu, R.id.ad_banner, false);
        assertShown(menu, R.id.iv_get_psychic_reading_free, false);
        assertEquals("market://details?id=com.example.psychicreading",
                click(menu, R.id.iv_get_psychic_reading).getDataString());

        // Only the ten spread entries are read; the saved list and card list open other screens,
        // which are checked below. The problem-guidance entry passes the_chance as its key.
        assertReadings(menu, Arrays.copyOf(LOCKED, 10), "pro_contra", "blind_spot", "decision_help",
                "love_relationships", "year", "the_chance", "the_way", "money", "monthly", "the_chance");
        assertEquals(SavedSpreadsActivity.class.getName(), click(menu, R.id.iv_saved).getComponent().getClassName());
        assertEquals(CardsListActivity.class.getName(), click(menu, R.id.iv_browse_all).getComponent().getClassName());
    }
}
