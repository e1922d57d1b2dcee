/*
 * Holds the ID of one property-animator resource, under type byte 0x05.
 */
package com.pelrovio.vv;

public final class R$animator {
    public static final int rank_trans = 0x7f050000;
}
