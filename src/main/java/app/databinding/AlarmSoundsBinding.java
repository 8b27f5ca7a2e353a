/*
 * Binds the alarm-sound selection layout without any bound data. It maps 31 view slots out of the
 * inflated root, hands 30 of them to the AlarmSoundsBaseBinding constructor, and keeps the root
 * LinearLayout in its own field. The static id table decides which slot each view lands in, and
 * the constructor's casts read those same slot numbers, so the two must stay in step. The
 * dirty-flag cycle is minimal: invalidateAll sets one bit and requests a rebind, executeBindings
 * only clears the flags, and hasPendingBindings reports whether that clear has happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

public class AlarmSoundsBinding extends AlarmSoundsBaseBinding {

    /**
     * Held here rather than in the base class because slot 0 is the one slot with no id entry in
     * sViewsWithIds and is not passed to the base constructor.
     */
    private final LinearLayout rootLayout;
    /**
     * Null because this layout has no included binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Each slot number must match the cast
     * that reads it; for example, btn_alarm_sound_done is put at 30 and read as bindings[30] into
     * a Button.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending. The constructor's invalidateAll
     * replaces this with the single refresh bit 0x1.
     */
    private long mDirtyFlags = -1;

    public AlarmSoundsBinding(DataBindingComponent bindingComponent, View root) {
        // 31 is the array length, covering slots 0 to 30: slot 0 is the root and slots 1 to 30
        // come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private AlarmSoundsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange has nothing to handle. The arguments follow the base constructor's
        // parameter order, not slot order; for example, bindings[30] comes second.
        super(bindingComponent, view, 0
                // initialFields
                , (AppCompatImageView) bindings[2] // alarm_sounds_back_button
                , (Button) bindings[30] // btn_alarm_sound_done
                , (ImageView) bindings[5] // iv_buzz_alarm
                , (ImageView) bindings[19] // iv_daybreak
                , (ImageView) bindings[7] // iv_digital_alarm
                , (ImageView) bindings[21] // iv_duo
                , (ImageView) bindings[9] // iv_electric_guitar
                , (ImageView) bindings[23] // iv_forest_floor
                , (ImageView) bindings[11] // iv_island_sunrise
                , (ImageView) bindings[13] // iv_la_la_land
                , (ImageView) bindings[25] // iv_meadow
                , (ImageView) bindings[15] // iv_spring_morning
                , (ImageView) bindings[27] // iv_sunrise
                , (ImageView) bindings[17] // iv_techno_bubbles
                , (ImageView) bindings[29] // iv_tempo
                , (ConstraintLayout) bindings[1] // linear_layout_header_container
                , (LinearLayout) bindings[4] // ll_option_buzz_alarm
                , (LinearLayout) bindings[18] // ll_option_daybreak
                , (LinearLayout) bindings[6] // ll_option_digital_alarm
                , (LinearLayout) bindings[20] // ll_option_duo
                , (LinearLayout) bindings[8] // ll_option_electric_guitar
                , (LinearLayout) bindings[22] // ll_option_forest_floor
                , (LinearLayout) bindings[10] // ll_option_island_sunrise
                , (LinearLayout) bindings[12] // ll_option_la_la_land
                , (LinearLayout) bindings[24] // ll_option_meadow
                , (LinearLayout) bindings[14] // ll_option_spring_morning
                , (LinearLayout) bindings[26] // ll_option_sunrise
                , (LinearLayout) bindings[16] // ll_option_techno_bubbles
                , (LinearLayout) bindings[28] // ll_option_tempo
                , (TextView) bindings[3] // title
        );
        // Slot 0 holds the root layout; its tag is reset to null once the slot lookup is done.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Attaches this binding to the root view before the first rebind is requested.
        setRootTag(view);
        // Marks the binding dirty and schedules the first, empty, binding pass.
        invalidateAll();
    }

    static {
        sIncludes = null;
        // Ids are entered as an option row followed by its icon, so each of the twelve pairs takes
        // two consecutive slots from 4 to 29, with the header views at 1 to 3 and the done button
        // at 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout_header_container, 1);
        sViewsWithIds.put(R.id.alarm_sounds_back_button, 2);
        sViewsWithIds.put(com.dorvedor.drive.R.id.title, 3);

        sViewsWithIds.put(R.id.ll_option_buzz_alarm, 4);
        sViewsWithIds.put(R.id.iv_buzz_alarm, 5);

        sViewsWithIds.put(R.id.ll_option_digital_alarm, 6);
        sViewsWithIds.put(R.id.iv_digital_alarm, 7);

        sViewsWithIds.put(R.id.ll_option_electric_guitar, 8);
        sViewsWithIds.put(R.id.iv_electric_guitar, 9);

        sViewsWithIds.put(R.id.ll_option_island_sunrise, 10);
        sViewsWithIds.put(R.id.iv_island_sunrise, 11);

        sViewsWithIds.put(R.id.ll_option_la_la_land, 12);
        sViewsWithIds.put(R.id.iv_la_la_land, 13);

        sViewsWithIds.put(R.id.ll_option_spring_morning, 14);
        sViewsWithIds.put(R.id.iv_spring_morning, 15);

        sViewsWithIds.put(R.id.ll_option_techno_bubbles, 16);
        sViewsWithIds.put(R.id.iv_techno_bubbles, 17);

        sViewsWithIds.put(R.id.ll_option_daybreak, 18);
        sViewsWithIds.put(R.id.iv_daybreak, 19);

        sViewsWithIds.put(R.id.ll_option_duo, 20);
        sViewsWithIds.put(R.id.iv_duo, 21);

        sViewsWithIds.put(R.id.ll_option_forest_floor, 22);
        sViewsWithIds.put(R.id.iv_forest_floor, 23);

        sViewsWithIds.put(R.id.ll_option_meadow, 24);
        sViewsWithIds.put(R.id.iv_meadow, 25);

        sViewsWithIds.put(R.id.ll_option_sunrise, 26);
        sViewsWithIds.put(R.id.iv_sunrise, 27);

        sViewsWithIds.put(R.id.ll_option_tempo, 28);
        sViewsWithIds.put(R.id.iv_tempo, 29);

        sViewsWithIds.put(R.id.btn_alarm_sound_done, 30);
    }

    /**
     * Sets the single refresh bit under the object lock, then asks the base class to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    /**
     * No LiveData or observable is registered, so every change notification is reported as
     * unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * With nothing to bind, a pass only clears the flags, after which hasPendingBindings returns
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true from construction, or after any invalidateAll, until the next executeBindings
     * clears the flags. The read takes the same lock the writes use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
