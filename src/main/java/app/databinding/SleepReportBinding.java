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

/**
 * Holds the sleep report views and a DayZeroReportViewModel. Metric texts and rows are separate
 * fields, so a text is never reached through its row.
 */
public abstract class SleepReportBinding extends ViewDataBinding {

    /**
     * Fields follow constructor parameter order. When adding or removing a view, change the field,
     * the parameter and the assignment together.
     */
    public final AppCompatTextView metricText1;
    public final AppCompatTextView metricText2;
    public final AppCompatTextView metricText3;
    public final LinearLayoutCompat metricRow1;
    public final AppCompatTextView metricText4;
    public final AppCompatTextView metricText5;
    public final LinearLayoutCompat metricRow2;
    public final LinearLayoutCompat metricRow3;
    public final AppCompatTextView metricText6;
    public final AppCompatTextView metricText7;
    public final AppCompatTextView metricText8;
    public final AppCompatTextView metricText9;
    public final AppCompatTextView metricText10;
    public final AppCompatTextView metricText11;
    public final LinearLayoutCompat metricRow4;
    public final AppCompatTextView metricText12;
    public final AppCompatTextView metricText13;
    public final AppCompatTextView metricText14;
    public final LinearLayoutCompat metricRow5;
    public final AppCompatTextView metricText15;
    public final AppCompatTextView metricText16;
    public final LinearLayoutCompat metricRow6;
    public final AppCompatTextView metricText17;
    public final AppCompatTextView metricText18;
    public final AppCompatTextView metricText19;
    public final LinearLayoutCompat metricRow7;
    public final AppCompatTextView metricText20;
    public final AppCompatTextView metricText21;
    public final AppCompatTextView metricText22;
    public final AppCompatTextView metricText23;
    public final LinearLayoutCompat metricRow8;
    public final AppCompatTextView metricText24;
    public final AppCompatTextView metricText25;
    public final AppCompatTextView metricText26;
    public final LinearLayoutCompat metricRow9;
    public final AppCompatTextView metricText27;
    public final AppCompatTextView metricText28;
    public final LinearLayoutCompat metricRow10;
    public final LinearLayoutCompat metricRow11;
    public final AppCompatTextView metricText29;
    public final LinearLayoutCompat metricRow12;
    public final LinearLayoutCompat metricRow13;
    public final LinearLayoutCompat metricRow14;
    public final LinearLayoutCompat metricRow15;
    public final AppCompatTextView metricText30;
    public final AppCompatTextView metricText31;
    public final AppCompatTextView metricText32;
    public final LinearLayoutCompat metricRow16;
    /**
     * Outside the metric rows, unlike the fields above it.
     */
    public final ProgressBar progressBar;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout sectionLayout1;
    public final ConstraintLayout sectionLayout2;
    public final NestedScrollView scrollView;

    public final TabLayout tabLayout;
    public final AppCompatImageView imageView2;
    public final SleepDataComparisonView comparisonView;
    /**
     * Protected so the subclass can read the current model when binding. It is set only through
     * setViewModel.
     */
    protected DayZeroReportViewModel viewModel;

    /**
     * Takes 57 views in a fixed order that the subclass matches by position. Many neighbouring
     * parameters share a type, so a misordered call compiles and silently shows values in the
     * wrong text views.
     */
    protected SleepReportBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView metricText1, AppCompatTextView metricText2, AppCompatTextView metricText3, LinearLayoutCompat metricRow1, AppCompatTextView metricText4, AppCompatTextView metricText5, LinearLayoutCompat metricRow2, LinearLayoutCompat metricRow3, AppCompatTextView metricText6, AppCompatTextView metricText7, AppCompatTextView metricText8, AppCompatTextView metricText9, AppCompatTextView metricText10, AppCompatTextView metricText11, LinearLayoutCompat metricRow4, AppCompatTextView metricText12, AppCompatTextView metricText13, AppCompatTextView metricText14, LinearLayoutCompat metricRow5, AppCompatTextView metricText15, AppCompatTextView metricText16, LinearLayoutCompat metricRow6, AppCompatTextView metricText17, AppCompatTextView metricText18, AppCompatTextView metricText19, LinearLayoutCompat metricRow7, AppCompatTextView metricText20, AppCompatTextView metricText21, AppCompatTextView metricText22, AppCompatTextView metricText23, LinearLayoutCompat metricRow8, AppCompatTextView metricText24, AppCompatTextView metricText25, AppCompatTextView metricText26, LinearLayoutCompat metricRow9, AppCompatTextView metricText27, AppCompatTextView metricText28, LinearLayoutCompat metricRow10, LinearLayoutCompat metricRow11, AppCompatTextView metricText29, LinearLayoutCompat metricRow12, LinearLayoutCompat metricRow13, LinearLayoutCompat metricRow14, LinearLayoutCompat metricRow15, AppCompatTextView metricText30, AppCompatTextView metricText31, AppCompatTextView metricText32, LinearLayoutCompat metricRow16, ProgressBar progressBar, ConstraintLayout contentLayout, AppCompatImageView iconImage, ConstraintLayout sectionLayout1, ConstraintLayout sectionLayout2, NestedScrollView scrollView, TabLayout tabLayout, AppCompatImageView imageView2, SleepDataComparisonView comparisonView) {
        // The local field count is the number of observed values, for example 2 in the profile
        // questions binding. It must reach the base class before any binding runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.metricText1 = metricText1;
        this.metricText2 = metricText2;
        this.metricText3 = metricText3;
        this.metricRow1 = metricRow1;
        this.metricText4 = metricText4;
        this.metricText5 = metricText5;
        this.metricRow2 = metricRow2;
        this.metricRow3 = metricRow3;
        this.metricText6 = metricText6;
        this.metricText7 = metricText7;
        this.metricText8 = metricText8;
        this.metricText9 = metricText9;
        this.metricText10 = metricText10;
        this.metricText11 = metricText11;
        this.metricRow4 = metricRow4;
        this.metricText12 = metricText12;
        this.metricText13 = metricText13;
        this.metricText14 = metricText14;
        this.metricRow5 = metricRow5;
        this.metricText15 = metricText15;
        this.metricText16 = metricText16;
        this.metricRow6 = metricRow6;
        this.metricText17 = metricText17;
        this.metricText18 = metricText18;
        this.metricText19 = metricText19;
        this.metricRow7 = metricRow7;
        this.metricText20 = metricText20;
        this.metricText21 = metricText21;
        this.metricText22 = metricText22;
        this.metricText23 = metricText23;
        this.metricRow8 = metricRow8;
        this.metricText24 = metricText24;
        this.metricText25 = metricText25;
        this.metricText26 = metricText26;
        this.metricRow9 = metricRow9;
        this.metricText27 = metricText27;
        this.metricText28 = metricText28;
        this.metricRow10 = metricRow10;
        this.metricRow11 = metricRow11;
        this.metricText29 = metricText29;
        this.metricRow12 = metricRow12;
        this.metricRow13 = metricRow13;
        this.metricRow14 = metricRow14;
        this.metricRow15 = metricRow15;
        this.metricText30 = metricText30;
        this.metricText31 = metricText31;
        this.metricText32 = metricText32;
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
     * Left abstract so the subclass sets its own dirty bit and requests a rebind, as the dashboard
     * title binding does.
     */
    public abstract void setViewModel(DayZeroReportViewModel viewModel);
}
