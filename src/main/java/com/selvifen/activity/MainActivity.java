/*
 * Home screen that holds an owner and a passenger home fragment in one container, showing one and
 * hiding the other, with the content wrapped in a sliding menu. The role comes from the stored
 * from preference or the launching intent, and is written back whenever it changes. userType
 * mirrors the role as 2 for owner and 1 for passenger and is sent with each statistics request.
 * updateLoginState runs on every resume and on each LoginEvent: it reshapes the top-left button,
 * enables or disables menu swiping, and runs only the visible fragment's banner. EventBus
 * registration lasts from onCreate to onDestroy, and exiting takes two back presses within two
 * seconds.
 */
package com.selvifen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.tipevent.CarApprovedEvent;
import com.selvifen.fragment.MenuFragment;
import com.selvifen.fragment.OwnerHomeFragment;
import com.selvifen.fragment.PassengerHomeFragment;
import com.selvifen.model.User;
import com.selvifen.user.activity.LoginActivity;
import com.selvifen.user.model.LoginEvent;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;

public class MainActivity extends BaseActivity implements View.OnClickListener{

	private FrameLayout fragmentContainer;
	private RadioGroup tabGroup;
	private TextView ownerTab;
	private TextView passengerTab;
	private String from;
	String userType = "";
	/**
	 * Role currently shown. It starts equal to from and is flipped by switchHomeFragment.
	 */
	String currentFrom;
	SharedPrefs preferences;
	PassengerHomeFragment passengerHomeFragment;
	OwnerHomeFragment ownerHomeFragment;
	private MenuFragment menuFragment;
	private RelativeLayout menuAvatarLayout;
	private TextView loginButton;
	TextView menuRedDot;
	private TextView messageCountView;
	SlidingMenu slidingMenu;
	public User userStatistics;
	boolean menuOpen;
	ResultCallback statisticsListener = new MainDataCallback(this);
	
	/**
	 * Either login or menu, set by updateLoginState; it decides what a tap on the avatar area
	 * does.
	 */
	private String loginState;
	
	/**
	 * The saved preference wins over the intent extra, so once a role is stored, later launches
	 * ignore the extra. With nothing saved and extra owner, from becomes owner and is saved; with
	 * neither present it falls back to passenger.
	 */
	private void loadFromSource() {
		preferences = SharedPrefs.getInstance(this);
		String fromSrc = preferences.getString("from");
		if(TextUtils.isEmpty(fromSrc)) {
			fromSrc = getIntent().getStringExtra("from");
			from = fromSrc;
		} else {
			from = fromSrc;
		}
		if(TextUtils.isEmpty(from)){
			from = "passenger";
		}
		currentFrom = from;
		preferences.putString("from", from);
	}

