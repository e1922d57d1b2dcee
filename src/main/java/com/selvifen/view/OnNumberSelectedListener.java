package com.selvifen.view;

/**
 * Callback that receives a single selected integer value.
 */
public interface OnNumberSelectedListener {
    void onNumberSelected(int i);
}
