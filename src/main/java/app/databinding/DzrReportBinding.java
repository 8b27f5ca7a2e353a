/*
 * Binds a report layout to a DayZeroReportViewModel by observing thirteen LiveData values and
 * pushing them into the text, colour, style and visibility of views through SleepViewBindings,
 * TextBindingAdapters and setVisibility. Each LiveData change reaches onFieldChange, which sets
 * one bit in mDirtyFlags and asks for a rebind; setViewModel sets the view model bit, and
 * invalidateAll sets a bit that covers everything. executeBindings then takes and clears the flags
 * under the lock, re-reads only the sources whose bit is set, re-registers their observers, and
 * updates only the views tied to those bits. The constructor runs invalidateAll so the first pass
 * binds every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;
import com.ixnevex.drive.R;
import com.ixnevex.drive.views.SleepDataComparisonView;

import bindingadapters.TextBindingAdapters;
import app.util.SleepViewBindings;
import app.wiring.DayZeroReportViewModel;

public class DzrReportBinding extends SleepReportBinding {

    /**
     * No included layouts, so mapBindings has no include entries to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 34 to 72 of the bindings array; slots 0 to 33 are filled by
     * mapBindings for the views this map does not list.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is an index into the 73-element array built in the public constructor, and
        // that index decides which constructor argument receives the view, e.g. dzr_close_icon at
        // 36 is passed on as bindings[36].
        sViewsWithIds.put(R.id.dzr_header_container, 34);
        sViewsWithIds.put(R.id.activity_dzr_header_title, 35);
        sViewsWithIds.put(R.id.dzr_close_icon, 36);
        sViewsWithIds.put(R.id.dzr_tab_layout, 37);
        sViewsWithIds.put(R.id.dzr_nested_scroll_container, 38);
        sViewsWithIds.put(R.id.dzr_main_report_container, 39);
        sViewsWithIds.put(R.id.activity_dzr_data_label_container, 40);
        sViewsWithIds.put(R.id.activity_dzr_data_title, 41);
        sViewsWithIds.put(R.id.activity_dzr_tracked_data_main_container, 42);
        sViewsWithIds.put(R.id.activity_dzr_nights_tracked_label, 43);
        sViewsWithIds.put(R.id.activity_dzr_nights_tracked_value_container, 44);
        sViewsWithIds.put(R.id.activity_dzr_hours_tracked_label, 45);
        sViewsWithIds.put(R.id.activity_dzr_hours_slept_value_container, 46);
        sViewsWithIds.put(R.id.dzr_available_trends_container, 47);
        sViewsWithIds.put(R.id.activity_dzr_trends_label_container, 48);
        sViewsWithIds.put(R.id.activity_dzr_trends_title, 49);
        sViewsWithIds.put(R.id.iv_trends_info, 50);
        sViewsWithIds.put(R.id.activity_dzr_trends_description_subtitle, 51);
        sViewsWithIds.put(R.id.activity_dzr_trends_first_container, 52);
        sViewsWithIds.put(R.id.activity_dzr_sleep_efficiency_label, 53);
        sViewsWithIds.put(R.id.activity_dzr_sleep_efficiency_value_container, 54);
        sViewsWithIds.put(R.id.activity_dzr_total_hours_label, 55);
        sViewsWithIds.put(R.id.activity_dzr_total_hours_value_container, 56);
        sViewsWithIds.put(R.id.activity_dzr_time_in_bed_label, 57);
        sViewsWithIds.put(R.id.activity_dzr_time_in_bed_value_container, 58);
        sViewsWithIds.put(R.id.activity_dzr_trends_second_container, 59);
        sViewsWithIds.put(R.id.activity_dzr_bedtime_consistency_label, 60);
        sViewsWithIds.put(R.id.activity_dzr_bedtime_consistency_value_container, 61);
        sViewsWithIds.put(R.id.activity_dzr_wakeup_consistency_label, 62);
        sViewsWithIds.put(R.id.activity_dzr_wakeup_consistency_value_container, 63);
        sViewsWithIds.put(R.id.activity_dzr_start_day_consistency_label, 64);
        sViewsWithIds.put(R.id.activity_dzr_start_day_consistency_value_container, 65);
        sViewsWithIds.put(R.id.activity_dzr_trends_third_container, 66);
        sViewsWithIds.put(R.id.activity_dzr_chronotype_label, 67);
        sViewsWithIds.put(R.id.activity_dzr_chronotype_value_container, 68);
        sViewsWithIds.put(R.id.activity_dzr_sleep_continuity_label, 69);
        sViewsWithIds.put(R.id.activity_dzr_sleep_continuity_value_container, 70);
        sViewsWithIds.put(R.id.activity_dzr_sleep_interruptions_label, 71);
        sViewsWithIds.put(R.id.sleep_comparison, 72);
    }

    // one bit per observed LiveData (0x1..0x1000), 0x2000 for the view model itself
    private long mDirtyFlags = -1L;

    /**
     * Views kept only by this class, each taken from a slot of the bindings array in the private
     * constructor; every one except headerContainer has its visibility, colour or style changed in
     * executeBindings.
     */
    private final ConstraintLayout headerContainer;
    private final ConstraintLayout trendsContainer;
    private final ConstraintLayout sleepEfficiencyContainer;
    private final ConstraintLayout timeInBedContainer;
    private final AppCompatTextView trendsTitle;
    private final ConstraintLayout chronotypeContainer;
    private final AppCompatTextView nightsTrackedValue;
    private final AppCompatTextView hoursSleptValue;
    private final ConstraintLayout continuityContainer;
    private final AppCompatTextView totalHoursValue;
    private final ConstraintLayout interruptionsContainer;
    private final AppCompatTextView wakeupConsistencyValue;
    private final AppCompatTextView startDayConsistencyValue;
    private final AppCompatImageView trendsInfoIcon;
    private final AppCompatTextView dataLabelValue;
    private final AppCompatTextView dataTitleValue;

    /**
     * Resolves all 73 views of the inflated layout into one array, using sViewsWithIds for the
     * id-mapped slots, and hands it to the private constructor.
     */
    public DzrReportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }

    private DzrReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 13 as the local field count, one for each LiveData registered under ids 0 to 12
        // in executeBindings, followed by the views the superclass stores, each cast from its
        // slot; a slot whose view has another type throws ClassCastException here.
        super(bindingComponent, root, 13
                , (AppCompatTextView) bindings[60]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[17]
                , (LinearLayoutCompat) bindings[61]
                , (AppCompatTextView) bindings[67]
                , (AppCompatTextView) bindings[25]
                , (LinearLayoutCompat) bindings[68]
                , (LinearLayoutCompat) bindings[40]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[41]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[35]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[5]
                , (LinearLayoutCompat) bindings[46]
                , (AppCompatTextView) bindings[45]
                , (AppCompatTextView) bindings[43]
                , (AppCompatTextView) bindings[3]
                , (LinearLayoutCompat) bindings[44]
                , (AppCompatTextView) bindings[69]
                , (AppCompatTextView) bindings[28]
                , (LinearLayoutCompat) bindings[70]
                , (AppCompatTextView) bindings[53]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[9]
                , (LinearLayoutCompat) bindings[54]
                , (AppCompatTextView) bindings[71]
                , (AppCompatTextView) bindings[31]
                , (AppCompatTextView) bindings[64]
                , (AppCompatTextView) bindings[23]
                , (LinearLayoutCompat) bindings[65]
                , (AppCompatTextView) bindings[57]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[15]
                , (LinearLayoutCompat) bindings[58]
                , (AppCompatTextView) bindings[55]
                , (AppCompatTextView) bindings[12]
                , (LinearLayoutCompat) bindings[56]
                , (LinearLayoutCompat) bindings[42]
                , (AppCompatTextView) bindings[51]
                , (LinearLayoutCompat) bindings[52]
                , (LinearLayoutCompat) bindings[48]
                , (LinearLayoutCompat) bindings[59]
                , (LinearLayoutCompat) bindings[66]
                , (AppCompatTextView) bindings[49]
                , (AppCompatTextView) bindings[62]
                , (AppCompatTextView) bindings[20]
                , (LinearLayoutCompat) bindings[63]
                , (ProgressBar) bindings[1]
                , (ConstraintLayout) bindings[47]
                , (AppCompatImageView) bindings[36]
                , (ConstraintLayout) bindings[34]
                , (ConstraintLayout) bindings[39]
                , (NestedScrollView) bindings[38]
                , (TabLayout) bindings[37]
                , (AppCompatImageView) bindings[50]
                , (SleepDataComparisonView) bindings[72]
        );
        // Views that receive bindings have their tags reset to null now that the array has located
        // them; these superclass fields were assigned by the super call above.
        this.bedtimeConsistencyRange.setTag(null);
        this.bedtimeConsistencyText.setTag(null);
        this.chronotypeText.setTag(null);
        this.dataSubtitle.setTag(null);
        this.totalHoursTrend.setTag(null);
        this.hoursSleptMinutesText.setTag(null);
        this.hoursSleptHoursText.setTag(null);
        this.nightsTrackedText.setTag(null);
        this.sleepContinuityText.setTag(null);
        this.sleepEfficiencyPlaceholder.setTag(null);
        this.sleepEfficiencyText.setTag(null);
        this.sleepInterruptionsPlaceholder.setTag(null);
        this.startDayConsistencyText.setTag(null);
        this.timeInBedIndicator.setTag(null);
        this.timeInBedText.setTag(null);
        this.totalHoursText.setTag(null);
        this.wakeupConsistencyText.setTag(null);
        this.progressBar.setTag(null);
        // Slots not passed to the superclass go into this class's own final fields, each cast and
        // then tag-cleared like the ones above.
        this.headerContainer = (ConstraintLayout) bindings[0];
        this.headerContainer.setTag(null);
        this.trendsContainer = (ConstraintLayout) bindings[11];
        this.trendsContainer.setTag(null);
        this.sleepEfficiencyContainer = (ConstraintLayout) bindings[14];
        this.sleepEfficiencyContainer.setTag(null);
        this.timeInBedContainer = (ConstraintLayout) bindings[19];
        this.timeInBedContainer.setTag(null);
        this.trendsTitle = (AppCompatTextView) bindings[21];
        this.trendsTitle.setTag(null);
        this.chronotypeContainer = (ConstraintLayout) bindings[22];
        this.chronotypeContainer.setTag(null);
        this.nightsTrackedValue = (AppCompatTextView) bindings[24];
        this.nightsTrackedValue.setTag(null);
        this.hoursSleptValue = (AppCompatTextView) bindings[26];
        this.hoursSleptValue.setTag(null);
        this.continuityContainer = (ConstraintLayout) bindings[27];
        this.continuityContainer.setTag(null);
        this.totalHoursValue = (AppCompatTextView) bindings[29];
        this.totalHoursValue.setTag(null);
        this.interruptionsContainer = (ConstraintLayout) bindings[30];
        this.interruptionsContainer.setTag(null);
        this.wakeupConsistencyValue = (AppCompatTextView) bindings[32];
        this.wakeupConsistencyValue.setTag(null);
        this.startDayConsistencyValue = (AppCompatTextView) bindings[33];
        this.startDayConsistencyValue.setTag(null);
        this.trendsInfoIcon = (AppCompatImageView) bindings[4];
        this.trendsInfoIcon.setTag(null);
        this.dataLabelValue = (AppCompatTextView) bindings[6];
        this.dataLabelValue.setTag(null);
        this.dataTitleValue = (AppCompatTextView) bindings[8];
        this.dataTitleValue.setTag(null);
        // Associates this binding with the root view through its tag.
        setRootTag(root);
        // Sets the invalidate-all bit and requests a rebind, so the first executeBindings pass
        // reads every LiveData (every mask there includes 0x4000) and registers all 13 observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces rather than ORs the flags: 0x4000 alone is enough because every block
                // in executeBindings tests a mask that contains it, and it also discards the -1
                // the field starts with.
                mDirtyFlags = 0x4000L;
        }
        // Called outside the lock, so scheduling the rebind does not hold this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the view model or invalidate-all bit, means executeBindings
            // still has work; only this class's flags are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the id given to
     * updateLiveDataRegistration in executeBindings, and each id from 0 to 12 sets the bit 1
     * shifted left by that id, e.g. id 7 sets 0x80. A true return signals that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBedTimeExitChanged((LiveData<Integer>) object, fieldId);
            case 1 :
                return onNightsTrackedChanged((LiveData<Integer>) object, fieldId);
            case 2 :
                return onDataLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChronotypeChanged((LiveData<Integer>) object, fieldId);
            case 4 :
                return onTrendsInfoChanged((LiveData<Integer>) object, fieldId);
            case 5 :
                return onSleepEfficiencyChanged((LiveData<Integer>) object, fieldId);
            case 6 :
                return onInterruptionsChanged((LiveData<Integer>) object, fieldId);
            case 7 :
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 8 :
                return onSleepContinuityChanged((LiveData<Integer>) object, fieldId);
            case 9 :
                return onBedtimeConsistencyChanged((LiveData<Integer>) object, fieldId);
            case 10 :
                return onTotalHoursChanged((LiveData<Integer>) object, fieldId);
            case 11 :
                return onTimeInBedChanged((LiveData<Integer>) object, fieldId);
            case 12 :
                return onTrendsVisibleChanged((LiveData<Boolean>) object, fieldId);
        }
        // An id outside 0 to 12 changes no flags and reports no rebind.
        return false;
    }

    /**
     * Local field 0, which executeBindings registers to getBedTimeExit(). Only field id 0 sets bit
     * 0x1; any other field id leaves the flags unchanged and returns false, and the callbacks
     * below follow the same pattern.
     */
    private boolean onBedTimeExitChanged(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7, registered to getLabel(); bit 0x80 reruns only the block that sets the text
     * of dataSubtitle.
     */
    private boolean onTitleChanged(LiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1, registered to getAverageTimeInBed(); bit 0x2 drives the hours and minutes
     * text and the visibility of three views.
     */
    private boolean onNightsTrackedChanged(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2, registered to getBedTimeExitOnly(); bit 0x4 reruns the block that toggles the
     * paired VISIBLE and GONE views.
     */
    private boolean onDataLoadingChanged(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3, registered to getTotalTimeInBed(); bit 0x8 updates timeInBedIndicator and
     * timeInBedText.
     */
    private boolean onChronotypeChanged(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4, registered to getBedtimeConsistency(); bit 0x10 updates the range style and
     * text of the bedtime consistency views.
     */
    private boolean onTrendsInfoChanged(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5, registered to getChronotypeAlignment(); bit 0x20 updates chronotypeText and
     * the colour of hoursSleptValue.
     */
    private boolean onSleepEfficiencyChanged(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6, registered to getWakeupTimeConsistency(); bit 0x40 updates
     * wakeupConsistencyText and the range style of trendsTitle.
     */
    private boolean onInterruptionsChanged(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 8, registered to getSleepDuration(); bit 0x100 updates the colour of
     * totalHoursTrend and the text of totalHoursText.
     */
    private boolean onSleepContinuityChanged(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 9, registered to getSleepEfficiency(); bit 0x200 updates the percent text of
     * sleepEfficiencyText.
     */
    private boolean onBedtimeConsistencyChanged(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 10, registered to getTotalRecords(); bit 0x400 updates nightsTrackedText and the
     * flag passed for trendsInfoIcon.
     */
    private boolean onTotalHoursChanged(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 11, registered to getWaso(); bit 0x800 updates sleepContinuityText and the sign
     * colour of totalHoursValue.
     */
    private boolean onTimeInBedChanged(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 12, registered to getLoading(); bit 0x1000 reruns only the progressBar
     * visibility block.
     */
    private boolean onTrendsVisibleChanged(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model in the superclass field and sets 0x2000, which every mask in
     * executeBindings includes, so the next pass re-reads all 13 LiveData from the new model and
     * moves each observer to it; with a null model every read stays null and each registration is
     * cleared.
     */
    @Override
    public void setViewModel(@Nullable DayZeroReportViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(9);
        // The rebind is requested after the flag is set, so the scheduled pass sees 0x2000.
        super.requestRebind();
    }

    /**
     * Runs on rebind. It copies and clears mDirtyFlags under the lock, so changes that arrive
     * while views are being updated set fresh bits and schedule another pass instead of being
     * lost. Phase one reads the values for each dirty group, and phase two applies them to views
     * using the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> viewModelBedTimeExit = null;
        Integer viewModelBedTimeExitGetValue = null;
        DayZeroReportViewModel viewModel = this.viewModel;
        LiveData<Integer> viewModelAverageTimeInBed = null;
        Integer viewModelAverageTimeInBedGetValue = null;
        LiveData<Boolean> viewModelBedTimeExitOnly = null;
        Boolean viewModelBedTimeExitOnlyGetValue = null;
        LiveData<Integer> viewModelTotalTimeInBed = null;
        Integer viewModelTotalTimeInBedGetValue = null;
        LiveData<Integer> viewModelBedtimeConsistency = null;
        Integer viewModelBedtimeConsistencyGetValue = null;
        LiveData<Integer> viewModelChronotypeAlignment = null;
        Integer viewModelChronotypeAlignmentGetValue = null;
        LiveData<Integer> viewModelWakeupTimeConsistency = null;
        Integer viewModelWakeupTimeConsistencyGetValue = null;
        LiveData<String> viewModelLabel = null;
        String viewModelLabelGetValue = null;
        LiveData<Integer> viewModelSleepDuration = null;
        Integer viewModelSleepDurationGetValue = null;
        LiveData<Integer> viewModelSleepEfficiency = null;
        Integer viewModelSleepEfficiencyGetValue = null;
        boolean viewModelTotalRecordsGT = false;
        LiveData<Integer> viewModelTotalRecords = null;
        Integer viewModelTotalRecordsGetValue = null;
        LiveData<Integer> viewModelWaso = null;
        Integer viewModelWasoGetValue = null;
        LiveData<Boolean> viewModelLoading = null;
        Boolean viewModelLoadingGetValue = null;
        int viewModelAverageTimeInBedInt = 0;
        int viewModelTotalRecordsInt = 0;
        boolean viewModelAverageTimeInBedGT = false;
        int viewModelBedTimeExitOnlyViewGONE = 0;
        int viewModelBedTimeExitOnlyViewVISIBLE = 0;
        int viewModelAverageTimeInBedGTViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewVISIBLEViewGONE = 0;

        // 0x7fff covers bits 0x1 to 0x4000; when none is set nothing is read, and the view blocks
        // below also skip because each of their masks lies inside 0x7fff.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each mask combines one LiveData bit with 0x2000 (view model replaced) and 0x4000
            // (invalidate all); here 0x6001 = 0x4000 | 0x2000 | 0x1.
            if ((dirtyFlags & 0x6001L) != 0) {
                // A null view model leaves the LiveData null, and the registration call below then
                // drops any observer held for id 0.
                if (viewModel != null) {
                    // read viewModel.bedTimeExit
                    viewModelBedTimeExit = viewModel.getBedTimeExit();
                }
                // Registering under local id 0 routes later changes of this LiveData back to
                // onFieldChange case 0; a different LiveData object replaces the earlier
                // registration for that id.
                updateLiveDataRegistration(0, viewModelBedTimeExit);


                if (viewModelBedTimeExit != null) {
                    // read viewModel.bedTimeExit.getValue()
                    viewModelBedTimeExitGetValue = viewModelBedTimeExit.getValue();
                }
            }
            // Example: a value of 90 unboxes to 90, which is greater than 0, so the minutes text
            // and the two label views become VISIBLE; a null or 0 unboxes to 0 and hides them,
            // while the hours and minutes setters still receive 0.
            if ((dirtyFlags & 0x6002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.averageTimeInBed
                    viewModelAverageTimeInBed = viewModel.getAverageTimeInBed();
                }
                updateLiveDataRegistration(1, viewModelAverageTimeInBed);


                if (viewModelAverageTimeInBed != null) {
                    // read viewModel.averageTimeInBed.getValue()
                    viewModelAverageTimeInBedGetValue = viewModelAverageTimeInBed.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.averageTimeInBed.getValue())
                viewModelAverageTimeInBedInt = ViewDataBinding.safeUnbox(viewModelAverageTimeInBedGetValue);


                // read (ViewDataBinding.safeUnbox(viewModel.averageTimeInBed.getValue())) > (0)
                viewModelAverageTimeInBedGT = (viewModelAverageTimeInBedInt) > (0);
                // Bits from 0x8000 upward are ORed into the local copy only and never reach
                // mDirtyFlags.
                if((dirtyFlags & 0x6002L) != 0) {
                    if(viewModelAverageTimeInBedGT) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read ((ViewDataBinding.safeUnbox(viewModel.averageTimeInBed.getValue())) > (0)) ? View.VISIBLE : View.GONE
                    viewModelAverageTimeInBedGTViewVISIBLEViewGONE = ((viewModelAverageTimeInBedGT) ? (View.VISIBLE) : (View.GONE));
            }
            // bedTimeExitOnly drives two opposite visibilities: true gives VISIBLE to one set of
            // views and GONE to the other, false swaps them, and a null value unboxes to false.
            if ((dirtyFlags & 0x6004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bedTimeExitOnly
                    viewModelBedTimeExitOnly = viewModel.getBedTimeExitOnly();
                }
                updateLiveDataRegistration(2, viewModelBedTimeExitOnly);


                if (viewModelBedTimeExitOnly != null) {
                    // read viewModel.bedTimeExitOnly.getValue()
                    viewModelBedTimeExitOnlyGetValue = viewModelBedTimeExitOnly.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.bedTimeExitOnly.getValue())
                boolean viewModelBedTimeExitOnlyInt = ViewDataBinding.safeUnbox(viewModelBedTimeExitOnlyGetValue);
                if((dirtyFlags & 0x6004L) != 0) {
                    if(viewModelBedTimeExitOnlyInt) {
                            dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(viewModel.bedTimeExitOnly.getValue()) ? View.GONE : View.VISIBLE
                    viewModelBedTimeExitOnlyViewGONE = viewModelBedTimeExitOnlyInt ? View.GONE : View.VISIBLE;
                    // read ViewDataBinding.safeUnbox(viewModel.bedTimeExitOnly.getValue()) ? View.VISIBLE : View.GONE
                    viewModelBedTimeExitOnlyViewVISIBLE = viewModelBedTimeExitOnlyInt ? View.VISIBLE : View.GONE;
            }
            // totalTimeInBed stays boxed, so a null value reaches both setters as null rather than
            // 0.
            if ((dirtyFlags & 0x6008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.totalTimeInBed
                    viewModelTotalTimeInBed = viewModel.getTotalTimeInBed();
                }
                updateLiveDataRegistration(3, viewModelTotalTimeInBed);


                if (viewModelTotalTimeInBed != null) {
                    // read viewModel.totalTimeInBed.getValue()
                    viewModelTotalTimeInBedGetValue = viewModelTotalTimeInBed.getValue();
                }
            }
            // bedtimeConsistency stays boxed and feeds both the range style and the text of the
            // bedtime consistency views.
            if ((dirtyFlags & 0x6010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bedtimeConsistency
                    viewModelBedtimeConsistency = viewModel.getBedtimeConsistency();
                }
                updateLiveDataRegistration(4, viewModelBedtimeConsistency);


                if (viewModelBedtimeConsistency != null) {
                    // read viewModel.bedtimeConsistency.getValue()
                    viewModelBedtimeConsistencyGetValue = viewModelBedtimeConsistency.getValue();
                }
            }
            // chronotypeAlignment stays boxed and is used for chronotypeText and for the colour of
            // hoursSleptValue.
            if ((dirtyFlags & 0x6020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.chronotypeAlignment
                    viewModelChronotypeAlignment = viewModel.getChronotypeAlignment();
                }
                updateLiveDataRegistration(5, viewModelChronotypeAlignment);


                if (viewModelChronotypeAlignment != null) {
                    // read viewModel.chronotypeAlignment.getValue()
                    viewModelChronotypeAlignmentGetValue = viewModelChronotypeAlignment.getValue();
                }
            }
            // wakeupTimeConsistency stays boxed and feeds wakeupConsistencyText and the range
            // style of trendsTitle.
            if ((dirtyFlags & 0x6040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.wakeupTimeConsistency
                    viewModelWakeupTimeConsistency = viewModel.getWakeupTimeConsistency();
                }
                updateLiveDataRegistration(6, viewModelWakeupTimeConsistency);


                if (viewModelWakeupTimeConsistency != null) {
                    // read viewModel.wakeupTimeConsistency.getValue()
                    viewModelWakeupTimeConsistencyGetValue = viewModelWakeupTimeConsistency.getValue();
                }
            }
            // label is the only String source; a null value reaches TextBindingAdapters.setText as
            // null.
            if ((dirtyFlags & 0x6080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
                updateLiveDataRegistration(7, viewModelLabel);


                if (viewModelLabel != null) {
                    // read viewModel.label.getValue()
                    viewModelLabelGetValue = viewModelLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sleepDuration
                    viewModelSleepDuration = viewModel.getSleepDuration();
                }
                updateLiveDataRegistration(8, viewModelSleepDuration);


                if (viewModelSleepDuration != null) {
                    // read viewModel.sleepDuration.getValue()
                    viewModelSleepDurationGetValue = viewModelSleepDuration.getValue();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sleepEfficiency
                    viewModelSleepEfficiency = viewModel.getSleepEfficiency();
                }
                updateLiveDataRegistration(9, viewModelSleepEfficiency);


                if (viewModelSleepEfficiency != null) {
                    // read viewModel.sleepEfficiency.getValue()
                    viewModelSleepEfficiencyGetValue = viewModelSleepEfficiency.getValue();
                }
            }
            // totalRecords is unboxed, so null becomes 0; the count goes to nightsTrackedText, and
            // count > 0 goes to setVisibleOrGone for trendsInfoIcon, e.g. 3 passes true while 0 or
            // null pass false.
            if ((dirtyFlags & 0x6400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.totalRecords
                    viewModelTotalRecords = viewModel.getTotalRecords();
                }
                updateLiveDataRegistration(10, viewModelTotalRecords);


                if (viewModelTotalRecords != null) {
                    // read viewModel.totalRecords.getValue()
                    viewModelTotalRecordsGetValue = viewModelTotalRecords.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.totalRecords.getValue())
                viewModelTotalRecordsInt = ViewDataBinding.safeUnbox(viewModelTotalRecordsGetValue);


                // read (ViewDataBinding.safeUnbox(viewModel.totalRecords.getValue())) > (0)
                viewModelTotalRecordsGT = (viewModelTotalRecordsInt) > (0);
            }
            // waso stays boxed and goes both to sleepContinuityText through setSignedDeltaText and
            // to the sign colour of totalHoursValue.
            if ((dirtyFlags & 0x6800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.waso
                    viewModelWaso = viewModel.getWaso();
                }
                updateLiveDataRegistration(11, viewModelWaso);


                if (viewModelWaso != null) {
                    // read viewModel.waso.getValue()
                    viewModelWasoGetValue = viewModelWaso.getValue();
                }
            }
            // 0x7000 combines the loading bit 0x1000 with the view model and invalidate-all bits;
            // true shows progressBar, while false or null hides it.
            if ((dirtyFlags & 0x7000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(12, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                boolean viewModelLoadingInt = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if((dirtyFlags & 0x7000L) != 0) {
                    if(viewModelLoadingInt) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = viewModelLoadingInt ? View.VISIBLE : View.GONE;
            }
        }

        // Phase two applies the values read above; each block uses the same mask as its read
        // block, so a view is written only when its source or the view model changed or everything
        // was invalidated.
        if ((dirtyFlags & 0x6010L) != 0) {
                SleepViewBindings.setDayZeroRangeStyle(this.bedtimeConsistencyRange, viewModelBedtimeConsistencyGetValue);
                SleepViewBindings.setDayZeroText(this.bedtimeConsistencyText, viewModelBedtimeConsistencyGetValue);
        }
        // chronotypeAlignment also colours hoursSleptValue, a view held only by this class.
        if ((dirtyFlags & 0x6020L) != 0) {
                SleepViewBindings.setScoreText(this.chronotypeText, viewModelChronotypeAlignmentGetValue);
                SleepViewBindings.setScoreColor(this.hoursSleptValue, viewModelChronotypeAlignmentGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
                TextBindingAdapters.setText(this.dataSubtitle, viewModelLabelGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
                SleepViewBindings.setValueColor(this.totalHoursTrend, viewModelSleepDurationGetValue);
                SleepViewBindings.setSignedDeltaText(this.totalHoursText, viewModelSleepDurationGetValue);
        }
        // hoursSleptMinutesText gets both its visibility and its text from the same value, while
        // hoursSleptHoursText is set even when that value is 0.
        if ((dirtyFlags & 0x6002L) != 0) {
                this.hoursSleptMinutesText.setVisibility(viewModelAverageTimeInBedGTViewVISIBLEViewGONE);
                SleepViewBindings.setMinutesText(this.hoursSleptMinutesText, viewModelAverageTimeInBedInt);
                SleepViewBindings.setHoursText(this.hoursSleptHoursText, viewModelAverageTimeInBedInt);
                this.dataLabelValue.setVisibility(viewModelAverageTimeInBedGTViewVISIBLEViewGONE);
                this.dataTitleValue.setVisibility(viewModelAverageTimeInBedGTViewVISIBLEViewGONE);
        }
        // nightsTrackedText receives the unboxed count, which is 0 for a null total.
        if ((dirtyFlags & 0x6400L) != 0) {
                SleepViewBindings.setPositiveText(this.nightsTrackedText, viewModelTotalRecordsInt);
                SleepViewBindings.setVisibleOrGone(this.trendsInfoIcon, viewModelTotalRecordsGT);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
                SleepViewBindings.setSignedDeltaText(this.sleepContinuityText, viewModelWasoGetValue);
                SleepViewBindings.setSignColor(this.totalHoursValue, viewModelWasoGetValue);
        }
        // All eleven views switch together on bedTimeExitOnly; sleepEfficiencyText is also written
        // by the 0x6200 block, which sets its text and leaves its visibility to this one.
        if ((dirtyFlags & 0x6004L) != 0) {
                this.sleepEfficiencyPlaceholder.setVisibility(viewModelBedTimeExitOnlyViewVISIBLE);
                this.sleepEfficiencyText.setVisibility(viewModelBedTimeExitOnlyViewGONE);
                this.sleepInterruptionsPlaceholder.setVisibility(viewModelBedTimeExitOnlyViewVISIBLE);
                this.trendsContainer.setVisibility(viewModelBedTimeExitOnlyViewGONE);
                this.sleepEfficiencyContainer.setVisibility(viewModelBedTimeExitOnlyViewVISIBLE);
                this.timeInBedContainer.setVisibility(viewModelBedTimeExitOnlyViewGONE);
                this.chronotypeContainer.setVisibility(viewModelBedTimeExitOnlyViewVISIBLE);
                this.continuityContainer.setVisibility(viewModelBedTimeExitOnlyViewGONE);
                this.interruptionsContainer.setVisibility(viewModelBedTimeExitOnlyViewVISIBLE);
                this.wakeupConsistencyValue.setVisibility(viewModelBedTimeExitOnlyViewGONE);
                this.startDayConsistencyValue.setVisibility(viewModelBedTimeExitOnlyViewVISIBLE);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
                SleepViewBindings.setPercentText(this.sleepEfficiencyText, viewModelSleepEfficiencyGetValue);
        }
        // bedTimeExit is passed boxed to both setters, so null reaches them unchanged.
        if ((dirtyFlags & 0x6001L) != 0) {
                SleepViewBindings.setDayZeroText(this.startDayConsistencyText, viewModelBedTimeExitGetValue);
                SleepViewBindings.setDayZeroRangeStyle(this.nightsTrackedValue, viewModelBedTimeExitGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
                SleepViewBindings.setVisibleIfNotNull(this.timeInBedIndicator, viewModelTotalTimeInBedGetValue);
                SleepViewBindings.setSignedValue(this.timeInBedText, viewModelTotalTimeInBedGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
                SleepViewBindings.setDayZeroText(this.wakeupConsistencyText, viewModelWakeupTimeConsistencyGetValue);
                SleepViewBindings.setDayZeroRangeStyle(this.trendsTitle, viewModelWakeupTimeConsistencyGetValue);
        }
        // progressBar is the only view that depends on the loading value.
        if ((dirtyFlags & 0x7000L) != 0) {
                this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }

}
