/*
 * Shows past coupons on two tabs, used ones first and expired unused ones second, in a ViewPager
 * under a styled tab strip. initViews builds both fragments before the adapter is created.
 * onPageSelected asks the second page's fragment to load its data the first time that tab is
 * chosen. The first page gets no such call here.
 */
package com.selvifen.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.selvifen.R;
import com.selvifen.fragment.OnSaleUnusedFragment;
import com.selvifen.fragment.OnSaleUsedFragment;
import com.selvifen.view.PagerSlidingTabStrip;
import com.selvifen.view.TabPageListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 已往优惠券： 包括已使用和已过期的优惠券
 * 
 */
public class OnSaleLastActivity extends BaseActivity implements
		OnPageChangeListener, TabPageListener {

	List<Fragment> fragments;
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	private OnSaleUsedFragment usedFragment;
	private OnSaleUnusedFragment unusedFragment;
	// 记录所有tab Fragment 是否第一次进入
	private boolean firstUsedTab = true;
	/**
	 * Set false after the expired tab is first selected, so later visits do not call loadData
	 * again.
	 */
	private boolean firstUnusedTab = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_onsalelast);
		initViews();
	}

	private void initFragments() {
		Bundle b = new Bundle();
		b.putString("title", "已使用");
		usedFragment = new OnSaleUsedFragment();
		usedFragment.setArguments(b);
		Bundle b2 = new Bundle();
		b2.putString("title", "过期未使用");
		unusedFragment = new OnSaleUnusedFragment();
		unusedFragment.setArguments(b2);

		fragments = new ArrayList<Fragment>();
		fragments.add(usedFragment);
		fragments.add(unusedFragment);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {

		// Index 0 is the used fragment and 1 the expired one, the order in which initFragments
		// adds them.
		switch (index) {
		case 0:
			break;
		case 1:
			if (firstUnusedTab) {
				unusedFragment.loadData();
				firstUnusedTab = false;
			}
			break;
		}
	}

	public void initViews() {
		setTitleText("已往优惠券");
		initFragments();

		viewPager = (ViewPager) findViewById(R.id.vp_main);
		// A limit of 2 covers both pages, so neither fragment is torn down while the other is
		// shown.
		viewPager.setOffscreenPageLimit(2);

		OnSaleLastPagerAdapter pagerAdapter = new OnSaleLastPagerAdapter(this,
				getSupportFragmentManager());

		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);

		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabstrip);
		tabStrip.setIndicatorColor(getResources().getColor(
				R.color.vv_default_red_hot));
		tabStrip.setTabTextSelectColor(0xff007eff);
		tabStrip.setViewPager(viewPager);
		tabStrip.setOnPageChangeOutSideListener(this);
	}

}
