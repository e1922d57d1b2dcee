/*
 * When a UISwitchTextView slide animation ends, writes the slider's final bounds back to the
 * view's fields and asks layoutHandler to lay it out 5 ms later; with toggleOnFinish set it also
 * flips checked, tells toggleListener and calls updateState.
 */
package com.selvifen.view;

import android.view.animation.Animation;

class SlideAnimationListener implements Animation.AnimationListener {
   final UISwitchTextView view;
   final int slideOffset;

   SlideAnimationListener(UISwitchTextView uiSwitchTextView, int offset) {
      this.view = uiSwitchTextView;
      this.slideOffset = offset;
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      // Direction 1 moves the slider left by slideOffset; any other value pins it to the track's
      // right edge inside edgeMargin, and both keep sliderView's width.
      if(this.view.slideDirection == 1) {
         this.view.sliderLeft -= slideOffset;
         this.view.sliderRight = this.view.sliderLeft + this.view.sliderView.getWidth();
      } else {
         this.view.sliderRight = this.view.trackRight - this.view.edgeMargin;
         this.view.sliderLeft = this.view.sliderRight - this.view.sliderView.getWidth();
      }

      this.view.layoutHandler.sendEmptyMessageDelayed(100, 5L);
      // The listener receives the state after the flip, before updateState runs.
      if(this.view.toggleOnFinish) {
         this.view.checked = !this.view.checked;
         if(this.view.toggleListener != null) {
            this.view.toggleListener.onToggled(this.view.checked);
         }

         this.view.updateState();
      }

   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }
}
