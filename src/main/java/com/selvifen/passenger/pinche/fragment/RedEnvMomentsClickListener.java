package com.selvifen.passenger.pinche.fragment;

import android.view.View;

import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 第二个红包：分享到微信朋友圈
 */
class RedEnvMomentsClickListener implements View.OnClickListener {

	final PincheSuccessPromtsFragment fragment;

	RedEnvMomentsClickListener(PincheSuccessPromtsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.share(WechatMoments.NAME);
	}
}
