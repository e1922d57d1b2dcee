/*
 * Assigns an int ID to each custom XML attribute under type byte 0x01 in the app package 0x7f.
 * Fields are sorted by name, not by ID, so neighbouring lines rarely hold neighbouring IDs.
 * Related attributes instead fill runs of consecutive entries. Views read these attributes by ID,
 * for example through a TypedArray, so a field name must keep matching the attribute's declared
 * name.
 */
package com.pelrovio.vv;

public final class R$attr {
    /**
     * The SFC_ prefixed names mirror the unprefixed psts names further down but hold their own
     * IDs. Here the 11 entries run 0x55 to 0x5f, and there they run 0x36 to 0x40. For example,
     * SFC_pstsIndicatorColor is entry 0x55 (85) and pstsIndicatorColor is entry 0x36 (54), so the
     * two sets never collide.
     */
    public static final int SFC_pstsDividerColor = 0x7f010057;
    public static final int SFC_pstsDividerPadding = 0x7f01005a;
    public static final int SFC_pstsIndicatorColor = 0x7f010055;
    public static final int SFC_pstsIndicatorHeight = 0x7f010058;
    public static final int SFC_pstsScrollOffset = 0x7f01005c;
    public static final int SFC_pstsShouldExpand = 0x7f01005e;
    public static final int SFC_pstsTabBackground = 0x7f01005d;
    public static final int SFC_pstsTabPaddingLeftRight = 0x7f01005b;
    public static final int SFC_pstsTextAllCaps = 0x7f01005f;
    public static final int SFC_pstsUnderlineColor = 0x7f010056;
    public static final int SFC_pstsUnderlineHeight = 0x7f010059;
    /**
     * The b_ names parallel the unprefixed iconSize, isSelect, margin, selectedIcon and
     * unSelectIcon but hold the low entries 1 to 5, while those sit at 0x0a to 0x0e.
     */
    public static final int b_iconSize = 0x7f010005;
    public static final int b_isSelect = 0x7f010003;
    public static final int b_margin = 0x7f010004;
    /** 选择时图片
     */
    public static final int b_selectedIcon = 0x7f010001;
    public static final int b_unSelectIcon = 0x7f010002;
    /** 背动布局尺寸
     */
    public static final int behindOffset = 0x7f010063;
    /**
     * The sliding layout attributes form one run from 0x60 (slidingMenuMode) through 0x6d
     * (selectorDrawable). The run covers viewAbove, viewBehind, the behind sizes, the touch modes,
     * the shadow and the fade settings.
     */
    public static final int behindScrollScale = 0x7f010065;
    public static final int behindWidth = 0x7f010064;
    /**
     * bmWidth comes before bmHeight by ID (0x76, then 0x77) even though the name order is the
     * other way round.
     */
    public static final int bmHeight = 0x7f010077;
    public static final int bmWidth = 0x7f010076;
    /**
     * An attribute ID carries no format. border_color (entry 7) and border_width (entry 6) share
     * type 0x01, and whether a value is a colour or a dimension comes from each attribute's
     * declaration.
     */
    public static final int border_color = 0x7f010007;
    public static final int border_width = 0x7f010006;
    /**
     * circleWidth and colorA to colorD take entries 0x16 to 0x1a. rate_colorA to rate_colorD
     * continue at 0x1b to 0x1e, so the two colour sets are distinct attributes.
     */
    public static final int circleWidth = 0x7f010016;
    public static final int colorA = 0x7f010017;
    public static final int colorB = 0x7f010018;
    public static final int colorC = 0x7f010019;
    public static final int colorD = 0x7f01001a;
    /** 容器 背景
     */
    public static final int container_Background = 0x7f01007f;
    /**
     * These names are spelled exactly as the resources declare them. Renaming a field here on its
     * own breaks every reference to it.
     */
    public static final int container_Hight = 0x7f01007a;
    public static final int container_Width = 0x7f01007b;
    /**
     * Entry 0, 0x7f010000, is the lowest attribute ID in this class.
     */
    public static final int cropImageStyle = 0x7f010000;
    public static final int cursor_Background = 0x7f01007e;
    public static final int cursor_Hight = 0x7f01007c;
    public static final int cursor_Width = 0x7f01007d;
    public static final int defaultSelected = 0x7f01000f;
    /** 表情属性
     */
    public static final int emojiconSize = 0x7f010023;
    /**
     * The emoji attributes hold three consecutive entries, 0x23 to 0x25.
     */
    public static final int emojiconTextLength = 0x7f010025;
    public static final int emojiconTextStart = 0x7f010024;
    public static final int fadeDegree = 0x7f01006b;
    public static final int fadeEnabled = 0x7f01006a;
    public static final int gender_icon_height = 0x7f010009;
    public static final int gender_icon_width = 0x7f010008;
    /**
     * highlightColor, showThirds and showHandles take consecutive entries 0x1f, 0x20 and 0x21.
     */
    public static final int highlightColor = 0x7f01001f;
    public static final int iconSize = 0x7f01000e;
    /**
     * The ring attributes and minutes take the top run, 0x8a to 0x8e. Entry 0x8e (142) is the
     * highest ID here.
     */
    public static final int innerRingColor = 0x7f01008d;
    public static final int innerRingThickness = 0x7f01008b;
    public static final int insideText = 0x7f010010;
    public static final int insideTextSize = 0x7f010011;
    public static final int isSelect = 0x7f01000c;
    public static final int linePadding = 0x7f010012;
    public static final int margin = 0x7f01000d;
    public static final int minutes = 0x7f01008e;
    public static final int money = 0x7f010015;
    public static final int numTextSize = 0x7f010013;
    /**
     * numberProgressBarStyle is entry 0x89, well apart from the progress_ run.
     */
    public static final int numberProgressBarStyle = 0x7f010089;
    public static final int outRingColor = 0x7f01008c;
    public static final int outRingThickness = 0x7f01008a;
    /**
     * The ten progress_ attributes fill entries 0x2c to 0x35 with no gaps, from progress_current
     * at 0x2c to progress_text_visibility at 0x35.
     */
    public static final int progress_current = 0x7f01002c;
    public static final int progress_max = 0x7f01002d;
    public static final int progress_reached_bar_height = 0x7f010030;
    public static final int progress_reached_color = 0x7f01002f;
    public static final int progress_text_color = 0x7f010033;
    public static final int progress_text_offset = 0x7f010034;
    public static final int progress_text_size = 0x7f010032;
    public static final int progress_text_visibility = 0x7f010035;
    public static final int progress_unreached_bar_height = 0x7f010031;
    public static final int progress_unreached_color = 0x7f01002e;
    public static final int pstsDividerColor = 0x7f010038;
    public static final int pstsDividerPadding = 0x7f01003b;
    public static final int pstsIndicatorColor = 0x7f010036;
    public static final int pstsIndicatorHeight = 0x7f010039;
    public static final int pstsScrollOffset = 0x7f01003d;
    public static final int pstsShouldExpand = 0x7f01003f;
    public static final int pstsTabBackground = 0x7f01003e;
    public static final int pstsTabPaddingLeftRight = 0x7f01003c;
    public static final int pstsTextAllCaps = 0x7f010040;
    public static final int pstsUnderlineColor = 0x7f010037;
    public static final int pstsUnderlineHeight = 0x7f01003a;
    /**
     * The ptr attributes fill entries 0x42 to 0x54, 19 in a row. The block runs from
     * ptrRefreshableViewBackground at 0x42 to ptrDrawableBottom at 0x54.
     */
    public static final int ptrAdapterViewBackground = 0x7f010052;
    /** 主动设置动画
     */
    public static final int ptrAnimationStyle = 0x7f01004e;
    public static final int ptrDrawable = 0x7f010048;
    public static final int ptrDrawableBottom = 0x7f010054;
    public static final int ptrDrawableEnd = 0x7f01004a;
    public static final int ptrDrawableStart = 0x7f010049;
    public static final int ptrDrawableTop = 0x7f010053;
    public static final int ptrHeaderBackground = 0x7f010043;
    public static final int ptrHeaderSubTextColor = 0x7f010045;
    /** 头部字体
     */
    public static final int ptrHeaderTextAppearance = 0x7f01004c;
    public static final int ptrHeaderTextColor = 0x7f010044;
    public static final int ptrListViewExtrasEnabled = 0x7f010050;
    /** 可下拉上拉设置
     */
    public static final int ptrMode = 0x7f010046;
    public static final int ptrOverScroll = 0x7f01004b;
    public static final int ptrRefreshableViewBackground = 0x7f010042;
    /** 旋转设置
     */
    public static final int ptrRotateDrawableWhilePulling = 0x7f010051;
    public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01004f;
    /** 头部刷新提示执行设置
     */
    public static final int ptrShowIndicator = 0x7f010047;
    public static final int ptrSubHeaderTextAppearance = 0x7f01004d;
    public static final int radio = 0x7f010022;
    public static final int rate_colorA = 0x7f01001b;
    public static final int rate_colorB = 0x7f01001c;
    public static final int rate_colorC = 0x7f01001d;
    public static final int rate_colorD = 0x7f01001e;
    /**
     * The rating widget attributes run from total_width at 0x26 through rating_out_bg at 0x2b,
     * with start_number at 0x28 in between.
     */
    public static final int rating = 0x7f010029;
    public static final int rating_in_bg = 0x7f01002a;
    public static final int rating_out_bg = 0x7f01002b;
    public static final int selectedIcon = 0x7f01000a;
    /** 选择
     */
    public static final int selectorDrawable = 0x7f01006d;
    public static final int selectorEnabled = 0x7f01006c;
    public static final int shadowDrawable = 0x7f010068;
    public static final int shadowWidth = 0x7f010069;
    public static final int showHandles = 0x7f010021;
    public static final int showThirds = 0x7f010020;
    /** 侧滑效果
     */
    public static final int slidingMenuMode = 0x7f010060;
    public static final int start_number = 0x7f010028;
    /** 按钮属性
     */
    public static final int switchMinWidth = 0x7f010074;
    /**
     * The switch attributes run from thumb at 0x6e to switchPadding at 0x75, while switchStyle
     * sits apart at 0x80.
     */
    public static final int switchPadding = 0x7f010075;
    public static final int switchStyle = 0x7f010080;
    public static final int switchTextAppearance = 0x7f010073;
    public static final int tabTextSelectColor = 0x7f010041;
    /**
     * textColor, textSize, textStyle, typeface, the three textColor variants and textAllCaps take
     * 0x81 to 0x88. They are app attributes under package 0x7f, so they are separate from
     * same-named attributes of the platform package.
     */
    public static final int textAllCaps = 0x7f010088;
    public static final int textColor = 0x7f010081;
    public static final int textColorHighlight = 0x7f010085;
    public static final int textColorHint = 0x7f010086;
    public static final int textColorLink = 0x7f010087;
    /**
     * textTrue (0x78) and textFalse (0x79) are followed by the container_ and cursor_ attributes
     * at 0x7a to 0x7f.
     */
    public static final int textFalse = 0x7f010079;
    public static final int textOff = 0x7f010071;
    public static final int textOn = 0x7f010070;
    public static final int textSize = 0x7f010082;
    public static final int textStyle = 0x7f010083;
    public static final int textTrue = 0x7f010078;
    public static final int thumb = 0x7f01006e;
    public static final int thumbTextPadding = 0x7f010072;
    public static final int total_height = 0x7f010027;
    public static final int total_width = 0x7f010026;
    /** 滑动效果
     */
    public static final int touchModeAbove = 0x7f010066;
    public static final int touchModeBehind = 0x7f010067;
    public static final int track = 0x7f01006f;
    /** 设置字体
     */
    public static final int typeface = 0x7f010084;
    public static final int unSelectIcon = 0x7f01000b;
    /** 前布局控件ID
     */
    public static final int viewAbove = 0x7f010061;
    /** 背后布局控件ID
     */
    public static final int viewBehind = 0x7f010062;
    /**
     * yuanSize is entry 0x14, inside the run 0x10 to 0x15 that also holds insideText,
     * insideTextSize, linePadding, numTextSize and money.
     */
    public static final int yuanSize = 0x7f010014;
}
