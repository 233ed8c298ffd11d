/*
 * Declares named int identifiers as public static final fields of a final class, with no methods
 * and no mutable state. Each value is fixed once, when the class is initialized. Most fields are
 * compile-time constants, while dialog_progress and calnovo_toolbar are blank finals set in the
 * static block at the end. Values rise strictly in declaration order, so every name maps to a
 * distinct number and no two fields share a value.
 */
package app.resources2;

/**
 * Callers read these fields directly. For every field with an initializer here, the compiler
 * copies the number into the calling class, so a changed value reaches a caller only after that
 * caller is recompiled.
 */
public final class ResourceIds {
    /**
     * The first run climbs by exactly one per field. abc_tooltip minus abc_action_bar_title_item
     * is 2131623963 − 2131623936 = 27, one step for each of the 27 fields declared after the first
     * in this run.
     */
    public static final int abc_action_bar_title_item = 2131623936;
    public static final int abc_action_bar_up_container = 2131623937;
    public static final int abc_action_menu_item_layout = 2131623938;
    public static final int abc_action_menu_layout = 2131623939;
    public static final int abc_action_mode_bar = 2131623940;
    public static final int abc_action_mode_close_item_material = 2131623941;
    public static final int abc_activity_chooser_view = 2131623942;
    public static final int abc_activity_chooser_view_list_item = 2131623943;
    public static final int abc_alert_dialog_button_bar_material = 2131623944;
    public static final int abc_alert_dialog_material = 2131623945;
    public static final int abc_alert_dialog_title_material = 2131623946;
    public static final int abc_cascading_menu_item_layout = 2131623947;
    public static final int abc_dialog_title_material = 2131623948;
    public static final int abc_expanded_menu_layout = 2131623949;
    public static final int abc_list_menu_item_checkbox = 2131623950;
    public static final int abc_list_menu_item_icon = 2131623951;
    public static final int abc_list_menu_item_layout = 2131623952;
    public static final int abc_list_menu_item_radio = 2131623953;
    public static final int abc_popup_menu_header_item_layout = 2131623954;
    public static final int abc_popup_menu_item_layout = 2131623955;
    public static final int abc_screen_content_include = 2131623956;
    public static final int abc_screen_simple = 2131623957;
    public static final int abc_screen_simple_overlay_action_mode = 2131623958;
    public static final int abc_screen_toolbar = 2131623959;
    public static final int abc_search_dropdown_item_icons_2line = 2131623960;
    public static final int abc_search_view = 2131623961;
    public static final int abc_select_dialog_material = 2131623962;
    public static final int abc_tooltip = 2131623963;
    /**
     * From here the step between neighbours varies. activity_article_player is two above
     * abc_tooltip, and activity_web_view is 24 higher again, so one identifier cannot be derived
     * from another by adding a fixed offset.
     */
    public static final int activity_article_player = 2131623965;
    public static final int activity_web_view = 2131623989;
    public static final int app_bar_layout = 2131623990;
    public static final int bottom_sheet_definition = 2131624002;
    public static final int custom_dialog = 2131624019;
    /**
     * design_bottom_navigation_item through design_text_input_start_icon form a consecutive block
     * of 15 values, 2131624021 to 2131624035.
     */
    public static final int design_bottom_navigation_item = 2131624021;
    public static final int design_bottom_sheet_dialog = 2131624022;
    public static final int design_layout_snackbar = 2131624023;
    public static final int design_layout_snackbar_include = 2131624024;
    public static final int design_layout_tab_icon = 2131624025;
    public static final int design_layout_tab_text = 2131624026;
    public static final int design_menu_item_action_area = 2131624027;
    public static final int design_navigation_item = 2131624028;
    public static final int design_navigation_item_header = 2131624029;
    public static final int design_navigation_item_separator = 2131624030;
    public static final int design_navigation_item_subheader = 2131624031;
    public static final int design_navigation_menu = 2131624032;
    public static final int design_navigation_menu_item = 2131624033;
    public static final int design_text_input_end_icon = 2131624034;
    public static final int design_text_input_start_icon = 2131624035;
    /**
     * dialog_fragment_text_tools is the last value below dialog_progress. The number 2131624043,
     * exactly one higher, is assigned to dialog_progress in the static block instead of here.
     */
    public static final int dialog_fragment_text_tools = 2131624042;
    /**
     * Declared without an initializer, so this is a blank final and not a compile-time constant.
     * Callers read it through the field at run time, and it cannot serve as a switch case label or
     * an annotation value. Reading it forces ResourceIds to be initialized first, and Java
     * requires the static block to assign it exactly once.
     */
    public static final int dialog_progress;
    /**
     * The exo_ run is consecutive: 11 fields from 2131624047 to 2131624057, ending at
     * exo_track_selection_dialog.
     */
    public static final int exo_list_divider = 2131624047;
    public static final int exo_player_control_view = 2131624048;
    public static final int exo_player_view = 2131624049;
    public static final int exo_styled_player_control_ffwd_button = 2131624050;
    public static final int exo_styled_player_control_rewind_button = 2131624051;
    public static final int exo_styled_player_control_view = 2131624052;
    public static final int exo_styled_player_view = 2131624053;
    public static final int exo_styled_settings_list = 2131624054;
    public static final int exo_styled_settings_list_item = 2131624055;
    public static final int exo_styled_sub_settings_list_item = 2131624056;
    public static final int exo_track_selection_dialog = 2131624057;
    /**
     * From m3_alert_dialog to mtrl_picker_text_input_date_range, each field is one above the
     * previous. That covers 48 fields spanning 2131624078 to 2131624125 across the m3_, material_
     * and mtrl_ prefixes.
     */
    public static final int m3_alert_dialog = 2131624078;
    public static final int m3_alert_dialog_actions = 2131624079;
    public static final int m3_alert_dialog_title = 2131624080;
    public static final int m3_auto_complete_simple_item = 2131624081;
    public static final int material_chip_input_combo = 2131624082;
    public static final int material_clock_display = 2131624083;
    public static final int material_clock_display_divider = 2131624084;
    public static final int material_clock_period_toggle = 2131624085;
    public static final int material_clock_period_toggle_land = 2131624086;
    public static final int material_clockface_textview = 2131624087;
    public static final int material_clockface_view = 2131624088;
    public static final int material_radial_view_group = 2131624089;
    public static final int material_textinput_timepicker = 2131624090;
    public static final int material_time_chip = 2131624091;
    public static final int material_time_input = 2131624092;
    public static final int material_timepicker = 2131624093;
    public static final int material_timepicker_dialog = 2131624094;
    public static final int material_timepicker_textinput_display = 2131624095;
    public static final int mtrl_alert_dialog = 2131624096;
    public static final int mtrl_alert_dialog_actions = 2131624097;
    public static final int mtrl_alert_dialog_title = 2131624098;
    public static final int mtrl_alert_select_dialog_item = 2131624099;
    public static final int mtrl_alert_select_dialog_multichoice = 2131624100;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131624101;
    public static final int mtrl_auto_complete_simple_item = 2131624102;
    public static final int mtrl_calendar_day = 2131624103;
    public static final int mtrl_calendar_day_of_week = 2131624104;
    public static final int mtrl_calendar_days_of_week = 2131624105;
    public static final int mtrl_calendar_horizontal = 2131624106;
    public static final int mtrl_calendar_month = 2131624107;
    public static final int mtrl_calendar_month_labeled = 2131624108;
    public static final int mtrl_calendar_month_navigation = 2131624109;
    public static final int mtrl_calendar_months = 2131624110;
    public static final int mtrl_calendar_vertical = 2131624111;
    public static final int mtrl_calendar_year = 2131624112;
    public static final int mtrl_layout_snackbar = 2131624113;
    public static final int mtrl_layout_snackbar_include = 2131624114;
    public static final int mtrl_navigation_rail_item = 2131624115;
    public static final int mtrl_picker_actions = 2131624116;
    public static final int mtrl_picker_dialog = 2131624117;
    public static final int mtrl_picker_fullscreen = 2131624118;
    public static final int mtrl_picker_header_dialog = 2131624119;
    public static final int mtrl_picker_header_fullscreen = 2131624120;
    public static final int mtrl_picker_header_selection_text = 2131624121;
    public static final int mtrl_picker_header_title_text = 2131624122;
    public static final int mtrl_picker_header_toggle = 2131624123;
    public static final int mtrl_picker_text_input_date = 2131624124;
    public static final int mtrl_picker_text_input_date_range = 2131624125;
    /**
     * nav_view_toc_list and nav_view_toc_list_item take 2131624128 and 2131624129. The
     * notification_ fields that follow continue the count by one through
     * notification_template_part_time at 2131624144.
     */
    public static final int nav_view_toc_list = 2131624128;
    public static final int nav_view_toc_list_item = 2131624129;
    public static final int notification_action = 2131624130;
    public static final int notification_action_tombstone = 2131624131;
    public static final int notification_media_action = 2131624132;
    public static final int notification_media_cancel_action = 2131624133;
    public static final int notification_template_big_media = 2131624134;
    public static final int notification_template_big_media_custom = 2131624135;
    public static final int notification_template_big_media_narrow = 2131624136;
    public static final int notification_template_big_media_narrow_custom = 2131624137;
    public static final int notification_template_custom_big = 2131624138;
    public static final int notification_template_icon_group = 2131624139;
    public static final int notification_template_lines_media = 2131624140;
    public static final int notification_template_media = 2131624141;
    public static final int notification_template_media_custom = 2131624142;
    public static final int notification_template_part_chronometer = 2131624143;
    public static final int notification_template_part_time = 2131624144;
    /**
     * pdf_pages_bottom_sheet and the three select_dialog_ fields are not contiguous with their
     * neighbours: 2131624151 comes first, then 2131624159 to 2131624161.
     */
    public static final int pdf_pages_bottom_sheet = 2131624151;
    public static final int select_dialog_item_material = 2131624159;
    public static final int select_dialog_multichoice_material = 2131624160;
    public static final int select_dialog_singlechoice_material = 2131624161;
    /**
     * suggestion_search and support_simple_spinner_dropdown_item are adjacent values, while
     * toc_layout_compose sits three higher at 2131624177.
     */
    public static final int suggestion_search = 2131624173;
    public static final int support_simple_spinner_dropdown_item = 2131624174;
    public static final int toc_layout_compose = 2131624177;
    /**
     * Second blank final, assigned in the static block. Like dialog_progress, it is read at run
     * time rather than inlined. Its value still keeps the ascending order of the list at this
     * position.
     */
    public static final int calnovo_toolbar;
    /**
     * The zsdk_ fields form the last consecutive block: 23 values from 2131624220 to 2131624242,
     * ending at zsdk_text_tools_theme_button.
     */
    public static final int zsdk_activity_gallery = 2131624220;
    public static final int zsdk_activity_html_reader = 2131624221;
    public static final int zsdk_article_preview_unlock_view = 2131624222;
    public static final int zsdk_bookmarks_pdf_page_dialog = 2131624223;
    public static final int zsdk_bookmarks_pdf_page_recycler_item = 2131624224;
    public static final int zsdk_bottom_bar = 2131624225;
    public static final int zsdk_bottom_bar_section = 2131624226;
    public static final int zsdk_bottom_navigation_thumbnail_item_landscape = 2131624227;
    public static final int zsdk_conversion_box = 2131624228;
    public static final int zsdk_custom_notification = 2131624229;
    public static final int zsdk_custom_notification_expanded = 2131624230;
    public static final int zsdk_dialog_fragment_switch_to_text_mode = 2131624231;
    public static final int zsdk_error_view = 2131624232;
    public static final int zsdk_fragment_cover_image = 2131624233;
    public static final int zsdk_fragment_image = 2131624234;
    public static final int zsdk_fragment_story_ad_view = 2131624235;
    public static final int zsdk_fragment_story_view = 2131624236;
    public static final int zsdk_fragment_thank_you_for_reading = 2131624237;
    public static final int zsdk_free_articles_available_view = 2131624238;
    public static final int zsdk_html_reader_advetisement_badge = 2131624239;
    public static final int zsdk_stories_available_on_page_dialog = 2131624240;
    public static final int zsdk_story_at_this_page_recycler_item = 2131624241;
    public static final int zsdk_text_tools_theme_button = 2131624242;

    static {
        // Runs once, when the class is initialized and before any field is read from outside. It
        // must assign both blank finals, since Java rejects a blank static final that is left
        // unassigned or assigned twice.
        dialog_progress = 2131624043;
        // 2131624183 falls between toc_layout_compose (2131624177) and zsdk_activity_gallery
        // (2131624220), so declaration order and numeric order still agree for this field.
        calnovo_toolbar = 2131624183;
    }
}
