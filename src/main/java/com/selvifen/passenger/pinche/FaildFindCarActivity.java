/*
 * Shown when no driver was matched: it displays the reason passed in the intent and offers one
 * retry button. onCreate reads an optional route and route id before initViews and updateButton,
 * so the button label depends on them, and with only an id the route is requested from the server.
 * Tapping the button reopens route release with the known route, or without one opens the carpool
 * friend screen, and closes this screen either way.
 */
package com.selvifen.passenger.pinche;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.friend.CarPoolFriendActivity;
import com.selvifen.model.Route;
import com.selvifen.route.activity.PassengerReleaseRouteActivity;
import com.selvifen.view.OrderStepBar;

/**
 * failed to match the driver
 */
public class FaildFindCarActivity extends BaseActivity implements View.OnClickListener {

	Route route;
	private String routeId;
	TextView retryButton;
	/**
	 * Handles the getRouteInfo response requested when only a route id is known.
	 */
	private ResultCallback routeListener = new FaildFindCarRouteCallback(this);

	public void requestRoute(String routeId) {
		try {
			ApiClient.getRouteInfo(routeId, routeListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initViews() {
		setTitleBar(new FaildFindCarCloseListener(this), "找车中", null,
				null);

		OrderStepBar bar = (OrderStepBar) findViewById(R.id.order_step_bar);
		bar.setStep(1);

		String reason = getIntent().getStringExtra("findcar_reason");

		((TextView) findViewById(R.id.textview_failed_reason)).setText(reason);

		retryButton = (TextView) findViewById(R.id.textview_fail_retry);
		retryButton.setOnClickListener(this);
	}

	public void updateButton() {

		if (route != null) {
			retryButton.setText("再约一次");

		} else if (!TextUtils.isEmpty(routeId)) {
			requestRoute(routeId);
		} else {
			retryButton.setText("一键拼车");

		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.textview_fail_retry: {

			// With no route known, the friend screen is opened as person type 1.
			if (route == null) {
				// go to one key and pick up filtrate

				Intent intent = new Intent(this, CarPoolFriendActivity.class);
				intent.putExtra("PERSON_TYPE","1");

				startActivity(intent);
			} else

			{
				Intent intent = new Intent(this, PassengerReleaseRouteActivity.class);
				intent.putExtra("route", route);
				startActivity(intent);
			}

			// Closes this screen after either navigation.
			finish();
			break;

		}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.route_failedfinddriver);

		routeId = getIntent().getStringExtra("r_id");
		route = (Route) getIntent().getSerializableExtra("route");

		initViews();
		updateButton();
	}

}
