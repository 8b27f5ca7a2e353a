/*
 * Inflates each layout in the table through DataBindingUtil with an activity-themed inflater and
 * checks the binding class that comes back, that the root view maps to that binding, and that
 * every non-static view or nested-binding field in the class chain is non-null. It also checks
 * that a new binding has pending bindings and that executePendingBindings clears them. Null fields
 * are collected across all layouts and reported in one failure at the end, while a wrong class or
 * a wrong pending state fails at once for its layout. A second test drives one binding by hand to
 * show that a model change reaches the view only after executePendingBindings.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.ixnevex.drive.R;

import contentdashboard.ContentItem;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bound layouts and the binding classes the app's mapper makes for them. */
@RunWith(RobolectricTestRunner.class)
public class BoundLayoutsTest {

    /** Each bound layout and the class DataBinderMapperImpl builds for it. */
    private static final String[][] LAYOUTS = {
            {"activity_beta", "JoinBetaBinding"},
            {"activity_day_zero_report", "DzrReportBinding"},
            {"activity_dream_scape", "DalvinexBindingImpl"},
            {"activity_go_to_sleep", "GoToSleepBindingImpl"},
            {"activity_fragment_holder", "FragmentContainerBinding2"},
            {"activity_health_connect_permission", "HealthConnectBinding"},
            {"activity_lifestyle_trends", "LifestyleTrendsBinding"},
            {"activity_lifestyle_trends_edit", "TrendsBinding"},
            {"activity_lifestyle_trends_info", "HeaderBodyBinding"},
            {"activity_log_your_day", "TrendSelectionBinding"},
            {"activity_main_navigation", "MainBinding"},
            {"activity_main_navigation_header", "FragmentContainerBinding3"},
            {"activity_meditation", "MeditationScreenBinding"},
            {"activity_permissions_request", "ActivityPermissionsRequestBinding"},
            {"activity_pre_registration", "PreRegistrationBindingImpl"},
            {"activity_profile", "ProfileBindingImpl"},
            {"activity_recording", "SmartAlarmRingingBindingImpl"},
            {"activity_sleep_sounds", "SleepSoundsScreenBindingImpl"},
            {"activity_smart_alarm", "SmartAlarmBinding"},
            {"activity_subscription", "SubscriptionBindingImpl"},
            {"activity_watch_video", "VideoPlayerBinding"},
            {"activity_webview_clinical", "WebContainerBindingImpl"},
            {"activity_whats_an_aura", "AuraScoreBinding"},
            {"bottom_navigation_bar", "NavigationTabsBinding"},
            {"card_layout_recommended_product", "RecommendedProductCardBindingImpl"},
            {"card_layout_sleep_smarts", "ChallengeItemBinding"},
            {"content_dashboard_featured", "ContentDashboardFeaturedBinding"},
            {"content_dashboard_head_title", "DashboardHeadTitleBindingImpl"},
            {"content_dashboard_header", "LogoBindingImpl"},
            {"content_dashboard_trending", "ContentDashboardTrendingBindingImpl"},
            {"dialog_bluetooth_permission", "BluetoothPermissionBindingImpl"},
            {"dialog_consent_question", "ConsentBinding"},
            {"dialog_dalvinex_info_bottom_sheet", "DalvinexInfoDialogBindingImpl"},
            {"dialog_getting_money_back", "MoneyBackDialogBindingImpl"},
            {"dialog_health_connect_update", "HealthConnectBindingImpl"},
            {"dialog_health_permission", "MicPermissionBinding"},
            {"dialog_mic_permission", "MicPermissionBinding2"},
            {"dialog_phone_call_management", "CallPermissionBinding"},
            {"dialog_sleep_dimensions", "DialogYearInfoBinding"},
            {"dialog_sleep_program_subscription", "DialogSleepProgramBinding"},
            {"fragment_beta_device_failed", "BetaDeviceFailedBindingImpl"},
            {"fragment_check_bedroom", "MeldeVioBindingImpl"},
            {"fragment_check_bedroom_details", "FragmentMeldeVioDetailsBindingImpl"},
            {"fragment_content_dashboard", "DashboardFragmentBindingImpl"},
            {"fragment_current_plan", "CurrentPlanBinding2"},
            {"fragment_daily_reflection", "DailyReflectionBindingImpl"},
            {"fragment_delete_account", "DeleteAccountBinding2"},
            {"fragment_delete_account_survey", "DeleteAccountSurveyBinding2"},
            {"fragment_goal_selection", "GoalSelectionBinding"},
            {"fragment_history_nav", "HistoryNavBinding2"},
            {"fragment_history_view", "NightlyScoreBinding"},
            {"fragment_my_account", "MyAccountFragmentBinding2"},
            {"fragment_profile_main", "ZenviMexBinding"},
            {"fragment_profile_questions", "ZenviMexBindingImpl"},
            {"fragment_settings", "FragmentSettingsBindingImpl"},
            {"fragment_sleep_profile_questions", "FragmentSleepZenviMexBindingImpl"},
            {"fragment_sleep_report_pdf_view", "SleepReportPdfBindingImpl"},
            {"fragment_sleep_solutions", "SolutionsBinding"},
            {"fragment_sleep_summary", "SleepSummaryBindingImpl"},
            {"fragment_sleep_summary_wake", "SleepScoreDialogBinding"},
            {"fragment_subscription_carousel", "GraphicDescriptionBinding"},
            {"graph_monthly_view", "MonthlyGraphBinding"},
            {"graph_nightly_view", "WeeklyScoreBinding"},
            {"graph_weekly_view", "WeekScoresBinding"},
            {"item_single_goal", "SelectableGoalItemBinding"},
            {"layout_alarm_sounds", "AlarmSoundsBinding"},
            {"layout_wake_windows", "AlarmWindowBindingImpl"},
            {"participation_report_fragment", "TortaVexBindingImpl"},
            {"view_profile_question", "QuestionPagerBindingImpl"},
            {"view_recommended_product", "RecommendedProductBindingImpl"},
            {"view_sleep_data_comparison", "RecommendationTooltipBinding"},
            {"view_sleep_smarts", "SleepSmartsBindingImpl"},
            {"view_sleep_sound_checkbox", "CustomSleepSoundBinding"},
            {"view_sleep_tools", "SolutionCardsBinding"},
            {"view_solutions_button", "ProductsBinding"}
    };

