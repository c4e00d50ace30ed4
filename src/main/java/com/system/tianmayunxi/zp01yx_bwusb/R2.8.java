package com.system.tianmayunxi.zp01yx_bwusb;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

/**
 * Each field is a static final int with a constant initializer, so it is a compile-time constant.
 * Its number is copied into every class that reads it when that class is compiled. If a value here
 * changes, callers that were already compiled keep the old number until they are rebuilt.
 */
public final class R2 {

    /**
     * Each nested class holds one resource type. The annotation on every field marks that type, so
     * the number only has meaning together with the class it is declared in.
     */
    public static final class array {

		/**
		 * The 26 letter groups take consecutive values, so a group is 53 plus the zero-based
		 * position of its letter. For example, group_a is 53, group_c is 53 + 2 = 55 and group_z
		 * is 53 + 25 = 78.
		 */
		@ArrayRes
		public static final int smssdk_country_group_a = 53;
		@ArrayRes
		public static final int smssdk_country_group_b = 54;
		@ArrayRes
		public static final int smssdk_country_group_c = 55;
		@ArrayRes
		public static final int smssdk_country_group_d = 56;
		@ArrayRes
		public static final int smssdk_country_group_e = 57;
		@ArrayRes
		public static final int smssdk_country_group_f = 58;
		@ArrayRes
		public static final int smssdk_country_group_g = 59;
		@ArrayRes
		public static final int smssdk_country_group_h = 60;
		@ArrayRes
		public static final int smssdk_country_group_i = 61;
		@ArrayRes
		public static final int smssdk_country_group_j = 62;
		@ArrayRes
		public static final int smssdk_country_group_k = 63;
		@ArrayRes
		public static final int smssdk_country_group_l = 64;
		@ArrayRes
		public static final int smssdk_country_group_m = 65;
		@ArrayRes
		public static final int smssdk_country_group_n = 66;
		@ArrayRes
		public static final int smssdk_country_group_o = 67;
		@ArrayRes
		public static final int smssdk_country_group_p = 68;
		@ArrayRes
		public static final int smssdk_country_group_q = 69;
		@ArrayRes
		public static final int smssdk_country_group_r = 70;
		@ArrayRes
		public static final int smssdk_country_group_s = 71;
		@ArrayRes
		public static final int smssdk_country_group_t = 72;
		@ArrayRes
		public static final int smssdk_country_group_u = 73;
		@ArrayRes
		public static final int smssdk_country_group_v = 74;
		@ArrayRes
		public static final int smssdk_country_group_w = 75;
		@ArrayRes
		public static final int smssdk_country_group_x = 76;
		@ArrayRes
		public static final int smssdk_country_group_y = 77;
		@ArrayRes
		public static final int smssdk_country_group_z = 78;
	}

    /**
     * The values run from 854 to 1044 without gaps, 191 entries in all. They follow the names in
     * character-code order, not case-insensitive order. Uppercase letters sort before the
     * underscore and lowercase letters, which is why titleTextStyle at 931 comes before
     * title_actionPadding at 932.
     */
    public static final class attr {

