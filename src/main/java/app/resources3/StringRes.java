/*
 * Re-exposes string resource ids in app.resources3 as public static final ints. Most copy an
 * R.string field in their initialiser, and bluetooth_device_file_name is a hex literal. app_name,
 * max_device_setup and max_session are assigned in the static block, which stops them from being
 * compile-time constants that callers would inline.
 */
package app.resources3;

import com.ixnevex.drive.R;

public final class StringRes {
  /**
   * Each R.string reference must name an existing string, or this class fails to compile; keep the
   * names matched to the string resources.
   */
  public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
  public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
  public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
  public static final int abc_action_mode_done = R.string.abc_action_mode_done;
  public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
  public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
  public static final int abc_capital_off = R.string.abc_capital_off;
  public static final int abc_capital_on = R.string.abc_capital_on;
  public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
  public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
  public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
  public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
  public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
  public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
  public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
  public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
  public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
  public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
  public static final int abc_search_hint = R.string.abc_search_hint;
  public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
  public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
  public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
  public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
  public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
  public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
  public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
  public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
  /**
   * Blank final: its value comes only from the static block, so a missing assignment there is a
   * compile error.
   */
  public static final int app_name;
  /**
   * A fixed literal rather than an R.string read, so it keeps this number even if string ids are
   * renumbered; treat it as opaque.
   */
  public static final int bluetooth_device_file_name = 0x7f120080;
  /**
   * Like app_name, these two are blank finals whose single assignment happens in the static block.
   */
  public static final int max_device_setup;
  public static final int max_session;
  public static final int search_menu_title = R.string.search_menu_title;
  public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;

  static {
    // The three assignments run once, when StringRes is first initialised; the first read of any
    // of these fields triggers that initialisation.
    app_name = R.string.app_name;
    max_device_setup = R.string.max_device_setup;
    max_session = R.string.max_session;
  }
}
