package com.selvifen.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** 网页里的下载链接交给系统（浏览器）去下载 */
class WebDownloadListener implements DownloadListener {
	final WeiweiAnswersActivity activity;
	private final Context context;

	WebDownloadListener(WeiweiAnswersActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(intent);
	}
}
