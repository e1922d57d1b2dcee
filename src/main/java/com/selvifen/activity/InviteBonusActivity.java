/*
 * Shows the signed-in user's invite results and lets them share an invite. On create it binds the
 * views, then asks ApiClient for the invite list with the stored user's phone, passing a callback
 * built on this activity. showInviteInfo puts a returned result into the count, score and list
 * views. The title bar's right button gets a share listener; loadInviteRules fetches share info
 * through another callback, buildShareParams turns such info into ShareSDK parameters, and
 * showShareDialog opens a dialog with one listener per platform. The fields are package-private,
 * so those helper classes, which receive this activity, can reach them.
 */
package com.selvifen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.adapter.InviteBonusAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.model.InviteShareInfo;
import com.selvifen.model.InvitedUsersInfo;
import com.selvifen.util.share.ShareUtil;

public class InviteBonusActivity extends BaseActivity{

	ListView listView;
	TextView bonusRuleView;
	
	/**
	 * Returns null for null info. Otherwise the title link comes from the share_title_url string
	 * resource, and the title, text, image and page URL come from the info.
	 */
	Platform.ShareParams buildShareParams(InviteShareInfo info){
		Platform.ShareParams params = null;
		if(info == null){
			
		}else{
			params = new Platform.ShareParams();
			params.setTitle(info.getShare_title());
			params.setTitleUrl(getResources().getString(R.string.share_title_url));
			params.setText(info.getShare_content());
			params.setImageUrl(info.getShare_image());
			params.setUrl(info.getShare_url());
		}
		return params;
	}
	
	private TextView inviteNumView;
	private TextView inviteScoreView;
	
	InvitedUsersInfo invitedUsersInfo;
	InviteShareInfo shareInfo;
	
	/**
	 * A null result is ignored and the views keep what they showed. A non-null one replaces the
	 * list adapter on each call.
	 */
	public void showInviteInfo(InvitedUsersInfo info){
		if(info != null){
			inviteNumView.setText(info.getInviteNum());
			inviteScoreView.setText(info.getInviteScore());
			listView.setAdapter(new InviteBonusAdapter(this, info.getInviteList()));
		}
	}
	
	public void initViews(){
		
		setTitleBar(new InviteBonusFinishListener(this), "我的成就", "去邀请", new InviteBonusShareListener(this));
		
		listView = (ListView) findViewById(R.id.invite_user_list);
		inviteNumView = (TextView) findViewById(R.id.invite_num);
		inviteScoreView = (TextView) findViewById(R.id.invite_score);
		bonusRuleView = (TextView) findViewById(R.id.bonus_rule_entrance);
	}
	
	public void initData(){
		
		loadInvitedUsers();
	}
	
	public void loadInvitedUsers(){
		String userPhone = SelviFenApplication.getInstance().loadUser().getPhone();
		// Only the request itself is inside the try; an exception it throws is printed and the
		// screen keeps its empty views.
		try {
			ApiClient.getInviteList(userPhone, new InviteBonusUsersCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void loadInviteRules(){
		try {
			ApiClient.getInviteShareInfo(new InviteBonusDataCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void showShareDialog(){
		ShareUtil.showShareDialog(this, null, 
				new InviteBonusWechatShareListener(this), 
				new InviteBonusMomentsShareListener(this), 
				new InviteBonusQqShareListener(this), 
				new InviteBonusWeiboShareListener(this));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_bonus);
		
		initViews();
		initData();
		
	}

}
