/*
 * Handler that calls onScanFinished on its activity when a message's what is 100, which
 * MediaScanTask sends at the end of its scan; every other message is ignored.
 */
package com.selvifen.MyBeautifulPhotos;

import android.os.Handler;
import android.os.Message;

class DirScanHandler extends Handler {
	final SelectPhotosDirActivity activity;

	DirScanHandler(SelectPhotosDirActivity a) {
		this.activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 100) {
			activity.onScanFinished();
		}
	}
}
