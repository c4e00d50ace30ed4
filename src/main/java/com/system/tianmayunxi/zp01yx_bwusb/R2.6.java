package com.system.tianmayunxi.zp01yx_bwusb;

import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;

/**
 * Every field here is a static final int set from a literal, so it is a compile-time constant.
 * Java copies its value into each class that reads it, so changing a number here has no effect on
 * those classes until they are recompiled too. Being constant expressions, these fields can also
 * appear in annotation arguments and in switch case labels, which an ordinary static field cannot.
 */
public final class R2 {

    public final static class integer {

        /**
         * The first value of this class. Each later field adds one in name order, so
         * show_password_duration, the seventeenth name, is 2903 + 16 = 2919.
         */
        @IntegerRes
        public final static int abc_config_activityDefaultDur = 2903;

        @IntegerRes
        public final static int abc_config_activityShortDur = 2904;

        @IntegerRes
        public final static int abc_max_action_buttons = 2905;

        @IntegerRes
        public final static int animation_default_duration = 2906;

        @IntegerRes
        public final static int app_bar_elevation_anim_duration = 2907;

        @IntegerRes
        public final static int bottom_sheet_slide_duration = 2908;

        @IntegerRes
        public final static int cancel_button_image_alpha = 2909;

        @IntegerRes
        public final static int config_tooltipAnimTime = 2910;

        @IntegerRes
        public final static int design_snackbar_text_max_lines = 2911;

        @IntegerRes
        public final static int design_tab_indicator_anim_duration_ms = 2912;

        @IntegerRes
        public final static int hide_password_duration = 2913;

        @IntegerRes
        public final static int mtrl_btn_anim_delay_ms = 2914;

        @IntegerRes
        public final static int mtrl_btn_anim_duration_ms = 2915;

        @IntegerRes
        public final static int mtrl_chip_anim_duration = 2916;

        @IntegerRes
        public final static int mtrl_tab_indicator_anim_duration_ms = 2917;

        /**
         * The numbering follows plain name order, not meaning: num_cols (2918) falls between two
         * animation durations.
         */
        @IntegerRes
        public final static int num_cols = 2918;

        @IntegerRes
        public final static int show_password_duration = 2919;

        /**
         * The last value of this class. Any code that checks whether a value lies inside this
         * class's block has to stop at 2920.
         */
        @IntegerRes
        public final static int status_bar_notification_info_maxnum = 2920;
    }

    public final static class id {

        /**
         * The first id value. The id for the Nth name in sort order is 2224 + N - 1.
         */
        @IdRes
        public final static int BaseQuickAdapter_databinding_support = 2224;

        @IdRes
        public final static int BaseQuickAdapter_dragging_support = 2225;

        @IdRes
        public final static int BaseQuickAdapter_swiping_support = 2226;

        @IdRes
        public final static int BaseQuickAdapter_viewholder_support = 2227;

        @IdRes
        public final static int CropOverlayView = 2228;

        @IdRes
        public final static int FixedBehind = 2229;

        @IdRes
        public final static int FixedFront = 2230;

        @IdRes
        public final static int ImageView_image = 2231;

        @IdRes
        public final static int MatchLayout = 2232;

        /**
         * Scale and Translate sort after CropOverlayView, FixedBehind and the other capitalised
         * names but before every lower-case name. This happens because upper-case letters have
         * lower character codes.
         */
        @IdRes
        public final static int Scale = 2233;

        @IdRes
        public final static int Translate = 2234;

        @IdRes
        public final static int accessibility_action_clickable_span = 2235;

        /**
         * The numbered custom actions are sorted as text, not as numbers. That gives
         * accessibility_custom_action_1 = 2237, _10 = 2238 through _19 = 2246, and only then _2 =
         * 2248. Code that builds these ids with arithmetic such as base + n would get the wrong
         * field for every n above 1.
         */
        @IdRes
        public final static int accessibility_custom_action_0 = 2236;

        @IdRes
        public final static int accessibility_custom_action_1 = 2237;

        @IdRes
        public final static int accessibility_custom_action_10 = 2238;

        @IdRes
        public final static int accessibility_custom_action_11 = 2239;

        @IdRes
        public final static int accessibility_custom_action_12 = 2240;

        @IdRes
        public final static int accessibility_custom_action_13 = 2241;

        @IdRes
        public final static int accessibility_custom_action_14 = 2242;

