/*
 * Shows past coupons in two tabs, used and expired-but-unused, each backed by its own fragment.
 * initFragments builds the fragment list that CouponPagerAdapter reads, so it must run before the
 * adapter is set on the ViewPager. The tab strip is tied to the pager and reports page changes
 * back to this activity. The expired tab's data is fetched lazily, only the first time that page
 * is selected.
 */
package com.selvifen.onsale.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.fragment.OnSaleUnusedFragment;
import com.selvifen.fragment.OnSaleUsedFragment;
import com.selvifen.view.PagerSlidingTabStrip;
import com.selvifen.view.TabPageListener;

import java.util.ArrayList;
import java.util.List;

public class OnSaleLastActivity extends BaseActivity implements  ViewPager.OnPageChangeListener, TabPageListener{
	
	/**
	 * Package-private so CouponPagerAdapter can read the pages and their titles; the order here is
	 * the tab order.
	 */
	List<Fragment> fragments;
	private ViewPager viewPager;
	
	private PagerSlidingTabStrip tabStrip;
	
	private OnSaleUsedFragment usedFragment;

	private OnSaleUnusedFragment unusedFragment;
	
	private boolean usedLoaded = true;
	
	/**
	 * True means the expired tab has not been loaded yet; onPageSelected clears it after the first
	 * load so returning to the tab does not fetch again.
	 */
	private boolean unusedLoaded = true;
	
	private void initFragments(){
		Bundle bundle = new Bundle();
		bundle.putString("title", "已使用");
		usedFragment = new OnSaleUsedFragment();
		usedFragment.setArguments(bundle);
		
		Bundle bundle2 = new Bundle();
		bundle2.putString("title", "过期未使用");
		unusedFragment = new OnSaleUnusedFragment();
		unusedFragment.setArguments(bundle2);
		
		fragments = new ArrayList<Fragment>();

		// Position 0 is the used tab and position 1 the expired tab, which onPageSelected relies
		// on.
		fragments.add(usedFragment);
		fragments.add(unusedFragment);

	}
	
	@Override
	public void onPageSelected(int pos) {
		switch (pos) {
		// 第二页：过期未使用，首次切换时加载
		case 1:
			if (unusedLoaded) {
				unusedFragment.loadData();
				unusedLoaded = false;
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { // 第一个是pagerposition
	}

	public void initViews() {		
		setTitleText("已往优惠券");
		initFragments();
		viewPager = (ViewPager) findViewById(R.id.pager);
		// A limit of 2 keeps both pages alive off screen, so the expired page keeps its loaded
		// data when the user swipes back to the first tab.
		viewPager.setOffscreenPageLimit(2);
		// The adapter reads the fragments list built by initFragments just above.
		CouponPagerAdapter adapter = new CouponPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab_strip);
		tabStrip.setIndicatorColor(getResources().getColor(
				R.color.normal_tab_stip_indicator));
		tabStrip.setTabTextSelectColor(0xFF007EFF);
		tabStrip.setViewPager(viewPager);
		// Registering this activity with the tab strip is how onPageSelected receives page changes
		// that the strip handles.
		tabStrip.setOnPageChangeOutSideListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passenger_orders);
		initViews();
	}

}
