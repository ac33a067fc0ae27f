/*
 * Robolectric tests of the shuffle screen, the reading and the card list, plus helpers that the
 * other test classes share. start builds an activity from an intent, and read goes from a menu
 * entry through the shuffle to the reading. content and positions pull the shown views out of a
 * screen.
 */
package com.lorratix.mytarotapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import billing.BillingService;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    @After
    public void unpaid() {
        BillingService.setPremiumOwned(false);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static SpreadActivity read(Activity menu, int entry) {
        ShuffleActivity shuffle = start(ShuffleActivity.class, MenuTest.click(menu, entry));
        return start(SpreadActivity.class, MenuTest.click(shuffle, R.id.btn_shuffle));
    }

    static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Each position's name, a line break and its card's name. */
    static List<String> positions(Activity reading) {
        // The path follows the reading's layout: frameLayout holds the spread fragment's
        // ScrollView, whose only child is the LinearLayout of position rows.
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) reading.findViewById(R.id.frameLayout)).getChildAt(0)).getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        return texts;
    }

    @Test
    public void shuffleOpensTheReadingWithItsPositionsAndCards() {
        ShuffleActivity shuffle = start(ShuffleActivity.class, MenuTest.click(MenuTest.openMenu(), R.id.iv_past_present_future));
        assertEquals("Past, Present, Future", shuffle.getTitle().toString());
        Intent first = MenuTest.click(shuffle, R.id.btn_shuffle);
        assertEquals(R.anim.push_left_in, shadowOf(shuffle).getPendingTransitionEnterAnimationResourceId());
        ArrayList<Integer> cards = (ArrayList<Integer>) first.getSerializableExtra("CARDS");
        // 78 distinct indices mean the shuffle is a permutation of the whole deck.
        assertEquals(78, new HashSet<>(cards).size());
        // A second tap shuffles again; two equal orders of 78 cards are not expected.
        assertNotEquals(cards, MenuTest.click(shuffle, R.id.btn_shuffle).getSerializableExtra("CARDS"));

        SpreadActivity reading = start(SpreadActivity.class, first);
        assertEquals("Past, Present, Future", reading.getTitle().toString());
        String[] deck = reading.getResources().getStringArray(R.array.cards);
        // Past, Present, Future has three positions, filled from the first three shuffled cards in
        // order.
        assertEquals(Arrays.asList("Past\n" + deck[cards.get(0)], "Present\n" + deck[cards.get(1)],
                "Future\n" + deck[cards.get(2)]), positions(reading));
    }

    @Test
    public void upArrowEndsTheReadingAndBannerShowsUnpaid() {
        SpreadActivity reading = read(MenuTest.openMenu(), R.id.iv_one_q);
        assertEquals(View.VISIBLE, reading.findViewById(R.id.ad_banner).getVisibility());
        // The home arrow must finish the reading.
        shadowOf(reading).clickMenuItem(android.R.id.home);
        assertTrue(reading.isFinishing());
    }

    @Test
    public void browseAllListsTheDeck() {
        // Browse All is a locked entry, so premium must be owned for the click to start a screen.
        BillingService.setPremiumOwned(true);
        Activity cards = start(CardsListActivity.class, MenuTest.click(MenuTest.openMenu(), R.id.iv_browse_all));
        assertEquals("Browse All Cards", cards.getTitle().toString());
        ListView list = (ListView) content(cards);
        // There is one row per entry of the cards array, in array order, so row 0 is The Fool.
        assertEquals(78, list.getCount());
        assertEquals("The Fool", list.getItemAtPosition(0));
    }
}