        @IdRes
        public final static int accessibility_custom_action_15 = 2243;

        @IdRes
        public final static int accessibility_custom_action_16 = 2244;

        @IdRes
        public final static int accessibility_custom_action_17 = 2245;

        @IdRes
        public final static int accessibility_custom_action_18 = 2246;

        @IdRes
        public final static int accessibility_custom_action_19 = 2247;

        /**
         * The value is 2248, not 2238, because _10 through _19 and _1 sort ahead of _2.
         */
        @IdRes
        public final static int accessibility_custom_action_2 = 2248;

        @IdRes
        public final static int accessibility_custom_action_20 = 2249;

        @IdRes
        public final static int accessibility_custom_action_21 = 2250;

        @IdRes
        public final static int accessibility_custom_action_22 = 2251;

        @IdRes
        public final static int accessibility_custom_action_23 = 2252;

        @IdRes
        public final static int accessibility_custom_action_24 = 2253;

        @IdRes
        public final static int accessibility_custom_action_25 = 2254;

        @IdRes
        public final static int accessibility_custom_action_26 = 2255;

        @IdRes
        public final static int accessibility_custom_action_27 = 2256;

        @IdRes
        public final static int accessibility_custom_action_28 = 2257;

        @IdRes
        public final static int accessibility_custom_action_29 = 2258;

        /**
         * The same text ordering puts _3 after _29, so this value is 2259 rather than 2239.
         */
        @IdRes
        public final static int accessibility_custom_action_3 = 2259;

        @IdRes
        public final static int accessibility_custom_action_30 = 2260;

        @IdRes
        public final static int accessibility_custom_action_31 = 2261;

        @IdRes
        public final static int accessibility_custom_action_4 = 2262;

        @IdRes
        public final static int accessibility_custom_action_5 = 2263;

        @IdRes
        public final static int accessibility_custom_action_6 = 2264;

        @IdRes
        public final static int accessibility_custom_action_7 = 2265;

        @IdRes
        public final static int accessibility_custom_action_8 = 2266;

        /**
         * The last of the custom action ids, numbered 2267. The 32 names _0 through _31 use the 32
         * values 2236 through 2267, but the suffix and the value do not rise in step.
         */
        @IdRes
        public final static int accessibility_custom_action_9 = 2267;

        @IdRes
        public final static int action0 = 2268;

        @IdRes
        public final static int action_bar = 2269;

        @IdRes
        public final static int action_bar_activity_content = 2270;

        @IdRes
        public final static int action_bar_container = 2271;

        @IdRes
        public final static int action_bar_root = 2272;

        @IdRes
        public final static int action_bar_spinner = 2273;

        @IdRes
        public final static int action_bar_subtitle = 2274;

        @IdRes
        public final static int action_bar_title = 2275;

        @IdRes
        public final static int action_container = 2276;

        @IdRes
        public final static int action_context_bar = 2277;

        @IdRes
        public final static int action_divider = 2278;

        @IdRes
        public final static int action_image = 2279;

        @IdRes
        public final static int action_menu_divider = 2280;

        @IdRes
        public final static int action_menu_presenter = 2281;

        @IdRes
        public final static int action_mode_bar = 2282;

        @IdRes
        public final static int action_mode_bar_stub = 2283;

        @IdRes
        public final static int action_mode_close_button = 2284;

        @IdRes
        public final static int action_text = 2285;

        @IdRes
        public final static int actions = 2286;

        @IdRes
        public final static int activity_chooser_view_content = 2287;

        @IdRes
        public final static int add = 2288;

        @IdRes
        public final static int add_right_iv = 2289;

        @IdRes
        public final static int add_right_rl = 2290;

        @IdRes
        public final static int album_cover = 2291;

        @IdRes
        public final static int album_media_count = 2292;

        @IdRes
        public final static int album_name = 2293;

        @IdRes
        public final static int alertButtonListView = 2294;

        @IdRes
        public final static int alertTitle = 2295;

        @IdRes
        public final static int ali_auth_mobile_tv = 2296;

        @IdRes
        public final static int ali_auth_nqrview = 2297;

        @IdRes
        public final static int ali_auth_nqrview_error_main = 2298;

        @IdRes
        public final static int ali_auth_nqrview_error_refresh = 2299;

        @IdRes
        public final static int ali_auth_nqrview_error_sub = 2300;

