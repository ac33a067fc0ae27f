package com.lorratix.mytarotapp.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lorratix.mytarotapp.R;

import billing.BillingService;

/**
 * Tells that an entry needs premium and offers to buy it. Once paid, the open screen is made
 * anew, so that it shows its premium features.
 */
public class PremiumDialog extends AlertDialog {

    public PremiumDialog(final Activity activity) {
        super(activity);
        setTitle(R.string.premium);
        setMessage(activity.getString(R.string.premium_needed));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.buy_premium), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (BillingService.purchasePremium())
                    activity.recreate();
                else
                    Toast.makeText(activity, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
            }
        });
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.cancel), (OnClickListener) null);
    }
}
