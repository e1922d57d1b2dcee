/*
 * Close-button handler for a SelviFenInfoDialog that only dismisses it, notifying no listener.
 */
package com.selvifen.view;

import android.view.View;

class InfoDialogCloseListener implements View.OnClickListener {
   final SelviFenInfoDialog dialog;

   InfoDialogCloseListener(SelviFenInfoDialog infoDialog) {
      this.dialog = infoDialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
