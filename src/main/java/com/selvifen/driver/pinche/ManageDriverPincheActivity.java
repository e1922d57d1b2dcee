/*
 * Shows three appointment lists (new, in progress, completed) as pages of a ViewPager with a
 * sliding tab strip. initViewPager creates the three fragments once, and their insertion order
 * fixes the page indexes 0 to 2 used everywhere else. The fragment for a page reloads its data
 * when that page is selected through the tab strip, or when a DriverManageRefreshEvent arrives
 * while it is the current page. The activity registers with EventBus in onCreate and unregisters
 * in onDestroy. As ImageUrlProvider it answers the fragments with a name for the current page, and
 * it also re-highlights that tab.
 */
package com.selvifen.driver.pinche;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.driver.pinche.fragment.CompletedAppointmentFragment;
import com.selvifen.driver.pinche.fragment.HaveAcceptedAppointmentFragment;
import com.selvifen.driver.pinche.fragment.NewAppointmentFragment;
import com.selvifen.event.DriverManageRefreshEvent;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.fragment.ImageUrlProvider;
import com.selvifen.util.LogUtil2;
import com.selvifen.view.PagerSlidingTabStrip;
import com.selvifen.view.TabPageListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ManageDriverPincheActivity extends BaseActivity implements ImageUrlProvider, TabPageListener {
	
	Fragment currentFragment;
	
	BaseFragment currentBaseFragment;
		
	private String currentTag;
	
	/**
	 * Starting page index read from the "appointment_status" extra; 0 when the key is missing.
	 */
	private int initialStatus;
	
	private PagerSlidingTabStrip tabStrip;
	
	ViewPager viewPager;
	
	private NewAppointmentFragment newAppointmentFragment;
	
	private HaveAcceptedAppointmentFragment acceptedAppointmentFragment;
	
	private CompletedAppointmentFragment completedAppointmentFragment;
	
	private ManageDriverPagerAdapter pagerAdapter;
	
	List<Fragment> fragments;
	
	BaseFragment baseFragment;
	
	private final String tag = getClass().getSimpleName();
	
	/**
	 * The Handler(Callback) constructor binds to the looper of the thread creating the activity,
	 * and messages go to ManageDriverMessageHandler.
	 */
	Handler handler = new Handler(new ManageDriverMessageHandler(this));
	
	private void selectTab(int position) {
		tabStrip.setTextSelect(position);
    }
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * The index follows the order of the fragments added in initViewPager. Indexes other than 0 to
	 * 2 are ignored.
	 */
	@Override
	public void onPageSelected(int pageIndex) {
		switch (pageIndex) {
		case 0:
		    newAppointmentFragment.loadData();
			break;
		case 1:
		    acceptedAppointmentFragment.loadData();
			break;
		case 2:
		    completedAppointmentFragment.loadData();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Only sets up the title bar. Back is handled by ManageDriverFinishListener and the right-hand
	 * "错过拼车" button by ManageDriverMissedListener.
	 */
	public void showMissedDialog() {
		setTitleBar(new ManageDriverFinishListener(this), 
				"拼车管理", "错过拼车", new ManageDriverMissedListener(this));
	}
	
	public void initViewPager() {
		// Needs intent extras; a missing bundle throws NullPointerException here.
		initialStatus = getIntent().getExtras().getInt("appointment_status");
		viewPager = (ViewPager) findViewById(R.id.manage_appointment_pager);
		fragments = new ArrayList<Fragment>();
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.apppintment_tabs);
		tabStrip.setIndicatorColor(getResources().getColor(R.color.orange));
				
		Bundle newArgs = new Bundle();
		newAppointmentFragment = new NewAppointmentFragment();
		newArgs.putString("title", "新的拼车");
		newAppointmentFragment.setArguments(newArgs);
		newAppointmentFragment.setParentCallback(this);
		
		acceptedAppointmentFragment = new HaveAcceptedAppointmentFragment();
		Bundle acceptedArgs = new Bundle();
		acceptedArgs.putString("title", "正在拼车");
		acceptedAppointmentFragment.setArguments(acceptedArgs);
		acceptedAppointmentFragment.setParentCallback(this);
		
		completedAppointmentFragment = new CompletedAppointmentFragment();
		Bundle completedArgs = new Bundle();
		completedArgs.putString("title", "完成拼车");
		completedAppointmentFragment.setArguments(completedArgs);
		completedAppointmentFragment.setParentCallback(this);
		
		// This order defines page 0, 1 and 2 for onPageSelected, getImageUrl and onEvent.
		fragments.add(newAppointmentFragment);
		fragments.add(acceptedAppointmentFragment);
		fragments.add(completedAppointmentFragment);

		pagerAdapter = new ManageDriverPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// ViewPager clamps out-of-range values, so an initialStatus of 5 would open the last page.
		viewPager.setCurrentItem(initialStatus);
		tabStrip.setViewPager(viewPager);
		// Page changes reach this activity's TabPageListener methods through the tab strip.
		tabStrip.setOnPageChangeOutSideListener(this);
	}
	
	@Override
	public String getImageUrl() {
		if (viewPager != null) {
		    int currentPosition = viewPager.getCurrentItem();
		    switch (currentPosition) {
		    case 0:
		        currentTag = "NewAppointmentFragment";
		        selectTab(0);
		        break;
		    case 1:
		        currentTag = "HaveAcceptedAppointmentFragment";
		        selectTab(1);
                break;
		    case 2:
		        currentTag = "CompletedAppointmentFragment";
		        selectTab(2);
                break;
            default:
                break;
		    }
		}
		
		return currentTag;
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_template);
		// Registered before initViewPager runs, so onEvent must tolerate a null viewPager.
		EventBus.getDefault().register(this);
		showMissedDialog();
		initViewPager();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();        
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * EventBus calls this on the posting thread. Only the fragment on the current page reloads.
     */
    public void onEvent(DriverManageRefreshEvent event) {
        if (viewPager != null) {
            int index = viewPager.getCurrentItem();
            LogUtil2.log(tag, "DriverManageRefreshEvent: " + index);
            
            switch (index) {
            case 0:
                newAppointmentFragment.loadData();
                break;
            case 1:
                acceptedAppointmentFragment.loadData();
                break;
            case 2:
                completedAppointmentFragment.loadData();
                break;
            default:
                break;
            }
        }
    }
}
