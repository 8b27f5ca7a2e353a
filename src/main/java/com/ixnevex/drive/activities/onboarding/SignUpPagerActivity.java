/*
 * Runs a two-page sign-up flow. The first page collects an email and password, and the second
 * collects profile data. Registration, login, a profile update, a user-name update and the final
 * hand-off are chained through Retrofit callbacks. Continuing on the email page registers the
 * account, and a successful registration triggers login. A successful login stores the tokens and
 * moves the pager to the profile page. Saving the profile posts it to the server, then updates the
 * user's name, and finally enqueues a database-update worker and opens the goal screen. The
 * activity fields carry the email, password, names and the pending profile request between these
 * asynchronous steps.
 */
package com.ixnevex.drive.activities.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.SignInActivity;
import com.ixnevex.drive.api.objects.UserConsentAnswer;
import com.ixnevex.drive.api.requests.ProfileUpdateRequest;
import com.ixnevex.drive.api.requests.UserUpdateRequest;
import com.ixnevex.drive.api.responses.DriveRegisterResponse;
import com.ixnevex.drive.persistence.tables.ConsentQuestion;
import com.ixnevex.drive.persistence.tables.DriveLocation;
import com.ixnevex.drive.persistence.tables.LoginResponse;
import com.ixnevex.drive.persistence.tables.Profile;
import com.ixnevex.drive.ui.BaseActivity;
import com.ixnevex.drive.ui.profile.ProfileActivity;
import com.ixnevex.drive.workers.DatabaseUpdateWorkManager;
import com.ixnevex.drive.workers.MetaDataDownloadWorkManager;

import onboarding.SignUpEmailFragment;
import onboarding.SignUpProfileFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.util.AnalyticsLogger;
import app.util.BranchEvents;
import app.util.DeviceUtils;
import app.util.FormatUtils;
import app.util.ProfileMapper;
import app.util.StringUtilsKt;

import analytics.AnalyticsEvent;
import analytics.AnalyticsFacade;

import api.ApiClient;
import api.SleepScoreRepository;

