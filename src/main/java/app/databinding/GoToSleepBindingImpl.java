/*
 * Binds the go-to-sleep main screen, where two flags (visible and enabled), a GoToSleepViewModel
 * and two LiveData values from that model drive the visibility of five views. Each setter stores
 * its value, sets a bit in mDirtyFlags and requests a rebind, while LiveData changes arrive
 * through onFieldChange and set their own bits. executeBindings later takes and clears the flags
 * under the lock and recomputes only the views whose inputs changed. The bits are 0x1 and 0x2 for
 * the two LiveData slots, 0x4 for visible, 0x8 for enabled, 0x10 for the view model and 0x20 for
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixnevex.drive.R;

import app.navigation.GoToSleepViewModel;

public class GoToSleepBindingImpl extends MainContentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 6 to 23. Slots 1 to 5 hold the five views whose visibility is
        // bound, located by their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.activity_go_to_sleep_main_actions_container, 6);
        sViewsWithIds.put(R.id.image_button_info, 7);
        sViewsWithIds.put(R.id.image_button_settings, 8);
        sViewsWithIds.put(R.id.ic_logo, 9);
        sViewsWithIds.put(R.id.main_container, 10);
        sViewsWithIds.put(R.id.supported_main_view, 11);
        sViewsWithIds.put(R.id.main_container_middle_guideline, 12);
        sViewsWithIds.put(R.id.activity_go_to_sleep_tracking_actions_container, 13);
        sViewsWithIds.put(R.id.activity_gts_alarm_container, 14);
        sViewsWithIds.put(R.id.tv_alarm_window, 15);
        sViewsWithIds.put(R.id.activity_gts_log_day_and_sleep_sounds_container, 16);
        sViewsWithIds.put(R.id.activity_gts_log_your_day_tv, 17);
        sViewsWithIds.put(R.id.dalvinex_image_view, 18);
        sViewsWithIds.put(R.id.activity_gts_dream_scape_tv, 19);
        sViewsWithIds.put(R.id.activity_gts_containers_space, 20);
        sViewsWithIds.put(R.id.activity_gts_sleep_sounds_container, 21);
        sViewsWithIds.put(R.id.btn_start_tracking, 22);
        sViewsWithIds.put(R.id.bottom_nav_view, 23);
    }

    public GoToSleepBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24,
                sIncludes, sViewsWithIds));
    }

    private GoToSleepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the two LiveData observer slots used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[13], (androidx.appcompat.widget.LinearLayoutCompat) bindings[14], (android.widget.Space) bindings[20], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[19], (androidx.appcompat.widget.LinearLayoutCompat) bindings[16], (androidx.appcompat.widget.LinearLayoutCompat) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[17], (androidx.appcompat.widget.LinearLayoutCompat) bindings[21], (com.ixnevex.drive.ui.BottomNavigationView) bindings[23], (android.widget.Button) bindings[2], (android.widget.Button) bindings[22], (androidx.appcompat.widget.AppCompatImageView) bindings[18], (android.widget.ImageView) bindings[9], (androidx.appcompat.widget.AppCompatImageButton) bindings[7], (android.widget.ImageButton) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (androidx.constraintlayout.widget.Guideline) bindings[12], (com.ixnevex.drive.views.LiveBreathingView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 0x20.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views, leaving each tag free
        // for other use.
        this.activityGtsLogDayAndSleepSoundsContainer.setTag(null);
        this.activityGtsUnsubscribedContainer.setTag(null);
        this.btnStartTracking.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvErrorMessage.setTag(null);
        this.tvTimeRemaining.setTag(null);
        // Ties this binding to the root view, so DataBindingUtil.getBinding can find it from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x20 alone is inside every mask in
            // executeBindings, so the next pass recomputes all five visibilities.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            // Bit 0x8 falls only under mask 0x28, so tvTimeRemaining is the only view refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            // Bit 0x4 falls only under mask 0x24, so btnStartTracking and tvErrorMessage are the
            // views refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GoToSleepViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is inside masks 0x31 and 0x32, so both LiveData values are fetched again
            // and re-registered from the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the view model's getUnsubscribedLiveData and slot 1 its
        // getSubscribedLiveData, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeAlarmEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTrackingEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlarmEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> AlarmEnabled, int fieldId) {
        // LiveData changes report field id 0. Only that id marks the slot dirty and returns true
        // to request a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackingEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> TrackingEnabled, int fieldId) {
        // Same rule as slot 0, setting bit 0x2 so that only the subscribed-value path runs again.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setter running during this pass then sets
        // fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        java.lang.Boolean enabled = this.enabled;
        GoToSleepViewModel viewModel = this.viewModel;
        int visibleViewINVISIBLEViewVISIBLE = 0;
        int enabledViewINVISIBLEViewVISIBLE = 0;
        LiveData<java.lang.Boolean> alarmEnabledGet = null;
        LiveData<java.lang.Boolean> trackingEnabledGet = null;
        java.lang.Boolean viewModelGetLiveDataUnsubscribed = null;
        java.lang.Boolean viewModelGetLiveDataSubscribed = null;
        int viewModelUnsubscribedViewVISIBLEViewGONE = 0;
        int viewModelSubscribedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x24L) != 0) {
                // read visible
                boolean visibleUnboxed = ViewDataBinding.safeUnbox(visible);
                if ((dirtyFlags & 0x24L) != 0) {
                    if (visibleUnboxed) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // The value is inverted: true hides the start button and the error text with
                // INVISIBLE, keeping their layout space, while false or null shows them. For
                // example, setVisible(true) sets 0x4; 0x4 & 0x24 is nonzero, so both views get
                // INVISIBLE.
                visibleViewINVISIBLEViewVISIBLE = visibleUnboxed ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // read enabled
                boolean enabledUnboxed = ViewDataBinding.safeUnbox(enabled);
                if ((dirtyFlags & 0x28L) != 0) {
                    if (enabledUnboxed) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // The same inversion applies to enabled: true makes tvTimeRemaining INVISIBLE,
                // false or null makes it VISIBLE.
                enabledViewINVISIBLEViewVISIBLE = enabledUnboxed ? View.INVISIBLE : View.VISIBLE;
        }
        // 0x33 groups the view-model and LiveData bits. Each inner branch then handles only its
        // own slot, so a change to one LiveData does not re-query the other.
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUnsubscribedLiveData()
                        alarmEnabledGet = viewModel.getUnsubscribedLiveData();
                    }
                    // Switches the slot 0 observer to the current LiveData; with a null view model
                    // the value is null, which drops the old observer.
                    updateLiveDataRegistration(0, alarmEnabledGet);


                    if (alarmEnabledGet != null) {
                        // read viewModel.getUnsubscribedLiveData().getValue()
                        viewModelGetLiveDataUnsubscribed = alarmEnabledGet.getValue();
                    }

                    boolean unsubscribedUnboxed = ViewDataBinding.safeUnbox(viewModelGetLiveDataUnsubscribed);
                    if ((dirtyFlags & 0x31L) != 0) {
                        if (unsubscribedUnboxed) {
                            dirtyFlags |= 0x80L;
                        } else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                    // Not inverted, and GONE frees the layout space: true shows the log-day and
                    // sleep-sounds container, while false, null or an unset value hides it.
                    viewModelUnsubscribedViewVISIBLEViewGONE = unsubscribedUnboxed ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubscribedLiveData()
                        trackingEnabledGet = viewModel.getSubscribedLiveData();
                    }
                    // Same as slot 0, for getSubscribedLiveData on slot 1.
                    updateLiveDataRegistration(1, trackingEnabledGet);


                    if (trackingEnabledGet != null) {
                        // read viewModel.getSubscribedLiveData().getValue()
                        viewModelGetLiveDataSubscribed = trackingEnabledGet.getValue();
                    }

                    boolean subscribedUnboxed = ViewDataBinding.safeUnbox(viewModelGetLiveDataSubscribed);
                    if ((dirtyFlags & 0x32L) != 0) {
                        if (subscribedUnboxed) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                    // True makes the unsubscribed container VISIBLE; false or null makes it GONE.
                    viewModelSubscribedViewVISIBLEViewGONE = subscribedUnboxed ? View.VISIBLE : View.GONE;
            }
        }
        // Views are written only after all values are computed, each under the same mask that
        // computed its value, so unchanged views are left untouched.
        if ((dirtyFlags & 0x31L) != 0) {
            this.activityGtsLogDayAndSleepSoundsContainer.setVisibility(viewModelUnsubscribedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.activityGtsUnsubscribedContainer.setVisibility(viewModelSubscribedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.btnStartTracking.setVisibility(visibleViewINVISIBLEViewVISIBLE);
            this.tvErrorMessage.setVisibility(visibleViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.tvTimeRemaining.setVisibility(enabledViewINVISIBLEViewVISIBLE);
        }
    }
}
