/*
 * Builds the app's object graph from one AppModule and fills the fields of activities, fragments,
 * view models, workers, services, receivers and other objects on request.
 * DaggerAppComponent.builder() returns a Builder that must be given the module; build() creates
 * AppComponentImpl, whose constructor runs initialize to turn the module's factories into provider
 * fields in dependency order. Most providers are wrapped in DoubleCheck, so all inject overloads
 * hand out the same database, preferences helper, bus, analytics objects and repositories for the
 * life of one component. Each inject overload sets fields through static injector classes, either
 * in a matching helper or inline. The two lifestyle trends activities are served by their own
 * subcomponents instead, reached through the DispatchingAndroidInjector given to DriveApplication,
 * and these read the parent's providers.
 */
package app.injection;

import android.content.Context;

import app.base.BaseActivityInjector;
import app.base.BaseFragment;
import app.base.BaseFragmentInjector;
import app.base.BaseViewModel;
import app.base.BaseViewModelInjector;
import app.base.LifestyleTrendsActivityInjector;
import app.billing.BillingInfoInjector;
import app.dialog.PremiumUpgradeDialog;
import app.dialog.PremiumUpgradeDialogInjector;
import app.dialog.PromoCodeOfferDialogFragment;
import app.dialog.SubscriptionDialogFragment;
import app.dialog.SubscriptionDialogFragmentInjector;
import app.dalvinex.DriveComponentFactory;
import app.dalvinex.DayZeroReportRepository;
import app.dalvinex.ReportGeneratorFactory;
import app.dalvinex.SleepRecordRepository;
import app.dalvinex.SolutionsRepository;
import app.dalvinex.OwnerDatabaseFactoryB;
import app.dalvinex.SettingsRepository;
import app.dalvinex.ContextDatabaseFactory;
import app.dalvinex.UserProfileRepository;
import app.dalvinex.OwnerDatabaseFactoryC;
import app.dalvinex.OwnerDatabaseFactory;
import app.dalvinex.DashboardApi;
import app.dalvinex.OpenWeatherRepository;
import app.dalvinex.SyncWorkerFactory;
import api.WeatherApi;
import app.injection2.BYODUploadInjector;
import app.injection2.DatabaseUpdateInjector;
import app.injection2.LogglyRetryInjector;
import app.injection2.MetaDataDownloadInjector;
import app.injection2.NewNuggetsUpdateInjector;
import app.injection2.RSTRawDataUploadInjector;
import app.navigation.GoToSleepActivityInjector;
import app.navigation.GoToSleepViewModel;
import app.navigation.GoToSleepViewModelInjector;
import app.onboarding.DiscoverBusInjector;
import app.onboarding.DiscoverFragment;
import app.onboarding.ImproveBusInjector;
import app.onboarding.ImproveFragment;
import app.onboarding.TrackBusInjector;
import app.onboarding.TrackFragment;
import app.onboarding2.ConsentAdapter;
import app.onboarding2.ConsentAdapterInjector;
import app.onboarding2.NuggetAdapter;
import app.onboarding2.NuggetAdapterInjector;
import app.session.CurrentPlanModel;
import app.session.SessionHelper;
import app.state.FieldAssigner;
import app.state.SleepProfileSingleQuestionViewModel;
import app.wiring.DayZeroReportViewModel;
import app.wiring.SessionBinder;
import api.SleepScoreRepository;
import com.ixnevex.drive.ui.history.HistoryFragment;
import app.preferences.AlarmPreferences;
import app.preferences.AppPreferences;
import app.preferences.AuthPreferences;
import app.preferences.MaxPreferences;
import app.preferences.NonClearablePreferences;
import app.preferences.NonClearablePreferencesFactory;
import app.preferences.RemoteConfigPreferences;
import app.preferences.RemoteConfigPreferencesFactory;
import app.preferences.SessionPreferences;
import app.preferences.UserPreferences;
import app.profile.ProfileFragment;
import app.profile.ProfileViewModel;
import app.profile.ProfileViewModelInjector;
import app.receivers.SystemTimeChangeReceiverInjector;
import app.recommend.SolutionsViewModel;
import app.recommend.SolutionsViewModelInjector;
import app.recording.DriveRecordingServiceInjector;
import app.scoredetails.SleepGraphFragment;
import app.scoredetails.SleepGuideFragment;
import app.scoredetails.SleepGuideFragmentInjector;
import app.scoredetails.SleepScoreFragment;
import app.scoredetails.SleepScoreFragmentInjector;
import app.services.BYODUploadDataForegroundServiceInjector;
import app.services.FcmMessagingServiceInjector;
import tutorial.ElevateYourPhoneFragment;
import tutorial.ElevateYourPhoneFragmentInjector;
import tutorial.HowToSetUpFragment;
import tutorial.HowToSetUpFragmentInjector;
import tutorial.NoObstructionsFragment;
import tutorial.NoObstructionsFragmentInjector;
import tutorial.SleepPositionFragment;
import tutorial.SleepPositionFragmentInjector;
import tutorial.TrackingRangeFragment;
import tutorial.TrackingRangeFragmentInjector;
import onboarding.SignUpEmailFragment;
import app.signup.SignUpEmailFragmentInjector;
import app.ui.state.LogYourDaySetter;
import app.ui.state.LogYourDayViewModel;
import app.ui.state.StateSetter;
import app.util.AnalyticsLogger;
import app.util.AnalyticsLoggerInjector;
import app.util.AppExecutors;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Bus;
import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.DriveApplicationInjector;
import com.ixnevex.drive.activities.LandingActivity;
import com.ixnevex.drive.activities.LandingActivityInjector;
import com.ixnevex.drive.activities.SignInActivity;
import com.ixnevex.drive.activities.navigation.BaseNavigationActivity;
import com.ixnevex.drive.activities.navigation.GoToSleepActivity;
import com.ixnevex.drive.billing.BillingClientLifecycle;
import com.ixnevex.drive.billing.BillingInfo;
import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.persistence.db.AppDbHelper;
import com.ixnevex.drive.persistence.db.AppDbHelper_Factory;
import com.ixnevex.drive.persistence.db.DbHelper;
import com.ixnevex.drive.persistence.tables.Profile;
import com.ixnevex.drive.receivers.AutoUpdateReceiver;
import com.ixnevex.drive.receivers.AutoUpdateReceiverInjector;
import com.ixnevex.drive.receivers.BedtimeNotificationReceiver;
import com.ixnevex.drive.receivers.BedtimeNotificationReceiverInjector;
import com.ixnevex.drive.receivers.SystemTimeChangeReceiver;
import com.ixnevex.drive.recording.DriveRecordingService;
import com.ixnevex.drive.recording.DriveSessionRecordingActivity;
import com.ixnevex.drive.services.BYODUploadDataForegroundService;
import com.ixnevex.drive.services.FcmMessagingService;
import com.ixnevex.drive.ui.BaseActivity;
import com.ixnevex.drive.ui.day0.DayZeroReportActivity;
import com.ixnevex.drive.ui.lifestyleTrends.LifestyleTrendsActivity;
import com.ixnevex.drive.ui.lifestyleTrends.LifestyleTrendsInfoActivity;
import com.ixnevex.drive.ui.logYourDay.LogYourDayActivity;
import com.ixnevex.drive.ui.settings.SettingsActivity;
import com.ixnevex.drive.ui.subscription.SubscriptionActivity;
import com.ixnevex.drive.workers.BYODUploadWorkManager;
import com.ixnevex.drive.workers.DatabaseUpdateWorkManager;
import com.ixnevex.drive.workers.LogglyRetryWorkManager;
import com.ixnevex.drive.workers.MetaDataDownloadWorkManager;
import com.ixnevex.drive.workers.NewNuggetsUpdateWorkManager;
import com.ixnevex.drive.workers.RSTRawDataUploadWorkManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

