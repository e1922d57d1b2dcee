/*
 * Keeps navigation inside the WebView. Each URL a page tries to open is loaded into the same view,
 * and true tells the WebView the load was handled.
 */
package com.selvifen.setting.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvifen.activity.WebActivity;

class SettingWebViewClient extends WebViewClient {
	final WebActivity activity;

	SettingWebViewClient(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
