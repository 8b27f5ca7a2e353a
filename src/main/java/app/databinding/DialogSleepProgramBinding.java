/*
 * Binds the sleep-program dialog layout to a BillingInfo view model, showing its price LiveData in
 * a text view and passing the same raw value to a progress bar helper. Three dirty bits are shared
 * between the methods: 0x1 when the price LiveData notifies through onFieldChange, 0x2 when
 * setViewModel swaps the model, and 0x4 when invalidateAll forces a refresh. executeBindings takes
 * and clears the bits under the lock, re-reads the price, re-registers the observer at local field
 * 0, and pushes the results to the views. The constructor calls invalidateAll last, so the first
 * pass sees bit 0x4 and runs even before a model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.util.FormatUtils;
import app.util.SleepViewBindings;
import bindingadapters.TextBindingAdapters;
import com.ixnevex.drive.R;
import com.ixnevex.drive.billing.BillingInfo;

public class DialogSleepProgramBinding extends DialogSleepProgramBaseBinding{
    /**
     * Slots 3 to 13 come from these ids; slots 0 to 2 have no id entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root scroll view from slot 0, which is not passed to the base class.
     */
    private final ScrollView scrollView;
    /**
     * The progress bar from slot 2, which executeBindings passes to
     * SleepViewBindings.setVisibleIfEmpty.
     */
    private final ProgressBar progressBar;
    /**
     * All bits start set; invalidateAll in the constructor replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;
    public DialogSleepProgramBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the array length, covering slots 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_sleep_program_top_container, 3);
        sViewsWithIds.put(R.id.dialog_sleep_program_logo, 4);
        sViewsWithIds.put(R.id.dialog_sleep_program_close, 5);
        sViewsWithIds.put(R.id.dialog_sleep_program_description_image, 6);
        sViewsWithIds.put(R.id.dialog_sleep_program_bottom_container, 7);
        sViewsWithIds.put(R.id.dialog_sleep_program_main_description, 8);
        sViewsWithIds.put(R.id.dialog_sleep_program_how_it_works, 9);
        sViewsWithIds.put(R.id.dialog_sleep_program_plan_price_container, 10);
        sViewsWithIds.put(R.id.dialog_sleep_program_enroll_button, 11);
        sViewsWithIds.put(R.id.dialog_sleep_program_privacy_policy, 12);
        sViewsWithIds.put(R.id.dialog_sleep_program_terms_and_conditions, 13);
    }
    private DialogSleepProgramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, which executeBindings uses at index 0 for the
        // price LiveData.
        super(bindingComponent, root, 1, (ConstraintLayout)bindings[7], (ImageView)bindings[5], (ImageView)bindings[6], (Button)bindings[11], (AppCompatTextView)bindings[9], (ImageView)bindings[4], (AppCompatTextView)bindings[8], (LinearLayoutCompat)bindings[10], (TextView)bindings[12], (TextView)bindings[13], (ConstraintLayout)bindings[3], (AppCompatTextView)bindings[1]);
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag((Object)null);
        this.progressBar = (ProgressBar)bindings[2];
        this.progressBar.setTag((Object)null);
        // priceText is a base-class field; its tag is cleared like the tags of the other views
        // this binding writes to.
        this.priceText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    /**
     * Sets 0x4 alone, which is inside the 0x7 mask that executeBindings tests, so a full refresh
     * of both views follows.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    /**
     * Only local field 0, the price LiveData registered in executeBindings, is observed; any other
     * index returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeDataText((LiveData<String>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Only a fieldId of 0 sets bit 0x1 under the lock and returns true, which tells the base class
     * a rebind is needed. Any other id returns false and leaves the flags untouched.
     */
    private boolean onChangeDataText(LiveData<String> liveData, int value) {
        long dirtyFlags;
        if (value == 0) {
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = (dirtyFlags | 0x1L);
            }
            return true;
        }
        return false;
    }
    /**
     * Stores the model before setting bit 0x2 under the lock, so any pass that sees the bit also
     * reads the new model.
     */
    @Override
    public void setViewModel(BillingInfo viewModel) {
        this.billingInfo = viewModel;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = (dirtyFlags | 0x2L);
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The locals stay null unless the 0x7 block runs, and the write block uses the same mask,
        // so views never receive values from a skipped read.
        String planPriceLabel = null;
        LiveData<String> planPrice = null;
        String planPriceAmount = null;
        final long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BillingInfo viewModel = this.billingInfo;
        // Mask 0x7 covers all three bits, so a price notification, a new model, or a full refresh
        // each rebuild both views. With a null model, planPrice and planPriceAmount stay null.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            if (viewModel != null) {
                planPrice = viewModel.getPrice();
            }
            // Runs before getValue so that the observer follows the LiveData of the current model;
            // passing null drops any earlier registration at index 0.
            this.updateLiveDataRegistration(0, planPrice);
            if (planPrice != null) {
                planPriceAmount = planPrice.getValue();
            }
            // The formatted label and the raw amount come from the same read, so the text and the
            // progress bar always reflect one value.
            planPriceLabel = FormatUtils.formatCurrency(planPriceAmount);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            SleepViewBindings.setVisibleIfEmpty(this.progressBar, planPriceAmount);
            TextBindingAdapters.setText(this.priceText, planPriceLabel);
        }
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

}
