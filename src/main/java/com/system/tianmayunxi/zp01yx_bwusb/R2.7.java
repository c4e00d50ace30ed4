package com.system.tianmayunxi.zp01yx_bwusb;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Holds the nested resource classes color, bool and attr, with their constant IDs.
 */
public final class R2 {
    /**
     * Every field here is a static final int set from a literal, so javac treats it as a
     * compile-time constant and copies the number into each class that reads it. A changed value
     * only reaches a caller once that caller is recompiled. Being constants also lets these fields
     * appear in annotation attributes and switch case labels, where a non-final static int could
     * not.
     */
    public static final class attr {
            /**
             * Attribute IDs run from 79 to 177, 99 fields with no gaps, rising by one per field in
             * character-code order of the names. Inserting a name in the middle means shifting
             * every value after it.
             */
            @AttrRes public static final int actionBarDivider            =  79;
            @AttrRes public static final int actionBarItemBackground     =  80;
            @AttrRes public static final int actionBarPopupTheme         =  81;
            @AttrRes public static final int actionBarSize               =  82;
            @AttrRes public static final int actionBarSplitStyle         =  83;
            @AttrRes public static final int actionBarStyle              =  84;
            @AttrRes public static final int actionBarTabBarStyle        =  85;
            @AttrRes public static final int actionBarTabStyle           =  86;
            @AttrRes public static final int actionBarTabTextStyle       =  87;
            @AttrRes public static final int actionBarTheme              =  88;
            @AttrRes public static final int actionBarWidgetTheme        =  89;
            @AttrRes public static final int actionButtonStyle           =  90;
            @AttrRes public static final int actionDropDownStyle         =  91;
            @AttrRes public static final int actionLayout                =  92;
            @AttrRes public static final int actionMenuTextAppearance    =  93;
            @AttrRes public static final int actionMenuTextColor         =  94;
            @AttrRes public static final int actionModeBackground        =  95;
            @AttrRes public static final int actionModeCloseButtonStyle  =  96;
            @AttrRes public static final int actionModeCloseDrawable     =  97;
            @AttrRes public static final int actionModeCopyDrawable      =  98;
            @AttrRes public static final int actionModeCutDrawable       =  99;
            @AttrRes public static final int actionModeFindDrawable      =  100;
            @AttrRes public static final int actionModePasteDrawable     =  101;
            @AttrRes public static final int actionModePopupWindowStyle  =  102;
            @AttrRes public static final int actionModeSelectAllDrawable =  103;
            @AttrRes public static final int actionModeShareDrawable     =  104;
            @AttrRes public static final int actionModeSplitBackground   =  105;
            @AttrRes public static final int actionModeStyle             =  106;
            @AttrRes public static final int actionModeWebSearchDrawable =  107;
            @AttrRes public static final int actionOverflowButtonStyle   =  108;
            @AttrRes public static final int actionOverflowMenuStyle     =  109;
            @AttrRes public static final int actionProviderClass         =  110;
            @AttrRes public static final int actionViewClass             =  111;
            @AttrRes public static final int activityChooserViewStyle    =  112;
            @AttrRes public static final int actualImageResource         =  113;
            @AttrRes public static final int actualImageScaleType        =  114;
            @AttrRes public static final int actualImageUri              =  115;
            @AttrRes public static final int album_dropdown_count_color  =  116;
            @AttrRes public static final int album_dropdown_title_color  =  117;
            @AttrRes public static final int album_element_color         =  118;
            @AttrRes public static final int album_emptyView             =  119;
            @AttrRes public static final int album_emptyView_textColor   =  120;
            @AttrRes public static final int album_thumbnail_placeholder =  121;
            @AttrRes public static final int alertDialogButtonGroupStyle =  122;
            @AttrRes public static final int alertDialogCenterButtons    =  123;
            @AttrRes public static final int alertDialogStyle            =  124;
            @AttrRes public static final int alertDialogTheme            =  125;
            @AttrRes public static final int allowStacking               =  126;
            @AttrRes public static final int alpha                       =  127;
            @AttrRes public static final int alphabeticModifiers         =  128;
            @AttrRes public static final int arrowHeadLength             =  129;
            @AttrRes public static final int arrowShaftLength            =  130;
            @AttrRes public static final int aspectRatioX                =  131;
            @AttrRes public static final int aspectRatioY                =  132;
            @AttrRes public static final int assetName                   =  133;
            @AttrRes public static final int autoCompleteTextViewStyle   =  134;
            @AttrRes public static final int autoSizeMaxTextSize         =  135;
            @AttrRes public static final int autoSizeMinTextSize         =  136;
            @AttrRes public static final int autoSizePresetSizes         =  137;
            @AttrRes public static final int autoSizeStepGranularity     =  138;
            @AttrRes public static final int autoSizeTextType            =  139;
            @AttrRes public static final int autoTurningTime             =  140;
            @AttrRes public static final int background                  =  141;
            @AttrRes public static final int backgroundImage             =  142;
            @AttrRes public static final int backgroundSplit             =  143;
            @AttrRes public static final int backgroundStacked           =  144;
            @AttrRes public static final int backgroundTint              =  145;
            @AttrRes public static final int backgroundTintMode          =  146;
            @AttrRes public static final int banner_default_image        =  147;
            @AttrRes public static final int banner_layout               =  148;
            @AttrRes public static final int barLength                   =  149;
            @AttrRes public static final int barrierAllowsGoneWidgets    =  150;
            @AttrRes public static final int barrierDirection            =  151;
            @AttrRes public static final int behavior_autoHide           =  152;
            @AttrRes public static final int behavior_fitToContents      =  153;
            @AttrRes public static final int behavior_hideable           =  154;
            @AttrRes public static final int behavior_overlapTop         =  155;
            @AttrRes public static final int behavior_peekHeight         =  156;
            @AttrRes public static final int behavior_skipCollapsed      =  157;
            @AttrRes public static final int borderWidth                 =  158;
            @AttrRes public static final int borderlessButtonStyle       =  159;
            @AttrRes public static final int bottomAppBarStyle           =  160;
            @AttrRes public static final int bottomNavigationStyle       =  161;
            @AttrRes public static final int bottomSheetDialogTheme      =  162;
            @AttrRes public static final int bottomSheetStyle            =  163;
            @AttrRes public static final int bottomToolbar_apply_textColor =  164;
            @AttrRes public static final int bottomToolbar_bg            =  165;
            @AttrRes public static final int bottomToolbar_preview_textColor =  166;
            @AttrRes public static final int boxBackgroundColor          =  167;
            @AttrRes public static final int boxBackgroundMode           =  168;
            @AttrRes public static final int boxCollapsedPaddingTop      =  169;
            @AttrRes public static final int boxCornerRadiusBottomEnd    =  170;
            @AttrRes public static final int boxCornerRadiusBottomStart  =  171;
            @AttrRes public static final int boxCornerRadiusTopEnd       =  172;
            @AttrRes public static final int boxCornerRadiusTopStart     =  173;
            @AttrRes public static final int boxStrokeColor              =  174;
            @AttrRes public static final int boxStrokeWidth              =  175;
            @AttrRes public static final int btnTextSize                 =  176;
            /**
             * Last attribute ID. A new field that sorts after this name takes 178, which still
             * sits well below the boolean range.
             */
            @AttrRes public static final int btnWidth                    =  177;
    }

