/*
 * Single-choice screen for the departure-time preference level, where 1 is near, 2 normal and 3
 * far. onCreate takes the starting level from the "time_near_level" extra, defaulting to 2, and
 * initViews marks it. Each tap shows one icon, hides the other two and stores the level in the
 * package-private timeNearLevel. OrderReceivingSettingActivity opens this screen with request code
 * 2 and reads "time_near_level" from the result.
 */
package com.selvifen.driver.pinche.setting;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;

public class StartTimePreferActivity extends BaseActivity implements
		OnClickListener {
	static final String TAG = StartTimePreferActivity.class.getName();
	private LinearLayout anytimeLayout, normalLayout, farLayout;
	private ImageView nearIcon, normalIcon, farIcon;
	/**
	 * Starts at 2 and is replaced by the intent value before initViews runs.
	 */
	int timeNearLevel = 2;

	private void initTitleBar() {
		super.setTitleBar(new StartTimeCloseListener(this), "出发时间偏好",
				"保存", new StartTimeSaveListener(this));
	}

	public void initViews() {
		initTitleBar();
		// This row uses the time_near_layout id, so tapping it selects level 1.
		anytimeLayout = (LinearLayout) findViewById(R.id.time_near_layout);
		normalLayout = (LinearLayout) findViewById(R.id.time_normal_layout);
		farLayout = (LinearLayout) findViewById(R.id.time_far_layout);
		nearIcon = (ImageView) findViewById(R.id.time_near_icon);
		normalIcon = (ImageView) findViewById(R.id.time_normal_icon);
		farIcon = (ImageView) findViewById(R.id.time_far_icon);
		// Level 2 keeps the layout's own marks; 1 or 3 hides the normal icon and shows the chosen
		// one.
		if (1 == timeNearLevel) {
			normalIcon.setVisibility(View.GONE);
			nearIcon.setVisibility(View.VISIBLE);
		} else if (3 == timeNearLevel) {
			normalIcon.setVisibility(View.GONE);
			farIcon.setVisibility(View.VISIBLE);
		}

		anytimeLayout.setOnClickListener(this);
		normalLayout.setOnClickListener(this);
		farLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.time_near_layout:
			nearIcon.setVisibility(View.VISIBLE);
			normalIcon.setVisibility(View.GONE);
			farIcon.setVisibility(View.GONE);
			timeNearLevel = 1;
			break;
		case R.id.time_normal_layout:
			nearIcon.setVisibility(View.GONE);
			normalIcon.setVisibility(View.VISIBLE);
			farIcon.setVisibility(View.GONE);
			timeNearLevel = 2;
			break;
		case R.id.time_far_layout:
			nearIcon.setVisibility(View.GONE);
			normalIcon.setVisibility(View.GONE);
			farIcon.setVisibility(View.VISIBLE);
			timeNearLevel = 3;
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_time_prefer_setting_layout);
		timeNearLevel = getIntent().getIntExtra("time_near_level", 2);
		this.initViews();
	}

}
