/*
 * Declares int constants for named resources, sorted into nested classes whose androidx
 * annotations (@IdRes, @LayoutRes and the rest) mark which resource type each field stands for, so
 * lint can flag a value passed where another type is expected. Nothing here runs: every field is
 * static final with a literal initialiser, so Java treats it as a compile-time constant, usable in
 * annotation arguments and switch case labels, and copies its value into each class compiled
 * against it. The numbers climb with the alphabetical order of the nested class names, from anim
 * at 1 to styleable above 5900, though the classes are declared in another order. A changed value
 * reaches other classes only once they are recompiled.
 */
package com.system.tianmayunxi.zp01yx_bwusb;
import androidx.annotation.StyleableRes;
import androidx.annotation.StyleRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;

/**
 * Holds no state and no methods; it only namespaces the thirteen nested classes, so callers write
 * R2.id.banner or R2.layout.banner. The same simple name may appear in two nested classes with
 * different values, as banner does (2328 in id, 2976 in layout), and the qualifier keeps them
 * apart; inside one nested class a second field with the same name would not compile. Being final,
 * the class cannot be subclassed to add or override constants.
 */
public final class R2 {
    /**
     * Each field name is a group name, an underscore, then an attribute name. Numbers are handed
     * out group by group: all entries of a group take consecutive values, groups follow one
     * another in code-point order of their names, and inside a group the attribute names are in
     * code-point order too. Three consecutive runs appear: 4174 to 4665, 4910 to 5145 and 5861 to
     * 5954. Two fields holding the same number would compare equal, and a switch listing both as
     * case labels would not compile.
     */
    public static final class styleable {
        /**
         * Written first but numbered 4203, because its group, ActionBarLayout, is ordered after
         * the ActionBar group, whose 29 entries take 4174 to 4202; the next group,
         * ActionMenuItemView, resumes at 4204. The order of the declarations therefore does not
         * give the values; look the number up rather than counting positions.
         */
        @StyleableRes public static final int ActionBarLayout_android_layout_gravity = 4203;
        /**
         * The ActionBar group has 29 attributes, from background (4174) to titleTextStyle (4202).
         * A name that is a prefix of another sorts first, so background, backgroundSplit and
         * backgroundStacked take 4174, 4175 and 4176 in that order.
         */
        @StyleableRes public static final int ActionBar_background = 4174;
        @StyleableRes public static final int ActionBar_backgroundSplit = 4175;
        @StyleableRes public static final int ActionBar_backgroundStacked = 4176;
        /**
         * The same contentInset attribute names appear under Toolbar at 5897 to 5902, 1720 higher
         * than here; yet ActionBar_popupTheme (4196) and Toolbar_popupTheme (5908) are 1712 apart,
         * so one group's numbers cannot be computed from another's by a fixed offset.
         */
        @StyleableRes public static final int ActionBar_contentInsetEnd = 4177;
        @StyleableRes public static final int ActionBar_contentInsetEndWithActions = 4178;
        @StyleableRes public static final int ActionBar_contentInsetLeft = 4179;
        @StyleableRes public static final int ActionBar_contentInsetRight = 4180;
        @StyleableRes public static final int ActionBar_contentInsetStart = 4181;
        @StyleableRes public static final int ActionBar_contentInsetStartWithNavigation = 4182;
        @StyleableRes public static final int ActionBar_customNavigationLayout = 4183;
        @StyleableRes public static final int ActionBar_displayOptions = 4184;
        @StyleableRes public static final int ActionBar_divider = 4185;
        @StyleableRes public static final int ActionBar_elevation = 4186;
        @StyleableRes public static final int ActionBar_height = 4187;
        @StyleableRes public static final int ActionBar_hideOnContentScroll = 4188;
        @StyleableRes public static final int ActionBar_homeAsUpIndicator = 4189;
        @StyleableRes public static final int ActionBar_homeLayout = 4190;
        @StyleableRes public static final int ActionBar_icon = 4191;
        @StyleableRes public static final int ActionBar_indeterminateProgressStyle = 4192;
        @StyleableRes public static final int ActionBar_itemPadding = 4193;
        @StyleableRes public static final int ActionBar_logo = 4194;
        @StyleableRes public static final int ActionBar_navigationMode = 4195;
        @StyleableRes public static final int ActionBar_popupTheme = 4196;
        @StyleableRes public static final int ActionBar_progressBarPadding = 4197;
        @StyleableRes public static final int ActionBar_progressBarStyle = 4198;
        @StyleableRes public static final int ActionBar_subtitle = 4199;
        @StyleableRes public static final int ActionBar_subtitleTextStyle = 4200;
        @StyleableRes public static final int ActionBar_title = 4201;
        @StyleableRes public static final int ActionBar_titleTextStyle = 4202;
        /**
         * A single-entry group at 4204, placed after ActionBarLayout (4203) because "ActionB"
         * sorts before "ActionM".
         */
        @StyleableRes public static final int ActionMenuItemView_android_minWidth = 4204;
        /**
         * ActionMode reuses five ActionBar attribute names (background, backgroundSplit, height,
         * subtitleTextStyle, titleTextStyle) but gets its own six numbers, 4205 to 4210;
         * ActionMode_height is 4208 while ActionBar_height is 4187, so each group's entry has to
         * be named explicitly.
         */
        @StyleableRes public static final int ActionMode_background = 4205;
        @StyleableRes public static final int ActionMode_backgroundSplit = 4206;
        @StyleableRes public static final int ActionMode_closeItemLayout = 4207;
        @StyleableRes public static final int ActionMode_height = 4208;
        @StyleableRes public static final int ActionMode_subtitleTextStyle = 4209;
        @StyleableRes public static final int ActionMode_titleTextStyle = 4210;
        /**
         * Two entries, 4211 and 4212; expandActivityOverflowButtonDrawable precedes
         * initialActivityCount because e comes before i.
         */
        @StyleableRes public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4211;
        @StyleableRes public static final int ActivityChooserView_initialActivityCount = 4212;
        /**
         * The AlertDialog group takes 4213 to 4220. android_layout comes first only because "an"
         * sorts before "bu"; the android_ prefix earns no fixed place, as the AppCompatTheme
         * entries further down show.
         */
        @StyleableRes public static final int AlertDialog_android_layout = 4213;
        @StyleableRes public static final int AlertDialog_buttonIconDimen = 4214;
        @StyleableRes public static final int AlertDialog_buttonPanelSideLayout = 4215;
        @StyleableRes public static final int AlertDialog_listItemLayout = 4216;
        @StyleableRes public static final int AlertDialog_listLayout = 4217;
        @StyleableRes public static final int AlertDialog_multiChoiceItemLayout = 4218;
        @StyleableRes public static final int AlertDialog_showTitle = 4219;
        @StyleableRes public static final int AlertDialog_singleChoiceItemLayout = 4220;
        /**
         * Eight entries, 4221 to 4228, whose attribute names all start with sc and so sort on what
         * follows: scDividerWidth takes 4221 and scUnderLineStrokeWidth 4228, with
         * scNextUnderLineColor (4222) ahead of scTextColor (4223) because N precedes T.
         */
        @StyleableRes public static final int AliUserSmsCodeView_scDividerWidth = 4221;
        @StyleableRes public static final int AliUserSmsCodeView_scNextUnderLineColor = 4222;
        @StyleableRes public static final int AliUserSmsCodeView_scTextColor = 4223;
        @StyleableRes public static final int AliUserSmsCodeView_scTextCount = 4224;
        @StyleableRes public static final int AliUserSmsCodeView_scTextFont = 4225;
        @StyleableRes public static final int AliUserSmsCodeView_scTextSize = 4226;
        @StyleableRes public static final int AliUserSmsCodeView_scUnderLineColor = 4227;
        @StyleableRes public static final int AliUserSmsCodeView_scUnderLineStrokeWidth = 4228;
        /**
         * AmountView holds four entries, 4229 to 4232. The attr class declares the same attribute
         * names with unrelated values, btnTextSize 176, btnWidth 177, tvTextSize 1004 and tvWidth
         * 1005, so an entry here and the attr field of the same name are different numbers and
         * cannot stand in for each other.
         */
        @StyleableRes public static final int AmountView_btnTextSize = 4229;
        @StyleableRes public static final int AmountView_btnWidth = 4230;
        @StyleableRes public static final int AmountView_tvTextSize = 4231;
        @StyleableRes public static final int AmountView_tvWidth = 4232;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_constantSize = 4233;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_dither = 4234;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4235;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4236;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4237;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_visible = 4238;
        @StyleableRes public static final int AnimatedStateListDrawableItem_android_drawable = 4239;
        @StyleableRes public static final int AnimatedStateListDrawableItem_android_id = 4240;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_drawable = 4241;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_fromId = 4242;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_reversible = 4243;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_toId = 4244;
        /**
         * AppBarLayout covers 4245 to 4250. Its three android_ entries precede elevation, expanded
         * and liftOnScroll because "an" sorts before "el", "ex" and "li".
         */
        @StyleableRes public static final int AppBarLayout_android_background = 4245;
        @StyleableRes public static final int AppBarLayout_android_keyboardNavigationCluster = 4246;
        @StyleableRes public static final int AppBarLayout_android_touchscreenBlocksFocus = 4247;
        @StyleableRes public static final int AppBarLayout_elevation = 4248;
        @StyleableRes public static final int AppBarLayout_expanded = 4249;
        @StyleableRes public static final int AppBarLayout_liftOnScroll = 4250;
        /**
         * AppBarLayoutStates (4251 to 4254) follows AppBarLayout because a group name that is a
         * prefix of another sorts first, and it precedes AppBarLayout_Layout (4255, 4256) because
         * S has a lower code point than the underscore.
         */
        @StyleableRes public static final int AppBarLayoutStates_state_collapsed = 4251;
        @StyleableRes public static final int AppBarLayoutStates_state_collapsible = 4252;
        @StyleableRes public static final int AppBarLayoutStates_state_liftable = 4253;
        @StyleableRes public static final int AppBarLayoutStates_state_lifted = 4254;
        /**
         * Two entries under AppBarLayout_Layout; layout_scrollFlags (4255) precedes
         * layout_scrollInterpolator (4256) since F precedes I.
         */
        @StyleableRes public static final int AppBarLayout_Layout_layout_scrollFlags = 4255;
        @StyleableRes public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4256;
        /**
         * AppCompatImageView takes 4257 to 4260; its tint (4259) and tintMode (4260) differ from
         * the attr fields tint (919) and tintMode (920).
         */
        @StyleableRes public static final int AppCompatImageView_android_src = 4257;
        @StyleableRes public static final int AppCompatImageView_srcCompat = 4258;
        @StyleableRes public static final int AppCompatImageView_tint = 4259;
        @StyleableRes public static final int AppCompatImageView_tintMode = 4260;
        /**
         * AppCompatSeekBar takes 4261 to 4264: android_thumb first, then tickMark and its Tint and
         * TintMode forms in prefix-first order.
         */
        @StyleableRes public static final int AppCompatSeekBar_android_thumb = 4261;
        @StyleableRes public static final int AppCompatSeekBar_tickMark = 4262;
        @StyleableRes public static final int AppCompatSeekBar_tickMarkTint = 4263;
        @StyleableRes public static final int AppCompatSeekBar_tickMarkTintMode = 4264;
        /**
         * AppCompatTextHelper's seven android_ entries run 4265 to 4271, the drawables in Bottom,
         * End, Left, Right, Start, Top order. Its android_textAppearance (4271) sits next to
         * AppCompatTextView_android_textAppearance (4272), yet the two are different numbers and
         * are not interchangeable.
         */
        @StyleableRes public static final int AppCompatTextHelper_android_drawableBottom = 4265;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableEnd = 4266;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableLeft = 4267;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableRight = 4268;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableStart = 4269;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableTop = 4270;
        @StyleableRes public static final int AppCompatTextHelper_android_textAppearance = 4271;
        /**
         * AppCompatTextView holds eleven entries, 4272 to 4282: android_textAppearance, five
         * autoSize entries, then firstBaselineToTopHeight, fontFamily, lastBaselineToBottomHeight,
         * lineHeight and textAllCaps. Its textAllCaps (4282) differs from the attr field
         * textAllCaps (880).
         */
        @StyleableRes public static final int AppCompatTextView_android_textAppearance = 4272;
        @StyleableRes public static final int AppCompatTextView_autoSizeMaxTextSize = 4273;
        @StyleableRes public static final int AppCompatTextView_autoSizeMinTextSize = 4274;
        @StyleableRes public static final int AppCompatTextView_autoSizePresetSizes = 4275;
        @StyleableRes public static final int AppCompatTextView_autoSizeStepGranularity = 4276;
        @StyleableRes public static final int AppCompatTextView_autoSizeTextType = 4277;
        @StyleableRes public static final int AppCompatTextView_firstBaselineToTopHeight = 4278;
        @StyleableRes public static final int AppCompatTextView_fontFamily = 4279;
        @StyleableRes public static final int AppCompatTextView_lastBaselineToBottomHeight = 4280;
        @StyleableRes public static final int AppCompatTextView_lineHeight = 4281;
        @StyleableRes public static final int AppCompatTextView_textAllCaps = 4282;
        /**
         * AppCompatTheme is the largest group in this run: 121 entries from 4283 to 4403 (4403 -
         * 4283 + 1 = 121). The action entries come first, 4283 through activityChooserViewStyle at
         * 4313.
         */
        @StyleableRes public static final int AppCompatTheme_actionBarDivider = 4283;
        @StyleableRes public static final int AppCompatTheme_actionBarItemBackground = 4284;
        @StyleableRes public static final int AppCompatTheme_actionBarPopupTheme = 4285;
        @StyleableRes public static final int AppCompatTheme_actionBarSize = 4286;
        @StyleableRes public static final int AppCompatTheme_actionBarSplitStyle = 4287;
        @StyleableRes public static final int AppCompatTheme_actionBarStyle = 4288;
        @StyleableRes public static final int AppCompatTheme_actionBarTabBarStyle = 4289;
        @StyleableRes public static final int AppCompatTheme_actionBarTabStyle = 4290;
        @StyleableRes public static final int AppCompatTheme_actionBarTabTextStyle = 4291;
        @StyleableRes public static final int AppCompatTheme_actionBarTheme = 4292;
        @StyleableRes public static final int AppCompatTheme_actionBarWidgetTheme = 4293;
        @StyleableRes public static final int AppCompatTheme_actionButtonStyle = 4294;
        @StyleableRes public static final int AppCompatTheme_actionDropDownStyle = 4295;
        @StyleableRes public static final int AppCompatTheme_actionMenuTextAppearance = 4296;
        @StyleableRes public static final int AppCompatTheme_actionMenuTextColor = 4297;
        @StyleableRes public static final int AppCompatTheme_actionModeBackground = 4298;
        @StyleableRes public static final int AppCompatTheme_actionModeCloseButtonStyle = 4299;
        @StyleableRes public static final int AppCompatTheme_actionModeCloseDrawable = 4300;
        @StyleableRes public static final int AppCompatTheme_actionModeCopyDrawable = 4301;
        @StyleableRes public static final int AppCompatTheme_actionModeCutDrawable = 4302;
        @StyleableRes public static final int AppCompatTheme_actionModeFindDrawable = 4303;
        @StyleableRes public static final int AppCompatTheme_actionModePasteDrawable = 4304;
        @StyleableRes public static final int AppCompatTheme_actionModePopupWindowStyle = 4305;
        @StyleableRes public static final int AppCompatTheme_actionModeSelectAllDrawable = 4306;
        @StyleableRes public static final int AppCompatTheme_actionModeShareDrawable = 4307;
        @StyleableRes public static final int AppCompatTheme_actionModeSplitBackground = 4308;
        @StyleableRes public static final int AppCompatTheme_actionModeStyle = 4309;
        @StyleableRes public static final int AppCompatTheme_actionModeWebSearchDrawable = 4310;
        @StyleableRes public static final int AppCompatTheme_actionOverflowButtonStyle = 4311;
        @StyleableRes public static final int AppCompatTheme_actionOverflowMenuStyle = 4312;
        @StyleableRes public static final int AppCompatTheme_activityChooserViewStyle = 4313;
        @StyleableRes public static final int AppCompatTheme_alertDialogButtonGroupStyle = 4314;
        @StyleableRes public static final int AppCompatTheme_alertDialogCenterButtons = 4315;
        @StyleableRes public static final int AppCompatTheme_alertDialogStyle = 4316;
        @StyleableRes public static final int AppCompatTheme_alertDialogTheme = 4317;
        /**
         * Here the android_ entries land mid-group: android_windowAnimationStyle (4318) and
         * android_windowIsFloating (4319) fall between alertDialogTheme (4317) and
         * autoCompleteTextViewStyle (4320), since "al" < "an" < "au". Scanning only the start of a
         * group for android_ entries would miss them.
         */
        @StyleableRes public static final int AppCompatTheme_android_windowAnimationStyle = 4318;
        @StyleableRes public static final int AppCompatTheme_android_windowIsFloating = 4319;
        @StyleableRes public static final int AppCompatTheme_autoCompleteTextViewStyle = 4320;
        @StyleableRes public static final int AppCompatTheme_borderlessButtonStyle = 4321;
        @StyleableRes public static final int AppCompatTheme_buttonBarButtonStyle = 4322;
        @StyleableRes public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 4323;
        @StyleableRes public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 4324;
        @StyleableRes public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 4325;
        @StyleableRes public static final int AppCompatTheme_buttonBarStyle = 4326;
        @StyleableRes public static final int AppCompatTheme_buttonStyle = 4327;
        @StyleableRes public static final int AppCompatTheme_buttonStyleSmall = 4328;
        @StyleableRes public static final int AppCompatTheme_checkboxStyle = 4329;
        @StyleableRes public static final int AppCompatTheme_checkedTextViewStyle = 4330;
        /**
         * Ten color entries run 4331 to 4340, colorAccent to colorSwitchThumbNormal; colorPrimary
         * (4338) precedes colorPrimaryDark (4339) by the prefix rule.
         */
        @StyleableRes public static final int AppCompatTheme_colorAccent = 4331;
        @StyleableRes public static final int AppCompatTheme_colorBackgroundFloating = 4332;
        @StyleableRes public static final int AppCompatTheme_colorButtonNormal = 4333;
        @StyleableRes public static final int AppCompatTheme_colorControlActivated = 4334;
        @StyleableRes public static final int AppCompatTheme_colorControlHighlight = 4335;
        @StyleableRes public static final int AppCompatTheme_colorControlNormal = 4336;
        @StyleableRes public static final int AppCompatTheme_colorError = 4337;
        @StyleableRes public static final int AppCompatTheme_colorPrimary = 4338;
        @StyleableRes public static final int AppCompatTheme_colorPrimaryDark = 4339;
        @StyleableRes public static final int AppCompatTheme_colorSwitchThumbNormal = 4340;
        @StyleableRes public static final int AppCompatTheme_controlBackground = 4341;
        @StyleableRes public static final int AppCompatTheme_dialogCornerRadius = 4342;
        @StyleableRes public static final int AppCompatTheme_dialogPreferredPadding = 4343;
        @StyleableRes public static final int AppCompatTheme_dialogTheme = 4344;
        @StyleableRes public static final int AppCompatTheme_dividerHorizontal = 4345;
        @StyleableRes public static final int AppCompatTheme_dividerVertical = 4346;
        @StyleableRes public static final int AppCompatTheme_dropDownListViewStyle = 4347;
        @StyleableRes public static final int AppCompatTheme_dropdownListPreferredItemHeight = 4348;
        @StyleableRes public static final int AppCompatTheme_editTextBackground = 4349;
        @StyleableRes public static final int AppCompatTheme_editTextColor = 4350;
        @StyleableRes public static final int AppCompatTheme_editTextStyle = 4351;
        /**
         * AppCompatTheme_homeAsUpIndicator is 4352 while ActionBar_homeAsUpIndicator is 4189: one
         * attribute name under two groups yields two separate constants.
         */
        @StyleableRes public static final int AppCompatTheme_homeAsUpIndicator = 4352;
        @StyleableRes public static final int AppCompatTheme_imageButtonStyle = 4353;
        @StyleableRes public static final int AppCompatTheme_listChoiceBackgroundIndicator = 4354;
        @StyleableRes public static final int AppCompatTheme_listDividerAlertDialog = 4355;
        @StyleableRes public static final int AppCompatTheme_listMenuViewStyle = 4356;
        @StyleableRes public static final int AppCompatTheme_listPopupWindowStyle = 4357;
        /**
         * listPreferredItemHeight (4358) is followed by its Large (4359) and Small (4360) forms,
         * then the PaddingLeft and PaddingRight entries at 4361 and 4362, because "Height" sorts
         * before "Padding".
         */
        @StyleableRes public static final int AppCompatTheme_listPreferredItemHeight = 4358;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemHeightLarge = 4359;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemHeightSmall = 4360;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemPaddingLeft = 4361;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemPaddingRight = 4362;
        @StyleableRes public static final int AppCompatTheme_panelBackground = 4363;
        @StyleableRes public static final int AppCompatTheme_panelMenuListTheme = 4364;
        @StyleableRes public static final int AppCompatTheme_panelMenuListWidth = 4365;
        @StyleableRes public static final int AppCompatTheme_popupMenuStyle = 4366;
        @StyleableRes public static final int AppCompatTheme_popupWindowStyle = 4367;
        @StyleableRes public static final int AppCompatTheme_radioButtonStyle = 4368;
        @StyleableRes public static final int AppCompatTheme_ratingBarStyle = 4369;
        @StyleableRes public static final int AppCompatTheme_ratingBarStyleIndicator = 4370;
        @StyleableRes public static final int AppCompatTheme_ratingBarStyleSmall = 4371;
        @StyleableRes public static final int AppCompatTheme_searchViewStyle = 4372;
        @StyleableRes public static final int AppCompatTheme_seekBarStyle = 4373;
        @StyleableRes public static final int AppCompatTheme_selectableItemBackground = 4374;
        @StyleableRes public static final int AppCompatTheme_selectableItemBackgroundBorderless = 4375;
        @StyleableRes public static final int AppCompatTheme_spinnerDropDownItemStyle = 4376;
        @StyleableRes public static final int AppCompatTheme_spinnerStyle = 4377;
        @StyleableRes public static final int AppCompatTheme_switchStyle = 4378;
        /**
         * The eight textAppearance entries here run 4379 to 4386; the attr class has
         * textAppearanceLargePopupMenu at 891, not 4379.
         */
        @StyleableRes public static final int AppCompatTheme_textAppearanceLargePopupMenu = 4379;
        @StyleableRes public static final int AppCompatTheme_textAppearanceListItem = 4380;
        @StyleableRes public static final int AppCompatTheme_textAppearanceListItemSecondary = 4381;
        @StyleableRes public static final int AppCompatTheme_textAppearanceListItemSmall = 4382;
        @StyleableRes public static final int AppCompatTheme_textAppearancePopupMenuHeader = 4383;
        @StyleableRes public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 4384;
        @StyleableRes public static final int AppCompatTheme_textAppearanceSearchResultTitle = 4385;
        @StyleableRes public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 4386;
        @StyleableRes public static final int AppCompatTheme_textColorAlertDialogListItem = 4387;
        @StyleableRes public static final int AppCompatTheme_textColorSearchUrl = 4388;
        @StyleableRes public static final int AppCompatTheme_toolbarNavigationButtonStyle = 4389;
        @StyleableRes public static final int AppCompatTheme_toolbarStyle = 4390;
        @StyleableRes public static final int AppCompatTheme_tooltipForegroundColor = 4391;
        @StyleableRes public static final int AppCompatTheme_tooltipFrameBackground = 4392;
        @StyleableRes public static final int AppCompatTheme_viewInflaterClass = 4393;
        /**
         * The window entries close the group, windowActionBar at 4394 through windowNoTitle at
         * 4403; BallPulseFooter starts at 4404.
         */
        @StyleableRes public static final int AppCompatTheme_windowActionBar = 4394;
        @StyleableRes public static final int AppCompatTheme_windowActionBarOverlay = 4395;
        @StyleableRes public static final int AppCompatTheme_windowActionModeOverlay = 4396;
        @StyleableRes public static final int AppCompatTheme_windowFixedHeightMajor = 4397;
        @StyleableRes public static final int AppCompatTheme_windowFixedHeightMinor = 4398;
        @StyleableRes public static final int AppCompatTheme_windowFixedWidthMajor = 4399;
        @StyleableRes public static final int AppCompatTheme_windowFixedWidthMinor = 4400;
        @StyleableRes public static final int AppCompatTheme_windowMinWidthMajor = 4401;
        @StyleableRes public static final int AppCompatTheme_windowMinWidthMinor = 4402;
        @StyleableRes public static final int AppCompatTheme_windowNoTitle = 4403;
        /**
         * BallPulseFooter takes 4404 to 4406. srlClassicsSpinnerStyle recurs under ClassicsFooter
         * (4513) and ClassicsHeader (4531) with other numbers.
         */
        @StyleableRes public static final int BallPulseFooter_srlAnimatingColor = 4404;
        @StyleableRes public static final int BallPulseFooter_srlClassicsSpinnerStyle = 4405;
        @StyleableRes public static final int BallPulseFooter_srlNormalColor = 4406;
        /**
         * Banner holds fifteen entries, 4407 to 4421, with underscores inside the attribute names.
         * Here the first underscore does mark the end of the group name, but in
         * AppBarLayout_Layout it does not, so the split cannot be found by position alone. The
         * attr class lists banner_default_image (147) and banner_layout (148) under their own
         * numbers.
         */
        @StyleableRes public static final int Banner_banner_default_image = 4407;
        @StyleableRes public static final int Banner_banner_layout = 4408;
        @StyleableRes public static final int Banner_delay_time = 4409;
        @StyleableRes public static final int Banner_image_scale_type = 4410;
        @StyleableRes public static final int Banner_indicator_drawable_selected = 4411;
        @StyleableRes public static final int Banner_indicator_drawable_unselected = 4412;
        @StyleableRes public static final int Banner_indicator_height = 4413;
        @StyleableRes public static final int Banner_indicator_margin = 4414;
        @StyleableRes public static final int Banner_indicator_width = 4415;
        @StyleableRes public static final int Banner_is_auto_play = 4416;
        @StyleableRes public static final int Banner_scroll_time = 4417;
        @StyleableRes public static final int Banner_title_background = 4418;
        @StyleableRes public static final int Banner_title_height = 4419;
        @StyleableRes public static final int Banner_title_textcolor = 4420;
        @StyleableRes public static final int Banner_title_textsize = 4421;
        /**
         * BezierRadarHeader takes 4422 to 4424. srlAccentColor (4422) has counterparts under
         * ClassicsFooter (4512) and ClassicsHeader (4530).
         */
        @StyleableRes public static final int BezierRadarHeader_srlAccentColor = 4422;
        /**
         * From here each annotation sits on its own line above its field; Java binds it to the
         * field just as when both share a line.
         */
        @StyleableRes
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 4423;
        @StyleableRes
        public static final int BezierRadarHeader_srlPrimaryColor = 4424;
        /**
         * BlueTheme takes 4425 to 4427 in the order primary, secondary_text, t_divider, following
         * p < s < t.
         */
        @StyleableRes
        public static final int BlueTheme_primary = 4425;
        @StyleableRes
        public static final int BlueTheme_secondary_text = 4426;
        @StyleableRes
        public static final int BlueTheme_t_divider = 4427;
        /**
         * BottomAppBar takes 4428 to 4433; fabAlignmentMode (4429) precedes the three fabCradle
         * entries because A precedes C, and hideOnScroll closes the group.
         */
        @StyleableRes
        public static final int BottomAppBar_backgroundTint = 4428;
        @StyleableRes
        public static final int BottomAppBar_fabAlignmentMode = 4429;
        @StyleableRes
        public static final int BottomAppBar_fabCradleMargin = 4430;
        @StyleableRes
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 4431;
        @StyleableRes
        public static final int BottomAppBar_fabCradleVerticalOffset = 4432;
        @StyleableRes
        public static final int BottomAppBar_hideOnScroll = 4433;
        /**
         * BottomNavigationView takes 4434 to 4443. Its elevation (4434) is distinct from
         * ActionBar_elevation (4186), AppBarLayout_elevation (4248) and NavigationView_elevation
         * (4965); menu closes the group at 4443.
         */
        @StyleableRes
        public static final int BottomNavigationView_elevation = 4434;
        @StyleableRes
        public static final int BottomNavigationView_itemBackground = 4435;
        @StyleableRes
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 4436;
        @StyleableRes
        public static final int BottomNavigationView_itemIconSize = 4437;
        @StyleableRes
        public static final int BottomNavigationView_itemIconTint = 4438;
        /**
         * itemTextAppearanceActive (4439) precedes itemTextAppearanceInactive (4440) since A
         * precedes I, and both precede itemTextColor (4441) because "Appearance" sorts before
         * "Color".
         */
        @StyleableRes
        public static final int BottomNavigationView_itemTextAppearanceActive = 4439;
        @StyleableRes
        public static final int BottomNavigationView_itemTextAppearanceInactive = 4440;
        @StyleableRes
        public static final int BottomNavigationView_itemTextColor = 4441;
        @StyleableRes
        public static final int BottomNavigationView_labelVisibilityMode = 4442;
        @StyleableRes
        public static final int BottomNavigationView_menu = 4443;
        /**
         * BottomSheetBehavior_Layout takes four numbers, 4444 to 4447. The attr class has six
         * behavior_ fields from 152 to 157, including behavior_autoHide and behavior_overlapTop,
         * so the two sets do not pair up one to one.
         */
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 4444;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 4445;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 4446;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 4447;
        /**
         * A one-entry group at 4448; the attr field allowStacking is 126.
         */
        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 4448;
        /**
         * CardView takes thirteen numbers, 4449 to 4461. android_minHeight precedes
         * android_minWidth (H before W), and contentPadding (4457) precedes its Bottom, Left,
         * Right and Top forms by the prefix rule.
         */
        @StyleableRes
        public static final int CardView_android_minHeight = 4449;
        @StyleableRes
        public static final int CardView_android_minWidth = 4450;
        @StyleableRes
        public static final int CardView_cardBackgroundColor = 4451;
        @StyleableRes
        public static final int CardView_cardCornerRadius = 4452;
        @StyleableRes
        public static final int CardView_cardElevation = 4453;
        @StyleableRes
        public static final int CardView_cardMaxElevation = 4454;
        @StyleableRes
        public static final int CardView_cardPreventCornerOverlap = 4455;
        @StyleableRes
        public static final int CardView_cardUseCompatPadding = 4456;
        @StyleableRes
        public static final int CardView_contentPadding = 4457;
        @StyleableRes
        public static final int CardView_contentPaddingBottom = 4458;
        @StyleableRes
        public static final int CardView_contentPaddingLeft = 4459;
        @StyleableRes
        public static final int CardView_contentPaddingRight = 4460;
        @StyleableRes
        public static final int CardView_contentPaddingTop = 4461;
        /**
         * Three entries, 4462 to 4464. The field names do not show whether the group name ends at
         * the first underscore or includes Sample; either reading sorts the same way, after
         * CardView ("Ca" < "Ch") and before Chip ("Che" < "Chi").
         */
        @StyleableRes
        public static final int CheckBox_Sample_color_background = 4462;
        @StyleableRes
        public static final int CheckBox_Sample_color_border = 4463;
        @StyleableRes
        public static final int CheckBox_Sample_size = 4464;
        /**
         * Chip takes 34 numbers, 4465 to 4498, its android_ entries first (4465 to 4469) because
         * "an" sorts before "ch".
         */
        @StyleableRes
        public static final int Chip_android_checkable = 4465;
        @StyleableRes
        public static final int Chip_android_ellipsize = 4466;
        @StyleableRes
        public static final int Chip_android_maxWidth = 4467;
        @StyleableRes
        public static final int Chip_android_text = 4468;
        @StyleableRes
        public static final int Chip_android_textAppearance = 4469;
        @StyleableRes
        public static final int Chip_checkedIcon = 4470;
        @StyleableRes
        public static final int Chip_checkedIconEnabled = 4471;
        @StyleableRes
        public static final int Chip_checkedIconVisible = 4472;
        @StyleableRes
        public static final int Chip_chipBackgroundColor = 4473;
        @StyleableRes
        public static final int Chip_chipCornerRadius = 4474;
        @StyleableRes
        public static final int Chip_chipEndPadding = 4475;
        /**
         * chipIcon (4476) is followed by its Enabled, Size, Tint and Visible forms at 4477 to
         * 4480: prefix first, then E < S < T < V.
         */
        @StyleableRes
        public static final int Chip_chipIcon = 4476;
        @StyleableRes
        public static final int Chip_chipIconEnabled = 4477;
        @StyleableRes
        public static final int Chip_chipIconSize = 4478;
        @StyleableRes
        public static final int Chip_chipIconTint = 4479;
        @StyleableRes
        public static final int Chip_chipIconVisible = 4480;
        @StyleableRes
        public static final int Chip_chipMinHeight = 4481;
        @StyleableRes
        public static final int Chip_chipStartPadding = 4482;
        @StyleableRes
        public static final int Chip_chipStrokeColor = 4483;
        @StyleableRes
        public static final int Chip_chipStrokeWidth = 4484;
        /**
         * closeIcon is 4485, with its Enabled, EndPadding, Size, StartPadding, Tint and Visible
         * forms following through 4491.
         */
        @StyleableRes
        public static final int Chip_closeIcon = 4485;
        @StyleableRes
        public static final int Chip_closeIconEnabled = 4486;
        @StyleableRes
        public static final int Chip_closeIconEndPadding = 4487;
        @StyleableRes
        public static final int Chip_closeIconSize = 4488;
        @StyleableRes
        public static final int Chip_closeIconStartPadding = 4489;
        @StyleableRes
        public static final int Chip_closeIconTint = 4490;
        @StyleableRes
        public static final int Chip_closeIconVisible = 4491;
        @StyleableRes
        public static final int Chip_hideMotionSpec = 4492;
        @StyleableRes
        public static final int Chip_iconEndPadding = 4493;
        @StyleableRes
        public static final int Chip_iconStartPadding = 4494;
        @StyleableRes
        public static final int Chip_rippleColor = 4495;
        @StyleableRes
        public static final int Chip_showMotionSpec = 4496;
        @StyleableRes
        public static final int Chip_textEndPadding = 4497;
        @StyleableRes
        public static final int Chip_textStartPadding = 4498;
        /**
         * ChipGroup follows Chip because Chip is a prefix of ChipGroup, and takes 4499 to 4504;
         * chipSpacing (4500) precedes chipSpacingHorizontal and chipSpacingVertical.
         */
        @StyleableRes
        public static final int ChipGroup_checkedChip = 4499;
        @StyleableRes
        public static final int ChipGroup_chipSpacing = 4500;
        @StyleableRes
        public static final int ChipGroup_chipSpacingHorizontal = 4501;
        @StyleableRes
        public static final int ChipGroup_chipSpacingVertical = 4502;
        @StyleableRes
        public static final int ChipGroup_singleLine = 4503;
        @StyleableRes
        public static final int ChipGroup_singleSelection = 4504;
        /**
         * CircleIndicator takes seven entries, 4505 to 4511. ci_animator (4505) precedes
         * ci_animator_reverse (4506), and ci_drawable (4507) precedes ci_drawable_unselected
         * (4508), both by the prefix rule.
         */
        @StyleableRes
        public static final int CircleIndicator_ci_animator = 4505;
        @StyleableRes
        public static final int CircleIndicator_ci_animator_reverse = 4506;
        @StyleableRes
        public static final int CircleIndicator_ci_drawable = 4507;
        @StyleableRes
        public static final int CircleIndicator_ci_drawable_unselected = 4508;
        @StyleableRes
        public static final int CircleIndicator_ci_height = 4509;
        @StyleableRes
        public static final int CircleIndicator_ci_margin = 4510;
        @StyleableRes
        public static final int CircleIndicator_ci_width = 4511;
        /**
         * ClassicsFooter takes eighteen numbers, 4512 to 4529, and ClassicsHeader the next 22
         * (4530 to 4551). The header's extra names change the gap between matching entries:
         * srlAccentColor is 4512 against 4530 (18 apart), but srlTextFailed is 4522 against 4541
         * (19 apart), because srlEnableLastTime sits between them in the header.
         */
        @StyleableRes
        public static final int ClassicsFooter_srlAccentColor = 4512;
        @StyleableRes
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 4513;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableArrow = 4514;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableArrowSize = 4515;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableMarginRight = 4516;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableProgress = 4517;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableProgressSize = 4518;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableSize = 4519;
        @StyleableRes
        public static final int ClassicsFooter_srlFinishDuration = 4520;
        @StyleableRes
        public static final int ClassicsFooter_srlPrimaryColor = 4521;
        @StyleableRes
        public static final int ClassicsFooter_srlTextFailed = 4522;
        @StyleableRes
        public static final int ClassicsFooter_srlTextFinish = 4523;
        @StyleableRes
        public static final int ClassicsFooter_srlTextLoading = 4524;
        /**
         * srlTextNothing (4525) has no ClassicsHeader counterpart; the header goes straight from
         * srlTextLoading (4543) to srlTextPulling (4544).
         */
        @StyleableRes
        public static final int ClassicsFooter_srlTextNothing = 4525;
        @StyleableRes
        public static final int ClassicsFooter_srlTextPulling = 4526;
        @StyleableRes
        public static final int ClassicsFooter_srlTextRefreshing = 4527;
        @StyleableRes
        public static final int ClassicsFooter_srlTextRelease = 4528;
        @StyleableRes
        public static final int ClassicsFooter_srlTextSizeTitle = 4529;
        /**
         * Besides the footer's names, ClassicsHeader holds srlEnableLastTime, srlTextSecondary,
         * srlTextSizeTime, srlTextTimeMarginTop and srlTextUpdate; srlTextSizeTime (4548) precedes
         * srlTextSizeTitle (4549) because m precedes t.
         */
        @StyleableRes
        public static final int ClassicsHeader_srlAccentColor = 4530;
        @StyleableRes
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 4531;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableArrow = 4532;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableArrowSize = 4533;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableMarginRight = 4534;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableProgress = 4535;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableProgressSize = 4536;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableSize = 4537;
        @StyleableRes
        public static final int ClassicsHeader_srlEnableLastTime = 4538;
        @StyleableRes
        public static final int ClassicsHeader_srlFinishDuration = 4539;
        @StyleableRes
        public static final int ClassicsHeader_srlPrimaryColor = 4540;
        @StyleableRes
        public static final int ClassicsHeader_srlTextFailed = 4541;
        @StyleableRes
        public static final int ClassicsHeader_srlTextFinish = 4542;
        @StyleableRes
        public static final int ClassicsHeader_srlTextLoading = 4543;
        @StyleableRes
        public static final int ClassicsHeader_srlTextPulling = 4544;
        @StyleableRes
        public static final int ClassicsHeader_srlTextRefreshing = 4545;
        @StyleableRes
        public static final int ClassicsHeader_srlTextRelease = 4546;
        @StyleableRes
        public static final int ClassicsHeader_srlTextSecondary = 4547;
        @StyleableRes
        public static final int ClassicsHeader_srlTextSizeTime = 4548;
        @StyleableRes
        public static final int ClassicsHeader_srlTextSizeTitle = 4549;
        @StyleableRes
        public static final int ClassicsHeader_srlTextTimeMarginTop = 4550;
        @StyleableRes
        public static final int ClassicsHeader_srlTextUpdate = 4551;
        /**
         * CollapsingToolbarLayout takes sixteen numbers, 4552 to 4567; its _Layout group takes the
         * next two.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 4552;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 4553;
        @StyleableRes
        public static final int CollapsingToolbarLayout_contentScrim = 4554;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 4555;
        /**
         * expandedTitleMargin (4556) precedes its Bottom, End, Start and Top forms (4557 to 4560),
         * then expandedTitleTextAppearance (4561), since "Margin" sorts before "TextAppearance".
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 4556;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 4557;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 4558;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 4559;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 4560;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 4561;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 4562;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 4563;
        @StyleableRes
        public static final int CollapsingToolbarLayout_statusBarScrim = 4564;
        /**
         * title (4565) and titleEnabled (4566) here differ from the attr fields title (921) and
         * titleEnabled (922), and from ActionBar_title (4201) and Toolbar_title (5912).
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_title = 4565;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleEnabled = 4566;
        @StyleableRes
        public static final int CollapsingToolbarLayout_toolbarId = 4567;
        /**
         * Two entries, 4568 and 4569; layout_collapseMode sorts before
         * layout_collapseParallaxMultiplier because M precedes P.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4568;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4569;
        /**
         * ColorStateListItem: alpha (4570) precedes android_alpha (4571) because "al" sorts before
         * "an"; android_color follows at 4572.
         */
        @StyleableRes
        public static final int ColorStateListItem_alpha = 4570;
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 4571;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 4572;
        /**
         * CompoundButton takes 4573 to 4575: android_button, then buttonTint and buttonTintMode.
         */
        @StyleableRes
        public static final int CompoundButton_android_button = 4573;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 4574;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 4575;
        /**
         * ConstraintLayout_Layout holds 60 entries, 4576 to 4635 (4635 - 4576 + 1 = 60), starting
         * with five android_ sizing and orientation entries.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxHeight = 4576;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxWidth = 4577;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minHeight = 4578;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minWidth = 4579;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_orientation = 4580;
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 4581;
        /**
         * barrierAllowsGoneWidgets (4581) and barrierDirection (4582) come next, then chainUseRtl,
         * constraintSet (4584) and constraint_referenced_ids (4585); "constraintS" sorts before
         * "constraint_" since S precedes the underscore.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierDirection = 4582;
        @StyleableRes
        public static final int ConstraintLayout_Layout_chainUseRtl = 4583;
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraintSet = 4584;
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 4585;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 4586;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 4587;
        /**
         * Each side's _creator entry precedes its to…Of entries because c precedes t:
         * constraintBaseline_creator is 4588, constraintBaseline_toBaselineOf 4589.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 4588;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 4589;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 4590;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 4591;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 4592;
        /**
         * layout_constraintCircle (4593) precedes CircleAngle (4594) and CircleRadius (4595) by
         * the prefix rule.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 4593;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 4594;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 4595;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 4596;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 4597;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 4598;
        /**
         * Guide_begin, Guide_end and Guide_percent take 4599 to 4601.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 4599;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 4600;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 4601;
        /**
         * Height_default, _max, _min and _percent take 4602 to 4605; "max" precedes "min" since a
         * precedes i. The Width entries repeat this pattern at 4623 to 4626.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 4602;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 4603;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 4604;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 4605;
        /**
         * Horizontal_bias, _chainStyle and _weight take 4606 to 4608; the Vertical entries repeat
         * them at 4620 to 4622.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 4606;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 4607;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 4608;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 4609;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 4610;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 4611;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 4612;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 4613;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 4614;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 4615;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 4616;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 4617;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 4618;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 4619;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 4620;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 4621;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 4622;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 4623;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 4624;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 4625;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 4626;
        /**
         * layout_editor_absoluteX and Y (4627, 4628) sit between the constraint entries and the
         * goneMargin entries because c < e < g.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 4627;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 4628;
        /**
         * Six goneMargin entries take 4629 to 4634 in Bottom, End, Left, Right, Start, Top order.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 4629;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 4630;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 4631;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 4632;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 4633;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 4634;
        /**
         * layout_optimizationLevel closes the group at 4635.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 4635;
        /**
         * ConstraintLayout_placeholder (4636, 4637) follows ConstraintLayout_Layout because
         * uppercase L has a lower code point than lowercase p.
         */
        @StyleableRes
        public static final int ConstraintLayout_placeholder_content = 4636;
        @StyleableRes
        public static final int ConstraintLayout_placeholder_emptyVisibility = 4637;
        /**
         * ConstraintSet holds 28 entries, 4638 to 4665: 27 android_ entries and then
         * barrierAllowsGoneWidgets. The group follows both ConstraintLayout groups because L
         * precedes S.
         */
        @StyleableRes
        public static final int ConstraintSet_android_alpha = 4638;
        @StyleableRes
        public static final int ConstraintSet_android_elevation = 4639;
        @StyleableRes
        public static final int ConstraintSet_android_id = 4640;
        /**
         * android_layout_height (4641) precedes the margin entries, while android_layout_width
         * (4648) comes after marginTop, because h < m < w.
         */
        @StyleableRes
        public static final int ConstraintSet_android_layout_height = 4641;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginBottom = 4642;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginEnd = 4643;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginLeft = 4644;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginRight = 4645;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginStart = 4646;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginTop = 4647;
        @StyleableRes
        public static final int ConstraintSet_android_layout_width = 4648;
        @StyleableRes
        public static final int ConstraintSet_android_maxHeight = 4649;
        @StyleableRes
        public static final int ConstraintSet_android_maxWidth = 4650;
        @StyleableRes
        public static final int ConstraintSet_android_minHeight = 4651;
        @StyleableRes
        public static final int ConstraintSet_android_minWidth = 4652;
        @StyleableRes
        public static final int ConstraintSet_android_orientation = 4653;
        /**
         * rotation (4654) precedes rotationX and rotationY, and scaleX and scaleY follow at 4657
         * and 4658.
         */
        @StyleableRes
        public static final int ConstraintSet_android_rotation = 4654;
        @StyleableRes
        public static final int ConstraintSet_android_rotationX = 4655;
        @StyleableRes
        public static final int ConstraintSet_android_rotationY = 4656;
        @StyleableRes
        public static final int ConstraintSet_android_scaleX = 4657;
        @StyleableRes
        public static final int ConstraintSet_android_scaleY = 4658;
        @StyleableRes
        public static final int ConstraintSet_android_transformPivotX = 4659;
        @StyleableRes
        public static final int ConstraintSet_android_transformPivotY = 4660;
        @StyleableRes
        public static final int ConstraintSet_android_translationX = 4661;
        @StyleableRes
        public static final int ConstraintSet_android_translationY = 4662;
        @StyleableRes
        public static final int ConstraintSet_android_translationZ = 4663;
        @StyleableRes
        public static final int ConstraintSet_android_visibility = 4664;
        /**
         * ConstraintSet_barrierAllowsGoneWidgets (4665) and
         * ConstraintLayout_Layout_barrierAllowsGoneWidgets (4581) share an attribute name but not
         * a value.
         */
        @StyleableRes
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 4665;

