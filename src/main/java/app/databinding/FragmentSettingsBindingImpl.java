/*
 * Binds the settings screen layout to a SettingsViewModel: it fills in the plan name, plan
 * description and subscription badge, and sets which plan and premium rows are visible. Three
 * LiveData values from the view model are observed in slots 0 to 2. A change in any of them
 * reaches onFieldChange, which sets a bit in mDirtyFlags and asks for a rebind. The next
 * executeBindings then snapshots those bits and updates only the views that depend on them.
 * Replacing the view model sets bit 0x8 and invalidateAll sets 0x10, and either one re-reads
 * everything tied to the view model. Every method reads and writes mDirtyFlags under
 * synchronized(this), so a flag set by a change callback is not lost while a bind pass clears
 * them.
 */
package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

/**
 * Dirty bits: 0x1 means the title LiveData changed, 0x2 premium, 0x4 subtitle, 0x8 the view model
 * was replaced, and 0x10 a full rebind. The masks below combine them, so 0x19 means title, view
 * model or full rebind, and 0x18 means only view model or full rebind.
 */
public class FragmentSettingsBindingImpl extends SettingsBinding  {

    /**
     * Null because the layout has no included layouts that need their own binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array,
     * so mapBindings can place them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_settings_header_container, 12);
        sViewsWithIds.put(R.id.fragment_settings_back_button, 13);
        sViewsWithIds.put(R.id.settings_general_block, 14);
        sViewsWithIds.put(R.id.settings_my_account_button_container, 15);
        sViewsWithIds.put(R.id.settings_my_sleep_profile_button_container, 16);
        sViewsWithIds.put(R.id.settings_sleep_schedule_button_container, 17);
        sViewsWithIds.put(R.id.settings_daily_reflections_button_container, 18);
        sViewsWithIds.put(R.id.settings_participation_report_button_container, 19);
        sViewsWithIds.put(R.id.settings_help_block, 20);
        sViewsWithIds.put(R.id.settings_how_to_use_button_container, 21);
        sViewsWithIds.put(R.id.settings_sonar_demo_button_container, 22);
        sViewsWithIds.put(R.id.settings_manage_my_data_container, 23);
        sViewsWithIds.put(R.id.settings_manage_my_data_title, 24);
        sViewsWithIds.put(R.id.iv_manage_data_chevron, 25);
        sViewsWithIds.put(R.id.settings_faqs_button_container, 26);
        sViewsWithIds.put(R.id.settings_customer_support_button_container, 27);
        sViewsWithIds.put(R.id.settings_permissions_block, 28);
        sViewsWithIds.put(R.id.settings_perm_location_button_container, 29);
        sViewsWithIds.put(R.id.settings_perm_microphone_button_container, 30);
        sViewsWithIds.put(R.id.settings_perm_phone_state_button_container, 31);
        sViewsWithIds.put(R.id.settings_about_us_block, 32);
        sViewsWithIds.put(R.id.settings_privacy_policy_button_container, 33);
        sViewsWithIds.put(R.id.settings_terms_of_service_button_container, 34);
        sViewsWithIds.put(R.id.settings_attribution_button_container, 35);
        sViewsWithIds.put(R.id.settings_developer_menu_button_container, 36);
        sViewsWithIds.put(R.id.audio_button, 37);
        sViewsWithIds.put(R.id.battery_button, 38);
        sViewsWithIds.put(R.id.push_notifications_button, 42);
        sViewsWithIds.put(R.id.resume_session_button, 46);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Text view in slot 11 that receives a fixed string on each full rebind and on nothing else.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;

    /**
     * mapBindings walks the inflated tree from root and fills a 52-slot array, using binding tags
     * for bound views and sViewsWithIds for the rest. It then hands the array to the private
     * constructor.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array into the typed view fields of SettingsBinding in the order that base
     * constructor declares them. Reordering a cast assigns a view to the wrong field whenever the
     * types still match.
     */
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching localFieldIds 0 to 2 in onFieldChange and
        // the three updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            );
        // Clears the tags that mapBindings used to find these bound views, so code that reads a
        // view's tag later gets null rather than a layout marker.
        this.settingsHiddenButtonContainer.setTag(null);
        this.settingsPremiumButtonContainer.setTag(null);
        this.settingsApi31ButtonContainer.setTag(null);
        this.settingsPlanExtraButtonContainer.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.settingsPlanBadgeImage.setTag(null);
        this.settingsPlanTitle.setTag(null);
        this.settingsPlanExtraImage.setTag(null);
        this.settingsPlanSubtitle.setTag(null);
        this.settingsPlanExtraContainer.setTag(null);
        this.settingsPlanContainer.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // Forces the first bind pass with bit 0x10, which overwrites the all-ones starting value
        // of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. No change is lost, because 0x10 is part of every mask tested in
        // executeBindings (0x10, 0x18, 0x19, 0x1a, 0x1c, 0x1f).
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Example: after the subtitle LiveData changes, bit 0x4 is set and this returns true until
     * executeBindings clears the flags.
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

