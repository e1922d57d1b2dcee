/*
 * Two-page screen for setting route-closeness and departure-time levels separately for the
 * outbound and return legs. onCreate reads four levels from the intent, each defaulting to 2.
 * initViews then inflates both pages, binds their rows and icons, marks the current choices, and
 * hands the pages to a ViewPager with a tab strip. Each level is 1, 2 or 3, and the three icons of
 * a group work like radio marks: a tap shows one, hides the other two and stores the matching
 * level in a package-private field.
 */
package com.selvifen.driver.pinche.setting;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class RoundRouteReceiveSettingActivity extends BaseActivity implements
		OnClickListener {
	private ViewPager viewPager;// 页卡内容
	private PagerSlidingTabStrip tabStrip;
	/**
	 * Inflated with no parent, so the pager adapter can attach them itself.
	 */
	private View departPage, returnPage;
	/**
	 * Index 0 is the outbound page and index 1 the return page, the same order as tabTitles.
	 */
	List<View> pages;
	/**
	 * Page0
	 */
	private LinearLayout departRouteNearLayout, departRouteNormalLayout,
			departTimeNearLayout, departRouteFarLayout,
			departTimeNormalLayout, departTimeFarLayout;
	private ImageView departRouteNearIcon, departRouteNormalIcon,
			departRouteFarIcon, departTimeNearIcon, departTimeNormalIcon,
			departTimeFarIcon;
	/**
	 * Page1
	 */
	private LinearLayout returnRouteNearLayout, returnRouteNormalLayout,
			returnRouteFarLayout, returnTimeNearLayout, returnTimeNormalLayout,
			returnTimeFarLayout;
	private ImageView returnRouteNearIcon, returnRouteNormalIcon,
			returnRouteFarIcon, returnTimeNearIcon, returnTimeNormalIcon,
			returnTimeFarIcon;
	/**
	 * One tab title per page, in the order of pages.
	 */
	String[] tabTitles = new String[] { "出发路线设置", "返回路线设置" };
	/**
	 * These defaults of 2 are replaced in onCreate before any view reads them.
	 */
	int departRouteLevel = 2, departTimeLevel = 2;
	int returnRouteLevel = 2, returnTimeLevel = 2;

	/**
	 * Created as the object is built but attached to the pager only in initViews, after pages has
	 * been filled.
	 */
	PagerAdapter pagerAdapter = new RoundRoutePagerAdapter(this);

	private void initTitleBar() {
		super.setTitleBar(new RoundRouteCloseListener(this), "搭人设置",
				"保存", new RoundRouteSaveListener(this));
	}

	/**
	 * Looks views up inside departPage, not the activity, because the page is not yet part of the
	 * content view.
	 */
	private void initDepartPageViews() {
		departRouteNearLayout = (LinearLayout) departPage
				.findViewById(R.id.route_near_layout);
		departRouteNormalLayout = (LinearLayout) departPage
				.findViewById(R.id.route_normal_layout);
		departRouteFarLayout = (LinearLayout) departPage
				.findViewById(R.id.route_far_layout);
		departTimeNearLayout = (LinearLayout) departPage
				.findViewById(R.id.time_near_layout);
		departTimeNormalLayout = (LinearLayout) departPage
				.findViewById(R.id.time_normal_layout);
		departTimeFarLayout = (LinearLayout) departPage
				.findViewById(R.id.time_far_layout);

		departRouteNearIcon = (ImageView) departPage
				.findViewById(R.id.route_near_icon);
		departRouteNormalIcon = (ImageView) departPage
				.findViewById(R.id.route_normal_icon);
		departRouteFarIcon = (ImageView) departPage
				.findViewById(R.id.route_far_icon);
		departTimeNearIcon = (ImageView) departPage
				.findViewById(R.id.time_near_icon);
		departTimeNormalIcon = (ImageView) departPage
				.findViewById(R.id.time_normal_icon);
		departTimeFarIcon = (ImageView) departPage
				.findViewById(R.id.time_far_icon);

		departRouteNearLayout.setOnClickListener(this);
		departRouteNormalLayout.setOnClickListener(this);
		departRouteFarLayout.setOnClickListener(this);
		departTimeNearLayout.setOnClickListener(this);
		departTimeNormalLayout.setOnClickListener(this);
		departTimeFarLayout.setOnClickListener(this);
	}

	/**
	 * Return-page ids carry a 1 suffix so the single onClick can tell the two pages apart. This
	 * method also applies the starting marks for both pages, so it must run after
	 * initDepartPageViews has bound the outbound icons.
	 */
	private void initReturnPageViews() {
		returnRouteNearLayout = (LinearLayout) returnPage
				.findViewById(R.id.route_near_layout1);
		returnRouteNormalLayout = (LinearLayout) returnPage
				.findViewById(R.id.route_normal_layout1);
		returnRouteFarLayout = (LinearLayout) returnPage
				.findViewById(R.id.route_far_layout1);
		returnTimeNearLayout = (LinearLayout) returnPage
				.findViewById(R.id.time_near_layout1);
		returnTimeNormalLayout = (LinearLayout) returnPage
				.findViewById(R.id.time_normal_layout1);
		returnTimeFarLayout = (LinearLayout) returnPage
				.findViewById(R.id.time_far_layout1);

		returnRouteNearIcon = (ImageView) returnPage
				.findViewById(R.id.route_near_icon1);
		returnRouteNormalIcon = (ImageView) returnPage
				.findViewById(R.id.route_normal_icon1);
		returnRouteFarIcon = (ImageView) returnPage
				.findViewById(R.id.route_far_icon1);
		returnTimeNearIcon = (ImageView) returnPage
				.findViewById(R.id.time_near_icon1);
		returnTimeNormalIcon = (ImageView) returnPage
				.findViewById(R.id.time_normal_icon1);
		returnTimeFarIcon = (ImageView) returnPage
				.findViewById(R.id.time_far_icon1);

		// Level 2 needs no change because the normal mark is left as the layout shows it. Levels 1
		// and 3 hide the normal mark and show the chosen one, and any other value leaves the
		// layout unchanged.
		if (1 == departRouteLevel) {
			departRouteNormalIcon.setVisibility(View.GONE);
			departRouteNearIcon.setVisibility(View.VISIBLE);
		} else if (3 == departRouteLevel) {
			departRouteNormalIcon.setVisibility(View.GONE);
			departRouteFarIcon.setVisibility(View.VISIBLE);
		}
		if (1 == departTimeLevel) {
			departTimeNormalIcon.setVisibility(View.GONE);
			departTimeNearIcon.setVisibility(View.VISIBLE);
		} else if (3 == departTimeLevel) {
			departTimeNormalIcon.setVisibility(View.GONE);
			departTimeFarIcon.setVisibility(View.VISIBLE);
		}

		// The same marking is applied to the return page with its own two levels.
		if (1 == returnRouteLevel) {
			returnRouteNormalIcon.setVisibility(View.GONE);
			returnRouteNearIcon.setVisibility(View.VISIBLE);
		} else if (3 == returnRouteLevel) {
			returnRouteNormalIcon.setVisibility(View.GONE);
			returnRouteFarIcon.setVisibility(View.VISIBLE);
		}
		if (1 == returnTimeLevel) {
			returnTimeNormalIcon.setVisibility(View.GONE);
			returnTimeNearIcon.setVisibility(View.VISIBLE);
		} else if (3 == returnTimeLevel) {
			returnTimeNormalIcon.setVisibility(View.GONE);
			returnTimeFarIcon.setVisibility(View.VISIBLE);
		}

		returnRouteNearLayout.setOnClickListener(this);
		returnRouteNormalLayout.setOnClickListener(this);
		returnRouteFarLayout.setOnClickListener(this);
		returnTimeNearLayout.setOnClickListener(this);
		returnTimeNormalLayout.setOnClickListener(this);
		returnTimeFarLayout.setOnClickListener(this);
	}

	public void initViews() {
		initTitleBar();

		LayoutInflater layoutInflater = getLayoutInflater();
		departPage = layoutInflater.inflate(R.layout.departroute_setting_layout,
				null);
		returnPage = layoutInflater.inflate(R.layout.returnroute_setting_layout,
				null);
		// The order matters: initReturnPageViews uses the outbound icons that this call binds.
		initDepartPageViews();
		initReturnPageViews();

		pages = new ArrayList<View>();
		pages.add(departPage);
		pages.add(returnPage);

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		// Keeps the other page attached, so swiping never destroys a page whose views these fields
		// hold.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(pagerAdapter);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabStrip);
		// The adapter is already set on the pager, which the tab strip needs to build its tabs.
		tabStrip.setViewPager(viewPager);
		viewPager.setCurrentItem(0);
	}

	@Override
	public void onClick(View v) {
		// Ids without a suffix come from the outbound page and ids ending in 1 from the return
		// page. For example, tapping route_far_layout1 shows only returnRouteFarIcon and sets
		// returnRouteLevel to 3.
		switch (v.getId()) {
		case R.id.route_near_layout:
			departRouteNearIcon.setVisibility(View.VISIBLE);
			departRouteNormalIcon.setVisibility(View.GONE);
			departRouteFarIcon.setVisibility(View.GONE);
			departRouteLevel = 1;
			break;
		case R.id.route_normal_layout:
			departRouteNearIcon.setVisibility(View.GONE);
			departRouteNormalIcon.setVisibility(View.VISIBLE);
			departRouteFarIcon.setVisibility(View.GONE);
			departRouteLevel = 2;
			break;
		case R.id.route_far_layout:
			departRouteNearIcon.setVisibility(View.GONE);
			departRouteNormalIcon.setVisibility(View.GONE);
			departRouteFarIcon.setVisibility(View.VISIBLE);
			departRouteLevel = 3;
			break;
		case R.id.time_near_layout:
			departTimeNearIcon.setVisibility(View.VISIBLE);
			departTimeNormalIcon.setVisibility(View.GONE);
			departTimeFarIcon.setVisibility(View.GONE);
			departTimeLevel = 1;
			break;
		case R.id.time_normal_layout:
			departTimeNearIcon.setVisibility(View.GONE);
			departTimeNormalIcon.setVisibility(View.VISIBLE);
			departTimeFarIcon.setVisibility(View.GONE);
			departTimeLevel = 2;
			break;
		case R.id.time_far_layout:
			departTimeNearIcon.setVisibility(View.GONE);
			departTimeNormalIcon.setVisibility(View.GONE);
			departTimeFarIcon.setVisibility(View.VISIBLE);
			departTimeLevel = 3;
			break;
		case R.id.route_near_layout1:
			returnRouteNearIcon.setVisibility(View.VISIBLE);
			returnRouteNormalIcon.setVisibility(View.GONE);
			returnRouteFarIcon.setVisibility(View.GONE);
			returnRouteLevel = 1;
			break;
		case R.id.route_normal_layout1:
			returnRouteNearIcon.setVisibility(View.GONE);
			returnRouteNormalIcon.setVisibility(View.VISIBLE);
			returnRouteFarIcon.setVisibility(View.GONE);
			returnRouteLevel = 2;
			break;
		case R.id.route_far_layout1:
			returnRouteNearIcon.setVisibility(View.GONE);
			returnRouteNormalIcon.setVisibility(View.GONE);
			returnRouteFarIcon.setVisibility(View.VISIBLE);
			returnRouteLevel = 3;
			break;
		case R.id.time_near_layout1:
			returnTimeNearIcon.setVisibility(View.VISIBLE);
			returnTimeNormalIcon.setVisibility(View.GONE);
			returnTimeFarIcon.setVisibility(View.GONE);
			returnTimeLevel = 1;
			break;
		case R.id.time_normal_layout1:
			returnTimeNearIcon.setVisibility(View.GONE);
			returnTimeNormalIcon.setVisibility(View.VISIBLE);
			returnTimeFarIcon.setVisibility(View.GONE);
			returnTimeLevel = 2;
			break;
		case R.id.time_far_layout1:
			returnTimeNearIcon.setVisibility(View.GONE);
			returnTimeNormalIcon.setVisibility(View.GONE);
			returnTimeFarIcon.setVisibility(View.VISIBLE);
			returnTimeLevel = 3;
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.round_route_receiving_setting_layout);

		// Suffix 1 keys hold the outbound levels and suffix 2 keys the return levels, and a
		// missing extra gives 2.
		departRouteLevel = getIntent().getIntExtra("route_near_level1", 2);
		departTimeLevel = getIntent().getIntExtra("time_near_level1", 2);
		returnRouteLevel = getIntent().getIntExtra("route_near_level2", 2);
		returnTimeLevel = getIntent().getIntExtra("time_near_level2", 2);
		this.initViews();
	}

}
