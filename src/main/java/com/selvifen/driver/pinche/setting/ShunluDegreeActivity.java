/*
 * Single-choice screen for the route-closeness level, where 1 is near, 2 normal and 3 far.
 * onCreate takes the starting level from the "route_near_level" extra, defaulting to 2, and
 * initViews marks it. Each tap shows one icon, hides the other two and stores the level in the
 * package-private routeNearLevel. OrderReceivingSettingActivity opens this screen with request
 * code 1 and reads "route_near_level" from the result.
 */
package com.selvifen.driver.pinche.setting;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;

public class ShunluDegreeActivity extends BaseActivity implements
		OnClickListener {
	static final String TAG = ShunluDegreeActivity.class.getName();
	private LinearLayout nearLayout, normalLayout, farLayout;
	private ImageView nearIcon, normalIcon, farIcon;
	/**
	 * Starts at 2 and is replaced by the intent value before initViews runs.
	 */
	int routeNearLevel = 2;

	private void initTitleBar() {
		super.setTitleBar(new ShunluDegreeCloseListener(this), "顺路程度",
				"保存", new ShunluDegreeSaveListener(this));
	}

	public void initViews() {
		initTitleBar();
		nearLayout = (LinearLayout) findViewById(R.id.route_near_layout);
		normalLayout = (LinearLayout) findViewById(R.id.route_normal_layout);
		farLayout = (LinearLayout) findViewById(R.id.route_far_layout);
		nearIcon = (ImageView) findViewById(R.id.route_near_icon);
		normalIcon = (ImageView) findViewById(R.id.route_normal_icon);
		farIcon = (ImageView) findViewById(R.id.route_far_icon);
		// Level 2 keeps the layout's own marks; 1 or 3 hides the normal icon and shows the chosen
		// one.
		if (1 == routeNearLevel) {
			normalIcon.setVisibility(View.GONE);
			nearIcon.setVisibility(View.VISIBLE);
		} else if (3 == routeNearLevel) {
			normalIcon.setVisibility(View.GONE);
			farIcon.setVisibility(View.VISIBLE);
		}

		nearLayout.setOnClickListener(this);
		normalLayout.setOnClickListener(this);
		farLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.route_near_layout:
			nearIcon.setVisibility(View.VISIBLE);
			normalIcon.setVisibility(View.GONE);
			farIcon.setVisibility(View.GONE);
			// Tapping the near row stores 1; the normal and far rows below store 2 and 3.
			routeNearLevel = 1;
			break;
		case R.id.route_normal_layout:
			nearIcon.setVisibility(View.GONE);
			normalIcon.setVisibility(View.VISIBLE);
			farIcon.setVisibility(View.GONE);
			routeNearLevel = 2;
			break;
		case R.id.route_far_layout:
			nearIcon.setVisibility(View.GONE);
			normalIcon.setVisibility(View.GONE);
			farIcon.setVisibility(View.VISIBLE);
			routeNearLevel = 3;
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shunlu_degree_setting_layout);
		routeNearLevel = getIntent().getIntExtra("route_near_level", 2);
		this.initViews();
	}

}
