/*
 * Hosts two tabbed pages, passenger posts first and driver posts second, in a ViewPager tied to a
 * PagerSlidingTabStrip under a title bar with a share action. The intent extra fromType picks the
 * opening page. onPageSelected calls loadData on a page's fragment only the first time that page
 * is selected, which two boolean flags track. share() builds the share content and hands it to
 * ShareUtil.
 */
package com.selvifen.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import cn.sharesdk.framework.Platform;

import com.selvifen.R;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.fragment.DriverSayFragment;
import com.selvifen.fragment.PassengerSayFragment;
import com.selvifen.util.share.ShareUtil;
import com.selvifen.view.PagerSlidingTabStrip;
import com.selvifen.view.TabPageListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 那些事
 * 包括车主说和乘客说
 */
public class NaXieShiActivity extends BaseActivity implements
		OnPageChangeListener, TabPageListener {

	List<Fragment> fragments;
	ViewPager viewPager;
	private String fromType;
	private PagerSlidingTabStrip tabStrip;
	private PassengerSayFragment passengerSayFragment;
	private DriverSayFragment driverSayFragment;
	BaseFragment shownFragment;
	Fragment currentFragment;
	BaseFragment otherFragment;
	private NaXieShiPagerAdapter pagerAdapter;
	boolean initialSelect = true;

	/**
	 * Each flag stays true until its page is first selected. It is then set false, so going back
	 * to that tab does not call loadData again.
	 */
	private boolean driverLoaded = true;
	private boolean passengerLoaded = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_naxieshi);
		fromType = getIntent().getStringExtra("fromType");
		initViews();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Index 0 is the passenger fragment and 1 the driver fragment, the order in which initViews
	 * adds them to fragments.
	 */
	@Override
	public void onPageSelected(int index) {

		switch (index) {
		case 0:
			if (passengerLoaded) {
				passengerSayFragment.loadData();
				passengerLoaded = false;
			}
			break;
		case 1:
			if (driverLoaded) {
				driverSayFragment.loadData();
				driverLoaded = false;
			}
			break;
		}
	}

	public void initViews() {
		setTitleBar(new NaXieShiFinishAction(this), "拼友那些事儿", "分享", new NaXieShiShareAction(this));
		fragments = new ArrayList<Fragment>();
		Bundle b = new Bundle();
		b.putString("title", "乘客说");
		passengerSayFragment = new PassengerSayFragment();
		passengerSayFragment.setArguments(b);
		Bundle b2 = new Bundle();
		b2.putString("title", "车主说");
		driverSayFragment = new DriverSayFragment();
		driverSayFragment.setArguments(b2);

		fragments.add(passengerSayFragment);
		fragments.add(driverSayFragment);
		viewPager = (ViewPager) findViewById(R.id.vp_main);
		// With only two pages, a limit of 2 keeps both fragments attached instead of letting the
		// pager destroy the one off screen.
		viewPager.setOffscreenPageLimit(2);

		pagerAdapter = new NaXieShiPagerAdapter(this, getSupportFragmentManager());
		viewPager.setOnPageChangeListener(this);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabstrip);

		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);
		tabStrip.setOnPageChangeOutSideListener(this);
		// For example, fromType "owner" opens the driver page at index 1. Any other value,
		// including null, leaves the pager on its default first page.
		if ("passenger".equals(fromType)) {
			viewPager.setCurrentItem(0);
		} else if ("owner".equals(fromType)) {
			viewPager.setCurrentItem(1);
		}

		tabStrip.setOnPageChangeListener(new NaXieShiPageListener(this));
	}

	public void share() {
		Platform.ShareParams sp = new Platform.ShareParams();

		sp.setTitle("出行必备神器，畅行伙伴带你飞！");
		// The same share_url resource is used both as the title link and as the content link
		// below.
		sp.setTitleUrl(getResources().getString(R.string.share_url));
		sp.setText("快来发现你身边的同路人，一起拼车上下班，一起玩耍一起嗨！");
		sp.setImageUrl(getResources().getString(R.string.share_thumb));
		sp.setUrl(getResources().getString(R.string.share_url));
		ShareUtil.showShareDialog(this, sp);
	}
}
