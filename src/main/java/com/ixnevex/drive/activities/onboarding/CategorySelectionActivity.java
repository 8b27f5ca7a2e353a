/*
 * Lets the user pick sleep goals from five toggle tiles, stores each choice in the local database
 * and, when reached from onboarding, moves on to the next onboarding screen. onCreate tags each
 * tile with a category id, restores stored choices and then binds the click handlers. Each handler
 * toggles its tile's selected flag, refreshes the Continue button and plays a two-stage flip
 * animation. The tile tagged 1 is exclusive with the other four, and the handlers keep this by
 * calling the other tiles' handlers. Continue writes every tile's state through
 * solutionsCategoryDao, queues an upload on a background executor and finishes the activity.
 */
package com.ixnevex.drive.activities.onboarding;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ViewSwitcher;

import com.ixnevex.drive.R;
import com.ixnevex.drive.persistence.tables.SolutionsCategory;
import com.ixnevex.drive.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.AnalyticsLogger;
import app.util.AppExecutors;
import app.util.FeatureFlags;

import api.SleepScoreRepository;

import analytics.AnalyticsEvent;
import analytics.AnalyticsFacade;

public class CategorySelectionActivity extends BaseActivity{

    /**
     * Each tile is a ViewSwitcher whose selected flag holds the choice and whose tag, set in
     * onCreate, is the category id used with solutionsCategoryDao.
     */
    private ViewSwitcher stayAsleepSwitcher;
    private ViewSwitcher fallAsleepSwitcher;
    /**
     * Tile tagged 1: selecting it clears the other four, and selecting any of them clears it.
     */
    private ViewSwitcher illTrackSwitcher;
    private ViewSwitcher snoringSwitcher;
    private ViewSwitcher energySwitcher;
    private Button continueButton;
    private AnalyticsLogger tracker;

    /**
     * Length of each half of a flip; a full flip runs two animators back to back, about 250 ms in
     * all.
     */
    private final int animationDuration = 125; // ms
    /**
     * Filled in onCreate in the order stayAsleep, fallAsleep, illTrack, snoring, energy; every
     * loop over the tiles uses this order.
     */
    private final List<ViewSwitcher> switchers = new ArrayList<>();
    /**
     * Read from the launching intent; decides whether stored choices are re-applied, whether
     * onResume logs the screen and whether Continue opens the next onboarding step.
     */
    private boolean fromOnboarding = false;


    //region Private Methods

    private void updateContinueButton() {
        // Each unselected tile disables the button and the first selected tile enables it and
        // stops the loop, so the end state is enabled exactly when any tile is selected. Example:
        // with only snoring selected, the button is disabled three times and then enabled at the
        // fourth tile. An empty list would leave the button untouched.
        for(ViewSwitcher switcher: switchers) {
            if (switcher.isSelected()) {
                continueButton.setEnabled(true);
                continueButton.setTextColor(getResources().getColor(R.color.primary_button, null));
                break;
            }
            continueButton.setEnabled(false);
            continueButton.setTextColor(getResources().getColor(R.color.gray_text, null));
        }
    }

    private void restoreSelections() {
        for(ViewSwitcher switcher: switchers) {
            // Looks up the stored category by the tile's tag; a missing row counts as not
            // selected.
            SolutionsCategory category = driveDatabase.solutionsCategoryDao().get((int)switcher.getTag());
            if (category != null && category.isSelected()) {
                // From onboarding the stored choice is not re-applied to the tile; the clear
                // helpers act only on tiles already selected, and click listeners are bound only
                // after this method returns.
                if (fromOnboarding){
                    // deselect  any other buttons
                    clearOtherCategories();
                    clearIllTrack();
                } else {
                    // Outside onboarding the tile is marked and switched to its next child
                    // directly, with no flip animation.
                    switcher.setSelected(true);
                    switcher.showNext();
                }
            }
        }
        // Runs once after every tile is restored, so the button matches the final state.
        updateContinueButton();
    }

    private void bindClickListeners() {
        stayAsleepSwitcher.setOnClickListener(this::onStayAsleepClicked);
        fallAsleepSwitcher.setOnClickListener(this::onFallAsleepClicked);
        illTrackSwitcher.setOnClickListener(this::onIllTrackClicked);
        snoringSwitcher.setOnClickListener(this::onSnoringClicked);
        energySwitcher.setOnClickListener(this::onEnergyClicked);
        continueButton.setOnClickListener(this::onContinueClicked);
    }

