/*
 * Confirm handler for a SelviFenInfoDialog: calls its infoListener's onConfirm when one is set,
 * then always dismisses the dialog.
 */
package com.selvifen.view;

import android.view.View;

class InfoDialogConfirmListener implements View.OnClickListener {
   final SelviFenInfoDialog dialog;

   InfoDialogConfirmListener(SelviFenInfoDialog infoDialog) {
      this.dialog = infoDialog;
   }

   @Override
   public void onClick(View view) {
      if(this.dialog.infoListener != null) {
         this.dialog.infoListener.onConfirm();
      }

      this.dialog.dismiss();
   }
}
