/*
 * Lets the user drag a UISwitchTextView's slider sideways: a press records the finger's raw X and
 * the view's bounds, each move shifts the view by the finger's travel inside the track, and
 * release hands over to onDragReleased.
 */
package com.selvifen.view;

import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements View.OnTouchListener {
   /**
    * Raw X of the previous event, updated after each move so every delta covers only the latest
    * step.
    */
   int lastRawX;
   final UISwitchTextView switchView;

   DragTouchListener(UISwitchTextView view) {
      this.switchView = view;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      switch(event.getAction()) {
      // ACTION_DOWN (0) stores the starting bounds, which the move branch keeps for top and
      // bottom.
      case 0:
         DragTouchListener.this.lastRawX = (int)event.getRawX();
         this.switchView.sliderLeft = v.getLeft();
         this.switchView.sliderTop = v.getTop();
         this.switchView.sliderRight = v.getRight();
         this.switchView.sliderBottom = v.getBottom();
         break;
      case 1:
         this.switchView.onDragReleased();
         break;
      case 2:
         int rawX = (int)event.getRawX();
         // Raw screen X is used because the view itself moves; last 200 and now 215 shift the
         // slider 15 px right.
         int disX = rawX - this.lastRawX;
         this.switchView.sliderLeft = v.getLeft() + disX;
         this.switchView.sliderRight = v.getRight() + disX;
         // Clamping keeps the slider's width: trackLeft 0, edgeMargin 4 and width 40 give left 4,
         // right 44.
         if(this.switchView.sliderLeft <= this.switchView.trackLeft + this.switchView.edgeMargin) {
            this.switchView.sliderLeft = this.switchView.trackLeft + this.switchView.edgeMargin;
            this.switchView.sliderRight = this.switchView.sliderLeft + v.getWidth();
         }

         if(this.switchView.sliderRight >= this.switchView.trackRight - this.switchView.edgeMargin) {
            this.switchView.sliderRight = this.switchView.trackRight - this.switchView.edgeMargin;
            this.switchView.sliderLeft = this.switchView.sliderRight - v.getWidth();
         }

         v.layout(this.switchView.sliderLeft, this.switchView.sliderTop, this.switchView.sliderRight, this.switchView.sliderBottom);
         DragTouchListener.this.lastRawX = (int)event.getRawX();
      }

      // Returning true for every event, including the press, keeps the following move and release
      // events coming to this listener.
      return true;
   }
}
