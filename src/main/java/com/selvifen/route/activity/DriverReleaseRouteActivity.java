/*
 * Builds a new driver route, either one-way or a round trip, from the current location and the
 * driver's picks. onCreate registers a LocationReceiver for the app's location broadcast and a
 * RoutePlanSearch whose results go to routeSearchHandler. It then creates empty start and end
 * addresses, runs setupViews, which fills the start from LocationService, and loads the level
 * names. Each new start or end address from a picker, and each swap, starts a driving search
 * between the two points. The title bar action leads to trySubmit, which validates the fields and
 * calls ApiClient.publishRoute with submitCallback. onDestroy unregisters the receiver and
 * destroys the search.
 */
package com.selvifen.route.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.google.gson.Gson;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.BaseActivity;
import com.selvifen.activity.MainActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.config.AppConstants;
import com.selvifen.map.MapSearchResultListener;
import com.selvifen.map.location.LocationReceiver;
import com.selvifen.map.location.LocationService;
import com.selvifen.model.Address;
import com.selvifen.util.SharedPrefs;
import com.selvifen.view.TimeWheelDialog;
import com.selvifen.view.UISwitchTextView;

/**
 * 新增路线页面
 * 
 */
public class DriverReleaseRouteActivity extends BaseActivity {

	protected static final String logTag = DriverReleaseRouteActivity.class
			.getName();

	/**
	 * 起点城市
	 */
	TextView startCityView;
	/**
	 * 终点城市
	 */
	TextView endCityView;
	/**
	 * 起点地点
	 */
	TextView startPlaceView;
	/**
	 * 终点地点
	 */
	private TextView endPlaceView;
	/**
	 * 出发时间
	 */
	TextView departTimeView;

	/**
	 * 返回时间
	 */
	TextView returnTimeView;
	/**
	 * 交换起点终点图标
	 */
	private ImageView mapIconView;
	/**
	 * 单程/往返切换
	 */
	private UISwitchTextView roundTripSwitch;
	RelativeLayout routeLayout;
	/**
	 * 路线等级名称
	 */
	private TextView routeLevelLabel;

	/**
	 * 起点
	 */
	Address startAddress;
	/**
	 * 终点
	 */
	Address endAddress;
	/**
	 * 路线布局
	 */
	private LinearLayout addressContainer;
	/**
	 * 路线距离
	 */
	double distance;
	/**
	 * 路线和时间等级名称
	 */
	private String[] routeLevelNames, timeLevelNames;
	/**
	 * 路线和时间等级
	 */
	int routeNearLevel = 2, timeNearLevel = 2;
	/**
	 * 返程路线和时间等级
	 */
	int routeNearLevel2 = 2, timeNearLevel2 = 2;
	/**
	 * 时间选择器
	 */
	TimeWheelDialog timePickerDialog = null;
	/**
	 * 路线规划
	 */
	private RoutePlanSearch mSearch = null;
	/**
	 * Holds the "from_which" extra; onBackPressed checks it for "AddBaseInfo".
	 */
	String fromWhich = null;
	/**
	 * 路线类型 <br>
	 * 1. 单程 <br />
	 * 0. 往返
	 */
	int tripType = 1;

	/**
	 * 出发时间
	 */
	String departTime;
	/**
	 * 返回时间
	 */
	String returnTime;
	/**
	 * Set in onCreate and used by saveDraftAddresses, so that method must not run before onCreate.
	 */
	SharedPrefs prefs;
	private LocationReceiver locationReceiver;
	/**
	 * 城市未被手动修改时为true
	 */
	boolean cityChanged = true;
	/**
	 * 获得经纬度Handler
	 */
	private Handler locationHandler = new AddressMessageHandler(this);

	/**
	 * 发布路线监听
	 */
	@SuppressLint("NewApi")
	private final View.OnClickListener clickListener = new ReleaseRouteClickListener(
			this);

	/**
	 * Receives the result of publishRoute.
	 */
	private final ResultCallback submitCallback = new RouteSubmitCallback(
			this);
	/**
	 * 获得路线距离的Handler
	 */
	private final Handler routeSearchHandler = new DistanceMessageHandler(this);

	/**
	 * 依据时间类型获取默认的时间
	 * 
	 * @param uType
	 *            时间类型
	 * @return 默认时间
	 */
	String defaultTimeOf(int uType) {
		// Type 1 gives today at 8:00:00, type 2 gives today at 18:00:00, and any other value gives
		// null.
		String start_time = null;
		if (uType == 1) {
			start_time = "" + AppConstants.currentDate() + " " + "8:00:00";
		} else if (uType == 2) {
			start_time = "" + AppConstants.currentDate() + " " + "18:00:00";
		}
		return start_time;
	}
	
