/*
 * Runs the settings screen. onCreate inflates activity_setting, then initViews looks up the rows
 * and labels and makes this activity their click listener. showVersion writes into the version
 * label found there, and initHelpButton attaches a separate listener to the help button. onClick
 * maps each view id to an action: most start another activity, and the rest open the store page,
 * start an update check answered by SettingUpdateListener, or log out through the application
 * singleton.
 */
package com.selvifen.setting.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.update.UmengUpdateAgent;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.BaseActivity;
import com.selvifen.activity.ReplyActivity;
import com.selvifen.activity.TellFriendsActivity;
import com.selvifen.util.AppUtils;
import com.selvifen.util.IntentUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener{

	protected static final String className = SettingActivity.class.getName();
	private RelativeLayout replyRow, tellFriendsRow, protocolRow, aboutRow, rateRow, updateRow;
	private TextView logoutText, versionText;
	
	private void initHelpButton(){
		findViewById(R.id.helpBtn).setOnClickListener(new SettingHelpClickListener(this));
	}
	
	private void checkUpdate() {
		// This is the same manual check as on the about screen: no auto popup, not limited to
		// wifi, and started now. SettingUpdateListener turns the returned status into feedback.
		UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new SettingUpdateListener(this));
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.forceUpdate(this);
	}
	
	private void logout(){
		// Logout is delegated entirely to the application instance; this method does not finish
		// the screen itself.
		SelviFenApplication.getInstance().logout();
	}
	
	public void showVersion(){
		// The bare version name is shown with no prefix, e.g. 1.2.
		versionText.setText(AppUtils.getVersionName(this));
	}
	
	public void initViews(){
		setTitleBar(new SettingFinishListener(this), "关于我们", null, null);
		replyRow = (RelativeLayout) findViewById(R.id.rl_reply);
		tellFriendsRow = (RelativeLayout) findViewById(R.id.rl_tell_friends);
		protocolRow = (RelativeLayout) findViewById(R.id.rl_protocol);
		aboutRow = (RelativeLayout) findViewById(R.id.rl_about);
		rateRow = (RelativeLayout) findViewById(R.id.rl_rate);
		updateRow = (RelativeLayout) findViewById(R.id.rl_update);
		logoutText = (TextView) findViewById(R.id.tv_logout);
		versionText = (TextView) findViewById(R.id.tv_version);
		
		// useRule is wired here too, so the help-answers screen opens from it through the first
		// case of onClick.
		findViewById(R.id.useRule).setOnClickListener(this);
		replyRow.setOnClickListener(this);
		tellFriendsRow.setOnClickListener(this);
		protocolRow.setOnClickListener(this);
		aboutRow.setOnClickListener(this);
		rateRow.setOnClickListener(this);
		updateRow.setOnClickListener(this);
		logoutText.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.useRule:
			startActivity(new Intent(this, WeiweiAnswersActivity.class));
			break;
		case R.id.rl_reply:
			// 跳转到投诉建议
			startActivity(new Intent(getActivity(), ReplyActivity.class));
			break;
		case R.id.rl_tell_friends:
			// 告诉朋友
			startActivity(new Intent(getActivity(), TellFriendsActivity.class));
			break;
		case R.id.rl_protocol:
			// 顺风车必读  协议
			startActivity(new Intent(this, ProtocolActivity.class));
			break;
		case R.id.rl_about:
			// 查看 关于我们
			startActivity(new Intent(getActivity(), AboutUsActivity.class));
			break;
		case R.id.rl_rate:
			// 给个好评
			final String appPkg = "market://details?id=" + getPackageName();
		    Intent intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse(appPkg));
		    // Checking for a handler first avoids ActivityNotFoundException on devices with no
		    // store; such devices get only the toast.
		    if (IntentUtils.isIntentAvailable(appContext, intent)) {
		        startActivity(intent);
		    } else {
		        showToast("找不到市场");
		    }
			break;
		case R.id.rl_update:
			// 检查 升级
			checkUpdate();
			break;
		case R.id.tv_logout:
			// 退出
			logout();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews must run after setContentView, and showVersion after initViews, since each
		// depends on views found by the previous step.
		setContentView(R.layout.activity_setting);
		initViews();
		showVersion();
		initHelpButton();
	}
	
}
