package com.lorratix.mytarotapp.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorratix.mytarotapp.R;

import billing.BillingService;

public class Utils {

    /** Asks the app store's billing service whether premium is owned. */
    public static boolean getIsPremium(Context context) {
        return BillingService.isPremiumOwned();
    }

    /** This build is not the blank variant, so the premium locks apply. */
    public static boolean isBlankVariant() {
        return false;
    }

    public static void setEnterAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /** Opens the app store's page of the given app. */
    public static void openAppPage(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