	/**
	 * 规划路线获得两点间距离
	 * 
	 * @param startAddress
	 *            起点
	 * @param endAddress
	 *            终点
	 */
	private void planRoute(Address startAddress, Address endAddress) {
		// Skips the search when either address is null. Otherwise it asks for a driving route
		// between the two coordinates; the result comes back through the listener set in onCreate.
		if (startAddress != null && endAddress != null) {
			LatLng latLng1 = new LatLng(startAddress.getLatitude(),
					startAddress.getLongitude());
			LatLng latLng2 = new LatLng(endAddress.getLatitude(),
					endAddress.getLongitude());
			PlanNode sNode = PlanNode.withLocation(latLng1);
			PlanNode eNode = PlanNode.withLocation(latLng2);
			mSearch.drivingSearch((new DrivingRoutePlanOption()).from(sNode)
					.to(eNode));
		}
	}

	/**
	 * 初始化视图并填入默认城市和当前地址
	 * 
	 * @param routeType
	 *            默认城市
	 */
	private void bindCity(String routeType) {
		// Looks up the views and, when a located city is given, uses it for both cities. The
		// current located address becomes the start place. With an empty city the views are left
		// blank, but listeners are still attached.
		startCityView = (TextView) findViewById(R.id.start_city_text);
		endCityView = (TextView) findViewById(R.id.end_city_text);
		startPlaceView = (TextView) findViewById(R.id.start_place_text);
		endPlaceView = (TextView) findViewById(R.id.end_place_text);
		departTimeView = (TextView) findViewById(R.id.start_time_text);
		returnTimeView = (TextView) findViewById(R.id.r_return_time);
		mapIconView = (ImageView) findViewById(R.id.image_swap);
		roundTripSwitch = (UISwitchTextView) findViewById(R.id.route_single);
		routeLayout = (RelativeLayout) findViewById(R.id.route_layout);
		routeLevelLabel = (TextView) findViewById(R.id.route_level_summary);
		String addrString = LocationService.address;
		if (!TextUtils.isEmpty(routeType)) {
			if (startAddress == null) {
				startAddress = new Address();
			}
			if (endAddress == null) {
				endAddress = new Address();
			}
			startAddress.setCity(routeType);
			endAddress.setCity(routeType);
			startCityView.setText(routeType);
			endCityView.setText(routeType);
			// The start coordinates are taken from LocationService only when a located address
			// text exists.
			if (!TextUtils.isEmpty(addrString)) {
				startPlaceView.setText(LocationService.address);
				startAddress.setAddress(addrString);
				startAddress.setLatitude(LocationService.latitude);
				startAddress.setLongitude(LocationService.longitude);
			}
			if (endAddress == null) {
				endAddress = new Address();
			}
		}
		// All these views share clickListener; the round-trip switch gets its own listener.
		startCityView.setOnClickListener(clickListener);
		endCityView.setOnClickListener(clickListener);
		startPlaceView.setOnClickListener(clickListener);
		endPlaceView.setOnClickListener(clickListener);
		departTimeView.setOnClickListener(clickListener);
		returnTimeView.setOnClickListener(clickListener);
		mapIconView.setOnClickListener(clickListener);
		roundTripSwitch.setOnCheckedChangeListener(new RouteModeSwitchListener(
				this));
	}

	private void startLocating() {
		// Asks LocationService to refresh, then fills the views from the values it holds at that
		// moment.
		LocationService.refreshLocation(true);
		bindCity(LocationService.city);
	}

	/**
	 * Publishes only when validation passes; a failed check leaves the toast as the only feedback.
	 */
	final void trySubmit() {
		if (!checkInputValid()) {
			return;
		}
		submitRoute();
	}
	
	/**
	 * Swaps the start and end addresses, updates the four texts, then searches again for the
	 * driving distance.
	 */
	final void swapAddresses(){
		startPlaceView.setHint("起点");
		endPlaceView.setHint("终点");
		if(startAddress == null){
			startAddress = new Address();
		}
		if(endAddress == null){
			endAddress = new Address();
		}
		Address startTemp = new Address();
		Address endTemp = new Address();
		// Both copies are taken before the fields are reassigned, so the swap does not lose the
		// old start value.
		startTemp = Address.copy(startAddress);
		endTemp = Address.copy(endAddress);
		startAddress = Address.copy(endTemp);
		endAddress = Address.copy(startTemp);
		startPlaceView.setText(startAddress.getAddress());
		endPlaceView.setText(endAddress.getAddress());
		startCityView.setText(startAddress.getCity());
		endCityView.setText(endAddress.getCity());
		if (startAddress != null && endAddress != null) {
			planRoute(startAddress, endAddress);
		}
	}	

