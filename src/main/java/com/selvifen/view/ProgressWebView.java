package com.selvifen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView
 */
public class ProgressWebView extends WebView {
	ProgressBar progressBar;

	public ProgressWebView(Context context) {
		this(context, null);
	}

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		int height = (int) (3 * getResources().getDisplayMetrics().density);
		progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
		addView(progressBar);
		setWebChromeClient(new ProgressChromeClient(this));
	}
}
