/*
 * Turns a clicked view's zero-based Integer tag into a one-based rating on the bar, so tag 0 rates
 * 1.
 */
package com.selvifen.view;

import android.view.View;

class RatingClickListener implements View.OnClickListener {
	final CommonRatingBar ratingBar;

	RatingClickListener(CommonRatingBar ratingBar) {
		this.ratingBar = ratingBar;
	}

	public void onClick(View view) {

		// The tag must be an Integer, and tags outside 0 to 4 change nothing.
		int tag = (Integer) view.getTag();
		switch (tag) {
		case 0:
			ratingBar.updateRating(1);
			break;
		case 1:
			ratingBar.updateRating(2);
			break;
		case 2:
			ratingBar.updateRating(3);
			break;
		case 3:
			ratingBar.updateRating(4);
			break;
		case 4:
			ratingBar.updateRating(5);
			break;
		}
	}
}
