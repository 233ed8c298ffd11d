/*
 * Holds named int constants, one public static final field each, which other code reads through
 * the class name; the class has no methods and no instance state. Every field but one is set from
 * a literal, so it is a compile-time constant that the compiler copies into each class that reads
 * it, and changing a value here only reaches those readers once they are recompiled. The single
 * field set in the static block is instead read from this class at run time, after class
 * initialization has run that block. Values are all distinct and rise in declaration order.
 */
package app.resources4;

/**
 * Only static members are used, and the class is final so it cannot be subclassed. Because the
 * literal-initialized fields are constant expressions with distinct values, any of them can serve
 * as a case label in a switch over an int without clashing with another.
 */
public final class Drawable2 {

    /**
     * Starts an unbroken run of abc_ values, each one above the previous, from 2131230761 up to
     * abc_vector_test at 2131230839. For example, abc_action_bar_item_background_material is
     * 2131230761 + 1 = 2131230762, and abc_btn_check_material is 2131230761 + 3 = 2131230764.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;

    public static final int abc_action_bar_item_background_material = 2131230762;

    public static final int abc_btn_borderless_material = 2131230763;

    public static final int abc_btn_check_material = 2131230764;

    public static final int abc_btn_check_material_anim = 2131230765;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;

    public static final int abc_btn_colored_material = 2131230768;

    public static final int abc_btn_default_mtrl_shape = 2131230769;

    public static final int abc_btn_radio_material = 2131230770;

    public static final int abc_btn_radio_material_anim = 2131230771;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;

    public static final int abc_cab_background_internal_bg = 2131230776;

    public static final int abc_cab_background_top_material = 2131230777;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230778;

    public static final int abc_control_background_material = 2131230779;

    public static final int abc_dialog_material_background = 2131230780;

    public static final int abc_edit_text_material = 2131230781;

    public static final int abc_ic_ab_back_material = 2131230782;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;

    public static final int abc_ic_clear_material = 2131230784;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;

    public static final int abc_ic_go_search_api_material = 2131230786;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;

    public static final int abc_ic_menu_overflow_material = 2131230789;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;

    public static final int abc_ic_search_api_material = 2131230793;

    public static final int abc_ic_voice_search_api_material = 2131230794;

    public static final int abc_item_background_holo_dark = 2131230795;

    public static final int abc_item_background_holo_light = 2131230796;

    public static final int abc_list_divider_material = 2131230797;

    public static final int abc_list_divider_mtrl_alpha = 2131230798;

    public static final int abc_list_focused_holo = 2131230799;

    public static final int abc_list_longpressed_holo = 2131230800;

    public static final int abc_list_pressed_holo_dark = 2131230801;

    public static final int abc_list_pressed_holo_light = 2131230802;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230803;

    public static final int abc_list_selector_background_transition_holo_light = 2131230804;

    public static final int abc_list_selector_disabled_holo_dark = 2131230805;

    public static final int abc_list_selector_disabled_holo_light = 2131230806;

    public static final int abc_list_selector_holo_dark = 2131230807;

    public static final int abc_list_selector_holo_light = 2131230808;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;

    public static final int abc_popup_background_mtrl_mult = 2131230810;

    public static final int abc_ratingbar_indicator_material = 2131230811;

    public static final int abc_ratingbar_material = 2131230812;

    public static final int abc_ratingbar_small_material = 2131230813;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230818;

    public static final int abc_seekbar_thumb_material = 2131230819;

    public static final int abc_seekbar_tick_mark_material = 2131230820;

    public static final int abc_seekbar_track_material = 2131230821;

    public static final int abc_spinner_mtrl_am_alpha = 2131230822;

    public static final int abc_spinner_textfield_background_material = 2131230823;

    public static final int abc_star_black_48dp = 2131230824;

    public static final int abc_star_half_black_48dp = 2131230825;

    public static final int abc_switch_thumb_material = 2131230826;

    public static final int abc_switch_track_mtrl_alpha = 2131230827;

    public static final int abc_tab_indicator_material = 2131230828;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230829;

    public static final int abc_text_cursor_material = 2131230830;

    public static final int abc_text_select_handle_left_mtrl = 2131230831;

    public static final int abc_text_select_handle_middle_mtrl = 2131230832;

    public static final int abc_text_select_handle_right_mtrl = 2131230833;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230834;

    public static final int abc_textfield_default_mtrl_alpha = 2131230835;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;

    public static final int abc_textfield_search_material = 2131230838;

    public static final int abc_vector_test = 2131230839;

    /**
     * The next value, 2131230843, is four above abc_vector_test's 2131230839, so values stay
     * unique and ascending but are not contiguous across groups; code must not compute one
     * constant from another by adding an offset.
     */
    public static final int avd_hide_password = 2131230843;

