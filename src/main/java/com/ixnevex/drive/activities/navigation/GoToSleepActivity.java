/*
 * Builds the screen from its layout binding and a GoToSleepViewModel, and wires each tap to a
 * screen or dialog. It feeds the view model the subscription state, first from stored preferences
 * and then from billing purchases, and marks a preference flag when the day-zero report has
 * records. Each resume refreshes the bottom bar and may show one promo-code offer; skipping or
 * redeeming it clears the three stored offer values so it is not offered again.
 */
package com.ixnevex.drive.activities.navigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.PreSleepQuestionsActivity;
import com.ixnevex.drive.billing.BillingClientLifecycle;
import com.ixnevex.drive.ui.BottomNavigationView;
import com.ixnevex.drive.ui.sleepsounds.SleepSoundsActivity;
import com.ixnevex.drive.ui.subscription.SubscriptionActivity;

import javax.inject.Inject;

import app.databinding.MainContentBinding;
import app.dialog.DalviNexPromoDialog;
import app.dialog.PromoCodeOfferDialogFragment;
import app.navigation.GoToSleepViewModel;

/**
 * Main "go to sleep" screen, tab three of the bottom bar. Its start button runs the
 * pre-recording chain of BaseNavigationActivity, which ends in the recording screen.
 */
public class GoToSleepActivity extends BaseNavigationActivity {

    /**
     * May be null when nothing injects it; onCreate then skips billing and relies on the stored
     * premium flag alone.
     */
    @Inject
    public BillingClientLifecycle billingClientLifecycle;

    private MainContentBinding binding;
    private GoToSleepViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast holds only while activity_go_to_sleep's binding class is MainContentBinding;
        // any other binding throws ClassCastException at start.
        binding = (MainContentBinding) DataBindingUtil.setContentView(this, R.layout.activity_go_to_sleep);
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(GoToSleepViewModel.class);
        binding.setViewModel(viewModel);
        binding.btnStartTracking.setOnClickListener(v -> startNextOnboardingScreen());
        binding.actionButton.setOnClickListener(v -> openSettings());
        findViewById(R.id.activity_gts_sleep_sounds_container).setOnClickListener(
                v -> startActivity(new Intent(this, SleepSoundsActivity.class)));
        findViewById(R.id.activity_gts_log_your_day_tv).setOnClickListener(
                v -> startActivity(new Intent(this, PreSleepQuestionsActivity.class)));
        findViewById(R.id.activity_gts_dream_scape_tv).setOnClickListener(
                v -> new DalviNexPromoDialog().show(getSupportFragmentManager(), "DalviNexPromoDialog"));
        if (billingClientLifecycle != null) {
            getLifecycle().addObserver(billingClientLifecycle);
            // Any non-null, non-empty purchase list counts as subscribed; null or an empty list
            // counts as not subscribed.
            billingClientLifecycle.getPurchasesLiveData().observe(this,
                    purchases -> viewModel.updateSubscription(purchases != null && !purchases.isEmpty()));
        }
        // Runs inside onCreate, before LiveData delivers purchases once the activity starts, so
        // the stored flag shows first and billing's answer then replaces it.
        viewModel.updateSubscription(preferencesRepository.isPremiumUser());
        viewModel.getReportStatusLiveData().observe(this, status -> {
            // Only ever sets the flag to true; a status with zero records leaves it as it was.
            if (status.getTotalRecords() > 0) preferencesRepository.setDayZeroReportAvailableOnSolutions(true);
        });
        viewModel.getDayZeroReportProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BottomNavigationView.Companion.refresh(this);
        showPromoCodeOffer();
    }

    /**
     * Offers once the promo that a link's code stored on the landing screen: a plan offer leads
     * to the subscription screen, a code offer to its redeem link.
     */
    private void showPromoCodeOffer() {
        String offerName = preferencesRepository.getPromoCodeOfferName();
        boolean isPlanOffer = preferencesRepository.shouldShowPlanPromoCodeDialog();
        String redemptionUrl = preferencesRepository.getPromoCodeRedemptionUrl();
        // A plan offer with a name but an empty URL is still shown, while a code offer with an
        // empty URL is not. A dialog already present under the tag, such as one restored after
        // rotation, stops a second one.
        if (offerName.isEmpty() || (!isPlanOffer && redemptionUrl.isEmpty())
                || getSupportFragmentManager().findFragmentByTag("PromoCodeOfferDialogFragment") != null) {
            return;
        }
        PromoCodeOfferDialogFragment dialog = PromoCodeOfferDialogFragment.Companion.newInstance(isPlanOffer, offerName);
        dialog.setListener(new PromoCodeOfferDialogFragment.PromoCodeOfferListener() {
            @Override
            public void onSkip() {
                clearPromoCodeOffer();
            }

            @Override
            public void onRedeem() {
                clearPromoCodeOffer();
                startActivity(isPlanOffer ? new Intent(GoToSleepActivity.this, SubscriptionActivity.class)
                        : new Intent(Intent.ACTION_VIEW, Uri.parse(redemptionUrl)));
            }
        });
        dialog.show(getSupportFragmentManager(), "PromoCodeOfferDialogFragment");
    }

    private void clearPromoCodeOffer() {
        // An empty name alone makes showPromoCodeOffer return early; the URL and plan flag are
        // reset too so none of this offer's values carry into a later one.
        preferencesRepository.setPromoCodeOfferName("");
        preferencesRepository.setPromoCodeRedemptionUrl("");
        preferencesRepository.setShouldShowPlanPromoCodeDialog(false);
    }
}
