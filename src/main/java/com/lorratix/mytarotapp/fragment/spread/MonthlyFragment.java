/*
 * Spread whose positions are named by the monthly string-array; SpreadFragment does the drawing.
 */
package com.lorratix.mytarotapp.fragment.spread;

import com.lorratix.mytarotapp.R;

public class MonthlyFragment extends SpreadFragment {

    public MonthlyFragment() {
        super(R.array.monthly);
    }
}