    public static final int avd_show_password = 2131230844;

    /**
     * The btn_ checkbox and radio values form a run of eight, one apart, from 2131230870 to
     * 2131230877.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230870;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230871;

    public static final int btn_checkbox_unchecked_mtrl = 2131230872;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230873;

    public static final int btn_radio_off_mtrl = 2131230874;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230875;

    public static final int btn_radio_on_mtrl = 2131230876;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230877;

    /**
     * A contiguous run of 19 values, 2131230892 through 2131230910, covering
     * common_full_open_on_phone and the 18 common_google_signin_btn_ fields that follow it.
     */
    public static final int common_full_open_on_phone = 2131230892;

    public static final int common_google_signin_btn_icon_dark = 2131230893;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230894;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230895;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230896;

    public static final int common_google_signin_btn_icon_disabled = 2131230897;

    public static final int common_google_signin_btn_icon_light = 2131230898;

    public static final int common_google_signin_btn_icon_light_focused = 2131230899;

    public static final int common_google_signin_btn_icon_light_normal = 2131230900;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131230901;

    public static final int common_google_signin_btn_text_dark = 2131230902;

    public static final int common_google_signin_btn_text_dark_focused = 2131230903;

    public static final int common_google_signin_btn_text_dark_normal = 2131230904;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131230905;

    public static final int common_google_signin_btn_text_disabled = 2131230906;

    public static final int common_google_signin_btn_text_light = 2131230907;

    public static final int common_google_signin_btn_text_light_focused = 2131230908;

    public static final int common_google_signin_btn_text_light_normal = 2131230909;

    public static final int common_google_signin_btn_text_light_normal_background = 2131230910;

    /**
     * The design_ values run one apart from 2131230915 to 2131230919.
     */
    public static final int design_fab_background = 2131230915;

    public static final int design_ic_visibility = 2131230916;

    public static final int design_ic_visibility_off = 2131230917;

    public static final int design_password_eye = 2131230918;

    public static final int design_snackbar_background = 2131230919;

    /**
     * Both googleg_ values are adjacent, 2131231026 and 2131231027, after a step of 107 from
     * design_snackbar_background.
     */
    public static final int googleg_disabled_color_18 = 2131231026;

    public static final int googleg_standard_color_18 = 2131231027;

    /**
     * From here the ic_ values still rise but in uneven steps, for example 2131231044 to
     * 2131231051 to 2131231088, with only short runs of consecutive values such as 2131231111
     * through 2131231118.
     */
    public static final int ic_action_share = 2131231044;

    public static final int ic_arrow_back = 2131231051;

    public static final int ic_clock_black_24dp = 2131231088;

    public static final int ic_close = 2131231089;

    public static final int ic_filter_list = 2131231106;

    public static final int ic_follow_publication_empty = 2131231107;

    public static final int ic_follow_publication_filled = 2131231108;

    public static final int ic_history_outlined = 2131231111;

    public static final int ic_how_to_nav_bookmarks = 2131231112;

    public static final int ic_how_to_nav_content_overview = 2131231113;

    public static final int ic_how_to_nav_pdf_mode = 2131231114;

    public static final int ic_how_to_nav_swipe_right_to_left = 2131231115;

    public static final int ic_how_to_nav_tap_on_screen = 2131231116;

    public static final int ic_how_to_nav_text_mode = 2131231117;

    public static final int ic_how_to_nav_text_tools = 2131231118;

    public static final int ic_icon_filled_sort = 2131231122;

    public static final int ic_keyboard_black_24dp = 2131231126;

    /**
     * The ic_m3_chip_ values are 2131231132 to 2131231134, and the ic_mtrl_ values that follow
     * resume at 2131231136 and run to 2131231139.
     */
    public static final int ic_m3_chip_check = 2131231132;

    public static final int ic_m3_chip_checked_circle = 2131231133;

    public static final int ic_m3_chip_close = 2131231134;

