/*
 * Declares one inject overload per listed class: the application, activities, fragments, dialogs,
 * view models, workers, receivers, services, adapters and the api classes imported above. Each
 * overload takes an object the caller already holds and returns nothing. The overload a call binds
 * to is fixed at compile time from the argument's static type, so this list decides what can be
 * passed. A class that has neither its own entry nor a listed supertype cannot be passed, and the
 * order of declaration plays no part.
 */
package app.injection;

import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.dialog.PremiumUpgradeDialog;
import app.dialog.PromoCodeOfferDialogFragment;
import app.dialog.SubscriptionDialogFragment;
import app.navigation.GoToSleepViewModel;
import app.onboarding.DiscoverFragment;
import app.onboarding.ImproveFragment;
import app.onboarding.TrackFragment;
import app.onboarding2.ConsentAdapter;
import app.onboarding2.NuggetAdapter;
import app.profile.ProfileFragment;
import app.profile.ProfileViewModel;
import app.recommend.SolutionsViewModel;
import app.scoredetails.SleepGraphFragment;
import app.scoredetails.SleepGuideFragment;
import app.scoredetails.SleepScoreFragment;
import app.session.CurrentPlanModel;
import app.state.SleepProfileSingleQuestionViewModel;
import app.ui.state.LogYourDayViewModel;
import app.util.AnalyticsLogger;
import app.wiring.DayZeroReportViewModel;

import api.AuthInterceptor;
import api.LogglyEventUploader;
import api.SleepScoreRepository;
import api.TokenRefreshAuthenticator;

import meldevio.MeldeVioViewModel;
import contentdashboard.ContentViewModel;
import goalselection.GoalSelectionViewModel;
import landing.LandingViewModel;
import com.ixnevex.drive.ui.history.HistoryFragment;
import onboarding.SignUpEmailFragment;
import zenvimex.ZenviMexViewModel;
import sleep.summary.SleepSummaryFragment;
import tutorial.ElevateYourPhoneFragment;
import tutorial.HowToSetUpFragment;
import tutorial.NoObstructionsFragment;
import tutorial.SleepPositionFragment;
import tutorial.TrackingRangeFragment;
import ui.deleteaccount.DeleteAccountViewModel;

import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.activities.LandingActivity;
import com.ixnevex.drive.activities.SignInActivity;
import com.ixnevex.drive.activities.navigation.BaseNavigationActivity;
import com.ixnevex.drive.activities.navigation.GoToSleepActivity;
import com.ixnevex.drive.billing.BillingInfo;
import com.ixnevex.drive.receivers.AutoUpdateReceiver;
import com.ixnevex.drive.receivers.BedtimeNotificationReceiver;
import com.ixnevex.drive.receivers.SystemTimeChangeReceiver;
import com.ixnevex.drive.recording.DriveRecordingService;
import com.ixnevex.drive.recording.DriveSessionRecordingActivity;
import com.ixnevex.drive.services.BYODUploadDataForegroundService;
import com.ixnevex.drive.services.FcmMessagingService;
import com.ixnevex.drive.ui.BaseActivity;
import com.ixnevex.drive.ui.day0.DayZeroReportActivity;
import com.ixnevex.drive.ui.logYourDay.LogYourDayActivity;
import com.ixnevex.drive.ui.settings.SettingsActivity;
import com.ixnevex.drive.ui.subscription.SubscriptionActivity;
import com.ixnevex.drive.workers.BYODUploadWorkManager;
import com.ixnevex.drive.workers.DatabaseUpdateWorkManager;
import com.ixnevex.drive.workers.LogglyRetryWorkManager;
import com.ixnevex.drive.workers.MetaDataDownloadWorkManager;
import com.ixnevex.drive.workers.NewNuggetsUpdateWorkManager;
import com.ixnevex.drive.workers.RSTRawDataUploadWorkManager;

public interface AppComponent {
    /**
     * A bare null literal fails to compile here, because it fits every overload and none is most
     * specific; a typed null variable picks the overload for its own type.
     */
    void inject(DriveApplication application);

    /**
     * Base types take part in overload resolution too: a base class calling inject(this) gets its
     * own overload, a subclass with an overload of its own gets that one.
     */
    void inject(BaseActivity baseActivity);

    /**
     * Removing one of these activity overloads makes calls with that static type fall back to a
     * listed supertype, or stop compiling if no supertype is listed.
     */
    void inject(SignInActivity signInActivity);

    void inject(SubscriptionActivity subscriptionActivity);

    void inject(SettingsActivity settingsActivity);

    void inject(DayZeroReportActivity dayZeroReportActivity);

    void inject(BaseNavigationActivity baseNavigationActivity);

    void inject(LogYourDayActivity logYourDayActivity);

