/*
 * Shows three passenger ride lists ("找车中", "待上车", "已完成") as fragment pages in a ViewPager driven
 * by a tab strip, and reloads a page's data whenever it becomes the visible page or a refresh
 * event arrives. onCreate reads the starting tab, clears restored pager fragments on re-creation
 * and then calls initViews, which builds the fragments, adapter and listeners. getImageUrl returns
 * a tab name string, not a URL, chosen from the current pager item, and highlights that tab.
 */
package com.selvifen.route.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.event.PassengerManageRefreshEvent;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.fragment.ImageUrlProvider;
import com.selvifen.fragment.ManagePincheEvaluateFragment;
import com.selvifen.fragment.ManagePincheFindCarFragment;
import com.selvifen.fragment.ManagePincheGetonFragment;
import com.selvifen.fragment.RadioSelectorFragment;
import com.selvifen.view.PagerSlidingTabStrip;
import com.selvifen.view.TabPageListener;

import java.util.ArrayList;
import java.util.List;

public class ManagePassengerPincheActivity extends BaseActivity implements ImageUrlProvider, TabPageListener {
	
	/**
	 * Set from the "tab" intent extra in onCreate before initViews runs, so it decides both the
	 * first visible page and each fragment's "position" argument.
	 */
	private int initialTab = 0;
	private String currentTabName;
	
	private PagerSlidingTabStrip tabStrip;
	ViewPager viewPager;
	
	private ManagePincheFindCarFragment findCarFragment;
	private ManagePincheGetonFragment getonFragment;
	private ManagePincheEvaluateFragment evaluateFragment;
	
	List<Fragment> fragments;
	BaseFragment baseFragmentX;
	Fragment activeFragment;
	BaseFragment selectedFragment;
	
	final Handler handler = new Handler(new ManagePassengerMessageCallback(this));
	
	private void selectTab(int position) {
		tabStrip.setTextSelect(position);
	}

	/**
	 * 页面改变调用
	 */
	@Override
	public void onPageSelected(int page) {
		// Only positions 0 to 2 have a page; any other value loads nothing.
		switch (page) {
		case 0:
			findCarFragment.loadData();
			break;
		case 1:
			getonFragment.loadData();
			break;
		case 2:
			evaluateFragment.loadData();
			break;
		}
	}

	@Override
	public void onPageScrolled(int position1, float position1Offset, int position1OffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	public void initViews(){
		setTitleBar(new ManagePassengerCloseListener(this), "微微拼车", null, null);
		
		viewPager = (ViewPager) findViewById(R.id.pager);		
		
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		tabStrip.setIndicatorColor(getResources().getColor(R.color.bg_activity_titlebar_driver));
		tabStrip.setTabTextSelectColor(0xff007eff);
		
		fragments = new ArrayList<Fragment>();
		
        Bundle bundle = new Bundle();
  		// Each fragment gets its own Bundle, because reusing one object would leave all three
  		// sharing the last title written.
  		findCarFragment = new ManagePincheFindCarFragment();
	    bundle.putString("title", "找车中");
	    bundle.putInt("position", initialTab);
		findCarFragment.setArguments(bundle);
		// Registers this activity as the fragment's ImageUrlProvider so it can query the current
		// tab name.
		findCarFragment.setParentCallback((ImageUrlProvider) this);
       
		getonFragment = new ManagePincheGetonFragment();
		bundle = new Bundle();
	    bundle.putString("title", "待上车");
	    bundle.putInt("position", initialTab);
		getonFragment.setArguments(bundle);
		getonFragment.setParentCallback((ImageUrlProvider) this);

		evaluateFragment = new ManagePincheEvaluateFragment();
		bundle = new Bundle();
	    bundle.putString("title", "已完成");
	    bundle.putInt("position", initialTab);
		evaluateFragment.setArguments(bundle);
		evaluateFragment.setParentCallback((ImageUrlProvider) this);
				
		fragments.add(findCarFragment);
		fragments.add(getonFragment);
		fragments.add(evaluateFragment);

		ManagePassengerPagerAdapter mFragmentPagerAdapter = new ManagePassengerPagerAdapter(this, getSupportFragmentManager());

		viewPager.setAdapter(mFragmentPagerAdapter);
		// The tab strip is attached only after the adapter and current item are set, and the
		// outside page listener is added last.
		viewPager.setCurrentItem(initialTab);

		tabStrip.setViewPager(viewPager);
		//设置page改变和滚动的监听事件
		tabStrip.setOnPageChangeOutSideListener(this);
		
	}

	@Override
	public String getImageUrl() {
		// If the pager is null or the item has no case, the name from the previous call is
		// returned, which is null before any successful call.
		if(viewPager != null){
			switch (viewPager.getCurrentItem()) {
			case 0:
				currentTabName = "ManagePincheFindCarFragment";
				selectTab(0);
				break;
			case 1:
				currentTabName = "ManagePincheGetonFragment";
				selectTab(1);
				break;
			case 2:
				currentTabName = "ManagePincheEvaluateFragment";
				selectTab(2);
				break;
			case 3:
				currentTabName = "ManagePincheEvaluateFragment";
				selectTab(3);
				break;
			}
		}
		
		return currentTabName;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_manage_passenger_pinche);
		initialTab = getIntent().getIntExtra("tab", 0);
		// A fresh start adds RadioSelectorFragment into the container; on re-creation the fragment
		// manager restores it, so it is not added a second time.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.container, new RadioSelectorFragment()).commit();
		} else {
			// 随页面一起恢复的分页先移除，由 pager 按本页的各个 fragment 重新生成
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			// Looks up the three pager pages by tags of the form "android:switcher:<pager
			// id>:<position>".
			for (int position = 0; position < 3; position++) {
				Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
				if (page != null) {
					transaction.remove(page);
				}
			}
			transaction.commit();
			// Runs the removal at once, so it is finished before initViews creates the new
			// fragments and sets the adapter.
			getSupportFragmentManager().executePendingTransactions();
		}
		initViews();
	}
	
	/**
	 * Only the page currently shown reloads; the other two keep their data until they are selected
	 * again.
	 */
	public void onEvent(PassengerManageRefreshEvent e){
		if(viewPager != null){
			switch (viewPager.getCurrentItem()) {
			case 0:
				findCarFragment.loadData();
				break;
			case 1:
				getonFragment.loadData();
				break;
			case 2:
				evaluateFragment.loadData();
				break;
			}
		}
	}

}