    public static final class bool {
            /**
             * Ordered by name in the same way as the other classes, one apart: 1045, 1046, and so
             * on through 1053.
             */
            @BoolRes  public static final int abc_action_bar_embed_tabs          =  1045;
            @BoolRes  public static final int abc_action_bar_embed_tabs_pre_jb   =  1046;
            @BoolRes  public static final int abc_action_bar_expanded_action_views_exclusive =  1047;
            @BoolRes  public static final int abc_allow_stacked_button_bar     =  1048;
            @BoolRes  public static final int abc_config_actionMenuItemAllCaps =  1049;
            @BoolRes  public static final int abc_config_allowActionMenuItemTextWithIcon =  1050;
            @BoolRes  public static final int abc_config_closeDialogWhenTouchOutside =  1051;
            @BoolRes  public static final int abc_config_showMenuShortcutsWhenKeyboardPresent =  1052;
            /**
             * Last boolean ID. Values 1054 to 1192 stay free before the colour range begins.
             */
            @BoolRes  public static final int mtrl_btn_textappearance_all_caps =  1053;
    }

    public static final class color {
            /**
             * The entries sort by character code, so the order is not always the one a reader
             * expects. The later fields in this class show where that matters.
             */
            @ColorRes public static final int dracula_bottom_toolbar_apply_text_disable =  1193;
            @ColorRes public static final int dracula_bottom_toolbar_bg            =  1194;
            @ColorRes public static final int dracula_bottom_toolbar_preview       =  1195;
            @ColorRes public static final int dracula_bottom_toolbar_preview_text  =  1196;
            @ColorRes public static final int dracula_bottom_toolbar_preview_text_disable =  1197;
            @ColorRes public static final int dracula_capture                      =  1198;
            @ColorRes public static final int dracula_item_checkCircle_backgroundColor =  1199;
            @ColorRes public static final int dracula_item_checkCircle_borderColor =  1200;
            @ColorRes public static final int dracula_item_placeholder             =  1201;
            @ColorRes public static final int dracula_page_bg                      =  1202;
            @ColorRes public static final int dracula_preview_bottom_toolbar_apply =  1203;
            @ColorRes public static final int dracula_preview_bottom_toolbar_apply_text =  1204;
            @ColorRes public static final int dracula_preview_bottom_toolbar_apply_text_disable =  1205;
            @ColorRes public static final int dracula_preview_bottom_toolbar_back_text =  1206;
            @ColorRes public static final int dracula_primary                      =  1207;
            @ColorRes public static final int dracula_primary_dark                 =  1208;
            @ColorRes public static final int error_color_material                 =  1209;
            @ColorRes public static final int error_color_material_dark            =  1210;
            @ColorRes public static final int error_color_material_light           =  1211;
            @ColorRes public static final int find_base_header_bg_color            =  1212;
            @ColorRes public static final int find_base_header_bg_color_night      =  1213;
            @ColorRes public static final int find_basics_bg_color                 =  1214;
            @ColorRes public static final int find_basics_bg_color_night           =  1215;
            @ColorRes public static final int find_black                           =  1216;
            @ColorRes public static final int find_common_dark_gray_text_color     =  1217;
            @ColorRes public static final int find_common_divider_color            =  1218;
            @ColorRes public static final int find_common_gray_text_color          =  1219;
            @ColorRes public static final int find_common_gray_text_color_2        =  1220;
            @ColorRes public static final int find_common_gray_text_color_3        =  1221;
            @ColorRes public static final int find_common_gray_text_color_4        =  1222;
            @ColorRes public static final int find_common_gray_text_color_pressed  =  1223;
            @ColorRes public static final int find_common_green_btn_color          =  1224;
            @ColorRes public static final int find_common_green_btn_pressed_color  =  1225;
            @ColorRes public static final int find_common_grey_text_color          =  1226;
            @ColorRes public static final int find_common_light_gray_text_color    =  1227;
            @ColorRes public static final int find_common_light_gray_text_color2   =  1228;
            @ColorRes public static final int find_common_light_gray_text_color3   =  1229;
            @ColorRes public static final int find_common_light_gray_text_color4   =  1230;
            @ColorRes public static final int find_common_light_grey_color         =  1231;
            @ColorRes public static final int find_common_red_color                =  1232;
            @ColorRes public static final int find_item_bg_color                   =  1233;
            @ColorRes public static final int find_item_bg_color_night             =  1234;
            @ColorRes public static final int find_line_color                      =  1235;
            @ColorRes public static final int find_line_color_night                =  1236;
            @ColorRes public static final int find_main_bg_color                   =  1237;
            @ColorRes public static final int find_main_button_bg_color            =  1238;
            @ColorRes public static final int find_main_button_bg_color_night      =  1239;
            @ColorRes public static final int find_main_text_color                 =  1240;
            @ColorRes public static final int find_main_text_color_night           =  1241;
            @ColorRes public static final int find_transparent                     =  1242;
            @ColorRes public static final int find_uc_dark_gray_text               =  1243;
            @ColorRes public static final int find_uc_login_line                   =  1244;
            @ColorRes public static final int find_uc_login_text_color             =  1245;
            @ColorRes public static final int find_uc_main_bg                      =  1246;
            @ColorRes public static final int find_uc_validate_btn_disable_color   =  1247;
            @ColorRes public static final int find_user_head_bg_color              =  1248;
            @ColorRes public static final int find_user_head_bg_color_night        =  1249;
            @ColorRes public static final int find_wheel_bg_color                  =  1250;
            @ColorRes public static final int find_wheel_bg_color_night            =  1251;
            @ColorRes public static final int find_wheel_btn_color                 =  1252;
            @ColorRes public static final int find_wheel_btn_color_night           =  1253;
            @ColorRes public static final int find_wheel_center_text_color         =  1254;
            @ColorRes public static final int find_wheel_center_text_color_night   =  1255;
            @ColorRes public static final int find_wheel_title_color               =  1256;
            @ColorRes public static final int find_wheel_title_color_night         =  1257;
            @ColorRes public static final int find_white                           =  1258;
            @ColorRes public static final int foreground_material_dark             =  1259;
            @ColorRes public static final int foreground_material_light            =  1260;
            @ColorRes public static final int fresco_image_press                   =  1261;
            @ColorRes public static final int fresco_wait_color                    =  1262;
            @ColorRes public static final int gray_e7e7e7                          =  1263;
            @ColorRes public static final int highlighted_text_material_dark       =  1264;
            @ColorRes public static final int highlighted_text_material_light      =  1265;
            @ColorRes public static final int hint_foreground_material_dark        =  1266;
            @ColorRes public static final int hint_foreground_material_light       =  1267;
            /**
             * "line", "line01", "line02" and "line_background" hold 1268–1271 in that order. A
             * name that is a prefix of another sorts first, and '0' (0x30) sorts before '_'
             * (0x5F).
             */
            @ColorRes public static final int line                                 =  1268;
            @ColorRes public static final int line01                               =  1269;
            @ColorRes public static final int line02                               =  1270;
            @ColorRes public static final int line_background                      =  1271;
            @ColorRes public static final int list_item_press                      =  1272;
            @ColorRes public static final int material_blue_grey_800               =  1273;
            @ColorRes public static final int material_blue_grey_900               =  1274;
            @ColorRes public static final int material_blue_grey_950               =  1275;
            @ColorRes public static final int material_deep_teal_200               =  1276;
            @ColorRes public static final int material_deep_teal_500               =  1277;
            @ColorRes public static final int material_grey_100                    =  1278;
            @ColorRes public static final int material_grey_300                    =  1279;
            /**
             * "material_grey_50" falls between 300 and 600 because names compare one character at
             * a time, not as numbers. '5' lies between '3' and '6'.
             */
            @ColorRes public static final int material_grey_50                     =  1280;
            @ColorRes public static final int material_grey_600                    =  1281;
            @ColorRes public static final int material_grey_800                    =  1282;
            @ColorRes public static final int material_grey_850                    =  1283;
            @ColorRes public static final int material_grey_900                    =  1284;
            @ColorRes public static final int mis_actionbar_color                  =  1285;
            @ColorRes public static final int mis_default_text_color               =  1286;
            @ColorRes public static final int mis_folder_text_color                =  1287;
            @ColorRes public static final int mtrl_bottom_nav_colored_item_tint    =  1288;
            @ColorRes public static final int mtrl_bottom_nav_item_tint            =  1289;
            @ColorRes public static final int mtrl_btn_bg_color_disabled           =  1290;
            @ColorRes public static final int mtrl_btn_bg_color_selector           =  1291;
            @ColorRes public static final int mtrl_btn_ripple_color                =  1292;
            @ColorRes public static final int mtrl_btn_stroke_color_selector       =  1293;
            @ColorRes public static final int mtrl_btn_text_btn_ripple_color       =  1294;
            @ColorRes public static final int mtrl_btn_text_color_disabled         =  1295;
            @ColorRes public static final int mtrl_btn_text_color_selector         =  1296;
            @ColorRes public static final int mtrl_btn_transparent_bg_color        =  1297;
            @ColorRes public static final int mtrl_chip_background_color           =  1298;
            @ColorRes public static final int mtrl_chip_close_icon_tint            =  1299;
            @ColorRes public static final int mtrl_chip_ripple_color               =  1300;
            @ColorRes public static final int mtrl_chip_text_color                 =  1301;
            @ColorRes public static final int mtrl_fab_ripple_color                =  1302;
            @ColorRes public static final int mtrl_scrim_color                     =  1303;
            @ColorRes public static final int mtrl_tabs_colored_ripple_color       =  1304;
            @ColorRes public static final int mtrl_tabs_icon_color_selector        =  1305;
            @ColorRes public static final int mtrl_tabs_icon_color_selector_colored =  1306;
            @ColorRes public static final int mtrl_tabs_legacy_text_color_selector =  1307;
            @ColorRes public static final int mtrl_tabs_ripple_color               =  1308;
            @ColorRes public static final int mtrl_text_btn_text_color_selector    =  1309;
            @ColorRes public static final int mtrl_textinput_default_box_stroke_color =  1310;
            @ColorRes public static final int mtrl_textinput_disabled_color        =  1311;
            @ColorRes public static final int mtrl_textinput_filled_box_default_background_color =  1312;
            @ColorRes public static final int mtrl_textinput_hovered_box_stroke_color =  1313;
            @ColorRes public static final int navigationBarColor                   =  1314;
            @ColorRes public static final int notification_action_color_filter     =  1315;
            @ColorRes public static final int notification_icon_bg_color           =  1316;
            @ColorRes public static final int notification_material_background_media_default_color =  1317;
            @ColorRes public static final int picker_color                         =  1318;
            @ColorRes public static final int picker_grid_state_focused            =  1319;
            @ColorRes public static final int picker_grid_state_pressed            =  1320;
            @ColorRes public static final int picker_imageloading                  =  1321;
            @ColorRes public static final int pink_divider                         =  1322;
            @ColorRes public static final int preview_bottom_size                  =  1323;
            @ColorRes public static final int preview_bottom_toolbar_bg            =  1324;
            @ColorRes public static final int primary_dark_material_dark           =  1325;
            @ColorRes public static final int primary_dark_material_light          =  1326;
            @ColorRes public static final int primary_material_dark                =  1327;
            @ColorRes public static final int primary_material_light               =  1328;
            @ColorRes public static final int primary_text_default_material_dark   =  1329;
            @ColorRes public static final int primary_text_default_material_light  =  1330;
            @ColorRes public static final int primary_text_disabled_material_dark  =  1331;
            @ColorRes public static final int primary_text_disabled_material_light =  1332;
            @ColorRes public static final int recycleview_line                     =  1333;
            @ColorRes public static final int ripple_material_dark                 =  1334;
            @ColorRes public static final int ripple_material_light                =  1335;
            @ColorRes public static final int secondary_text_default_material_dark =  1336;
            @ColorRes public static final int secondary_text_default_material_light =  1337;
            @ColorRes public static final int secondary_text_disabled_material_dark =  1338;
            @ColorRes public static final int secondary_text_disabled_material_light =  1339;
            @ColorRes public static final int share_text_color                     =  1340;
            @ColorRes public static final int status_bar                           =  1341;
            @ColorRes public static final int switch_thumb_disabled_material_dark  =  1342;
            @ColorRes public static final int switch_thumb_disabled_material_light =  1343;
            @ColorRes public static final int switch_thumb_material_dark           =  1344;
            @ColorRes public static final int switch_thumb_material_light          =  1345;
            @ColorRes public static final int switch_thumb_normal_material_dark    =  1346;
            @ColorRes public static final int switch_thumb_normal_material_light   =  1347;
            /**
             * "textColor_..." comes before "text_background" because uppercase 'C' (0x43) is below
             * '_' (0x5F). "textcolor01" comes after both because lowercase 'c' (0x63) is above
             * '_'. This is why the three groups sit at 1348–1354, 1355–1356 and 1357–1365.
             */
            @ColorRes public static final int textColor_actionsheet_msg            =  1348;
            @ColorRes public static final int textColor_actionsheet_title          =  1349;
            @ColorRes public static final int textColor_alert_button_cancel        =  1350;
            @ColorRes public static final int textColor_alert_button_destructive   =  1351;
            @ColorRes public static final int textColor_alert_button_others        =  1352;
            @ColorRes public static final int textColor_alert_msg                  =  1353;
            @ColorRes public static final int textColor_alert_title                =  1354;
            /**
             * Two entries differing only by a trailing digit keep the shorter name first, so
             * "text_background" is 1355 and "text_background2" is 1356.
             */
            @ColorRes public static final int text_background                      =  1355;
            @ColorRes public static final int text_background2                     =  1356;
            @ColorRes public static final int textcolor01                          =  1357;
            @ColorRes public static final int textcolor02                          =  1358;
            @ColorRes public static final int textcolor03                          =  1359;
            @ColorRes public static final int textcolor04                          =  1360;
            @ColorRes public static final int textcolor05                          =  1361;
            @ColorRes public static final int textcolor06                          =  1362;
            @ColorRes public static final int textcolor07                          =  1363;
            @ColorRes public static final int textcolor08                          =  1364;
            @ColorRes public static final int textcolor09                          =  1365;
            @ColorRes public static final int theme_body                           =  1366;
            @ColorRes public static final int tooltip_background_dark              =  1367;
            @ColorRes public static final int tooltip_background_light             =  1368;
            @ColorRes public static final int top_bar                              =  1369;
            @ColorRes public static final int translucent                          =  1370;
            @ColorRes public static final int translucent_background               =  1371;
            @ColorRes public static final int transparent                          =  1372;
            @ColorRes public static final int white                                =  1373;
            @ColorRes public static final int zhihu_album_dropdown_count_text      =  1374;
            @ColorRes public static final int zhihu_album_dropdown_thumbnail_placeholder =  1375;
            @ColorRes public static final int zhihu_album_dropdown_title_text      =  1376;
            @ColorRes public static final int zhihu_album_empty_view               =  1377;
            @ColorRes public static final int zhihu_album_popup_bg                 =  1378;
            @ColorRes public static final int zhihu_bottom_toolbar_apply           =  1379;
            @ColorRes public static final int zhihu_bottom_toolbar_apply_text      =  1380;
            @ColorRes public static final int zhihu_bottom_toolbar_apply_text_disable =  1381;
            @ColorRes public static final int zhihu_bottom_toolbar_bg              =  1382;
            @ColorRes public static final int zhihu_bottom_toolbar_preview         =  1383;
            @ColorRes public static final int zhihu_bottom_toolbar_preview_text    =  1384;
            @ColorRes public static final int zhihu_bottom_toolbar_preview_text_disable =  1385;
            @ColorRes public static final int zhihu_capture                        =  1386;
            @ColorRes public static final int zhihu_check_original_radio_disable   =  1387;
            @ColorRes public static final int zhihu_item_checkCircle_backgroundColor =  1388;
            @ColorRes public static final int zhihu_item_checkCircle_borderColor   =  1389;
            @ColorRes public static final int zhihu_item_placeholder               =  1390;
            @ColorRes public static final int zhihu_page_bg                        =  1391;
            @ColorRes public static final int zhihu_preview_bottom_toolbar_apply   =  1392;
            @ColorRes public static final int zhihu_preview_bottom_toolbar_apply_text =  1393;
            @ColorRes public static final int zhihu_preview_bottom_toolbar_apply_text_disable =  1394;
            @ColorRes public static final int zhihu_preview_bottom_toolbar_back_text =  1395;
            @ColorRes public static final int zhihu_primary                        =  1396;
            /**
             * Last colour ID. A field that sorts after this name takes 1398, and that number stays
             * clear of the attribute and boolean ranges.
             */
            @ColorRes public static final int zhihu_primary_dark                   =  1397;
    }
}
