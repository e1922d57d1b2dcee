/*
 * Pauses the layout's auto-scroll when a finger touches the pager and resumes it on release or
 * cancel; it returns false so the pager still handles the gesture.
 */
package com.selvifen.banner;

import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener implements View.OnTouchListener {

  final BannerLayout layout;

  BannerTouchListener(BannerLayout layout) {
    this.layout = layout;
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      layout.autoScroller.stop();
    } else if (event.getAction() == MotionEvent.ACTION_UP
        || event.getAction() == MotionEvent.ACTION_CANCEL) {
      layout.autoScroller.start();
    }
    return false;
  }
}