    /**
     * Deselects each selected tile other than illTrack by running its click handler, so the
     * toggle, button update and flip-in happen as for a user tap.
     */
    private void clearOtherCategories() {
        if (stayAsleepSwitcher.isSelected()) {
            stayAsleepSwitcher.callOnClick();
        }
        if (fallAsleepSwitcher.isSelected()) {
            fallAsleepSwitcher.callOnClick();
        }
        if (snoringSwitcher.isSelected()) {
            snoringSwitcher.callOnClick();
        }
        if (energySwitcher.isSelected()) {
            energySwitcher.callOnClick();
        }
    }

    /**
     * Runs the illTrack handler only when that tile is selected, so the handler's toggle always
     * turns it off, never on.
     */
    private void clearIllTrack() {
        if (illTrackSwitcher.isSelected()) {
            illTrackSwitcher.callOnClick();
        }
    }

    //endregion

    //region Event Listeners

    @SuppressWarnings("UnusedParameters")
    private void onStayAsleepClicked(View view) {
        // The flag is toggled first; updateContinueButton and the flip branch both read the new
        // state.
        stayAsleepSwitcher.setSelected(!stayAsleepSwitcher.isSelected());
        updateContinueButton();

        if (stayAsleepSwitcher.isSelected()){
            // Keeps illTrack exclusive with this tile; the illTrack handler flips it back and
            // updates the button again.
            clearIllTrack();
            flipOut(stayAsleepSwitcher);
        } else {
            flipIn(stayAsleepSwitcher);
        }
    }

    @SuppressWarnings("UnusedParameters")
    private void onFallAsleepClicked(View view) {
        fallAsleepSwitcher.setSelected(!fallAsleepSwitcher.isSelected());
        updateContinueButton();

        if (fallAsleepSwitcher.isSelected()){
            flipOut(fallAsleepSwitcher);
            // Called after flipOut here, unlike the other handlers; both calls run at once on
            // different tiles, so the outcome is the same.
            clearIllTrack();
        } else {
            flipIn(fallAsleepSwitcher);
        }
    }

    @SuppressWarnings("UnusedParameters")
    private void onIllTrackClicked(View view) {
        illTrackSwitcher.setSelected(!illTrackSwitcher.isSelected());
        updateContinueButton();

        if (illTrackSwitcher.isSelected()){
            flipOut(illTrackSwitcher);

            // Selecting illTrack deselects all four other tiles through their own handlers.
            clearOtherCategories();
        } else {
            flipIn(illTrackSwitcher);
        }
    }

    @SuppressWarnings("UnusedParameters")
    private void onSnoringClicked(View view) {
        snoringSwitcher.setSelected(!snoringSwitcher.isSelected());
        updateContinueButton();

        if (snoringSwitcher.isSelected()){
            clearIllTrack();
            flipOut(snoringSwitcher);
        } else {
            flipIn(snoringSwitcher);
        }
    }

    @SuppressWarnings("UnusedParameters")
    private void onEnergyClicked(View view) {
        energySwitcher.setSelected(!energySwitcher.isSelected());
        updateContinueButton();

        if (energySwitcher.isSelected()){
            clearIllTrack();
            flipOut(energySwitcher);
        } else {
            flipIn(energySwitcher);
        }
    }

    /**
     * Static, so the queued task holds no reference to the activity.
     */
    private static void runBackgroundSync(){
        new SleepScoreRepository().uploadSelectedSolutions();
    }

    @SuppressWarnings("unused")
    private void onContinueClicked(View view) {

        AnalyticsFacade.instance.track(AnalyticsEvent.PRESLEEP_SET);

        for (ViewSwitcher switcher: switchers) {
            // Writes every tile's state, selected or not, keyed by its tag; these writes are
            // issued before the upload is queued.
            driveDatabase.solutionsCategoryDao().update((int)switcher.getTag(), switcher.isSelected());
        }

        // The upload runs on the executor so the activity can finish without waiting for it.
        AppExecutors.executor().execute(CategorySelectionActivity::runBackgroundSync);

        // Outside onboarding the activity just closes; from onboarding the next screen depends on
        // the sonar feature flag.
        if (fromOnboarding) {
            if (!FeatureFlags.isSonarEnabled()) {
                startActivity(new Intent(this, SleepDemoActivity.class));
            } else {
                startActivity(new Intent(this, SonarInActionActivity.class));
            }
        }

        finish();
    }


