/*
 * Spread whose positions come from the decision_help string-array; all rendering is inherited.
 */
package com.lorratix.mytarotapp.fragment.spread;

import com.lorratix.mytarotapp.R;

public class DecisionHelpFragment extends SpreadFragment {

    public DecisionHelpFragment() {
        super(R.array.decision_help);
    }
}
