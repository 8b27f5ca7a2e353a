/*
 * Drives the delete-account screen from three Boolean LiveData values exposed by the
 * DeleteAccountViewModel passed to setCallback. setCallback and the LiveData observers, which
 * report back through onFieldChange, each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then copies and clears the bits, re-reads only the values whose bits are set,
 * and applies View.VISIBLE or View.GONE to the body container, the progress bar, the two
 * subscription layouts and the note. The bits used by all of these methods are 0x1 for delete
 * error, 0x2 for subscription, 0x4 for the delete-in-progress LiveData, 0x8 for the callback and
 * 0x10 for full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.BR;
import com.ixnevex.drive.R;

public class DeleteAccountBinding2 extends DeleteAccountBinding{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids fill slots 6 to 26. Slots 0 to 5 have no entry here: the constructor keeps slots 0 and 4
     * itself and passes slots 1, 2, 3 and 5 to the superclass.
     */
    private static final SparseIntArray idToIndexMap = new SparseIntArray();
    static {
        idToIndexMap.put(R.id.fragment_delete_account_header_container, 6);
        idToIndexMap.put(R.id.fragment_delete_account_back_button, 7);
        idToIndexMap.put(R.id.fragment_delete_account_main_title, 8);
        idToIndexMap.put(R.id.fragment_delete_account_main_description, 9);
        idToIndexMap.put(R.id.fragment_delete_account_lose_access_title, 10);
        idToIndexMap.put(R.id.fragment_delete_account_lose_access_option1, 11);
        idToIndexMap.put(R.id.fragment_delete_account_lose_access_option2, 12);
        idToIndexMap.put(R.id.fragment_delete_account_lose_access_option3, 13);
        idToIndexMap.put(R.id.fragment_delete_account_middle_screen_container, 14);
        idToIndexMap.put(R.id.fragment_delete_account_spacer1, 15);
        idToIndexMap.put(R.id.fragment_delete_account_how_to_use_the_app, 16);
        idToIndexMap.put(R.id.fragment_delete_account_spacer2, 17);
        idToIndexMap.put(R.id.fragment_delete_account_faq_redirect, 18);
        idToIndexMap.put(R.id.fragment_delete_account_spacer3, 19);
        idToIndexMap.put(R.id.fragment_delete_account_customer_support, 20);
        idToIndexMap.put(R.id.fragment_delete_account_spacer4, 21);
        idToIndexMap.put(R.id.fragment_delete_account_cancel_subscription_button, 22);
        idToIndexMap.put(R.id.fragment_delete_account_confirmation_edit_text, 23);
        idToIndexMap.put(R.id.delete_account_button, 24);
        idToIndexMap.put(R.id.fragment_delete_account_cancel_button, 25);
        idToIndexMap.put(R.id.export_button, 26);
    }
    // views
    private final LinearLayoutCompat bodyContainer;
    /**
     * Slot 0 of the bindings array; its tag is cleared in the constructor like the other bound
     * views.
     */
    private final ScrollView scrollView;
    // bit set of bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public DeleteAccountBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots cover indices 0 to 26; the highest id mapped above is 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includes, idToIndexMap));
    }
    private DeleteAccountBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 matches the LiveData slots 0 to 2 that executeBindings fills through
        // updateLiveDataRegistration and that onFieldChange switches on.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[24]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.Button) bindings[25]
                , (android.widget.Button) bindings[22]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[21]
                , (android.widget.Button) bindings[26]
        );
        // Clears the tags of the four views whose visibility executeBindings later sets; the
        // scroll view and the body container get the same reset below.
        this.activeSubscriptionLayout.setTag(null);
        this.inactiveSubscriptionLayout.setTag(null);
        this.deleteSuccessProgress.setTag(null);
        this.inactiveSubscriptionNote.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.bodyContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.bodyContainer.setTag(null);
        setRootTag(root);
        // Runs before any callback is set, so the first pass finds a null callback and resolves
        // every Boolean to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The single bit 0x10 is enough because each path mask (0x19,
            // 0x1a and 0x1c) contains it, so every view is refreshed on the next pass.
            mDirtyFlags = 0x10L;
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

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 is the delete error, 1 the
     * subscription and 2 the delete-in-progress LiveData. Any other id returns false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeleteError((androidx.lifecycle.LiveData<java.lang.Boolean>) variable, fieldId);
            case 1 :
                return onChangeViewModelSubscriptionActive((androidx.lifecycle.LiveData<java.lang.Boolean>) variable, fieldId);
            case 2 :
                return onChangeViewModelDeleteSuccess((androidx.lifecycle.LiveData<java.lang.Boolean>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeleteError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDeleteError, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Returning true tells the base class
        // that a rebind is needed; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubscriptionActive, int fieldId) {
        // Same rule as the delete-error handler, but it marks 0x2 so that only the subscription
        // views are recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeleteSuccess(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDeleteSuccess, int fieldId) {
        // Same rule again, marking 0x4, which only the progress-bar path tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCallback(@Nullable ui.deleteaccount.DeleteAccountViewModel Callback) {
        // The callback is stored before its bit is set, so a rebind that is already scheduled
        // reads the new view model.
        this.mCallback = Callback;
        synchronized(this) {
            // 0x8 is part of all three path masks, so a new callback makes all three LiveData be
            // re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of property id 9. requestRebind then schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen together under the lock. A change that arrives while the views
        // are being written sets fresh bits and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelDeleteErrorGetValue = null;
        int ViewModelDeleteSuccessViewVISIBLEViewGONE = 0;
        int ViewModelSubscriptionActiveViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDeleteSuccess = null;
        int callbackViewModelSubscriptionActiveViewGONEViewVISIBLE = 0;
        ui.deleteaccount.DeleteAccountViewModel callback = mCallback;
        boolean viewModelSubscriptionActiveGetValue = false;
        java.lang.Boolean viewModelSubscriptionActiveValue = null;
        boolean viewModelDeleteErrorGetValueViewVISIBLEViewGONE = false;
        boolean viewModelDeleteSuccessGetValue = false;
        java.lang.Boolean viewModelDeleteSuccessValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDeleteError = null;
        int ViewModelDeleteErrorViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubscriptionActive = null;

        // 0x1f is the union of the five input bits; when none of them is set, nothing is read or
        // written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = delete error 0x1 | callback 0x8 | invalidate 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.deleteError
                    viewModelDeleteError = (callback != null) ? callback.getDeleteError() : null;
                    // Registering in slot 0 replaces whatever LiveData was observed there, so
                    // after a callback swap only the new view model's value reaches onFieldChange
                    // case 0.
                    updateLiveDataRegistration(0, viewModelDeleteError);


                    // A null callback, a null LiveData or a LiveData with no value all leave the
                    // Boolean null, and safeUnbox turns null into false.
                    if (viewModelDeleteError != null) {
                        // read viewModel.deleteError.getValue()
                        viewModelDeleteErrorGetValue = viewModelDeleteError.getValue();
                    }


                    // read ViewModel.deleteError.getValue()
                    viewModelDeleteErrorGetValueViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeleteErrorGetValue);
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelDeleteErrorGetValueViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read ViewModel.deleteError.getValue() ? View.VISIBLE : View.GONE
                    ViewModelDeleteErrorViewVISIBLEViewGONE = (viewModelDeleteErrorGetValueViewVISIBLEViewGONE) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x1a = subscription 0x2 | callback 0x8 | invalidate 0x10; the LiveData comes from
            // getSubscription().
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.subscriptionActive
                    viewModelSubscriptionActive = (callback != null) ? callback.getSubscription() : null;
                    // Slot 1 links later subscription changes to onFieldChange case 1.
                    updateLiveDataRegistration(1, viewModelSubscriptionActive);


                    if (viewModelSubscriptionActive != null) {
                        // read viewModel.subscriptionActive.getValue()
                        viewModelSubscriptionActiveValue = viewModelSubscriptionActive.getValue();
                    }


                    // read ViewModel.subscriptionActive.getValue()
                    viewModelSubscriptionActiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubscriptionActiveValue);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSubscriptionActiveGetValue) {
                            dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewModel.subscriptionActive.getValue() ? View.VISIBLE : View.GONE
                    ViewModelSubscriptionActiveViewVISIBLEViewGONE = (viewModelSubscriptionActiveGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // The inactive layout and note take the opposite of the active layout. For
                    // example, true gives active VISIBLE with inactive and note GONE, while false
                    // or no value gives the reverse.
                    callbackViewModelSubscriptionActiveViewGONEViewVISIBLE = ((viewModelSubscriptionActiveGetValue) ? android.view.View.GONE : android.view.View.VISIBLE);
            }
            // 0x1c = delete-in-progress 0x4 | callback 0x8 | invalidate 0x10; the LiveData read
            // here comes from getDeleteInProgressLive().
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.deleteSuccess
                    viewModelDeleteSuccess = (callback != null) ? callback.getDeleteInProgressLive() : null;
                    // Slot 2 links later changes of this LiveData to onFieldChange case 2.
                    updateLiveDataRegistration(2, viewModelDeleteSuccess);


                    if (viewModelDeleteSuccess != null) {
                        // read viewModel.deleteSuccess.getValue()
                        viewModelDeleteSuccessValue = viewModelDeleteSuccess.getValue();
                    }


                    // read ViewModel.deleteSuccess.getValue()
                    viewModelDeleteSuccessGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeleteSuccessValue);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelDeleteSuccessGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewModel.deleteSuccess.getValue() ? View.VISIBLE : View.GONE
                    ViewModelDeleteSuccessViewVISIBLEViewGONE = (viewModelDeleteSuccessGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Views are written only for the paths whose bits were set, so a change in one LiveData
        // leaves the other views as they were.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.activeSubscriptionLayout.setVisibility(ViewModelSubscriptionActiveViewVISIBLEViewGONE);
            this.inactiveSubscriptionLayout.setVisibility(callbackViewModelSubscriptionActiveViewGONEViewVISIBLE);
            this.inactiveSubscriptionNote.setVisibility(callbackViewModelSubscriptionActiveViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The progress bar is VISIBLE only while the LiveData holds true; false, null or no
            // callback hides it.
            this.deleteSuccessProgress.setVisibility(ViewModelDeleteSuccessViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // For example, deleteError holding true gives View.VISIBLE here, while false, null or
            // no callback gives View.GONE.
            this.bodyContainer.setVisibility(ViewModelDeleteErrorViewVISIBLEViewGONE);
        }
    }
}
