/*
 * Exposes animator resource identifiers as public static final ints named after the matching
 * R.animator entries, in a final class with no methods and no mutable state. Most fields copy
 * R.animator in their declarations, twelve are declared without a value and filled by the static
 * block at the end, and six hold integer literals with no R reference. Java runs the field
 * initializers top to bottom and then the static block during class initialization, so every field
 * is set before another class can read it.
 */
package app.resources;

import com.ixnevex.drive.R;

public final class AnimatorResources {

    public static final int design_appbar_state_list_animator = R.animator.design_appbar_state_list_animator;

    public static final int design_fab_hide_motion_spec = R.animator.design_fab_hide_motion_spec;

    public static final int design_fab_show_motion_spec = R.animator.design_fab_show_motion_spec;

    /**
     * This and the other three linear_indeterminate fields are blank finals set in the static
     * block, so they are never compile-time constants: callers read them at run time and cannot
     * use them as switch case labels.
     */
    public static final int linear_indeterminate_line1_head_interpolator;

    public static final int linear_indeterminate_line1_tail_interpolator;

    public static final int linear_indeterminate_line2_head_interpolator;

    public static final int linear_indeterminate_line2_tail_interpolator;

    /**
     * Integer literals make this and the next five fields compile-time constants: a caller's
     * switch may use them as case labels, and a value such as 2130837521 is copied into each
     * caller's class file, so a change here reaches callers only after they are recompiled. No R
     * field is consulted, so nothing ties these numbers to R.
     */
    public static final int m3_btn_elevated_btn_state_list_anim = 2130837521;

    public static final int m3_btn_state_list_anim = 2130837522;

    public static final int m3_card_elevated_state_list_anim = 2130837523;

    public static final int m3_card_state_list_anim = 2130837524;

    public static final int m3_chip_state_list_anim = 2130837525;

    public static final int m3_elevated_chip_state_list_anim = 2130837526;

    public static final int mtrl_btn_state_list_anim = R.animator.mtrl_btn_state_list_anim;

    public static final int mtrl_btn_unelevated_state_list_anim = R.animator.mtrl_btn_unelevated_state_list_anim;

    public static final int mtrl_card_state_list_anim = R.animator.mtrl_card_state_list_anim;

    public static final int mtrl_chip_state_list_anim = R.animator.mtrl_chip_state_list_anim;

    public static final int mtrl_extended_fab_change_size_collapse_motion_spec;

    public static final int mtrl_extended_fab_change_size_expand_motion_spec;

    public static final int mtrl_extended_fab_hide_motion_spec;

    public static final int mtrl_extended_fab_show_motion_spec;

    public static final int mtrl_extended_fab_state_list_animator = R.animator.mtrl_extended_fab_state_list_animator;

    public static final int mtrl_fab_hide_motion_spec;

    public static final int mtrl_fab_show_motion_spec;

    public static final int mtrl_fab_transformation_sheet_collapse_spec;

    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // Every blank final above must be definitely assigned exactly once in this block or the
        // class fails to compile, so a new field declared without a value needs its own line here.
        linear_indeterminate_line1_head_interpolator = R.animator.linear_indeterminate_line1_head_interpolator;
        linear_indeterminate_line1_tail_interpolator = R.animator.linear_indeterminate_line1_tail_interpolator;
        linear_indeterminate_line2_head_interpolator = R.animator.linear_indeterminate_line2_head_interpolator;
        linear_indeterminate_line2_tail_interpolator = R.animator.linear_indeterminate_line2_tail_interpolator;
        mtrl_extended_fab_change_size_collapse_motion_spec = R.animator.mtrl_extended_fab_change_size_collapse_motion_spec;
        mtrl_extended_fab_change_size_expand_motion_spec = R.animator.mtrl_extended_fab_change_size_expand_motion_spec;
        mtrl_extended_fab_hide_motion_spec = R.animator.mtrl_extended_fab_hide_motion_spec;
        mtrl_extended_fab_show_motion_spec = R.animator.mtrl_extended_fab_show_motion_spec;
        mtrl_fab_hide_motion_spec = R.animator.mtrl_fab_hide_motion_spec;
        mtrl_fab_show_motion_spec = R.animator.mtrl_fab_show_motion_spec;
        mtrl_fab_transformation_sheet_collapse_spec = R.animator.mtrl_fab_transformation_sheet_collapse_spec;
        mtrl_fab_transformation_sheet_expand_spec = R.animator.mtrl_fab_transformation_sheet_expand_spec;
    }
}
