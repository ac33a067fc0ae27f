/*
 * Base of the spread screens: each subclass passes only the id of the string-array that names its
 * positions. onCreateView pairs each position with the card at the same index of the shuffled
 * "CARDS" list from the arguments and builds a scrolling column of text views.
 */
package com.lorratix.mytarotapp.fragment.spread;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorratix.mytarotapp.R;
import com.lorratix.mytarotapp.view.ForumTextView;

import java.util.ArrayList;

/**
 * Shows, for each position of a spread, the position's name and the name of the card drawn there:
 * the first cards of the "CARDS" argument, in order.
 */
public abstract class SpreadFragment extends Fragment {

    private final int positionsArray;

    protected SpreadFragment(int positionsArray) {
        this.positionsArray = positionsArray;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String[] positions = getResources().getStringArray(positionsArray);
        String[] cardNames = getResources().getStringArray(R.array.cards);
        ArrayList<Integer> cards = (ArrayList<Integer>) getArguments().getSerializable("CARDS");

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // There is one row per position, so the position array's length decides how many cards are
        // read. For example, positions {Past, Present, Future} with cards [5, 40, 12, ...] give
        // "Past\n" + cardNames[5], then Present with card 40 and Future with card 12.
        for (int i = 0; i < positions.length; i++) {
            TextView tvPosition = new ForumTextView(getContext());
            tvPosition.setPadding(32, 16, 32, 16);
            tvPosition.setTextSize(18);
            tvPosition.setText(positions[i] + "\n" + cardNames[cards.get(i)]);
            layout.addView(tvPosition);
        }
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(layout);
        return scrollView;
    }
}
