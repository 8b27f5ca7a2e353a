/*
 * Binds subscription plan views to a BillingInfo whose four LiveData values (a special-offer flag,
 * a monthly price, an annual price and an end date) drive titles, prices and visibility.
 * setBillingInfo stores the model and marks bit 0x10. Each LiveData change arrives through
 * onFieldChange and marks its own bit, 0 to 3, and invalidateAll marks bit 0x20. executeBindings
 * takes and clears these bits under the lock, re-registers the LiveData it needs into observer
 * slots 0–3, reads their current values and writes only the views whose bit group is dirty.
 * Construction ends with invalidateAll, so the first pass runs every group.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.util.FormatUtils;
import com.ixnevex.drive.R;
import com.ixnevex.drive.billing.BillingInfo;
import bindingadapters.TextBindingAdapters;

public class SubscriptionBindingImpl extends PlanFragmentBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Mapped ids start at slot 7. Slots 1–6 are not in this map; they are the six views whose
        // tags the constructor clears, and mapBindings fills them from those tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.scroll_root, 7);
        viewIdMap.put(R.id.frame_layout_carousel_container, 8);
        viewIdMap.put(R.id.subscription_logo, 9);
        viewIdMap.put(R.id.view_pager_container, 10);
        viewIdMap.put(R.id.subscription_stepper_container, 11);
        viewIdMap.put(R.id.iv_stepper_carousel_1, 12);
        viewIdMap.put(R.id.iv_stepper_carousel_2, 13);
        viewIdMap.put(R.id.iv_stepper_carousel_3, 14);
        viewIdMap.put(R.id.iv_stepper_carousel_4, 15);
        viewIdMap.put(R.id.tv_free_trial, 16);
        viewIdMap.put(R.id.tv_free_trial_subheader, 17);
        viewIdMap.put(R.id.rl_offers_container, 18);
        viewIdMap.put(R.id.rl_monthly_container, 19);
        viewIdMap.put(R.id.view_center_shim, 20);
        viewIdMap.put(R.id.relative_layout_special_offer_container, 21);
        viewIdMap.put(R.id.fl_annual_container, 22);
        viewIdMap.put(R.id.rl_annual_container, 23);
        viewIdMap.put(R.id.tv_see_details, 24);
        viewIdMap.put(R.id.tv_asterisk1, 25);
        viewIdMap.put(R.id.tv_conditions_body, 26);
        viewIdMap.put(R.id.billing_privacy_policy, 27);
        viewIdMap.put(R.id.billing_terms_and_conditions, 28);
        viewIdMap.put(com.facebook.login.R.id.progress_bar, 29);
        viewIdMap.put(R.id.subscription_purchase_button, 30);
    }

    /**
     * The slot-0 root; the cast requires it to be a RelativeLayout.
     */
    private final RelativeLayout rootLayout;

    // bits 0-3: LiveData fields, bit 4: billing info, bit 5: invalidate all
    private long dirtyFlags = -1L;


    public SubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root,
            31,
            includes,
            viewIdMap
        ));
    }

    private SubscriptionBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // 4 is the number of LiveData observer slots, matching the four local ids in onFieldChange
        // and the four updateLiveDataRegistration calls. The views that follow are in the
        // superclass's parameter order, not slot order.
        super(
            bindingComponent, root, 4,
            (TextView) bindings[2],
            (TextView) bindings[27],
            (TextView) bindings[28],
            (ConstraintLayout) bindings[22],
            (ConstraintLayout) bindings[8],
            (ImageView) bindings[12],
            (ImageView) bindings[13],
            (ImageView) bindings[14],
            (ImageView) bindings[15],

            (TextView) bindings[4],
            (RelativeLayout) bindings[29],
            (RelativeLayout) bindings[21],

            (RelativeLayout) bindings[23],
            (RelativeLayout) bindings[19],
            (RelativeLayout) bindings[18],
            (ScrollView) bindings[7],
            (ImageView) bindings[9],
            (Button) bindings[30],

            (LinearLayout) bindings[11],
            (TextView) bindings[5],
            (TextView) bindings[3],
            (TextView) bindings[6],
            (TextView) bindings[25],
            (TextView) bindings[26],
            (TextView) bindings[16],
            (TextView) bindings[17],
            (TextView) bindings[1],
            (TextView) bindings[24],
            (View) bindings[20],
            (ViewPager2) bindings[10]
        );
        // Clears the tags on the views that carry bound values, so they hold no binding tag once
        // construction is done.
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.startDateLabel.setTag(null);
        this.endDateLabel.setTag(null);
        this.spacerLabel1.setTag(null);
        this.detailText.setTag(null);
        this.setRootTag(root);
        // The flags are already -1 here; this call narrows them to bit 5 and requests the first
        // binding pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 5 alone falls inside every group mask (0x31, 0x32, 0x34, 0x38), so the next
            // executeBindings recomputes and writes every bound view.
            dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any marked change until executeBindings copies and zeroes the flags.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(
        int localVariableId,
        @Nullable Object object,
        int fieldId
    ) {
        // Each local id is the observer slot that executeBindings used when registering a
        // LiveData, whatever the handler names say: 0 is isSpecialOffer, 1 the monthly price, 2
        // the annual price, and 3 the end date. The unchecked casts rely on that registration.
        switch (localVariableId) {
            case 0 -> {
                return this.onPlanSelectedChanged(
                    (LiveData<Boolean>) object,
                    fieldId
                );
            }
            case 1 -> {
                return this.onSpecialOfferTextChanged(
                    (LiveData<String>) object,
                    fieldId
                );
            }
            case 2 -> {
                return this.onAnnualTextChanged(
                    (LiveData<String>) object,
                    fieldId
                );
            }
            case 3 -> {
                return this.onSubtitleChanged(
                    (LiveData<String>) object,
                    fieldId
                );
            }
        }

        // An unknown local id sets no bit and requests no rebind.
        return false;
    }

    @Override
    public void setBillingInfo(@Nullable BillingInfo BillingInfo) {
        // Stores the model and sets bit 0x10, which lies in every group mask. The next pass
        // therefore re-reads and re-observes all four LiveData from the new model, or clears every
        // observer when the model is null.
        this.mBillingInfo = BillingInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        // Notifies property listeners of the change; requestRebind then schedules the binding
        // pass.
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags under the lock, so changes that arrive while binding set
        // fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once, so every group below works from the same model.
        BillingInfo billingInfo = mBillingInfo;

        LiveData<Boolean> isSpecialObject = null;
        int visibility = 0;

        LiveData<String> monthlyPriceObject = null;
        @Nullable String monthlyPrice = null;

        LiveData<String> annualObject = null;
        @Nullable String annualPrice = null;

        LiveData<String> endDateObject = null;
        @Nullable String endDate = null;

        @Nullable String plansTitle = null;

        @Nullable String monthlySubtitle = null;

        // 0x3f covers bits 0–5. Each inner group pairs one LiveData bit with the model bit 0x10
        // and the invalidate bit 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Bits 0, 4 and 5: the special-offer flag changed, a new model was set, or everything
            // was invalidated.
            if ((dirtyFlags & 0x31L) != 0) {
                if (billingInfo != null) {
                    isSpecialObject = billingInfo.isSpecialOffer();
                }
                // Points observer slot 0 at the current LiveData, or empties the slot when the
                // model or its LiveData is null. Later changes to that LiveData reach
                // onFieldChange with local id 0.
                updateLiveDataRegistration(0, isSpecialObject);
                // safeUnbox turns a missing LiveData or a null value into false, so the regular
                // texts and GONE apply until the flag is known to be true.
                boolean subTitleBoolean = safeUnbox(isSpecialObject != null ? isSpecialObject.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (subTitleBoolean) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;

                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;

                    }
                }

                // Example: a true value gives VISIBLE, the special_offer title and the
                // per_year_special subtitle; false or null gives GONE, best_value and
                // per_year_regular.
                visibility = subTitleBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
                plansTitle = subTitleBoolean ? titleText.getResources().getString(R.string.special_offer) : titleText.getResources().getString(R.string.best_value);
                monthlySubtitle = subTitleBoolean ? dateText.getResources().getString(R.string.per_year_special) : dateText.getResources().getString(R.string.per_year_regular);
            }
            // Bits 1, 4 and 5: the monthly price, observed in slot 1. A null price still goes
            // through formatCurrency.
            if ((dirtyFlags & 0x32L) != 0) {
                if (billingInfo != null) {
                    monthlyPriceObject = billingInfo.getMonthlyPrice();
                }
                updateLiveDataRegistration(1, monthlyPriceObject);
                if (monthlyPriceObject != null) {
                    monthlyPrice = monthlyPriceObject.getValue();
                }
                monthlyPrice = FormatUtils.formatCurrency(monthlyPrice);
            }
            // Bits 2, 4 and 5: the annual price, observed in slot 2.
            if ((dirtyFlags & 0x34L) != 0) {
                if (billingInfo != null) {
                    annualObject = billingInfo.getAnnualPrice();
                }
                updateLiveDataRegistration(2, annualObject);
                if (annualObject != null) {
                    annualPrice = annualObject.getValue();
                }
                // The raw annual value, possibly null, is the format argument of
                // annual_exception_label; the result is shown in startDateLabel.
                annualPrice = startDateLabel.getResources().getString(R.string.annual_exception_label,annualPrice);
            }
            // Bits 3, 4 and 5: the end-date LiveData, observed in slot 3; its value is passed
            // through formatCurrency.
            if ((dirtyFlags & 0x38L) != 0) {
                if (billingInfo != null) {
                    endDateObject = billingInfo.getEndDate();
                }
                updateLiveDataRegistration(3, endDateObject);
                if (endDateObject != null) {
                    endDate = endDateObject.getValue();
                }
                endDate = FormatUtils.formatCurrency(endDate);
            }
        }

        // View writes reuse the same masks, so a view is written only when its value was
        // recomputed in this pass. Example: the monthly-price LiveData fires, which sets only 0x2;
        // 0x2 & 0x31 is 0, so only detailText is written.
        if ((dirtyFlags & 0x31L) != 0) {
            // startDateLabel gets its visibility here and its text under 0x34; an invalidateAll
            // pass writes both.
            this.startDateLabel.setVisibility(visibility);
            this.spacerLabel1.setVisibility(visibility);
            TextBindingAdapters.setText(this.titleText, plansTitle);
            TextBindingAdapters.setText(this.dateText, monthlySubtitle);
        }

        if ((dirtyFlags & 0x32L) != 0) {
            TextBindingAdapters.setText(this.detailText, monthlyPrice);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextBindingAdapters.setText(this.startDateLabel, annualPrice);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextBindingAdapters.setText(this.endDateLabel, endDate);
        }
    }

    private boolean onPlanSelectedChanged(
        LiveData<Boolean> LiveData,
        int fieldId
    ) {
        // LiveData change notifications carry fieldId 0. Any other id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to request a rebind; that pass sees bit 0x1 and
            // redoes only the special-offer group.
            return true;
        }
        return false;
    }

    private boolean onSpecialOfferTextChanged(
        LiveData<String> LiveData,
        int fieldId
    ) {
        // Marks bit 1, the group that rewrites detailText from the monthly price.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onAnnualTextChanged(
        LiveData<String> LiveData,
        int fieldId
    ) {
        // Marks bit 2, the group that rewrites startDateLabel's text from the annual price.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(
        LiveData<String> LiveData,
        int fieldId
    ) {
        // Marks bit 3, the group that rewrites endDateLabel.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


}