    //endregion

    //region Overrides

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_catagory_selection);

        tracker = new AnalyticsLogger(this);

        // Without extras the flag stays false.
        if(getIntent().getExtras()!=null) {
            fromOnboarding = getIntent().getExtras().getBoolean("EXTRA_KEY_FROM_ONBOARDING", false);
        }

        stayAsleepSwitcher = findViewById(R.id.stayAsleepSwitcher);
        // Tags are the category ids passed to the DAO; they are stored as boxed Integers and cast
        // back with (int) when read.
        stayAsleepSwitcher.setTag(2);
        switchers.add(stayAsleepSwitcher);

        fallAsleepSwitcher = findViewById(R.id.fallAsleepEasilySwitcher);
        fallAsleepSwitcher.setTag(3);
        switchers.add(fallAsleepSwitcher);

        illTrackSwitcher = findViewById(R.id.illTrackSwitcher);
        illTrackSwitcher.setTag(1);
        switchers.add(illTrackSwitcher);

        snoringSwitcher = findViewById(R.id.snoringGrindingSwitcher);
        snoringSwitcher.setTag(4);
        switchers.add(snoringSwitcher);

        energySwitcher = findViewById(R.id.feelMoreEnergySwitcher);
        energySwitcher.setTag(5);
        switchers.add(energySwitcher);

        continueButton = findViewById(R.id.continue_button);

        // Restore runs before listeners are bound, so no click handler fires while the initial
        // state is set.
        restoreSelections();
        bindClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (fromOnboarding){
            // The screen is logged only in the onboarding flow, on every resume.
            tracker.logScreen("TrackViewController");
        }
    }

    //endregion

    //region Animations
    @SuppressLint("ResourceType")
    public void flipIn(final ViewSwitcher switcher) {
        // set the animator from the XML file
        final Animator flipInWindUp = AnimatorInflater.loadAnimator(this, R.animator.flip_in_start);
        // flipIn runs two animators on the same tile: the start half, then, when it ends, the
        // displayed child is changed and the end half starts.
        flipInWindUp.setDuration(animationDuration);

        // must call the setTarget(), since you are applying to an existing View
        flipInWindUp.setTarget(switcher);

        // set the animator from the XML file
        final Animator flipInWindDown = AnimatorInflater.loadAnimator(this, R.animator.flip_in_end);
        flipInWindDown.setDuration(animationDuration);

        flipInWindDown.setTarget(switcher);

        flipInWindUp.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                // The branch reads the selected flag when the first half ends, not when the flip
                // was requested, so a tap during the first half decides which child is shown.
                if (switcher.isSelected()) {
                    switcher.showPrevious();
                } else {
                    switcher.showNext();
                }

                // The second half is started only from here; Android's Animator also calls
                // onAnimationEnd after a cancel, so a cancelled first half still swaps the child
                // and runs the second half.
                flipInWindDown.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        flipInWindUp.start();
    }

    @SuppressLint("ResourceType")
    public void flipOut(final ViewSwitcher switcher) {
        // set the animator from the XML file
        final Animator flipInWindUp = AnimatorInflater.loadAnimator(this, R.animator.flip_out_start);
        // flipOut has the same two-stage structure as flipIn; only the animator resources differ.
        flipInWindUp.setDuration(animationDuration);
        // must call the setTarget(), since you are applying to an existing View
        flipInWindUp.setTarget(switcher);


        // set the animator from the XML file
        final Animator flipInWindDown = AnimatorInflater.loadAnimator(this, R.animator.flip_out_end);
        flipInWindDown.setDuration(animationDuration);

        flipInWindDown.setTarget(switcher);

        flipInWindUp.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                if(switcher.isSelected()) {
                    switcher.showPrevious();
                } else {
                    switcher.showNext();
                }

                flipInWindDown.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        flipInWindUp.start();
    }

    //endregion
}
