/*
 * Re-applies the slider bounds stored on a UISwitchTextView to its sliderView when message 100
 * arrives, as SlideAnimationListener sends after an animation; other codes are ignored.
 */
package com.selvifen.view;

import android.os.Handler;
import android.os.Message;

class LayoutHandler extends Handler {
   final UISwitchTextView uiSwitchTextView;

   LayoutHandler(UISwitchTextView view) {
      this.uiSwitchTextView = view;
   }

   @Override
   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 100:
         this.uiSwitchTextView.sliderView.layout(uiSwitchTextView.sliderLeft, uiSwitchTextView.sliderTop, uiSwitchTextView.sliderRight, uiSwitchTextView.sliderBottom);
         break;
      default:
         break;
      }
   }
}
