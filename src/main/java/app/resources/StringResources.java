/*
 * Gives each named entry a fixed int identifier, stored as public static final fields of one final
 * class that has no methods. Most fields are compile-time constants, so a compiler copies their
 * numbers into any class that reads them. The three blank finals near the top, middle and end get
 * their values from the static block at the bottom, so reads of those go through this class at run
 * time. The values rise strictly in declaration order, with gaps between some of them, so no two
 * fields hold the same number.
 */
package app.resources;

/**
 * The class is final and has only static fields, so no subclass can exist and an instance holds no
 * state; callers read the fields through the class name. Renaming or removing a field breaks any
 * source that names it. Classes compiled earlier keep the copied number of a constant field until
 * they are recompiled, so changing a constant's value here does not reach them on its own.
 */
public final class StringResources {
  /**
   * This is the smallest value in the class, 2132017212, and every later field holds a larger one.
   * The next field is exactly one higher, but neighbouring declarations are not always
   * neighbouring numbers, so no identifier can be worked out from another by adding an offset.
   */
  public static final int a11y_authentication_hide_password = 2132017212;

  public static final int a11y_authentication_show_password = 2132017213;

  /**
   * Gap example: this field holds 2132017214 and the next holds 2132017222, a step of 8. The seven
   * numbers 2132017215 through 2132017221 therefore belong to no field here. A test that a number
   * lies between the smallest and largest field values does not prove that some field holds it.
   */
  public static final int a11y_back_button_search = 2132017214;

  public static final int a11y_share_button = 2132017222;

  /**
   * This starts an unbroken run. The 27 fields from here to abc_toolbar_collapse_description take
   * 2132017224 through 2132017250, each one higher than the last, so within this block the source
   * position and the number agree.
   */
  public static final int abc_action_bar_home_description = 2132017224;

  public static final int abc_action_bar_up_description = 2132017225;

  public static final int abc_action_menu_overflow_description = 2132017226;

  public static final int abc_action_mode_done = 2132017227;

  public static final int abc_activity_chooser_view_see_all = 2132017228;

  public static final int abc_activitychooserview_choose_application = 2132017229;

  /**
   * abc_capital_off and abc_capital_on sit on adjacent numbers, 2132017230 and 2132017231.
   * Swapping the two values changes the number each name carries only for code compiled after the
   * edit, because older classes keep the numbers they already copied.
   */
  public static final int abc_capital_off = 2132017230;

  public static final int abc_capital_on = 2132017231;

  public static final int abc_menu_alt_shortcut_label = 2132017232;

  public static final int abc_menu_ctrl_shortcut_label = 2132017233;

  public static final int abc_menu_delete_shortcut_label = 2132017234;

  public static final int abc_menu_enter_shortcut_label = 2132017235;

  public static final int abc_menu_function_shortcut_label = 2132017236;

  public static final int abc_menu_meta_shortcut_label = 2132017237;

  public static final int abc_menu_shift_shortcut_label = 2132017238;

  public static final int abc_menu_space_shortcut_label = 2132017239;

  public static final int abc_menu_sym_shortcut_label = 2132017240;

  public static final int abc_prepend_shortcut_label = 2132017241;

  public static final int abc_search_hint = 2132017242;

  public static final int abc_searchview_description_clear = 2132017243;

  public static final int abc_searchview_description_query = 2132017244;

  public static final int abc_searchview_description_search = 2132017245;

  public static final int abc_searchview_description_submit = 2132017246;

  public static final int abc_searchview_description_voice = 2132017247;

  public static final int abc_shareactionprovider_share_with = 2132017248;

  public static final int abc_shareactionprovider_share_with_application = 2132017249;

  public static final int abc_toolbar_collapse_description = 2132017250;

  /**
   * After abc_toolbar_collapse_description at 2132017250 the sequence jumps to 2132017332. That
   * step of 82 is the largest between any two neighbouring fields in the class, and no field here
   * holds any of the 81 numbers in between.
   */
  public static final int an_legal = 2132017332;

  public static final int an_more = 2132017339;

  /**
   * The ten fields with this prefix take the consecutive values 2132017341 through 2132017350.
   * They are listed in alphabetical order of their suffixes, so the number order and the name
   * order match inside the group.
   */
  public static final int an_param_article_counter_cta_source_deeplink = 2132017341;

  public static final int an_param_article_counter_cta_source_explore_for_you_trending = 2132017342;

  public static final int an_param_article_counter_cta_source_explore_free = 2132017343;

  public static final int an_param_article_counter_cta_source_explore_issue_search = 2132017344;

  public static final int an_param_article_counter_cta_source_explore_issue_toc = 2132017345;

  public static final int an_param_article_counter_cta_source_explore_most_read = 2132017346;

  public static final int an_param_article_counter_cta_source_explore_recommended_articles = 2132017347;

  public static final int an_param_article_counter_cta_source_explore_trending = 2132017348;

  public static final int an_param_article_counter_cta_source_saved_articles = 2132017349;

  public static final int an_param_article_counter_cta_source_storefront = 2132017350;

  /**
   * From here on the an_param_ fields still rise but skip numbers. For example,
   * an_param_banner_campaign_id is 2132017353 and an_param_banner_id is 2132017356, which leaves
   * 2132017354 and 2132017355 unclaimed in this class.
   */
  public static final int an_param_article_id = 2132017351;

  public static final int an_param_article_name = 2132017352;

  public static final int an_param_banner_campaign_id = 2132017353;

  public static final int an_param_banner_id = 2132017356;

