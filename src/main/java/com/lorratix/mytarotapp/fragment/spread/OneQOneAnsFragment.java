/*
 * Spread whose positions come from the one_q_one_ans string-array; all rendering is inherited.
 */
package com.lorratix.mytarotapp.fragment.spread;

import com.lorratix.mytarotapp.R;

public class OneQOneAnsFragment extends SpreadFragment {

    public OneQOneAnsFragment() {
        super(R.array.one_q_one_ans);
    }
}
