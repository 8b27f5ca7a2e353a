/*
 * Shows the account's initial and display e-mail in two text views that have no ids, and passes
 * the six views with ids up to MyAccountFragmentBinding. setAccountModel stores the model and sets
 * a dirty bit. executeBindings then fetches the model's two LiveData, registers them in observer
 * slots 0 and 1, and writes their current values. When either LiveData later changes,
 * onFieldChange sets that slot's bit, so the next pass rewrites only the matching text. All four
 * bits live in mDirtyFlags and are changed only under the binding's lock.
 */
package app.databinding;

import account.AccountModel;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ixnevex.drive.BR;
import com.ixnevex.drive.R;

/**
 * Binds the account screen (fragment_my_account): shows the account's initial and e-mail from the
 * model's LiveData; its rows are wired by the screen.
 */
public class MyAccountFragmentBinding2 extends MyAccountFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 and 8 are not listed because those text views carry no id, yet the constructor
        // still reads them from slots 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_container, 1);
        sViewsWithIds.put(R.id.email_container, 2);
        sViewsWithIds.put(R.id.logout_button, 3);
        sViewsWithIds.put(R.id.name_container, 4);
        sViewsWithIds.put(R.id.profile_image, 5);
        sViewsWithIds.put(R.id.subscription_container, 6);
    }

    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Bit 0x1 means the initial changed, 0x2 the e-mail changed, 0x4 a new model, and 0x8 a full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public MyAccountFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the root, the six mapped ids and the two text views without ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MyAccountFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData observation slots that executeBindings fills, indexes 0
        // and 1.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 falls inside both masks in executeBindings, so a full refresh rewrites both
            // texts.
            mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the model's initial, 1 its display e-mail.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized (this) {
                // A change in slot 1 sets 0x2. Only the 0xe mask matches that, so the e-mail text
                // is rewritten and the initial is left alone.
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            // Returning true tells the base class this change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void setAccountModel(@Nullable AccountModel accountModel) {
        this.mAccountModel = accountModel;
        synchronized (this) {
            // Bit 0x4 is in both masks, so a new model refreshes both texts and re-registers both
            // observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.accountModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountModel accountModel = mAccountModel;
        androidx.lifecycle.LiveData<java.lang.String> initial = null;
        androidx.lifecycle.LiveData<java.lang.String> displayEmail = null;
        // The mask 0xd is 0x1, 0x4 and 0x8 together. After only setAccountModel the flags are 0x4,
        // 0x4 & 0xd = 4, and this block runs.
        if ((dirtyFlags & 0xdL) != 0) {
            initial = accountModel != null ? accountModel.getInitial() : null;
            // Re-registering on every run moves slot 0 to the current model's LiveData. Passing
            // null when the model is null leaves the slot without a LiveData.
            updateLiveDataRegistration(0, initial);
            // A null model, or a LiveData with no value yet, passes null to the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7,
                    initial != null ? initial.getValue() : null);
        }
        // The mask 0xe is 0x2, 0x4 and 0x8 together, so a change of the initial alone (0x1) skips
        // this block.
        if ((dirtyFlags & 0xeL) != 0) {
            displayEmail = accountModel != null ? accountModel.getDisplayEmail() : null;
            updateLiveDataRegistration(1, displayEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8,
                    displayEmail != null ? displayEmail.getValue() : null);
        }
    }
}
