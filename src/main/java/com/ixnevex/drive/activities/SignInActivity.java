/*
 * Runs email and password sign-in. A login tap hides the keyboard, then trims and validates the
 * fields, and then sends the credentials through a repository callback. On HTTP 200 it stores the
 * access token, the Base64-encoded refresh token, the expiry time and the user details in
 * preferences, then starts the subscription check, the push-token post and the profile fetch. The
 * profile callback saves the profile and either moves on at once or, when local consent questions
 * exist, fetches consent answers that choose between the consent screen and navigation. Navigation
 * runs on a background executor and picks the profile goal screen or the landing screen by whether
 * onboarding has a completion time.
 */
package com.ixnevex.drive.activities;

import app.util.AppExecutors;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.Data;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.api.objects.UserConsentAnswer;
import com.ixnevex.drive.api.responses.ConsentUserAnswerResponse;
import com.ixnevex.drive.api.responses.DriveProfileResponse;
import com.ixnevex.drive.api.responses.UserPlanResponse;
import com.ixnevex.drive.models.User;
import com.ixnevex.drive.persistence.tables.ConsentQuestion;
import com.ixnevex.drive.persistence.tables.LoginResponse;
import com.ixnevex.drive.persistence.tables.Profile;
import com.ixnevex.drive.persistence.tables.Subscription;
import com.ixnevex.drive.ui.BaseActivity;
import com.ixnevex.drive.ui.profile.ProfileActivity;
import com.ixnevex.drive.workers.DatabaseUpdateWorkManager;
import com.ixnevex.drive.workers.MetaDataDownloadWorkManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.util.AnalyticsLogger;
import app.util.DeviceUtils;
import app.util.ProfileMapper;
import app.util.StringUtilsKt;
import app.util.TrialCode;
import app.util.EmailValidator;

import api.SleepScoreRepository;

import analytics.AnalyticsFacade;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.Logger;
import dialogs.ConfirmDialog;
import providers.ProviderLoginFragment;

/**
 * preferencesRepository and driveDatabase are not declared here, so they come from BaseActivity.
 * The network callbacks below read and write them.
 */
public class SignInActivity extends BaseActivity {

    private EditText emailField;
    private EditText passwordField;
    private RelativeLayout  providersContainer;
    private ViewGroup rootView;
    private ProgressBar progressBar;
    private Button loginButton;
    private Button moreWaysButton;
    /**
     * Replaced with a new logger on every onResume, so it is null until the first onResume has
     * run.
     */
    protected AnalyticsLogger analyticsTracker;

    /**
     * Starts empty and is replaced by the list from a successful consent-answer response.
     * hasPendingRequiredConsent walks it, so it must be set before that call.
     */
    List<UserConsentAnswer> consentAnswers = new ArrayList<>();

    /**
     * Set as the root view's touch listener in onCreate, so a touch on the root area hides the
     * keyboard.
     */
    private boolean onRootTouch(View view, MotionEvent motionEvent) {
        hideKeyboard(this);
        return false; //this so we do not consume the event. This way click on EditText can fire.
    }

    private void onForgotPasswordClick(View view) {
        Intent i = new Intent(this, ForgotPasswordActivity.class);
        startActivity(i);
    }

    /**
     * Both editor-action handlers return false, which leaves the keyboard's action key to its
     * default handling.
     */
    private static boolean onEmailEditorAction(TextView view, int actionId, KeyEvent event) {
        return false;
    }

    private static boolean onPasswordEditorAction(TextView view, int actionId, KeyEvent event) {
        return false;
    }

    /**
     * Both fields are trimmed before validation, so a password with leading or trailing spaces is
     * sent without them. Login starts only when validateCredentials passes.
     */
    private void onLoginClick(View view) {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(loginButton.getWindowToken(), 0);

        String username = emailField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();

        if (validateCredentials(username, password)) {
            login(username, password);
        }
    }

