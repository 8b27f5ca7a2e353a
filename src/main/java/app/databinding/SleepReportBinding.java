/*
 * Abstract base holding typed references to the views of a sleep report layout: dozens of text
 * views and LinearLayoutCompat rows, a progress bar, constraint layouts, a NestedScrollView, a
 * TabLayout, two images and a SleepDataComparisonView. It also keeps a DayZeroReportViewModel in a
 * protected field. setViewModel is abstract, so a subclass decides how storing a model marks
 * bindings dirty and schedules a rebind, and getViewModel returns whatever was last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ixnevex.drive.views.SleepDataComparisonView;

import app.wiring.DayZeroReportViewModel;

public abstract class SleepReportBinding extends ViewDataBinding {

    /**
     * Every view field here is public and final and is assigned once from the matching constructor
     * parameter. This class never reads them, so any text, visibility or state on these views is
     * set by a subclass's bindings or by the code that holds the binding.
     */
    public final AppCompatTextView metricText1;
    public final AppCompatTextView bedtimeConsistencyRange;
    public final AppCompatTextView bedtimeConsistencyText;
    /**
     * LinearLayoutCompat rows are declared between the text views. Their numbers run from 1 to 16
     * in order, independent of the metricText numbers, which skip values.
     */
    public final LinearLayoutCompat metricRow1;
    public final AppCompatTextView metricText4;
    public final AppCompatTextView chronotypeText;
    public final LinearLayoutCompat metricRow2;
    public final LinearLayoutCompat metricRow3;
    public final AppCompatTextView dataSubtitle;
    public final AppCompatTextView metricText7;
    public final AppCompatTextView totalHoursTrend;
    public final AppCompatTextView metricText9;
    public final AppCompatTextView hoursSleptMinutesText;
    public final AppCompatTextView hoursSleptHoursText;
    /**
     * A row field and the text fields declared next to it are separate references; changing a
     * row's visibility through this field is the only way this class offers to act on the row as a
     * whole.
     */
    public final LinearLayoutCompat metricRow4;
    public final AppCompatTextView metricText12;
    public final AppCompatTextView metricText13;
    public final AppCompatTextView nightsTrackedText;
    public final LinearLayoutCompat metricRow5;
    public final AppCompatTextView metricText15;
    public final AppCompatTextView sleepContinuityText;
    public final LinearLayoutCompat metricRow6;
    public final AppCompatTextView metricText17;
    public final AppCompatTextView sleepEfficiencyPlaceholder;
    public final AppCompatTextView sleepEfficiencyText;
    public final LinearLayoutCompat metricRow7;
    public final AppCompatTextView metricText20;
    public final AppCompatTextView sleepInterruptionsPlaceholder;
    public final AppCompatTextView metricText22;
    public final AppCompatTextView startDayConsistencyText;
    public final LinearLayoutCompat metricRow8;
    public final AppCompatTextView metricText24;
    public final AppCompatTextView timeInBedIndicator;
    public final AppCompatTextView timeInBedText;
    public final LinearLayoutCompat metricRow9;
    public final AppCompatTextView metricText27;
    public final AppCompatTextView totalHoursText;
    public final LinearLayoutCompat metricRow10;
    public final LinearLayoutCompat metricRow11;
    public final AppCompatTextView metricText29;
    public final LinearLayoutCompat metricRow12;
    public final LinearLayoutCompat metricRow13;
    public final LinearLayoutCompat metricRow14;
    public final LinearLayoutCompat metricRow15;
    public final AppCompatTextView metricText30;
    public final AppCompatTextView metricText31;
    public final AppCompatTextView wakeupConsistencyText;
    public final LinearLayoutCompat metricRow16;
    /**
     * The progress bar, the content layout and the two section layouts are independent fields, so
     * showing one of them does not hide another; any switching between them has to be done by the
     * holder.
     */
    public final ProgressBar progressBar;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout sectionLayout1;
    public final ConstraintLayout sectionLayout2;
    /**
     * The scroll view is exposed so a holder can read or reset its scroll position through the
     * standard NestedScrollView API.
     */
    public final NestedScrollView scrollView;

    /**
     * This class registers no tab selection listener on the Material TabLayout; whoever reacts to
     * tab changes must attach one through this field.
     */
    public final TabLayout tabLayout;
    public final AppCompatImageView imageView2;
    /**
     * The app's SleepDataComparisonView is only stored here; nothing in this class feeds it data.
     */
    public final SleepDataComparisonView comparisonView;
    /**
     * This is the only mutable field. It is protected and not final, is written by a subclass's
     * setViewModel and read back by getViewModel, and is null until a model is set.
     */
    protected DayZeroReportViewModel viewModel;

    /**
     * Takes fifty-seven views after the three framework arguments, in the same order as the field
     * declarations. Many neighbouring parameters share a type, so a wrong order compiles and only
     * misplaces views.
     */
    protected SleepReportBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView metricText1, AppCompatTextView bedtimeConsistencyRange, AppCompatTextView bedtimeConsistencyText, LinearLayoutCompat metricRow1, AppCompatTextView metricText4, AppCompatTextView chronotypeText, LinearLayoutCompat metricRow2, LinearLayoutCompat metricRow3, AppCompatTextView dataSubtitle, AppCompatTextView metricText7, AppCompatTextView totalHoursTrend, AppCompatTextView metricText9, AppCompatTextView hoursSleptMinutesText, AppCompatTextView hoursSleptHoursText, LinearLayoutCompat metricRow4, AppCompatTextView metricText12, AppCompatTextView metricText13, AppCompatTextView nightsTrackedText, LinearLayoutCompat metricRow5, AppCompatTextView metricText15, AppCompatTextView sleepContinuityText, LinearLayoutCompat metricRow6, AppCompatTextView metricText17, AppCompatTextView sleepEfficiencyPlaceholder, AppCompatTextView sleepEfficiencyText, LinearLayoutCompat metricRow7, AppCompatTextView metricText20, AppCompatTextView sleepInterruptionsPlaceholder, AppCompatTextView metricText22, AppCompatTextView startDayConsistencyText, LinearLayoutCompat metricRow8, AppCompatTextView metricText24, AppCompatTextView timeInBedIndicator, AppCompatTextView timeInBedText, LinearLayoutCompat metricRow9, AppCompatTextView metricText27, AppCompatTextView totalHoursText, LinearLayoutCompat metricRow10, LinearLayoutCompat metricRow11, AppCompatTextView metricText29, LinearLayoutCompat metricRow12, LinearLayoutCompat metricRow13, LinearLayoutCompat metricRow14, LinearLayoutCompat metricRow15, AppCompatTextView metricText30, AppCompatTextView metricText31, AppCompatTextView wakeupConsistencyText, LinearLayoutCompat metricRow16, ProgressBar progressBar, ConstraintLayout contentLayout, AppCompatImageView iconImage, ConstraintLayout sectionLayout1, ConstraintLayout sectionLayout2, NestedScrollView scrollView, TabLayout tabLayout, AppCompatImageView imageView2, SleepDataComparisonView comparisonView) {
        // _localFieldCount tells ViewDataBinding how many observable local fields the subclass
        // will register, so it must cover every local field id the subclass passes when
        // registering observers.
        super(_bindingComponent, _root, _localFieldCount);
        this.metricText1 = metricText1;
        this.bedtimeConsistencyRange = bedtimeConsistencyRange;
        this.bedtimeConsistencyText = bedtimeConsistencyText;
        this.metricRow1 = metricRow1;
        this.metricText4 = metricText4;
        this.chronotypeText = chronotypeText;
        this.metricRow2 = metricRow2;
        this.metricRow3 = metricRow3;
        this.dataSubtitle = dataSubtitle;
        this.metricText7 = metricText7;
        this.totalHoursTrend = totalHoursTrend;
        this.metricText9 = metricText9;
        this.hoursSleptMinutesText = hoursSleptMinutesText;
        this.hoursSleptHoursText = hoursSleptHoursText;
        this.metricRow4 = metricRow4;
        this.metricText12 = metricText12;
        this.metricText13 = metricText13;
        this.nightsTrackedText = nightsTrackedText;
        this.metricRow5 = metricRow5;
        this.metricText15 = metricText15;
        this.sleepContinuityText = sleepContinuityText;
        this.metricRow6 = metricRow6;
        this.metricText17 = metricText17;
        this.sleepEfficiencyPlaceholder = sleepEfficiencyPlaceholder;
        this.sleepEfficiencyText = sleepEfficiencyText;
        this.metricRow7 = metricRow7;
        this.metricText20 = metricText20;
        this.sleepInterruptionsPlaceholder = sleepInterruptionsPlaceholder;
        this.metricText22 = metricText22;
        this.startDayConsistencyText = startDayConsistencyText;
        this.metricRow8 = metricRow8;
        this.metricText24 = metricText24;
        this.timeInBedIndicator = timeInBedIndicator;
        this.timeInBedText = timeInBedText;
        this.metricRow9 = metricRow9;
        this.metricText27 = metricText27;
        this.totalHoursText = totalHoursText;
        this.metricRow10 = metricRow10;
        this.metricRow11 = metricRow11;
        this.metricText29 = metricText29;
        this.metricRow12 = metricRow12;
        this.metricRow13 = metricRow13;
        this.metricRow14 = metricRow14;
        this.metricRow15 = metricRow15;
        this.metricText30 = metricText30;
        this.metricText31 = metricText31;
        this.wakeupConsistencyText = wakeupConsistencyText;
        this.metricRow16 = metricRow16;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.sectionLayout1 = sectionLayout1;
        this.sectionLayout2 = sectionLayout2;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.imageView2 = imageView2;
        this.comparisonView = comparisonView;
    }

    /**
     * Left abstract so the concrete binding can store the model and flag its bindings dirty in one
     * step, as DashboardHeadTitleBindingImpl does in setHeadModel.
     */
    public abstract void setViewModel(DayZeroReportViewModel viewModel);

    /**
     * Returns the field as it was last written, or null before any model is set; calling it never
     * triggers a rebind.
     */
    public DayZeroReportViewModel getViewModel() {
        return viewModel;
    }
}
