package com.system.tianmayunxi.zp01yx_bwusb;
import androidx.annotation.StyleableRes;

/**
 * Holds int constants under names that can be written where Java requires a compile-time constant,
 * such as annotation arguments and switch case labels. Each field is static final with a literal
 * value, so the number is copied into every class that reads it. After any value here changes,
 * every user must be recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * Every value from 4174 through 4422 is used exactly once here, which makes 249 distinct
     * constants. Two names with the same number would be indistinguishable wherever they are
     * compared or used as case labels, so a new entry must not reuse a number. Values are not in
     * source order, so check the whole range when adding or changing one.
     */
    public static final class styleable {
        /**
         * This entry comes first but carries 4203, just after the ActionBar_ run that ends at
         * 4202. Reordering lines is harmless, because only the number matters. Renumbering this
         * entry so it "comes first" would collide with ActionBar_background.
         */
        @StyleableRes public static final int ActionBarLayout_android_layout_gravity = 4203;
        /**
         * The ActionBar_ group runs without gaps from 4174 up to 4202 in the
         * ActionBar_titleTextStyle entry, which makes 29 values. An entry added inside the group
         * would have to shift every later number or take a value outside the run.
         */
        @StyleableRes public static final int ActionBar_background = 4174;
        @StyleableRes public static final int ActionBar_backgroundSplit = 4175;
        @StyleableRes public static final int ActionBar_backgroundStacked = 4176;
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
         * The count jumps from 4202 to 4204 here because 4203 is already taken by the
         * ActionBarLayout entry above. The gap must stay so that
         * ActionMenuItemView_android_minWidth does not clash with it.
         */
        @StyleableRes public static final int ActionMenuItemView_android_minWidth = 4204;
        @StyleableRes public static final int ActionMode_background = 4205;
        @StyleableRes public static final int ActionMode_backgroundSplit = 4206;
        @StyleableRes public static final int ActionMode_closeItemLayout = 4207;
        @StyleableRes public static final int ActionMode_height = 4208;
        @StyleableRes public static final int ActionMode_subtitleTextStyle = 4209;
        @StyleableRes public static final int ActionMode_titleTextStyle = 4210;
        @StyleableRes public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4211;
        @StyleableRes public static final int ActivityChooserView_initialActivityCount = 4212;
        @StyleableRes public static final int AlertDialog_android_layout = 4213;
        @StyleableRes public static final int AlertDialog_buttonIconDimen = 4214;
        @StyleableRes public static final int AlertDialog_buttonPanelSideLayout = 4215;
        @StyleableRes public static final int AlertDialog_listItemLayout = 4216;
        @StyleableRes public static final int AlertDialog_listLayout = 4217;
        @StyleableRes public static final int AlertDialog_multiChoiceItemLayout = 4218;
        @StyleableRes public static final int AlertDialog_showTitle = 4219;
        @StyleableRes public static final int AlertDialog_singleChoiceItemLayout = 4220;
        @StyleableRes public static final int AliUserSmsCodeView_scDividerWidth = 4221;
        @StyleableRes public static final int AliUserSmsCodeView_scNextUnderLineColor = 4222;
        @StyleableRes public static final int AliUserSmsCodeView_scTextColor = 4223;
        @StyleableRes public static final int AliUserSmsCodeView_scTextCount = 4224;
        @StyleableRes public static final int AliUserSmsCodeView_scTextFont = 4225;
        @StyleableRes public static final int AliUserSmsCodeView_scTextSize = 4226;
        @StyleableRes public static final int AliUserSmsCodeView_scUnderLineColor = 4227;
        @StyleableRes public static final int AliUserSmsCodeView_scUnderLineStrokeWidth = 4228;
        @StyleableRes public static final int AmountView_btnTextSize = 4229;
        @StyleableRes public static final int AmountView_btnWidth = 4230;
        @StyleableRes public static final int AmountView_tvTextSize = 4231;
        @StyleableRes public static final int AmountView_tvWidth = 4232;
        /**
         * The android_ part of these names is kept exactly as written. The number does not depend
         * on the name, so renaming a constant changes nothing at run time, but it breaks every
         * reference to the old name.
         */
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
        @StyleableRes public static final int AppBarLayout_android_background = 4245;
        @StyleableRes public static final int AppBarLayout_android_keyboardNavigationCluster = 4246;
        @StyleableRes public static final int AppBarLayout_android_touchscreenBlocksFocus = 4247;
        @StyleableRes public static final int AppBarLayout_elevation = 4248;
        @StyleableRes public static final int AppBarLayout_expanded = 4249;
        @StyleableRes public static final int AppBarLayout_liftOnScroll = 4250;
        /**
         * The AppBarLayoutStates entries, 4251 to 4254, sit between AppBarLayout_liftOnScroll at
         * 4250 and the AppBarLayout_Layout entries from 4255. Ranges that belong to different name
         * prefixes do not overlap.
         */
        @StyleableRes public static final int AppBarLayoutStates_state_collapsed = 4251;
        @StyleableRes public static final int AppBarLayoutStates_state_collapsible = 4252;
        @StyleableRes public static final int AppBarLayoutStates_state_liftable = 4253;
        @StyleableRes public static final int AppBarLayoutStates_state_lifted = 4254;
        /**
         * The layout_ part belongs to the attribute name, while the prefix stays
         * AppBarLayout_Layout. Keep both separators intact when searching for or renaming these
         * constants.
         */
        @StyleableRes public static final int AppBarLayout_Layout_layout_scrollFlags = 4255;
        @StyleableRes public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4256;
        @StyleableRes public static final int AppCompatImageView_android_src = 4257;
        @StyleableRes public static final int AppCompatImageView_srcCompat = 4258;
        @StyleableRes public static final int AppCompatImageView_tint = 4259;
        @StyleableRes public static final int AppCompatImageView_tintMode = 4260;
        @StyleableRes public static final int AppCompatSeekBar_android_thumb = 4261;
        @StyleableRes public static final int AppCompatSeekBar_tickMark = 4262;
        @StyleableRes public static final int AppCompatSeekBar_tickMarkTint = 4263;
        @StyleableRes public static final int AppCompatSeekBar_tickMarkTintMode = 4264;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableBottom = 4265;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableEnd = 4266;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableLeft = 4267;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableRight = 4268;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableStart = 4269;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableTop = 4270;
        @StyleableRes public static final int AppCompatTextHelper_android_textAppearance = 4271;
        /**
         * AppCompatTextView takes 4272 to 4282, 11 values, directly after the AppCompatTextHelper
         * entries end at 4271. Both groups have an android_textAppearance entry, but their numbers
         * differ, so the two cannot be used in place of each other.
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
         * The AppCompatTheme group is the largest block, running from 4283 to 4403 with 121
         * values. A value inside it cannot be used for another prefix without breaking the rule
         * that each number is used once.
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
         * These two android_ entries keep their places inside the AppCompatTheme run, at 4318 and
         * 4319. The next name, autoCompleteTextViewStyle, continues at 4320.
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
        @StyleableRes public static final int AppCompatTheme_homeAsUpIndicator = 4352;
        @StyleableRes public static final int AppCompatTheme_imageButtonStyle = 4353;
        @StyleableRes public static final int AppCompatTheme_listChoiceBackgroundIndicator = 4354;
        @StyleableRes public static final int AppCompatTheme_listDividerAlertDialog = 4355;
        @StyleableRes public static final int AppCompatTheme_listMenuViewStyle = 4356;
        @StyleableRes public static final int AppCompatTheme_listPopupWindowStyle = 4357;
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
        @StyleableRes public static final int BallPulseFooter_srlAnimatingColor = 4404;
        @StyleableRes public static final int BallPulseFooter_srlClassicsSpinnerStyle = 4405;
        @StyleableRes public static final int BallPulseFooter_srlNormalColor = 4406;
        /**
         * The Banner entries run from 4407 to 4421, 15 values. They follow BallPulseFooter, which
         * ends at 4406, and come before BezierRadarHeader at 4422.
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
         * 4422 is the highest value in this class. A new constant added after it would take 4423
         * unless another entry already uses that number.
         */
        @StyleableRes public static final int BezierRadarHeader_srlAccentColor = 4422;
    }

}