    public static final int ic_mtrl_checked_circle = 2131231136;

    public static final int ic_mtrl_chip_checked_black = 2131231137;

    public static final int ic_mtrl_chip_checked_circle = 2131231138;

    public static final int ic_mtrl_chip_close_circle = 2131231139;

    // Assigned in the static initializer, so it is not a compile-time constant.
    public static final int ic_push_notif;

    /**
     * The value 2131231152 follows ic_push_notif's 2131231146, which is assigned in the static
     * block but still keeps its place in the ascending order between ic_mtrl_chip_close_circle and
     * this field.
     */
    public static final int ic_search_outlined = 2131231152;

    public static final int ic_toolbar_logo = 2131231165;

    public static final int ic_world = 2131231169;

    /**
     * The m3_ and material_ fields form one unbroken run of 18 values, eight m3_ ones from
     * 2131231175 to 2131231182 and ten material_ ones from 2131231183 to 2131231192.
     */
    public static final int m3_appbar_background = 2131231175;

    public static final int m3_popupmenu_background_overlay = 2131231176;

    public static final int m3_radiobutton_ripple = 2131231177;

    public static final int m3_selection_control_ripple = 2131231178;

    public static final int m3_tabs_background = 2131231179;

    public static final int m3_tabs_line_indicator = 2131231180;

    public static final int m3_tabs_rounded_line_indicator = 2131231181;

    public static final int m3_tabs_transparent_background = 2131231182;

    public static final int material_cursor_drawable = 2131231183;

    public static final int material_ic_calendar_black_24dp = 2131231184;

    public static final int material_ic_clear_black_24dp = 2131231185;

    public static final int material_ic_edit_black_24dp = 2131231186;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231187;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231188;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231189;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231190;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231191;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231192;

    /**
     * The mtrl_ values run 2131231205 to 2131231209, then continue at 2131231213, 2131231215 to
     * 2131231217, and 2131231230.
     */
    public static final int mtrl_dialog_background = 2131231205;

    public static final int mtrl_dropdown_arrow = 2131231206;

    public static final int mtrl_ic_arrow_drop_down = 2131231207;

    public static final int mtrl_ic_arrow_drop_up = 2131231208;

    public static final int mtrl_ic_cancel = 2131231209;

    public static final int mtrl_ic_error = 2131231213;

    public static final int mtrl_navigation_bar_item_background = 2131231215;

    public static final int mtrl_popupmenu_background = 2131231216;

    public static final int mtrl_popupmenu_background_overlay = 2131231217;

    public static final int mtrl_tabs_default_indicator = 2131231230;

    public static final int navigation_empty_icon = 2131231233;

    /**
     * Twelve consecutive values, 2131231236 through 2131231247, cover the notification_ fields and
     * notify_panel_notification_icon_bg.
     */
    public static final int notification_action_background = 2131231236;

    public static final int notification_bg = 2131231237;

    public static final int notification_bg_low = 2131231238;

    public static final int notification_bg_low_normal = 2131231239;

    public static final int notification_bg_low_pressed = 2131231240;

    public static final int notification_bg_normal = 2131231241;

    public static final int notification_bg_normal_pressed = 2131231242;

    public static final int notification_icon_background = 2131231243;

    public static final int notification_template_icon_bg = 2131231244;

    public static final int notification_template_icon_low_bg = 2131231245;

    public static final int notification_tile_bg = 2131231246;

    public static final int notify_panel_notification_icon_bg = 2131231247;

    /**
     * Isolated value between navigation and tab fields, 15 above
     * notify_panel_notification_icon_bg.
     */
    public static final int placeholder = 2131231262;

    public static final int tab_indicator_default = 2131231280;

    public static final int tab_indicator_selected = 2131231281;

    public static final int test_level_drawable = 2131231283;

    public static final int tooltip_frame_dark = 2131231284;

    /**
     * Holds the largest value in the class, 2131231285, at the end of the 2131231283 to 2131231285
     * run.
     */
    public static final int tooltip_frame_light = 2131231285;

    static {
        // Runs once, when the class is first initialized, for example on the first read of
        // ic_push_notif; reads of the literal-initialized fields are copied into the caller and do
        // not trigger initialization. Since ic_push_notif is not a constant expression, it cannot
        // be a switch case label, unlike every other field here.
        ic_push_notif = 2131231146;
    }
}
