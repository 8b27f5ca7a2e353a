/*
 * Exposes drawable resource identifiers as public static final ints named after the matching
 * R.drawable entries, inside a final class with no methods and no mutable state. Most fields take
 * their value from R.drawable in the declaration itself, eight are declared without a value and
 * filled by the static block at the end, and twelve carry integer literals with no R reference.
 * During class initialization Java evaluates the field initializers top to bottom and then runs
 * the static block, so all fields are set before another class can read them.
 */
package app.resources;

import com.ixnevex.drive.R;

public final class DrawableResources {

    /**
     * Fields of this form copy R.drawable when DrawableResources initializes; whether callers get
     * the value inlined at compile time depends on how R.drawable declares the field, and
     * compilation fails here if R.drawable has no field of that name.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;

    public static final int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;

    public static final int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;

    public static final int abc_btn_check_material = R.drawable.abc_btn_check_material;

    public static final int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;

    /**
     * Numeric suffixes such as _000 and _015 are part of the R.drawable names and are copied
     * unchanged, so a pair like this one refers to two separate entries, each looked up by its
     * full name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;

    public static final int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;

    public static final int abc_btn_colored_material = R.drawable.abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material = R.drawable.abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;

    public static final int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;

    public static final int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;

    public static final int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;

    public static final int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;

    public static final int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;

    public static final int abc_control_background_material = R.drawable.abc_control_background_material;

    public static final int abc_dialog_material_background = R.drawable.abc_dialog_material_background;

    public static final int abc_edit_text_material = R.drawable.abc_edit_text_material;

    public static final int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;

    public static final int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;

    public static final int abc_ic_clear_material = R.drawable.abc_ic_clear_material;

    public static final int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;

    public static final int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;

    /**
     * The holo_dark and holo_light variants are separate fields pointing at separate R.drawable
     * entries; this class does not choose between them.
     */
    public static final int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;

    public static final int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;

    public static final int abc_list_divider_material = R.drawable.abc_list_divider_material;

    public static final int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = R.drawable.abc_list_focused_holo;

    public static final int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;

    public static final int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;

    public static final int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;

    public static final int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;

    public static final int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;

    public static final int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;

    public static final int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;

    public static final int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;

    public static final int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;

    public static final int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material = R.drawable.abc_ratingbar_material;

    public static final int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;

    public static final int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;

    public static final int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;

    public static final int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;

    public static final int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;

    public static final int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;

    public static final int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;

    public static final int abc_text_cursor_material = R.drawable.abc_text_cursor_material;

    public static final int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;

    public static final int abc_vector_test = R.drawable.abc_vector_test;

    public static final int avd_hide_password = R.drawable.avd_hide_password;

    public static final int avd_show_password = R.drawable.avd_show_password;

    public static final int btn_checkbox_checked_mtrl = R.drawable.btn_checkbox_checked_mtrl;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;

    public static final int btn_checkbox_unchecked_mtrl = R.drawable.btn_checkbox_unchecked_mtrl;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;

    public static final int btn_radio_off_mtrl = R.drawable.btn_radio_off_mtrl;

    public static final int btn_radio_off_to_on_mtrl_animation = R.drawable.btn_radio_off_to_on_mtrl_animation;

    public static final int btn_radio_on_mtrl = R.drawable.btn_radio_on_mtrl;

    public static final int btn_radio_on_to_off_mtrl_animation = R.drawable.btn_radio_on_to_off_mtrl_animation;

    public static final int design_fab_background = R.drawable.design_fab_background;

    public static final int design_ic_visibility = R.drawable.design_ic_visibility;

    public static final int design_ic_visibility_off = R.drawable.design_ic_visibility_off;

    /**
     * Unlike the other design_ fields around it, this one is a blank final assigned at the start
     * of the static block; being a blank final it is not a compile-time constant, so it cannot be
     * a switch case label and is read at run time.
     */
    public static final int design_password_eye;

    public static final int design_snackbar_background = R.drawable.design_snackbar_background;

    public static final int ic_clock_black_24dp = R.drawable.ic_clock_black_24dp;

    public static final int ic_keyboard_black_24dp = R.drawable.ic_keyboard_black_24dp;

    /**
     * These three ic_m3_ fields hold integer literals, making them compile-time constants that the
     * compiler copies into every caller, for example 2131231132 for ic_m3_chip_check; a changed
     * literal reaches callers only after they are recompiled, and nothing checks it against
     * R.drawable.
     */
    public static final int ic_m3_chip_check = 2131231132;

    public static final int ic_m3_chip_checked_circle = 2131231133;

    public static final int ic_m3_chip_close = 2131231134;

    /**
     * The ic_mtrl_ fields go back to R.drawable references, so their values follow R rather than
     * being fixed in this file.
     */
    public static final int ic_mtrl_checked_circle = R.drawable.ic_mtrl_checked_circle;

    public static final int ic_mtrl_chip_checked_black = R.drawable.ic_mtrl_chip_checked_black;

    public static final int ic_mtrl_chip_checked_circle = R.drawable.ic_mtrl_chip_checked_circle;

    public static final int ic_mtrl_chip_close_circle = R.drawable.ic_mtrl_chip_close_circle;