	private void setupFragments() {
		ownerHomeFragment = (OwnerHomeFragment) getSupportFragmentManager().findFragmentByTag("owner");
		passengerHomeFragment = (PassengerHomeFragment) getSupportFragmentManager().findFragmentByTag("passenger");
		// When both tagged fragments come back from a restored state, they are removed, so they do
		// not sit beside the fresh ones added below.
		if (ownerHomeFragment != null && passengerHomeFragment != null) {// restored with the screen: added again below
			getSupportFragmentManager().beginTransaction().remove(ownerHomeFragment).remove(passengerHomeFragment).commit();
		}
		ownerHomeFragment = new OwnerHomeFragment();
		passengerHomeFragment = new PassengerHomeFragment();
		// Each role adds its own fragment visible and the other hidden, then checks the matching
		// tab. A from other than owner or passenger adds neither fragment and leaves userType
		// empty. The role listener is not yet attached when this check runs, so the check does not
		// trigger a switch.
		if("owner".equals(from)){
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, ownerHomeFragment, "owner").commit();
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, passengerHomeFragment, "passenger").hide(passengerHomeFragment).commit();
			userType = "2";
			tabGroup.check(tabGroup.getChildAt(0).getId());
		}else if("passenger".equals(from)){
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, passengerHomeFragment, "passenger").commit();
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, ownerHomeFragment, "owner").hide(ownerHomeFragment).commit();
			userType = "1";
			tabGroup.check(tabGroup.getChildAt(1).getId());
		}
	}
	
	private void setupSlidingMenu() {
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		slidingMenu.setBehindWidthRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(R.layout.activity_menu);
		slidingMenu.setOnOpenListener(new MainActivityMenuOpenedListener(this));
		slidingMenu.setOnCloseListener(new MainActivityMenuClosedListener(this));
		menuFragment = new MenuFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, menuFragment).commit();
		
		menuFragment.setRouteManageListener(new MainActivityMenuHideListener(this));
		menuFragment.setCouponRedDotListener(new MainActivityMenuRedDotListener(this));
	}
	
	/**
	 * Runs on every resume and on each LoginEvent, so it must be safe to repeat. It needs
	 * slidingMenu, loginButton and menuRedDot, all bound in initViews.
	 */
	final void updateLoginState() {

		if (SharedPrefs.getInstance(this).getBoolean("isLogin", false)) {
			// 登录状态
			loginButton.setText("");
			loginButton.setBackgroundResource(R.drawable.main_menu);
			ViewGroup.LayoutParams params = loginButton.getLayoutParams();
			// Layout params are in pixels, so the logged-in button becomes a 66 by 66 icon.
			params.height = 66;
			params.width = 66;
			loginState = "menu";
			loadUserStatistics();
			slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		} else {
			// 未登录状态
			if(menuOpen){
				slidingMenu.toggle();
			}
			slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
			loginButton.setText("登录");
			ViewGroup.LayoutParams params = loginButton.getLayoutParams();
			// -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
			params.height = -1;
			params.width = -2;
			loginButton.setBackgroundColor(getResources().getColor(R.color.blue));
			loginState = "login";
			
			menuRedDot.setVisibility(View.GONE);
		}
		
		// Only the visible fragment runs its banner; this restarts it after onPause stopped both.
		if(ownerHomeFragment != null) {
			if(!ownerHomeFragment.isHidden()) {
				ownerHomeFragment.startBanner();
			} else {
				ownerHomeFragment.stopBanner();
			}
		}
		if(passengerHomeFragment != null) {
			if(!passengerHomeFragment.isHidden()) {
				passengerHomeFragment.startBanner();
			} else {
				passengerHomeFragment.stopBanner();
			}
		}
	}

	/**
	 * EventBus delivers each posted event to the onEventMainThread method whose parameter type
	 * matches, on the main thread.
	 */
	public void onEventMainThread(LoginEvent event) {
		updateLoginState();
	}
	
	public void onEventMainThread(CarApprovedEvent carrier){
		loadUserStatistics();
	}
	
	private long lastBackPressTime = 0;
	
	/**
	 * Sends the current userType with the stored user's id. Any exception, including one from a
	 * missing user, is caught and printed.
	 */
	private void loadUserStatistics() {
		
		User user = SelviFenApplication.getInstance().loadUser();
		try {
			ApiClient.getUserStatistics(userType, user.getU_id(), statisticsListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Compares the server count with the last count stored locally; an unparsable new or stored
	 * value counts as 0. Stored 3 and new 5 shows the red dot and stores 5, while new 2 changes
	 * nothing, so this method only ever raises the stored value.
	 */
	public void updateMessageBadge(String msg_num){
		int msg_new = 0;
		try{
			msg_new = Integer.parseInt(msg_num);
		}catch(Exception e){
			e.printStackTrace();
		}
		String key_local_message = SharedPrefs.getInstance(this).getString("key_local_message");
		int msg_old = 0;
		try{
			msg_old = Integer.parseInt(key_local_message);
		}catch(Exception e){
			
		}
		LogUtil2.log("MainActivity", "msg_new: " + msg_new + "  msg_old:" + msg_old);
		if(msg_new > msg_old){
			menuFragment.showRedDot(true);
			SharedPrefs.getInstance(this).putString("key_local_message", msg_num);
		}
	}

	/**
	 * Order matters: tabGroup must be bound before setupFragments checks a tab, and the role
	 * listener is attached last so that first check does not fire it.
	 */
	public void initViews() {
		tabGroup = (RadioGroup) findViewById(R.id.tab_group);
		menuRedDot = (TextView) findViewById(R.id.menu_red_dot);
		setupSlidingMenu();
		
		messageCountView = (TextView) findViewById(R.id.tv_msg_count);
		
		fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
		ownerTab = (TextView) findViewById(R.id.rb_owner_home);
		ownerTab.setOnClickListener(this);
		passengerTab = (TextView) findViewById(R.id.rb_passenger_home);
		passengerTab.setOnClickListener(this);
		
		setupFragments();
		
		menuAvatarLayout = (RelativeLayout) findViewById(R.id.menu_avatar_layout);
		menuAvatarLayout.setOnClickListener(this);
		loginButton = (TextView) findViewById(R.id.tv_login_3);
		
		findViewById(R.id.tv_booking_main).setOnClickListener(this);
		
		tabGroup.setOnCheckedChangeListener(new MainActivityRoleCheckedListener(this));
	}

	/**
	 * preferences is assigned in loadFromSource, which onCreate runs first.
	 */
	public void initData() {
		
		if(preferences.getBoolean("menuRed", false))
			menuRedDot.setVisibility(View.VISIBLE);
		
	}

	/**
	 * lastBackPressTime starts at 0, so the first press always shows the toast. A press at t
	 * followed by one at t+1500 ms exits; one at t+2500 ms shows the toast again and restarts the
	 * window.
	 */
	public void handleBackPress() {
		if(menuOpen){
			slidingMenu.toggle();
		}else{
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				AppUtils2.showShortToast("再按一次退出程序");
				lastBackPressTime = System.currentTimeMillis();
			} else {
				SelviFenApplication.getInstance().exitApp();
				finish();
			}
		}
	}
	
	/**
	 * 切换主页至乘客版或车主版
	 */
	public void switchHomeFragment(){
		// Hides the owner fragment and stops its banner, shows the passenger one and starts its
		// banner, creating it first if null. It then flips the role fields, saves from, and
		// reloads statistics when logged in. The passenger branch below mirrors this in reverse.
		if("owner".equals(currentFrom)){
			if(!ownerHomeFragment.isHidden()){
				getSupportFragmentManager().beginTransaction().hide(ownerHomeFragment).commit();
			}
			ownerHomeFragment.stopBanner();
			if(passengerHomeFragment == null) {
				passengerHomeFragment = new PassengerHomeFragment();
				getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, passengerHomeFragment).commit();
				passengerHomeFragment.startBanner();
			}else if(passengerHomeFragment.isAdded()){
				getSupportFragmentManager().beginTransaction().show(passengerHomeFragment).commit();
				passengerHomeFragment.startBanner();
			}
			currentFrom = "passenger";
			userType = "1";
			preferences.putString("from", currentFrom);
			
			if(SharedPrefs.getInstance(this).getBoolean("isLogin", false))
				loadUserStatistics();
		}else if("passenger".equals(currentFrom)){
			if(!passengerHomeFragment.isHidden()) {
				getSupportFragmentManager().beginTransaction().hide(passengerHomeFragment).commit();
			}
			passengerHomeFragment.stopBanner();
			if(ownerHomeFragment == null) {
				ownerHomeFragment = new OwnerHomeFragment();
				getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, ownerHomeFragment).commit();
				ownerHomeFragment.stopBanner();
			}else if(ownerHomeFragment.isAdded()){
				getSupportFragmentManager().beginTransaction().show(ownerHomeFragment).commit();
				ownerHomeFragment.startBanner();
			}
			currentFrom = "owner";
			userType = "2";
			preferences.putString("from", currentFrom);
			
			if(SharedPrefs.getInstance(this).getBoolean("isLogin", false))
				loadUserStatistics();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		//友盟检查更新
		com.umeng.update.UmengUpdateAgent.setUpdateOnlyWifi(false);
		com.umeng.update.UmengUpdateAgent.update(getApplicationContext());
		com.umeng.update.UmengUpdateAgent.setUpdateListener(new UpdateCheckListener(this));
		com.umeng.update.UmengUpdateAgent.forceUpdate(this);
	    
		// Must run before initViews because setupFragments reads from, and initData reads the
		// preferences it assigns.
		loadFromSource();
		initViews();
		// 注册EventBus总线
		de.greenrobot.event.EventBus.getDefault().register(this);
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		de.greenrobot.event.EventBus.getDefault().unregister(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_avatar_layout:
			// A logged-out user is sent to login; a logged-in one toggles the menu.
			if("login".equals(loginState))
				startActivity(new Intent(getActivity(), LoginActivity.class));
			else
				slidingMenu.toggle();
			break;
		case R.id.tv_booking_main:
			Intent intent = new Intent(MainActivity.this, NaXieShiActivity.class);
			// Passes the current role as fromType; any other value sends no extra.
			if("owner".equals(currentFrom)){
				intent.putExtra("fromType", "owner");
			}else if("passenger".equals(currentFrom)){
				intent.putExtra("fromType", "passenger");
			}
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			// A repeat count of 0 skips the auto-repeat events of a held key, so holding back
			// counts as one press.
			if (event.getRepeatCount() == 0) {
				handleBackPress();
			}
		}
		return false;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stops both banners; onResume restarts the visible one through updateLoginState.
		if(ownerHomeFragment!= null)
			ownerHomeFragment.stopBanner();
		if(passengerHomeFragment != null)
			passengerHomeFragment.stopBanner();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		updateLoginState();
	}
}
