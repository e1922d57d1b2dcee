/*
 * Holds integer ids for style resources, referenced by name wherever this package applies a theme,
 * animation or widget style.
 */
package com.baidu.android.pay;

public final class R$style {
    /**
     * Each value is a fixed resource id. Code should refer to it through the constant name rather
     * than the number.
     */
    public static final int EbpayActivityAnim = 2131296268;
    public static final int EbpayActivityAnim2 = 2131296269;
    public static final int EbpayCheckBox = 2131296270;
    public static final int EbpayPromptDialog = 2131296271;
    public static final int EbpayThemeActivit = 2131296272;
    public static final int EbpayThemeActivitTranslucent = 2131296273;
    public static final int EbpayThemeActivityBase = 2131296274;
    public static final int EbpayThemeActivityWelcome = 2131296275;
    public static final int EditCommonStyle = 2131296276;
    public static final int Switch = 2131296283;
    public static final int switchTextAppearance = 2131296335;
}
