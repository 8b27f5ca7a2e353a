package app.resources;

/**
 * Int identifiers for animator resources, one constant per resource name. Constants with an
 * initializer are compile-time constants, so their values are copied into calling classes when
 * those compile. Changing a value here means rebuilding the callers.
 */
public final class AnimatorResources {

    public static final int design_appbar_state_list_animator = 2130837504;

    public static final int design_fab_hide_motion_spec = 2130837505;

    public static final int design_fab_show_motion_spec = 2130837506;

    /**
     * This field has no initializer and gets its value in the static block below. That makes it a
     * run-time read rather than an inlined constant, so it cannot be used as a switch case label
     * or an annotation value.
     */
    public static final int linear_indeterminate_line1_head_interpolator;

    public static final int linear_indeterminate_line1_tail_interpolator;

    public static final int linear_indeterminate_line2_head_interpolator;

    public static final int linear_indeterminate_line2_tail_interpolator;

    public static final int m3_btn_elevated_btn_state_list_anim = 2130837521;

    public static final int m3_btn_state_list_anim = 2130837522;

    public static final int m3_card_elevated_state_list_anim = 2130837523;

    public static final int m3_card_state_list_anim = 2130837524;

    public static final int m3_chip_state_list_anim = 2130837525;

    public static final int m3_elevated_chip_state_list_anim = 2130837526;

    public static final int mtrl_btn_state_list_anim = 2130837527;

    public static final int mtrl_btn_unelevated_state_list_anim = 2130837528;

    public static final int mtrl_card_state_list_anim = 2130837529;

    public static final int mtrl_chip_state_list_anim = 2130837530;

    public static final int mtrl_extended_fab_change_size_collapse_motion_spec;

    public static final int mtrl_extended_fab_change_size_expand_motion_spec;

    public static final int mtrl_extended_fab_hide_motion_spec;

    public static final int mtrl_extended_fab_show_motion_spec;

    public static final int mtrl_extended_fab_state_list_animator = 2130837535;

    public static final int mtrl_fab_hide_motion_spec;

    public static final int mtrl_fab_show_motion_spec;

    public static final int mtrl_fab_transformation_sheet_collapse_spec;

    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // Java requires each blank final field to be assigned exactly once by the end of this
        // block, or the class does not compile. The values fill the run between 2130837506 and
        // 2130837521.
        linear_indeterminate_line1_head_interpolator = 2130837517;
        linear_indeterminate_line1_tail_interpolator = 2130837518;
        linear_indeterminate_line2_head_interpolator = 2130837519;
        linear_indeterminate_line2_tail_interpolator = 2130837520;
        mtrl_extended_fab_change_size_collapse_motion_spec = 2130837531;
        mtrl_extended_fab_change_size_expand_motion_spec = 2130837532;
        mtrl_extended_fab_hide_motion_spec = 2130837533;
        mtrl_extended_fab_show_motion_spec = 2130837534;
        mtrl_fab_hide_motion_spec = 2130837536;
        mtrl_fab_show_motion_spec = 2130837537;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837538;
        mtrl_fab_transformation_sheet_expand_spec = 2130837539;
    }
}
