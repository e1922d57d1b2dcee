package com.selvifen.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.selvifen.util.share.ShareUtil;

/** 一键分享的内容：标题、文字、图片、链接，分享到 platform，结果交给 callback */
public class OneKeyShareParams {
	private String title;
	private String text;
	private String imageUrl;
	private String url;
	private String platform;
	private PlatformActionListener callback;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(title);
		params.setTitleUrl(url);
		params.setText(text);
		params.setImageUrl(imageUrl);
		params.setUrl(url);
		ShareUtil.shareToPlatform(context, params, platform, callback);
	}
}
