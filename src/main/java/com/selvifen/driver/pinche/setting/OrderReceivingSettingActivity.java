/*
 * Shows the driver's order-receiving settings and lets them be changed. onCreate creates an empty
 * RouteSetting, opens SharedPrefs, wires the views, then requests the server copy with
 * ApiClient.getRouteSetting and a RouteSettingLoadCallback. refreshAll copies routeSetting into
 * every label and switch. Rows open ShunluDegreeActivity, StartTimePreferActivity or
 * NoDisturbingActivity with request codes 1, 2 and 3, and onActivityResult writes the returned
 * value into routeSetting and refreshes only the matching label. Toggling a switch sends the new 1
 * or 0 to the server with ApiClient.updateSetting.
 */
package com.selvifen.driver.pinche.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.model.RouteSetting;
import com.selvifen.route.activity.DriverReleaseRouteActivity;
import com.selvifen.route.activity.DriverRouteListActivity;
import com.selvifen.util.SharedPrefs;
import com.selvifen.view.UISwitchButton;

public class OrderReceivingSettingActivity extends BaseActivity implements
		OnClickListener, OnCheckedChangeListener {
	static final String TAG = OrderReceivingSettingActivity.class.getName();
	private RelativeLayout routeListLayout, routeNearLayout, timeNearLayout,
			noDisturbingLayout;
	private TextView routeNearText, timeNearText, noDisturbingText,
			routeCountText;
	private UISwitchButton pushMusicSwitch, pushSwitch;
	/**
	 * Local store for the "is_push" and "is_push_music" ints, written whenever refreshAll sets the
	 * switches.
	 */
	SharedPrefs settingStore;
	RouteSetting routeSetting;
	/**
	 * Stays 0 until refreshAll copies the server route count, so before that a tap on the route
	 * row opens the release screen.
	 */
	private int routeCount = 0;

	/**
	 * Built once when the activity is constructed, holding this activity, and reused for every
	 * settings request.
	 */
	private final ResultCallback settingListener = new RouteSettingLoadCallback(
			this);

	/**
	 * Only 1 checks the switch, and any other value leaves it unchecked; the raw value is stored
	 * either way, so a 0 is saved as 0.
	 */
	private void setPushChecked(int isPush) {
		pushSwitch.setChecked(isPush == 1);
		settingStore.putInt("is_push", isPush);
	}

	private void setPushMusicChecked(int isPushMusic) {
		pushMusicSwitch.setChecked(isPushMusic == 1);
		settingStore.putInt("is_push_music", isPushMusic);
	}

	private void initTitleBar() {
		super.setTitleBar(new OrderSettingCloseListener(this), "我要搭人",
				"新增路线", new OpenRouteReleaseListener(this));
	}

	/**
	 * Reads every value from routeSetting, so routeSetting must already hold the loaded data when
	 * this is called.
	 */
	final void refreshAll() {
		updateRouteNearText();
		updateTimeNearText();
		updateNoDisturbingText();
		routeCount = routeSetting.getRoute_size();
		routeCountText.setText(routeCount + "");
		setPushChecked(routeSetting.getIs_push());
		setPushMusicChecked(routeSetting.getIs_push_music());
	}

	/**
	 * Levels 1 to 3 each pick a label. Any other value, such as 0, leaves the previous text in
	 * place.
	 */
	private void updateRouteNearText() {
		if (1 == routeSetting.getRoute_near_level()) {
			routeNearText.setText("非常顺路的单");
		} else if (2 == routeSetting.getRoute_near_level()) {
			routeNearText.setText("标准顺路的单");
		} else if (3 == routeSetting.getRoute_near_level()) {
			routeNearText.setText("更多顺路的单");
		}
	}

	private void updateTimeNearText() {
		if (1 == routeSetting.getTime_near_level()) {
			timeNearText.setText("离出发时间很近的单");
		} else if (2 == routeSetting.getTime_near_level()) {
			timeNearText.setText("多一些时间的单");
		} else if (3 == routeSetting.getTime_near_level()) {
			timeNearText.setText("更多时间的单");
		}
	}

	/**
	 * Joins the two stored strings with a dash, so "23:00" and "07:00" show as "23:00-07:00".
	 */
	private void updateNoDisturbingText() {
		noDisturbingText.setText(routeSetting
				.getNo_disturbing_time_start() + "-"
				+ routeSetting.getNo_disturbing_time_end());
	}

	public void initViews() {
		initTitleBar();
		routeNearText = (TextView) findViewById(R.id.route_near_text);
		routeCountText = (TextView) findViewById(R.id.route_count);
		timeNearText = (TextView) findViewById(R.id.time_near_text);

		noDisturbingText = (TextView) findViewById(R.id.no_disturbing_text);
		pushMusicSwitch = (UISwitchButton) findViewById(R.id.push_music_switch);
		pushSwitch = (UISwitchButton) findViewById(R.id.push_switch);
		routeListLayout = (RelativeLayout) findViewById(R.id.route_list_layout);
		routeNearLayout = (RelativeLayout) findViewById(R.id.route_near_layout);
		timeNearLayout = (RelativeLayout) findViewById(R.id.time_near_layout);
		noDisturbingLayout = (RelativeLayout) findViewById(R.id.no_disturbing_layout);

		routeListLayout.setOnClickListener(this);
		routeNearLayout.setOnClickListener(this);
		timeNearLayout.setOnClickListener(this);
		noDisturbingLayout.setOnClickListener(this);

		pushMusicSwitch.setOnCheckedChangeListener(this);
		pushSwitch.setOnCheckedChangeListener(this);
		// 设置免打扰
		int push_music = settingStore.getInt("is_push_music");
		// Reads the value saved in an earlier session, because the server request starts only
		// after initViews. When music push is 0 or lower, JPush is silenced from 00:00 to 23:59,
		// which covers the whole day.
		if (push_music <= 0) {
			JPushInterface.setSilenceTime(getApplicationContext(), 0, 0, 23,
					59);
		}
	}

	/**
	 * Called from onCreate after initViews, so the views are bound before any response can be
	 * handled.
	 */
	public void registerSettingListener() {
		ApiClient.getRouteSetting(settingListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled child screen or a missing intent changes nothing. Bundle.getInt returns 0
		// for a missing key, and a 0 level matches no label in the update methods.
		if (resultCode == Activity.RESULT_OK && data != null) {
			Bundle bundle = data.getExtras();
			if (1 == requestCode) {
				routeSetting.setRoute_near_level(bundle
						.getInt("route_near_level"));
				updateRouteNearText();
			} else if (2 == requestCode) {
				routeSetting.setTime_near_level(bundle
						.getInt("time_near_level"));
				updateTimeNearText();
			} else if (3 == requestCode) {
				// Only the local copy is updated here, and no server call is made for the new
				// times.
				routeSetting.setNo_disturbing_time_start(bundle
						.getString("no_disturbing_time_start"));
				routeSetting
						.setNo_disturbing_time_end(bundle
								.getString("no_disturbing_time_end"));
				updateNoDisturbingText();
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.push_music_switch:
			// The checked state is sent as 1 or 0, and the callback gets the boolean as well as
			// this activity.
			ApiClient.updateSetting("is_push_music", isChecked ? 1 : 0,
					new PushMusicSwitchCallback(this, isChecked));
			break;
		case R.id.push_switch:
			ApiClient.updateSetting("is_push", isChecked ? 1 : 0,
					new PushSwitchCallback(this, isChecked));
			break;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.route_list_layout:
			// No routes yet opens the screen for adding one; otherwise the route list opens.
			if (routeCount == 0)
				startActivity(new Intent(this, DriverReleaseRouteActivity.class));
			else
				startActivity(new Intent(this, DriverRouteListActivity.class));
			break;
		case R.id.route_near_layout:
			intent = new Intent(OrderReceivingSettingActivity.this,
					ShunluDegreeActivity.class);
			intent.putExtra("route_near_level",
					routeSetting.getRoute_near_level());
			// Request code 1 matches the route-closeness branch in onActivityResult; codes 2 and 3
			// below match theirs.
			startActivityForResult(intent, 1);
			break;
		case R.id.time_near_layout:
			intent = new Intent(OrderReceivingSettingActivity.this,
					StartTimePreferActivity.class);
			intent.putExtra("time_near_level",
					routeSetting.getTime_near_level());
			startActivityForResult(intent, 2);
			break;
		case R.id.no_disturbing_layout:
			intent = new Intent(OrderReceivingSettingActivity.this,
					NoDisturbingActivity.class);
			intent.putExtra("no_disturbing_time_start",
					routeSetting.getNo_disturbing_time_start());
			intent.putExtra("no_disturbing_time_end",
					routeSetting.getNo_disturbing_time_end());
			startActivityForResult(intent, 3);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.end_receiving_setting_layout);
		// Created empty before initViews, so clicks and results have an object to read and write
		// even before the server answers.
		this.routeSetting = new RouteSetting();
		settingStore = SharedPrefs.getInstance(this);
		this.initViews();
		this.registerSettingListener();
	}

}
