/*
 * Shows a question-and-answer web page with two tabs. onCreate binds the tabs and the WebView, and
 * initViews enables JavaScript, UTF-8 default text encoding and an in-view WebViewClient. The
 * first tab's page then loads. Tapping a tab swaps the two background drawables to mark the
 * selected side and loads that tab's page through loadPage.
 */
package com.selvifen.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;

public class WeiweiAnswersActivity extends BaseActivity implements View.OnClickListener{

	private TextView carTab, courseTab;
	private WebView webView;
	private WebDownloadListener downloadListener;
	
	private void loadPage(String url){
		// An empty or null url skips loading, but the download listener is still attached.
		if(!TextUtils.isEmpty(url)){
			webView.loadUrl(url);
		}
		webView.setDownloadListener(downloadListener);
	}
	
	public void initViews(){
		setTitleBar(new WeiweiFinishListener(this), "微微问答", null, null);
		webView.getSettings().setJavaScriptEnabled(true);   
		webView.requestFocus();
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.setWebViewClient(new WeiweiWebViewClient(this));
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_car:
			// Each tab has left and right drawables in orange and white; both are reset on every
			// click so exactly one tab looks selected.
			carTab.setBackgroundResource(R.drawable.orange_radius_left);
			courseTab.setBackgroundResource(R.drawable.white_radius_right);
			loadPage("http://m.rideshare.example/banner/QAchezhu.html");
			break;
		case R.id.tv_course:
			carTab.setBackgroundResource(R.drawable.white_radius_left);
			courseTab.setBackgroundResource(R.drawable.orange_radius_right);
			loadPage("http://m.rideshare.example/banner/QAchengke.html");
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weiweiquests);
		carTab = (TextView) findViewById(R.id.tv_car);
		courseTab = (TextView) findViewById(R.id.tv_course);
		// webView must be assigned before initViews, which configures it immediately.
		webView = (WebView) findViewById(R.id.webView);
		initViews();
		// The listener is created before the first loadPage call, which installs it on the
		// WebView; creating it afterwards would install null.
		downloadListener = new WebDownloadListener(this, this);
		loadPage("http://m.rideshare.example/banner/QAchezhu.html");
		carTab.setOnClickListener(this);
		courseTab.setOnClickListener(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key press, not only back, finishes the screen, and returning false leaves the event
		// unconsumed.
		finish();
		return false;
	}
}
