/*
 * Concrete binding that turns the view model's loading state into the visibility of a progress bar
 * and its progress value into the linear indicator's progress. It observes two LiveData sources
 * through local field registrations, and each change sets a dirty bit and requests a rebind.
 * executeBindings then re-reads the model, re-registers the observed LiveData and writes only the
 * views whose masks match. Bit 1 marks a loading change, bit 2 a progress change and bit 8 a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnevex.drive.R;

import zenvimex.ZenviMexViewModel;

public class ZenviMexBindingImpl extends ZenviMexBinding2 {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Only slots 3 to 7 have ids. The indicator at slot 1 and the progress bar at slot 2 are
     * absent from this map, yet the constructor still reads them from the array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.profile_progress_header_container, 3);

        sViewsWithIds.put(R.id.profile_progress_header_title_container, 4);

        sViewsWithIds.put(R.id.profile_header_back_arrow, 5);

        sViewsWithIds.put(R.id.profile_header_title, 6);

        sViewsWithIds.put(R.id.profile_questions_view_pager, 7);

    }

    /**
     * Kept in this class rather than the base; only executeBindings changes it, through its
     * visibility.
     */
    private final ProgressBar progressBar;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ZenviMexBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the root at slot 0 plus slots 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private ZenviMexBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 2 reserves registration slots 0 and 1, which executeBindings uses
        // for the loading and progress LiveData.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[5],
                (LinearProgressIndicator) bindings[1], (AppCompatTextView) bindings[6],
                (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4],
                (ViewPager2) bindings[7]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);

        progressIndicator.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 forces both branches of executeBindings, since 8 & 13 and 8 & 14 are both
            // non-zero.
            dirtyFlags = 8;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {

        // local field 0 observes the loading state, local field 1 the progress
        switch (localFieldId) {

            case 1: {

                // The casts match the types registered in executeBindings: slot 1 is registered
                // with getProgress() and slot 0 with getLoading().
                return onChangeProgress((LiveData<Integer>) variable, fieldId);
            }

            case 0: {

                return onChangeIsLoading((LiveData<Boolean>) variable, fieldId);
            }

            default: {

                return false;
            }

        }
    }

    private boolean onChangeIsLoading(LiveData<Boolean> isLoading, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, and a true result is what makes the
        // framework schedule a rebind; any other id is ignored.
        if (fieldId == 0) {

            synchronized (this) {

                // Bit 1 falls inside mask 13, so it reruns only the loading branch.
                dirtyFlags |= 1;

                return true;
            }

        }

        return false;
    }

    private boolean onChangeProgress(LiveData<Integer> progress, int fieldId) {
        if (fieldId == 0) {

            synchronized (this) {

                // Bit 2 falls inside mask 14 but not mask 13 (2 & 13 = 0), so a progress change
                // alone leaves the loading bar untouched.
                dirtyFlags |= 2;

                return true;
            }

        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Copying and clearing under the lock means a LiveData change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;

        }
        int booleanIsLoadingViewVISIBLEViewGONE = 0;
        ZenviMexViewModel viewModel = this.viewModel;
        LiveData<Integer> viewModelProgress = null;
        LiveData<Boolean> viewModelIsLoading = null;
        int progressIndicatorProgress = 0;
        boolean booleanIsLoading = false;

        // 15 covers bits 1, 2, 4 and 8, so this block runs when any input bit is set.
        if ((dirtyFlags & 15) != 0) {

            if ((dirtyFlags & 13) != 0) {

                if (viewModel != null) {

                    viewModelIsLoading = viewModel.getLoading();
                }
                // Registering slot 0 on every pass moves the observer to whatever LiveData the
                // current model returns, and passing null drops the registration.
                updateLiveDataRegistration(0, viewModelIsLoading);

                // A null model, a null LiveData or an unset value all unbox to false, so the bar
                // stays hidden until loading is true.
                booleanIsLoading = ViewDataBinding.safeUnbox((viewModelIsLoading != null? viewModelIsLoading.getValue(): null));
                if ((dirtyFlags & 13) != 0) {
                    if (booleanIsLoading) {
                        // Bits 32 and 16 record which branch was taken; the rest of the pass tests
                        // only masks 13 and 14, which exclude both.
                        dirtyFlags |= 32;//0x20
                    } else {
                        dirtyFlags |= 16;//0x10
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE. For example, loading true gives 0 and
                // shows the bar.
                booleanIsLoadingViewVISIBLEViewGONE = (booleanIsLoading) ? 0 : 8;
            }

            if ((dirtyFlags & 14) != 0) {

                if (viewModel != null) {

                    viewModelProgress = viewModel.getProgress();
                }
                // Same re-registration as slot 0, applied to the progress LiveData.
                updateLiveDataRegistration(1, viewModelProgress);

                // A null source unboxes to 0, so the indicator is reset to 0 rather than keeping
                // its last value.
                progressIndicatorProgress = ViewDataBinding.safeUnbox((viewModelProgress != null? viewModelProgress.getValue(): null));
            }
        }
        // Views are written only after both values are computed, and each write repeats its branch
        // mask. For example, flags of 2 update only the indicator.
        if ((dirtyFlags & 13) != 0) {

            progressBar.setVisibility(booleanIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 14) != 0) {

            progressIndicator.setProgress(progressIndicatorProgress);
        }
    }
}
