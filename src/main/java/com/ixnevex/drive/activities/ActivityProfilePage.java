/*
 * Hosts a paged questionnaire for the profile tab chosen by the "layoutClicked" intent extra, or a
 * single personal-info or sleep-goal page for types 10 and 11. onCreate sets the header, then
 * loads the profile and tabs on the disk executor. The tab whose id equals layoutType supplies the
 * questions, and the adapter is installed on the main thread. Next and back also run on the disk
 * executor, skipping questions hidden by their gender, age or earlier-answer dependencies, then
 * move the pager and progress bar on the main thread. currentIndex and layoutType are static, so
 * they are shared by every instance of this activity and read by the static adapter.
 */
package com.ixnevex.drive.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnevex.drive.R;
import com.ixnevex.drive.api.requests.ProfileUpdateRequest;
import com.ixnevex.drive.persistence.tables.Answers;
import com.ixnevex.drive.persistence.tables.DOB;
import com.ixnevex.drive.persistence.tables.DependencyQuestion;
import com.ixnevex.drive.persistence.tables.Profile;
import com.ixnevex.drive.persistence.tables.Questions;
import com.ixnevex.drive.persistence.tables.SavedQuestions;
import com.ixnevex.drive.persistence.tables.Tabs;
import com.ixnevex.drive.ui.BaseActivity;
import com.ixnevex.drive.views.NoSwipeViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import goalselection.GoalsFragment;
import profile.PersonalInfoFragment;
import app.state.SleepProfileQuestionFragment;
import api.SleepScoreRepository;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.DateUtils2;

public class ActivityProfilePage extends BaseActivity implements PersonalInfoFragment.OnProfileUpdateListener {

    private NoSwipeViewPager pager;
    private ProfilePagerAdapter pagerAdapter;
    private LinearProgressIndicator progressIndicator;
    private List<Questions> questions;
    private int answeredCount;
    /**
     * Pager position of the question in view. It is changed on the disk thread and read on the
     * main thread when the pager is moved.
     */
    private static int currentIndex = 1;
    private AppCompatTextView headerTitle;
    private AppCompatImageView backButton;
    private AppCompatTextView doneButton;
    private Profile profile2;
    /**
     * Number of visible questions that have a saved answer at the last count; it is the numerator
     * of the progress bar, and answeredCount is the denominator.
     */
    private int progressCount;
    /**
     * Static so that ProfilePagerAdapter, a static nested class, can branch on it in getItem.
     */
    private static int layoutType;


    private void onBackButtonClicked(View v) {
        handleBack();
    }


