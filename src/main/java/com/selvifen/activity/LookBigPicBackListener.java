/*
 * Click listener that finishes the big-picture activity whenever the view it is attached to is
 * clicked.
 */
package com.selvifen.activity;

import android.view.View;

class LookBigPicBackListener implements View.OnClickListener {
	final LookBigPicActivity activity;

	LookBigPicBackListener(LookBigPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
