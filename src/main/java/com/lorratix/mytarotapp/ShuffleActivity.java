/*
 * Screen between the menu and a reading: it passes on the title and spread key it was started
 * with. On each tap of its button it builds a fresh random order of the whole deck and starts
 * SpreadActivity with it.
 */
package com.lorratix.mytarotapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorratix.mytarotapp.helper.Utils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows the spread's title and a button that shuffles the deck and opens the reading.
 */
public class ShuffleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuffle);
        final String title = getIntent().getStringExtra("title");
        final String spread = getIntent().getStringExtra("spread");
        setTitle(title);

        findViewById(R.id.btn_shuffle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A card index is its place in the deck's string-array.
                int deckSize = getResources().getStringArray(R.array.cards).length;
                // Holds the indices 0 to deckSize-1, each once; with the 78-card array that is 78
                // distinct values. shuffle reorders them in place, and the reading takes its cards
                // from the front.
                ArrayList<Integer> cards = new ArrayList<>();
                for (int i = 0; i < deckSize; i++)
                    cards.add(i);
                Collections.shuffle(cards);

                Intent intent = new Intent(ShuffleActivity.this, SpreadActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("spread", spread);
                intent.putExtra("CARDS", cards);
                startActivity(intent);
                Utils.setEnterAnimation(ShuffleActivity.this);
            }
        });
    }
}
