/*
 * Spread whose positions come from the past_present_future string-array, three in the tests;
 * rendering is inherited.
 */
package com.lorratix.mytarotapp.fragment.spread;

import com.lorratix.mytarotapp.R;

public class PastPresentFutureFragment extends SpreadFragment {

    public PastPresentFutureFragment() {
        super(R.array.past_present_future);
    }
}
