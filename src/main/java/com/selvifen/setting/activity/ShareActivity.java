/*
 * Offers to share the app to a WeChat chat or to WeChat Moments. onCreate inflates activity_share,
 * and initViews binds two buttons to onClick, which dispatches to shareToWechat or shareToMoments.
 * Both check that WeChat is installed, initialise ShareSDK, and fill a OneKeyShareParams from
 * string resources. The two differ only in the platform and the completion listener. That listener
 * reports the share to the server, and the server's reply reaches the shareCallback field.
 */
package com.selvifen.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ResultCallback;
import com.selvifen.onekeyshare.OneKeyShareParams;
import com.selvifen.util.AppUtils2;

public class ShareActivity extends BaseActivity implements View.OnClickListener{

	private EditText contentInput, titleInput;
	private LinearLayout wechatButton, momentsButton;
	/**
	 * Package-private so both share listeners can pass this one callback to the coupon request;
	 * created once per activity instance.
	 */
	ResultCallback shareCallback= new ShareFeedbackCallback(this);
	
	private void shareToWechat(){
		// Without WeChat installed, nothing is handed to ShareSDK and the user only sees the
		// install hint.
		if(!AppUtils2.isWeChatInstalled(getActivity())){
			showToast(R.string.please_install_wechat);
		}else{
			 // The SDK is initialised on every share, before the params are built and shown.
			 ShareSDK.initSDK(this);
		     OneKeyShareParams oks = new OneKeyShareParams();
		     oks.setTitle(getResources().getString(R.string.wechat_title));
		     oks.setText(getResources().getString(R.string.wechat_content));
		     oks.setUrl(getResources().getString(R.string.wechat_website));
		     oks.setImageUrl(getResources().getString(R.string.tell_friends_logo));
		     // Wechat.NAME targets a single chat; shareToMoments differs only in using
		     // WechatMoments.NAME and MomentsShareListener.
		     oks.setPlatform(Wechat.NAME);
		     oks.setCallback(new WechatShareListener(this));
		     // show hands control to the share UI; the result arrives later on
		     // WechatShareListener, not here.
		     oks.show(this);
		}
	}
	
	private void shareToMoments(){
		if(!AppUtils2.isWeChatInstalled(getActivity())){
			showToast(R.string.please_install_wechat);
		}else{
			 ShareSDK.initSDK(this);
			 OneKeyShareParams oks = new OneKeyShareParams();
		     oks.setTitle(getResources().getString(R.string.wechat_title));
		     oks.setText(getResources().getString(R.string.wechat_content));
		     oks.setUrl(getResources().getString(R.string.wechat_website));
		     oks.setImageUrl(getResources().getString(R.string.tell_friends_logo));
		     oks.setPlatform(WechatMoments.NAME);
		     oks.setCallback(new MomentsShareListener(this));
		     oks.show(this);
		}
	}
	
	
	public void initViews(){
		setTitleBar(new ShareFinishListener(this), "告诉朋友", null, null);
		contentInput = (EditText) findViewById(R.id.et_content);
		titleInput = (EditText) findViewById(R.id.et_title);
		wechatButton = (LinearLayout) findViewById(R.id.ll_wechat);
		momentsButton = (LinearLayout) findViewById(R.id.ll_wechat_friend);
		wechatButton.setOnClickListener(this);
		momentsButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		contentInput.getText().toString().trim();
		titleInput.getText().toString().trim();
		
		switch (view.getId()) {
		case R.id.ll_wechat:
			// 微信
			shareToWechat();
			break;
		case R.id.ll_wechat_friend:
			// 微信朋友圈
			shareToMoments();
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views must exist before initViews looks them up and sets listeners, so the layout is
		// inflated first.
		setContentView(R.layout.activity_share);
		initViews();
	}

	
}
