package com.system.tianmayunxi.zp01yx_bwusb;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Every field here is a static final int set from a literal, so each one is a compile-time
 * constant. That lets it appear in annotation attributes and switch case labels. It also means
 * javac copies the number into every class that reads it, so a changed value reaches only the
 * classes that are compiled again.
 */
public final class R2 {
    /**
     * Style constants take the consecutive values 3594 to 3738, which is 3738 - 3594 + 1 = 145
     * entries. This range does not overlap the styleable range below, so no style value equals any
     * styleable value.
     */
    public static final class style {
        @StyleRes
        public static final int ActionSheetAnimation = 3594;
        @StyleRes
        public static final int ActionSheetViewDialogStyle = 3595;
        @StyleRes
        public static final int AlertDialog_AppCompat = 3596;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 3597;
        @StyleRes
        public static final int AlertViewButtonStyle = 3598;
        @StyleRes
        public static final int AlertViewDialogStyle = 3599;
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 3600;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 3601;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 3602;
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog = 3603;
        @StyleRes
        public static final int AppBaseTheme = 3604;
        @StyleRes
        public static final int AppTheme = 3605;
        @StyleRes
        public static final int BaseDialogStyle = 3606;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 3607;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 3608;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 3609;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 3610;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 3611;
        @StyleRes
        public static final int Base_CardView = 3612;
        /**
         * In character-code order 'B' sorts before '_'. That is why DialogWindowTitleBackground
         * comes before DialogWindowTitle_AppCompat even though it is the longer name.
         */
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 3613;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 3614;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 3615;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 3616;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 3617;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 3618;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 3619;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 3620;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 3621;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 3622;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 3623;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 3624;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 3625;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 3626;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 3627;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3628;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3629;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 3630;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 3631;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 3632;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 3633;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 3634;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 3635;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 3636;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 3637;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 3638;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 3639;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 3640;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 3641;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 3642;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 3643;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3644;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3645;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 3646;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3647;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3648;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 3649;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 3650;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3651;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 3652;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 3653;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 3654;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 3655;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 3656;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 3657;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 3658;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 3659;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 3660;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 3661;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 3662;
        /**
         * ThemeOverlay entries come before Theme_ entries because 'O' has a lower code than '_'.
         * Search by full name rather than assuming Theme and ThemeOverlay groups sit in
         * name-length order.
         */
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 3663;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 3664;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 3665;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 3666;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 3667;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 3668;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 3669;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 3670;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 3671;
        @StyleRes
        public static final int Base_Theme_AppCompat = 3672;
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 3673;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 3674;
        /**
         * DialogWhenLarge sits between Dialog and Dialog_Alert for the same reason: 'W' sorts
         * before '_'. Placing it next to the other WhenLarge entries would break the ordering the
         * values follow.
         */
        @StyleRes
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 3675;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_Alert = 3676;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 3677;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 3678;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light = 3679;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 3680;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog = 3681;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 3682;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 3683;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 3684;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 3685;
        @StyleRes
        public static final int Base_Theme_MaterialComponents = 3686;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Bridge = 3687;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_CompactMenu = 3688;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog = 3689;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 3690;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 3691;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 3692;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 3693;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light = 3694;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 3695;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 3696;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3697;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 3698;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 3699;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 3700;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 3701;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 3702;
        /**
         * The V-numbered groups are ordered as text, not as numbers. So V11, V12, V14, V21, V22,
         * V23, V26 and V28 come before V7, which ends the list at 3734 to 3738.
         */
        @StyleRes
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 3703;
        @StyleRes
        public static final int Base_V11_Theme_AppCompat_Dialog = 3704;
        @StyleRes
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 3705;
        @StyleRes
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 3706;
        @StyleRes
        public static final int Base_V12_Widget_AppCompat_EditText = 3707;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 3708;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 3709;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents = 3710;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 3711;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 3712;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light = 3713;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 3714;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3715;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 3716;
        @StyleRes
        public static final int Base_V14_Widget_Design_AppBarLayout = 3717;
        @StyleRes
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 3718;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat = 3719;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 3720;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 3721;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 3722;
        @StyleRes
        public static final int Base_V21_Widget_Design_AppBarLayout = 3723;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat = 3724;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat_Light = 3725;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat = 3726;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat_Light = 3727;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat = 3728;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat_Light = 3729;
        @StyleRes
        public static final int Base_V26_Widget_AppCompat_Toolbar = 3730;
        @StyleRes
        public static final int Base_V26_Widget_Design_AppBarLayout = 3731;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat = 3732;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat_Light = 3733;
        /**
         * V7 entries are last because the character '7' sorts after '2'. A new V-number group must
         * be placed by its characters, and the values after it shifted to match.
         */
        @StyleRes
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 3734;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat = 3735;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Dialog = 3736;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light = 3737;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 3738;
    }

