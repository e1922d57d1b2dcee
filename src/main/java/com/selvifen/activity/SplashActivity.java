/*
 * Runs a three-page introduction pager whose three dots show the current page. The last page has
 * two buttons to enter as a passenger or as a car owner. The chosen role is stored in SharedPrefs
 * under "from" and also passed as a "from" extra to LoginActivity, and then this screen finishes.
 * The adapter field is built with this activity at construction, while the page views are inflated
 * later in initViews and kept in pageViews.
 */
package com.selvifen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.user.activity.LoginActivity;
import com.selvifen.util.SharedPrefs;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity implements OnPageChangeListener, OnClickListener {

	private ViewPager guidePager;
	private View dot1;
	private View dot2;
	private View dot3;
	private TextView passengerButton;
	private TextView ownerButton;
	/**
	 * Filled in initViews before setAdapter, in page order from index 0 to 2.
	 */
	ArrayList<View> pageViews = new ArrayList<View>();
	private android.support.v4.view.PagerAdapter pagerAdapter = new SplashPagerAdapter(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		initViews();
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void startLogin(Bundle b) {
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtras(b);
		startActivity(intent);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int index) {
		// All dots turn grey first, then the one for the selected page turns green. For example,
		// selecting page 2 makes dot3 green.
		switch (index) {
		case 0:
			resetDots();
			dot1.setBackgroundResource(R.drawable.greendot);
			break;
		case 1:
			resetDots();
			dot2.setBackgroundResource(R.drawable.greendot);
			break;
		case 2:
			resetDots();
			dot3.setBackgroundResource(R.drawable.greendot);
			break;
		}
	}

	public void initViews() {
		guidePager = (ViewPager) findViewById(R.id.vp_guide);
		
		View view1 = View.inflate(this, R.layout.splash_pager_1, null);
		View view2 = View.inflate(this, R.layout.splash_pager_2, null);
		View view3 = View.inflate(this, R.layout.splash_pager_3, null);
		
		dot1 = findViewById(R.id.guide_start_dot1);
		dot2 = findViewById(R.id.guide_start_dot2);
		dot3 = findViewById(R.id.guide_start_dot3);
		
		// Both buttons sit inside the third page's view, not the activity layout, so they are
		// looked up from view3.
		passengerButton = (TextView) view3.findViewById(R.id.tv_enter_as_passenger);
		ownerButton = (TextView) view3.findViewById(R.id.tv_enter_as_owner);
		
		pageViews.add(view1);
		pageViews.add(view2);
		pageViews.add(view3);
		
		passengerButton.setOnClickListener(this);
        ownerButton.setOnClickListener(this);
		
		guidePager.setAdapter(pagerAdapter);
		guidePager.setOnPageChangeListener(this);
	}

	public void resetDots() {
		dot1.setBackgroundResource(R.drawable.greydot);
		dot2.setBackgroundResource(R.drawable.greydot);
		dot3.setBackgroundResource(R.drawable.greydot);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_enter_as_owner: {
			Bundle b = new Bundle();
			b.putString("from", "owner");
			// 持久化标志
			SharedPrefs.getInstance(this).putString("from", "owner");
			startLogin(b);
			// Finishing removes the splash from the back stack, so pressing back in the login
			// screen does not return here.
			finish();
			break;
		}
		case R.id.tv_enter_as_passenger: {
			Bundle b = new Bundle();
			b.putString("from", "passenger");
			// 持久化标志
			SharedPrefs.getInstance(this).putString("from", "passenger");
			startLogin(b);
			finish();
			break;
		}
		}
	}


}
