/*
 * Spread whose positions come from the love_relationships string-array; all rendering is
 * inherited.
 */
package com.lorratix.mytarotapp.fragment.spread;

import com.lorratix.mytarotapp.R;

public class LoveRelationshipsFragment extends SpreadFragment {

    public LoveRelationshipsFragment() {
        super(R.array.love_relationships);
    }
}
