/*
 * Spread whose positions come from the the_way string-array; all rendering is inherited.
 */
package com.lorratix.mytarotapp.fragment.spread;

import com.lorratix.mytarotapp.R;

public class TheWayFragment extends SpreadFragment {

    public TheWayFragment() {
        super(R.array.the_way);
    }
}