        @IdRes
        public final static int ali_auth_nqrview_lay_error_pic = 2301;

        @IdRes
        public final static int ali_auth_nqrview_lay_errortips = 2302;

        @IdRes
        public final static int ali_auth_nqrview_lay_qr = 2303;

        @IdRes
        public final static int ali_auth_nqrview_lay_scaned_pic = 2304;

        @IdRes
        public final static int ali_auth_nqrview_lay_scanedtips = 2305;

        @IdRes
        public final static int ali_auth_nqrview_lay_successedtips = 2306;

        @IdRes
        public final static int ali_auth_nqrview_qr_image = 2307;

        @IdRes
        public final static int ali_auth_nqrview_scaned_main = 2308;

        @IdRes
        public final static int ali_auth_nqrview_scaned_sub = 2309;

        @IdRes
        public final static int ali_auth_qrview = 2310;

        @IdRes
        public final static int ali_auth_send_smscode_btn = 2311;

        @IdRes
        public final static int ali_auth_sms_code_view = 2312;

        @IdRes
        public final static int ali_auth_verify_rl = 2313;

        @IdRes
        public final static int ali_auth_webview = 2314;

        @IdRes
        public final static int alipay_iv = 2315;

        @IdRes
        public final static int alipay_ll = 2316;

        @IdRes
        public final static int always = 2317;

        @IdRes
        public final static int anchored = 2318;

        @IdRes
        public final static int app_bar_layout = 2319;

        @IdRes
        public final static int async = 2320;

        @IdRes
        public final static int attachment_file_delete_iv = 2321;

        @IdRes
        public final static int attachment_file_iv = 2322;

        @IdRes
        public final static int attachment_file_tv = 2323;

        @IdRes
        public final static int auto = 2324;

        @IdRes
        public final static int back_iv = 2325;

        @IdRes
        public final static int back_rl = 2326;

        @IdRes
        public final static int backward = 2327;

        @IdRes
        public final static int banner = 2328;

        @IdRes
        public final static int bannerContainer = 2329;

        @IdRes
        public final static int bannerDefaultImage = 2330;

        @IdRes
        public final static int bannerTitle = 2331;

        @IdRes
        public final static int bannerViewPager = 2332;

        @IdRes
        public final static int base_header_rl = 2333;

        @IdRes
        public final static int basics_ll = 2334;

        @IdRes
        public final static int beginning = 2335;

        @IdRes
        public final static int blocking = 2336;

        @IdRes
        public final static int bottom = 2337;

        @IdRes
        public final static int bottom_bar = 2338;

        @IdRes
        public final static int bottom_ll = 2339;

        @IdRes
        public final static int bottom_toolbar = 2340;

        @IdRes
        public final static int brlBackground = 2341;

        @IdRes
        public final static int btnDecrease = 2342;

        @IdRes
        public final static int btnIncrease = 2343;

        @IdRes
        public final static int btn_back = 2344;

        @IdRes
        public final static int btn_copy = 2345;

        @IdRes
        public final static int btn_del = 2346;

        @IdRes
        public final static int btn_dir = 2347;

        @IdRes
        public final static int btn_jubao = 2348;

        @IdRes
        public final static int btn_negativeAlertDialog = 2349;

        @IdRes
        public final static int btn_neutralAlertDialog = 2350;

        @IdRes
        public final static int btn_next = 2351;

        @IdRes
        public final static int btn_ok = 2352;

        @IdRes
        public final static int btn_pl = 2353;

        @IdRes
        public final static int btn_positiveAlertDialog = 2354;

        @IdRes
        public final static int btn_preview = 2355;

        @IdRes
        public final static int buttonPanel = 2356;

        @IdRes
        public final static int button_apply = 2357;

        @IdRes
        public final static int button_back = 2358;

        @IdRes
        public final static int button_line = 2359;

        @IdRes
        public final static int button_preview = 2360;

        @IdRes
        public final static int camera = 2361;

        @IdRes
        public final static int cancel = 2362;

        @IdRes
        public final static int cancel_action = 2363;

        @IdRes
        public final static int cancel_share_tv = 2364;

        @IdRes
        public final static int category_btn = 2365;

        @IdRes
        public final static int cbLoopViewPager = 2366;

        @IdRes
        public final static int cb_check = 2367;

        @IdRes
        public final static int cb_item_tag = 2368;

        @IdRes
        public final static int cb_origin = 2369;

