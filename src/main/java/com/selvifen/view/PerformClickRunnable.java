/*
 * Wraps UISwitchButton.performClick in a Runnable so the click can run later.
 */
package com.selvifen.view;

class PerformClickRunnable implements Runnable {
   final UISwitchButton switchButton;

   PerformClickRunnable(UISwitchButton button) {
      this.switchButton = button;
   }

   @Override
   public void run() {
      this.switchButton.performClick();
   }
}
