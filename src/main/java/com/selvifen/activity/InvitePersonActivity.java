/*
 * Lets the user submit a phone number through ApiClient.addInviter, shows an invitee passed in the
 * launching intent, and offers sharing and a link to InviteBonusActivity. onCreate binds the views
 * and listeners, then fills data from the stored user and the intent extras. The submit button
 * starts unclickable and a text watcher built on this activity is attached to the phone field. A
 * click trims the input and sends it only when non-empty, with a callback on this activity.
 * Sharing follows the invite results screen: loadShareRule fetches share info, buildShareParams
 * builds the parameters, and a four-platform dialog opens.
 */
package com.selvifen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.api.ApiClient;
import com.selvifen.model.InviteShareInfo;
import com.selvifen.model.User;
import com.selvifen.util.share.ShareUtil;

public class InvitePersonActivity extends BaseActivity implements View.OnClickListener{

	private TextView phoneView;
	private TextView bonusEntryView;
	private EditText phoneInput;
	TextView inviteeView;
	View emptyInviteView;
	Button submitButton;
	
	/**
	 * Same mapping as the invite results screen: null info gives null; otherwise the title link is
	 * the share_title_url resource and the rest comes from the info.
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
	
	InviteShareInfo shareInfo;

	/**
	 * The signed-in user's own phone. initData shadows this name with a local that holds the
	 * invitee phone from the intent.
	 */
	private String phone;


	public void sendInviteByPhone(String invite_phone){

		String phone = invite_phone;
		try {
			ApiClient.addInviter(phone, new InvitePersonInviterCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initViews(){
		
		showInviteDialog();
		
		bonusEntryView = (TextView) findViewById(R.id.bonus_entrance);
		submitButton = (Button) findViewById(R.id.submit_phone);
		phoneInput = (EditText) findViewById(R.id.invitee_phone_num);
		inviteeView = (TextView) findViewById(R.id.invitee_info);
		emptyInviteView = findViewById(R.id.empty_invite);
		phoneView = (TextView) findViewById(R.id.my_phone_num);
		
		bonusEntryView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// Must come after setOnClickListener, because Android marks a view clickable when a click
		// listener is set on it.
		submitButton.setClickable(false);
		
		phoneInput.addTextChangedListener(new InvitePersonTextWatcher(this));
	}
	
	public void initData(){
		
		User user = SelviFenApplication.getInstance().loadUser();
		// With no stored user nothing is filled, and both the empty view and the invitee view keep
		// their layout visibility.
		if(user != null){
			phone = user.getPhone();
			phoneView.setText(phone);
			
			Bundle bundle = getIntent().getExtras();
			String name = "";
			String phone = "";
			if(bundle != null){
				name = bundle.getString("invite_name");
				phone = bundle.getString("invite_phone");
			}
			// Missing extras count as empty. If either value is present, the line shows the name,
			// four spaces, then the phone; an empty name with phone 100 gives "    100".
			if(TextUtils.isEmpty(name) && TextUtils.isEmpty(phone)){
				emptyInviteView.setVisibility(View.VISIBLE);
				inviteeView.setVisibility(View.GONE);
			}else{
				emptyInviteView.setVisibility(View.GONE);
				inviteeView.setText(name + "    " + phone);
				inviteeView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	
	
	/**
	 * Despite its name, this only sets the title bar: a finish listener, the title, and a right
	 * button wired to InvitePersonShareListener.
	 */
	public void showInviteDialog(){
		setTitleBar(new InvitePersonFinishListener(this), "邀请有奖", "去邀请", new InvitePersonShareListener(this));
		
		
	}
	
	public void loadShareRule(){
		try {
			ApiClient.getInviteShareInfo(new InvitePersonDataCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void showShareDialog(){
		ShareUtil.showShareDialog(this, null, 
				new InvitePersonWechatShareListener(this), 
				new InvitePersonMomentsShareListener(this), 
				new InvitePersonQqShareListener(this), 
				new InvitePersonWeiboShareListener(this));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_person);
		
		initViews();
		initData();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bonus_entrance:
			
			Intent intent = new Intent(getActivity(), InviteBonusActivity.class);
			startActivity(intent);
			
			break;
		case R.id.submit_phone:
			
			// Trimmed first, so input made only of whitespace counts as empty and no request is
			// sent.
			String phone = phoneInput.getText().toString().trim();
			if(!TextUtils.isEmpty(phone)){
				sendInviteByPhone(phone);
			}
			
			break;

		default:
			break;
		}
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

}
