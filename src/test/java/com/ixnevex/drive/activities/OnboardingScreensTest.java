/*
 * Takes users through the onboarding screens under Robolectric: consent questions, the goal list,
 * the sleep-profile questionnaire and profile pages, category selection, the permission chain
 * ending on the bed-time and night screens, and the intro and tutorial pagers. Each test starts
 * from NewUser.start and usually signs in a fresh account. It opens an activity from an intent it
 * builds, or from the intent the previous screen started, taps views, and polls with until while
 * server replies arrive. Results are checked in three places: the next started intent, the Room
 * tables reached through AppParts, and the server's own copy read back through ApiClient. The
 * helpers follow, row and grant play the part of the system's navigation, list layout and
 * permission dialog.
 */
package com.ixnevex.drive.activities;

import static account.SignedInUser.texts;
import static com.ixnevex.drive.activities.NewUser.latestDialogText;
import static com.ixnevex.drive.activities.NewUser.signedIn;
import static com.ixnevex.drive.activities.NewUser.started;
import static com.ixnevex.drive.activities.NewUser.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnevex.drive.AppParts;
import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.navigation.GoToSleepActivity;
import com.ixnevex.drive.activities.onboarding.CategorySelectionActivity;
import com.ixnevex.drive.activities.onboarding.OnboardingActivity;
import com.ixnevex.drive.activities.onboarding.SleepDemoActivity;
import com.ixnevex.drive.activities.onboarding.SonarExplanationActivity;
import com.ixnevex.drive.activities.onboarding.SonarInActionActivity;
import com.ixnevex.drive.activities.onboarding.TrackingPermissionsActivity;
import com.ixnevex.drive.api.objects.UserConsentAnswer;
import com.ixnevex.drive.persistence.tables.ConsentQuestion;
import com.ixnevex.drive.persistence.tables.Questions;
import com.ixnevex.drive.persistence.tables.SavedQuestions;
import com.ixnevex.drive.persistence.tables.Tabs;
import com.ixnevex.drive.ui.profile.ProfileActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import api.ApiClient;
import zenvimex.OnboardingFragment;

