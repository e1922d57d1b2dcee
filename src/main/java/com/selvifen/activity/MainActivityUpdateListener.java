/*
 * Download listener for update downloads whose start, progress and end callbacks all do nothing,
 * so registering it adds no visible behaviour.
 */
package com.selvifen.activity;

import com.umeng.update.UmengDownloadListener;

class MainActivityUpdateListener implements UmengDownloadListener {
	final MainActivity activity;

	MainActivityUpdateListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnDownloadStart() {
	}

	@Override
	public void OnDownloadUpdate(int progress) {
	}

	@Override
	public void OnDownloadEnd(int result, String file) {
	}
}