    /**
     * Done skips handleBack and its question-by-question stepping, and leaves the screen at once.
     */
    private void onDoneClicked(View v) {
        super.onBackPressed();

    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this::onBackButtonClicked);
        doneButton.setOnClickListener(this::onDoneClicked);
    }

    /**
     * Clears height and weight on the request's data before sending. Both callbacks are empty, so
     * neither success nor failure is reported to the user or retried.
     */
    private void sendProfileUpdate(ProfileUpdateRequest request) {
        SleepScoreRepository repository = new SleepScoreRepository();
        if (request.getData() != null) {
            request.getData().setHeight(null);
            request.getData().setWeight(null);
        }
        repository.updateUserProfile(request, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    /**
     * The percentage is progressCount*100/answeredCount with integer division, so 3 of 7 gives
     * 300/7 = 42. Division happens only when progressCount is below answeredCount, which means
     * answeredCount is at least 1. Any count at or above the denominator shows 100.
     */
    private void updateProgress(){
        if (progressCount == 0) {
            progressIndicator.setProgress(0);
        }else if (progressCount < answeredCount) {
            progressIndicator.setProgress(progressCount*100 / answeredCount);
        } else {
            progressIndicator.setProgress(100);
        }
    }

    /**
     * Page count is either fixed, one page for types 10 and 11, or one per question. For 10 and
     * 11, getItem picks the fragment by the static layoutType, not by position.
     */
    public static class ProfilePagerAdapter extends FragmentStatePagerAdapter {
        private final int pageCount;
        List<Questions> questionList;
        int tabIndex;

        /**
         * Leaves questionList null. applyLayoutHeader uses this constructor for types 10 and 11,
         * whose getItem branches never read the list.
         */
        public ProfilePagerAdapter(FragmentManager fm, int count) {
            super(fm);
            pageCount = count;
        }

        public ProfilePagerAdapter(FragmentManager fm, List<Questions> questionList, int tabIndex) {
            super(fm);
            this.questionList = questionList;
            pageCount = questionList.size();
            // tabIndex is passed to every question fragment; setupAdapter supplies layoutType
            // here.
            this.tabIndex = tabIndex;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            switch (layoutType) {
                case 10:
                    return PersonalInfoFragment.newInstance(false);
                case 11:
                    return GoalsFragment.Companion.newInstance(true);
                default:
                    // position indexes questionList directly, so pager positions include hidden
                    // questions; skipping is done by choosing currentIndex, not by filtering the
                    // list.
                    return createQuestionFragment(questionList.get(position));
            }
        }

        /**
         * Flattens the answers into two parallel lists in the same order, so idResults at index i
         * is the id of the text at answersResult index i.
         */
        public SleepProfileQuestionFragment createQuestionFragment(Questions question) {
            ArrayList<String> answersResult = new ArrayList<>();
            ArrayList<Integer> idResults = new ArrayList<>();
            for (Answers answer : question.getAnswers()) {
                answersResult.add(answer.getDisplayText());
                idResults.add(answer.getId());
            }
            return SleepProfileQuestionFragment.Companion.newInstance(question.getDisplayText(),
                    question.getAnswerType(),
                    question.getId(), idResults, answersResult, tabIndex);
        }
    }

    /**
     * Runs on the main thread after goToPrevious. It leaves the activity when the backward walk
     * went below the first question (index -1) or stands on the last index, then moves the pager
     * and refreshes the bar.
     */
    private void returnToPreviousPage() {
        if(currentIndex<0 || currentIndex == questions.size()-1)
        {
            super.onBackPressed();
        }
        pager.setCurrentItem(currentIndex);
        updateProgress();

    }

    /**
     * Recounts first so the bar reflects answers saved on the current page. Example: from index 4,
     * with 3 hidden and 2 visible, currentIndex ends at 2; if no earlier question is visible, it
     * ends at -1. This runs on the disk thread because the visibility checks query the database.
     */
    private void goToPrevious() {
        progressCount = countAnsweredVisible();
        currentIndex--;
        while (currentIndex >= 0 && !isQuestionVisible(questions.get(currentIndex))) {
            currentIndex--;
        }

        appExecutors.mainThread().execute(this::returnToPreviousPage);
    }

    /**
     * After setAdapter, currentIndex is read back from the pager, which replaces any value a
     * previous instance left in the static field.
     */
    private void setupAdapter() {
        pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager(), questions, layoutType);
        pager.setAdapter(pagerAdapter);
        currentIndex = pager.getCurrentItem();
        updateProgress();
    }

    /**
     * An index past the last question means the forward walk ran off the end, so the activity is
     * left.
     */
    private void showCurrentPage() {
        if(currentIndex>questions.size()-1)
        {
            super.onBackPressed();
        }
        pager.setCurrentItem(currentIndex);
        updateProgress();
    }

    /**
     * Skips forward over hidden questions, then takes one more step. Example: at index 1, with 2
     * and 3 hidden and 4 visible, the loop stops at 3 and the step lands on 4. If every later
     * question is hidden, currentIndex reaches questions.size(), which showCurrentPage treats as
     * the end.
     */
    private void goToNext() {
        progressCount = countAnsweredVisible();
        while ((currentIndex + 1) < questions.size() && !isQuestionVisible(questions.get(currentIndex + 1))) {
            currentIndex++;
        }
        currentIndex += 1;
        appExecutors.mainThread().execute(this::showCurrentPage);

    }

    public void onNextClicked() {
        // The forward walk is moved off the main thread because isQuestionVisible reads saved
        // answers from the database.
        appExecutors.diskIO().execute(this::goToNext);
    }

    public boolean isQuestionVisible(Questions question) {
        // With no profile loaded yet, or no dependencies, a question is always shown.
        if (profile2 == null) {
            return true;
        }
        //check for dependencies
        if (question.getDependencies() == null) {
            return true;
        }
        if (question.getDependencies().getGender() != null) {
            // Here the profile's gender is used as the regular expression for String.matches
            // against the dependency's gender. A profile without a gender passes this check.
            if (profile2 != null && profile2.getGender() != null && !question.getDependencies().getGender().matches(profile2.getGender())) {
                return false;
            }
        }

        // Age rules are alternatives: the question passes if any one of them holds. A missing
        // birth date leaves found false and hides the question.
        if (question.getDependencies().getDob() != null) {
            boolean found = false;
            if (profile2.getDateOfBirth() != null) {
                for (DOB dob : question.getDependencies().getDob()) {
                    // Integer.parseInt throws NumberFormatException when valueInYears is not a
                    // whole number, and the exception is not caught here.
                    int i = Integer.parseInt(dob.getValueInYears());
                    if (dob.getComparisonType().matches(getString(R.string.dependency_LessEqualThan))) {
                        if (calculateAge(profile2.getDateOfBirth()) <= i) {
                            found = true;
                            break;
                        }
                    } else if (dob.getComparisonType().matches(getString(R.string.dependency_GreaterEqualThan))) {
                        if (calculateAge(profile2.getDateOfBirth()) >= i) {
                            found = true;
                            break;
                        }
                    }
                }
            }

            if (!found) {
                return false;
            }
        }

        //check for questions

        List<DependencyQuestion> dependencyQuestions = question.getDependencies().getQuestions();
        if (dependencyQuestions == null) {
            return true;
        }
        // Dependencies are checked in order, and the first saved answer that satisfies its
        // comparison makes the question visible. A dependency with no saved answers, or one with a
        // null answer id, hides the question immediately.
        for (DependencyQuestion dependencyQuestion : dependencyQuestions) {
            List<SavedQuestions> answers =
                    driveDatabase.savedQuestionsDao().getAnswers(dependencyQuestion.getQuestionId());
            if (answers.isEmpty()) {
                return false;
            }
            for (SavedQuestions answer : answers) {
                if (answer.getAnswerId()
                        == null) {
                    return false;
                }
                // Comparison types are matched against string resources. A type that matches
                // neither NotEqual nor Equal never makes the question visible.
                if (dependencyQuestion.getComparisonType().matches(getString(R.string.dependency_NotEqual))) {
                    if (answer.getAnswerId() != dependencyQuestion.getAnswerId()) {
                        return true;
                    }
                } else if (dependencyQuestion.getComparisonType().matches(getString(R.string.dependency_Equal))) {
                    if (answer.getAnswerId() == dependencyQuestion.getAnswerId()) {
                        return true;
                    }
                }
            }
        }
        // Reached when no saved answer satisfied any dependency, so the question is hidden.
        return false;
    }

    /**
     * Types 2 to 6 only set the title, and their question adapter arrives later from
     * loadProfileAndTabs. Types 10 and 11 show back, hide the progress bar and install a one-page
     * adapter at once. Any other value keeps the layout's title.
     */
    public void applyLayoutHeader() {
        switch (layoutType) {
            case 2:
                headerTitle.setText(R.string.about_Me);
                break;

            case 3:
                headerTitle.setText(R.string.about_my_sleep);
                break;
            case 4:
                headerTitle.setText(R.string.health_and_well_being);
                break;
            case 5:
                headerTitle.setText(R.string.my_bed_amp_bedroom);
                break;
            case 6:
                headerTitle.setText(R.string.sleep_concerns_amp_aids);
                break;
            case 10:
                headerTitle.setText(R.string.personal);
                backButton.setVisibility(View.VISIBLE);
                progressIndicator.setVisibility(View.GONE);
                doneButton.setVisibility(View.GONE);
                pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager(), 1);
                pager.setAdapter(pagerAdapter);
                break;
            case 11:
                headerTitle.setText(R.string.my_sleep_goal);
                backButton.setVisibility(View.VISIBLE);
                progressIndicator.setVisibility(View.GONE);
                doneButton.setVisibility(View.INVISIBLE);
                pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager(), 1);
                pager.setAdapter(pagerAdapter);
                break;
        }
    }

    @Override
    public void onProfileUpdate(ProfileUpdateRequest profileUpdateRequest) {
        sendProfileUpdate(profileUpdateRequest);

    }

    /**
     * Sets answeredCount to the number of visible questions as a side effect, and returns how many
     * of those have a saved answer. Example: 5 questions, 4 visible, 2 of them answered gives
     * answeredCount 4 and a return of 2, so the bar shows 50. It runs database queries for every
     * question, so it must stay off the main thread.
     */
    public int countAnsweredVisible() {
        int visible = 0;
        int answered = 0;

        answeredCount = 0;
        for (Questions question : questions) {

            boolean isVisible = isQuestionVisible(question);
            if (isVisible) {
                visible++;
            }
            if (isVisible && hasSavedAnswer(question)) {
                answered++;
            }

        }
        answeredCount += visible;
        return answered;
    }

    @Override
    public void onBackPressed() {
        // The system back key and the header back button share one path through handleBack.
        handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile_questions);

        headerTitle = findViewById(R.id.profile_question_header_title);
        backButton = findViewById(R.id.profile_question_back_button);
        doneButton = findViewById(R.id.profile_question_header_done_button);
        // Defaults to 0 when the extra is missing; 0 matches no header case and is the id searched
        // for in the tab list.
        layoutType = getIntent().getIntExtra("layoutClicked", 0);
        pager = findViewById(R.id.profile_questions_no_swipe_pager);
        progressIndicator = findViewById(R.id.profile_questions_progress_indicator);
        questions = new ArrayList<>();
        // Must run after the pager and progress indicator are bound, because types 10 and 11
        // change them here.
        applyLayoutHeader();
        appExecutors.diskIO().execute(this::loadProfileAndTabs);
        bindClickListeners();
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //empty
            }

            @Override
            public void onPageSelected(int position) {
                // Back is hidden only on the first page; handleBack itself does not check this.
                if (position > 0) {
                    backButton.setVisibility(View.VISIBLE);
                } else {
                    backButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //empty
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * With more than one page, back steps to the previous visible question on the disk thread.
     * With a single page, or before any adapter exists, it leaves the activity.
     */
    public void handleBack() {
        if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
            appExecutors.diskIO().execute(this::goToPrevious);

        } else if (pagerAdapter == null || pagerAdapter.getCount() == 1) {
            super.onBackPressed();
        }
    }

    /**
     * Runs on the disk thread. profile2 is read first because countAnsweredVisible and
     * isQuestionVisible depend on it. The loop does not stop at the first matching tab, so each
     * tab with the same id replaces questions and posts another setupAdapter.
     */
    public void loadProfileAndTabs() {
        profile2 = driveDatabase.profileDao().getProfile();
        List<Tabs> tabs = driveDatabase.tabsDao().getTabs();
        if (tabs != null) {
            for (Tabs tab : tabs) {
                if (tab.getId() == layoutType) {
                    questions = tab.getQuestions();
                    progressCount = countAnsweredVisible();
                    if (!questions.isEmpty()) {
                        appExecutors.mainThread().execute(this::setupAdapter);
                    }
                }
            }
        }
    }

    /**
     * A birth date that does not parse with this pattern gives age 0, which then takes part in the
     * dependency comparisons as a real age.
     */
    public int calculateAge(String dobString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

        Date date = DateUtils2.parseSafely(format,dobString);

        if (date == null) {
            return 0;
        }

        Calendar dob = Calendar.getInstance(Locale.getDefault());
        dob.setTime(date);
        Calendar today = Calendar.getInstance(Locale.getDefault());
        // Year difference, minus one if this year's day-of-year has not reached the birth
        // day-of-year. Example: someone born late in a year and checked earlier in a later year
        // gets a difference of 24, and because their day has not come yet the result is 23.
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }

        return age;
    }

    /**
     * A question counts as answered only when a saved row exists and its answer id is not null.
     */
    public boolean hasSavedAnswer(Questions question) {
        SavedQuestions ans = driveDatabase.savedQuestionsDao().getAnswer(question.getId());
        return ans != null && ans.getAnswerId() != null;
    }

}
