package com.system.tianmayunxi.zp01yx_bwusb;
import androidx.annotation.StyleableRes;

/**
 * Every field in this class is a static final int initialised with a literal, so each one is a
 * compile-time constant. It can appear in annotation attributes and switch case labels. It is also
 * inlined into every class that reads it, so changing a value here has no effect on callers that
 * are not recompiled.
 */
public final class R2 {
  /**
   * The fields in this class are named Group_attribute and numbered consecutively from 4910 to
   * 5145. Within each group the names are in alphabetical order. Inserting a name in the middle
   * therefore shifts every later value by one. No two fields share a value, so a single switch can
   * branch on any mix of them without duplicate case labels.
   */
  public static final class styleable {

    /**
     * The StyleableRes annotation lets lint flag an int from some other resource kind passed where
     * a styleable index is expected. It has no effect at runtime, and the field's value is the
     * same with or without it.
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
     * The MaterialHeader group is four entries, 4914 to 4917. It directly follows the last
     * MaterialComponentsTheme entry at 4913, so the numbering carries on across groups without
     * resetting to zero.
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
     * The MaterialProgressBar group runs from 4918 to 4921. All four attribute names share the
     * progress_ prefix, and that prefix counts in their alphabetical order like any other letters.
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
     * The MenuGroup group holds six entries, 4922 to 4927. Every name in it carries the android_
     * segment, so it sorts as a block in this position.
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
     * The MenuItem group spans 4928 to 4950, 23 entries. Names with and without the android_
     * segment are interleaved by plain alphabetical order: actionViewClass at 4930, then
     * alphabeticModifiers at 4931, then android_alphabeticShortcut at 4932.
     */
    @StyleableRes
    public static final int MenuItem_actionLayout = 4928;

    @StyleableRes
    public static final int MenuItem_actionProviderClass = 4929;

    @StyleableRes
    public static final int MenuItem_actionViewClass = 4930;

    @StyleableRes
    public static final int MenuItem_alphabeticModifiers = 4931;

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
     * The MenuView group runs 4951 to 4959. Its seven android_ names come before
     * preserveIconSpacing and subMenuArrow because of alphabetical order, not because of any
     * grouping by namespace.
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

    @StyleableRes
    public static final int MountainSceneView_msvPrimaryColor = 4960;

    @StyleableRes
    public static final int MountainSceneView_msvViewportHeight = 4961;

    /**
     * The NavigationView group covers 4962 to 4973. android_background, android_fitsSystemWindows
     * and android_maxWidth sort ahead of elevation, so the android_ entries take the first three
     * values.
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
     * The PercentLayout_Layout group holds ten entries, 4974 to 4983. Its prefix has two
     * underscore-separated parts, so code that splits a name at its first underscore gets
     * PercentLayout rather than the full group name.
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

    @StyleableRes
    public static final int PhoenixHeader_phAccentColor = 4984;

    @StyleableRes
    public static final int PhoenixHeader_phPrimaryColor = 4985;

    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle = 4986;

    @StyleableRes
    public static final int PopupWindow_android_popupBackground = 4987;

    @StyleableRes
    public static final int PopupWindow_overlapAnchor = 4988;

    /**
     * PopupWindowBackgroundState sorts after PopupWindow because the longer name extends the
     * shorter one. Its single entry, 4989, therefore follows PopupWindow_overlapAnchor at 4988.
     */
    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor = 4989;

    /**
     * The RadiusCheckBox group spans 4990 to 5071, 82 entries. Its fields carry the same rv_
     * attribute names as the RadiusEditText group below, but each has its own value. For example,
     * rv_backgroundCheckedColor is 4990 here and 5072 in RadiusEditText. A value from one group
     * therefore never equals a value from the other.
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

    @StyleableRes
    public static final int RadiusCheckBox_rv_bottomLeftRadius = 5004;

    @StyleableRes
    public static final int RadiusCheckBox_rv_bottomPressedDrawable = 5005;

    @StyleableRes
    public static final int RadiusCheckBox_rv_bottomRightRadius = 5006;

    @StyleableRes
    public static final int RadiusCheckBox_rv_bottomSelectedDrawable = 5007;

    /**
     * These ten rv_button entries, 5008 to 5017, exist only in RadiusCheckBox. This is why
     * RadiusCheckBox has 82 entries while RadiusEditText has 72. Because of that gap, the two
     * groups differ by 82 for attributes before this block and by 72 for attributes after it. For
     * example, rv_enterFadeDuration is 5018 here and 5090 in RadiusEditText.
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
     * rv_radius sorts between rv_leftSelectedDrawable and rv_radiusHalfHeightEnable. The
     * corner-specific radius names sort elsewhere under their bottom and top prefixes, for example
     * rv_bottomLeftRadius at 5004 and rv_topLeftRadius at 5067.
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

    @StyleableRes
    public static final int RadiusCheckBox_rv_widthHeightEqualEnable = 5071;

    /**
     * The RadiusEditText group runs 5072 to 5143, 72 entries. It has the same alphabetical layout
     * as RadiusCheckBox without the rv_button block. Its value for any attribute can be found from
     * the matching RadiusCheckBox value: add 82 if the attribute sorts before the button block, or
     * 72 if it sorts after. For example, rv_textColor is 5055 plus 72, which gives 5127.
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
     * rv_widthHeightEqualEnable is the last entry of the RadiusEditText group, as it is in
     * RadiusCheckBox at 5071. A new rv_ attribute added to either group would go before it or
     * after it according to alphabetical order, and every later value would shift.
     */
    @StyleableRes
    public static final int RadiusEditText_rv_widthHeightEqualEnable = 5143;

    /**
     * The RadiusFrameLayout group starts at 5144, directly after RadiusEditText. Its first two
     * names match the first two rv_ names of the groups above, but it has its own values.
     */
    @StyleableRes
    public static final int RadiusFrameLayout_rv_backgroundCheckedColor = 5144;

    @StyleableRes
    public static final int RadiusFrameLayout_rv_backgroundColor = 5145;
  }
}