    /**
     * These fields are indented one level less, but the braces keep them inside styleable, so they
     * are still reached through R2.styleable. The four MaterialComponentsTheme entries take 4910
     * to 4913; the attr field textAppearanceOverline is 895, not 4910.
     */
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceOverline = 4910;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 4911;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 4912;

    @StyleableRes
    public static final int MaterialComponentsTheme_textInputStyle = 4913;

    /**
     * MaterialHeader takes four mh entries, 4914 to 4917: PrimaryColor, ShadowColor, ShadowRadius,
     * ShowBezierWave.
     */
    @StyleableRes
    public static final int MaterialHeader_mhPrimaryColor = 4914;

    @StyleableRes
    public static final int MaterialHeader_mhShadowColor = 4915;

    @StyleableRes
    public static final int MaterialHeader_mhShadowRadius = 4916;

    @StyleableRes
    public static final int MaterialHeader_mhShowBezierWave = 4917;

    /**
     * MaterialProgressBar takes 4918 to 4921, each attribute name prefixed progress_.
     */
    @StyleableRes
    public static final int MaterialProgressBar_progress_arcColor = 4918;

    @StyleableRes
    public static final int MaterialProgressBar_progress_borderWidth = 4919;

    @StyleableRes
    public static final int MaterialProgressBar_progress_duration = 4920;

