/*
 * Shows nearby passengers on two tabs, one sorted by start distance and one by departure time,
 * each a fragment in a ViewPager under a tab strip. A filter button opens a full-screen popup with
 * three sort options, whose click listeners receive this activity. refreshFragments passes a sort
 * key to both fragments together with the index of the page on screen. The sortType string decides
 * which option appears selected each time the popup opens.
 */
package com.selvifen.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.adapter.BaseFragmentPagerAdapter;
import com.selvifen.fragment.NearbyDistanceFragment;
import com.selvifen.fragment.NearbyTimeFragment;
import com.selvifen.view.PagerSlidingTabStrip;
import com.selvifen.view.TabPageListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 附近乘客
 */
public class NearbyPassengerActivity extends BaseActivity implements
		TabPageListener {

	private String tag = getClass().getSimpleName();
	private ViewPager viewPager;
	private List<Fragment> fragments;
	private PagerSlidingTabStrip tabStrip;
	private NearbyDistanceFragment distanceFragment;
	private NearbyTimeFragment timeFragment;
	private RelativeLayout anchorLayout;
	private PopupWindow sortPopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby_passenger);

		initViews();
	}

	/**
	 * 按照sortKey过滤所有附近乘客界面
	 */
	public void refreshFragments(String sortKey) {
		// Both fragments are updated, not just the visible one. Each also gets the current page
		// index, 0 for distance and 1 for time.
		distanceFragment.applySort(sortKey, viewPager.getCurrentItem());
		timeFragment.applySort(sortKey, viewPager.getCurrentItem());
	}

	/**
	 * Holds "0", "1" or "2" for the option drawn as selected in the popup. It starts at "0", the
	 * first option.
	 */
	String sortType = "0";

	/**
	 * 显示过滤选项popup window
	 */
	final void showSortPopup() {

		// A new content view is inflated on every call, so the option colours and listeners are
		// rebuilt from sortType each time the popup opens.
		View conView = View.inflate(this, R.layout.nearby_passenger_sort, null);

		TextView tvFilter0 = (TextView) conView
				.findViewById(R.id.tv_nearby_passenger_filter_0);
		TextView tvFilter1 = (TextView) conView
				.findViewById(R.id.tv_nearby_passenger_filter_1);
		TextView tvFilter2 = (TextView) conView
				.findViewById(R.id.tv_nearby_passenger_filter_2);

		// The selected option is drawn pressed with white text and the other two in blue. For
		// example, sortType "1" highlights the middle option. Any other value leaves all three
		// with their layout defaults.
		switch (sortType) {
		case "0":
			tvFilter0.setPressed(true);
			tvFilter0.setTextColor(Color.WHITE);
			tvFilter1.setTextColor(Color.BLUE);
			tvFilter2.setTextColor(Color.BLUE);
			break;
		case "1":
			tvFilter1.setPressed(true);
			tvFilter0.setTextColor(Color.BLUE);
			tvFilter1.setTextColor(Color.WHITE);
			tvFilter2.setTextColor(Color.BLUE);
			break;
		case "2":
			tvFilter2.setPressed(true);
			tvFilter0.setTextColor(Color.BLUE);
			tvFilter1.setTextColor(Color.BLUE);
			tvFilter2.setTextColor(Color.WHITE);
			break;
		}

		tvFilter0.setOnClickListener(new NearbyPassengerFilter0Click(this));

		tvFilter1.setOnClickListener(new NearbyPassengerFilter1Click(this));

		tvFilter2.setOnClickListener(new NearbyPassengerFilter2Click(this));

		// The window is created once and reused, and only its content view is swapped on each
		// show. It fills the screen, takes focus and accepts outside touches.
		if (null == sortPopup) {
			sortPopup = new PopupWindow(this);
			sortPopup.setWidth(LayoutParams.MATCH_PARENT);
			sortPopup.setHeight(LayoutParams.MATCH_PARENT);
			sortPopup.setBackgroundDrawable(new BitmapDrawable());
			sortPopup.setFocusable(true);
			sortPopup.setOutsideTouchable(true);
		}

		sortPopup.setContentView(conView);
		sortPopup.showAsDropDown(anchorLayout);
		sortPopup.update();
	}

	/**
	 * 取消过滤选项popup window
	 */
	final void dismissSortPopup() {
		// Does nothing when the popup was never created or is already hidden.
		if ((null != sortPopup && sortPopup.isShowing())) {
			sortPopup.dismiss();
		}
	}

	public void initViews() {

		anchorLayout = (RelativeLayout) findViewById(R.id.rl_nearby_passenger_anchor);
		findViewById(R.id.btn_back).setOnClickListener(
				new NearbyPassengerBackClick(this));

		findViewById(R.id.btn_filter).setOnClickListener(
				new NearbyPassengerSortClick(this));

		viewPager = (ViewPager) findViewById(R.id.vp_rechargemain);

		fragments = new ArrayList<Fragment>();
		distanceFragment = NearbyDistanceFragment.newInstance("起点距离");
		timeFragment = NearbyTimeFragment.newInstance("出发时间");
		fragments.add(distanceFragment);
		fragments.add(timeFragment);

		BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),
				fragments);
		viewPager.setAdapter(adapter);

		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabstrip);
		tabStrip.setIndicatorColor(getResources().getColor(
				R.color.vv_default_red_hot));

		// Starts on the distance tab before the strip is bound to the pager.
		viewPager.setCurrentItem(0);
		tabStrip.setViewPager(viewPager);
		tabStrip.setOnPageChangeOutSideListener(this);

	}

	/**
	 * The page callbacks are required by TabPageListener and take no action in this screen.
	 */
	@Override
	public void onPageSelected(int index) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