    /**
     * Marking 0x8 makes executeBindings re-read all three LiveData and both plain getters, and
     * move the LiveData observers to the new model's objects.
     */
    @Override
    public void setViewModel(@Nullable settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells property listeners of this binding that the view model changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Routes a change callback by registration slot: 0 title, 1 premium, 2 subtitle, as assigned
     * by updateLiveDataRegistration in executeBindings. Any other slot returns false, reporting no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPremium((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the only value that marks bit 0x1; returning true tells the caller a rebind is
     * needed.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only the badge drawable, through mask 0x1a.
     */
    private boolean onChangeViewModelPremium(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPremium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only the subtitle text, through mask 0x1c.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, false or 0. So with a null view model the texts are cleared, the
        // badge is the active drawable, the premium row is GONE and the plan extras rows stay
        // VISIBLE.
        androidx.lifecycle.LiveData<String> viewModelTitle = null;
        androidx.lifecycle.LiveData<Boolean> viewModelPremium = null;
        androidx.lifecycle.LiveData<String> viewModelSubtitle = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelSubtitleGetValue = null;
        boolean viewModelPremiumGetValue = false;
        boolean viewModelHasPremium = false;
        boolean viewModelIsPlanExtrasHidden = false;
        int viewModelHasPremiumViewVISIBLEViewGONE = 0;
        int viewModelIsPlanExtrasHiddenViewGONEViewVISIBLE = 0;
        int planExtraContainerVisibility = 0;
        android.graphics.drawable.Drawable viewModelPremiumBadge = null;
        settings.SettingsViewModel viewModel = mViewModel;

        // These higher bits are set only in the local copy to record which branch was taken; the
        // view updates below test only the low five bits.
        if ((dirtyFlags & 0x18L) != 0) {
            dirtyFlags |= 0x2000L;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            dirtyFlags |= 0x40L;
            if (Build.VERSION.SDK_INT >= 31) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }
            dirtyFlags |= 0x80L;
        }

        // Entered when any of the five bits is set. Each inner mask includes 0x18, so a new view
        // model or a full rebind refreshes every value.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getPlanName();
                }
                // Registering slot 0 replaces the observer on the title LiveData used before. It
                // comes before the read so that later title changes reach onChangeViewModelTitle.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.premium
                    viewModelPremium = viewModel.getSubscribed();
                }
                updateLiveDataRegistration(1, viewModelPremium);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.premium.getValue())
                viewModelPremiumGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPremium != null ? viewModelPremium.getValue() : null);
                if (viewModelPremiumGetValue) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
                // premium selects the inactive badge, otherwise the active one
                viewModelPremiumBadge = viewModelPremiumGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(settingsPlanBadgeImage.getContext(), R.drawable.ic_plan_premium_badge_inactive) : androidx.appcompat.content.res.AppCompatResources.getDrawable(settingsPlanBadgeImage.getContext(), R.drawable.ic_plan_premium_badge_active);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getPlanDescription();
                }
                updateLiveDataRegistration(2, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
            // hasPremium and billing availability come from plain getters, not LiveData, so they
            // are re-read only on 0x8 or 0x10. A change in them alone updates no view until the
            // view model is set again or invalidateAll runs.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasPremium()
                    viewModelHasPremium = viewModel.getHasPremium();
                    // read viewModel.isPlanExtrasHidden()
                    viewModelIsPlanExtrasHidden = !viewModel.isBillingAvailable();
                }
                if (viewModelHasPremium) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
                if (viewModelIsPlanExtrasHidden) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
                viewModelHasPremiumViewVISIBLEViewGONE = (viewModelHasPremium)?(android.view.View.VISIBLE):(android.view.View.GONE);
                // Example: when billing is unavailable, isPlanExtrasHidden is true, so the extra
                // button and extra image both get GONE.
                viewModelIsPlanExtrasHiddenViewGONEViewVISIBLE = (viewModelIsPlanExtrasHidden)?(android.view.View.GONE):(android.view.View.VISIBLE);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewModelIsPlanExtrasHidden) {
                    dirtyFlags |= 0x40000L;
            } else {
                    dirtyFlags |= 0x20000L;
            }
            // Derived from the same flag as the extras visibility above and applied to the extras
            // container, so the three extras views show or hide together.
            planExtraContainerVisibility = (viewModelIsPlanExtrasHidden)?(android.view.View.GONE):(android.view.View.VISIBLE);
        }

        // Runs only on a full rebind, because these values do not depend on the view model;
        // setting a new view model does not reapply them.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, "2.42.0");
            this.settingsHiddenButtonContainer.setVisibility(android.view.View.GONE);
            // Example: on API level 31 or higher this container is VISIBLE, and on level 30 it is
            // GONE.
            this.settingsApi31ButtonContainer.setVisibility(Build.VERSION.SDK_INT >= 31 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.settingsPlanContainer.setVisibility(android.view.View.VISIBLE);
        }
        // Applied under the same 0x18 mask the values were computed under. The default 0 of a
        // skipped computation, which equals View.VISIBLE, is therefore never written.
        if ((dirtyFlags & 0x18L) != 0) {
            this.settingsPremiumButtonContainer.setVisibility(viewModelHasPremiumViewVISIBLEViewGONE);
            this.settingsPlanExtraButtonContainer.setVisibility(viewModelIsPlanExtrasHiddenViewGONEViewVISIBLE);
            this.settingsPlanExtraImage.setVisibility(viewModelIsPlanExtrasHiddenViewGONEViewVISIBLE);
            this.settingsPlanExtraContainer.setVisibility(planExtraContainerVisibility);
        }
        // Uses the mask the drawable was chosen under, so the badge changes only with premium,
        // view model or full-rebind bits.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.settingsPlanBadgeImage, viewModelPremiumBadge);
        }
        // A null title LiveData or a null value sets null text, clearing the plan title.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsPlanTitle, viewModelTitleGetValue);
        }
        // Same null handling as the title: no subtitle value clears the text.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsPlanSubtitle, viewModelSubtitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
