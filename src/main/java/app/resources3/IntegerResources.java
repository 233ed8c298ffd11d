/*
 * Holds int constants, one per integer setting name, with values rising in declaration order and
 * the declarations running in the character order of the names. Each is a compile-time constant
 * that Java copies into the classes that read it, so an edit here reaches them only once they are
 * recompiled. The values leave gaps, which hold no field in this class.
 */
package app.resources3;

public final class IntegerResources {
    public static final int abc_config_activityDefaultDur = 2131492864;
    public static final int abc_config_activityShortDur = 2131492865;
    public static final int app_bar_elevation_anim_duration = 2131492866;
    /**
     * The value jumps from 2131492866 to 2131492873, leaving six numbers without a field; a
     * smaller gap skips 2131492875 before config_tooltipAnimTime.
     */
    public static final int bottom_sheet_slide_duration = 2131492873;
    public static final int cancel_button_image_alpha = 2131492874;
    public static final int config_tooltipAnimTime = 2131492876;
    public static final int design_snackbar_text_max_lines = 2131492877;
    public static final int design_tab_indicator_anim_duration_ms = 2131492878;
    public static final int google_play_services_version = 2131492882;
    public static final int hide_password_duration = 2131492883;
    /**
     * Twenty values, 2131492884 to 2131492903, are skipped here; the m3_ fields then run
     * contiguously to 2131492924.
     */
    public static final int m3_btn_anim_delay_ms = 2131492904;
    public static final int m3_btn_anim_duration_ms = 2131492905;
    public static final int m3_card_anim_delay_ms = 2131492906;
    public static final int m3_card_anim_duration_ms = 2131492907;
    public static final int m3_chip_anim_duration = 2131492908;
    public static final int m3_sys_motion_duration_100 = 2131492909;
    /**
     * Ordering follows the name text, not the number inside it, so m3_sys_motion_duration_1000
     * holds 2131492910, below m3_sys_motion_duration_150 at 2131492911, and _50 falls between _450
     * and _500.
     */
    public static final int m3_sys_motion_duration_1000 = 2131492910;
    public static final int m3_sys_motion_duration_150 = 2131492911;
    public static final int m3_sys_motion_duration_200 = 2131492912;
    public static final int m3_sys_motion_duration_250 = 2131492913;
    public static final int m3_sys_motion_duration_300 = 2131492914;
    public static final int m3_sys_motion_duration_350 = 2131492915;
    public static final int m3_sys_motion_duration_400 = 2131492916;
    public static final int m3_sys_motion_duration_450 = 2131492917;
    public static final int m3_sys_motion_duration_50 = 2131492918;
    public static final int m3_sys_motion_duration_500 = 2131492919;
    public static final int m3_sys_motion_duration_550 = 2131492920;
    public static final int m3_sys_motion_duration_600 = 2131492921;
    public static final int m3_sys_motion_duration_700 = 2131492922;
    public static final int m3_sys_motion_duration_800 = 2131492923;
    public static final int m3_sys_motion_duration_900 = 2131492924;
    /**
     * The material_motion_ fields resume at 2131492942 after seventeen unused values and run one
     * apart to 2131492948.
     */
    public static final int material_motion_duration_long_1 = 2131492942;
    public static final int material_motion_duration_long_2 = 2131492943;
    public static final int material_motion_duration_medium_1 = 2131492944;
    public static final int material_motion_duration_medium_2 = 2131492945;
    public static final int material_motion_duration_short_1 = 2131492946;
    public static final int material_motion_duration_short_2 = 2131492947;
    public static final int material_motion_path = 2131492948;
    /**
     * The mtrl_ run starts at 2131492958 and stays contiguous to 2131492966 before a jump to
     * 2131492975.
     */
    public static final int mtrl_badge_max_character_count = 2131492958;
    public static final int mtrl_btn_anim_delay_ms = 2131492959;
    public static final int mtrl_btn_anim_duration_ms = 2131492960;
    public static final int mtrl_calendar_header_orientation = 2131492961;
    public static final int mtrl_calendar_selection_text_lines = 2131492962;
    public static final int mtrl_calendar_year_selector_span = 2131492963;
    public static final int mtrl_card_anim_delay_ms = 2131492964;
    public static final int mtrl_card_anim_duration_ms = 2131492965;
    public static final int mtrl_chip_anim_duration = 2131492966;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131492975;
    /**
     * mtrl_view_gone, mtrl_view_invisible and mtrl_view_visible are three distinct consecutive
     * values, 2131492976 to 2131492978, so they never compare equal to one another.
     */
    public static final int mtrl_view_gone = 2131492976;
    public static final int mtrl_view_invisible = 2131492977;
    public static final int mtrl_view_visible = 2131492978;
    public static final int number_onboarding_cards = 2131492979;
    public static final int shimmer_angle = 2131492983;
    public static final int shimmer_duration = 2131492984;
    public static final int shimmer_mask_width = 2131492985;
    public static final int show_password_duration = 2131492986;
    public static final int status_bar_notification_info_maxnum = 2131492987;
    /**
     * The three zenith_ fields take 2131492990 to 2131492992 after skipping 2131492988 and
     * 2131492989, and the last of them is the highest value in the class.
     */
    public static final int zenith_application_id = 2131492990;
    public static final int zenith_directory_id = 2131492991;
    public static final int zenith_project_id = 2131492992;
}