    /**
     * Styleable constants take the consecutive values 5861 to 5954, which is 94 entries. Unlike
     * the style list, they are ordered first by the group name before the first underscore and
     * then by attribute name.
     */
    public static final class styleable {
        /**
         * Numbering continues across groups instead of restarting at zero for each prefix. For
         * example, the first Toolbar entry is 5892, not 0, so these values are not positions
         * within a single group.
         */
        @StyleableRes
        public static final int TitleBarView_title_rightText = 5861;
        @StyleableRes
        public static final int TitleBarView_title_rightTextBackground = 5862;
        @StyleableRes
        public static final int TitleBarView_title_rightTextBackgroundColor = 5863;
        @StyleableRes
        public static final int TitleBarView_title_rightTextBackgroundResource = 5864;
        @StyleableRes
        public static final int TitleBarView_title_rightTextColor = 5865;
        @StyleableRes
        public static final int TitleBarView_title_rightTextDrawable = 5866;
        @StyleableRes
        public static final int TitleBarView_title_rightTextDrawableHeight = 5867;
        @StyleableRes
        public static final int TitleBarView_title_rightTextDrawablePadding = 5868;
        @StyleableRes
        public static final int TitleBarView_title_rightTextDrawableWidth = 5869;
        @StyleableRes
        public static final int TitleBarView_title_rightTextSize = 5870;
        @StyleableRes
        public static final int TitleBarView_title_statusBackground = 5871;
        @StyleableRes
        public static final int TitleBarView_title_statusBarLightMode = 5872;
        @StyleableRes
        public static final int TitleBarView_title_statusColor = 5873;
        @StyleableRes
        public static final int TitleBarView_title_statusResource = 5874;
        @StyleableRes
        public static final int TitleBarView_title_titleMainText = 5875;
        @StyleableRes
        public static final int TitleBarView_title_titleMainTextBackground = 5876;
        @StyleableRes
        public static final int TitleBarView_title_titleMainTextBackgroundColor = 5877;
        @StyleableRes
        public static final int TitleBarView_title_titleMainTextBackgroundResource = 5878;
        @StyleableRes
        public static final int TitleBarView_title_titleMainTextColor = 5879;
        @StyleableRes
        public static final int TitleBarView_title_titleMainTextFakeBold = 5880;
        @StyleableRes
        public static final int TitleBarView_title_titleMainTextMarquee = 5881;
        @StyleableRes
        public static final int TitleBarView_title_titleMainTextSize = 5882;
        @StyleableRes
        public static final int TitleBarView_title_titleSubText = 5883;
        @StyleableRes
        public static final int TitleBarView_title_titleSubTextBackground = 5884;
        @StyleableRes
        public static final int TitleBarView_title_titleSubTextBackgroundColor = 5885;
        @StyleableRes
        public static final int TitleBarView_title_titleSubTextBackgroundResource = 5886;
        @StyleableRes
        public static final int TitleBarView_title_titleSubTextColor = 5887;
        @StyleableRes
        public static final int TitleBarView_title_titleSubTextFakeBold = 5888;
        @StyleableRes
        public static final int TitleBarView_title_titleSubTextMarquee = 5889;
        @StyleableRes
        public static final int TitleBarView_title_titleSubTextSize = 5890;
        @StyleableRes
        public static final int TitleBarView_title_viewPressedAlpha = 5891;
        /**
         * The entries with android in the middle come first within Toolbar because lowercase 'a'
         * sorts before 'b'. This keeps Toolbar_android_gravity and Toolbar_android_minHeight at
         * 5892 and 5893 ahead of Toolbar_buttonGravity.
         */
        @StyleableRes
        public static final int Toolbar_android_gravity = 5892;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 5893;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 5894;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 5895;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 5896;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 5897;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 5898;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 5899;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 5900;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 5901;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 5902;
        @StyleableRes
        public static final int Toolbar_logo = 5903;
        @StyleableRes
        public static final int Toolbar_logoDescription = 5904;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 5905;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 5906;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 5907;
        @StyleableRes
        public static final int Toolbar_popupTheme = 5908;
        @StyleableRes
        public static final int Toolbar_subtitle = 5909;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 5910;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 5911;
        @StyleableRes
        public static final int Toolbar_title = 5912;
        @StyleableRes
        public static final int Toolbar_titleMargin = 5913;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 5914;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 5915;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 5916;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 5917;
        @StyleableRes
        public static final int Toolbar_titleMargins = 5918;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 5919;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 5920;
        /**
         * TwoLevelHeader follows Toolbar because 'w' sorts after 'o' at the second character. Its
         * six entries run from 5921 to 5926.
         */
        @StyleableRes
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 5921;
        @StyleableRes
        public static final int TwoLevelHeader_srlEnableTwoLevel = 5922;
        @StyleableRes
        public static final int TwoLevelHeader_srlFloorDuration = 5923;
        @StyleableRes
        public static final int TwoLevelHeader_srlFloorRage = 5924;
        @StyleableRes
        public static final int TwoLevelHeader_srlMaxRage = 5925;
        @StyleableRes
        public static final int TwoLevelHeader_srlRefreshRage = 5926;
        /**
         * UltraViewPager entries hold 5927 to 5934. Each name keeps the upv_ part exactly as
         * written after the group name, and new attributes for this group belong inside that
         * range.
         */
        @StyleableRes
        public static final int UltraViewPager_upv_automeasure = 5927;
        @StyleableRes
        public static final int UltraViewPager_upv_autoscroll = 5928;
        @StyleableRes
        public static final int UltraViewPager_upv_disablescroll = 5929;
        @StyleableRes
        public static final int UltraViewPager_upv_infiniteloop = 5930;
        @StyleableRes
        public static final int UltraViewPager_upv_itemratio = 5931;
        @StyleableRes
        public static final int UltraViewPager_upv_multiscreen = 5932;
        @StyleableRes
        public static final int UltraViewPager_upv_ratio = 5933;
        @StyleableRes
        public static final int UltraViewPager_upv_scrollmode = 5934;
        /**
         * View comes before ViewBackgroundHelper and ViewStubCompat because the group name is
         * compared on its own first. By a plain comparison of the full names,
         * ViewBackgroundHelper_ would sort ahead of View_.
         */
        @StyleableRes
        public static final int View_android_focusable = 5935;
        @StyleableRes
        public static final int View_android_theme = 5936;
        @StyleableRes
        public static final int View_paddingEnd = 5937;
        @StyleableRes
        public static final int View_paddingStart = 5938;
        @StyleableRes
        public static final int View_theme = 5939;
        /**
         * ViewBackgroundHelper holds 5940 to 5942 and ViewStubCompat holds 5943 to 5945. Within
         * each group, android_ attributes come before names starting with a later letter, so
         * android_background precedes backgroundTint.
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 5940;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 5941;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 5942;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 5943;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 5944;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 5945;
        @StyleableRes
        public static final int WaveSwipeHeader_wshAccentColor = 5946;
        @StyleableRes
        public static final int WaveSwipeHeader_wshPrimaryColor = 5947;
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowColor = 5948;
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowRadius = 5949;
        /**
         * The lowercase group bubble is placed after every uppercase group, because lowercase
         * letters have higher character codes. It ends the styleable list at 5954, and a group
         * whose name starts with an uppercase letter must go before it.
         */
        @StyleableRes
        public static final int bubble_bubble_cornerRadius = 5950;
        @StyleableRes
        public static final int bubble_bubble_halfBaseOfLeg = 5951;
        @StyleableRes
        public static final int bubble_bubble_padding = 5952;
        @StyleableRes
        public static final int bubble_bubble_shadowColor = 5953;
        @StyleableRes
        public static final int bubble_bubble_strokeWidth = 5954;
    }
}