		@AttrRes
		public static final int tabBackground = 854;
		@AttrRes
		public static final int tabContentStart = 855;
		@AttrRes
		public static final int tabGravity = 856;
		@AttrRes
		public static final int tabIconTint = 857;
		@AttrRes
		public static final int tabIconTintMode = 858;
		@AttrRes
		public static final int tabIndicator = 859;
		@AttrRes
		public static final int tabIndicatorAnimationDuration = 860;
		@AttrRes
		public static final int tabIndicatorColor = 861;
		@AttrRes
		public static final int tabIndicatorFullWidth = 862;
		@AttrRes
		public static final int tabIndicatorGravity = 863;
		@AttrRes
		public static final int tabIndicatorHeight = 864;
		@AttrRes
		public static final int tabInlineLabel = 865;
		@AttrRes
		public static final int tabMaxWidth = 866;
		@AttrRes
		public static final int tabMinWidth = 867;
		@AttrRes
		public static final int tabMode = 868;
		@AttrRes
		public static final int tabPadding = 869;
		@AttrRes
		public static final int tabPaddingBottom = 870;
		@AttrRes
		public static final int tabPaddingEnd = 871;
		@AttrRes
		public static final int tabPaddingStart = 872;
		@AttrRes
		public static final int tabPaddingTop = 873;
		@AttrRes
		public static final int tabRippleColor = 874;
		@AttrRes
		public static final int tabSelectedTextColor = 875;
		@AttrRes
		public static final int tabStyle = 876;
		@AttrRes
		public static final int tabTextAppearance = 877;
		@AttrRes
		public static final int tabTextColor = 878;
		@AttrRes
		public static final int tabUnboundedRipple = 879;
		@AttrRes
		public static final int textAllCaps = 880;
		@AttrRes
		public static final int textAppearanceBody1 = 881;
		@AttrRes
		public static final int textAppearanceBody2 = 882;
		@AttrRes
		public static final int textAppearanceButton = 883;
		@AttrRes
		public static final int textAppearanceCaption = 884;
		@AttrRes
		public static final int textAppearanceHeadline1 = 885;
		@AttrRes
		public static final int textAppearanceHeadline2 = 886;
		@AttrRes
		public static final int textAppearanceHeadline3 = 887;
		@AttrRes
		public static final int textAppearanceHeadline4 = 888;
		@AttrRes
		public static final int textAppearanceHeadline5 = 889;
		@AttrRes
		public static final int textAppearanceHeadline6 = 890;
		@AttrRes
		public static final int textAppearanceLargePopupMenu = 891;
		@AttrRes
		public static final int textAppearanceListItem = 892;
		@AttrRes
		public static final int textAppearanceListItemSecondary = 893;
		@AttrRes
		public static final int textAppearanceListItemSmall = 894;
		@AttrRes
		public static final int textAppearanceOverline = 895;
		@AttrRes
		public static final int textAppearancePopupMenuHeader = 896;
		@AttrRes
		public static final int textAppearanceSearchResultSubtitle = 897;
		@AttrRes
		public static final int textAppearanceSearchResultTitle = 898;
		@AttrRes
		public static final int textAppearanceSmallPopupMenu = 899;
		@AttrRes
		public static final int textAppearanceSubtitle1 = 900;
		@AttrRes
		public static final int textAppearanceSubtitle2 = 901;
		@AttrRes
		public static final int textColor = 902;
		@AttrRes
		public static final int textColorAlertDialogListItem = 903;
		@AttrRes
		public static final int textColorError = 904;
		@AttrRes
		public static final int textColorSearchUrl = 905;
		@AttrRes
		public static final int textEndPadding = 906;
		@AttrRes
		public static final int textInputStyle = 907;
		@AttrRes
		public static final int textStartPadding = 908;
		@AttrRes
		public static final int thPrimaryColor = 909;
		/**
		 * In character-code order the uppercase P of thPrimaryColor sorts before the lowercase e
		 * of theme, so 909 comes before 910.
		 */
		@AttrRes
		public static final int theme = 910;
		@AttrRes
		public static final int thickness = 911;
		@AttrRes
		public static final int thumbTextPadding = 912;
		@AttrRes
		public static final int thumbTint = 913;
		@AttrRes
		public static final int thumbTintMode = 914;
		@AttrRes
		public static final int tickMark = 915;
		@AttrRes
		public static final int tickMarkTint = 916;
		@AttrRes
		public static final int tickMarkTintMode = 917;
		@AttrRes
		public static final int tileBackgroundColor = 918;
		@AttrRes
		public static final int tint = 919;
		@AttrRes
		public static final int tintMode = 920;
		@AttrRes
		public static final int title = 921;
		@AttrRes
		public static final int titleEnabled = 922;
		@AttrRes
		public static final int titleMargin = 923;
		@AttrRes
		public static final int titleMarginBottom = 924;
		@AttrRes
		public static final int titleMarginEnd = 925;
		@AttrRes
		public static final int titleMarginStart = 926;
		@AttrRes
		public static final int titleMarginTop = 927;
		@AttrRes
		public static final int titleMargins = 928;
		@AttrRes
		public static final int titleTextAppearance = 929;
		@AttrRes
		public static final int titleTextColor = 930;
		@AttrRes
		public static final int titleTextStyle = 931;
		@AttrRes
		public static final int title_actionPadding = 932;
		@AttrRes
		public static final int title_actionTextBackground = 933;
		@AttrRes
		public static final int title_actionTextBackgroundColor = 934;
		@AttrRes
		public static final int title_actionTextBackgroundResource = 935;
		@AttrRes
		public static final int title_actionTextColor = 936;
		@AttrRes
		public static final int title_actionTextSize = 937;
		@AttrRes
		public static final int title_background = 938;
		@AttrRes
		public static final int title_centerGravityLeft = 939;
		@AttrRes
		public static final int title_centerGravityLeftPadding = 940;
		@AttrRes
		public static final int title_centerLayoutPadding = 941;
		@AttrRes
		public static final int title_dividerBackground = 942;
		@AttrRes
		public static final int title_dividerColor = 943;
		@AttrRes
		public static final int title_dividerHeight = 944;
		@AttrRes
		public static final int title_dividerResource = 945;
		@AttrRes
		public static final int title_dividerVisible = 946;
		@AttrRes
		public static final int title_height = 947;
		@AttrRes
		public static final int title_immersible = 948;
		@AttrRes
		public static final int title_leftText = 949;
		@AttrRes
		public static final int title_leftTextBackground = 950;
		@AttrRes
		public static final int title_leftTextBackgroundColor = 951;
		@AttrRes
		public static final int title_leftTextBackgroundResource = 952;
		@AttrRes
		public static final int title_leftTextColor = 953;
		@AttrRes
		public static final int title_leftTextDrawable = 954;
		@AttrRes
		public static final int title_leftTextDrawableHeight = 955;
		@AttrRes
		public static final int title_leftTextDrawablePadding = 956;
		@AttrRes
		public static final int title_leftTextDrawableWidth = 957;
		@AttrRes
		public static final int title_leftTextSize = 958;
		@AttrRes
		public static final int title_outPadding = 959;
		@AttrRes
		public static final int title_rightText = 960;
		@AttrRes
		public static final int title_rightTextBackground = 961;
		@AttrRes
		public static final int title_rightTextBackgroundColor = 962;
		@AttrRes
		public static final int title_rightTextBackgroundResource = 963;
		@AttrRes
		public static final int title_rightTextColor = 964;
		@AttrRes
		public static final int title_rightTextDrawable = 965;
		@AttrRes
		public static final int title_rightTextDrawableHeight = 966;
		@AttrRes
		public static final int title_rightTextDrawablePadding = 967;
		@AttrRes
		public static final int title_rightTextDrawableWidth = 968;
		@AttrRes
		public static final int title_rightTextSize = 969;
		@AttrRes
		public static final int title_statusBackground = 970;
		@AttrRes
		public static final int title_statusBarLightMode = 971;
		@AttrRes
		public static final int title_statusColor = 972;
		@AttrRes
		public static final int title_statusResource = 973;
		@AttrRes
		public static final int title_textcolor = 974;
		@AttrRes
		public static final int title_textsize = 975;
		@AttrRes
		public static final int title_titleMainText = 976;
		@AttrRes
		public static final int title_titleMainTextBackground = 977;
		@AttrRes
		public static final int title_titleMainTextBackgroundColor = 978;
		@AttrRes
		public static final int title_titleMainTextBackgroundResource = 979;
		@AttrRes
		public static final int title_titleMainTextColor = 980;
		@AttrRes
		public static final int title_titleMainTextFakeBold = 981;
		@AttrRes
		public static final int title_titleMainTextMarquee = 982;
		@AttrRes
		public static final int title_titleMainTextSize = 983;
		@AttrRes
		public static final int title_titleSubText = 984;
		@AttrRes
		public static final int title_titleSubTextBackground = 985;
		@AttrRes
		public static final int title_titleSubTextBackgroundColor = 986;
		@AttrRes
		public static final int title_titleSubTextBackgroundResource = 987;
		@AttrRes
		public static final int title_titleSubTextColor = 988;
		@AttrRes
		public static final int title_titleSubTextFakeBold = 989;
		@AttrRes
		public static final int title_titleSubTextMarquee = 990;
		@AttrRes
		public static final int title_titleSubTextSize = 991;
		@AttrRes
		public static final int title_viewPressedAlpha = 992;
		@AttrRes
		public static final int toolbar = 993;
		@AttrRes
		public static final int toolbarId = 994;
		@AttrRes
		public static final int toolbarNavigationButtonStyle = 995;
		@AttrRes
		public static final int toolbarStyle = 996;
		@AttrRes
		public static final int tooltipForegroundColor = 997;
		@AttrRes
		public static final int tooltipFrameBackground = 998;
		@AttrRes
		public static final int tooltipText = 999;
		@AttrRes
		public static final int track = 1000;
		@AttrRes
		public static final int trackTint = 1001;
		@AttrRes
		public static final int trackTintMode = 1002;
		@AttrRes
		public static final int ttcIndex = 1003;
		@AttrRes
		public static final int tvTextSize = 1004;
		@AttrRes
		public static final int tvWidth = 1005;
		@AttrRes
		public static final int umanoAnchorPoint = 1006;
		@AttrRes
		public static final int umanoClipPanel = 1007;
		@AttrRes
		public static final int umanoDragView = 1008;
		@AttrRes
		public static final int umanoFadeColor = 1009;
		@AttrRes
		public static final int umanoFlingVelocity = 1010;
		@AttrRes
		public static final int umanoInitialState = 1011;
		@AttrRes
		public static final int umanoOverlay = 1012;
		@AttrRes
		public static final int umanoPanelHeight = 1013;
		@AttrRes
		public static final int umanoParallaxOffset = 1014;
		@AttrRes
		public static final int umanoScrollInterpolator = 1015;
		@AttrRes
		public static final int umanoScrollableView = 1016;
		@AttrRes
		public static final int umanoShadowHeight = 1017;
		@AttrRes
		public static final int upv_automeasure = 1018;
		@AttrRes
		public static final int upv_autoscroll = 1019;
		@AttrRes
		public static final int upv_disablescroll = 1020;
		@AttrRes
		public static final int upv_infiniteloop = 1021;
		@AttrRes
		public static final int upv_itemratio = 1022;
		@AttrRes
		public static final int upv_multiscreen = 1023;
		@AttrRes
		public static final int upv_ratio = 1024;
		@AttrRes
		public static final int upv_scrollmode = 1025;
		@AttrRes
		public static final int useCompatPadding = 1026;
		@AttrRes
		public static final int viewAspectRatio = 1027;
		@AttrRes
		public static final int viewInflaterClass = 1028;
		@AttrRes
		public static final int voiceIcon = 1029;
		@AttrRes
		public static final int windowActionBar = 1030;
		@AttrRes
		public static final int windowActionBarOverlay = 1031;
		@AttrRes
		public static final int windowActionModeOverlay = 1032;
		@AttrRes
		public static final int windowFixedHeightMajor = 1033;
		@AttrRes
		public static final int windowFixedHeightMinor = 1034;
		@AttrRes
		public static final int windowFixedWidthMajor = 1035;
		@AttrRes
		public static final int windowFixedWidthMinor = 1036;
		@AttrRes
		public static final int windowMinWidthMajor = 1037;
		@AttrRes
		public static final int windowMinWidthMinor = 1038;
		@AttrRes
		public static final int windowNoTitle = 1039;
		@AttrRes
		public static final int wshAccentColor = 1040;
		@AttrRes
		public static final int wshPrimaryColor = 1041;
		@AttrRes
		public static final int wshShadowColor = 1042;
		@AttrRes
		public static final int wshShadowRadius = 1043;
		@AttrRes
		public static final int zoomEnabled = 1044;
	}

