/*
 * Spread whose positions are named by the money string-array; SpreadFragment does the drawing.
 */
package com.lorratix.mytarotapp.fragment.spread;

import com.lorratix.mytarotapp.R;

public class MoneyFragment extends SpreadFragment {

    public MoneyFragment() {
        super(R.array.money);
    }
}
