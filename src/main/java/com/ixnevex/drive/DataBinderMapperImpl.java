/*
 * Turns an Android layout resource id plus an inflated root view into the data-binding object for
 * that layout, across 75 layouts. A static SparseIntArray maps each R.layout id to a local number
 * from 1 to 75. getDataBinder looks that number up, requires the view to carry a tag, and sends
 * numbers 1–50 to createBindingFirstGroup and 51–75 to createBindingSecondGroup. Each group method
 * checks the tag against one exact string for its layout, then constructs the matching binding
 * class from the component and view, or throws. Resource ids missing from the table give null, and
 * collectDependencies names one further mapper from the androidx base-adapters package.
 */
package com.ixnevex.drive;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityPermissionsRequestBinding;
import app.databinding.ContentDashboardFeaturedBinding;
import app.databinding.DialogSleepProgramBinding;
import app.databinding.ZenviMexBinding;
import app.databinding.AlarmSoundsBinding;
import app.databinding.JoinBetaBinding;
import app.databinding.PreRegistrationBindingImpl;
import app.databinding.DashboardHeadTitleBindingImpl;
import app.databinding.BetaDeviceFailedBindingImpl;
import app.databinding.ZenviMexBindingImpl;
import app.databinding.AlarmWindowBindingImpl;
import app.databinding.DzrReportBinding;
import app.databinding.DalvinexBindingImpl;
import app.databinding.ProfileBindingImpl;
import app.databinding.LogoBindingImpl;
import app.databinding.MeldeVioBindingImpl;
import app.databinding.FragmentSettingsBindingImpl;
import app.databinding.TortaVexBindingImpl;
import app.databinding.SmartAlarmRingingBindingImpl;
import app.databinding.ContentDashboardTrendingBindingImpl;
import app.databinding.FragmentMeldeVioDetailsBindingImpl;
import app.databinding.FragmentSleepZenviMexBindingImpl;
import app.databinding.QuestionPagerBindingImpl;
import app.databinding.FragmentContainerBinding2;
import app.databinding.SleepSoundsScreenBindingImpl;
import app.databinding.BluetoothPermissionBindingImpl;
import app.databinding.DashboardFragmentBindingImpl;
import app.databinding.SleepReportPdfBindingImpl;
import app.databinding.RecommendedProductBindingImpl;
import app.databinding.GoToSleepBindingImpl;
import app.databinding.SmartAlarmBinding;
import app.databinding.ConsentBinding;
import app.databinding.CurrentPlanBinding2;
import app.databinding.SolutionsBinding;
import app.databinding.RecommendationTooltipBinding;
import app.databinding.HealthConnectBinding;
import app.databinding.SubscriptionBindingImpl;
import app.databinding.DalvinexInfoDialogBindingImpl;
import app.databinding.DailyReflectionBindingImpl;
import app.databinding.SleepSummaryBindingImpl;
import app.databinding.SleepSmartsBindingImpl;
import app.databinding.LifestyleTrendsBinding;
import app.databinding.VideoPlayerBinding;
import app.databinding.MoneyBackDialogBindingImpl;
import app.databinding.DeleteAccountBinding2;
import app.databinding.SleepScoreDialogBinding;
import app.databinding.CustomSleepSoundBinding;
import app.databinding.TrendsBinding;
import app.databinding.WebContainerBindingImpl;
import app.databinding.HealthConnectBindingImpl;
import app.databinding.DeleteAccountSurveyBinding2;
import app.databinding.GraphicDescriptionBinding;
import app.databinding.SolutionCardsBinding;
import app.databinding.HeaderBodyBinding;
import app.databinding.AuraScoreBinding;
import app.databinding.MicPermissionBinding;
import app.databinding.GoalSelectionBinding;
import app.databinding.MonthlyGraphBinding;
import app.databinding.ProductsBinding;
import app.databinding.TrendSelectionBinding;
import app.databinding.NavigationTabsBinding;
import app.databinding.MicPermissionBinding2;
import app.databinding.HistoryNavBinding2;
import app.databinding.WeeklyScoreBinding;
import app.databinding.MainBinding;
import app.databinding.RecommendedProductCardBindingImpl;
import app.databinding.CallPermissionBinding;
import app.databinding.NightlyScoreBinding;
import app.databinding.WeekScoresBinding;
import app.databinding.FragmentContainerBinding3;
import app.databinding.ChallengeItemBinding;
import app.databinding.DialogYearInfoBinding;
import app.databinding.MyAccountFragmentBinding2;
import app.databinding.SelectableGoalItemBinding;
import app.databinding.MeditationScreenBinding;

