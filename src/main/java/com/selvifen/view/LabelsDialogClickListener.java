/*
 * Click handler for a UserCenterLabelsDialog: calls its labelListener's onConfirm when one is set,
 * then always dismisses the dialog.
 */
package com.selvifen.view;

import android.view.View;

class LabelsDialogClickListener implements View.OnClickListener {
   final UserCenterLabelsDialog dialog;

   LabelsDialogClickListener(UserCenterLabelsDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      if(this.dialog.labelListener != null) {
         this.dialog.labelListener.onConfirm();
      }

      this.dialog.dismiss();
   }
}