    /**
     * The eight m3_ fields from here to m3_tabs_transparent_background are literal constants too;
     * as with the ic_m3_ group, none is derived from R.
     */
    public static final int m3_appbar_background = 2131231356;

    public static final int m3_popupmenu_background_overlay = 2131231357;

    public static final int m3_radiobutton_ripple = 2131231358;

    public static final int m3_selection_control_ripple = 2131231359;

    public static final int m3_tabs_background = 2131231360;

    public static final int m3_tabs_line_indicator = 2131231361;

    public static final int m3_tabs_rounded_line_indicator = 2131231362;

    public static final int m3_tabs_transparent_background = 2131231363;

    /**
     * material_cursor_drawable and material_ic_clear_black_24dp keep inline R.drawable values,
     * while the material_ic_calendar and material_ic_edit entries between them are blank finals.
     */
    public static final int material_cursor_drawable = R.drawable.material_cursor_drawable;

    /**
     * Blank final assigned in the static block; a qualified read such as
     * DrawableResources.material_ic_calendar_black_24dp from an initializer placed above that
     * block would see 0, since static fields hold their default value until the block assigns
     * them.
     */
    public static final int material_ic_calendar_black_24dp;

    public static final int material_ic_clear_black_24dp = R.drawable.material_ic_clear_black_24dp;

    /**
     * Also a blank final set in the static block, so the same run-time read and switch
     * restrictions apply.
     */
    public static final int material_ic_edit_black_24dp;

    public static final int material_ic_keyboard_arrow_left_black_24dp = R.drawable.material_ic_keyboard_arrow_left_black_24dp;

    public static final int material_ic_keyboard_arrow_next_black_24dp = R.drawable.material_ic_keyboard_arrow_next_black_24dp;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = R.drawable.material_ic_keyboard_arrow_previous_black_24dp;

    public static final int material_ic_keyboard_arrow_right_black_24dp = R.drawable.material_ic_keyboard_arrow_right_black_24dp;

    public static final int material_ic_menu_arrow_down_black_24dp = R.drawable.material_ic_menu_arrow_down_black_24dp;

    public static final int material_ic_menu_arrow_up_black_24dp = R.drawable.material_ic_menu_arrow_up_black_24dp;

    public static final int mtrl_dialog_background = R.drawable.mtrl_dialog_background;

    /**
     * mtrl_dropdown_arrow, mtrl_ic_arrow_drop_down, mtrl_ic_cancel and
     * mtrl_navigation_bar_item_background are blank finals interleaved with inline-initialized
     * neighbours such as mtrl_ic_arrow_drop_up; a declaration's position in this list does not
     * change its value, only whether it is set in the declaration or in the static block.
     */
    public static final int mtrl_dropdown_arrow;

    public static final int mtrl_ic_arrow_drop_down;

    public static final int mtrl_ic_arrow_drop_up = R.drawable.mtrl_ic_arrow_drop_up;

    public static final int mtrl_ic_cancel;

    public static final int mtrl_ic_error = R.drawable.mtrl_ic_error;

    public static final int mtrl_navigation_bar_item_background;

    public static final int mtrl_popupmenu_background = R.drawable.mtrl_popupmenu_background;

    /**
     * This field is an integer literal while mtrl_popupmenu_background just above copies
     * R.drawable, so the two are initialized differently despite the shared name prefix.
     */
    public static final int mtrl_popupmenu_background_overlay = 2131231385;

    public static final int mtrl_tabs_default_indicator = R.drawable.mtrl_tabs_default_indicator;

    /**
     * The last blank final in the class, assigned by the final line of the static block.
     */
    public static final int navigation_empty_icon;

    /**
     * Every field from here to the end of the list copies R.drawable in its declaration, so none
     * of them depends on the static block.
     */
    public static final int notification_action_background = R.drawable.notification_action_background;

    public static final int notification_bg = R.drawable.notification_bg;

    public static final int notification_bg_low = R.drawable.notification_bg_low;

    public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;

    public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;

    public static final int notification_bg_normal = R.drawable.notification_bg_normal;

    public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;

    public static final int notification_icon_background = R.drawable.notification_icon_background;

    public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;

    public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;

    public static final int notification_tile_bg = R.drawable.notification_tile_bg;

    public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;

    public static final int test_custom_background = R.drawable.test_custom_background;

    public static final int tooltip_frame_dark = R.drawable.tooltip_frame_dark;

    public static final int tooltip_frame_light = R.drawable.tooltip_frame_light;

    static {
        // Each of the eight blank finals above must be definitely assigned exactly once in this
        // block or the class fails to compile; declaring another field without a value requires
        // adding its assignment here. The block runs after every field initializer above it.
        design_password_eye = R.drawable.design_password_eye;
        material_ic_calendar_black_24dp = R.drawable.material_ic_calendar_black_24dp;
        material_ic_edit_black_24dp = R.drawable.material_ic_edit_black_24dp;
        mtrl_dropdown_arrow = R.drawable.mtrl_dropdown_arrow;
        mtrl_ic_arrow_drop_down = R.drawable.mtrl_ic_arrow_drop_down;
        mtrl_ic_cancel = R.drawable.mtrl_ic_cancel;
        mtrl_navigation_bar_item_background = R.drawable.mtrl_navigation_bar_item_background;
        navigation_empty_icon = R.drawable.navigation_empty_icon;
    }
}