  public static final int an_param_bundle_id = 2132017365;

  public static final int an_param_bundle_name = 2132017366;

  public static final int an_param_category_id = 2132017369;

  public static final int an_param_issue_id = 2132017379;

  public static final int an_param_list_id = 2132017387;

  public static final int an_param_payment_method_type = 2132017395;

  public static final int an_param_publication_id = 2132017400;

  public static final int an_param_publication_name = 2132017401;

  public static final int an_param_reading_time = 2132017403;

  public static final int an_param_source_screen = 2132017406;

  public static final int an_param_subscription_name = 2132017407;

  public static final int an_param_unique_story_id = 2132017410;

  /**
   * This field holds 2132017462, a step of 52 from an_param_unique_story_id at 2132017410. That is
   * the second largest gap in the class.
   */
  public static final int an_value_sign_up_source_screen_deeplink = 2132017462;

  public static final int androidx_startup = 2132017463;

  public static final int app_package_name = 2132017465;

  public static final int app_version = 2132017466;

  public static final int appbar_scrolling_view_behavior = 2132017467;

  public static final int application_name = 2132017468;

  public static final int article_preview_cta = 2132017472;

  public static final int article_preview_text = 2132017473;

  public static final int article_preview_text_v2 = 2132017474;

  /**
   * The authentication_ values climb 2132017480, 481, 483, 486, 487, 488 and 491, then reach
   * authentication_sign_in_tab, which the static block sets to 2132017492. Keeping the
   * declarations in number order lets a reader check that the assigned value fits between its
   * neighbours.
   */
  public static final int authentication_confirm_password_hint = 2132017480;

  public static final int authentication_email_hint = 2132017481;

  public static final int authentication_empty_field = 2132017483;

  public static final int authentication_incorrect_email_format = 2132017486;

  public static final int authentication_incorrect_password_format = 2132017487;

  public static final int authentication_password_hint = 2132017488;

  public static final int authentication_password_mismatch = 2132017491;

  /**
   * Blank final with no initializer. The compiler demands exactly one assignment to it in the
   * static block before initialization ends, so deleting that assignment or adding a second one
   * fails to compile. Other classes read the stored value at run time instead of a copied number.
   */
  public static final int authentication_sign_in_tab;

  public static final int bookmark_description = 2132017521;

  public static final int bookmark_title = 2132017522;

  public static final int bottom_sheet_behavior = 2132017525;

  public static final int bottomsheet_action_collapse = 2132017526;

  public static final int bottomsheet_action_expand = 2132017527;

  public static final int bottomsheet_action_expand_halfway = 2132017528;

  public static final int bottomsheet_drag_handle_clicked = 2132017529;

  public static final int bottomsheet_drag_handle_content_description = 2132017530;

  /**
   * cancel is 2132017537 and cancel_anytime is 2132017538. The jump from
   * bottomsheet_drag_handle_content_description at 2132017530 leaves six numbers with no field.
   */
  public static final int cancel = 2132017537;

  public static final int cancel_anytime = 2132017538;

  public static final int ccpa_title = 2132017550;

  public static final int ccpa_url = 2132017551;

  public static final int character_counter_content_description = 2132017554;

  public static final int character_counter_overflowed_content_description = 2132017555;

  public static final int character_counter_pattern = 2132017556;

  public static final int clear_text_end_icon_content_description = 2132017558;

  public static final int close_drawer = 2132017559;

  public static final int close_sheet = 2132017560;

  /**
   * The nineteen fields from here through confirm form one run from 2132017563 to 2132017581 with
   * no skipped number. The next field, confirm_new_password, is 2132017583, so 2132017582 is
   * unclaimed.
   */
  public static final int common_google_play_services_enable_button = 2132017563;

  public static final int common_google_play_services_enable_text = 2132017564;

  public static final int common_google_play_services_enable_title = 2132017565;

  public static final int common_google_play_services_install_button = 2132017566;

  public static final int common_google_play_services_install_text = 2132017567;

  public static final int common_google_play_services_install_title = 2132017568;

  public static final int common_google_play_services_notification_channel_name = 2132017569;

  public static final int common_google_play_services_notification_ticker = 2132017570;

  public static final int common_google_play_services_unknown_issue = 2132017571;

  public static final int common_google_play_services_unsupported_text = 2132017572;

  public static final int common_google_play_services_update_button = 2132017573;

  public static final int common_google_play_services_update_text = 2132017574;

  public static final int common_google_play_services_update_title = 2132017575;

  public static final int common_google_play_services_updating_text = 2132017576;

  public static final int common_google_play_services_wear_update_text = 2132017577;

  public static final int common_open_on_phone = 2132017578;

  public static final int common_signin_button_text = 2132017579;

  public static final int common_signin_button_text_long = 2132017580;

  public static final int confirm = 2132017581;

  public static final int confirm_new_password = 2132017583;

  public static final int connection_error_message = 2132017584;

  public static final int contact_us_email = 2132017586;

  public static final int contact_us_url = 2132017588;

  public static final int content_description_close_button = 2132017589;

  public static final int cookies_url = 2132017591;

  public static final int current_password = 2132017594;

  public static final int custom_privacy_policy_url = 2132017595;

  public static final int deeplink_scheme = 2132017597;

  /**
   * default_error_message is 2132017599 and default_popup_window_title is 2132017600. The
   * following field, do_not_sell_data_title, jumps to 2132017622, a step of 22.
   */
  public static final int default_error_message = 2132017599;

