/*
 * Builds the menu of tarot spreads and routes each tap. Most entries start ShuffleActivity with a
 * "title" string and a "spread" key that SpreadActivity later maps to a fragment. Other entries
 * open CardsListActivity, SavedSpreadsActivity, or an app page through Utils.openAppPage. Locked
 * entries share one PremiumDialog and open it unless the user is premium or Utils.isBlankVariant
 * is true. enablePremiumFeatures applies the same test to mark those entries with a lock icon and
 * gray text, picks which psychic-reading link to show, and toggles the banner. It depends on
 * onCreateView having set view first.
 */
package com.lorratix.mytarotapp.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorratix.mytarotapp.CardsListActivity;
import com.lorratix.mytarotapp.R;
import com.lorratix.mytarotapp.SavedSpreadsActivity;
import com.lorratix.mytarotapp.ShuffleActivity;
import com.lorratix.mytarotapp.dialog.PremiumDialog;
import com.lorratix.mytarotapp.helper.AdUtils;
import com.lorratix.mytarotapp.helper.Utils;

import java.util.Objects;

public class SpreadListFragment extends BaseFragment {
    /**
     * Set in onCreateView; enablePremiumFeatures returns early while it is still null.
     */
    View view;

    /**
     * These entries are kept as fields so enablePremiumFeatures can restyle them after initViews
     * has bound them.
     */
    TextView tvDaily;
    TextView tvMoney;
    TextView tvMonthly;
    TextView tvYear;
    TextView tvWeekly;
    TextView tvGetReading;
    TextView tvGetReadingFree;
    TextView tvBlindSpot;
    TextView tvDecisionHelp;
    TextView tvProContra;
    TextView tvWay;
    TextView tvChance;
    TextView tvLove;
    TextView tvSavedSpreads;
    TextView tvProblemGuidance;
    TextView tvBrowseAll;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_spread_list, container, false);
        initViews(view);
        return view;
    }

    /**
     * Looks views up through the view field, not the parameter, so it must run after onCreateView
     * assigns view.
     */
    private void initViews(View openingView) {

        // One dialog instance serves every locked entry, so repeated taps reuse the same dialog.
        final Dialog premiumDialog = new PremiumDialog(getActivity());
        tvDaily = view.findViewById(R.id.iv_daily_tarot);
        tvWeekly = view.findViewById(R.id.iv_weekly_spread);
        tvMonthly = view.findViewById(R.id.iv_monthly_spread);
        tvMoney = view.findViewById(R.id.iv_money_spread);
        tvYear = view.findViewById(R.id.iv_year_spread);
        tvProContra = view.findViewById(R.id.iv_pro_contra);
        tvBlindSpot = view.findViewById(R.id.iv_blind_spot);
        tvDecisionHelp = view.findViewById(R.id.iv_decision_help);
        tvLove = view.findViewById(R.id.iv_love_relationships);
        tvWay = view.findViewById(R.id.iv_the_way);
        tvChance = view.findViewById(R.id.iv_the_chance);
        tvProblemGuidance = view.findViewById(R.id.iv_problem_guidance);
        tvSavedSpreads = view.findViewById(R.id.iv_saved);
        tvBrowseAll = view.findViewById(R.id.iv_browse_all);
        tvGetReading = view.findViewById(R.id.iv_get_psychic_reading);
        tvGetReadingFree = view.findViewById(R.id.iv_get_psychic_reading_free);

        // The locale resource differs per language; for any value but "en" or "de", e.g. "fr", the
        // daily, weekly, monthly, money, year and problem-guidance entries are GONE.
        String locale = getString(R.string.locale);
        boolean enableOnlinePsychicSoft = locale.equals("en") || locale.equals("de");
        tvDaily.setVisibility(enableOnlinePsychicSoft ? View.VISIBLE : View.GONE);
        tvWeekly.setVisibility(enableOnlinePsychicSoft ? View.VISIBLE : View.GONE);
        tvMonthly.setVisibility(enableOnlinePsychicSoft ? View.VISIBLE : View.GONE);
        tvMoney.setVisibility(enableOnlinePsychicSoft ? View.VISIBLE : View.GONE);
        tvYear.setVisibility(enableOnlinePsychicSoft ? View.VISIBLE : View.GONE);
        tvProblemGuidance.setVisibility(enableOnlinePsychicSoft ? View.VISIBLE : View.GONE);

        // One question and past/present/future are free and launch with no premium check.
        view.findViewById(R.id.iv_one_q).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShuffleActivity.class);
                intent.putExtra("title", getString(R.string.one_q_one_ans));
                intent.putExtra("spread", "one_q_one_ans");
                startActivity(intent);
                Utils.setEnterAnimation(getActivity());
            }
        });


        view.findViewById(R.id.iv_past_present_future).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShuffleActivity.class);
                intent.putExtra("title", getString(R.string.past_present_future));
                intent.putExtra("spread", "past_present_future");
                startActivity(intent);
                Utils.setEnterAnimation(getActivity());
            }
        });

        // Access rule used by every locked entry: with premium false and blank variant false the
        // dialog opens; if either is true the spread launches.
        view.findViewById(R.id.iv_pro_contra).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.getIsPremium(getActivity()) && !Utils.isBlankVariant()) {
                    premiumDialog.show();
                } else {
                    Intent intent = new Intent(getActivity(), ShuffleActivity.class);
                    intent.putExtra("title", getString(R.string.pro_contra));
                    intent.putExtra("spread", "pro_contra");
                    startActivity(intent);
                    Utils.setEnterAnimation(getActivity());
                }
            }
        });

        view.findViewById(R.id.iv_blind_spot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.getIsPremium(getActivity()) && !Utils.isBlankVariant()) {
                    premiumDialog.show();
                } else {
                    Intent intent = new Intent(getActivity(), ShuffleActivity.class);
                    intent.putExtra("title", getString(R.string.blind_spot));
                    intent.putExtra("spread", "blind_spot");
                    startActivity(intent);
                    Utils.setEnterAnimation(getActivity());
                }
            }
        });

        view.findViewById(R.id.iv_decision_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.getIsPremium(getActivity()) && !Utils.isBlankVariant()) {
                    premiumDialog.show();
                } else {
                    Intent intent = new Intent(getActivity(), ShuffleActivity.class);
                    intent.putExtra("title", getString(R.string.decision_help));
                    intent.putExtra("spread", "decision_help");
                    startActivity(intent);
                    Utils.setEnterAnimation(getActivity());
                }
            }
        });

        tvLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.getIsPremium(getActivity()) && !Utils.isBlankVariant()) {
                    premiumDialog.show();
                } else {
                    Intent intent = new Intent(getActivity(), ShuffleActivity.class);
                    intent.putExtra("title", getString(R.string.love_relationships));
                    intent.putExtra("spread", "love_relationships");
                    startActivity(intent);
                    Utils.setEnterAnimation(getActivity());
                }
            }
        });

        tvChance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.getIsPremium(getActivity()) && !Utils.isBlankVariant()) {
                    premiumDialog.show();
                } else {
                    Intent intent = new Intent(getActivity(), ShuffleActivity.class);
                    intent.putExtra("title", getString(R.string.the_chance));
                    intent.putExtra("spread", "the_chance");
                    startActivity(intent);
                    Utils.setEnterAnimation(getActivity());
                }
            }
        });

        tvWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.getIsPremium(getActivity()) && !Utils.isBlankVariant()) {
                    premiumDialog.show();
                } else {
                    Intent intent = new Intent(getActivity(), ShuffleActivity.class);
                    intent.putExtra("title", getString(R.string.the_way));
                    intent.putExtra("spread", "the_way");
                    startActivity(intent);
                    Utils.setEnterAnimation(getActivity());
                }
            }
        });

        // Goes to CardsListActivity instead of ShuffleActivity, still passing a title and a
        // "browse_all" key.
        tvBrowseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.getIsPremium(getActivity()) && !Utils.isBlankVariant()) {
                    premiumDialog.show();
                } else {
                    Intent intent = new Intent(getActivity(), CardsListActivity.class);
                    intent.putExtra("title", getString(R.string.browse_all_cards));
                    intent.putExtra("spread", "browse_all");
                    startActivity(intent);
                    Utils.setEnterAnimation(getActivity());
                }
            }
        });

        // Daily sends the "one_q_one_ans" key with its own title, so SpreadActivity shows
        // OneQOneAnsFragment under the daily heading.
        tvDaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShuffleActivity.class);
                intent.putExtra("title", getString(R.string.daily_tarot));
                intent.putExtra("spread", "one_q_one_ans");
                startActivity(intent);
                Utils.setEnterAnimation(getActivity());
            }
        });

        // Weekly has no premium check, unlike the other entries hidden by locale.
        tvWeekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShuffleActivity.class);
                intent.putExtra("title", getString(R.string.weekly_spread));
                intent.putExtra("spread", "weekly");
                startActivity(intent);
                Utils.setEnterAnimation(getActivity());
            }
        });

        tvMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.getIsPremium(getActivity()) && !Utils.isBlankVariant()) {
                    premiumDialog.show();
                } else {
                    Intent intent = new Intent(getActivity(), ShuffleActivity.class);
                    intent.putExtra("title", getString(R.string.monthly_spread));
                    intent.putExtra("spread", "monthly");
                    startActivity(intent);
                    Utils.setEnterAnimation(getActivity());
                }
            }
        });

        // Uses its own title resource with the "year" key, which SpreadActivity maps to
        // YearFragment.
        tvYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.getIsPremium(getActivity()) && !Utils.isBlankVariant()) {
                    premiumDialog.show();
                } else {
                    Intent intent = new Intent(getActivity(), ShuffleActivity.class);
                    intent.putExtra("title", getString(R.string._2021_year_spread));
                    intent.putExtra("spread", "year");
                    startActivity(intent);
                    Utils.setEnterAnimation(getActivity());
                }
            }
        });

        tvMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.getIsPremium(getActivity()) && !Utils.isBlankVariant()) {
                    premiumDialog.show();
                } else {
                    Intent intent = new Intent(getActivity(), ShuffleActivity.class);
                    intent.putExtra("title", getString(R.string.money_spread));
                    intent.putExtra("spread", "money");
                    startActivity(intent);
                    Utils.setEnterAnimation(getActivity());
                }
            }
        });


        // Sends the "the_chance" key with the problem-guidance title, so SpreadActivity renders
        // TheChanceFragment under that title.
        tvProblemGuidance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.getIsPremium(getActivity()) && !Utils.isBlankVariant()) {
                    premiumDialog.show();
                } else {
                    Intent intent = new Intent(getActivity(), ShuffleActivity.class);
                    intent.putExtra("title", getString(R.string.problem_guidance));
                    intent.putExtra("spread", "the_chance");
                    startActivity(intent);
                    Utils.setEnterAnimation(getActivity());
                }
            }
        });

        // Opens the app page named by the psychic_reading_app string resource rather than an
        // activity in this app.
        tvGetReading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openAppPage(getActivity(), getString(R.string.psychic_reading_app));
                Utils.setEnterAnimation(getActivity());
            }
        });

        // The free link delegates to tvGetReading's listener, so both links run the same handler.
        tvGetReadingFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvGetReading.performClick();
            }
        });

        // The saved-spreads list is locked like the premium spreads; SpreadActivity's save toggle
        // uses the same test.
        tvSavedSpreads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.getIsPremium(getActivity()) && !Utils.isBlankVariant()) {
                    premiumDialog.show();
                } else {
                    Intent intent = new Intent(getActivity(), SavedSpreadsActivity.class);
                    startActivity(intent);
                    Utils.setEnterAnimation(getActivity());
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first styling pass runs here because view and every field are bound by this point.
        enablePremiumFeatures(Utils.getIsPremium(getActivity()));
    }

    @Override
    public void enablePremiumFeatures(boolean isPremium) {
        // Skips calls that arrive before onCreateView, when the fields are still null.
        if(view == null)
            return;

        // With locale "en" and not the blank variant, the free link shows when isPremium is false
        // and the other link when it is true, so at most one is visible; any other locale, or the
        // blank variant, hides both.
        tvGetReadingFree.setVisibility((!Utils.isBlankVariant() && !isPremium && getString(R.string.locale).equals("en")) ? View.VISIBLE : View.GONE);
        tvGetReading.setVisibility(getString(R.string.locale).equals("en") && !Utils.isBlankVariant() && isPremium ? View.VISIBLE : View.GONE);

        // These twelve entries are exactly the ones whose listeners check premium access in
        // initViews.
        TextView[] lockedTextView = new TextView[]{tvProContra, tvBlindSpot, tvDecisionHelp, tvLove, tvYear, tvChance, tvWay, tvMoney, tvMonthly, tvProblemGuidance, tvSavedSpreads, tvBrowseAll};
        // Same access test as the click listeners, so the lock icon appears only where a tap would
        // open the premium dialog.
        if (!(isPremium || Utils.isBlankVariant())) {
            for (TextView textView : lockedTextView) {
                // Puts the lock drawable at the right edge and grays the text.
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.drawable.ic_lock), null);
                textView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
            }
        } else {
            for (TextView textView : lockedTextView) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // Restores the normal color by copying tvGetReading's text colors, so unlocked
                // entries follow that view's styling in the layout.
                textView.setTextColor(tvGetReading.getTextColors());
            }
        }
        // Shows the banner inside this fragment's view only for non-premium users, whatever the
        // blank variant is.
        AdUtils.showBannerAd(view, !isPremium);
    }

}
