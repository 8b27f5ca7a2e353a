/*
 * Binds a lifestyle-trends view model to views declared by SubscriptionOfferBinding. It copies
 * eight observable strings into text views and maps an observable boolean to a loading view's
 * visibility. Each observable change arrives through onFieldChange, which sets one bit in
 * mDirtyFlags; setViewModel and invalidateAll set their own bits. requestRebind later runs
 * executeBindings, which takes and clears the bits and refreshes only the views whose mask
 * matches. Bits 0x1 to 0x100 belong to local fields 0 to 8, 0x200 to the view model, and 0x400 to
 * a full refresh. The IDs passed to updateRegistration must stay in step with the cases in
 * onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;
import com.ixnevex.drive.ui.lifestyleTrends.LifestyleTrendsViewModel;

public class LifestyleTrendsBinding extends SubscriptionOfferBinding {

  /**
   * No included layouts, so mapBindings creates no nested bindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  /**
   * Maps view IDs to slots in the bindings array. Slot 0 is the root, and slots 1 to 9 are absent
   * here because mapBindings finds those expression-bound views by their binding tags.
   */
  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();

  static {
    // The indices run from 10 to 47 without gaps, which is why mapBindings is called with an array
    // size of 48.
    sViewsWithIds.put(R.id.view_parent, 10);
    sViewsWithIds.put(R.id.tv_header, 11);
    sViewsWithIds.put(R.id.iv_info, 12);
    sViewsWithIds.put(R.id.scroll_left, 13);
    sViewsWithIds.put(R.id.guideLineBelowDateRange, 14);
    sViewsWithIds.put(R.id.iv_premium_badge, 15);
    sViewsWithIds.put(R.id.scroll_right, 16);
    sViewsWithIds.put(R.id.view_graph, 17);
    sViewsWithIds.put(R.id.guidelineBelowGraph, 18);
    sViewsWithIds.put(R.id.relativeLayout, 19);
    sViewsWithIds.put(R.id.inner_constraint_layout_holder, 20);
    sViewsWithIds.put(R.id.guide_line_center_inner_sun, 21);
    sViewsWithIds.put(R.id.guide_line_center_inner_mon, 22);
    sViewsWithIds.put(R.id.guide_line_center_inner_tue, 23);
    sViewsWithIds.put(R.id.guide_line_center_inner_center, 24);
    sViewsWithIds.put(R.id.guide_line_center_inner_thur, 25);
    sViewsWithIds.put(R.id.guide_line_center_inner_fri, 26);
    sViewsWithIds.put(R.id.guide_line_center_inner_sat, 27);
    sViewsWithIds.put(R.id.tv_sun, 28);
    sViewsWithIds.put(R.id.tv_mon, 29);
    sViewsWithIds.put(R.id.tv_tue, 30);
    sViewsWithIds.put(R.id.tv_wed, 31);
    sViewsWithIds.put(R.id.tv_thu, 32);
    sViewsWithIds.put(R.id.tv_fri, 33);
    sViewsWithIds.put(R.id.tv_sat, 34);
    sViewsWithIds.put(R.id.imageView2, 35);
    sViewsWithIds.put(R.id.tv_sleepscore, 36);
    sViewsWithIds.put(R.id.iv_edit_trends, 37);
    sViewsWithIds.put(R.id.tv_trend_one, 38);
    sViewsWithIds.put(R.id.tv_trend_two, 39);
    sViewsWithIds.put(R.id.tv_trend_three, 40);
    sViewsWithIds.put(R.id.center_shim, 41);
    sViewsWithIds.put(R.id.tv_trend_four, 42);
    sViewsWithIds.put(R.id.tv_trend_five, 43);
    sViewsWithIds.put(R.id.view_opacity, 44);
    sViewsWithIds.put(R.id.view_dummy, 45);
    sViewsWithIds.put(R.id.tv_dummy, 46);
    sViewsWithIds.put(R.id.btn_track_sleep, 47);
  }
  private final android.widget.RelativeLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending from construction; the
   * constructor's invalidateAll then replaces this with the full-refresh bit.
   */
  private long mDirtyFlags = -1L;
  /**
   * mapBindings walks the view tree under root once and fills the 48-slot array that the private
   * constructor unpacks.
   */
  public LifestyleTrendsBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
  }
  private LifestyleTrendsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 9 is the local field count: one listener slot for each observable that executeBindings
    // registers under IDs 0 to 8. Each cast must match the view's type in the layout, or
    // construction fails with a ClassCastException.
    super(bindingComponent, root, 9
        , (android.widget.Button) bindings[47]
        , (android.view.View) bindings[41]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (androidx.constraintlayout.widget.Guideline) bindings[24]
        , (androidx.constraintlayout.widget.Guideline) bindings[26]
        , (androidx.constraintlayout.widget.Guideline) bindings[22]
        , (androidx.constraintlayout.widget.Guideline) bindings[27]
        , (androidx.constraintlayout.widget.Guideline) bindings[21]
        , (androidx.constraintlayout.widget.Guideline) bindings[25]
        , (androidx.constraintlayout.widget.Guideline) bindings[23]
        , (androidx.constraintlayout.widget.Guideline) bindings[18]
        , (android.widget.ImageView) bindings[35]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (android.widget.ImageView) bindings[37]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ProgressBar) bindings[9]
        , (android.view.View) bindings[19]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[45]
        , (com.github.mikephil.charting.charts.LineChart) bindings[17]
        , (android.view.View) bindings[44]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        );
    // The binding tags that marked the bound views are cleared once those views have been found.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.loadingContainer.setTag(null);
    this.titleLabel.setTag(null);
    this.fridayLabel.setTag(null);
    this.subtitleText2.setTag(null);
    this.conditionsText.setTag(null);
    this.offerCaption.setTag(null);
    this.offerTitle.setTag(null);
    this.offerFooterLabel.setTag(null);
    this.offerFinePrint.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
    setRootTag(root);
    // Schedules the first full bind. Without it, the views would show layout defaults until some
    // observable changed.
    invalidateAll();
  }

  /**
   * Assigns only 0x400, which is part of every mask in executeBindings. The next pass therefore
   * reloads every observable and rewrites every view, so dropping the other bits loses nothing.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x400L;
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
    // Called by the base class with the local field ID given to updateRegistration. A true result
    // makes the base class request a rebind; an unknown ID returns false, so nothing is scheduled.
    switch (localFieldId) {
      // Each ID refers to whatever executeBindings registered under it, regardless of the
      // handler's name. 0 is the title, 1 Saturday, 2 Sunday, 3 Thursday, 4 the loading flag, 5
      // Wednesday, 6 Monday, 7 Friday and 8 Tuesday.
      case 0 :
        return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelRange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelFlag((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeViewModelHeader((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 8 :
        return onChangeViewModelTrend((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Records only fieldId 0, which an ObservableField reports when its value is set. Any other
   * fieldId is ignored and returns false.
   */
  private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
      mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2, for the observable registered under local field 1.
   */
  private boolean onChangeViewModelDay(androidx.databinding.ObservableField<java.lang.String> ViewModelDay, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
      mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4, for local field 2.
   */
  private boolean onChangeViewModelDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
      mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8, for local field 3.
   */
  private boolean onChangeViewModelRange(androidx.databinding.ObservableField<java.lang.String> ViewModelRange, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
      mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10, for the ObservableBoolean registered under local field 4.
   */
  private boolean onChangeViewModelFlag(androidx.databinding.ObservableBoolean ViewModelFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
      mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20, for local field 5.
   */
  private boolean onChangeViewModelHeader(androidx.databinding.ObservableField<java.lang.String> ViewModelHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
      mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x40, for local field 6.
   */
  private boolean onChangeViewModelButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
      mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x80, for local field 7.
   */
  private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
      mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x100, for local field 8.
   */
  private boolean onChangeViewModelTrend(androidx.databinding.ObservableField<java.lang.String> ViewModelTrend, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
      mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets bit 0x200, which every mask in executeBindings includes. Swapping the view model
   * therefore refetches all nine observables and moves every listener to the new ones.
   * notifyPropertyChanged tells property listeners on this binding that the variable changed, and
   * requestRebind schedules the pass.
   */
  @Override
  public void setViewModel(LifestyleTrendsViewModel ViewModel) {
    // Stored in the field inherited from SubscriptionOfferBinding, which executeBindings reads.
    super.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step. A change reported while this pass runs
    // then sets fresh bits and triggers another pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These locals keep their defaults when the view model is null, so every text is set to null
    // and the loading view becomes GONE.
    String viewModelTitleGet = null;
    String viewModelSaturdayLabelGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
    String viewModelSundayLabelGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelThursdayLabel = null;
    String viewModelThursdayLabelGet = null;
    int loadingContainerVisibility = 0;
    String viewModelWednesdayLabelGet = null;
    String viewModelMondayLabelGet = null;
    String viewModelFridayLabelGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelFridayLabel = null;
    String viewModelTuesdayLabelGet = null;
    androidx.databinding.ObservableBoolean viewModelLoading = null;
    boolean viewModelLoadingGet = false;
    androidx.databinding.ObservableField<java.lang.String> viewModelWednesdayLabel = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSaturdayLabel = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelMondayLabel = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTuesdayLabel = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSundayLabel = null;
    // Read once, so the whole pass works from a single view model even if setViewModel runs
    // meanwhile.
    com.ixnevex.drive.ui.lifestyleTrends.LifestyleTrendsViewModel viewModel = this.viewModel;

    // 0x7ff covers bits 0x1 to 0x400. When none of them is set, nothing is fetched, and every
    // setter below is skipped too.
    if ((dirtyFlags & 0x7ffL) != 0) {


        // 0x601 is 0x400 | 0x200 | 0x1, so this runs on a full refresh, a new view model or a
        // title change. If only local field 6 changed (0x40), then 0x40 & 0x601 is 0 and the title
        // is neither fetched nor rewritten.
        if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitleLabel();
                }
                // Moves the listener for local field 0 to the current observable, or drops it when
                // that observable is null, so later changes to an old observable no longer reach
                // this binding.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    viewModelSaturdayLabel = viewModel.getSaturdayLabel();
                }
                // Registered under local field 1, so a later change comes back through
                // onFieldChange as ID 1 and sets bit 0x2.
                updateRegistration(1, viewModelSaturdayLabel);


                if (viewModelSaturdayLabel != null) {
                    viewModelSaturdayLabelGet = viewModelSaturdayLabel.get();
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    viewModelSundayLabel = viewModel.getSundayLabel();
                }
                // Local field 2, bit 0x4.
                updateRegistration(2, viewModelSundayLabel);


                if (viewModelSundayLabel != null) {
                    viewModelSundayLabelGet = viewModelSundayLabel.get();
                }
        }
        if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    viewModelThursdayLabel = viewModel.getThursdayLabel();
                }
                // Local field 3, bit 0x8.
                updateRegistration(3, viewModelThursdayLabel);


                if (viewModelThursdayLabel != null) {
                    viewModelThursdayLabelGet = viewModelThursdayLabel.get();
                }
        }
        if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                // Local field 4, bit 0x10. This value drives only the loading view's visibility.
                updateRegistration(4, viewModelLoading);


                // A null ObservableBoolean leaves the flag false, which hides the loading view.
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }

                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            // the progress bar is shown only while loading
            loadingContainerVisibility = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    viewModelWednesdayLabel = viewModel.getWednesdayLabel();
                }
                // Local field 5, bit 0x20.
                updateRegistration(5, viewModelWednesdayLabel);


                if (viewModelWednesdayLabel != null) {
                    viewModelWednesdayLabelGet = viewModelWednesdayLabel.get();
                }
        }
        if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    viewModelMondayLabel = viewModel.getMondayLabel();
                }
                // Local field 6, bit 0x40.
                updateRegistration(6, viewModelMondayLabel);


                if (viewModelMondayLabel != null) {
                    viewModelMondayLabelGet = viewModelMondayLabel.get();
                }
        }
        if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    viewModelFridayLabel = viewModel.getFridayLabel();
                }
                // Local field 7, bit 0x80.
                updateRegistration(7, viewModelFridayLabel);


                if (viewModelFridayLabel != null) {
                    viewModelFridayLabelGet = viewModelFridayLabel.get();
                }
        }
        if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    viewModelTuesdayLabel = viewModel.getTuesdayLabel();
                }
                // Local field 8, bit 0x100.
                updateRegistration(8, viewModelTuesdayLabel);


                if (viewModelTuesdayLabel != null) {
                    viewModelTuesdayLabelGet = viewModelTuesdayLabel.get();
                }
        }
    }
    // The views are written only after all values are read. Each write sits under the same mask as
    // its fetch, so a view changes only when its own observable changed, the view model changed,
    // or a full refresh was requested.
    if ((dirtyFlags & 0x610L) != 0) {

          this.loadingContainer.setVisibility(loadingContainerVisibility);
    }
    if ((dirtyFlags & 0x601L) != 0) {

        // TextViewBindingAdapter.setText returns early when the new text equals the current one,
        // so an unchanged title causes no redraw.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x680L) != 0) {

        // The observable under local field 7 (getFridayLabel) fills fridayLabel.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fridayLabel, viewModelFridayLabelGet);
    }
    if ((dirtyFlags & 0x640L) != 0) {

        // The observable under local field 6 (getMondayLabel) fills subtitleText2.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText2, viewModelMondayLabelGet);
    }
    if ((dirtyFlags & 0x602L) != 0) {

        // The observable under local field 1 (getSaturdayLabel) fills conditionsText.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conditionsText, viewModelSaturdayLabelGet);
    }
    if ((dirtyFlags & 0x604L) != 0) {

        // The observable under local field 2 (getSundayLabel) fills offerCaption.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerCaption, viewModelSundayLabelGet);
    }
    if ((dirtyFlags & 0x608L) != 0) {

        // The observable under local field 3 (getThursdayLabel) fills offerTitle.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerTitle, viewModelThursdayLabelGet);
    }
    if ((dirtyFlags & 0x700L) != 0) {

        // The observable under local field 8 (getTuesdayLabel) fills offerFooterLabel.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerFooterLabel, viewModelTuesdayLabelGet);
    }
    if ((dirtyFlags & 0x620L) != 0) {

        // The observable under local field 5 (getWednesdayLabel) fills offerFinePrint.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerFinePrint, viewModelWednesdayLabelGet);
    }
  }
}
