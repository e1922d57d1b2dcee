/*
 * Captures a UISwitchButton and a target checked state and applies setChecked with it when run, so
 * the change can be deferred.
 */
package com.selvifen.view;

class SetCheckedRunnable implements Runnable {
   final UISwitchButton switchButton;
   final boolean checked;

   SetCheckedRunnable(UISwitchButton button, boolean isChecked) {
      this.switchButton = button;
      this.checked = isChecked;
   }

   @Override
   public void run() {
      this.switchButton.setChecked(this.checked);
   }
}