    @StyleableRes
    public static final int MaterialProgressBar_progress_roundEnable = 4921;

    /**
     * MenuGroup takes six android_ entries, 4922 to 4927.
     */
    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior = 4922;

    @StyleableRes
    public static final int MenuGroup_android_enabled = 4923;

    @StyleableRes
    public static final int MenuGroup_android_id = 4924;

    @StyleableRes
    public static final int MenuGroup_android_menuCategory = 4925;

    @StyleableRes
    public static final int MenuGroup_android_orderInCategory = 4926;

    @StyleableRes
    public static final int MenuGroup_android_visible = 4927;

    /**
     * MenuItem holds 23 entries, 4928 to 4950. The action entries and alphabeticModifiers precede
     * the android_ entries (4932 to 4944) because "ac" and "al" sort before "an";
     * contentDescription, iconTint, iconTintMode, numericModifiers, showAsAction and tooltipText
     * follow.
     */
    @StyleableRes
    public static final int MenuItem_actionLayout = 4928;

    @StyleableRes
    public static final int MenuItem_actionProviderClass = 4929;

    @StyleableRes
    public static final int MenuItem_actionViewClass = 4930;

    @StyleableRes
    public static final int MenuItem_alphabeticModifiers = 4931;

    /**
     * android_alphabeticShortcut (4932) and android_numericShortcut (4939) sit inside the android_
     * entries, while alphabeticModifiers (4931) and numericModifiers (4948) sit outside them.
     */
    @StyleableRes
    public static final int MenuItem_android_alphabeticShortcut = 4932;

