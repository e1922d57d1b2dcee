/*
 * Cancel-button click handler for a SelviFenDialog: tells the dialog's callback, when one is set,
 * then dismisses the dialog either way.
 */
package com.selvifen.view;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
   final SelviFenDialog dialog;

   DialogCancelClickListener(SelviFenDialog pincheDialog) {
      this.dialog = pincheDialog;
   }

   @Override
   public void onClick(View view) {
      if(this.dialog.dialogCallback != null) {
         this.dialog.dialogCallback.onCancel();
      }

      this.dialog.dismiss();
   }
}
