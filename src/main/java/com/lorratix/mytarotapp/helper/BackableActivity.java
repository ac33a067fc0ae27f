package com.lorratix.mytarotapp.helper;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen whose toolbar home arrow goes back, and whose premium features are set each time it
 * resumes.
 */
public class BackableActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        enablePremiumFeatures(Utils.getIsPremium(this));
    }

    protected void enablePremiumFeatures(boolean isPremium) {
    }
}