  public static final int default_popup_window_title = 2132017600;

  public static final int do_not_sell_data_title = 2132017622;

  public static final int do_not_sell_data_url = 2132017623;

  public static final int dropdown_menu = 2132017631;

  public static final int error_a11y_label = 2132017635;

  public static final int error_icon_content_description = 2132017639;

  /**
   * The 54 fields with the exo_ prefix, from here to exo_track_unknown, take every number from
   * 2132017644 to 2132017697. This is the longest gap-free run before the mtrl_ block, which has
   * 56.
   */
  public static final int exo_controls_cc_disabled_description = 2132017644;

  public static final int exo_controls_cc_enabled_description = 2132017645;

  public static final int exo_controls_custom_playback_speed = 2132017646;

  public static final int exo_controls_fastforward_description = 2132017647;

  public static final int exo_controls_fullscreen_enter_description = 2132017648;

  public static final int exo_controls_fullscreen_exit_description = 2132017649;

  public static final int exo_controls_hide = 2132017650;

  public static final int exo_controls_next_description = 2132017651;

  public static final int exo_controls_overflow_hide_description = 2132017652;

  public static final int exo_controls_overflow_show_description = 2132017653;

  public static final int exo_controls_pause_description = 2132017654;

  public static final int exo_controls_play_description = 2132017655;

  public static final int exo_controls_playback_speed = 2132017656;

  public static final int exo_controls_playback_speed_normal = 2132017657;

  public static final int exo_controls_previous_description = 2132017658;

  public static final int exo_controls_repeat_all_description = 2132017659;

  public static final int exo_controls_repeat_off_description = 2132017660;

  public static final int exo_controls_repeat_one_description = 2132017661;

  public static final int exo_controls_rewind_description = 2132017662;

  public static final int exo_controls_seek_bar_description = 2132017663;

  public static final int exo_controls_settings_description = 2132017664;

  public static final int exo_controls_show = 2132017665;

  public static final int exo_controls_shuffle_off_description = 2132017666;

  public static final int exo_controls_shuffle_on_description = 2132017667;

  public static final int exo_controls_stop_description = 2132017668;

  public static final int exo_controls_time_placeholder = 2132017669;

  public static final int exo_controls_vr_description = 2132017670;

  public static final int exo_download_completed = 2132017671;

  public static final int exo_download_description = 2132017672;

  public static final int exo_download_downloading = 2132017673;

  public static final int exo_download_failed = 2132017674;

  public static final int exo_download_notification_channel_name = 2132017675;

  public static final int exo_download_removing = 2132017676;

  public static final int exo_item_list = 2132017677;

  public static final int exo_media_action_repeat_all_description = 2132017678;

  public static final int exo_media_action_repeat_off_description = 2132017679;

  public static final int exo_media_action_repeat_one_description = 2132017680;

  public static final int exo_track_bitrate = 2132017681;

  public static final int exo_track_mono = 2132017682;

  public static final int exo_track_resolution = 2132017683;

  public static final int exo_track_role_alternate = 2132017684;

  public static final int exo_track_role_closed_captions = 2132017685;

  public static final int exo_track_role_commentary = 2132017686;

  public static final int exo_track_role_supplementary = 2132017687;

  public static final int exo_track_selection_auto = 2132017688;

  public static final int exo_track_selection_none = 2132017689;

  public static final int exo_track_selection_title_audio = 2132017690;

  public static final int exo_track_selection_title_text = 2132017691;

  public static final int exo_track_selection_title_video = 2132017692;

  public static final int exo_track_stereo = 2132017693;

  public static final int exo_track_surround = 2132017694;

  public static final int exo_track_surround_5_point_1 = 2132017695;

  public static final int exo_track_surround_7_point_1 = 2132017696;

  public static final int exo_track_unknown = 2132017697;

  /**
   * exposed_dropdown_menu_content_description is 2132017705, eight above exo_track_unknown, which
   * leaves 2132017698 through 2132017704 unused here. The fields up to
   * fab_transformation_sheet_behavior at 2132017711 are consecutive.
   */
  public static final int exposed_dropdown_menu_content_description = 2132017705;

  public static final int external_payment_url = 2132017706;

  public static final int external_signup_url = 2132017707;

  public static final int external_url = 2132017708;

  public static final int external_url_title = 2132017709;

  public static final int fab_transformation_scrim_behavior = 2132017710;

  public static final int fab_transformation_sheet_behavior = 2132017711;

  public static final int fh_login_url = 2132017720;

  public static final int fh_sign_in_button = 2132017721;

  /**
   * The three followpublication_ fields take 2132017737 through 2132017739, and the two
   * forgot_password_ fields continue at 2132017740 and 2132017741. The next field then jumps by 51
   * to 2132017792.
   */
  public static final int followpublication_favorites_added = 2132017737;

  public static final int followpublication_favorites_removed = 2132017738;

  public static final int followpublication_favorites_removed_multi = 2132017739;

  public static final int forgot_password_description = 2132017740;

  public static final int forgot_password_title = 2132017741;

  public static final int hide_bottom_view_on_scroll_behavior = 2132017792;

  public static final int icon_content_description = 2132017794;

  public static final int in_progress = 2132017795;

  public static final int indeterminate = 2132017798;

  public static final int initial_tab = 2132017799;

  public static final int issue_detail_transition = 2132017802;

  public static final int item_view_role_description = 2132017823;

  public static final int latest_news_url = 2132017826;

  public static final int legal_notices_item = 2132017829;

