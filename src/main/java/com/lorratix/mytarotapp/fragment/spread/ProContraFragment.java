/*
 * Spread whose positions are named by the pro_contra string-array; SpreadFragment does the
 * drawing.
 */
package com.lorratix.mytarotapp.fragment.spread;

import com.lorratix.mytarotapp.R;

public class ProContraFragment extends SpreadFragment {

    public ProContraFragment() {
        super(R.array.pro_contra);
    }
}
