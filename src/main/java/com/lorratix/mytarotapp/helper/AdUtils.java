package com.lorratix.mytarotapp.helper;

import android.app.Activity;
import android.view.View;

import com.lorratix.mytarotapp.R;

/** Shows or hides a screen's banner: the placeholder of layout/ad_banner, as no ad network is had. */
public class AdUtils {

    public static void showBannerAd(Activity activity, boolean show) {
        showBannerAd(activity.getWindow().getDecorView(), show);
    }

    public static void showBannerAd(View view, boolean show) {
        view.findViewById(R.id.ad_banner).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
