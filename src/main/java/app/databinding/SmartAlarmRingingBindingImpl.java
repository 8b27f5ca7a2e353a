/*
 * Supplies SmartAlarmRingingBinding's twenty-four views from the inflated layout and runs an empty
 * binding cycle. The constructor maps ids to slots, passes the slots to the parent, clears the
 * root's tag, links the binding to the root and calls invalidateAll(). That call sets bit 0 and
 * requests a rebind, and executeBindings() only resets the flag, because the layout binds no
 * values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public class SmartAlarmRingingBindingImpl extends SmartAlarmRingingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Ids map to slots 1 to 23, and slot 0 is the root. Several ids differ from the field they
        // fill; for example, stars_clouds at slot 7 becomes backgroundImage and dim_background at
        // slot 5 becomes dimOverlay.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_recording_cant_sleep_dialog, 1);
        sViewsWithIds.put(R.id.transition_background, 2);
        sViewsWithIds.put(R.id.glow_root, 3);
        sViewsWithIds.put(R.id.sun_moon_image, 4);
        sViewsWithIds.put(R.id.dim_background, 5);
        sViewsWithIds.put(R.id.swipe_animate, 6);
        sViewsWithIds.put(R.id.stars_clouds, 7);
        sViewsWithIds.put(R.id.tracking_title, 8);
        sViewsWithIds.put(R.id.current_time, 9);
        sViewsWithIds.put(R.id.tv_alarm_time, 10);
        sViewsWithIds.put(R.id.smart_alarm_window, 11);
        sViewsWithIds.put(R.id.tv_snooze_timer, 12);
        sViewsWithIds.put(R.id.tv_swipe_up, 13);
        sViewsWithIds.put(R.id.tv_stop, 14);
        sViewsWithIds.put(R.id.btnCantSleep, 15);
        sViewsWithIds.put(R.id.smart_alarm_ringing_group, 16);
        sViewsWithIds.put(R.id.smart_alarm_main_back, 17);
        sViewsWithIds.put(R.id.smart_alarm_container_background, 18);
        sViewsWithIds.put(R.id.smart_alarm_ringing_title, 19);
        sViewsWithIds.put(R.id.lottie_bird, 20);
        sViewsWithIds.put(R.id.tv_dismiss_alarm, 21);
        sViewsWithIds.put(R.id.tv_snooze, 22);
        // This id is read from another package's R class, so the layout's container must carry
        // that same id to fill slot 23.
        sViewsWithIds.put(io.intercom.android.R.id.fragment_container, 23);
    }

    public SmartAlarmRingingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-four slots: index 0 for the root, and 1 to 23 from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SmartAlarmRingingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 0, the root, is
        // passed last as rootLayout.
        super(bindingComponent, root, 0
                    , (android.view.View) bindings[1]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.ixnevex.drive.views.BackgroundView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // All bits stay set until invalidateAll() below narrows them to bit 0.
        this.mDirtyFlags = -1L;
        // There is no separate root field in this class, so the root is reached through
        // rootLayout, and its lookup tag is cleared.
        this.rootLayout.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag used, and it keeps hasPendingBindings() true until
            // executeBindings() clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields exist, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind. Clearing the flags makes hasPendingBindings() report false until invalidateAll() runs
            // again.
            this.mDirtyFlags = 0L;
        }
    }
}