import subscription.SubscriptionActivityInjector;

import settings.SettingsActivityInjector;

import sleep.summary.SleepSummaryFragment;
import sleep.summary.SleepSummaryFragmentInjector;

import contentdashboard.ContentViewModel;
import contentdashboard.ContentViewModelInjector;

import meldevio.MeldeVioViewModel;
import meldevio.MeldeVioViewModelInjector;

import ui.deleteaccount.DeleteAccountViewModel;
import ui.deleteaccount.DeleteAccountViewModelInjector;

import goalselection.GoalSelectionViewModel;
import goalselection.GoalSelectionViewModelInjector;

import landing.LandingViewModel;
import landing.LandingViewModelInjector;

import zenvimex.ZenviMexViewModel;
import zenvimex.ZenviMexViewModelInjector;

import lifestyletrends.LifestyleTrendsActivitySubcomponent;
import lifestyletrends.LifestyleTrendsInfoSubcomponent;

import api.FeedbackApi;
import api.AuthInterceptor;
import api.AuthInterceptorInjector;
import api.LogglyEventUploader;
import api.LogglyUploaderInjector;
import api.TokenRefreshAuthenticator;
import api.TokenRefreshAuthenticatorInjector;

/**
 * Entry point to the graph; it has no state and no instances, only the static builder() factory
 * and the nested implementation types.
 */
public final class DaggerAppComponent {
  /**
   * Returns a fresh Builder on every call, so each chain of builder().appModule(...).build()
   * yields an independent component with its own set of singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required input, the AppModule, before any provider can be created.
   */
  public static final class Builder {
    /**
     * Stays null until appModule() is called; build() refuses to proceed while it is null.
     */
    private AppModule appModule;

    private Builder() {
    }

    /**
     * A null argument fails here at once with a NullPointerException from checkNotNull, not later
     * at build time. A second call replaces the module kept from the first, and the builder is
     * returned so the calls can be chained.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Fails with an IllegalStateException when appModule() was never called. Each call constructs
     * a new AppComponentImpl, so calling build() twice on one builder gives two graphs that share
     * the module object but not their DoubleCheck singletons.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * Holds every provider as a field, all assigned once by initialize during construction, and
   * implements each inject overload of AppComponent by reading those fields.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Gives the anonymous Provider classes in initialize a reference to this outer component;
     * inside those classes plain this would mean the Provider itself.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Each DoubleCheck-wrapped provider below creates its object on the first get() and returns
     * that same instance on every later get(), with the creation guarded for concurrent callers.
     */
    private Provider<AppExecutors> appExecutorsProvider;

    /**
     * Read only inside initialize, where it is passed to the database, preference, analytics and
     * repository factories, so it has to be assigned before any of them.
     */
    private Provider<Context> contextProvider;

    /**
     * The single database instance handed to nearly every target below, from base activities to
     * workers, receivers and the auth classes.
     */
    private Provider<DriveDatabase> databaseProvider;

    /**
     * Not wrapped in DoubleCheck: each get() makes a new builder bound to this component, and each
     * builder's create() makes a new subcomponent.
     */
    private Provider<LifestyleTrendsActivitySubcomponent.Builder> lifestyleTrendsActivitySubcomponentBuilderProvider;

    private Provider<LifestyleTrendsInfoSubcomponent.Builder> lifestyleTrendsInfoSubcomponentBuilderProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<AuthPreferences> authPreferencesProvider;

    private Provider<SessionPreferences> sessionPreferencesProvider;

    private Provider<MaxPreferences> maxPreferencesProvider;

    private Provider<AlarmPreferences> alarmPreferencesProvider;

    private Provider<NonClearablePreferences> nonClearablePreferencesProvider;

    private Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider;

    /**
     * Written with its full package name because the simple name AppPreferences is already taken
     * by the import from app.preferences; this is a different type, the facade built from the
     * eight preference providers above and handed to most targets.
     */
    private Provider<app.dalvinex.AppPreferences> preferencesHelperProvider;

    /**
     * One bus per component, so an event posted by any activity, fragment or worker that holds it
     * reaches the subscribers registered on it from any of the others.
     */
    private Provider<Bus> busProvider;

    private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    private Provider<AnalyticsLogger> analyticsLoggerProvider;

    /**
     * One Profile object from the module, given to every activity that goes through
     * BaseActivityInjector.
     */
    private Provider<Profile> profileProvider;

    /**
     * The same billing client lifecycle object reaches BillingInfo, the premium and subscription
     * dialogs, and the settings, subscription and go-to-sleep activities.
     */
    private Provider<BillingClientLifecycle> billingClientLifecycleProvider;

    private Provider<AppDbHelper> appDbHelperProvider;

    /**
     * Read only by the two lifestyle trends subcomponents, which reach it through their parent
     * reference.
     */
    private Provider<DbHelper> dbHelperProvider;

    /**
     * Declared with type LandingViewModel and handed to LandingActivity as its session helper; it
     * is one instance per component.
     */
    private Provider<LandingViewModel> sessionHelperProvider;

    /**
     * This SettingsRepository singleton is shared by DeleteAccountViewModel, BYODUploadWorkManager
     * and CurrentPlanModel.
     */
    private Provider<SettingsRepository> syncRepositoryProvider;

    private Provider<DriveApplication> applicationProvider;

    /**
     * Given only to LogYourDayViewModel through StateSetter.
     */
    private Provider<SleepRecordRepository> logYourDayRepositoryProvider;

    private Provider<SolutionsRepository> solutionsRepositoryProvider;

    private Provider<FeedbackApi> feedbackApiProvider;

    private Provider<UserProfileRepository> userProfileRepositoryProvider;

    private Provider<DayZeroReportRepository> sleepDataRepositoryProvider;

    /**
     * The weather, open weather and dashboard providers are left unscoped: nothing here caches
     * their results, so each get() goes back to the factory chain.
     */
    private Provider<WeatherApi> weatherApiProvider;

    private Provider<OpenWeatherRepository> openWeatherRepositoryProvider;

    private Provider<DashboardApi> dashboardApiProvider;

    /**
     * Running initialize inside the constructor means every provider field is set before build()
     * returns the instance, so no inject call can reach a null provider.
     */
    private AppComponentImpl(AppModule appModule) {
      initialize(appModule);
    }

    /**
     * Sets the seven fields that BaseActivityInjector covers, in the same order used for every
     * activity subtype below. Each activity type needs its own copy of this sequence because each
     * inject overload takes a concrete type.
     */
    private BaseNavigationActivity injectBaseNavigationActivityMembers(BaseNavigationActivity activity) {
      BaseActivityInjector.injectAppExecutors(activity, appExecutorsProvider.get());
      BaseActivityInjector.injectDatabase(activity, databaseProvider.get());
      BaseActivityInjector.injectBus(activity, busProvider.get());
      BaseActivityInjector.injectFirebaseAnalytics(activity, firebaseAnalyticsProvider.get());
      BaseActivityInjector.injectAnalyticsLogger(activity, analyticsLoggerProvider.get());
      BaseActivityInjector.injectPreferencesHelper(activity, preferencesHelperProvider.get());
      BaseActivityInjector.injectProfile(activity, profileProvider.get());
      return activity;
    }