        @IdRes
        public final static int center = 2370;

        /**
         * centerCrop (2371) and center_crop (2373) are separate constants with separate values.
         * Code that compares an id against one of them will not match the other, so one cannot
         * replace the other.
         */
        @IdRes
        public final static int centerCrop = 2371;

        @IdRes
        public final static int centerInside = 2372;

        /**
         * Differs from centerCrop above. Any check written against this field must use this value,
         * 2373.
         */
        @IdRes
        public final static int center_crop = 2373;

        @IdRes
        public final static int center_inside = 2374;

        @IdRes
        public final static int check = 2375;

        @IdRes
        public final static int check_view = 2376;

        @IdRes
        public final static int checkbox = 2377;

        @IdRes
        public final static int checkmark = 2378;

        @IdRes
        public final static int chronometer = 2379;

        @IdRes
        public final static int circle = 2380;

        @IdRes
        public final static int circleIndicator = 2381;

        @IdRes
        public final static int city = 2382;

        @IdRes
        public final static int clamp = 2383;

        @IdRes
        public final static int close_iv = 2384;

        @IdRes
        public final static int code_submit_btn = 2385;

        @IdRes
        public final static int collapseActionView = 2386;

        @IdRes
        public final static int collapsed = 2387;

        @IdRes
        public final static int com_alibc_auth_progressbar = 2388;

        @IdRes
        public final static int com_taobao_nb_sdk_web_view_title_bar = 2389;

        @IdRes
        public final static int com_taobao_nb_sdk_web_view_title_bar_back_button = 2390;

        @IdRes
        public final static int com_taobao_nb_sdk_web_view_title_bar_close_button = 2391;

        @IdRes
        public final static int com_taobao_nb_sdk_web_view_title_bar_title = 2392;

        @IdRes
        public final static int com_taobao_nb_sdk_webview_click = 2393;

        @IdRes
        public final static int com_taobao_tae_sdk_web_view_title_bar = 2394;

        @IdRes
        public final static int com_taobao_tae_sdk_web_view_title_bar_back_button = 2395;

        @IdRes
        public final static int com_taobao_tae_sdk_web_view_title_bar_close_button = 2396;

        @IdRes
        public final static int com_taobao_tae_sdk_web_view_title_bar_title = 2397;

        @IdRes
        public final static int commit = 2398;

        @IdRes
        public final static int common_back_iv = 2399;

        @IdRes
        public final static int container = 2400;

        @IdRes
        public final static int content = 2401;

        @IdRes
        public final static int contentPanel = 2402;

        @IdRes
        public final static int content_container = 2403;

        @IdRes
        public final static int content_item = 2404;

        @IdRes
        public final static int content_item_image = 2405;

        @IdRes
        public final static int content_item_text = 2406;

        @IdRes
        public final static int content_rv = 2407;

        @IdRes
        public final static int content_title = 2408;

        @IdRes
        public final static int content_title_diliver = 2409;

        @IdRes
        public final static int content_title_text = 2410;

        @IdRes
        public final static int convenientBanner = 2411;

        @IdRes
        public final static int coordinator = 2412;

        @IdRes
        public final static int cover = 2413;

        @IdRes
        public final static int crop = 2414;

        @IdRes
        public final static int custom = 2415;

        @IdRes
        public final static int customPanel = 2416;

        @IdRes
        public final static int cv_crop_image = 2417;

        @IdRes
        public final static int dataBinding = 2418;

        @IdRes
        public final static int decor_content_parent = 2419;

        @IdRes
        public final static int default_activity_button = 2420;

        @IdRes
        public final static int delete_left_rl = 2421;

        @IdRes
        public final static int delete_left_tv = 2422;

        @IdRes
        public final static int delete_right_rl = 2423;

        @IdRes
        public final static int delete_right_tv = 2424;

        @IdRes
        public final static int design_bottom_sheet = 2425;

        @IdRes
        public final static int design_menu_item_action_area = 2426;

        @IdRes
        public final static int design_menu_item_action_area_stub = 2427;

        @IdRes
        public final static int design_menu_item_text = 2428;

        @IdRes
        public final static int design_navigation_view = 2429;

        @IdRes
        public final static int dialog_button = 2430;

        @IdRes
        public final static int dialog_edit = 2431;

        @IdRes
        public final static int dialog_loading_view = 2432;

        @IdRes
        public final static int dialog_root = 2433;