/**
 * The onboarding screens a new user goes through after signing up (issue 10): consent questions
 * (job 5), the goal page (6), the sleep-profile questionnaire (7), the tracking set-up chain up to
 * the night screen (9) and the intros and tutorials (10), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingScreensTest {

    private DriveApplication app;

    @Before
    public void start() throws Exception {
        // Each test starts with any queued WorkManager work from an earlier test cancelled.
        app = NewUser.start();
    }

    /**
     * Runs the tasks on the main looper that are due now. Delayed tasks stay queued until the
     * clock is advanced.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The started activity of the given class, created with the intent the app sent. */
    private <T extends Activity> T follow(Class<T> activity) {
        // started skips any other activities the app launched first and fails if this one was
        // never started. The activity is built from the app's own intent, so that intent's extras
        // come along.
        Intent intent = started(app, activity);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /**
     * Returns one row's view. The list is scrolled, then measured and laid out at a fixed 1080 by
     * 1920, because findViewHolderForAdapterPosition finds only rows that have been laid out.
     * Without that, the holder would be null and the last line would throw.
     */
    private static View row(RecyclerView list, int position) {
        // Idles first so adapter updates posted by an earlier tap have reached the list.
        idle();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // ------------------------------------------------------------------ consent questions (job 5)

    @Test
    public void consentQuestionsWaitForTheRequiredAnswerThenUploadAndReturnToTheStart() throws Exception {
        // Signing in gives the consent upload an account and access token to send under.
        signedIn(app);
        // Two questions with no stored answer. The first submit tap shows that only question 1
        // blocks submitting.
        AppParts.database(app).consentQuestionDao().insert(new ConsentQuestion(1, "Share my data for research", false, true, false));
        AppParts.database(app).consentQuestionDao().insert(new ConsentQuestion(2, "Send me sleep news", false, false, false));

        Intent intent = new Intent(app, ConsentQuestionActivity.class).putExtra("INTENT_USER_TYPE", "EXISTING_USER");
        ConsentQuestionActivity activity = Robolectric.buildActivity(ConsentQuestionActivity.class, intent).setup().get();
        // The submit button's tag records its state: POPUP while a required answer is missing and
        // ACTION once it can submit. The tests wait on the tag rather than on how the button
        // looks.
        View submit = activity.findViewById(R.id.btnConsentQuestionContinue);

        // the required question unanswered: the tap explains that consent is required
        submit.performClick();
        assertTrue(latestDialogText().contains(activity.getString(R.string.consent_error_body)));
        // Dismisses the dialog so a later latestDialogText does not read it again.
        ShadowDialog.getLatestDialog().dismiss();

        RecyclerView list = activity.findViewById(R.id.consentRecyclerView);
        View required = row(list, 0);
        required.findViewById(R.id.checkConsent).performClick();
        // The tag may change only after queued work runs, so the test polls until it reads ACTION.
        until(() -> "ACTION".equals(submit.getTag()));

        submit.performClick();
        // peek leaves the intent queued so the next line can take it.
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("FROM_LOGIN", false));
        assertTrue(AppParts.preferences(app).isConsentAnswered());

        // The server also holds answers to other questions, so only ids 1 and 2 are checked.
        // Exactly one answer for each must be found.
        List<UserConsentAnswer> stored = ApiClient.getSleepScoreApi().getConsentUserAnswer().execute().body()
                .getResult().getUserConsentAnswersList();
        int checked = 0;
        for (UserConsentAnswer answer : stored) {
            if (answer.getQuestionId() == 1 || answer.getQuestionId() == 2) {
                // The tick on row 0 must upload as consent for question 1, and question 2, left
                // untouched, as no consent.
                assertEquals(answer.getQuestionId() == 1, answer.getConsentReceived());
                checked++;
            }
        }
        assertEquals(2, checked);
    }

    @Test
    public void consentFromSettingsRollsBackUnsubmittedChangesAndOnlyNewSignUpsLeaveFreely() throws Exception {
        // Stored with a yes answer already, so the settings screen opens with submit enabled.
        AppParts.database(app).consentQuestionDao().insert(new ConsentQuestion(1, "Share my data for research", false, true, true));

        // from settings: the stored yes enables submit; taking it back and leaving restores it
        Intent settings = new Intent(app, ConsentQuestionActivity.class).putExtra("INTENT_USER_TYPE", "SETTINGS");
        ActivityController<ConsentQuestionActivity> controller = Robolectric.buildActivity(ConsentQuestionActivity.class, settings).setup();
        View submit = controller.get().findViewById(R.id.btnConsentQuestionContinue);
        assertEquals("ACTION", submit.getTag());
        row(controller.get().findViewById(R.id.consentRecyclerView), 0).findViewById(R.id.checkConsent).performClick();
        until(() -> "POPUP".equals(submit.getTag()));
        // The untick is written to the table at once, before any submit.
        assertFalse(AppParts.database(app).consentQuestionDao().getAllConsentQuestion().get(0).getUserAnswer());
        controller.pause().stop();
        // Leaving the screen without submitting must put the earlier yes back into the table.
        assertTrue(AppParts.database(app).consentQuestionDao().getAllConsentQuestion().get(0).getUserAnswer());

        // an existing user is held by the consent dialog; a new sign-up may go back
        Intent existing = new Intent(app, ConsentQuestionActivity.class).putExtra("INTENT_USER_TYPE", "EXISTING_USER");
        ConsentQuestionActivity held = Robolectric.buildActivity(ConsentQuestionActivity.class, existing).setup().get();
        // Opening as an existing user clears the stored answer, so the required question starts
        // unanswered.
        assertFalse(AppParts.database(app).consentQuestionDao().getAllConsentQuestion().get(0).getUserAnswer());
        // Back is refused for an existing user: the activity stays open and the consent error
        // dialog shows instead.
        held.onBackPressed();
        assertFalse(held.isFinishing());
        assertTrue(latestDialogText().contains(held.getString(R.string.consent_error_body)));

        Intent signUp = new Intent(app, ConsentQuestionActivity.class).putExtra("INTENT_USER_TYPE", "NEW_SIGNUP");
        ConsentQuestionActivity free = Robolectric.buildActivity(ConsentQuestionActivity.class, signUp).setup().get();
        // A new sign-up may leave with back even though the required question is still unanswered.
        free.onBackPressed();
        assertTrue(free.isFinishing());
    }

    // ------------------------------------------------------------------ goal page (job 6)

    @Test
    public void theGoalPageSavesTheChosenGoalAndOpensTheQuestionnaire() throws Exception {
        signedIn(app);
        // The extra picks the fragment ProfileActivity shows. GOAL_FRAGMENT gives the goal list.
        Intent intent = new Intent(app, ProfileActivity.class).putExtra("FRAGMENT_TRANSACTION_ARGUMENT", "GOAL_FRAGMENT");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        View next = activity.findViewById(R.id.next_button);
        // Next stays disabled until a goal is chosen.
        assertFalse(next.isEnabled());

        RecyclerView goals = activity.findViewById(R.id.goal_list);
        // Seven goals are offered. Row 3 is the fall-asleep-faster goal and holds one TextView.
        assertEquals(7, goals.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.fall_asleep_faster) + "\n", texts(row(goals, 3)));
        row(goals, 2).findViewById(R.id.goal_container).performClick();
        assertTrue(next.isEnabled());
        // a second tap takes the choice back and locks the button again
        row(goals, 2).findViewById(R.id.goal_container).performClick();
        assertFalse(next.isEnabled());
        row(goals, 3).findViewById(R.id.goal_container).performClick();
        assertTrue(next.isEnabled());
        next.performClick();

        // Next opens ProfileActivity again, this time with the questionnaire fragment.
        Intent questions = started(app, ProfileActivity.class);
        assertEquals("ONBOARDING_PROFILE_QUESTIONS", questions.getStringExtra("FRAGMENT_TRANSACTION_ARGUMENT"));
        // The goal upload can finish after the screen has moved on, so the test polls the server
        // until it reports goal id 4, the id sent for row 3. An exception while the reply is
        // missing counts as not yet.
        until(() -> {
            try {
                return Integer.valueOf(4).equals(ApiClient.getSleepScoreApi().getUserGoal().execute().body().getResult().getGoalId());
            } catch (Exception e) {
                return false;
            }
        });
    }

    // ------------------------------------------------------------------ questionnaire (job 7)

    @Test
    public void theQuestionnaireSendsTheAnswersAndGoesOnToBedTime() throws Exception {
        signedIn(app);
        Intent intent = new Intent(app, ProfileActivity.class).putExtra("FRAGMENT_TRANSACTION_ARGUMENT", "ONBOARDING_PROFILE_QUESTIONS");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.profile_questions_view_pager);
        // The pager is filled from data loaded after creation, so the test waits for an adapter
        // with all five question pages.
        until(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 5);
        Fragment questionnaire = activity.getSupportFragmentManager().findFragmentById(R.id.profile_fragment_container);

        // the two single-choice questions answered with their first option, the third with two, the others skipped
        int[] questionIds = {1, 2};
        // Answers the pages in turn: pages 0 and 1 with their first radio option, page 2 with two
        // ticks, and pages 3 and 4 skipped. questionIds gives the ids that the saved answers of
        // pages 0 and 1 are looked up by.
        for (int page = 0; page < 5; page++) {
            final int shown = page;
            // ViewPager2's fragment adapter tags each page's fragment with f plus its position.
            // The test finds the current page by that tag once the pager is on it and the
            // fragment's view exists.
            until(() -> pager.getCurrentItem() == shown && questionnaire.getChildFragmentManager().findFragmentByTag("f" + shown) != null
                    && questionnaire.getChildFragmentManager().findFragmentByTag("f" + shown).getView() != null);
            View view = questionnaire.getChildFragmentManager().findFragmentByTag("f" + page).getView();
            TextView action = view.findViewById(R.id.sleep_profile_questions_action_button);
            if (page == 2) {
                // a pick-several question: two ticks, both kept
                for (int option = 0; option < 2; option++) row(view.findViewById(R.id.sleep_profile_questions_recycler_view), option)
                        .findViewById(R.id.question_multiselect_container).performClick();
                action.performClick();
                // Both ticks must be saved locally under question 3 before the next page is read.
                until(() -> AppParts.database(app).savedQuestionsDao().getAnswers(3).size() == 2);
            } else if (page < 2) {
                row(view.findViewById(R.id.sleep_profile_questions_recycler_view), 0)
                        .findViewById(R.id.profile_question_radio).performClick();
                // Once an option is picked, the action button reads Continue.
                assertEquals(activity.getString(R.string.continue_button), action.getText().toString());
                final int questionId = questionIds[page];
                action.performClick();
                // Waits until this page's answer is saved locally under its question id before
                // moving to the next page.
                until(() -> AppParts.database(app).savedQuestionsDao().getAnswer(questionId) != null);
            } else {
                // with nothing saved for it yet, the page offers to skip
                until(() -> activity.getString(R.string.skip).contentEquals(action.getText()));
                action.performClick();
            }
        }

        // After the last page, the questionnaire goes on to the bed-time screen.
        started(app, SetBedTimeActivity.class);
        // The server groups saved answers by tab. Pages 0, 1 and 2 must arrive as one, one and two
        // answers in tabs 2, 3 and 4, while tab 5 stays empty because its pages were skipped.
        until(() -> savedOnServer(2).size() == 1 && savedOnServer(3).size() == 1 && savedOnServer(4).size() == 2);
        // 11 and 21 are the ids the server holds for the first options tapped on pages 0 and 1.
        assertEquals(11, (int) savedOnServer(2).get(0).getAnswerId());
        assertEquals(21, (int) savedOnServer(3).get(0).getAnswerId());
        assertTrue(savedOnServer(5).isEmpty());
    }

    @Test
    public void theSleepProfileOpensItsPagesAndTheNamePageSavesTheNames() throws Exception {
        signedIn(app);
        // answers fetched within the last day: the profile shows at once
        AppParts.preferences(app).setLastSavedAnswersUpdate(System.currentTimeMillis());
        // This is the activities package's own ProfileActivity, not the imported ui.profile one,
        // so it is named in full.
        ActivityController<com.ixnevex.drive.activities.ProfileActivity> profile =
                Robolectric.buildActivity(com.ixnevex.drive.activities.ProfileActivity.class).setup();
        idle();
        // each row shows its section's name and, beside it, its status
        String[] about = texts(profile.get().findViewById(R.id.profile_Questions_AboutMe_Relative)).split("\n");
        // texts ends each text with a newline, so splitting gives one element per TextView. The
        // row must hold three texts: the section name second and a non-empty status third.
        assertEquals(app.getString(R.string.about_Me), about[1]);
        assertTrue(about.length == 3 && !about[2].isEmpty());

        profile.get().findViewById(R.id.profile_Questions_AboutMe_Relative).performClick();
        // The About-me row opens the profile page with layoutClicked set to 2.
        assertEquals(2, started(app, ActivityProfilePage.class).getIntExtra("layoutClicked", 0));
        profile.get().findViewById(R.id.profile_Questions_name_relative).performClick();
        // follow builds the name screen from the intent that tapping the name row started.
        ActivityZenviMexName names = follow(ActivityZenviMexName.class);
        ((TextView) names.findViewById(R.id.edtFirstName)).setText("Ada");
        ((TextView) names.findViewById(R.id.edtLastName)).setText("Lark");
        // the save button ignores taps within a second of the last one (the clock starts at zero)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Saving uploads the names and finishes the screen after the reply. Both the server's copy
        // and the preferences must then hold the first name.
        names.findViewById(R.id.txtProfileNameSave).performClick();
        until(names::isFinishing);
        assertEquals("Ada", ApiClient.getSleepScoreApi().getUser().execute().body().getData().getFirstName());
        assertEquals("Ada", AppParts.preferences(app).getFirstName());

        // Done closes the profile screen.
        profile.get().findViewById(R.id.button_done).performClick();
        assertTrue(profile.get().isFinishing());
    }

    @Test
    public void theSleepProfileWaitsForTheAnswersFetchThenShowsItsQuestions() throws Exception {
        signedIn(app);
        // no answers fetched yet: the profile shows once the queued fetch has run
        ActivityController<com.ixnevex.drive.activities.ProfileActivity> profile =
                Robolectric.buildActivity(com.ixnevex.drive.activities.ProfileActivity.class).setup();
        // With no recent fetch time the profile waits for the queued fetch, so the test polls
        // until the section rows exist.
        until(() -> profile.get().findViewById(R.id.profile_Questions_AboutMe_Relative) != null);
        assertEquals(View.GONE, profile.get().findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.VISIBLE, profile.get().findViewById(R.id.profile_Questions_AboutMe_Relative).getVisibility());

        // "My bed & bedroom" pages through the questions its tab holds (the tabs come with the metadata)
        new api.DriveApi().getUserZenviMex();
        // The metadata call stores the profile tabs with their questions. All five must be stored
        // before a tab's pages can be opened.
        until(() -> AppParts.database(app).tabsDao().getTabs().size() == 5);
        profile.get().findViewById(R.id.profile_Questions_Bed_relative).performClick();
        ActivityProfilePage bed = follow(ActivityProfilePage.class);
        // The bed page fills its questions from the stored tab, so the test waits until one of its
        // question texts appears.
        until(() -> texts(bed.getWindow().getDecorView()).contains("How dark is your bedroom at night?"));
    }

    @Test
    public void aProfileTabOpenedFromSettingsShowsHowMuchOfItIsAnswered() throws Exception {
        signedIn(app);
        // Fetches the metadata so the tabs table holds the five profile tabs with their questions.
        new api.DriveApi().getUserZenviMex();
        until(() -> AppParts.database(app).tabsDao().getTabs().size() == 5);
        // one of the bed tab's questions answered
        List<Questions> bed = null;
        // Takes the question list of tab 5. If no tab has that id, bed stays null and the next
        // line throws.
        for (Tabs tab : AppParts.database(app).tabsDao().getTabs()) if (tab.getId() == 5) bed = tab.getQuestions();
        // Saves the first answer of the tab's first question, so exactly one of its questions
        // counts as answered.
        AppParts.database(app).savedQuestionsDao().insert(new SavedQuestions(5, bed.get(0).getId(), bed.get(0).getAnswers().get(0).getId()));

        // The ui.profile ProfileActivity only hosts the fragment. The test swaps in the onboarding
        // fragment for tab 5, opened as from settings, and commits now so its views exist when the
        // indicator is looked up.
        ActivityController<ProfileActivity> hostScreen = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity host = hostScreen.get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.profile_fragment_container, OnboardingFragment.Companion.newInstance(true, 5)).commitNow();
        LinearProgressIndicator indicator = host.findViewById(R.id.fragment_profile_questions_part_1);
        // One answered question out of the tab's total, as whole percent with integer division.
        // With four questions 100 / 4 gives 25, and with three, 100 / 3 truncates to 33.
        int percent = 100 / bed.size();
        // The indicator changes after the fragment reads the tables, so the test polls for the
        // value.
        until(() -> indicator.getProgress() == percent);
        // closed, so the tab no longer watches the tables that later tests clear
        hostScreen.pause().stop().destroy();
    }

    /**
     * Reads the server's saved answers for one tab, taking only the first tab in the reply. A null
     * list, or any exception such as a null body, gives an empty list, so callers can poll until
     * the expected count appears.
     */
    private static List<SavedQuestions> savedOnServer(int tab) {
        try {
            List<SavedQuestions> answers = ApiClient.getSleepScoreApi().getSavedAnswer(tab).execute().body()
                    .getResult().getTabs().get(0).getQuestions();
            return answers == null ? new ArrayList<>() : answers;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    // ------------------------------------------------------------------ tracking set-up chain (job 9)

    @Test
    public void theCategoriesChosenReachTheServerAsChosen() throws Exception {
        signedIn(app);
        // the start's metadata download stores the categories the server offers
        Robolectric.buildActivity(LandingActivity.class).setup();
        // Category 5 being stored is taken as the sign that the download of the offered categories
        // is done.
        until(() -> AppParts.database(app).solutionsCategoryDao().get(5) != null);

        CategorySelectionActivity categories = Robolectric.buildActivity(CategorySelectionActivity.class).setup().get();
        // Turns two categories on, stay asleep first and then fall asleep easily. The server must
        // report them in that order.
        categories.findViewById(R.id.stayAsleepSwitcher).performClick();
        categories.findViewById(R.id.fallAsleepEasilySwitcher).performClick();
        // Idles so the switch changes are applied before Continue is tapped.
        idle();
        categories.findViewById(R.id.continue_button).performClick();
        // The upload runs after the tap, so the test polls the server until two choices come back.
        until(() -> chosenOnServer().size() == 2);
        assertEquals(java.util.Arrays.asList("Stay asleep", "Fall asleep easily"), chosenOnServer());
        // Turns stored categories 1 to 5 off again, so later tests start with none chosen.
        for (int id = 1; id <= 5; id++) AppParts.database(app).solutionsCategoryDao().update(id, false);
    }

    /** The names of the categories the server holds as this user's choice, by its own list. */
    private static List<String> chosenOnServer() {
        List<String> names = new ArrayList<>();
        try {
            // For each chosen category, the loop fetches the offered list and adds the name with
            // the same id. The result follows the server's order of choices, and a chosen id that
            // is not offered adds nothing.
            for (com.ixnevex.drive.api.objects.Category chosen
                    : ApiClient.getSleepScoreApi().getSelectedCategories().execute().body().getResult().getCategories())
                for (com.ixnevex.drive.persistence.tables.SolutionsCategory offered : ApiClient.getSleepScoreApi()
                        .getSolutionsCategories().execute().body().getCategoriesDisplay().getCategories())
                    if (offered.getCategoryId() == chosen.getCategoryId()) names.add(offered.getName());
        } catch (Exception e) {
            // A failure part way through, such as a null body, empties the list. The polling
            // caller then sees nothing chosen rather than a partial result.
            names.clear();
        }
        return names;
    }

    @Test
    public void theTrackingSetUpChainAsksForPermissionsAndEndsOnTheNightScreen() throws Exception {
        signedIn(app);
        // With the onboarding extra, Continue finishes the category screen and the sonar intro
        // follows.
        Intent intent = new Intent(app, CategorySelectionActivity.class).putExtra("EXTRA_KEY_FROM_ONBOARDING", true);
        CategorySelectionActivity categories = Robolectric.buildActivity(CategorySelectionActivity.class, intent).setup().get();
        categories.findViewById(R.id.stayAsleepSwitcher).performClick();
        idle();
        categories.findViewById(R.id.continue_button).performClick();
        assertTrue(categories.isFinishing());

        SonarInActionActivity sonar = follow(SonarInActionActivity.class);
        // How it works opens the explanation pager.
        sonar.findViewById(R.id.btnHowItWorks).performClick();

        SonarExplanationActivity explanation = follow(SonarExplanationActivity.class);
        ViewPager pages = explanation.findViewById(R.id.bat_view_pager);
        // The first Continue turns to the second page. The second tap leaves for the permissions
        // screen.
        explanation.findViewById(R.id.text_view_continue).performClick();
        assertEquals(1, pages.getCurrentItem());
        explanation.findViewById(R.id.text_view_continue).performClick();

        TrackingPermissionsActivity permissions = follow(TrackingPermissionsActivity.class);
        permissions.findViewById(R.id.btn_start_tracking).performClick();
        // grant checks the request code the screen used: 101 for the microphone, 102 for the phone
        // state and 104 for the two Bluetooth permissions.
        grant(permissions, 101, Manifest.permission.RECORD_AUDIO);
        // Once the microphone is granted, the phone step's button shows.
        assertEquals(View.VISIBLE, permissions.findViewById(R.id.btnCallPermission).getVisibility());
        permissions.findViewById(R.id.btnCallPermission).performClick();
        grant(permissions, 102, Manifest.permission.READ_PHONE_STATE);
        permissions.findViewById(R.id.btnBluetoothPermission).performClick();
        grant(permissions, 104, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // With every permission granted the screen finishes, and the permission demo follows.
        assertTrue(permissions.isFinishing());

        PermissionDemoActivity demo = follow(PermissionDemoActivity.class);
        demo.findViewById(R.id.btnSkip).performClick();

        SetBedTimeActivity bedTime = follow(SetBedTimeActivity.class);
        android.widget.TimePicker picker = bedTime.findViewById(R.id.bed_time_picker);
        // The picker opens at 22 hours. The test sets 23:15 and then checks that this is the time
        // the preferences keep.
        assertEquals(22, (int) picker.getHour());
        picker.setHour(23);
        picker.setMinute(15);
        bedTime.findViewById(R.id.btnBedTimeDone).performClick();
        idle();
        Intent night = started(app, GoToSleepActivity.class);
        // The night screen starts with FLAG_ACTIVITY_CLEAR_TASK, so the onboarding screens are not
        // left behind it in the task.
        assertTrue((night.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(23, (int) AppParts.preferences(app).getBedTime().getHour());
        assertEquals(15, (int) AppParts.preferences(app).getBedTime().getMinute());
    }

    @Test
    public void theSleepDemoLeadsToSonarAndLaterOrSkipGoStraightToBedTime() {
        // Continue on the demo starts the sonar intro and finishes the demo.
        SleepDemoActivity demo = Robolectric.buildActivity(SleepDemoActivity.class).setup().get();
        demo.findViewById(R.id.btnContinue).performClick();
        assertTrue(demo.isFinishing());

        SonarInActionActivity sonar = follow(SonarInActionActivity.class);
        // Later skips the explanation and goes straight to bed time.
        sonar.findViewById(R.id.btnSonarLater).performClick();
        started(app, SetBedTimeActivity.class);
        assertTrue(sonar.isFinishing());

        // skipping the explanation: on to bed time in onboarding, back with CANCELED elsewhere
        Intent onboarding = new Intent(app, SonarExplanationActivity.class).putExtra("EXTRA_FROM_ONBOARDING", true);
        Robolectric.buildActivity(SonarExplanationActivity.class, onboarding).setup().get().findViewById(R.id.btnSkip).performClick();
        started(app, SetBedTimeActivity.class);
        // Without EXTRA_FROM_ONBOARDING, skip only finishes with RESULT_CANCELED and starts
        // nothing, so the app's queue of started activities stays empty.
        SonarExplanationActivity elsewhere = Robolectric.buildActivity(SonarExplanationActivity.class).setup().get();
        elsewhere.findViewById(R.id.btnSkip).performClick();
        assertTrue(elsewhere.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(elsewhere).getResultCode());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Plays the system's permission dialog: the user allows what the screen asked for. */
    private void grant(Activity activity, int requestCode, String... permissions) {
        // Fails unless the screen's last permission request used this code. It then grants the
        // permissions and passes back a results array of zeros, zero being
        // PackageManager.PERMISSION_GRANTED, one entry per permission.
        assertEquals(requestCode, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(permissions);
        int[] results = new int[permissions.length];
        activity.onRequestPermissionsResult(requestCode, permissions, results);
        // Idles so the screen's reaction to the result, such as showing its next step, has run
        // before the caller checks it.
        idle();
    }

    @Test
    public void refusedPermissionsEndInTheDeniedOrSkipDialogAndStillGoOnToBedTime() throws Exception {
        Intent intent = new Intent(app, TrackingPermissionsActivity.class).putExtra("EXTRA_FROM_ONBOARDING", true);
        TrackingPermissionsActivity permissions = Robolectric.buildActivity(TrackingPermissionsActivity.class, intent).setup().get();

        // the microphone refused: the phone step follows; "maybe later" there moves to Bluetooth
        permissions.findViewById(R.id.btn_start_tracking).performClick();
        // -1 is PackageManager.PERMISSION_DENIED, so the microphone counts as refused.
        permissions.onRequestPermissionsResult(101, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        assertEquals(View.VISIBLE, permissions.findViewById(R.id.btnCallPermission).getVisibility());
        permissions.findViewById(R.id.btnCallPermissionMayBeLater).performClick();
        assertEquals(View.VISIBLE, permissions.findViewById(R.id.btnBluetoothPermission).getVisibility());

        // Bluetooth refused too: the denied dialog, and its dismissal goes on to bed time
        permissions.findViewById(R.id.btnBluetoothPermission).performClick();
        // Only BLUETOOTH_CONNECT is reported back, and refused. The screen shows the
        // skipped-permissions dialog and stays open.
        permissions.onRequestPermissionsResult(104, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, new int[]{-1});
        assertTrue(latestDialogText().contains(permissions.getString(R.string.permissions_skipped_message)));
        assertFalse(permissions.isFinishing());
        // Tapping OK closes the dialog, after which the screen starts the bed-time screen and
        // finishes.
        account.SignedInUser.tapDialogButton("OK");
        started(app, SetBedTimeActivity.class);
        assertTrue(permissions.isFinishing());

        // outside onboarding, with everything granted, the screen just returns OK
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // Built with everything granted and no onboarding extra, the screen finishes during setup
        // with RESULT_OK, before any tap.
        TrackingPermissionsActivity settled = Robolectric.buildActivity(TrackingPermissionsActivity.class).setup().get();
        assertTrue(settled.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settled).getResultCode());
    }

    // ------------------------------------------------------------------ intros and tutorials (job 10)

    /** The pager's dots, one a page, stand side by side in page order. */
    private static void dotsInOneRow(Activity pager, int... dots) {
        // Checks each neighbouring pair of dots: the earlier one ends at or left of the next one's
        // left edge, and both have the same top. Three dots give two pairs. An id missing from the
        // layout makes findViewById return null, and the check throws.
        for (int i = 1; i < dots.length; i++) {
            View before = pager.findViewById(dots[i - 1]), dot = pager.findViewById(dots[i]);
            assertTrue(before.getRight() <= dot.getLeft() && before.getTop() == dot.getTop());
        }
    }

    @Test
    public void theIntrosPageThroughToTheNightScreenAndTheTutorialToItsEnd() {
        ActivityController<OnboardingActivity> introScreen = Robolectric.buildActivity(OnboardingActivity.class).setup();
        OnboardingActivity intro = introScreen.get();
        ViewPager introPages = intro.findViewById(R.id.view_pager);
        // The intro has three pages, one per dot.
        assertEquals(3, introPages.getAdapter().getCount());
        dotsInOneRow(intro, R.id.image_view_track, R.id.image_view_discover, R.id.image_view_improve);
        // Turns to the last page before recreating, so the restored pager must come back on index
        // 2.
        introPages.setCurrentItem(2);
        idle();
        // turned on the last page, the intro comes back on it
        intro = introScreen.recreate().get();
        idle();
        // recreate gives a new activity object, so its pager and button are looked up again.
        assertEquals(2, ((ViewPager) intro.findViewById(R.id.view_pager)).getCurrentItem());
        TextView introAction = intro.findViewById(R.id.text_view_action);
        // On the last page the action reads Done, and tapping it opens the night screen.
        assertEquals(intro.getString(R.string.done), introAction.getText().toString());
        introAction.performClick();
        started(app, GoToSleepActivity.class);

        // the five tutorial pages: Next on each, Done on the last
        ActivityController<TrackingTutorialActivity> tutorialScreen = Robolectric.buildActivity(TrackingTutorialActivity.class).setup();
        TrackingTutorialActivity tutorial = tutorialScreen.get();
        ViewPager tutorialPages = tutorial.findViewById(R.id.view_pager);
        TextView tutorialAction = tutorial.findViewById(R.id.text_view_action);
        dotsInOneRow(tutorial, R.id.image_view_how_to, R.id.image_view_obstruction, R.id.image_view_elevate,
                R.id.image_view_range, R.id.image_view_position);
        // Four taps move the pager from page 0 to page 4, the last of five, and each step is
        // checked after idling.
        for (int page = 0; page < 4; page++) {
            tutorialAction.performClick();
            idle();
            assertEquals(page + 1, tutorialPages.getCurrentItem());
        }
        // turned on the last page, the tutorial comes back on it
        tutorial = tutorialScreen.recreate().get();
        idle();
        assertEquals(4, ((ViewPager) tutorial.findViewById(R.id.view_pager)).getCurrentItem());
        tutorialAction = tutorial.findViewById(R.id.text_view_action);
        // Done on the last tutorial page finishes with RESULT_OK.
        assertEquals(tutorial.getString(R.string.done), tutorialAction.getText().toString());
        tutorialAction.performClick();
        assertTrue(tutorial.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tutorial).getResultCode());

        // the unsupported-phone intro reveals its lines, then Continue opens the night screen
        UnsupportedIntroActivity unsupported = Robolectric.buildActivity(UnsupportedIntroActivity.class).setup().get();
        // The lines are revealed over time. The first is hidden right after setup, and ten seconds
        // of looper time must reveal them all.
        assertFalse(unsupported.findViewById(R.id.tv_1).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // each line shown, its check mark beside it
        int[] lines = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4}, checks = {R.id.iv_check_1, R.id.iv_check_2, R.id.iv_check_3, R.id.iv_check_4};
        for (int i = 0; i < lines.length; i++) {
            View line = unsupported.findViewById(lines[i]), check = unsupported.findViewById(checks[i]);
            assertTrue(line.isShown() && check.isShown() && check.getParent() == line.getParent() && check.getRight() <= line.getLeft());
        }
        // The fifth line has no check mark and is only required to be shown.
        assertTrue(unsupported.findViewById(R.id.tv_5).isShown());
        unsupported.findViewById(R.id.btnContinue).performClick();
        started(app, GoToSleepActivity.class);

        // the set-up video, and the aura pages with their bundled web page
        Robolectric.buildActivity(WatchVideoActivity.class).setup().pause().stop().destroy();
        // The video screen is taken through to destroy and the aura screen only set up. Both must
        // open and close without throwing.
        Robolectric.buildActivity(AuraActivity.class).setup();
        // opened without a night, the page's progress still asks it to draw the aura
        Activity aura = Robolectric.buildActivity(com.ixnevex.drive.ui.auratutorial.WhatsAnAuraActivity.class).setup().get();
        WebView page = aura.findViewById(R.id.web_view);
        // Reports full progress by hand. The chrome client then loads the javascript draw call,
        // whose leading fields are checked.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:Aura.draw({title:'Yo',onset: null,"));
    }
}
