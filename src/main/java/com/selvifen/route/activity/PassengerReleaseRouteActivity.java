package com.selvifen.route.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.BaseActivity;
import com.selvifen.activity.RemarkActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.map.MapSearchResultListener;
import com.selvifen.map.location.LocationReceiver;
import com.selvifen.map.location.LocationService;
import com.selvifen.model.Address;
import com.selvifen.model.Route;
import com.selvifen.model.User;
import com.selvifen.util.DialogUtil;
import com.selvifen.util.NumberFormatUtil;
import com.selvifen.util.SharedPrefs;
import com.selvifen.view.IsTogetherFragmentDialog;
import com.selvifen.view.SelectNumFragmentDialog;
import com.selvifen.view.WheelTimePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 乘客发布拼车：起点、终点、出发时间、人数、合乘、备注，算价后提交
 */
public class PassengerReleaseRouteActivity extends BaseActivity implements View.OnClickListener {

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
	private TextView endAddressText, remarkText;
	private RoutePlanSearch routeSearch;
	private LocationReceiver locationReceiver;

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
		endAddressText = (TextView) findViewById(R.id.activity_release_route_destination);
		remarkText = (TextView) findViewById(R.id.activity_passenger_release_route_remark);
		for (int id : new int[] {R.id.tv_start_city, R.id.tv_start_addr, R.id.tv_end_city,
				R.id.activity_release_route_destination, R.id.tv_start_time, R.id.activity_passenger_release_route_person_sum_layout,
				R.id.carpool_layout, R.id.activity_passenger_release_route_remark_layout, R.id.vv_pay_tips,
				R.id.activity_passenger_release_route_commit}) {
			findViewById(id).setOnClickListener(this);
		}
		routeSearch = RoutePlanSearch.newInstance();
		routeSearch.setOnGetRoutePlanResultListener(new MapSearchResultListener(new PassengerReleaseDistanceHandler(this)));
		locationReceiver = new LocationReceiver(new PassengerReleaseAddressHandler(this));
		registerReceiver(locationReceiver, new IntentFilter(SelviFenApplication.locationAction));
		if (editingRoute != null) {
			// 再约一次：沿用上次的起点、终点、人数和捎句话
			awaitingAddress = false;
			startAddress = addressOf(editingRoute.getR_start_place(), editingRoute.getR_start_city(),
					editingRoute.getR_start_x(), editingRoute.getR_start_y());
			endAddress = addressOf(editingRoute.getR_end_place(), editingRoute.getR_end_city(),
					editingRoute.getR_end_x(), editingRoute.getR_end_y());
			if (!TextUtils.isEmpty(editingRoute.getPerson_sum())) {
				personCount = Integer.parseInt(editingRoute.getPerson_sum());
			}
			remark = editingRoute.getR_remark();
			showAddresses();
			planRoute();
		} else {
			LocationService.refreshLocation(true);
			startCityText.setText(LocationService.city);
			endCityText.setText(LocationService.city);
			endAddress.setCity(LocationService.city);
			if (!TextUtils.isEmpty(LocationService.address)) {
				startAddress = addressOf(LocationService.address, LocationService.city, "" + LocationService.latitude,
						"" + LocationService.longitude);
				startAddressText.setText(LocationService.address);
			}
		}
		setInfoText(false, personCount + "人乘", "person_sum");
		remarkText.setText(remark);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.tv_start_city:
			case R.id.tv_end_city:
				intent = new Intent(this, CitySelectActivity.class);
				intent.putExtra("city", TextUtils.isEmpty(LocationService.city) ? prefs.getString("loc_city") : LocationService.city);
				startActivityForResult(intent, v.getId() == R.id.tv_start_city ? 80 : 90);
				break;
			case R.id.tv_start_addr:
			case R.id.activity_release_route_destination:
				boolean start = v.getId() == R.id.tv_start_addr;
				intent = new Intent(this, PutInAddrActivity.class);
				intent.putExtra("current_city", (start ? startCityText : endCityText).getText().toString().trim());
				intent.putExtra("start_or_end", start ? "start" : "end");
				intent.putExtra("address", start ? startAddress : endAddress);
				startActivityForResult(intent, start ? 20 : 30);
				break;
			case R.id.tv_start_time:
				new WheelTimePickerDialog(this, startOffTime).setOnTimeSelectedListener(new PassengerReleaseTimeListener(this));
				break;
			case R.id.activity_passenger_release_route_person_sum_layout:
				SelectNumFragmentDialog numberDialog = new SelectNumFragmentDialog();
				Bundle numbers = new Bundle();
				numbers.putIntegerArrayList("numbers", new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4)));
				numberDialog.setArguments(numbers);
				numberDialog.setOnNumberSelectedListener(new PassengerReleasePersonListener(this));
				numberDialog.show(getSupportFragmentManager(), "selectNum");
				break;
			case R.id.carpool_layout:
				IsTogetherFragmentDialog togetherDialog = new IsTogetherFragmentDialog();
				Bundle together = new Bundle();
				together.putBoolean("is_together", carpoolChecked);
				togetherDialog.setArguments(together);
				togetherDialog.setListener(new PassengerReleaseCarpoolListener(this));
				togetherDialog.show(getSupportFragmentManager(), "isTogether");
				break;
			case R.id.activity_passenger_release_route_remark_layout:
				startActivityForResult(new Intent(this, RemarkActivity.class), 50);
				break;
			case R.id.vv_pay_tips:
				List<String> tips = new ArrayList<String>();
				tips.add(priceText.getText().toString());
				tips.add("车主接单后，请在15分钟内支付车费");
				DialogUtil.showListDialog(this, "车费说明", "知道了", tips, new PassengerReleaseActionListener(this));
				break;
			case R.id.activity_passenger_release_route_commit:
				if (TextUtils.isEmpty(startAddress.getAddress())) {
					showToast("起点不能为空");
				} else if (TextUtils.isEmpty(endAddress.getAddress())) {
					showToast("终点不能为空");
				} else if (TextUtils.isEmpty(startOffTime)) {
					showToast("时间不能为空");
				} else {
					List<String> lines = new ArrayList<String>();
					lines.add("从 " + startAddress.getAddress() + " 到 " + endAddress.getAddress());
					lines.add(startTimeText.getText() + "出发，" + personText.getText());
					lines.add("车费" + (displayPrice > 0 ? displayPrice : 10) + "元");
					DialogUtil.showConfirmDialog(this, "确认发布", lines, "发布", "取消", new PassengerReleaseSubmitListener(this));
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == 20 || requestCode == 30) {
			Address address = (Address) data.getSerializableExtra("address");
			awaitingAddress = false;
			if (requestCode == 20) {
				startAddress = address;
			} else {
				endAddress = address;
			}
			showAddresses();
			planRoute();
		} else if (requestCode == 80 || requestCode == 90) {
			String city = data.getStringExtra("city");
			Address changed = requestCode == 80 ? startAddress : endAddress;
			if (!TextUtils.isEmpty(city) && !TextUtils.equals(city, changed.getCity())) {
				awaitingAddress = false;
				Address.clearAddrStr(changed);
				changed.setCity(city);
				showAddresses();
			}
		} else if (requestCode == 50) {
			remark = data.getStringExtra("remark");
			remarkText.setText(remark);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(locationReceiver);
		routeSearch.destroy();
	}

	private void showAddresses() {
		startAddressText.setText(startAddress.getAddress());
		startCityText.setText(startAddress.getCity());
		endAddressText.setText(endAddress.getAddress());
		endCityText.setText(endAddress.getCity());
	}

	/** 规划路线获得两点间距离，再据距离算价 */
	private void planRoute() {
		if (startAddress.getLatitude() != 0 && endAddress.getLatitude() != 0) {
			routeSearch.drivingSearch(new DrivingRoutePlanOption()
					.from(PlanNode.withLocation(new LatLng(startAddress.getLatitude(), startAddress.getLongitude())))
					.to(PlanNode.withLocation(new LatLng(endAddress.getLatitude(), endAddress.getLongitude()))));
		}
	}

	private static Address addressOf(String place, String city, String latitude, String longitude) {
		Address address = new Address();
		address.setAddress(place);
		address.setCity(city);
		address.setLatitude(NumberFormatUtil.string2Double(latitude, ""));
		address.setLongitude(NumberFormatUtil.string2Double(longitude, ""));
		return address;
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
		ApiClient.getRoutePrice(String.valueOf(distance), String.valueOf(startX), String.valueOf(startY),
				String.valueOf(endX), String.valueOf(endY), startCityText.getText().toString().trim(),
				endCityText.getText().toString().trim(), new PassengerReleasePriceCallback(this));
	}
}