    void inject(DriveSessionRecordingActivity driveSessionRecordingActivity);

    /**
     * Each worker, receiver and service below has its own entry, so a new class of this kind needs
     * a new overload here unless it shares a listed supertype.
     */
    void inject(NewNuggetsUpdateWorkManager newNuggetsUpdateWorkManager);

    void inject(BYODUploadWorkManager byodUploadWorkManager);

    void inject(LogglyRetryWorkManager logglyRetryWorkManager);

    void inject(RSTRawDataUploadWorkManager rstRawDataUploadWorkManager);

    void inject(AutoUpdateReceiver autoUpdateReceiver);

    void inject(BedtimeNotificationReceiver bedtimeNotificationReceiver);

    void inject(GoToSleepActivity goToSleepActivity);

    void inject(FcmMessagingService fcmMessagingService);

    void inject(DriveRecordingService driveRecordingService);

    void inject(BYODUploadDataForegroundService byodUploadDataForegroundService);

    void inject(SystemTimeChangeReceiver systemTimeChangeReceiver);

    void inject(MetaDataDownloadWorkManager metaDataDownloadWorkManager);

    void inject(DatabaseUpdateWorkManager databaseUpdateWorkManager);

    void inject(LandingActivity landingActivity);

    /**
     * ServiceFactory also returns LandingViewModel, so an instance it produces has a matching
     * entry here.
     */
    void inject(LandingViewModel landingViewModel);

    void inject(MeldeVioViewModel meldeVioViewModel);

    /**
     * A view model held in a variable typed BaseViewModel resolves to the BaseViewModel entry
     * further down, not to its own entry like this one.
     */
    void inject(LogYourDayViewModel logYourDayViewModel);

    /**
     * The dialog entries here, and PromoCodeOfferDialogFragment further down, take concrete dialog
     * types only.
     */
    void inject(PremiumUpgradeDialog premiumUpgradeDialog);

    void inject(SubscriptionDialogFragment subscriptionDialogFragment);

    void inject(GoalSelectionViewModel goalSelectionViewModel);

    void inject(ZenviMexViewModel zenviMexViewModel);

    void inject(DayZeroReportViewModel dayZeroReportViewModel);

    /**
     * The five tutorial fragments each have their own entry, from here through
     * NoObstructionsFragment.
     */
    void inject(ElevateYourPhoneFragment elevateYourPhoneFragment);

    void inject(SleepPositionFragment sleepPositionFragment);

    void inject(HowToSetUpFragment howToSetUpFragment);

    void inject(TrackingRangeFragment trackingRangeFragment);

    void inject(NoObstructionsFragment noObstructionsFragment);

    void inject(ProfileViewModel profileViewModel);

    void inject(SleepSummaryFragment sleepSummaryFragment);

    void inject(SolutionsViewModel solutionsViewModel);

    void inject(DeleteAccountViewModel deleteAccountViewModel);

    void inject(SignUpEmailFragment signUpEmailFragment);

    void inject(ContentViewModel contentViewModel);

    void inject(HistoryFragment historyFragment);

    void inject(GoToSleepViewModel goToSleepViewModel);

    /**
     * Chosen whenever the argument's static type is BaseFragment, even if its runtime class has a
     * more specific entry above.
     */
    void inject(BaseFragment baseFragment);

    void inject(BaseViewModel baseViewModel);

    void inject(ImproveFragment improveFragment);

    /**
     * Classes from the api package also go through this component, including the interceptor and
     * authenticator below.
     */
    void inject(SleepScoreRepository sleepScoreRepository);

    void inject(AuthInterceptor authInterceptor);

    void inject(TrackFragment trackFragment);

    void inject(DiscoverFragment discoverFragment);

    /**
     * NuggetAdapter and, further down, ConsentAdapter are the two adapter types listed.
     */
    void inject(NuggetAdapter nuggetAdapter);

    void inject(SleepScoreFragment sleepScoreFragment);

    void inject(ProfileFragment profileFragment);

    void inject(LogglyEventUploader logglyEventUploader);

    void inject(TokenRefreshAuthenticator tokenRefreshAuthenticator);

    void inject(PromoCodeOfferDialogFragment promoCodeOfferDialogFragment);

    /**
     * AnalyticsLogger is also the type ContextLoggerFactory returns, so a logger built there has
     * an entry here too.
     */
    void inject(AnalyticsLogger logger);

    void inject(BillingInfo billingInfo);

    void inject(CurrentPlanModel currentPlanModel);

    void inject(ConsentAdapter consentAdapter);

    void inject(SleepGraphFragment sleepGraphFragment);

    void inject(SleepGuideFragment sleepGuideFragment);

    void inject(SleepProfileSingleQuestionViewModel sleepProfileSingleQuestionViewModel);
}
