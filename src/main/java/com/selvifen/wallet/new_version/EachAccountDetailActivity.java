/*
 * Screen for a single account record: onCreate sets its layout, then sets a title bar whose close
 * action finishes this activity.
 */
package com.selvifen.wallet.new_version;

import android.os.Bundle;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;

public class EachAccountDetailActivity extends BaseActivity {

	public void initViews() {
		initTitleBar();
	}

	public void loadData() {

	}

	public void initTitleBar() {
		setTitleBar(new EachDetailFinishCallback(this), "帐户明细详情", null, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_detail_each);
		initViews();
		loadData();
	}
}
