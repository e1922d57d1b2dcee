package com.selvifen.passenger.pinche.fragment;

import android.view.View;

import cn.sharesdk.wechat.friends.Wechat;

/**
 * 第一个红包：分享给微信好友
 */
class RedEnvWechatClickListener implements View.OnClickListener {

	final PincheSuccessPromtsFragment fragment;

	RedEnvWechatClickListener(PincheSuccessPromtsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.share(Wechat.NAME);
	}
}