    @StyleableRes
    public static final int MenuItem_android_checkable = 4933;

    @StyleableRes
    public static final int MenuItem_android_checked = 4934;

    @StyleableRes
    public static final int MenuItem_android_enabled = 4935;

    @StyleableRes
    public static final int MenuItem_android_icon = 4936;

    @StyleableRes
    public static final int MenuItem_android_id = 4937;

    @StyleableRes
    public static final int MenuItem_android_menuCategory = 4938;

    @StyleableRes
    public static final int MenuItem_android_numericShortcut = 4939;

    @StyleableRes
    public static final int MenuItem_android_onClick = 4940;

    @StyleableRes
    public static final int MenuItem_android_orderInCategory = 4941;

    @StyleableRes
    public static final int MenuItem_android_title = 4942;

    @StyleableRes
    public static final int MenuItem_android_titleCondensed = 4943;

    @StyleableRes
    public static final int MenuItem_android_visible = 4944;

    @StyleableRes
    public static final int MenuItem_contentDescription = 4945;

    @StyleableRes
    public static final int MenuItem_iconTint = 4946;

    @StyleableRes
    public static final int MenuItem_iconTintMode = 4947;

    @StyleableRes
    public static final int MenuItem_numericModifiers = 4948;

    @StyleableRes
    public static final int MenuItem_showAsAction = 4949;

