/*
 * Shows each stored reading as a two-line row, name over title, fed by a cursor from DBHelper, and
 * reopens a tapped one in SpreadActivity with the extras a fresh shuffle passes plus the row's id.
 * The cursor is swapped in each time the screen resumes, so the list starts empty in onCreate and
 * fills on the first resume.
 */
package com.lorratix.mytarotapp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.lorratix.mytarotapp.helper.DBHelper;
import com.lorratix.mytarotapp.helper.Utils;

import java.util.ArrayList;

/**
 * Lists the saved readings by name and title; a tap opens the reading again.
 */
public class SavedSpreadsActivity extends AppCompatActivity {

    SimpleCursorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.saved_spreads);
        // The cursor is null here; onResume supplies the first one. The columns name and title
        // fill the two text views of the built-in two-line row.
        adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, null,
                new String[]{"name", "title"}, new int[]{android.R.id.text1, android.R.id.text2}, 0);

        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor cursor = (Cursor) adapter.getItem(position);
                ArrayList<Integer> cards = new ArrayList<>();
                // The stored text is the card indices joined by commas: "5,40,12" becomes [5, 40,
                // 12], in the order the shuffle produced, so each position gets the same card
                // again.
                for (String card : cursor.getString(cursor.getColumnIndexOrThrow("cards")).split(","))
                    cards.add(Integer.valueOf(card));

                Intent intent = new Intent(SavedSpreadsActivity.this, SpreadActivity.class);
                intent.putExtra("title", cursor.getString(cursor.getColumnIndexOrThrow("title")));
                intent.putExtra("spread", cursor.getString(cursor.getColumnIndexOrThrow("spread")));
                intent.putExtra("CARDS", cards);
                // id is the row's _id, which SimpleCursorAdapter reports as the item id. It is
                // narrowed to int, the type that DBHelper's saveSpread returns and removeSpread
                // takes.
                intent.putExtra("saved_spread_id", (int) id);
                startActivity(intent);
                Utils.setEnterAnimation(SavedSpreadsActivity.this);
            }
        });
        setContentView(listView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read anew, so that a reading removed in SpreadActivity is gone when coming back.
        adapter.changeCursor(DBHelper.getInstance(this).getSavedSpreads());
    }
}
