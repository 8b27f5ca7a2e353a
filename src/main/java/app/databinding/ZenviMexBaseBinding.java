/*
 * Gives screen code direct references to the views of the profile overview, so it reads them as
 * fields instead of looking them up. A concrete subclass passes the inflated views into the
 * protected constructor, which stores each one in a final field exactly once. The fields are never
 * reassigned, so each view stays the same for the binding's whole life. The bound profile model
 * sits in a protected field: the subclass's setViewModel is the part that can fill it, and
 * getViewModel only reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.profile.ProfileViewModel;

/**
 * Views of the profile overview (fragment_profile_main): the overall progress and a check box and label per profile section.
 */
public abstract class ZenviMexBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonDone;

    /**
     * The check boxes are declared out of section-number order (2, 5, 6, goal, 4, 3, name, dob),
     * and the constructor takes them in that same order. A new view must therefore be added at
     * matching positions in the field list, the parameter list and the assignments.
     */
    @NonNull
    public final CheckBox section2CheckBox;

    @NonNull
    public final CheckBox section5CheckBox;

    @NonNull
    public final CheckBox section6CheckBox;

    @NonNull
    public final CheckBox goalCheckBox;

    @NonNull
    public final CheckBox section4CheckBox;

    @NonNull
    public final CheckBox section3CheckBox;

    @NonNull
    public final CheckBox nameCheckBox;

    @NonNull
    public final CheckBox dobCheckBox;

    /**
     * Views of the progress display follow: the circle's container, the name label, an info title
     * and body, the progress bar and the percentage label.
     */
    @NonNull
    public final RelativeLayout circleRoot;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView infoBody;

    @NonNull
    public final TextView infoTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView percentageText;

    /**
     * Eight question-group containers come next, all typed LinearLayout whatever their names end
     * in; sectionsContainer after them is the ninth LinearLayout parameter.
     */
    @NonNull
    public final LinearLayout profileQuestionsAboutMeRelative;

    @NonNull
    public final LinearLayout profileQuestionsAboutMySleepRelative;

    @NonNull
    public final LinearLayout profileQuestionsBedRelative;

    @NonNull
    public final LinearLayout profileQuestionsHealthRelative;

    @NonNull
    public final LinearLayout profileQuestionsNameRelative;

    @NonNull
    public final LinearLayout profileQuestionsPersonalRelative;

    @NonNull
    public final LinearLayout profileQuestionsSleepConcernsRelative;

    @NonNull
    public final LinearLayout profileQuestionsSleepGoalRelative;

    @NonNull
    public final LinearLayout sectionsContainer;

    /**
     * The section labels also run out of numeric order (2, 3, 5, 4, 6), followed by dobText and
     * goalText, matching the last seven constructor parameters.
     */
    @NonNull
    public final TextView section2Text;

    @NonNull
    public final TextView section3Text;

    @NonNull
    public final TextView section5Text;

    @NonNull
    public final TextView section4Text;

    @NonNull
    public final TextView section6Text;

    @NonNull
    public final TextView dobText;

    @NonNull
    public final TextView goalText;

    /**
     * Starts as null and is protected so that the subclass's setViewModel can assign it.
     */
    @Nullable
    protected ProfileViewModel profileViewModel;

    /**
     * _bindingComponent and _localFieldCount go straight to ViewDataBinding, which sizes its table
     * of observed fields from the count. The other thirty-one arguments are the views, in field
     * declaration order.
     */
    protected ZenviMexBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonDone,
            CheckBox section2CheckBox,
            CheckBox section5CheckBox,
            CheckBox section6CheckBox,
            CheckBox goalCheckBox,
            CheckBox section4CheckBox,
            CheckBox section3CheckBox,
            CheckBox nameCheckBox,
            CheckBox dobCheckBox,
            RelativeLayout circleRoot,
            TextView nameText,
            TextView infoBody,
            TextView infoTitle,
            ProgressBar progressBar,
            TextView percentageText,
            LinearLayout profileQuestionsAboutMeRelative,
            LinearLayout profileQuestionsAboutMySleepRelative,
            LinearLayout profileQuestionsBedRelative,
            LinearLayout profileQuestionsHealthRelative,
            LinearLayout profileQuestionsNameRelative,
            LinearLayout profileQuestionsPersonalRelative,
            LinearLayout profileQuestionsSleepConcernsRelative,
            LinearLayout profileQuestionsSleepGoalRelative,
            LinearLayout sectionsContainer,
            TextView section2Text,
            TextView section3Text,
            TextView section5Text,
            TextView section4Text,
            TextView section6Text,
            TextView dobText,
            TextView goalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDone = buttonDone;
        this.section2CheckBox = section2CheckBox;
        this.section5CheckBox = section5CheckBox;
        this.section6CheckBox = section6CheckBox;
        this.goalCheckBox = goalCheckBox;
        this.section4CheckBox = section4CheckBox;
        this.section3CheckBox = section3CheckBox;
        this.nameCheckBox = nameCheckBox;
        this.dobCheckBox = dobCheckBox;
        this.circleRoot = circleRoot;
        this.nameText = nameText;
        this.infoBody = infoBody;
        this.infoTitle = infoTitle;
        this.progressBar = progressBar;
        this.percentageText = percentageText;
        this.profileQuestionsAboutMeRelative = profileQuestionsAboutMeRelative;
        this.profileQuestionsAboutMySleepRelative = profileQuestionsAboutMySleepRelative;
        this.profileQuestionsBedRelative = profileQuestionsBedRelative;
        this.profileQuestionsHealthRelative = profileQuestionsHealthRelative;
        this.profileQuestionsNameRelative = profileQuestionsNameRelative;
        this.profileQuestionsPersonalRelative = profileQuestionsPersonalRelative;
        this.profileQuestionsSleepConcernsRelative = profileQuestionsSleepConcernsRelative;
        this.profileQuestionsSleepGoalRelative = profileQuestionsSleepGoalRelative;
        this.sectionsContainer = sectionsContainer;
        this.section2Text = section2Text;
        this.section3Text = section3Text;
        this.section5Text = section5Text;
        this.section4Text = section4Text;
        this.section6Text = section6Text;
        this.dobText = dobText;
        this.goalText = goalText;
    }

    /**
     * getViewModel only reads profileViewModel, so an implementation that does not store its
     * argument there leaves getViewModel returning null.
     */
    public abstract void setViewModel(@Nullable ProfileViewModel profileViewModel);

    @Nullable
    public ProfileViewModel getViewModel() {
        return profileViewModel;
    }
}
