package com.lorratix.mytarotapp.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    /** Turns the premium features of this screen on or off. */
    public void enablePremiumFeatures(boolean isPremium) {
    }
}
