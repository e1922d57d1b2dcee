package com.baidu.android.pay;

/**
 * Holds attribute-id arrays for the Switch, Switch_Style and TextAppearance styleables, along with
 * index constants into them.
 */
public final class R$styleable {
    public static final int[] Switch;
    /**
     * Index constants give a position inside the array with the matching prefix. For example,
     * Switch_thumb = 0 selects the first element of Switch, and Switch_switchPadding = 7 selects
     * its last.
     */
    public static final int Switch_Style_switchStyle = 0;
    public static final int[] Switch_Style;
    public static final int Switch_switchMinWidth = 6;
    public static final int Switch_switchPadding = 7;
    public static final int Switch_switchTextAppearance = 5;
    public static final int Switch_textOff = 3;
    public static final int Switch_textOn = 2;
    public static final int Switch_thumb = 0;
    public static final int Switch_thumbTextPadding = 4;
    public static final int Switch_track = 1;
    public static final int[] TextAppearance;
    /**
     * Indices run from 0 to 7, matching the eight entries of TextAppearance. Changing the array
     * order without changing these constants would read the wrong attributes.
     */
    public static final int TextAppearance_textAllCaps = 7;
    public static final int TextAppearance_textColor = 0;
    public static final int TextAppearance_textColorHighlight = 4;
    public static final int TextAppearance_textColorHint = 5;
    public static final int TextAppearance_textColorLink = 6;
    public static final int TextAppearance_textSize = 1;
    public static final int TextAppearance_textStyle = 2;
    public static final int TextAppearance_typeface = 3;

    static {
        Switch = new int[]{2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085};
        Switch_Style = new int[]{2130772096};
        TextAppearance = new int[]{2130772097, 2130772098, 2130772099, 2130772100, 2130772101, 2130772102, 2130772103, 2130772104};
    }
}