    /**
     * Only the two BaseViewModel fields are set here. Subtypes such as ProfileViewModel have
     * their own methods that set these fields and then their own. Calling inject(BaseViewModel) on
     * such a subtype would leave its subtype fields unset.
     */
    private BaseViewModel injectBaseViewModelMembers(BaseViewModel viewModel) {
      BaseViewModelInjector.injectDatabase(viewModel, databaseProvider.get());
      BaseViewModelInjector.injectPreferencesHelper(viewModel, preferencesHelperProvider.get());
      return viewModel;
    }

    /**
     * The tutorial fragments each receive only the shared bus, each through its own injector
     * class.
     */
    private ElevateYourPhoneFragment injectElevateYourPhoneFragmentMembers(ElevateYourPhoneFragment fragment) {
      ElevateYourPhoneFragmentInjector.injectBus(fragment, busProvider.get());
      return fragment;
    }

    /**
     * The receiver gets the preferences helper before the database; both come from DoubleCheck
     * singletons, so it sees the same instances as the activities.
     */
    private BedtimeNotificationReceiver injectBedtimeNotificationReceiverMembers(BedtimeNotificationReceiver receiver) {
      BedtimeNotificationReceiverInjector.injectPreferencesHelper(receiver, preferencesHelperProvider.get());
      BedtimeNotificationReceiverInjector.injectDatabase(receiver, databaseProvider.get());
      return receiver;
    }

    private HowToSetUpFragment injectHowToSetUpFragmentMembers(HowToSetUpFragment fragment) {
      HowToSetUpFragmentInjector.injectBus(fragment, busProvider.get());
      return fragment;
    }

    /**
     * Sets four fields; the billing client lifecycle it receives is the instance that the dialogs
     * and activities also hold.
     */
    private BillingInfo injectBillingInfoMembers(BillingInfo billingInfo) {
      BillingInfoInjector.injectBillingClientLifecycle(billingInfo, billingClientLifecycleProvider.get());
      BillingInfoInjector.injectAnalyticsLogger(billingInfo, analyticsLoggerProvider.get());
      BillingInfoInjector.injectDatabase(billingInfo, databaseProvider.get());
      BillingInfoInjector.injectPreferencesHelper(billingInfo, preferencesHelperProvider.get());
      return billingInfo;
    }

    private NoObstructionsFragment injectNoObstructionsFragmentMembers(NoObstructionsFragment fragment) {
      NoObstructionsFragmentInjector.injectBus(fragment, busProvider.get());
      return fragment;
    }

    private SleepPositionFragment injectSleepPositionFragmentMembers(SleepPositionFragment fragment) {
      SleepPositionFragmentInjector.injectBus(fragment, busProvider.get());
      return fragment;
    }

    private TrackingRangeFragment injectTrackingRangeFragmentMembers(TrackingRangeFragment fragment) {
      TrackingRangeFragmentInjector.injectBus(fragment, busProvider.get());
      return fragment;
    }

    /**
     * Uses SleepScoreFragment's own injector rather than BaseFragmentInjector, so it receives four
     * fields and no bus or analytics logger.
     */
    private SleepScoreFragment injectSleepScoreFragmentMembers(SleepScoreFragment fragment) {
      SleepScoreFragmentInjector.injectPreferencesHelper(fragment, preferencesHelperProvider.get());
      SleepScoreFragmentInjector.injectDatabase(fragment, databaseProvider.get());
      SleepScoreFragmentInjector.injectAppExecutors(fragment, appExecutorsProvider.get());
      SleepScoreFragmentInjector.injectFirebaseAnalytics(fragment, firebaseAnalyticsProvider.get());
      return fragment;
    }

    /**
     * The drive repository comes from the unscoped dashboardApiProvider, so each view model passed
     * here gets whatever that factory chain returns for this call, while the database is the
     * shared one.
     */
    private ContentViewModel injectContentViewModelMembers(ContentViewModel viewModel) {
      ContentViewModelInjector.injectDriveRepository(viewModel, dashboardApiProvider.get());
      ContentViewModelInjector.injectDatabase(viewModel, databaseProvider.get());
      return viewModel;
    }

    /**
     * Maps each lifestyle trends activity class to the provider of its subcomponent builder. The
     * raw Provider casts let the typed builder providers fit the map's value type. The map is
     * rebuilt on every call, and ImmutableMap.of throws if two keys are equal, so a new entry must
     * use a class not yet listed.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(LifestyleTrendsActivity.class, (Provider) lifestyleTrendsActivitySubcomponentBuilderProvider, LifestyleTrendsInfoActivity.class, (Provider) lifestyleTrendsInfoSubcomponentBuilderProvider);
    }

    /**
     * The database update worker receives the bus, the database and the preferences helper.
     */
    private DatabaseUpdateWorkManager injectDatabaseUpdateWorkManagerMembers(DatabaseUpdateWorkManager manager) {
      DatabaseUpdateInjector.injectBus(manager, busProvider.get());
      DatabaseUpdateInjector.injectDatabase(manager, databaseProvider.get());
      DatabaseUpdateInjector.injectPreferencesHelper(manager, preferencesHelperProvider.get());
      return manager;
    }

    /**
     * Receives only the seven base activity fields; this activity type has no fields of its own to
     * set here.
     */
    private DayZeroReportActivity injectDayZeroReportActivityMembers(DayZeroReportActivity activity) {
      BaseActivityInjector.injectAppExecutors(activity, appExecutorsProvider.get());
      BaseActivityInjector.injectDatabase(activity, databaseProvider.get());
      BaseActivityInjector.injectBus(activity, busProvider.get());
      BaseActivityInjector.injectFirebaseAnalytics(activity, firebaseAnalyticsProvider.get());
      BaseActivityInjector.injectAnalyticsLogger(activity, analyticsLoggerProvider.get());
      BaseActivityInjector.injectPreferencesHelper(activity, preferencesHelperProvider.get());
      BaseActivityInjector.injectProfile(activity, profileProvider.get());
      return activity;
    }

    /**
     * The application object is a module singleton, and the repository comes from the unscoped
     * dashboard chain, as in ContentViewModel.
     */
    private MeldeVioViewModel injectMeldeVioViewModelMembers(MeldeVioViewModel viewModel) {
      MeldeVioViewModelInjector.injectDriveApplication(viewModel, applicationProvider.get());
      MeldeVioViewModelInjector.injectDriveRepository(viewModel, dashboardApiProvider.get());
      return viewModel;
    }

    /**
     * The authenticator receives the shared database and preferences helper, both through
     * DoubleCheck singletons.
     */
    private TokenRefreshAuthenticator injectTokenRefreshAuthenticatorMembers(TokenRefreshAuthenticator authenticator) {
      TokenRefreshAuthenticatorInjector.injectDatabase(authenticator, databaseProvider.get());
      TokenRefreshAuthenticatorInjector.injectPreferencesHelper(authenticator, preferencesHelperProvider.get());
      return authenticator;
    }

    /**
     * The android injector is built fresh here and dispatches only the two lifestyle trends
     * activity classes. That works because initialize has already assigned both builder providers
     * before any inject call.
     */
    private DriveApplication injectDriveApplicationMembers(DriveApplication application) {
      DriveApplicationInjector.injectAppExecutors(application, appExecutorsProvider.get());
      DriveApplicationInjector.injectDatabase(application, databaseProvider.get());
      DriveApplicationInjector.injectAndroidInjector(application, dispatchingAndroidInjectorOfObject());
      DriveApplicationInjector.injectPreferencesHelper(application, preferencesHelperProvider.get());
      return application;
    }

    /**
     * Sets only the preferences helper on the logger passed in.
     */
    private AnalyticsLogger injectAnalyticsLoggerMembers(AnalyticsLogger analyticsLogger) {
      AnalyticsLoggerInjector.injectPreferencesHelper(analyticsLogger, preferencesHelperProvider.get());
      return analyticsLogger;
    }

