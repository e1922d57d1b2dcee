/*
 * A single confirm notification with no arguments or result.
 */
package com.selvifen.view;

public interface OnConfirmListener {
   void onConfirm();
}
