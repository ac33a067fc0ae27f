/*
 * Spread whose positions come from the year string-array; all rendering is inherited.
 */
package com.lorratix.mytarotapp.fragment.spread;

import com.lorratix.mytarotapp.R;

public class YearFragment extends SpreadFragment {

    public YearFragment() {
        super(R.array.year);
    }
}