    /**
     * The recording service receives only the preferences helper.
     */
    private DriveRecordingService injectDriveRecordingServiceMembers(DriveRecordingService service) {
      DriveRecordingServiceInjector.injectPreferencesHelper(service, preferencesHelperProvider.get());
      return service;
    }

    /**
     * Receives the seven base activity fields and nothing beyond them.
     */
    private DriveSessionRecordingActivity injectDriveSessionRecordingActivityMembers(DriveSessionRecordingActivity activity) {
      BaseActivityInjector.injectAppExecutors(activity, appExecutorsProvider.get());
      BaseActivityInjector.injectDatabase(activity, databaseProvider.get());
      BaseActivityInjector.injectBus(activity, busProvider.get());
      BaseActivityInjector.injectFirebaseAnalytics(activity, firebaseAnalyticsProvider.get());
      BaseActivityInjector.injectAnalyticsLogger(activity, analyticsLoggerProvider.get());
      BaseActivityInjector.injectPreferencesHelper(activity, preferencesHelperProvider.get());
      BaseActivityInjector.injectProfile(activity, profileProvider.get());
      return activity;
    }

    /**
     * The messaging service receives only the preferences helper.
     */
    private FcmMessagingService injectFcmMessagingServiceMembers(FcmMessagingService service) {
      FcmMessagingServiceInjector.injectPreferencesHelper(service, preferencesHelperProvider.get());
      return service;
    }

    /**
     * Sets the seven base activity fields first, then the billing client lifecycle through
     * GoToSleepActivityInjector.
     */
    private GoToSleepActivity injectGoToSleepActivityMembers(GoToSleepActivity activity) {
      BaseActivityInjector.injectAppExecutors(activity, appExecutorsProvider.get());
      BaseActivityInjector.injectDatabase(activity, databaseProvider.get());
      BaseActivityInjector.injectBus(activity, busProvider.get());
      BaseActivityInjector.injectFirebaseAnalytics(activity, firebaseAnalyticsProvider.get());
      BaseActivityInjector.injectAnalyticsLogger(activity, analyticsLoggerProvider.get());
      BaseActivityInjector.injectPreferencesHelper(activity, preferencesHelperProvider.get());
      BaseActivityInjector.injectProfile(activity, profileProvider.get());
      GoToSleepActivityInjector.injectBillingClientLifecycle(activity, billingClientLifecycleProvider.get());
      return activity;
    }

    /**
     * Sets the two base view model fields and then the sleep data repository, which it shares with
     * DayZeroReportViewModel and the BYOD foreground service.
     */
    private GoToSleepViewModel injectGoToSleepViewModelMembers(GoToSleepViewModel viewModel) {
      BaseViewModelInjector.injectDatabase(viewModel, databaseProvider.get());
      BaseViewModelInjector.injectPreferencesHelper(viewModel, preferencesHelperProvider.get());
      GoToSleepViewModelInjector.injectSleepDataRepository(viewModel, sleepDataRepositoryProvider.get());
      return viewModel;
    }

    /**
     * Sets only the user profile repository; the base view model database and preferences helper
     * are not set by this method.
     */
    private GoalSelectionViewModel injectGoalSelectionViewModelMembers(GoalSelectionViewModel viewModel) {
      GoalSelectionViewModelInjector.injectUserProfileRepository(viewModel, userProfileRepositoryProvider.get());
      return viewModel;
    }

    /**
     * Uses LandingActivityInjector instead of BaseActivityInjector, so the activity gets five
     * fields: preferences helper, executors, database, analytics logger and session helper. No
     * bus, Firebase analytics or profile is set.
     */
    private LandingActivity injectLandingActivityMembers(LandingActivity activity) {
      LandingActivityInjector.injectPreferencesHelper(activity, preferencesHelperProvider.get());
      LandingActivityInjector.injectAppExecutors(activity, appExecutorsProvider.get());
      LandingActivityInjector.injectDatabase(activity, databaseProvider.get());
      LandingActivityInjector.injectAnalyticsLogger(activity, analyticsLoggerProvider.get());
      LandingActivityInjector.injectSessionHelper(activity, sessionHelperProvider.get());
      return activity;
    }

    /**
     * The analytics logger is the only value passed, through LogYourDaySetter.setState.
     */
    private LogYourDayActivity injectLogYourDayActivityMembers(LogYourDayActivity activity) {
      LogYourDaySetter.setState(activity, analyticsLoggerProvider.get());
      return activity;
    }

    /**
     * The SleepRecordRepository singleton is handed over through StateSetter.setState.
     */
    private LogYourDayViewModel injectLogYourDayViewModelMembers(LogYourDayViewModel viewModel) {
      StateSetter.setState(viewModel, logYourDayRepositoryProvider.get());
      return viewModel;
    }

    /**
     * The event uploader receives only the database.
     */
    private LogglyEventUploader injectLogglyEventUploaderMembers(LogglyEventUploader uploader) {
      LogglyUploaderInjector.injectDatabase(uploader, databaseProvider.get());
      return uploader;
    }

    /**
     * The retry worker receives only the database.
     */
    private LogglyRetryWorkManager injectLogglyRetryWorkManagerMembers(LogglyRetryWorkManager manager) {
      LogglyRetryInjector.injectDatabase(manager, databaseProvider.get());
      return manager;
    }

    /**
     * The metadata download worker receives the database and the preferences helper.
     */
    private MetaDataDownloadWorkManager injectMetaDataDownloadWorkManagerMembers(MetaDataDownloadWorkManager manager) {
      MetaDataDownloadInjector.injectDatabase(manager, databaseProvider.get());
      MetaDataDownloadInjector.injectPreferencesHelper(manager, preferencesHelperProvider.get());
      return manager;
    }

    /**
     * The nuggets update worker receives the preferences helper and the database.
     */
    private NewNuggetsUpdateWorkManager injectNewNuggetsUpdateWorkManagerMembers(NewNuggetsUpdateWorkManager manager) {
      NewNuggetsUpdateInjector.injectPreferencesHelper(manager, preferencesHelperProvider.get());
      NewNuggetsUpdateInjector.injectDatabase(manager, databaseProvider.get());
      return manager;
    }

    /**
     * Sets the database, the analytics logger and the preferences helper, in that order.
     */
    private SignUpEmailFragment injectSignUpEmailFragmentMembers(SignUpEmailFragment fragment) {
      SignUpEmailFragmentInjector.injectDatabase(fragment, databaseProvider.get());
      SignUpEmailFragmentInjector.injectAnalyticsLogger(fragment, analyticsLoggerProvider.get());
      SignUpEmailFragmentInjector.injectPreferencesHelper(fragment, preferencesHelperProvider.get());
      return fragment;
    }

    /**
     * The three onboarding fragments each receive only the bus, each through its own injector
     * class, and all of them get the same bus instance.
     */
    private DiscoverFragment injectDiscoverFragmentMembers(DiscoverFragment fragment) {
      DiscoverBusInjector.injectBus(fragment, busProvider.get());
      return fragment;
    }

    private ImproveFragment injectImproveFragmentMembers(ImproveFragment fragment) {
      ImproveBusInjector.injectBus(fragment, busProvider.get());
      return fragment;
    }

    private TrackFragment injectTrackFragmentMembers(TrackFragment fragment) {
      TrackBusInjector.injectBus(fragment, busProvider.get());
      return fragment;
    }

    /**
     * Receives only the billing client lifecycle, the same instance that the subscription dialog
     * gets.
     */
    private PremiumUpgradeDialog injectPremiumUpgradeDialogMembers(PremiumUpgradeDialog dialog) {
      PremiumUpgradeDialogInjector.injectBillingClientLifecycle(dialog, billingClientLifecycleProvider.get());
      return dialog;
    }

