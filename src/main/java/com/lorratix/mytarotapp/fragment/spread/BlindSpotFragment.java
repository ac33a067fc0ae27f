/*
 * Spread whose positions are named by the blind_spot string-array; SpreadFragment does the
 * drawing.
 */
package com.lorratix.mytarotapp.fragment.spread;

import com.lorratix.mytarotapp.R;

public class BlindSpotFragment extends SpreadFragment {

    public BlindSpotFragment() {
        super(R.array.blind_spot);
    }
}
