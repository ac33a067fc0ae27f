/*
 * Launcher screen that puts the spread menu fragment into the content area; the menu's entries
 * then start the shuffle, saved-readings and card-list screens.
 */
package com.lorratix.mytarotapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorratix.mytarotapp.fragment.SpreadListFragment;

/**
 * The launcher: shows the menu of spreads.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the fragment manager restores the menu by itself, so replacing it again
        // would throw away the restored instance.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SpreadListFragment()).commit();
    }
}
