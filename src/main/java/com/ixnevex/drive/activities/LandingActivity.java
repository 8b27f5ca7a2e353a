/*
 * Launch screen that prepares app state and decides where the user goes next. onCreate injects
 * dependencies, counts the launch, enqueues a retry worker and turns a stored list of alarm days
 * into the alarm flag. onStart and onNewIntent start or restart a Branch session, and onBranchInit
 * applies a promo code or a navigation link from it. onResume logs the screen and any campaign
 * data, then either shows a force-update dialog or runs the startup tasks. For users with flag D,
 * the startup tasks enqueue background workers and choose between fetching consent questions,
 * fetching consent answers, or moving on to the sleep screen after a delay; all other users go to
 * pre-registration.
 */
package com.ixnevex.drive.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.navigation.GoToSleepActivity;
import com.ixnevex.drive.api.objects.UserConsentAnswer;
import com.ixnevex.drive.api.responses.ConsentQuestionResponse;
import com.ixnevex.drive.api.responses.ConsentUserAnswerResponse;
import com.ixnevex.drive.models.RemoteConfigForceUpdate;
import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.persistence.tables.ConsentQuestion;
import com.ixnevex.drive.ui.preResistration.PreRegistrationActivity;
import com.ixnevex.drive.workers.BYODUploadWorkManager;
import com.ixnevex.drive.workers.DatabaseUpdateWorkManager;
import com.ixnevex.drive.workers.LogglyRetryWorkManager;
import com.ixnevex.drive.workers.MetaDataDownloadWorkManager;
import com.ixnevex.drive.workers.NewNuggetsUpdateWorkManager;
import com.ixnevex.drive.workers.RSTRawDataUploadWorkManager;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsEvent;
import analytics.AnalyticsFacade;
import api.SleepScoreRepository;
import app.constants.StatusCodes;
import app.dalvinex.AppPreferences;
import app.byod.HealthConnectUtils;
import logging.Logger;
import app.util.AnalyticsLogger;
import app.util.AppExecutors;
import app.util.NetworkUtils;
import app.util.NotificationHelper;
import app.util.StringUtilsKt;
import app.dialog.ForceUpdateDialogFragment;
import landing.LandingViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LandingActivity extends AppCompatActivity {
  @Inject
  AppPreferences preferences;
  @Inject
  protected DriveDatabase database;
  @Inject
  protected AppExecutors executors;

  @Inject
  LandingViewModel promoHandler;
  /**
   * Only assigned on the branch for users without flag D.
   */
  Intent nextIntent = null;

  /**
   * Set only when shouldForceUpdate returns true; showForceUpdateDialog reads it, so it must run
   * after that check.
   */
  private RemoteConfigForceUpdate forceUpdate;

  @Inject
  protected AnalyticsLogger tracker;
  /**
   * Makes fetchConsentQuestions run its request once per instance; a later onResume on the same
   * instance goes straight to the sleep screen instead.
   */
  private boolean consentFetchStarted = false;

  private void refreshPromo() {
    promoHandler.checkResearchMode();
  }

  private void checkPromo() {
    // The subscription refresh is gated on the same flag D that gates the startup tasks.
    if (preferences.isUserFlagD()) {
      promoHandler.updateUserSubscriptionStatus();
    }
  }

  private void scheduleNuggetsUpdate() {
    // Enqueued only while flag N is false; runStartupTasks calls this only when a network is
    // available.
    if (!preferences.isAppFlagN()) {
      WorkRequest newNuggetsUpdateWorkRequest = new OneTimeWorkRequest.Builder(NewNuggetsUpdateWorkManager.class)
          .build();
      WorkManager.getInstance(this).enqueue(newNuggetsUpdateWorkRequest);
    }
  }

  /**
   * Picks the next screen from the server's answers. On a 200 with a non-empty list, any required
   * answer without consent opens the consent screen; otherwise flag D is set and the sleep screen
   * opens. An empty list opens the consent screen only if questions are stored locally. A non-200
   * goes to sleep, while a 200 with a null body navigates nowhere.
   */
  private void fetchConsentAnswers() {
    SleepScoreRepository repository = new SleepScoreRepository();
    repository.getConsentUserAnswer(new Callback<ConsentUserAnswerResponse>() {
      @Override
      public void onResponse(@NonNull Call<ConsentUserAnswerResponse> call, Response<ConsentUserAnswerResponse> response) {
        if (response.code() == 200) {
          if (response.body() != null) {
            List<UserConsentAnswer> userAnswersList = response.body()
                .getResult()
                .getUserConsentAnswersList();

            if (userAnswersList.size() > 0) {
              if (hasUnansweredRequiredConsent(userAnswersList)) {
                goToConsentQuestions();
              }
              else {
                preferences.setAppFlagD(true);
                // Unlike goToConsentQuestions, goToSleep does not finish this activity.
                goToSleep();
              }
            }
            else if (userAnswersList.size() == 0) {
              if (database.consentQuestionDao().getAllConsentQuestion().size() > 0) {
                goToConsentQuestions();
              }
              else {
                goToSleep();
              }
            }
          }
        }
        else {
          goToSleep();
        }
      }

      @Override
      public void onFailure(@NonNull Call<ConsentUserAnswerResponse> call, @NonNull Throwable t) {
        // Failures are only logged, so this path opens no next screen.
        DriveApplication.getInstance().logEvent("getConsentAnswers failed", t.toString());
      }
    });
  }

  private void fetchConsentQuestions() {
    if (consentFetchStarted) {
      goToSleep();
    }
    else {
      consentFetchStarted = true;
      SleepScoreRepository repository = new SleepScoreRepository();
      repository.getConsentQuestion(null, new Callback<ConsentQuestionResponse>() {
        private void insertConsentQuestions(Response<ConsentQuestionResponse> response) {
          ConsentQuestionResponse consentQuestionResponse = response.body();
          database.consentQuestionDao().insertAll(consentQuestionResponse.getResult().getQuestions());
        }

        @Override
        public void onResponse(@NonNull Call<ConsentQuestionResponse> call, Response<ConsentQuestionResponse> response) {
          // A non-200 reply or a missing result opens no screen from this path.
          if (response.code() == 200 && response.body() != null && response.body().getResult() != null) {
            List<ConsentQuestion> questions = response.body().getResult().getQuestions();
            if (questions != null && questions.size() > 0) {
              // Inserting first and fetching answers afterwards on the same disk task means
              // hasUnansweredRequiredConsent reads the required flags of the freshly stored
              // questions.
              executors.getDiskIO().execute(() -> {
                insertConsentQuestions(response);
                fetchConsentAnswers();
              });
            }
            else {
              // When the server has no questions, the stored ones are cleared before moving on.
              database.consentQuestionDao().deleteAll();

              goToSleep();
            }
          }
        }

        @Override
        public void onFailure(@NonNull Call<ConsentQuestionResponse> call, @NonNull Throwable t) {
          DriveApplication.getInstance().logEvent("getConsentQuestion failed", t.toString());
        }
      });
    }
  }

  /**
   * For each answer, reads the question's required flag and writes the answer's consent state to
   * the local table. It stops at the first required answer without consent, so later answers are
   * not written. For [q1 given, q2 required and refused, q3 given], q1 and q2 are updated, q3 is
   * not, and the result is true.
   */
  private boolean hasUnansweredRequiredConsent(List<UserConsentAnswer> userAnswersList) {
    boolean isConsentRequired;
    for (UserConsentAnswer userConsentAnswer : userAnswersList) {
      isConsentRequired = database.consentQuestionDao().isConsentQuestionRequired(userConsentAnswer.getQuestionId());
      database.consentQuestionDao().updateData(userConsentAnswer.getConsentReceived(), userConsentAnswer.getQuestionId());
      if (!userConsentAnswer.getConsentReceived() && isConsentRequired) {
        return true;
      }
    }
    return false;
  }

  // True when the forced version is at or above this build's version
  private boolean isUpdateRequired(String forceVersion) throws IOException {
    // Both versions are parsed to integers; an equal remote version also forces the update.
    int localAppVersion = StringUtilsKt.parseVersionNumber("2.42.0");
    int remoteVersion = StringUtilsKt.parseVersionNumber(forceVersion);
    return (localAppVersion <= remoteVersion);
  }

  private boolean shouldForceUpdate() {
    final String remoteConfigAData = preferences.getRemoteConfigA();
    // Parsing is skipped for an empty value or the "no_value" placeholder. Any exception, from
    // Gson, a missing force version or version parsing, is caught and means no forced update.
    if (!remoteConfigAData.isEmpty() && !remoteConfigAData.equals("no_value")) {
      try {
        Gson gson = new Gson();
        RemoteConfigForceUpdate forceUpdate = gson.fromJson(remoteConfigAData, RemoteConfigForceUpdate.class);
        if (isUpdateRequired(forceUpdate.getForceVersion())) {
          this.forceUpdate = forceUpdate;
          return true;
        }
      }
      catch (Exception ignored) {
        Logger.warn("Remote Config Data Conversion from Json to Object Failed!");
      }
    }

    return false;
  }

  private void onBranchInit(final JSONObject referringParams, BranchError error) {
    // A promo code takes precedence over a navigation link. A link is only applied for users with
    // flag D and without session flag Q; it is stored as the app key, flag T is cleared, and the
    // open is logged.
    if (referringParams == null) {
      return;
    }

    if (referringParams.has("promoCode"))  {
      try {
        final String promoCode = referringParams.getString("promoCode");
        promoHandler.checkPromoCode(promoCode);
      }
      catch (JSONException e) {
        DriveApplication.getInstance().logEvent("BranchReferralInitListener", "get promoCode threw: " + e.getMessage());
      }
    }
    else if (referringParams.has("navigation") && preferences.isUserFlagD() && !preferences.isSessionFlagQ()) {
      try {
        final String navigationLink = referringParams.getString("navigation");
        preferences.setAppKey(navigationLink);
        preferences.setAppFlagT(false);
        AnalyticsFacade.INSTANCE.logEvent(AnalyticsEvent.BRANCH_LINK_OPEN_APP, "urlId", navigationLink);
      }
      catch (JSONException e) {
        DriveApplication.getInstance().logEvent("BranchReferralInitListener", "get navigation link threw: " + e.getMessage());
      }
    }
  }

  /**
   * Used by the delayed path in runStartupTasks, which is why this variant also finishes the
   * landing screen.
   */
  private void goToSleepAndFinish() {
    startActivity(new Intent(this, GoToSleepActivity.class));
    finish();
  }

  /**
   * Static, so the executor's method reference holds no reference to the activity.
   */
  private static void flushStoredData() {
    SleepScoreRepository repository = new SleepScoreRepository();

    repository.sendPendingUploads();
  }

  private void goToSleep() {
    startActivity(new Intent(this, GoToSleepActivity.class));
  }

  private void goToConsentQuestions() {
    Intent intent = new Intent(this, ConsentQuestionActivity.class);
    // Tells the consent screen it is being opened for an existing user.
    intent.putExtra("INTENT_USER_TYPE", "EXISTING_USER");
    startActivity(intent);
    finish();
  }

  /**
   * Kept in a field so that onStart and onNewIntent pass the same listener to Branch.
   */
  private final Branch.BranchReferralInitListener branchInitListener = this::onBranchInit;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    AppCenter.start(getApplication(), "YOUR_APP_CENTER_SECRET", Analytics.class, Crashes.class);
    // Injection has to come before any use of preferences, database or executors, and the next
    // line already reads preferences.
    DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this);
    // Each launch counts as an app open, which the rating and location prompts read.
    preferences.setTimesShown(preferences.getTimesShown() + 1);

    NotificationHelper notificationHelper = new NotificationHelper(this, preferences.isAppFlagN());
    notificationHelper.cancel(2000);

    checkPromo();

    // The retry worker is enqueued whenever the DAO returns a non-null result, which includes an
    // empty list.
    if (database.logglyEventDao().getUnsentEvents() != null) {
      WorkRequest logglyRetryWorkRequest = new OneTimeWorkRequest.Builder(LogglyRetryWorkManager.class).build();
      WorkManager.getInstance(this).enqueue(logglyRetryWorkRequest);
    }

    // The stored value is a JSON array of day names compared against localized strings. "off"
    // clears the alarm flag and any weekday sets it, with later items overriding earlier ones, so
    // ["Off","Monday"] leaves it true. Invalid JSON is only logged, and setSettingValue("") runs
    // either way.
    String data = preferences.getAppPath();

    if (!data.isEmpty()) {
      ArrayList<String> daysFound = new ArrayList<>();
      try {
        JSONArray array = new JSONArray(data);
        for (int i = 0; i < array.length(); i++) {
          String day = array.optString(i);
          daysFound.add(day);
        }
        for (String item : daysFound) {
          if (item.equalsIgnoreCase(getString(R.string.off))) {
            preferences.setAlarmFlag(false);
          }
          else if (item.equalsIgnoreCase(getString(R.string.monday)) || item.equalsIgnoreCase(getString(R.string.tuesday)) || item.equalsIgnoreCase(getString(R.string.wednesday)) ||
              item.equalsIgnoreCase(getString(R.string.thursday)) || item.equalsIgnoreCase(getString(R.string.friday)) || item.equalsIgnoreCase(getString(R.string.saturday)) ||
              item.equalsIgnoreCase(getString(R.string.sunday))) {
            preferences.setAlarmFlag(true);
          }
        }
      }
      catch (JSONException e) {
        Logger.error(e);
      }
      preferences.setSettingValue("");
    }

    int alarmDriveValue = preferences.getAlarmVolume();
    // -1 means nothing to apply. Any other value writes -1 through setAlarmScore, and only PENDING
    // also turns the alarm flag on.
    if (alarmDriveValue != -1) {
      if (alarmDriveValue == StatusCodes.PENDING) {
        preferences.setAlarmFlag(true);
      }
      preferences.setAlarmScore(-1);
    }
  }

  /**
   * Runs on every onResume that does not show the force-update dialog, so the worker enqueues can
   * repeat within one instance.
   */
  private void runStartupTasks() {
    if (preferences.isUserFlagD()) {
      refreshPromo();
      WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> dbWorkManger = new OneTimeWorkRequest.Builder(DatabaseUpdateWorkManager.class);
      Data.Builder dataBuilder = new Data.Builder();
      // These keys tell the database worker to make the update call and fetch the user profile,
      // but not to update history.
      dataBuilder.putBoolean("is_update_call", true);
      dataBuilder.putBoolean("_is_history_update", false);
      dataBuilder.putBoolean("is_get_user_profile", true);
      dbWorkManger.setInputData(dataBuilder.build());
      WorkRequest databaseUpdateWorkRequest = dbWorkManger.build();
      WorkManager.getInstance(this).enqueue(databaseUpdateWorkRequest);

      // Kick off meta-data download
      OneTimeWorkRequest metaDataDownloadWorkRequest = new OneTimeWorkRequest.Builder(MetaDataDownloadWorkManager.class)
          .build();
      WorkManager.getInstance(this).enqueue(metaDataDownloadWorkRequest);

      // The BYOD upload is queued only when the Health Connect SDK reports AVAILABLE.
      if (HealthConnectUtils.INSTANCE.getSdkStatus(this) == HealthConnectUtils.AvailabilityStatus.AVAILABLE) {
        // Kick off BYOD upload
        OneTimeWorkRequest byodUploadWorkRequest = new OneTimeWorkRequest.Builder(BYODUploadWorkManager.class).build();
        WorkManager.getInstance(this).enqueue(byodUploadWorkRequest);
      }

      // Checked once; this single value gates the raw upload, the nuggets update and both consent
      // fetches.
      boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(this);
      if (isNetworkAvailable) {
        // Kick off raw data upload
        OneTimeWorkRequest rawDataUploadWorkRequest = new OneTimeWorkRequest.Builder(RSTRawDataUploadWorkManager.class)
            .build();
        WorkManager.getInstance(this).enqueue(rawDataUploadWorkRequest);

        scheduleNuggetsUpdate();
      }

      runBackgroundTasks();
      SleepScoreRepository sleepScoreRepository = new SleepScoreRepository();
      sleepScoreRepository.postFcmTokenToServer();
      Handler handler = new Handler();
      List<ConsentQuestion> consentQuestions = database.consentQuestionDao().getAllConsentQuestion();
      // A null list counts as zero. With no stored questions and a network, questions are fetched.
      // With stored questions, flag X false and a network, answers are fetched. Otherwise the
      // sleep screen opens after 3 s, so 4 stored questions with flag X true take the delayed
      // path.
      int count = consentQuestions == null ? 0 : consentQuestions.size();

      if (count == 0 && isNetworkAvailable) {
        executors.getNetworkIO().execute(this::fetchConsentQuestions);
      }
      else if (count > 0 && !preferences.isAppFlagX() && isNetworkAvailable) {
        executors.getNetworkIO().execute(this::fetchConsentAnswers);
      }
      else {
        handler.postDelayed(this::goToSleepAndFinish, TimeUnit.SECONDS.toMillis(3));
      }
    }
    else {
      // Users without flag D go to pre-registration, and this screen finishes.
      nextIntent = new Intent(this, PreRegistrationActivity.class);
      startActivity(nextIntent);
      finish();
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes later getIntent calls, such as the data-URI read in onResume, see the new
    // link; reInit then reprocesses it with the same listener.
    setIntent(intent);
    Branch
        .sessionBuilder(this)
        .withCallback(branchInitListener)
        .reInit();
  }

  @Override
  protected void onResume() {
    super.onResume();
    tracker.logScreen("SplashScreenViewController");

    Uri data = getIntent().getData();
    // Campaign parameters are sent only when the launch intent carries a data URI.
    if (data != null) {
      String dataString = String.valueOf(data);

      GoogleAnalytics ga = GoogleAnalytics.getInstance(this);

      Tracker googleAnalyticsTracker = ga.newTracker("UA-000000000-0");
      // Set screen name.
      googleAnalyticsTracker.setScreenName("SplashScreenViewController");
      // Send a screen view.
      googleAnalyticsTracker.send(
          new HitBuilders
              .ScreenViewBuilder()
              .setCampaignParamsFromUrl(dataString)
              .build()
      );
    }

    // When an update is forced, none of the startup work or navigation runs, and the dialog cannot
    // be cancelled.
    if (shouldForceUpdate()) {
      showForceUpdateDialog();
    }
    else {
      runStartupTasks();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Branch code
    Branch.sessionBuilder(this)
        .withCallback(branchInitListener)
        .withData((this.getIntent() != null) ? this.getIntent().getData() : null)
        .init();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  private void showForceUpdateDialog() {
    DialogFragment dialogFragment = ForceUpdateDialogFragment.Companion.newInstance(
        forceUpdate.getVariant(),
        forceUpdate.getStoreUrl()
    );
    dialogFragment.setCancelable(false);
    dialogFragment.show(getSupportFragmentManager().beginTransaction(), "Force update Dialog");
  }

  public void runBackgroundTasks() {
    // Runs the pending-upload flush on the network executor instead of the calling thread.
    executors.getNetworkIO().execute(LandingActivity::flushStoredData);
  }

}
