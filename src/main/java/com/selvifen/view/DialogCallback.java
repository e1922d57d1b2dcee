/*
 * Two notifications, one for a confirm action and one for a cancel action.
 */
package com.selvifen.view;

public interface DialogCallback {
   void onConfirm();

   void onCancel();
}
