package app.resources;

/**
 * Int identifiers for drawable resources, one constant per resource name. Each initialized field
 * is a compile-time constant that gets copied into callers at their compile time, so a changed
 * value only takes effect in code compiled afterwards.
 */
public final class DrawableResources {

    public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;

    public static final int abc_action_bar_item_background_material = 2131230730;

    public static final int abc_btn_borderless_material = 2131230731;

    public static final int abc_btn_check_material = 2131230732;

    public static final int abc_btn_check_material_anim = 2131230733;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;

    public static final int abc_btn_colored_material = 2131230736;

    public static final int abc_btn_default_mtrl_shape = 2131230737;

    public static final int abc_btn_radio_material = 2131230738;

    public static final int abc_btn_radio_material_anim = 2131230739;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;

    public static final int abc_cab_background_internal_bg = 2131230744;

    public static final int abc_cab_background_top_material = 2131230745;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230746;

    public static final int abc_control_background_material = 2131230747;

    public static final int abc_dialog_material_background = 2131230748;

    public static final int abc_edit_text_material = 2131230749;

    public static final int abc_ic_ab_back_material = 2131230750;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;

    public static final int abc_ic_clear_material = 2131230752;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;

    public static final int abc_ic_go_search_api_material = 2131230754;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;

    public static final int abc_ic_menu_overflow_material = 2131230757;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;

    public static final int abc_ic_search_api_material = 2131230761;

    public static final int abc_ic_voice_search_api_material = 2131230762;

    public static final int abc_item_background_holo_dark = 2131230763;

    public static final int abc_item_background_holo_light = 2131230764;

    public static final int abc_list_divider_material = 2131230765;

    public static final int abc_list_divider_mtrl_alpha = 2131230766;

    public static final int abc_list_focused_holo = 2131230767;

    public static final int abc_list_longpressed_holo = 2131230768;

    public static final int abc_list_pressed_holo_dark = 2131230769;

    public static final int abc_list_pressed_holo_light = 2131230770;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230771;

    public static final int abc_list_selector_background_transition_holo_light = 2131230772;

    public static final int abc_list_selector_disabled_holo_dark = 2131230773;

    public static final int abc_list_selector_disabled_holo_light = 2131230774;

    public static final int abc_list_selector_holo_dark = 2131230775;

    public static final int abc_list_selector_holo_light = 2131230776;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;

    public static final int abc_popup_background_mtrl_mult = 2131230778;

    public static final int abc_ratingbar_indicator_material = 2131230779;

    public static final int abc_ratingbar_material = 2131230780;

    public static final int abc_ratingbar_small_material = 2131230781;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230786;

    public static final int abc_seekbar_thumb_material = 2131230787;

    public static final int abc_seekbar_tick_mark_material = 2131230788;

    public static final int abc_seekbar_track_material = 2131230789;

    public static final int abc_spinner_mtrl_am_alpha = 2131230790;

    public static final int abc_spinner_textfield_background_material = 2131230791;

    /**
     * The numbering is not contiguous here: 2131230791 above is followed by 2131230794. Always use
     * a name to reach an identifier, never a neighbour's value plus an offset.
     */
    public static final int abc_switch_thumb_material = 2131230794;

    public static final int abc_switch_track_mtrl_alpha = 2131230795;

    public static final int abc_tab_indicator_material = 2131230796;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230797;

    public static final int abc_text_cursor_material = 2131230798;

    /**
     * This is another gap: 2131230798 above jumps to 2131230802, with three values in between
     * taken by no field in this class.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230802;

    public static final int abc_textfield_default_mtrl_alpha = 2131230803;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230804;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230805;

    public static final int abc_textfield_search_material = 2131230806;

    public static final int abc_vector_test = 2131230807;

    /**
     * The sequence jumps from 2131230807 to 2131230821. An identifier's position in this file says
     * nothing about its numeric distance from the previous one.
     */
    public static final int avd_hide_password = 2131230821;

    public static final int avd_show_password = 2131230822;

    public static final int btn_checkbox_checked_mtrl = 2131230855;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230856;

    public static final int btn_checkbox_unchecked_mtrl = 2131230857;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230858;

    public static final int btn_radio_off_mtrl = 2131230859;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230860;

    public static final int btn_radio_on_mtrl = 2131230861;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230862;

    /**
     * This jumps from 2131230862 to 2131230943, so the ordering by name and the ordering by value
     * only happen to agree locally.
     */
    public static final int design_fab_background = 2131230943;

