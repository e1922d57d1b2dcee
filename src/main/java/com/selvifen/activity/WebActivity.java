package com.selvifen.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.selvifen.R;

/**
 * 网页：标题为 title，加载 url（协议、横幅活动、推送通知）
 */
public class WebActivity extends BaseActivity {

	private WebView webView;

	public void initViews() {
		setTitleBar(new WebActivityFinishListener(this), getIntent().getStringExtra("title"), null, null);
		webView = (WebView) findViewById(R.id.wv_action_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.setWebViewClient(new WebViewUrlClient(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		initViews();
		String url = getIntent().getStringExtra("url");
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
	}
}
