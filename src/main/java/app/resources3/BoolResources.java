/*
 * Holds int constants, one per boolean setting name, whose values rise in declaration order and
 * never repeat within the class. Each is a compile-time constant, so Java copies the number into
 * every class that reads it, and editing a value here changes nothing for those classes until they
 * are recompiled.
 */
package app.resources3;

public final class BoolResources {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int allow_change_password = 2131034114;
    public static final int allow_delivery_emails = 2131034115;
    public static final int allow_guest_user = 2131034116;
    public static final int allow_marketing_emails = 2131034117;
    public static final int braintree_ignore_country = 2131034118;
    public static final int branch_send_attribution_events = 2131034119;
    public static final int dark_logo_navbar_enabled = 2131034120;
    public static final int dark_mode = 2131034121;
    public static final int device_limit = 2131034122;
    public static final int enable_firebase_analytics = 2131034123;
    public static final int giap_migration_info = 2131034124;
    public static final int has_auto_download = 2131034125;
    public static final int has_branch_io = 2131034126;
    public static final int has_faqs = 2131034127;
    public static final int has_follow_publication = 2131034128;
    public static final int has_multi_newsstand = 2131034129;
    public static final int hide_toc = 2131034130;
    public static final int in_app_reviews = 2131034131;
    /**
     * isTablet and zsdk_isTablet further down are separate fields with different values,
     * 2131034132 and 2131034161, so code reading one does not see the other.
     */
    public static final int isTablet = 2131034132;
    /**
     * 2131034133 is skipped between isTablet and this field, so the two neighbours are not
     * consecutive numbers.
     */
    public static final int is_reader_clause_app = 2131034134;
    /**
     * The jump from 2131034134 to 2131034148 leaves thirteen values, 2131034135 to 2131034147,
     * with no field in this class.
     */
    public static final int manual_force_sign_out = 2131034148;
    public static final int metered_paywall_is_available = 2131034149;
    public static final int mtrl_btn_textappearance_all_caps = 2131034150;
    public static final int request_push_permission = 2131034151;
    public static final int saved_articles = 2131034152;
    public static final int show_categories = 2131034153;
    public static final int show_categories_storefront = 2131034154;
    public static final int supports_braintree = 2131034155;
    public static final int supports_google_iap = 2131034156;
    public static final int supports_paypal = 2131034157;
    public static final int yusp_recommendations = 2131034158;
    public static final int zendesk_show_contact_us = 2131034159;
    /**
     * 2131034160 is skipped before this last field, which holds the highest value in the class,
     * 2131034161.
     */
    public static final int zsdk_isTablet = 2131034161;
}