        @IdRes
        public final static int disableHome = 2434;

        @IdRes
        public final static int done = 2435;

        @IdRes
        public final static int dragView = 2436;

        @IdRes
        public final static int ed_city = 2437;

        @IdRes
        public final static int ed_content = 2438;

        @IdRes
        public final static int ed_detail = 2439;

        @IdRes
        public final static int ed_nickname = 2440;

        @IdRes
        public final static int ed_password = 2441;

        @IdRes
        public final static int ed_phone = 2442;

        @IdRes
        public final static int ed_title = 2443;

        @IdRes
        public final static int ed_word = 2444;

        @IdRes
        public final static int ed_yzm = 2445;

        @IdRes
        public final static int edit_query = 2446;

        @IdRes
        public final static int email_ll = 2447;

        @IdRes
        public final static int empty_view = 2448;

        @IdRes
        public final static int empty_view_content = 2449;

        @IdRes
        public final static int end = 2450;

        @IdRes
        public final static int end_padder = 2451;

        @IdRes
        public final static int etAmount = 2452;

        @IdRes
        public final static int expand_activities_button = 2453;

        @IdRes
        public final static int expanded = 2454;

        @IdRes
        public final static int expanded_menu = 2455;

        @IdRes
        public final static int fake_navigation_layout = 2456;

        @IdRes
        public final static int fake_navigation_view = 2457;

        @IdRes
        public final static int fake_status_layout = 2458;

        @IdRes
        public final static int fake_status_view = 2459;

        @IdRes
        public final static int fill = 2460;

        @IdRes
        public final static int filled = 2461;

        @IdRes
        public final static int find_main_title = 2462;

        @IdRes
        public final static int find_title = 2463;

        @IdRes
        public final static int fitBottomStart = 2464;

        /**
         * fitCenter (2465) and fit_center (2469) are different constants, as are fitEnd/fit_end,
         * fitStart/fit_start and fitXY/fit_xy. Each pair sorts apart because '_' has a higher
         * character code than the upper-case letters.
         */
        @IdRes
        public final static int fitCenter = 2465;

        @IdRes
        public final static int fitEnd = 2466;

        @IdRes
        public final static int fitStart = 2467;

        @IdRes
        public final static int fitXY = 2468;

        /**
         * The value is 2469, four more than fitCenter. A switch over these ids needs a separate
         * case label for each spelling.
         */
        @IdRes
        public final static int fit_center = 2469;

        @IdRes
        public final static int fit_end = 2470;

        @IdRes
        public final static int fit_start = 2471;

        @IdRes
        public final static int fit_xy = 2472;

        @IdRes
        public final static int fixed = 2473;

        @IdRes
        public final static int focusCrop = 2474;

        @IdRes
        public final static int footer = 2475;

        @IdRes
        public final static int footer_bar = 2476;

        @IdRes
        public final static int forever = 2477;

        @IdRes
        public final static int forward = 2478;

        @IdRes
        public final static int fragment_main = 2479;

        @IdRes
        public final static int frame_background = 2480;

        @IdRes
        public final static int gallery = 2481;

        @IdRes
        public final static int gallery_rv = 2482;

        @IdRes
        public final static int ghost_view = 2483;

        @IdRes
        public final static int gif = 2484;

        @IdRes
        public final static int gifIcon = 2485;

        @IdRes
        public final static int go_setting = 2486;

        @IdRes
        public final static int gone = 2487;

        @IdRes
        public final static int grid = 2488;

        @IdRes
        public final static int gridview = 2489;

        @IdRes
        public final static int group_divider = 2490;

        @IdRes
        public final static int gv_containerActionSheetDialog = 2491;

        @IdRes
        public final static int head = 2492;

        @IdRes
        public final static int header_ic = 2493;

        @IdRes
        public final static int hidden = 2494;

        @IdRes
        public final static int hierarchy = 2495;

        @IdRes
        public final static int hint = 2496;

        @IdRes
        public final static int home = 2497;

        @IdRes
        public final static int homeAsUp = 2498;

        @IdRes
        public final static int horizontal = 2499;

        @IdRes
        public final static int icon = 2500;

        @IdRes
        public final static int icon_dingwei = 2501;

        @IdRes
        public final static int icon_group = 2502;

        @IdRes
        public final static int id_clipImageLayout = 2503;

        @IdRes
        public final static int ifRoom = 2504;

