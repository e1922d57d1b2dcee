/*
 * Activity with share items for four platforms. onCreate sets the layout and then runs
 * initTitleBar, initViews and initListeners in that order. initListeners attaches click listeners
 * to the fields that initViews looked up, so it must run after initViews. For each platform whose
 * app is reported as not installed, the item's top icon is replaced with that platform's "normal"
 * drawable.
 */
package com.selvifen.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import cn.sharesdk.framework.PlatformActionListener;
import com.selvifen.R;
import com.selvifen.api.ResultCallback;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.share.ShareUtil;

public class TellFriendsActivity extends BaseActivity {
	private TextView wechatView;
	private TextView momentsView;
	private TextView qqView;
	private TextView weiboView;

	/**
	 * Share listener and result callback, each created once per activity instance and given this
	 * activity.
	 */
	PlatformActionListener shareListener = new ShareActionListener(this);
	ResultCallback shareCallback = new ShareResultCallback(this);

	public void initViews() {
		wechatView = (TextView) findViewById(R.id.a_tell_friend_tv_wechat);
		momentsView = (TextView) findViewById(R.id.a_tell_friend_tv_wechat_circle);
		qqView = (TextView) findViewById(R.id.a_tell_friend_tv_qq);
		weiboView = (TextView) findViewById(R.id.a_tell_friend_tv_weibo);
	}

	public void initListeners() {
		// Same views as the fields, looked up again to change their icons below.
		TextView wechatItem = (TextView) findViewById(R.id.a_tell_friend_tv_wechat);
		TextView momentsItem = (TextView) findViewById(R.id.a_tell_friend_tv_wechat_circle);
		TextView qqItem = (TextView) findViewById(R.id.a_tell_friend_tv_qq);
		TextView weiboItem = (TextView) findViewById(R.id.a_tell_friend_tv_weibo);

		wechatView.setOnClickListener(new WechatShareClickListener(this));
		momentsView.setOnClickListener(new WechatMomentsShareClickListener(this));
		qqView.setOnClickListener(new QqShareClickListener(this));
		weiboView.setOnClickListener(new SinaWeiboShareClickListener(this));

		// WeChat and Moments share one installed check, so both icons change together.
		if (!AppUtils2.isWeChatInstalled(this)) {
		    Drawable wechatIcon = getResources().getDrawable(R.drawable.share_wechat_normal);
		    getResources().getDimensionPixelSize(R.dimen.c_normal_share_icon_size);
		    // setCompoundDrawables draws nothing without bounds, unlike
		    // setCompoundDrawablesWithIntrinsicBounds, so each icon gets bounds from its own
		    // minimum width and height.
		    wechatIcon.setBounds(0, 0, wechatIcon.getMinimumWidth(), wechatIcon.getMinimumHeight());
			wechatItem.setCompoundDrawables(null, wechatIcon, null, null);

			Drawable momentsIcon = getResources().getDrawable(R.drawable.share_wechat_moments_normal);
			momentsIcon.setBounds(0, 0, momentsIcon.getMinimumWidth(), momentsIcon.getMinimumHeight());
			momentsItem.setCompoundDrawables(null, momentsIcon, null, null);
		}

		if (!ShareUtil.isQqInstalled(this)) {
			Drawable qqIcon = getResources().getDrawable(R.drawable.share_qq_normal);
			qqIcon.setBounds(0, 0, qqIcon.getMinimumWidth(), qqIcon.getMinimumHeight());
			qqItem.setCompoundDrawables(null, qqIcon, null, null);
		}

		if (!ShareUtil.isWeiboInstalled(this)) {
			Drawable weiboIcon = getResources().getDrawable(R.drawable.share_weibo_normal);
			weiboIcon.setBounds(0, 0, weiboIcon.getMinimumWidth(), weiboIcon.getMinimumHeight());
			weiboItem.setCompoundDrawables(null, weiboIcon, null, null);
		}
	}

	/**
	 * Title bar with a finish listener and a title text only; the other two arguments are null.
	 */
	public void initTitleBar() {
		setTitleBar(new TellFriendsFinishListener(
				this), "告诉朋友", null, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tell_friends);
		initTitleBar();
		initViews();
		initListeners();
	}

}