    /**
     * Sets only the user profile repository. That singleton is also handed to
     * GoalSelectionViewModel, ProfileViewModel and SleepProfileSingleQuestionViewModel.
     */
    private ZenviMexViewModel injectZenviMexViewModelMembers(ZenviMexViewModel viewModel) {
      ZenviMexViewModelInjector.injectUserProfileRepository(viewModel, userProfileRepositoryProvider.get());
      return viewModel;
    }

    /**
     * Sets the base view model fields first, then the user profile repository.
     */
    private ProfileViewModel injectProfileViewModelMembers(ProfileViewModel viewModel) {
      BaseViewModelInjector.injectDatabase(viewModel, databaseProvider.get());
      BaseViewModelInjector.injectPreferencesHelper(viewModel, preferencesHelperProvider.get());
      ProfileViewModelInjector.injectUserProfileRepository(viewModel, userProfileRepositoryProvider.get());
      return viewModel;
    }

    /**
     * The raw data upload worker receives only the database.
     */
    private RSTRawDataUploadWorkManager injectRSTRawDataUploadWorkManagerMembers(RSTRawDataUploadWorkManager manager) {
      RSTRawDataUploadInjector.injectDatabase(manager, databaseProvider.get());
      return manager;
    }

    /**
     * Sets the seven base activity fields, then the billing client lifecycle through
     * SettingsActivityInjector.
     */
    private SettingsActivity injectSettingsActivityMembers(SettingsActivity activity) {
      BaseActivityInjector.injectAppExecutors(activity, appExecutorsProvider.get());
      BaseActivityInjector.injectDatabase(activity, databaseProvider.get());
      BaseActivityInjector.injectBus(activity, busProvider.get());
      BaseActivityInjector.injectFirebaseAnalytics(activity, firebaseAnalyticsProvider.get());
      BaseActivityInjector.injectAnalyticsLogger(activity, analyticsLoggerProvider.get());
      BaseActivityInjector.injectPreferencesHelper(activity, preferencesHelperProvider.get());
      BaseActivityInjector.injectProfile(activity, profileProvider.get());
      SettingsActivityInjector.injectBillingClientLifecycle(activity, billingClientLifecycleProvider.get());
      return activity;
    }

    /**
     * Receives the seven base activity fields and nothing beyond them.
     */
    private SignInActivity injectSignInActivityMembers(SignInActivity activity) {
      BaseActivityInjector.injectAppExecutors(activity, appExecutorsProvider.get());
      BaseActivityInjector.injectDatabase(activity, databaseProvider.get());
      BaseActivityInjector.injectBus(activity, busProvider.get());
      BaseActivityInjector.injectFirebaseAnalytics(activity, firebaseAnalyticsProvider.get());
      BaseActivityInjector.injectAnalyticsLogger(activity, analyticsLoggerProvider.get());
      BaseActivityInjector.injectPreferencesHelper(activity, preferencesHelperProvider.get());
      BaseActivityInjector.injectProfile(activity, profileProvider.get());
      return activity;
    }

    /**
     * SleepSummaryFragment is a plain Fragment, not a BaseFragment: it receives only the
     * preferences it declares.
     */
    private SleepSummaryFragment injectSleepSummaryFragmentMembers(SleepSummaryFragment fragment) {
      SleepSummaryFragmentInjector.injectPreferencesHelper(fragment, preferencesHelperProvider.get());
      return fragment;
    }

    /**
     * Sets the same six fields in the same order as injectBaseFragmentMembers: executors,
     * database, bus, Firebase analytics, preferences helper and analytics logger.
     */
    private SleepGraphFragment injectSleepGraphFragmentMembers(SleepGraphFragment fragment) {
      BaseFragmentInjector.injectAppExecutors(fragment, appExecutorsProvider.get());
      BaseFragmentInjector.injectDatabase(fragment, databaseProvider.get());
      BaseFragmentInjector.injectBus(fragment, busProvider.get());
      BaseFragmentInjector.injectFirebaseAnalytics(fragment, firebaseAnalyticsProvider.get());
      BaseFragmentInjector.injectPreferencesHelper(fragment, preferencesHelperProvider.get());
      BaseFragmentInjector.injectAnalyticsLogger(fragment, analyticsLoggerProvider.get());
      return fragment;
    }

    /**
     * Builds a new dispatcher on each call from the class-keyed map; the string-keyed map is
     * empty. Only injectDriveApplicationMembers calls it.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * SleepGuideFragment uses its own injector and receives no analytics logger.
     */
    private SleepGuideFragment injectSleepGuideFragmentMembers(SleepGuideFragment fragment) {
      SleepGuideFragmentInjector.injectAppExecutors(fragment, appExecutorsProvider.get());
      SleepGuideFragmentInjector.injectDatabase(fragment, databaseProvider.get());
      SleepGuideFragmentInjector.injectBus(fragment, busProvider.get());
      SleepGuideFragmentInjector.injectPreferencesHelper(fragment, preferencesHelperProvider.get());
      return fragment;
    }