    public static final int design_ic_visibility = 2131230944;

    public static final int design_ic_visibility_off = 2131230945;

    /**
     * The value is assigned in the static block at the end of the class, not here. The field is
     * therefore read at run time instead of being inlined, and it cannot appear as a switch case
     * label. Its value 2131230946 sits between those of its neighbours, 2131230945 and 2131230947.
     */
    public static final int design_password_eye;

    public static final int design_snackbar_background = 2131230947;

    public static final int ic_clock_black_24dp = 2131231089;

    public static final int ic_keyboard_black_24dp = 2131231124;

    public static final int ic_m3_chip_check = 2131231132;

    public static final int ic_m3_chip_checked_circle = 2131231133;

    public static final int ic_m3_chip_close = 2131231134;

    public static final int ic_mtrl_checked_circle = 2131231143;

    public static final int ic_mtrl_chip_checked_black = 2131231144;

    public static final int ic_mtrl_chip_checked_circle = 2131231145;

    public static final int ic_mtrl_chip_close_circle = 2131231146;

    public static final int m3_appbar_background = 2131231356;

    public static final int m3_popupmenu_background_overlay = 2131231357;

    public static final int m3_radiobutton_ripple = 2131231358;

    public static final int m3_selection_control_ripple = 2131231359;

    public static final int m3_tabs_background = 2131231360;

    public static final int m3_tabs_line_indicator = 2131231361;

    public static final int m3_tabs_rounded_line_indicator = 2131231362;

    public static final int m3_tabs_transparent_background = 2131231363;

    public static final int material_cursor_drawable = 2131231365;

    /**
     * This field is also assigned in the static block (2131231366), so the same switch-label and
     * inlining limits apply. Its neighbour material_ic_clear_black_24dp remains a compile-time
     * constant.
     */
    public static final int material_ic_calendar_black_24dp;

    public static final int material_ic_clear_black_24dp = 2131231367;

    public static final int material_ic_edit_black_24dp;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231369;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231370;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231371;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231372;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231373;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231374;

    public static final int mtrl_dialog_background = 2131231377;

    /**
     * This field and mtrl_ic_arrow_drop_down get their values from the static block (2131231378
     * and 2131231379), keeping the run up to mtrl_ic_arrow_drop_up at 2131231380 consecutive.
     */
    public static final int mtrl_dropdown_arrow;

    public static final int mtrl_ic_arrow_drop_down;

    public static final int mtrl_ic_arrow_drop_up = 2131231380;

    public static final int mtrl_ic_cancel;

    public static final int mtrl_ic_error = 2131231382;

    public static final int mtrl_navigation_bar_item_background;

    public static final int mtrl_popupmenu_background = 2131231384;

    public static final int mtrl_popupmenu_background_overlay = 2131231385;

    public static final int mtrl_tabs_default_indicator = 2131231386;

    /**
     * The value 2131231394 is set in the static block. The next initialized field starts at
     * 2131231395.
     */
    public static final int navigation_empty_icon;

    public static final int notification_action_background = 2131231395;

    public static final int notification_bg = 2131231396;

    public static final int notification_bg_low = 2131231397;

    public static final int notification_bg_low_normal = 2131231398;

    public static final int notification_bg_low_pressed = 2131231399;

    public static final int notification_bg_normal = 2131231400;

    public static final int notification_bg_normal_pressed = 2131231401;

    public static final int notification_icon_background = 2131231402;

    public static final int notification_template_icon_bg = 2131231403;

    public static final int notification_template_icon_low_bg = 2131231404;

    public static final int notification_tile_bg = 2131231405;

    public static final int notify_panel_notification_icon_bg = 2131231406;

    public static final int test_custom_background = 2131231454;

    public static final int tooltip_frame_dark = 2131231458;

    public static final int tooltip_frame_light = 2131231459;

    static {
        // Each blank final declared above must receive exactly one assignment here before class
        // initialization finishes. Dropping a line fails compilation, and so does assigning the
        // same field twice. These values are distinct from every initialized field in this class.
        design_password_eye = 2131230946;
        material_ic_calendar_black_24dp = 2131231366;
        material_ic_edit_black_24dp = 2131231368;
        mtrl_dropdown_arrow = 2131231378;
        mtrl_ic_arrow_drop_down = 2131231379;
        mtrl_ic_cancel = 2131231381;
        mtrl_navigation_bar_item_background = 2131231383;
        navigation_empty_icon = 2131231394;
    }
}
