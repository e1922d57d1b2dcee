/*
 * Names the app's animation resources as int IDs, for lookups such as
 * AnimationUtils.loadAnimation. Each ID packs the package byte 0x7f, the type byte 0x04 and a
 * 16-bit entry index, and the entries here rise from 0x0000 in the same order as the names.
 */
package com.pelrovio.vv;

public final class R$anim {
    /**
     * These are static final int constants, so code that uses them gets the value copied in when
     * it is built. A changed value reaches callers only after they are rebuilt.
     */
    public static final int car_list_translate = 0x7f040000;
    public static final int ebpay_dismiss_dialog_anim = 0x7f040001;
    public static final int ebpay_show_dialog_anim = 0x7f040002;
    public static final int ebpay_slide_from_left = 0x7f040003;
    public static final int ebpay_slide_from_right = 0x7f040004;
    public static final int ebpay_slide_to_left = 0x7f040005;
    public static final int ebpay_slide_to_right = 0x7f040006;
    public static final int image_rotation = 0x7f040007;
    public static final int push_bottom_in = 0x7f040008;
    public static final int push_bottom_out = 0x7f040009;
    public static final int rank_bottom_in = 0x7f04000a;
    public static final int sfc_push_left_in = 0x7f04000b;
    public static final int sfc_push_left_out = 0x7f04000c;
    public static final int sfc_push_right_in = 0x7f04000d;
    public static final int sfc_push_right_out = 0x7f04000e;
    public static final int slide_in_from_bottom = 0x7f04000f;
    public static final int slide_in_from_left = 0x7f040010;
    public static final int slide_in_from_right = 0x7f040011;
    public static final int slide_in_from_top = 0x7f040012;
    public static final int slide_out_to_bottom = 0x7f040013;
    public static final int slide_out_to_left = 0x7f040014;
    public static final int slide_out_to_right = 0x7f040015;
    public static final int slide_out_to_top = 0x7f040016;
    public static final int umeng_fb_slide_in_from_left = 0x7f040017;
    public static final int umeng_fb_slide_in_from_right = 0x7f040018;
    public static final int umeng_fb_slide_out_from_left = 0x7f040019;
    public static final int umeng_fb_slide_out_from_right = 0x7f04001a;
    public static final int voice_from_icon = 0x7f04001b;
    /**
     * 0x7f04001c splits into package 0x7f, type 0x04 and entry 0x1c, which is 28. It is the last
     * of the 29 entries, 0 through 28.
     */
    public static final int voice_to_icon = 0x7f04001c;
}
