/*
 * Holds two named integer constants whose values differ by one.
 */
package com.pelrovio.vv;

public final class R$raw {
    public static final int china_citys = 2131099648;
    public static final int outgoing = 2131099649;
}