/**
 * Holds no instance fields; the only state is the static lookup table filled in the static block,
 * which no method here writes after class loading. Adding a layout takes four coordinated edits: a
 * new constant, a put in the static block, a case in one of the two group methods, and a case
 * label in the dispatch switch of getDataBinder. Missing any one of them makes that layout yield
 * null or throw instead of binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 rather than 0 because getDataBinder reads 0 as "layout not handled here".
   * SparseIntArray.get returns 0 for a key it does not hold, so a constant valued 0 could never be
   * told apart from an unknown layout and would never bind.
   */
  private static final int LAYOUT_ACTIVITYBETA = 1;

  /**
   * Each constant is used three times: as the value stored in the lookup table, as a case in a
   * group method, and as a case label in getDataBinder's dispatch switch. Values must stay unique,
   * or two layouts would share one switch branch.
   */
  private static final int LAYOUT_ACTIVITYDAYZEROREPORT = 2;

  private static final int LAYOUT_ACTIVITYDREAMSCAPE = 3;

  private static final int LAYOUT_ACTIVITYFRAGMENTHOLDER = 4;

  private static final int LAYOUT_ACTIVITYGOTOSLEEP = 5;

  private static final int LAYOUT_ACTIVITYHEALTHCONNECTPERMISSION = 6;

  private static final int LAYOUT_ACTIVITYLIFESTYLETRENDS = 7;

  private static final int LAYOUT_ACTIVITYLIFESTYLETRENDSEDIT = 8;

  private static final int LAYOUT_ACTIVITYLIFESTYLETRENDSINFO = 9;

  private static final int LAYOUT_ACTIVITYLOGYOURDAY = 10;

  private static final int LAYOUT_ACTIVITYMAINNAVIGATION = 11;

  private static final int LAYOUT_ACTIVITYMAINNAVIGATIONHEADER = 12;

  private static final int LAYOUT_ACTIVITYMEDITATION = 13;

  /**
   * Bound by ActivityPermissionsRequestBinding. Here the constant name, the layout name and the
   * binding class name line up, which is not so for every entry, so go by the tag string in each
   * case.
   */
  private static final int LAYOUT_ACTIVITYPERMISSIONSREQUEST = 14;

  private static final int LAYOUT_ACTIVITYPREREGISTRATION = 15;

  private static final int LAYOUT_ACTIVITYPROFILE = 16;

  private static final int LAYOUT_ACTIVITYRECORDING = 17;

  private static final int LAYOUT_ACTIVITYSLEEPSOUNDS = 18;

  private static final int LAYOUT_ACTIVITYSMARTALARM = 19;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 20;

  private static final int LAYOUT_ACTIVITYWATCHVIDEO = 21;

  private static final int LAYOUT_ACTIVITYWEBVIEWCLINICAL = 22;

  private static final int LAYOUT_ACTIVITYWHATSANAURA = 23;

  private static final int LAYOUT_BOTTOMNAVIGATIONBAR = 24;

  private static final int LAYOUT_CARDLAYOUTRECOMMENDEDPRODUCT = 25;

  private static final int LAYOUT_CARDLAYOUTSLEEPSMARTS = 26;

  private static final int LAYOUT_CONTENTDASHBOARDFEATURED = 27;

  private static final int LAYOUT_CONTENTDASHBOARDHEADTITLE = 28;

  private static final int LAYOUT_CONTENTDASHBOARDHEADER = 29;

  private static final int LAYOUT_CONTENTDASHBOARDTRENDING = 30;

  private static final int LAYOUT_DIALOGBLUETOOTHPERMISSION = 31;

  private static final int LAYOUT_DIALOGCONSENTQUESTION = 32;

  /**
   * This constant is stored against R.layout.dialog_dalvinex_info_bottom_sheet in the static
   * block, and its case checks a tag built from that same layout name. The key and the tag decide
   * the behaviour, not the words in the constant's name.
   */
  private static final int LAYOUT_DIALOGDREAMSCAPEINFOBOTTOMSHEET = 33;

  private static final int LAYOUT_DIALOGGETTINGMONEYBACK = 34;

  private static final int LAYOUT_DIALOGHEALTHCONNECTUPDATE = 35;

  private static final int LAYOUT_DIALOGHEALTHPERMISSION = 36;

  private static final int LAYOUT_DIALOGMICPERMISSION = 37;

  private static final int LAYOUT_DIALOGPHONECALLMANAGEMENT = 38;

  private static final int LAYOUT_DIALOGSLEEPDIMENSIONS = 39;

  private static final int LAYOUT_DIALOGSLEEPPROGRAMSUBSCRIPTION = 40;

  private static final int LAYOUT_FRAGMENTBETADEVICEFAILED = 41;

  private static final int LAYOUT_FRAGMENTCHECKBEDROOM = 42;

  private static final int LAYOUT_FRAGMENTCHECKBEDROOMDETAILS = 43;

  private static final int LAYOUT_FRAGMENTCONTENTDASHBOARD = 44;

  private static final int LAYOUT_FRAGMENTCURRENTPLAN = 45;

  private static final int LAYOUT_FRAGMENTDAILYREFLECTION = 46;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 47;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNTSURVEY = 48;

  private static final int LAYOUT_FRAGMENTGOALSELECTION = 49;

  /**
   * 50 is the highest id in the first range. The dispatch switch sends this id and every lower one
   * to createBindingFirstGroup, and that method's switch has cases for exactly 1 through 50.
   */
  private static final int LAYOUT_FRAGMENTHISTORYNAV = 50;

  /**
   * 51 opens the range handled by createBindingSecondGroup. Moving the split would mean moving
   * cases between the two group methods and between the two label lists of the dispatch switch
   * together.
   */
  private static final int LAYOUT_FRAGMENTHISTORYVIEW = 51;

  private static final int LAYOUT_FRAGMENTMYACCOUNT = 52;

  private static final int LAYOUT_FRAGMENTPROFILEMAIN = 53;

  private static final int LAYOUT_FRAGMENTPROFILEQUESTIONS = 54;

  private static final int LAYOUT_FRAGMENTSETTINGS = 55;

  private static final int LAYOUT_FRAGMENTSLEEPPROFILEQUESTIONS = 56;

  private static final int LAYOUT_FRAGMENTSLEEPREPORTPDFVIEW = 57;

  private static final int LAYOUT_FRAGMENTSLEEPSOLUTIONS = 58;

  private static final int LAYOUT_FRAGMENTSLEEPSUMMARY = 59;

  private static final int LAYOUT_FRAGMENTSLEEPSUMMARYWAKE = 60;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONCAROUSEL = 61;

  private static final int LAYOUT_GRAPHMONTHLYVIEW = 62;

  private static final int LAYOUT_GRAPHNIGHTLYVIEW = 63;

  private static final int LAYOUT_GRAPHWEEKLYVIEW = 64;

  private static final int LAYOUT_ITEMSINGLEGOAL = 65;

  private static final int LAYOUT_LAYOUTALARMSOUNDS = 66;

  private static final int LAYOUT_LAYOUTWAKEWINDOWS = 67;

  private static final int LAYOUT_PARTICIPATIONREPORTFRAGMENT = 68;

  private static final int LAYOUT_VIEWPROFILEQUESTION = 69;

  private static final int LAYOUT_VIEWRECOMMENDEDPRODUCT = 70;

  private static final int LAYOUT_VIEWSLEEPDATACOMPARISON = 71;

  private static final int LAYOUT_VIEWSLEEPSMARTS = 72;

  private static final int LAYOUT_VIEWSLEEPSOUNDCHECKBOX = 73;

  private static final int LAYOUT_VIEWSLEEPTOOLS = 74;

  /**
   * 75 is the highest local id. A new layout would take 76 and needs a put below, a case in
   * createBindingSecondGroup and a label in the second list of the dispatch switch.
   */
  private static final int LAYOUT_VIEWSOLUTIONSBUTTON = 75;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The 75 passed in is only
   * the starting capacity, matching the number of puts below; the array grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // Runs once, when the class is initialised, so the table is full before any getDataBinder call
    // can read it. A put with a key already present overwrites the earlier value; each resource id
    // appears once in this block. For example, R.layout.fragment_settings is stored with value 55,
    // and later lookups of that id return 55.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beta, LAYOUT_ACTIVITYBETA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_day_zero_report, LAYOUT_ACTIVITYDAYZEROREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dream_scape, LAYOUT_ACTIVITYDREAMSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_holder, LAYOUT_ACTIVITYFRAGMENTHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_go_to_sleep, LAYOUT_ACTIVITYGOTOSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_connect_permission, LAYOUT_ACTIVITYHEALTHCONNECTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lifestyle_trends, LAYOUT_ACTIVITYLIFESTYLETRENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lifestyle_trends_edit, LAYOUT_ACTIVITYLIFESTYLETRENDSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lifestyle_trends_info, LAYOUT_ACTIVITYLIFESTYLETRENDSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_your_day, LAYOUT_ACTIVITYLOGYOURDAY);
    // activity_main_navigation and activity_main_navigation_header get separate ids, 11 and 12.
    // They bind to different classes, MainBinding and FragmentContainerBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_navigation, LAYOUT_ACTIVITYMAINNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_navigation_header, LAYOUT_ACTIVITYMAINNAVIGATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meditation, LAYOUT_ACTIVITYMEDITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permissions_request, LAYOUT_ACTIVITYPERMISSIONSREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_registration, LAYOUT_ACTIVITYPREREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recording, LAYOUT_ACTIVITYRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_sounds, LAYOUT_ACTIVITYSLEEPSOUNDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_alarm, LAYOUT_ACTIVITYSMARTALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_video, LAYOUT_ACTIVITYWATCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_clinical, LAYOUT_ACTIVITYWEBVIEWCLINICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_whats_an_aura, LAYOUT_ACTIVITYWHATSANAURA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_navigation_bar, LAYOUT_BOTTOMNAVIGATIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_layout_recommended_product, LAYOUT_CARDLAYOUTRECOMMENDEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_layout_sleep_smarts, LAYOUT_CARDLAYOUTSLEEPSMARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_dashboard_featured, LAYOUT_CONTENTDASHBOARDFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_dashboard_head_title, LAYOUT_CONTENTDASHBOARDHEADTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_dashboard_header, LAYOUT_CONTENTDASHBOARDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_dashboard_trending, LAYOUT_CONTENTDASHBOARDTRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bluetooth_permission, LAYOUT_DIALOGBLUETOOTHPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_consent_question, LAYOUT_DIALOGCONSENTQUESTION);
    // Pairs the dalvinex bottom-sheet layout with the constant valued 33. That sends it to
    // createBindingFirstGroup, which builds a DalvinexInfoDialogBindingImpl for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dalvinex_info_bottom_sheet, LAYOUT_DIALOGDREAMSCAPEINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_getting_money_back, LAYOUT_DIALOGGETTINGMONEYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_health_connect_update, LAYOUT_DIALOGHEALTHCONNECTUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_health_permission, LAYOUT_DIALOGHEALTHPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mic_permission, LAYOUT_DIALOGMICPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_phone_call_management, LAYOUT_DIALOGPHONECALLMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sleep_dimensions, LAYOUT_DIALOGSLEEPDIMENSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sleep_program_subscription, LAYOUT_DIALOGSLEEPPROGRAMSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_beta_device_failed, LAYOUT_FRAGMENTBETADEVICEFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_bedroom, LAYOUT_FRAGMENTCHECKBEDROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_bedroom_details, LAYOUT_FRAGMENTCHECKBEDROOMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_dashboard, LAYOUT_FRAGMENTCONTENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_plan, LAYOUT_FRAGMENTCURRENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_reflection, LAYOUT_FRAGMENTDAILYREFLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account_survey, LAYOUT_FRAGMENTDELETEACCOUNTSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goal_selection, LAYOUT_FRAGMENTGOALSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_nav, LAYOUT_FRAGMENTHISTORYNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_view, LAYOUT_FRAGMENTHISTORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_main, LAYOUT_FRAGMENTPROFILEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_questions, LAYOUT_FRAGMENTPROFILEQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_profile_questions, LAYOUT_FRAGMENTSLEEPPROFILEQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_report_pdf_view, LAYOUT_FRAGMENTSLEEPREPORTPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_solutions, LAYOUT_FRAGMENTSLEEPSOLUTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_summary, LAYOUT_FRAGMENTSLEEPSUMMARY);
    // fragment_sleep_summary and fragment_sleep_summary_wake are distinct resource ids. They map
    // to 59 and 60 and bind to SleepSummaryBindingImpl and SleepScoreDialogBinding respectively.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_summary_wake, LAYOUT_FRAGMENTSLEEPSUMMARYWAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_carousel, LAYOUT_FRAGMENTSUBSCRIPTIONCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.graph_monthly_view, LAYOUT_GRAPHMONTHLYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.graph_nightly_view, LAYOUT_GRAPHNIGHTLYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.graph_weekly_view, LAYOUT_GRAPHWEEKLYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_goal, LAYOUT_ITEMSINGLEGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alarm_sounds, LAYOUT_LAYOUTALARMSOUNDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wake_windows, LAYOUT_LAYOUTWAKEWINDOWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participation_report_fragment, LAYOUT_PARTICIPATIONREPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_question, LAYOUT_VIEWPROFILEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recommended_product, LAYOUT_VIEWRECOMMENDEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sleep_data_comparison, LAYOUT_VIEWSLEEPDATACOMPARISON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sleep_smarts, LAYOUT_VIEWSLEEPSMARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sleep_sound_checkbox, LAYOUT_VIEWSLEEPSOUNDCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sleep_tools, LAYOUT_VIEWSLEEPTOOLS);
    // The last entry, giving 75. It must match the final case of createBindingSecondGroup and the
    // final label of the dispatch switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_solutions_button, LAYOUT_VIEWSOLUTIONSBUTTON);
  }

  /**
   * Builds the binding for local ids 1–50. The caller has already resolved the id and checked that
   * the tag is non-null. The outer switch picks the layout. Inside, the tag must equal one exact
   * string, or the method throws IllegalArgumentException naming the layout and the tag it
   * received. Example: id 5 with tag "layout/activity_go_to_sleep_0" returns a new
   * GoToSleepBindingImpl. The same id with any other tag throws.
   */
  private ViewDataBinding createBindingFirstGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case either returns or throws, so no case falls through into the next one.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBETA: {
        // equals is called on the string literal, not on the tag. A tag of another type, such as
        // an Integer, just fails the match and reaches the throw below rather than raising a
        // ClassCastException. A null tag would also fail here, though getDataBinder rejects null
        // first.
        if ("layout/activity_beta_0".equals(tag)) {
          return new JoinBetaBinding(component, view);
        }
        // The message carries the tag actually found on the view. This shows which layout the view
        // was really inflated from when the caller passed a layout id that does not match it.
        throw new IllegalArgumentException("The tag for activity_beta is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAYZEROREPORT: {
        if ("layout/activity_day_zero_report_0".equals(tag)) {
          return new DzrReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_day_zero_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDREAMSCAPE: {
        // The activity_dream_scape layout is bound with DalvinexBindingImpl. The class and the
        // layout differ in name, but the tag string is what links them.
        if ("layout/activity_dream_scape_0".equals(tag)) {
          return new DalvinexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dream_scape is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRAGMENTHOLDER: {
        if ("layout/activity_fragment_holder_0".equals(tag)) {
          // activity_fragment_holder binds to FragmentContainerBinding2. FragmentContainerBinding3
          // belongs to activity_main_navigation_header further down, so the suffix digit must be
          // kept with its own layout.
          return new FragmentContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragment_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOTOSLEEP: {
        if ("layout/activity_go_to_sleep_0".equals(tag)) {
          return new GoToSleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_go_to_sleep is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHCONNECTPERMISSION: {
        // This layout is bound with HealthConnectBinding. dialog_health_connect_update, lower
        // down, uses the separate class HealthConnectBindingImpl, and each layout must keep its
        // own class.
        if ("layout/activity_health_connect_permission_0".equals(tag)) {
          return new HealthConnectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_connect_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIFESTYLETRENDS: {
        if ("layout/activity_lifestyle_trends_0".equals(tag)) {
          return new LifestyleTrendsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lifestyle_trends is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIFESTYLETRENDSEDIT: {
        if ("layout/activity_lifestyle_trends_edit_0".equals(tag)) {
          return new TrendsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lifestyle_trends_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIFESTYLETRENDSINFO: {
        if ("layout/activity_lifestyle_trends_info_0".equals(tag)) {
          return new HeaderBodyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lifestyle_trends_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGYOURDAY: {
        if ("layout/activity_log_your_day_0".equals(tag)) {
          return new TrendSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_your_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINNAVIGATION: {
        if ("layout/activity_main_navigation_0".equals(tag)) {
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINNAVIGATIONHEADER: {
        if ("layout/activity_main_navigation_header_0".equals(tag)) {
          // The navigation header layout gets FragmentContainerBinding3. Only the exact tag
          // "layout/activity_main_navigation_header_0" reaches this constructor.
          return new FragmentContainerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_navigation_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDITATION: {
        if ("layout/activity_meditation_0".equals(tag)) {
          return new MeditationScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meditation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONSREQUEST: {
        if ("layout/activity_permissions_request_0".equals(tag)) {
          return new ActivityPermissionsRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permissions_request is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREREGISTRATION: {
        if ("layout/activity_pre_registration_0".equals(tag)) {
          return new PreRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDING: {
        if ("layout/activity_recording_0".equals(tag)) {
          // activity_recording is bound with SmartAlarmRingingBindingImpl, while
          // activity_smart_alarm, two cases below, uses SmartAlarmBinding.
          return new SmartAlarmRingingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSLEEPSOUNDS: {
        if ("layout/activity_sleep_sounds_0".equals(tag)) {
          return new SleepSoundsScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_sounds is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTALARM: {
        if ("layout/activity_smart_alarm_0".equals(tag)) {
          return new SmartAlarmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIPTION: {
        if ("layout/activity_subscription_0".equals(tag)) {
          return new SubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWATCHVIDEO: {
        if ("layout/activity_watch_video_0".equals(tag)) {
          return new VideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEWCLINICAL: {
        if ("layout/activity_webview_clinical_0".equals(tag)) {
          return new WebContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview_clinical is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWHATSANAURA: {
        if ("layout/activity_whats_an_aura_0".equals(tag)) {
          return new AuraScoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_whats_an_aura is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMNAVIGATIONBAR: {
        if ("layout/bottom_navigation_bar_0".equals(tag)) {
          // The bottom navigation bar layout, id 24, binds to NavigationTabsBinding.
          return new NavigationTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_navigation_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLAYOUTRECOMMENDEDPRODUCT: {
        if ("layout/card_layout_recommended_product_0".equals(tag)) {
          return new RecommendedProductCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_layout_recommended_product is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLAYOUTSLEEPSMARTS: {
        if ("layout/card_layout_sleep_smarts_0".equals(tag)) {
          // card_layout_sleep_smarts binds to ChallengeItemBinding. view_sleep_smarts in the
          // second group binds to SleepSmartsBindingImpl, a different class.
          return new ChallengeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_layout_sleep_smarts is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTDASHBOARDFEATURED: {
        if ("layout/content_dashboard_featured_0".equals(tag)) {
          return new ContentDashboardFeaturedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_dashboard_featured is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTDASHBOARDHEADTITLE: {
        if ("layout/content_dashboard_head_title_0".equals(tag)) {
          return new DashboardHeadTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_dashboard_head_title is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTDASHBOARDHEADER: {
        if ("layout/content_dashboard_header_0".equals(tag)) {
          return new LogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_dashboard_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTDASHBOARDTRENDING: {
        if ("layout/content_dashboard_trending_0".equals(tag)) {
          return new ContentDashboardTrendingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_dashboard_trending is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBLUETOOTHPERMISSION: {
        if ("layout/dialog_bluetooth_permission_0".equals(tag)) {
          return new BluetoothPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bluetooth_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONSENTQUESTION: {
        if ("layout/dialog_consent_question_0".equals(tag)) {
          return new ConsentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_consent_question is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDREAMSCAPEINFOBOTTOMSHEET: {
        if ("layout/dialog_dalvinex_info_bottom_sheet_0".equals(tag)) {
          // The bottom-sheet layout keyed under the constant valued 33 ends here. A view whose tag
          // is exactly "layout/dialog_dalvinex_info_bottom_sheet_0" becomes a
          // DalvinexInfoDialogBindingImpl.
          return new DalvinexInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dalvinex_info_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGETTINGMONEYBACK: {
        if ("layout/dialog_getting_money_back_0".equals(tag)) {
          return new MoneyBackDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_getting_money_back is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHEALTHCONNECTUPDATE: {
        if ("layout/dialog_health_connect_update_0".equals(tag)) {
          // The dialog_health_connect_update layout uses HealthConnectBindingImpl, distinct from
          // the HealthConnectBinding built for activity_health_connect_permission.
          return new HealthConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_health_connect_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHEALTHPERMISSION: {
        if ("layout/dialog_health_permission_0".equals(tag)) {
          // dialog_health_permission is bound with MicPermissionBinding, and dialog_mic_permission
          // in the next case with MicPermissionBinding2. Swapping the two constructors would pair
          // each layout with the other's class.
          return new MicPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_health_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMICPERMISSION: {
        if ("layout/dialog_mic_permission_0".equals(tag)) {
          return new MicPermissionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mic_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHONECALLMANAGEMENT: {
        if ("layout/dialog_phone_call_management_0".equals(tag)) {
          return new CallPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_phone_call_management is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSLEEPDIMENSIONS: {
        if ("layout/dialog_sleep_dimensions_0".equals(tag)) {
          // dialog_sleep_dimensions binds to DialogYearInfoBinding; the tag check is the only link
          // between them.
          return new DialogYearInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sleep_dimensions is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSLEEPPROGRAMSUBSCRIPTION: {
        if ("layout/dialog_sleep_program_subscription_0".equals(tag)) {
          return new DialogSleepProgramBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sleep_program_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBETADEVICEFAILED: {
        if ("layout/fragment_beta_device_failed_0".equals(tag)) {
          return new BetaDeviceFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_beta_device_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKBEDROOM: {
        if ("layout/fragment_check_bedroom_0".equals(tag)) {
          // fragment_check_bedroom uses MeldeVioBindingImpl, and its details layout in the next
          // case uses FragmentMeldeVioDetailsBindingImpl.
          return new MeldeVioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_bedroom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKBEDROOMDETAILS: {
        if ("layout/fragment_check_bedroom_details_0".equals(tag)) {
          return new FragmentMeldeVioDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_bedroom_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTDASHBOARD: {
        if ("layout/fragment_content_dashboard_0".equals(tag)) {
          return new DashboardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCURRENTPLAN: {
        if ("layout/fragment_current_plan_0".equals(tag)) {
          return new CurrentPlanBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_current_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAILYREFLECTION: {
        if ("layout/fragment_daily_reflection_0".equals(tag)) {
          return new DailyReflectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_reflection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEACCOUNT: {
        if ("layout/fragment_delete_account_0".equals(tag)) {
          return new DeleteAccountBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEACCOUNTSURVEY: {
        if ("layout/fragment_delete_account_survey_0".equals(tag)) {
          return new DeleteAccountSurveyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOALSELECTION: {
        if ("layout/fragment_goal_selection_0".equals(tag)) {
          return new GoalSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goal_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYNAV: {
        if ("layout/fragment_history_nav_0".equals(tag)) {
          // Last case of this method, id 50. Ids from 51 up are handled only in
          // createBindingSecondGroup.
          return new HistoryNavBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_nav is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above, that is, one outside 1–50. getDataBinder's
    // dispatch never passes such an id here, so null comes back only if the dispatch labels and
    // these cases drift apart.
    return null;
  }

  /**
   * Same scheme as createBindingFirstGroup for local ids 51–75: an exact tag match constructs the
   * binding, and any other tag throws IllegalArgumentException. Example:
   * R.layout.fragment_settings resolves to 55, and a view tagged "layout/fragment_settings_0"
   * yields a new FragmentSettingsBindingImpl built from the given component and view.
   */
  private ViewDataBinding createBindingSecondGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTHISTORYVIEW: {
        if ("layout/fragment_history_view_0".equals(tag)) {
          // fragment_history_view, id 51, binds to NightlyScoreBinding. fragment_history_nav, id
          // 50, was handled in the first group with HistoryNavBinding2.
          return new NightlyScoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYACCOUNT: {
        if ("layout/fragment_my_account_0".equals(tag)) {
          return new MyAccountFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEMAIN: {
        if ("layout/fragment_profile_main_0".equals(tag)) {
          // fragment_profile_main uses ZenviMexBinding, while fragment_profile_questions in the
          // next case uses ZenviMexBindingImpl. The two are separate classes tied to separate
          // tags.
          return new ZenviMexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEQUESTIONS: {
        if ("layout/fragment_profile_questions_0".equals(tag)) {
          return new ZenviMexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLEEPPROFILEQUESTIONS: {
        if ("layout/fragment_sleep_profile_questions_0".equals(tag)) {
          // fragment_sleep_profile_questions has its own class, FragmentSleepZenviMexBindingImpl,
          // apart from the two profile bindings above.
          return new FragmentSleepZenviMexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_profile_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLEEPREPORTPDFVIEW: {
        if ("layout/fragment_sleep_report_pdf_view_0".equals(tag)) {
          return new SleepReportPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_report_pdf_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLEEPSOLUTIONS: {
        if ("layout/fragment_sleep_solutions_0".equals(tag)) {
          return new SolutionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_solutions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLEEPSUMMARY: {
        if ("layout/fragment_sleep_summary_0".equals(tag)) {
          return new SleepSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLEEPSUMMARYWAKE: {
        if ("layout/fragment_sleep_summary_wake_0".equals(tag)) {
          // The sleep summary wake layout, id 60, binds to SleepScoreDialogBinding.
          return new SleepScoreDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_summary_wake is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONCAROUSEL: {
        if ("layout/fragment_subscription_carousel_0".equals(tag)) {
          // fragment_subscription_carousel binds to GraphicDescriptionBinding; only the exact tag
          // "layout/fragment_subscription_carousel_0" matches.
          return new GraphicDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_GRAPHMONTHLYVIEW: {
        if ("layout/graph_monthly_view_0".equals(tag)) {
          return new MonthlyGraphBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for graph_monthly_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GRAPHNIGHTLYVIEW: {
        if ("layout/graph_nightly_view_0".equals(tag)) {
          // graph_nightly_view binds to WeeklyScoreBinding, and graph_weekly_view in the next case
          // to WeekScoresBinding. The class names do not track the layout names, so rely on the
          // tag string when editing.
          return new WeeklyScoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for graph_nightly_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GRAPHWEEKLYVIEW: {
        if ("layout/graph_weekly_view_0".equals(tag)) {
          return new WeekScoresBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for graph_weekly_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGLEGOAL: {
        if ("layout/item_single_goal_0".equals(tag)) {
          return new SelectableGoalItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_single_goal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALARMSOUNDS: {
        if ("layout/layout_alarm_sounds_0".equals(tag)) {
          return new AlarmSoundsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alarm_sounds is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWAKEWINDOWS: {
        if ("layout/layout_wake_windows_0".equals(tag)) {
          // layout_wake_windows binds to AlarmWindowBindingImpl, and layout_alarm_sounds just
          // above binds to AlarmSoundsBinding.
          return new AlarmWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wake_windows is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTICIPATIONREPORTFRAGMENT: {
        if ("layout/participation_report_fragment_0".equals(tag)) {
          // participation_report_fragment, id 68, binds to TortaVexBindingImpl.
          return new TortaVexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for participation_report_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROFILEQUESTION: {
        if ("layout/view_profile_question_0".equals(tag)) {
          return new QuestionPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_question is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECOMMENDEDPRODUCT: {
        if ("layout/view_recommended_product_0".equals(tag)) {
          return new RecommendedProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recommended_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSLEEPDATACOMPARISON: {
        if ("layout/view_sleep_data_comparison_0".equals(tag)) {
          // view_sleep_data_comparison binds to RecommendationTooltipBinding, which is distinct
          // from the two recommended-product bindings used elsewhere.
          return new RecommendationTooltipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sleep_data_comparison is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSLEEPSMARTS: {
        if ("layout/view_sleep_smarts_0".equals(tag)) {
          return new SleepSmartsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sleep_smarts is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSLEEPSOUNDCHECKBOX: {
        if ("layout/view_sleep_sound_checkbox_0".equals(tag)) {
          return new CustomSleepSoundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sleep_sound_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSLEEPTOOLS: {
        if ("layout/view_sleep_tools_0".equals(tag)) {
          // view_sleep_tools binds to SolutionCardsBinding, and view_solutions_button below binds
          // to ProductsBinding.
          return new SolutionCardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sleep_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSOLUTIONSBUTTON: {
        if ("layout/view_solutions_button_0".equals(tag)) {
          return new ProductsBinding(component, view);
        }
        // Last case, id 75, matching the final put in the static block and the final label of the
        // dispatch switch.
        throw new IllegalArgumentException("The tag for view_solutions_button is invalid. Received: " + tag);
      }
    }
    // Reached only for ids with no case here, outside 51–75. The dispatch in getDataBinder sends
    // only 51–75 to this method.
    return null;
  }

  /**
   * Returns a new list on each call holding one new instance of the androidx base-adapters
   * DataBinderMapperImpl. That mapper shares this class's simple name but lives in a different
   * package, hence the fully qualified name.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root lookup. It resolves the resource id to a local id, requires a non-null tag on the
   * view, then hands off to the group method for that id's range. Example: layoutId
   * R.layout.activity_beta resolves to 1, the tag "layout/activity_beta_0" passes, and
   * createBindingFirstGroup returns a JoinBindingBeta-style object of class JoinBetaBinding. An id
   * not in the table returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. Because every real local id is at
    // least 1, 0 here means the layout belongs to no entry of this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Skips the tag check and the dispatch for unknown layouts. Such a view may be untagged and
    // still get null back rather than an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws a plain RuntimeException before either group method runs. The
      // IllegalArgumentException in the group methods therefore only ever reports a non-null tag
      // that did not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Routes ids 1–50 to the first group and 51–75 to the second. A new local id added to the
      // table but left out of these labels would match no case, leave the switch, and return null
      // even with a correct tag.
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYBETA:
        case LAYOUT_ACTIVITYDAYZEROREPORT:
        case LAYOUT_ACTIVITYDREAMSCAPE:
        case LAYOUT_ACTIVITYFRAGMENTHOLDER:
        case LAYOUT_ACTIVITYGOTOSLEEP:
        case LAYOUT_ACTIVITYHEALTHCONNECTPERMISSION:
        case LAYOUT_ACTIVITYLIFESTYLETRENDS:
        case LAYOUT_ACTIVITYLIFESTYLETRENDSEDIT:
        case LAYOUT_ACTIVITYLIFESTYLETRENDSINFO:
        case LAYOUT_ACTIVITYLOGYOURDAY:
        case LAYOUT_ACTIVITYMAINNAVIGATION:
        case LAYOUT_ACTIVITYMAINNAVIGATIONHEADER:
        case LAYOUT_ACTIVITYMEDITATION:
        case LAYOUT_ACTIVITYPERMISSIONSREQUEST:
        case LAYOUT_ACTIVITYPREREGISTRATION:
        case LAYOUT_ACTIVITYPROFILE:
        case LAYOUT_ACTIVITYRECORDING:
        case LAYOUT_ACTIVITYSLEEPSOUNDS:
        case LAYOUT_ACTIVITYSMARTALARM:
        case LAYOUT_ACTIVITYSUBSCRIPTION:
        case LAYOUT_ACTIVITYWATCHVIDEO:
        case LAYOUT_ACTIVITYWEBVIEWCLINICAL:
        case LAYOUT_ACTIVITYWHATSANAURA:
        case LAYOUT_BOTTOMNAVIGATIONBAR:
        case LAYOUT_CARDLAYOUTRECOMMENDEDPRODUCT:
        case LAYOUT_CARDLAYOUTSLEEPSMARTS:
        case LAYOUT_CONTENTDASHBOARDFEATURED:
        case LAYOUT_CONTENTDASHBOARDHEADTITLE:
        case LAYOUT_CONTENTDASHBOARDHEADER:
        case LAYOUT_CONTENTDASHBOARDTRENDING:
        case LAYOUT_DIALOGBLUETOOTHPERMISSION:
        case LAYOUT_DIALOGCONSENTQUESTION:
        case LAYOUT_DIALOGDREAMSCAPEINFOBOTTOMSHEET:
        case LAYOUT_DIALOGGETTINGMONEYBACK:
        case LAYOUT_DIALOGHEALTHCONNECTUPDATE:
        case LAYOUT_DIALOGHEALTHPERMISSION:
        case LAYOUT_DIALOGMICPERMISSION:
        case LAYOUT_DIALOGPHONECALLMANAGEMENT:
        case LAYOUT_DIALOGSLEEPDIMENSIONS:
        case LAYOUT_DIALOGSLEEPPROGRAMSUBSCRIPTION:
        case LAYOUT_FRAGMENTBETADEVICEFAILED:
        case LAYOUT_FRAGMENTCHECKBEDROOM:
        case LAYOUT_FRAGMENTCHECKBEDROOMDETAILS:
        case LAYOUT_FRAGMENTCONTENTDASHBOARD:
        case LAYOUT_FRAGMENTCURRENTPLAN:
        case LAYOUT_FRAGMENTDAILYREFLECTION:
        case LAYOUT_FRAGMENTDELETEACCOUNT:
        case LAYOUT_FRAGMENTDELETEACCOUNTSURVEY:
        case LAYOUT_FRAGMENTGOALSELECTION:
        case LAYOUT_FRAGMENTHISTORYNAV: {
          // The tag is passed through already known to be non-null, so the group method only has
          // to compare it with the expected string.
          return createBindingFirstGroup(component, view, localizedLayoutId, tag);
        }
        case  LAYOUT_FRAGMENTHISTORYVIEW:
        case  LAYOUT_FRAGMENTMYACCOUNT:
        case  LAYOUT_FRAGMENTPROFILEMAIN:
        case  LAYOUT_FRAGMENTPROFILEQUESTIONS:
        case  LAYOUT_FRAGMENTSETTINGS:
        case  LAYOUT_FRAGMENTSLEEPPROFILEQUESTIONS:
        case  LAYOUT_FRAGMENTSLEEPREPORTPDFVIEW:
        case  LAYOUT_FRAGMENTSLEEPSOLUTIONS:
        case  LAYOUT_FRAGMENTSLEEPSUMMARY:
        case  LAYOUT_FRAGMENTSLEEPSUMMARYWAKE:
        case  LAYOUT_FRAGMENTSUBSCRIPTIONCAROUSEL:
        case  LAYOUT_GRAPHMONTHLYVIEW:
        case  LAYOUT_GRAPHNIGHTLYVIEW:
        case  LAYOUT_GRAPHWEEKLYVIEW:
        case  LAYOUT_ITEMSINGLEGOAL:
        case  LAYOUT_LAYOUTALARMSOUNDS:
        case  LAYOUT_LAYOUTWAKEWINDOWS:
        case  LAYOUT_PARTICIPATIONREPORTFRAGMENT:
        case  LAYOUT_VIEWPROFILEQUESTION:
        case  LAYOUT_VIEWRECOMMENDEDPRODUCT:
        case  LAYOUT_VIEWSLEEPDATACOMPARISON:
        case  LAYOUT_VIEWSLEEPSMARTS:
        case  LAYOUT_VIEWSLEEPSOUNDCHECKBOX:
        case  LAYOUT_VIEWSLEEPTOOLS:
        case  LAYOUT_VIEWSOLUTIONSBUTTON: {
          // Same hand-off for the upper range. The result is either a new binding or an
          // IllegalArgumentException from the tag check.
          return createBindingSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids missing from the table, and for any local id that has no label in
    // the dispatch switch.
    return null;
  }

  /**
   * Overload for a layout whose root is given as an array of views. It consults the same table and
   * applies the same null-tag rule, reading the tag only from the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted. Without this guard,
    // views[0] below would throw ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the resource id was not put in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; tags on later elements of the array are not read.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first view has no tag throws a
      // RuntimeException rather than returning.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
