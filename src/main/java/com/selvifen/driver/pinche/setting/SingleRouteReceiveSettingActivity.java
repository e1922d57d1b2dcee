/*
 * Screen for the single-trip route-closeness and departure-time levels, each 1, 2 or 3. onCreate
 * reads both levels from the "route_near_level1" and "time_near_level1" extras, defaulting to 2,
 * before initViews binds the rows and icons and marks the current choice. Each group of three
 * icons acts like radio marks: a tap shows one, hides the other two and stores the level in the
 * package-private routeLevel or timeLevel. The extra keys match those used for the outbound page
 * of RoundRouteReceiveSettingActivity.
 */
package com.selvifen.driver.pinche.setting;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;

public class SingleRouteReceiveSettingActivity extends BaseActivity implements
		OnClickListener {
	private LinearLayout routeNearLayout, routeNormalLayout, timeNearLayout,
			routeFarLayout, timeNormalLayout, timeFarLayout;
	private ImageView routeNearIcon, routeNormalIcon, routeFarIcon,
			timeNearIcon, timeNormalIcon, timeFarIcon;
	/**
	 * Both default to 2, the normal choice, and are overwritten from the intent in onCreate.
	 */
	int routeLevel = 2, timeLevel = 2;

	private void initTitleBar() {
		super.setTitleBar(new SingleRouteCloseListener(this), "搭人设置",
				"保存", new SingleRouteSaveListener(this));
	}

	public void initViews() {
		initTitleBar();
		routeNearLayout = (LinearLayout) findViewById(R.id.route_near_layout);
		routeNormalLayout = (LinearLayout) findViewById(R.id.route_normal_layout);
		routeFarLayout = (LinearLayout) findViewById(R.id.route_far_layout);
		timeNearLayout = (LinearLayout) findViewById(R.id.time_near_layout);
		timeNormalLayout = (LinearLayout) findViewById(R.id.time_normal_layout);
		timeFarLayout = (LinearLayout) findViewById(R.id.time_far_layout);

		routeNearIcon = (ImageView) findViewById(R.id.route_near_icon);
		routeNormalIcon = (ImageView) findViewById(R.id.route_normal_icon);
		routeFarIcon = (ImageView) findViewById(R.id.route_far_icon);
		timeNearIcon = (ImageView) findViewById(R.id.time_near_icon);
		timeNormalIcon = (ImageView) findViewById(R.id.time_normal_icon);
		timeFarIcon = (ImageView) findViewById(R.id.time_far_icon);
		// For level 2 nothing changes, so the layout's default marks stay. Levels 1 and 3 hide the
		// normal icon and show the near or far one, and any other value leaves the layout as
		// inflated.
		if (1 == routeLevel) {
			routeNormalIcon.setVisibility(View.GONE);
			routeNearIcon.setVisibility(View.VISIBLE);
		} else if (3 == routeLevel) {
			routeNormalIcon.setVisibility(View.GONE);
			routeFarIcon.setVisibility(View.VISIBLE);
		}
		// The time group is marked independently with the same rule.
		if (1 == timeLevel) {
			timeNormalIcon.setVisibility(View.GONE);
			timeNearIcon.setVisibility(View.VISIBLE);
		} else if (3 == timeLevel) {
			timeNormalIcon.setVisibility(View.GONE);
			timeFarIcon.setVisibility(View.VISIBLE);
		}

		routeNearLayout.setOnClickListener(this);
		routeNormalLayout.setOnClickListener(this);
		routeFarLayout.setOnClickListener(this);
		timeNearLayout.setOnClickListener(this);
		timeNormalLayout.setOnClickListener(this);
		timeFarLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Route and time rows are separate groups, so a route tap never changes timeLevel. For
		// example, tapping time_far_layout shows only timeFarIcon and sets timeLevel to 3, leaving
		// routeLevel as it was.
		switch (v.getId()) {
		case R.id.route_near_layout:
			routeNearIcon.setVisibility(View.VISIBLE);
			routeNormalIcon.setVisibility(View.GONE);
			routeFarIcon.setVisibility(View.GONE);
			routeLevel = 1;
			break;
		case R.id.route_normal_layout:
			routeNearIcon.setVisibility(View.GONE);
			routeNormalIcon.setVisibility(View.VISIBLE);
			routeFarIcon.setVisibility(View.GONE);
			routeLevel = 2;
			break;
		case R.id.route_far_layout:
			routeNearIcon.setVisibility(View.GONE);
			routeNormalIcon.setVisibility(View.GONE);
			routeFarIcon.setVisibility(View.VISIBLE);
			routeLevel = 3;
			break;
		case R.id.time_near_layout:
			timeNearIcon.setVisibility(View.VISIBLE);
			timeNormalIcon.setVisibility(View.GONE);
			timeFarIcon.setVisibility(View.GONE);
			timeLevel = 1;
			break;
		case R.id.time_normal_layout:
			timeNearIcon.setVisibility(View.GONE);
			timeNormalIcon.setVisibility(View.VISIBLE);
			timeFarIcon.setVisibility(View.GONE);
			timeLevel = 2;
			break;
		case R.id.time_far_layout:
			timeNearIcon.setVisibility(View.GONE);
			timeNormalIcon.setVisibility(View.GONE);
			timeFarIcon.setVisibility(View.VISIBLE);
			timeLevel = 3;
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_route_receiving_setting_layout);
		// Missing extras give 2, so a plain launch starts on the normal choice in both groups.
		routeLevel = getIntent().getIntExtra("route_near_level1", 2);
		timeLevel = getIntent().getIntExtra("time_near_level1", 2);
		this.initViews();
	}
}
