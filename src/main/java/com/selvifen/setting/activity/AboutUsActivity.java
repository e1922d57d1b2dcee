/*
 * Drives the about screen. onCreate inflates activity_aboutus, runs initViews to bind the title
 * bar, labels and four clickable rows, then runs showVersion. That order matters because
 * showVersion writes into views that initViews looks up. onClick dispatches by view id: two rows
 * copy text to the clipboard, one asks before calling the hotline, and one starts a manual update
 * check. Dialog, title-bar and update results come back through small package-private listener
 * classes that hold this activity.
 */
package com.selvifen.setting.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.update.UmengUpdateAgent;
import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.util.AppUtils;
import com.selvifen.util.DialogUtil;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener{

	private TextView versionLabel;
	private TextView slogan;
	private TextView hotlineText;
	private TextView sloganTwo;
	private TextView versionText;
	private LinearLayout wechatRow,hotlineRow,callHotlineRow,updateRow;
	
	
	public void initViews(){
		// The title bar's back action finishes this activity through AboutUsFinishListener.
		setTitleBar(new AboutUsFinishListener(this), "关于我们", null, null);
		versionLabel = (TextView) findViewById(R.id.label_version);
		slogan = (TextView) findViewById(R.id.slogan);
		hotlineText = (TextView) findViewById(R.id.et_call_phone);
		sloganTwo = (TextView) findViewById(R.id.sloganTwo);
		versionText = (TextView) findViewById(R.id.tv_version);
		
		hotlineRow= (LinearLayout) findViewById(R.id.ll_call_phone);
		wechatRow= (LinearLayout) findViewById(R.id.ll_check_update);
		callHotlineRow = (LinearLayout) findViewById(R.id.ll_join_in);
		updateRow= (LinearLayout) findViewById(R.id.ll_update);
		
		hotlineRow.setOnClickListener(this);
		wechatRow.setOnClickListener(this);
		callHotlineRow.setOnClickListener(this);
		updateRow.setOnClickListener(this);
		
	}
	
	public void showVersion(){
		// Both labels show the same version name from AppUtils with different prefixes, e.g.
		// version 1.2 gives 顺风车 V1.2 and V 1.2.
		versionLabel.setText("顺风车 V"+AppUtils.getVersionName(this));
		versionText.setText("V "+AppUtils.getVersionName(this));
	}
	
	public void callHotline(){
		// Nothing is dialled here; only the confirm button, through
		// AboutUsDialogListener.onConfirm, places the call.
		DialogUtil.showConfirmDialog(AboutUsActivity.this, "提示", "亲，是否拨打热线？", "呼叫" ,"关闭",
		new AboutUsDialogListener(this));
	}
	
	private void checkUpdate() {
		// With auto popup off, the listener decides what the user sees. The wifi restriction is
		// off, so the check runs on any network, and forceUpdate starts it immediately.
		UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new AboutUsUpdateListener(this));
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.forceUpdate(this);
	}
	
	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		case R.id.ll_check_update:
			// 复制微信号
			ClipboardManager cmb = (ClipboardManager)this.getSystemService(Context.CLIPBOARD_SERVICE);		 
			cmb.setText("example_account");
			showToast("复制成功");
			break;
		case R.id.ll_call_phone:
			// 复制热线
			ClipboardManager clip = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
			// Copies whatever the hotline label currently shows, so the copied number comes from
			// the layout rather than from code.
			clip.setText(hotlineText.getText().toString());
			showToast("复制成功");
			break;
		case R.id.ll_join_in:
			// 呼叫热线
			callHotline();
			break;
		case R.id.ll_update:
			// 检查 升级
			checkUpdate();
			break;

		default:
			break;
		}
	}

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before initViews, because findViewById returns null until the
		// layout is inflated.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutus);
		initViews();
		showVersion();
	}
	
}
