/*
 * Maps a ConstraintLayout root and nineteen views found by id into the SleepSoundsScreenBinding
 * fields in one pass over the view tree, then tracks pending rebinds with a single dirty flag. The
 * public constructor calls mapBindings, and the private one casts each slot to its field's type.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;
import com.ixnevex.drive.views.CircleProgressBar;
import com.ixnevex.drive.views.SleepSoundCheckBox;

public class SleepSoundsScreenBindingImpl extends SleepSoundsScreenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers do not follow field order: the close button is slot 1, the checkboxes are 12 to
    // 16, the auto-track text is 17, the auto-track checkbox is 18 and the start button is 19.
    sViewsWithIds.put(R.id.sleep_sounds_cross_close, 1);
    sViewsWithIds.put(R.id.sleep_sounds_screen_title, 2);
    sViewsWithIds.put(R.id.sleep_sounds_screen_description, 3);
    sViewsWithIds.put(R.id.sleep_sounds_screen_player_container, 4);
    sViewsWithIds.put(R.id.sleep_sounds_screen_progress_bar, 5);
    sViewsWithIds.put(R.id.sleep_sounds_screen_play_pause_button, 6);
    sViewsWithIds.put(R.id.sleep_sounds_screen_timer_auto_tracking_label, 7);
    sViewsWithIds.put(R.id.sleep_sounds_screen_timer_text, 8);
    sViewsWithIds.put(R.id.sleep_sounds_sounds_container_with_label, 9);
    sViewsWithIds.put(R.id.sleep_sounds_select_a_sound_label, 10);
    sViewsWithIds.put(R.id.sleep_sounds_screen_sounds_container, 11);
    sViewsWithIds.put(R.id.sleep_sound_checkbox_1, 12);
    sViewsWithIds.put(R.id.sleep_sound_checkbox_2, 13);
    sViewsWithIds.put(R.id.sleep_sound_checkbox_3, 14);
    sViewsWithIds.put(R.id.sleep_sound_checkbox_4, 15);
    sViewsWithIds.put(R.id.sleep_sound_checkbox_5, 16);
    sViewsWithIds.put(R.id.sleep_sounds_auto_track_text, 17);
    sViewsWithIds.put(R.id.sleep_sounds_auto_track_checkbox, 18);
    sViewsWithIds.put(R.id.sleep_sounds_screen_start_tracking_button, 19);
  }

  /**
   * The layout's root, named container here and kept private; subclasses reach the root through
   * getRoot instead.
   */
  private final ConstraintLayout container;

  private long mDirtyFlags;

  private SleepSoundsScreenBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Each slot is cast to the type the base constructor expects; if an id in the layout belongs
    // to a different widget type, the cast throws ClassCastException while the binding is built.
    super(bindingComponent, root, 0, (SleepSoundCheckBox) bindings[12], (SleepSoundCheckBox) bindings[13], (SleepSoundCheckBox) bindings[14], (SleepSoundCheckBox) bindings[15], (SleepSoundCheckBox) bindings[16], (CheckBox) bindings[18], (AppCompatTextView) bindings[17], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[4], (CircleProgressBar) bindings[5], (ConstraintLayout) bindings[11], (Button) bindings[19], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[10], (ConstraintLayout) bindings[9]);
    this.mDirtyFlags = -1L;
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  public SleepSoundsScreenBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Size 20 is slot 0 for the root plus the nineteen ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, since the local field count is 0, so there is never a
    // field change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flag without writing to any view, so hasPendingBindings goes false after one
    // rebind pass.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