  /**
   * The 33 fields from lorem_ipsum_short to metered_paywall_cta_target cover 2132017852 through
   * 2132017884 with no gap. That run includes the m3_ group (2132017853 to 2132017863) and the
   * material_ group (2132017864 to 2132017883).
   */
  public static final int lorem_ipsum_short = 2132017852;

  public static final int m3_sys_motion_easing_emphasized = 2132017853;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2132017854;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2132017855;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2132017856;

  public static final int m3_sys_motion_easing_legacy = 2132017857;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2132017858;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2132017859;

  public static final int m3_sys_motion_easing_linear = 2132017860;

  public static final int m3_sys_motion_easing_standard = 2132017861;

  public static final int m3_sys_motion_easing_standard_accelerate = 2132017862;

  public static final int m3_sys_motion_easing_standard_decelerate = 2132017863;

  public static final int material_clock_display_divider = 2132017864;

  public static final int material_clock_toggle_content_description = 2132017865;

  public static final int material_hour_selection = 2132017866;

  public static final int material_hour_suffix = 2132017867;

  public static final int material_minute_selection = 2132017868;

  public static final int material_minute_suffix = 2132017869;

  public static final int material_motion_easing_accelerated = 2132017870;

  public static final int material_motion_easing_decelerated = 2132017871;

  public static final int material_motion_easing_emphasized = 2132017872;

  public static final int material_motion_easing_linear = 2132017873;

  public static final int material_motion_easing_standard = 2132017874;

  public static final int material_slider_range_end = 2132017875;

  public static final int material_slider_range_start = 2132017876;

  public static final int material_timepicker_am = 2132017877;

  public static final int material_timepicker_clock_mode_description = 2132017878;

  public static final int material_timepicker_hour = 2132017879;

  public static final int material_timepicker_minute = 2132017880;

  public static final int material_timepicker_pm = 2132017881;

  public static final int material_timepicker_select_time = 2132017882;

  public static final int material_timepicker_text_input_mode_description = 2132017883;

  public static final int metered_paywall_cta_target = 2132017884;

  /**
   * mtrl_badge_numberless_content_description is 2132017888, four above
   * metered_paywall_cta_target. The 56 mtrl_ fields through mtrl_timepicker_confirm then fill
   * 2132017888 through 2132017943 without a skip.
   */
  public static final int mtrl_badge_numberless_content_description = 2132017888;

  public static final int mtrl_checkbox_button_icon_path_checked = 2132017889;

  public static final int mtrl_checkbox_button_icon_path_group_name = 2132017890;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132017891;

  public static final int mtrl_checkbox_button_icon_path_name = 2132017892;

  public static final int mtrl_checkbox_button_path_checked = 2132017893;

  public static final int mtrl_checkbox_button_path_group_name = 2132017894;

  public static final int mtrl_checkbox_button_path_name = 2132017895;

  public static final int mtrl_checkbox_button_path_unchecked = 2132017896;

  public static final int mtrl_checkbox_state_description_checked = 2132017897;

  public static final int mtrl_checkbox_state_description_indeterminate = 2132017898;

  public static final int mtrl_checkbox_state_description_unchecked = 2132017899;

  public static final int mtrl_chip_close_icon_content_description = 2132017900;

  public static final int mtrl_exceed_max_badge_number_content_description = 2132017901;

  public static final int mtrl_exceed_max_badge_number_suffix = 2132017902;

  public static final int mtrl_picker_a11y_next_month = 2132017903;

  public static final int mtrl_picker_a11y_prev_month = 2132017904;

  public static final int mtrl_picker_announce_current_selection = 2132017905;

  public static final int mtrl_picker_cancel = 2132017906;

  public static final int mtrl_picker_confirm = 2132017907;

  public static final int mtrl_picker_date_header_selected = 2132017908;

  public static final int mtrl_picker_date_header_title = 2132017909;

  public static final int mtrl_picker_date_header_unselected = 2132017910;

  public static final int mtrl_picker_day_of_week_column_header = 2132017911;

  public static final int mtrl_picker_invalid_format = 2132017912;

  public static final int mtrl_picker_invalid_format_example = 2132017913;

  public static final int mtrl_picker_invalid_format_use = 2132017914;

  public static final int mtrl_picker_invalid_range = 2132017915;

  public static final int mtrl_picker_navigate_to_year_description = 2132017916;

  public static final int mtrl_picker_out_of_range = 2132017917;

  public static final int mtrl_picker_range_header_only_end_selected = 2132017918;

  public static final int mtrl_picker_range_header_only_start_selected = 2132017919;

  public static final int mtrl_picker_range_header_selected = 2132017920;

  public static final int mtrl_picker_range_header_title = 2132017921;

  public static final int mtrl_picker_range_header_unselected = 2132017922;

  public static final int mtrl_picker_save = 2132017923;

  public static final int mtrl_picker_text_input_date_hint = 2132017924;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2132017925;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2132017926;

  public static final int mtrl_picker_text_input_day_abbr = 2132017927;

  public static final int mtrl_picker_text_input_month_abbr = 2132017928;

  public static final int mtrl_picker_text_input_year_abbr = 2132017929;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132017930;

  public static final int mtrl_picker_toggle_to_day_selection = 2132017931;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2132017932;

  public static final int mtrl_picker_toggle_to_year_selection = 2132017933;

  public static final int mtrl_switch_thumb_group_name = 2132017934;

  public static final int mtrl_switch_thumb_path_checked = 2132017935;

  public static final int mtrl_switch_thumb_path_morphing = 2132017936;

