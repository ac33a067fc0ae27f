/*
 * Spread whose positions are named by the the_chance string-array; SpreadFragment does the
 * drawing.
 */
package com.lorratix.mytarotapp.fragment.spread;

import com.lorratix.mytarotapp.R;

public class TheChanceFragment extends SpreadFragment {

    public TheChanceFragment() {
        super(R.array.the_chance);
    }
}
