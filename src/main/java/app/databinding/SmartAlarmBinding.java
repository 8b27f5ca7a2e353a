/*
 * Binds the smart alarm screen, whose layout includes an alarm-sounds layout and a wake-windows
 * layout, each with its own child binding. The public constructor has mapBindings fill a 23-slot
 * array, putting the child bindings in slots 3 and 4 and the id-only views in slots 5 to 22, then
 * hands them to SmartAlarmLayoutBinding. The parent has no expressions of its own: invalidation,
 * pending checks and execution are forwarded to the two children, and its own flags only note that
 * a rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnevex.drive.R;

public class SmartAlarmBinding extends SmartAlarmLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    static {
        // 23 matches the bindings array size. Each setIncludes call says that the container in
        // slot 1 or 2 holds the named included layout, whose binding goes in slot 3 or 4.
        sIncludes = new IncludedLayouts(23);
        sIncludes.setIncludes(1,
                new String[]{"layout_alarm_sounds"},
                new int[]{3},
                new int[]{R.layout.layout_alarm_sounds});
        sIncludes.setIncludes(2,
                new String[]{"layout_wake_windows"},
                new int[]{4},
                new int[]{R.layout.layout_wake_windows});
        // Id-only views get slots 5 to 22 by their view id; slot 0 is the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_smart_alarm_root, 5);
        sViewsWithIds.put(R.id.smart_alarm_window_close, 6);
        sViewsWithIds.put(R.id.tv_alarm_switch_status, 7);
        sViewsWithIds.put(R.id.switch_alarm_setting, 8);
        sViewsWithIds.put(R.id.smart_alarm_time_picker_container, 9);
        sViewsWithIds.put(R.id.time_picker, 10);
        sViewsWithIds.put(R.id.ll_wake_up_sounds, 11);
        sViewsWithIds.put(R.id.tv_sound_selection, 12);
        sViewsWithIds.put(R.id.ll_wake_window, 13);
        sViewsWithIds.put(R.id.tv_wake_window_selection, 14);
        sViewsWithIds.put(R.id.linear_layout_alarm_volume, 15);
        sViewsWithIds.put(R.id.seek_bar_smart_alarm_volume, 16);
        sViewsWithIds.put(R.id.btn_confirm, 17);
        sViewsWithIds.put(R.id.ll_help, 18);
        sViewsWithIds.put(R.id.header, 19);
        sViewsWithIds.put(R.id.textview1, 20);
        sViewsWithIds.put(R.id.btn_got_it, 21);
        sViewsWithIds.put(R.id.container_bottom_sheet, 22);
    }

    public SmartAlarmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23,
                sIncludes, sViewsWithIds));
    }

    private SmartAlarmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two ids that onFieldChange handles: 0 for alarmSounds
        // and 1 for wakeWindow.
        super(bindingComponent, root, 2,
                (AlarmSoundsBinding) bindings[3], (android.widget.Button) bindings[17], (android.widget.Button) bindings[21], (android.widget.FrameLayout) bindings[22], (android.widget.TextView) bindings[19], (android.widget.LinearLayout) bindings[15], (android.widget.LinearLayout) bindings[1], (android.widget.RelativeLayout) bindings[18], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[11], (android.widget.LinearLayout) bindings[13], (android.widget.LinearLayout) bindings[2], (android.widget.SeekBar) bindings[16], (android.widget.FrameLayout) bindings[9], (android.widget.ImageView) bindings[6], (androidx.appcompat.widget.SwitchCompat) bindings[8], (android.widget.TextView) bindings[20], (com.ixnevex.drive.views.LocaleTimePicker) bindings[10], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[14], (AlarmWindowBinding) bindings[4]);
        this.mDirtyFlags = -1L;
        // Makes this binding the container of alarmSounds, so a rebind requested by alarmSounds is
        // routed up to this binding's requestRebind.
        setContainedBinding(this.alarmSounds);
        this.llAlarmSounds.setTag(null);
        this.llWakeWindowsContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Same for wakeWindow, the included wake-windows binding.
        setContainedBinding(this.wakeWindow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks the whole binding invalid. The children are invalidated too, so the next
            // pass refreshes them as well.
            mDirtyFlags = 0x4L;
        }
        alarmSounds.invalidateAll();
        wakeWindow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending for the whole screen, since
        // executeBindings flushes both.
        if (alarmSounds.hasPendingBindings()) {
            return true;
        }
        if (wakeWindow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedAlarmSounds((AlarmSoundsBinding) object, fieldId);
            case 1 :
                return onChangeIncludedWakeWindows((AlarmWindowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedAlarmSounds(AlarmSoundsBinding IncludedAlarmSounds, int fieldId) {
        // Only field id 0 sets bit 0x1 and asks for a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedWakeWindows(AlarmWindowBinding IncludedWakeWindows, int fieldId) {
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
        // Clears every bit, since there is nothing to recompute here, then runs the pending
        // bindings of alarmSounds and wakeWindow in that order.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(alarmSounds);
        executeBindingsOn(wakeWindow);
    }
}
