/*
 * Image-loading listener that acts only when loading completes. At that point it attaches a
 * PhotoViewAttacher to the activity's image view and installs a tap handler that closes the
 * activity. Cancel, failure and start events do nothing.
 */
package com.selvifen.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import uk.co.senab.photoview.PhotoViewAttacher;

class LookBigPicLoadingListener implements ImageLoadingListener {
	final LookBigPicActivity activity;

	LookBigPicLoadingListener(LookBigPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Because this runs only on completion, a failed or cancelled load never installs the
		// tap-to-close handler.
		new PhotoViewAttacher(activity.imageView).setOnViewTapListener(new LookBigPicTapListener(LookBigPicLoadingListener.this));
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}
}
