package com.selvifen.route.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.model.Address;
import com.selvifen.model.Route;
import com.selvifen.model.User;
import com.selvifen.util.SharedPrefs;

/**
 * 乘客发布拼车：起点、终点、出发时间、人数、合乘、备注，算价后提交
 */
public class PassengerReleaseRouteActivity extends BaseActivity {

	static final String TAG = "PassengerReleaseRouteActivity";

	SharedPrefs prefs;
	User currentUser;
	Route editingRoute;
	Route pendingRoute;
	Address startAddress = new Address();
	Address endAddress = new Address();
	boolean awaitingAddress = true;
	int routeType = 1;
	String startOffTime;
	String remark;
	int personCount = 1;
	double routeDistance;
	int price;
	int sumPrice;
	int displayPrice;
	int discount;
	boolean isIntercity;
	boolean carpoolChecked;

	TextView startAddressText, startCityText, endCityText, startTimeText, priceText, carpoolText, personText;
	View carpoolLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passenger_release_route);
		setTitleBar(new PassengerReleaseCloseListener(this), "发布拼车", null, null);
		prefs = SharedPrefs.getInstance(this);
		currentUser = SelviFenApplication.getInstance().loadUser();
		User friend = (User) getIntent().getSerializableExtra("user");
		if (friend != null) {
			// 一键拼车：发给指定车主
			currentUser = friend;
			routeType = 5;
		}
		editingRoute = (Route) getIntent().getSerializableExtra("route");
		remark = prefs.getString("remark_content");

		startAddressText = (TextView) findViewById(R.id.tv_start_addr);
		startCityText = (TextView) findViewById(R.id.tv_start_city);
		endCityText = (TextView) findViewById(R.id.tv_end_city);
		startTimeText = (TextView) findViewById(R.id.tv_start_time);
		priceText = (TextView) findViewById(R.id.tv_price);
		carpoolText = (TextView) findViewById(R.id.tv_carpool);
		personText = (TextView) findViewById(R.id.tv_person_sum);
		carpoolLayout = findViewById(R.id.carpool_layout);
	}

	final void setInfoText(boolean hint, String text, String key) {
		if ("person_sum".equals(key)) {
			personText.setText(text);
		}
	}

	final void showError(String msg) {
		showToast(msg);
	}

	final void clearDraft() {
		remark = "";
		prefs.putString("remark_content", "");
	}

	final void requestPrice(double distance, double startX, double startY, double endX, double endY) {
		ApiClient.fetchRouteInfo(String.valueOf(distance), String.valueOf(startX), String.valueOf(startY),
				String.valueOf(endX), String.valueOf(endY), startCityText.getText().toString().trim(),
				endCityText.getText().toString().trim(), new PassengerReleasePriceCallback(this));
	}
}
