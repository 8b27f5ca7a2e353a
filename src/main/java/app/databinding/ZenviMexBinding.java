/*
 * Binds a profile-completion screen to a ProfileViewModel. Eight checkbox-and-text pairs each
 * follow one Integer LiveData, and a progress bar plus a percentage text follow an overall score.
 * Each of the nine LiveData fields owns one dirty bit: local field index n sets bit 1 << n, from
 * 0x1 to 0x100, through its onChange handler. setViewModel adds 0x200 and invalidateAll sets
 * 0x400. executeBindings takes and clears the flags under the lock; for each field whose own bit
 * or either refresh bit is set, it re-fetches the LiveData, re-registers its observer at the
 * matching index, and then writes only that field's views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.profile.ProfileViewModel;
import app.util.SleepViewBindings;
import bindingadapters.CheckBoxBindingAdapters;
import bindingadapters.TextBindingAdapters;
import com.ixnevex.drive.R;

public class ZenviMexBinding extends ZenviMexBaseBinding {
    /**
     * Null because this layout has no included binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 19 to 31 come from these ids; slots 0 to 18 have no id entry and hold the root and the
     * views that executeBindings writes to.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root from slot 0, the one slot not passed to the base class.
     */
    private final ScrollView scrollView;
    /**
     * Every bit starts set; invalidateAll in the constructor replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;
    public ZenviMexBinding(DataBindingComponent bindingComponent, View root) {
        // 32 is the array length, covering slots 0 to 31.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_root, 19);
        sViewsWithIds.put(R.id.info_title, 20);
        sViewsWithIds.put(R.id.info_body, 21);
        sViewsWithIds.put(R.id.sections_container, 22);
        sViewsWithIds.put(R.id.profile_Questions_name_relative, 23);
        sViewsWithIds.put(R.id.profile_Questions_Personal_relative, 24);
        sViewsWithIds.put(R.id.profile_Questions_SleepGoal_relative, 25);
        sViewsWithIds.put(R.id.profile_Questions_AboutMe_Relative, 26);
        sViewsWithIds.put(R.id.profile_Questions_AboutMySleep_relative, 27);
        sViewsWithIds.put(R.id.profile_Questions_Health_relative, 28);
        sViewsWithIds.put(R.id.profile_Questions_Bed_relative, 29);
        sViewsWithIds.put(R.id.profile_Questions_SleepConcerns_relative, 30);
        sViewsWithIds.put(R.id.button_done, 31);
    }
    private ZenviMexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable fields, one for each LiveData index 0 to 8 handled in
        // onFieldChange.
        super(bindingComponent, root, 9, (Button)bindings[31], (CheckBox)bindings[9], (CheckBox)bindings[15], (CheckBox)bindings[17], (CheckBox)bindings[7], (CheckBox)bindings[13], (CheckBox)bindings[11], (CheckBox)bindings[3], (CheckBox)bindings[5], (RelativeLayout)bindings[19], (TextView)bindings[4], (TextView)bindings[21], (TextView)bindings[20], (ProgressBar)bindings[1], (TextView)bindings[2], (LinearLayout)bindings[26], (LinearLayout)bindings[27], (LinearLayout)bindings[29], (LinearLayout)bindings[28], (LinearLayout)bindings[23], (LinearLayout)bindings[24], (LinearLayout)bindings[30], (LinearLayout)bindings[25], (LinearLayout)bindings[22], (TextView)bindings[10], (TextView)bindings[12], (TextView)bindings[16], (TextView)bindings[14], (TextView)bindings[18], (TextView)bindings[6], (TextView)bindings[8]);
        // Tags are cleared on each checkbox and text that executeBindings writes to, and on the
        // root.
        this.section2CheckBox.setTag((Object)null);
        this.section5CheckBox.setTag((Object)null);
        this.section6CheckBox.setTag((Object)null);
        this.goalCheckBox.setTag((Object)null);
        this.section4CheckBox.setTag((Object)null);
        this.section3CheckBox.setTag((Object)null);
        this.nameCheckBox.setTag((Object)null);
        this.dobCheckBox.setTag((Object)null);
        this.nameText.setTag((Object)null);
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.percentageText.setTag((Object)null);
        this.section2Text.setTag((Object)null);
        this.section3Text.setTag((Object)null);
        this.section5Text.setTag((Object)null);
        this.section4Text.setTag((Object)null);
        this.section6Text.setTag((Object)null);
        this.dobText.setTag((Object)null);
        this.goalText.setTag((Object)null);
        this.setRootTag(root);
        // Sets 0x400 so that the first pass refreshes every field, whichever handler bits are set.
        this.invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    /**
     * 0x400 (1024) is the full-refresh bit, and it is part of every section mask in
     * executeBindings, for example 0x601 and 0x680.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        this.requestRebind();
    }
    /**
     * Routes a notification from local field n to the handler that owns bit 1 << n. The index must
     * match the one passed to updateLiveDataRegistration for that LiveData in executeBindings, or
     * the wrong section's views get refreshed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeGoalStatus((androidx.lifecycle.LiveData<Integer>)object, fieldId);
            }
            case 1: {
                return this.onChangeSection4Progress((androidx.lifecycle.LiveData<Integer>)object, fieldId);
            }
            case 2: {
                return this.onChangeDobStatus((androidx.lifecycle.LiveData<Integer>)object, fieldId);
            }
            case 3: {
                return this.onChangeSection3Progress((androidx.lifecycle.LiveData<Integer>)object, fieldId);
            }
            case 4: {
                return this.onChangeSection5Progress((androidx.lifecycle.LiveData<Integer>)object, fieldId);
            }
            case 5: {
                return this.onChangeSection2Progress((androidx.lifecycle.LiveData<Integer>)object, fieldId);
            }
            case 6: {
                return this.onChangeNameStatus((androidx.lifecycle.LiveData<Integer>)object, fieldId);
            }
            case 7: {
                return this.onChangeOverallScore((androidx.lifecycle.LiveData<Integer>)object, fieldId);
            }
            case 8: {
                return this.onChangeSection6Progress((androidx.lifecycle.LiveData<Integer>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Each handler below follows the same rule: only fieldId 0 sets its bit under the lock and
     * returns true, which requests a rebind; any other fieldId returns false. Here the bit is 0x1,
     * tested by the goal block through mask 0x601.
     */
    private boolean onChangeGoalStatus(androidx.lifecycle.LiveData<Integer> liveData, int value) {
        long dirtyFlags;
        if (value == 0) {
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = (dirtyFlags | 0x1L);
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2, tested through mask 0x602.
     */
    private boolean onChangeSection4Progress(androidx.lifecycle.LiveData<Integer> liveData, int value) {
        long dirtyFlags;
        if (value == 0) {
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = (dirtyFlags | 0x2L);
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, tested through mask 0x604.
     */
    private boolean onChangeDobStatus(androidx.lifecycle.LiveData<Integer> liveData, int value) {
        long dirtyFlags;
        if (value == 0) {
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = (dirtyFlags | 0x4L);
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, tested through mask 0x608.
     */
    private boolean onChangeSection3Progress(androidx.lifecycle.LiveData<Integer> liveData, int value) {
        long dirtyFlags;
        if (value == 0) {
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = (dirtyFlags | 0x8L);
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, tested through mask 0x610.
     */
    private boolean onChangeSection5Progress(androidx.lifecycle.LiveData<Integer> liveData, int value) {
        long dirtyFlags;
        if (value == 0) {
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = (dirtyFlags | 0x10L);
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20, tested through mask 0x620.
     */
    private boolean onChangeSection2Progress(androidx.lifecycle.LiveData<Integer> liveData, int value) {
        long dirtyFlags;
        if (value == 0) {
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = (dirtyFlags | 0x20L);
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40, tested through mask 0x640.
     */
    private boolean onChangeNameStatus(androidx.lifecycle.LiveData<Integer> liveData, int value) {
        long dirtyFlags;
        if (value == 0) {
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = (dirtyFlags | 0x40L);
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80, tested through mask 0x680, which rebuilds both the progress bar and the percentage
     * label.
     */
    private boolean onChangeOverallScore(androidx.lifecycle.LiveData<Integer> liveData, int value) {
        long dirtyFlags;
        if (value == 0) {
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = (dirtyFlags | 0x80L);
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100, tested through mask 0x700, which is the two refresh bits 0x600 plus this bit.
     */
    private boolean onChangeSection6Progress(androidx.lifecycle.LiveData<Integer> liveData, int value) {
        long dirtyFlags;
        if (value == 0) {
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = (dirtyFlags | 0x100L);
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x200, which appears in every section mask, so swapping the model makes the next pass
     * re-fetch and re-register all nine LiveData fields. The model is stored before the bit is
     * set, so a pass that sees the bit reads the new model.
     */
    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        this.profileViewModel = viewModel;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = (dirtyFlags | 0x200L);
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Locals start at defaults and are filled only in the read blocks whose mask matches. The
        // write blocks below use identical masks, so a view never receives a default left by a
        // skipped read.
        int goalStatusValue = 0;
        int section4ProgressValue = 0;
        LiveData<Integer> dobStatus = null;
        String overallScoreLabel = null;
        LiveData<Integer> nameStatus = null;
        boolean goalStatusComplete = false;
        boolean section4ProgressComplete = false;
        int dobStatusValue = 0;
        LiveData<Integer> section3Progress = null;
        boolean dobStatusComplete = false;
        int section3ProgressValue = 0;
        LiveData<Integer> section5Progress = null;
        boolean section3ProgressComplete = false;
        int section5ProgressValue = 0;
        LiveData<Integer> section2Progress = null;
        boolean section5ProgressComplete = false;
        boolean section2ProgressComplete = false;
        int section2ProgressValue = 0;
        LiveData<Integer> section6Progress = null;
        int nameStatusValue = 0;
        LiveData<Integer> overallScore = null;
        LiveData<Integer> goalStatus = null;
        LiveData<Integer> section4Progress = null;
        Integer overallScoreBoxed = null;
        boolean nameStatusComplete = false;
        final long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives during the
        // pass sets new bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ProfileViewModel viewModel = this.profileViewModel;
        int overallScoreValue = 0;
        int section6ProgressValue = 0;
        boolean section6ProgressComplete = false;
        // 0x7FF covers all eleven bits; if none is set, no field is read or written.
        if ((dirtyFlags & 0x7FFL) != 0x0L) {
            // Worked example: after only the goal LiveData changes, dirtyFlags is 0x1. 0x1 & 0x601
            // is non-zero, so this block runs, while 0x1 & 0x602 is zero, so the section4 block is
            // skipped. With a null model, goalStatus stays null and the registration at index 0 is
            // dropped.
            if ((dirtyFlags & 0x601L) != 0x0L) {
                if (viewModel != null) {
                    goalStatus = viewModel.getGoalStatus();
                }
                // Re-registering on every matching pass makes the observer follow the new model's
                // LiveData after setViewModel.
                this.updateLiveDataRegistration(0, goalStatus);
                // safeUnbox turns a null LiveData or a null value into 0, so a missing value
                // leaves the checkbox checked. The checkbox is checked exactly when the value is
                // 0; for example, a value of 3 gives false.
                goalStatusValue = ViewDataBinding.safeUnbox(goalStatus != null ? goalStatus.getValue() : null);
                goalStatusComplete = (goalStatusValue == 0);
            }
            if ((dirtyFlags & 0x602L) != 0x0L) {
                if (viewModel != null) {
                    section4Progress = viewModel.getSection4Progress();
                }
                this.updateLiveDataRegistration(1, section4Progress);
                section4ProgressValue = ViewDataBinding.safeUnbox(section4Progress != null ? section4Progress.getValue() : null);
                section4ProgressComplete = (section4ProgressValue == 0);
            }
            if ((dirtyFlags & 0x604L) != 0x0L) {
                if (viewModel != null) {
                    dobStatus = viewModel.getDobStatus();
                }
                this.updateLiveDataRegistration(2, dobStatus);
                dobStatusValue = ViewDataBinding.safeUnbox(dobStatus != null ? dobStatus.getValue() : null);
                dobStatusComplete = (dobStatusValue == 0);
            }
            if ((dirtyFlags & 0x608L) != 0x0L) {
                if (viewModel != null) {
                    section3Progress = viewModel.getSection3Progress();
                }
                this.updateLiveDataRegistration(3, section3Progress);
                section3ProgressValue = ViewDataBinding.safeUnbox(section3Progress != null ? section3Progress.getValue() : null);
                section3ProgressComplete = (section3ProgressValue == 0);
            }
            if ((dirtyFlags & 0x610L) != 0x0L) {
                if (viewModel != null) {
                    section5Progress = viewModel.getSection5Progress();
                }
                this.updateLiveDataRegistration(4, section5Progress);
                section5ProgressValue = ViewDataBinding.safeUnbox(section5Progress != null ? section5Progress.getValue() : null);
                section5ProgressComplete = (section5ProgressValue == 0);
            }
            if ((dirtyFlags & 0x620L) != 0x0L) {
                if (viewModel != null) {
                    section2Progress = viewModel.getSection2Progress();
                }
                this.updateLiveDataRegistration(5, section2Progress);
                section2ProgressValue = ViewDataBinding.safeUnbox(section2Progress != null ? section2Progress.getValue() : null);
                section2ProgressComplete = (section2ProgressValue == 0);
            }
            if ((dirtyFlags & 0x640L) != 0x0L) {
                if (viewModel != null) {
                    nameStatus = viewModel.getNameStatus();
                }
                this.updateLiveDataRegistration(6, nameStatus);
                nameStatusValue = ViewDataBinding.safeUnbox(nameStatus != null ? nameStatus.getValue() : null);
                nameStatusComplete = (nameStatusValue == 0);
            }
            if ((dirtyFlags & 0x680L) != 0x0L) {
                if (viewModel != null) {
                    overallScore = viewModel.getOverallScore();
                }
                // Index 7 pairs with bit 0x80, matching case 7 in onFieldChange.
                this.updateLiveDataRegistration(7, overallScore);
                if (overallScore != null) {
                    overallScoreBoxed = overallScore.getValue();
                }
                // The label is formatted from the boxed value, so a null score reaches the
                // percentage string as null, while the progress bar gets 0 through safeUnbox.
                overallScoreLabel = this.progressBar.getResources().getString(R.string.percentage, new Object[] { overallScoreBoxed });
                overallScoreValue = ViewDataBinding.safeUnbox(overallScoreBoxed);
            }
            if ((dirtyFlags & 0x700L) != 0x0L) {
                if (viewModel != null) {
                    section6Progress = viewModel.getSection6Progress();
                }
                this.updateLiveDataRegistration(8, section6Progress);
                section6ProgressValue = ViewDataBinding.safeUnbox(section6Progress != null ? section6Progress.getValue() : null);
                section6ProgressComplete = (section6ProgressValue == 0);
            }
        }
        // The writes run in a different order from the reads, but each uses the same mask as its
        // read block, so the order between sections has no effect.
        if ((dirtyFlags & 0x620L) != 0x0L) {
            CheckBoxBindingAdapters.setChecked(this.section2CheckBox, section2ProgressComplete);
            // The same integer drives both the checkbox state and the label, so the two cannot
            // disagree within a pass.
            SleepViewBindings.setDurationLabel(this.section2Text, section2ProgressValue);
        }
        if ((dirtyFlags & 0x610L) != 0x0L) {
            CheckBoxBindingAdapters.setChecked(this.section5CheckBox, section5ProgressComplete);
            SleepViewBindings.setDurationLabel(this.section5Text, section5ProgressValue);
        }
        if ((dirtyFlags & 0x700L) != 0x0L) {
            CheckBoxBindingAdapters.setChecked(this.section6CheckBox, section6ProgressComplete);
            SleepViewBindings.setDurationLabel(this.section6Text, section6ProgressValue);
        }
        if ((dirtyFlags & 0x601L) != 0x0L) {
            CheckBoxBindingAdapters.setChecked(this.goalCheckBox, goalStatusComplete);
            SleepViewBindings.setDurationLabel(this.goalText, goalStatusValue);
        }
        if ((dirtyFlags & 0x602L) != 0x0L) {
            CheckBoxBindingAdapters.setChecked(this.section4CheckBox, section4ProgressComplete);
            SleepViewBindings.setDurationLabel(this.section4Text, section4ProgressValue);
        }
        if ((dirtyFlags & 0x608L) != 0x0L) {
            CheckBoxBindingAdapters.setChecked(this.section3CheckBox, section3ProgressComplete);
            SleepViewBindings.setDurationLabel(this.section3Text, section3ProgressValue);
        }
        if ((dirtyFlags & 0x640L) != 0x0L) {
            CheckBoxBindingAdapters.setChecked(this.nameCheckBox, nameStatusComplete);
            SleepViewBindings.setDurationLabel(this.nameText, nameStatusValue);
        }
        if ((dirtyFlags & 0x604L) != 0x0L) {
            CheckBoxBindingAdapters.setChecked(this.dobCheckBox, dobStatusComplete);
            SleepViewBindings.setDurationLabel(this.dobText, dobStatusValue);
        }
        if ((dirtyFlags & 0x680L) != 0x0L) {
            // The progress bar and the percentage text both come from the single overall-score
            // read at local field 7.
            this.progressBar.setProgress(overallScoreValue);
            TextBindingAdapters.setText(this.percentageText, overallScoreLabel);
        }
    }

}
