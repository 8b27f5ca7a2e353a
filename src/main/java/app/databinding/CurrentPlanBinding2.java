/*
 * Binds a current-plan screen to a CurrentPlanModel. A subscription LiveData fills four text
 * views, a reimbursable flag hides a divider and a footer, and a loading flag swaps a progress bar
 * with mBoundView2. Each input owns one bit in mDirtyFlags. LiveData observers set bits through
 * onFieldChange, while setViewModel and invalidateAll set their own bits, and each of them asks
 * for a rebind. executeBindings takes and clears the bits under the lock, re-reads only the groups
 * whose masks match, re-registers the LiveData it read and then writes the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import bindingadapters.TextBindingAdapters;
import com.ixnevex.drive.R;
import com.ixnevex.drive.persistence.tables.Plan;
import com.ixnevex.drive.persistence.tables.Subscription;
import app.session.CurrentPlanModel;
import app.util.DateUtils2;

/**
 * Concrete binding: CurrentPlanBinding supplies the id-mapped views and mViewModel, and this
 * subclass adds three views that have no id entry plus the dirty-bit logic that decides which
 * views to rewrite.
 */
public class CurrentPlanBinding2 extends CurrentPlanBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array. Slots 9 to 20 are filled by id, while slots
     * 0 to 8 are the views that carry binding expressions, which mapBindings finds by their
     * binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.current_plan_header_container, 9);
        sViewsWithIds.put(R.id.current_plan_header_logo, 10);
        sViewsWithIds.put(R.id.current_plan_close, 11);
        sViewsWithIds.put(R.id.fragment_current_plan_spacer1, 12);
        sViewsWithIds.put(R.id.fragment_current_plan_start_date_label, 13);
        sViewsWithIds.put(R.id.fragment_current_plan_end_date_label, 14);
        sViewsWithIds.put(R.id.fragment_current_plan_spacer2, 15);
        sViewsWithIds.put(R.id.fragment_current_plan_learn_more_container, 16);
        sViewsWithIds.put(R.id.fragment_current_plan_spacer4, 17);
        sViewsWithIds.put(R.id.fragment_current_plan_contact_support_container, 18);
        sViewsWithIds.put(R.id.fragment_current_plan_spacer5, 19);
        sViewsWithIds.put(R.id.fragment_current_plan_done_button, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mBoundView0;
    @NonNull
    private final android.widget.ProgressBar mBoundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mBoundView2;

    /**
     * Public entry point: mapBindings walks the inflated tree once and returns a 21-slot array,
     * one slot per indexed view from 0 to 20, which the private constructor then unpacks.
     */
    public CurrentPlanBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CurrentPlanBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable slots, matching slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange. Arguments follow the parent constructor's
        // order, not slot order, and each cast must match the view class in the layout or
        // construction throws ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (android.widget.Button) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            );
        // These views were located through their binding tags, and the tags are reset to null once
        // the references are held.
        this.planSubtitleText.setTag(null);
        this.planValueText.setTag(null);
        this.planUnitText.setTag(null);
        this.planDividerThree.setTag(null);
        this.planFooterText.setTag(null);
        this.planFooterContainer.setTag(null);
        // Slots 0, 1 and 2 are held here rather than in the parent: the root container, the
        // ProgressBar, and the container whose visibility is always the inverse of the
        // ProgressBar's.
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.mBoundView1 = (android.widget.ProgressBar) bindings[1];
        this.mBoundView1.setTag(null);
        this.mBoundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mBoundView2.setTag(null);
        // Attaches this binding to the root view. invalidateAll then marks everything dirty, so
        // the first pass fills every bound view.
        setRootTag(root);
        // Invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It lies inside every group mask (0x19, 0x1a and
                // 0x1c), so the next pass recomputes and writes every bound view, and plain
                // assignment is enough because it covers any bits that were pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending work, including the all-ones value the field starts with.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the subscription, 1
        // the reimbursable flag and 2 the loading flag. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSubscription((androidx.lifecycle.LiveData<com.ixnevex.drive.persistence.tables.Subscription>) object, fieldId);
            case 1 :
                return onChangeTrialState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePremiumState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscription(androidx.lifecycle.LiveData<com.ixnevex.drive.persistence.tables.Subscription> Subscription, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Only that case sets bit 0x1 and
        // returns true, which tells the caller to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrialState(androidx.lifecycle.LiveData<java.lang.Boolean> TrialState, int fieldId) {
        // Same pattern as the subscription handler, using bit 0x2 for the reimbursable LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePremiumState(androidx.lifecycle.LiveData<java.lang.Boolean> PremiumState, int fieldId) {
        // Same pattern, using bit 0x4 for the loading LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CurrentPlanModel viewModel) {
        // The model is stored before bit 0x8 is set. Because 0x8 is in all three masks, a new
        // model re-reads the subscription and both flags and moves every LiveData registration
        // over to the new model's LiveData.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Property id 9 is passed on as given to property-change listeners, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock the setters use. A change that lands
        // during this pass therefore sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with one model, even if setViewModel runs
        // meanwhile.
        CurrentPlanModel viewModel = mViewModel;
        java.lang.String viewModelSubscriptionEndDate = null;
        java.lang.String viewModelSubscriptionPlanDescription = null;
        int viewModelIsTrialViewGONEViewVISIBLE = 0;
        int viewModelIsPremiumViewVISIBLEViewGONE = 0;
        int viewModelIsPremiumViewGONEViewVISIBLE = 0;
        java.lang.String viewModelSubscriptionEndDateIso = null;
        java.lang.String viewModelSubscriptionStartDate = null;
        java.lang.String viewModelSubscriptionStartDateIso = null;
        LiveData<Subscription> viewModelSubscription = null;
        LiveData<java.lang.Boolean> viewModelIsTrial = null;
        LiveData<java.lang.Boolean> viewModelIsPremium = null;
        Subscription viewModelSubscriptionGetValue = null;
        Plan viewModelSubscriptionPlan = null;
        java.lang.String viewModelSubscriptionPlanName = null;
        java.lang.Boolean viewModelIsTrialGetValue = null;
        java.lang.Boolean viewModelIsPremiumGetValue = null;
        boolean safeUnboxViewModelIsTrialGetValue = false;
        boolean safeUnboxViewModelIsPremiumGetValue = false;

        // 0x1f covers all five input bits. Example: if only the subscription LiveData fires,
        // dirtyFlags is 0x1. 0x1 & 0x19 is nonzero, so the texts are rebuilt, while 0x1 & 0x1a and
        // 0x1 & 0x1c are zero, so neither visibility group is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = subscription 0x1 | view model 0x8 | full refresh 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSubscription()
                        viewModelSubscription = viewModel.getSubscription();
                    }
                    // Runs even when the model is null, so slot 0 always tracks the LiveData read
                    // in this pass. Its later changes come back as localFieldId 0.
                    updateLiveDataRegistration(0, viewModelSubscription);

                    if (viewModelSubscription != null) {
                        // read viewModel.getSubscription().getValue()
                        viewModelSubscriptionGetValue = viewModelSubscription.getValue();
                    }


                    // With no subscription value, both dates and the plan stay null and the nested
                    // reads are skipped.
                    if (viewModelSubscriptionGetValue != null) {
                        // read viewModel.getSubscription().getValue().getEndDate()
                        viewModelSubscriptionEndDate = viewModelSubscriptionGetValue.getEndDate();
                        // read viewModel.getSubscription().getValue().getPlan()
                        viewModelSubscriptionPlan = viewModelSubscriptionGetValue.getPlan();
                        // read viewModel.getSubscription().getValue().getStartDate()
                        viewModelSubscriptionStartDate = viewModelSubscriptionGetValue.getStartDate();
                    }


                    // read DateUtils2.formatIsoDate(viewModel.getSubscription().getValue().getEndDate())
                    viewModelSubscriptionEndDateIso = DateUtils2.formatIsoDate(viewModelSubscriptionEndDate);
                    // read DateUtils2.formatIsoDate(viewModel.getSubscription().getValue().getStartDate())
                    viewModelSubscriptionStartDateIso = DateUtils2.formatIsoDate(viewModelSubscriptionStartDate);


                    // Name and description are read only when a plan is present. Otherwise both
                    // stay null and are passed to the text adapter as null.
                    if (viewModelSubscriptionPlan != null) {
                        // read viewModel.getSubscription().getValue().getPlan().getName()
                        viewModelSubscriptionPlanName = viewModelSubscriptionPlan.getName();
                        // read viewModel.getSubscription().getValue().getPlan().getDescription()
                        viewModelSubscriptionPlanDescription = viewModelSubscriptionPlan.getDescription();
                    }
            }

            // 0x1a = reimbursable 0x2 | 0x8 | 0x10. A missing view model, LiveData or value unboxes to
            // false, so the divider and footer stay visible.
            if ((dirtyFlags & 0x1aL) != 0) {

                            // Slot 1 is fed from getReimbursable(), whatever the local variable's
                            // name says.
                            if (viewModel != null) {
                                // read viewModel.isTrial()
                                viewModelIsTrial = viewModel.getReimbursable();
                            }
                            // Registered in slot 1, so its later changes arrive as localFieldId 1
                            // and set bit 0x2.
                            updateLiveDataRegistration(1, viewModelIsTrial);

                            if (viewModelIsTrial != null) {
                                // read viewModel.isTrial().getValue()
                                viewModelIsTrialGetValue = viewModelIsTrial.getValue();
                            }


                        // read safeUnbox(viewModel.isTrial().getValue())
                        safeUnboxViewModelIsTrialGetValue = ViewDataBinding.safeUnbox(viewModelIsTrialGetValue);
                    if ((dirtyFlags & 0x1aL) != 0) {
                        if(safeUnboxViewModelIsTrialGetValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read safeUnbox(viewModel.isTrial().getValue()) ? View.GONE : View.VISIBLE
                        viewModelIsTrialViewGONEViewVISIBLE = ((safeUnboxViewModelIsTrialGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0x1c = loading 0x4 | 0x8 | 0x10. A missing value counts as not loading: the progress
            // bar is hidden and mBoundView2 is shown.
            if ((dirtyFlags & 0x1cL) != 0) {

                            // Slot 2 is fed from getLoading(). Its changes arrive as localFieldId
                            // 2 and set bit 0x4.
                            if (viewModel != null) {
                                // read viewModel.isPremium()
                                viewModelIsPremium = viewModel.getLoading();
                            }
                            updateLiveDataRegistration(2, viewModelIsPremium);

                            if (viewModelIsPremium != null) {
                                // read viewModel.isPremium().getValue()
                                viewModelIsPremiumGetValue = viewModelIsPremium.getValue();
                            }


                        // read safeUnbox(viewModel.isPremium().getValue())
                        safeUnboxViewModelIsPremiumGetValue = ViewDataBinding.safeUnbox(viewModelIsPremiumGetValue);
                    if ((dirtyFlags & 0x1cL) != 0) {
                        if(safeUnboxViewModelIsPremiumGetValue) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read safeUnbox(viewModel.isPremium().getValue()) ? View.VISIBLE : View.GONE
                        viewModelIsPremiumViewVISIBLEViewGONE = safeUnboxViewModelIsPremiumGetValue ? android.view.View.VISIBLE : android.view.View.GONE;


                        // read safeUnbox(viewModel.isPremium().getValue()) ? View.GONE : View.VISIBLE
                        viewModelIsPremiumViewGONEViewVISIBLE = safeUnboxViewModelIsPremiumGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // The texts are written only under 0x19, so a change to either flag alone leaves the
        // labels as they are.
        if ((dirtyFlags & 0x19L) != 0) {

            // Mapping, all through TextBindingAdapters.setText: end date to planSubtitleText, plan
            // description to planValueText, plan name to planUnitText, and start date to
            // planFooterText.
            TextBindingAdapters.setText(this.planSubtitleText, viewModelSubscriptionEndDateIso);
            TextBindingAdapters.setText(this.planValueText, viewModelSubscriptionPlanDescription);
            TextBindingAdapters.setText(this.planUnitText, viewModelSubscriptionPlanName);
            TextBindingAdapters.setText(this.planFooterText, viewModelSubscriptionStartDateIso);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The divider and footer share one value: both are hidden for a reimbursable plan.
            this.planDividerThree.setVisibility(viewModelIsTrialViewGONEViewVISIBLE);
            this.planFooterContainer.setVisibility(viewModelIsTrialViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // These two are always opposite. Loading shows the progress bar and hides mBoundView2.
            this.mBoundView1.setVisibility(viewModelIsPremiumViewVISIBLEViewGONE);
            this.mBoundView2.setVisibility(viewModelIsPremiumViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
