package com.system.tianmayunxi.zp01yx_bwusb;
import androidx.annotation.StyleableRes;

/**
 * Every field in this class is a public static final int set from a constant, so Java inlines the
 * literal value into each class that reads it. Changing a number here has no effect on already
 * compiled callers until they are rebuilt. Because they are compile-time constants, they are also
 * legal as annotation arguments and as switch case labels, which plain non-final ints are not.
 */
public final class R2 {
    /**
     * The values run from 4423 to 4665 in steps of one, in declaration order and with no gaps,
     * which gives 243 fields, all distinct. Each name is a styleable group, an underscore, then an
     * attribute, and entries are sorted by that full name. A new entry placed mid-list would have
     * to renumber everything after it to keep the run unbroken, so any such edit touches every
     * later line.
     */
    public static final class styleable {
        @StyleableRes
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 4423;
        @StyleableRes
        public static final int BezierRadarHeader_srlPrimaryColor = 4424;
        @StyleableRes
        public static final int BlueTheme_primary = 4425;
        @StyleableRes
        public static final int BlueTheme_secondary_text = 4426;
        @StyleableRes
        public static final int BlueTheme_t_divider = 4427;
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
         * BottomSheetBehavior_Layout is its own group. Its behavior_* entries carry this prefix,
         * not a plain BottomSheetBehavior one, and code must reference them with the full name.
         */
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 4444;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 4445;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 4446;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 4447;
        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 4448;
        /**
         * The "android_" infix marks an attribute from the platform android namespace, as opposed
         * to an app-defined attribute of the same bare name. CardView_android_minHeight (4449) is
         * a different constant from ConstraintLayout_Layout_android_minHeight (4578) and
         * ConstraintSet_android_minHeight (4651), even though all three name minHeight.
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
        @StyleableRes
        public static final int CheckBox_Sample_color_background = 4462;
        @StyleableRes
        public static final int CheckBox_Sample_color_border = 4463;
        @StyleableRes
        public static final int CheckBox_Sample_size = 4464;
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
         * ChipGroup sorts after every Chip_ entry because the full names are ordered as strings,
         * and Chip_textStartPadding (4498) is directly followed by ChipGroup_checkedChip (4499). A
         * group whose name extends another's does not sit inside it, so look for it after the
         * shorter group ends.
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
         * ClassicsFooter and ClassicsHeader share most attribute names, but neither list is a copy
         * of the other. The footer has srlTextNothing (4525), which the header lacks. The header
         * has srlEnableLastTime, srlTextSecondary, srlTextSizeTime, srlTextTimeMarginTop and
         * srlTextUpdate, which the footer lacks. Code that handles both must not assume a matching
         * constant exists on the other side.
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
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 4552;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 4553;
        @StyleableRes
        public static final int CollapsingToolbarLayout_contentScrim = 4554;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 4555;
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
        @StyleableRes
        public static final int CollapsingToolbarLayout_title = 4565;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleEnabled = 4566;
        @StyleableRes
        public static final int CollapsingToolbarLayout_toolbarId = 4567;
        /**
         * CollapsingToolbarLayout_Layout is a separate group from CollapsingToolbarLayout, placed
         * right after it by name order. Its two layout_* entries (4568, 4569) belong to that
         * separate group, so they are not read with the toolbar's own constants.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4568;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4569;
        /**
         * ColorStateListItem_alpha (4570) and ColorStateListItem_android_alpha (4571) are distinct
         * constants for two attributes that both end in alpha: one app-defined, one from the
         * platform namespace. They are not interchangeable.
         */
        @StyleableRes
        public static final int ColorStateListItem_alpha = 4570;
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 4571;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 4572;
        @StyleableRes
        public static final int CompoundButton_android_button = 4573;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 4574;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 4575;
        /**
         * ConstraintLayout_Layout holds 60 entries, from 4576 through 4635, the longest run in
         * this class. Its layout_* names keep the full attribute spelling after the group prefix,
         * so the prefix repeats "Layout" before "layout_".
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
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 4599;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 4600;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 4601;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 4602;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 4603;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 4604;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 4605;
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
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 4627;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 4628;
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
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 4635;
        /**
         * ConstraintLayout_placeholder is yet another group that starts with ConstraintLayout. Its
         * entries (4636, 4637) fall after every ConstraintLayout_Layout name because "p" sorts
         * after "L" only in a case-sensitive order. Under case-insensitive sorting these lines
         * would move, so keep the existing case-sensitive order when inserting names near them.
         */
        @StyleableRes
        public static final int ConstraintLayout_placeholder_content = 4636;
        @StyleableRes
        public static final int ConstraintLayout_placeholder_emptyVisibility = 4637;
        /**
         * ConstraintSet repeats many platform attributes already listed under
         * ConstraintLayout_Layout, such as maxHeight, minWidth and orientation, but gives each its
         * own number from 4638 upward.
         */
        @StyleableRes
        public static final int ConstraintSet_android_alpha = 4638;
        @StyleableRes
        public static final int ConstraintSet_android_elevation = 4639;
        @StyleableRes
        public static final int ConstraintSet_android_id = 4640;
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
         * This last entry names the same attribute as
         * ConstraintLayout_Layout_barrierAllowsGoneWidgets but holds 4665 rather than 4581. Within
         * this class, 4665 is the highest value and the end of the unbroken run that began at
         * 4423.
         */
        @StyleableRes
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 4665;
    }
}
