/*
 * Collects Android string resource ids as int constants under one class, so other code can refer
 * to them through StringIds. The ids come from three sources: entries read from the generated
 * R.string class, fixed integer literals, and a group of blank finals filled in by the static
 * initializer. Every field is public static final and the class holds no other state.
 */
package app.resources2;

import com.ixnevex.drive.R;

/**
 * String resource ids.
 */
public final class StringIds {
    /**
     * Fields in this run take their value from the same-named R.string entry, so each matches
     * whatever id the resource build gives that name when this class is compiled.
     */
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;
    public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
    public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
    public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
    public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
    public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
    public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
    public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
    public static final int abc_search_hint = R.string.abc_search_hint;
    /**
     * These fields have no initializer, so they are not compile-time constants: readers fetch them
     * at run time instead of having the value copied in, and Java requires each to be assigned
     * exactly once in the static block below or the class will not compile.
     */
    public static final int doorbell_email_hint;
    public static final int doorbell_nps_score_low;
    public static final int doorbell_nps_score_high;
    public static final int doorbell_nps_label;
    public static final int doorbell_message_hint;
    public static final int doorbell_title;
    public static final int doorbell_send;
    public static final int doorbell_cancel;
    public static final int doorbell_sending;
    public static final int doorbell_version;
    public static final int search_menu_title = R.string.search_menu_title;
    /**
     * From here on the ids are integer literals, which are compile-time constants; the compiler
     * copies them into every class that reads them, so a changed value reaches those classes only
     * when they are recompiled. They do not refer to R, so they line up with the resource table
     * only while the numbers agree.
     */
    public static final int common_google_play_services_unknown_issue = 2131886302;
    public static final int common_google_play_services_enable_button = 2131886294;
    public static final int common_google_play_services_enable_text = 2131886295;
    public static final int common_google_play_services_enable_title = 2131886296;
    public static final int common_google_play_services_install_button = 2131886297;
    public static final int common_google_play_services_install_text = 2131886298;
    public static final int common_google_play_services_install_title = 2131886299;
    public static final int common_google_play_services_notification_channel_name = 2131886300;
    public static final int common_google_play_services_notification_ticker = 2131886301;
    public static final int common_google_play_services_unsupported_text = 2131886303;
    public static final int common_google_play_services_update_button = 2131886304;
    public static final int common_google_play_services_update_text = 2131886305;
    public static final int common_google_play_services_update_title = 2131886306;
    public static final int common_google_play_services_updating_text = 2131886307;
    public static final int common_google_play_services_wear_update_text = 2131886308;
    public static final int common_open_on_phone = 2131886309;
    public static final int common_signin_button_text = 2131886310;
    public static final int common_signin_button_text_long = 2131886311;

    static {
        // Runs once when StringIds is first initialized, after all the field initializers above,
        // in textual order; readers see these values only from then on. None of the assignments
        // depend on each other, so their order here does not matter.
        doorbell_email_hint = 2131886457;
        doorbell_nps_score_low = 2131886461;
        doorbell_nps_score_high = 2131886460;
        doorbell_nps_label = 2131886459;
        doorbell_message_hint = 2131886458;
        doorbell_title = 2131886464;
        doorbell_send = 2131886462;
        doorbell_cancel = 2131886456;
        doorbell_sending = 2131886463;
        doorbell_version = 2131886465;
    }
}