    @StyleableRes
    public static final int MenuItem_tooltipText = 4950;

    /**
     * MenuView takes 4951 to 4959: seven android_ entries, then preserveIconSpacing and
     * subMenuArrow.
     */
    @StyleableRes
    public static final int MenuView_android_headerBackground = 4951;

    @StyleableRes
    public static final int MenuView_android_horizontalDivider = 4952;

    @StyleableRes
    public static final int MenuView_android_itemBackground = 4953;

    @StyleableRes
    public static final int MenuView_android_itemIconDisabledAlpha = 4954;

    @StyleableRes
    public static final int MenuView_android_itemTextAppearance = 4955;

    @StyleableRes
    public static final int MenuView_android_verticalDivider = 4956;

    @StyleableRes
    public static final int MenuView_android_windowAnimationStyle = 4957;

    @StyleableRes
    public static final int MenuView_preserveIconSpacing = 4958;

    @StyleableRes
    public static final int MenuView_subMenuArrow = 4959;

    /**
     * MountainSceneView takes 4960 and 4961.
     */
    @StyleableRes
    public static final int MountainSceneView_msvPrimaryColor = 4960;

    @StyleableRes
    public static final int MountainSceneView_msvViewportHeight = 4961;

    /**
     * NavigationView takes 4962 to 4973. Its menu (4973) differs from BottomNavigationView_menu
     * (4443), and its itemIconTint (4970) from BottomNavigationView_itemIconTint (4438).
     */
    @StyleableRes
    public static final int NavigationView_android_background = 4962;

    @StyleableRes
    public static final int NavigationView_android_fitsSystemWindows = 4963;

    @StyleableRes
    public static final int NavigationView_android_maxWidth = 4964;

    @StyleableRes
    public static final int NavigationView_elevation = 4965;

    @StyleableRes
    public static final int NavigationView_headerLayout = 4966;

    @StyleableRes
    public static final int NavigationView_itemBackground = 4967;

    @StyleableRes
    public static final int NavigationView_itemHorizontalPadding = 4968;

    @StyleableRes
    public static final int NavigationView_itemIconPadding = 4969;

    @StyleableRes
    public static final int NavigationView_itemIconTint = 4970;

    @StyleableRes
    public static final int NavigationView_itemTextAppearance = 4971;

    @StyleableRes
    public static final int NavigationView_itemTextColor = 4972;

    @StyleableRes
    public static final int NavigationView_menu = 4973;

    /**
     * PercentLayout_Layout holds ten entries, 4974 to 4983; layout_marginPercent (4979) falls
     * between marginLeftPercent (4978) and marginRightPercent (4980) because L < P < R.
     */
    @StyleableRes
    public static final int PercentLayout_Layout_layout_aspectRatio = 4974;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_heightPercent = 4975;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginBottomPercent = 4976;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginEndPercent = 4977;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginLeftPercent = 4978;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginPercent = 4979;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginRightPercent = 4980;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginStartPercent = 4981;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginTopPercent = 4982;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_widthPercent = 4983;

    /**
     * PhoenixHeader takes 4984 and 4985.
     */
    @StyleableRes
    public static final int PhoenixHeader_phAccentColor = 4984;

    @StyleableRes
    public static final int PhoenixHeader_phPrimaryColor = 4985;

    /**
     * PopupWindow takes 4986 to 4988, and PopupWindowBackgroundState the single 4989, after it by
     * the prefix rule.
     */
    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle = 4986;

    @StyleableRes
    public static final int PopupWindow_android_popupBackground = 4987;

    @StyleableRes
    public static final int PopupWindow_overlapAnchor = 4988;

    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor = 4989;

    /**
     * RadiusCheckBox is the largest group in this run: 82 entries, 4990 to 5071 (5071 - 4990 + 1 =
     * 82). Every name carries the rv_ prefix, so order follows the remainder: background, bottom,
     * button, enter and exit, left, radius, right, ripple, selected, stroke, text, top, width.
     */
    @StyleableRes
    public static final int RadiusCheckBox_rv_backgroundCheckedColor = 4990;

    @StyleableRes
    public static final int RadiusCheckBox_rv_backgroundColor = 4991;

    @StyleableRes
    public static final int RadiusCheckBox_rv_backgroundDisabledColor = 4992;

    @StyleableRes
    public static final int RadiusCheckBox_rv_backgroundPressedAlpha = 4993;

    @StyleableRes
    public static final int RadiusCheckBox_rv_backgroundPressedColor = 4994;

    @StyleableRes
    public static final int RadiusCheckBox_rv_backgroundSelectedColor = 4995;

    @StyleableRes
    public static final int RadiusCheckBox_rv_bottomCheckedDrawable = 4996;

    @StyleableRes
    public static final int RadiusCheckBox_rv_bottomDisabledDrawable = 4997;

    @StyleableRes
    public static final int RadiusCheckBox_rv_bottomDrawable = 4998;

    @StyleableRes
    public static final int RadiusCheckBox_rv_bottomDrawableColorCircleEnable = 4999;

    @StyleableRes
    public static final int RadiusCheckBox_rv_bottomDrawableColorRadius = 5000;

    @StyleableRes
    public static final int RadiusCheckBox_rv_bottomDrawableHeight = 5001;

    @StyleableRes
    public static final int RadiusCheckBox_rv_bottomDrawableSystemEnable = 5002;

    @StyleableRes
    public static final int RadiusCheckBox_rv_bottomDrawableWidth = 5003;

    /**
     * rv_bottomLeftRadius (5004) sits among the bottom drawables because its name starts with
     * bottom; the corner radii are not together, bottomRightRadius being 5006 and topLeftRadius
     * 5067.
     */
    @StyleableRes
    public static final int RadiusCheckBox_rv_bottomLeftRadius = 5004;

    @StyleableRes
    public static final int RadiusCheckBox_rv_bottomPressedDrawable = 5005;

    @StyleableRes
    public static final int RadiusCheckBox_rv_bottomRightRadius = 5006;

    @StyleableRes
    public static final int RadiusCheckBox_rv_bottomSelectedDrawable = 5007;

    /**
     * These ten button entries, 5008 to 5017, have no RadiusEditText counterparts, so matching
     * entries of the two groups are not a fixed distance apart: rv_bottomSelectedDrawable is 5007
     * here and 5089 there (82 apart), while rv_enterFadeDuration is 5018 here and 5090 there (72
     * apart).
     */
    @StyleableRes
    public static final int RadiusCheckBox_rv_buttonCheckedDrawable = 5008;

    @StyleableRes
    public static final int RadiusCheckBox_rv_buttonDisabledDrawable = 5009;

    @StyleableRes
    public static final int RadiusCheckBox_rv_buttonDrawable = 5010;

    @StyleableRes
    public static final int RadiusCheckBox_rv_buttonDrawableColorCircleEnable = 5011;

    @StyleableRes
    public static final int RadiusCheckBox_rv_buttonDrawableColorRadius = 5012;

    @StyleableRes
    public static final int RadiusCheckBox_rv_buttonDrawableHeight = 5013;

    @StyleableRes
    public static final int RadiusCheckBox_rv_buttonDrawableSystemEnable = 5014;