        @IdRes
        public final static int image = 2505;

        @IdRes
        public final static int imageVerify = 2506;

        @IdRes
        public final static int imageView = 2507;

        @IdRes
        public final static int image_grid = 2508;

        @IdRes
        public final static int image_view = 2509;

        @IdRes
        public final static int immersion_fits_layout_overlap = 2510;

        @IdRes
        public final static int immersion_navigation_bar_view = 2511;

        @IdRes
        public final static int immersion_status_bar_view = 2512;

        @IdRes
        public final static int indicator = 2513;

        @IdRes
        public final static int indicatorInside = 2514;

        @IdRes
        public final static int indicator_container = 2515;

        @IdRes
        public final static int info = 2516;

        @IdRes
        public final static int invisible = 2517;

        @IdRes
        public final static int isexpand = 2518;

        @IdRes
        public final static int italic = 2519;

        @IdRes
        public final static int item_fl = 2520;

        @IdRes
        public final static int item_icon_iv = 2521;

        @IdRes
        public final static int item_id = 2522;

        @IdRes
        public final static int item_last_view = 2523;

        @IdRes
        public final static int item_title_tv = 2524;

        @IdRes
        public final static int item_touch_helper_previous_elevation = 2525;

        /**
         * iv through iv5 are numbered 2526 to 2531 in order, and ivPost then follows at 2532. Here
         * the text order and the number order happen to match, unlike the custom action ids above.
         */
        @IdRes
        public final static int iv = 2526;

        @IdRes
        public final static int iv1 = 2527;

        @IdRes
        public final static int iv2 = 2528;

        @IdRes
        public final static int iv3 = 2529;

        @IdRes
        public final static int iv4 = 2530;

        @IdRes
        public final static int iv5 = 2531;

        @IdRes
        public final static int ivPost = 2532;

        @IdRes
        public final static int iv_add = 2533;

        @IdRes
        public final static int iv_back = 2534;

        @IdRes
        public final static int iv_content = 2535;

        @IdRes
        public final static int iv_cover = 2536;

        @IdRes
        public final static int iv_folder_check = 2537;

        @IdRes
        public final static int iv_head = 2538;

        @IdRes
        public final static int iv_iconActionSheetList = 2539;

        @IdRes
        public final static int iv_jf = 2540;

        @IdRes
        public final static int iv_more = 2541;

        @IdRes
        public final static int iv_pl = 2542;

        @IdRes
        public final static int iv_share = 2543;

        @IdRes
        public final static int iv_soft = 2544;

        @IdRes
        public final static int iv_thumb = 2545;

        @IdRes
        public final static int iv_up = 2546;

        @IdRes
        public final static int lLayout_ViewAlertDialog = 2547;

        @IdRes
        public final static int lLayout_containerAlertDialog = 2548;

        @IdRes
        public final static int lLayout_rootActionSheetDialog = 2549;

        @IdRes
        public final static int lLayout_rootAlertDialog = 2550;

        @IdRes
        public final static int lLayout_rootProgressDialog = 2551;

        @IdRes
        public final static int labeled = 2552;

        @IdRes
        public final static int largeLabel = 2553;

        @IdRes
        public final static int left = 2554;

        /**
         * line1 is 2555 and line3 follows at 2556, because numbering goes strictly by the names
         * present. A suffix in a name says nothing about its distance from the next value.
         */
        @IdRes
        public final static int line1 = 2555;

        @IdRes
        public final static int line3 = 2556;

        @IdRes
        public final static int listMode = 2557;

        @IdRes
        public final static int listView = 2558;

        @IdRes
        public final static int list_item = 2559;

        @IdRes
        public final static int llVerify = 2560;

        @IdRes
        public final static int ll_item = 2561;

        @IdRes
        public final static int ll_iv = 2562;

        @IdRes
        public final static int ll_phone = 2563;

        @IdRes
        public final static int ll_photo = 2564;

        @IdRes
        public final static int loAlertButtons = 2565;

        @IdRes
        public final static int loAlertHeader = 2566;

        @IdRes
        public final static int loPageTurningPoint = 2567;

        @IdRes
        public final static int load_more_load_complete_view = 2568;

        /**
         * The last id value, 2569. Together with the integer class starting at 2903, this means
         * every value in this file appears exactly once across both classes.
         */
        @IdRes
        public final static int load_more_load_end_view = 2569;
    }
}
