/*
 * Concrete binding for a seven-day score graph. It holds one container, a swipe area and a
 * progress bar, and for each day a root, a progress-bar container, a score, a vertical bar, a day
 * letter, a badge and a date. Its constructor fills a 53-slot array through mapBindings and hands
 * all 52 non-root views to the parent constructor by slot index. It then tags the root with this
 * binding and schedules a first rebind. The layout has no expressions, so the only state is a
 * dirty flag that hasPendingBindings reads and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class WeeklyScoreBinding extends NightlyGraphBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds = new SparseIntArray();

  private final FrameLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    // Slots come in blocks of seven per day. Slot 1 is the container, Sunday uses 2 to 8, Monday 9
    // to 15, and so on up to Saturday at 44 to 50, followed by the swipe area at 51 and the
    // progress bar at 52. Within each block the order is root, progress-bar container, score,
    // vertical bar, day letter, badge, date.
    viewIds.put(com.ixnevex.drive.R.id.layout_container, 1);
    viewIds.put(com.ixnevex.drive.R.id.sunday_root, 2);
    viewIds.put(com.ixnevex.drive.R.id.sunday_progressbar_container, 3);
    viewIds.put(com.ixnevex.drive.R.id.sunday_score, 4);
    viewIds.put(com.ixnevex.drive.R.id.sunday_vertical_progressbar, 5);
    viewIds.put(com.ixnevex.drive.R.id.sunday_day_letter, 6);
    viewIds.put(com.ixnevex.drive.R.id.sunday_badge, 7);
    viewIds.put(com.ixnevex.drive.R.id.sunday_number_date, 8);
    viewIds.put(com.ixnevex.drive.R.id.monday_root, 9);
    viewIds.put(com.ixnevex.drive.R.id.monday_progressbar_container, 10);
    viewIds.put(com.ixnevex.drive.R.id.monday_score, 11);
    viewIds.put(com.ixnevex.drive.R.id.monday_vertical_progressbar, 12);
    viewIds.put(com.ixnevex.drive.R.id.monday_day_letter, 13);
    viewIds.put(com.ixnevex.drive.R.id.monday_badge, 14);
    viewIds.put(com.ixnevex.drive.R.id.monday_number_date, 15);
    viewIds.put(com.ixnevex.drive.R.id.tuesday_root, 16);
    viewIds.put(com.ixnevex.drive.R.id.tuesday_progressbar_container, 17);
    viewIds.put(com.ixnevex.drive.R.id.tuesday_score, 18);
    viewIds.put(com.ixnevex.drive.R.id.tuesday_vertical_progressbar, 19);
    viewIds.put(com.ixnevex.drive.R.id.tuesday_day_letter, 20);
    viewIds.put(com.ixnevex.drive.R.id.tuesday_badge, 21);
    viewIds.put(com.ixnevex.drive.R.id.tuesday_number_date, 22);
    viewIds.put(com.ixnevex.drive.R.id.wednesday_root, 23);
    viewIds.put(com.ixnevex.drive.R.id.wednesday_progressbar_container, 24);
    viewIds.put(com.ixnevex.drive.R.id.wednesday_score, 25);
    viewIds.put(com.ixnevex.drive.R.id.wednesday_vertical_progressbar, 26);
    viewIds.put(com.ixnevex.drive.R.id.wednesday_day_letter, 27);
    viewIds.put(com.ixnevex.drive.R.id.wednesday_badge, 28);
    viewIds.put(com.ixnevex.drive.R.id.wednesday_number_date, 29);
    viewIds.put(com.ixnevex.drive.R.id.thursday_root, 30);
    viewIds.put(com.ixnevex.drive.R.id.thursday_progressbar_container, 31);
    viewIds.put(com.ixnevex.drive.R.id.thursday_score, 32);
    viewIds.put(com.ixnevex.drive.R.id.thursday_vertical_progressbar, 33);
    viewIds.put(com.ixnevex.drive.R.id.thursday_day_letter, 34);
    viewIds.put(com.ixnevex.drive.R.id.thursday_badge, 35);
    viewIds.put(com.ixnevex.drive.R.id.thursday_number_date, 36);
    viewIds.put(com.ixnevex.drive.R.id.friday_root, 37);
    viewIds.put(com.ixnevex.drive.R.id.friday_progressbar_container, 38);
    viewIds.put(com.ixnevex.drive.R.id.friday_score, 39);
    viewIds.put(com.ixnevex.drive.R.id.friday_vertical_progressbar, 40);
    viewIds.put(com.ixnevex.drive.R.id.friday_day_letter, 41);
    viewIds.put(com.ixnevex.drive.R.id.friday_badge, 42);
    viewIds.put(com.ixnevex.drive.R.id.friday_number_date, 43);
    viewIds.put(com.ixnevex.drive.R.id.saturday_root, 44);
    viewIds.put(com.ixnevex.drive.R.id.saturday_progressbar_container, 45);
    viewIds.put(com.ixnevex.drive.R.id.saturday_score, 46);
    viewIds.put(com.ixnevex.drive.R.id.saturday_vertical_progressbar, 47);
    viewIds.put(com.ixnevex.drive.R.id.saturday_day_letter, 48);
    viewIds.put(com.ixnevex.drive.R.id.saturday_badge, 49);
    viewIds.put(com.ixnevex.drive.R.id.saturday_number_date, 50);
    viewIds.put(com.ixnevex.drive.R.id.swipe_area, 51);
    viewIds.put(io.intercom.android.R.id.progressBar, 52);
  }

  public WeeklyScoreBinding(DataBindingComponent _bindingComponent, View _root) {
    // The array size of 53 is one more than the highest slot, 52, because slot 0 holds the root.
    // Adding an id needs both a new slot in the static map and a larger size here.
    this(_bindingComponent, _root, WeeklyScoreBinding.mapBindings(_bindingComponent, _root, 53, includes, viewIds));
  }

  private WeeklyScoreBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // The casts are listed in the parent constructor's parameter order, not slot order. For
    // example, the first group takes slots 42, 41, 43, 38, 37, 39, 40: Friday's badge, day letter,
    // date, container, root, score and bar. Every slot from 1 to 52 is used exactly once.
    super(_bindingComponent, _root, 0
        , (TextView) bindings[42], (TextView) bindings[41], (TextView) bindings[43], (LinearLayout) bindings[38], (RelativeLayout) bindings[37], (TextView) bindings[39], (ProgressBar) bindings[40], (LinearLayout) bindings[1], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[15], (LinearLayout) bindings[10], (RelativeLayout) bindings[9], (TextView) bindings[11], (ProgressBar) bindings[12], (ProgressBar) bindings[52], (TextView) bindings[49], (TextView) bindings[48], (TextView) bindings[50], (LinearLayout) bindings[45], (RelativeLayout) bindings[44], (TextView) bindings[46], (ProgressBar) bindings[47], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[8], (LinearLayout) bindings[3], (RelativeLayout) bindings[2], (TextView) bindings[4], (ProgressBar) bindings[5], (RelativeLayout) bindings[51], (TextView) bindings[35], (TextView) bindings[34], (TextView) bindings[36], (LinearLayout) bindings[31], (RelativeLayout) bindings[30], (TextView) bindings[32], (ProgressBar) bindings[33], (TextView) bindings[21], (TextView) bindings[20], (TextView) bindings[22], (LinearLayout) bindings[17], (RelativeLayout) bindings[16], (TextView) bindings[18], (ProgressBar) bindings[19], (TextView) bindings[28], (TextView) bindings[27], (TextView) bindings[29], (LinearLayout) bindings[24], (RelativeLayout) bindings[23], (TextView) bindings[25], (ProgressBar) bindings[26]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // mapBindings has already read the root's layout tag, so the tag is cleared. setRootTag then
    // records this binding on the root for later lookup.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x1 replaces the initial -1, so from here on the flag holds one bit.
        // hasPendingBindings stays true until the scheduled executeBindings resets it to 0.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent was built with zero local fields, so there are no observables to react to and
    // every change is ignored.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
