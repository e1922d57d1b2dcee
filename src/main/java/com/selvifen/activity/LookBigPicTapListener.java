/*
 * View-tap listener that reaches the activity through the loading listener that created it. Any
 * tap finishes that activity, whatever its coordinates.
 */
package com.selvifen.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class LookBigPicTapListener implements PhotoViewAttacher.OnViewTapListener {
	final LookBigPicLoadingListener listener;

	LookBigPicTapListener(LookBigPicLoadingListener listener) {
		this.listener = listener;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		listener.activity.finish();
	}
}
