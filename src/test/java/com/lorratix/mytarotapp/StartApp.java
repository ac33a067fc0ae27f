/*
 * Walks the menu's view tree depth first from the content root and prints each visible text view's
 * label.
 */
package com.lorratix.mytarotapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start (not in the test suite): launches MainActivity in Robolectric and prints its menu. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        print(ReadingTest.content(MenuTest.openMenu()));
    }

    private static void print(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // An end drawable marks a locked entry, which gets the "[locked] " prefix before its
        // label.
        if (view instanceof TextView)
            System.out.println((((TextView) view).getCompoundDrawables()[2] != null ? "[locked] " : "") + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