    private void onMoreWaysClick(View view){
        providersContainer.setVisibility(View.VISIBLE);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.providersLoginContainer, ProviderLoginFragment.newInstance(), "ProviderLoginFragment");
        transaction.commit();
    }

    /**
     * Network callbacks call this, and the dialog is posted to the main-thread executor. The
     * finishing check runs at call time, not when the posted runnable runs.
     */
    public void showDialogSafely(String title, String msg, String btnText) {
        if (!isFinishing()) {
            AppExecutors.mainThread().execute(new Runnable() {

                @Override
                public void run() {
                    showErrorDialog(title, msg, btnText);
                }
            });
        }
    }

    /**
     * Back presses and outside touches cannot dismiss this dialog, so the user must press its
     * single button.
     */
    private void showErrorDialog(String title, String msg, String btnText) {
        Dialog dialog = new ConfirmDialog(this, title,
                msg, btnText, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * onBackPressed also calls this when the provider container is visible.
     */
    public void hideProviderLogin(){
        providersContainer.setVisibility(View.GONE);
    }

    /**
     * Uses the view fields, so it must run after onCreate has found them. The more-ways button is
     * made visible here.
     */
    private void setupListeners() {
        emailField.setOnEditorActionListener(SignInActivity::onEmailEditorAction);
        passwordField.setOnEditorActionListener(SignInActivity::onPasswordEditorAction);
        loginButton.setOnClickListener(this::onLoginClick);
        moreWaysButton.setVisibility(View.VISIBLE);
        moreWaysButton.setOnClickListener(this::onMoreWaysClick);
    }

    /**
     * Shows the progress bar, and both callbacks hide it on the UI thread. A failure with no
     * response shows a connection error. A 200 stores the session and starts the follow-ups, and a
     * 400 shows the existing-email dialog. Any other status only hides the progress bar.
     */
    private void login(String username, String password) {
        progressBar.setVisibility(View.VISIBLE);
        SleepScoreRepository repository = new SleepScoreRepository();
        repository.loginWithEmail(username, password, new Callback<LoginResponse>() {
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                analyticsTracker.trackEvent("Login UnSuccessful", "Login", "Continue");
                DriveApplication.getInstance().logEvent("loginWithEmail failed", t.toString());
                hideProgressBarOnUiThread();
                Logger.log("FAIL IOException %s", t.getMessage());
                showDialogSafely(getString(R.string.connection_error_title),
                        getString(R.string.connection_error_body), getString(R.string.ok));
            }

            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                hideProgressBarOnUiThread();
                Logger.log("HTTP code= " + response.code() + " " + String.valueOf(response.body()));
                if (response.code() == 200){
                    LoginResponse loginResponse;
                    try {
                        loginResponse = response.body();
                        analyticsTracker.trackEvent("Login Successful", "Login", "Continue");
                    } catch(NullPointerException e){
                        Logger.log("Return body was null");
                        return;
                    }
                    // With a null body no session values are stored, but the subscription check,
                    // the token post and the profile fetch below still run.
                    if (loginResponse != null) {
                        preferencesRepository.setAccessToken(loginResponse.getAccessToken());
                        // The refresh token is stored Base64-encoded, while the access token is
                        // stored as received.
                        preferencesRepository.setRefreshToken(StringUtilsKt
                                .encodeBase64(loginResponse.getRefreshToken()));
                        // Turns the relative expires-in seconds into an absolute time in epoch
                        // milliseconds, so expiresIn 3600 stores the current time plus one hour.
                        preferencesRepository.setTokenExpiresAt(computeExpiryMillis(loginResponse.getExpiresIn()));
                        preferencesRepository.setLoggedIn(true);
                        preferencesRepository.setUserId(loginResponse.getUserId());
                        preferencesRepository.setUserEmail(loginResponse.getEmail());

                        AnalyticsFacade.INSTANCE.setUserId(loginResponse.getUserId());
                        // The name fields are written only when non-empty, so an empty name leaves
                        // any earlier stored value in place.
                        if (!loginResponse.getName().isEmpty()) {
                            preferencesRepository.setUserFirstName(loginResponse.getName());
                        }
                        if (!loginResponse.getLastName().isEmpty()) {
                            preferencesRepository.setUserLastName(loginResponse.getLastName());
                        }
                    }
                    // Each of these makes its own request without waiting for the others.
                    // Navigation continues only through the profile fetch chain.
                    checkSubscription(repository);
                    repository.postFcmTokenToServer();
                    fetchUserProfile();
                } else if (response.code() == 400){
                    analyticsTracker.trackEvent("Login UnSuccessful", "Login", "Continue");
                    showDialogSafely(getString(R.string.existing_email_error_dialog_title),
                            getString(R.string.existing_email_error_dialog_body), getString(R.string.ok));
                }
            }
        });
    }

    /**
     * The callbacks may arrive off the main thread, so the view change is posted with
     * runOnUiThread.
     */
    private void hideProgressBarOnUiThread(){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgressBar();
            }
        });
    }

    /**
     * Checks run in order: empty fields, then email format, then password format. The first
     * failure logs an unsuccessful login, shows its dialog and returns false. The password-format
     * dialog is built here directly, not through showDialogSafely, so it shows at once on the
     * calling thread.
     */
    private boolean validateCredentials(String username, String password) {

        if (username.isEmpty() || password == null || password.isEmpty()) {
            showDialogSafely(getString(R.string.dialog_emptyfield_title),
                    getString(R.string.dialog_emptyfield_body), getString(R.string.ok));

            analyticsTracker.trackEvent("Login UnSuccessful", "Login", "Continue");
            return false;
        }

        if (!EmailValidator.isValidEmail(username)) {
            analyticsTracker.trackEvent("Login UnSuccessful", "Login", "Continue");
            showDialogSafely(getString(R.string.dialog_emailformat_title),
                    getString(R.string.dialog_emailformat_body), getString(R.string.ok));
            return false;
        }

        if (!EmailValidator.isValidPassword(password)) {
                analyticsTracker.trackEvent("Login UnSuccessful", "Login", "Continue");
                Dialog dialog = new ConfirmDialog(this, getString(R.string.password_format_hint_title),
                        getString(R.string.password_format_hint_body),
                        getString(R.string.ok), null);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                return false;
        }

        return true;
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's space in the layout, so the views around it do
     * not shift.
     */
    private void hideProgressBar() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
     */
    private void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager)
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, use the root view's window token instead
        if (view == null) {
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Adds expiresIn seconds to the current time. For example, 86400 at 12:00 gives the
     * millisecond time of 12:00 the next day, and a negative value gives a past time. The locale
     * does not change the millisecond result.
     */
    private long computeExpiryMillis(int expiresIn) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.add(Calendar.SECOND, expiresIn);
        return cal.getTimeInMillis();
    }

    /**
     * On a 200 with a body, the profile goes to preferences and the database, the bedtime
     * notification is set, and the local consent table decides the next step. A non-200 status or
     * a null body does nothing further, and a failure shows a connection error.
     */
    private void fetchUserProfile() {
        SleepScoreRepository repository = new SleepScoreRepository();
        repository.getUserProfile(new Callback<DriveProfileResponse>() {
            @Override
            public void onFailure(Call<DriveProfileResponse> call, Throwable t) {

                DriveApplication.getInstance().logEvent("getProfile failed", t.toString());
                Logger.log("getUserProfile onFailure err= %s", t.getMessage());

                showDialogSafely(getString(R.string.connection_error_title),
                        getString(R.string.connection_error_body), getString(R.string.ok));
            }

            @Override
            public void onResponse(Call<DriveProfileResponse> call, Response<DriveProfileResponse> response) {
                Logger.log("getUserProfile onResponse HTTP code= %s", response.code());
                if (response.code() == 200 && response.body() != null){

                    Profile profile = response.body().getResult();

                    profile.setHeight(1.75);
                    profile.setWeight(75.00);

                    // The wake and sleep times are copied into preferences before the profile is
                    // saved, and the bedtime notification is then set from the same profile.
                    preferencesRepository.setTimeToWakeUp(profile.getTimeToWakeUp());
                    preferencesRepository.setTimeToGoToSleep(profile.getTimeToGoToSleep());

                    driveDatabase.profileDao().insert(profile);
                    User.Sleep.setBedTimeNotification(profile, getApplicationContext());
                    preferencesRepository.setUserProfile(ProfileMapper.toUserProfile(profile));


                    // Answers are fetched only when consent questions are stored locally. With
                    // none stored, navigation happens straight away.
                    List<ConsentQuestion> rStateQuestions = driveDatabase
                            .consentQuestionDao().getAllConsentQuestion();
                    if (rStateQuestions != null && rStateQuestions.size() > 0) {
                        fetchConsentAnswers();
                    } else {
                        navigateToNextScreen();
                    }
                }
            }
        });
    }

    /**
     * On failure it only logs. A 200 with answers uses hasPendingRequiredConsent to choose between
     * the consent screen and navigation, and marks consent given in the second case. A 200 with no
     * answers opens the consent screen when local questions exist. A 200 with a null body does
     * nothing, and any other status navigates.
     */
    private void fetchConsentAnswers() {
        SleepScoreRepository repository = new SleepScoreRepository();
        repository.getConsentUserAnswer(new Callback<ConsentUserAnswerResponse>() {
            @Override
            public void onFailure(Call<ConsentUserAnswerResponse> call, Throwable t) {
                DriveApplication.getInstance().logEvent("getConsentAnswers failed", t.toString());
            }

            @Override
            public void onResponse(Call<ConsentUserAnswerResponse> call, Response<ConsentUserAnswerResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {

                        // Replaces the field so that hasPendingRequiredConsent sees these answers.
                        consentAnswers = response.body().getResult().getUserConsentAnswersList();
                        if (consentAnswers.size() > 0) {
                            if (hasPendingRequiredConsent()) {
                                openConsentQuestions();
                            } else {
                                preferencesRepository.setConsentGiven(true);
                                navigateToNextScreen();
                            }
                        } else {
                            consentAnswers.size();
                            List<ConsentQuestion> rStateQuestions =
                                    driveDatabase.consentQuestionDao().getAllConsentQuestion();
                            if (rStateQuestions != null && rStateQuestions.size() > 0) {
                                openConsentQuestions();
                            } else {
                                navigateToNextScreen();
                            }
                        }
                    }
                } else {
                    navigateToNextScreen();
                }
            }
        });
    }

    /**
     * For each answer it first copies the received flag into the local question row, then returns
     * true at the first required question without consent. Rows after that answer are not updated.
     * For example, answers q1 received, q2 not received and required, then q3, update q1 and q2
     * and return true.
     */
    private boolean hasPendingRequiredConsent() {

        for (UserConsentAnswer answers : consentAnswers) {
            boolean isRequired = driveDatabase.consentQuestionDao()
                    .isConsentQuestionRequired(answers.getQuestionId());
            driveDatabase.consentQuestionDao()
                    .updateData(answers.getConsentReceived(), answers.getQuestionId());

            if (!answers.getConsentReceived() && isRequired) {
                return true;
            }
        }

        return false;
    }

    /**
     * Opens the consent screen marked as an existing user. Unlike navigateAfterLogin, it does not
     * finish this activity.
     */
    private void openConsentQuestions() {
        Intent intent = new Intent(this, ConsentQuestionActivity.class);
        intent.putExtra("INTENT_USER_TYPE", "EXISTING_USER");
        startActivity(intent);
    }

    /**
     * Runs navigateAfterLogin on the background executor, so startActivity and finish are called
     * from that thread.
     */
    private void navigateToNextScreen() {
        AppExecutors.background().execute(() -> navigateAfterLogin());
    }

    /**
     * A zero onboarding-completed time means onboarding never finished. In that case two one-time
     * workers are queued, the profile update with is_get_user_profile true and the metadata
     * download, and the profile screen opens on its goal fragment.
     */
    private void navigateAfterLogin() {
        Intent intent;
        boolean isOBECompleted = (preferencesRepository.getOnboardingCompletedAt() != 0);
        if (!isOBECompleted) {
            // fetch user profile from server and update database
            OneTimeWorkRequest dbUpdateWorker = new OneTimeWorkRequest.Builder(DatabaseUpdateWorkManager.class)
                    .setInputData(new Data.Builder()
                            .putBoolean("is_get_user_profile", true )
                            .build()
                    ).build();
            WorkManager
                    .getInstance(this)
                    .enqueue(dbUpdateWorker);

            // fetch meta data from server and update database
            OneTimeWorkRequest metaDataWorker = new OneTimeWorkRequest.Builder(MetaDataDownloadWorkManager.class)
                    .build();
            WorkManager
                    .getInstance(this)
                    .enqueue(metaDataWorker);

            intent = new Intent(this, ProfileActivity.class);
            intent.putExtra("FRAGMENT_TRANSACTION_ARGUMENT", "GOAL_FRAGMENT");
        } else {
            // Onboarding is done, so the landing screen opens with FROM_LOGIN true.
            intent = new Intent(this, LandingActivity.class);
            intent.putExtra("FROM_LOGIN", true);
            // CLEAR_TASK takes effect only together with NEW_TASK. Together they empty the task,
            // so back cannot return to sign-in.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
        // Finishing here removes sign-in from the back stack in both branches.
        finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Dependencies are injected through the application component before super.onCreate runs.
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        progressBar = findViewById(R.id.progressBar);
        emailField = findViewById(R.id.loginUserName);
        passwordField = findViewById(R.id.loginPassword);
        loginButton = findViewById(R.id.loginButton);
        moreWaysButton = findViewById(R.id.loginMoreWaysButton);
        rootView = findViewById(R.id.rootView);
        // The ClickableViewAccessibility warning is suppressed for this listener, which never
        // calls performClick.
        rootView.setOnTouchListener(this::onRootTouch);
        providersContainer = findViewById(R.id.providersLoginContainer);

        View buttonForgotPassword = findViewById(R.id.buttonForgotPassword);
        buttonForgotPassword.setOnClickListener(this::onForgotPasswordClick);

        DeviceUtils.getOrCreateDeviceId(preferencesRepository);

        // Runs last because it uses the view fields looked up above.
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsTracker = new AnalyticsLogger(this);
        analyticsTracker.trackScreen("SignInViewController");
    }

    @Override
    public void onBackPressed() {
        // The first back press closes the provider panel when it is shown. Only a later back press
        // leaves the activity.
        if(providersContainer.getVisibility() == View.VISIBLE){
            hideProviderLogin();
        } else{
            super.onBackPressed();
        }
    }

    /**
     * With TrialCode enabled, the user plans are fetched and stored. The first subscription whose
     * status equals Active, ignoring case, sets the non-premium flag. After a failed call, or when
     * no plan is active, the flag keeps its previous value. With TrialCode disabled, the flag is
     * set to false.
     */
    private void checkSubscription(SleepScoreRepository repository) {
        if (TrialCode.Companion.isEnabled()){
            repository.getUserPlan(new Callback<UserPlanResponse>() {
                @Override
                public void onFailure(Call<UserPlanResponse> call, Throwable t) {
                    DriveApplication.getInstance().logEvent("checkSubscription failed", t.toString());
                    analyticsTracker.trackEvent("Login UnSuccessful", "Login", "Continue");
                }

                @Override
                public void onResponse(Call<UserPlanResponse> call, Response<UserPlanResponse> response) {
                    if (response.code()==200){
                        UserPlanResponse userPlanResponse = response.body();
                        if (userPlanResponse != null) {
                            List<Subscription> subscriptionList = userPlanResponse.getResult();
                            driveDatabase.subscriptionDao().insertAll(subscriptionList);

                            for (Subscription subscription : subscriptionList) {
                                if (subscription.getStatus().equalsIgnoreCase("Active")) {
                                    // A plan named Premium Monthly sets non-premium to false,
                                    // while a plan named Basic sets it to true. The return stops
                                    // at the first active plan.
                                    preferencesRepository.setNonPremiumUser(!subscription.getPlan().getName().contains("Premium"));
                                    return;
                                }
                            }
                        }
                    }
                }
            });
        } else {
            preferencesRepository.setNonPremiumUser(false);
        }
    }
}
