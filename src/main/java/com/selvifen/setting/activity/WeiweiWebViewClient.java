/*
 * Keeps navigation inside the answers WebView: each requested URL loads in the same view, and true
 * marks it handled.
 */
package com.selvifen.setting.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WeiweiWebViewClient extends WebViewClient {
	final WeiweiAnswersActivity activity;

	WeiweiWebViewClient(WeiweiAnswersActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