  public static final int mtrl_switch_thumb_path_name = 2132017937;

  public static final int mtrl_switch_thumb_path_pressed = 2132017938;

  public static final int mtrl_switch_thumb_path_unchecked = 2132017939;

  public static final int mtrl_switch_track_decoration_path = 2132017940;

  public static final int mtrl_switch_track_path = 2132017941;

  public static final int mtrl_timepicker_cancel = 2132017942;

  public static final int mtrl_timepicker_confirm = 2132017943;

  /**
   * navigation_menu is 2132017988, a step of 45 from mtrl_timepicker_confirm. After it come
   * 2132017991, 2132017992, 2132017995 and then 2132018009, a step of 14 at not_selected.
   */
  public static final int navigation_menu = 2132017988;

  public static final int network_error = 2132017991;

  public static final int new_password = 2132017992;

  public static final int no = 2132017995;

  public static final int not_selected = 2132018009;

  public static final int off = 2132018011;

  public static final int on = 2132018012;

  /**
   * The three openid_ fields take 2132018022 through 2132018024, and or follows at 2132018025.
   * They sit ten above on at 2132018012.
   */
  public static final int openid_base_url = 2132018022;

  public static final int openid_client_id = 2132018023;

  public static final int openid_redirect_url = 2132018024;

  public static final int or = 2132018025;

  public static final int pages_overview_description = 2132018027;

  public static final int pages_overview_title = 2132018028;

  /**
   * password_changed is 2132018038 and password_reset_message is 2132018039. 2132018040 is
   * skipped, and then password_toggle_content_description and the four path_password_ fields run
   * from 2132018041 to 2132018045.
   */
  public static final int password_changed = 2132018038;

  public static final int password_reset_message = 2132018039;

  public static final int password_toggle_content_description = 2132018041;

  public static final int path_password_eye = 2132018042;

  public static final int path_password_eye_mask_strike_through = 2132018043;

  public static final int path_password_eye_mask_visible = 2132018044;

  public static final int path_password_strike_through = 2132018045;

  public static final int pdf_mode_description = 2132018072;

  public static final int pdf_mode_title = 2132018073;

  public static final int pdf_reading_mode = 2132018074;

  public static final int photo_gallery_left = 2132018075;

  public static final int privacy_policy_url = 2132018099;

  public static final int profile_account_changepassword = 2132018109;

  public static final int publication_id = 2132018153;

  public static final int publisher_id = 2132018155;

  public static final int publisher_name = 2132018156;

  public static final int range_end = 2132018171;

  public static final int range_start = 2132018172;

  /**
   * The ten readersdk_meteredpaywall_ fields take the consecutive numbers 2132018176 through
   * 2132018185. Both here and in other groups, the alphabetical order of the suffixes matches the
   * number order.
   */
  public static final int readersdk_meteredpaywall_articles_left = 2132018176;

  public static final int readersdk_meteredpaywall_articles_left_period = 2132018177;

  public static final int readersdk_meteredpaywall_articles_left_today = 2132018178;

  public static final int readersdk_meteredpaywall_cta = 2132018179;

  public static final int readersdk_meteredpaywall_last_article = 2132018180;

  public static final int readersdk_meteredpaywall_last_article_period = 2132018181;

  public static final int readersdk_meteredpaywall_last_article_today = 2132018182;

  public static final int readersdk_meteredpaywall_reached_limit = 2132018183;

  public static final int readersdk_meteredpaywall_signed_out_cta = 2132018184;

  public static final int readersdk_meteredpaywall_signed_out_description = 2132018185;

  public static final int remove = 2132018189;

  public static final int renewal_error_device_limit_description = 2132018192;

  public static final int renewal_error_device_limit_title = 2132018193;

  /**
   * retry is 2132018230, a step of 37 from renewal_error_device_limit_title at 2132018193. The
   * saved_articles_ fields follow at 2132018233 and 2132018234.
   */
  public static final int retry = 2132018230;

  public static final int saved_articles_add = 2132018233;

  public static final int saved_articles_delete = 2132018234;

  public static final int search_authority = 2132018236;

  public static final int search_menu_title = 2132018240;

  public static final int selected = 2132018250;

  public static final int send_button = 2132018251;

  /**
   * The eight share_ fields run from 2132018260 to 2132018267 without a gap. sign_in_button, set
   * in the static block, takes 2132018269, which leaves 2132018268 unclaimed.
   */
  public static final int share_magazine_issue = 2132018260;

  public static final int share_magazine_publication = 2132018261;

  public static final int share_magazine_subject = 2132018262;

  public static final int share_magazine_text = 2132018263;

  public static final int share_message = 2132018264;

  public static final int share_redirect_magazine_url = 2132018265;

  public static final int share_redirect_singlearticle_url = 2132018266;

  public static final int share_redirect_url = 2132018267;

  /**
   * Blank final, assigned once in the static block. Its value is not a compile-time constant, so
   * it cannot be a case label in a switch and cannot be used where an annotation needs a constant.
   * The constant fields on either side of it can be used in both places.
   */
  public static final int sign_in_button;

  public static final int sign_in_fb_button = 2132018270;

  public static final int sign_in_forgot_password_label = 2132018271;

  /**
   * The sign_up_ fields run from 2132018273 to 2132018285 but skip 2132018279 and 2132018283. Code
   * that walks this group by adding one to a value would land on numbers that no field here holds.
   */
  public static final int sign_up_button = 2132018273;

  public static final int sign_up_cookies = 2132018274;

