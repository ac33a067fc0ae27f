/*
 * Shows one tarot reading and lets the user save or unsave it. onCreate reads the title, spread
 * key and card list from the launching intent's extras and loads the matching spread fragment with
 * those same extras. The tb_fav toggle reflects savedSpreadId. Saving opens a name dialog and
 * calls DBHelper.saveSpread, while a second tap calls removeSpread. The toggle works only when
 * Utils.getIsPremium or Utils.isBlankVariant is true; otherwise it shows PremiumDialog.
 * onSaveInstanceState keeps savedSpreadId so the checkmark and the id survive recreation.
 */
package com.lorratix.mytarotapp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorratix.mytarotapp.dialog.PremiumDialog;
import com.lorratix.mytarotapp.fragment.spread.BlindSpotFragment;
import com.lorratix.mytarotapp.fragment.spread.DecisionHelpFragment;
import com.lorratix.mytarotapp.fragment.spread.LoveRelationshipsFragment;
import com.lorratix.mytarotapp.fragment.spread.MoneyFragment;
import com.lorratix.mytarotapp.fragment.spread.MonthlyFragment;
import com.lorratix.mytarotapp.fragment.spread.OneQOneAnsFragment;
import com.lorratix.mytarotapp.fragment.spread.PastPresentFutureFragment;
import com.lorratix.mytarotapp.fragment.spread.ProContraFragment;
import com.lorratix.mytarotapp.fragment.spread.TheChanceFragment;
import com.lorratix.mytarotapp.fragment.spread.TheWayFragment;
import com.lorratix.mytarotapp.fragment.spread.WeeklyFragment;
import com.lorratix.mytarotapp.fragment.spread.YearFragment;
import com.lorratix.mytarotapp.helper.AdUtils;
import com.lorratix.mytarotapp.helper.BackableActivity;
import com.lorratix.mytarotapp.helper.DBHelper;
import com.lorratix.mytarotapp.helper.Utils;

import java.util.ArrayList;

public class SpreadActivity extends BackableActivity {

    /**
     * Checked exactly when savedSpreadId is not -1; each path that changes the id also re-syncs
     * this toggle.
     */
    ToggleButton tb_fav;
    FragmentManager fragmentManager;
    /**
     * The intent extras, kept because the save handler reads "spread", "title" and "CARDS" from
     * them long after onCreate returns.
     */
    Bundle bundle;
    Toolbar toolbar;
    /**
     * -1 means this reading is not saved; any other value is the row id from saveSpread or from
     * the "saved_spread_id" extra or saved state.
     */
    int savedSpreadId = -1;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        bundle = getIntent().getExtras();

        setTitle(bundle.getString("title"));
        tb_fav = findViewById(R.id.tb_fav);

        final String spread_type = bundle.getString("spread");

        // Saved state takes priority over the extra, so a reading saved after launch keeps its id
        // across rotation; e.g. extra -1 with saved state 12 gives 12.
        savedSpreadId = (savedInstanceState != null ? savedInstanceState : bundle).getInt("saved_spread_id", -1);

        if (savedSpreadId > -1)
            tb_fav.setChecked(true);

        tb_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gate: premium users and the blank variant may save; everyone else falls to the
                // else branch.
                if (Utils.getIsPremium(SpreadActivity.this) || Utils.isBlankVariant()) {
                    // Unsaved means ask for a name and save; already saved means this tap unsaves.
                    if (savedSpreadId == -1) {
                        final Dialog dialog = new Dialog(SpreadActivity.this);
                        View view = dialog.getLayoutInflater().inflate(R.layout.name_dialog, null);
                        final EditText et_name = view.findViewById(R.id.et_name);

                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(view);

                        // A ToggleButton flips its checked state on every click, so on OK, Cancel,
                        // back or an outside touch this listener resets the check from
                        // savedSpreadId; a dismissed dialog with no save leaves -1 and unchecks.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                if (savedSpreadId == -1)
                                    tb_fav.setChecked(false);
                                else
                                    tb_fav.setChecked(true);
                            }
                        });

                        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty name shows a toast and keeps the dialog open; only a
                                // length of 1 or more reaches saveSpread.
                                if (et_name.getText().toString().length() < 1)
                                    Toast.makeText(SpreadActivity.this, R.string.name_cant_be_empty, Toast.LENGTH_SHORT).show();
                                else {
                                    // Stores the new row id before dismissing, so the dismiss
                                    // listener sees a value other than -1 and keeps the toggle
                                    // checked.
                                    savedSpreadId = DBHelper.getInstance(SpreadActivity.this).saveSpread(et_name.getText().toString(),
                                            bundle.getString("spread"),
                                            bundle.getString("title"),
                                            (ArrayList) bundle.getSerializable("CARDS"));
                                    dialog.dismiss();
                                }
                            }
                        });
                        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    } else {
                        // The click has already unchecked the toggle, so only the row and the id
                        // need clearing.
                        DBHelper.getInstance(SpreadActivity.this).removeSpread(savedSpreadId);
                        savedSpreadId = -1;
                    }
                }else{
                    // Undoes the toggle's own flip for users without access before offering the
                    // premium dialog.
                    tb_fav.setChecked(false);
                    new PremiumDialog(SpreadActivity.this).show();
                }
            }
        });


        // Maps the "spread" extra, as sent by SpreadListFragment, to the fragment that lays out
        // that spread's cards.
        Fragment fragment = null;
        if (spread_type.equals("one_q_one_ans"))
            fragment = new OneQOneAnsFragment();
        else if (spread_type.equals("past_present_future"))
            fragment = new PastPresentFutureFragment();
        else if (spread_type.equals("pro_contra"))
            fragment = new ProContraFragment();
        else if (spread_type.equals("blind_spot"))
            fragment = new BlindSpotFragment();
        else if (spread_type.equals("decision_help"))
            fragment = new DecisionHelpFragment();
        else if (spread_type.equals("love_relationships"))
            fragment = new LoveRelationshipsFragment();
        else if (spread_type.equals("the_chance"))
            fragment = new TheChanceFragment();
        else if (spread_type.equals("the_way"))
            fragment = new TheWayFragment();
        else if (spread_type.equals("weekly"))
            fragment = new WeeklyFragment();
        else if (spread_type.equals("money"))
            fragment = new MoneyFragment();
        else if (spread_type.equals("monthly"))
            fragment = new MonthlyFragment();
        else if (spread_type.equals("year"))
            fragment = new YearFragment();


        // The fragment gets the whole extras bundle, including "CARDS" and "title", as its
        // arguments.
        fragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        // Replaces the frame content synchronously, and even after state was saved, so the spread
        // is in place when onCreate returns.
        fragmentManager.beginTransaction().setCustomAnimations(R.anim.push_left_in,
                R.anim.push_left_out)
                .replace(R.id.frameLayout, fragment).commitNowAllowingStateLoss();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate ahead of the intent extra.
        outState.putInt("saved_spread_id", savedSpreadId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void enablePremiumFeatures(boolean isPremium) {
        // Shows the banner only to non-premium users.
        AdUtils.showBannerAd(this, !isPremium);
    }
}
