/*
 * Gives the IDs of four array resources under type byte 0x0a, with entries 0 to 3.
 */
package com.pelrovio.vv;

public final class R$array {
    public static final int profession = 0x7f0a0000;
    public static final int remarks = 0x7f0a0001;
    public static final int route_near_level_strs = 0x7f0a0002;
    public static final int time_near_level_strs = 0x7f0a0003;
}
