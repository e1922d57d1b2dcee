/*
 * Shows the user's journeys on two pages, driver and then passenger fragments, in a ViewPager kept
 * in step with a two-button tab group through page and tab listeners. A popup offers an order
 * status filter. The chosen status lives in the Key_order_select_status preference, which is reset
 * to 1 each time the screen is created, and a status listener built on this activity handles
 * changes. dismissPopup and refreshFragments are package-level helpers: the first closes the popup
 * if it is shown, the second reloads both fragments.
 */
package com.selvifen.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selvifen.R;
import com.selvifen.fragment.DriverJourneyFragment;
import com.selvifen.fragment.PassengerJourneyFragment;
import com.selvifen.util.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class MyJourneyActivity extends BaseActivity implements View.OnClickListener{
	
	RadioGroup tabGroup;
	ViewPager viewPager;
	SharedPrefs preferences;
	List<Fragment> fragments;
	DriverJourneyFragment driverFragment;
	PassengerJourneyFragment passengerFragment;
	private PopupWindow orderPopup;
	private String selectedStatus = "1";
	
	final void dismissPopup(){
		if(orderPopup != null && orderPopup.isShowing()){
			orderPopup.dismiss();
		}
	}
	
	/**
	 * Requires initData to have created both fragments; until then both fields are null.
	 */
	final void refreshFragments(){
		driverFragment.loadData();
		passengerFragment.loadData();
	}
	
	public void initViews(){
		preferences = SharedPrefs.getInstance(this);
		preferences.putString("Key_order_select_status", "1");
		tabGroup = (RadioGroup) findViewById(R.id.tab_group);
		viewPager = (ViewPager) findViewById(R.id.fragment_pager);
		findViewById(R.id.iv_select_order_in_tab).setOnClickListener(this);
		findViewById(R.id.nav_back).setOnClickListener(this);
		((RadioButton)tabGroup.getChildAt(0)).setChecked(true);
		viewPager.setOnPageChangeListener(new MyJourneyPageListener(this));
		tabGroup.setOnCheckedChangeListener(new MyJourneyTabListener(this));
	}
	
	public void initData(){
		fragments = new ArrayList<Fragment>();
		driverFragment = new DriverJourneyFragment();
		passengerFragment = new PassengerJourneyFragment();
		fragments.add(driverFragment);
		fragments.add(passengerFragment);
		MyJourneyPagerAdapter pagerAdapter = new MyJourneyPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
	}

	public void showOrderPopup() {
		// This local shadows the field. A status of 1 checks the first button; any other value,
		// including none, checks the second.
		String selectedStatus = preferences.getString("Key_order_select_status");
		View view = View.inflate(this, R.layout.order_choose_panel, null);
		RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.tab_group);
		if(TextUtils.equals(selectedStatus, "1")){
			RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
			radioButton.setChecked(true);
		}else{
			RadioButton radioButton = (RadioButton) radioGroup.getChildAt(1);
			radioButton.setChecked(true);
		}
		radioGroup.setOnCheckedChangeListener(new MyJourneyStatusListener(this));
		// The window is created once and reused, while each call inflates fresh content. The empty
		// BitmapDrawable background, together with focusable and outside-touchable, lets a touch
		// outside dismiss it.
		if (orderPopup == null) {
			orderPopup = new PopupWindow(this);
			orderPopup.setWidth(LayoutParams.MATCH_PARENT);
			orderPopup.setHeight(LayoutParams.WRAP_CONTENT);
			orderPopup.setBackgroundDrawable(new BitmapDrawable());
			orderPopup.setFocusable(true);
			orderPopup.setOutsideTouchable(true);
		}

		orderPopup.setContentView(view);
		// Drops down below the back button.
		orderPopup.showAsDropDown(findViewById(R.id.nav_back));
		orderPopup.update();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_select_order_in_tab:
			showOrderPopup();
			break;
		case R.id.nav_back:
			MyJourneyActivity.this.onBackPressed();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_journey);
		
		// initViews must come first because initData sets the adapter on the pager that initViews
		// binds.
		initViews();
		initData();
	}
	
}
