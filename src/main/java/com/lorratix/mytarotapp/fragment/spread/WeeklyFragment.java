/*
 * Spread whose positions are named by the weekly string-array; SpreadFragment does the drawing.
 */
package com.lorratix.mytarotapp.fragment.spread;

import com.lorratix.mytarotapp.R;

public class WeeklyFragment extends SpreadFragment {

    public WeeklyFragment() {
        super(R.array.weekly);
    }
}