  public static final int sign_up_opt_in = 2132018275;

  public static final int sign_up_opt_in_publisher = 2132018276;

  public static final int sign_up_privacy_policy = 2132018277;

  public static final int sign_up_privacy_policy_publisher = 2132018278;

  public static final int sign_up_terms_and_conditions_and_cookies = 2132018280;

  public static final int sign_up_terms_and_conditions_privacy_policy_publisher = 2132018281;

  public static final int sign_up_terms_and_conditions_publisher = 2132018282;

  public static final int sign_up_terms_of_service = 2132018284;

  public static final int sign_up_title = 2132018285;

  public static final int signin_error_device_limit_description = 2132018286;

  public static final int signin_error_device_limit_title = 2132018287;

  public static final int signin_error_invalidcredentials = 2132018288;

  /**
   * The four fields from here to 2132018295 are consecutive. status_bar_notification_info_overflow
   * then follows at 2132018307, a step of 12.
   */
  public static final int snowplow_app_id = 2132018292;

  public static final int snowplow_collector_url = 2132018293;

  public static final int snowplow_namespace = 2132018294;

  public static final int snowplow_schema = 2132018295;

  public static final int status_bar_notification_info_overflow = 2132018307;

  public static final int submit_button = 2132018311;

  public static final int swipe_desc = 2132018332;

  public static final int swipe_title = 2132018333;

  public static final int switch_role = 2132018334;

  /**
   * From tab at 2132018344 to text_tools_title at 2132018364 only 2132018354, between
   * template_percent and terms_and_conditions_url, has no field. The six tab_title_ fields fill
   * 2132018345 through 2132018350.
   */
  public static final int tab = 2132018344;

  public static final int tab_title_explore = 2132018345;

  public static final int tab_title_latest_news = 2132018346;

  public static final int tab_title_library = 2132018347;

  public static final int tab_title_profile = 2132018348;

  public static final int tab_title_search = 2132018349;

  public static final int tab_title_storefront = 2132018350;

  public static final int tap_on_description = 2132018351;

  public static final int tap_on_title = 2132018352;

  public static final int template_percent = 2132018353;

  public static final int terms_and_conditions_url = 2132018355;

  public static final int terms_of_service_url = 2132018356;

  public static final int text_formatting_popup_message = 2132018357;

  public static final int text_formatting_popup_positive_action = 2132018358;

  public static final int text_formatting_popup_title = 2132018359;

  public static final int text_mode_description = 2132018360;

  public static final int text_mode_title = 2132018361;

  public static final int text_reading_mode = 2132018362;

  public static final int text_tools_description = 2132018363;

  public static final int text_tools_title = 2132018364;

  /**
   * The two title_activity_ fields take 2132018372 and 2132018373. toolbar_title_transition jumps
   * to 2132018395, and tracking_id follows at 2132018397.
   */
  public static final int title_activity_home = 2132018372;

  public static final int title_activity_howto = 2132018373;

  public static final int toolbar_title_transition = 2132018395;

  public static final int tracking_id = 2132018397;

  /**
   * Blank final. The static block gives it 2132018398, one above tracking_id and ten below
   * warning. The first read of this field from another class triggers initialization of this
   * class, which a read of a constant field does not.
   */
  public static final int unexpected_error;

  public static final int warning = 2132018408;

  public static final int yes = 2132018411;

  /**
   * The four fields with this shared prefix hold 2132018416, 2132018418, 2132018420 and
   * 2132018425, so the numbers between them are not used here.
   */
  public static final int zendesk_application_id = 2132018416;

  public static final int zendesk_label = 2132018418;

  public static final int zendesk_oauth_client_id = 2132018420;

  public static final int zendesk_url = 2132018425;

  public static final int zenith_client_id = 2132018426;

  public static final int zenith_client_secret = 2132018427;

  public static final int zenith_environment_label = 2132018428;

  public static final int zenith_host = 2132018429;

  public static final int zenith_version = 2132018430;

  /**
   * By name these two fields would sort near the top, yet they come after zenith_version and hold
   * 2132018433 and 2132018434, larger than every zenith_ value. The class is ordered by number,
   * not by name, so a name search cannot rely on alphabetical position.
   */
  public static final int calnovo_already_have_account = 2132018433;

  public static final int calnovo_have_account = 2132018434;

  /**
   * The zsdk_ group begins at 2132018482, 48 above calnovo_have_account. Its 154 fields run to
   * 2132018636, and 2132018607 is the only number in that range that no field holds.
   */
  public static final int zsdk_a11y_add_bookmark = 2132018482;

  public static final int zsdk_a11y_brightness_slider = 2132018483;

  public static final int zsdk_a11y_delete_bookmark = 2132018484;

  public static final int zsdk_a11y_fontsize_slider = 2132018485;

  public static final int zsdk_a11y_texttospeech_control_forward = 2132018486;

  public static final int zsdk_a11y_texttospeech_control_pause = 2132018487;

  public static final int zsdk_a11y_texttospeech_control_play = 2132018488;

  public static final int zsdk_a11y_texttospeech_control_restart = 2132018489;

  public static final int zsdk_a11y_texttospeech_control_rewind = 2132018490;

  public static final int zsdk_a11y_texttospeech_control_speechrate = 2132018491;

  public static final int zsdk_action_retry = 2132018492;

  public static final int zsdk_activity_html_reader_gallery_title = 2132018493;

  public static final int zsdk_activity_html_reader_title = 2132018494;

  public static final int zsdk_activity_pdf_reader_title = 2132018495;