	/**
	 * 发布路线
	 */
	private void submitRoute() {
		System.currentTimeMillis();
		// departTime and returnTime are stored by code outside this class's shown methods, such as
		// the time dialog listeners.
		String startAtStr = departTime;
		String endAddrStr = returnTime;
		boolean bRepeat = true;
		// A one-way trip (tripType 1) sends no return time and sends false for the round-trip
		// flag, even when a return time was picked earlier.
		if (tripType == 1) {
			endAddrStr = null;
			bRepeat = false;
		}
		// Coordinates and distance are sent as strings. The return levels are always sent, with
		// their defaults of 2 when the driver never set them.
		ApiClient.publishRoute("2",
				null,
				null,
				null,
				startAddress.getAddress(),
				startAddress.getCity(),
				startAddress.getLatitude() + "",
				startAddress.getLongitude() + "",
				endAddress.getAddress(),
				endAddress.getCity(),
				endAddress.getLatitude() + "",
				endAddress.getLongitude() + "",
				"" + distance,
				// 出发和返回时间
				startAtStr,
				endAddrStr,
				null,
				null,
				null,
				null,
				null,
				// 路线和时间等级
				routeNearLevel, timeNearLevel,
				// 是否往返
				bRepeat,
				// 返程路线和时间等级
				routeNearLevel2, timeNearLevel2, this.submitCallback);

	}

