/*
 * A single no-argument notification for a dialog's confirm action.
 */
package com.selvifen.view;

public interface OnDialogActionListener {
   void onConfirm();
}