  public static final int zsdk_add_bookmark_dialog = 2132018496;

  public static final int zsdk_advert = 2132018497;

  /**
   * The 67 zsdk_an_ fields from here to zsdk_an_value_text_menu_option_wiki take every number from
   * 2132018498 to 2132018564. The names sort action, click, event, howto, more, param, tts and
   * value, and the numbers follow that order.
   */
  public static final int zsdk_an_action_add_article_bookmark = 2132018498;

  public static final int zsdk_an_action_change_article = 2132018499;

  public static final int zsdk_an_action_change_contrast_mode = 2132018500;

  public static final int zsdk_an_action_change_font_size = 2132018501;

  public static final int zsdk_an_action_change_screen_brightness = 2132018502;

  public static final int zsdk_an_action_change_text_to_pdf = 2132018503;

  public static final int zsdk_an_action_click_reader_hyperlink = 2132018504;

  public static final int zsdk_an_action_conversion_box_close = 2132018505;

  public static final int zsdk_an_action_delete_article_bookmark = 2132018506;

  public static final int zsdk_an_action_delete_pdf_bookmark = 2132018507;

  public static final int zsdk_an_action_share_issue_profile = 2132018508;

  public static final int zsdk_an_action_share_single_article = 2132018509;

  public static final int zsdk_an_click_howto_navigate = 2132018510;

  public static final int zsdk_an_click_text_menu_option = 2132018511;

  public static final int zsdk_an_event_conversion_box_open = 2132018512;

  public static final int zsdk_an_event_text_ad_displayed = 2132018513;

  public static final int zsdk_an_howto = 2132018514;

  public static final int zsdk_an_more = 2132018515;

  /**
   * The capital A in AdPage is part of the identifier. Java names are case-sensitive, so a
   * differently cased name does not compile against this class. The field sorts before
   * zsdk_an_param_article_id because an upper-case letter orders before lower-case ones.
   */
  public static final int zsdk_an_param_AdPage = 2132018516;

  public static final int zsdk_an_param_article_id = 2132018517;

  public static final int zsdk_an_param_article_name = 2132018518;

  public static final int zsdk_an_param_contrast_mode_dest = 2132018519;

  public static final int zsdk_an_param_contrast_mode_origin = 2132018520;

  public static final int zsdk_an_param_dest_article_id = 2132018521;

  public static final int zsdk_an_param_device_orientation = 2132018522;

  public static final int zsdk_an_param_font_size_dest = 2132018523;

  public static final int zsdk_an_param_font_size_origin = 2132018524;

  public static final int zsdk_an_param_issue_id = 2132018525;

  public static final int zsdk_an_param_issue_name = 2132018526;

  public static final int zsdk_an_param_option = 2132018527;

  public static final int zsdk_an_param_origin_article_id = 2132018528;

  public static final int zsdk_an_param_page = 2132018529;

  public static final int zsdk_an_param_page_number = 2132018530;

  public static final int zsdk_an_param_publication_id = 2132018531;

  public static final int zsdk_an_param_publication_name = 2132018532;

  public static final int zsdk_an_param_reading_mode = 2132018533;

  public static final int zsdk_an_param_reading_mode_origin = 2132018534;

  public static final int zsdk_an_param_reading_time = 2132018535;

  public static final int zsdk_an_param_sourcescreen = 2132018536;

  public static final int zsdk_an_param_swipe = 2132018537;

  public static final int zsdk_an_param_timestamp = 2132018538;

  public static final int zsdk_an_param_url = 2132018539;

  /**
   * The two zsdk_an_tts_ fields at 2132018540 and 2132018541 come before the five
   * zsdk_an_tts_param_control_ fields, which fill 2132018542 through 2132018546 in suffix order
   * (back, forward, pause, play, restart).
   */
  public static final int zsdk_an_tts_click_control = 2132018540;

  public static final int zsdk_an_tts_open = 2132018541;

  public static final int zsdk_an_tts_param_control_back = 2132018542;

  public static final int zsdk_an_tts_param_control_forward = 2132018543;

  public static final int zsdk_an_tts_param_control_pause = 2132018544;

  public static final int zsdk_an_tts_param_control_play = 2132018545;

  public static final int zsdk_an_tts_param_control_restart = 2132018546;

  public static final int zsdk_an_value_day_mode = 2132018547;

  public static final int zsdk_an_value_fontsize_large = 2132018548;

  public static final int zsdk_an_value_fontsize_medium = 2132018549;

  public static final int zsdk_an_value_fontsize_small = 2132018550;

  public static final int zsdk_an_value_landscape = 2132018551;

  public static final int zsdk_an_value_night_mode = 2132018552;

  public static final int zsdk_an_value_portrait = 2132018553;

  public static final int zsdk_an_value_source_reader = 2132018554;

  public static final int zsdk_an_value_sourcescreen_article_counter_cta = 2132018555;

  public static final int zsdk_an_value_sourcescreen_dialog = 2132018556;

  public static final int zsdk_an_value_sourcescreen_issue_profile = 2132018557;

  public static final int zsdk_an_value_sourcescreen_library = 2132018558;

  public static final int zsdk_an_value_sourcescreen_reader = 2132018559;

  public static final int zsdk_an_value_text_menu_option_copy = 2132018560;

  public static final int zsdk_an_value_text_menu_option_search = 2132018561;

  public static final int zsdk_an_value_text_menu_option_share = 2132018562;

  public static final int zsdk_an_value_text_menu_option_translate = 2132018563;