    @StyleableRes
    public static final int RadiusCheckBox_rv_buttonDrawableWidth = 5015;

    @StyleableRes
    public static final int RadiusCheckBox_rv_buttonPressedDrawable = 5016;

    @StyleableRes
    public static final int RadiusCheckBox_rv_buttonSelectedDrawable = 5017;

    @StyleableRes
    public static final int RadiusCheckBox_rv_enterFadeDuration = 5018;

    @StyleableRes
    public static final int RadiusCheckBox_rv_exitFadeDuration = 5019;

    @StyleableRes
    public static final int RadiusCheckBox_rv_leftCheckedDrawable = 5020;

    @StyleableRes
    public static final int RadiusCheckBox_rv_leftDisabledDrawable = 5021;

    @StyleableRes
    public static final int RadiusCheckBox_rv_leftDrawable = 5022;

    @StyleableRes
    public static final int RadiusCheckBox_rv_leftDrawableColorCircleEnable = 5023;

    @StyleableRes
    public static final int RadiusCheckBox_rv_leftDrawableColorRadius = 5024;

    @StyleableRes
    public static final int RadiusCheckBox_rv_leftDrawableHeight = 5025;

    @StyleableRes
    public static final int RadiusCheckBox_rv_leftDrawableSystemEnable = 5026;

    @StyleableRes
    public static final int RadiusCheckBox_rv_leftDrawableWidth = 5027;

    @StyleableRes
    public static final int RadiusCheckBox_rv_leftPressedDrawable = 5028;

    @StyleableRes
    public static final int RadiusCheckBox_rv_leftSelectedDrawable = 5029;

    /**
     * rv_radius (5030) and rv_radiusHalfHeightEnable (5031) sit between the left and right
     * drawables because "ra" sorts after "le" and before "ri".
     */
    @StyleableRes
    public static final int RadiusCheckBox_rv_radius = 5030;

    @StyleableRes
    public static final int RadiusCheckBox_rv_radiusHalfHeightEnable = 5031;

    @StyleableRes
    public static final int RadiusCheckBox_rv_rightCheckedDrawable = 5032;

    @StyleableRes
    public static final int RadiusCheckBox_rv_rightDisabledDrawable = 5033;

    @StyleableRes
    public static final int RadiusCheckBox_rv_rightDrawable = 5034;

    @StyleableRes
    public static final int RadiusCheckBox_rv_rightDrawableColorCircleEnable = 5035;

    @StyleableRes
    public static final int RadiusCheckBox_rv_rightDrawableColorRadius = 5036;

    @StyleableRes
    public static final int RadiusCheckBox_rv_rightDrawableHeight = 5037;

    @StyleableRes
    public static final int RadiusCheckBox_rv_rightDrawableSystemEnable = 5038;

    @StyleableRes
    public static final int RadiusCheckBox_rv_rightDrawableWidth = 5039;

    @StyleableRes
    public static final int RadiusCheckBox_rv_rightPressedDrawable = 5040;

    @StyleableRes
    public static final int RadiusCheckBox_rv_rightSelectedDrawable = 5041;

    @StyleableRes
    public static final int RadiusCheckBox_rv_rippleColor = 5042;

    @StyleableRes
    public static final int RadiusCheckBox_rv_rippleEnable = 5043;

    @StyleableRes
    public static final int RadiusCheckBox_rv_selected = 5044;

    @StyleableRes
    public static final int RadiusCheckBox_rv_strokeCheckedColor = 5045;

    @StyleableRes
    public static final int RadiusCheckBox_rv_strokeColor = 5046;

    /**
     * rv_strokeDashGap (5047) precedes rv_strokeDashWidth (5048) since G precedes W.
     */
    @StyleableRes
    public static final int RadiusCheckBox_rv_strokeDashGap = 5047;

    @StyleableRes
    public static final int RadiusCheckBox_rv_strokeDashWidth = 5048;

    @StyleableRes
    public static final int RadiusCheckBox_rv_strokeDisabledColor = 5049;

    @StyleableRes
    public static final int RadiusCheckBox_rv_strokePressedAlpha = 5050;

    @StyleableRes
    public static final int RadiusCheckBox_rv_strokePressedColor = 5051;

    @StyleableRes
    public static final int RadiusCheckBox_rv_strokeSelectedColor = 5052;

    @StyleableRes
    public static final int RadiusCheckBox_rv_strokeWidth = 5053;

    @StyleableRes
    public static final int RadiusCheckBox_rv_textCheckedColor = 5054;

    @StyleableRes
    public static final int RadiusCheckBox_rv_textColor = 5055;

    @StyleableRes
    public static final int RadiusCheckBox_rv_textDisabledColor = 5056;

    @StyleableRes
    public static final int RadiusCheckBox_rv_textPressedColor = 5057;

    @StyleableRes
    public static final int RadiusCheckBox_rv_textSelectedColor = 5058;

    @StyleableRes
    public static final int RadiusCheckBox_rv_topCheckedDrawable = 5059;

    @StyleableRes
    public static final int RadiusCheckBox_rv_topDisabledDrawable = 5060;

    @StyleableRes
    public static final int RadiusCheckBox_rv_topDrawable = 5061;

    @StyleableRes
    public static final int RadiusCheckBox_rv_topDrawableColorCircleEnable = 5062;

    @StyleableRes
    public static final int RadiusCheckBox_rv_topDrawableColorRadius = 5063;

    @StyleableRes
    public static final int RadiusCheckBox_rv_topDrawableHeight = 5064;

    @StyleableRes
    public static final int RadiusCheckBox_rv_topDrawableSystemEnable = 5065;

    @StyleableRes
    public static final int RadiusCheckBox_rv_topDrawableWidth = 5066;

    @StyleableRes
    public static final int RadiusCheckBox_rv_topLeftRadius = 5067;

    @StyleableRes
    public static final int RadiusCheckBox_rv_topPressedDrawable = 5068;

    @StyleableRes
    public static final int RadiusCheckBox_rv_topRightRadius = 5069;

    @StyleableRes
    public static final int RadiusCheckBox_rv_topSelectedDrawable = 5070;

    /**
     * rv_widthHeightEqualEnable (5071) closes the group; RadiusEditText begins at the next number,
     * 5072.
     */
    @StyleableRes
    public static final int RadiusCheckBox_rv_widthHeightEqualEnable = 5071;

    /**
     * RadiusEditText holds 72 entries, 5072 to 5143: the RadiusCheckBox names without the ten
     * button ones.
     */
    @StyleableRes
    public static final int RadiusEditText_rv_backgroundCheckedColor = 5072;

    @StyleableRes
    public static final int RadiusEditText_rv_backgroundColor = 5073;

    @StyleableRes
    public static final int RadiusEditText_rv_backgroundDisabledColor = 5074;

    @StyleableRes
    public static final int RadiusEditText_rv_backgroundPressedAlpha = 5075;

    @StyleableRes
    public static final int RadiusEditText_rv_backgroundPressedColor = 5076;

    @StyleableRes
    public static final int RadiusEditText_rv_backgroundSelectedColor = 5077;

    @StyleableRes
    public static final int RadiusEditText_rv_bottomCheckedDrawable = 5078;

    @StyleableRes
    public static final int RadiusEditText_rv_bottomDisabledDrawable = 5079;

    @StyleableRes
    public static final int RadiusEditText_rv_bottomDrawable = 5080;

    @StyleableRes
    public static final int RadiusEditText_rv_bottomDrawableColorCircleEnable = 5081;

    @StyleableRes
    public static final int RadiusEditText_rv_bottomDrawableColorRadius = 5082;

    @StyleableRes
    public static final int RadiusEditText_rv_bottomDrawableHeight = 5083;

    @StyleableRes
    public static final int RadiusEditText_rv_bottomDrawableSystemEnable = 5084;

    @StyleableRes
    public static final int RadiusEditText_rv_bottomDrawableWidth = 5085;

    @StyleableRes
    public static final int RadiusEditText_rv_bottomLeftRadius = 5086;

    @StyleableRes
    public static final int RadiusEditText_rv_bottomPressedDrawable = 5087;

    @StyleableRes
    public static final int RadiusEditText_rv_bottomRightRadius = 5088;

    @StyleableRes
    public static final int RadiusEditText_rv_bottomSelectedDrawable = 5089;

    @StyleableRes
    public static final int RadiusEditText_rv_enterFadeDuration = 5090;

    @StyleableRes
    public static final int RadiusEditText_rv_exitFadeDuration = 5091;

    @StyleableRes
    public static final int RadiusEditText_rv_leftCheckedDrawable = 5092;

    @StyleableRes
    public static final int RadiusEditText_rv_leftDisabledDrawable = 5093;

    @StyleableRes
    public static final int RadiusEditText_rv_leftDrawable = 5094;

    @StyleableRes
    public static final int RadiusEditText_rv_leftDrawableColorCircleEnable = 5095;

    @StyleableRes
    public static final int RadiusEditText_rv_leftDrawableColorRadius = 5096;

    @StyleableRes
    public static final int RadiusEditText_rv_leftDrawableHeight = 5097;

    @StyleableRes
    public static final int RadiusEditText_rv_leftDrawableSystemEnable = 5098;

    @StyleableRes
    public static final int RadiusEditText_rv_leftDrawableWidth = 5099;

    @StyleableRes
    public static final int RadiusEditText_rv_leftPressedDrawable = 5100;

    @StyleableRes
    public static final int RadiusEditText_rv_leftSelectedDrawable = 5101;

    /**
     * rv_radius is 5102 here against 5030 under RadiusCheckBox, 72 apart, while earlier pairs such
     * as rv_backgroundColor (4991 and 5073) are 82 apart.
     */
    @StyleableRes
    public static final int RadiusEditText_rv_radius = 5102;

    @StyleableRes
    public static final int RadiusEditText_rv_radiusHalfHeightEnable = 5103;

    @StyleableRes
    public static final int RadiusEditText_rv_rightCheckedDrawable = 5104;

    @StyleableRes
    public static final int RadiusEditText_rv_rightDisabledDrawable = 5105;

    @StyleableRes
    public static final int RadiusEditText_rv_rightDrawable = 5106;

    @StyleableRes
    public static final int RadiusEditText_rv_rightDrawableColorCircleEnable = 5107;

    @StyleableRes
    public static final int RadiusEditText_rv_rightDrawableColorRadius = 5108;

    @StyleableRes
    public static final int RadiusEditText_rv_rightDrawableHeight = 5109;

    @StyleableRes
    public static final int RadiusEditText_rv_rightDrawableSystemEnable = 5110;

    @StyleableRes
    public static final int RadiusEditText_rv_rightDrawableWidth = 5111;

    @StyleableRes
    public static final int RadiusEditText_rv_rightPressedDrawable = 5112;

    @StyleableRes
    public static final int RadiusEditText_rv_rightSelectedDrawable = 5113;

    @StyleableRes
    public static final int RadiusEditText_rv_rippleColor = 5114;

    @StyleableRes
    public static final int RadiusEditText_rv_rippleEnable = 5115;

    @StyleableRes
    public static final int RadiusEditText_rv_selected = 5116;

    @StyleableRes
    public static final int RadiusEditText_rv_strokeCheckedColor = 5117;

    @StyleableRes
    public static final int RadiusEditText_rv_strokeColor = 5118;

    @StyleableRes
    public static final int RadiusEditText_rv_strokeDashGap = 5119;

    @StyleableRes
    public static final int RadiusEditText_rv_strokeDashWidth = 5120;

    @StyleableRes
    public static final int RadiusEditText_rv_strokeDisabledColor = 5121;

    @StyleableRes
    public static final int RadiusEditText_rv_strokePressedAlpha = 5122;

    @StyleableRes
    public static final int RadiusEditText_rv_strokePressedColor = 5123;

