/*
 * Success screen shown after a driver verification application. onCreate runs the base setup and
 * then initViews, which sets the layout and title and wires the submit button to
 * VerifyDriverSuccessBackListener.
 */
package com.selvifen.user.activity;

import android.os.Bundle;
import android.widget.Button;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;

public class VerifyDriverSuccessActivity extends BaseActivity{

	private Button submitButton;
	
	public void initViews() {
		// The layout is set here rather than in onCreate, so it must come before the findViewById
		// call below.
		setContentView(R.layout.activity_verify_driver_success);
		setTitleText("认证申请成功");
		submitButton=(Button) this.findViewById(R.id.submitBtn);
		submitButton.setOnClickListener(new VerifyDriverSuccessBackListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	
}
