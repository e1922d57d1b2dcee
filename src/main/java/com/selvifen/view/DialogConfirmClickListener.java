/*
 * Confirm-button click handler for a SelviFenDialog: tells the dialog's callback, when one is set,
 * then dismisses the dialog either way.
 */
package com.selvifen.view;

import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener {
   final SelviFenDialog dialog;

   DialogConfirmClickListener(SelviFenDialog pincheDialog) {
      this.dialog = pincheDialog;
   }

   @Override
   public void onClick(View view) {
      if(this.dialog.dialogCallback != null) {
         this.dialog.dialogCallback.onConfirm();
      }

      this.dialog.dismiss();
   }
}