    @StyleableRes
    public static final int RadiusEditText_rv_strokeSelectedColor = 5124;

    @StyleableRes
    public static final int RadiusEditText_rv_strokeWidth = 5125;

    @StyleableRes
    public static final int RadiusEditText_rv_textCheckedColor = 5126;

    @StyleableRes
    public static final int RadiusEditText_rv_textColor = 5127;

    @StyleableRes
    public static final int RadiusEditText_rv_textDisabledColor = 5128;

    @StyleableRes
    public static final int RadiusEditText_rv_textPressedColor = 5129;

    @StyleableRes
    public static final int RadiusEditText_rv_textSelectedColor = 5130;

    @StyleableRes
    public static final int RadiusEditText_rv_topCheckedDrawable = 5131;

    @StyleableRes
    public static final int RadiusEditText_rv_topDisabledDrawable = 5132;

    @StyleableRes
    public static final int RadiusEditText_rv_topDrawable = 5133;

    @StyleableRes
    public static final int RadiusEditText_rv_topDrawableColorCircleEnable = 5134;

    @StyleableRes
    public static final int RadiusEditText_rv_topDrawableColorRadius = 5135;

    @StyleableRes
    public static final int RadiusEditText_rv_topDrawableHeight = 5136;

    @StyleableRes
    public static final int RadiusEditText_rv_topDrawableSystemEnable = 5137;

    @StyleableRes
    public static final int RadiusEditText_rv_topDrawableWidth = 5138;

    @StyleableRes
    public static final int RadiusEditText_rv_topLeftRadius = 5139;

    @StyleableRes
    public static final int RadiusEditText_rv_topPressedDrawable = 5140;

    @StyleableRes
    public static final int RadiusEditText_rv_topRightRadius = 5141;

    @StyleableRes
    public static final int RadiusEditText_rv_topSelectedDrawable = 5142;

    /**
     * rv_widthHeightEqualEnable closes RadiusEditText at 5143; RadiusFrameLayout starts at 5144.
     */
    @StyleableRes
    public static final int RadiusEditText_rv_widthHeightEqualEnable = 5143;

    /**
     * RadiusFrameLayout opens with the same rv_background names: rv_backgroundCheckedColor is 4990
     * under RadiusCheckBox, 5072 under RadiusEditText and 5144 here.
     */
    @StyleableRes
    public static final int RadiusFrameLayout_rv_backgroundCheckedColor = 5144;

    @StyleableRes
    public static final int RadiusFrameLayout_rv_backgroundColor = 5145;

        /**
         * This run, 5861 to 5954, closes the styleable class. TitleBarView attribute names match
         * attr fields, but not by a constant gap: title_rightText is 5861 here and 960 in attr
         * (4901 apart), while title_viewPressedAlpha is 5891 here and 992 in attr (4899 apart).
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
        /**
         * The status entries, 5871 to 5874, run statusBackground, statusBarLightMode, statusColor,
         * statusResource; "Bac" sorts before "Bar" because c precedes r.
         */
        @StyleableRes
        public static final int TitleBarView_title_statusBackground = 5871;
        @StyleableRes
        public static final int TitleBarView_title_statusBarLightMode = 5872;
        @StyleableRes
        public static final int TitleBarView_title_statusColor = 5873;
        @StyleableRes
        public static final int TitleBarView_title_statusResource = 5874;
        /**
         * Main-text entries (5875 to 5882) precede sub-text entries (5883 to 5890) because M
         * precedes S, each set running Text, Background, BackgroundColor, BackgroundResource,
         * Color, FakeBold, Marquee, Size. In attr the same sets sit at 976 to 983 and 984 to 991,
         * after title_textcolor (974) and title_textsize (975), which have no TitleBarView entry
         * here; those two fields are why the gap drops from 4901 to 4899.
         */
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
        /**
         * title_viewPressedAlpha closes TitleBarView at 5891; Toolbar follows at 5892.
         */
        @StyleableRes
        public static final int TitleBarView_title_viewPressedAlpha = 5891;
        /**
         * Toolbar holds 29 entries, 5892 to 5920, starting with android_gravity and
         * android_minHeight.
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
        /**
         * titleMargin (5913) precedes its Bottom, End, Start and Top forms, and titleMargins
         * (5918) comes after titleMarginTop (5917): every uppercase letter has a lower code point
         * than every lowercase one, so T sorts before s.
         */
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
         * TwoLevelHeader takes 5921 to 5926; srlEnablePullToCloseTwoLevel precedes
         * srlEnableTwoLevel since P precedes T.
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
         * UltraViewPager holds eight entries, 5927 to 5934. The attr class holds the same eight
         * upv_ names together at 1018 to 1025, so here alone the gap is uniform: 5927 - 1018 =
         * 4909 for each pair.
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
         * View holds five entries, 5935 to 5939. View_android_theme (5936) and View_theme (5939)
         * are separate constants, and neither equals the attr field theme (910).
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
         * ViewBackgroundHelper takes 5940 to 5942; its backgroundTint (5941) differs from the attr
         * field backgroundTint (145) and from BottomAppBar_backgroundTint (4428).
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 5940;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 5941;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 5942;
        /**
         * ViewStubCompat takes three android_ entries, 5943 to 5945; android_id precedes
         * android_inflatedId because d precedes n.
         */
        @StyleableRes
        public static final int ViewStubCompat_android_id = 5943;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 5944;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 5945;
        /**
         * WaveSwipeHeader takes 5946 to 5949; the wsh attr fields at 1040 to 1043 line up in the
         * same order, each pair 4906 apart.
         */
        @StyleableRes
        public static final int WaveSwipeHeader_wshAccentColor = 5946;
        @StyleableRes
        public static final int WaveSwipeHeader_wshPrimaryColor = 5947;
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowColor = 5948;
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowRadius = 5949;
        /**
         * The bubble group closes the class at 5950 to 5954; its lowercase name sorts after every
         * capitalised group name because lowercase letters have the higher code points.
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
    /**
     * Holds 145 values, 3594 to 3738 (3738 - 3594 + 1 = 145), starting one above the last string
     * value, 3593.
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
        /**
         * AppBaseTheme (3604) precedes AppTheme (3605) since B precedes T.
         */
        @StyleRes
        public static final int AppBaseTheme = 3604;
        @StyleRes
        public static final int AppTheme = 3605;
        /**
         * BaseDialogStyle (3606) precedes the Base_ names (3607 onward) because D has a lower code
         * point than the underscore.
         */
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
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 3613;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 3614;
        /**
         * Base_TextAppearance_AppCompat (3615) precedes its suffixed forms, Body1 through
         * Widget_TextView_SpinnerItem at 3659, by the prefix rule.
         */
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
         * The Base_ThemeOverlay_ names (3663 to 3671) precede the Base_Theme_ names (3672 onward)
         * because O has a lower code point than the underscore.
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
        /**
         * Base_Theme_AppCompat_Dialog (3674) is followed by DialogWhenLarge (3675) before
         * Dialog_Alert (3676), Dialog_FixedSize and Dialog_MinWidth, because W sorts before the
         * underscore.
         */
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 3674;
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
         * The Base_V names sort character by character, not by number: V11 (3703), V12, V14, V21,
         * V22, V23, V26, V28, then V7 at 3734 to 3738, because 7 is compared with the 2 of 28.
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
        @StyleRes
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 3734;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat = 3735;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Dialog = 3736;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light = 3737;
        /**
         * The highest style value, 3738; the styleable values begin at 4174.
         */
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 3738;
    }

    /**
     * Three values, 3138 to 3140, between the last layout value (3137) and the first plurals value
     * (3141).
     */
    public static final class menu {
        @MenuRes
        public static final int mediapicker_main = 3138;
        @MenuRes
        public static final int menu_ok = 3139;
        @MenuRes
        public static final int menu_pick = 3140;
    }