  public static final int zsdk_an_value_text_menu_option_wiki = 2132018564;

  public static final int zsdk_and_more = 2132018565;

  public static final int zsdk_articles_at_this_page = 2132018566;

  public static final int zsdk_available_articles = 2132018567;

  public static final int zsdk_bookmark = 2132018568;

  public static final int zsdk_bottom_bar_bookmark = 2132018569;

  public static final int zsdk_bottom_bar_share = 2132018570;

  public static final int zsdk_bottom_bar_switch_to_pdf = 2132018571;

  public static final int zsdk_bottom_bar_switch_to_text = 2132018572;

  public static final int zsdk_bottom_bar_text_tools = 2132018573;

  public static final int zsdk_bottom_bar_toc = 2132018574;

  public static final int zsdk_cancel = 2132018575;

  public static final int zsdk_close = 2132018576;

  public static final int zsdk_connection_error_message = 2132018577;

  public static final int zsdk_conversion_box_navigate_to_issue = 2132018578;

  public static final int zsdk_conversion_box_read_issue = 2132018579;

  public static final int zsdk_css_migration_body = 2132018580;

  public static final int zsdk_css_migration_button = 2132018581;

  public static final int zsdk_css_migration_title = 2132018582;

  public static final int zsdk_current_pdf_page = 2132018583;

  public static final int zsdk_current_pdf_page_transition = 2132018584;

  public static final int zsdk_done = 2132018585;

  public static final int zsdk_download_complete = 2132018586;

  public static final int zsdk_download_error_msg = 2132018587;

  public static final int zsdk_download_failed = 2132018588;

  public static final int zsdk_download_in_progress = 2132018589;

  public static final int zsdk_download_paused = 2132018590;

  public static final int zsdk_download_starting = 2132018591;

  public static final int zsdk_download_using_data_not_allowed = 2132018592;

  public static final int zsdk_forbidden_network_message = 2132018593;

  public static final int zsdk_forbidden_network_title = 2132018594;

  public static final int zsdk_go_to_library = 2132018595;

  public static final int zsdk_issues_completed = 2132018596;

  public static final int zsdk_language_package_error_message = 2132018597;

  public static final int zsdk_lastpage_cta_negative_action = 2132018598;

  public static final int zsdk_lib_name = 2132018599;

  public static final int zsdk_overview_folio_page = 2132018600;

  public static final int zsdk_overview_folios_two_pages = 2132018601;

  public static final int zsdk_pause = 2132018602;

  public static final int zsdk_please_select_one_article = 2132018603;

  public static final int zsdk_reader_html_font_large = 2132018604;

  public static final int zsdk_reader_html_font_medium = 2132018605;

  public static final int zsdk_reader_html_font_small = 2132018606;

  /**
   * The step from zsdk_reader_html_font_small at 2132018606 to this field at 2132018608 skips
   * 2132018607, the single unused number inside the zsdk_ run.
   */
  public static final int zsdk_search_hint = 2132018608;

  public static final int zsdk_search_no_results = 2132018609;

  public static final int zsdk_select_articles_to_bookmark = 2132018610;

  public static final int zsdk_select_page = 2132018611;

  public static final int zsdk_send_email_using = 2132018612;

  public static final int zsdk_share_article_body = 2132018613;

  public static final int zsdk_share_article_subject = 2132018614;

  public static final int zsdk_share_external_article_body = 2132018615;

  public static final int zsdk_share_external_article_subject = 2132018616;

  public static final int zsdk_share_word = 2132018617;

  public static final int zsdk_shared_story_transition = 2132018618;

  public static final int zsdk_switchmode_cta_negative_action = 2132018619;

  public static final int zsdk_text_photo_gallery = 2132018620;

  public static final int zsdk_text_to_speech = 2132018621;

  public static final int zsdk_text_tools_day_mode = 2132018622;

  public static final int zsdk_text_tools_grey_mode = 2132018623;

  public static final int zsdk_text_tools_night_mode = 2132018624;

  public static final int zsdk_text_tools_sepia_mode = 2132018625;

  public static final int zsdk_thank_you_for_reading = 2132018626;

  public static final int zsdk_top_bar_share_external = 2132018627;

  public static final int zsdk_translate_word = 2132018628;

  public static final int zsdk_tts_channel_description = 2132018629;

  public static final int zsdk_tts_channel_name = 2132018630;

  public static final int zsdk_tts_turn_volume_up = 2132018631;

  public static final int zsdk_tts_user_agent = 2132018632;

  public static final int zsdk_unexpected_error_message = 2132018633;

  public static final int zsdk_wiki = 2132018634;

  public static final int zsdk_wiki_no_results = 2132018635;

  /**
   * This is the largest value in the class, 2132018636. Every value set in the static block is
   * smaller, and the biggest of those is 2132018398.
   */
  public static final int zsdk_wiki_see_on_link = 2132018636;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // 2132017492 is one above authentication_password_mismatch at 2132017491 and 29 below
    // bookmark_description at 2132017521, so the strictly rising order holds. This block runs
    // once, when the class is first initialized.
    authentication_sign_in_tab = 2132017492;
    // 2132018269 fits between share_redirect_url at 2132018267 and sign_in_fb_button at
    // 2132018270. No field in the class holds 2132018268.
    sign_in_button = 2132018269;
    // None of these three statements reads another field, so their order does not change the
    // result. Each blank final must still receive exactly one assignment here, or the class fails
    // to compile.
    unexpected_error = 2132018398;
  }
}
