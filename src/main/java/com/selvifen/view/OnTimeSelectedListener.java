package com.selvifen.view;

/**
 * Callback that the time wheel dialog calls with the confirmed date-time string.
 */
public interface OnTimeSelectedListener {
    void onTimeSelected(String str);
}
