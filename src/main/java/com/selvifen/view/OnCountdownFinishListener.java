package com.selvifen.view;

/**
 * Callback the countdown handler calls once the remaining seconds reach zero.
 */
public interface OnCountdownFinishListener {
    void onCountdownFinished();
}
