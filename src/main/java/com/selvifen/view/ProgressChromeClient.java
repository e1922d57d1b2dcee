/*
 * Drives ProgressWebView's progressBar from the WebView's load progress. Any value below 100 shows
 * the bar if it is hidden and sets it to that value, and 100 hides it. The event is then passed on
 * to WebChromeClient.
 */
package com.selvifen.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 显示网页加载进度的WebChromeClient
 */
public class ProgressChromeClient extends WebChromeClient {
	final ProgressWebView webView;

	public ProgressChromeClient(ProgressWebView webView) {
		super();
		this.webView = webView;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {// 加载完毕
			webView.progressBar.setVisibility(View.GONE);
		} else {
			if (webView.progressBar.getVisibility() == View.GONE)// 开始加载
				webView.progressBar.setVisibility(View.VISIBLE);
			webView.progressBar.setProgress(newProgress);// 更新进度
		}
		super.onProgressChanged(view, newProgress);
	}
}
