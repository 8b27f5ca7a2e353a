/*
 * Runs the sign-in entry screen. It shows a login button layout picked from a stored variant, and
 * the user can continue by email, Facebook, Google, or an OpenID Connect redirect that Branch
 * delivers. Facebook and Google end in registerWithExternalProvider, and Branch redirects end in
 * registerWithOpenIdProvider. A 200 response from either flows into saveSession, which stores
 * tokens and user details; handleRegisterResponse then sends new accounts toward consent or
 * sign-up, and existing ones through fetchProfile and fetchConsentAnswers to landing. Routing
 * reads consent questions that fetchConsentQuestions caches in the local database from onCreate,
 * and the progress bar's visibility doubles as a busy flag that blocks repeated taps.
 */
package com.ixnevex.drive.activities;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.res.ResourcesCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.onboarding.SignUpPagerActivity;
import com.ixnevex.drive.api.objects.UserConsentAnswer;
import com.ixnevex.drive.api.responses.ConsentQuestionResponse;
import com.ixnevex.drive.api.responses.ConsentUserAnswerResponse;
import com.ixnevex.drive.api.responses.DriveProfileResponse;
import com.ixnevex.drive.api.responses.ProvidersResponse;
import com.ixnevex.drive.api.responses.RegisterExternalResponse;
import com.ixnevex.drive.models.User;
import com.ixnevex.drive.persistence.tables.ConsentQuestion;
import com.ixnevex.drive.persistence.tables.Profile;
import com.ixnevex.drive.ui.BaseActivity;
import com.ixnevex.drive.workers.MetaDataDownloadWorkManager;

import logging.Logger;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.openid.appauth.AuthorizationRequest;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AnalyticsLogger;
import app.util.DeviceUtils;
import app.util.FeatureFlags;
import app.util.SleepLogWriter;
import app.util.StringUtilsKt;

import api.ApiRepository;

import analytics.AnalyticsEvent;
import analytics.AnalyticsFacade;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dialogs.ConfirmDialog;
import widgets.LinkSpan;

import app.dialog.AccountDeletedDialogFragment;

/**
 * preferencesRepository, driveDatabase and appExecutors come from the BaseActivity hierarchy. Disk
 * and network work goes through the diskIO and networkIO executors, and dialogs are posted to the
 * mainThread executor.
 */
public class WelcomeActivity extends BaseActivity {
    private ProgressBar progressBar;
    private TextView termsTextView;
    private LinearLayout loginContainer;
    private GoogleSignInClient googleSignInClient;
    private LoginManager loginManager;
    private CallbackManager callbackManager;

    /**
     * True from launching the Google sign-in intent until its result arrives in
     * onGoogleSignInResult.
     */
    boolean googleSignInInProgress = false;

    /**
     * Replaced wholesale by the server's answer list in fetchConsentAnswers, then scanned by
     * hasRequiredUnansweredConsent.
     */
    List<UserConsentAnswer> consentAnswers = new ArrayList<>();

    /**
     * One repository per activity instance; every network call on this screen goes through it.
     */
    private final ApiRepository apiService = new ApiRepository();

