/*
 * Observes three LiveData values of a TortaVexViewModel (loading state, nights tracked and
 * participant label) and pushes them into a progress bar, a content container, a progress
 * indicator and a title text. Each LiveData is registered in slots 0 to 2 during executeBindings.
 * Its change callback passes through onFieldChange, which sets a bit in mDirtyFlags, and the next
 * executeBindings snapshots and clears those bits and updates only the dependent views.
 * setViewModel and invalidateAll mark broader bits that refresh all three values, and the
 * constructor ends with invalidateAll so the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

/**
 * Binds the participation report screen to a TortaVexViewModel. Dirty bits: 0x1
 * showProgress, 0x2 progress and 0x4 title mean that LiveData changed, 0x8 means the view model
 * was replaced, and 0x10 means a full rebind.
 */
public class TortaVexBindingImpl extends TortaVexBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ids mapped to slots 5 to 44 so mapBindings can place them by id; slots 0 to 4 hold the
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.participation_report_header_container, 5);
        sViewsWithIds.put(R.id.participation_report_header_title, 6);
        sViewsWithIds.put(R.id.participation_report_close, 7);
        sViewsWithIds.put(R.id.participation_report_main_title, 8);
        sViewsWithIds.put(R.id.participation_report_main_description, 9);
        sViewsWithIds.put(R.id.participation_report_track_title, 10);
        sViewsWithIds.put(R.id.participation_report_progress_container, 11);
        sViewsWithIds.put(R.id.participation_report_zero_progress_label, 12);
        sViewsWithIds.put(R.id.participation_report_36_progress_label, 13);
        sViewsWithIds.put(R.id.participation_report_days_progress_text_view, 14);
        sViewsWithIds.put(R.id.participation_report_how_it_works_container, 15);
        sViewsWithIds.put(R.id.participation_report_how_it_works_title, 16);
        sViewsWithIds.put(R.id.participation_report_separator_1, 17);
        sViewsWithIds.put(R.id.participation_report_item_1, 18);
        sViewsWithIds.put(R.id.participation_report_ic_sleep_study, 19);
        sViewsWithIds.put(R.id.participation_report_item_title_1, 20);
        sViewsWithIds.put(R.id.participation_report_item_subtitle_1, 21);
        sViewsWithIds.put(R.id.participation_report_separator_2, 22);
        sViewsWithIds.put(R.id.participation_report_item_2, 23);
        sViewsWithIds.put(R.id.participation_report_ic_sleep_journey, 24);
        sViewsWithIds.put(R.id.participation_report_item_title_2, 25);
        sViewsWithIds.put(R.id.participation_report_item_subtitle_2, 26);
        sViewsWithIds.put(R.id.participation_report_separator_3, 27);
        sViewsWithIds.put(R.id.participation_report_item_3, 28);
        sViewsWithIds.put(R.id.participation_report_ic_trophy, 29);
        sViewsWithIds.put(R.id.participation_report_item_title_3, 30);
        sViewsWithIds.put(R.id.participation_report_item_subtitle_3, 31);
        sViewsWithIds.put(R.id.participation_report_separator_4, 32);
        sViewsWithIds.put(R.id.participation_report_info_verification_container, 33);
        sViewsWithIds.put(R.id.participation_report_confirm_info_title, 34);
        sViewsWithIds.put(R.id.participation_report_confirm_info_description, 35);
        sViewsWithIds.put(R.id.participation_report_info_separator1, 36);
        sViewsWithIds.put(R.id.participation_report_name_navigation_container, 37);
        sViewsWithIds.put(R.id.participation_report_info_separator2, 38);
        sViewsWithIds.put(R.id.participation_report_request_report_button, 39);
        sViewsWithIds.put(R.id.participation_report_done_button, 40);
        sViewsWithIds.put(R.id.back_button, 41);
        sViewsWithIds.put(R.id.zenvi_mex_button, 42);
        sViewsWithIds.put(R.id.completed_group, 43);
        sViewsWithIds.put(R.id.progress_group, 44);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Content container in slot 1, hidden while loading and shown otherwise.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the inflated tree from root, placing tagged views and the ids listed above
     * into their slots.
     */
    public TortaVexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the slot count: the highest index, 44, plus one. A new id mapped above 44 needs
        // this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the slot array to the TortaVexBinding constructor in its declared field order; 3 is
     * the count of LiveData slots handled in onFieldChange.
     */
    private TortaVexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.Button) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[29]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2]
            , (android.widget.Button) bindings[39]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.Button) bindings[42]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[44]
            );
        // The root ScrollView and the content container are held here as private fields, not in
        // the base class.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the tags on the three bound views so later tag reads see null.
        this.tortaVexTitle.setTag(null);
        this.tortaVexProgressBar.setTag(null);
        this.tortaVexProgressIndicator.setTag(null);
        // Attaches this binding to the root view, then forces the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment drops any single-field bits, but no change is lost, because every mask tested
        // in executeBindings includes 0x10.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Example: after the title LiveData changes, 0x4 is set and this returns true until
        // executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable tortavex.TortaVexViewModel ViewModel) {
        // Setting 0x8, which each inner mask includes, makes the next pass re-read all three
        // LiveData and move their observers to the new model's objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Property listeners hear of the new view model before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from updateLiveDataRegistration: 0 loading, 1 nights tracked, 2
        // participant label. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the only value that marks the loading bit; returning true asks for a rebind.
     */
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the progress indicator, through mask 0x1a.
     */
    private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the title text, through mask 0x1c.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits set during this pass start a new pass
        // instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults matter: a null view model leaves loading false, progress 0 and title null.
        androidx.lifecycle.LiveData<Integer> viewModelProgress = null;
        androidx.lifecycle.LiveData<String> viewModelTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = false;
        java.lang.String viewModelTitleGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        java.lang.Integer viewModelProgressValue = null;
        int viewModelProgressGetValue = 0;
        androidx.lifecycle.LiveData<Boolean> viewModelShowProgress = null;
        tortavex.TortaVexViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewVISIBLEViewGONE = 0;


        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getLoading();
                    }
                    // Registering comes before the read so later loading changes reach
                    // onChangeViewModelShowProgress, replacing any observer on the previous
                    // model's LiveData.
                    updateLiveDataRegistration(0, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
                // The higher bits here only record the chosen branch in the local copy; the view
                // updates below test only the low five bits.
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                        }
                }


                    // the progress bar shows while loading, the content container otherwise
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue)?(android.view.View.VISIBLE):(android.view.View.GONE);
                    // Example: loading true gives the content container GONE and the bar VISIBLE;
                    // false, or a null value unboxed to false, gives the reverse.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue)?(android.view.View.GONE):(android.view.View.VISIBLE);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getNightsTracked();
                    }
                    // Slot 1 follows the nights-tracked LiveData; a null LiveData or a null value
                    // unboxes to 0 below.
                    updateLiveDataRegistration(1, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        viewModelProgressValue = viewModelProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue())
                    viewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getParticipantLabel();
                }
                // Slot 2 follows the participant label, read only when title, view model or
                // full-rebind bits are set.
                updateLiveDataRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
        }
        // Both visibilities come from one unboxed value and are written in the same pass, so this
        // pass leaves exactly one of the bar and the content container visible.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewGONEViewVISIBLE);
            this.tortaVexProgressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null label, from a null LiveData or a null value, clears the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tortaVexTitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives the unboxed nights count, for example 0 when the LiveData or its value is
            // null.
            app.util.SleepViewBindings.setProgressPercent(this.tortaVexProgressIndicator, viewModelProgressGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