    /** An activity's inflater, as the screens inflate them (the bottom bar reads its activity). */
    private final LayoutInflater inflater = themedActivityInflater();

    private static LayoutInflater themedActivityInflater() {
        // get() returns the activity from Robolectric's controller without moving it through its
        // lifecycle; only its context and theme are needed here.
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).get();
        // The theme is set before any inflation so that attributes the layouts take from the app
        // theme resolve.
        activity.setTheme(R.style.AppTheme);
        // Views inflated through this inflater get the activity as their context, which is what
        // lets a layout reach its activity.
        return LayoutInflater.from(activity);
    }

    @Test
    public void everyBoundLayoutInTheBuildBindsAllItsViews() throws Exception {
        // Missing views are gathered here instead of failing at once, so one run names every
        // unbound field in every layout.
        java.util.List<String> faults = new java.util.ArrayList<>();
        for (String[] row : LAYOUTS) {
            // Class.forName throws if the named class is not there, which fails the test on that
            // row.
            Class<?> bindingClass = Class.forName("app.databinding." + row[1]);
            // getIdentifier looks the layout name up in the package's resources and returns 0 when
            // there is no such layout, which then makes inflation fail.
            int layoutId = inflater.getContext().getResources()
                    .getIdentifier(row[0], "layout", "com.ixnevex.drive");
            // The FrameLayout only gives the root its layout parameters; with attachToParent false
            // the root is not added to it.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId,
                    new FrameLayout(inflater.getContext()), false);
            // assertSame on classes demands the exact class, so a subclass or a sibling binding
            // for the same layout fails with the layout name as the message.
            assertSame(row[0], bindingClass, binding.getClass());
            // The root view must map back to this very binding object, so the binding is the one
            // DataBindingUtil hands back from a view.
            assertSame(row[0], binding, DataBindingUtil.getBinding(binding.getRoot()));
            // The walk stops at ViewDataBinding itself, so fields declared in a generated base
            // class are checked along with those of the concrete class, but the library's own
            // fields are not.
            for (Class<?> c = bindingClass; c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Only instance fields that hold a View or a nested binding count; static
                    // fields and fields of other types, such as model variables, are skipped.
                    if (Modifier.isStatic(field.getModifiers())
                            || !(View.class.isAssignableFrom(field.getType())
                                    || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                        continue;
                    }
                    // setAccessible lets get read the field whatever its access modifier.
                    field.setAccessible(true);
                    Object view = field.get(binding);
                    // A null field means no view was set for it after inflation; it is recorded as
                    // the layout name, a dot and the field name.
                    if (view == null) {
                        faults.add(row[0] + "." + field.getName());
                    }
                }
            }
            // A freshly inflated binding has its variables still to apply, so it must report
            // pending bindings; after executePendingBindings it must report none.
            assertTrue(row[0], binding.hasPendingBindings());
            binding.executePendingBindings();
            assertTrue(row[0], !binding.hasPendingBindings());
        }
        // Fails once, listing every layout and field collected above, or passes when none were
        // found.
        assertTrue("views not bound: " + faults, faults.isEmpty());
    }

    @Test
    public void aBindingShowsANewModelAfterExecutePendingBindings() {
        // The binding is built straight from its constructor, with no DataBindingComponent and a
        // root inflated without a parent, rather than through DataBindingUtil.
        DashboardHeadTitleBindingImpl binding = new DashboardHeadTitleBindingImpl(null,
                inflater.inflate(R.layout.content_dashboard_head_title, null, false));
        // Only the type and the title text are given; the other four arguments are null.
        binding.setHeadModel(new ContentItem(ContentItem.ContentType.HEAD_TITLE, "For you",
                null, null, null, null));
        // Setting the model alone does not touch the view: the text stays empty until the pending
        // bindings run.
        assertEquals("", binding.headTitleText.getText().toString());
        binding.executePendingBindings();
        assertEquals("For you", binding.headTitleText.getText().toString());

        // A second model replaces the first, and after executing, the view shows "Trending" in
        // place of "For you".
        binding.setHeadModel(new ContentItem(ContentItem.ContentType.HEAD_TITLE, "Trending",
                null, null, null, null));
        binding.executePendingBindings();
        assertEquals("Trending", binding.headTitleText.getText().toString());

        // A null model clears the text to an empty string rather than leaving the last title in
        // place.
        binding.setHeadModel(null);
        binding.executePendingBindings();
        assertEquals("", binding.headTitleText.getText().toString());
    }
}
