/*
 * Lists the ride-sharing reading material. onCreate inflates activity_protocol, initViews wires
 * the title bar and five views to this activity, and loadContent then runs with an empty body.
 * Clicks on four of those ids each start WebActivity with a page address from string resources and
 * a fixed title.
 */
package com.selvifen.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.activity.WebActivity;

public class ProtocolActivity extends BaseActivity implements View.OnClickListener{

	public void initViews(){
		setTitleBar(new ProtocolFinishListener(this), "顺风车必读", null, null);
		findViewById(R.id.useRule).setOnClickListener(this);
		findViewById(R.id.byApp).setOnClickListener(this);
		findViewById(R.id.usePrivacyView).setOnClickListener(this);
		findViewById(R.id.insuranceProtocalView).setOnClickListener(this);
		findViewById(R.id.userRuleView).setOnClickListener(this);
	}
	
	public void loadContent(){
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.userRuleView:
			// Each branch builds a fresh explicit intent with the same two extra keys, url and
			// title; these key names are what WebActivity receives.
			Intent intent0 =new Intent(ProtocolActivity.this, WebActivity.class);
			intent0.putExtra("url", this.getString(R.string.adress_userrule));
			intent0.putExtra("title", "使用规则说明");
			this.startActivity(intent0);
			break;
		case R.id.usePrivacyView:
			Intent intent = new Intent(ProtocolActivity.this, WebActivity.class);
			intent.putExtra("url", this.getString(R.string.adress_userPrivacy));
			intent.putExtra("title", "保险协议");
			this.startActivity(intent);
			break;
		case R.id.insuranceProtocalView:
			Intent intent2 = new Intent(ProtocolActivity.this, WebActivity.class);
			intent2.putExtra("url", this.getString(R.string.adress_useServiceProtocol));
			intent2.putExtra("title", "顺风车用户服务协议");
			this.startActivity(intent2);
			break;
		case R.id.byApp:
			Intent intent3 = new Intent(ProtocolActivity.this, WebActivity.class);
			intent3.putExtra("url", this.getString(R.string.adress_insuranceProtocal));
			intent3.putExtra("title", "顺风车合乘协议");
			this.startActivity(intent3);
			break;
		default:
			break;
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must precede initViews, otherwise its findViewById calls return null and
		// setOnClickListener throws.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_protocol);
		initViews();
		loadContent();
	}
	
}
