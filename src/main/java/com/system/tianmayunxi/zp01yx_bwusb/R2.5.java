package com.system.tianmayunxi.zp01yx_bwusb;

import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

/**
 * Holds int constants for menu, string, layout and plurals resources, grouped by nested class the
 * way R is, so a reference reads R2.layout.name. Every field is static final with a literal
 * initializer, which makes it a compile-time constant. It can appear in annotation arguments and
 * switch case labels, and javac copies the number into each class that uses it. After a value
 * changes here, every user has to be recompiled, or it keeps the old number.
 */
public final class R2 {

    /**
     * Three menu constants, 3138 to 3140. They sit directly after the last layout value, 3137, and
     * directly before the first plurals value, 3141.
     */
    public static final class menu {
        /**
         * Lint checks the resource-type annotation at build time, so it can flag a menu constant
         * passed where a string or layout reference is expected. The annotation has no effect at
         * runtime.
         */
        @MenuRes
        public static final int mediapicker_main = 3138;
        @MenuRes
        public static final int menu_ok = 3139;
        @MenuRes
        public static final int menu_pick = 3140;
    }

    /**
     * Sixty-four string constants from 3530 to 3593 with no gap (3593 - 3530 + 1 = 64). This range
     * overlaps no other type here: the highest non-string value is 3144, in plurals.
     */
    public static final class string {
        @StringRes
        public static final int ssdk_sms_dialog_btn_ok = 3530;
        @StringRes
        public static final int ssdk_sms_dialog_btn_sure = 3531;
        @StringRes
        public static final int ssdk_sms_dialog_btn_wait = 3532;
        @StringRes
        public static final int ssdk_sms_dialog_close_identify_page = 3533;
        @StringRes
        public static final int ssdk_sms_dialog_confirm_des = 3534;
        @StringRes
        public static final int ssdk_sms_dialog_confirm_title = 3535;
        @StringRes
        public static final int ssdk_sms_dialog_error_code = 3536;
        @StringRes
        public static final int ssdk_sms_dialog_error_des = 3537;
        /**
         * The suffixes 100 to 109 map to 3538 to 3547 in order, so suffix n sits at 3438 + n; for
         * example, 105 is 3543.
         */
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_100 = 3538;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_101 = 3539;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_102 = 3540;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_103 = 3541;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_104 = 3542;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_105 = 3543;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_106 = 3544;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_107 = 3545;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_108 = 3546;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_109 = 3547;
        @StringRes
        public static final int ssdk_sms_dialog_error_title = 3548;
        @StringRes
        public static final int ssdk_sms_dialog_login_success = 3549;
        @StringRes
        public static final int ssdk_sms_dialog_net_error = 3550;
        @StringRes
        public static final int ssdk_sms_dialog_send_success = 3551;
        @StringRes
        public static final int ssdk_sms_dialog_smart_dec = 3552;
        @StringRes
        public static final int ssdk_sms_dialog_smart_title = 3553;
        @StringRes
        public static final int ssdk_sms_dialog_system_error = 3554;
        @StringRes
        public static final int ssdk_sms_dialog_voice_text = 3555;
        @StringRes
        public static final int ssdk_sms_input_code_hint = 3556;
        @StringRes
        public static final int ssdk_sms_input_phone_hint = 3557;
        @StringRes
        public static final int ssdk_sms_input_voice_code = 3558;
        @StringRes
        public static final int ssdk_sms_login = 3559;
        @StringRes
        public static final int ssdk_sms_phone = 3560;
        @StringRes
        public static final int ssdk_sms_send_again = 3561;
        @StringRes
        public static final int ssdk_sms_top_identify_text = 3562;
        @StringRes
        public static final int ssdk_sms_top_text = 3563;
        @StringRes
        public static final int ssdk_sms_zone = 3564;
        @StringRes
        public static final int ssdk_sohumicroblog = 3565;
        @StringRes
        public static final int ssdk_sohusuishenkan = 3566;
        @StringRes
        public static final int ssdk_symbol_ellipsis = 3567;
        @StringRes
        public static final int ssdk_telegram = 3568;
        @StringRes
        public static final int ssdk_telegram_client_inavailable = 3569;
        @StringRes
        public static final int ssdk_tencentweibo = 3570;
        @StringRes
        public static final int ssdk_tumblr = 3571;
        @StringRes
        public static final int ssdk_twitter = 3572;
        @StringRes
        public static final int ssdk_use_login_button = 3573;
        @StringRes
        public static final int ssdk_vkontakte = 3574;
        @StringRes
        public static final int ssdk_website = 3575;
        @StringRes
        public static final int ssdk_wechat = 3576;
        @StringRes
        public static final int ssdk_wechat_client_inavailable = 3577;
        @StringRes
        public static final int ssdk_wechatfavorite = 3578;
        @StringRes
        public static final int ssdk_wechatmoments = 3579;
        @StringRes
        public static final int ssdk_weibo_client_inavailable = 3580;
        @StringRes
        public static final int ssdk_weibo_oauth_regiseter = 3581;
        @StringRes
        public static final int ssdk_weibo_upload_content = 3582;
        @StringRes
        public static final int ssdk_whatsapp = 3583;
        @StringRes
        public static final int ssdk_whatsapp_client_inavailable = 3584;
        @StringRes
        public static final int ssdk_yixin = 3585;
        @StringRes
        public static final int ssdk_yixin_client_inavailable = 3586;
        @StringRes
        public static final int ssdk_yixinmoments = 3587;
        @StringRes
        public static final int ssdk_youdao = 3588;
        @StringRes
        public static final int ssdk_youtube = 3589;
        /**
         * The names leave the ssdk_ prefix here, but the numbering carries on from 3589 to 3590.
         * Within each nested class, values rise by one in alphabetical order of the name.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 3590;
        @StringRes
        public static final int system_default_channel = 3591;
        @StringRes
        public static final int unable_find_pic = 3592;
        @StringRes
        public static final int waiting = 3593;
    }

    /**
     * Layouts hold the lowest block, 2921 to 3137, which is 217 entries (3137 - 2921 + 1). The
     * class is declared after string, yet its numbers come first, so declaration order says
     * nothing about value order.
     */
    public static final class layout {
        @LayoutRes
        public static final int abc_action_bar_title_item = 2921;
        @LayoutRes
        public static final int abc_action_bar_up_container = 2922;
        @LayoutRes
        public static final int abc_action_bar_view_list_nav_layout = 2923;
        @LayoutRes
        public static final int abc_action_menu_item_layout = 2924;
        @LayoutRes
        public static final int abc_action_menu_layout = 2925;
        @LayoutRes
        public static final int abc_action_mode_bar = 2926;
        @LayoutRes
        public static final int abc_action_mode_close_item_material = 2927;
        @LayoutRes
        public static final int abc_activity_chooser_view = 2928;
        @LayoutRes
        public static final int abc_activity_chooser_view_list_item = 2929;
        @LayoutRes
        public static final int abc_alert_dialog_button_bar_material = 2930;
        @LayoutRes
        public static final int abc_alert_dialog_material = 2931;
        @LayoutRes
        public static final int abc_alert_dialog_title_material = 2932;
        @LayoutRes
        public static final int abc_cascading_menu_item_layout = 2933;
        @LayoutRes
        public static final int abc_dialog_title_material = 2934;
        @LayoutRes
        public static final int abc_expanded_menu_layout = 2935;
        @LayoutRes
        public static final int abc_list_menu_item_checkbox = 2936;
        @LayoutRes
        public static final int abc_list_menu_item_icon = 2937;
        @LayoutRes
        public static final int abc_list_menu_item_layout = 2938;
        @LayoutRes
        public static final int abc_list_menu_item_radio = 2939;
        @LayoutRes
        public static final int abc_popup_menu_header_item_layout = 2940;
        @LayoutRes
        public static final int abc_popup_menu_item_layout = 2941;
        @LayoutRes
        public static final int abc_screen_content_include = 2942;
        @LayoutRes
        public static final int abc_screen_simple = 2943;
        @LayoutRes
        public static final int abc_screen_simple_overlay_action_mode = 2944;
        @LayoutRes
        public static final int abc_screen_toolbar = 2945;
        @LayoutRes
        public static final int abc_search_dropdown_item_icons_2line = 2946;
        @LayoutRes
        public static final int abc_search_view = 2947;
        @LayoutRes
        public static final int abc_select_dialog_material = 2948;
        @LayoutRes
        public static final int abc_tooltip = 2949;
        @LayoutRes
        public static final int activity_clipicture = 2950;
        @LayoutRes
        public static final int activity_find_main = 2951;
        @LayoutRes
        public static final int activity_find_three_fragment = 2952;
        @LayoutRes
        public static final int activity_fragment = 2953;
        @LayoutRes
        public static final int activity_image_crop = 2954;
        @LayoutRes
        public static final int activity_image_grid = 2955;
        @LayoutRes
        public static final int activity_image_preview = 2956;
        @LayoutRes
        public static final int activity_main = 2957;
        @LayoutRes
        public static final int activity_main_find_test = 2958;
        @LayoutRes
        public static final int activity_main_zp01yx_bwusb = 2959;
        @LayoutRes
        public static final int activity_matisse = 2960;
        @LayoutRes
        public static final int activity_media_preview = 2961;
        @LayoutRes
        public static final int activity_mediapicker = 2962;
        @LayoutRes
        public static final int activity_photo_detail_pager = 2963;
        @LayoutRes
        public static final int activity_photo_pick = 2964;
        @LayoutRes
        public static final int activity_photo_select = 2965;
        @LayoutRes
        public static final int activity_share = 2966;
        @LayoutRes
        public static final int adapter_camera_item = 2967;
        @LayoutRes
        public static final int adapter_folder_list_item = 2968;
        @LayoutRes
        public static final int adapter_image_list_item = 2969;
        @LayoutRes
        public static final int add_header_zp01yx_bwusb = 2970;
        @LayoutRes
        public static final int add_themeiv_zp01yx_bwusb = 2971;
        @LayoutRes
        public static final int album_list_item = 2972;
        @LayoutRes
        public static final int ali_auth_nqrview = 2973;
        @LayoutRes
        public static final int ali_auth_qrview = 2974;
        @LayoutRes
        public static final int ali_auth_sms_verification = 2975;
        @LayoutRes
        public static final int banner = 2976;
        @LayoutRes
        public static final int brvah_quick_view_load_more = 2977;
        @LayoutRes
        public static final int com_alibaba_bc_layout = 2978;
        @LayoutRes
        public static final int com_alibc_auth_actiivty = 2979;
        @LayoutRes
        public static final int com_taobao_nb_sdk_web_view_activity = 2980;
        @LayoutRes
        public static final int com_taobao_nb_sdk_web_view_title_bar = 2981;
        @LayoutRes
        public static final int com_taobao_tae_sdk_web_view_activity = 2982;
        @LayoutRes
        public static final int com_taobao_tae_sdk_web_view_title_bar = 2983;
        @LayoutRes
        public static final int crop_image_view = 2984;
        @LayoutRes
        public static final int custom_dialog = 2985;
        @LayoutRes
        public static final int custom_info_zp01yx_bwusb = 2986;
        @LayoutRes
        public static final int custom_nickname_zp01yx_bwusb = 2987;
        @LayoutRes
        public static final int custom_sign_zp01yx_bwusb = 2988;
        @LayoutRes
        public static final int design_bottom_navigation_item = 2989;
        @LayoutRes
        public static final int design_bottom_sheet_dialog = 2990;
        @LayoutRes
        public static final int design_layout_snackbar = 2991;
        @LayoutRes
        public static final int design_layout_snackbar_include = 2992;
        @LayoutRes
        public static final int design_layout_tab_icon = 2993;
        @LayoutRes
        public static final int design_layout_tab_text = 2994;
        @LayoutRes
        public static final int design_menu_item_action_area = 2995;
        @LayoutRes
        public static final int design_navigation_item = 2996;
        @LayoutRes
        public static final int design_navigation_item_header = 2997;
        @LayoutRes
        public static final int design_navigation_item_separator = 2998;
        @LayoutRes
        public static final int design_navigation_item_subheader = 2999;
        @LayoutRes
        public static final int design_navigation_menu = 3000;
        @LayoutRes
        public static final int design_navigation_menu_item = 3001;
        @LayoutRes
        public static final int design_text_input_password_icon = 3002;
        @LayoutRes
        public static final int dialog_custom_edittext = 3003;
        @LayoutRes
        public static final int dialog_loading = 3004;
        /**
         * The suffix is spelled zpo1yx, with the letter o, unlike the zp01yx suffix on other
         * names. A reference has to match this spelling exactly.
         */
        @LayoutRes
        public static final int dialog_loading_zpo1yx = 3005;
        @LayoutRes
        public static final int dialog_pay = 3006;
        @LayoutRes
        public static final int dialog_photo = 3007;
        @LayoutRes
        public static final int dialog_popup = 3008;
        @LayoutRes
        public static final int dialog_request_permission = 3009;
        @LayoutRes
        public static final int dialog_tm_share = 3010;
        @LayoutRes
        public static final int dialog_twoedit = 3011;
        @LayoutRes
        public static final int dialog_write_verify = 3012;
        @LayoutRes
        public static final int find_base_header = 3013;
        @LayoutRes
        public static final int find_content_item = 3014;
        @LayoutRes
        public static final int find_content_title = 3015;
        @LayoutRes
        public static final int find_main_item = 3016;
        @LayoutRes
        public static final int fragment_account_zp01yx_bwusb = 3017;
        @LayoutRes
        public static final int fragment_addaddress_zp01yx_bwusb = 3018;
        @LayoutRes
        public static final int fragment_addtheme_zp01yx_bwusb = 3019;
        @LayoutRes
        public static final int fragment_alltheme_zp01yx_bwusb = 3020;
        @LayoutRes
        public static final int fragment_bindphone_zp01yx_bwusb = 3021;
        @LayoutRes
        public static final int fragment_cargrid_item_zp01yx_bwusb = 3022;
        @LayoutRes
        public static final int fragment_checkimage_zp01yx_bwusb = 3023;
        @LayoutRes
        public static final int fragment_commoniv_item_zp01yx_bwusb = 3024;
        @LayoutRes
        public static final int fragment_dynamic_item_zp01yx_bwusb = 3025;
        @LayoutRes
        public static final int fragment_dynamic_zp01yx_bwusb = 3026;
        /**
         * The zp01yx part sits before _view here instead of at the end of the name.
         */
        @LayoutRes
        public static final int fragment_empty_zp01yx_view = 3027;
        @LayoutRes
        public static final int fragment_exchangeresoult_zp01yx_bwusb = 3028;
        @LayoutRes
        public static final int fragment_find_main = 3029;
        @LayoutRes
        public static final int fragment_find_main_new = 3030;
        @LayoutRes
        public static final int fragment_integral_zp01yx_bwusb = 3031;
        @LayoutRes
        public static final int fragment_integralshop_item_zp01yx_bwusb = 3032;
        @LayoutRes
        public static final int fragment_integralshop_zp01yx_bwusb = 3033;
        @LayoutRes
        public static final int fragment_iv_item_zp01yx_bwusb = 3034;
        @LayoutRes
        public static final int fragment_media_selection = 3035;
        @LayoutRes
        public static final int fragment_mediapicker = 3036;
        @LayoutRes
        public static final int fragment_mediapicker_crop = 3037;
        @LayoutRes
        public static final int fragment_message_item_zp01yx_bwusb = 3038;
        @LayoutRes
        public static final int fragment_message_zp01yx_bwusb = 3039;
        @LayoutRes
        public static final int fragment_myissue_zp01yx_bwusb = 3040;
        @LayoutRes
        public static final int fragment_mysub_item_zp01yx_bwusb = 3041;
        @LayoutRes
        public static final int fragment_mysubscrio_zp01yx_bwusb = 3042;
        @LayoutRes
        public static final int fragment_official_recommend_zp01yx_bwusb = 3043;
        @LayoutRes
        public static final int fragment_pl_item_zp01yx_bwusb = 3044;
        @LayoutRes
        public static final int fragment_plall_item_zp01yx_bwusb = 3045;
        @LayoutRes
        public static final int fragment_plall_zp01yx_bwusb = 3046;
        @LayoutRes
        public static final int fragment_pllist_item_zp01yx_bwusb = 3047;
        @LayoutRes
        public static final int fragment_pllist_zp01yx_bwusb = 3048;
        @LayoutRes
        public static final int fragment_preview_item = 3049;
        @LayoutRes
        public static final int fragment_qd_item_zp01yx_bwusb = 3050;
        @LayoutRes
        public static final int fragment_report_item_zp01yx_bwusb = 3051;
        @LayoutRes
        public static final int fragment_report_zp01yx_bwusb = 3052;
        @LayoutRes
        public static final int fragment_root_zp01yx_bwusb = 3053;
        @LayoutRes
        public static final int fragment_selecttheme_zp01yx_bwusb = 3054;
        @LayoutRes
        public static final int fragment_shopdetail_item_zp01yx_bwusb = 3055;
        @LayoutRes
        public static final int fragment_shopdetail_zp01yx_bwusb = 3056;
        @LayoutRes
        public static final int fragment_signrule_zp01yx_bwusb = 3057;
        @LayoutRes
        public static final int fragment_string_item_zp01yx_bwusb = 3058;
        @LayoutRes
        public static final int fragment_theme_item_zp01yx_bwusb = 3059;
        @LayoutRes
        public static final int fragment_themedetail_item_zp01yx_bwusb = 3060;
        @LayoutRes
        public static final int fragment_themedetail_zp01yx_bwusb = 3061;
        @LayoutRes
        public static final int fragment_themelist_item_zp01yx_bwusb = 3062;
        @LayoutRes
        public static final int fragment_tidetail_zp01yx_bwusb = 3063;
        @LayoutRes
        public static final int fragment_tieiv_item_zp01yx_bwusb = 3064;
        @LayoutRes
        public static final int fragment_tm_web_new = 3065;
        @LayoutRes
        public static final int fragment_ui_zp01yx_bwusb = 3066;
        @LayoutRes
        public static final int fragment_userinfo_zp01yx_bwusb = 3067;
        @LayoutRes
        public static final int half_dialog_view = 3068;
        @LayoutRes
        public static final int image_view_sheet = 3069;
        @LayoutRes
        public static final int include_alertheader = 3070;
        @LayoutRes
        public static final int include_top_bar = 3071;
        @LayoutRes
        public static final int include_viewpager = 3072;
        @LayoutRes
        public static final int item = 3073;
        @LayoutRes
        public static final int item_action_sheet_list = 3074;
        @LayoutRes
        public static final int item_alertbutton = 3075;
        @LayoutRes
        public static final int item_photo_gallery = 3076;
        @LayoutRes
        public static final int item_photo_pick = 3077;
        @LayoutRes
        public static final int item_photoview2_zp01yx_bwusb = 3078;
        @LayoutRes
        public static final int item_photoview_zp01yx_bwusb = 3079;
        @LayoutRes
        public static final int layout_alert_button_border_less = 3080;
        @LayoutRes
        public static final int layout_alertview = 3081;
        @LayoutRes
        public static final int layout_alertview_actionsheet = 3082;
        @LayoutRes
        public static final int layout_alertview_alert = 3083;
        @LayoutRes
        public static final int layout_alertview_alert_horizontal = 3084;
        @LayoutRes
        public static final int layout_alertview_alert_vertical = 3085;
        @LayoutRes
        public static final int layout_alertview_image = 3086;
        @LayoutRes
        public static final int layout_attachment_view_zp01yx_bwusb = 3087;
        @LayoutRes
        public static final int layout_child_zp01yx_bwusb = 3088;
        @LayoutRes
        public static final int layout_commensee_zp01yx_bwusb = 3089;
        @LayoutRes
        public static final int layout_pop_comment_zp01yx_bwusb = 3090;
        @LayoutRes
        public static final int layout_tiezi_item_zp01yx_bwusb = 3091;
        @LayoutRes
        public static final int list_item_mediapicker = 3092;
        @LayoutRes
        public static final int login_hidden = 3093;
        @LayoutRes
        public static final int media_grid_content = 3094;
        @LayoutRes
        public static final int media_grid_item = 3095;
        @LayoutRes
        public static final int mtrl_layout_snackbar = 3096;
        @LayoutRes
        public static final int mtrl_layout_snackbar_include = 3097;
        @LayoutRes
        public static final int notification_action = 3098;
        @LayoutRes
        public static final int notification_action_tombstone = 3099;
        @LayoutRes
        public static final int notification_media_action = 3100;
        @LayoutRes
        public static final int notification_media_cancel_action = 3101;
        @LayoutRes
        public static final int notification_template_big_media = 3102;
        @LayoutRes
        public static final int notification_template_big_media_custom = 3103;
        @LayoutRes
        public static final int notification_template_big_media_narrow = 3104;
        @LayoutRes
        public static final int notification_template_big_media_narrow_custom = 3105;
        @LayoutRes
        public static final int notification_template_custom_big = 3106;
        @LayoutRes
        public static final int notification_template_icon_group = 3107;
        @LayoutRes
        public static final int notification_template_lines = 3108;
        @LayoutRes
        public static final int notification_template_lines_media = 3109;
        @LayoutRes
        public static final int notification_template_media = 3110;
        @LayoutRes
        public static final int notification_template_media_custom = 3111;
        @LayoutRes
        public static final int notification_template_part_chronometer = 3112;
        @LayoutRes
        public static final int notification_template_part_time = 3113;
        @LayoutRes
        public static final int pager_navigator_layout = 3114;
        @LayoutRes
        public static final int pager_navigator_layout_no_scroll = 3115;
        @LayoutRes
        public static final int photo_capture_item = 3116;
        @LayoutRes
        public static final int pop_folder = 3117;
        @LayoutRes
        public static final int select_dialog_item_material = 3118;
        @LayoutRes
        public static final int select_dialog_multichoice_material = 3119;
        @LayoutRes
        public static final int select_dialog_singlechoice_material = 3120;
        @LayoutRes
        public static final int support_simple_spinner_dropdown_item = 3121;
        @LayoutRes
        public static final int tm_mis_activity_default = 3122;
        @LayoutRes
        public static final int tm_mis_cmp_customer_actionbar = 3123;
        @LayoutRes
        public static final int tm_mis_fragment_multi_image = 3124;
        @LayoutRes
        public static final int tm_mis_list_item_camera = 3125;
        @LayoutRes
        public static final int tm_mis_list_item_folder = 3126;
        @LayoutRes
        public static final int tm_mis_list_item_image = 3127;
        @LayoutRes
        public static final int tm_mis_preview_activity = 3128;
        @LayoutRes
        public static final int toolbar_layout = 3129;
        @LayoutRes
        public static final int tooltip = 3130;
        @LayoutRes
        public static final int view_amount_zp01yx_bwusb = 3131;
        @LayoutRes
        public static final int view_discover_content_item = 3132;
        @LayoutRes
        public static final int view_discover_title_item = 3133;
        @LayoutRes
        public static final int view_discover_top_item = 3134;
        @LayoutRes
        public static final int view_find_tab_item = 3135;
        @LayoutRes
        public static final int view_login_loading = 3136;
        @LayoutRes
        public static final int view_popup_window = 3137;
    }

    /**
     * Four plurals constants, 3141 to 3144. A plurals resource holds several quantity variants, so
     * these ids go to Resources.getQuantityString rather than getString.
     */
    public static final class plurals {
        @PluralsRes
        public static final int error_over_count = 3141;
        @PluralsRes
        public static final int picker_video_duration_max = 3142;
        @PluralsRes
        public static final int picker_video_duration_min = 3143;
        @PluralsRes
        public static final int picker_video_duration_warning = 3144;
    }
}