import logging.Logger;
import dialogs.ConfirmDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpPagerActivity extends BaseActivity implements SignUpEmailFragment.SignUpListener,
        SignUpProfileFragment.ProfilePersonalListener {

    /**
     * Each constant's value is the ViewPager position of its page, so goToPage and the adapter
     * both rely on these numbers staying 0 and 1.
     */
    public enum SignUpStep {
        SIGN_UP_EMAIL(0),
        SIGN_UP_PROFILE(1);

        private final int value;

        SignUpStep(final int newValue) {
            value = newValue;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Created in onResume, so onBackPressed can use it only after the activity has resumed.
     */
    protected AnalyticsLogger tracker;
    private ViewPager viewPager;
    private ProgressBar progressBar;
    private String firstName;
    private String lastName;
    private String email;
    private String password;

    private float weight;

    /**
     * Built by saveProfile and read by doUpdateProfile, so saveProfile must run first or the
     * update would dereference null.
     */
    private ProfileUpdateRequest profileUpdateRequest;

    private String gender = "";
    private double height;

    /**
     * These defaults are overwritten by both profile save paths before formatBirthDate reads them.
     */
    private int birthYear = 0;
    private int birthMonth = 1;
    private int birthDay = 1;
    boolean useMetricUnits;
    /**
     * Set only in onEmailContinue; the register and login callbacks re-enable it, so they assume
     * an email submission happened first.
     */
    private View continueButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_pager);

        // Marks onboarding as started before any page is shown; the backing preference is cleared
        // elsewhere.
        preferencesRepository.setOnboardingInProgress(true);

        // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
        // visible page reaches the resumed state.
        final SignUpPagerAdapter signUpPagerAdapter = new SignUpPagerAdapter(getSupportFragmentManager(), 1);
        progressBar = findViewById(R.id.signUpProgressBar);
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(signUpPagerAdapter);
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so an intent with extras but no
            // index opens the email page.
            goToPage(bundle.getInt("KEY_INT_PAGER_INDEX"));
        }
        // Makes sure a device id exists before buildRequestHeaders reads it for the profile and
        // user calls.
        DeviceUtils.getOrCreateDeviceId(preferencesRepository);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker = new AnalyticsLogger(this);
    }

    @SuppressWarnings("all")
    private void uploadConsentAnswers() {
        final SleepScoreRepository sleepScoreRepository = new SleepScoreRepository();
        final List<UserConsentAnswer> answerList = new ArrayList<>();
        final List<ConsentQuestion> consentQuestionList = driveDatabase.consentQuestionDao()
                .getAllConsentQuestion();
        if (consentQuestionList != null && consentQuestionList.size() > 0) {
            for (final ConsentQuestion consentQuestion : consentQuestionList) {
                final UserConsentAnswer consentAnswer = new UserConsentAnswer(consentQuestion.getQuestionId(),
                        consentQuestion.getUserAnswer());
                answerList.add(consentAnswer);
            }
            sleepScoreRepository.uploadConsentAnswers(answerList, new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    // Only a successful response sets the synced flag; onFailure does nothing, so
                    // the flag keeps its previous value.
                    if (response.isSuccessful() || response.code() == 204) {
                        preferencesRepository.setConsentSynced(true);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                }
            });
        }
    }

    /**
     * Zero-pads month and day to two digits and appends a midnight time, e.g. (1990, 3, 7) becomes
     * "1990-03-07T00:00:00"; the year is not padded.
     */
    private String formatBirthDate(final int year, final int month, final int day) {
        final String mYear = Integer.toString(year);
        String mMonth = Integer.toString(month);
        String mDay = Integer.toString(day);

        if (month < 10) {
            mMonth = '0' + mMonth;
        }
        if (day < 10) {
            mDay = '0' + mDay;
        }
        return mYear + '-' + mMonth + '-' + mDay + "T00:00:00";
    }

    /**
     * Assembles the headers for the profile and user update calls from stored preferences, so it
     * must run after login has saved the access token.
     */
    private HashMap<String, String> buildRequestHeaders() {
        final String deviceId = preferencesRepository.getDeviceId();
        final String accessToken = preferencesRepository.getAccessToken();
        final String sleepscoreUserId = preferencesRepository.getUserId();
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("SleepScoreDeviceId", deviceId);
        headers.put("User-Agent", "Sleep%20Score/1.0 CFNetwork/808.2.16 Darwin/16.4.0");
        headers.put("Authorization", "Bearer " + accessToken);
        headers.put("SleepScoreUserId", sleepscoreUserId);
        headers.put("SleepScoreUserRole", "user");
        headers.put("Content-Type", "application/json");
        headers.put("ClientType", "MobileApp");
        headers.put("ClientId", "YOUR_CLIENT_ID");
        headers.put("Secret", "YOUR_CLIENT_SECRET");
        return headers;
    }

    /**
     * Network callbacks may not run on the UI thread, so the visibility change is posted there.
     */
    private void hideProgress() {
        runOnUiThread(this::hideProgressBar);
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Dismisses the dialog and closes the sign-up flow without completing it.
     */
    private void onCancelSignUpConfirmed(final ConfirmDialog dialog, final View view) {
        dialog.dismiss();
        finish();

    }

    /**
     * Opens sign-in without finishing this activity, so going back from sign-in returns here.
     */
    private void onSignInDialogClicked(final ConfirmDialog dialog, final View view) {
        dialog.dismiss();
        startActivity(new Intent(this, SignInActivity.class));
    }

    private static void onDialogDismissClicked(final ConfirmDialog dialog, final View view) {
        dialog.dismiss();
    }

    /**
     * Last step after the user update: resets the history-update bookkeeping, queues a one-off
     * database update flagged as a normal update rather than a history update, then opens the
     * profile screen on its goal fragment and finishes.
     */
    private void finishOnboarding() {
        preferencesRepository.setLastHistoryUpdate(new Date().getTime());
        preferencesRepository.setHistoryUpdateCount(0);
        preferencesRepository.setUpdateRequired(true);
        preferencesRepository.setHistoryUpdateRequired(false);
        final OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.
                Builder(DatabaseUpdateWorkManager.class);
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putBoolean("is_update_call", true);
        dataBuilder.putBoolean("_is_history_update", false);
        workRequestBuilder.setInputData(dataBuilder.build());
        final WorkRequest workRequest = workRequestBuilder.build();
        WorkManager.getInstance(this).enqueue(workRequest);
        final Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("FRAGMENT_TRANSACTION_ARGUMENT", "GOAL_FRAGMENT");
        startActivity(intent);
        finish();
    }

    /**
     * Builds the profile sent to the server, including the device's current UTC offset in minutes.
     * For example, UTC-5 gives -18,000,000 ms and therefore -300 minutes. After building it, the
     * method stores a user profile in preferences and starts the server update.
     */
    private void saveProfile(final String gender, final double height, final float weight, final String dateOfBirth) {
        final Profile profile = new Profile();
        profile.setUserId(preferencesRepository.getUserId());
        profile.setDateOfBirth(dateOfBirth);
        profile.setGender(gender);
        profile.setHeight(height);
        profile.setWeight((double) weight);
        profile.setUseMetricUnits(useMetricUnits);

        //Valor Actual default de bedTime y WakeUpTime
        profile.setTimeToGoToSleep(1320L);
        profile.setTimeToWakeUp(360L);

        profile.setGoalId(8);

        final Date now = new Date();
        // getOffset includes daylight saving time for the current instant, so the stored offset
        // reflects the moment of sign-up.
        final long offset = TimeZone.getDefault().getOffset(now.getTime());
        final long minutes = TimeUnit.MILLISECONDS.toMinutes(offset);
        final DriveLocation location = new DriveLocation();
        location.setTimeZone((int) minutes);

        profile.setDriveLocation(location);

        profileUpdateRequest = new ProfileUpdateRequest(profile);

        final Profile profileUser1 = new Profile();
        profileUser1.setDateOfBirth(dateOfBirth);
        profileUser1.setGender(gender);
        profileUser1.setHeight(1.75);
        profileUser1.setWeight(75.1);

        preferencesRepository.setUserProfile(ProfileMapper.toUserProfile(profileUser1));
        doUpdateProfile();
    }

    /**
     * Only the negative action gets a listener here, and it abandons sign-up; the positive button
     * uses whatever ConfirmDialog does by default.
     */
    private void showCancelSignUpDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(SignUpPagerActivity.this,
                getString(R.string.sign_up_cancel_dialog_title), getString(R.string.sign_up_cancel_dialog_message),
                getString(R.string.signup), getString(R.string.dont_signup));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setNegativeListener(view -> onCancelSignUpConfirmed(dialog, view));
        dialog.show();
    }

    /**
     * A single-action dialog: the second label is null and no listeners are attached.
     */
    private void showErrorDialog(final String title, final String message, final String actionLabel) {
        final ConfirmDialog errorDialog = new ConfirmDialog(SignUpPagerActivity.this, title, message, actionLabel, null);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setCancelable(false);
        errorDialog.show();
    }

    /**
     * The positive action opens sign-in and the negative one just dismisses; both are blocking
     * because cancel and outside-touch are disabled.
     */
    private void showDialogWithActions(final String title, final String message, final String action1Label,
                                       final String action2Label) {
        final ConfirmDialog dialog = new ConfirmDialog(SignUpPagerActivity.this, title, message, action1Label, action2Label);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setPositiveListener(view -> onSignInDialogClicked(dialog, view));
        dialog.setNegativeListener(view -> onDialogDismissClicked(dialog, view));
        dialog.show();
    }

    /**
     * Converts a relative lifetime into an absolute time, e.g. 3600 seconds becomes the current
     * time plus one hour in epoch milliseconds.
     */
    private long computeExpiryMillis(final int expiresInSeconds) {
        final Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.add(Calendar.SECOND, expiresInSeconds);
        return calendar.getTimeInMillis();
    }

    /**
     * Handles the login that follows a successful registration. On HTTP 200 it saves the tokens,
     * expiry and user id, starts the post-login background work and switches to the profile page.
     * Any other code is only logged.
     */
    private final Callback<LoginResponse> authCallback = new Callback<LoginResponse>() {

        @Override
        public void onResponse(@NonNull final Call<LoginResponse> call, @NonNull final Response<LoginResponse> response) {
            Logger.debug("authCallback HTTP code= " + response.code() + ' ' + response.body());
            // The button is re-enabled for every response code, so the user can retry after a
            // failed login.
            if (!isFinishing()) {
                continueButton.setClickable(true);
            }
            hideProgress();
            if (response.code() == 200) {
                LoginResponse authResponse = null;
                try {
                    authResponse = response.body();
                } catch (final NullPointerException e) {
                    Logger.debug("authCallback Return body was null");
                    return;
                }
                if (authResponse != null) {
                    preferencesRepository.setAccessToken(authResponse.getAccessToken());
                    preferencesRepository.setLoggedIn(true);
                    // The refresh token is stored Base64-encoded, so readers must decode it before
                    // use.
                    preferencesRepository.setRefreshToken(StringUtilsKt.encodeBase64(authResponse.getRefreshToken()));
                    preferencesRepository.setTokenExpiry(computeExpiryMillis(authResponse.getExpiresIn()));
                    preferencesRepository.setSleepScoreUserId(authResponse.getUserId());

                    AnalyticsFacade.instance.setUserId(authResponse.getUserId());

                    // A non-empty name from the server is stored here; doUpdateUser later prefers
                    // these stored names over the ones typed on the profile page.
                    if (!authResponse.getName().isEmpty()) {
                        preferencesRepository.setFirstName(authResponse.getName());
                    }

                    if (!authResponse.getLastName().isEmpty()) {
                        preferencesRepository.setLastName(authResponse.getLastName());
                    }
                }

                uploadConsentAnswers();
                new SleepScoreRepository().postFcmTokenToServer();
                final OneTimeWorkRequest updateMetaDataRequest = new OneTimeWorkRequest.
                        Builder(MetaDataDownloadWorkManager.class).build();
                WorkManager.getInstance(SignUpPagerActivity.this).enqueue(updateMetaDataRequest);
                // The page change is posted to the main thread because the ViewPager must be
                // touched from the UI thread.
                appExecutors.mainThread().execute(() -> goToProfileStep());
            } else {
                Logger.debug("HTTP error= " + response.code() + ' ' + response.body());
            }
        }

        @Override
        public void onFailure(@NonNull final Call<LoginResponse> call, @NonNull final Throwable t) {
            hideProgress();
            Logger.debug("authCallback FAIL IOException%s", t.getMessage());
            showErrorDialog(getString(R.string.connection_error_title), getString(R.string.connection_error_body), getString(R.string.ok));
        }

        private void goToProfileStep() {
            goToPage(SignUpStep.SIGN_UP_PROFILE.getValue());
        }
    };

    private void loginWithEmail() {
        final SleepScoreRepository sleepScoreRepository = new SleepScoreRepository();
        sleepScoreRepository.loginWithEmail(email, password, authCallback);
    }

    /**
     * Handles registration. On success it records the new user id, logs the completed-registration
     * events and logs in with the same credentials. On failure it maps the status code to a
     * dialog: 409 means the email exists, 400 means a bad password format, and other codes other
     * than 401 show a connection error. A 401 only sends an app event.
     */
    private final Callback<DriveRegisterResponse> registerCallback = new Callback<DriveRegisterResponse>() {

        @Override
        public void onResponse(@NonNull final Call<DriveRegisterResponse> call,
                               @NonNull final Response<DriveRegisterResponse> response) {
            hideProgress();
            final DriveRegisterResponse registerResponse = response.body();
            // A 200 with an empty body falls into the error branch and is treated by status code
            // like any other failure.
            if (registerResponse != null && response.code() == 200) {
                preferencesRepository.setSleepScoreUserId(registerResponse.getResult().getSleepScoreUserId());
                //Tracking BRANCH
                AnalyticsFacade.instance.logEvent(AnalyticsEvent.BRANCH_STANDARD_EVENT_COMPLETE_REGISTRATION);
                BranchEvents.trackBranchEvent(io.branch.referral.util.BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION);
                loginWithEmail();
            } else {
                if (response.code() == 401) {
                    DriveApplication.getInstance().logEvent("SignUpPagerActivity",
                            "registerWithEmail returned a 401");
                } else if (response.code() == 409) {
                    appExecutors.mainThread().execute(() -> showExistingEmailDialog());
                } else if (response.code() == 400) {
                    appExecutors.mainThread().execute(() -> showPasswordFormatDialog());
                } else {
                    appExecutors.mainThread().execute(() -> showConnectionErrorDialog());
                }
            }
        }

        // The three dialog helpers run on the main thread and restore the button and progress bar
        // before showing their dialog, skipping the button while the activity is finishing.
        private void showExistingEmailDialog() {
            if (!isFinishing()) {
                continueButton.setClickable(true);
            }
            progressBar.setVisibility(View.INVISIBLE);
            showDialogWithActions(getString(R.string.existing_email_dialog_title),
                    getString(R.string.existing_email_dialog_text),
                    getString(R.string.login), getString(R.string.try_again));
        }

        private void showPasswordFormatDialog() {
            if (!isFinishing()) {
                continueButton.setClickable(true);
            }
            progressBar.setVisibility(View.INVISIBLE);
            showErrorDialog(null, getString(R.string.password_format_hint_body), getString(R.string.ok));
        }

        private void showConnectionErrorDialog() {
            if (!isFinishing()) {
                continueButton.setClickable(true);
            }
            progressBar.setVisibility(View.INVISIBLE);
            showErrorDialog(getString(R.string.connection_error_title), getString(R.string.connection_error_body),
                    getString(R.string.ok));
        }

        @Override
        public void onFailure(@NonNull final Call<DriveRegisterResponse> call, @NonNull final Throwable t) {
            Logger.debug("FAIL IOException %s", t.getMessage());
            if (!isFinishing()) {
                continueButton.setClickable(true);
            }
            showErrorDialog(getString(R.string.connection_error_title), getString(R.string.connection_error_body), getString(R.string.ok));
            hideProgress();
        }
    };

    /**
     * Shows progress before the request; the progress bar is hidden again by each branch of
     * registerCallback.
     */
    private void registerWithEmail() {
        progressBar.setVisibility(View.VISIBLE);
        final SleepScoreRepository sleepScoreRepository = new SleepScoreRepository();
        sleepScoreRepository.registerWithEmail(email, password, registerCallback);
    }

    /**
     * Saves the profile to the local database, then sends it to the server. Height and weight are
     * cleared on the request after the local insert, so the local row is written with them set. A
     * 200 continues to doUpdateUser, and anything else shows a connection error.
     */
    private void doUpdateProfile() {
        progressBar.setVisibility(View.VISIBLE);
        driveDatabase.profileDao().insert(profileUpdateRequest.getData());
        final HashMap<String, String> headers = buildRequestHeaders();
        final ApiClient profileUpdateService = ApiClient.Companion.create(ApiClient.class);

        if (null != profileUpdateRequest.getData()) {
            profileUpdateRequest.getData().setHeight(null);
            profileUpdateRequest.getData().setWeight(null);
        }

        profileUpdateService.updateProfile(headers, profileUpdateRequest).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull final Call<Void> call, @NonNull final Response<Void> response) {
                Logger.debug("doUpdateProfile onResponse httpCode=%s", response.code());
                hideProgress();
                if (response.code() == 200) {
                    doUpdateUser();
                } else {
                    showErrorDialog(getString(R.string.connection_error_title), getString(R.string.connection_error_body), getString(R.string.ok));
                }
            }
            @Override
            public void onFailure(@NonNull final Call<Void> call, @NonNull final Throwable t) {
                hideProgress();
                Logger.debug("doUpdateProfile onFailure=%s", t.getMessage());
                showErrorDialog(getString(R.string.connection_error_title), getString(R.string.connection_error_body), getString(R.string.ok));
            }
        });
    }

    private void doUpdateUser() {
        // A name already in preferences, such as one from the login response or saveFirstName,
        // wins over the field, which is only a fallback when the stored value is empty.
        final String profileFirstName = !preferencesRepository.getFirstName().isEmpty() ?
                preferencesRepository.getFirstName() : firstName;
        final String profileLastName = !preferencesRepository.getLastName().isEmpty() ?
                preferencesRepository.getLastName() : lastName;
        final UserUpdateRequest.Data userData = new UserUpdateRequest.Data(profileFirstName, profileLastName);
        final UserUpdateRequest userUpdateRequest = new UserUpdateRequest(userData);
        final HashMap<String, String> headers = buildRequestHeaders();
        final ApiClient userUpdateService = ApiClient.Companion.create(ApiClient.class);
        userUpdateService.updateUser(headers, userUpdateRequest).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull final Call<Void> call, @NonNull final Response<Void> response) {
                hideProgress();
                Logger.debug("doUpdateUser onResponse httpCode=%s", response.code());
                runOnUiThread(() -> hideProgressBar());
                // Onboarding finishes whenever a response arrives, whatever its status code; only
                // a transport failure shows the error dialog.
                finishOnboarding();
            }
            @Override
            public void onFailure(@NonNull final Call<Void> call, @NonNull final Throwable t) {
                hideProgress();
                Logger.debug("doUpdateUser onFailure=%s", t.getMessage());
                showErrorDialog(getString(R.string.connection_error_title), getString(R.string.connection_error_body), getString(R.string.ok));
            }
        });
    }

    /**
     * Invalid input is ignored here, so the email fragment is expected to give its own feedback;
     * valid input is stored before registration, because the register callback reuses it for
     * login.
     */
    @Override
    public void onEmailContinue(final boolean isValid, final String emailText, final String passwordText,
                                final View continueButtonImage) {
        if (isValid) {
            email = emailText;
            password = passwordText;
            continueButton = continueButtonImage;
            registerWithEmail();
        }
    }

    /**
     * The index is passed straight to setCurrentItem, which keeps it within the adapter's page
     * range.
     */
    public void goToPage(final Integer page) {
        viewPager.setCurrentItem(page);
    }


    /**
     * Rounds half-up via BigDecimal, e.g. roundTo(1.778, 2) gives 1.78. A negative places value
     * throws.
     */
    public double roundTo(final double value, final int places) {
        if (places < 0) {
            throw new IllegalArgumentException();
        }
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(places, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    @Override
    public void saveFirstName(final String firstNameParam) {
        this.firstName = firstNameParam;
        preferencesRepository.setFirstName(firstNameParam);
    }

    @Override
    public void saveLastName(final String lastNameParam) {
        this.lastName = lastNameParam;
        preferencesRepository.setLastName(lastNameParam);
    }

    @Override
    public void saveImperialProfile(final String genderParam, final int heightFeet, final int heightInches,
                                    final int weightVal, final int birthYearParam,
                                    final int birthMonthParam, final int birthDayParam, final boolean isUsingMetricUnits) {
        this.useMetricUnits = isUsingMetricUnits;
        this.gender = genderParam;
        this.weight = FormatUtils.lbsToKg(weightVal);
        this.birthYear = birthYearParam;
        this.birthMonth = birthMonthParam;
        this.birthDay = birthDayParam;
        final float heightInInches = heightFeet * 12 + heightInches;
        final float heightInMeters = 0.0254f * heightInInches;
        try {
            // The raw value is assigned before rounding, so if rounding threw, the unrounded
            // height would still be saved.
            this.height = heightInMeters;
            height = roundTo(height, 2);
        } catch (final Exception e) {
            //ignore
        }
        saveProfile(gender, height, weight, formatBirthDate(birthYear, birthMonth, birthDay));
    }

    @Override
    public void saveMetricProfile(final String genderParam, final float heightParam, final float weightParam,
                                  final int birthYearParam, final int birthMonthParam, final int birthDayParam, final boolean
                                          isUsingMetricUnits) {
        this.useMetricUnits = isUsingMetricUnits;
        this.gender = genderParam;
        this.height = heightParam / 100.0;
        this.weight = weightParam;
        this.birthYear = birthYearParam;
        this.birthMonth = birthMonthParam;
        this.birthDay = birthDayParam;
        saveProfile(gender, height, weight, formatBirthDate(birthYear, birthMonth, birthDay));
    }

    /**
     * Builds one page per SignUpStep, with the profile fragment at its position and the email
     * fragment for any other position.
     */
    public static class SignUpPagerAdapter extends FragmentPagerAdapter {

        public final int pageCount = SignUpStep.values().length;

        public SignUpPagerAdapter(final FragmentManager fragmentManager, final int behavior) {
            super(fragmentManager, behavior);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(final int position) {
            if (position == SignUpStep.SIGN_UP_PROFILE.getValue()) {
                return SignUpProfileFragment.newInstance();
            }
            return SignUpEmailFragment.newInstance();
        }
    }

    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() > 0) {
            showCancelSignUpDialog();
            tracker.logEvent("About You Cancel", "Profile", "Cancel");
        } else {
            super.onBackPressed();
            tracker.logEvent("Sign up Cancel", "Onboarding", "SignUp");
        }
        // Reset the stored consent answers while onboarding is not completed
        if (!preferencesRepository.hasCompletedOnboarding()) {
            final List<ConsentQuestion> consentQuestionList = driveDatabase.consentQuestionDao().getAllConsentQuestion();
            if (consentQuestionList != null) {
                for (final ConsentQuestion questionLocal : consentQuestionList) {
                    driveDatabase.consentQuestionDao().updateData(false, questionLocal.getQuestionId());
                }
            }
        }

    }
}