	/**
	 * 检测当前数据的完整性, 并给出不完整数据的提示.<br/>
	 * @return 如果数据有效返回true,否则返回false.
	 */
	private boolean checkInputValid() {
		// Checks the fields in order, shows a message for the first failure only, and returns
		// false. Only the final else returns true.
		if (TextUtils.isEmpty(startCityView.getText().toString())) {
			showToast("起点城市不能为空");
		} else if (TextUtils.isEmpty(startPlaceView.getText().toString())) {
			showToast("起点不能为空");
		} else if (startAddress.getLatitude() <= 0
				|| startAddress.getLatitude() <= 0) {
			// A start latitude of 0 or below fails, with a message asking the driver to check
			// location permission.
			Toast.makeText(getActivity(), "起点坐标为0，请检查您的定位权限", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(endCityView.getText().toString())) {
			showToast("终点城市不能为空");
		} else if (TextUtils.isEmpty(endPlaceView.getText().toString())) {
			showToast("终点不能为空");
		} else if (endAddress.getLatitude() <= 0
				|| endAddress.getLatitude() <= 0) {
			Toast.makeText(getActivity(), "终点坐标为0，请检查您的定位权限", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(departTimeView.getText().toString())
				|| TextUtils.isEmpty(departTime)) {
			showToast("时间不能为空");
		} else if(tripType == 0
				&& (TextUtils.isEmpty(returnTimeView.getText().toString()) || TextUtils
				.isEmpty(returnTime))){
			// The return time is required only for a round trip (tripType 0).
			showToast("时间不能为空");
		} else {
			return true;
		}

		return false;
	}

	/**
	 * Saves both addresses as JSON under "d_s_addr" and "d_e_addr", taking each city from the
	 * trimmed text now shown.
	 */
	final void saveDraftAddresses() {
		Gson gson = new Gson();
		startAddress.setCity(startCityView.getText().toString().trim());
		endAddress.setCity(endCityView.getText().toString().trim());
		prefs.putString("d_s_addr", gson.toJson(startAddress));
		prefs.putString("d_e_addr", gson.toJson(endAddress));
	}

	/**
	 * Must run before a settings result arrives, because onActivityResult indexes these arrays.
	 */
	public void initTimeNames() {
		timeLevelNames = getResources().getStringArray(R.array.route_near_level);
		routeLevelNames = getResources().getStringArray(R.array.time_near_level);
	}

	/**
	 * 初始化视图
	 */
	public void setupViews() {
		// The title bar's right action, labeled 发布, is wired to ReleaseRouteSubmitAction.
		setTitleBar(new ReleaseRouteExitCallback(this), "新增路线", "发布",
				new ReleaseRouteSubmitAction(this));
		// Locating also binds the views, so it must come before any code that uses them.
		startLocating();
		addressContainer = (LinearLayout) findViewById(R.id.address_container);
		addressContainer.setOnClickListener(clickListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent mIntent) {
		super.onActivityResult(requestCode, resultCode, mIntent);
		// A cancelled picker or a missing result intent leaves everything unchanged.
		if (resultCode != RESULT_OK || mIntent == null) {
			return;
		}
		Bundle bundle = mIntent.getExtras();
		// Request codes: 20 start place, 30 end place, 80 start city, 90 end city, 1 match
		// settings.
		if (20 == requestCode) {
			Address start = (Address) bundle.get("address");
			if (start != null) {
				startAddress = start;
				startPlaceView.setText(startAddress.getAddress());
				if (!TextUtils.equals(startCityView.getText().toString()
				.trim(), startAddress.getCity())) {
					startCityView.setText(startAddress.getCity());
					// Marks that a city was changed by a pick rather than kept from the location.
					cityChanged = false;
				}
				// Every accepted place pick searches again for the driving distance.
				if (startAddress != null && endAddress != null) {
					planRoute(startAddress, endAddress);
				}
			}
		} else if (30 == requestCode) {
			Address end = (Address) bundle.get("address");
			if (end != null) {
				endAddress = end;
				endPlaceView.setText(endAddress.getAddress());
				if (!TextUtils.equals(endCityView.getText().toString().trim(),
						endAddress.getCity())) {
					endCityView.setText(endAddress.getCity());
					cityChanged = false;
				}
				if (startAddress != null && endAddress != null) {
					planRoute(startAddress, endAddress);
				}
			}
		} else if (80 == requestCode) {
			String city = (String) bundle.get("city");
			if (!TextUtils.isEmpty(city)) {
				if (!TextUtils.equals(city,
						startCityView.getText().toString().trim())) {
					// A different city clears the address text and the place view, so a place from
					// the old city is not kept under the new one.
					Address.clearAddrStr(startAddress);
					startPlaceView.setText("");
					startCityView.setText(city);
					startAddress.setCity(city);
					cityChanged = false;
				}
			}
		} else if (90 == requestCode) {
			String city = (String) bundle.get("city");
			if (!TextUtils.isEmpty(city)) {
				if (!TextUtils.equals(city,
						endCityView.getText().toString().trim())) {
					Address.clearAddrStr(endAddress);
					endPlaceView.setText("");
					endCityView.setText(city);
					endAddress.setCity(city);
					cityChanged = false;
				}
			}
		} else if (1 == requestCode) {
			// For a one-way trip the label shows two names. For a round trip with all levels at 2
			// it shows four: element 1 of each array, twice, joined by commas.
			StringBuilder summary = new StringBuilder();
			routeNearLevel = (bundle.getInt("route_near_level1"));
			timeNearLevel = (bundle.getInt("time_near_level1"));
			summary.append(routeLevelNames[routeNearLevel - 1]).append(",")
					.append(timeLevelNames[timeNearLevel - 1]);
			if (tripType == 0) {
				routeNearLevel2 = (bundle.getInt("route_near_level2"));
				timeNearLevel2 = (bundle.getInt("time_near_level2"));
				summary.append(",").append(routeLevelNames[routeNearLevel2 - 1])
						.append(",").append(timeLevelNames[timeNearLevel2 - 1]);
			}
			routeLevelLabel.setText(summary.toString());
		}
	}

	@Override
	public void onBackPressed() {
		// When the screen was opened with "AddBaseInfo", going back opens MainActivity before this
		// screen finishes.
		if (!TextUtils.isEmpty(fromWhich)) {
			if (fromWhich.equals("AddBaseInfo")) {
				startActivity(new Intent(this, MainActivity.class));
			}
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.d_new_route);
		// Stores 1 under "first_enter_ownerhome" each time this screen is created.
		SharedPrefs.getInstance(this).putInt("first_enter_ownerhome", 1);
		prefs = SharedPrefs.getInstance(this);
		fromWhich = getIntent().getStringExtra("from_which");
		mSearch = RoutePlanSearch.newInstance();
		// Search results are passed to routeSearchHandler, a DistanceMessageHandler bound to this
		// activity.
		mSearch.setOnGetRoutePlanResultListener(new MapSearchResultListener(routeSearchHandler));
		locationReceiver = new LocationReceiver(locationHandler);
		IntentFilter filter = new IntentFilter();
		filter.addAction(SelviFenApplication.locationAction);
		// Location broadcasts with the app's location action reach locationHandler until onDestroy
		// unregisters the receiver.
		registerReceiver(locationReceiver, filter);
		// Both addresses exist before setupViews, so bindCity and the swap never start from null.
		startAddress = new Address();
		endAddress = new Address();
		setupViews();
		initTimeNames();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registerReceiver and RoutePlanSearch.newInstance calls in onCreate.
		unregisterReceiver(locationReceiver);
		mSearch.destroy();
	}
}