    /**
     * Filled by the providers request in onStart; a null response body leaves it unchanged.
     */
    private List<ProvidersResponse.Result> providers;
    /**
     * Holds the first provider entry named "MFRM", if the providers list contains one.
     */
    private ProvidersResponse.Result forgotPasswordProvider;
    /**
     * Set by onFacebookClick and cleared by each facebookCallback branch. While it is set,
     * onResume leaves the spinner visible after the Facebook screen returns.
     */
    private Boolean facebookLoginPending = false;
    /**
     * Counts delayed retries of showLoginContainer, which stops retrying once this reaches 10.
     */
    private int retryCount = 0;
    /**
     * Created in onResume, which runs before any button can be tapped, so the click handlers and
     * the Facebook and Google result paths can rely on it.
     */
    protected AnalyticsLogger analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Must come before setStatusBarColor, because the window ignores the status bar colour
        // while FLAG_TRANSLUCENT_STATUS is set.
        clearTranslucentStatusFlag();
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);

        AnalyticsFacade.INSTANCE.logScreen(AnalyticsEvent.WELCOME_SCREEN);
        apiService.registerDeviceIfNeeded(this);
        progressBar = findViewById(R.id.progressBar);
        termsTextView = findViewById(R.id.activity_welcome_terms_and_privacy_tv);
        loginContainer = findViewById(R.id.login_container);
        // The spinner shows and the buttons stay invisible until showLoginContainer has a layout
        // to inflate, which can take up to ten one-second retries.
        progressBar.setVisibility(View.VISIBLE);
        loginContainer.setVisibility(View.INVISIBLE);
        showLoginContainer();
        // Partner builds use separate terms and privacy buttons that open the legal pages in a
        // viewer; other builds use the linked text built by setupTermsText.
        if (FeatureFlags.isPartnerBuild()) {
            findViewById(R.id.terms_and_conditions_hyperlink_button).setOnClickListener(this::onTermsClick);
            findViewById(R.id.privacy_policy_hyperlink_button).setOnClickListener(this::onPrivacyClick);
        }
        DeviceUtils.getOrCreateDeviceId(preferencesRepository);
        // Started early so the local consent question table is filled before sign-in routing reads
        // it in navigateAfterSignUp, fetchProfile and fetchConsentAnswers. If this request has not
        // finished by then, those checks see the table's previous contents.
        fetchConsentQuestions();
        // Asks for a server auth code and the email address; the resulting client is reused by
        // every startGoogleSignIn call.
        GoogleSignInOptions gso = new GoogleSignInOptions
          .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
          .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
          .requestEmail()
          .build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);
        if (!FeatureFlags.isPartnerBuild()) {
            termsTextView.setVisibility(View.VISIBLE);
            findViewById(R.id.activity_welcome_dorvedor_privacy_and_terms_container).setVisibility(View.GONE);
            setupTermsText();
        } else {
            findViewById(R.id.activity_welcome_dorvedor_privacy_and_terms_container).setVisibility(View.VISIBLE);
            termsTextView.setVisibility(View.GONE);
        }

        // Extras can be null; isAccountDeleted treats a null bundle as not deleted.
        Bundle bundle = getIntent().getExtras();
        if (isAccountDeleted(bundle))
            showAccountDeletedDialog(bundle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent must come before reInit so that later getIntent calls see the new link. reInit
        // then makes Branch process it and call branchInitListener again.
        super.onNewIntent(intent);
        setIntent(intent);
        Branch.sessionBuilder(this).withCallback(branchInitListener).reInit();
    }

    /**
     * callbackManager is created in bindLoginButtons, so Facebook results reach facebookCallback
     * only after the login layout has been bound.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the Facebook SDK
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While a Facebook login is pending, hiding the spinner is left to facebookCallback.
        // Otherwise, returning from the email screens hides it here, which also re-enables the
        // buttons guarded by its visibility.
        if (!facebookLoginPending) {
            progressBar.setVisibility(View.INVISIBLE);
            facebookLoginPending = false;
        }
        AnalyticsFacade.INSTANCE.setCurrentScreen(null);
        analytics = new AnalyticsLogger(this);
        // Runs on every resume, so a user who comes back after updating or enabling Play services
        // is checked again.
        showPlayServicesError();

        new AnalyticsLogger(this).logScreen("WelcomeViewController");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The Branch session starts with the launching intent's data, if there is an intent.
        // Results arrive in branchInitListener, which may continue an OpenID login.
        Branch.sessionBuilder(this).withCallback(branchInitListener).withData(getIntent() != null ? getIntent().getData() : null).init();
        // The provider list is fetched on every start; failures are only logged.
        apiService.getProviders(new Callback<ProvidersResponse>() {
            @Override
            public void onResponse(Call<ProvidersResponse> call, Response<ProvidersResponse> response) {
                if (response.body() != null) {
                    providers = response.body().getResult();
                    // Only the first "MFRM" entry is used, and the loop stops there; its
                    // forgot-password URL is persisted in preferences.
                    for (ProvidersResponse.Result result : providers) {
                        if (result.getProvider().equals("MFRM")) {
                            forgotPasswordProvider = result;
                            preferencesRepository.setForgotPasswordUrl(result.getForgotPasswordUrl());
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProvidersResponse> call, Throwable t) {
                DriveApplication.getInstance().logEvent("getProviders failed", t.toString());
                Logger.error(t);
            }
        });
    }

    /**
     * Shared handler that bindLoginButtons registers with callbackManager. Every branch clears
     * facebookLoginPending so onResume may hide the spinner again.
     */
    private final FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            Logger.info("FB onSuccess");
            // The Facebook access token string is sent to the server as provider "Facebook";
            // registerWithExternalProvider then shows the spinner until the server answers.
            registerWithExternalProvider("Facebook", loginResult.getAccessToken().getToken());
            setResult(Activity.RESULT_OK);
            analytics.logEvent("facebook Sign in Permissions Continue", "Onboarding", "OK");
            facebookLoginPending = false;
        }

        @Override
        public void onCancel() {
            Logger.info("FB onCancel");
            progressBar.setVisibility(View.INVISIBLE);
            setResult(Activity.RESULT_CANCELED);
            analytics.logEvent("facebook Sign in Permissions Cancel", "Onboarding", "Cancel");
            facebookLoginPending = false;
        }

        @Override
        public void onError(FacebookException error) {
            progressBar.setVisibility(View.INVISIBLE);
            DriveApplication.getInstance().logEvent("FacebookException", error.toString());
            // Posted through the main-thread executor; the title reuses the existing-email error
            // title string.
            showErrorDialogAsync(
                    getString(R.string.existing_email_error_dialog_title),
                    "There seems to be a problem with Facebook",
                    getString(R.string.ok));
            analytics.logEvent("facebook Sign in failed", "Onboarding", "ButtonPress");
            facebookLoginPending = false;

        }
    };

    /**
     * Only the four listed status codes get the library's error dialog, which is passed a fixed
     * request code. Success and any other code show nothing. The dialog is made non-cancelable so
     * the user has to act on it.
     */
    private void showPlayServicesError() {

        final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        final int resultCode = availability.isGooglePlayServicesAvailable(this);
        Dialog playServiceDialog = null;
        switch (resultCode) {
            case ConnectionResult.SERVICE_MISSING:
                playServiceDialog = availability.getErrorDialog(this, resultCode, 9009);
                break;
            case ConnectionResult.SERVICE_INVALID:
                playServiceDialog = availability.getErrorDialog(this, resultCode, 9009);
                break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                playServiceDialog = availability.getErrorDialog(this, resultCode, 9009);
                break;
            case ConnectionResult.SERVICE_DISABLED:
                playServiceDialog = availability.getErrorDialog(this, resultCode, 9009);
                break;
        }

        if (playServiceDialog != null) {
            playServiceDialog.setCancelable(false);
            playServiceDialog.show();
        }
    }

    /**
     * Turns a lifetime in seconds into an absolute wall-clock time. For example, expiresIn 3600
     * read at 12:00:00 gives the millisecond timestamp for 13:00:00, and 0 gives the current time.
     */
    private long computeExpiryTimeMillis(int expiresInSeconds) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.add(Calendar.SECOND, expiresInSeconds);
        return calendar.getTimeInMillis();
    }

    /**
     * Builds the sentence welcome_terms_01, terms title, welcome_terms_03, privacy title,
     * welcome_terms_04, and marks the two titles as links. Span offsets come from cumulative
     * lengths: with pieces of 10, 5, 3 and 7 characters, terms covers 10 to 15 and privacy covers
     * 18 to 25. Reordering the pieces in wholeText without changing these sums would misplace the
     * spans.
     */
    private void setupTermsText() {
        String textForCheck = getResources().getString(R.string.welcome_terms_01);
        String privacy = getResources().getString(R.string.welcome_terms_04);

        String terms = getResources().getString(R.string.web_title_terms_of_service);
        String and = getResources().getString(R.string.welcome_terms_03);
        String policy = getResources().getString(R.string.web_title_privacy);

        int termsStart = textForCheck.length();
        int termsStop = (textForCheck + terms).length();
        int privacyStart = (textForCheck + terms + and).length();
        int privacyStop = (textForCheck + terms + and + policy).length();

        // Each link gets its own LinkSpan, constructed with a different integer for terms and for
        // privacy.
        LinkSpan privacyLinkSpan = new LinkSpan(getApplicationContext(), 2, 11f);
        LinkSpan termsLinkSpan = new LinkSpan(getApplicationContext(), 1, 11f);
        String wholeText = textForCheck + terms + and + policy + privacy;
        SpannableString spanString = new SpannableString(wholeText);
        spanString.setSpan(termsLinkSpan, termsStart, termsStop, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(privacyLinkSpan, privacyStart, privacyStop, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        Typeface linkTypeface = ResourcesCompat.getFont(getApplicationContext(), R.font.open_sans_semibold);
        spanString.setSpan(linkTypeface, termsStart, termsStop, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(linkTypeface, privacyStart, privacyStop, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod lets the text view route taps to the clickable spans in the text.
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsTextView.setText(spanString);
        termsTextView.setShadowLayer(termsTextView.length(), 0, 0, 0);
    }

    /**
     * The visible spinner acts as a busy flag, so a tap while any sign-in is running is ignored.
     * The spinner shown here is hidden again by onResume when the user comes back.
     */
    private void onEmailLoginClick(View view) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        AnalyticsFacade.INSTANCE.logEvent(AnalyticsEvent.WELCOME_EVT, "EmailLogin");
        startActivity(new Intent(WelcomeActivity.this, SignInActivity.class));
    }

    /**
     * Same busy guard as email login; the spinner is cleared by onResume on return from the
     * sign-up pager.
     */
    private void onEmailSignUpClick(View view) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        startActivity(new Intent(WelcomeActivity.this, SignUpPagerActivity.class));
        AnalyticsFacade.INSTANCE.logEvent(AnalyticsEvent.WELCOME_EVT, "EmailSignUp");
        analytics.logEvent("Sign up with Email", "Onboarding", "ButtonPress");
    }

    /**
     * Routes an existing user by the server's consent answers. A required question answered no
     * sends them to the consent screen; otherwise consent is marked complete and they reach
     * landing. With no answers at all, the cached question table decides. A 200 with no body
     * navigates nowhere, a non-200 goes to landing, and a network failure is only logged, leaving
     * the user on this screen.
     */
    private void fetchConsentAnswers() {
        apiService.getConsentUserAnswer(new Callback<ConsentUserAnswerResponse>() {
            @Override
            public void onResponse(Call<ConsentUserAnswerResponse> call, Response<ConsentUserAnswerResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        consentAnswers = response.body().getResult().getUserConsentAnswersList();
                        if (consentAnswers.size() > 0) {
                            // hasRequiredUnansweredConsent also writes each answer it checks into
                            // the local question table.
                            if (hasRequiredUnansweredConsent()) {
                                navigateToConsentQuestions("EXISTING_USER");
                            } else {
                                preferencesRepository.setConsentCompleted(true);
                                navigateToLanding();
                            }
                        } else {
                            List<ConsentQuestion> questionList = driveDatabase.consentQuestionDao().getAllConsentQuestion();
                            if (questionList != null && questionList.size() > 0) {
                                navigateToConsentQuestions("EXISTING_USER");
                            } else {
                                navigateToLanding();
                            }
                        }
                    }
                } else {
                    // Non-200 responses still let the user in.
                    navigateToLanding();
                }
            }

            @Override
            public void onFailure(Call<ConsentUserAnswerResponse> call, Throwable t) {
                DriveApplication.getInstance().logEvent("getConsentAnswers failed", t.toString());
            }
        });
    }

    /**
     * Caches consent questions from the server in the local table that sign-in routing reads
     * later. When registration is disabled the request is narrowed with the "registration" filter;
     * otherwise no filter is sent. A non-empty list is inserted on the disk executor. An empty
     * list clears the table so stale questions cannot trigger the consent screen. A non-200 or
     * failed request leaves the table as it was.
     */
    private void fetchConsentQuestions() {
        String filter = !FeatureFlags.isRegistrationEnabled() ? "registration" : null;

        apiService.getConsentQuestion(filter,
          new Callback<ConsentQuestionResponse>() {
              @Override
              public void onResponse(Call<ConsentQuestionResponse> call,
                                     final Response<ConsentQuestionResponse> response) {
                  if (response.code() == 200 && response.body() != null) {
                      if (response.body().getResult().getQuestions().size() > 0) {
                          appExecutors.diskIO().execute(() -> saveConsentQuestions(response));
                      } else {
                          driveDatabase.consentQuestionDao().deleteAll();
                      }
                  }
              }

              @Override
              public void onFailure(Call<ConsentQuestionResponse> call, Throwable t) {
                  DriveApplication.getInstance().logEvent("getConsentQuestion failed", t.toString());
              }

              private void saveConsentQuestions(Response<ConsentQuestionResponse> response) {
                  driveDatabase.consentQuestionDao().insertAll(response.body().getResult().getQuestions());
              }
          });
    }

    /**
     * New accounts go through navigateAfterSignUp, and existing accounts load their profile first.
     * Only a Google sign-in of an existing account clears the first-launch flag here.
     */
    private void handleRegisterResponse(RegisterExternalResponse response, String provider) {
        progressBar.setVisibility(View.VISIBLE);
        if (response.getResult().isNewAccount()) {
            navigateAfterSignUp();
        } else {
            if (Objects.equals(provider, "Google")) {
                preferencesRepository.setFirstLaunch(false);
            }

            fetchProfile();
        }
    }

    /**
     * On 200 with a body, the profile is saved and the bedtime notification is set from it. The
     * user then continues to consent answers when cached questions exist, or straight to landing
     * otherwise. Any non-200 is handled like a new account through navigateAfterSignUp. A network
     * failure shows the connection dialog and stays on this screen.
     */
    private void fetchProfile() {
        apiService.getUserProfile(new Callback<DriveProfileResponse>() {
            @Override
            public void onResponse(Call<DriveProfileResponse> call, final Response<DriveProfileResponse> response) {
                hideProgressOnUiThread();
                Logger.info("getUserProfile onResponse HTTP code= %s", response.code());
                if (response.code() == 200) {
                    if (response.body() != null) {

                        Profile profile = response.body().getResult();
                        // The save runs on the disk executor, so the routing below does not wait
                        // for the profile row to be written.
                        appExecutors.diskIO().execute(() -> saveProfile(profile));
                        User.Sleep.setBedTimeNotification(profile, getApplicationContext());
                        List<ConsentQuestion> questionList = driveDatabase.consentQuestionDao().getAllConsentQuestion();
                        if (questionList != null && questionList.size() > 0) {
                            fetchConsentAnswers();
                        } else {
                            navigateToLanding();
                        }
                    }
                } else {
                    navigateAfterSignUp();
                }
            }

            @Override
            public void onFailure(Call<DriveProfileResponse> call, Throwable t) {
                DriveApplication.getInstance().logEvent("getProfile failed", t.toString());
                hideProgressOnUiThread();
                Logger.info("getUserProfile onFailure err= %s", t.getMessage());
                showConnectionErrorAsync();
            }

            private void saveProfile(Profile profile) {
                driveDatabase.profileDao().insert(profile);
            }
        });
    }

    /**
     * Returns true at the first answer whose consent is false and whose question is marked
     * required in the local table. Each answer checked is written back to the table first, so
     * answers after the first hit are not updated. For example, with answers q1 yes, q2 no and
     * required, q3 no, the table gets q1 and q2 and the method returns true. An empty list returns
     * false.
     */
    private boolean hasRequiredUnansweredConsent() {
        for (UserConsentAnswer userConsentAnswer : consentAnswers) {
            boolean isRequired = driveDatabase.consentQuestionDao().isConsentQuestionRequired(userConsentAnswer.getQuestionId());
            driveDatabase.consentQuestionDao().updateData(userConsentAnswer.getConsentReceived(), userConsentAnswer.getQuestionId());
            if (!userConsentAnswer.getConsentReceived() && isRequired) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both flags come from the launch extras and default to false when the bundle or the key is
     * missing.
     */
    private boolean isAccountDeleted(Bundle bundle) {
        return bundle != null && bundle.getBoolean("IS_ACCOUNT_DELETED", false);
    }

    private boolean isSubscriptionActive(Bundle bundle) {
        return bundle != null && bundle.getBoolean("IS_SUBSCRIPTION_ACTIVE", false);
    }

    /**
     * The subscription flag from the same extras is passed into the dialog when it is created.
     */
    private void showAccountDeletedDialog(Bundle bundle) {
        boolean isSubscriptionActive = isSubscriptionActive(bundle);
        AccountDeletedDialogFragment.Companion.newInstance(isSubscriptionActive)
                .show(getSupportFragmentManager(), "AccountDeletedDialogTag");
    }

    /**
     * Marks the login pending before starting Facebook, so onResume, which runs when the Facebook
     * screen returns, does not hide the spinner early. The result comes back through
     * onActivityResult into facebookCallback. Only the email and public profile read permissions
     * are requested.
     */
    private void onFacebookClick(View view) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        facebookLoginPending = true;
        progressBar.setVisibility(View.VISIBLE);
        AnalyticsFacade.INSTANCE.logEvent(AnalyticsEvent.WELCOME_EVT, "Facebook");
        analytics.logEvent("Continue with facebook", "Onboarding", "ButtonPress");
        loginManager.logInWithReadPermissions(this, Arrays.asList("email" , "public_profile"));
    }

    /**
     * Unlike the Facebook path, no spinner is shown before launching; the guard only blocks taps
     * while another flow is showing it.
     */
    private void onGoogleClick(View view) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        AnalyticsFacade.INSTANCE.logEvent(AnalyticsEvent.WELCOME_EVT, "Google");
        analytics.logEvent("Continue with Google", "Onboarding", "ButtonPress");
        startGoogleSignIn();
    }

    /**
     * Registered as a field initializer because Activity Result launchers must be registered
     * before the activity reaches the started state.
     */
    final ActivityResultLauncher<Intent> googleSignInLauncher =
      registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        this::onGoogleSignInResult);

    /**
     * The result is always parsed, even on cancel, so handleGoogleSignInResult sees the
     * ApiException from a cancelled or failed flow. The result code only decides what is logged.
     */
    private void onGoogleSignInResult(ActivityResult activityResult) {
        googleSignInInProgress = false;
        Intent data = activityResult.getData();
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        handleGoogleSignInResult(task);
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            SleepLogWriter.logMessage(this, "WelcomeActivity: Logged in with Google");
            analytics.logEvent("Google Sign in Continue", "Onboarding", "Continue");
        } else if (activityResult.getResultCode() == Activity.RESULT_CANCELED) {
            SleepLogWriter.logMessage(this, "WelcomeActivity: Google Login cancelled");
            analytics.logEvent("Google Sign in Cancel", "Onboarding", "Cancel");
        }
    }

    /**
     * Launches the Google account picker through googleSignInLauncher; the answer arrives in
     * onGoogleSignInResult.
     */
    private void startGoogleSignIn() {
        googleSignInInProgress = true;
        Intent signInIntent = googleSignInClient.getSignInIntent();
        googleSignInLauncher.launch(signInIntent);
    }

    /**
     * Runs on the network executor because GoogleAuthUtil.getToken blocks and must not be called
     * on the main thread. The access token for the account, not the server auth code, is sent to
     * registerWithExternalProvider as provider "Google". IO or auth failures show the connection
     * dialog on the main thread.
     */
    private void fetchGoogleToken(GoogleSignInAccount acct) {
        try {
            Account account = acct.getAccount();
            Objects.requireNonNull(account);
            String scopes = "oauth2:https://www.googleapis.com/auth/plus.me";
            String token = GoogleAuthUtil.getToken(this, account, scopes);
            registerWithExternalProvider("Google", token);
        } catch (IOException | GoogleAuthException e) {
            appExecutors.mainThread().execute(this::showConnectionErrorAsync);
        }
    }

    /**
     * On success, hides the spinner and fetches the token off the main thread; the server auth
     * code is only checked for presence in the log. A network error shows the connection dialog.
     * An internal error shows the existing-email dialog and immediately relaunches Google sign-in.
     * Other status codes, such as a user cancel, are only logged.
     */
    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        hideProgressOnUiThread();
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String token = account.getServerAuthCode();
            appExecutors.networkIO().execute(() -> fetchGoogleToken(account));

            Logger.info("handleSignInResult token received=%s", token != null);

        } catch (ApiException e) {
            Logger.info("handleSignInResult exception code=%s", e.getStatusCode());
            if (e.getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
                showConnectionErrorAsync();
            }
            if (e.getStatusCode() == CommonStatusCodes.INTERNAL_ERROR) {
                showErrorDialogAsync(
                        getString(R.string.existing_email_error_dialog_title),
                        getString(R.string.existing_email_error_dialog_body),
                        getString(R.string.ok));

                startGoogleSignIn();
            }
        }
    }

    /**
     * A null body does nothing. Otherwise tokens, expiry, user id and names go to preferences; the
     * refresh token is stored Base64-encoded and the expiry becomes an absolute time. Only then
     * does handleRegisterResponse start routing and the metadata download get queued, so the
     * session is already stored when the follow-up profile and consent requests start.
     */
    private void saveSession(String provider, RegisterExternalResponse response) {
        if (response != null) {
            preferencesRepository.setAccessToken(response.getResult().getAccessToken());
            preferencesRepository.setRefreshToken(StringUtilsKt.encodeBase64(response.getResult().getRefreshToken()));
            preferencesRepository.setTokenExpiry(computeExpiryTimeMillis(response.getResult().getExpiresIn()));
            preferencesRepository.setUserId(response.getResult().getUserId());
            preferencesRepository.setFirstName(response.getResult().getName());
            preferencesRepository.setLastName(response.getResult().getLastName());
            // Update User
            User.Auth.setRegisterExternal(response, provider, preferencesRepository);
            handleRegisterResponse(response, provider);
            //Check for metadata download
            scheduleMetaDataDownload();
        }
    }

    /**
     * Callbacks and background executors use this to change the progress bar on the UI thread.
     */
    private void hideProgressOnUiThread() {
        runOnUiThread(this::hideProgress);
    }

    /**
     * Waits for a login layout variant in preferences. While it is empty, this retries once a
     * second up to 10 times, then falls back to the main layout. For example, if the variant is
     * still empty after about ten seconds, retryCount reaches 10 and include_login_container_main
     * is shown. A known variant selects layout a, b or c, and an unknown value also gets the main
     * layout.
     */
    private void showLoginContainer() {
        String containerVariant = preferencesRepository.getLoginContainerVariant();
        if (containerVariant.isEmpty() && retryCount < 10) {
            retryShowLoginContainer();
        } else {
            loginContainer.setVisibility(View.VISIBLE);
            hideProgressOnUiThread();
            // Clears whatever the container holds so that only the chosen layout is inside it.
            loginContainer.removeAllViews();
            int layoutIdToShow = R.layout.include_login_container_main;
            if (!containerVariant.isEmpty()) {
                switch (containerVariant) {
                    case "login_container_a":
                        layoutIdToShow = R.layout.include_login_container_a;
                        break;
                    case "login_container_b":
                        layoutIdToShow = R.layout.include_login_container_b;
                        break;
                    case "login_container_c":
                        layoutIdToShow = R.layout.include_login_container_c;
                        break;
                }
            }
            View v = getLayoutInflater().inflate(layoutIdToShow, loginContainer, false);
            loginContainer.addView(v);
            // The buttons exist only after inflation, so binding must follow addView.
            bindLoginButtons();
        }
    }

    /**
     * Looks up the buttons by id inside the inflated variant, so every variant layout needs all
     * four ids. It also creates callbackManager and registers facebookCallback, which
     * onActivityResult depends on.
     */
    private void bindLoginButtons() {
        findViewById(R.id.buttonLogin).setOnClickListener(this::onEmailLoginClick);
        findViewById(R.id.buttonRegister).setOnClickListener(this::onEmailSignUpClick);

        loginManager = LoginManager.getInstance();
        callbackManager = CallbackManager.Factory.create();

        loginManager.registerCallback(callbackManager, facebookCallback);
        findViewById(R.id.buttonFacebook).setOnClickListener(this::onFacebookClick);
        findViewById(R.id.buttonGoogle).setOnClickListener(this::onGoogleClick);
    }

    /**
     * Wired only in partner builds; opens the terms page with an ACTION_VIEW intent.
     */
    private void onTermsClick(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/legal/terms-of-service")));
    }

    private void onPrivacyClick(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/legal/privacy-policy")));
    }

    /**
     * Sends the provider name and its token to the server. On 200 the session is saved and the FCM
     * token posted. A 400 shows the connection error text with no title, any other code shows a
     * toast with the HTTP code, and a network failure shows the connection dialog. A 200 with no
     * body still posts the FCM token, but saveSession skips everything else.
     */
    private void registerWithExternalProvider(final String provider, String authToken) {
        runOnUiThread(this::showProgress);

        apiService.registerExternal(provider, authToken, new Callback<RegisterExternalResponse>() {
            @Override
            public void onResponse(final Call<RegisterExternalResponse> call, final Response<RegisterExternalResponse> response) {
                hideProgressOnUiThread();
                Logger.info("registerWithExternalProvider onResponse http=%s", response.code());
                if (response.code() == 200) {
                    SleepLogWriter.logMessage(WelcomeActivity.this, "WelcomeActivity: Logged in with " + provider);
                    saveSession(provider, response.body());
                    apiService.postFcmTokenToServer();
                } else if (response.code() == 400) {
                    SleepLogWriter.logMessage(WelcomeActivity.this, "WelcomeActivity: registerWithExternalProvider failed:" + response.message());
                    showErrorDialogAsync(null, getString(R.string.connection_error_body), getString(R.string.ok));
                } else {
                    Logger.info("registerWithExternalProvider onResponse %s", response.toString());
                    SleepLogWriter.logMessage(WelcomeActivity.this, "registerWithExternalProvider login failed with resp code:" + response.code());
                    runOnUiThread(() -> showHttpError(response));
                }
            }

            private void showHttpError(Response<RegisterExternalResponse> response) {
                Toast.makeText(WelcomeActivity.this, "HTTP ERR " + response.code(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<RegisterExternalResponse> call, Throwable t) {
                DriveApplication.getInstance().logEvent("registerWithExternalProvider failed", t.toString());
                hideProgressOnUiThread();
                Logger.info("registerWithExternalProvider onFailure err=%s", t.getMessage());
                showConnectionErrorAsync();
            }
        });
    }

    /**
     * Same flow as registerWithExternalProvider, but for an authorization-code redirect: the
     * server receives the provider, the code and the PKCE code verifier saved with the original
     * request. There is no separate 400 case; every non-200 shows the HTTP code toast.
     */
    private void registerWithOpenIdProvider(final String provider, final String code, final String codeVerifier) {
        progressBar.setVisibility(View.VISIBLE);

        apiService.registerExternalOpenId(provider, code, codeVerifier, new Callback<RegisterExternalResponse>() {
            @Override
            public void onResponse(final Call<RegisterExternalResponse> call, final Response<RegisterExternalResponse> response) {
                hideProgressOnUiThread();
                if (response.code() == 200) {
                    saveSession(provider, response.body());
                    apiService.postFcmTokenToServer();
                } else {
                    runOnUiThread(() -> showHttpError(response));
                }
            }

            private void showHttpError(Response<RegisterExternalResponse> response) {
                Toast.makeText(WelcomeActivity.this, "HTTP ERR " + response.code(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<RegisterExternalResponse> call, Throwable t) {
                DriveApplication.getInstance().logEvent("registerWithOpenIdProvider failed", t.toString());
                hideProgressOnUiThread();
                showConnectionErrorAsync();
            }
        });
    }

    /**
     * Must run before onCreate sets the transparent status bar colour. The AND with the inverted
     * mask clears only the translucent-status bit and leaves every other window flag as it was.
     */
    private void clearTranslucentStatusFlag() {
        Window window = WelcomeActivity.this.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // Clear the translucent status bar flag
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

        // Apply the layout parameters
        window.setAttributes(wlp);
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * The dialog is non-cancelable and ignores outside touches, so the user has to press its
     * button to dismiss it.
     */
    private void showErrorDialog(String title, String message, String okText) {
        Dialog errorDialog = new ConfirmDialog(WelcomeActivity.this, title, message, okText, null);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setCancelable(false);
        errorDialog.show();
    }

    /**
     * Callers on network or disk threads use this so the dialog is created on the main thread.
     */
    private void showErrorDialogAsync(String title, String message, String okText) {
        appExecutors.mainThread().execute(() -> showErrorDialog(title, message, okText));
    }

    /**
     * Main-thread wrapper for the connection dialog, used from callbacks and from the Google token
     * thread.
     */
    private void showConnectionErrorAsync() {
        appExecutors.mainThread().execute(WelcomeActivity.this::showConnectionErrorDialog);
    }

    private void showConnectionErrorDialog() {
        Dialog connectionErrorDialog = new ConfirmDialog(
                WelcomeActivity.this,
                getString(R.string.connection_error_title),
                getString(R.string.connection_error_body),
                getString(R.string.ok), null);
        connectionErrorDialog.setCanceledOnTouchOutside(false);
        connectionErrorDialog.setCancelable(false);
        connectionErrorDialog.show();
    }

    /**
     * Posts the FCM token, then starts landing with NEW_TASK and CLEAR_TASK so the back stack is
     * cleared and back does not return to sign-in.
     */
    private void navigateToLanding() {
        apiService.postFcmTokenToServer();
        Intent intent = new Intent(WelcomeActivity.this, LandingActivity.class);
        intent.putExtra("FROM_LOGIN", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Unlike the other navigations this one does not finish, so the welcome screen stays beneath
     * the consent screen. The extra tells the consent screen whether the user is new or existing.
     */
    private void navigateToConsentQuestions(String fromScreen) {
        hideProgressOnUiThread();
        Intent consentQuestionIntent = new Intent(WelcomeActivity.this, ConsentQuestionActivity.class);
        consentQuestionIntent.putExtra("INTENT_USER_TYPE", fromScreen);
        startActivity(consentQuestionIntent);
    }

    /**
     * Used for new accounts and for profile fetches that did not return 200. Cached consent
     * questions take priority. Otherwise the sign-up pager opens at page 1 when registration is
     * enabled and page 0 when it is not, and this screen finishes.
     */
    private void navigateAfterSignUp() {
        List<ConsentQuestion> questionList = driveDatabase.consentQuestionDao().getAllConsentQuestion();
        if (questionList != null && questionList.size() > 0) {
            navigateToConsentQuestions("NEW_SIGNUP");
        } else {
            int pagerIndex = FeatureFlags.isRegistrationEnabled() ? 1 : 0;
            Intent intent = new Intent(WelcomeActivity.this, SignUpPagerActivity.class);
            intent.putExtra("KEY_INT_PAGER_INDEX", pagerIndex);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Queues a one-time MetaDataDownloadWorkManager job with no constraints; WorkManager runs it
     * independently of this activity's lifetime.
     */
    private void scheduleMetaDataDownload() {
        WorkRequest myWork =
                new OneTimeWorkRequest.Builder(MetaDataDownloadWorkManager.class)
                        .build();
        WorkManager.getInstance(this).enqueue(myWork);
    }

    /**
     * One listener serves both init and reInit, so every opened link goes through
     * handleBranchLink.
     */
    private final Branch.BranchReferralInitListener branchInitListener = (referringParams, error) -> {
        handleBranchLink(referringParams, error);
    };

    /**
     * Handles two independent things from the link data: a one-time navigation target and a
     * pending OpenID login. The error argument is not read; only a null payload stops processing.
     */
    private void handleBranchLink(JSONObject referringParams, BranchError error) {
        if (referringParams == null) {
            return;
        }

        // Handle navigation
        if (referringParams.has("navigation")) {
            // The navigation id is stored only on the first launch and while no Branch link is
            // recorded as handled. Storing it clears the first-launch flag, so later links do not
            // override it.
            if (preferencesRepository.isFirstLaunch() && !preferencesRepository.isBranchLinkHandled()) {
                try {
                    String urlId = referringParams.getString("navigation");
                    preferencesRepository.setPendingNavigation(urlId);
                    preferencesRepository.setFirstLaunch(false);
                    AnalyticsFacade.INSTANCE.logEventWithArgs(AnalyticsEvent.BRANCH_LINK_OPEN_APP, "urlId", urlId);
                } catch (JSONException e) {
                    DriveApplication.getInstance().logEvent("BranchReferralInitListener", "get navigation link threw: " + e.getMessage());
                }
            }
        }

        // Handle authorization request
        try {
            // Without a stored AuthorizationRequest there is no state or code verifier to check
            // against, so OpenID handling stops here.
            AuthorizationRequest request = preferencesRepository.getAuthorizationRequest();
            if (request == null) {
                DriveApplication.getInstance().logEvent("BranchReferralInitListener", "authorizationRequest is NULL");
                return;
            }

            // The link must carry providerType "OpenIdConnect" (any case) and a state equal to the
            // stored request's state. A missing key throws JSONException, which is logged; a state
            // mismatch is ignored without logging.
            if (referringParams.has("provider")) {
                try {
                    String providerType = referringParams.getString("providerType");
                    if (providerType.equalsIgnoreCase("OpenIdConnect")) {
                        if (Objects.equals(request.state, referringParams.optString("state", null)))
                            registerWithOpenIdProvider(
                                    referringParams.getString("provider"),
                                    referringParams.getString("code"),
                                    request.codeVerifier);
                    } else {
                        DriveApplication.getInstance().logEvent("BranchReferralInitListener", "invalid providerType: " + providerType);
                    }
                } catch (JSONException e) {
                    DriveApplication.getInstance().logEvent("BranchReferralInitListener threw on provider", e.toString());
                }
            } else if (referringParams.has("+non_branch_link")) {
                try {
                    Uri link = Uri.parse(referringParams.optString("+non_branch_link", ""));
                    if (Objects.equals(request.state, link.getQueryParameter("state")))
                        registerWithOpenIdProvider(
                                "drive",
                                link.getQueryParameter("code"),
                                request.codeVerifier);
                } catch (Exception e) {
                    DriveApplication.getInstance().logEvent("BranchReferralInitListener threw on non_branch_link", e.toString());
                }
            } else {
                DriveApplication.getInstance().logEvent("BranchReferralInitListener", "linkProperties does not have provider or non_branch_link TAG");
            }
        } catch (Exception e) {
            DriveApplication.getInstance().logEvent("BranchReferralInitListener", "authorizationRequest is NULL");
        }
    }

    /**
     * Each retry increments retryCount before waiting, so the cap in showLoginContainer is reached
     * after ten waits. The timer does nothing on tick and calls showLoginContainer when it
     * finishes, one second after start.
     */
    private void retryShowLoginContainer() {
        retryCount++;
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                showLoginContainer();
            }
        }.start();
    }
}
