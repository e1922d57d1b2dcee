/*
 * Turns a clicked view's zero-based Integer tag into a one-based selection on the layout, so tag 2
 * selects 3.
 */
package com.selvifen.view;

import android.view.View;

class BallClickListener implements View.OnClickListener {
	final BallSelectLayout layout;

	BallClickListener(BallSelectLayout layout) {
		this.layout = layout;
	}

	public void onClick(View view) {

		// The tag must be an Integer, and tags outside 0 to 4 change nothing.
		int tag = (Integer) view.getTag();
		switch (tag) {
		case 0:
			layout.updateSelection(1);
			break;
		case 1:
			layout.updateSelection(2);
			break;
		case 2:
			layout.updateSelection(3);
			break;
		case 3:
			layout.updateSelection(4);
			break;
		case 4:
			layout.updateSelection(5);
			break;
		}
	}
}
