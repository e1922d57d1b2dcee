/*
 * Shows an existing route passed in the "route" intent extra and lets the driver edit and resubmit
 * it. onCreate reads the route before initViews, because initViews reads its open flag and then
 * calls bindRouteData to fill the views and the start and end Address objects. Taps open pickers
 * with request codes 80 and 90 (cities), 20 and 30 (places) and settingRequestCode (match levels).
 * onActivityResult writes the picked values into the views, the addresses and the route. The
 * publish button goes through the submitting flag, then checkInputValid, then ApiClient.editRoute
 * with submitCallback, sending the current addresses, levels and openStatus.
 */
package com.selvifen.route.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.config.AppConstants;
import com.selvifen.driver.pinche.setting.SingleRouteReceiveSettingActivity;
import com.selvifen.map.location.LocationService;
import com.selvifen.model.Address;
import com.selvifen.model.Route;
import com.selvifen.util.NumberFormatUtil;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;
import com.selvifen.view.TimeWheelDialog;
import com.selvifen.view.UISwitchButton;

/**
 * 修改路线页面
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class DriverModifyRouteActivity extends BaseActivity implements OnClickListener {

	/**
	 * Tag passed to LogUtil2 when submitRoute catches an exception.
	 */
	protected static final String logTag = DriverModifyRouteActivity.class.getName();
	
	/**
	 * 起点城市
	 */
	private TextView startCityView;
	/**
	 * 终点城市
	 */
	private TextView endCityView;
	
	/**
	 * 起点
	 */
	private TextView startPlaceView;
	/**
	 * 终点
	 */
	private TextView endPlaceView;
	/**
	 * 出发时间
	 */
	TextView departTimeView;
	/**
	 * 上下班标识
	 */
	private ImageView typeImageView;
	/**
	 * 交换起点终点图标
	 */
	private ImageView swapImageView;
	/**
	 * 发布路线
	 */
	private TextView submitView;
	/**
	 * 设置
	 */
	private LinearLayout settingLayout;
	/**
	 * 路线启用
	 */
	TextView routeStatusView;
	/**
	 * 路线开关
	 */
	private UISwitchButton routeSwitch;
	/**
	 * 出发时间字符串
	 */
	String startOffTime;
	/**
	 * 起点
	 */
	private Address startAddress;
	/**
	 * 终点
	 */
	private Address endAddress;
	/**
	 * 路线
	 */
	Route route;
	/**
	 * 路线和时间等级
	 */
	private TextView levelSummaryView;
	
	/**
	 * 请求码
	 */
	private final int settingRequestCode = 1;
	/**
	 * Level names for the summary label, indexed by level minus one, so levels are expected to
	 * start at 1.
	 */
	private String[] routeLevelNames;
	private String[] timeLevelNames;
	/**
	 * Both levels default to 2 and are replaced from the route in bindRouteData and from the
	 * settings screen result.
	 */
	private int routeNearLevel = 2, timeNearLevel = 2;
	private TimeWheelDialog timePickerDialog = null;
	/**
	 * Set in onClick before submitRoute runs, and cleared there when validation fails or the
	 * request throws.
	 */
	boolean submitting = false;
	/**
	 * Starts as the route's open flag in initViews and is sent as-is by submitRoute.
	 */
	String openStatus;
	
	private final ResultCallback submitCallback = new ModifyRouteCallback(this);
	
	final ResultCallback deleteCallback = new DeleteRouteCallback(this);
	
	/**
	 * Sends the route id as a string to ApiClient.closeRoute with a CloseRouteCallback, and drops
	 * any exception thrown while sending.
	 */
	void queryRouteStatus(int routeId){
		String id = routeId + "";
		try {
			ApiClient.closeRoute(id, new CloseRouteCallback(this));
		} catch (Exception e) {
		}
	}
	
	/**
	 * Returns the route's own time when it is not empty; otherwise it builds today at 8:00:00 for
	 * type "1", today at 18:00:00 for type "2", and null for any other type.
	 */
	private String defaultDepartTime(String start_time){
		if(TextUtils.isEmpty(start_time)){
			if(route.getR_type().equals("1")){
				start_time = "" + AppConstants.currentDate() + " " + "8:00:00";
			} else if(route.getR_type().equals("2")){
				start_time = "" + AppConstants.currentDate() + " " + "18:00:00";
			} else {
				start_time = null;
			}
		}
		return start_time;
	}
	
	/**
	 * Sends the route id as a string to ApiClient.openRoute with an OpenRouteCallback, and drops
	 * any exception thrown while sending.
	 */
	void queryRouteSchedule(int routeId){
		String id = routeId + "";
		try {
			ApiClient.openRoute(id, new OpenRouteCallback(this));
		} catch (Exception e) {
		}
	}
	
	/**
	 * Swaps the start and end addresses and shows the swapped place and city texts. Missing
	 * addresses become empty Address objects first, so the swap always has two values to exchange.
	 */
	private void fillAddressViews(){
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
		// Both sides are copied before either field is reassigned, so the second assignment reads
		// the old start value and not the new one.
		startTemp = Address.copy(startAddress);
		endTemp = Address.copy(endAddress);
		startAddress = Address.copy(endTemp);
		endAddress = Address.copy(startTemp);
		startPlaceView.setText(startAddress.getAddress());
		endPlaceView.setText(endAddress.getAddress());
		startCityView.setText(startAddress.getCity());
		endCityView.setText(endAddress.getCity());
	}
	
	/**
	 * Runs only after the publish click has set submitting; invalid input clears the flag so the
	 * driver can tap again.
	 */
	private void submitRoute(){
		if(!(checkInputValid())) {
			submitting = false;
			return ;
		}
		try {
			// Coordinates and distance go as strings, and the two match levels go as ints.
			ApiClient.editRoute(route.getR_id(),
					"2",
					route.getR_type(),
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
					startOffTime,
					null, 
					route.getR_distance() + "", 
					routeNearLevel, 
					timeNearLevel, 
					openStatus, 
					submitCallback);
		} catch (Exception e) {
			// A failure while building or sending the request releases the submit guard and logs
			// the exception.
			submitting = false;
			LogUtil2.error(logTag, e.toString());
		}
	}
	
	/**
	 * Checks the fields in order and shows one toast for the first empty one. The departure check
	 * needs both the shown time text and startOffTime.
	 */
	private boolean checkInputValid() {
		if (TextUtils.isEmpty(startCityView.getText().toString())) {
			showToast("起点城市不能为空");
			return false;
		} else if (TextUtils.isEmpty(endCityView.getText().toString())) {
			showToast("终点城市不能为空");
			return false;
		} else if (TextUtils.isEmpty(startPlaceView.getText().toString())) {
			showToast("起点不能为空");
			return false;
		} else if (TextUtils.isEmpty(endPlaceView.getText().toString())) {
			showToast("终点不能为空");
			return false;
		} else if (TextUtils.isEmpty(departTimeView.getText().toString())
				|| TextUtils.isEmpty(startOffTime)) {
			showToast("出发时间不为空");
			return false;
		}
		return true;
	}
	
	/**
	 * Needs route to be set already, because it reads route.getR_is_open().
	 */
	public void initViews() {
		setTitleBar(new DriverModifyFinishListener(this), "修改路线", "删除",
				new DeleteRouteRequestListener(this));
		
		startCityView = (TextView) findViewById(R.id.city_text);
		endCityView = (TextView) findViewById(R.id.city_textss);
		startPlaceView = (TextView) findViewById(R.id.r_start_place);
		endPlaceView = (TextView) findViewById(R.id.r_end_place);
		departTimeView = (TextView) findViewById(R.id.depart_time);
		typeImageView = (ImageView) findViewById(R.id.image_r_type);
		swapImageView = (ImageView) findViewById(R.id.image_button_swap);
		submitView = (TextView) findViewById(R.id.r_publish);
		levelSummaryView = (TextView) findViewById(R.id.route_level_summary);
		settingLayout = (LinearLayout) findViewById(R.id.to_setting);
		routeStatusView = (TextView) findViewById(R.id.route_status);
		routeSwitch = (UISwitchButton) findViewById(R.id.route_switch);
		openStatus = route.getR_is_open();
		// An open flag of "0" shows the label 开启路线 with the switch on; any other value, including
		// null, shows 关闭路线 with the switch off.
		if("0".equals(route.getR_is_open())){
			routeStatusView.setText("开启路线");
			routeSwitch.setChecked(true);
		}else{
			routeStatusView.setText("关闭路线");
			routeSwitch.setChecked(false);
		}
		startCityView.setOnClickListener(this);
		endCityView.setOnClickListener(this);
		startPlaceView.setOnClickListener(this);
		endPlaceView.setOnClickListener(this);
		departTimeView.setOnClickListener(this);
		submitView.setOnClickListener(this);
		swapImageView.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		// Switch changes go to RouteSwitchListener, which gets this activity.
		routeSwitch.setOnCheckedChangeListener(new RouteSwitchListener(this));
		// bindRouteData also runs again from onCreate right after initViews returns.
		bindRouteData();
	}
	
	/**
	 * Does nothing when no route was passed. Otherwise it loads the level name arrays and fills
	 * the views and address fields from the route.
	 */
	public void bindRouteData() {
		if (route != null) {
			timeLevelNames = getResources().getStringArray(
					R.array.route_near_level);
			routeLevelNames = getResources().getStringArray(
					R.array.time_near_level);
			startOffTime = route.getR_start_off_time();
			if (route.getR_type().equals("2")) {
				startPlaceView.setHint("起点");
				endPlaceView.setHint("终点");
				departTimeView.setHint("出发时间");
				typeImageView.setImageResource(R.drawable.check_state_bg_get);
			}
			startCityView.setText(route.getR_start_city());
			endCityView.setText(route.getR_end_city());
			startPlaceView.setText(route.getR_start_place());
			endPlaceView.setText(route.getR_end_place());
			
			// Reads the stored levels as ints, passing 2 as the fallback value.
			routeNearLevel = (NumberFormatUtil.string2Int(
					route.getRoute_near_level(), 2));
			timeNearLevel = (NumberFormatUtil.string2Int(
					route.getTime_near_level(), 2));
			StringBuilder summaryText = new StringBuilder();
			// With both levels at 2, this takes element 1 of each name array and joins the two
			// names with a comma.
			summaryText.append(routeLevelNames[routeNearLevel - 1]).append(",")
					.append(timeLevelNames[timeNearLevel - 1]);
			levelSummaryView.setText(summaryText.toString());
			// Expects the start time as a date part, a space, then a colon-separated time. A time
			// part of "08:30:00" is shown as "08:30".
			String departime[] = route.getR_start_off_time().split(" ");
			String departTimeStr[] = departime[1].split(":");
			departTimeView.setText(departTimeStr[0] + ":" + departTimeStr[1]);
			// Addresses are built from the route only while they are still null, so the second
			// call from onCreate keeps the objects made by the first.
			if (startAddress == null) {
				startAddress = new Address();
				startAddress.setCity(route.getR_start_city());
				startAddress.setAddress(route.getR_start_place());
				// The route's x field is read as latitude and y as longitude, matching how
				// onActivityResult writes them. A non-numeric value throws NumberFormatException.
				startAddress.setLatitude(Double.parseDouble(route.getR_start_x()));
				startAddress.setLongitude(Double.parseDouble(route.getR_start_y()));
			}
			if (endAddress == null) {
				endAddress = new Address();
				endAddress.setCity(route.getR_end_city());
				endAddress.setAddress(route.getR_end_place());
				endAddress.setLatitude(Double.parseDouble(route.getR_end_x()));
				endAddress.setLongitude(Double.parseDouble(route.getR_end_y()));
			}
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled pickers are ignored; on OK the extras bundle is read without a null check.
		if (resultCode == RESULT_OK) {
			Bundle bundle = intent.getExtras();
			// The place picker returns an Address, which replaces startAddress and is copied into
			// the route's start fields.
			if (20 == requestCode) { //起点地址选择活动
				Address start = (Address) bundle.get("address");
				if (start != null) {
					startAddress = start;
					startPlaceView.setText(startAddress.getAddress());
					startCityView.setText(startAddress.getCity());
					// Latitude and longitude are written back into the route as strings in x and
					// y.
					route.setR_start_place(startAddress.getAddress());
					route.setR_start_city(startAddress.getCity());
					route.setR_start_x(startAddress.getLatitude() + "");
					route.setR_start_y(startAddress.getLongitude() + "");
				}
			} else if (30 == requestCode) { //目的地址选择活动
				Address end = (Address) bundle.get("address");
				if (end != null) {
					endAddress = end;
					endPlaceView.setText(endAddress.getAddress());
					endCityView.setText(endAddress.getCity());
					route.setR_end_place(endAddress.getAddress());
					route.setR_end_city(endAddress.getCity());
					route.setR_end_x(endAddress.getLatitude() + "");
					route.setR_end_y(endAddress.getLongitude() + "");
				}
			} else if (80 == requestCode) {
				// The city picker result changes only the city text and the route's city field,
				// not the Address object that submitRoute sends.
				String city = (String) bundle.get("city");
				if (!TextUtils.isEmpty(city)) {
					startCityView.setText(city);
					route.setR_start_city(city);
				}
			} else if (90 == requestCode) {
				String city = (String) bundle.get("city");
				if (!TextUtils.isEmpty(city)) {
					endCityView.setText(city);
					route.setR_end_city(city);
				}
			} else if (settingRequestCode == requestCode) { //设置活动
				// Levels from the settings screen are stored in the route as strings and then used
				// as array indexes, so they must be 1 or more.
				routeNearLevel = bundle.getInt("route_near_level1");
				timeNearLevel = bundle.getInt("time_near_level1");
				route.setRoute_near_level(routeNearLevel + "");
				route.setTime_near_level(timeNearLevel + "");
				StringBuilder summaryText = new StringBuilder();
				summaryText.append(routeLevelNames[routeNearLevel - 1])
						.append(",").append(timeLevelNames[timeNearLevel - 1]);
				levelSummaryView.setText(summaryText.toString());
			}
		}
	}
	
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onClick(View view) {
		// Dispatches each clickable view to a picker, the swap, the time dialog or publishing.
		switch (view.getId()) {
		case R.id.city_text:
			// Choosing a new start city clears the start place text. The picker gets
			// LocationService.city, or the saved "loc_city" preference when that is empty.
			startPlaceView.setText("");
			Intent intent5 = new Intent(this, CitySelectActivity.class);
			String startCity = LocationService.city;
			boolean cityEmpty = TextUtils.isEmpty(startCity);
			intent5.putExtra("city", cityEmpty ? SharedPrefs.getInstance(this)
					.getString("loc_city") : startCity);
			// Request code 80 comes back to the start-city branch of onActivityResult.
			startActivityForResult(intent5, 80);
			break;
		case R.id.r_start_place:
			Intent intent2 = new Intent(this, PutInAddrActivity.class);
			intent2.putExtra("current_city", startCityView.getText().toString()
					.trim());
			intent2.putExtra("start_or_end", "start");
			// Passes the current start address so the picker can start from it.
			intent2.putExtra("address", startAddress);
			startActivityForResult(intent2, 20);
			break;
		case R.id.city_textss:
			endPlaceView.setText("");
			Intent intent6 = new Intent(this, CitySelectActivity.class);
			String endCity = LocationService.city;
			boolean ecityEmpty = TextUtils.isEmpty(endCity);
			intent6.putExtra("city", ecityEmpty ? SharedPrefs.getInstance(this)
					.getString("loc_city") : endCity);
			startActivityForResult(intent6, 90);
			break;
		case R.id.r_end_place:
			Intent intent3 = new Intent(this, PutInAddrActivity.class);
			intent3.putExtra("current_city", endCityView.getText().toString()
					.trim());
			intent3.putExtra("start_or_end", "end");
			intent3.putExtra("address", endAddress);
			startActivityForResult(intent3, 30);
			break;
		case R.id.image_button_swap:
			// fillAddressViews performs the swap here.
			fillAddressViews();
			break;
		case R.id.depart_time:
			// Sets startOffTime to the route's time, or to a default for its type, before building
			// the time dialog with that value.
			startOffTime = defaultDepartTime(route.getR_start_off_time());
			timePickerDialog = new TimeWheelDialog(this, startOffTime);
			timePickerDialog.setListener(new TimeSelectListener(this));
			break;
		case R.id.to_setting:
			Intent intent4 = new Intent(this, SingleRouteReceiveSettingActivity.class);
			intent4.putExtra("route_near_level1", routeNearLevel);
			intent4.putExtra("time_near_level1", timeNearLevel);
			startActivityForResult(intent4, settingRequestCode);
			break;
		case R.id.r_publish:
			// The first tap sets the guard and submits; a tap while the guard is set makes the
			// publish view unclickable.
			if (submitting == false) {
				submitting = true;
				submitRoute();
			} else {
				submitView.setClickable(false);
			}
			
			break;
		default:
			break;
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.d_dialog_route_set);
		// route comes from the serialized "route" extra and must be set before initViews reads it.
		route = (Route) getIntent().getSerializableExtra("route");
		initViews();
		bindRouteData();
	}
}