    /**
     * Holds 64 values, 3530 to 3593 (3593 - 3530 + 1 = 64); the next value, 3594, belongs to
     * style.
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
         * The ten error_desc entries map suffixes 100 to 109 onto 3538 to 3547, so inside this
         * block each value is 3438 plus its suffix, for instance 105 at 3543; the arithmetic holds
         * only here.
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
         * This string shares its stem with the integer field status_bar_notification_info_maxnum
         * (2920), but the two sit in different classes with unrelated values.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 3590;
        @StringRes
        public static final int system_default_channel = 3591;
        @StringRes
        public static final int unable_find_pic = 3592;
        /**
         * The last string value, 3593.
         */
        @StringRes
        public static final int waiting = 3593;
    }

    /**
     * Holds 217 values, 2921 to 3137 (3137 - 2921 + 1 = 217), starting one above the last integer
     * value, 2920.
     */
    public static final class layout {
        /**
         * The 29 abc_ layouts take 2921 to 2949.
         */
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
        /**
         * The activity_ layouts take 2950 to 2966, after the abc_ ones because "ab" sorts before
         * "ac".
         */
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
        /**
         * activity_main (2957), activity_main_find_test (2958) and activity_main_zp01yx_bwusb
         * (2959) follow the prefix rule, then f before z.
         */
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
        /**
         * The adapter_ layouts take 2967 to 2969, after activity_ since c precedes d.
         */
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
        /**
         * The design_ layouts take 2989 to 3002; design_layout_snackbar (2991) precedes
         * design_layout_snackbar_include (2992), as mtrl_layout_snackbar (3096) precedes its
         * _include form (3097).
         */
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
        /**
         * The dialog_ layouts take 3003 to 3012.
         */
        @LayoutRes
        public static final int dialog_custom_edittext = 3003;
        @LayoutRes
        public static final int dialog_loading = 3004;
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
        /**
         * The fragment_ layouts take 3017 to 3067. Most end in zp01yx_bwusb and so sort on the
         * part before it: fragment_account_zp01yx_bwusb comes first and
         * fragment_userinfo_zp01yx_bwusb last.
         */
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
        @LayoutRes
        public static final int fragment_empty_zp01yx_view = 3027;
        @LayoutRes
        public static final int fragment_exchangeresoult_zp01yx_bwusb = 3028;
        /**
         * fragment_find_main (3029) precedes fragment_find_main_new (3030) by the prefix rule.
         */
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
        /**
         * item (3073) precedes item_action_sheet_list (3074) by the prefix rule.
         */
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
        /**
         * The layout_ names take 3080 to 3091, the alert ones first because "al" sorts before
         * "at", "ch", "co", "po" and "ti".
         */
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
        /**
         * Sixteen notification_ layouts take 3098 to 3113.
         */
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
        /**
         * The tm_mis_ layouts take 3122 to 3128.
         */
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
        /**
         * The last layout value, 3137; menu continues at 3138.
         */
        @LayoutRes
        public static final int view_popup_window = 3137;
    }

    /**
     * Four values, 3141 to 3144; picker_video_duration_max precedes _min (a before i), and
     * _warning comes last.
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

    /**
     * Holds eighteen values, 2903 to 2920. The modifier order public final static used here and in
     * id means the same as public static final elsewhere; Java accepts modifiers in any order.
     */
    public final static class integer {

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

        /**
         * hide_password_duration (2913) and show_password_duration (2919) are separate values,
         * sorted apart by their first letters.
         */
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

        @IntegerRes
        public final static int num_cols = 2918;

        @IntegerRes
        public final static int show_password_duration = 2919;

        @IntegerRes
        public final static int status_bar_notification_info_maxnum = 2920;
    }

    /**
     * Holds 386 values, 2224 to 2609 (2609 - 2224 + 1 = 386), in one ascending code-point order of
     * names, so the capitalised ids (2224 to 2234) come before all the lowercase ones.
     */
    public final static class id {

        /**
         * The four BaseQuickAdapter_ ids take 2224 to 2227.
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

        @IdRes
        public final static int Scale = 2233;

        @IdRes
        public final static int Translate = 2234;

        @IdRes
        public final static int accessibility_action_clickable_span = 2235;

        /**
         * The accessibility_custom_action_ ids sort as text, not by number: _0 is 2236, _1 2237,
         * _10 2238 through _19 2247, then _2 at 2248; past 1, the value is not 2236 plus the
         * suffix.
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

        @IdRes
        public final static int accessibility_custom_action_9 = 2267;

        /**
         * action0 (2268) precedes action_bar (2269) because the digit 0 has a lower code point
         * than the underscore.
         */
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

        /**
         * actions (2286) follows action_text (2285) because the underscore sorts before s.
         */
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

        /**
         * The btn_ ids take 2344 to 2355 in suffix order from back to preview.
         */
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

        /**
         * center (2370), centerCrop (2371), centerInside (2372), center_crop (2373) and
         * center_inside (2374) are five separate ids; the camel-case spellings come first because
         * uppercase letters sort before the underscore. The fit ids at 2464 to 2472 follow the
         * same pattern.
         */
        @IdRes
        public final static int center = 2370;

        @IdRes
        public final static int centerCrop = 2371;

        @IdRes
        public final static int centerInside = 2372;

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

        /**
         * The com_ ids from 2389 to 2397 form two parallel sets of four, 2389 to 2392 and 2394 to
         * 2397; the id at 2393 falls between them because its name continues with webview, and the
         * underscore in web_view sorts before v.
         */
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

        /**
         * The ed_ ids take 2437 to 2445, city first and yzm last.
         */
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

        @IdRes
        public final static int fitCenter = 2465;

        @IdRes
        public final static int fitEnd = 2466;

        @IdRes
        public final static int fitStart = 2467;

        @IdRes
        public final static int fitXY = 2468;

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
         * iv (2526) precedes iv1 to iv5 (2527 to 2531) by the prefix rule; digits sort before
         * uppercase letters and the underscore, so ivPost (2532) and the iv_ ids (2533 to 2546)
         * follow.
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

        /**
         * The lLayout_ ids (2547 to 2551) follow iv_up (2546) because l follows i, and precede
         * labeled (2552) because uppercase L sorts before a.
         */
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
         * line1 (2555) and line3 (2556) take consecutive values: numbers go only to names that
         * exist, so a suffix does not predict a value.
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
         * The last id value of the merged files, 2569. Together with the integer class starting at
         * 2903, this means every value in this file appears exactly once across both classes.
         */
        @IdRes
        public final static int load_more_load_end_view = 2569;

        // The ids the community fragments bind, after the merged files' last id (2570 to 2609).
        @IdRes
        public final static int ly = 2570;

        @IdRes
        public final static int mlist = 2571;

        @IdRes
        public final static int pl_mlist = 2572;

        @IdRes
        public final static int re_pop = 2573;

        @IdRes
        public final static int re_theme = 2574;

        @IdRes
        public final static int refreshLayout = 2575;

        @IdRes
        public final static int ret_circle = 2576;

        @IdRes
        public final static int switchview = 2577;

        @IdRes
        public final static int titleBar = 2578;

        /**
         * tv2, tv3 and tv4 (2579 to 2581) precede tv_account (2582) because digits sort before the
         * underscore.
         */
        @IdRes
        public final static int tv2 = 2579;

        @IdRes
        public final static int tv3 = 2580;

        @IdRes
        public final static int tv4 = 2581;

        @IdRes
        public final static int tv_account = 2582;

        @IdRes
        public final static int tv_addstar = 2583;

        @IdRes
        public final static int tv_artictitle = 2584;

        @IdRes
        public final static int tv_centertitle = 2585;

        @IdRes
        public final static int tv_comments = 2586;

        @IdRes
        public final static int tv_content = 2587;

        @IdRes
        public final static int tv_dy = 2588;

        @IdRes
        public final static int tv_dynamic = 2589;

        @IdRes
        public final static int tv_indicator = 2590;

        @IdRes
        public final static int tv_login = 2591;

        @IdRes
        public final static int tv_message = 2592;

        @IdRes
        public final static int tv_mypoint = 2593;

        @IdRes
        public final static int tv_name = 2594;

        @IdRes
        public final static int tv_next = 2595;

        @IdRes
        public final static int tv_nickname = 2596;

        @IdRes
        public final static int tv_share = 2597;

        @IdRes
        public final static int tv_shopname = 2598;

        @IdRes
        public final static int tv_sign = 2599;

        @IdRes
        public final static int tv_signrule = 2600;

        @IdRes
        public final static int tv_theme = 2601;

        @IdRes
        public final static int tv_time = 2602;

        @IdRes
        public final static int tv_title = 2603;

        @IdRes
        public final static int tv_up = 2604;

        @IdRes
        public final static int tv_userinfo = 2605;

        @IdRes
        public final static int tv_username = 2606;

        @IdRes
        public final static int ultra_viewpager = 2607;

        @IdRes
        public final static int user_head = 2608;

        /**
         * The highest id, 2609; integer starts at 2903.
         */
        @IdRes
        public final static int viewpager = 2609;
    }
    /**
     * Holds two runs, 79 to 177 and 854 to 1044, names in ascending code-point order; the first
     * value is one above the last array value (78) and the last is one below the first bool value
     * (1045).
     */
    public static final class attr {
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
            /**
             * actualImageResource, actualImageScaleType and actualImageUri (113 to 115) precede
             * the album_ names (116 onward) because "ac" sorts before "al".
             */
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
            /**
             * The bottomToolbar_ attrs (164 to 166) follow bottomSheetStyle (163) because S
             * precedes T.
             */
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
             * btnWidth, at 177, closes the first run.
             */
            @AttrRes public static final int btnWidth                    =  177;


		/**
		 * The second run opens at tabBackground (854); the tab indentation from here has no effect
		 * on Java.
		 */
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
		/**
		 * textAllCaps here is 880, while AppCompatTextView_textAllCaps is 4282.
		 */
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
		 * theme (910) sits between thPrimaryColor (909) and thickness (911): uppercase P sorts
		 * before e, which sorts before i.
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
		/**
		 * titleTextStyle (931) precedes title_actionPadding (932) because T sorts before the
		 * underscore; the title_ names then cover 932 to 992.
		 */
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
		/**
		 * title_textcolor (974) and title_textsize (975) sit between title_statusResource (973)
		 * and title_titleMainText (976).
		 */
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
		/**
		 * The twelve umano attrs take 1006 to 1017.
		 */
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
		/**
		 * The eight upv_ attrs take 1018 to 1025, each 4909 below its UltraViewPager styleable
		 * entry.
		 */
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
		/**
		 * The four wsh attrs take 1040 to 1043.
		 */
		@AttrRes
		public static final int wshAccentColor = 1040;
		@AttrRes
		public static final int wshPrimaryColor = 1041;
		@AttrRes
		public static final int wshShadowColor = 1042;
		@AttrRes
		public static final int wshShadowRadius = 1043;
		/**
		 * zoomEnabled, at 1044, closes attr; bool continues at 1045.
		 */
		@AttrRes
		public static final int zoomEnabled = 1044;
    }

    /**
     * Holds nine values, 1045 to 1053.
     */
    public static final class bool {
            @BoolRes  public static final int abc_action_bar_embed_tabs          =  1045;
            /**
             * abc_action_bar_embed_tabs (1045) precedes its _pre_jb form (1046) by the prefix
             * rule.
             */
            @BoolRes  public static final int abc_action_bar_embed_tabs_pre_jb   =  1046;
            @BoolRes  public static final int abc_action_bar_expanded_action_views_exclusive =  1047;
            @BoolRes  public static final int abc_allow_stacked_button_bar     =  1048;
            @BoolRes  public static final int abc_config_actionMenuItemAllCaps =  1049;
            @BoolRes  public static final int abc_config_allowActionMenuItemTextWithIcon =  1050;
            @BoolRes  public static final int abc_config_closeDialogWhenTouchOutside =  1051;
            @BoolRes  public static final int abc_config_showMenuShortcutsWhenKeyboardPresent =  1052;
            @BoolRes  public static final int mtrl_btn_textappearance_all_caps =  1053;
    }

    /**
     * Holds 205 values, 1193 to 1397 (1397 - 1193 + 1 = 205).
     */
    public static final class color {
            /**
             * The dracula_ colours take 1193 to 1208, sixteen entries; the 24 entries from 1374 to
             * 1397 share one other prefix and repeat most of these tails, such as
             * bottom_toolbar_bg, capture, item_placeholder and primary_dark.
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
            /**
             * error_color_material (1209) precedes its _dark and _light forms by the prefix rule.
             */
            @ColorRes public static final int error_color_material                 =  1209;
            @ColorRes public static final int error_color_material_dark            =  1210;
            @ColorRes public static final int error_color_material_light           =  1211;
            /**
             * The find_ colours take 1212 to 1258; each _night form directly follows its base,
             * because the base is a prefix of it, for example find_base_header_bg_color at 1212
             * and its night form at 1213.
             */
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
            /**
             * The material_grey_ entries sort as text: 100 (1278), 300 (1279), then 50 (1280),
             * followed by 600, 800, 850 and 900.
             */
            @ColorRes public static final int material_grey_100                    =  1278;
            @ColorRes public static final int material_grey_300                    =  1279;
            @ColorRes public static final int material_grey_50                     =  1280;
            @ColorRes public static final int material_grey_600                    =  1281;
            @ColorRes public static final int material_grey_800                    =  1282;
            @ColorRes public static final int material_grey_850                    =  1283;
            @ColorRes public static final int material_grey_900                    =  1284;
            /**
             * The mis_ colours take 1285 to 1287 and the mtrl_ colours 1288 to 1313.
             */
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
             * textColor_ names (1348 to 1354) come first, then text_background and
             * text_background2 (1355, 1356), then textcolor01 to textcolor09 (1357 to 1365):
             * uppercase C sorts before the underscore, which sorts before lowercase c.
             */
            @ColorRes public static final int textColor_actionsheet_msg            =  1348;
            @ColorRes public static final int textColor_actionsheet_title          =  1349;
            @ColorRes public static final int textColor_alert_button_cancel        =  1350;
            @ColorRes public static final int textColor_alert_button_destructive   =  1351;
            @ColorRes public static final int textColor_alert_button_others        =  1352;
            @ColorRes public static final int textColor_alert_msg                  =  1353;
            @ColorRes public static final int textColor_alert_title                =  1354;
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
            /**
             * white (1373) is followed by the 24 entries of the last colour family, 1374 to 1397.
             */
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
            @ColorRes public static final int zhihu_primary_dark                   =  1397;
    }

    /**
     * Holds 26 values, 53 to 78, one per letter a to z; each is 52 plus the letter's position in
     * the alphabet, so smssdk_country_group_m is 65.
     */
    public static final class array {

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
     * Holds 52 values from 1 to 52, the lowest in the file; array continues at 53.
     */
    public static final class anim {

		/**
		 * The twelve abc_ animations take 1 to 12.
		 */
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
		@AnimRes
		public static final int fade_in = 21;
		@AnimRes
		public static final int fade_in_center = 22;
		@AnimRes
		public static final int fade_out = 23;
		@AnimRes
		public static final int fade_out_center = 24;
		/**
		 * h_fragment_ (25 to 28) and v_fragment_ (49 to 52) each run enter, exit, pop_enter,
		 * pop_exit; exit precedes pop_enter because e precedes p.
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
		/**
		 * v_fragment_pop_exit, at 52, closes anim.
		 */
		@AnimRes
		public static final int v_fragment_pop_exit = 52;
    }
}
