/*
 * Web view client that keeps link navigation inside the same web view: it loads each requested URL
 * itself and reports it as handled.
 */
package com.selvifen.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient {
   final WebActivity activity;
   
   WebViewUrlClient(WebActivity activity) {
	   this.activity = activity;
   }
   
   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
       view.loadUrl(url);
       return true;
   }
}
