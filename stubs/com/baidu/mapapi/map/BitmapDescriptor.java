/* Stand-in for the Baidu Map SDK's BitmapDescriptor (not served): a marker icon. The stand-in map
 * draws no icons, so it holds no bitmap. */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