    /**
     * The values 1 to 52 sit below the array block (53 to 78) and the attr block (854 to 1044), so
     * no two constants in R2 share a number. Because they are compile-time constants they can be
     * used as case labels. A switch that mixes constants from different nested classes compiles
     * only while those numbers stay distinct.
     */
    public static final class anim {

		@AnimRes
		public static final int abc_fade_in = 1;
		@AnimRes
		public static final int abc_fade_out = 2;
		@AnimRes
		public static final int abc_grow_fade_in_from_bottom = 3;
		@AnimRes
		public static final int abc_popup_enter = 4;
		@AnimRes
		public static final int abc_popup_exit = 5;
		@AnimRes
		public static final int abc_shrink_fade_out_from_bottom = 6;
		@AnimRes
		public static final int abc_slide_in_bottom = 7;
		@AnimRes
		public static final int abc_slide_in_top = 8;
		@AnimRes
		public static final int abc_slide_out_bottom = 9;
		@AnimRes
		public static final int abc_slide_out_top = 10;
		@AnimRes
		public static final int abc_tooltip_enter = 11;
		@AnimRes
		public static final int abc_tooltip_exit = 12;
		@AnimRes
		public static final int bottom_in = 13;
		@AnimRes
		public static final int bottom_out = 14;
		@AnimRes
		public static final int design_bottom_sheet_slide_in = 15;
		@AnimRes
		public static final int design_bottom_sheet_slide_out = 16;
		@AnimRes
		public static final int design_snackbar_in = 17;
		@AnimRes
		public static final int design_snackbar_out = 18;
		@AnimRes
		public static final int dialog_enter = 19;
		@AnimRes
		public static final int dialog_exit = 20;
		/**
		 * fade_in (21) comes before fade_in_center (22) because a name that is a prefix of another
		 * sorts first. fade_in_center then comes before fade_out because i sorts before o.
		 */
		@AnimRes
		public static final int fade_in = 21;
		@AnimRes
		public static final int fade_in_center = 22;
		@AnimRes
		public static final int fade_out = 23;
		@AnimRes
		public static final int fade_out_center = 24;
		/**
		 * The h_fragment_* names sort before hide_to_bottom because the underscore (95) comes
		 * before lowercase i (105). That puts 25 to 28 ahead of 29.
		 */
		@AnimRes
		public static final int h_fragment_enter = 25;
		@AnimRes
		public static final int h_fragment_exit = 26;
		@AnimRes
		public static final int h_fragment_pop_enter = 27;
		@AnimRes
		public static final int h_fragment_pop_exit = 28;
		@AnimRes
		public static final int hide_to_bottom = 29;
		@AnimRes
		public static final int image_pager_enter_animation = 30;
		@AnimRes
		public static final int image_pager_exit_animation = 31;
		@AnimRes
		public static final int left_in = 32;
		@AnimRes
		public static final int left_out = 33;
		@AnimRes
		public static final int no_anim = 34;
		@AnimRes
		public static final int pop_exit_no_anim = 35;
		@AnimRes
		public static final int push_up_in = 36;
		@AnimRes
		public static final int push_up_out = 37;
		@AnimRes
		public static final int right_in = 38;
		@AnimRes
		public static final int right_out = 39;
		@AnimRes
		public static final int scale_in = 40;
		@AnimRes
		public static final int scale_out = 41;
		@AnimRes
		public static final int show_from_bottom = 42;
		@AnimRes
		public static final int slide_in_bottom = 43;
		@AnimRes
		public static final int slide_out_bottom = 44;
		@AnimRes
		public static final int tooltip_enter = 45;
		@AnimRes
		public static final int tooltip_exit = 46;
		@AnimRes
		public static final int top_in = 47;
		@AnimRes
		public static final int top_out = 48;
		@AnimRes
		public static final int v_fragment_enter = 49;
		@AnimRes
		public static final int v_fragment_exit = 50;
		@AnimRes
		public static final int v_fragment_pop_enter = 51;
		@AnimRes
		public static final int v_fragment_pop_exit = 52;
	}
}
