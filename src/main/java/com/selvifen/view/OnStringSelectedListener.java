package com.selvifen.view;

/**
 * Callback that receives a single selected string value.
 */
public interface OnStringSelectedListener {
    void onStringSelected(String str);
}
