/*
 * Single-method callback with no arguments, used to signal a car-information refresh.
 */
package com.selvifen.interfaces;

public interface OnRefreshCarInfoListener {
    void onRefreshCarInfo();
}
