/*
 * Repaints the given Circle view on every frame of a nineoldandroids ValueAnimator, so the circle
 * is redrawn while the animation runs.
 */
package com.selvifen.passenger.pinche;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;
import com.selvifen.view.Circle;

class CircleAnimationListener implements AnimatorUpdateListener {

	final PassengerFindCarActivity activity;
	final Circle circle;
	
	CircleAnimationListener(PassengerFindCarActivity _activity, Circle _circle) {
		activity = _activity;
		circle = _circle;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// postInvalidate queues a redraw and works from any thread, while invalidate requests one
		// directly on the UI thread.
		circle.postInvalidate();
		circle.invalidate();
	}

}
