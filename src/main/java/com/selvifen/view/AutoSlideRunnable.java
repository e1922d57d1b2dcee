/*
 * Drives a UISwitchButton animation: each run takes one step and reposts itself until the button's
 * animating flag clears.
 */
package com.selvifen.view;

final class AutoSlideRunnable implements Runnable {
   final UISwitchButton switchButton;

   AutoSlideRunnable(UISwitchButton button) {
      this.switchButton = button;
   }

   @Override
   public void run() {
      if(this.switchButton.animating) {
         this.switchButton.animateStep();
         this.switchButton.postAnimation(this);
      }

   }
}