    /**
     * Order matters here: each create call receives the current value of the provider fields
     * passed to it. If a line moved above the one that assigns its input, the factory would hold
     * null and fail at its first get(). For example, database needs context, dbHelper needs
     * appDbHelper, and dashboard needs open weather, which needs weather.
     */
    private void initialize(AppModule appModule) {
      this.appExecutorsProvider = DoubleCheck.provider(EventStoreFactory.create(appModule));
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModule));
      this.databaseProvider = DoubleCheck.provider(DriveDatabaseFactory.create(appModule, contextProvider));
      // An anonymous provider, not DoubleCheck, so each lookup through the dispatching injector
      // gets a new builder tied to this component.
      this.lifestyleTrendsActivitySubcomponentBuilderProvider = new Provider<LifestyleTrendsActivitySubcomponent.Builder>() {
        @Override
        public LifestyleTrendsActivitySubcomponent.Builder get() {
          return new LifestyleTrendsActivitySubcomponentBuilder(appComponentImpl);
        }
      };
      this.lifestyleTrendsInfoSubcomponentBuilderProvider = new Provider<LifestyleTrendsInfoSubcomponent.Builder>() {
        @Override
        public LifestyleTrendsInfoSubcomponent.Builder get() {
          return new LifestyleTrendsInfoSubcomponentBuilder(appComponentImpl);
        }
      };
      // Six preference objects are created by module methods from the shared Context. The
      // non-clearable and remote config ones, two lines below, are created from the Context alone,
      // without the module.
      this.userPreferencesProvider = DoubleCheck.provider(ContextUploadFactory.create(appModule, contextProvider));
      this.appPreferencesProvider = DoubleCheck.provider(ContextStoreFactory.create(appModule, contextProvider));
      this.authPreferencesProvider = DoubleCheck.provider(ContextCacheFactory.create(appModule, contextProvider));
      this.sessionPreferencesProvider = DoubleCheck.provider(ContextSyncFactory.create(appModule, contextProvider));
      this.maxPreferencesProvider = DoubleCheck.provider(ContextPreferencesFactory.create(appModule, contextProvider));
      this.alarmPreferencesProvider = DoubleCheck.provider(ContextServiceFactory.create(appModule, contextProvider));
      this.nonClearablePreferencesProvider = DoubleCheck.provider(NonClearablePreferencesFactory.create(contextProvider));
      this.remoteConfigPreferencesProvider = DoubleCheck.provider(RemoteConfigPreferencesFactory.create(contextProvider));
      // This line must stay below the eight preference providers it receives. The helper is itself
      // a singleton, so every class that asks for the preferences facade sees the same eight preference
      // objects.
      this.preferencesHelperProvider = DoubleCheck.provider(DriveComponentFactory.create(appPreferencesProvider, userPreferencesProvider, alarmPreferencesProvider, sessionPreferencesProvider, maxPreferencesProvider, authPreferencesProvider, remoteConfigPreferencesProvider, nonClearablePreferencesProvider));
      // These are module singletons that take no other provider, apart from Context for Firebase
      // analytics and the analytics logger.
      this.busProvider = DoubleCheck.provider(BusFactory.create(appModule));
      this.firebaseAnalyticsProvider = DoubleCheck.provider(FirebaseAnalyticsFactory.create(appModule, contextProvider));
      this.analyticsLoggerProvider = DoubleCheck.provider(ContextLoggerFactory.create(appModule, contextProvider));
      this.profileProvider = DoubleCheck.provider(ProfileFactory.create(appModule));
      this.billingClientLifecycleProvider = DoubleCheck.provider(BillingClientLifecycleFactory.create(appModule));
      // AppDbHelper wraps the shared database. The DbHelper singleton on the next line is produced
      // by the module from this provider, so it must be assigned after it.
      this.appDbHelperProvider = DoubleCheck.provider(AppDbHelper_Factory.create(databaseProvider));
      this.dbHelperProvider = DoubleCheck.provider(DbHelperFactory.create(appModule, appDbHelperProvider));
      this.sessionHelperProvider = DoubleCheck.provider(ServiceFactory.create(appModule));
      // The settings repository receives the context, the preferences helper and the database; all
      // three are singletons, so it works on the same objects as the activities.
      this.syncRepositoryProvider = DoubleCheck.provider(ContextDatabaseFactory.create(contextProvider, preferencesHelperProvider, databaseProvider));
      this.applicationProvider = DoubleCheck.provider(DriveApplicationFactory.create(appModule));
      // The next four repositories are each built on the same preferences helper, and three of
      // them also on the same database, so all of them read and write one shared store.
      this.logYourDayRepositoryProvider = DoubleCheck.provider(OwnerDatabaseFactory.create(preferencesHelperProvider, databaseProvider));
      this.solutionsRepositoryProvider = DoubleCheck.provider(OwnerDatabaseFactoryB.create(preferencesHelperProvider, databaseProvider));
      this.feedbackApiProvider = DoubleCheck.provider(ReportFactory.create(appModule));
      this.userProfileRepositoryProvider = DoubleCheck.provider(OwnerDatabaseFactoryC.create(preferencesHelperProvider, databaseProvider));
      // SleepDataRepository receives only the preferences helper. It is shared by
      // MeldeVioViewModel, GoToSleepViewModel and the BYOD foreground service.
      this.sleepDataRepositoryProvider = DoubleCheck.provider(ReportGeneratorFactory.create(preferencesHelperProvider));
      // These three lines form an unscoped chain: weather api feeds open weather repository, which
      // feeds dashboard api. Each must follow the one it receives.
      this.weatherApiProvider = RepositoryFactory.create(appModule);
      this.openWeatherRepositoryProvider = SyncWorkerFactory.create(weatherApiProvider);
      this.dashboardApiProvider = DispatcherFactory.create(appModule, openWeatherRepositoryProvider);
    }

    /**
     * Sets three fields: the settings repository singleton, the preferences helper, and the
     * feedback api from the module.
     */
    private DeleteAccountViewModel injectDeleteAccountViewModelMembers(DeleteAccountViewModel viewModel) {
      DeleteAccountViewModelInjector.injectSettingsRepository(viewModel, syncRepositoryProvider.get());
      DeleteAccountViewModelInjector.injectPreferencesHelper(viewModel, preferencesHelperProvider.get());
      DeleteAccountViewModelInjector.injectFeedbackApi(viewModel, feedbackApiProvider.get());
      return viewModel;
    }

    /**
     * The update receiver receives only the preferences helper.
     */
    private AutoUpdateReceiver injectAutoUpdateReceiverMembers(AutoUpdateReceiver receiver) {
      AutoUpdateReceiverInjector.injectPreferencesHelper(receiver, preferencesHelperProvider.get());
      return receiver;
    }

    /**
     * Sets the billing client lifecycle and the analytics logger, the same instances the
     * subscription activity holds.
     */
    private SubscriptionDialogFragment injectSubscriptionDialogFragmentMembers(SubscriptionDialogFragment fragment) {
      SubscriptionDialogFragmentInjector.injectBillingClientLifecycle(fragment, billingClientLifecycleProvider.get());
      SubscriptionDialogFragmentInjector.injectAnalyticsLogger(fragment, analyticsLoggerProvider.get());
      return fragment;
    }

    /**
     * The only field set is the sleep data repository.
     */
    private BYODUploadDataForegroundService injectBYODUploadDataForegroundServiceMembers(BYODUploadDataForegroundService service) {
      BYODUploadDataForegroundServiceInjector.injectSleepDataRepository(service, sleepDataRepositoryProvider.get());
      return service;
    }

    /**
     * The only field set on this view model is the preferences helper.
     */
    private LandingViewModel injectLandingViewModelMembers(LandingViewModel viewModel) {
      LandingViewModelInjector.injectPreferencesHelper(viewModel, preferencesHelperProvider.get());
      return viewModel;
    }

    /**
     * The BYOD worker receives the preferences helper and the settings repository, the same
     * repository that DeleteAccountViewModel and CurrentPlanModel receive.
     */
    private BYODUploadWorkManager injectBYODUploadWorkManagerMembers(BYODUploadWorkManager manager) {
      BYODUploadInjector.injectPreferencesHelper(manager, preferencesHelperProvider.get());
      BYODUploadInjector.injectSyncRepository(manager, syncRepositoryProvider.get());
      return manager;
    }

    /**
     * Sets the base view model fields first, then the solutions repository.
     */
    private SolutionsViewModel injectSolutionsViewModelMembers(SolutionsViewModel viewModel) {
      BaseViewModelInjector.injectDatabase(viewModel, databaseProvider.get());
      BaseViewModelInjector.injectPreferencesHelper(viewModel, preferencesHelperProvider.get());
      SolutionsViewModelInjector.injectSolutionsRepository(viewModel, solutionsRepositoryProvider.get());
      return viewModel;
    }

    /**
     * Used by inject(BaseActivity); a subclass passed as BaseActivity gets these seven fields
     * only.
     */
    private BaseActivity injectBaseActivityMembers(BaseActivity activity) {
      BaseActivityInjector.injectAppExecutors(activity, appExecutorsProvider.get());
      BaseActivityInjector.injectDatabase(activity, databaseProvider.get());
      BaseActivityInjector.injectBus(activity, busProvider.get());
      BaseActivityInjector.injectFirebaseAnalytics(activity, firebaseAnalyticsProvider.get());
      BaseActivityInjector.injectAnalyticsLogger(activity, analyticsLoggerProvider.get());
      BaseActivityInjector.injectPreferencesHelper(activity, preferencesHelperProvider.get());
      BaseActivityInjector.injectProfile(activity, profileProvider.get());
      return activity;
    }

    /**
     * The analytics logger is set twice, once through each injector class. Both calls pass the
     * same DoubleCheck instance, so the two fields refer to one object.
     */
    private SubscriptionActivity injectSubscriptionActivityMembers(SubscriptionActivity activity) {
      BaseActivityInjector.injectAppExecutors(activity, appExecutorsProvider.get());
      BaseActivityInjector.injectDatabase(activity, databaseProvider.get());
      BaseActivityInjector.injectBus(activity, busProvider.get());
      BaseActivityInjector.injectFirebaseAnalytics(activity, firebaseAnalyticsProvider.get());
      BaseActivityInjector.injectAnalyticsLogger(activity, analyticsLoggerProvider.get());
      BaseActivityInjector.injectPreferencesHelper(activity, preferencesHelperProvider.get());
      BaseActivityInjector.injectProfile(activity, profileProvider.get());
      SubscriptionActivityInjector.injectAnalyticsLogger(activity, analyticsLoggerProvider.get());
      SubscriptionActivityInjector.injectBillingClientLifecycle(activity, billingClientLifecycleProvider.get());
      return activity;
    }

    /**
     * Shared by inject(BaseFragment) and inject(HistoryFragment); either way only the six base
     * fragment fields are set.
     */
    private BaseFragment injectBaseFragmentMembers(BaseFragment fragment) {
      BaseFragmentInjector.injectAppExecutors(fragment, appExecutorsProvider.get());
      BaseFragmentInjector.injectDatabase(fragment, databaseProvider.get());
      BaseFragmentInjector.injectBus(fragment, busProvider.get());
      BaseFragmentInjector.injectFirebaseAnalytics(fragment, firebaseAnalyticsProvider.get());
      BaseFragmentInjector.injectPreferencesHelper(fragment, preferencesHelperProvider.get());
      BaseFragmentInjector.injectAnalyticsLogger(fragment, analyticsLoggerProvider.get());
      return fragment;
    }

    /**
     * The time change receiver receives only the database.
     */
    private SystemTimeChangeReceiver injectSystemTimeChangeReceiverMembers(SystemTimeChangeReceiver receiver) {
      SystemTimeChangeReceiverInjector.injectDatabase(receiver, databaseProvider.get());
      return receiver;
    }

    /**
     * Java chooses among these inject overloads by the static type of the argument at compile
     * time. A subclass held in a variable of its base type therefore reaches the base overload and
     * gets only the base fields.
     */
    @Override
    public void inject(HowToSetUpFragment fragment) {
      injectHowToSetUpFragmentMembers(fragment);
    }

    @Override
    public void inject(PromoCodeOfferDialogFragment fragment) {
    }

    @Override
    public void inject(ContentViewModel viewModel) {
      injectContentViewModelMembers(viewModel);
    }

    @Override
    public void inject(LogglyRetryWorkManager manager) {
      injectLogglyRetryWorkManagerMembers(manager);
    }

    @Override
    public void inject(ZenviMexViewModel viewModel) {
      injectZenviMexViewModelMembers(viewModel);
    }

    @Override
    public void inject(SubscriptionDialogFragment fragment) {
      injectSubscriptionDialogFragmentMembers(fragment);
    }

    @Override
    public void inject(PremiumUpgradeDialog dialog) {
      injectPremiumUpgradeDialogMembers(dialog);
    }

    @Override
    public void inject(NoObstructionsFragment fragment) {
      injectNoObstructionsFragmentMembers(fragment);
    }

    @Override
    public void inject(TrackingRangeFragment fragment) {
      injectTrackingRangeFragmentMembers(fragment);
    }

    @Override
    public void inject(ProfileFragment fragment) {
    }

    @Override
    public void inject(AutoUpdateReceiver receiver) {
      injectAutoUpdateReceiverMembers(receiver);
    }

    @Override
    public void inject(MeldeVioViewModel viewModel) {
      injectMeldeVioViewModelMembers(viewModel);
    }

    @Override
    public void inject(TrackFragment fragment) {
      injectTrackFragmentMembers(fragment);
    }

    @Override
    public void inject(DatabaseUpdateWorkManager manager) {
      injectDatabaseUpdateWorkManagerMembers(manager);
    }

    @Override
    public void inject(SleepSummaryFragment fragment) {
      injectSleepSummaryFragmentMembers(fragment);
    }

    @Override
    public void inject(GoalSelectionViewModel viewModel) {
      injectGoalSelectionViewModelMembers(viewModel);
    }

    @Override
    public void inject(BillingInfo billingInfo) {
      injectBillingInfoMembers(billingInfo);
    }

    @Override
    public void inject(SleepScoreFragment fragment) {
      injectSleepScoreFragmentMembers(fragment);
    }

    @Override
    public void inject(DiscoverFragment fragment) {
      injectDiscoverFragmentMembers(fragment);
    }

    @Override
    public void inject(ProfileViewModel viewModel) {
      injectProfileViewModelMembers(viewModel);
    }

    @Override
    public void inject(DayZeroReportActivity activity) {
      injectDayZeroReportActivityMembers(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivityMembers(activity);
    }

    @Override
    public void inject(SignInActivity activity) {
      injectSignInActivityMembers(activity);
    }

    @Override
    public void inject(SolutionsViewModel viewModel) {
      injectSolutionsViewModelMembers(viewModel);
    }

    @Override
    public void inject(SubscriptionActivity activity) {
      injectSubscriptionActivityMembers(activity);
    }

    @Override
    public void inject(FcmMessagingService service) {
      injectFcmMessagingServiceMembers(service);
    }

    @Override
    public void inject(SleepGraphFragment fragment) {
      injectSleepGraphFragmentMembers(fragment);
    }

    @Override
    public void inject(BYODUploadWorkManager manager) {
      injectBYODUploadWorkManagerMembers(manager);
    }

    @Override
    public void inject(SystemTimeChangeReceiver receiver) {
      injectSystemTimeChangeReceiverMembers(receiver);
    }

    @Override
    public void inject(LandingViewModel viewModel) {
      injectLandingViewModelMembers(viewModel);
    }

    @Override
    public void inject(SleepPositionFragment fragment) {
      injectSleepPositionFragmentMembers(fragment);
    }

    @Override
    public void inject(LandingActivity activity) {
      injectLandingActivityMembers(activity);
    }

    /**
     * Chosen only when the argument's static type is BaseViewModel.
     */
    @Override
    public void inject(BaseViewModel viewModel) {
      injectBaseViewModelMembers(viewModel);
    }

    @Override
    public void inject(DeleteAccountViewModel viewModel) {
      injectDeleteAccountViewModelMembers(viewModel);
    }

    /**
     * A fragment whose static type is BaseFragment lands here, whatever subclass it actually is.
     */
    @Override
    public void inject(BaseFragment fragment) {
      injectBaseFragmentMembers(fragment);
    }

    /**
     * An activity whose static type is BaseActivity lands here and skips any subtype-specific
     * fields, such as the billing client lifecycle of SettingsActivity.
     */
    @Override
    public void inject(BaseActivity activity) {
      injectBaseActivityMembers(activity);
    }

    @Override
    public void inject(BedtimeNotificationReceiver receiver) {
      injectBedtimeNotificationReceiverMembers(receiver);
    }

    @Override
    public void inject(TokenRefreshAuthenticator authenticator) {
      injectTokenRefreshAuthenticatorMembers(authenticator);
    }

    @Override
    public void inject(NewNuggetsUpdateWorkManager manager) {
      injectNewNuggetsUpdateWorkManagerMembers(manager);
    }

    @Override
    public void inject(BYODUploadDataForegroundService service) {
      injectBYODUploadDataForegroundServiceMembers(service);
    }

    @Override
    public void inject(DriveRecordingService service) {
      injectDriveRecordingServiceMembers(service);
    }

    @Override
    public void inject(GoToSleepViewModel viewModel) {
      injectGoToSleepViewModelMembers(viewModel);
    }

    @Override
    public void inject(BaseNavigationActivity activity) {
      injectBaseNavigationActivityMembers(activity);
    }

    @Override
    public void inject(LogYourDayViewModel viewModel) {
      injectLogYourDayViewModelMembers(viewModel);
    }

    @Override
    public void inject(RSTRawDataUploadWorkManager manager) {
      injectRSTRawDataUploadWorkManagerMembers(manager);
    }

    @Override
    public void inject(LogYourDayActivity activity) {
      injectLogYourDayActivityMembers(activity);
    }

    @Override
    public void inject(DriveSessionRecordingActivity activity) {
      injectDriveSessionRecordingActivityMembers(activity);
    }

    @Override
    public void inject(GoToSleepActivity activity) {
      injectGoToSleepActivityMembers(activity);
    }

    @Override
    public void inject(MetaDataDownloadWorkManager manager) {
      injectMetaDataDownloadWorkManagerMembers(manager);
    }

    /**
     * DriveApplication is the only target that receives the dispatching android injector, which
     * the two lifestyle trends activities rely on.
     */
    @Override
    public void inject(DriveApplication application) {
      injectDriveApplicationMembers(application);
    }

    @Override
    public void inject(LogglyEventUploader uploader) {
      injectLogglyEventUploaderMembers(uploader);
    }

    @Override
    public void inject(ImproveFragment fragment) {
      injectImproveFragmentMembers(fragment);
    }

    @Override
    public void inject(SleepGuideFragment fragment) {
      injectSleepGuideFragmentMembers(fragment);
    }

    @Override
    public void inject(SignUpEmailFragment fragment) {
      injectSignUpEmailFragmentMembers(fragment);
    }

    @Override
    public void inject(ElevateYourPhoneFragment fragment) {
      injectElevateYourPhoneFragmentMembers(fragment);
    }

    @Override
    public void inject(AnalyticsLogger analyticsLogger) {
      injectAnalyticsLoggerMembers(analyticsLogger);
    }

    /**
     * Sets the adapter's field inline, without a helper: only the database.
     */
    @Override
    public void inject(ConsentAdapter consentAdapter) {
      ConsentAdapterInjector.injectDatabase(consentAdapter, databaseProvider.get());
    }

    /**
     * Sets three fields inline, without a helper: database, analytics logger and preferences
     * helper.
     */
    @Override
    public void inject(NuggetAdapter nuggetAdapter) {
      NuggetAdapterInjector.injectDatabase(nuggetAdapter, databaseProvider.get());
      NuggetAdapterInjector.injectAnalyticsLogger(nuggetAdapter, analyticsLoggerProvider.get());
      NuggetAdapterInjector.injectPreferencesHelper(nuggetAdapter, preferencesHelperProvider.get());
    }

    /**
     * Reuses the base fragment helper, so this fragment gets the six base fragment fields and
     * nothing specific to its own type.
     */
    @Override
    public void inject(HistoryFragment fragment) {
      injectBaseFragmentMembers(fragment);
    }

    /**
     * Passes the settings repository singleton through SessionHelper.setCallback.
     */
    @Override
    public void inject(CurrentPlanModel currentPlanModel) {
      SessionHelper.setCallback(currentPlanModel, syncRepositoryProvider.get());
    }

    /**
     * Passes the sleep data repository through SessionBinder.setSyncState; it is the same instance
     * that GoToSleepViewModel and the BYOD foreground service hold.
     */
    @Override
    public void inject(DayZeroReportViewModel viewModel) {
      SessionBinder.setSyncState(viewModel, sleepDataRepositoryProvider.get());
    }

    /**
     * Passes the shared user profile repository through FieldAssigner.assign.
     */
    @Override
    public void inject(SleepProfileSingleQuestionViewModel viewModel) {
      FieldAssigner.assign(viewModel, userProfileRepositoryProvider.get());
    }

    /**
     * Calls the repository's own setters directly instead of going through an injector class; the
     * preferences helper is set before the database.
     */
    @Override
    public void inject(SleepScoreRepository sleepScoreRepository) {
      sleepScoreRepository.setPreferencesRepository(preferencesHelperProvider.get());
      sleepScoreRepository.setDatabase(databaseProvider.get());
    }

    /**
     * The interceptor receives the same preferences helper and database instances that
     * TokenRefreshAuthenticator is given.
     */
    @Override
    public void inject(AuthInterceptor interceptor) {
      AuthInterceptorInjector.injectPreferencesHelper(interceptor, preferencesHelperProvider.get());
      AuthInterceptorInjector.injectDatabase(interceptor, databaseProvider.get());
    }
  }

  /**
   * A new instance is made for each create() call on its builder. It holds only the parent
   * component, and it reads the parent's provider fields directly, so the info activity shares the
   * app-wide singletons.
   */
  private static final class LifestyleTrendsInfoSubcomponentImpl implements LifestyleTrendsInfoSubcomponent {
    private final LifestyleTrendsInfoSubcomponentImpl lifestyleTrendsInfoSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The activity argument is not stored; the instance to fill arrives again through inject().
     */
    private LifestyleTrendsInfoSubcomponentImpl(AppComponentImpl appComponentImpl, LifestyleTrendsInfoActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets the db helper and the preferences helper through LifestyleTrendsActivityInjector, the
     * same injector class the other lifestyle trends activity uses.
     */
    private LifestyleTrendsInfoActivity injectLifestyleTrendsInfoActivityMembers(LifestyleTrendsInfoActivity activity) {
      LifestyleTrendsActivityInjector.injectDbHelper(activity, appComponentImpl.dbHelperProvider.get());
      LifestyleTrendsActivityInjector.injectPreferencesHelper(activity, appComponentImpl.preferencesHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(LifestyleTrendsInfoActivity activity) {
      injectLifestyleTrendsInfoActivityMembers(activity);
    }
  }

  /**
   * Mirrors the info subcomponent: one instance per create() call, holding only the parent and
   * reading its providers.
   */
  private static final class LifestyleTrendsActivitySubcomponentImpl implements LifestyleTrendsActivitySubcomponent {
    private final LifestyleTrendsActivitySubcomponentImpl lifestyleTrendsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * As in the info subcomponent, the activity passed here is not kept; inject() receives it
     * again.
     */
    private LifestyleTrendsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, LifestyleTrendsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The db helper is reachable only from the two lifestyle trends subcomponents.
     */
    private LifestyleTrendsActivity injectLifestyleTrendsActivityMembers(LifestyleTrendsActivity activity) {
      LifestyleTrendsActivityInjector.injectDbHelper(activity, appComponentImpl.dbHelperProvider.get());
      LifestyleTrendsActivityInjector.injectPreferencesHelper(activity, appComponentImpl.preferencesHelperProvider.get());
      return activity;
    }

    @Override
    public void inject(LifestyleTrendsActivity activity) {
      injectLifestyleTrendsActivityMembers(activity);
    }
  }

  /**
   * A new builder is created on each get() of the parent's
   * lifestyleTrendsInfoSubcomponentBuilderProvider.
   */
  private static final class LifestyleTrendsInfoSubcomponentBuilder implements LifestyleTrendsInfoSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private LifestyleTrendsInfoSubcomponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LifestyleTrendsInfoSubcomponent create(LifestyleTrendsInfoActivity activity) {
      // A null activity fails here, before any subcomponent is constructed.
      Preconditions.checkNotNull(activity);
      return new LifestyleTrendsInfoSubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * A new builder is created on each get() of the parent's
   * lifestyleTrendsActivitySubcomponentBuilderProvider.
   */
  private static final class LifestyleTrendsActivitySubcomponentBuilder implements LifestyleTrendsActivitySubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private LifestyleTrendsActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LifestyleTrendsActivitySubcomponent create(LifestyleTrendsActivity activity) {
      // A null activity fails here with a NullPointerException, so no subcomponent is created for
      // it.
      Preconditions.checkNotNull(activity);
      return new LifestyleTrendsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }
}
