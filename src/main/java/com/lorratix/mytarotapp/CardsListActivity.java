/*
 * Lists every card name of the deck's string-array, one row each and in array order, in a list
 * view built in code, under the title that the starting intent passes as "title".
 */
package com.lorratix.mytarotapp;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the names of all cards of the deck.
 */
public class CardsListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.cards)));
        setContentView(listView);
    }
}
